/*
 * Returns, on each invoke, the ViewModelStore held by the given VMStore, so a ViewModelLazy
 * resolves view models in that shared store instead of the activity's own.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.toolx.extends_.VMStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    final VMStore store;

    public ViewModelStoreSupplier(VMStore store) {
        super(0);
        this.store = store;
    }

    @Override
    public final ViewModelStore invoke() {
        return store.getViewModelStore();
    }
}

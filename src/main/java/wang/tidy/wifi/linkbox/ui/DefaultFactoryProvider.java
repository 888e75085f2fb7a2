/*
 * Supplies a ViewModel factory when invoked: the factory given to the constructor if it is not
 * null, otherwise the registry's default factory, looked up on each call.
 */
package wang.tidy.wifi.linkbox.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ViewModelProvider.Factory factory;

    public DefaultFactoryProvider(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory given = factory;
        return given != null ? given : ViewModelRegistry.getDefaultFactory();
    }
}

package wang.tidy.wifi.linkbox.ui;

import androidx.lifecycle.ViewModelProvider;

import wang.tidy.wifi.toolx.libs.Func0;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;

/**
 * Supplies the view model factory lazily.
 */
public final class DefaultFactoryProvider extends LambdaBase implements Func0 {
    final ViewModelProvider.Factory factory;

    public DefaultFactoryProvider(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory given = factory;
        // A null factory given at construction falls back to the shared default on every call.
        return given != null ? given : ViewModelRegistry.getDefaultFactory();
    }
}

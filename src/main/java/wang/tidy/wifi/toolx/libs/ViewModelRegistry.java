package wang.tidy.wifi.toolx.libs;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import wang.tidy.toolx.extends_.VMStore;
import wang.tidy.toolx.usecase.ISetupInitializer;

/**
 * The view-model stores shared between screens, by key (the VPN screens share "HONEYMIT"), and
 * the factory their view models are made with. A VMStore removes itself when its last host is
 * destroyed.
 */
public final class ViewModelRegistry {
    /**
     * A plain HashMap with no locking.
     */
    private static final HashMap<String, VMStore> stores = new HashMap<>();

    private ViewModelRegistry() {
    }

    public static HashMap<String, VMStore> getStores() {
        return stores;
    }

    public static ViewModelProvider.Factory getDefaultFactory() {
        // Needs the application from ISetupInitializer to be set before the first view model is
        // made.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(ISetupInitializer.Companion.getAPPLICATION());
    }
}

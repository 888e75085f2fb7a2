/*
 * Builds PreferenceProperty objects for a store and key. The long and boolean defaults are boxed
 * into the property's Object default, so both factories share one constructor.
 */
package wang.tidy.wifi.toolx.libs;

/**
 * Properties kept in a PreferenceStore.
 */
public final class PreferenceDelegates {
    private PreferenceDelegates() {
    }

    public static PreferenceProperty longPreference(PreferenceStore store, String key, long defaultValue) {
        return new PreferenceProperty(store, key, defaultValue);
    }

    public static PreferenceProperty booleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        return new PreferenceProperty(store, key, defaultValue);
    }
}

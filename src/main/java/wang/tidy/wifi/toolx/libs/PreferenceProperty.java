package wang.tidy.wifi.toolx.libs;

/**
 * A value kept in a PreferenceStore under one key, read and written as a property.
 */
public final class PreferenceProperty {
    public final PreferenceStore store;
    public final String key;
    public final Object defaultValue;

    public PreferenceProperty(PreferenceStore store, String key, Object defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Object thisRef, Object property) {
        // Only the key picks the value. Properties that share a key in one store read and write
        // the same entry.
        return this.store.get(this.key, this.defaultValue);
    }

    public void setValue(Object thisRef, Object property, Object value) {
        this.store.put(this.key, value);
    }
}

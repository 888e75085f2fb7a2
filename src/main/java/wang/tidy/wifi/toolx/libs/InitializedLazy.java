/*
 * A kotlin Lazy that already holds its value: getValue returns what the constructor received, and
 * isInitialized is always true.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(getValue());
    }
}

/*
 * Serializable, mutable box for one object; toString prints the element, or null when it is unset.
 */
package wang.tidy.wifi.toolx.libs;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}

/*
 * Abstract base joining ParentComponent with the Component interface, with an extra constructor
 * overload.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseComponent extends ParentComponent implements Component {
    public BaseComponent(DefaultConstructorMarker marker) {
        this();
    }

    public BaseComponent() {
    }
}

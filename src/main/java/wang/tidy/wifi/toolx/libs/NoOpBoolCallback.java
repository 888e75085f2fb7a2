/*
 * Shared callback that ignores a boolean result; the generic bridge unboxes its argument, so
 * passing null or a non-Boolean throws.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBoolCallback extends Lambda implements Function1 {
    public static final NoOpBoolCallback INSTANCE = new NoOpBoolCallback();

    public NoOpBoolCallback() {
        super(1);
    }

    public final void invoke(boolean it) {
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
    }
}

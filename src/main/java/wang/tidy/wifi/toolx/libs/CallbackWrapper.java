/*
 * Adapts any Function0 into a Unit-returning callback: invoke runs the wrapped function and drops
 * its result. The scheduled interstitial path relies on this, so its Boolean is lost.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackWrapper extends Lambda implements Function0 {
    final Function0 callback;

    public CallbackWrapper(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    public final void runCallback() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        this.runCallback();
        return Unit.INSTANCE;
    }
}

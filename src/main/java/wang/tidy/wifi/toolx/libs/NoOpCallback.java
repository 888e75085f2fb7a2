/*
 * Shared Function0 that does nothing and returns Unit; doubleBackToFinish$default uses it as the
 * default callback.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    public final void invokeUnit() {
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that does nothing and returns Unit. SplashActivity registers its shared
 * INSTANCE through addBackHandler.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void invokeUnit() {
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }
}

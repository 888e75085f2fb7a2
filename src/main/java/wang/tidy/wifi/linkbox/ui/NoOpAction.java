package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.FunctionBase;
import wang.tidy.wifi.toolx.libs.Invokable0;
import kotlin.Unit;

/**
 * Shared action that does nothing; used to make the back button do nothing on the splash screen.
 */
public final class NoOpAction extends FunctionBase implements Invokable0 {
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

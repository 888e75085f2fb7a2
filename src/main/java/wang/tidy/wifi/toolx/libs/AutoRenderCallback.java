/*
 * Render callback that ignores the ad controller and immediately calls the supplied render
 * function with true. AdOptions uses INSTANCE when a constructor mask selects the default
 * callback.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AutoRenderCallback extends Lambda implements Function2 {
    public static final AutoRenderCallback INSTANCE = new AutoRenderCallback();

    public AutoRenderCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object controller, Object render) {
        invoke((BaseAdController) controller, (Function1) render);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseAdController baseAdController, Function1 renderCallback) {
        Intrinsics.checkNotNullParameter(baseAdController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(renderCallback, "render");
        renderCallback.invoke(true);
    }
}

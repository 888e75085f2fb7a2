/*
 * Render callback that ignores the controller and calls the render function with true at once.
 * createNative$default supplies INSTANCE when mask bit 128 is set.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BuilderAutoRenderCallbackB extends Lambda implements Function2 {
    public static final BuilderAutoRenderCallbackB INSTANCE = new BuilderAutoRenderCallbackB();

    public BuilderAutoRenderCallbackB() {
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

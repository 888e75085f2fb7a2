/*
 * Returns the bounds of an activity's current window as a Rect through one shared instance,
 * checking the result is non-null before returning it.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class WindowBoundsHelper {
    public static final WindowBoundsHelper INSTANCE = new WindowBoundsHelper();

    public final Rect getWindowBounds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "activity.windowManager.currentWindowMetrics.bounds");
        return bounds;
    }
}

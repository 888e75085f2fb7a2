/*
 * Reports whether an Activity is currently in multi-window mode, through a shared stateless
 * instance; a null activity is rejected.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class MultiWindowHelper {
    public static final MultiWindowHelper instance = new MultiWindowHelper();

    public final boolean isInMultiWindow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity.isInMultiWindowMode();
    }
}

package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context helpers of the ad views.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The activity a view's context belongs to, unwrapping context wrappers; null if none.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

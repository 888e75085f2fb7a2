package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new one replaces the one still showing, and cancel takes it away.
 */
public final class ToastHelper {
    public static Toast current;

    private ToastHelper() {
    }

    public static void show(Context context, String message, int duration) {
        // Cancelling first keeps a quick run of toasts from queueing behind each other.
        cancel(context);
        // The application context keeps the toast from holding on to the calling screen.
        current = Toast.makeText(context.getApplicationContext(), message, duration);
        current.show();
    }

    /**
     * Mask bit 2 gives the short duration.
     */
    public static void show$default(Context context, String message, int duration, int mask, Object marker) {
        // Example: mask 2 with LENGTH_LONG still shows a short toast.
        show(context, message, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void cancel(Context context) {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}

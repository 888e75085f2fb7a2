package wang.tidy.wifi.toolx.libs;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** The ViewGroup calls GhostViewHolder makes, on the platform's public API. */
public final class ViewGroupHelper {
    public static ViewGroupOverlay getOverlay(ViewGroup group) {
        return group.getOverlay();
    }

    /** Before API 29 the drawing order is not public: the plain child order is given. */
    public static int getChildDrawingOrder(ViewGroup parent, int drawingPosition) {
        // Example: below API 29, drawingPosition 2 gives 2, whatever order the parent draws in.
        return Build.VERSION.SDK_INT >= 29 ? parent.getChildDrawingOrder(drawingPosition) : drawingPosition;
    }
}

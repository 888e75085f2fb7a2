package wang.tidy.wifi.toolx.libs;

import android.view.ViewGroup;

/**
 * Layout helper of the ad views.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * Lays the container out again after an ad view was put in it.
     */
    public static void refreshLayout(ViewGroup container) {
        // requestLayout re-measures, and invalidate redraws even when the size stays the same.
        container.requestLayout();
        container.invalidate();
    }
}

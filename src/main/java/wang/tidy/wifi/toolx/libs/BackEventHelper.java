/*
 * Wraps the platform BackEvent: builds one from touch position, progress and swipe edge, and reads
 * those four values back from an existing event.
 */
package wang.tidy.wifi.toolx.libs;

import android.window.BackEvent;
import kotlin.jvm.internal.Intrinsics;

public final class BackEventHelper {
    /**
     * Shared instance; the class holds no state, so callers can reuse this one.
     */
    public static final BackEventHelper instance = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float readProgress(BackEvent backEvent) {
        // A null event is rejected with Kotlin's null-parameter exception before any read.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int readSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float readTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float readTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}

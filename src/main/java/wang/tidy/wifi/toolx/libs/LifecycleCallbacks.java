package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

/**
 * The screen lifecycle an ad handler follows; nothing to do by default.
 */
public interface LifecycleCallbacks {
    /**
     * The empty defaults let a handler override only the callbacks it needs.
     */
    default void onResume(Activity activity) {
    }

    default void onPause(Activity activity) {
    }

    default void onRestart(Activity activity) {
    }

    default void onDestroy(Activity activity) {
    }
}

package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.os.Handler;

/**
 * Runs a screen's queued ad shows on its main thread, after the current work.
 */
public final class AdShowScheduler {
    private final Handler handler;

    public AdShowScheduler(Context context) {
        // The main looper, so actions run on the UI thread whichever thread schedules them.
        this.handler = new Handler(context.getMainLooper());
    }

    public void schedule(kotlin.jvm.functions.Function0<?> action) {
        // The action is posted, not run, so even on the main thread it runs after the current
        // message.
        handler.post(action::invoke);
    }
}

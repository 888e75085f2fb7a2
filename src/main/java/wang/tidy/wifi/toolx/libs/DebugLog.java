package wang.tidy.wifi.toolx.libs;

import android.util.Log;

/**
 * Debug messages of the ad flow, to logcat under "Admit".
 */
public final class DebugLog {
    /**
     * Logged at debug level; filter logcat on the "Admit" tag to see these messages.
     */
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("Admit", message);
    }
}

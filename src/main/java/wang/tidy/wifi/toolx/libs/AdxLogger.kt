/*
 * Writes the ad handlers' messages to logcat at debug level under the "Admit" tag, each prefixed
 * with the logger's area number.
 */
package wang.tidy.wifi.toolx.libs

import android.util.Log

/**
 * The ad network handlers' log (GoogleHandler, AppLovinHandler); writes to logcat under "Admit".
 */
class AdxLogger(val area: Int) {
    fun e(tag: String, method: String, t: Throwable?, message: Any?) {
        // Area 2, tag "G", method "load" and message "timeout" log "[2][G] load: timeout", plus
        // the throwable's stack trace when one is given.
        Log.d("Admit", "[$area][$tag] $method: $message", t)
    }

    fun log(tag: String, method: String, t: Throwable?, message: Any?) = e(tag, method, t, message)

    fun d(message: Any?) {
        Log.d("Admit", "[$area] $message")
    }

    fun debug(message: Any?) = d(message)

    object Factory {
        // @JvmStatic lets Java call AdxLogger.Factory.create(area) without going through INSTANCE.
        @JvmStatic
        fun create(area: Int): AdxLogger = AdxLogger(area)
    }

    companion object {
        fun create(area: Int): AdxLogger = AdxLogger(area)
    }
}

/*
 * Writes tagged lines to logcat under the tag "Admit", each prefixed by this buffer's level and
 * the caller's tag. Most methods are aliases: info, logEntry and logStatus go to log, and logWarn
 * goes to warn. logMessage and logNotice log with an empty tag and method.
 */
package wang.tidy.wifi.toolx.libs

import android.util.Log

/**
 * The ad framework's tagged log; each area creates its own with a number of its own (101 the
 * config, 200 the handlers...). Writes to logcat under "Admit".
 */
class AdLogBuffer(val level: Int) {
    companion object {
        @JvmStatic
        fun create(level: Int): AdLogBuffer = AdLogBuffer(level)
    }

    fun log(tag: String, method: String, info: Any?, message: Any?) {
        // For level 200, tag "X", method "load", message "ok" and info 3, the line reads "[200][X]
        // load: ok (3)". A null info adds nothing to the line.
        Log.d("Admit", "[$level][$tag] $method: $message" + (info?.let { " ($it)" } ?: ""))
    }

    fun info(tag: String, method: String, info: Any?, message: Any?) = log(tag, method, info, message)

    fun warn(tag: String, method: String, info: Any?, message: Any?) {
        Log.w("Admit", "[$level][$tag] $method: $message" + (info?.let { " ($it)" } ?: ""))
    }

    fun logEntry(tag: String, method: String, info: Any?, message: Any?) = log(tag, method, info, message)

    fun logStatus(tag: String, method: String, info: Any?, message: Any?) = log(tag, method, info, message)

    fun logWarn(tag: String, method: String, info: Any?, message: Any?) = warn(tag, method, info, message)

    fun logMessage(message: Any?) = log("", "", null, message)

    fun logNotice(message: Any?) = log("", "", null, message)

    fun logError(tag: String, method: String, info: Any?, message: Any?) {
        Log.e("Admit", "[$level][$tag] $method: $message" + (info?.let { " ($it)" } ?: ""))
    }
}

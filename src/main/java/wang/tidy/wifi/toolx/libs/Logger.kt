/*
 * Writes debug, info, warning and error lines to logcat under one tag. An area logger prefixes
 * each line with its area number and, in the tagged overloads, with the tag and method. The
 * companion writes the bare message.
 */
package wang.tidy.wifi.toolx.libs

import android.util.Log

/**
 * The app's log: one instance per area (Logger.FACTORY.create(area)) and app-wide calls through
 * the companion (Logger.log(...)). Writes to logcat under "Linkbox".
 */
class Logger(val area: Int) {
    fun log(tag: String, method: String, info: Any?, message: Any?) {
        // The info suffix is added only when info is non-null. In area 3, log("T", "m", null,
        // "hi") writes "[3][T] m: hi"; with info 7 the line ends " (7)".
        Log.d("Linkbox", "[$area][$tag] $method: $message" + (info?.let { " ($it)" } ?: ""))
    }

    fun info(tag: String, method: String, info: Any?, message: Any?) = log(tag, method, info, message)

    fun warn(tag: String, method: String, info: Any?, message: Any?) {
        Log.w("Linkbox", "[$area][$tag] $method: $message" + (info?.let { " ($it)" } ?: ""))
    }

    fun log(message: Any?) {
        Log.d("Linkbox", "[$area] $message")
    }

    fun info(message: Any?) = log(message)

    fun debug(message: Any?) = log(message)

    class Factory {
        fun create(area: Int): Logger = Logger(area)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()

        fun create(area: Int): Logger = Logger(area)

        fun log(message: Any?) {
            // A null message is written as "null", through Kotlin's nullable toString.
            Log.d("Linkbox", message.toString())
        }

        fun info(message: Any?) {
            Log.i("Linkbox", message.toString())
        }

        @JvmStatic
        fun error(message: Any?) {
            Log.e("Linkbox", message.toString())
        }

        @JvmStatic
        fun warning(message: Any?) {
            Log.w("Linkbox", message.toString())
        }
    }
}

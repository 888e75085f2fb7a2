@file:JvmName("TimeFormatter")

package wang.tidy.wifi.toolx.libs

import java.util.Locale

/**
 * Formats a span as the pattern's hours, minutes and seconds: the time elapsed since [millis]
 * when [since] is true, else the time left until [millis]; a span below zero shows as zero.
 */
fun formatDuration(since: Boolean, pattern: String, millis: Long): String {
    val now = System.currentTimeMillis()
    // Example: a span of 3,725,000 ms is 3725 s, formatted as 1, 2 and 5; hours do not wrap at 24.
    val seconds = maxOf(0L, if (since) now - millis else millis - now) / 1000
    return String.format(Locale.US, pattern, seconds / 3600, seconds / 60 % 60, seconds % 60)
}

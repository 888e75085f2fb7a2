package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.content.Intent
import android.os.Build
import java.io.Serializable
import java.util.Locale
import kotlin.Unit
import kotlin.reflect.KClass

// Top-level helpers the Kotlin screens call: intents for a page class, a Serializable extra on
// every API level, the first item taken off a list, and a connection time as text.

fun Context.intentFor(target: KClass<*>): Intent = Intent(this, target.java)

fun intentOf(context: Context, target: KClass<*>): Intent = context.intentFor(target)

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Intent.getSerializableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(key, type) else getSerializableExtra(key) as T?

fun <T> MutableList<T>.popFirstOrNull(): T? = removeFirstOrNull()

/**
 * Formats a span as the pattern's hours, minutes and seconds: the time elapsed since [millis]
 * when [since] is true, else the time left until [millis]; a span below zero shows as zero.
 */
fun formatDuration(since: Boolean, pattern: String, millis: Long): String {
    val now = System.currentTimeMillis()
    val seconds = maxOf(0L, if (since) now - millis else millis - now) / 1000
    return String.format(Locale.US, pattern, seconds / 3600, seconds / 60 % 60, seconds % 60)
}

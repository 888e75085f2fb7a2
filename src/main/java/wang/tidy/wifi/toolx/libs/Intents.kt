package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.content.Intent
import android.os.Build
import java.io.Serializable
import kotlin.Unit
import kotlin.reflect.KClass

// Top-level helpers the Kotlin screens call: intents for a page class, a Serializable extra on
// every API level and the first item taken off a list.

fun Context.intentFor(target: KClass<*>): Intent = Intent(this, target.java)

/**
 * Same as intentFor, for callers that do not use the extension form.
 */
fun intentOf(context: Context, target: KClass<*>): Intent = context.intentFor(target)

/**
 * Below API 33 the cast is unchecked, so a wrong extra type fails where the caller uses the value,
 * not here.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Intent.getSerializableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(key, type) else getSerializableExtra(key) as T?

fun <T> MutableList<T>.popFirstOrNull(): T? = removeFirstOrNull()

package wang.tidy.wifi.toolx.libs

import android.content.Intent
import kotlin.Unit

// Starting a page from a Kotlin screen hands on to BaseActivity.toActivity: the intent starts
// (only while the activity is resumed when requireFront is true), then the callback runs.

fun BaseActivity.startPage(intent: Intent, requireFront: Boolean = false, callback: () -> Unit = {}) =
    toActivity(intent, requireFront, callback)

/**
 * Neither launchActivity nor startWithCallback requires the front. Call startPage with
 * requireFront true for that.
 */
fun BaseActivity.launchActivity(intent: Intent, callback: () -> Unit = {}) = startPage(intent, false, callback)

fun BaseActivity.startWithCallback(intent: Intent, callback: () -> Unit) = startPage(intent, false, callback)

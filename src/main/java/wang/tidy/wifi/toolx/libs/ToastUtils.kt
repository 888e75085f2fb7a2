@file:JvmName("ToastUtils")

package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import android.content.Context
import android.widget.Toast

// Short and long toasts the screens show, e.g. "Connecting" while a connection is being made;
// hands on to ToastHelper, which keeps one toast at a time.

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // The message becomes a plain String here, so any spans in it are dropped.
    ToastHelper.show(this, message.toString(), duration)
}

fun Context.showLongToast(message: CharSequence) = showToast(message, Toast.LENGTH_LONG)

fun Context.toast(message: CharSequence) = showToast(message)

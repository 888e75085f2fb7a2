@file:JvmName("ToastUtils")

package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import android.content.Context
import android.widget.Toast

// Short and long toasts the screens show, e.g. "Connecting" while a connection is being made.

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showLongToast(message: CharSequence) = showToast(message, Toast.LENGTH_LONG)

fun Context.toast(message: CharSequence) = showToast(message)

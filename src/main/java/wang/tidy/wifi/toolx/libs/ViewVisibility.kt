@file:JvmName("ViewVisibility")

package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.Toolbar

// View helpers the screens call: visibility shortcuts and clicks that ignore a repeat within the
// interval (milliseconds) after the last accepted one.

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@JvmOverloads
fun View.setOnSingleClick(interval: Long = 500L, block: (View) -> Unit) {
    // The time is kept per listener; setting a new listener starts a fresh count.
    var lastClickAt = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet, so the first click always runs. elapsedRealtime is not moved by
        // wall-clock changes. With 500 ms, clicks at 1000, 1300 and 1600 run the first and the
        // third.
        if (lastClickAt == 0L || now - lastClickAt >= interval) {
            lastClickAt = now
            block(it)
        }
    }
}

fun View.setOnDebouncedClick(block: (View) -> Unit) = setOnSingleClick(block = block)

fun View.setDebouncedClickListener(block: (View) -> Unit) = setOnSingleClick(block = block)

fun View.setOnDebouncedClickListener(block: (View) -> Unit) = setOnSingleClick(block = block)

@JvmOverloads
fun Toolbar.setOnDebouncedToolbarClick(interval: Long = 500L, block: (View) -> Unit) {
    var lastClickAt = 0L
    setNavigationOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Same rule as setOnSingleClick, for the navigation button only.
        if (lastClickAt == 0L || now - lastClickAt >= interval) {
            lastClickAt = now
            block(it)
        }
    }
}

fun Toolbar.setDebouncedNavListener(block: (View) -> Unit) = setOnDebouncedToolbarClick(block = block)

/**
 * Weak keys, so an owner no longer referenced drops out of the map; the map itself is not
 * synchronized.
 */
private val lastActionAt = java.util.WeakHashMap<Any, Long>()

/**
 * Runs the action at most once per interval for its owner, so a repeated press acts once.
 */
fun Any.runAction(interval: Long = 500L, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastActionAt[this]
    if (last == null || now - last >= interval) {
        lastActionAt[this] = now
        action()
    }
}

/*
 * Adjusts the status bar of an activity's window (icon tint, color, translucency and full screen)
 * and pads or offsets views by the status bar height. Icon tint depends on the ROM: Flyme and MIUI
 * are detected from build strings and system properties and handled through reflection on vendor
 * fields and methods. Other devices on API 23+ use the standard light-status-bar flag. All methods
 * are stateless and act only on the window or view passed in.
 */
package wang.tidy.wifi.toolx.libs

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import java.util.regex.Pattern

object StatusBarHelper {
    /**
     * Set status bar lightStatusBar
     * @param activity
     * @param isDark
     */
    fun setDarkStatusBar(activity: Activity, isDark: Boolean) {
        // Flyme is checked before MIUI, and a device matching neither below API 23 is left
        // unchanged; the boolean results of the vendor setters are ignored.
        if (isFlymeRom()) {
            setMeizuDarkIcon(activity.window, isDark)
        } else if (isMiuiRom()) {
            setMiuiDarkIcon(activity.window, isDark)
        } else if (Build.VERSION.SDK_INT >= 23) {
            setAndroidMDarkIcon(activity.window, isDark)
        }
    }

    fun setMeizuDarkIcon(window: Window?, darkStatusBarTint: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val lp = window.attributes
                val darkFlag =
                    WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The vendor bit is set or cleared and other bits are kept: with bit 4 and
                // existing flags 1, dark yields 5 and light yields 1. The attributes must be
                // written back for the change to apply, and any reflection failure leaves result
                // false.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (darkStatusBarTint) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                window.attributes = lp
                result = true
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun setAndroidMDarkIcon(window: Window, dark: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val oldVis = window.decorView.systemUiVisibility
        // Only the light-status-bar bit changes; other visibility flags set elsewhere are kept.
        val newVis = if (dark) oldVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else oldVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = newVis
    }

    /**
     * set status bar with dark font
     */
    fun setMiuiDarkIcon(window: Window, dark: Boolean): Boolean {
        val clazz = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val extraFlag = darkFlag.getInt(layoutParams)
            // setExtraFlags gets the flag as both value and mask to set it, and 0 with the flag as
            // mask to clear it; failures are only printed.
            val m = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            if (dark) {
                m.invoke(window, extraFlag, extraFlag)
            } else {
                m.invoke(window, 0, extraFlag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The standard flag is also applied on API 23+, and true is returned even if the
        // reflection above failed.
        if (Build.VERSION.SDK_INT >= 23) {
            setAndroidMDarkIcon(window, dark)
        }
        return true
    }

    /**
     * Get status bar height, falling back to 24dp when the system dimension is missing
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the system dimension, 24dp is converted with the system display metrics; at
        // density 3 that is 72px.
        result = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
        return result
    }

    /**
     * Set full screen
     * @param activity
     */
    fun setFullScreen(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * set status bar translucent
     */
    fun setTransparentStatusBar(activity: Activity) {
        // Alpha 0 clears the alpha byte, so the bar is fully transparent whatever color is passed.
        applyStatusBarColor(activity, Color.TRANSPARENT, 0f)
    }

    /**
     * Set the status bar color of the activity's window.
     */
    fun applyStatusBarColor(activity: Activity, @ColorInt color: Int, alpha: Float) {
        val window = activity.window
        applyWindowStatusBarColor(window, color, alpha)
    }

    /**
     * Set the status bar color of the window and let the layout extend below the status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun applyWindowStatusBarColor(window: Window, @ColorInt color: Int, alpha: Float) {
        // statusBarColor only takes effect once the translucent flag is cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = calculateStatusBarColor(color, alpha)
        var systemUiVisibility = window.decorView.systemUiVisibility
        // These two flags let content draw beneath the status bar, so views may need the margin or
        // padding helpers below.
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    fun isFlymeRom(): Boolean {
        // Any one of three build strings is enough: the fingerprint or incremental version
        // containing Flyme_OS_4, or the display id matching the case-insensitive pattern.
        if (Build.FINGERPRINT.contains("Flyme_OS_4")) {
            return true
        } else if (Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")) {
            return true
        } else if (Pattern.compile(
                "Flyme OS [4|5]", Pattern.CASE_INSENSITIVE
            ).matcher(Build.DISPLAY).find()
        ) {
            return true
        }
        return false
    }

    fun isMiuiRom(): Boolean {
        try {
            @SuppressLint("PrivateApi") val clz = Class.forName("android.os.SystemProperties")
            val get = clz.getMethod("get", String::class.java)
            @SuppressLint("SdCardPath") val miuiVersionName =
                get.invoke(null, "ro.miui.ui.version.name") as String
            // v or V is stripped before parsing, so "V12" gives 12 and passes. A missing property
            // or a null or non-numeric name throws, is caught, and gives false.
            return Integer.parseInt("[vV]".toRegex().replace(miuiVersionName, "")) >= 6
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * Scale the alpha channel of [color] by [alpha]; a color without alpha counts as opaque.
     */
    fun calculateStatusBarColor(@ColorInt color: Int, alpha: Float): Int {
        // A color with zero in the top byte counts as opaque, so 0x336699 at alpha 0.5 becomes
        // 0x7F336699, the same as 0xFF336699.
        val baseAlpha = if ((color and 0xffffff.inv()) == 0) 255 else color ushr 24
        return (color and 0xffffff) or ((baseAlpha * alpha).toInt() shl 24)
    }

    /**
     * Add a top margin equal to the height of the status bar to the view
     * Avoid view and status bar overlap
     */
    fun addMarginTopEqualStatusBarHeight(context: Context, view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Each call adds the height again, so two calls double the offset; layout params of
            // other types are reassigned unchanged.
            layoutParams.topMargin += getStatusBarHeight(context)
        }
        view.layoutParams = layoutParams
    }

    /**
     * Add top padding equal to the height of the status bar to the view
     * Avoid view and status bar overlap
     */
    fun setPaddingTopEqualStatusBarHeight(context: Context, view: View) {
        // Each call adds the status bar height to the existing top padding again, as the margin
        // helper does.
        var top = view.paddingTop + getStatusBarHeight(context)
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}

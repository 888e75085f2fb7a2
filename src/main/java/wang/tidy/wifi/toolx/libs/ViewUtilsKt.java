/*
 * Routes Java calls to the Kotlin extension functions in ViewVisibility. The interval and mask
 * follow Kotlin's default-argument convention, and marker is never read.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view helpers under the names the Java screens call; hands each on to ViewVisibility. In the
 * five-argument forms mask bit 1 keeps the default interval.
 */
public final class ViewUtilsKt {
    private ViewUtilsKt() {
    }

    public static void setThrottledClick(View view, long interval, Function1<? super View, Unit> block, int mask, Object marker) {
        // For example, mask 1 with interval 2000 still uses the 500 ms default, because the
        // one-argument overload is called.
        if ((mask & 1) != 0) {
            ViewVisibility.setOnSingleClick(view, block);
        } else {
            ViewVisibility.setOnSingleClick(view, interval, block);
        }
    }

    public static void setThrottledNavigationClick(Toolbar toolbar, long interval, Function1<? super View, Unit> block, int mask, Object marker) {
        // The same mask rule applies to the toolbar's navigation click.
        if ((mask & 1) != 0) {
            ViewVisibility.setOnDebouncedToolbarClick(toolbar, block);
        } else {
            ViewVisibility.setOnDebouncedToolbarClick(toolbar, interval, block);
        }
    }

    public static void gone(View view) {
        ViewVisibility.setGone(view);
    }

    public static void visible(View view) {
        ViewVisibility.setVisible(view);
    }

    public static void show(View view) {
        ViewVisibility.setVisible(view);
    }

    /**
     * hide and show are aliases of gone and visible. hide sets GONE, so the view also stops taking
     * layout space.
     */
    public static void hide(View view) {
        ViewVisibility.setGone(view);
    }
}

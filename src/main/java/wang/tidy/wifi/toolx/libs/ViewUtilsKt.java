package wang.tidy.wifi.toolx.libs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view helpers under the names the Java screens call; hands each on to ViewsKt. In the
 * five-argument forms mask bit 1 keeps the default interval.
 */
public final class ViewUtilsKt {
    private ViewUtilsKt() {
    }

    public static void setThrottledClick(View view, long interval, Function1<? super View, Unit> block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ViewsKt.setOnSingleClick(view, block);
        } else {
            ViewsKt.setOnSingleClick(view, interval, block);
        }
    }

    public static void setThrottledNavigationClick(Toolbar toolbar, long interval, Function1<? super View, Unit> block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            ViewsKt.setOnDebouncedToolbarClick(toolbar, block);
        } else {
            ViewsKt.setOnDebouncedToolbarClick(toolbar, interval, block);
        }
    }

    public static void gone(View view) {
        ViewsKt.setGone(view);
    }

    public static void visible(View view) {
        ViewsKt.setVisible(view);
    }

    public static void show(View view) {
        ViewsKt.setVisible(view);
    }

    public static void hide(View view) {
        ViewsKt.setGone(view);
    }
}

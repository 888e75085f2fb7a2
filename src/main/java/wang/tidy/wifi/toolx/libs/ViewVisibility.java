package wang.tidy.wifi.toolx.libs;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs an action for an owner (a screen, a view) at most once per interval, so a double tap or a
 * repeated back press acts once.
 */
public final class ViewVisibility {
    public static final long DEFAULT_INTERVAL_MS = 500L;
    public static final Map<Object, Long> lastRunAt = new WeakHashMap<>();

    private ViewVisibility() {
    }

    public static void runAction(Object owner, long intervalMs, Function0 action) {
        long now = System.currentTimeMillis();
        Long last = lastRunAt.get(owner);
        if (last != null && now - last < intervalMs) {
            return;
        }
        lastRunAt.put(owner, now);
        action.invoke();
    }

    /**
     * Default-argument bridge: mask bit 1 gives the default interval. The flag and tag between the
     * interval and the action are only ever passed as their defaults (bits 2 and 4) and change
     * nothing.
     */
    public static void runAction$default(Object owner, long intervalMs, boolean flag, Object tag, Function0 action, int mask, Object marker) {
        runAction(owner, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, action);
    }

    /**
     * A click listener that acts at most once per interval.
     */
    public static void setOnSingleClick(View view, long intervalMs, Function1 block) {
        view.setOnClickListener(v -> runAction(v, intervalMs, () -> block.invoke(v)));
    }

    /**
     * Default-argument bridge: mask bit 1 gives the default interval.
     */
    public static void setOnSingleClick$default(View view, long intervalMs, Function1 block, int mask, Object marker) {
        setOnSingleClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, block);
    }
}

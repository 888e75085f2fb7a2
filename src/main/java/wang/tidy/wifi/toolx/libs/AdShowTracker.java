package wang.tidy.wifi.toolx.libs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which full-screen ad types are on screen now: a type is showing from its show until its close.
 */
public final class AdShowTracker {
    public static final AdShowTracker INSTANCE = new AdShowTracker();
    private final Map<String, Integer> showing = new ConcurrentHashMap<>();

    private AdShowTracker() {
    }

    public void onShow(String type) {
        // A count, not a flag: two shows of one type need two closes before it stops showing.
        showing.merge(type, 1, Integer::sum);
    }

    public void onClose(String type) {
        // Returning null removes the entry at the last close; a close with no show before it
        // changes nothing.
        showing.computeIfPresent(type, (key, count) -> count > 1 ? count - 1 : null);
    }

    public boolean isShowing(String type) {
        return showing.containsKey(type);
    }
}

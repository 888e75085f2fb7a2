/*
 * Pairs a fixed, non-null key with a wall-clock millisecond timestamp that stays 0 until
 * updateTimestamp first records the current time.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedTimer {

    public final String key;
    public long timestamp;

    public KeyedTimer(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void updateTimestamp() {
        this.timestamp = System.currentTimeMillis();
    }
}

/*
 * Gives access to MMKV key-value storage through a static Companion: initialize sets MMKV up for a
 * Context, getMmkv opens a store by space id, and getDefaultMmkv opens "mmkv.configs" when the
 * lowest mask bit is set. MMKV requires initialize to run before any store is opened. mmkvDefault
 * defers opening the default store until it is first read, through DefaultMmkvFactory.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * MMKV 存储工具类，提供便捷的键值对存储能力
 */
public abstract class MmkvStore {

    public static final Companion companion = new Companion(null);
    /**
     * Built on the first getValue call and reused afterwards.
     */
    public static final Lazy mmkvDefault = LazyKt.lazy(DefaultMmkvFactory.INSTANCE);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MMKV getMmkv(String space) {
            Intrinsics.checkNotNullParameter(space, "space");
            MMKV mmkv = MMKV.mmkvWithID(space);
            Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(...)");
            return mmkv;
        }

        public final void initialize(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            MMKV.initialize(context);
        }

        /**
         * When bit 1 of defaultsMask is set, space is replaced by "mmkv.configs", whatever was passed in.
         */
        public static MMKV getDefaultMmkv(Companion companion, String space, int defaultsMask, Object unusedMarker) {
            // Example: mask 1 with a null space gives "mmkv.configs"; mask 0 keeps the space as
            // passed, and a null space then fails getMmkv's null check.
            if ((defaultsMask & 1) != 0) {
                space = "mmkv.configs";
            }
            return companion.getMmkv(space);
        }

        public Companion() {
        }
    }
}

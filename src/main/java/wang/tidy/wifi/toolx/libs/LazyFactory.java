package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt under the names create and lazy; hands on to LazyKt.lazy. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

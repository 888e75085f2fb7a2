package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt under the names create and of; hands on to LazyKt.lazy. */
public final class LazyValues {
    private LazyValues() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

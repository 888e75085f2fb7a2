package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt: lazy hands on to kotlin.LazyKt.lazy. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}

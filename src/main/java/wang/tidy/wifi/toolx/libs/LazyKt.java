package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;

/** Stands for kotlin.LazyKt: lazy hands on to kotlin.LazyKt.lazy and wraps the result. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return new Handed<>(kotlin.LazyKt.lazy(initializer));
    }

    /** The real kotlin.Lazy under the Lazy and LazyValue types the code declares. */
    static final class Handed<T> implements LazyValue<T>, java.io.Serializable {
        private final kotlin.Lazy<T> real;

        Handed(kotlin.Lazy<T> real) {
            this.real = real;
        }

        @Override
        public T getValue() {
            return real.getValue();
        }

        @Override
        public boolean isInitialized() {
            return real.isInitialized();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}

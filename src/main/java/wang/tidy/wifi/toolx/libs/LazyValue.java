package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.Lazy (extends it, through Lazy). */
public interface LazyValue<T> extends Lazy<T> {
}

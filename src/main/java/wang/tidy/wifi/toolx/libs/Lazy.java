package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.Lazy (extends it). */
public interface Lazy<T> extends kotlin.Lazy<T> {
}

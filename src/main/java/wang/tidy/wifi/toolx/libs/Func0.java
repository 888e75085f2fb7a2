package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.functions.Function0 (extends it). */
public interface Func0<R> extends kotlin.jvm.functions.Function0<R> {
}

package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.functions.Function1 (extends it). */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}

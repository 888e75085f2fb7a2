package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.functions.Function2 (extends it). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

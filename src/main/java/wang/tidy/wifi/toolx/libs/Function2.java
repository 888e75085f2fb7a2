package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.functions.Function2 (extends it, through Func2, which the ad handlers take). */
public interface Function2<P1, P2, R> extends Func2<P1, P2, R> {
}

package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.functions.Function1 (extends it, through Func1, which the ad handlers take). */
public interface RenderCallback<P1, R> extends Func1<P1, R> {
}

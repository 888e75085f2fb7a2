package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.internal.Lambda (extends it). */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}

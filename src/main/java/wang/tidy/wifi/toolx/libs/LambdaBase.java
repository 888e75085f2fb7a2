package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.internal.Lambda (extends it). */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}

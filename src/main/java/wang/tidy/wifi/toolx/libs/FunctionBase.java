package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.jvm.internal.Lambda (extends it). */
public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}

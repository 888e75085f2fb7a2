package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;

public final class CallbackWrapper extends Lambda implements AdSupplierFn {
    final AdSupplierFn callback;

    public CallbackWrapper(AdSupplierFn callback) {
        super(0);
        this.callback = callback;
    }

    /**
     * The wrapped result is discarded, so a scheduled show reports nothing back.
     */
    public final void runCallback() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        this.runCallback();
        return Unit.INSTANCE;
    }
}

package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.DataObserver;
import wang.tidy.wifi.toolx.libs.FunctionBase;
import wang.tidy.wifi.toolx.libs.FunctionHolder;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.RenderCallback;

/**
 * Wraps a RenderCallback as a DataObserver. Equality and hash follow the wrapped callback, so
 * wrappers sharing one callback are treated as the same observer.
 */
public final class VpnServersActivity$FunctionObserver implements DataObserver, FunctionHolder {
    public final RenderCallback function;

    public VpnServersActivity$FunctionObserver(RenderCallback $function) {
        ParamChecks.checkNotNullParameter($function, "function");
        this.function = $function;
    }

    @Override // wang.tidy.wifi.toolx.libs.DataObserver
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any object that is both a DataObserver and a FunctionHolder, comparing delegates
        // only.
        if ((obj instanceof DataObserver) && (obj instanceof FunctionHolder)) {
            return ParamChecks.areEqual(getFunctionDelegate(), ((FunctionHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // wang.tidy.wifi.toolx.libs.FunctionHolder
    public final FunctionBase getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

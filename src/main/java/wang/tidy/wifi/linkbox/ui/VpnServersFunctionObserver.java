package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.DataObserver;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 as a DataObserver. Equality and hash follow the wrapped callback, so
 * wrappers sharing one callback are treated as the same observer.
 */
public final class VpnServersFunctionObserver implements DataObserver, FunctionAdapter {
    public final Function1 function;

    public VpnServersFunctionObserver(Function1 $function) {
        ParamChecks.checkNotNullParameter($function, "function");
        this.function = $function;
    }

    @Override // wang.tidy.wifi.toolx.libs.DataObserver
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any object that is both a DataObserver and a FunctionAdapter, comparing delegates
        // only.
        if ((obj instanceof DataObserver) && (obj instanceof FunctionAdapter)) {
            return ParamChecks.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

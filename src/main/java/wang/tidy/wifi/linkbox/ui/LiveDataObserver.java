package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.FunctionAdapter;
import wang.tidy.wifi.toolx.libs.FunctionBase;
import wang.tidy.wifi.toolx.libs.ObserverFn;
import wang.tidy.wifi.toolx.libs.OneArgFn;
import wang.tidy.wifi.toolx.libs.ParamChecks;

/**
 * Wraps a one-argument function as a LiveData observer; equality and hash follow the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
public final class LiveDataObserver implements ObserverFn, FunctionAdapter {
    public final OneArgFn function;

    public LiveDataObserver(OneArgFn function) {
        ParamChecks.checkParameter(function, "function");
        this.function = function;
    }

    @Override
    public final FunctionBase getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Only other function-backed observers can be equal; any plain observer compares unequal.
        return other instanceof ObserverFn
                && (other instanceof FunctionAdapter)
                ? ParamChecks.areEqual(getFunction(), ((FunctionAdapter) other).getFunction())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }
}

package wang.tidy.wifi.linkbox.ui;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Observer. Equality and hash come from the wrapped callback, so
 * two wrappers around one callback count as the same observer.
 */
public final class VpnFailFunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public VpnFailFunctionObserver(Function1 function) {
        // Null is rejected so that equals and hashCode always have a delegate.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each value is passed on as it arrives, null included.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter compares by delegate, even when it is a
        // different wrapper class.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        // Null and objects that are not both Observer and FunctionAdapter are never equal.
        return false;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}

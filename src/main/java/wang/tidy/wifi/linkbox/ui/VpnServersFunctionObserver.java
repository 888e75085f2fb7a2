package wang.tidy.wifi.linkbox.ui;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 as an Observer. Equality and hash follow the wrapped callback, so
 * wrappers sharing one callback are treated as the same observer.
 */
public final class VpnServersFunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public VpnServersFunctionObserver(Function1 function) {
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
        // Matches any object that is both an Observer and a FunctionAdapter, comparing delegates
        // only.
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

/*
 * Adapts a Kotlin one-argument function into an androidx Observer, handing each onChanged value
 * straight to the wrapped function. Equality and hash code are taken from the wrapped function, so
 * two adapters around an equal function compare equal.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any other object that is both an Observer and a FunctionAdapter is equal when the two
        // delegates are equal. Everything else, including null, is unequal.
        return other instanceof Observer
                && (other instanceof FunctionAdapter)
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

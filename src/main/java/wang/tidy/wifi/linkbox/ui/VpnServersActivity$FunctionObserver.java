package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.DataObserver;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Function1 as a DataObserver. Equality and hash follow the wrapped callback, so
 * wrappers sharing one callback are treated as the same observer.
 */
public final class VpnServersActivity$FunctionObserver implements DataObserver, FunctionAdapter {
    public final Function1 function;

    public VpnServersActivity$FunctionObserver(Function1 $function) {
        Intrinsics.checkNotNullParameter($function, "function");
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
        if ((obj instanceof DataObserver) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // wang.tidy.wifi.toolx.libs.FunctionHolder
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

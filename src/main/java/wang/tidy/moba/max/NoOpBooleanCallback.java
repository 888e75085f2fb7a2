/*
 * Continuation that accepts the boolean and does nothing; onCreateBanner passes the shared
 * INSTANCE for its first render-callback call, made before any load result.
 */
package wang.tidy.moba.max;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object allowed) {
        invoke(((Boolean) allowed).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean allowed) {
    }
}

/*
 * A stateless callback that accepts a Boolean result and discards it; the shared INSTANCE serves
 * where no reaction is needed.
 */
package wang.tidy.moba.gp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpResultCallback extends Lambda implements Function1 {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    public final void invoke(boolean success) {
    }

    @Override
    public Object invoke(Object success) {
        // The cast still runs, so a null argument throws.
        invoke(((Boolean) success).booleanValue());
        return Unit.INSTANCE;
    }

    public NoOpResultCallback() {
        super(1);
    }
}

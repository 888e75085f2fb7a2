/*
 * One-argument function that AdmitSdk.initialize$default substitutes when mask bit 8 is set: it
 * only null-checks the Function2 it receives and never invokes it, so no online config reaches the
 * SDK through it. The untyped invoke returns Unit.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NoopRegisterCallback extends Lambda implements Function1 {

    public static final NoopRegisterCallback INSTANCE = new NoopRegisterCallback();

    public NoopRegisterCallback() {
        super(1);
    }

    public final void invoke(Function2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Function2) p1);
        return Unit.INSTANCE;
    }
}

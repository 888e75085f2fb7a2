/*
 * Shared single-argument callback that ignores its AdConfig; the generic bridge casts its argument
 * to AdConfig, and the null check throws on a null argument.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpAdCallback extends Lambda implements Function1 {
    public static final NoOpAdCallback INSTANCE = new NoOpAdCallback();

    public NoOpAdCallback() {
        super(1);
    }

    public final void invoke(AdConfig it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((AdConfig)value);
        return Unit.INSTANCE;
    }
}

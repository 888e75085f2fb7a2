/*
 * One-argument callback over AdConfig that only checks that its argument is non-null and then
 * returns Unit. SplashActivity hands the shared INSTANCE to reshowInterDot when an ad fails to
 * load.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.AdConfig;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpAdCallback extends Lambda implements Function1 {
    public static final NoOpAdCallback INSTANCE = new NoOpAdCallback();

    /**
     * A null argument throws from the parameter check, and otherwise nothing happens.
     */
    public final void invoke(AdConfig it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    /**
     * Generic entry point; the argument must be an AdConfig or the cast throws.
     */
    @Override
    public Object invoke(Object value) {
        invoke((AdConfig) value);
        return Unit.INSTANCE;
    }

    public NoOpAdCallback() {
        super(1);
    }
}

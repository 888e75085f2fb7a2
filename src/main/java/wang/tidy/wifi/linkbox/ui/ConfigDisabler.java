/*
 * Two-argument callback that switches off the AdPlacementConfig it receives and ignores its
 * boolean argument. SplashActivity passes the shared INSTANCE to runWithConfig during onInit.
 */
package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConfigDisabler extends Lambda implements Function2 {
    public static final ConfigDisabler INSTANCE = new ConfigDisabler();

    @Override
    public Object invoke(Object config, Object referred) {
        // Arguments must be a AdPlacementConfig and a non-null Boolean, or the cast or unboxing throws.
        invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The flag has no effect, so the config is disabled whatever its value. A null config fails
     * the non-null check before setEnabled runs.
     */
    public final void invoke(AdPlacementConfig ployConfig, boolean referred) {
        Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
        ployConfig.setEnabled(false);
    }

    public ConfigDisabler() {
        super(2);
    }
}

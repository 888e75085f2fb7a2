/*
 * Sets the native and interstitial ad switches of an AdPlacementConfig to the same boolean,
 * leaving the banner switch unchanged, as a two-argument Kotlin function used through its
 * singleton INSTANCE.
 */
package wang.tidy.wifi.linkbox.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.Unit;

/**
 * 将同一开关值应用到配置的两项设置。
 */
public final class ProtocolSelectConfigurer extends Lambda implements Function2 {
    public static final ProtocolSelectConfigurer INSTANCE = new ProtocolSelectConfigurer();

    public ProtocolSelectConfigurer() {
        super(2);
    }

    @Override
    public Object invoke(Object config, Object referred) {
        // Generic Function2 entry: unboxes the Boolean, so a null second argument throws
        // NullPointerException, then returns Unit.
        invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdPlacementConfig config, boolean referred) {
        Intrinsics.checkNotNullParameter(config, "$this$ployConfig");
        config.setNativeEnabled(referred);
        config.setInterstitialEnabled(referred);
    }
}

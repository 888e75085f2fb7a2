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
    public Object invoke(Object obj, Object obj2) {
        invoke((AdPlacementConfig) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Only native and interstitial ads follow the switch here; the banner setting is left
     * untouched, unlike the profile page.
     */
    public final void invoke(AdPlacementConfig config, boolean z) {
        Intrinsics.checkNotNullParameter(config, "$this$ployConfig");
        config.setNativeEnabled(z);
        config.setInterstitialEnabled(z);
    }
}

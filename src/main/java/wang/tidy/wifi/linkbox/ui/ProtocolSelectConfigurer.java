package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.Func2;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.UnitValue;

/**
 * 将同一开关值应用到配置的两项设置。
 */
public final class ProtocolSelectConfigurer extends LambdaBase implements Func2 {
    public static final ProtocolSelectConfigurer INSTANCE = new ProtocolSelectConfigurer();

    public ProtocolSelectConfigurer() {
        super(2);
    }

    @Override
    public Object invoke(Object config, Object referred) {
        invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Only native and interstitial ads follow the switch here; the banner setting is left
     * untouched, unlike the profile page.
     */
    public final void invoke(AdPlacementConfig config, boolean referred) {
        ParamChecks.checkParam(config, "$this$ployConfig");
        config.setNativeEnabled(referred);
        config.setInterstitialEnabled(referred);
    }
}

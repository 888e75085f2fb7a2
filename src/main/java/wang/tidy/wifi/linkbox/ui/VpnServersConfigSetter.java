package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.Function2;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.Unit;

/**
 * Stateless config step shared through INSTANCE. The native and app-open flags follow z, and the
 * connect flag is left untouched, unlike on the report screen.
 */
public final class VpnServersConfigSetter extends LambdaBase implements Function2 {
    public static final VpnServersConfigSetter INSTANCE = new VpnServersConfigSetter();

    public VpnServersConfigSetter() {
        // Arity 2 matches invoke(config, flag).
        super(2);
    }

    @Override // wang.tidy.wifi.toolx.libs.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((AdPlacementConfig) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdPlacementConfig ployConfig, boolean z) {
        ParamChecks.checkNotNullParameter(ployConfig, "$this$ployConfig");
        ployConfig.updateNativeFlag(z);
        ployConfig.updateAppOpenFlag(z);
    }
}

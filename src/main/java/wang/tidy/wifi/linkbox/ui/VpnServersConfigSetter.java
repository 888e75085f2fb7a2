package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Stateless config step shared through INSTANCE. The native and app-open flags follow the referred flag, and the
 * connect flag is left untouched, unlike on the report screen.
 */
public final class VpnServersConfigSetter extends Lambda implements Function2 {
    public static final VpnServersConfigSetter INSTANCE = new VpnServersConfigSetter();

    public VpnServersConfigSetter() {
        // Arity 2 matches invoke(config, referred).
        super(2);
    }

    @Override // Function2
    public Object invoke(Object config, Object referred) {
        // A null or non-Boolean referred argument throws while unboxing; a wrong config type
        // throws ClassCastException.
        invoke((AdPlacementConfig) config, ((Boolean) referred).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdPlacementConfig ployConfig, boolean referred) {
        // A null config throws here, before either flag changes.
        Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
        ployConfig.updateNativeFlag(referred);
        ployConfig.updateAppOpenFlag(referred);
    }
}

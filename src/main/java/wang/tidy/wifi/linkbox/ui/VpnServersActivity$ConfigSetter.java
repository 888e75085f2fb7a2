package wang.tidy.wifi.linkbox.ui;

import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Stateless config step shared through INSTANCE. The native and app-open flags follow z, and the
 * connect flag is left untouched, unlike on the report screen.
 */
public final class VpnServersActivity$ConfigSetter extends Lambda implements Function2 {
    public static final VpnServersActivity$ConfigSetter INSTANCE = new VpnServersActivity$ConfigSetter();

    public VpnServersActivity$ConfigSetter() {
        // Arity 2 matches invoke(config, flag).
        super(2);
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((AdPlacementConfig) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdPlacementConfig ployConfig, boolean z) {
        Intrinsics.checkNotNullParameter(ployConfig, "$this$ployConfig");
        ployConfig.updateNativeFlag(z);
        ployConfig.updateAppOpenFlag(z);
    }
}

/*
 * A one-argument callback that ignores its boolean. It reads the "admit_box" entry from its
 * RemoteConfigManager as OLConfigInfo and passes it to onOLConfigLoaded, with false as the second
 * argument. RemoteConfigLoadedHandler registers it through setCallbacks together with
 * RemoteConfigAdmitPairCallback, both sharing one manager.
 */
package wang.tidy.wifi.linkbox.config;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.wifi.toolx.libs.RemoteConfigManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RemoteConfigAdmitCallback extends Lambda implements Function1 {
    final Function2 onOLConfigLoaded;
    final RemoteConfigManager remoteConfig;

        public final void invoke(boolean it) {
            Function2 callback = this.onOLConfigLoaded;
            Object config = remoteConfig.getConfig("admit_box", OLConfigInfo.class);
            callback.invoke(config, false);
        }

        public RemoteConfigAdmitCallback(Function2 onOLConfigLoaded, RemoteConfigManager remoteConfig) {
            super(1);
            this.onOLConfigLoaded = onOLConfigLoaded;
            this.remoteConfig = remoteConfig;
        }

        /**
         * Unboxing throws a NullPointerException for null and a ClassCastException for a
         * non-Boolean value.
         */
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }
    }

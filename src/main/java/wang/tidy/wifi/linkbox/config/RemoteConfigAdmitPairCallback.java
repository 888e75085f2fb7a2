/*
 * Reports the "admit_box" config only when both flags are true. It then reads the entry from the
 * shared RemoteConfigManager as OLConfigInfo and calls onOLConfigLoaded with true as the second
 * argument. Any other flag pair leaves the callback uncalled, so the single-flag partner is the
 * only other route for the config.
 */
package wang.tidy.wifi.linkbox.config;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.wifi.toolx.libs.RemoteConfigManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Two-flag fetch callback for RemoteConfigManager, paired with RemoteConfigAdmitCallback.
 */
public final class RemoteConfigAdmitPairCallback extends Lambda implements Function2 {
    final Function2 onOLConfigLoaded;
    final RemoteConfigManager remoteConfig;

        public final void invoke(boolean admitError, boolean admitCustom) {
            // Example: (false, true) returns without reading the config, and only (true, true)
            // reaches the callback.
            if (admitError && admitCustom) {
                Function2 callback = this.onOLConfigLoaded;
                Object config = remoteConfig.getConfig("admit_box", OLConfigInfo.class);
                callback.invoke(config, true);
            }

        }

        public RemoteConfigAdmitPairCallback(Function2 onOLConfigLoaded, RemoteConfigManager remoteConfig) {
            super(2);
            this.onOLConfigLoaded = onOLConfigLoaded;
            this.remoteConfig = remoteConfig;
        }

        /**
         * Both values must be non-null Booleans, or unboxing throws.
         */
        public Object invoke(Object first, Object second) {
            this.invoke(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
            return Unit.INSTANCE;
        }
    }

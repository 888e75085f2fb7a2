/*
 * A two-flag callback that reports the "admit_box" config only when both flags are true. It then
 * reads the entry from its ConfigLoader as OLConfigInfo and hands it to onOLConfigLoaded with true
 * as the second argument. It is the partner of ConfigAdmitCallback in ConfigLoader.fetch.
 */
package wang.tidy.wifi.linkbox.config;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import kotlin.Unit;

public final class ConfigAdmitPairCallback extends Lambda implements Function2 {
    final Function2 onOLConfigLoaded;
    final ConfigLoader loader;

        public final void invoke(boolean admitError, boolean admitCustom) {
            // Example: (true, false) or (false, true) does nothing, and only (true, true) calls
            // the callback.
            if (admitError && admitCustom) {
                Function2 callback = this.onOLConfigLoaded;
                Object config = loader.getConfig("admit_box", OLConfigInfo.class);
                callback.invoke(config, true);
            }

        }

        public ConfigAdmitPairCallback(Function2 onOLConfigLoaded, ConfigLoader loader) {
            super(2);
            this.onOLConfigLoaded = onOLConfigLoaded;
            this.loader = loader;
        }

        public Object invoke(Object first, Object second) {
            this.invoke(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
            return Unit.INSTANCE;
        }
    }

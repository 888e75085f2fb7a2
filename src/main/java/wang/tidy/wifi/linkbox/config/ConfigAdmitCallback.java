/*
 * A one-argument callback that ignores its boolean. It reads the "admit_box" entry from its
 * ConfigLoader as OLConfigInfo and passes it to onOLConfigLoaded, with false as the second
 * argument. LinkboxApplication gives it to ConfigLoader.fetch together with
 * ConfigAdmitPairCallback, both sharing one loader.
 */
package wang.tidy.wifi.linkbox.config;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfigAdmitCallback extends Lambda implements Function1 {
    final Function2 onOLConfigLoaded;
    final ConfigLoader loader;

        public final void invoke(boolean it) {
            Function2 callback = this.onOLConfigLoaded;
            Object config = loader.getConfig("admit_box", OLConfigInfo.class);
            callback.invoke(config, false);
        }

        public ConfigAdmitCallback(Function2 onOLConfigLoaded, ConfigLoader loader) {
            super(1);
            this.onOLConfigLoaded = onOLConfigLoaded;
            this.loader = loader;
        }

        /**
         * Unboxing throws a ClassCastException for a non-Boolean value and a NullPointerException
         * for null.
         */
        public Object invoke(Object value) {
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }
    }

package wang.tidy.wifi.linkbox.config;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.wifi.toolx.libs.Function2;
import wang.tidy.wifi.toolx.libs.LambdaBase;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import wang.tidy.wifi.toolx.libs.RenderCallback;
import kotlin.Unit;

/**
 * Single-flag fetch callback. It always forwards the "admit_box" config with false, whatever
 * boolean it receives.
 */
public final class ConfigAdmitCallback extends LambdaBase implements RenderCallback {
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

        public Object invoke(Object value) {
            // A null argument throws NullPointerException when it is unboxed.
            this.invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }
    }

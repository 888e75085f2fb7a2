/*
 * Zero-argument function whose invoke builds a new ConfigManager around AdvertConfig.companion's
 * instance on every call.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.manager.ConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigManagerFactory extends Lambda implements Function0 {

    public static final ConfigManagerFactory INSTANCE = new ConfigManagerFactory();

    public ConfigManagerFactory() {
        super(0);
    }

    @Override
    public final ConfigManager invoke() {
        return new ConfigManager(AdvertConfig.companion.getInstance());
    }
}

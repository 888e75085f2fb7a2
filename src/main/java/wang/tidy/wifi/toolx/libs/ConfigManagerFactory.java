package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.manager.ConfigManager;

public final class ConfigManagerFactory extends LambdaBase implements AdSupplierFn {

    public static final ConfigManagerFactory INSTANCE = new ConfigManagerFactory();

    public ConfigManagerFactory() {
        super(0);
    }

    @Override
    public final ConfigManager invoke() {
        return new ConfigManager(AdvertConfig.companion.getInstance());
    }
}

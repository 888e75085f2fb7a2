package wang.tidy.wifi.toolx.libs;

/**
 * 提供默认的广告配置
 */
public final class AdManagerFactory extends LambdaBase implements AdSupplierFn {

    public static final AdManagerFactory INSTANCE = new AdManagerFactory();

    public AdManagerFactory() {
        super(0);
    }

    @Override
    public final AdvertConfig invoke() {
        return AdvertConfig.companion.getInstance();
    }
}

package wang.tidy.wifi.toolx.libs;

/**
 * Each call returns AdvertConfig's shared instance. The manager caches the first one lazily.
 */
public final class AdManagerFactory extends Lambda implements AdSupplierFn {
    public static final AdManagerFactory INSTANCE = new AdManagerFactory();

    public AdManagerFactory() {
        super(0);
    }

    @Override
    public final AdvertConfig invoke() {
        return AdvertConfig.Companion.getInstance();
    }
}

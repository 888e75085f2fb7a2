package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.Func0;
import wang.tidy.wifi.toolx.libs.LambdaBase;

/**
 * Supplier for the lazy manager value, so AdvertConfig.getInstance is not called until the manager is
 * first needed.
 */
public final class ManagerSupplier extends LambdaBase implements Func0 {
    public static final ManagerSupplier INSTANCE = new ManagerSupplier();
    public ManagerSupplier() {
        super(0);
    }

    @Override
    public final AdvertConfig invoke() {
        return AdvertConfig.Companion.getInstance();
    }

}

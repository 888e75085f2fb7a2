package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdvertConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the lazy manager value, so AdvertConfig.getInstance is not called until the manager is
 * first needed.
 */
public final class ManagerSupplier extends Lambda implements Function0 {
    public static final ManagerSupplier INSTANCE = new ManagerSupplier();
    public ManagerSupplier() {
        super(0);
    }

    @Override
    public final AdvertConfig invoke() {
        return AdvertConfig.Companion.getInstance();
    }

}

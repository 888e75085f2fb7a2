/*
 * Decides whether a handler may cache another ad of one type. It returns true when the platform's
 * max cached count is 0 or less, or when the handler's loaded-ad count for the type across all
 * tiers is still below that max. isPlatformAvailable invokes it last in its chain.
 */
package wang.tidy.moba.handler.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.PlatformConfig;

public final class CachedCountCheck extends Lambda implements Function0 {
    final PlatformConfig platformConfig;
    final String type;
    final AdvertHandler handler;
    public CachedCountCheck(PlatformConfig config, String type, AdvertHandler advertHandler) {
        super(0);
        this.platformConfig = config;
        this.type = type;
        this.handler = advertHandler;

    }

    public final Boolean invoke() {
        int maxCounter = this.platformConfig.getMaxCachedCount(this.type);
        return Boolean.valueOf(
            maxCounter <= 0 || this.handler.countAvailable(this.type) < maxCounter);
    }

}

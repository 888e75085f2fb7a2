/*
 * Daily gate for one group and type. A max load count of 0 or less turns it off; otherwise it
 * passes only while today's recorded loads are below the max. Example: max 20 with 19 loads today
 * → true, and with 20 → false.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdEventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.PlatformConfig;

public final class LoadLimitCheck extends Lambda implements Function0 {
    final PlatformConfig platformConfig;
    final String type;
    final String group;

    public LoadLimitCheck(PlatformConfig config, String type, String group) {
        super(0);
        this.platformConfig = config;
        this.type = type;
        this.group = group;

    }

    public final Boolean invoke() {
        int maxLimit = this.platformConfig.getMaxLoadCount(this.type);
        return Boolean.valueOf(
            maxLimit <= 0 || maxLimit > AdEventTracker.INSTANCE.getDailyLoadCount(this.group, this.type, "N"));
    }

}

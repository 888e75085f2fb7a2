/*
 * Gate on the total number of loads recorded for one group and type. A max request count of 0 or
 * less turns it off; otherwise it passes only while the total is below the max. Example: max 50
 * with 50 recorded → false.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdEventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.PlatformConfig;

public final class LoadCounterCheck extends Lambda implements Function0 {
    final PlatformConfig platformConfig;
    final String type;
    final String group;

    public LoadCounterCheck(PlatformConfig config, String type, String group) {
        super(0);
        this.platformConfig = config;
        this.type = type;
        this.group = group;

    }

    public final Boolean invoke() {
        int maxCounter = this.platformConfig.getMaxRequestCount(this.type);
        return Boolean.valueOf(maxCounter <= 0 || maxCounter > AdEventTracker.INSTANCE.getTotalLoadCount(this.group, this.type, "N"));
    }

}

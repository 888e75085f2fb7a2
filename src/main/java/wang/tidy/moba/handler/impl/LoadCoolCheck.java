/*
 * Load cool-down gate for one type and group. It returns true when the configured load cool
 * seconds are 0 or less, or when more than that many seconds have passed since the last recorded
 * load. Example: 10 s cool-down with the last load 12 s ago → 12000 > 10000 → true.
 */
package wang.tidy.moba.handler.impl;

import wang.tidy.wifi.toolx.libs.AdEventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wang.tidy.wifi.toolx.libs.PlatformConfig;

public final class LoadCoolCheck extends Lambda implements Function0 {
    final PlatformConfig platformConfig;
    final String type;
    final String group;

    public LoadCoolCheck(PlatformConfig config, String type, String group) {
        super(0);
        this.platformConfig = config;
        this.type = type;
        this.group = group;

    }

    public final Boolean invoke() {
        int coolSeconds = this.platformConfig.getLoadCoolSeconds(this.type);
        return Boolean.valueOf(
            coolSeconds <= 0 || System.currentTimeMillis() - AdEventTracker.INSTANCE.getLastLoadTime(
                this.type, this.group
            ) > coolSeconds * 1000);
    }

}

/*
 * Adds Native Banner values to the Ctrl settings: a refresh interval defaulting to 45 seconds and
 * a reuse count defaulting to 0, both stored without checks; auto-load still follows the inherited
 * switch.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

/**
 * 信息流横幅类型云控信息
 */

@Keep
public class NativeBannerInfo extends Ctrl {
    /** Native Banner 广告复用次数 */
    private int reuseCount;
    /** Native Banner 广告刷新秒数 */
    private int refreshSeconds = 45;

    public final int getRefreshSeconds() {
        return refreshSeconds;
    }

    public final int getReuseCount() {
        return reuseCount;
    }

    public final void setRefreshSeconds(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    public final void setReuseCount(int reuseCount) {
        this.reuseCount = reuseCount;
    }
}

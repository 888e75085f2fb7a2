/*
 * Adds banner values to the Ctrl settings: a refresh interval defaulting to 60 seconds and
 * multiUsed defaulting to 0, both stored without checks; the inherited auto-load flags still
 * depend on the switch.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

/**
 * 横幅广告类型云控信息
 */

@Keep
public class BannerInfo extends Ctrl {
    /** 多次使用条件 */
    private int multiUsed;
    /** Banner 广告刷新秒数 */
    private int refreshSeconds = 60;

    public final int getMultiUsed() {
        return multiUsed;
    }

    public final int getRefreshSeconds() {
        return refreshSeconds;
    }

    public final void setMultiUsed(int multiUsed) {
        // Stored as given; its meaning rests with the callers.
        this.multiUsed = multiUsed;
    }

    public final void setRefreshSeconds(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }
}

/*
 * Adds interstitial pacing values to the Ctrl settings: intSeconds defaults to 15 while intStep
 * and offset start at 0. All three are stored and returned as given, and the inherited auto-load
 * flags still depend on the switch.
 */
package wang.tidy.moba.config.info.ol;

import androidx.annotation.Keep;

import wang.tidy.moba.config.info.ctrl.Ctrl;

/**
 * 插页广告类型云控信息
 */

@Keep
public class InterstitialInfo extends Ctrl {
    /** 广告展示偏移量 */
    private int offset;
    /** 插页广告间隔步数 */
    private int intStep;
    /** 插页广告显示间隔秒数 */
    private int intSeconds = 15;

    public final int getIntSeconds() {
        return intSeconds;
    }

    public final int getIntStep() {
        return intStep;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setIntSeconds(int intSeconds) {
        // Replaces the 15-second default with no range check.
        this.intSeconds = intSeconds;
    }

    public final void setIntStep(int intStep) {
        this.intStep = intStep;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}

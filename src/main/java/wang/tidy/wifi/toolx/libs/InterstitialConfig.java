/*
 * Interstitial placement settings for one group, built on PlacementConfig with the "INTERSTITIAL"
 * type. applyInfo first lets the base class take its fields from the info object, then copies
 * offset, step and seconds. Until applyInfo or a setter runs, intSeconds is 6000 and the other two
 * are 0.
 */
package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ol.InterstitialInfo;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialConfig extends PlacementConfig {
    public int offset;
    public int intStep;
    public int intSeconds = 6000;

    public InterstitialConfig(String group) {
        super(group,"INTERSTITIAL");
        Intrinsics.checkNotNullParameter(group, "group");
    }

    public void applyInfo(InterstitialInfo ctrl) {
        Intrinsics.checkNotNullParameter(ctrl, "ctrl");
        super.update(ctrl);
        this.offset = ctrl.getOffset();
        this.intStep = ctrl.getIntStep();
        this.intSeconds = ctrl.getIntSeconds();
    }

    public final int getIntSeconds() {
        return intSeconds;
    }

    public final int getIntStep() {
        return intStep;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setIntSeconds(int seconds) {
        intSeconds = seconds;
    }

    public final void setIntStep(int step) {
        intStep = step;
    }

    public final void setOffset(int newOffset) {
        offset = newOffset;
    }
}

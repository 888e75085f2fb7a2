/*
 * Holds per-ad-type control settings as mutable fields with getters and setters, extended by
 * BannerInfo, InterstitialInfo, NativeInfo and NativeBannerInfo. The switch gates the four
 * auto-load flags at read time: each of those getters returns true only when both the switch and
 * its own flag are set, while the stored flags stay as written. Counters and cooldowns are
 * returned exactly as stored, with no range checks.
 */
package wang.tidy.moba.config.info.ctrl;

import androidx.annotation.Keep;

/**
 * 控制类型信息 - 自动加载项只在开关打开时生效
 */
@Keep
public class Ctrl {
    /** 自动请求加载 */
    private boolean autoLoad;
    /** 关闭后 - 自动请求加载 */
    private boolean autoLoad4Close;
    /** 就绪后 - 自动请求加载 */
    private boolean autoLoad4Ready;
    /** 展示时 - 自动请求加载 */
    private boolean autoLoad4Show;

    /** 最大点击次数 */
    private int maxClickCounter;
    /** 最大填充数量 */
    private int maxFill = 1;
    /** 最大加载次数 */
    private int maxLoadCounter = 50;
    /** 重载冷却秒数 */
    private int reloadCoolSeconds;
    /** 重显冷却秒数 */
    private int reshowCoolSeconds;

    /** 开关 */
    private boolean isSwitch;

    public final boolean getAutoLoad() {
        // Example: autoLoad true with the switch false returns false; turning the switch on later
        // makes it true without touching autoLoad.
        return isSwitch() && autoLoad;
    }

    public final boolean getAutoLoad4Close() {
        return isSwitch() && autoLoad4Close;
    }

    public final boolean getAutoLoad4Ready() {
        // Same gating as getAutoLoad, applied to the ready flag.
        return isSwitch() && autoLoad4Ready;
    }

    public final boolean getAutoLoad4Show() {
        return isSwitch() && autoLoad4Show;
    }

    public final int getMaxClickCounter() {
        // Defaults to 0 when never set.
        return maxClickCounter;
    }

    public final int getMaxFill() {
        // Defaults to 1.
        return maxFill;
    }

    public final int getMaxLoadCounter() {
        // Defaults to 50.
        return maxLoadCounter;
    }

    /** 重载需要的冷却秒数 */
    public int getReloadCoolSeconds() {
        // Unlike the other accessors, this getter and its setter are not final, so a subclass may
        // override them.
        return reloadCoolSeconds;
    }

    public final int getReshowCoolSeconds() {
        return reshowCoolSeconds;
    }

    public final boolean isSwitch() {
        // Returns the raw switch; the auto-load getters combine it with their own flags.
        return isSwitch;
    }

    public final void setAutoLoad(boolean autoLoad) {
        // Stores the flag as given; what getAutoLoad reports also depends on the switch.
        this.autoLoad = autoLoad;
    }

    public final void setAutoLoad4Close(boolean autoLoad4Close) {
        this.autoLoad4Close = autoLoad4Close;
    }

    public final void setAutoLoad4Ready(boolean autoLoad4Ready) {
        this.autoLoad4Ready = autoLoad4Ready;
    }

    public final void setAutoLoad4Show(boolean autoLoad4Show) {
        this.autoLoad4Show = autoLoad4Show;
    }

    public final void setMaxClickCounter(int maxClickCounter) {
        // No validation: zero or negative values are stored as given.
        this.maxClickCounter = maxClickCounter;
    }

    public final void setMaxFill(int maxFill) {
        this.maxFill = maxFill;
    }

    public final void setMaxLoadCounter(int maxLoadCounter) {
        // Replaces the default of 50 without any range check.
        this.maxLoadCounter = maxLoadCounter;
    }

    public void setReloadCoolSeconds(int reloadCoolSeconds) {
        this.reloadCoolSeconds = reloadCoolSeconds;
    }

    public final void setReshowCoolSeconds(int reshowCoolSeconds) {
        this.reshowCoolSeconds = reshowCoolSeconds;
    }

    public final void setSwitch(boolean isSwitch) {
        // Flipping this changes all four auto-load getters at once, since each reads it.
        this.isSwitch = isSwitch;
    }
}

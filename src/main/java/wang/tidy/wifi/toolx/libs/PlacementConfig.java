package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ctrl.Ctrl;

/**
 * Settings of one ad type, for one group or for all ("default"). update copies them from the
 * remote config's Ctrl of that type.
 */
public class PlacementConfig {
    public final String group;
    public final String type;
    private boolean isSwitch;
    private boolean autoLoad;
    private boolean autoLoad4Close;
    private boolean autoLoad4Ready;
    private boolean autoLoad4Show;
    private int maxClickCounter;
    private int maxFill = 1;
    private int maxLoadCounter = 50;
    private int reloadCoolSeconds;
    private int reshowCoolSeconds;

    public PlacementConfig(String group, String type) {
        ParamChecks.checkNotNullParameter(group, "group");
        ParamChecks.checkNotNullParameter(type, "type");
        this.group = group;
        this.type = type;
    }

    public void update(Ctrl info) {
        ParamChecks.checkNotNullParameter(info, "info");
        this.isSwitch = info.isSwitch();
        this.autoLoad = info.getAutoLoad();
        this.autoLoad4Close = info.getAutoLoad4Close();
        this.autoLoad4Ready = info.getAutoLoad4Ready();
        this.autoLoad4Show = info.getAutoLoad4Show();
        this.maxClickCounter = info.getMaxClickCounter();
        this.maxFill = info.getMaxFill();
        this.maxLoadCounter = info.getMaxLoadCounter();
        this.reloadCoolSeconds = info.getReloadCoolSeconds();
        this.reshowCoolSeconds = info.getReshowCoolSeconds();
    }

    public final String getGroup() {
        return group;
    }

    public final String getType() {
        return type;
    }

    public final boolean isSwitch() {
        return isSwitch;
    }

    public final boolean getAutoLoad() {
        return autoLoad;
    }

    public final boolean getAutoLoad4Close() {
        return autoLoad4Close;
    }

    public final boolean getAutoLoad4Ready() {
        return autoLoad4Ready;
    }

    public final boolean getAutoLoad4Show() {
        return autoLoad4Show;
    }

    public final int getMaxClickCounter() {
        return maxClickCounter;
    }

    public final int getMaxFill() {
        return maxFill;
    }

    public final int getMaxLoadCounter() {
        return maxLoadCounter;
    }

    public final int getReloadCoolSeconds() {
        return reloadCoolSeconds;
    }

    public final int getReshowCoolSeconds() {
        return reshowCoolSeconds;
    }

    // Written by ConfigManager's managers; the SDK reads the new values at its next decision.
    public final void setSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public final void setAutoLoad(boolean autoLoad) {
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
        this.maxClickCounter = maxClickCounter;
    }

    public final void setMaxFill(int maxFill) {
        this.maxFill = maxFill;
    }

    public final void setMaxLoadCounter(int maxLoadCounter) {
        this.maxLoadCounter = maxLoadCounter;
    }

    public final void setReloadCoolSeconds(int reloadCoolSeconds) {
        this.reloadCoolSeconds = reloadCoolSeconds;
    }

    public final void setReshowCoolSeconds(int reshowCoolSeconds) {
        this.reshowCoolSeconds = reshowCoolSeconds;
    }
}

package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ctrl.Ctrl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings of one ad type, for one group or for all ("default"). update copies them from the
 * remote config's Ctrl of that type; ConfigManager's managers write them through the setters.
 */
public class PlacementConfig extends Ctrl {
    public final String group;
    public final String type;

    public PlacementConfig(String group, String type) {
        // A null group or type throws NullPointerException here, at construction, not on a later
        // use.
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(type, "type");
        this.group = group;
        this.type = type;
    }

    /**
     * Copies only the settings every Ctrl shares. NativeCtrl and NativeBannerCtrl call this first
     * and then copy their own two.
     */
    public void update(Ctrl info) {
        Intrinsics.checkNotNullParameter(info, "info");
        setSwitch(info.isSwitch());
        setAutoLoad(info.getAutoLoad());
        setAutoLoad4Close(info.getAutoLoad4Close());
        setAutoLoad4Ready(info.getAutoLoad4Ready());
        setAutoLoad4Show(info.getAutoLoad4Show());
        setMaxClickCounter(info.getMaxClickCounter());
        setMaxFill(info.getMaxFill());
        setMaxLoadCounter(info.getMaxLoadCounter());
        setReloadCoolSeconds(info.getReloadCoolSeconds());
        setReshowCoolSeconds(info.getReshowCoolSeconds());
    }

    public final String getGroup() {
        return group;
    }

    public final String getType() {
        return type;
    }
}

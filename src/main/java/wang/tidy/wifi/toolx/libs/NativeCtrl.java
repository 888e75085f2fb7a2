package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ol.NativeInfo;

/**
 * NATIVE settings; besides the shared ones, how long a shown ad stays before a refresh and how
 * often one loaded ad may be shown again.
 */
public final class NativeCtrl extends PlacementConfig {
    /**
     * The 45-second refresh and reuse 0 last only until update, which overwrites both with the
     * remote values, even 0.
     */
    private int refreshSeconds = 45;
    private int reuseCount;

    public NativeCtrl(String group) {
        super(group, "NATIVE");
    }

    public void update(NativeInfo info) {
        // The shared settings are copied first, then the two native ones.
        super.update(info);
        this.refreshSeconds = info.getRefreshSeconds();
        this.reuseCount = info.getReuseCount();
    }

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

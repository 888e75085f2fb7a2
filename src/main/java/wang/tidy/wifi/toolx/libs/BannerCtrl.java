package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ol.BannerInfo;

/**
 * BANNER settings; besides the shared ones, how long a shown ad stays before a refresh and how
 * often one loaded ad may be shown again.
 */
public final class BannerCtrl extends PlacementConfig {
    /**
     * 60 until update runs; update then copies the config's value, 0 included.
     */
    private int refreshSeconds = 60;
    /**
     * 0 until the config gives a value.
     */
    private int reuseCount;

    public BannerCtrl(String group) {
        // The type is always "BANNER".
        super(group, "BANNER");
    }

    public void update(BannerInfo info) {
        super.update(info);
        this.refreshSeconds = info.getRefreshSeconds();
        this.reuseCount = info.getMultiUsed();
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

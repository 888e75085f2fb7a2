package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.config.info.ol.SplashInfo;

/**
 * App-open settings; besides the shared ones, how long the splash waits for the ad.
 */
public final class SplashCtrl extends PlacementConfig {
    /**
     * Seven seconds until update brings the configured value.
     */
    private int maxWaitSeconds = 7;

    public SplashCtrl(String group) {
        super(group, "APP_OPEN_AD");
    }

    public void update(SplashInfo info) {
        // Shared settings first, then the splash-only wait.
        super.update(info);
        this.maxWaitSeconds = info.getMaxWaitSeconds();
    }

    public final int getMaxWaitSeconds() {
        return maxWaitSeconds;
    }

    public final void setMaxWaitSeconds(int maxWaitSeconds) {
        this.maxWaitSeconds = maxWaitSeconds;
    }
}

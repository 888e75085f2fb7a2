package wang.tidy.wifi.toolx.libs;

import android.content.Context;

/**
 * The ad state a screen reads: whether ads are on, and whether the ad SDK is initialized.
 */
public final class AppPrefs {
    public final Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    /**
     * A new instance on each call; nothing is cached.
     */
    public static AppPrefs from(Context context) {
        return new AppPrefs(context);
    }

    /**
     * Read on each call, so a change of the config shows at once.
     */
    public boolean isAdEnabled() {
        return AdvertConfig.Companion.isConfigEnabled();
    }

    public boolean isInitialized() {
        return AdmitSdk.isInitialized();
    }
}

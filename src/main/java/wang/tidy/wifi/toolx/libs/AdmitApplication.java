package wang.tidy.wifi.toolx.libs;

/**
 * What AdmitSdk needs from the application: the local config of each ad network (offline mode),
 * and a call once the ad config is in place.
 */
public interface AdmitApplication {
    /**
     * Asked once for each group name, such as those in AdGroups.
     */
    PlatformConfig getAdConfig(String group);

    default void onPostInit() {
    }

    /**
     * How far the user has got in the app, which the interstitial level gate compares to the
     * config's offset; none by default.
     */
    default int getCompleteLevel() {
        // 0 stands for no progress.
        return 0;
    }
}

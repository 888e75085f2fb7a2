package wang.tidy.wifi.toolx.libs;

public final class AppOpenAdState {
    public static final AppOpenAdState INSTANCE = new AppOpenAdState();
    /**
     * Holds "APP_OPEN_AD" while an app-open ad is active and "FULL_AD_NONE" otherwise.
     */
    public static String currentFullAdType = "FULL_AD_NONE";

    public final boolean isAppOpenAdActive() {
        return ParamChecks.isEqual(currentFullAdType, "APP_OPEN_AD");
    }

    public final void clearAppOpenAd(String type) {
        ParamChecks.requireParam(type, "type");
        // Only the app-open type changes the state. Any other type string leaves it as it is, for
        // both set and clear.
        if (ParamChecks.isEqual(type, "APP_OPEN_AD")) {
            currentFullAdType = "FULL_AD_NONE";
        }
    }

    public final void setAppOpenAd(String type) {
        ParamChecks.requireParam(type, "type");
        if (ParamChecks.isEqual(type, "APP_OPEN_AD")) {
            currentFullAdType = type;
        }
    }
}

/*
 * Holds one static string flag that setAppOpenAd sets to "APP_OPEN_AD", clearAppOpenAd resets to
 * "FULL_AD_NONE", and isAppOpenAdActive tests.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdState {
    public static final AppOpenAdState INSTANCE = new AppOpenAdState();
    public static String currentFullAdType = "FULL_AD_NONE";

    public final boolean isAppOpenAdActive() {
        return Intrinsics.areEqual(currentFullAdType, "APP_OPEN_AD");
    }

    public final void clearAppOpenAd(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual(type, "APP_OPEN_AD")) {
            currentFullAdType = "FULL_AD_NONE";
        }
    }

    public final void setAppOpenAd(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Any other type string leaves the field unchanged, here and in clearAppOpenAd.
        if (Intrinsics.areEqual(type, "APP_OPEN_AD")) {
            currentFullAdType = type;
        }
    }
}

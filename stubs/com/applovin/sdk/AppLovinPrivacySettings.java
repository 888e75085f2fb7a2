// Stands in for the AppLovin MAX SDK's AppLovinPrivacySettings (not served): the stand-in sends
// nothing, so the flags are only kept.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean doNotSell;
    private static boolean hasUserConsent;
    private static boolean isAgeRestrictedUser;

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        isAgeRestrictedUser = value;
    }
}

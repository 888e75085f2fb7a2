// Stands in for the AppLovin MAX SDK's AppLovinSdk (not served): initialises at once (the listener
// is called on the main looper) and holds the switch a test uses to make the next ad load fail.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String VERSION = "0.0.0";

    private static AppLovinSdk instance;
    private static boolean failNextLoad;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * Ignored here, while the SDK records the mediation provider it is given.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Test switch of the stand-in: the next load of any format fails with "No fill". */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    /** Used by the stand-in's loads: true once after failNextLoad. */
    public static boolean takeNextLoadFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

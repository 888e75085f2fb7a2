// Stands in for Google Mobile Ads' MobileAds (not served): initialises at once, reports its
// version, and holds the switch a test uses to make the next ad load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean failNextLoad;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Always 0.0.0 here. The SDK reports its own version.
     */
    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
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
}

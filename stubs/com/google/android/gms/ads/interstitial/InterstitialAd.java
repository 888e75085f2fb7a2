// Stands in for Google Mobile Ads' InterstitialAd (not served); see FullScreenPlaceholderAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenPlaceholderAd;

public class InterstitialAd extends FullScreenPlaceholderAd {
    /**
     * Ignores ad unit ID and request, which the real load uses.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        fill(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        showPlaceholder(activity, null);
    }
}

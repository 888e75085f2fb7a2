// Stands in for the AppLovin MAX SDK's MaxInterstitialAd (not served); see FullscreenPlaceholderAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenPlaceholderAd {
    /**
     * The activity is ignored, while the SDK shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }
}

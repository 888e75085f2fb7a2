// Stands in for the AppLovin MAX SDK's MaxRewardedAd (not served); see FullscreenPlaceholderAd. A
// shown placeholder counts as watched to the end, so the user is rewarded. As in the SDK, getInstance
// hands back one object per ad unit id.
package com.applovin.mediation.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenPlaceholderAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The activity is ignored, while the SDK shows the ad over it.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        setAdListener(listener);
    }
}

// Stands in for Google Mobile Ads' RewardedAd (not served); see FullScreenPlaceholderAd. A shown
// placeholder counts as watched to the end, so the reward is earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenPlaceholderAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenPlaceholderAd {
    /**
     * Ad unit and request are ignored, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        fill(new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showPlaceholder(activity, listener);
    }
}

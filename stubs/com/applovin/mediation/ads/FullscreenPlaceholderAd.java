// Not an AppLovin class: the shared part of the stand-ins for MaxInterstitialAd, MaxAppOpenAd and
// MaxRewardedAd. A load is filled (or, after AppLovinSdk.failNextLoad, fails) on the main looper;
// a show reports the ad displayed, paid zero, the reward for the rewarded format, and then hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenPlaceholderAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    FullscreenPlaceholderAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.takeNextLoadFailure()) {
                ad = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, MaxError.noFill());
                }
                return;
            }
            ad = new MaxAd();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Unlike the SDK, which opens a full-screen ad and waits for the user to close it, this stub
     * shows nothing on screen. It reports the ad hidden within the same posted task, straight
     * after displayed.
     */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(null, new MaxError(-24, "Ad not ready"));
                }
                return;
            }
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward() {
                });
            }
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }
}

// Stands in for the AppLovin MAX SDK's MaxNativeAdLoader (not served): a load hands a placeholder
// MaxAd to the listener on the main looper (no view: the app renders it into its own); after
// AppLovinSdk.failNextLoad it fails with "No Fill" instead. Rendering writes "Ad" as the title and
// "Open" on the call-to-action button, reports the ad paid zero and a tap on that button as a click.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener == null) {
                return;
            }
            if (AppLovinSdk.takeNextLoadFailure()) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
            } else {
                nativeAdListener.onNativeAdLoaded(null, new MaxAd());
            }
        });
    }

    /**
     * Only the title and button are filled. The SDK's render also fills the body, icon, options
     * and media views.
     */
    public boolean render(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (nativeAdView.getTitleTextView() != null) {
            nativeAdView.getTitleTextView().setText("Ad");
        }
        if (nativeAdView.getCallToActionButton() != null) {
            nativeAdView.getCallToActionButton().setText("Open");
            nativeAdView.getCallToActionButton().setOnClickListener(v -> {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdClicked(ad);
                }
            });
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        return true;
    }
}

// Stands in for Google Mobile Ads' NativeAdView (not served): the frame an app fills with a
// native ad's views; showing an ad in it reports the ad's zero paid event, and a tap on the
// call-to-action view then reports a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Headline, body, icon and media views are dropped; the SDK tracks them.
     */
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.reportShown();
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> nativeAd.reportClicked());
        }
    }
}

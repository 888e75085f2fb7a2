package wang.tidy.wifi.toolx.libs;

import android.view.View;

/**
 * A Google banner: its AdView is the ad.
 */
public class BannerAdController extends CachedAdController {
    /**
     * The view must be a Google AdView, because loadAd casts it.
     */
    public BannerAdController(View adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adView, adOptions, parameter, adCallback);
    }

    /**
     * Loads the banner into its view (the card's request, once the view is in place).
     */
    @Override
    public void loadAd() {
        ((com.google.android.gms.ads.AdView) getAdView()).loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}

package wang.tidy.wifi.toolx.libs;

import com.applovin.mediation.ads.MaxAdView;

/**
 * A MAX banner: the banner controller under the name AppLovinHandler gives it. Its MaxAdView is
 * both its view and its ad (the MAX attach callbacks take it from getAd()).
 */
public final class BannerAdUnit extends BannerAdController {
    public BannerAdUnit(MaxAdView adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adView, adOptions, parameter, adCallback);
        // The MaxAdView is set as the ad as well, because MAX's attach callbacks read it from
        // getAd().
        setAd(adView);
    }

    /**
     * MAX loads straight from its view, without a request object.
     */
    @Override
    public void loadAd() {
        ((MaxAdView) getAdView()).loadAd();
    }
}

package wang.tidy.wifi.toolx.libs;

/**
 * A MAX interstitial: the interstitial controller under the name AppLovinHandler gives it.
 */
public final class InterstitialAdUnit extends InterstitialAdController {
    public InterstitialAdUnit(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }
}

package wang.tidy.wifi.toolx.libs;

/**
 * A Google interstitial ad; GoogleHandler shows it.
 */
public class InterstitialAdController extends BaseAdController {
    public InterstitialAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }
}

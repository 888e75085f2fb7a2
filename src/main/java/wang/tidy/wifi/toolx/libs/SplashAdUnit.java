package wang.tidy.wifi.toolx.libs;

/**
 * A MAX app-open (splash) ad: the splash controller under the name AppLovinHandler gives it.
 */
public final class SplashAdUnit extends SplashAdController {
    /**
     * Same constructor as SplashAdController; only the subclass type sets it apart.
     */
    public SplashAdUnit(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }
}

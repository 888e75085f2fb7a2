package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * A MAX native ad: the native controller under the name AppLovinHandler gives it, with the loader
 * that renders its ad into a template.
 */
public final class NativeAdUnit extends NativeAdController {
    private final MaxNativeAdLoader loader;

    public NativeAdUnit(MaxNativeAdLoader loader, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
        // Set once at construction; getLoader always hands out this same loader.
        this.loader = loader;
    }

    public MaxNativeAdLoader getLoader() {
        return loader;
    }

    /**
     * Nothing to prepare here: the loader has rendered the ad into its template when it is bound.
     */
    public void prepareShow() {
    }

    public void showInterstitial(Activity activity) {
        // Full-screen showing goes through the controller's own show(activity), with no separate
        // interstitial step.
        show(activity);
    }
}

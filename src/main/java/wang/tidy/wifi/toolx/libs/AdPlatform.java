package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad network as a screen uses it (AdvertHandler): its config, and the checks, loads and shows
 * of its ads.
 */
public interface AdPlatform {
    PlatformConfig getConfig();

    void onInitActivity(Activity activity);

    /**
     * Unlike onInitActivity, this also gets the listener the screen's ad events go to.
     */
    void onCreate(Activity activity, AdvertHandlerListener listener);

    boolean onHasAd(AdParameter parameter);

    /**
     * Each load and show returns a boolean for the caller to act on.
     */
    boolean onLoadAd(Activity activity, AdOptions adOptions, AdParameter parameter);

    boolean onShowAd(Activity activity, AdOptions adOptions, AdParameter parameter);

    boolean onCreateBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent);

    boolean onShowNative(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent);

    boolean onShowNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent);

    boolean onShowSplash(Activity activity, AdOptions adOptions, AdParameter parameter);
}

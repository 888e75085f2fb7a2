package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The native and native-banner part of an ad network handler (BaseAdHandler).
 */
public interface NativeAdapter {
    boolean onHasNative(AdParameter parameter);

    boolean onHasNativeBanner(AdParameter parameter);

    boolean onLoadNative(Activity activity, AdOptions adOptions, AdParameter parameter);

    boolean onLoadNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter);

    /**
     * The two container-taking shows put the ad into the given container. onShowNativeInter takes
     * no container, since it shows full screen.
     */
    boolean onShowNative(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup container);

    boolean onShowNativeBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup container);

    /**
     * Shows a loaded native ad full screen, as an interstitial.
     */
    boolean onShowNativeInter(Activity activity, AdOptions adOptions, AdParameter parameter);
}

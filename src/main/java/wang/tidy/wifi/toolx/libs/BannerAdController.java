package wang.tidy.wifi.toolx.libs;

import android.view.View;

/**
 * A Google banner: its AdView is the ad.
 */
public class BannerAdController extends CachedAdController {
    public BannerAdController(View adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adView, adOptions, parameter, adCallback);
    }
}

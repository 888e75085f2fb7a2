package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

import wang.tidy.moba.activities.AdmitFullScreenActivity;

/**
 * A Google native ad; shown in a card, or full screen as a native interstitial.
 */
public class NativeAdController extends CachedAdController {
    public NativeAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }

    @Override
    public void show(Activity activity) {
        // Only the placement and a false flag are passed; the ad itself is not handed to the page.
        AdmitFullScreenActivity.Companion.start(activity, getAdOptions().getPlacement(), false);
    }
}

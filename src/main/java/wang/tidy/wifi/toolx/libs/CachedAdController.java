package wang.tidy.wifi.toolx.libs;

import android.view.View;

/**
 * A unit kept in its handler's pool (banners and natives), which a card may show more than once;
 * the card that shows it does not destroy it when it moves on.
 */
public abstract class CachedAdController extends BaseAdController {
    public CachedAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }

    public CachedAdController(View adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adView, adOptions, parameter, adCallback);
    }
}

package wang.tidy.wifi.toolx.libs;

import android.view.View;

/**
 * A unit kept in its handler's pool (banners and natives), which a card may show more than once;
 * the card that shows it does not destroy it when it moves on. A card asks it to load (a banner
 * made for the card loads its own view); a pooled native is loaded by its handler.
 */
public abstract class CachedAdController extends BaseAdLoader {
    public CachedAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }

    public CachedAdController(View adView, AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adView, adOptions, parameter, adCallback);
    }

    /**
     * Does nothing by default; a subclass that loads its own view overrides it.
     */
    @Override
    public void loadAd() {
    }
}

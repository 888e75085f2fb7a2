/*
 * Abstract ad controller that hands both constructor forms, with or without an existing ad view,
 * to BaseAdController and leaves loadAd to subclasses.
 */
package wang.tidy.wifi.toolx.libs;

public abstract class BaseAdLoader extends BaseAdController {

    public BaseAdLoader(AdOptions adOptions, AdParameter parameter, AdCallback listener) {
        super(adOptions, parameter, listener);
    }

    public BaseAdLoader(android.view.View adView, AdOptions adOptions, AdParameter parameter, AdCallback listener) {
        super(adView, adOptions, parameter, listener);
    }

    /**
     * 加载广告
     */
    public abstract void loadAd();
}

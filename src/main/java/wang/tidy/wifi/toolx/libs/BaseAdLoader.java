package wang.tidy.wifi.toolx.libs;

/**
 * Adds a loadAd step to BaseAdController, and the constructor passes its arguments on unchanged.
 */
public abstract class BaseAdLoader extends BaseAdController {

    public BaseAdLoader(AdOptions adOptions, AdParameter parameter, AdCallback listener) {
        super(adOptions, parameter, listener);
    }

    /**
     * 加载广告
     */
    public abstract void loadAd();
}

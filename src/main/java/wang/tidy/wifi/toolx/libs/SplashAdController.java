package wang.tidy.wifi.toolx.libs;

/**
 * A Google app-open (splash) ad; GoogleHandler shows it.
 */
public class SplashAdController extends BaseAdController {
    /**
     * Adds no behaviour of its own; all of it comes from BaseAdController.
     */
    public SplashAdController(AdOptions adOptions, AdParameter parameter, AdCallback adCallback) {
        super(adOptions, parameter, adCallback);
    }
}

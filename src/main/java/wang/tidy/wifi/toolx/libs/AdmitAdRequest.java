/*
 * Final BaseAdController subclass whose constructor passes the options, parameter and callback
 * unchanged to the superclass.
 */
package wang.tidy.wifi.toolx.libs;

public final class AdmitAdRequest extends BaseAdController {

    public AdmitAdRequest(AdOptions adOptions, AdParameter parameter, AdCallback adListener) {
        super(adOptions, parameter, adListener);
    }
}

/*
 * Receives the events of one ad unit: load success, load failure with a message, show, click,
 * close with its reward flag, and paid revenue. Each event comes with the unit's options and
 * parameter.
 */
package wang.tidy.wifi.toolx.libs;

/**
 * Told the events of one loaded ad unit (AdvertHandler.AdEventListener implements it).
 */
public interface AdCallback {
    void onLoadSuccess(AdOptions adOptions, AdParameter parameter);

    void onLoadFail(AdOptions adOptions, AdParameter parameter, String msg);

    void onShow(AdOptions adOptions, AdParameter parameter);

    void onClick(AdOptions adOptions, AdParameter parameter);

    void onClose(AdOptions adOptions, AdParameter parameter, boolean isReward);

    void onRevenue(AdOptions adOptions, AdParameter parameter, AdRevenueValue adRevenueValue);
}

package wang.tidy.wifi.toolx.libs;

/**
 * Told the ad events of one screen's handlers, by tag (AdSessionManager.AdEventRelay implements
 * it).
 */
public interface AdvertHandlerListener {
    /**
     * The screen's events are grouped under this tag.
     */
    String getTag();

    /**
     * Here alreadyLoaded comes first, unlike the activity's onAdLoad, where it comes last.
     */
    void onAdLoad(boolean alreadyLoaded, AdConfig adInfo);

    void onAdLoadFail(AdConfig adInfo, String error);

    void onAdShow(AdConfig adInfo);

    void onAdClick(AdConfig adInfo);

    void onAdClose(AdConfig adInfo, boolean isReward);
}

package wang.tidy.wifi.toolx.libs;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.widgets.AdmitAdView;

/**
 * The app's base screen: AdmitActivity (an ad session on top of BaseActivity) with the ad hooks
 * under the names the screens use.
 */
public abstract class AdBaseActivity extends AdmitActivity {

    /**
     * The ad views the session fills: the primary one, and the secondary under its several names.
     */
    public AdmitAdView getAdView() {
        // Null unless a screen overrides it, so a screen that overrides nothing gives the session
        // no primary view.
        return null;
    }

    /**
     * The secondary view passes down getNativeAdView, getBannerAdView and
     * getAdViewPlaceholderUnused to null; overriding any one of them supplies getSecondaryAdView.
     */
    public AdmitAdView getNativeAdView() {
        return getBannerAdView();
    }

    public AdmitAdView getBannerAdView() {
        return getAdViewPlaceholderUnused();
    }

    public AdmitAdView getAdViewPlaceholderUnused() {
        return null;
    }

    @Override
    public AdmitAdView getPrimaryAdView() {
        return getAdView();
    }

    @Override
    public AdmitAdView getSecondaryAdView() {
        return getNativeAdView();
    }

    /**
     * The page tag under the name the screens override.
     */
    public String getPlacementTag() {
        // This calls super.getPageTag, not getPageTag, because getPageTag calls this method;
        // calling it here would recurse until the stack overflows.
        return super.getPageTag();
    }

    @Override
    public String getPageTag() {
        return getPlacementTag();
    }

    /**
     * The session's events, handed to the hooks under the screens' names: ads ready, shown, loaded
     * and closed.
     */
    @Override
    public void onAdInit() {
        // The session's own handling runs first, then the screen's hooks in this order.
        super.onAdInit();
        onAdHidden();
        showFallbackAd();
    }

    public void onAdHidden() {
    }

    public void showFallbackAd() {
    }

    @Override
    public void onAdShow(AdConfig adInfo) {
        super.onAdShow(adInfo);
        onAdLoaded(adInfo);
    }

    public void onAdLoaded(AdConfig adInfo) {
    }

    @Override
    public void onAdLoad(AdConfig adInfo, boolean alreadyLoaded) {
        super.onAdLoad(adInfo, alreadyLoaded);
        onAdRewarded(adInfo, alreadyLoaded);
    }

    public void onAdRewarded(AdConfig adInfo, boolean alreadyLoaded) {
    }

    @Override
    public void onAdClose(AdConfig adInfo, boolean isReward) {
        super.onAdClose(adInfo, isReward);
        // One close reaches both hooks with the same arguments, onAdFailed first.
        onAdFailed(adInfo, isReward);
        onAdShown(adInfo, isReward);
    }

    public void onAdFailed(AdConfig adInfo, boolean isReward) {
    }

    public void onAdShown(AdConfig adInfo, boolean isReward) {
    }

    // --- added for the Wi-Fi screens ---

    /**
     * Fills the page's views again from its intent and the current state (WifiSpeedActivity calls
     * it once the page is ready, so the network state shown is the one of that moment).
     */
    public void refreshPage() {
        // A refresh only runs initListeners again, so anything it does not set stays as it was.
        initListeners();
    }
}

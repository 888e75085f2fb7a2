package wang.tidy.wifi.toolx.libs;

import androidx.appcompat.app.AppCompatActivity;

import wang.tidy.moba.widgets.AdmitAdView;

/**
 * What an ad session needs from the activity that hosts it (AdmitActivity implements it): the
 * activity, its page tag, whether it is going away, its ad views, and the ad events.
 */
public interface ActivityHolder {
    AppCompatActivity getActivity();

    String getPageTag();

    /**
     * Defaults to the page tag; a host overrides it only when the ad scene differs.
     */
    default String getScene() {
        return getPageTag();
    }

    boolean isActivityDestroyed();

    default boolean isClosing() {
        return isActivityDestroyed();
    }

    /**
     * Every event callback defaults to doing nothing, so a host overrides only the ones it needs.
     */
    default void onAdClick(AdConfig adInfo) {
    }

    default void onAdClose(AdConfig adInfo, boolean isReward) {
    }

    default void onAdInit() {
    }

    default void onAdLoad(AdConfig adInfo, boolean alreadyLoaded) {
    }

    default void onAdShow(AdConfig adInfo) {
    }

    /**
     * Null means the host has no such ad view; both views default to null.
     */
    default AdmitAdView getPrimaryAdView() {
        return null;
    }

    default AdmitAdView getSecondaryAdView() {
        return null;
    }
}

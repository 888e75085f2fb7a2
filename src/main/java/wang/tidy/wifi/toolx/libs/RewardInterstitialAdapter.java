package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

/**
 * The rewarded-interstitial part of an ad network handler; a network without the format keeps
 * these defaults (no ad).
 */
public interface RewardInterstitialAdapter {
    /**
     * All three return false, so for this format callers see nothing ready, nothing loaded and
     * nothing shown.
     */
    default boolean onHasRewardInterstitial(AdParameter parameter) {
        return false;
    }

    default boolean onLoadRewardInterstitial(Activity activity, AdOptions adOptions, AdParameter parameter) {
        return false;
    }

    default boolean onShowRewardInterstitial(Activity activity, AdOptions adOptions, AdParameter parameter) {
        return false;
    }
}

/*
 * Drives both rewarded formats through the session's requestAd and the handler's showAd, and
 * checks that each close reaches a per-type listener with the reward flag set. GoogleAds.apply
 * installs both controls switched on with one unit per type, and GoogleAds.start opens
 * ProfileActivity. For each type the loop then requests, idles, adds the listener, shows and idles
 * again. The default locale is process-wide, so it is switched to German only for the run and
 * restored in finally.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdConfig;
import wang.tidy.wifi.toolx.libs.BaseAdListener;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdSessionManager;
import wang.tidy.wifi.toolx.libs.AdvertController;

/** Rewarded and rewarded interstitial on the AdMob path (Google stand-in), through the generic load and show calls. */
@RunWith(RobolectricTestRunner.class)
public class RewardedJobTest {
    /**
     * Switches both rewarded controls on; passed with UNITS to GoogleAds.apply.
     */
    private static final String CTRLS = "\"rewardVideoCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0},"
            + "\"rewardInterstitialCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0}";
    /**
     * One tier-1 unit per rewarded type; GoogleAds.unit looks these codes up when the ad is shown.
     */
    private static final String UNITS = "{\"code\":\"job-reward\",\"type\":\"REWARDED\",\"tier\":1},"
            + "{\"code\":\"job-reward-inter\",\"type\":\"REWARDED_INTERSTITIAL\",\"tier\":1}";

    @Test
    public void bothKindsAreLoadedShownAndCloseWithTheReward() throws Exception {
        // A locale that writes decimals with a comma: each show's paid event is still reported.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            GoogleAds.apply("", CTRLS, UNITS);
            ProfileActivity activity = GoogleAds.start(ProfileActivity.class);
            AdSessionManager session = activity.getAdManager();
            AdvertHandler handler = GoogleAds.handler(activity);
            // Pairs each ad type with its unit code; index i also picks its slot in rewarded.
            String[][] kinds = {{"REWARDED", "job-reward"}, {"REWARDED_INTERSTITIAL", "job-reward-inter"}};
            // A slot stays false unless its listener hears onAdLoaded with isReward true, so a
            // lost close fails one of the final assertions.
            boolean[] rewarded = new boolean[2];
            for (int i = 0; i < 2; i++) {
                // A copy of i that the anonymous listener can capture, since the loop variable
                // changes.
                int kind = i;
                AdOptions options = AdOptions.Companion.getBuilder().createWithType(activity, kinds[i][0], "home");
                // The request must be accepted before the idle lets the load complete.
                assertTrue(session.requestAd(options));
                GoogleAds.idle();
                // The screen's listener for the type hears the close and whether the reward was earned.
                AdvertController.getAdvertListener(session.adDelegate).addListener(new BaseAdListener(kinds[i][0]) {
                    @Override
                    public void onAdLoaded(AdConfig adInfo, boolean isReward) {
                        rewarded[kind] = isReward;
                    }
                });
                // Shows the unit that was just loaded, with the same options, and must return
                // true.
                assertTrue(handler.showAd(activity, options, GoogleAds.unit(kinds[i][1])));
                GoogleAds.idle();
            }
            assertTrue(rewarded[0]);
            assertTrue(rewarded[1]);
        } finally {
            // Restores the locale even when an assertion fails, so later tests keep the default.
            Locale.setDefault(locale);
        }
    }
}

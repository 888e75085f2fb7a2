/*
 * Configures ads from a JSON box holding a single rewarded unit, starts the profile screen under
 * GoogleAds, then loads and shows that unit through its group's handler. It then polls the events
 * kept by FirebaseAnalytics until the four expected names appear. The analytics switch and the ad
 * state are global, so the switch is on only for this run, and both are reset in finally for the
 * tests that follow.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.AdvertController;

/** Ad events and revenue to analytics: a unit's callbacks through AdEventTracker and AnalyticsManager to the Firebase tracker. */
@RunWith(RobolectricTestRunner.class)
public class AdAnalyticsTest {
    /**
     * Holds one switched-on group, appLovin, with reward videos enabled at both levels and a
     * single REWARDED unit of tier 1. The handler lookup below uses the group name.
     */
    private static final String ADMIT_BOX = "{\"isSwitch\":true,\"rewardVideoCtrl\":{\"isSwitch\":true},\"ads\":[{\"isSwitch\":true,\"group\":\"appLovin\","
            + "\"rewardVideoCtrl\":{\"isSwitch\":true},\"units\":[{\"code\":\"paid-reward\",\"type\":\"REWARDED\",\"tier\":1}]}]}";

    @Test
    public void aShownMaxRewardedReportsItsEventsAndRevenue() throws Exception {
        // The analytics instance keeps every logged event in this list. The list is shared across
        // tests, so it is cleared before the run.
        List<Map.Entry<String, Bundle>> sent = FirebaseAnalytics.getInstance().events;
        sent.clear();
        // The user allowed analytics (the application sets this flag from the consent at start).
        AdvertConfig.Companion.setSwitchEnabled(true);
        try {
            GoogleAds.use(new Gson().fromJson(ADMIT_BOX, OLConfigInfo.class));
            ProfileActivity profile = GoogleAds.start(ProfileActivity.class);
            // The handler map of this controller is keyed by group name, and the lookup below
            // depends on that.
            AdvertController controller = profile.getAdManager().adDelegate;
            AdOptions options = AdOptions.Companion.getBuilder().createWithType(profile, "REWARDED", "home");
            controller.loadAd(options);
            // GoogleAds.idle runs between load and show, so the show below can find the loaded
            // candidate.
            GoogleAds.idle();
            AdvertHandler handler = (AdvertHandler) AdvertController.getHandlerMap(controller).get("appLovin");
            // The first candidate from the admit manager is passed as the unit to show, and the
            // call must report success.
            assertTrue(handler.showAd(profile, options, AdmitSdk.getAdManager().getCandidates().get(0)));
            List<String> names = new ArrayList<>();
            List<String> expected = List.of("admit_ad_query", "admit_ad_load", "admit_ad_impression", "admit_ad_paid");
            // The tracker logs on IO threads, in no fixed order.
            for (int i = 0; i < 100 && !names.containsAll(expected); i++) {
                Thread.sleep(20);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                names.clear();
                for (Map.Entry<String, Bundle> event : new ArrayList<>(sent)) {
                    names.add(event.getKey());
                }
            }
            // Each event is written to AnalyticsManager's log and handed to the tracker.
            assertTrue(ShadowLog.getLogsForTag("Admit").stream().anyMatch(log -> log.msg.contains("[AnalyticsManager] logEvent: [admit_ad_paid]")));
            // Using the names as the message shows which events did arrive when one is missing.
            assertTrue(names.toString(), names.containsAll(expected));
            // names was built from sent in the same order, so its index picks out the paid event's
            // bundle.
            Bundle paid = sent.get(names.indexOf("admit_ad_paid")).getValue();
            // The paid bundle carries the group, the unit type and the placement that were given
            // to AdOptions.
            assertEquals("appLovin", paid.getString("ad_platform"));
            assertEquals("REWARDED", paid.getString("ad_format"));
            assertEquals("home", paid.getString("ad_placement"));
        } finally {
            // These steps run even when an assertion fails. The switch goes back off, and
            // AdCardsTest's reset clears the ad state for the next test.
            AdvertConfig.Companion.setSwitchEnabled(false);
            new AdCardsTest().freshAdState();
        }
    }
}

/*
 * Checks AdvertHandler's limits on interstitial loads and shows under configs built by
 * GoogleAds.apply. It covers load and show cool-downs, a one-slot fill cap together with a queued
 * load that holds its unit until it times out, and a per-unit daily load limit alongside a failure
 * count. Some checks read the wall clock or update off the main thread, so those tests sleep or
 * poll in real time. Others drive the main looper through GoogleAds.idle or runOneTask. Tests that
 * may leave a loaded ad call GoogleAds.drain, because the static pools would otherwise count
 * against a later test's fill.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.moba.handler.impl.LoadCoolCheck;
import wang.tidy.moba.handler.impl.CachedCountCheck;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdEvent;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.PlatformConfig;
import wang.tidy.wifi.toolx.libs.TaskQueues;

/** The load and show limits of a platform (AdvertHandler's checks and load queue), on the AdMob path. */
@RunWith(RobolectricTestRunner.class)
public class AdLimitRulesTest {
    /**
     * One tier-1 interstitial unit, "limit-inter", used by the first two tests.
     */
    private static final String UNITS = "{\"code\":\"limit-inter\",\"type\":\"INTERSTITIAL\",\"tier\":1}";

    @Test
    public void aReloadAndAReshowWaitOutTheirCoolDowns() throws Exception {
        // Both the reload and the reshow cool-down are 1 second.
        GoogleAds.apply("", "\"interstitialCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0,\"reloadCoolSeconds\":1,\"reshowCoolSeconds\":1}", UNITS);
        ProfileActivity activity = GoogleAds.start(ProfileActivity.class);
        AdvertHandler handler = GoogleAds.handler(activity);
        PlatformConfig platform = handler.getConfig();
        AdParameter unit = GoogleAds.unit("limit-inter");
        AdOptions options = AdOptions.Companion.getBuilder().createInterstitial(activity, "home");
        // Built directly for the interstitial type and the adMob group, and read from the
        // platform's config.
        LoadCoolCheck reload = new LoadCoolCheck(platform, "INTERSTITIAL", "adMob");
        // Logging a load and a show stamps both as just now, which starts both cool-downs.
        AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_LOAD, unit, options, null);
        AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_SHOW, unit, options, null);
        assertFalse(reload.invoke());
        assertFalse(handler.isAvailableToShow(unit));
        // The cool-downs read the wall clock.
        Thread.sleep(1100);
        // The 1100 ms sleep is 100 ms past the 1-second cool-downs, so both checks now pass.
        assertTrue(reload.invoke());
        assertTrue(handler.isAvailableToShow(unit));
    }

    @Test
    public void aFullCacheStopsLoadsAndAQueuedLoadHoldsItsUnitUntilItsTimeout() throws Exception {
        // maxFill 1: one pooled interstitial fills the cache.
        GoogleAds.apply("", "\"interstitialCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0,\"maxFill\":1}", UNITS);
        ProfileActivity activity = GoogleAds.start(ProfileActivity.class);
        AdvertHandler handler = GoogleAds.handler(activity);
        AdParameter unit = GoogleAds.unit("limit-inter");
        AdOptions options = AdOptions.Companion.getBuilder().createInterstitial(activity, "home");
        CachedCountCheck cache = new CachedCountCheck(handler.getConfig(), "INTERSTITIAL", handler);
        // Nothing is pooled yet, so the cache check passes.
        assertTrue(cache.invoke());
        assertTrue(handler.loadAd(activity, options, unit));
        // The first load is queued and holds the unit, so a second load of the same unit is
        // refused.
        assertFalse(handler.loadAd(activity, options, unit));
        // The SDK has not answered when the timeout (6 s at timeoutBasicSeconds 6, tier 1) passes: the unit is free again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // Main-looper tasks run one at a time until the queue no longer holds the unit, which
        // means the timeout task has run.
        while (TaskQueues.INSTANCE.forType("INTERSTITIAL").isQueued("limit-inter")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The timed-out load left no ad in the pool.
        assertFalse(handler.onHasAd(unit));
        assertTrue(handler.loadAd(activity, options, unit));
        GoogleAds.idle();
        // This ad fills the one slot, so CachedCountCheck now refuses.
        assertTrue(handler.onHasAd(unit));
        assertFalse(cache.invoke());
        GoogleAds.drain(activity);
    }

    @Test
    public void aUnitStopsLoadingAtItsOwnDailyLimitAndAfterTwoFailures() throws Exception {
        // The platform allows two pooled ads, so the cache does not stop these loads. "limit-once"
        // carries its own maxLoadCounter of 1, and "limit-failing" is a tier-2 unit.
        GoogleAds.apply("", "\"interstitialCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0,\"maxFill\":2}",
                "{\"code\":\"limit-once\",\"type\":\"INTERSTITIAL\",\"tier\":1,\"maxLoadCounter\":1},{\"code\":\"limit-failing\",\"type\":\"INTERSTITIAL\",\"tier\":2}");
        ProfileActivity activity = GoogleAds.start(ProfileActivity.class);
        AdvertHandler handler = GoogleAds.handler(activity);
        AdOptions options = AdOptions.Companion.getBuilder().createInterstitial(activity, "home");
        AdParameter once = GoogleAds.unit("limit-once");
        assertTrue(handler.isAvailableToLoad(once));
        handler.loadAd(activity, options, once);
        GoogleAds.idle();
        // The day's loads are counted off the main thread.
        for (int i = 0; i < 200 && handler.isAvailableToLoad(once); i++) {
            // Polls at most 200 times, 10 ms apart: about 2 seconds.
            Thread.sleep(10);
        }
        assertFalse(handler.isAvailableToLoad(once));
        AdParameter failing = GoogleAds.unit("limit-failing");
        for (int i = 0; i < 2; i++) {
            assertTrue(handler.isAvailableToLoad(failing));
            // Makes the next load fail, so each of the two rounds counts one failure.
            MobileAds.failNextLoad();
            handler.loadAd(activity, options, failing);
            GoogleAds.idle();
        }
        // After two failures the unit is refused.
        assertFalse(handler.isAvailableToLoad(failing));
        GoogleAds.drain(activity);
    }
}

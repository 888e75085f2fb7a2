/*
 * Checks AdvertConfig and nearby types without starting any screen. It covers weighted and
 * round-robin candidate picks, LoadLimitCheck against AdEventTracker's daily count, ConfigManager
 * writing through to the values AdvertConfig reports, and a few accessors and flags. The unit
 * helper builds an INTERSTITIAL AdParameter for placement "Anywhere" with a given tier and weight.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.moba.config.info.ol.InterstitialInfo;
import wang.tidy.moba.handler.impl.LoadLimitCheck;
import wang.tidy.moba.manager.ConfigManager;
import wang.tidy.wifi.toolx.libs.AdEvent;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdPlacementConfig;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.ConsentManager;
import wang.tidy.wifi.toolx.libs.PlatformConfig;

/** The ad config rules the ad jobs rest on: candidate picks, load limits and the mended slips. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private static AdParameter unit(String code, int tier, int weight) {
        AdParameter parameter = new AdParameter(code, "INTERSTITIAL", "Anywhere");
        parameter.setTier(tier);
        parameter.setWeight(weight);
        return parameter;
    }

    @Test
    public void weightedPickReachesTheFirstOfEqualWeights() {
        List<AdParameter> units = Arrays.asList(unit("a", 1, 1), unit("b", 1, 1));
        boolean first = false;
        // The loop stops at the first pick of "a". The test fails only if 200 picks all return
        // "b".
        for (int i = 0; i < 200 && !first; i++) {
            first = AdvertConfig.Companion.pickWeighted(units).getCode().equals("a");
        }
        assertTrue(first);
    }

    @Test
    public void roundRobinMovesOnAfterEachLoad() {
        AdvertConfig.Companion.initConfigs(RuntimeEnvironment.getApplication());
        AdvertConfig config = new AdvertConfig();
        config.getCandidates().addAll(Arrays.asList(unit("a", 1, 1), unit("b", 1, 1)));
        AdOptions options = new AdOptions("Test", "INTERSTITIAL", "Anywhere", null);
        // Both units are tier 1, so the pick's first entry is tier 1's current choice, which
        // starts at "a".
        assertEquals("a", config.pickOnePerTier(true, options).get(0).getCode());
        // A load records itself (recordLoad), which advances the tier's round-robin.
        config.nextIndex("INTERSTITIAL", 1);
        assertEquals("b", config.pickOnePerTier(true, options).get(0).getCode());
    }

    @Test
    public void loadLimitStopsLoadsOnceTheDailyCountIsReached() {
        // The tracker is initialised with the application before any event is logged to it.
        AdEventTracker.INSTANCE.init(RuntimeEnvironment.getApplication());
        PlatformConfig platform = AdvertConfig.Companion.createAdmobConfig();
        InterstitialInfo info = new InterstitialInfo();
        info.setMaxLoadCounter(1);
        // A daily limit of 1 on the platform's interstitial ctrl.
        platform.getInterstitialCtrl().applyInfo(info);
        LoadLimitCheck check = new LoadLimitCheck(platform, "INTERSTITIAL", "adMob");
        assertTrue(check.invoke());
        AdParameter parameter = unit("c", 1, 1);
        // The group must match the "adMob" group the check was built for, or the load would not
        // count against it.
        parameter.setGroup("adMob");
        AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_LOAD, parameter, new AdOptions("Test", "INTERSTITIAL", "Anywhere", null), null);
        // The count updates asynchronously, so after the main looper idles, this polls for up to 2
        // seconds before the final assertion.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        long deadline = System.currentTimeMillis() + 2000;
        while (check.invoke() && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertFalse(check.invoke());
    }

    @Test
    public void configManagerWritesIntoTheSettingsTheSdkReads() {
        AdvertConfig config = new AdvertConfig();
        ConfigManager manager = new ConfigManager(config);
        // An unknown group falls to the app-wide interstitial settings.
        manager.getInsCtrlManager("admob").setMaxFill(3).setMaxLoadCounter(9).setReshowCoolSeconds(20);
        manager.getBaseCtrlManager().setMaxErrorNum(7);
        // Each value set through the managers is read back from AdvertConfig's per-type getters.
        assertEquals(3, config.maxFillOf("INTERSTITIAL"));
        assertEquals(9, config.maxLoadCounterOf("INTERSTITIAL"));
        assertEquals(20, config.reshowCoolSecondsOf("INTERSTITIAL"));
        assertEquals(7, config.getRules().getMaxErrorNum());
    }

    @Test
    public void mendedSlips() {
        // The static getters must return the same values as the instance fields.
        AdPlacementConfig placement = new AdPlacementConfig("home", 1, 2, 3, 4, 5);
        assertEquals(placement.nativeBannerFlags, AdPlacementConfig.getNativeBannerFlags(placement));
        assertEquals(placement.appOpenFlags, AdPlacementConfig.getAppOpenFlags(placement));
        assertTrue(ConsentManager.euCountryNames.containsKey("GB"));
        // Ads are enabled first so that earlier state cannot affect the check. After disableAds
        // they are enabled again, because the flag outlives this test.
        AdvertConfig.Companion.setAdsEnabled(true);
        assertFalse(AdmitSdk.isAdsDisabled());
        AdmitSdk.disableAds();
        assertTrue(AdmitSdk.isAdsDisabled());
        AdvertConfig.Companion.setAdsEnabled(true);
    }
}

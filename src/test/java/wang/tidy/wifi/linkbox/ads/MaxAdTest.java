package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdmitIds;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.AdvertController;
import wang.tidy.wifi.toolx.libs.AnalyticsManager;
import wang.tidy.wifi.toolx.libs.FirebaseAnalyticsTracker;

/** The AppLovin MAX platform through its stand-in, from an admit_box that lists only appLovin. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdTest {
    private static final String CTRLS = "\"interstitialCtrl\":{\"isSwitch\":true,\"autoLoad\":true,\"intSeconds\":0},"
            + "\"nativeCtrl\":{\"isSwitch\":true,\"autoLoad\":true},\"bannerCtrl\":{\"isSwitch\":true},\"rewardVideoCtrl\":{\"isSwitch\":true,\"maxFill\":2}";
    private static final String ADMIT_BOX = "{\"isSwitch\":true," + CTRLS + ",\"ads\":[{\"isSwitch\":true,\"group\":\"appLovin\"," + CTRLS
            + ",\"units\":[{\"code\":\"max-interstitial\",\"type\":\"INTERSTITIAL\",\"tier\":1},{\"code\":\"max-native\",\"type\":\"NATIVE\",\"tier\":1},"
            + "{\"code\":\"max-banner\",\"type\":\"BANNER\",\"tier\":1},{\"code\":\"max-reward\",\"type\":\"REWARDED\",\"tier\":1}]}]}";

    private static ProfileActivity startProfile() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsManager.INSTANCE.initialize(app, true, new FirebaseAnalyticsTracker());
        AdmitSdk.instance.addEnabledGroups("appLovin");
        OLConfigInfo admitBox = new Gson().fromJson(ADMIT_BOX, OLConfigInfo.class);
        AdmitSdk.initialize(app, group -> null, ProfileActivity.class, loaded -> ((kotlin.jvm.functions.Function2) loaded).invoke(admitBox, false));
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Waits for the analytics event (ad events are logged off the main thread). */
    private static boolean logged(String name, String key, String value) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            for (Map.Entry<String, Bundle> event : new ArrayList<>(FirebaseAnalytics.getInstance().events)) {
                if (event.getKey().equals(name) && value.equals(event.getValue().getString(key))) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void profileShowsAMaxNativeAndBackShowsAMaxInterstitial() throws Exception {
        ProfileActivity activity = startProfile();
        // The screen's native card is filled by a MAX native, rendered in the MAX template.
        MaxNativeAdView nativeAdView = findMax(activity.findViewById(AdmitIds.admit_native_view));
        assertEquals("Ad", nativeAdView.getTitleTextView().getText().toString());
        activity.loadInterstitial();
        idle();
        assertTrue(activity.isInterstitialReady(null));
        // Back offers the MAX interstitial: it is shown and closed, and the screen finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(logged("admit_ad_impression", "ad_format", "INTERSTITIAL"));
        assertTrue(activity.isFinishing());
    }

    private static MaxNativeAdView findMax(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof MaxNativeAdView) {
                return (MaxNativeAdView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                MaxNativeAdView found = findMax((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPooledMaxRewardedIsShownOnlyWhenReadyAndReportsItsRevenue() throws Exception {
        ProfileActivity activity = startProfile();
        AdvertController controller = activity.getAdManager().adDelegate;
        AdOptions options = AdOptions.Companion.getBuilder().createWithType(activity, "REWARDED", "home");
        AdParameter reward = null;
        for (AdParameter candidate : AdmitSdk.getAdManager().getCandidates()) {
            if (candidate.getType().equals("REWARDED")) {
                reward = candidate;
            }
        }
        AdvertHandler handler = (AdvertHandler) AdvertController.getHandlerMap(controller).get("appLovin");
        assertTrue(controller.loadAd(options));
        idle();
        // The SDK's rewarded object for the unit fails a reload: the pooled unit is no longer ready,
        // so a show leaves it in the pool instead of using it up.
        AppLovinSdk.failNextLoad();
        MaxRewardedAd.getInstance("max-reward", activity).loadAd();
        idle();
        handler.showAd(activity, options, reward);
        idle();
        assertTrue(handler.onHasAd(reward));
        assertFalse(logged("admit_ad_paid", "ad_unit_id", "max-reward"));
        // Ready again, it is shown and its revenue reported.
        MaxRewardedAd.getInstance("max-reward", activity).loadAd();
        idle();
        assertTrue(handler.showAd(activity, options, reward));
        idle();
        assertTrue(logged("admit_ad_paid", "ad_unit_id", "max-reward"));
    }
}

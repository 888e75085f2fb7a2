package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdmitIds;
import wang.tidy.wifi.toolx.libs.AdvertController;

/** The AppLovin MAX platform through its stand-in, from an admit_box that lists only appLovin. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdTest {
    /**
     * autoLoad fills the interstitial and the native on their own. maxFill 2 lets the rewarded
     * unit be pooled.
     */
    private static final String CTRLS = "\"interstitialCtrl\":{\"isSwitch\":true,\"autoLoad\":true,\"intSeconds\":0},"
            + "\"nativeCtrl\":{\"isSwitch\":true,\"autoLoad\":true},\"bannerCtrl\":{\"isSwitch\":true},\"rewardVideoCtrl\":{\"isSwitch\":true,\"maxFill\":2}";
    /**
     * Like GoogleAds.apply, the same ctrls appear at the top level and inside the appLovin group.
     */
    private static final String ADMIT_BOX = "{\"isSwitch\":true," + CTRLS + ",\"ads\":[{\"isSwitch\":true,\"group\":\"appLovin\"," + CTRLS
            + ",\"units\":[{\"code\":\"max-interstitial\",\"type\":\"INTERSTITIAL\",\"tier\":1},{\"code\":\"max-native\",\"type\":\"NATIVE\",\"tier\":1},"
            + "{\"code\":\"max-banner\",\"type\":\"BANNER\",\"tier\":1},{\"code\":\"max-reward\",\"type\":\"REWARDED\",\"tier\":1}]}]}";

    private static ProfileActivity startProfile() throws InterruptedException {
        // GoogleAds.use puts any admit_box in place, not only an adMob one.
        GoogleAds.use(new Gson().fromJson(ADMIT_BOX, OLConfigInfo.class));
        return GoogleAds.start(ProfileActivity.class);
    }

    @Test
    public void profileShowsAMaxNativeAndBackShowsAMaxInterstitial() throws Exception {
        ProfileActivity activity = startProfile();
        // The screen's native card is filled by a MAX native, rendered in the MAX template.
        MaxNativeAdView nativeAdView = AdCardsTest.find(activity.findViewById(AdmitIds.admit_native_view), MaxNativeAdView.class);
        assertEquals("Ad", nativeAdView.getTitleTextView().getText().toString());
        activity.loadInterstitial();
        GoogleAds.idle();
        assertTrue(activity.isInterstitialReady(null));
        // Back offers the MAX interstitial: it is shown and closed, and the screen finishes.
        long before = System.currentTimeMillis();
        activity.getOnBackPressedDispatcher().onBackPressed();
        GoogleAds.idle();
        assertTrue(AdEventTracker.INSTANCE.getLastShowTime("INTERSTITIAL", "appLovin") >= before);
        // The screen finishes after the interstitial closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPooledMaxRewardedIsKeptUntilItsAdIsReady() throws Exception {
        ProfileActivity activity = startProfile();
        AdvertController controller = activity.getAdManager().adDelegate;
        AdOptions options = AdOptions.Companion.getBuilder().createWithType(activity, "REWARDED", "home");
        AdParameter reward = GoogleAds.unit("max-reward");
        AdvertHandler handler = (AdvertHandler) AdvertController.getHandlerMap(controller).get("appLovin");
        // Loads the rewarded unit into the pool through the controller.
        assertTrue(controller.loadAd(options));
        GoogleAds.idle();
        // The SDK's rewarded object for the unit fails a reload: the pooled unit is no longer ready,
        // so a show leaves it in the pool instead of using it up.
        AppLovinSdk.failNextLoad();
        // Reloads the same unit's rewarded object and makes that load fail.
        MaxRewardedAd.getInstance("max-reward", activity).loadAd();
        GoogleAds.idle();
        handler.showAd(activity, options, reward);
        GoogleAds.idle();
        assertTrue(handler.onHasAd(reward));
        // 0 means no rewarded show has been logged for appLovin.
        assertEquals(0, AdEventTracker.INSTANCE.getLastShowTime("REWARDED", "appLovin"));
        // Ready again, it is shown.
        MaxRewardedAd.getInstance("max-reward", activity).loadAd();
        GoogleAds.idle();
        // With the object ready again, the show goes through.
        assertTrue(handler.showAd(activity, options, reward));
        GoogleAds.idle();
        assertTrue(AdEventTracker.INSTANCE.getLastShowTime("REWARDED", "appLovin") > 0);
    }
}

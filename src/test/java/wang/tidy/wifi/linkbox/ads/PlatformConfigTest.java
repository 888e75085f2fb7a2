/*
 * Checks that an ad config parsed with Gson decides what the ad SDK sees: a unit in a group that
 * is switched off, or of a tier kept for referred users, is left out of the candidates, and a type
 * whose control is off is never loaded. The parsed OLConfigInfo goes to GoogleAds.use, and the
 * candidates are read back through AdmitSdk's ad manager. ProfileActivity is then started, each
 * type is loaded through its AdvertController, and the adMob handler is asked which units hold an
 * ad. The channel, theme and ad state are static, so the finally block resets them.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.AdvertController;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.toolx.libs.DaysTagProvider;

/** The per-platform config built from the admit_box (OLConfigInfo): what it switches off never reaches the SDK. */
@RunWith(RobolectricTestRunner.class)
public class PlatformConfigTest {
    private static final String ON = "{\"isSwitch\":true}";
    // adMob: native banner on, interstitial off, a tier-3 banner (kept for referred users only);
    // appLovin: switched off as a whole.
    private static final String ADMIT_BOX = "{\"isSwitch\":true,\"nativeBannerCtrl\":" + ON + ",\"interstitialCtrl\":" + ON + ",\"bannerCtrl\":" + ON + ",\"ads\":["
            + "{\"isSwitch\":true,\"group\":\"adMob\",\"nativeBannerCtrl\":" + ON + ",\"interstitialCtrl\":{\"isSwitch\":false},\"bannerCtrl\":" + ON + ",\"units\":["
            + "{\"code\":\"cfg-native-banner\",\"type\":\"NATIVE_BANNER\",\"tier\":1},{\"code\":\"cfg-interstitial\",\"type\":\"INTERSTITIAL\",\"tier\":1},"
            + "{\"code\":\"cfg-banner\",\"type\":\"BANNER\",\"tier\":3}]},"
            + "{\"isSwitch\":false,\"group\":\"appLovin\",\"nativeBannerCtrl\":" + ON + ",\"units\":[{\"code\":\"cfg-max\",\"type\":\"NATIVE_BANNER\",\"tier\":1}]}]}";

    /**
     * Returns the codes of AdmitSdk's current candidates in their order, so the assertions compare
     * plain strings; an empty list means no unit passed the config.
     */
    private static List<String> candidateCodes() {
        List<String> codes = new ArrayList<>();
        for (AdParameter candidate : AdmitSdk.getAdManager().getCandidates()) {
            codes.add(candidate.getCode());
        }
        return codes;
    }

    @Test
    public void whatTheConfigSwitchesOffIsNeitherACandidateNorLoaded() throws Exception {
        DaysTagProvider gate = ConsentGate.get(RuntimeEnvironment.getApplication());
        OLConfigInfo admitBox = new Gson().fromJson(ADMIT_BOX, OLConfigInfo.class);
        try {
            // An empty channel is the not-referred case, which keeps the tier-3 cfg-banner out of
            // the first candidate list.
            DaysTagProvider.setChannel(gate, "");
            GoogleAds.use(admitBox);
            // The adMob units come in the order they are listed; cfg-banner (tier 3) and
            // appLovin's cfg-max (group switched off) are absent, while cfg-interstitial is still
            // listed even though its control is off.
            assertEquals(Arrays.asList("cfg-native-banner", "cfg-interstitial"), candidateCodes());
            ProfileActivity profile = GoogleAds.start(ProfileActivity.class);
            AdvertController controller = profile.getAdManager().adDelegate;
            // The handler is taken from the controller's map under the group name adMob; the cast
            // needs that entry to be an AdvertHandler.
            AdvertHandler handler = (AdvertHandler) AdvertController.getHandlerMap(controller).get("adMob");
            // Both types are requested the same way with placement "home", so any difference in
            // onHasAd comes from the config.
            for (String type : new String[] {"NATIVE_BANNER", "INTERSTITIAL"}) {
                controller.loadAd(AdOptions.Companion.getBuilder().createWithType(profile, type, "home"));
            }
            // Lets the queued loads finish before onHasAd is asked.
            GoogleAds.idle();
            assertTrue(handler.onHasAd(GoogleAds.unit("cfg-native-banner")));
            // The interstitial was requested like the native banner yet holds no ad, because
            // adMob's interstitialCtrl is switched off.
            assertFalse(handler.onHasAd(GoogleAds.unit("cfg-interstitial")));
            // A referred user (install channel set) also gets the tier-3 unit.
            DaysTagProvider.setChannel(gate, "campaign");
            // After the channel changes, the same config is run through initWithOnlineConfig again
            // before the candidates are read.
            AdmitSdk.initWithOnlineConfig(RuntimeEnvironment.getApplication(), admitBox, true);
            assertTrue(candidateCodes().contains("cfg-banner"));
        } finally {
            // Not referred, and no theme (a referred user's config load stores the config's theme).
            DaysTagProvider.setChannel(gate, "");
            gate.setTheme("", "");
            // Reuses AdCardsTest's reset of the ad SDK's shared state, so later tests start
            // without this config.
            new AdCardsTest().freshAdState();
        }
    }
}

/*
 * Runs app screens under Robolectric with an admit_box config in place, and checks that their ad
 * cards end up visible and hold the expected network's ad view whose first text view reads "Ad".
 * admitBox builds a one-platform config as JSON and parses it with Gson. GoogleAds.use installs
 * that config, GoogleAds.start launches a screen, and find walks the view tree to the ad view. The
 * handlers' ad pools and AdEventTracker's last show times are static, so freshAdState empties them
 * after every test; otherwise ads loaded or shown in one test would carry into the next.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.gp.GoogleHandler;
import wang.tidy.moba.max.AppLovinHandler;
import wang.tidy.moba.widgets.AdmitAdView;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.linkbox.ui.VpnServersActivity;
import wang.tidy.wifi.linkbox.ui.VpnStatusActivity;
import wang.tidy.wifi.linkbox.vpn.VpnTestData;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdmitIds;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import wang.tidy.wifi.toolx.libs.ServerManager;
import wang.tidy.wifi.toolx.libs.XmlResourceIds;

/** The ad cards (AdmitAdView) of the app's screens, filled through the stand-ins' placeholder ads. */
@RunWith(RobolectricTestRunner.class)
public class AdCardsTest {
    /**
     * The native, native-banner and banner ctrl entries, each switched on, with autoLoad for the
     * two native kinds. admitBox puts the same text both at the top level and inside the platform
     * entry.
     */
    private static final String CTRLS = "\"nativeCtrl\":{\"isSwitch\":true,\"autoLoad\":true},\"nativeBannerCtrl\":{\"isSwitch\":true,\"autoLoad\":true},"
            + "\"bannerCtrl\":{\"isSwitch\":true}";

    /** An admit_box with one platform and one tier-1 unit of each type given. */
    static OLConfigInfo admitBox(String group, String... types) {
        // Units are joined as comma-separated JSON objects, with a comma added only once the
        // builder is non-empty. For example, ("adMob", "NATIVE", "BANNER") gives two tier-1 units
        // coded "adMob-NATIVE" and "adMob-BANNER". With no types the units array is empty.
        StringBuilder units = new StringBuilder();
        for (String type : types) {
            units.append(units.length() == 0 ? "" : ",").append("{\"code\":\"").append(group).append('-').append(type).append("\",\"type\":\"").append(type).append("\",\"tier\":1}");
        }
        // The group string serves both as the platform entry's group and as the prefix of every
        // unit code.
        return new Gson().fromJson("{\"isSwitch\":true," + CTRLS + ",\"ads\":[{\"isSwitch\":true,\"group\":\"" + group + "\"," + CTRLS + ",\"units\":[" + units + "]}]}", OLConfigInfo.class);
    }

    /** The handlers' ad pools and the last show times are static: each test leaves them as a fresh process has them. */
    @After
    public void freshAdState() throws Exception {
        // Every static Map-typed field of each handler class is emptied, whatever its name.
        // setAccessible lets this reach fields that are private.
        for (Class<?> handler : new Class<?>[] {GoogleHandler.class, AppLovinHandler.class}) {
            for (Field pool : handler.getDeclaredFields()) {
                if (Modifier.isStatic(pool.getModifiers()) && Map.class.isAssignableFrom(pool.getType())) {
                    pool.setAccessible(true);
                    ((Map<?, ?>) pool.get(null)).clear();
                }
            }
        }
        // This field is looked up by name. If no field has that name, getDeclaredField throws and
        // the teardown fails.
        Field lastTimes = AdEventTracker.class.getDeclaredField("lastTimes");
        lastTimes.setAccessible(true);
        ((Map<?, ?>) lastTimes.get(null)).clear();
    }

    /**
     * Does a depth-first, pre-order search that also tests the root itself. It returns the first
     * view that is an instance of type, or null when none in the subtree is.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The card is shown and holds the network's ad view, which shows the stand-in's "Ad". */
    static void assertShowsAd(View card, Class<? extends View> adViewType) {
        // VISIBLE is required; INVISIBLE or GONE fails here.
        assertEquals(View.VISIBLE, card.getVisibility());
        View adView = find(card, adViewType);
        assertNotNull(adViewType.getSimpleName() + " in the card", adView);
        // Reads the first TextView under the ad view. If there is none, find returns null and this
        // throws NullPointerException instead of failing the assertion.
        assertEquals("Ad", find(adView, TextView.class).getText().toString());
    }

    @Test
    public void profileShowsAnAdMobNativeAndTheStatusPageANativeBanner() throws Exception {
        // Stores a "DE" server and makes it the current one before either screen starts.
        ServerManager.INSTANCE.setCurrentServer(VpnTestData.INSTANCE.putServers("DE").get(0));
        // The app's own default admit_box, as a new user gets it.
        GoogleAds.use((OLConfigInfo) new ConfigLoader(RuntimeEnvironment.getApplication(), XmlResourceIds.remote_config_release).getConfig("admit_box", OLConfigInfo.class));
        // Profile's native card must hold an AdMob NativeAdView.
        assertShowsAd(GoogleAds.start(ProfileActivity.class).findViewById(AdmitIds.admit_native_view), NativeAdView.class);
        // The status page shows its native card only to a referred user; its native-banner card to all.
        assertShowsAd(GoogleAds.start(VpnStatusActivity.class).findViewById(AdmitIds.admit_native_banner_view), NativeAdView.class);
    }

    @Test
    public void aNativeShownInOneCardIsNotShownInAnother() throws Exception {
        // A single NATIVE unit, so both Profile screens draw from the same unit.
        GoogleAds.use(admitBox("adMob", "NATIVE"));
        AdmitAdView first = GoogleAds.start(ProfileActivity.class).findViewById(AdmitIds.admit_native_view);
        AdmitAdView second = GoogleAds.start(ProfileActivity.class).findViewById(AdmitIds.admit_native_view);
        assertShowsAd(second, NativeAdView.class);
        // assertNotSame compares references, so the two cards' requests must hold different
        // ad-unit objects.
        assertNotSame(first.request.getAdUnit(), second.request.getAdUnit());
    }

    @Test
    public void serverListShowsAnAdMobOrMaxBanner() throws Exception {
        // Stores one "DE" server so the list screen has an entry.
        VpnTestData.INSTANCE.putServers("DE");
        // The card under admit_native_view here holds a banner AdView, not a native.
        GoogleAds.use(admitBox("adMob", "BANNER"));
        assertShowsAd(GoogleAds.start(VpnServersActivity.class).findViewById(AdmitIds.admit_native_view), AdView.class);
        // The second use replaces the adMob config, so the same screen started again fills the
        // card from appLovin.
        GoogleAds.use(admitBox("appLovin", "BANNER"));
        assertShowsAd(GoogleAds.start(VpnServersActivity.class).findViewById(AdmitIds.admit_native_view), MaxAdView.class);
    }
}

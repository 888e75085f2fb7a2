/*
 * Tests the interstitial flow with an AdMob config across real screens. Picking a server in the
 * list shows the main screen's interstitial and then goes on to the VPN request. After a connect,
 * the fail page shows one interstitial on resume and reshows the other tier when that one closes.
 * The session gates (done flag, step, interval and level) each refuse a show. Tests set up servers
 * through VpnTestData and stop the VPN first, so every test starts disconnected. Tests that can
 * leave ads loaded drain them afterwards.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.toolx.extends_.VMStore;
import wang.tidy.wifi.linkbox.data.model.Server;
import wang.tidy.wifi.linkbox.ui.MainProxyActivity;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.linkbox.ui.VpnFailActivity;
import wang.tidy.wifi.linkbox.ui.VpnServersActivity;
import wang.tidy.wifi.linkbox.vpn.VpnTestData;
import wang.tidy.wifi.toolx.libs.AdEvent;
import wang.tidy.wifi.toolx.libs.AdEventTracker;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdSessionManager;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.ConnectViewModel;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import wang.tidy.wifi.toolx.libs.DaysTagProvider;
import wang.tidy.wifi.toolx.libs.InterstitialConfig;
import wang.tidy.wifi.toolx.libs.ServerManager;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;
import wang.tidy.wifi.vnba.core.VpnUtils;

/** The interstitial on the AdMob path (Google stand-in): at a navigation point, on a report page's resume with its ".DOT" reshow, and its gates. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {
    /**
     * maxFill 2 lets both tiers sit loaded at once, as the fail-page test requires.
     */
    private static final String CTRLS = "\"interstitialCtrl\":{\"isSwitch\":true,\"maxLoadCounter\":0,\"maxFill\":2,\"intSeconds\":0}";
    /**
     * Two interstitial units: "job-inter-1" at tier 1 and "job-inter-2" at tier 2.
     */
    private static final String UNITS = "{\"code\":\"job-inter-1\",\"type\":\"INTERSTITIAL\",\"tier\":1},{\"code\":\"job-inter-2\",\"type\":\"INTERSTITIAL\",\"tier\":2}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aServerPickedInTheListShowsTheInterstitialThenTheVpnRequestGoesOn() throws Exception {
        GoogleAds.apply("", CTRLS, UNITS);
        // Two servers, with the first ("DE") made current, so the list's second entry is a
        // different server.
        List<Server> servers = VpnTestData.INSTANCE.putServers("DE", "JP");
        VpnUtils.stop(app);
        VpnTestData.INSTANCE.mainScreenReady();
        ServerManager.INSTANCE.setCurrentServer(servers.get(0));
        // Any show in this test stamps a time at or after this one.
        long before = System.currentTimeMillis();
        ActivityController<MainProxyActivity> controller = Robolectric.buildActivity(MainProxyActivity.class).setup();
        MainProxyActivity main = controller.get();
        main.loadInterstitial();
        GoogleAds.idle();
        // The interstitial is loaded before the list opens, so picking a server can show it at
        // once.
        assertTrue(main.isInterstitialReady(null));
        VpnServersActivity list = Robolectric.buildActivity(VpnServersActivity.class).setup().get();
        RecyclerView recycler = list.getBinding().serverRecyclerView;
        // Waits up to 300 rounds for the adapter to hold both servers, since they load
        // asynchronously.
        for (int i = 0; i < 300 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() < 2); i++) {
            VpnTestData.INSTANCE.idleFor(0);
            Thread.sleep(10);
        }
        // Without measure and layout there are no view holders, and
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 320, 470);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        GoogleAds.idle();
        // The interstitial was shown and closed, and its close went on to the system's VPN request.
        assertTrue(AdEventTracker.INSTANCE.getLastShowTime("INTERSTITIAL", "adMob") >= before);
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        // Drains the pools, destroys the main screen and stops the VPN, so later tests start
        // clean.
        GoogleAds.drain(main);
        controller.pause().stop().destroy();
        VpnUtils.stop(app);
    }

    @Test
    public void theFailPageAfterAConnectShowsTheInterstitialOnResumeAndOnItsCloseTheDotReshow() throws Exception {
        // The common ctrl turns on both the automatic show on resume and the ".DOT" reshow.
        GoogleAds.apply("\"autoShowInterstitial\":true,\"reshowDotAble\":true", CTRLS, UNITS);
        DaysTagProvider install = ConsentGate.get(app);
        try {
            // Installed through an ad channel: the ".DOT" reshow is for referred users.
            DaysTagProvider.setChannel(install, "ads");
            // The provider's state outlives this test, so the finally block restores the channel
            // and the referrer switch.
            install.setReferrersSwitch(false);
            List<Server> servers = VpnTestData.INSTANCE.putServers("JP");
            VpnUtils.stop(app);
            ConsentGate.of(app).setEnabled(true);
            VMStore store = new VMStore();
            ViewModelRegistry.getStores().put("HONEYMIT", store);
            // A connect is started through a ConnectViewModel held in a VMStore registered under
            // "HONEYMIT", before the fail page is created.
            new ViewModelProvider(store, ViewModelRegistry.getDefaultFactory()).get(ConnectViewModel.class).connectServer(servers.get(0));
            // Only create runs here, so resume, which shows the interstitial, has not happened
            // yet.
            ActivityController<VpnFailActivity> controller = Robolectric.buildActivity(VpnFailActivity.class, new Intent().putExtra("TOCONNECT", true)).create();
            VpnFailActivity fail = controller.get();
            // Both tiers loaded before the page resumes: the second tier is taken while the first is queued.
            fail.loadInterstitial();
            fail.loadInterstitial();
            GoogleAds.idle();
            AdvertHandler handler = GoogleAds.handler(fail);
            assertTrue(handler.onHasAd(GoogleAds.unit("job-inter-1")) && handler.onHasAd(GoogleAds.unit("job-inter-2")));
            // Finishes the lifecycle. The resume is what triggers the automatic show.
            controller.start().postCreate(null).resume().visible();
            GoogleAds.idle();
            // Resume showed the tier-1 interstitial; its close reshowed the other under "<placement>.DOT".
            assertFalse(handler.onHasAd(GoogleAds.unit("job-inter-1")));
            assertFalse(handler.onHasAd(GoogleAds.unit("job-inter-2")));
        } finally {
            DaysTagProvider.setChannel(install, "");
            install.setReferrersSwitch(true);
        }
    }

    @Test
    public void theDoneFlagStepIntervalAndLevelGatesEachHoldTheInterstitialBack() throws Exception {
        GoogleAds.apply("", CTRLS, UNITS);
        ProfileActivity activity = GoogleAds.start(ProfileActivity.class);
        activity.loadInterstitial();
        GoogleAds.idle();
        AdSessionManager session = activity.getAdManager();
        InterstitialConfig gates = AdmitSdk.getAdManager().getInterstitialCtrl();
        // The request count starts at 0, so the final check reads only this test's calls.
        AdmitSdk.getAdManager().resetRequestCount();
        // A screen that has just shown one refuses once, then lets the next call reach the gates.
        session.getSession().setInterstitialEnabled(false);
        assertFalse(session.canShowInterstitial(true));
        // The refused call turned the flag back on.
        assertTrue(session.getSession().getInterstitialEnabled());
        // Step: with intStep 2 the first two calls are refused.
        gates.setIntStep(2);
        assertFalse(session.canShowInterstitial(true));
        assertFalse(session.canShowInterstitial(true));
        // Interval: with intSeconds 1, a show just now refuses (the gate reads the wall clock).
        gates.setIntSeconds(1);
        // Stamps a tier-1 show as just now, which starts the 1-second interval.
        AdEventTracker.INSTANCE.logAdEvent(AdEvent.E_AD_SHOW, GoogleAds.unit("job-inter-1"), AdOptions.Companion.getBuilder().createInterstitial(activity, "home"), null);
        assertFalse(session.canShowInterstitial(true));
        // The sleep outlasts the interval, so only the level gate can refuse next.
        Thread.sleep(1100);
        // Level: an offset above the app's completion level (0) refuses.
        gates.setOffset(1);
        assertFalse(session.canShowInterstitial(true));
        gates.setOffset(0);
        assertTrue(session.canShowInterstitial(true));
        // The pass starts the step count again.
        assertFalse(session.canShowInterstitial(true));
        // Only the single call made after the pass is counted.
        assertEquals(1, AdmitSdk.getAdManager().getRequestCount());
        // intStep goes back to 0 because these gates belong to the shared ad manager.
        gates.setIntStep(0);
        GoogleAds.drain(activity);
    }
}

/*
 * Drives the Wi-Fi analysis screen on Robolectric's clock: the Wi-Fi and connectivity services are
 * primed with a connected network, the animation is advanced until every row of the wifi_items
 * array is listed, and one more second lets the screen hand over to the info screen, which is then
 * built from the very intent it started. A second test destroys the screen mid-scan and checks
 * that the delayed hand-over never fires.
 */
package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import wang.tidy.wifi.linkbox.ui.WifiAnalysisActivity;
import wang.tidy.wifi.linkbox.ui.WifiInfoActivity;
import wang.tidy.wifi.toolx.libs.WifiInfoBinding;

/** The analysis screen lists the wifi_items rows as its animation runs, then opens the info of the connected Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiAnalysisJobTest {
    @Test
    public void analysisListsTheItemsThenInfoShowsTheConnectedWifi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports the SSID in quotes; the info screen is expected to show it without them,
        // as "Home".
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 0, 7}));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifiManager).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given a Wi-Fi transport so that the info screen's network label
        // reads "Wi-Fi" rather than another network type.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        WifiAnalysisActivity analysis = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        // After 4.9 seconds the rows are all listed but the info screen has not started yet; the
        // extra second at the next idle is what brings that hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        int rows = context.getResources().getStringArray(wang.tidy.wifi.toolx.libs.ArrayRes.wifi_items).length;
        // The adapter count must equal the array's length, so adding or removing a wifi_items
        // entry needs no change here.
        assertEquals(rows, analysis.getBinding().wifiOptRecycler.getAdapter().getItemCount());
        Shots.save(analysis, "wifi-analysis");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(analysis).getNextStartedActivity();
        assertEquals(WifiInfoActivity.class.getName(), next.getComponent().getClassName());
        // The analysis screen finishes itself when it opens the info screen, so it is not left on
        // the back stack.
        assertTrue(analysis.isFinishing());

        // Building the info screen from the captured intent checks that the started intent alone
        // carries what it needs.
        WifiInfoActivity infoScreen = Robolectric.buildActivity(WifiInfoActivity.class, next).setup().get();
        WifiInfoBinding shown = infoScreen.getBinding();
        assertEquals("Home", shown.ssidText.getText().toString());
        assertEquals("10.0.0.7", shown.ipText.getText().toString());
        assertEquals("72 Mbps", shown.speedText.getText().toString());
        assertEquals("Wi-Fi", shown.networkText.getText().toString());
        Shots.save(infoScreen, "wifi-info");
    }

    @Test
    public void leavingDuringTheScanOpensNothing() {
        // Frames follow the clock, so the scan is still running when the screen goes.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.android.controller.ActivityController<WifiAnalysisActivity> controller =
                Robolectric.buildActivity(WifiAnalysisActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        // Six seconds is past the five or so the full run needs, so any callback that survived
        // destroy would have started an activity by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Frames run again, so the animation framework does not hold the next test's animators.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

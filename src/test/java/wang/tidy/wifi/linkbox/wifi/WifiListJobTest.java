/*
 * Walks the Wi-Fi list screen end to end on Robolectric. tapCafeAndConnect grants the Wi-Fi and
 * location permissions, primes the Wi-Fi service with Cafe and Home scan results while connected
 * to Home, opens the screen, taps Cafe, fills the password popup and presses connect, leaving main
 * and popup in the fields. Each test then ends the attempt its own way: a connected broadcast for
 * Cafe opens the report with success, while a five-second wait with no connection event opens it
 * with failure.
 */
package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import wang.tidy.wifi.linkbox.ui.MainActivity;
import wang.tidy.wifi.linkbox.ui.SpeedTestActivity;
import wang.tidy.wifi.linkbox.ui.WifiReportActivity;
import wang.tidy.wifi.toolx.libs.LayoutIds2;
import wang.tidy.wifi.toolx.libs.StringIds;

/** The Wi-Fi list: scan results listed with the connected one in the header, a tap, the password popup, the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiListJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WifiManager wifiManager;
    private MainActivity main;
    private android.app.Dialog popup;

    /** The list with Home connected; a tap on Cafe, its password typed, connect. */
    private void tapCafeAndConnect(boolean shots) throws Exception {
        // Without these grants the screen would ask for permissions instead of reading the scan
        // results set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // The screen checks overlay permission; allowing it keeps the flow on the Wi-Fi list
        // rather than on a settings prompt.
        ShadowSettings.setCanDrawOverlays(true);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WifiConnectorTest.scan("Cafe", -60, "[WPA2-PSK-CCMP][ESS]"),
                WifiConnectorTest.scan("Home", -45, "[WPA2-PSK-CCMP][ESS]")));
        WifiConnectorTest.connect(wifiManager, "Home");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen builds its list when the scan-results broadcast arrives; setting the results
        // alone does not refresh it.
        main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The connected network, Home, appears in the header text, while the adapter still counts
        // both scan results.
        assertEquals("Home", main.getBinding().wifiNameText.getText().toString());
        assertEquals(2, main.recyclerAdapter.getItemCount());
        if (shots) Shots.save(main, "wifi-list");

        // In a test the recycler is not laid out on its own, so it has no view holders until it is
        // measured and laid out here.
        main.getBinding().wifiRecyclerView.measure(1080, 1920);
        main.getBinding().wifiRecyclerView.layout(0, 0, 1080, 1920);
        main.getBinding().wifiRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup's name field showing Cafe confirms that position 1 holds Cafe.
        assertEquals("Cafe", ((android.widget.TextView) popup.findViewById(LayoutIds2.wifiName)).getText().toString());
        ((EditText) popup.findViewById(LayoutIds2.passwdView)).setText("secret");
        if (shots) Shots.save(popup.getWindow().getDecorView(), "wifi-connect");
        popup.findViewById(LayoutIds2.connectBtn).performClick();
        // isConnecting stays true from the connect tap until a connection event or the timeout
        // ends the attempt.
        assertTrue(main.isConnecting());
    }

    @Test
    public void tapConnectAndTheReportOpensWithTheResult() throws Exception {
        tapCafeAndConnect(true);

        // Only after the service reports Cafe as connected does the connected broadcast count as
        // success for the tapped network.
        WifiConnectorTest.connect(wifiManager, "Cafe");
        main.sendBroadcast(WifiConnectorTest.connectedState());
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Cafe", report.getStringExtra("SSID"));
        assertTrue(report.getBooleanExtra("isSuccess", false));
        // A successful connection closes the popup before the report opens.
        assertTrue(!popup.isShowing());
        // The list stays usable: a later tap opens the same popup again.
        main.getBinding().wifiRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());

        WifiReportActivity reportScreen = Robolectric.buildActivity(WifiReportActivity.class, report).setup().get();
        assertEquals(app.getString(StringIds.text_wifi_connected), reportScreen.getBinding().connectState.getText().toString());
        Shots.save(reportScreen, "wifi-report");
        reportScreen.getBinding().speedTest.performClick();
        assertEquals(SpeedTestActivity.class.getName(), shadowOf(reportScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noConnectionWithinFiveSecondsReportsNotConnected() throws Exception {
        tapCafeAndConnect(false);
        // The attempt fails: the device stays on Home and no connection event comes.
        WifiConnectorTest.connect(wifiManager, "Home");
        // Five seconds with the device still on Home and no connection broadcast is what triggers
        // the failed report and clears isConnecting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals("Cafe", report.getStringExtra("SSID"));
        assertTrue(!report.getBooleanExtra("isSuccess", true));
        assertTrue(!main.isConnecting());
    }
}

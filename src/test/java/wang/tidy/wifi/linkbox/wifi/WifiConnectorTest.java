/*
 * Checks how WifiConnector builds the Wi-Fi list from Robolectric's Wi-Fi service and how it
 * treats a connect request. The static helpers scan, connect and connectedState build scan
 * results, a connected WifiInfo and the connected-state broadcast, and the other Wi-Fi tests in
 * this package reuse them. setUp makes a fresh activity and connector for each test, so the two
 * tests share no state.
 */
package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean;
import wang.tidy.wifi.toolx.libs.WifiConnector;

/** The list rules the Wi-Fi screen rests on, against Robolectric's Wi-Fi service. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {
    private WifiManager wifiManager;
    private WifiConnector connector;

    /**
     * Only SSID, level and capabilities are set; a capabilities string without a WPA tag, such as
     * "[ESS]", is what the list should read as an open network.
     */
    static ScanResult scan(String ssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /** Robolectric's service, connected to the given SSID (reported quoted, as Android does). */
    static void connect(WifiManager wifiManager, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /** The broadcast the system sends once Wi-Fi is connected. */
    static Intent connectedState() {
        Intent networkState = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkState.putExtra(WifiManager.EXTRA_NETWORK_INFO, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        return networkState;
    }

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connector = new WifiConnector(activity);
    }

    @Test
    public void listKeepsTheStrongestResultPerNetworkAndPutsTheConnectedOneFirst() {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Cafe", -80, "[WPA2-PSK-CCMP][ESS]"),
                scan("Home", -70, "[WPA2-PSK-CCMP][ESS]"),
                scan("Cafe", -40, "[WPA2-PSK-CCMP][ESS]"),
                scan("Open", -50, "[ESS]")));
        connect(wifiManager, "Home");

        List<WifiBean> list = connector.getWifiBeanList();

        assertEquals(3, list.size());
        assertEquals("Home", list.get(0).getSsid());
        assertEquals(WifiBean.ConnectStatus.CONNECTED, list.get(0).getConnectStatus());
        assertEquals("Cafe", list.get(1).getSsid());
        assertEquals(-40, list.get(1).getLevel());
        assertEquals(WifiBean.SecurityType.NONE, list.get(2).getSecurityType());
        assertEquals(WifiBean.ConnectStatus.DISCONNECT, list.get(2).getConnectStatus());
    }

    @Test
    public void connectingToTheNetworkAlreadyConnectedAddsNoNewEntry() {
        // Wi-Fi must be on, or the connect request would not reach the already-connected check.
        wifiManager.setWifiEnabled(true);
        connect(wifiManager, "Home");

        // Connect reports success for Home, the network the service already reports as connected,
        // yet adds no configuration: the device is already on that network.
        assertTrue(connector.connect(new WifiBean("Home", 0, "Home", "[WPA2-PSK-CCMP][ESS]", null, false, WifiBean.ConnectStatus.DISCONNECT), "secret"));
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
    }
}

/*
 * Drives WifiLifecycleHelper and WifiProxy through the activity's lifecycle against Robolectric's
 * Wi-Fi and connectivity services, capturing every screen callback in the test's fields. setUp
 * builds the activity without creating it, primes Cafe and Home scan results with Home connected,
 * and wires the proxy with lambdas that count permission requests and answer with the grant field.
 * Each test sets grant first and then calls create, so the helper's start-up runs under that
 * answer. The last test checks NetworkConnectManager on its own, without the helper.
 */
package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import wang.tidy.wifi.linkbox.toolx.wifi.WifiLifecycleHelper;
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean;
import wang.tidy.wifi.toolx.libs.NetworkConnectManager;
import wang.tidy.wifi.toolx.libs.WifiProxy;

/** The Wi-Fi list pipeline (WifiLifecycleHelper, WifiProxy, its receiver) against Robolectric's Wi-Fi service. */
@RunWith(RobolectricTestRunner.class)
public class WifiProxyTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private WifiManager wifiManager;
    /**
     * Every list the proxy delivers is appended, so the tests read the last entry as the screen's
     * current list.
     */
    private final List<List<WifiBean>> lists = new ArrayList<>();
    /**
     * Each SSID the proxy reports as connected, in order.
     */
    private final List<String> connected = new ArrayList<>();
    private int permissionRequests;
    /**
     * Read when the permission lambda runs, so changing it between calls changes the next answer,
     * as the refused-then-granted test does.
     */
    private boolean grant;
    private WifiLifecycleHelper helper;

    @Before
    public void setUp() {
        // Built but not created: creation is left to each test, after it has chosen the grant
        // answer.
        controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WifiConnectorTest.scan("Cafe", -60, "[WPA2-PSK-CCMP][ESS]"),
                WifiConnectorTest.scan("Home", -45, "[WPA2-PSK-CCMP][ESS]")));
        WifiConnectorTest.connect(wifiManager, "Home");
        helper = new WifiLifecycleHelper(activity, new WifiProxy(activity,
                (permissions, callback) -> {
                    permissionRequests++;
                    callback.invoke(grant);
                    return Unit.INSTANCE;
                },
                list -> {
                    lists.add(list);
                    return Unit.INSTANCE;
                },
                enabled -> Unit.INSTANCE,
                (bean, ssid) -> {
                    connected.add(ssid);
                    return Unit.INSTANCE;
                }));
    }

    @Test
    public void grantedPermissionsLetScanResultsAndConnectionsReachTheScreen() {
        grant = true;
        controller.create();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        List<WifiBean> list = lists.get(lists.size() - 1);
        assertEquals("Home", list.get(0).getSsid());
        assertEquals(WifiBean.ConnectStatus.CONNECTED, list.get(0).getConnectStatus());
        assertEquals("Cafe", list.get(1).getSsid());

        activity.sendBroadcast(WifiConnectorTest.connectedState());
        shadowOf(Looper.getMainLooper()).idle();
        // Only Home is reported because the service still has Home connected when the connected
        // broadcast arrives.
        assertEquals(Arrays.asList("Home"), connected);
    }

    @Test
    public void refusedPermissionsRegisterNothingAndAreAskedAgainOnRefresh() {
        grant = false;
        controller.create();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal registers no receiver, so the scan broadcast delivers no list.
        assertTrue(lists.isEmpty());

        grant = true;
        helper.refreshWifi();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests: one at create, refused, and one from refreshWifi, granted; the later
        // broadcast then yields both networks.
        assertEquals(2, permissionRequests);
        assertEquals(2, lists.get(lists.size() - 1).size());
    }

    @Test
    public void afterAReleaseAGrantedRequestListensAgainAndReleasesAgain() {
        grant = true;
        controller.create();
        // Stopping and starting again must register a fresh receiver; clearing lists afterwards
        // keeps earlier deliveries out of the check.
        helper.stopWifi();
        helper.startWifi();
        lists.clear();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lists.isEmpty());
        helper.stopWifi();
    }

    @Test
    public void aSecondSpecifierConnectReplacesTheFirstRequestAndReleaseEndsIt() {
        grant = true;
        controller.create();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback count before connecting is the baseline: two connects followed by stop must
        // leave exactly this many, so the second request replaces the first and stop releases it.
        int before = shadowOf(manager).getNetworkCallbacks().size();
        WifiBean cafe = new WifiBean("Cafe", 0, "Cafe", "[WPA2-PSK-CCMP][ESS]", null, false, WifiBean.ConnectStatus.DISCONNECT);
        helper.connectWifi(cafe, "secret");
        helper.connectWifi(cafe, "secret");
        helper.stopWifi();
        assertEquals(before, shadowOf(manager).getNetworkCallbacks().size());
    }

    /** The network relay: each listener hears each event, and the process leaves a network once it is lost. */
    @Test
    public void theNetworkRelayTellsEveryListenerAndUnbindsALostNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The relay registers its own callback with the connectivity service and forwards each
        // event to the callbacks added to it.
        NetworkConnectManager relay = new NetworkConnectManager(activity);
        relay.register(null);
        List<String> heard = new ArrayList<>();
        // This listener removes itself while an event is being delivered, so it must hear the
        // first onAvailable and nothing after.
        relay.addCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                heard.add("once");
                relay.removeCallback(this);
            }
        });
        relay.addCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                heard.add("always");
            }
        });
        Network mobile = ShadowNetwork.newInstance(1);
        Network wifi = ShadowNetwork.newInstance(2);
        // Each system callback gets mobile available, Wi-Fi available, then Wi-Fi lost: "once"
        // from the first event only, "always" from both available events.
        for (ConnectivityManager.NetworkCallback system : shadowOf(manager).getNetworkCallbacks()) {
            system.onAvailable(mobile);
            system.onAvailable(wifi);
            system.onLost(wifi);
        }
        assertEquals(Arrays.asList("once", "always", "always"), heard);
        // Once Wi-Fi is lost, the process is left bound to no network.
        assertNull(manager.getBoundNetworkForProcess());
    }
}

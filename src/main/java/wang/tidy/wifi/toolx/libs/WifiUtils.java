/*
 * Static helpers for the current Wi-Fi link. One asks ConnectivityManager whether the active
 * network uses Wi-Fi, one returns WifiManager's connection info, and one turns that info's packed
 * IPv4 address into text.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Reads the current Wi-Fi connection. */
public final class WifiUtils {
    private WifiUtils() {
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // No active network, or no capabilities for it, gives false. An active network over
        // another transport also gives false.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static WifiInfo getConnectionInfo(Context context) {
        // The WifiManager is taken from the application context, not from the caller's context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }

    /** The packed address (lowest byte first) as dotted text, 0x0100A8C0 giving "192.168.0.1". */
    public static String formatIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}

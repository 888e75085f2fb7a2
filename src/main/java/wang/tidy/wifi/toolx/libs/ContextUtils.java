/*
 * Finds the activity behind a context, and names the active network's transport using the system
 * connectivity service.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.Network;
import android.net.ConnectivityManager;
import android.content.ContextWrapper;

/**
 * Context helpers of the ad views.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The activity a view's context belongs to, unwrapping context wrappers; null if none.
     */
    public static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is checked inside the loop. The walk ends at
        // the first base context that is not a wrapper, and a null context returns null at once.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The kind of the active network: "Wi-Fi", "Cellular", "Ethernet", "VPN", or "Not connected". */
    public static String describeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        // No active network, or no capabilities for it, reads as not connected.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return "Not connected";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "Wi-Fi";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "Cellular";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "Ethernet";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "VPN";
        }
        // Transports not checked here, such as Bluetooth, also fall through to "Not connected".
        return "Not connected";
    }
}

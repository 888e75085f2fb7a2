/*
 * Turns four system broadcasts into calls on the three callbacks passed to the constructor.
 * Nothing arrives until register subscribes the receiver through an activity. onReceive then reads
 * the shared WifiManager at the moment of each event instead of trusting the intent's extras,
 * except for the connected check. The result is a boolean for the location and Wi-Fi callbacks,
 * and a bean plus SSID for the connect callback.
 */
package wang.tidy.wifi.toolx.libs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import kotlin.Unit
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean

/**
 * Relays the system Wi-Fi broadcasts to WifiProxy: the location switch, the Wi-Fi switch and new
 * scan results (both refresh the list), and a finished connection with the SSID it reached.
 */
class WifiStateReceiver(
    private val wifiManager: WifiManager,
    private val locationListener: (Boolean) -> Unit,
    private val wifiStateListener: (Boolean) -> Unit,
    private val connectListener: (WifiBean, String?) -> Unit
) : BroadcastReceiver() {

    fun register(activity: Activity) {
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        // Registered without a handler, so onReceive runs on the main thread.
        activity.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Location counts as on when either the GPS or the network provider is enabled,
                // and is off only when both are off.
                locationListener(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            }
            WifiManager.WIFI_STATE_CHANGED_ACTION,
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> wifiStateListener(wifiManager.isWifiEnabled)
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                @Suppress("DEPRECATION")
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // Connecting and disconnecting states arrive under the same action and are dropped
                // here; only a connected NetworkInfo reaches connectListener.
                if (info != null && info.isConnected) {
                    // The system wraps SSIDs in double quotes, so removing every quote turns
                    // "\"Home\"" into "Home". A missing connection info or SSID gives null.
                    val ssid = wifiManager.connectionInfo?.ssid?.replace("\"", "")
                    // With no SSID, the bean's first argument falls back to the placeholder text,
                    // while its ssid field and the second argument stay null.
                    connectListener(WifiBean(ssid ?: "<unknown ssid>", ssid = ssid), ssid)
                }
            }
        }
    }
}

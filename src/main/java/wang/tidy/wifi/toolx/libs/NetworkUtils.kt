@file:JvmName("NetworkUtils")

package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.net.ConnectivityManager

// Whether the device has a connected network, asked before an ad load or a VPN connect.
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network, since activeNetworkInfo is then null.
    return manager.activeNetworkInfo?.isConnected == true
}

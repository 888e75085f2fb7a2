/*
 * Keeps one process-wide manager that registers a single system NetworkCallback and fans every
 * event out to listeners added with addCallback. When a matching network becomes available, the
 * whole process is bound to it on API 23 and later. When the bound network is lost, the binding is
 * released. Listeners may be added or removed at any time, and register only takes effect once.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest.Builder
import android.os.Build
import androidx.annotation.RequiresApi

class NetworkConnectManager(context: Context) {
    
    /**
     * Set after the first successful register; nothing here clears it, so later register calls
     * return early.
     */
    private var registered = false

    companion object {
        @Volatile
        var instance: NetworkConnectManager? = null
        /**
         * Double-checked locking creates the instance once. Every call, including ones that return
         * an existing instance, replaces its context with the caller's.
         */
        fun get(context: Context) = instance ?: synchronized(NetworkConnectManager::class.java) {
            instance ?: NetworkConnectManager(context).also {
                instance = it
            }
        }.also {
            it.context = context
        }
    }

    private var context = context
    // Events come on the system's thread while listeners are added and removed on others.
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<NetworkCallback>()
    /**
     * Resolved once in the constructor from the first context, so later context swaps in get don't
     * change it.
     */
    val connectivityManager = this.context.getSystemService("connectivity") as ConnectivityManager
    /**
     * The only callback given to the system; each override logs and then forwards the event to
     * every listener in callbacks.
     */
    private val callback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each newly available matching network becomes the process default, so sockets
                // opened afterwards use it.
                val bindResult = connectivityManager.bindProcessToNetwork(network)
                Logger.log("TyphurConnectManager NetworkCallback onAvailable! 网络已连接 bindResult = $bindResult , callbacks:${callbacks.size}")
            }
            callbacks.forEach {
                it.onAvailable(network)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Logger.log("TyphurConnectManager NetworkCallback onCapabilitiesChanged! 信号强度发生变化")
            Logger.log("TyphurConnectManager networkCapabilities = $networkCapabilities")
            callbacks.forEach {
                it.onCapabilitiesChanged(network, networkCapabilities)
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            Logger.log("TyphurConnectManager NetworkCallback onLosing! 网络断开连接中")
            callbacks.forEach {
                it.onLosing(network, maxMsToLive)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Logger.log("TyphurConnectManager NetworkCallback onLost! 网络已断开连接")
            // A lost network that the process is bound to is let go, so new sockets take the
            // system's default network again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && connectivityManager.boundNetworkForProcess == network) {
                connectivityManager.bindProcessToNetwork(null)
            }
            callbacks.forEach {
                it.onLost(network)
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Logger.log("TyphurConnectManager NetworkCallback onUnavailable! 网络不可访问")
            callbacks.forEach {
                // The version check sits inside the loop, so below API 26 listeners never hear
                // onUnavailable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.onUnavailable()
                }
            }
        }
    }

    fun addCallback(callback: NetworkCallback?) {
        // Null and duplicate listeners are skipped, so each listener receives an event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: NetworkCallback?) {
        // Removing null or a listener that was never added changes nothing.
        callbacks.remove(callback)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun register(request: Builder? = null) {
        if (registered) return
        if (request == null) {
            registerDefault()
        } else {
            // A caller's builder replaces the default request entirely; none of the default
            // capabilities are added to it.
            connectivityManager.registerNetworkCallback(request.build(), callback)
        }
        // Set only after registration returns; if registration throws, a later call can try again.
        registered = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerDefault() {
        // Asks for internet capability over cellular, ethernet, VPN or Wi-Fi. Several transport
        // types in one request match a network that has any one of them.
        val builder = Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivityManager.registerNetworkCallback(builder.build(), callback)
    }
}

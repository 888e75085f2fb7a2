/*
 * Ties Wi-Fi scanning, connecting and state tracking to one FragmentActivity and reports results
 * through the constructor callbacks. requestPermissions must run first: only after the grant does
 * it register the shared networkCallback and a WifiStateReceiver, whose events feed
 * switchListener, wifiBeanListListener and connectListener. checkWifiOpen reports the switch and
 * may start a scan. connectWifi connects through the connector, or through a NetworkSpecifier
 * request that reuses networkCallback. Each callback event reloads the list on the activity's
 * lifecycleScope. release undoes both kinds of registration, guided by the initialized and
 * specifierRequested flags.
 */
package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean

class WifiProxy(
    //权限申请工具
    val activity: FragmentActivity,
    private val grantPermissions: (Array<String>, (Boolean) -> Unit) -> Unit,
    //获取wifi列表之后 返回wifi列表
    private val wifiBeanListListener: (List<WifiBean>) -> Unit,
    //获取wifi开关/ 首次加载或者权限变化时返回
    private val switchListener: (Boolean) -> Unit,
    //连接wifi时候的回调对象
    private val connectListener: (WifiBean, String?) -> Unit
) {

    /**
     * Set only after a successful grant; it blocks a second registration and tells release that
     * the receiver and helper callback need undoing.
     */
    private var initialized: Boolean = false

    //创建连接器对象
    val wifiHelper by lazy { WifiConnector(activity) }

    //创建网络回调对象
    val connectivityHelper by lazy { NetworkConnectManager.get(activity) }

    private var receiver: WifiStateReceiver? = null

    /** Whether networkCallback holds a NetworkSpecifier request that is not yet released. */
    private var specifierRequested = false


    /**
     * 刷新wifi列表
     */
    fun checkWifiOpen() {
        Logger.log("WifiProxy监听 checkIsOpenWifi")
        val isEnabled = wifiHelper.isWifiEnabled()
        switchListener(isEnabled)
        // A scan starts only when Wi-Fi is on and every Wi-Fi permission is held; otherwise only
        // the switch state is reported.
        if (isEnabled && PermissionUtils.hasPermissions(activity, *WIFI_PERMISSIONS)) {
            wifiHelper.startScan()
        }
    }


    /**
     * 执行wifi连接逻辑
     */
    fun connectWifi(wifiBean: WifiBean, password: String?) {
        // Below Q the connector is used directly. From Q on it is used only with overlay
        // permission; for example, SDK 29 without overlay goes to requestSpecifierNetwork.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            wifiHelper.connect(wifiBean, password)
        } else {//Q以上版本
            if (Settings.canDrawOverlays(activity)) {//检查悬浮窗可用，然后在连接wifi
                wifiHelper.connect(wifiBean, password)
            } else {//用户没有授权悬浮窗，使用NetworkSpecifier的默认连接方式
                requestSpecifierNetwork(wifiBean, password)
            }
        }
    }


    /**
     * 使用NetworkSpecifier方式连接到指定wifi上
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestSpecifierNetwork(wifiBean: WifiBean, password: String?) {
        val requestBuilder = WifiNetworkSpecifier.Builder().apply {
            // A null ssid becomes an empty string, and without a password no WPA2 passphrase is
            // set.
            setSsid(wifiBean.ssid ?: "")
            password?.let { setWpa2Passphrase(it) }
        }
        val specifier = requestBuilder.build()

        // INTERNET is removed so the request can be met by a Wi-Fi network that has no internet
        // access.
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier).build()
        // The shared networkCallback also receives this request's results, so success, loss or
        // onUnavailable all refresh the list.
        // A callback takes one request at a time, so an earlier one is released first.
        if (specifierRequested) connectivityHelper.connectivityManager.unregisterNetworkCallback(networkCallback)
        connectivityHelper.connectivityManager.requestNetwork(request, networkCallback)
        // Marks that networkCallback is held by a request, so the next request and release
        // unregister it.
        specifierRequested = true
    }


    /**
     * 监听wifi开关状态
     */
    fun createWifiStateListener(): (Boolean) -> Unit {
        // Enabled delivers the connector's current list; disabled delivers an empty list.
        return { enabled ->
            if (enabled) {
                wifiBeanListListener(wifiHelper.getWifiBeanList())
            } else {
                wifiBeanListListener(emptyList())
            }
        }
    }

    /**
     * 监听位置权限变化
     */
    fun createLocationPermissionListener(): (Boolean) -> Unit {
        // The permission state is passed to switchListener. Granted rescans only when all Wi-Fi
        // permissions are held, and revoked clears the list.
        return { enabled ->
            switchListener(enabled)
            if (enabled) {
                if (PermissionUtils.hasPermissions(activity, *getPermissions())) wifiHelper.startScan()
            } else {
                wifiBeanListListener(emptyList())
            }
        }
    }

    fun requestPermissions() {
        // After a successful grant, later calls do nothing; after a denial, the next call asks
        // again.
        if (initialized) {
            return
        }
        grantPermissions(WIFI_PERMISSIONS) {
            if (it) {
                initialized = true
                registerNetworkCallback()
                registerReceiver()
            } else {
                Logger.log("授权失败，未初始化wifi管理")
            }
        }
    }


    /**
     * wifi监听
     */
    private fun registerNetworkCallback() {
        connectivityHelper.register()
        connectivityHelper.addCallback(networkCallback)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiver() {
        // The receiver is built and registered once per grant; release clears it.
        if (receiver == null) {
            val stateReceiver = WifiStateReceiver(
                wifiHelper.wifiManager,
                createLocationPermissionListener(),
                createWifiStateListener(),
                connectListener
            )
            stateReceiver.register(activity)
            receiver = stateReceiver
        }
    }


    fun release() {
        if (initialized) {
            initialized = false
            // The receiver is unregistered on the activity and then cleared, so a later grant
            // builds a new one.
            activity.unregisterReceiver(receiver)
            receiver = null
            connectivityHelper.removeCallback(networkCallback)
        }
        // Checked apart from initialized, because connectWifi can make a specifier request whether
        // or not permissions were granted.
        if (specifierRequested) {
            specifierRequested = false
            connectivityHelper.connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }


    /**
     * One callback object serves both the helper registration and any specifier request, so
     * release undoes each separately.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Each event reloads the list through launchTask on the activity's lifecycleScope.
                activity.lifecycleScope.launchTask {
                    wifiBeanListListener(wifiHelper.getWifiBeanList())
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activity.lifecycleScope.launchTask {
                    wifiBeanListListener(wifiHelper.getWifiBeanList())
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                activity.lifecycleScope.launchTask {
                    wifiBeanListListener(wifiHelper.getWifiBeanList())
                }
            }
        }

    companion object {

        private val WIFI_PERMISSIONS =
            arrayOf(
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

        val OVERLAY_PERMISSIONS = arrayOf(
            Manifest.permission.SYSTEM_ALERT_WINDOW
        )

        /**
         * Returns the private permission array itself.
         */
        fun getPermissions(): Array<String> {
            return WIFI_PERMISSIONS
        }
    }


}

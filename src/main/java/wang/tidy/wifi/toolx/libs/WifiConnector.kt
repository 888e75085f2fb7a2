/*
 * Wraps Android's WifiManager for an activity: it builds WifiConfiguration objects, connects to
 * networks and turns scan results into a list of WifiBean items. The WifiManager is looked up from
 * the application context on first use and shared by every method. For listing, getWifiBeanList
 * calls getUniqueScanResults to keep the strongest access point per SSID. It sorts those with
 * ScanResultComparator and passes them to markConnectedFirst, which flags saved networks and moves
 * the current connection to the front.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean.ConnectStatus
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean.SecurityType

class WifiConnector(val activity: FragmentActivity) {

    /**
     * Resolved only on first access to wifiManager, so constructing a WifiConnector does no
     * system-service lookup.
     */
    private val wifiManagerLazy = lazy {
        activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    val wifiManager: WifiManager by wifiManagerLazy

    /**
     * Wraps the SSID in double quotes, so a null ssid becomes the text null inside quotes. Before
     * setting security fields it disables, removes and saves away a matching saved network, so the
     * later addNetwork does not sit beside an old entry.
     */
    fun createConfiguration(
        ssid: String?,
        password: String? = "",
        securityType: SecurityType?
    ): WifiConfiguration {
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"" + ssid + "\""
        // singleOrNull yields null when no saved entry matches and also when two or more do, so in
        // both cases nothing is removed.
        val tempConfig = wifiManager.configuredNetworks.singleOrNull {
            it.SSID == "\"" + ssid + "\""
        }
        tempConfig?.run {
            wifiManager.disableNetwork(tempConfig.networkId)
            wifiManager.removeNetwork(tempConfig.networkId)
            wifiManager.saveConfiguration()
        }

        // A null or other security type leaves every key-management bit clear; for PSK a password
        // secret is stored as "secret" with quotes, and both TKIP and CCMP ciphers are allowed.
        when (securityType) {
            SecurityType.NONE -> {
                config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
            }
            SecurityType.WEP -> {
                config.hiddenSSID = true
                config.wepKeys[0] = "\"" + password + "\""
                config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] = true
                config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.SHARED] = true
                config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
                config.wepTxKeyIndex = 0
            }
            SecurityType.PSK -> {
                config.preSharedKey = ("\"" + password + "\"")
                config.hiddenSSID = true
                config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] = true
                config.allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] = true
                config.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
                config.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] = true
                config.allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] = true
                config.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] = true
                config.status = WifiConfiguration.Status.ENABLED
            }
            else -> {}
        }
        return config
    }

    fun findConfiguredNetwork(ssid: String?): WifiConfiguration? {
        val configuredNetworks = wifiManager.configuredNetworks
        // Every double quote is stripped from the saved SSID before comparing, so a saved "Home"
        // in quotes matches Home; the first match wins.
        return configuredNetworks.find { it.SSID.replace("\"", "") == ssid }
    }

    /**
     * Tries in order: an existing connection to the SSID, a saved enabled configuration, open
     * networks from the scan when password is null, and finally a new configuration built from the
     * password.
     */
    fun connect(wifiBean: WifiBean, password: String?): Boolean {
        if (!wifiManager.isWifiEnabled) {
            return false
        }
        // Already being on this SSID counts as success with no further calls.
        if (wifiManager.connectionInfo.ssid.replace("\"", "") == wifiBean.ssid) {
            return true
        }
        val findConfiguredNetwork = findConfiguredNetwork(wifiBean.ssid)
        // A saved entry whose status is DISABLED is not re-enabled; it falls through to the
        // password or open-network path.
        if (findConfiguredNetwork != null && findConfiguredNetwork.status != WifiConfiguration.Status.DISABLED) {
            val enableNetwork = wifiManager.enableNetwork(findConfiguredNetwork.networkId, true)
            wifiManager.reconnect()
            return enableNetwork
        } else {
            // Each scan result with this SSID is tried in turn, stopping at the first whose
            // reconnect succeeds.
            if (password == null) {
                val targetScanResults = wifiManager.scanResults
                    .filter { it.SSID == wifiBean.ssid }
                targetScanResults.forEach {
                    if (connectOpenNetwork(it)) {
                        return true
                    }
                }
                return false
            } else {
                // The returned value is enableNetwork's result; the reconnect inside apply does
                // not change it.
                return createConfiguration(
                    wifiBean.ssid ?: "",
                    password,
                    WifiBean.securityFromCapabilities(wifiBean.capabilities)
                ).let {
                    val netId = wifiManager.addNetwork(it)
                    wifiManager.enableNetwork(netId, true).apply {
                        wifiManager.reconnect()
                    }
                }
            }
        }
    }

    /**
     * Adds and connects to the given scan result if it is an open network.
     */
    fun connectOpenNetwork(scanResult: ScanResult?): Boolean {
        scanResult ?: return false
        // The security check comes before createConfiguration, so a non-open result returns false
        // without removing any saved entry.
        if (WifiBean.securityFromCapabilities(scanResult.capabilities) == SecurityType.NONE) {
            val config = createConfiguration(
                scanResult.SSID,
                securityType = WifiBean.securityFromCapabilities(scanResult.capabilities)
            )
            val netId = wifiManager.addNetwork(config)
            wifiManager.enableNetwork(netId, true)
            // The result reflects reconnect only, not whether addNetwork or enableNetwork
            // succeeded.
            return wifiManager.reconnect()
        } else {
            // 不是开放网络不要用这个方法
            return false
        }
    }

    val connectionInfo: WifiInfo
        get() {
            return wifiManager.connectionInfo
        }

    fun isWifiEnabled(): Boolean {
        return wifiManager.isWifiEnabled
    }

    fun isSaved(ssid: String): Boolean {
        return findConfiguredNetwork(ssid) != null
    }

    fun startScan() {
        wifiManager.startScan()
    }

    /**
     * Marks the bean with the given SSID with the given status and moves it to the front;
     * all other beans are marked as disconnected.
     */
    fun markConnectedFirst(
        ssidWithoutQuotes: String?,
        connectedStatus: ConnectStatus,
        list: List<WifiBean>
    ): MutableList<WifiBean> {
        // The returned list is a new list, so the caller's order is untouched, but the beans
        // themselves are changed in place.
        val result = mutableListOf<WifiBean>()
        result.addAll(list)

        // With no connected SSID, exist and connectStatus are left as they were.
        if (ssidWithoutQuotes == null) {
            return result
        }
        list.forEach {
            it.exist = if (TextUtils.isEmpty(it.ssid)) {
                false
            } else {
                isSaved(it.ssid ?: "xxxx")
            }
            val ssid = it.ssid
            // Each match is moved to index 0, e.g. [A, B, C] with C connected becomes [C, A, B];
            // if several beans share the SSID, the last one ends up first.
            if (ssidWithoutQuotes == ssid) {
                it.connectStatus = connectedStatus
                result.remove(it)
                result.add(0, it)
            } else {
                it.connectStatus = ConnectStatus.DISCONNECT
            }
        }
        return result
    }

    fun getUniqueScanResults(): List<ScanResult> {
        // Blank SSIDs are dropped before grouping, and groupBy keeps the order in which SSIDs
        // first appear.
        val wifiScanResults = wifiManager.scanResults?.filterNot {
            it.SSID.isNullOrBlank()
        }?.groupBy {
            it.SSID
        }

        val uniqueScanResults = mutableListOf<ScanResult>()

        // Covers both a null scan list and one with only blank SSIDs.
        if (wifiScanResults.isNullOrEmpty()) {
            return uniqueScanResults
        }

        wifiScanResults.forEach { (_, scanResults) ->
            val strongSignalWifi = scanResults.maxByOrNull { it.level }
            if (strongSignalWifi != null) {
                uniqueScanResults.add(strongSignalWifi)
            }
        }
        return uniqueScanResults
    }

    fun getWifiBeanList(): List<WifiBean> {
        val uniqueScanResults = getUniqueScanResults()

        val wifiBeans = uniqueScanResults.sortedWith(ScanResultComparator())
            .map { WifiBean.fromScanResult(it) }
        val connectionInfo = wifiManager.connectionInfo
        val connectionInfoSsid = connectionInfo?.ssid?.replace("\"", "")

        StringBuilder().append("getWifiBeanList: connectionInfoSsid = ").append(connectionInfoSsid)
        return markConnectedFirst(connectionInfoSsid, ConnectStatus.CONNECTED, wifiBeans) // 找出已连接的wifi，调整到最前面
    }

    private class ScanResultComparator : Comparator<ScanResult> {
        override fun compare(o1: ScanResult, o2: ScanResult): Int {
            // Operands are swapped to sort by descending level, so a result at -40 comes before
            // one at -60.
            return o2.level.compareTo(o1.level)
        }
    }

    companion object {
        val TAG: String = WifiConnector::class.java.simpleName
    }
}

package wang.tidy.wifi.linkbox.toolx.wifi.model

import android.net.wifi.ScanResult

/**
 * One Wi-Fi network of the list: the name shown, the signal level, the SSID without quotes, the
 * scan capabilities and, kept up to date by the connector, whether it is saved and connected.
 */
data class WifiBean(
    val wifiName: String,
    val level: Int = 0,
    val ssid: String? = null,
    val capabilities: String? = null,
    val securityType: SecurityType? = null,
    var exist: Boolean = false,
    var connectStatus: ConnectStatus = ConnectStatus.DISCONNECT
) {

    enum class ConnectStatus { CONNECTED, DISCONNECT }

    enum class SecurityType { NONE, WEP, PSK }

    companion object {
        @JvmStatic
        fun securityFromCapabilities(capabilities: String?): SecurityType {
            // A null capabilities string is treated as empty and yields NONE.
            val text = capabilities ?: ""
            return when {
                // Checked first, so a string that names both WEP and PSK counts as WEP.
                text.contains("WEP") -> SecurityType.WEP
                // SAE and EAP are mapped to PSK as well, so only three types are told apart.
                text.contains("PSK") || text.contains("SAE") || text.contains("EAP") -> SecurityType.PSK
                else -> SecurityType.NONE
            }
        }

        @JvmStatic
        fun fromScanResult(scanResult: ScanResult): WifiBean {
            return WifiBean(
                wifiName = scanResult.SSID,
                level = scanResult.level,
                ssid = scanResult.SSID,
                capabilities = scanResult.capabilities,
                securityType = securityFromCapabilities(scanResult.capabilities)
            )
        }
    }
}

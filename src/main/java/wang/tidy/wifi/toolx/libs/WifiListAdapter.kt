package wang.tidy.wifi.toolx.libs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import wang.tidy.wifi.linkbox.R
import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean

/** The Wi-Fi list rows: the network name, its state (connected, or its security) and a lock for secured ones. */
class WifiListAdapter : BaseQuickAdapter<WifiBean, BaseViewHolder>(R.layout.item_wifi) {

    override fun convert(holder: BaseViewHolder, item: WifiBean) {
        holder.setText(LayoutIds2.wifiSsid, item.wifiName)
        holder.setText(
            LayoutIds2.wifiSecurity,
            if (item.connectStatus == WifiBean.ConnectStatus.CONNECTED) "Connected" else item.securityType?.name ?: ""
        )
        // The lock shows for any type other than NONE, including a null one.
        holder.setVisible(LayoutIds2.wifiPwdIcon, item.securityType != WifiBean.SecurityType.NONE)
    }
}

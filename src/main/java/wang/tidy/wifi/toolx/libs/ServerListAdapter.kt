/*
 * Binds each Server to an item_server row. The flag is looked up by resource name at bind time,
 * and the two text lines are built from the server's fields. The radio takes the item's selected
 * flag. The adapter holds no state of its own, so a row depends only on the item bound to it.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.util.Locale
import wang.tidy.wifi.linkbox.R
import wang.tidy.wifi.linkbox.data.model.Server

/**
 * Rows of the server list: flag (mipmap named by the lower-case country code), country and city,
 * ping and load, and a radio checked on the current server.
 */
class ServerListAdapter : BaseQuickAdapter<Server, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_server, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Server?) {
        // A null item leaves the row as it was last bound.
        if (item == null) return
        val context = holder.itemView.context
        // getIdentifier returns 0 when no mipmap has that name. Locale.ROOT keeps lower-casing the
        // same on every device locale, so "US" looks up "us".
        val flagId = context.resources.getIdentifier(
            item.countryShort.lowercase(Locale.ROOT), "mipmap", context.packageName
        )
        // With no matching flag the drawable is set to null, so a recycled row drops the previous
        // server's flag.
        holder.getView<ImageView>(R.id.country_icon)
            .setImageDrawable(if (flagId == 0) null else ContextCompat.getDrawable(context, flagId))
        holder.setText(R.id.country_name, item.countryLong + " - " + item.city)
        // For example, ping 45 and usage 30 show as "45ms · 30%".
        holder.setText(R.id.server_desc, "${item.ping}ms · ${item.usage}%")
        holder.getView<RadioButton>(R.id.server_select).isChecked = item.selected
    }
}

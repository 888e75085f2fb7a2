package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import wang.tidy.wifi.linkbox.R

/** One text row per optimisation item; the caller adds items to the list and notifies the insert. */
class WifiOptAdapter(private val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder.create(context, parent, R.layout.item_wifi_opt)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Text is read from the shared list at bind time.
        holder.setText(LayoutIds2.details, items[position])
    }

    /**
     * The size is read live from the caller's list, so each add must be notified, or the view
     * falls out of step with the data.
     */
    override fun getItemCount(): Int = items.size
}

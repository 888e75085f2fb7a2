/*
 * A RecyclerView holder that either inflates a layout into a parent without attaching it, or wraps
 * an existing view. It caches child views by id in a SparseArray, so repeated lookups while
 * binding skip findViewById. setText returns the holder so calls can be chained.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    companion object {
        fun create(context: Context, parent: ViewGroup, @LayoutRes layout: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(context).inflate(layout, parent, false)
            )
        }

        fun wrap(itemView: View): ItemViewHolder {
            return ItemViewHolder(itemView)
        }
    }

    /**
     * Child views keyed by resource id, filled lazily on the first lookup by getView or
     * getViewOrNull.
     */
    private val views = SparseArray<View>()
    fun <T : View>getView(id: Int): T {
        // A missing or null cache entry falls through to findViewById, and whatever that returns
        // is stored.
        var ret: T? = views[id] as? T
        if (ret == null) {
            ret = itemView.findViewById(id)
            views.put(id, ret)
        }
        return ret as T
    }

    fun <T : View> getViewOrNull(id: Int): T? {
        var ret: T? = views[id] as? T
        if (ret == null) {
            ret = itemView.findViewById(id)
            views.put(id, ret)
        }
        return ret
    }

    fun setText(id: Int, text: CharSequence): ItemViewHolder {
        val textView: TextView? = getView(id)
        textView?.setText(text)
        return this
    }
}

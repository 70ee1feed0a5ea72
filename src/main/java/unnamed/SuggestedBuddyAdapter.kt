/*
 * Shows each suggested buddy as a plain text row with the buddy's name. Tapping a row copies that
 * buddy's name, contact and country code into a new AddContactManuallyData. The record then goes
 * to ActAddFamilyConnections.addContactManually with the holder's activity.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * The suggested connections of the add-family screen; a tapped suggestion is added as a
 * connection through the screen. Written from callers.
 */
class SuggestedBuddyAdapter(@JvmField val holder: AddFamilyHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each element is cast to GetBuddyData when its row is bound, so the list must hold only
     * those.
     */
    @JvmField
    var items: ArrayList<*> = ArrayList<Any?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This converts 16 dp to pixels, truncated: density 2.0 gives 32, and density 2.625 gives
        // 42.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val buddy = items[position] as GetBuddyData
        (viewHolder.itemView as TextView).text = buddy.name
        // The listener captures this position's buddy. A recycled row therefore gets a new
        // listener for its new item on each bind.
        viewHolder.itemView.setOnClickListener {
            val data = AddContactManuallyData()
            data.name = buddy.name
            data.contact = buddy.contact
            data.countryCode = buddy.countryCode
            ActAddFamilyConnections.addContactManually(holder.activity, data)
        }
    }

    override fun getItemCount(): Int = items.size
}

package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * List adapter that MultiFilter narrows: one list holds the full list, the other the rows shown.
 * A tapped country row is reported to the holder; a tapped saved place opens; a tapped person (the
 * connection picker's suggestions) goes to the picker's BuddyFragmentHolder, as its other lists do.
 */
class FilterSource(@JvmField val holder: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var primary: ArrayList<*> = ArrayList<Any?>()

    @JvmField
    var secondary: ArrayList<*> = ArrayList<Any?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        return object : RecyclerView.ViewHolder(row) {}
    }

    /** The rows shown: the favourite places and the people narrow secondary (MultiFilter kinds 2 and 0), the countries primary. */
    private fun shown(): ArrayList<*> = if (holder is FavouritePlacesFragment || holder is BuddyFragmentHolder) secondary else primary

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = shown()[position]
        // A saved place opens on its own screen, as its marker on the family map does.
        if (item is LocationClassResponse) {
            (viewHolder.itemView as TextView).text = item.title + "\n" + item.address
            viewHolder.itemView.setOnClickListener { (holder as FavouritePlacesFragment).openPlace(item) }
            return
        }
        if (item is GetBuddyData) {
            (viewHolder.itemView as TextView).text = item.name + "\n" + item.contact
            viewHolder.itemView.setOnClickListener { (holder as BuddyFragmentHolder).onItemClick(item) }
            return
        }
        val country = item as CountryCodeNameClass
        (viewHolder.itemView as TextView).text = country.countryFlag + "  " + country.countryName + " (" + country.countryZipCode + ")"
        viewHolder.itemView.setOnClickListener { (holder as DialogCallback3).onSelected(country) }
    }

    override fun getItemCount(): Int = shown().size
}

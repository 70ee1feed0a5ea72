package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.CountryCodeNameClass

/**
 * List adapter that MultiFilter narrows: secondary holds the full list, primary the rows shown.
 * A tapped country row is reported to the holder.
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

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val country = primary[position] as CountryCodeNameClass
        (viewHolder.itemView as TextView).text = country.countryFlag + "  " + country.countryName + " (" + country.countryZipCode + ")"
        viewHolder.itemView.setOnClickListener { (holder as DialogCallback3).onSelected(country) }
    }

    override fun getItemCount(): Int = primary.size
}

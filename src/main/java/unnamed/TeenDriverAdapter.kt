/*
 * Shows a list of TeenDriverModel rows. Each row has a formatted name and a selection mark that is
 * visible only for models flagged isSelected. setData and reset replace the whole list and redraw
 * it. Each bound row gets its own ClickDispatcher carrying the model, this adapter and its
 * position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.TeenDriverModel

/**
 * The teen or supervisor picker of the trip detail screen: one row a person, the picked one
 * marked. A tap goes to ClickDispatcher; callback carries the screen and its list.
 */
class TeenDriverAdapter(@JvmField val callback: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<TeenDriverModel>()

    /**
     * A value of -1 means no position was given. Rows take their mark from each model's
     * isSelected, not from this field.
     */
    @JvmField
    var selectedPosition = -1

    fun setData(list: List<TeenDriverModel>, selected: Int) {
        selectedPosition = selected
        reset(list)
    }

    fun reset(list: List<TeenDriverModel>) {
        // Copying before clear() lets a caller pass items itself. Without the copy, clearing would
        // first empty the very list that is about to be added back.
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_relation_ship, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        holder.itemView.findViewById<TextView>(R.id.txtRelationName).text = AppUtils.formatName(model.name)
        holder.itemView.findViewById<ImageView>(R.id.imgRelationSelection).visibility =
            if (model.isSelected) View.VISIBLE else View.INVISIBLE
        // A new listener is set on every bind, so the position it carries is always that of the
        // row's latest bind.
        holder.itemView.setOnClickListener(ClickDispatcher(model, this, position, 4))
    }
}

/*
 * Shows a list of message titles in a RecyclerView, one cell per entry in messages.
 * onCreateViewHolder inflates the cell layout and wires the title view by hand into a binding.
 * onBindViewHolder copies each item's title and selection flag onto that view. Replacing messages
 * does not refresh the list, so callers must notify the adapter themselves.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.DefaultMessagesData

class DefaultMessagesAdapter(
    val onItemClickListener: (Any?) -> Unit,
) : RecyclerView.Adapter<DefaultMessageHolder>() {

    var messages: List<DefaultMessagesData> = emptyList()
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: DefaultMessageHolder, position: Int) {
        val item = messages[position]
        holder.binding.apply {
            txtTitle.text = item.title
            // The highlight comes from each item's own isSelected flag, so rebinding after a flag
            // change is enough to update it.
            txtTitle.isSelected = item.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultMessageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_default_msg, parent, false)
        // Fails fast, naming the missing resource id, if the cell layout has no txtTitle view.
        val txtTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle)
            )
        // The cell's root view must be a LinearLayout, or this cast throws.
        val binding = CellDefaultMsgBinding(view as LinearLayout, txtTitle, false, 16)
        return DefaultMessageHolder(this, binding)
    }

    companion object {
        // What the screen's click callback receives when no message is picked
        const val NO_ITEM_CLICK_ACTION = "NO_ITEM_CLICK_ACTION"
    }
}

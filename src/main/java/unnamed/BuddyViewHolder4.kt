/*
 * RecyclerView row that binds CheerSheetBinding to its item view once, at construction.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BuddyViewHolder4(view: View) : RecyclerView.ViewHolder(view) {
    val binding = CheerSheetBinding.bind(itemView)
}

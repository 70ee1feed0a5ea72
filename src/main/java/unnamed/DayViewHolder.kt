/*
 * RecyclerView row holder rooted at the binding's primary view, which must be a LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class DayViewHolder(
    val adapter: MultiTypeAdapter?,
    val binding: ApiRequest,
) : RecyclerView.ViewHolder(binding.primary as LinearLayout) {
    companion object {
        /**
         * View type code 0 identifies this row kind.
         */
        const val VIEW_TYPE = 0
    }
}

/*
 * Row holder that keeps its adapter and binding; the binding's root must be a LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class CarouselItemViewHolder(
    val owner: BuddyListAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

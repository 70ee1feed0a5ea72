/*
 * Row holder for MultiTypeAdapter; the binding root must be a LinearLayout, or construction fails.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class LinearItemViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: RequestDispatcher,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

/*
 * Holds an adapter and a binding; a binding whose root is not a LinearLayout throws
 * ClassCastException.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class LinearBindingItemViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

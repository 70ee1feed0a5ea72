/*
 * Holds an adapter and a binding; a binding whose root is not a LinearLayout throws
 * ClassCastException.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class LinearBindingViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: DeleteAccountBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

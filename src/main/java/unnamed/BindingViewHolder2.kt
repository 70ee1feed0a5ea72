/*
 * Holds a view binding and its adapter; the binding's root must be a LinearLayout.
 */
package unnamed

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder2(
    val adapter: MultiTypeAdapter,
    val binding: ViewBinding
) :
    RecyclerView.ViewHolder(binding.root as LinearLayout)

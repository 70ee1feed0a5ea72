/*
 * Wraps a HeaderBinding so a RecyclerView item uses the binding's root view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    val binding: HeaderBinding
) : RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView row holding a CellCheerReflectBinding, with its root as the view, plus the
 * MultiTypeAdapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingHolder(
    val adapter: MultiTypeAdapter,
    val binding: CellCheerReflectBinding
): RecyclerView.ViewHolder(binding.root)

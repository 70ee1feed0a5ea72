/*
 * Keeps a MultiTypeAdapter row's adapter and binding; the binding root must be a LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder5(val adapter: MultiTypeAdapter, val binding: ByteOptionalBuilder) : RecyclerView.ViewHolder(binding.root as LinearLayout)

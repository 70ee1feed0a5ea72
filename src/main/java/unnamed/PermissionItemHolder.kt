/*
 * Holds one RecyclerView row that pairs a MultiTypeAdapter with its binding's LinearLayout root.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class PermissionItemHolder(
    val adapter: MultiTypeAdapter,
    val binding: TripEventDispatcher
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

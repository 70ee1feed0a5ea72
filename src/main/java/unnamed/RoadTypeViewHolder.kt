/*
 * RecyclerView holder that keeps its adapter and cell binding; the binding root must be a
 * LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class RoadTypeViewHolder(val adapter: BuddyAdapter, val binding: com.bellezo.app.databinding.CellRoadTypeBinding) : RecyclerView.ViewHolder(binding.rootView as LinearLayout)

package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellPlanUserListBinding

/**
 * ViewHolder of ViewBinding.
 *
 * @param binding ViewBinding.
 */
class PlanUserViewHolder(val binding: CellPlanUserListBinding) : RecyclerView.ViewHolder(binding.root)

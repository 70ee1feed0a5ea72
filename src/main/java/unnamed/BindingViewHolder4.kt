package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellPlanUserListBinding

/**
 * ViewHolder of ViewBinding.
 *
 * @param binding ViewBinding.
 */
class BindingViewHolder4(val binding: CellPlanUserListBinding) : RecyclerView.ViewHolder(binding.root)

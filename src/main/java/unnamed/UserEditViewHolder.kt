package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellPlanUserListEditBinding

/**
 * ViewHolder of one plan member in the editable list.
 */
class UserEditViewHolder(val binding: CellPlanUserListEditBinding) : RecyclerView.ViewHolder(binding.root)

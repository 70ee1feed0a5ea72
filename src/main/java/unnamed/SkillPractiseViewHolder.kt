/*
 * Recycler view holder for a skill practise cell; the binding root must be a LinearLayout or
 * construction throws.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellSkillPractiseBinding

class SkillPractiseViewHolder(val owner: BuddyAdapter, val binding: CellSkillPractiseBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)

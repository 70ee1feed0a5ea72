/*
 * Holds one RecyclerView row that pairs a BuddyAvatarAdapter with its binding, whose root is a
 * LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.BuddyAvatarAdapter

class AdapterItemHolder(
    val adapter: BuddyAvatarAdapter,
    val binding: ActCheckInBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Construction throws ClassCastException unless the binding's primary view is a LinearLayout.
 */
class BindingViewHolder3(val owner: BuddyAdapter, val binding: ActCheckInBinding) : RecyclerView.ViewHolder(binding.primary as LinearLayout)

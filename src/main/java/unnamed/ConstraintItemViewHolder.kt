/*
 * Row holder that keeps its BuddyAdapter and weather-type binding; construction throws
 * ClassCastException unless the binding's root is a ConstraintLayout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellWeatherTypeBinding

class ConstraintItemViewHolder(
    val adapter: BuddyAdapter,
    val binding: CellWeatherTypeBinding,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

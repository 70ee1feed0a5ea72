/*
 * Header row holder for MyTripAdapter, keeping adapter and binding; the root must be a
 * LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.MyTripAdapter

class MyTripHeaderViewHolder(val adapter: MyTripAdapter, val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout)

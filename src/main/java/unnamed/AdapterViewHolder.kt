/*
 * RecyclerView row holder whose root view is the binding's holder view, cast to LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class AdapterViewHolder(
    val adapter: MultiTypeAdapter?,
    val binding: DeleteAccountBinding,
) : RecyclerView.ViewHolder(binding.holder as LinearLayout)

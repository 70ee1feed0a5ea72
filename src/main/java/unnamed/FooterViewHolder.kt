package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that keeps only its view; the adapter sets its click in onBindViewHolder.
 */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

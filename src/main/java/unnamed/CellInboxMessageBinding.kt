package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R

/**
 * Holds the views of layout cell_inbox_message (an inbox message with text: its title and
 * message), looked up once by id when the binding is made.
 */
class CellInboxMessageBinding(@JvmField val rootView: LinearLayout) : ViewBinding {
    @JvmField val txtTitle: TextView = rootView.findViewById(R.id.txtTitle)
    @JvmField val txtMessage: TextView = rootView.findViewById(R.id.txtMessage)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CellInboxMessageBinding((inflater.inflate(R.layout.cell_inbox_message, parent, false) as LinearLayout).also { if (attachToParent) parent?.addView(it) })
    }
}

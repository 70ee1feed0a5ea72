package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The share-ETA confirmation sheet: OK runs the action it was given and closes the sheet, Cancel
 * only closes it.
 */
class EtaShareSheet(private val okAction: Runnable?) : BaseDialogFragment() {

    // Used when the framework re-creates the sheet: its OK action is gone, so it closes.
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (okAction == null) dismissDialog()
        val context = requireContext()
        val padding = AppUtils.dpToPx(16f, context).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)

        val title = TextView(context)
        title.text = "Share your ETA?"
        layout.addView(title)

        val ok = TextView(context)
        ok.text = "OK"
        ok.setPadding(0, padding, 0, 0)
        ok.setOnClickListener {
            okAction?.run()
            dismissDialog()
        }
        layout.addView(ok)

        val cancel = TextView(context)
        cancel.text = "Cancel"
        cancel.setPadding(0, padding, 0, 0)
        cancel.setOnClickListener { dismissDialog() }
        layout.addView(cancel)
        return layout
    }
}

package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.bellezo.app.R
import com.bellezo.app.framework.ReportIssueModel

/**
 * Last step of a report: a sheet for additional comments whose Report button hands the issue to
 * itemClickListener (SwitchingClickListener2 case 4).
 */
class ReportIssueCommentsBottomSheet(
    @JvmField var issueModel: ReportIssueModel?,
    @JvmField val itemClickListener: Any
) : BaseBottomSheetFragment() {
    var binding: ReportIssueCommentsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_issue_comments, container, false)
        val c = ReportIssueCommentsBinding(
            view as LinearLayout,
            view.findViewById(R.id.lnrAdditionalComments),
            view.findViewById<EditText>(R.id.etAdditionalComments)
        )
        binding = c
        view.findViewById<View>(R.id.txtReport).setOnClickListener(SwitchingClickListener2(4, this, c))
        // The comment field gets focus and the keyboard once the sheet is laid out.
        Handler(Looper.getMainLooper()).post(UiRunnable(19, c, this))
        return view
    }
}

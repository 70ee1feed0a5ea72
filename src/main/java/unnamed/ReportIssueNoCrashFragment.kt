/*
 * Shows a report-issue screen that keeps a single inflated view binding and connects its back
 * image and report text to click listeners.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.framework.ReportIssueModel

class ReportIssueNoCrashFragment : BaseFragment() {

    @JvmField
    var binding: FragReportIssueNoCrashBinding? = null
    lateinit var reportModel: ReportIssueModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once. Later view recreations return the same root, and
        // onViewCreated attaches listeners to those retained views again.
        if (null == binding) {
            binding = FragReportIssueNoCrashBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The binding itself is passed along to the report listener.
            this.imgBack.setOnClickListener(CheerClickListener(this@ReportIssueNoCrashFragment, 20))
            this.txtReport.setOnClickListener(
                ActionClickListener6(21,
                    this@ReportIssueNoCrashFragment,
                    this
                )
            )
        }
    }
}

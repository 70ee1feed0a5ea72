package unnamed

import com.bellezo.app.framework.ReportIssueModel

/**
 * Report-issue step holding the option the user picked; Back leaves it.
 */
class ReportIssueOptionsFragment : BaseFragment() {
    var selectedIssue: ReportIssueModel? = null

    fun navigateBack() {
        popBackStack()
    }
}

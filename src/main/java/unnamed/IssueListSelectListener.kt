package unnamed

import com.bellezo.app.framework.ReportIssueModel

/**
 * Selection of the report-issue list: only the tapped issue stays selected, the list is redrawn,
 * and Next carries the selected issue as its tag.
 */
class IssueListSelectListener(
    private val issues: ArrayList<ReportIssueModel>,
    private val fragment: ReportIssueFragment
) : ReportIssueListener {
    override fun onReportIssue(selectedItem: ReportIssueModel) {
        issues.forEach { it.isSelected = (it === selectedItem) }
        fragment.adapter?.notifyDataSetChanged()
        fragment.binding?.txtNext?.tag = selectedItem
    }
}

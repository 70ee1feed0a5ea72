package unnamed

import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.framework.ReportIssueModel

/**
 * Listener for the issue selection callback.
 * When an issue is selected, it marks the corresponding item as selected,
 * updates the adapter, adjusts the UI for the comments field and submit button,
 * and also sets a tag on the submit button.
 */
class ReportIssueSelectListener(
    private val issues: ArrayList<ReportIssueModel>,
    private val viewHolder: ReportIssueSubFragment
) : ReportIssueListener {
    override fun onReportIssue(selectedItem: ReportIssueModel) {
        // Update selection state for all issue models
        issues.forEach { it.isSelected = (it === selectedItem) }
        viewHolder.adapter?.run {
            // The adapter gets the same list instance, then redraws in full since any row's
            // selection may have changed.
            items = this@ReportIssueSelectListener.issues
            notifyDataSetChanged()
        }
        // Update label and hint
        if (selectedItem.subIssueType == ReportIssueModel.SubIssueType.OTHER) {

            (viewHolder.binding?.txtAdditional as TextView?)?.text = "Additional comments"
            (viewHolder.binding?.edtFeedback as EditText?)?.hint = "Enter details here"

        } else {
            (viewHolder.binding?.txtAdditional as TextView?)?.text = "Additional comments (optional)"
            (viewHolder.binding?.edtFeedback as EditText?)?.hint = "Enter any details here"

        }
        // Set the tag of the submit button to the selected item
        viewHolder.binding?.txtReport?.tag = selectedItem


        // Adjust submit button appearance and enabled state


            if (selectedItem.subIssueType != ReportIssueModel.SubIssueType.OTHER){
                viewHolder.binding?.txtReport?.isSelected = true
                viewHolder.binding?.txtReport?.isEnabled = true
            }else{
                viewHolder.binding?.txtReport?.isSelected = false
                viewHolder.binding?.txtReport?.isEnabled = false
            }
    }
}

package unnamed

/** A buddy trip's speed limit report sent from the report dialog: the progress goes, and the dialog closes once it is sent. */
class BuddyReportCallback(@JvmField val fragment: ReportIssueFragment) : ReportListener {
    override fun onReportResult(success: Boolean) {
        fragment.hideLoader()
        if (success) fragment.dismissDialog()
    }
}

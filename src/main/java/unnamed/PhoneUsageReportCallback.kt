package unnamed

/** A trip's phone usage report sent from the report dialog: the progress goes, and the dialog closes once it is sent. */
class PhoneUsageReportCallback(@JvmField val fragment: ReportIssueFragment, @JvmField val kind: Int) : ReportListener {
    override fun onReportResult(success: Boolean) {
        fragment.hideLoader()
        if (success) fragment.dismissDialog()
    }
}

package unnamed

/**
 * Told of the comments typed into the report-issue dialog when it is submitted.
 */
interface ReportSubmitCallback {
    fun onSubmit(comments: String)
}

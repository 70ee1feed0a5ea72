package unnamed

/**
 * Told of a failure with its text (written from its caller: FailureReportTask calls report in its
 * static form, with the reporter first).
 */
interface FailureReporter {
    fun report(e: Exception, message: String)

    companion object {
        @JvmStatic
        fun report(reporter: FailureReporter, e: Exception, message: String) {
            reporter.report(e, message)
        }
    }
}

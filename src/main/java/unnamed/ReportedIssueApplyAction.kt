/*
 * Applies a fetched reported-issue result by treating the listener's target as the syncer and
 * processing the result into it. The syncing flag is cleared only when processing succeeds; an
 * exception is printed and leaves syncing as it was.
 */
package unnamed

import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssue

/* Kind 4 of ActionCallable, moved out verbatim: MeTripListener kind 16 runs it with the reported issues. */
class ReportedIssueApplyAction(val target: Any?, val payload: Any?) : io.reactivex.functions.Action {

    override fun run() {
                val getReportedIssue = payload as GetReportedIssue
                val notificationTripHelper = (target as MeTripListener).target as ReportedIssueSyncer
                try {
                    ReportedIssueSyncer.processReportedIssue(notificationTripHelper, getReportedIssue)
                    notificationTripHelper.syncing = false
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
    }
}

/*
 * Handles the outcome of one report-issue request. On error it tells the listener the report
 * failed. On success it builds a SendTask from the stored request, report and listener, and runs
 * it on a background scheduler. The subscription hook ignores the Disposable it is given.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.framework.commonclass.CommonClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.reportedspeedlimitdata.ReportIssueByBuddy;

public final class ReportIssueCallback implements SingleCallback {
    public final ByteValueBuilderC listener;
    public final CommonRequest commonRequest;
    public final ReportIssueByBuddy reportIssueByBuddy;

    @Override
    public final void onResult(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        // Failure is reported only through the listener, so nothing else sees the Throwable.
        listener.onReportFailed();
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonClass commonClass = (CommonClass) obj;
        ReportIssueByBuddy reportIssue = reportIssueByBuddy;
        ByteValueBuilderC reportListener = listener;
        CommonRequest request = commonRequest;
        SendTask sendTask = new SendTask(request, reportIssue, reportListener, 20);
        // subscribeOn TAKEN_SCHEDULER runs the send on that scheduler rather than on the thread
        // that delivered the success; the returned subscription is not kept.
        new CompletableFromTask(sendTask, 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe();
    }


    public ReportIssueCallback(CommonRequest commonRequest, ReportIssueByBuddy reportIssueByBuddy, ByteValueBuilderC listener) {

        this.commonRequest = commonRequest;
        this.reportIssueByBuddy = reportIssueByBuddy;
        this.listener = listener;
    }


}

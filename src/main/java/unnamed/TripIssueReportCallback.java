package unnamed;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;

import java.util.ArrayList;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * Told how the drive score screen's trip issue report went (IssueReportSender, from ClickHandler):
 * the outcome is tracked with the reason and the trip, then the progress dialog closes and a sent
 * report gets the thank-you dialog, as on the TripLogReporter path. Written from callers.
 */
public final class TripIssueReportCallback implements ReportCallback {
    public ActMyDriveScore activity;
    public String reason;
    public ArrayList<String> tripIds;

    @Override
    public void onReported() {
        TripLogReporter.reportTripIssue(true, CleverTapConstant.TripModule.ReportIssueTypeSource.TRIPS, reason, tripIds.get(0));
        new ClickHandler(activity, 9).onResult(true);
    }

    @Override
    public void onFailure() {
        TripLogReporter.reportTripIssue(false, CleverTapConstant.TripModule.ReportIssueTypeSource.TRIPS, reason, tripIds.get(0));
        new ClickHandler(activity, 9).onResult(false);
    }
}

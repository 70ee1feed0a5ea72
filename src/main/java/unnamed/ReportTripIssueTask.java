/*
 * Sends a past-trip issue report and handles its outcome. run() records a button-tapped analytics
 * event, saves the trip as JSON in TripPrefs and uploads logs, passing a new instance built from
 * the same activity and reason as the callback. onReportResult then shows a thank-you dialog on
 * success, posts a score refresh to the UI thread and records a status event. Both paths read
 * shared state from the activity, such as pastTrip and buddyName, and both use the lazily created
 * CleverTapTracker singleton.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class ReportTripIssueTask implements io.reactivex.functions.Action, ReportListener {
    public final ActBuddyDriveScore activity;
    public final String reason;

    public ReportTripIssueTask(ActBuddyDriveScore activity, String reason) {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void onReportResult(boolean success) {
        ActBuddyDriveScore activity = this.activity;
        String reason = this.reason;
        int state = ActBuddyDriveScore.DEFAULT_VALUE;
        // The dialog is built only on success, and both of its cancel flags are cleared before it
        // is shown.
        if (success) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
            dialog.cancelable = false;
            dialog.cancelableOutside = false;
            dialog.title = "Thank You for Your Report";
            dialog.setMessage("We'll get back to you in one business day. An email will be sent to " + App.getUserEmail()
                    + " from support@help.example. Please check your inbox and spam folder.");
            dialog.positiveText = "Ok";
            dialog.positiveListener = new DismissCallback(8);
            dialog.show();
        }
        // Posted for both outcomes, after any success dialog has been shown.
        activity.runOnUiThread(new ScoreRunnable(activity, 5));
        HashMap map = new HashMap();
        map.put("is_success", success);
        map.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.PAST.getMessage());
        // buddy_name is added only when the activity's buddy name is non-empty; otherwise the key
        // is missing from the event.
        if (!activity.buddyName.isEmpty()) {
            map.put("buddy_name", AppUtils.formatName(activity.buddyName));
        }
        // Here reason is the value given to the constructor, while run() reports
        // trip.issueDescription under the same key.
        map.put("reason", reason);
        map.put("trip_id", activity.pastTrip.UUID);
        map.put("is_email", "0");
        CleverTapTracker tracker;
        // The singleton is created lazily under the class lock so that concurrent callers share
        // one instance; run() repeats the same block.
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            tracker = CleverTapTracker.instance;
        }
        tracker.track(CleverTapConstant.CleverTapModule.TRIPS, map,
                CleverTapConstant.TripModule.TripEvents.REPORT_TRIP_ISSUE_STATUS);
    }

    @Override
    public void run() {
        ActBuddyDriveScore activity = this.activity;
        String reason = this.reason;
        int state = ActBuddyDriveScore.DEFAULT_VALUE;
        TripLogReporter reporter = TripLogReporter.getInstance();
        PastTripNotificationClass trip = activity.pastTrip;
        String buddyName = activity.buddyName;
        // This new task becomes the upload callback, so its onReportResult receives the success
        // flag for this report.
        ReportTripIssueTask callback = new ReportTripIssueTask(activity, reason);
        // With UUID abc and issue text Late, description is "TripId: abc", a newline, then
        // "Description: Late".
        String description = "TripId: " + trip.UUID + "\nDescription: " + trip.issueDescription;
        HashMap map = new HashMap();
        map.put("reason", trip.issueDescription);
        map.put("trip_id", trip.UUID);
        if (!buddyName.isEmpty()) {
            map.put("buddy_name", AppUtils.formatName(buddyName));
        }
        map.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.PAST.getMessage());
        CleverTapTracker tracker;
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            tracker = CleverTapTracker.instance;
        }
        tracker.track(CleverTapConstant.CleverTapModule.TRIPS, map,
                CleverTapConstant.TripModule.TripEvents.REPORT_TRIP_ISSUE_DIALOG_REPORT_BUTTON_TAPPED);
        // The trip is stored first, and the upload reads it back from TripPrefs, so the uploaded
        // data is the stored JSON copy.
        TripPrefs.setReportedTrip(App.gson.toJson(trip));
        reporter.uploadLogs(TripPrefs.getReportedTrip(), description, false, callback);
    }
}

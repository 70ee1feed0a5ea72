/*
 * Reports trip issues to analytics and uploads diagnostic logs. The static reportTripIssue builds
 * event properties from the report source and tracks them through the shared CleverTapTracker; a
 * successful automatic log report also sends an update request to the main server. The instance
 * methods, reached through the lazily created singleton, send multipart log uploads to the dev
 * server, show a confirmation dialog and start background report work. Network calls subscribe on
 * TAKEN_SCHEDULER and observe on the Android main thread.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.commonclass.CommonRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class TripLogReporter {

    /**
     * Created on the first getInstance call; getInstance reads and writes it under the class lock.
     */
    public static TripLogReporter instance;

    public com.afollestad.materialdialogs.MaterialDialog logsDialog;
    /**
     * Kept so that a later showImproveAppDialog call can dismiss a dialog still on screen before
     * it builds a new one.
     */
    public com.afollestad.materialdialogs.MaterialDialog improveAppDialog;

    public static TripLogReporter getInstance() {
        synchronized (TripLogReporter.class) {
            if (instance == null) {
                instance = new TripLogReporter();
            }
            return instance;
        }
    }

    /**
     * is_email comes from the source: CRASH_DETECTED gives 1 when the stored crash confidence is
     * nonzero, TRIP_DELETE gives 0, AUTO_TRIP_LOGS gives 1, PAST and TRIPS give 0, and any other
     * source gives 1. For example, a CRASH_DETECTED report with confidence 0 and message "x"
     * records the reason "x, Crash Confidence: 0" and is_email 0.
     */
    public static void reportTripIssue(boolean isSuccess, CleverTapConstant.TripModule.ReportIssueTypeSource source, String errorMsg, String tripId) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("is_success", isSuccess);
        props.put("source", source.getMessage());
        int isEmail;
        if (source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.CRASH_DETECTED)) {
            // 0 is passed as the default, so a missing value is treated like a zero confidence.
            int confidence = PrefsHelper.getInt("CRASH_DETECTED_CONFIDENCE", 0);
            isEmail = (confidence != 0) ? 1 : 0;
            props.put("reason", errorMsg + ", Crash Confidence: " + confidence);
            props.put("trip_id", tripId);
        } else if (source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.TRIP_DELETE)
                || source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.AUTO_TRIP_LOGS)) {
            // These two sources send trip_id but no reason.
            isEmail = source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.AUTO_TRIP_LOGS) ? 1 : 0;
            props.put("trip_id", tripId);
        } else {
            isEmail = 1;
            if (source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.PAST)
                    || source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.TRIPS)) {
                isEmail = 0;
            }
            props.put("reason", errorMsg);
            props.put("trip_id", tripId);
        }
        props.put("is_email", isEmail);

        CleverTapTracker tracker;
        // Uses the same lazy creation under a class lock that getInstance uses for this class.
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            tracker = CleverTapTracker.instance;
        }
        tracker.trackEvent(
                CleverTapConstant.CleverTapModule.TRIPS,
                props,
                CleverTapConstant.TripModule.TripEvents.REPORT_TRIP_ISSUE_STATUS
        );
        // Only a successful automatic log report triggers the follow-up request, which carries the
        // current user id and the trip id.
        if (source.equals(CleverTapConstant.TripModule.ReportIssueTypeSource.AUTO_TRIP_LOGS) && isSuccess) {
            CommonRequest request = new CommonRequest();
            request.userId = App.getUserId();
            request.tripId = tripId;
            App.instance.getApplicationContext();
            ApiClient.forMainServer().getService().updateRequest(request)
                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ParserFactory(25));
        }
    }

    /**
     * The first argument is used as the path of the file to attach; when it is null or empty, a
     * null file part is sent. The datetime field is the current time formatted as yyyy-MM-dd
     * HH:mm:ss. The listener and callCrash go to the subscriber that receives the response.
     */
    public final void uploadLogs(String tripId, String errorMsg, boolean callCrash, ReportListener listener) {
        MultipartBody.Part part = null;
        try {
            if (tripId != null && tripId.length() > 0) {
                File file = new File(tripId);
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                part = MultipartBody.Part.createFormData("logs_file", file.getName(), requestFile);
            }
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("user_id", RequestBody.create(App.getUserId(), MediaType.parse("multipart/form-data")));
            map.put("name", RequestBody.create(App.getUserName(), MediaType.parse("multipart/form-data")));
            map.put("device_type", RequestBody.create("Android", MediaType.parse("multipart/form-data")));
            map.put("description", RequestBody.create(errorMsg, MediaType.parse("multipart/form-data")));
            map.put("datetime", RequestBody.create(AppUtils.formatDate(new Date().getTime(), "yyyy-MM-dd HH:mm:ss"), MediaType.parse("multipart/form-data")));
            ApiClient.forDevServer().getService().uploadLogFiles(map, part)
                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BuddyUpdateCallback(this, listener, callCrash, 11));
        } catch (Exception e) {
            // An exception while building or sending the request is only printed, not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * The event is tracked before the null check, so it is sent even when activity is null and no
     * dialog appears.
     */
    public final void showImproveAppDialog(FragmentActivity activity) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.PROFILE.getMessage());
            CleverTapTracker tracker;
            synchronized (CleverTapTracker.class) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = new CleverTapTracker();
                }
                tracker = CleverTapTracker.instance;
            }
            tracker.trackEvent(CleverTapConstant.CleverTapModule.PROFILE,
                    map, CleverTapConstant.ProfileModule.ProfileEvents.GS_SEND_LOG_FILE_TAPPED);
            if (activity != null) {
                // The field is overwritten below, so the old dialog is dismissed first; this
                // leaves at most one improve-app dialog from this instance on screen.
                if (improveAppDialog != null && improveAppDialog.isShowing()) {
                    improveAppDialog.dismiss();
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.title(R.string.improve_app_title);
                builder.content(R.string.improve_app_desc);
                // The dialog can be closed only through its buttons, whose handling is passed to
                // ActionCallable.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.negativeText = activity.getString(R.string.str_cancel_caps);
                builder.positiveText = "OK";
                builder.callback = new ActionCallable(8, this, activity);
                improveAppDialog = builder.build();
                improveAppDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the TripReportTask built from these arguments runs on TAKEN_SCHEDULER.
     */
    public final void uploadLogsInBackground(String title, String message, ArrayList arrayList, CleverTapConstant.TripModule.ReportIssueTypeSource source, ReportTaskBase listener) {
        new CompletableFromTask(new TripReportTask(this, arrayList, title, message, source, listener, 2), 0)
                .runOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .execute();
    }

    /**
     * Uploads the log text collected for one trip's issue report: the text is written to a file in
     * the cache folder, which uploadLogs sends with the trip id as the description.
     */
    public final void uploadIssue(String log, String tripId, boolean callCrash, ReportTaskBase listener) {
        // One file per trip in the cache folder; for example, trip id 42 gives issue_42.txt.
        File file = new File(App.instance.getCacheDir(), "issue_" + tripId + ".txt");
        // false opens the file for overwrite, so text from an earlier report for the same trip is
        // replaced.
        try (java.io.FileWriter writer = new java.io.FileWriter(file, false)) {
            writer.write(log);
        } catch (java.io.IOException e) {
            // A write failure is printed, and the upload still goes ahead with the file path.
            e.printStackTrace();
        }
        // For trip 42 the description becomes "TripId: 42"; the lambda passes the value it
        // receives on to listener.onResult.
        uploadLogs(file.getAbsolutePath(), "TripId: " + tripId, callCrash, success -> listener.onResult(success));
    }
}

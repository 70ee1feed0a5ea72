/*
 * Handles the callbacks of the drive-score screen: one object implements many listener interfaces,
 * and `actionId` picks the branch in `onDialogButton` and `run`, while the other callbacks ignore
 * it. `onActivityResult` receives the report-issue result and logs tracker events. For a
 * driver/rider mix-up it schedules a `CancelableTask`; otherwise it shows the loading view and
 * sends the report through `IssueReportSender` or `TripLogReporter`. The `TripLogReporter` path
 * passes a new handler with id 9, whose `onResult` hides the loading view again and shows a
 * thank-you dialog. `onMessageSelected` posts a cheer through the API, and `run` saves the trip,
 * measures the first path segment, or checks recent trips ending near this one.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.framework.CheerReflectMessageModel;
import com.bellezo.app.framework.ReportIssueModel;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.triphelper.WeeklyDriveScoreHelper;
import com.bellezo.app.triproomdao.MyTripOtoZenDao;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.mytripmodel.TripResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ClickHandler implements DialogButtonCallback, androidx.activity.result.ActivityResultCallback<ActivityResult>, ActivityResultListener, ReportTaskBase, DialogButtonHandler, CheerCallback, io.reactivex.functions.Action, GoogleMap.OnCameraIdleListener {
    /**
     * Branch selector for `onDialogButton` and `run`; `onResult`, `onActivityResult`,
     * `onMessageSelected` and `onCameraIdle` do not read it.
     */
    public final int actionId;
    /**
     * The screen every callback reads from and acts on, including its `tripResponse`.
     */
    public final ActMyDriveScore activity;

    public ClickHandler(ActMyDriveScore actMyDriveScore, int i) {
        this.actionId = i;
        this.activity = actMyDriveScore;
    }

    @Override
    public void onResult(boolean z) {
        // Loading is hidden whatever the outcome, ending the `showLoading` started before the log
        // upload; the dialog appears only when `z` is true.
        ActBase activityBase = this.activity;
        activityBase.hideLoading();
        if (z) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activityBase);
            // The dialog can be dismissed neither by back nor by tapping outside, so the user has
            // to press Ok.
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            builder.title = "Thank You for Your Report";
            // The message includes the current user's email as returned by `App.getUserEmail`.
            builder.content("We'll get back to you in one business day. An email will be sent to "
                    + App.getUserEmail()
                    + " from support@helpdesk.example. Please check your inbox and spam folder.");
            builder.positiveText = "Ok";
            builder.onPositive = new DialogActionListener2(20);
            builder.show();
        }
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        ActivityResult activityResult = o;
        // Nothing happens unless the result is RESULT_OK. With no data, only a cancel event is logged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityResult.getData() == null) {
                // Lazily creates the shared `CleverTapTracker` under its class lock, so concurrent
                // callers end up with the same instance; the same pattern repeats further down.
                CleverTapTracker cleverTapHelper;
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    cleverTapHelper = CleverTapTracker.instance;
                }
                // A cancel event carries an empty property map, since there is no issue to
                // describe.
                cleverTapHelper.pushEvent(
                        CleverTapConstant.CleverTapModule.TRIPS,
                        new HashMap<>(),
                        CleverTapConstant.TripModule
                                .TripEvents
                                .REPORT_TRIP_ISSUE_DIALOG_CANCEL_BUTTON_TAPPED);
            } else {
                // Reads the report model from the "data" extra; if it is absent, nothing further
                // happens.
                ReportIssueModel reportIssueModelCast =
                        (ReportIssueModel) activityResult.getData().getSerializableExtra("data");
                if (reportIssueModelCast != null) {
                    App.gson.toJson(reportIssueModelCast);

                    // A driver/rider mix-up matches if the sub-issue is NOT_DRIVING_RIDER, or the
                    // issue type is either driver/rider type. The null check guards the
                    // sub-issue's `equals`, while `Objects.equals` tolerates a null issue type.
                    if ((reportIssueModelCast.getSubIssueType() != null
                                            && reportIssueModelCast
                                                    .getSubIssueType()
                                                    .equals(
                                                            ReportIssueModel
                                                                    .SubIssueType
                                                                    .NOT_DRIVING_RIDER))
                                    || Objects.equals(
                                            reportIssueModelCast.getIssueType(),
                                            ReportIssueModel.IssueType
                                                    .I_WAS_DRIVER_NOT_RIDER)
                            || Objects.equals(
                                    reportIssueModelCast.getIssueType(),
                                    ReportIssueModel.IssueType.I_WAS_RIDER_NOT_DRIVER)) {
                        // In that case no tracker event is sent, no loading is shown and no report
                        // is made. A `CancelableTask` is only posted to the main thread 200 ms
                        // later.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        new CancelableTask(activity, 0),
                                        200L);
                        return;
                    }

                    // Builds the reason as the title alone, or as "title : description" when the
                    // description is non-empty; for example, title "Wrong score" and description
                    // "Was a passenger" give "Wrong score : Was a passenger". The description is
                    // assumed non-null here.
                    String messageBody = reportIssueModelCast.getTitle();
                    if (!reportIssueModelCast.getDescription().isEmpty()) {
                        messageBody =
                                MiscUtils
                                        .newBuilderWithTwo(
                                                reportIssueModelCast.getTitle(), " : ")
                                        .append(reportIssueModelCast.getDescription())
                                        .toString();
                    }

                    // List holding only the current trip's id, passed to whichever sender runs
                    // below.
                    ArrayList<String> tripIdsForClevertap = new ArrayList<>();
                    tripIdsForClevertap.add(activity.tripResponse.uuId);
                    // Tracker properties: the combined reason, the trip id and the TRIPS source
                    // message.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("reason", messageBody);
                    map.put("trip_id", activity.tripResponse.uuId);
                    map.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.TRIPS.getMessage());
                    CleverTapTracker cleverTapHelper;
                    synchronized (CleverTapTracker.class) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = new CleverTapTracker();
                        }
                        cleverTapHelper = CleverTapTracker.instance;
                    }
                    cleverTapHelper.pushEvent(
                            CleverTapConstant.CleverTapModule.TRIPS,
                            map,
                            CleverTapConstant.TripModule
                                    .TripEvents
                                    .REPORT_TRIP_ISSUE_DIALOG_REPORT_BUTTON_TAPPED);
                    // Loading is shown before either send path. On the log-upload path it is
                    // hidden again by `onResult` of the id-9 handler.
                    activity.showLoading();
                    // An unset preference counts as false, which selects the `IssueReportSender`
                    // path; only a stored true falls through to the log upload.
                    if (!PrefsHelper.getBoolean("DISABLE_REPORT_ISSUE_IN_HS", false)) {
                        CommonRequest commonRequest = new CommonRequest();
                        // Subject priority: a non-empty email title, then the issue type's email
                        // template subject, then the plain title. `getEmailTitle` is assumed
                        // non-null.
                        if (!reportIssueModelCast.getEmailTitle().isEmpty()) {
                            commonRequest.title = reportIssueModelCast.getEmailTitle();
                        } else if (reportIssueModelCast.getIssueType() != null
                                && reportIssueModelCast.getIssueType().getEmailTemplate() != null) {
                            commonRequest.title =
                                    reportIssueModelCast
                                            .getIssueType()
                                            .getEmailTemplate()
                                            .getSubject();
                        } else {
                            commonRequest.title = reportIssueModelCast.getTitle();
                        }
                        // The body is the raw description, not the combined reason, so it may be
                        // empty.
                        commonRequest.messageBody = reportIssueModelCast.getDescription();
                        commonRequest.UUID = activity.tripResponse.uuId;
                        // The model is stamped with source "Trips" before it is handed to the
                        // sender along with the request.
                        reportIssueModelCast.setSource("Trips");

                        // Callback for the sender, carrying the screen, the combined reason and
                        // the trip id list.
                        TripIssueReportCallback addressFormatter = new TripIssueReportCallback();
                        addressFormatter.activity = activity;
                        addressFormatter.reason = messageBody;
                        addressFormatter.tripIds = tripIdsForClevertap;
                        IssueReportSender.sendReport(
                                activity, commonRequest, reportIssueModelCast, addressFormatter);
                        return;
                    }

                    // The alternative path uploads logs with the combined reason, an empty second
                    // argument and the TRIPS source. A new handler with id 9 is the callback.
                    TripLogReporter.getInstance()
                            .uploadLogsInBackground(
                                    messageBody,
                                    "",
                                    tripIdsForClevertap,
                                    CleverTapConstant.TripModule
                                            .ReportIssueTypeSource
                                            .TRIPS,
                                    new ClickHandler(activity, 9));
                }
            }
        }
    }

    @Override
    public void onMessageSelected(CheerReflectMessageModel cheerReflectMessageModel) {
        ActMyDriveScore rideStartActivity = this.activity;
        // Nothing is sent and no loading is shown when the message is null, not selected, or the
        // screen reports no connection.
        if (cheerReflectMessageModel == null || !cheerReflectMessageModel.isSelected() || !rideStartActivity.checkInternetConnection()) {
            return;
        }
        // Request holds the user id, the buddy ids from `getSelectedSkills`, the message title and
        // the trip id.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        commonRequest.userBuddyIdList = rideStartActivity.getSelectedSkills();
        commonRequest.message = cheerReflectMessageModel.getTitle();
        commonRequest.UUID = rideStartActivity.tripResponse.uuId;
        rideStartActivity.showLoading();
        // The call subscribes on `SemaphoreConstants.TAKEN_SCHEDULER` and delivers its outcome on
        // the main thread. It goes to a `CallbackHandler` with id 6 that receives the screen and
        // the chosen message.
        ApiClient.getInstance()
                .getApiService()
                .sendCheer(commonRequest)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackHandler(6, rideStartActivity, cheerReflectMessageModel));
    }

    @Override
    public void onDialogButton(
            MaterialDialog dVar,
            DialogAction dialogAction) {
        // Id 13 (the offer to add the end place as a favourite, accepted) opens the end place's
        // label editor. Every other id continues the trip flow.
        switch (this.actionId) {
            case 13:
                ActMyDriveScore rideStartActivity = this.activity;
                // With no trip loaded, id 13 does nothing at all, not even `continueTripFlow`.
                if (rideStartActivity.tripResponse != null) {
                    rideStartActivity.editLocationLabel(false, true);
                    return;
                }
                return;
            default:
                this.activity.continueTripFlow();
                return;
        }
    }

    @Override
    public void onCameraIdle() {
        // Re-applies the map type each time the camera stops moving.
        this.activity.updateMapType();
    }

    @Override
    public void run() {
        // Ids 0, 11 and any unlisted id all save the trip; id 0 also refreshes the weekly score
        // data, after the save.
        switch (this.actionId) {
            case 0:
                ActMyDriveScore driveScoreActivity = this.activity;
                App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(driveScoreActivity.tripResponse);
                WeeklyDriveScoreHelper.getInstance().updateTripInWeek(driveScoreActivity.tripResponse);
                return;
            case 7:
                ActMyDriveScore surfaceReportDetailFragmentAgain = this.activity;
                // At least two points are required, and only the first two are measured.
                if (surfaceReportDetailFragmentAgain.getPathPoints().size() >= 2) {
                    // Task with id 7 that `TraveledDistance.measureDistance` receives along with
                    // the two points.
                    GoogleMapTraveledTask task =
                            new GoogleMapTraveledTask(
                                    surfaceReportDetailFragmentAgain, 7);

                    // The provider strings only label the `Location` objects; just their
                    // coordinates are used.
                    Location location = new Location("start");
                    location.setLatitude(
                            surfaceReportDetailFragmentAgain.getPathPoints().get(0).latitude);
                    location.setLongitude(
                            surfaceReportDetailFragmentAgain.getPathPoints().get(0).longitude);
                    Location location2 = new Location("end");
                    location2.setLatitude(
                            surfaceReportDetailFragmentAgain.getPathPoints().get(1).latitude);
                    location2.setLongitude(
                            surfaceReportDetailFragmentAgain.getPathPoints().get(1).longitude);
                    TraveledDistance.measureDistance(location, location2, task);
                    return;
                }
                return;
            case 11:
                App.instance
                        .tripDatabase
                        .getMyTripOtoZenDao()
                        .updateTrip(this.activity.tripResponse);
                return;
            case 3:
                ActMyDriveScore myDriveScoreActivity = this.activity;
                // Under full restriction, id 3 ends at once without calling `continueTripFlow`.
                if (!myDriveScoreActivity.getTripViewState().equals(
                        Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION)) {
                    TripResponse tripResponse2 =
                            myDriveScoreActivity.tripResponse.tripEndResponse;
                    // The nearby-trip check runs only when an end response exists with location
                    // type "6", compared ignoring case. Otherwise the flow continues straight
                    // away.
                    if (tripResponse2 != null
                            && tripResponse2.locationType.equalsIgnoreCase("6")) {
                        MyTripOtoZenDao dao = App.instance.tripDatabase.getMyTripOtoZenDao();
                        String userId = App.getUserId();
                        // Cutoff is 30 days before now, formatted as yyyy-MM-dd, and queried
                        // together with the current user id.
                        Calendar monthAgo = Calendar.getInstance();
                        monthAgo.add(Calendar.DATE, -30);
                        ArrayList<MyTripOtozenResponse> pastMonthTripsData =
                                dao.queryTripsBetween(
                                        userId,
                                        AppUtils.formatDate(
                                                monthAgo.getTimeInMillis(),
                                                "yyyy-MM-dd"));
                        // End coordinates are stored as strings; a non-numeric value throws
                        // `NumberFormatException`.
                        Location lastTripLocation =
                                new Location("endLocation");
                        lastTripLocation.setLatitude(
                                Double.parseDouble(
                                        myDriveScoreActivity.tripResponse.endlatitude));
                        lastTripLocation.setLongitude(
                                Double.parseDouble(
                                        myDriveScoreActivity.tripResponse.endlongitude));
                        // Counts past trips whose end lies within 150 m of this trip's end after
                        // rounding. For example, 150.4 m rounds to 150 and counts, while 150.6 m
                        // rounds to 151 and does not.
                        int i4 = 0;
                        for (int i5 = 0; i5 < pastMonthTripsData.size(); i5++) {
                            MyTripOtozenResponse myTripModel =
                                    pastMonthTripsData.get(i5);
                            // Null entries in the query result are skipped and not counted.
                            if (myTripModel != null) {
                                Location oldEndLocation =
                                        new Location("endLocationTemp");
                                oldEndLocation.setLatitude(
                                        Double.parseDouble(myTripModel.endlatitude));
                                oldEndLocation.setLongitude(
                                        Double.parseDouble(myTripModel.endlongitude));
                                if (Math.round(
                                                oldEndLocation.distanceTo(
                                                        lastTripLocation))
                                        <= 150) {
                                    i4++;
                                    // On the fourth match, a `DriveScoreTask` with id 21 is posted
                                    // to the main thread and `continueTripFlow` is skipped; fewer
                                    // than four matches fall through to continue the flow.
                                    if (i4 >= 4) {
                                        new Handler(Looper.getMainLooper())
                                                .post(
                                                        new DriveScoreTask(
                                                                myDriveScoreActivity, 21));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    myDriveScoreActivity.continueTripFlow();
                }
                return;
            default:
                App.instance
                        .tripDatabase
                        .getMyTripOtoZenDao()
                        .updateTrip(this.activity.tripResponse);
                return;
        }
    }
}

/*
 * Fetches the server's reviewed trip issue reports and applies each one to the trips stored in the
 * local trip database, then clears that report's push on the server. For a report it stores the
 * reported speed limits, rewrites the matching trip's drive score, may post a notification or
 * forward the trip to a buddy, and reapplies the new limits to other stored trips that share its
 * roads. The shared singleton holds one boolean, syncing: startSync and tryAcquire set it, release
 * clears it, and canHandle and isEnabled report it. It also sends user and buddy trip reports and
 * extracts one trip notification entry.
 */
package unnamed;

import android.content.Intent;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssue;
import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssueData;
import com.bellezo.app.framework.reportedspeedlimitdata.ReportIssueUpdateJson;
import com.bellezo.app.helper.triphelper.ReportIssueHelper;
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ReportedIssueSyncer implements SyncListener {

    public static ReportedIssueSyncer instance;
    /**
     * True while a fetch or claim is held; startSync, tryAcquire, canHandle and isEnabled all read
     * it.
     */
    public boolean syncing;

    public static ReportedIssueSyncer getInstance() {
        // The instance is created lazily under the class monitor, so concurrent first calls share
        // one object.
        synchronized (ReportedIssueSyncer.class) {
            if (instance == null) {
                ReportedIssueSyncer syncer = new ReportedIssueSyncer();
                syncer.syncing = false;
                instance = syncer;
            }
        }
        return instance;
    }

    @Override
    public boolean canHandle(Size2 event) {
        return syncing;
    }

    public void startSync() {
        // A second call while the flag is set does nothing, so at most one reported-issue fetch
        // starts until the flag is cleared.
        if (syncing) {
            return;
        }
        syncing = true;
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        // The request runs on the shared scheduler, and its result is delivered on the main thread
        // to a MeTripListener built with this syncer and 16.
        ApiClient.forOtozen().api().getReportedIssues(commonRequest.userId).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MeTripListener(this,16));
    }

    public ReportedIssueSyncer() {
    }

    public ReportedIssueSyncer(boolean syncing) {
        this.syncing = syncing;
    }

    @Override
    public boolean isEnabled() {
        return syncing;
    }

    public synchronized void release() {
        syncing = false;
    }

    public synchronized boolean tryAcquire() {
        // Checking and setting are done under the object's monitor, so only one caller at a time
        // can claim the flag; notifyAll wakes threads waiting on this object.
        if (syncing) {
            return false;
        }
        syncing = true;
        notifyAll();
        return true;
    }

    /**
     * Applies each reported issue from the server under Locks.tripLock, so trip rows are not
     * changed by other holders of that lock in the middle of a pass.
     */
    public static void processReportedIssue(ReportedIssueSyncer reportedIssueHelper,GetReportedIssue getReportedIssues) {
        synchronized (Locks.tripLock) {
            // Null or empty report data means nothing is applied and no push is dismissed.
            if (getReportedIssues.getReportedIssueData != null && !getReportedIssues.getReportedIssueData.isEmpty()) {
                for(GetReportedIssueData data : getReportedIssues.getReportedIssueData) {
                    // The update JSON is parsed once per report; a null result skips the field
                    // copies into the drive score below.
                    ReportIssueUpdateJson reportIssueUpdateJson = App.gson.fromJson(ReportIssueUpdateJson.class, data.updatedJson);
                    ArrayList<String> roadNames = new ArrayList<>();
                    ArrayList<ReportedSpeedLimit> propertyIds = new ArrayList<>();
                    // Road names and property ids stay empty when their JSON strings are null or
                    // empty, which later turns off the pass over other trips.
                    if (data.roadName != null && !data.roadName.isEmpty()) {
                        roadNames = App.gson.fromJsonWithType(data.roadName, new RoadNameListType().type);
                    }
                    if (data.roadPropertyIds != null && !data.roadPropertyIds.isEmpty()) {
                        propertyIds = App.gson.fromJsonWithType(data.roadPropertyIds, new PropertyIdListType().type);
                    }
                    App.gson.toJson(roadNames);
                    App.gson.toJson(propertyIds);

                    // A null trip id becomes empty, which skips the single-trip update but still
                    // allows the pass over other trips and the push dismissal.
                    String tripId = data.tripId != null ? data.tripId : "";
                    for (ReportedSpeedLimit reportedSpeedLimit : propertyIds) {
                        // Each reported limit is stamped with the current UTC time, formatted as
                        // yyyy-MM-dd HH:mm:ss, before all are inserted.
                        reportedSpeedLimit.createdTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", new Date());
                    }
                    App.instance.tripDatabase.getReportedSpeedLimitDBDao().insertAll(propertyIds);

                    if (!tripId.isEmpty()) {
                        ArrayList<MyTripOtozenResponse> response = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByStatus(tripId);
                        if (!response.isEmpty()) {
                            // Only the first row returned for the trip id is updated.
                            MyTripOtozenResponse tripOtozenResponse = response.get(0);
                            // Approved or rejected reports post a notification that opens the
                            // dashboard with type 101 and the trip attached.
                            if (data.status.equals(ReportIssueHelper.ReportStatus.APPROVED.id) || data.status.equals(ReportIssueHelper.ReportStatus.REJECTED.id)) {
                                String title = "Trip Update";
                                String text = "We've reviewed reported trip and updated the trip info. Tap to see the details";
                                String imageUrl = "";
                                Intent intent = new Intent(App.instance, ActDashboard.class);
                                intent.putExtra("type", "101");
                                intent.putExtra("tripData", tripOtozenResponse);
                                // The notification id is the current time in milliseconds
                                // truncated to int.
                                int notificationId = (int) Calendar.getInstance().getTimeInMillis();
                                String tripType = "-1";
                                AppUtils.showPhotoNotification(App.instance, title, text, imageUrl, intent, notificationId,tripType);
                            }
                            // The stored drive score is parsed, overlaid with each non-null field
                            // from the update, then written back as the trip's drive score JSON.
                            DriveScoreResponse driveScoreResponse = App.gson.fromJson(DriveScoreResponse.class, tripOtozenResponse.driveScoreJson);
                            if (reportIssueUpdateJson != null) {
                                if (reportIssueUpdateJson.topSpeed != null) {
                                    driveScoreResponse.highSpeed = reportIssueUpdateJson.topSpeed;
                                }
                                if (reportIssueUpdateJson.speedArrayList != null) {
                                    driveScoreResponse.highSpeedList = reportIssueUpdateJson.speedArrayList;
                                }
                                // Road names are collected again right after the high speed list
                                // may have been replaced, because they are taken from the drive
                                // score.
                                tripOtozenResponse.roadNameList = TripDriveScoreManager.getInstance().collectRoadNames(driveScoreResponse);
                                if (reportIssueUpdateJson.correctedSpeedArrayList != null) {
                                    driveScoreResponse.correctedSpeedArrayList = reportIssueUpdateJson.correctedSpeedArrayList;
                                }
                                if (reportIssueUpdateJson.phoneUsage != null) {
                                    driveScoreResponse.unlockAtHighSpeeds = reportIssueUpdateJson.phoneUsage;
                                }
                                if (reportIssueUpdateJson.correctedPhoneUsage != null) {
                                    driveScoreResponse.correctedPhoneUsage = reportIssueUpdateJson.correctedPhoneUsage;
                                }

                            }
                            tripOtozenResponse.driveScoreJson = App.gson.toJson(driveScoreResponse);
                            App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(tripOtozenResponse);
                            // A report raised by a buddy is forwarded with no callback, after the
                            // updated trip row is saved.
                            if (data.status.equals(ReportIssueHelper.ReportStatus.REPORTED_BY_BUDDY.id)) {
                                ReportedIssueSyncer.reportTripToBuddy(tripOtozenResponse, null);
                            }
                        }
                    }

                    // Apply the reported speed limits to other stored trips on the same roads
                    if (!data.status.equals(ReportIssueHelper.ReportStatus.REPORTED_BY_BUDDY.id) && !roadNames.isEmpty() && !propertyIds.isEmpty()) {
                        // The query matches any of the listed roads, so a trip sharing only one
                        // road is included.
                        List<MyTripOtozenResponse> response = queryTripsByRoadNames(roadNames);
                        if (!response.isEmpty()) {
                            for (MyTripOtozenResponse myTripOtozenResponse2 : response) {
                                String uuId = myTripOtozenResponse2.uuId;
                                App.gson.toJson(myTripOtozenResponse2.roadNameList);
                                // The reported trip itself is skipped, since it was already
                                // updated above.
                                if (!myTripOtozenResponse2.uuId.equals(tripId)) {
                                    DriveScoreResponse driveScoreResponse = App.gson.fromJson(DriveScoreResponse.class, myTripOtozenResponse2.driveScoreJson);
                                    ArrayList<DriveScoreHighSpeed> speedArrayList = new ArrayList<>();
                                    // The corrected list is copied so events can be added to it
                                    // while each speeding event is decided.
                                    ArrayList<DriveScoreHighSpeed> correctSpeedList = new ArrayList<>(driveScoreResponse.correctedSpeedArrayList);
                                    // Each speeding event is rebuilt: an event touching no
                                    // reported property stays a violation unchanged, and one
                                    // touching a reported property takes a new limit and is marked
                                    // approved.
                                    for (DriveScoreHighSpeed driveScoreHighSpeed : driveScoreResponse.highSpeedList) {
                                        ArrayList<Integer> speedList = new ArrayList<>();
                                        boolean isPropertyId = false;
                                        for (String propertyId : driveScoreHighSpeed.propertyIds) {
                                            ReportedSpeedLimit reportedSpeedLimit = new ReportedSpeedLimit();
                                            reportedSpeedLimit.id = propertyId;
                                            // Each property starts at the event's current allowed
                                            // speed; the lookup builds a probe with only the id
                                            // set, so matching depends on how ReportedSpeedLimit
                                            // defines equals.
                                            int speedLimit = (int) driveScoreHighSpeed.allowSpeed;
                                            int index = propertyIds.indexOf(reportedSpeedLimit);
                                            if (index != -1) {
                                                speedLimit = propertyIds.get(index).speedLimits;
                                                isPropertyId = true;
                                            }
                                            speedList.add(speedLimit);
                                        }
                                        if (!speedList.isEmpty() && isPropertyId) {
                                            // The first property's speed becomes the limit even
                                            // when only a later one matched; for properties A and
                                            // B with B reported at 40 and allowed speed 60, the
                                            // list is [60, 40] and the limit stays 60.
                                            driveScoreHighSpeed.allowSpeed = speedList.get(0);
                                            driveScoreHighSpeed.allowedspeed = speedList.get(0);
                                            driveScoreHighSpeed.approvedAllowSpeed = speedList.get(0);
                                            driveScoreHighSpeed.status = ReportIssueHelper.ReportStatus.APPROVED.id;
                                            if (speedList.stream().allMatch(new SpeedLimitPredicate(0, speedList))) {
                                                boolean isInRange = AppUtils.isWithinAccuracyRange(driveScoreHighSpeed.avgSpeed, driveScoreHighSpeed.allowSpeed);
                                                // The event stays a violation only if the limit is
                                                // positive, the average exceeds limit plus
                                                // threshold, and the average is outside the accuracy
                                                // range; with limit 50 and threshold 5, an average
                                                // of 58 can stay, while 54 goes to the corrected
                                                // list.
                                                if (driveScoreHighSpeed.allowSpeed > 0 && (driveScoreHighSpeed.avgSpeed > driveScoreHighSpeed.allowSpeed + driveScoreHighSpeed.speedingThreshold) && !isInRange) {
                                                    speedArrayList.add(driveScoreHighSpeed);
                                                } else {
                                                    // The probe carries only uid and isSameIds, and the
                                                    // list's contains check against it keeps an event
                                                    // from being added twice; the event itself is added,
                                                    // not the probe.
                                                    DriveScoreHighSpeed driveScoreHighSpeed2 = new DriveScoreHighSpeed();
                                                    driveScoreHighSpeed2.uid = driveScoreHighSpeed.uid;
                                                    driveScoreHighSpeed2.isSameIds = true;
                                                    if (!correctSpeedList.contains(driveScoreHighSpeed2)) {
                                                        correctSpeedList.add(driveScoreHighSpeed);
                                                    }
                                                }
                                            } else {
                                                DriveScoreHighSpeed driveScoreHighSpeed2 = new DriveScoreHighSpeed();
                                                driveScoreHighSpeed2.uid = driveScoreHighSpeed.uid;
                                                driveScoreHighSpeed2.isSameIds = true;
                                                if (!correctSpeedList.contains(driveScoreHighSpeed2)) {
                                                    correctSpeedList.add(driveScoreHighSpeed);
                                                }
                                            }
                                        } else {
                                            // Events with no reported property, or no property ids
                                            // at all, are kept as violations.
                                            speedArrayList.add(driveScoreHighSpeed);
                                        }
                                    }
                                    driveScoreResponse.highSpeedList = speedArrayList;
                                    myTripOtozenResponse2.roadNameList = TripDriveScoreManager.getInstance().collectRoadNames(driveScoreResponse);
                                    driveScoreResponse.correctedSpeedArrayList = correctSpeedList;
                                    // The trip row is saved with the flag set to 1 and the rebuilt
                                    // lists, and its drive score is then processed again as one of
                                    // the user's own trips.
                                    myTripOtozenResponse2.isDSOrTripEndFailed = 1;
                                    myTripOtozenResponse2.driveScoreJson = App.gson.toJson(driveScoreResponse);
                                    App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse2);
                                    TripDriveScoreManager.getInstance().processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP, myTripOtozenResponse2);

                                }
                            }
                        }
                    }
                    // The report's push is dismissed after processing, whether or not any stored
                    // trip matched.
                    ReportedIssueSyncer.dismissPush(data.id);
                }
            }
        }
    }

    /**
     * Sends the whole trip as JSON with the user id to the report endpoint; the trip and the
     * callback, which may be null, go to OtozenResponseCallback.
     */
    public static void reportTripToBuddy(MyTripOtozenResponse tripOtozenResponse, OtozenCallback callBack) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        commonRequest.tripId = tripOtozenResponse.uuId;
        commonRequest.originalTripJson = App.gson.toJson(tripOtozenResponse);
        ApiClient.forOtozen().api().reportTrip(commonRequest.userId, commonRequest)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OtozenResponseCallback(tripOtozenResponse, callBack));
    }

    /** Sends a trip whose speed limit or phone usage rows were reported (pending) with the user id; listener hears whether it reached the server. */
    public void reportSpeedLimitIssue(MyTripOtozenResponse tripOtozenResponse, ReportListener listener) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        commonRequest.tripId = tripOtozenResponse.uuId;
        commonRequest.originalTripJson = App.gson.toJson(tripOtozenResponse);
        sendReport(commonRequest, listener);
    }

    /** The same for a buddy's trip, sent as its past trip notification. */
    public void reportSpeedLimit(PastTripNotificationClass notificationClass, ReportListener listener) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        commonRequest.tripId = notificationClass.UUID;
        commonRequest.originalTripJson = App.gson.toJson(notificationClass);
        sendReport(commonRequest, listener);
    }

    /**
     * The request runs on the shared scheduler and answers on the main thread: the server's
     * success flag is passed on, and any error reports false.
     */
    private static void sendReport(CommonRequest commonRequest, ReportListener listener) {
        ApiClient.forOtozen().api().reportTrip(commonRequest.userId, commonRequest)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onReportResult(result.success), error -> listener.onReportResult(false));
    }

    // Finds trips whose stored road name list contains any of the given names
    public static List<MyTripOtozenResponse> queryTripsByRoadNames(ArrayList<String> roadNames) {
        // Builds one LIKE clause per road name, joined by OR, with each name bound as an argument.
        // processReportedIssue calls this only with a non-empty list.
        StringBuilder query = new StringBuilder("SELECT * FROM MyTripOtozenResponse WHERE ");
        List<Object> args = new ArrayList<>();

        for (int i = 0; i < roadNames.size(); i++) {
            if (i > 0) query.append(" OR ");
            query.append("roadNameList LIKE ?");
            // The name is wrapped in quotes, so Main St becomes %"Main St"% and matches it as a
            // whole quoted element of the stored list.
            args.add("%\"" + roadNames.get(i) + "\"%");
        }

        androidx.sqlite.db.SimpleSQLiteQuery queryObj = new androidx.sqlite.db.SimpleSQLiteQuery(query.toString(), args.toArray());
        return App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByCriteria(queryObj);
    }

    public static void dismissPush (String pushId) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.pushId = pushId;
        // Clears the push with the given id on the server; the result goes to an AppSupportUtils
        // observer built with 23.
        ApiClient.forOtozen()
                .api()
                .clearPush(commonRequest.pushId)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AppSupportUtils(23));

    }



    public static NotificationTripData getTripNotification(PastTripNotificationClass notificationClass) {
        NotificationTripData data = new NotificationTripData();
        data.type = "34";
        data.isCheckNotificationType = true;
        // A probe with type 34 and isCheckNotificationType set finds the entry, so matching rests
        // on how NotificationTripData defines equals; the method returns null when no entry
        // matches.
        int index = notificationClass.tripNotificationDataList.indexOf(data);
        if (index != -1) {
            NotificationTripData notificationData = notificationClass.tripNotificationDataList.get(index);
            // A related user type of 2 is rewritten to 1 in place, so the entry inside the list
            // itself changes.
            if (notificationData != null && notificationData.tripRelatedInfoClass != null && notificationData.tripRelatedInfoClass.userType.equals("2")) {
                notificationData.tripRelatedInfoClass.userType = "1";
            }
            return notificationClass.tripNotificationDataList.get(index);
        } else {
            return null;
        }
    }
}

package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.RefreshReportTripProgressView;
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange;
import com.bellezo.app.framework.DriveScoreStatus;
import com.bellezo.app.framework.SpeedingPathSegmentCountClass;
import com.bellezo.app.framework.TomTomAPIBatchRequest;
import com.bellezo.app.framework.TripRelatedInfoClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.framework.drivescore.SpeedingPathClass;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;
import com.bellezo.app.framework.snaprequetsresponse.SnapResponse;
import com.bellezo.app.framework.snaprequetsresponse.SnapRoadInfoClass;
import com.bellezo.app.framework.tomtomnewresponse.TomTomMainResponse;
import com.bellezo.app.framework.tomtomnewresponse.TomTomRouteResponse;
import com.bellezo.app.framework.tomtompost.TomTomAPIPostRequest;
import com.bellezo.app.framework.tomtompost.TomTomAPIPostRequestPoints;
import com.bellezo.app.framework.tomtompost.TomTomGeometryRequest;
import com.bellezo.app.framework.tomtomsuccessfail.TomTomSuccessFailModel;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper;
import com.bellezo.app.helper.triphelper.WeeklyDriveScoreHelper;
import com.bellezo.app.service.DSOrTripEndSyncUpService;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * Shared manager for trip drive-score processing, normally reached through getInstance; it also
 * implements ExoPlayer's Subtitle by reading retryTripKeys as sorted event times and
 * pendingTripIds as the cue list for each time.
 */
public final class TripDriveScoreManager implements com.google.android.exoplayer2.text.Subtitle {

    /**
     * Ids of trips whose score or trip-end sync is under way. enqueueTripForSync and
     * finishSyncTrip change it only while holding IntentExtras2.serviceLock, and when it becomes
     * empty the sync service is stopped. getCues reads the same list by index as cue lists.
     */
    public final ArrayList pendingTripIds;
    /**
     * Trip ids added through addToRetryList; while an id is here, processTripDriveScore only marks
     * the trip as running unless it is called from trip end. The Subtitle methods read this list
     * as Comparable times and binary-search it, so for those calls it has to be in ascending
     * order.
     */
    public final ArrayList retryTripKeys;
    /**
     * Class-wide monitor around the blocking snap-to-roads call, so at most one such request made
     * through fetchSpeedLimitsForTrip is in flight at a time, whichever thread and trip it serves.
     */
    public static final Object LOCK = new Object();

    /**
     * Lazily created shared instance; it is assigned only inside getInstance while the class
     * monitor is held.
     */
    public static TripDriveScoreManager instance;

    /**
     * Creates the shared instance on first call while holding the class monitor, so two threads
     * racing on the first call still get the same object; later calls return the stored instance.
     */
    public static TripDriveScoreManager getInstance() {
        synchronized (TripDriveScoreManager.class) {
            if (instance == null) instance = new TripDriveScoreManager();
        }
        return instance;
    }

    /**
     * Uses the given lists as they are, with no copy, so the caller's lists and this manager's
     * state stay one and the same.
     */
    public TripDriveScoreManager(ArrayList pendingIds, ArrayList retryKeys) {
        pendingTripIds = pendingIds;
        retryTripKeys = retryKeys;
    }

    /**
     * Starts with empty pending and retry lists; getInstance always uses this constructor.
     */
    public TripDriveScoreManager() {
        pendingTripIds = new ArrayList<>();
        retryTripKeys = new ArrayList<>();
    }

    /**
     * Sends a TRIPS analytics event describing a trip whose drive-score or trip-end sync failed,
     * with the trip id, its start and end times and the current local time as the sync time. The
     * manager argument is not read.
     */
    public static void reportSyncFailure(TripDriveScoreManager manager, MyTripOtozenResponse response, boolean apiOnly) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", response.uuId);
        params.put("start_time", response.tripStartTime);
        params.put("end_time", response.tripEndTime);
        params.put("sync_time", AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        // apiOnly true records only the trip-end API as the failure; false records both the
        // drive-score step and the API.
        params.put("fail_reason", apiOnly ? "API" : "DS and API");

        CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.TRIPS, params, CleverTapConstant.TripModule.TripEvents.SYNC_DS_OR_TRIP_END_API_FAIL);
    }

    /**
     * Adds the trip to the pending list once, with duplicates ignored, and starts
     * DSOrTripEndSyncUpService if it is not already running. Everything runs under
     * IntentExtras2.serviceLock, the same lock finishSyncTrip takes, so a trip added here cannot
     * race with the service being stopped because the list just became empty.
     */
    public void enqueueTripForSync(String tripId) {
        synchronized (IntentExtras2.serviceLock) {
            if (!pendingTripIds.contains(tripId)) {
                pendingTripIds.add(tripId);
            }
            // The service is started only when it is not already running; a trip added while the
            // service is running just joins the list.
            boolean running = AppUtils.isServiceRunning(App.instance, DSOrTripEndSyncUpService.class);
            if (!running) {
                Intent service = new Intent(App.instance, DSOrTripEndSyncUpService.class);
                // From Android O the start goes through a foreground-service PendingIntent with a
                // fixed request code, so a repeated call updates the same intent; older releases
                // start it directly through ContextCompat.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int requestCode = 1611;
                    PendingIntent pendingIntent = PendingIntent.getForegroundService(
                            App.instance,
                            requestCode,
                            service,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    try {
                        // A cancelled PendingIntent is only printed; the trip still stays in
                        // pendingTripIds even though no service was started.
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                } else {
                    androidx.core.content.ContextCompat.startForegroundService(App.instance, service);
                }
            }
        }
    }

    /**
     * Records a trip id for retry once; a second add of the same id is ignored. Unlike the pending
     * list, this is not done under the service lock.
     */
    public void addToRetryList(String tripId) {
        boolean already = retryTripKeys.contains(tripId);
        if (!already) {
            retryTripKeys.add(tripId);
        }
    }

    /**
     * Drops the trip from the pending list and, if no trips remain, stops DSOrTripEndSyncUpService
     * when it is running. Removing an id that is not in the list changes nothing, but the empty
     * check still runs, so a call with an empty list stops a running service.
     */
    public void finishSyncTrip(String tripId) {
        synchronized (IntentExtras2.serviceLock) {
            pendingTripIds.remove(tripId);

            if (pendingTripIds.isEmpty()) {
                boolean running = AppUtils.isServiceRunning(App.instance, DSOrTripEndSyncUpService.class);
                if (running) {
                    Intent service = new Intent(App.instance, DSOrTripEndSyncUpService.class);
                    App.instance.stopService(service);
                }
            }
        }
    }

    /**
     * Runs a TripScoreCleanupTask bound to this manager as a Completable on the scheduler that
     * StreakTripViewHolder exposes; the call returns without waiting for the task.
     */
    public void startBackgroundSync() {

        TripScoreCleanupTask rj = new TripScoreCleanupTask(this);
        new CompletableFromTask(rj, 1)
                .runOn(
                        (io.reactivex.Scheduler) StreakTripViewHolder.getInstance().scheduler
                )
                .execute();
    }

    /**
     * Decides what to do for one trip and starts its scoring. In-progress trips only notify the
     * UI. Trips already pending, or in the retry list when not called from trip end, are marked
     * RUNNING and left alone. Trips already snapped are re-uploaded only from My Trip when their
     * last upload failed. All other trips are enqueued, after which scoring uses the stored
     * location triggers if there are any, or else just the start and end points. Any exception
     * drops the trip from the pending list so the service can stop.
     */
    public void processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum tripCallingScreenEnum, MyTripOtozenResponse response) {
        try {
            boolean inProgress = AppUtils.isTripInProgress(response);
            if (inProgress) {
                notifyTripChanged(response);
                return;
            }

            String uuId = response.uuId;
            // A trip already in the pending list is being handled by an earlier call, so this call
            // only marks it RUNNING and does not start a second computation.
            boolean pending = pendingTripIds.contains(uuId);
            if (pending) {
                response.snapAPIStatus = Constant.SnapAPIEnum.RUNNING;
                notifyTripChanged(response);
                return;
            }

            String uuId1 = response.uuId;
            boolean inRetry = retryTripKeys.contains(uuId1);
            // A retry-listed trip is skipped from every screen except TRIP_END, so trip end can
            // still start scoring even while a retry is queued.
            if (inRetry && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.TRIP_END) {
                response.snapAPIStatus = Constant.SnapAPIEnum.RUNNING;
                notifyTripChanged(response);
                return;
            }

            // An already-snapped trip is never scored again; the only work left is the upload
            // retry for My Trip when isDSOrTripEndFailed is 1, called with retrySync true.
            if (response.isSnapCompleted) {
                if (tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP && response.isDSOrTripEndFailed == 1) {
                    enqueueTripForSync(response.uuId);
                    uploadTripSummary(response, true);
                }
                return;
            }

            // The trip is enqueued before the triggers are loaded, so from here on every exit path
            // has to reach finishSyncTrip or the service is never stopped.
            enqueueTripForSync(response.uuId);

            ArrayList<MyTripLocationTriggerResponse> locationList =
                    App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByUser(response.uuId);
            boolean hasLocations = !locationList.isEmpty();
            if (hasLocations) {
                response.snapAPIStatus = Constant.SnapAPIEnum.RUNNING;
                notifyTripChanged(response);

                // Calls other than TRIP_END and SKIP_SPEEDING_DRIVE_SCORE hand the trip and its
                // triggers to a CallbackDispatcher2 that runs on the RxJava io scheduler; the two
                // excluded callers compute the score right here on the calling thread.
                boolean needsSnap =
                        tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.TRIP_END
                                && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE;
                if (needsSnap) {
                    CallbackDispatcher2 dispatcher =
                            new CallbackDispatcher2(this, response, tripCallingScreenEnum, locationList, 4);
                    new CompletableFromTask(dispatcher, 0)
                            .runOn(io.reactivex.schedulers.Schedulers.io())
                            .execute();
                } else {
                    calculateDriveScoreFromSnap(response, tripCallingScreenEnum, locationList);
                }
            } else {
                // With no location triggers there is nothing to snap, so the trip gets a
                // start-to-end path, is marked snapped, and is added to its week and saved without
                // speeding or unlock data.
                buildTripPath(response);

                response.isSnapCompleted = true;
                response.busyMode = "1";
                WeeklyDriveScoreHelper.getInstance().addTripToWeek(response);

                App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(response);

                // Only My Trip callers retrying a failed upload go on to uploadTripSummary; in
                // that case the trip stays pending here and is not removed by finishSyncTrip.
                boolean isMyTripAndFailed = tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP && response.isDSOrTripEndFailed == 1;
                if (isMyTripAndFailed) {
                    uploadTripSummary(response, false);
                } else {
                    finishSyncTrip(response.uuId);
                }

                notifyTripChanged(response);
            }
        } catch (Exception e) {
            // On any failure the trip leaves the pending list so a stuck entry cannot keep the
            // sync service alive; the trip's status is not changed here.
            e.printStackTrace();
            finishSyncTrip(response.uuId);
        }
    }

    /**
     * Builds the trip's encoded path from its start point, every stored trigger point in query
     * order, and its end point, and stores it in tripPath. A point whose latitude or longitude is
     * an empty string is skipped. Any exception, such as unparsable coordinates, is printed and
     * leaves tripPath unchanged.
     */
    public static void buildTripPath(MyTripOtozenResponse myTripOtozenResponse) {
        try {
            ArrayList<MyTripLocationTriggerResponse> locationTriggerResponseArrayList = App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByUser(myTripOtozenResponse.uuId);

            MyTripLocationTriggerResponse startResponse = new MyTripLocationTriggerResponse();
            startResponse.latitude = myTripOtozenResponse.startlatitude;
            startResponse.longitude = myTripOtozenResponse.startlongitude;

            MyTripLocationTriggerResponse endResponse = new MyTripLocationTriggerResponse();
            endResponse.latitude = myTripOtozenResponse.endlatitude;
            endResponse.longitude = myTripOtozenResponse.endlongitude;

            // The start point goes at index 0 and the end point at the tail, so the path always
            // runs start, samples, end.
            locationTriggerResponseArrayList.add(0, startResponse);
            locationTriggerResponseArrayList.add(endResponse);

            ArrayList<LatLng> latLngArrayList = new ArrayList<>();
            for (int i = 0; i < locationTriggerResponseArrayList.size(); i++) {
                MyTripLocationTriggerResponse response = locationTriggerResponseArrayList.get(i);
                if (!response.latitude.isEmpty() && !response.longitude.isEmpty()) {
                    latLngArrayList.add(new LatLng(Double.parseDouble(response.latitude), Double.parseDouble(response.longitude)));
                }
            }
            myTripOtozenResponse.tripPath = PathDecoder.encode(latLngArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets road speed limits for the trip's trigger points from the snap-to-roads endpoint, saves
     * them, and writes the best-matching limit and road name into each trigger's stored snap
     * response. Trips at least distanceLimitKm long are split into batches of roughly that length;
     * shorter trips go as one batch. It returns true if any batch succeeded and false otherwise.
     * If a batch reports the 100 km distance error it starts over with a 50 km limit, and since 50
     * is below the 90 needed to detect that error, the retry cannot loop again.
     */
    public static boolean fetchSpeedLimitsForTrip(MyTripOtozenResponse response, List<MyTripLocationTriggerResponse> locationList, int distanceLimitKm, TripDriveScoreHelper.TripDriveScoreEnum tripCallingScreenEnum) {
        ArrayList<TomTomSpeedLimitDB> tomTomSpeedLimitDBS = new ArrayList<>();
        // The trip's distance is stored in metres; for example 125000 becomes 125.0 km, which is
        // at least the usual 90 km limit and so gets split.
        float distanceInKm = response.distance / 1000f;
        ArrayList<TomTomAPIBatchRequest> tomTomAPIBatchRequestArrayList = new ArrayList<>();

        if (distanceInKm >= distanceLimitKm) {
            double cumulativeDistance = 0.0;
            int startIndex = 0;

            for (int i = 0; i < locationList.size(); i++) {
                // Index 0 has no earlier point, so distances start from the segment between points
                // 0 and 1.
                if (i == 0) continue;

                double prevLat = Double.parseDouble(locationList.get(i - 1).latitude);
                double prevLng = Double.parseDouble(locationList.get(i - 1).longitude);

                Location prevLoc = new Location("");
                prevLoc.setLatitude(prevLat);
                prevLoc.setLongitude(prevLng);

                double currLat = Double.parseDouble(locationList.get(i).latitude);
                double currLng = Double.parseDouble(locationList.get(i).longitude);

                Location currLoc = new Location("");
                currLoc.setLatitude(currLat);
                currLoc.setLongitude(currLng);

                // Location.distanceTo returns the distance in metres between the two points, so
                // cumulativeDistance is in metres and is compared with the limit times 1000.
                float distMeters = prevLoc.distanceTo(currLoc);
                cumulativeDistance = cumulativeDistance + Math.abs(distMeters);

                // A batch is closed when the running distance reaches the limit but stays under
                // the limit plus 10 km. With a 90 km limit and sums of 85 km then 92 km, the batch
                // covers startIndex through i, and the next batch starts at i so both share that
                // point.
                if (cumulativeDistance >= distanceLimitKm * 1000 &&
                        cumulativeDistance < (distanceLimitKm + 10) * 1000) {
                    List<MyTripLocationTriggerResponse> subList = locationList.subList(startIndex, i + 1);
                    ArrayList<MyTripLocationTriggerResponse> batchList = new ArrayList<>(subList);

                    TomTomAPIBatchRequest batch = new TomTomAPIBatchRequest();
                    batch.startIndex = startIndex;
                    batch.endIndex = i;
                    batch.myTripLocationTriggerResponses = batchList;

                    tomTomAPIBatchRequestArrayList.add(batch);

                    // The closing point is reused as the next batch's first point, so consecutive
                    // batches are joined with no gap in the route.
                    startIndex = i;
                    cumulativeDistance = 0.0;
                } else if (cumulativeDistance >= (distanceLimitKm + 10) * 1000) {
                    List<MyTripLocationTriggerResponse> subList = locationList.subList(startIndex, i);
                    ArrayList<MyTripLocationTriggerResponse> batchList = new ArrayList<>(subList);

                    TomTomAPIBatchRequest batch = new TomTomAPIBatchRequest();
                    batch.startIndex = startIndex;
                    batch.endIndex = i - 1;
                    batch.myTripLocationTriggerResponses = batchList;

                    tomTomAPIBatchRequestArrayList.add(batch);

                    startIndex = i - 1;
                    cumulativeDistance = 0.0;
                }
            }

            // Any distance left after the last cut becomes a final batch running to the last
            // point; when the trip ends exactly on a cut the sum is zero and no extra batch is
            // made.
            if (cumulativeDistance > 0) {
                List<MyTripLocationTriggerResponse> subList = locationList.subList(startIndex, locationList.size());
                ArrayList<MyTripLocationTriggerResponse> batchList = new ArrayList<>(subList);

                TomTomAPIBatchRequest batch = new TomTomAPIBatchRequest();
                batch.startIndex = startIndex;
                batch.endIndex = locationList.size() - 1;
                batch.myTripLocationTriggerResponses = batchList;

                tomTomAPIBatchRequestArrayList.add(batch);
            }
        } else {
            // Trips shorter than the limit go in one batch without start or end indexes.
            TomTomAPIBatchRequest fullBatch = new TomTomAPIBatchRequest();
            fullBatch.myTripLocationTriggerResponses = new ArrayList<>(locationList);
            tomTomAPIBatchRequestArrayList.add(fullBatch);
        }

        // retryWithLowerLimit and batchFailureCount act as 0/1 flags: the first triggers the 50 km
        // restart, the second records that some batch failed so a later success is reported.
        int retryWithLowerLimit = 0;
        int batchFailureCount = 0;
        boolean hasBatchSuccess = false;

        if (!tomTomAPIBatchRequestArrayList.isEmpty()) {
            for (int batchIndex = 0; batchIndex < tomTomAPIBatchRequestArrayList.size(); batchIndex++) {
                TomTomAPIBatchRequest currentBatch = tomTomAPIBatchRequestArrayList.get(batchIndex);

                // A batch with one point or none cannot be snapped, so it is skipped and counted
                // as a success; a trip whose only batch is this small therefore returns true
                // without any request.
                if (currentBatch.myTripLocationTriggerResponses.size() <= 1) {
                    hasBatchSuccess = true;
                    continue;
                }

                TomTomSuccessFailModel batchResult = new TomTomSuccessFailModel();
                ArrayList<TomTomSpeedLimitDB> tomTomSpeedLimitDBS1 = new ArrayList<>();

                try {
                    TomTomAPIPostRequest tomTomAPIPostRequest = new TomTomAPIPostRequest();
                    for (int i = 0; i < currentBatch.myTripLocationTriggerResponses.size(); i++) {
                        TomTomAPIPostRequestPoints points = new TomTomAPIPostRequestPoints();
                        points.type = "Feature";

                        TomTomGeometryRequest geometryRequest = new TomTomGeometryRequest();
                        ArrayList<Double> coords = new ArrayList<>();
                        // Each point is sent as a GeoJSON Point feature, which puts longitude
                        // before latitude; the response coordinates below are read back in that
                        // same order.
                        coords.add(Double.valueOf(currentBatch.myTripLocationTriggerResponses.get(i).longitude));
                        coords.add(Double.valueOf(currentBatch.myTripLocationTriggerResponses.get(i).latitude));
                        geometryRequest.coordinatesList = coords;
                        geometryRequest.type = "Point";

                        points.tomTomGeometryRequest = geometryRequest;
                        tomTomAPIPostRequest.tomTomAPIPostRequestPoints.add(points);
                    }

                    // Keeps a running count of requests in preferences under
                    // TOM_TOM_API_CALL_COUNTER, raised by one before each batch request.
                    int counter = PrefsHelper.getInt("TOM_TOM_API_CALL_COUNTER", 0);
                    counter = counter + 1;
                    PrefsHelper.putInt(counter, "TOM_TOM_API_CALL_COUNTER");
                    AppLogger.log("TOM_TOM_API_REQUEST", "TripId: " + response.uuId + "Threshold: " + distanceLimitKm + " Request: " + App.gson.h(tomTomAPIPostRequest));

                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("vehicleType", "PassengerCar");
                    // Asks for imperial units, which is why a matched limit is later written into
                    // the snap response with the unit mph.
                    headers.put("measurementSystem", "imperial");
                    headers.put("key", "YOUR_TOMTOM_API_KEY");
                    // The fields value is the response projection; the parsing below only reads
                    // route geometry and the route properties named here.
                    headers.put("fields", "{projectedPoints{type,geometry{type,coordinates},properties{routeIndex,snapResult}},route{type,geometry{type,coordinates},properties{id,linearReference,speedLimits{value,unit,type},address{roadName,roadNumbers,countryCode,countrySubdivision,countryName},frc,formOfWay,roadUse,laneInfo{numberOfLanes},heightInfo{height,chainage},trafficSigns{signType,chainage},trafficLight}},distances{total,road,offRoad}}");

                    retrofit2.Response responseWrapper;
                    // The whole build-request, retry and wait sequence runs while holding LOCK, so
                    // concurrent trips take turns using the endpoint.
                    synchronized (LOCK) {
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        // When the failDriveScoreAPI setting is "1" and the call comes from trip
                        // end, the timeout unit switches to milliseconds, so the 60 timeout means
                        // 60 ms instead of 60 s and the request almost always times out.
                        if (App.getFragSettings().failDriveScoreAPI.equals("1") &&
                                tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.TRIP_END) {
                            timeUnit = TimeUnit.MILLISECONDS;
                        }

                        io.reactivex.Single snapRequest = ApiClient.forSnapToRoads()
                                .api()
                                .snapToRoads(tomTomAPIPostRequest, headers)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .timeout(60L, timeUnit);

                        // Retry the call through the handler, then block for the result
                        RetryHandler retryHandler = new RetryHandler(0, timeUnit);
                        // retryWhen exists on Flowable, so the Single is turned into a Flowable
                        // first, using the fused form when the Single provides one.
                        io.reactivex.Flowable snapFlowable;
                        if (snapRequest instanceof io.reactivex.internal.fuseable.FuseToFlowable) {
                            io.reactivex.internal.fuseable.FuseToFlowable fusedRequest = (io.reactivex.internal.fuseable.FuseToFlowable) snapRequest;
                            snapFlowable = fusedRequest.fuseToFlowable();
                        } else {
                            snapFlowable = snapRequest.toFlowable();
                        }
                        io.reactivex.Flowable retryFlowable =
                                snapFlowable.retryWhen(retryHandler);
                        // blockingGet rethrows a final error such as a timeout, and the catch
                        // below records it as TOM_TOM_EXCEPTION_ERROR.
                        responseWrapper = (retrofit2.Response) retryFlowable.singleOrError().blockingGet();
                    }

                    // A response counts as success only when it has a body; a missing body falls
                    // to the error branch, which reads the errorBody text.
                    if (responseWrapper != null && responseWrapper.body() != null) {
                        // Speed limits reported to the server are loaded once for the batch and
                        // take priority over the endpoint's own limits for the segment with the
                        // same id.
                        ArrayList<ReportedSpeedLimit> reportedSpeedLimitArrayList = App.instance.tripDatabase.getReportedSpeedLimitDBDao().queryAll();

                        TomTomMainResponse tomTomMainResponse = App.gson.b(TomTomMainResponse.class, ((ResponseBody) responseWrapper.body()).string());
                        if (tomTomMainResponse != null && tomTomMainResponse.tomTomRouteResponseArrayList != null) {
                            ArrayList<TomTomRouteResponse> routeResponses = tomTomMainResponse.tomTomRouteResponseArrayList;
                            for (int i = 0; i < routeResponses.size(); i++) {
                                TomTomRouteResponse routeResponse = routeResponses.get(i);
                                if (routeResponse != null) {
                                    TomTomSpeedLimitDB speedLimitDB = new TomTomSpeedLimitDB();
                                    speedLimitDB.coordinates = new ArrayList<>();
                                    ArrayList<String> tileIdList = new ArrayList<>();

                                    // Each coordinate pair is [longitude, latitude]; every pair is
                                    // mapped to a tile id, and each tile id is kept once in the
                                    // order it first appears.
                                    if (routeResponse.tomTomGeometryResponse != null && routeResponse.tomTomGeometryResponse.coordinatesList != null) {
                                        speedLimitDB.coordinates.addAll(routeResponse.tomTomGeometryResponse.coordinatesList);
                                        ArrayList<ArrayList<Double>> coordinates = speedLimitDB.coordinates;

                                        for (ArrayList<Double> coordList : coordinates) {
                                            Double lat = coordList.get(1);
                                            Double lng = coordList.get(0);
                                            String tile = AppUtils.getTileUrl(lat, lng);
                                            if (!tileIdList.contains(tile)) {
                                                tileIdList.add(tile);
                                            }
                                        }
                                    }

                                    // All property fields, including the tile list, are filled
                                    // only when the route entry has properties; without them id
                                    // stays unset and the check below decides whether the record
                                    // is kept.
                                    if (routeResponse.tomTomPropertiesResponse != null) {
                                        speedLimitDB.tileNameList.clear();
                                        speedLimitDB.tileNameList.addAll(tileIdList);

                                        if (routeResponse.tomTomPropertiesResponse.id != null) {
                                            speedLimitDB.id = routeResponse.tomTomPropertiesResponse.id;
                                        }

                                        ReportedSpeedLimit reportedSpeedLimit = new ReportedSpeedLimit();
                                        reportedSpeedLimit.id = speedLimitDB.id;
                                        // indexOf uses a probe whose only set field is id, so
                                        // whether a server limit matches depends on how
                                        // ReportedSpeedLimit.equals compares entries.
                                        int serverLimitIndex = reportedSpeedLimitArrayList.indexOf(reportedSpeedLimit);

                                        if (serverLimitIndex != -1) {
                                            speedLimitDB.speedLimits = reportedSpeedLimitArrayList.get(serverLimitIndex).speedLimits;
                                            speedLimitDB.speedLimitType = "Server Speed Limit";
                                        } else if (routeResponse.tomTomPropertiesResponse.tomTomSpeedLimitResponse != null && routeResponse.tomTomPropertiesResponse.tomTomSpeedLimitResponse.type != null) {
                                            speedLimitDB.speedLimitType = routeResponse.tomTomPropertiesResponse.tomTomSpeedLimitResponse.type;

                                            // A Recommended limit is stored as 0 instead of its
                                            // value; later a limit of 0 is never written into the
                                            // snap response.
                                            if (speedLimitDB.speedLimitType.equalsIgnoreCase("Recommended")) {
                                                speedLimitDB.speedLimits = 0;
                                            } else {
                                                speedLimitDB.speedLimits = routeResponse.tomTomPropertiesResponse.tomTomSpeedLimitResponse.value;
                                            }
                                        }

                                        if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse != null) {
                                            if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.roadName != null) {
                                                speedLimitDB.tomtomRoadName = routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.roadName;
                                            }
                                            if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countryName != null) {
                                                speedLimitDB.countryName = routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countryName;
                                            }
                                            if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countrySubdivision != null) {
                                                speedLimitDB.countrySubdivision = routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countrySubdivision;
                                            }
                                            if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countryCode != null) {
                                                speedLimitDB.countryCode = routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.countryCode;
                                            }
                                            if (routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.roadNumbers != null) {
                                                speedLimitDB.tomtomRoadNumbers.addAll(routeResponse.tomTomPropertiesResponse.tomTomAddressResponse.roadNumbers);
                                            }
                                        }

                                        speedLimitDB.frc = routeResponse.tomTomPropertiesResponse.frc;

                                        if (routeResponse.tomTomPropertiesResponse.roadUse != null) {
                                            speedLimitDB.tomtomRoadClass = routeResponse.tomTomPropertiesResponse.roadUse;
                                        }

                                        if (routeResponse.tomTomPropertiesResponse.trafficLight != null)
                                            speedLimitDB.trafficLight = routeResponse.tomTomPropertiesResponse.trafficLight;

                                        if (routeResponse.tomTomPropertiesResponse.tomTomTrafficSignResponseArrayList != null && !routeResponse.tomTomPropertiesResponse.tomTomTrafficSignResponseArrayList.isEmpty())
                                            speedLimitDB.trafficSigns.addAll(routeResponse.tomTomPropertiesResponse.tomTomTrafficSignResponseArrayList);

                                        if (routeResponse.tomTomPropertiesResponse.formOfWay != null) {
                                            speedLimitDB.formOfWay = routeResponse.tomTomPropertiesResponse.formOfWay;
                                        }

                                        if (routeResponse.tomTomPropertiesResponse.laneInfo != null && routeResponse.tomTomPropertiesResponse.laneInfo.numberOfLanes != null) {
                                            speedLimitDB.numberOfLanes = routeResponse.tomTomPropertiesResponse.laneInfo.numberOfLanes + "";
                                        }

                                        speedLimitDB.createdTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", new Date());
                                    }

                                    // Only segments with a non-empty id are kept, because
                                    // matching, counting and the speed-limit lookup below all rely
                                    // on the id.
                                    if (!speedLimitDB.id.isEmpty()) {
                                        tomTomSpeedLimitDBS1.add(speedLimitDB);
                                    }
                                }
                            }
                            // Parsed segments are saved before the matching step, and also added
                            // to the result so matching can use them.
                            App.instance.tripDatabase.getTomTomSpeedLimitDBDao().insertAll(tomTomSpeedLimitDBS1);
                        }

                        batchResult.isAPISuccess = true;
                        batchResult.tomTomSpeedLimitDBS = tomTomSpeedLimitDBS1;
                        batchResult.errorMsg = "";
                        batchResult.tomTomAPIPostRequest = tomTomAPIPostRequest;
                    } else {
                        String errorMessage;
                        // The error text comes from the HTTP error body when present; the fixed
                        // message covers a null response or error body.
                        if (responseWrapper != null && responseWrapper.errorBody() != null) {
                            errorMessage = responseWrapper.errorBody().string();
                        } else {
                            errorMessage = "Response Or Error Null";
                        }
                        AppLogger.log("TOM_TOM_API_RESPONSE", "Response Error TripId: " + response.uuId + " Error: " + errorMessage);

                        batchResult.tomTomAPIErrorEnum = Constant.TomTomAPIErrorEnum.TOM_TOM_OTHER_ERROR;
                        // The 100 km error is recognised only while the limit is at least 90 km,
                        // from any of three phrases in the lower-cased error text; every other
                        // failure stays TOM_TOM_OTHER_ERROR.
                        if (distanceLimitKm >= 90)
                            if (errorMessage.toLowerCase().contains("distance limit") || errorMessage.toLowerCase().contains("100 km") || errorMessage.toLowerCase().contains("[100000.00 m]"))
                                batchResult.tomTomAPIErrorEnum = Constant.TomTomAPIErrorEnum.TOM_TOM_100_KM_ERROR;

                        batchResult.isAPISuccess = false;
                        batchResult.tomTomSpeedLimitDBS = tomTomSpeedLimitDBS1;
                        batchResult.errorMsg = errorMessage;
                        batchResult.tomTomAPIPostRequest = tomTomAPIPostRequest;
                    }

                } catch (Exception e) {
                    batchResult.tomTomSpeedLimitDBS = tomTomSpeedLimitDBS1;
                    e.printStackTrace();
                    batchResult.errorMsg = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                    batchResult.tomTomAPIErrorEnum = Constant.TomTomAPIErrorEnum.TOM_TOM_EXCEPTION_ERROR;
                    AppLogger.log("TOM_TOM_API_RESPONSE", "Exception TripId: " + response.uuId + " Error: " + e.getLocalizedMessage());
                }

                if (batchResult.isAPISuccess) {
                    hasBatchSuccess = true;
                }

                // A non-empty error message is what marks a failed batch; successful batches set
                // it to an empty string.
                if (!batchResult.errorMsg.isEmpty()) {
                    // The 100 km error stops the loop at once so the whole trip can be redone with
                    // smaller batches; later batches are not sent.
                    if (batchResult.tomTomAPIErrorEnum.equals(Constant.TomTomAPIErrorEnum.TOM_TOM_100_KM_ERROR)) {
                        retryWithLowerLimit = 1;
                        batchFailureCount = 1;
                        break;
                    } else if (batchResult.tomTomAPIErrorEnum.equals(Constant.TomTomAPIErrorEnum.TOM_TOM_OTHER_ERROR)) {
                        reportDriveScoreResult(batchResult.errorMsg, response.uuId, false);

                        ArrayList<String> idList = new ArrayList<>();
                        idList.add(response.uuId);

                        TripLogReporter.getInstance().uploadLogsInBackground(
                                batchResult.errorMsg,
                                App.gson.h(batchResult.tomTomAPIPostRequest),
                                idList,
                                CleverTapConstant.TripModule.ReportIssueTypeSource.TOM_TOM_API_ERROR,
                                new ButtonRef(29)
                        );
                    } else {
                        reportDriveScoreResult(batchResult.errorMsg, response.uuId, false);
                    }
                    batchFailureCount = 1;
                }

                // Every batch's segments, even a failed batch's partial list, are merged into one
                // list used for matching below.
                tomTomSpeedLimitDBS.addAll(batchResult.tomTomSpeedLimitDBS);
            }
        } else {
            hasBatchSuccess = false;
        }

        if (retryWithLowerLimit == 1) {
            int retryDistanceLimitKm = 50;
            return fetchSpeedLimitsForTrip(response, locationList, retryDistanceLimitKm, tripCallingScreenEnum);
        }

        if (hasBatchSuccess) {
            // A success event is sent for every My Trip call, and from other screens only when
            // some batch failed yet another succeeded.
            boolean shouldReport = tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP || batchFailureCount == 1;
            if (shouldReport) {
                reportDriveScoreResult("", response.uuId, true);
            }

            // Each trigger is matched against the saved segments by point-in-polygon tests on the
            // trigger point and its stored samples, and the single segment picked is written back
            // into that trigger's snap response. Triggers without a snap response or without
            // samples are left unchanged.
            for (int locationIndex = 0; locationIndex < locationList.size(); locationIndex++) {
                MyTripLocationTriggerResponse triggerResponse = locationList.get(locationIndex);
                SnapResponse snapResponse = App.gson.b(SnapResponse.class, triggerResponse.snapResponse);

                if (snapResponse != null) {
                    // sampleLocationJson is parsed as a list of BLE location samples; the
                    // trigger's own coordinates give the first test point.
                    ArrayList<BLELocationSampleClass> blelocationSampleClasses =
                            (ArrayList<BLELocationSampleClass>) App.gson.fromJsonWithType(triggerResponse.sampleLocationJson, new SegmentSampleListType().type);

                    if (!blelocationSampleClasses.isEmpty()) {
                        Location startLocation = new Location("currentLocationSample");
                        double startLat = Double.parseDouble(triggerResponse.latitude);
                        double startLng = Double.parseDouble(triggerResponse.longitude);
                        startLocation.setLatitude(startLat);
                        startLocation.setLongitude(startLng);

                        RoadSpeedHelper.getInstance();
                        ArrayList<SpeedingPathSegmentCountClass> segmentCountList = new ArrayList<>();

                        for (int speedIndex = 0; speedIndex < tomTomSpeedLimitDBS.size(); speedIndex++) {
                            TomTomSpeedLimitDB speedDB = tomTomSpeedLimitDBS.get(speedIndex);
                            ArrayList<LatLng> segmentCoordinates = new ArrayList<>();

                            // Segment coordinates come back as [longitude, latitude], so index 1
                            // is latitude and index 0 is longitude.
                            for (int i = 0; i < speedDB.coordinates.size(); i++) {
                                double lat = speedDB.coordinates.get(i).get(1);
                                double lng = speedDB.coordinates.get(i).get(0);
                                segmentCoordinates.add(new LatLng(lat, lng));
                            }

                            LatLng currentPoint = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
                            // The segment's coordinate list is tested as a polygon with geodesic
                            // edges; a hit counts once for that segment id.
                            boolean isInside = PolyUtil.containsLocation(currentPoint, segmentCoordinates, true);

                            if (isInside && !speedDB.id.isEmpty()) {
                                SpeedingPathSegmentCountClass segmentCount = new SpeedingPathSegmentCountClass();
                                segmentCount.id = speedDB.id;
                                segmentCount.speedLimit = speedDB.speedLimits;
                                segmentCount.tomtomRoadClass = speedDB.tomtomRoadClass;
                                segmentCount.thomasRoadClass = speedDB.thomasRoadClass;

                                // Counts are merged through SpeedingPathSegmentCountClass
                                // equality, so a second hit on an equal entry raises its
                                // segmentCount instead of adding a row.
                                int existingIndex = segmentCountList.indexOf(segmentCount);
                                if (existingIndex == -1) {
                                    segmentCount.segmentCount = 1;
                                    segmentCountList.add(segmentCount);
                                } else {
                                    segmentCountList.get(existingIndex).segmentCount = 1 + segmentCountList.get(existingIndex).segmentCount;
                                }
                            }

                            // The loop stops one short of the list's end, so the last sample of a
                            // trigger is never tested.
                            for (int sampleIndex = 0; sampleIndex < blelocationSampleClasses.size() - 1; sampleIndex++) {
                                BLELocationSampleClass sample = blelocationSampleClasses.get(sampleIndex);
                                if (sample != null) {
                                    double sampleLat = sample.latitude;
                                    double sampleLng = sample.longitude;

                                    LatLng samplePoint = new LatLng(sampleLat, sampleLng);
                                    if (PolyUtil.containsLocation(samplePoint, segmentCoordinates, true) && !speedDB.id.isEmpty()) {
                                        SpeedingPathSegmentCountClass segmentCount = new SpeedingPathSegmentCountClass();
                                        segmentCount.id = speedDB.id;
                                        segmentCount.speedLimit = speedDB.speedLimits;
                                        segmentCount.tomtomRoadClass = speedDB.tomtomRoadClass;
                                        segmentCount.thomasRoadClass = speedDB.thomasRoadClass;

                                        int index = segmentCountList.indexOf(segmentCount);
                                        if (index == -1) {
                                            segmentCount.segmentCount = 1;
                                            segmentCountList.add(segmentCount);
                                        } else {
                                            segmentCountList.get(index).segmentCount = 1 + segmentCountList.get(index).segmentCount;
                                        }
                                    }
                                }
                            }
                        }

                        ArrayList<String> uniqueIds = new ArrayList<>();
                        Pair<String, TomTomSpeedLimitDB> matchedPair;

                        // A match is used only if every hit segment has the same limit and none is
                        // a ramp or motorway link; otherwise the pair carries the ids seen so far
                        // with no segment, so no limit or road name is applied.
                        if (!segmentCountList.isEmpty()) {
                            int previousSpeed = -1;
                            boolean invalidMatch = false;

                            for (SpeedingPathSegmentCountClass segmentCount : segmentCountList) {
                                uniqueIds.add(segmentCount.id);

                                // A ramp or motorway_link hit rejects the whole match at once;
                                // uniqueIds then holds the ids up to and including that segment.
                                if (segmentCount.tomtomRoadClass.equalsIgnoreCase("Ramp") ||
                                        segmentCount.thomasRoadClass.equalsIgnoreCase("motorway_link")) {
                                    invalidMatch = true;
                                    AppLogger.log("ignored propertyId due to ramp or motorway_link", segmentCount.id);
                                    break;
                                }

                                // The first segment sets the reference limit; for example limits
                                // 50, 50, 40 reject at the third segment, while 50, 50 keeps
                                // going.
                                if (previousSpeed == -1) {
                                    previousSpeed = segmentCount.speedLimit;
                                } else if (previousSpeed != segmentCount.speedLimit) {
                                    invalidMatch = true;
                                    AppLogger.log("ignored propertyId", TextUtils.join(",", uniqueIds));
                                    break;
                                }
                            }

                            if (invalidMatch) {
                                matchedPair = new Pair<>(TextUtils.join(",", uniqueIds), null);
                            } else {
                                // The winning segment is the largest under SortComparator2(9); its
                                // full record is then found in the saved list by id.
                                SpeedingPathSegmentCountClass maxSegment = Collections.max(segmentCountList, new SortComparator2(9));
                                if (maxSegment != null) {
                                    TomTomSpeedLimitDB matchDB = new TomTomSpeedLimitDB();
                                    matchDB.id = maxSegment.id;

                                    int matchIndex = tomTomSpeedLimitDBS.indexOf(matchDB);
                                    if (matchIndex != -1) {
                                        TomTomSpeedLimitDB matchedSpeed = tomTomSpeedLimitDBS.get(matchIndex);
                                        // RoadSpeedHelper.adjustScotlandSpeedLimit may change the
                                        // matched record's limit before it is copied into the snap
                                        // response.
                                        RoadSpeedHelper.adjustScotlandSpeedLimit(matchedSpeed);
                                        matchedPair = new Pair<>(TextUtils.join(",", uniqueIds), matchedSpeed);
                                    } else {
                                        matchedPair = new Pair<>("", null);
                                    }
                                } else {
                                    matchedPair = new Pair<>("", null);
                                }
                            }
                        } else {
                            matchedPair = new Pair<>("", null);
                        }

                        TomTomSpeedLimitDB selectedSpeedLimit = matchedPair.second;
                        if (selectedSpeedLimit != null) {
                            // The matched limit replaces the allowed speed only when it is above
                            // zero and the snap response has an allowed-speed object; the unit is
                            // set to mph to match the imperial request.
                            if (selectedSpeedLimit.speedLimits > 0 && snapResponse.snapSpeedResponseMainClass != null && snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse != null) {
                                snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.unit = "mph";
                                snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.value = (double) selectedSpeedLimit.speedLimits;
                            }

                            String roadName = selectedSpeedLimit.tomtomRoadName;
                            RoadSpeedHelper.getInstance();
                            // Road numbers are joined by RoadSpeedHelper.formatRoadNumbers; the
                            // road info is overwritten only when a name or formatted numbers
                            // exist, and the direction is cleared.
                            String formattedRoadNumbers = RoadSpeedHelper.formatRoadNumbers("", selectedSpeedLimit.tomtomRoadNumbers);

                            if (snapResponse.snapRoadInfoClass != null && (!roadName.isEmpty() || !formattedRoadNumbers.isEmpty())) {
                                snapResponse.snapRoadInfoClass.name = roadName;
                                snapResponse.snapRoadInfoClass.ref = formattedRoadNumbers;
                                snapResponse.snapRoadInfoClass.direction = "";
                                snapResponse.snapRoadInfoClass.isTomTomRoadName = "1";
                            }
                        }

                        // The comma-joined ids, which buildSpeedingPath later splits, are stored
                        // even when no segment was chosen, and the trigger is written back to the
                        // database.
                        snapResponse.tomtomPropertyId = matchedPair.first;
                        triggerResponse.snapResponse = App.gson.h(snapResponse);
                        App.instance.tripDatabase.getMyTripLocationTriggerDao().insertTrigger(triggerResponse);
                    }
                }
            }
            // Returning true means at least one batch succeeded or was too small to send; false
            // only when every sent batch failed or there were no batches.
            return true;
        }

        return false;
    }

    /**
     * Sends one TRIPS analytics event: with isRetrySuccess true only the trip id goes out as
     * DRIVE_SCORE_RETRY_SUCCEED, otherwise the error text goes out as source with
     * DRIVE_SCORE_NOT_CALCULATED.
     */
    public static void reportDriveScoreResult(String errorMsg, String tripId, boolean isRetrySuccess) {
        HashMap<String, String> params = new HashMap<>();

        if (isRetrySuccess) {
            params.put("trip_id", tripId);
            CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.TRIPS, params, CleverTapConstant.TripModule.TripEvents.DRIVE_SCORE_RETRY_SUCCEED);
        } else {
            params.put("source", errorMsg);
            params.put("trip_id", tripId);
            CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.TRIPS, params, CleverTapConstant.TripModule.TripEvents.DRIVE_SCORE_NOT_CALCULATED);
        }
    }

    /**
     * Computes the trip's drive-score details from the snap results of its triggers: top speed,
     * phone unlocks, speeding runs and the combined speeding path. If the speed-limit fetch fails,
     * the speeding and unlock lists are written empty, the trip is marked FAILURE and it leaves
     * the pending list. On success the trip is marked snapped and SUCCESS, saved, added to its
     * week, and either uploaded or removed from the pending list. The UI is notified exactly once
     * on every path.
     */
    public void calculateDriveScoreFromSnap(MyTripOtozenResponse myTripOtozenResponse, TripDriveScoreHelper.TripDriveScoreEnum tripCallingScreenEnum, List<MyTripLocationTriggerResponse> locationTriggerResponseList) {
        boolean isSuccess = true;

        ArrayList<SpeedingPathClass> speedingPathClassArrayList = new ArrayList<>();
        ArrayList<MyTripLocationTriggerResponse> myTripLocationPathTriggerResponses = new ArrayList<>();
        ArrayList<DriveScoreHighSpeed> driveScoreHighSpeedArrayList = new ArrayList<>();

        try {
            long prevUnlockTime = 0;
            ArrayList<UnlockSpeedClass> unlockSpeedClassArrayList = new ArrayList<>();
            DriveScoreHighSpeed driveScoreHighSpeed = new DriveScoreHighSpeed();

            // Speed limits are fetched only for trips recorded as a paid user and when the caller
            // does not skip speeding; otherwise isSuccess stays true and the existing snap limits
            // are used.
            if (myTripOtozenResponse.tripAsPaidUser == 1 && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE) {
                isSuccess = fetchSpeedLimitsForTrip(myTripOtozenResponse, locationTriggerResponseList, 90, tripCallingScreenEnum);
            }

            // The trip path is rebuilt from the triggers before scoring, whatever the fetch
            // outcome, and saved with the trip later.
            buildTripPath(myTripOtozenResponse);

            for (int i = 0; i < locationTriggerResponseList.size(); i++) {
                boolean shouldAddUnlock;

                SnapResponse snapResponse = App.gson.b(SnapResponse.class, locationTriggerResponseList.get(i).snapResponse);
                MyTripLocationTriggerResponse triggerResponse = locationTriggerResponseList.get(i);

                if (snapResponse != null) {
                    double measuredSpeedValue = 0;
                    // A measured speed stored as a String is treated as 0 and is not parsed.
                    if (snapResponse.snapSpeedResponseMainClass != null && snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse != null && !(snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value instanceof String)) {
                        measuredSpeedValue = (double) snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value;
                    }

                    // The top-speed record is replaced whenever a trigger's speed is at least the
                    // current one, so on a tie the later trigger wins.
                    if (measuredSpeedValue >= driveScoreHighSpeed.speed) {
                        driveScoreHighSpeed = createHighSpeed(snapResponse);
                    }

                    if (isSuccess) {
                        // Snap times are in seconds; they are turned into milliseconds and cut
                        // down to the whole minute before comparing with the last unlock.
                        long snapTime = snapResponse.time * 1000L;
                        Calendar unlockTimeCal = Calendar.getInstance();
                        unlockTimeCal.setTimeInMillis(snapTime);
                        unlockTimeCal.clear(Calendar.SECOND);
                        unlockTimeCal.clear(Calendar.MILLISECOND);

                        // Phone unlocks within two minutes of the previous one are not counted again
                        long timeDiffMillis = Math.abs(prevUnlockTime - unlockTimeCal.getTimeInMillis());
                        shouldAddUnlock = timeDiffMillis > 120000;

                        boolean phoneUsage = triggerResponse.isPhoneUsage;
                        // The first phone-usage trigger always counts; later ones count only when
                        // more than 120000 ms after the last counted one. With a counted unlock at
                        // 10:00:xx, one at 10:02:30 gives a 120000 ms gap after truncation and is
                        // skipped, while one at 10:03:10 gives 180000 ms and counts.
                        if (phoneUsage && (prevUnlockTime == 0 || shouldAddUnlock)) {
                            UnlockSpeedClass unlockSpeedClass = new UnlockSpeedClass();
                            unlockSpeedClass.uid = AppUtils.generateUuid();
                            unlockSpeedClass.speed = (float) measuredSpeedValue;
                            unlockSpeedClass.unlockedTime = snapResponse.time * 1000L;

                            Calendar timeCal = Calendar.getInstance();
                            timeCal.setTimeInMillis(unlockSpeedClass.unlockedTime);
                            unlockSpeedClass.time = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", timeCal.getTime());

                            unlockSpeedClass.latitude = snapResponse.lat;
                            unlockSpeedClass.longitude = snapResponse.lon;
                            unlockSpeedClass.snapRoadInfoClass = snapResponse.snapRoadInfoClass;
                            unlockSpeedClass.osmNearbyInfoResponse = snapResponse.osmNearbyInfoResponse;
                            unlockSpeedClass.osmLocation = snapResponse.osmLocation;

                            Calendar unlockCal = Calendar.getInstance();
                            unlockCal.setTimeInMillis(unlockSpeedClass.unlockedTime);
                            unlockCal.clear(Calendar.SECOND);
                            unlockCal.clear(Calendar.MILLISECOND);

                            // Only counted unlocks move prevUnlockTime, so a skipped unlock does
                            // not push the two-minute window forward.
                            prevUnlockTime = unlockCal.getTimeInMillis();
                            unlockSpeedClassArrayList.add(unlockSpeedClass);
                        }
                    }
                }

                double measuredSpeed = 0;
                // Speeding runs are built only when the fetch succeeded and the caller does not
                // skip speeding; a trigger without a snap response ends the current run.
                if (isSuccess && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE) {
                    if (snapResponse != null) {
                        double allowedSpeed = -1;
                        if (snapResponse.snapSpeedResponseMainClass != null && snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse != null && !(snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.value instanceof String)) {
                            allowedSpeed = (double) snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.value;
                            // A kph limit is turned into mph and rounded: 100 kph becomes 100 /
                            // 1.60934 = 62.14, which rounds to 62.
                            if (snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.unit.equalsIgnoreCase("kph")) {
                                allowedSpeed = Math.round(allowedSpeed / 1.609339952468872);
                            }
                        }

                        if (snapResponse.snapSpeedResponseMainClass != null && snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse != null && !(snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value instanceof String)) {
                            measuredSpeed = (double) snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value;
                        }

                        // A trigger is speeding only when the limit is known and above zero, the
                        // measured speed is above limit plus margin, and
                        // AppUtils.isWithinAccuracyRange does not accept the pair. With a limit of
                        // 60 and a margin of 10, a measured 72 is speeding and 70 is not.
                        boolean isValid = AppUtils.isWithinAccuracyRange(measuredSpeed, allowedSpeed);
                        // The speeding margin is 10 for a user in miles. Otherwise it is 10 km
                        // converted to miles.
                        float threshold = TripController.isMetricUnit() ? 10.0f : AppUtils.kmToMiles(10);
                        boolean isSpeeding = (allowedSpeed > 0 && (measuredSpeed > allowedSpeed + threshold) && !isValid);

                        if (isSpeeding) {
                            myTripLocationPathTriggerResponses.add(triggerResponse);
                        } else {
                            // A non-speeding trigger closes the current run: buildSpeedingPath
                            // turns the collected speeding triggers into at most one path and its
                            // high-speed entries, and the run restarts empty. An empty run gives a
                            // null path and an empty list.
                            Pair<SpeedingPathClass, ArrayList<DriveScoreHighSpeed>> pathPair = buildSpeedingPath(myTripLocationPathTriggerResponses);

                            if (pathPair.first != null) {
                                speedingPathClassArrayList.add(pathPair.first);
                            }

                            if (pathPair.second != null && !pathPair.second.isEmpty()) {
                                driveScoreHighSpeedArrayList.addAll(pathPair.second);
                            }
                            myTripLocationPathTriggerResponses.clear();
                        }
                    } else {
                        // A trigger with no snap response closes the current run in the same way
                        // as a non-speeding one.
                        Pair<SpeedingPathClass, ArrayList<DriveScoreHighSpeed>> pathPair = buildSpeedingPath(myTripLocationPathTriggerResponses);

                        if (pathPair.first != null) {
                            speedingPathClassArrayList.add(pathPair.first);
                        }

                        if (pathPair.second != null && !pathPair.second.isEmpty()) {
                            driveScoreHighSpeedArrayList.addAll(pathPair.second);
                        }
                        myTripLocationPathTriggerResponses.clear();
                    }
                }
            }

            // A run still open at the last trigger is closed here so speeding at the end of the
            // trip is not lost.
            if (isSuccess && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE && !myTripLocationPathTriggerResponses.isEmpty()) {
                Pair<SpeedingPathClass, ArrayList<DriveScoreHighSpeed>> pathPair = buildSpeedingPath(myTripLocationPathTriggerResponses);

                if (pathPair.first != null) {
                    speedingPathClassArrayList.add(pathPair.first);
                }

                if (pathPair.second != null && !pathPair.second.isEmpty()) {
                    driveScoreHighSpeedArrayList.addAll(pathPair.second);
                }
            }

            // The trip's existing drive-score JSON is loaded so fields not touched here are kept;
            // a missing or unparsable value starts from a fresh DriveScoreResponse.
            DriveScoreResponse driveScoreResponse = App.gson.b(DriveScoreResponse.class, myTripOtozenResponse.driveScoreJson);
            if (driveScoreResponse == null) {
                driveScoreResponse = new DriveScoreResponse();
            }

            // The three computed lists are cleared before filling, so running the calculation
            // again replaces old results instead of adding to them.
            driveScoreResponse.highSpeedList.clear();

            if (isSuccess && tripCallingScreenEnum != TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE) {
                driveScoreResponse.highSpeedList.addAll(driveScoreHighSpeedArrayList);
            }
            driveScoreResponse.driveScoreCalculationEnum = Constant.DriveScoreCalculation.NEW_SCHEMA_WITH_SPEEDING_PATH.id;

            driveScoreResponse.unlockAtHighSpeeds.clear();
            if (isSuccess) driveScoreResponse.unlockAtHighSpeeds.addAll(unlockSpeedClassArrayList);

            driveScoreResponse.speedPathList.clear();
            if (isSuccess) driveScoreResponse.speedPathList.addAll(speedingPathClassArrayList);

            // The top-speed record is stored even after a failed fetch, because it does not depend
            // on speed limits.
            driveScoreResponse.highSpeed = driveScoreHighSpeed;
            myTripOtozenResponse.driveScoreJson = App.gson.h(driveScoreResponse);

            // A failed fetch leaves the trip not snapped, so a later processTripDriveScore call
            // will try it again.
            if (!isSuccess) {
                finishSyncTrip(myTripOtozenResponse.uuId);
                myTripOtozenResponse.snapAPIStatus = Constant.SnapAPIEnum.FAILURE;
                App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse);
                notifyTripChanged(myTripOtozenResponse);
                return;
            }

            myTripOtozenResponse.isSnapCompleted = true;
            myTripOtozenResponse.busyMode = "1";
            myTripOtozenResponse.snapAPIStatus = Constant.SnapAPIEnum.SUCCESS;

            // Road names come from the new high-speed list and so are set only on success.
            myTripOtozenResponse.roadNameList = collectRoadNames(driveScoreResponse);
            WeeklyDriveScoreHelper.getInstance().addTripToWeek(myTripOtozenResponse);
            App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse);

            if (tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE) {
                reportSkipSpeedingEvent(myTripOtozenResponse);
            }

            // Only My Trip callers retrying a failed upload go on to uploadTripSummary, which
            // keeps the trip pending until its own callback; every other caller ends the sync
            // here.
            boolean isMyTripAndFailed = tripCallingScreenEnum == TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP && myTripOtozenResponse.isDSOrTripEndFailed == 1;
            if (isMyTripAndFailed) {
                uploadTripSummary(myTripOtozenResponse, false);
            } else {
                finishSyncTrip(myTripOtozenResponse.uuId);
            }
        } catch (Exception e) {
            // Any exception ends the sync for this trip and saves it as FAILURE, again without
            // marking it snapped, so it can be scored later.
            e.printStackTrace();
            finishSyncTrip(myTripOtozenResponse.uuId);
            myTripOtozenResponse.snapAPIStatus = Constant.SnapAPIEnum.FAILURE;
            App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse);
            AppLogger.log("calculateHighSpeedDriveScoreFromSnapAPI", "TripId(" + myTripOtozenResponse.uuId + ") request " + e.getMessage());
        }

        notifyTripChanged(myTripOtozenResponse);
    }

    /**
     * Turns one run of consecutive speeding triggers into high-speed entries and an optional
     * combined speeding path. It widens the run to a time window of stored triggers, then walks
     * that window, merging drive-score triggers into the last entry when they equal it and
     * starting a new entry otherwise, while non-drive-score triggers add path points and sample
     * times. Finally only entries whose average speed exceeds the allowed speed plus the margin
     * are returned, and their paths are joined into one encoded path. An empty run returns a null
     * path and an empty list.
     */
    public static Pair<SpeedingPathClass, ArrayList<DriveScoreHighSpeed>> buildSpeedingPath(ArrayList<MyTripLocationTriggerResponse> speedingLocations) {
        ArrayList<Float> speedList = new ArrayList<>();
        ArrayList<DriveScoreHighSpeed> driveScoreHighSpeeds = new ArrayList<>();
        ArrayList<Long> timeList = new ArrayList<>();
        ArrayList<LatLng> speedingPointsList = new ArrayList<>();
        ArrayList<LatLng> pathList = new ArrayList<>();
        ArrayList<String> propertyIdList = new ArrayList<>();
        ArrayList<LatLng> invisibleLatLngs = new ArrayList<>();

        LatLng latLng = null;
        boolean isFirstSampleFiltered = false;

        if (!speedingLocations.isEmpty()) {
            // The run's first trigger supplies the trip id, and its uid serves as the start time
            // of the window query.
            String tripId = speedingLocations.get(0).uuId;
            long startTime = speedingLocations.get(0).uid;

            ArrayList<MyTripLocationTriggerResponse> samplingTriggerResponses =
                    App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByTimeAndUser(startTime, tripId);

            // When queryByTimeAndUser returns rows, its first row's uid becomes the start and
            // isFirstSampleFiltered is set, so that row is removed from the window below;
            // otherwise queryByTimeRange may move the start without any removal.
            if (!samplingTriggerResponses.isEmpty()) {
                startTime = samplingTriggerResponses.get(0).uid;
                isFirstSampleFiltered = true;
            } else {
                ArrayList<MyTripLocationTriggerResponse> startTriggerResponses =
                        App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByTimeRange(startTime, tripId);
                if (!startTriggerResponses.isEmpty()) {
                    startTime = startTriggerResponses.get(0).uid;
                }
            }

            // The window ends at the uid of the run entry that StringUtils2.getFromEnd(1, ...)
            // returns.
            long endTime = StringUtils2.getFromEnd(1, speedingLocations).uid;

            ArrayList<MyTripLocationTriggerResponse> tripLocationTriggerResponseArrayList =
                    App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByTimeWindow(startTime, tripId, endTime);

            if (!tripLocationTriggerResponseArrayList.isEmpty() && isFirstSampleFiltered) {
                tripLocationTriggerResponseArrayList.remove(0);
            }

            // The lists keep the points of earlier segments; a (0,0) point, "0" id or -1 time marks where a segment ended
            for (int i = 0; i < tripLocationTriggerResponseArrayList.size(); i++) {
                MyTripLocationTriggerResponse currentResponse = tripLocationTriggerResponseArrayList.get(i);
                latLng = null;

                if (!currentResponse.latitude.isEmpty() && !currentResponse.longitude.isEmpty()) {
                    double lat = Double.parseDouble(currentResponse.latitude);
                    double lng = Double.parseDouble(currentResponse.longitude);
                    latLng = new LatLng(lat, lng);
                }

                // Only triggers with isDriveScore equal to 1 and a non-empty snap response create
                // or extend a high-speed entry; all others just feed the shared point and time
                // lists.
                if (currentResponse.isDriveScore == 1) {
                    if (tripLocationTriggerResponseArrayList.get(i).snapResponse != null &&
                            !tripLocationTriggerResponseArrayList.get(i).snapResponse.isEmpty()) {
                        SnapResponse snapResponse = App.gson.b(SnapResponse.class, tripLocationTriggerResponseArrayList.get(i).snapResponse);

                        if (snapResponse != null) {
                            DriveScoreHighSpeed driveScoreHighSpeed = createHighSpeed(snapResponse);
                            driveScoreHighSpeed.isCheckSameRoadWithSameSpeedLimit = true;

                            // Only the last entry may be continued by the current sample
                            int lastIndex = driveScoreHighSpeeds.lastIndexOf(driveScoreHighSpeed);
                            if (lastIndex < driveScoreHighSpeeds.size() - 1) {
                                lastIndex = -1;
                            }

                            // A new entry first drops everything up to the last marker in each
                            // shared list, so its path, times and ids begin after the previous
                            // entry's points.
                            if (lastIndex == -1) {
                                int zeroIndex = propertyIdList.lastIndexOf("0");
                                if (zeroIndex != -1) {
                                    propertyIdList.subList(0, zeroIndex + 1).clear();
                                }

                                if (snapResponse.tomtomPropertyId != null && !snapResponse.tomtomPropertyId.isEmpty()) {
                                    String[] ids = snapResponse.tomtomPropertyId.split(",");
                                    for (String id : ids) {
                                        if (!propertyIdList.contains(id)) {
                                            propertyIdList.add(id);
                                        }
                                    }
                                }

                                // Derived fields are filled only when the window holds more than
                                // one trigger; a one-trigger window keeps the values
                                // createHighSpeed set.
                                if (tripLocationTriggerResponseArrayList.size() > 1) {
                                    driveScoreHighSpeed.propertyIds.clear();
                                    driveScoreHighSpeed.propertyIds.addAll(filterPropertyIds(propertyIdList));
                                }

                                // The "0" pushed here marks the end of this entry's ids, so the
                                // next new entry clears up to it.
                                propertyIdList.add("0");

                                // A (0,0) point is the marker in the point lists;
                                // filterValidLatLngs later drops it, and any real point with a
                                // zero coordinate, from the saved paths.
                                LatLng majorDot = new LatLng(0, 0);
                                int nullLatLngIndex = invisibleLatLngs.lastIndexOf(majorDot);
                                if (nullLatLngIndex != -1) {
                                    invisibleLatLngs.subList(0, nullLatLngIndex + 1).clear();
                                }

                                invisibleLatLngs.add(majorDot);
                                if (latLng != null) invisibleLatLngs.add(latLng);

                                if (tripLocationTriggerResponseArrayList.size() > 1) {
                                    if (invisibleLatLngs.size() > 1) {
                                        driveScoreHighSpeed.newPathList.clear();
                                        driveScoreHighSpeed.newPathList.addAll(filterValidLatLngs(invisibleLatLngs));
                                    }
                                }

                                nullLatLngIndex = pathList.lastIndexOf(majorDot);
                                if (nullLatLngIndex != -1) {
                                    pathList.subList(0, nullLatLngIndex + 1).clear();
                                }

                                if (latLng != null) pathList.add(latLng);

                                if (tripLocationTriggerResponseArrayList.size() > 1) {
                                    if (pathList.size() > 1) {
                                        driveScoreHighSpeed.pathList.clear();
                                        driveScoreHighSpeed.pathList.addAll(filterValidLatLngs(pathList));
                                    }
                                }

                                pathList.add(majorDot);

                                // -1 is the marker in timeList; computeSpeedingDuration skips it,
                                // so only real timestamps decide the duration.
                                int zeroingIndex = timeList.lastIndexOf((long) -1);
                                if (zeroingIndex != -1) {
                                    timeList.subList(0, zeroingIndex + 1).clear();
                                }

                                timeList.add(snapResponse.time * 1000L);

                                if (tripLocationTriggerResponseArrayList.size() > 1) {
                                    if (timeList.size() > 1) {
                                        driveScoreHighSpeed.speedingDuration = computeSpeedingDuration(timeList);
                                    }
                                }

                                timeList.add((long) -1);
                                // The speed list restarts for every new entry, so its average is
                                // over this entry's own speeds only.
                                speedList.clear();

                                if (tripLocationTriggerResponseArrayList.size() > 1) {
                                    speedList.add(driveScoreHighSpeed.speed);
                                    driveScoreHighSpeed.avgSpeed = computeAverageSpeed(speedList);
                                }

                                int pointsListZero = speedingPointsList.lastIndexOf(majorDot);
                                if (pointsListZero != -1) {
                                    speedingPointsList.subList(0, pointsListZero + 1).clear();
                                }

                                if (latLng != null) speedingPointsList.add(latLng);

                                // The point shown for the entry is the northernmost collected
                                // point, and only when that point has no zero coordinate.
                                if (tripLocationTriggerResponseArrayList.size() > 1 && speedingPointsList.size() > 1) {
                                    LatLng topLatLng = pickTopLatLng(speedingPointsList);
                                    if (topLatLng != null && topLatLng.latitude != 0 && topLatLng.longitude != 0) {
                                        driveScoreHighSpeed.invisibleLatitude = (float) topLatLng.latitude;
                                        driveScoreHighSpeed.invisibleLongitude = (float) topLatLng.longitude;
                                    }
                                }

                                speedingPointsList.add(majorDot);
                                driveScoreHighSpeeds.add(driveScoreHighSpeed);
                            } else {
                                // A trigger equal to the last entry extends it: its ids, point,
                                // time and speed are added to the shared lists, each followed by a
                                // marker, and the new record takes over the old one's start times.
                                DriveScoreHighSpeed oldDriveScoreHighSpeed = driveScoreHighSpeeds.get(lastIndex);
                                if (oldDriveScoreHighSpeed != null) {
                                    if (snapResponse.tomtomPropertyId != null && !snapResponse.tomtomPropertyId.isEmpty()) {
                                        String[] ids = snapResponse.tomtomPropertyId.split(",");
                                        for (String id : ids) {
                                            if (!propertyIdList.contains(id)) {
                                                propertyIdList.add(id);
                                            }
                                        }
                                    }

                                    propertyIdList.add("0");

                                    if (latLng != null) invisibleLatLngs.add(latLng);
                                    invisibleLatLngs.add(new LatLng(0, 0));

                                    if (latLng != null) pathList.add(latLng);
                                    pathList.add(new LatLng(0, 0));

                                    timeList.add(snapResponse.time * 1000L);
                                    timeList.add((long) -1);

                                    speedList.add(driveScoreHighSpeed.speed);

                                    driveScoreHighSpeed.highSpeedTime = oldDriveScoreHighSpeed.highSpeedTime;
                                    driveScoreHighSpeed.time = oldDriveScoreHighSpeed.time;

                                    if (latLng != null) speedingPointsList.add(latLng);
                                    speedingPointsList.add(new LatLng(0, 0));

                                    // When the new speed is at least the old one, the new record,
                                    // carrying the old start times and freshly derived fields,
                                    // replaces the last entry; a slower trigger only refreshes the
                                    // old entry's derived fields.
                                    if (driveScoreHighSpeed.speed >= oldDriveScoreHighSpeed.speed) {
                                        if (tripLocationTriggerResponseArrayList.size() > 1) {
                                            driveScoreHighSpeed.propertyIds.clear();
                                            driveScoreHighSpeed.propertyIds.addAll(filterPropertyIds(propertyIdList));

                                            driveScoreHighSpeed.newPathList.clear();
                                            driveScoreHighSpeed.newPathList.addAll(filterValidLatLngs(invisibleLatLngs));

                                            driveScoreHighSpeed.pathList.clear();
                                            driveScoreHighSpeed.pathList.addAll(filterValidLatLngs(pathList));
                                        }

                                        if (tripLocationTriggerResponseArrayList.size() > 1)
                                            driveScoreHighSpeed.avgSpeed = computeAverageSpeed(speedList);

                                        if (tripLocationTriggerResponseArrayList.size() > 1)
                                            driveScoreHighSpeed.speedingDuration = computeSpeedingDuration(timeList);

                                        if (tripLocationTriggerResponseArrayList.size() > 1) {
                                            LatLng topLatLng = pickTopLatLng(speedingPointsList);
                                            if (topLatLng != null && topLatLng.latitude != 0 && topLatLng.longitude != 0) {
                                                driveScoreHighSpeed.invisibleLatitude = (float) topLatLng.latitude;
                                                driveScoreHighSpeed.invisibleLongitude = (float) topLatLng.longitude;
                                            }
                                        }

                                        driveScoreHighSpeeds.set(lastIndex, driveScoreHighSpeed);
                                    } else if (tripLocationTriggerResponseArrayList.size() > 1) {
                                        oldDriveScoreHighSpeed.propertyIds.clear();
                                        oldDriveScoreHighSpeed.propertyIds.addAll(filterPropertyIds(propertyIdList));

                                        oldDriveScoreHighSpeed.newPathList.clear();
                                        oldDriveScoreHighSpeed.newPathList.addAll(filterValidLatLngs(invisibleLatLngs));

                                        oldDriveScoreHighSpeed.pathList.clear();
                                        oldDriveScoreHighSpeed.pathList.addAll(filterValidLatLngs(pathList));

                                        oldDriveScoreHighSpeed.avgSpeed = computeAverageSpeed(speedList);

                                        oldDriveScoreHighSpeed.speedingDuration = computeSpeedingDuration(timeList);
                                        LatLng topLatLng = pickTopLatLng(speedingPointsList);

                                        if (topLatLng != null && topLatLng.latitude != 0 && topLatLng.longitude != 0) {
                                            oldDriveScoreHighSpeed.invisibleLatitude = (float) topLatLng.latitude;
                                            oldDriveScoreHighSpeed.invisibleLongitude = (float) topLatLng.longitude;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Points and sample timestamps from non-drive-score triggers are added with no
                    // markers, so they belong to the next entry that collects these lists.
                    if (latLng != null) invisibleLatLngs.add(latLng);
                    if (latLng != null) pathList.add(latLng);
                    if (latLng != null) speedingPointsList.add(latLng);

                    if (tripLocationTriggerResponseArrayList.get(i).sampleLocationJson != null &&
                            !tripLocationTriggerResponseArrayList.get(i).sampleLocationJson.isEmpty()) {

                        ArrayList<BLELocationSampleClass> blelocationSampleClasses = (ArrayList<BLELocationSampleClass>) App.gson.fromJsonWithType(
                                tripLocationTriggerResponseArrayList.get(i).sampleLocationJson,
                                new SegmentSampleListType().type
                        );

                        for (int j = 0; j < blelocationSampleClasses.size(); j++) {
                            if (blelocationSampleClasses.get(j) != null) {
                                timeList.add(blelocationSampleClasses.get(j).locationTimeStamp);
                            }
                        }
                    }
                }
            }
        }

        // Only entries that pass the average-speed check below are returned, and only their
        // pathList points go into the combined path.
        ArrayList<DriveScoreHighSpeed> driveScoreHighSpeedArrayList = new ArrayList<>();
        ArrayList<LatLng> filteredPathList = new ArrayList<>();

        SpeedingPathClass speedingPathClass = null;

        if (!driveScoreHighSpeeds.isEmpty()) {
            for (int i = 0; i < driveScoreHighSpeeds.size(); i++) {
                DriveScoreHighSpeed driveScoreHighSpeed = driveScoreHighSpeeds.get(i);

                JsonParser gson = App.gson;
                boolean isMetric = TripController.isMetricUnit();
                // The margin is 10 when isMetricUnit is true and kmToMiles(10) otherwise, and it
                // is stored on every entry as speedingThreshold.
                float maxAllowedSpeed = 10.0f;

                if (!isMetric) {
                    maxAllowedSpeed = AppUtils.kmToMiles(maxAllowedSpeed);
                }

                driveScoreHighSpeed.speedingThreshold = maxAllowedSpeed;
                double diff = driveScoreHighSpeed.speedingThreshold;

                // An entry is kept only when its average speed is not zero and exceeds the allowed
                // speed plus the margin; with an allowed 60 and a margin of 10, an average of 71
                // is kept and 70 is dropped.
                if (driveScoreHighSpeed.avgSpeed != 0 && driveScoreHighSpeed.avgSpeed > driveScoreHighSpeed.allowSpeed + diff) {
                    driveScoreHighSpeedArrayList.add(driveScoreHighSpeed);
                    filteredPathList.addAll(driveScoreHighSpeed.pathList);
                }

                // Every entry, kept or not, gets its speedPath encoded from newPathList.
                driveScoreHighSpeed.speedPath = PathDecoder.encode(driveScoreHighSpeed.newPathList);
            }

            // The combined path needs at least two points and a non-empty encoding; otherwise the
            // returned path is null.
            if (filteredPathList.size() > 1) {
                String speedPathString = PathDecoder.encode(filteredPathList);
                if (!speedPathString.isEmpty()) {
                    speedingPathClass = new SpeedingPathClass();
                    speedingPathClass.speedPath = speedPathString;
                }
            }
        }

        return Pair.create(speedingPathClass, driveScoreHighSpeedArrayList);
    }

    /**
     * Returns a new list with every point whose latitude or longitude is exactly 0 left out; this
     * removes the (0,0) markers and keeps the input order.
     */
    public static ArrayList<LatLng> filterValidLatLngs(ArrayList<LatLng> latLngList) {
        ArrayList<LatLng> validLatLngs = new ArrayList<>();
        for (int i = 0; i < latLngList.size(); i++) {
            LatLng latLng = latLngList.get(i);
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                validLatLngs.add(latLng);
            }
        }
        return validLatLngs;
    }

    /**
     * Returns a new list of the ids that do not compare as the "0" marker string, in input order;
     * the input list is not changed.
     */
    public static ArrayList<String> filterPropertyIds(ArrayList<String> propertyIds) {
        ArrayList<String> filteredIds = new ArrayList<>();
        for (int i = 0; i < propertyIds.size(); i++) {
            String propertyId = propertyIds.get(i);
            if (propertyId != "0") {
                filteredIds.add(propertyId);
            }
        }
        return filteredIds;
    }

    /**
     * Returns the point with the largest latitude, skipping nulls and points with a zero
     * coordinate; because of >=, the later of two equal latitudes wins. It returns null when no
     * usable point exists.
     */
    public static LatLng pickTopLatLng(ArrayList<LatLng> points) {
        double maxLatitude = -200.0;
        LatLng topLatLng = null;

        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            if (point == null || point.latitude == 0 || point.longitude == 0) continue;

            if (topLatLng == null || point.latitude >= maxLatitude) {
                topLatLng = point;
                maxLatitude = point.latitude;
            }
        }

        return topLatLng;
    }

    /**
     * Averages all speeds except -1 entries and rounds to an int; [60, 65, 71] gives 196 / 3 =
     * 65.33, which rounds to 65. An empty or all -1 list gives 0.
     */
    public static int computeAverageSpeed(ArrayList<Float> speedList) {
        int avgSpeed = 0;
        int count = 0;
        float total = 0;

        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i) != -1) {
                total += speedList.get(i);
                count++;
            }
        }

        if (count != 0) {
            avgSpeed = Math.round(total / count);
        }

        return avgSpeed;
    }

    /**
     * Returns the time from the first to the last real timestamp, with -1 markers left out, with a
     * floor of 15000 ms. Fewer than two real timestamps give 0.
     */
    public static long computeSpeedingDuration(ArrayList<Long> timeList) {
        long durationInMillis = 0;
        ArrayList<Long> filteredTimeList = new ArrayList<>();

        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i) != -1) {
                filteredTimeList.add(timeList.get(i));
            }
        }

        if (filteredTimeList.size() > 1) {
            long firstTime = filteredTimeList.get(0);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTimeInMillis(firstTime);
            // Both ends go through a UTC string at whole-second precision and are parsed back, so
            // milliseconds are dropped before subtracting.
            String startTimeStr = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", cal1.getTime());
            Date startDate = AppUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");

            long lastTime = StringUtils2.getFromEnd(1, filteredTimeList);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(lastTime);
            String endTimeStr = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", cal2.getTime());
            Date endDate = AppUtils.parseDate(endTimeStr, "yyyy-MM-dd HH:mm:ss");

            durationInMillis = Math.abs(endDate.getTime() - startDate.getTime());

            // A short run still counts as 15 seconds: timestamps 8 seconds apart give 8000 ms,
            // which is raised to 15000.
            if (durationInMillis < 15000) durationInMillis = 15000;
        }

        return durationInMillis;
    }

    /**
     * Sends the SKIP_SPEEDING_DRIVE_SCORE analytics event with the trip id, its start and end
     * times and the current local time.
     */
    public static void reportSkipSpeedingEvent(MyTripOtozenResponse responseDS) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("trip_id", responseDS.uuId);
        properties.put("start_time", responseDS.tripStartTime);
        properties.put("end_time", responseDS.tripEndTime);
        properties.put("current_skip_time", AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));

        CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.TRIPS, properties, CleverTapConstant.TripModule.TripEvents.SKIP_SPEEDING_DRIVE_SCORE);
    }

    /**
     * Builds the trip-end request from the stored trip and its drive-score JSON, adds the current
     * weekly summary, and submits it on the io scheduler. The result is handled on the main thread
     * by a BuddyUpdateCallback that holds this manager, the trip and retrySync.
     */
    public void uploadTripSummary(MyTripOtozenResponse responseDS, boolean retrySync) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        // The stored end time is parsed with the given pattern and formatted again in UTC.
        commonRequest.tripEndTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", AppUtils.parseDate(responseDS.tripEndTime, "yyyy-MM-dd HH:mm:ss"));
        commonRequest.tripDistance = AppUtils.formatMilesFromMeters(responseDS.distance);
        commonRequest.tripDuration = AppUtils.formatDurationText(responseDS.duration + "");

        // The trip counts as crossing time zones only when both zone strings are set and differ.
        boolean isDifferentTimeZone = !responseDS.tripStartTimeZone.isEmpty() && !responseDS.tripEndTimeZone.isEmpty() && !responseDS.tripStartTimeZone.equals(responseDS.tripEndTimeZone);
        commonRequest.isDifferentTimeZone = isDifferentTimeZone ? "1" : "0";
        commonRequest.busyMode = "1";
        commonRequest.userType = "0";
        commonRequest.UUID = responseDS.uuId;
        commonRequest.isPaidTrip = responseDS.tripAsPaidUser == 1 ? "1" : "0";
        commonRequest.latitude = responseDS.endlatitude;
        commonRequest.longitude = responseDS.endlongitude;

        // The end coordinates are turned into an address for startEndLocationAddress; they must
        // parse as doubles.
        Location location = new Location("startLocationAddress");
        location.setLatitude(Double.parseDouble(commonRequest.latitude));
        location.setLongitude(Double.parseDouble(commonRequest.longitude));

        String endAddress = AddressFormatter.getInstance().formatAddress(location);
        commonRequest.startEndLocationAddress = endAddress;

        DriveScoreResponse driveScoreResponse = new DriveScoreResponse();
        // Without stored JSON an empty DriveScoreResponse is used, so the counts below come out as
        // 0 and the top speed uses whatever highSpeed a new response holds.
        boolean hasJsonData = responseDS.driveScoreJson != null && !responseDS.driveScoreJson.isEmpty();
        if (hasJsonData) {
            driveScoreResponse = App.gson.b(DriveScoreResponse.class, responseDS.driveScoreJson);
        }

        // Speeding and unlock counts are sent only for snapped trips; phone unlocks count only in
        // driver mode and are 0 otherwise.
        if (responseDS.isSnapCompleted) {
            commonRequest.speedingCount = driveScoreResponse.highSpeedList.size() + "";

            int phoneUnlockCount = 0;
            boolean isDriverMode = App.instance.isDriverMode(responseDS.userType);
            if (isDriverMode) {
                phoneUnlockCount = driveScoreResponse.unlockAtHighSpeeds.size();
            }
            String unlockCountStr = StringUtils2.appendNumber(phoneUnlockCount, "", new StringBuilder());
            commonRequest.phoneUsageCount = unlockCountStr;
        }

        // The last assignment wins: the absolute top speed rounded to a whole number, so 72.6
        // becomes "73".
        if (driveScoreResponse.highSpeed != null) {
            commonRequest.topSpeed = Math.abs(driveScoreResponse.highSpeed.speed) + "";
            commonRequest.topSpeed = Math.round(Math.abs(driveScoreResponse.highSpeed.speed)) + "";
            commonRequest.topSpeed = Integer.parseInt(commonRequest.topSpeed) + "";
        } else {
            commonRequest.topSpeed = "0";
        }

        // Score text and value come from AppUtils.computeDriveScoreStatus using the parsed
        // response and the trip distance.
        DriveScoreStatus driveScoreStatus = AppUtils.computeDriveScoreStatus(driveScoreResponse, responseDS.distance);
        commonRequest.driveScoreText = driveScoreStatus.driveScoreTxtServer;
        commonRequest.driveScoreValue = StringUtils2.appendNumber(driveScoreStatus.driveScoreValue, "", new StringBuilder());

        TripRelatedInfoClass tripRelatedInfoClass = new TripRelatedInfoClass();

        boolean isDriverManual = App.instance.isDriverMode(responseDS.userType);
        // userType is "0" in driver mode and "1" otherwise.
        tripRelatedInfoClass.userType = isDriverManual ? "0" : "1";
        tripRelatedInfoClass.originalUserType = driveScoreResponse.originalUserType;
        tripRelatedInfoClass.callTime = StringUtils2.appendNumber(driveScoreResponse.callTotalDuration, "", new StringBuilder());
        tripRelatedInfoClass.screenOn = String.valueOf(driveScoreResponse.screenOnTime);
        tripRelatedInfoClass.tripDuration = String.valueOf(responseDS.duration);
        tripRelatedInfoClass.tripDistance = String.valueOf(responseDS.distance);

        // nightTime holds the seconds of the trip that fall in night hours, as worked out from the
        // local start and end times and their zones.
        int nightTripDurationInSeconds = AppUtils.getNightOverlapSeconds(responseDS.tripStartTime, responseDS.tripEndTime, responseDS.tripStartTimeZone, responseDS.tripEndTimeZone);
        tripRelatedInfoClass.nightTime = String.valueOf(nightTripDurationInSeconds);

        boolean isPathEstimate = responseDS.isPathEstimate;
        tripRelatedInfoClass.needPathEstimate = isPathEstimate ? "1" : "0";

        tripRelatedInfoClass.tripPath = responseDS.tripPath;
        tripRelatedInfoClass.highSpeed = driveScoreResponse.highSpeed;
        tripRelatedInfoClass.highSpeedList = driveScoreResponse.highSpeedList;
        tripRelatedInfoClass.speedPathList = driveScoreResponse.speedPathList;
        tripRelatedInfoClass.correctedSpeedArrayList = driveScoreResponse.correctedSpeedArrayList;
        tripRelatedInfoClass.correctedPhoneUsage = driveScoreResponse.correctedPhoneUsage;
        tripRelatedInfoClass.wifiStatus = responseDS.wifiStatus;
        tripRelatedInfoClass.cellularStatus = responseDS.cellularStatus;
        tripRelatedInfoClass.tripEndBattery = responseDS.tripEndBattery;
        tripRelatedInfoClass.unlockAtHighSpeeds = driveScoreResponse.unlockAtHighSpeeds;
        tripRelatedInfoClass.tripVersion = driveScoreResponse.tripVersion;
        commonRequest.tripRelatedInfo = App.gson.h(tripRelatedInfoClass);

        // The weekly summary is for the week holding the trip's local start; when no row exists
        // for that week and user, weeklyJson is not set.
        String weeklyWeekStartDate = AppUtils.getWeekStartDateOf(responseDS.tripStartTimeLocal);
        ArrayList<WeeklyDriveScoreResponse> weeklyDriveScoreResponses = App.instance.tripDatabase.getWeeklyDriveScoreDao().queryByRange(weeklyWeekStartDate, App.getUserId());

        if (!weeklyDriveScoreResponses.isEmpty()) {
            WeeklyDriveScoreHelper helper = WeeklyDriveScoreHelper.getInstance();
            WeeklyDriveScoreResponse weeklyResponse = weeklyDriveScoreResponses.get(0);

            // summarizeTrips runs on the weekly row before it is turned into request JSON; an
            // empty result leaves weeklyJson unset.
            helper.summarizeTrips(weeklyResponse);
            String weeklyJsonStr = WeeklyDriveScoreHelper.getInstance().buildRequestJson(weeklyResponse);

            if (!weeklyJsonStr.isEmpty()) {
                commonRequest.weeklyJson = weeklyJsonStr;
            }
        }

        ApiClient.forOtozen().api()
                .submitTripEnd(commonRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BuddyUpdateCallback(this, responseDS, retrySync, 12));
    }

    /**
     * Builds a high-speed record from one snap result. The allowed speed defaults to -1 when
     * missing or stored as a String and is turned from kph into rounded mph, so 80 kph becomes 50;
     * the measured speed defaults to 0. The three allowed-speed fields get the same value, and the
     * time is kept both in milliseconds and as a UTC string.
     */
    public static DriveScoreHighSpeed createHighSpeed(SnapResponse snapResponse) {
        double allowSpeed = -1.0;
        double measureSpeed = 0.0;

        if (snapResponse.snapSpeedResponseMainClass != null &&
                snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse != null &&
                !(snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.value instanceof String)) {

            allowSpeed = (Double) snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.value;

            if (snapResponse.snapSpeedResponseMainClass.allowedSpeedResponse.unit.equalsIgnoreCase("kph")) {
                allowSpeed = Math.round(allowSpeed / 1.609339952468872);
            }
        }

        if (snapResponse.snapSpeedResponseMainClass != null &&
                snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse != null &&
                !(snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value instanceof String)) {

            measureSpeed = (Double) snapResponse.snapSpeedResponseMainClass.measuredSpeedResponse.value;
        }

        DriveScoreHighSpeed driveScoreHighSpeed = new DriveScoreHighSpeed();
        driveScoreHighSpeed.uid = AppUtils.generateUuid();
        driveScoreHighSpeed.allowSpeed = allowSpeed;
        driveScoreHighSpeed.allowedspeed = allowSpeed;
        driveScoreHighSpeed.oldAllowSpeed = allowSpeed;
        driveScoreHighSpeed.speed = (float) measureSpeed;
        driveScoreHighSpeed.highSpeedTime = snapResponse.time * 1000L;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(driveScoreHighSpeed.highSpeedTime);
        driveScoreHighSpeed.time = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", cal.getTime());

        driveScoreHighSpeed.latitude = snapResponse.lat;
        driveScoreHighSpeed.longitude = snapResponse.lon;
        driveScoreHighSpeed.snapRoadInfoClass = snapResponse.snapRoadInfoClass;
        driveScoreHighSpeed.osmNearbyInfoResponse = snapResponse.osmNearbyInfoResponse;
        driveScoreHighSpeed.osmLocation = snapResponse.osmLocation;

        return driveScoreHighSpeed;
    }

    /**
     * Posts UpdateTripObjectAfterChange with the trip only when a subscriber exists and the trip
     * is not null, then posts RefreshReportTripProgressView whenever that event has a subscriber,
     * whether or not the trip is null.
     */
    public static void notifyTripChanged(MyTripOtozenResponse responseDS) {
        boolean hasSubscriber = org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(UpdateTripObjectAfterChange.class);

        if (hasSubscriber && responseDS != null) {
            UpdateTripObjectAfterChange event = new UpdateTripObjectAfterChange();
            event.myTripOtozenResponse = responseDS;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }

        hasSubscriber = org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(RefreshReportTripProgressView.class);

        if (hasSubscriber) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshReportTripProgressView());
        }
    }

    /**
     * Collects the road names and refs of the high-speed entries, each once, in order of first
     * appearance. It only does so when tripVersion is "1"; any other version or an empty list
     * gives an empty result.
     */
    public static ArrayList<String> collectRoadNames(DriveScoreResponse driveScoreResponse) {
        ArrayList<String> roadNames = new ArrayList<>();

        boolean isValidVersion = driveScoreResponse.tripVersion.equals("1");
        boolean hasHighSpeedList = !driveScoreResponse.highSpeedList.isEmpty();

        if (isValidVersion && hasHighSpeedList) {
            for (int i = 0; i < driveScoreResponse.highSpeedList.size(); i++) {
                SnapRoadInfoClass snapRoadInfoClass = driveScoreResponse.highSpeedList.get(i).snapRoadInfoClass;

                if (snapRoadInfoClass != null) {
                    boolean hasName = snapRoadInfoClass.name != null && !snapRoadInfoClass.name.isEmpty();
                    boolean hasRef = snapRoadInfoClass.ref != null && !snapRoadInfoClass.ref.isEmpty();

                    if (hasName && !roadNames.contains(snapRoadInfoClass.name)) {
                        roadNames.add(snapRoadInfoClass.name);
                    }

                    if (hasRef && !roadNames.contains(snapRoadInfoClass.ref)) {
                        roadNames.add(snapRoadInfoClass.ref);
                    }
                }
            }
        }

        return roadNames;
    }

    /**
     * Returns the retry-list entry at index as a Long; an index below 0 or past the end fails the
     * ExoPlayer argument check.
     */
    @Override
    public long getEventTime(int index) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(index >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(index < retryTripKeys.size());
        return (Long) retryTripKeys.get(index);
    }

    /**
     * Returns the index of the first entry later than time, or -1 when none exists. For keys [10,
     * 20, 20, 30]: time 20 is found and the index is moved past both 20s to 3; time 25 is not
     * found and its insertion point is 3; time 30 moves past the end and gives -1.
     */
    @Override
    public int getNextEventTimeIndex(long time) {
        Long key = time;
        int index = Collections.binarySearch(retryTripKeys, key);
        if (index < 0) {
            // For a missing key, binarySearch returns minus the insertion point minus one, so the
            // bit-inverse gives the index of the first larger entry.
            index = ~index;
        } else {
            int size = retryTripKeys.size();
            // Move past all entries equal to the key
            while (++index < size && ((Comparable) retryTripKeys.get(index)).compareTo(key) == 0) {
            }
        }
        if (index < retryTripKeys.size()) {
            return index;
        }
        return -1;
    }

    /**
     * Finds the index of the last event time at or before time in retryTripKeys and returns the
     * pendingTripIds entry at that same index, used as a List; the two lists are read as parallel
     * arrays.
     */
    @Override
    public List getCues(long time) {
        Long key = time;
        int foundIndex = com.google.android.exoplayer2.util.Util.binarySearchFloor(retryTripKeys, key, true, false);
        // No event time is at or before time, so there are no cues.
        if (foundIndex == -1) {
            return Collections.emptyList();
        }
        return (List) pendingTripIds.get(foundIndex);
    }

    /**
     * The event count is the size of retryTripKeys, the list the other Subtitle methods index.
     */
    @Override
    public int getEventTimeCount() {
        return retryTripKeys.size();
    }
}

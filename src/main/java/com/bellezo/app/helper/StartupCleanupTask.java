/*
 * Startup housekeeping run as an RxJava Action. It starts the drive-score and reported-issue
 * syncs, then zips and uploads any files in the CrashData folder. It reprocesses recent trips to
 * skip speeding scores, deletes location trigger rows of older snapped trips, prunes buddy drive
 * alerts past four months and empties the log data table before calling sendDbFileSizeInCT. Each
 * step takes its cutoff from the current clock.
 */
package com.bellezo.app.helper;

import android.content.ContextWrapper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AppSupportUtils;
import unnamed.AppUtils;
import unnamed.TripDriveScoreManager;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineScopeFactory;
import unnamed.TtsListener;
import unnamed.DispatcherProvider;
import unnamed.ReportedIssueSyncer;
import androidx.sqlite.db.SimpleSQLiteQuery;
import unnamed.TripLogReporter;

/**
 * Cleanup and syncs run on an io thread once an OTP login succeeds (CallbackHandler); the database calls here block until they
 * finish.
 */
public final class StartupCleanupTask implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        // All startup cleanup work here
        TripDriveScoreManager.getInstance().startBackgroundSync();
        ReportedIssueSyncer.getInstance().startSync();
        String crashFilePath = null;
        File file = new File(new ContextWrapper(App.instance).getFilesDir().getAbsolutePath() +
                File.separator +
                "CrashData" +
                File.separator);
        // listFiles can return null, so null and empty arrays both skip the zip and upload.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                crashFilePath = AppSupportUtils.getInstance().zipCrashData();
                TripLogReporter.getInstance().uploadLogs(crashFilePath, "", false, new TtsListener(14));
            }
        }
        //get details from old 3months
        Calendar threeAwayMonths = Calendar.getInstance();
        // Ninety calendar days back, not three calendar months, formatted as a yyyy-MM-dd day
        // string for the query.
        threeAwayMonths.add(Calendar.DATE, -90);
        ArrayList<MyTripOtozenResponse> myTripOtozenArrayList = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsBetweenDates(App.getUserId(), AppUtils.formatDate(threeAwayMonths.getTimeInMillis(), "yyyy-MM-dd"));

        //skip speeding
        for (int k = 0; k < myTripOtozenArrayList.size(); k++) {
            MyTripOtozenResponse myTripOtozenResponse = myTripOtozenArrayList.get(k);
            // Each trip returned for the current user id and the 90-day cutoff is passed with
            // SKIP_SPEEDING_DRIVE_SCORE, one call per trip.
            TripDriveScoreManager.getInstance().processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum.SKIP_SPEEDING_DRIVE_SCORE, myTripOtozenResponse);
        }


        //delete from trigger data, where trip completed
        Calendar sixdaysAwayMonths = Calendar.getInstance();
        sixdaysAwayMonths.add(Calendar.DATE, -6);
        // The WHERE test on triggerData.UUID drops trips with no trigger rows, since a comparison
        // with the NULL a left join yields is never true. GROUP BY returns each qualifying trip
        // once, and only trips starting before the six-day cutoff with isSnapCompleted set to '1'
        // are picked.
        String sql = "SELECT myTrip.UUID,myTrip.isSnapCompleted FROM MyTripOtozenResponse as myTrip Left JOIN " +
                " MyTripLocationTriggerResponse as triggerData ON myTrip.UUID = triggerData.UUID" +
                " where myTrip.tripStartTimeLocal <'" + AppUtils.formatDate(sixdaysAwayMonths.getTimeInMillis(), "yyyy-MM-dd") + "' and triggerData.UUID != '' and myTrip.isSnapCompleted = '1' group by myTrip.UUID";

        SimpleSQLiteQuery tripDataQuery = new SimpleSQLiteQuery(sql);

        ArrayList<MyTripOtozenResponse> tripDataArrayList = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByQuery(tripDataQuery);
        if (!tripDataArrayList.isEmpty()) {
            for (int l = 0; l < tripDataArrayList.size(); l++) {
                MyTripOtozenResponse myTripOtozenResponse = tripDataArrayList.get(l);
                // One DELETE per trip removes every trigger row sharing that trip's UUID.
                sql = "DELETE FROM MyTripLocationTriggerResponse where UUID IN ('" + myTripOtozenResponse.uuId + "')";
                SimpleSQLiteQuery triggerQuery = new SimpleSQLiteQuery(sql);
                App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByQuery(triggerQuery);
            }
        }

        //delete local data older than 4 months
        Calendar fourAwayMonths = Calendar.getInstance();
        // Calendar months, so the cutoff keeps the day of month; it also carries a time part,
        // unlike the day-only cutoffs above.
        fourAwayMonths.add(Calendar.MONTH, -4);

        String fourAwayMonthsAsString = AppUtils.formatDate(fourAwayMonths.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        App.instance.tripDatabase.getBuddyDriveAlertDao().deleteByUser(fourAwayMonthsAsString);

        // Runs on every startup with no cutoff.
        App.instance.tripDatabase.getDortelorLogDataDao().deleteAll();

        // report the database file size in the background
        CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
        ExtensionsKt.sendDbFileSizeInCT();
    }
}

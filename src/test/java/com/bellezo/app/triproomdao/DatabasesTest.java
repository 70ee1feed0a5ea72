package com.bellezo.app.triproomdao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.bellezo.app.backuprestoredao.BackUpDatabase;
import com.bellezo.app.backuprestoredao.BackupLocationReminderData;
import com.bellezo.app.triproomdao.issue.TripIssueDatabase;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import velretor.com.blellibrary.logger.database.dao.LoggerDatabase;
import velretor.com.blellibrary.logger.database.model.AlexaLog;

/**
 * Each of the app's databases opens under its own name, creates its tables and answers its DAOs:
 * what is stored comes back, and survives a reopen of the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tripDatabaseKeepsTriggersAndSpeedLimitsAcrossReopen() {
        MyTripDatabase db = Room.databaseBuilder(context, MyTripDatabase.class, "my_trip_database").allowMainThreadQueries().build();
        MyTripLocationTriggerResponse trigger = new MyTripLocationTriggerResponse();
        trigger.uuId = "trip-1";
        db.getMyTripLocationTriggerDao().insertTrigger(trigger);
        ReportedSpeedLimit reported = new ReportedSpeedLimit();
        reported.id = "r1";
        reported.createdTime = "2024-01-01 10:00";
        db.getReportedSpeedLimitDBDao().insertAll(Collections.singletonList(reported));
        db.close();

        db = Room.databaseBuilder(context, MyTripDatabase.class, "my_trip_database").allowMainThreadQueries().build();
        assertEquals(1, db.getMyTripLocationTriggerDao().queryByUser("trip-1").size());
        assertEquals(0, db.getMyTripLocationTriggerDao().queryByUser("trip-2").size());
        assertEquals(1, db.getReportedSpeedLimitDBDao().queryAll().size());
        db.getMyTripLocationTriggerDao().deleteByUser("trip-1");
        assertEquals(0, db.getMyTripLocationTriggerDao().queryByUser("trip-1").size());
        db.close();
    }

    @Test
    public void loggerDatabaseStoresLogs() {
        LoggerDatabase db = Room.databaseBuilder(context, LoggerDatabase.class, "logger").allowMainThreadQueries().build();
        AlexaLog log = new AlexaLog();
        log.setLogTime("2024-01-01 10:00");
        log.setTagFunction("speak");
        log.setData("hello");
        db.loggerDao().addAlexaLog(log);
        db.loggerDao().addAlexaLog(log);
        assertEquals(2, count(db.query("select count(*) from AlexaLog", null)));
        db.close();
    }

    @Test
    public void tripIssueDatabaseTakesTheCopiedLogs() {
        TripIssueDatabase db = Room.databaseBuilder(context, TripIssueDatabase.class, "TripIssueDataBases").allowMainThreadQueries().build();
        AlexaLog log = new AlexaLog();
        log.setLogTime("t");
        log.setTagFunction("f");
        log.setData("d");
        db.getTripIssueDao().insertAlexaLogs(Collections.singletonList(log));
        assertEquals(1, count(db.query("select count(*) from AlexaLog", null)));
        db.close();
    }

    @Test
    public void backupDatabaseReturnsStoredLocationData() {
        BackUpDatabase db = Room.databaseBuilder(context, BackUpDatabase.class, "backup").allowMainThreadQueries().build();
        BackupLocationReminderData data = new BackupLocationReminderData();
        data.type = "labelLocations";
        data.data = "{\"home\":1}";
        db.backupDao().locationDataAdapter.insert(data);
        assertEquals("{\"home\":1}", db.backupDao().getLocationData("labelLocations").get(0).data);
        assertEquals(0, db.backupDao().getLocationData("reminders").size());
        db.close();
    }

    private static int count(Cursor cursor) {
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
}

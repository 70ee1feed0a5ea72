/*
 * Builds LoggerDatabase with Room under the file name logger, adds one AlexaLog through its DAO
 * twice, closes the database and builds it again from the same file. A raw query then counts the
 * AlexaLog rows and reads the largest data value. A count of 2 shows that both inserts were kept
 * as separate rows and were still there after the reopen.
 */
package velretor.com.blellibrary.logger.database.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import velretor.com.blellibrary.logger.database.model.AlexaLog;

/**
 * The trip library's log database opens under its name, creates its tables and keeps what its
 * DAO adds, across a reopen of the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesLogsAcrossReopen() {
        // allowMainThreadQueries lets the DAO and the raw query run on the test thread, because
        // Room otherwise rejects database access on the main thread.
        LoggerDatabase db = Room.databaseBuilder(context, LoggerDatabase.class, "logger").allowMainThreadQueries().build();
        AlexaLog log = new AlexaLog();
        log.setLogTime("2024-01-01 10:00");
        log.setTagFunction("speak");
        log.setData("hello");
        db.loggerDao().addAlexaLog(log);
        db.loggerDao().addAlexaLog(log);
        db.close();

        // Opening the same name reads the file the first instance wrote, so the rows checked are
        // the ones written to disk.
        db = Room.databaseBuilder(context, LoggerDatabase.class, "logger").allowMainThreadQueries().build();
        Cursor cursor = db.query("select count(*), max(data) from AlexaLog", null);
        try {
            cursor.moveToFirst();
            assertEquals(2, cursor.getInt(0));
            assertEquals("hello", cursor.getString(1));
        } finally {
            // The cursor is closed even when an assertion fails.
            cursor.close();
        }
        db.close();
    }
}

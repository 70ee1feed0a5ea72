/*
 * Reads and writes a per-device event log table that counts how often each normalized event name
 * was seen. insertEvent adds a first row, incrementEventCount raises count and lastTs, eventExists
 * checks for a row, and trimOldEvents deletes the least recently seen rows once the table grows
 * too large. Exceptions are caught and become false, nothing, or a negative row id.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * CleverTap's user event log table access (count, exists, trim, insert by device id and
 * normalized event name), kind 23 of ApiRequest, moved out here; the library's own copy runs
 * inside the CleverTap jar.
 */
class CleverTapUserEventLogDao(@JvmField val kind: Int) {
    /**
     * These hold the DatabaseHelper, Logger and Table set by the secondary constructor. With the
     * Int-only constructor they stay null, and the first cast in every method throws.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(db: DatabaseHelper, logger: Logger, table: Table) : this(23) {
        primary = db
        secondary = logger
        tertiary = table
    }

    fun incrementEventCount(deviceID: String, normalizedEventName: String): Boolean {
        val logger = secondary as Logger
        val tableName = (tertiary as Table).tableName
        val currentTimeMillis = System.currentTimeMillis()
        // Returns true once the UPDATE runs, even if no row matches the device and event pair;
        // only a thrown exception gives false. lastTs becomes the current time in milliseconds.
        return try {
            val query = """
            UPDATE $tableName 
            SET 
                count = count + 1,
                lastTs = ?
            WHERE deviceID = ? 
            AND normalizedEventName = ?;
        """.trimIndent()
            ib5.D()
            (primary as DatabaseHelper).getWritableDatabase().execSQL(query, arrayOf<Any>(currentTimeMillis, deviceID, normalizedEventName))
            true
        } catch (e: Exception) {
            ib5.H()
            false
        }
    }

    fun eventExists(deviceID: String, normalizedEventName: String): Boolean {
        val tableName = (tertiary as Table).tableName
        val selectedArgs = arrayOf(deviceID, normalizedEventName)
        val query = """
            SELECT EXISTS(
                SELECT 1 
                FROM $tableName 
                WHERE deviceID = ? AND normalizedEventName = ?
            ) AS eventExists;
        """.trimIndent()
        return try {
            // EXISTS yields 0 or 1, so only a 1 in the first row counts; a null cursor, an empty
            // result or any exception gives false. The use block closes the cursor on both paths.
            val cursor = (primary as DatabaseHelper).getReadableDatabase().rawQuery(query, selectedArgs) ?: return false
            cursor.use {
                if (it.moveToFirst()) {
                    it.getInt(it.getColumnIndexOrThrow("eventExists")) == 1
                } else false
            }
        } catch (e: Exception) {
            ib5.H()
            false
        }
    }

    fun trimOldEvents() {
        val tableName = (tertiary as Table).tableName
        try {
            // Once the table holds more than threshold rows, the oldest rows by lastTs are deleted
            // down to targetSize. With 12,000 rows the limit is 12,000 − 9,216 = 2,784, leaving
            // 9,216; at 11,520 rows or fewer the limit is 0 and nothing is deleted. Rows are
            // matched by their event and device pair, so every row sharing a selected pair goes.
            val query = """
            DELETE FROM $tableName
            WHERE (normalizedEventName, deviceID) IN (
                SELECT normalizedEventName, deviceID
                FROM $tableName
                ORDER BY lastTs ASC 
                LIMIT (
                SELECT CASE 
                    WHEN COUNT(*) > ? THEN COUNT(*) - ?
                    ELSE 0
                END 
                FROM $tableName
                )
            );
        """.trimIndent()
            val threshold = 11520
            val targetSize = 9216
            (primary as DatabaseHelper).getWritableDatabase().execSQL(query, arrayOf(threshold, targetSize))
            ib5.D()
        } catch (e: Exception) {
            ib5.H()
        }
    }

    fun insertEvent(deviceID: String, eventName: String, normalizedEventName: String): Long {
        val db = primary as DatabaseHelper
        // When h() returns false, nothing is written and -2 is returned, which sets this case
        // apart from the -1 of a failed insert.
        if (!db.h()) {
            ib5.D()
            return -2
        }

        val tableName = (tertiary as Table).tableName
        ib5.D()
        val currentTimeMillis = System.currentTimeMillis()
        // A new row starts with count 1 and with firstTs equal to lastTs.
        val contentValues = ContentValues().apply {
            put("eventName", eventName)
            put("normalizedEventName", normalizedEventName)
            put("firstTs", currentTimeMillis)
            put("lastTs", currentTimeMillis)
            put("count", 1)
            put("deviceID", deviceID)
        }

        return try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE: a row that breaks a
            // uniqueness constraint replaces the old one, which resets its count and firstTs. The
            // new row id is returned.
            db.getWritableDatabase().insertWithOnConflict(tableName, null, contentValues, 5)
        } catch (e: Exception) {
            e.toString()
            ib5.D()
            // A failed insert drops the database file
            db.close()
            // The helper is closed first, then the file at its database path is deleted; -1 is
            // returned whether or not the delete succeeds.
            if (!db.context.getDatabasePath(db.databaseName).delete()) {
                ib5.n()
            }
            -1
        }
    }
}

/*
 * Gathers many unrelated callbacks in one class; the constructor's kind selects the behaviour of
 * compareCodec, fromBundle and onClick, and every other method ignores it. The crash flow starts
 * in onVehicleCrash, which logs the event, builds a crash model, may hand a launch model on,
 * stores the confidence and schedules a kind-27 instance. That instance's run() copies logger rows
 * and sensor rows into CSV files under the app's CrashData folder, then uploads the string
 * zipCrashData returns, with a kind-28 instance receiving the result.
 */
package unnamed

import android.content.ContextWrapper
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.afollestad.materialdialogs.DialogAction
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.offline.StreamKey
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao
import com.dortelor.sdk.crashdetection.api.VehicleCrashEvent
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener

import io.fenteno.network.NetworkLoggingInterceptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import java.util.UUID

import okhttp3.logging.HttpLoggingInterceptor

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase_Impl
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.proxy.AppLaunchModel

class TtsListener : CodecScorer, BundleCreator, OnApplyWindowInsetsListener, FrameIdMatcher, HttpLoggingInterceptor.Logger, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, CrashStatusCallback, Runnable, VehicleCrashListener, ReportListener {
    /**
     * Read only by compareCodec, fromBundle and onClick.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets: Insets = insets.getInsets(7)
        // Replaces only the top padding with the inset's top value and keeps the view's other
        // padding; the insets are returned as received.
        v.setPadding(v.getPaddingLeft(), systemInsets.top, v.getPaddingRight(), v.getPaddingBottom())
        return insets
    }

    override fun compareCodec(value: Any): Int {
        val codecInfo: MediaCodecInfo = value as MediaCodecInfo
        // Returns 1 for preferred codecs and 0 otherwise. For example "c2.android.aac.decoder"
        // scores 1 under kind 1 but 0 under any other kind, where only the OMX.google prefix
        // counts.
        return when (kind) {
            1 -> {
                // Under kind 1 this raw decoder scores -1 before SDK 26, ranking it below every
                // other name.
                if (com.google.android.exoplayer2.util.Util.SDK_INT < 26 && codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return -1
                }
                var startsWith: Boolean = codecInfo.name.startsWith("OMX.google")
                // Merges the two prefixes, so either one alone is enough for a score of 1.
                if (startsWith || codecInfo.name.startsWith("c2.android")) {
                    startsWith = true
                }
                if (startsWith) 1 else 0
            }
            else -> return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kinds without a branch, such as 1 or 2, fall through to Rating.CREATOR.
        when (kind) {
            18 -> return PercentageRating.CREATOR.fromBundle(bundle)
            12 -> return MediaMetadata.CREATOR.fromBundle(bundle)
            11 -> return MediaItem.SubtitleConfiguration.CREATOR.fromBundle(bundle)
            10 -> return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle)
            9 -> return StreamKey.fromBundle(bundle)
            8 -> return MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle)
            7 -> return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle)
            6 -> return MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle)
            5 -> return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle)
            4 -> return MediaItem.AdsConfiguration.CREATOR.fromBundle(bundle)
            3 -> return MediaItem.CREATOR.fromBundle(bundle)
            else -> return Rating.CREATOR.fromBundle(bundle)
        }
    }

    override fun log(message: String) {
        // Each line from the HTTP logger is passed on unchanged.
        NetworkLoggingInterceptor.a(message)
    }

    override fun matchesChunkType(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Accepts either of two four-id sequences. When majorVersion is 2 the fourth id is not
        // checked, so (2, 67, 79, 77, 0) matches while (3, 67, 79, 77, 0) does not.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    override fun reportCrashDetected(detected: Boolean) {
        TripLogReporter.getInstance()
        // Forwards detected unchanged under the CRASH_DETECTED source, using that source's own
        // message and an empty final string.
        TripLogReporter.reportTripIssue(detected, ReportIssueTypeSource.CRASH_DETECTED, ReportIssueTypeSource.CRASH_DETECTED.message, "")
    }

    /** Kind 28: the upload of the exported crash data has ended; the outcome is only logged. */
    override fun onReportResult(success: Boolean) {
        AppLogger.writeLog("CrashData upload success: $success")
    }

    override fun onVehicleCrash(crashEvent: VehicleCrashEvent) {
        // Crash events are handled one at a time under crashLock, so two events cannot interleave
        // their preference writes or launches.
        synchronized(IntentExtras2.crashLock) {
            AppLogger.writeLog("CrashEvent : " + App.gson.toJson(crashEvent))
            // Everything after the log line runs only while App.isSdkReady() returns false.
            if (!App.isSdkReady()) {
                PrefsHelper.remove("NOONLIGHT_CT_STATUS")
                val hashMap = HashMap<String, Any>()
                hashMap["confidence"] = crashEvent.confidence
                hashMap["latitude"] = crashEvent.location.latitude
                hashMap["longitude"] = crashEvent.location.longitude
                hashMap["local_date"] = AppUtils.formatDate(
                    crashEvent.time,
                    "yyyy-MM-dd_HH:mm:ss"
                )
                hashMap["speedAtImpact"] = crashEvent.speedAtImpact
                hashMap["deltaV"] = crashEvent.deltaV
                hashMap["magnitude"] = crashEvent.magnitude
                // A numeric preference becomes the threshold and anything else gives 0. For
                // example "80" yields 80, and "abc" yields 0, so every event with a non-negative
                // confidence is considered a crash.
                val confidenceThreshold: Int = if (AppUtils.isNumeric(PrefsHelper.getString("CRASH_DETECTION_CONFIDENCE", "0"))) Integer.parseInt(PrefsHelper.getString("CRASH_DETECTION_CONFIDENCE", "0")) else 0
                hashMap["custom_confidence_threshold"] = confidenceThreshold
                val crashOrSosFunctionModel = CrashOrSosFunctionModel()
                crashOrSosFunctionModel.setObjectHashMap(hashMap)
                // For example, confidence 75 against threshold 80 sets this to false; the model is
                // still built and may still be launched.
                crashOrSosFunctionModel.setConsiderCrash(crashEvent.confidence >= confidenceThreshold)
                crashOrSosFunctionModel.setSosType(1)


                // A launch happens only when no alarm id is stored, crash detection is on,
                // location is enabled and location permissions are granted; otherwise the model is
                // dropped.
                if (PrefsHelper.getString("NOONLIGHT_ALARM_ID", "").isEmpty() && TripController.isCrashDetectionEnabled && TripState2.isLocationEnabled(App.instance) && TripState2.hasLocationPermissions(App.instance, true)) {
                    val appLaunchModel = AppLaunchModel()
                    appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE")
                    appLaunchModel.setType(5)
                    appLaunchModel.setCrashOrSosFunctionModel(crashOrSosFunctionModel)
                    CallbackAdapter3.getInstance().handleLaunchModel(App.instance, appLaunchModel)
                }
                // The confidence is stored whether or not a launch happened.
                PrefsHelper.putInt(crashEvent.confidence, "CRASH_DETECTED_CONFIDENCE")

                // Runs the export in run() on TAKEN_SCHEDULER rather than the calling thread;
                // run() asserts it is off the main thread. No completion or error handler is
                // passed.
                CompletableFromTask(TtsListener(27), 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe()

            }
        }
    }

    override fun onClick(
        dialog: com.afollestad.materialdialogs.MaterialDialog,
        action: DialogAction
    ) {
        when (kind) {
            19 -> {
                // Leaves the dialog open.
                PhoneVerificationCallbacks.DEFAULT_KIND
            }
            else -> {
                // Every kind except 19 closes the dialog, whichever action was pressed.
                dialog.dismiss()
            }
        }
    }

    override fun run() {
        AppLogger.beginExport()
        // With no database or DAO, the SentienceLog step is skipped and databaseQueries stays
        // null.
        val database: LoggerDatabase? = DeleteAccountBinding.getInstance().first as LoggerDatabase?
        var databaseQueries: ArrayList<SentienceLog>? = null
        val logDao: LoggerDao? = database?.loggerDao()
        if (database != null && logDao != null) {
            val query = RoomSQLiteQuery.acquire("select * from SentienceLog", 0)
            val roomDatabase: RoomDatabase = logDao.database as LoggerDatabase_Impl
            roomDatabase.assertNotMainThread()
            // All rows are read inside one transaction. Success is marked only after the loop
            // finishes, and endTransaction always runs, so a throw while reading leaves the
            // transaction unmarked and ends run().
            roomDatabase.beginTransaction()
            try {
                val cursor: Cursor = dbQuery(roomDatabase, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                    val logIndex = getColumnIndexOrThrow(cursor, "log")
                    // Sized from the cursor's row count so the list does not grow while filling.
                    val result = ArrayList<SentienceLog>(cursor.count)
                    while (cursor.moveToNext()) {
                        val sentienceLog = SentienceLog()
                        sentienceLog.id = cursor.getLong(idIndex)
                        sentienceLog.logTime = cursor.getString(logTimeIndex)
                        sentienceLog.log = cursor.getString(logIndex)
                        result.add(sentienceLog)
                    }
                    roomDatabase.setTransactionSuccessful()
                    databaseQueries = result
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws.
                    cursor.close()
                    query.release()
                }
            } finally {
                roomDatabase.endTransaction()
            }
        }
        // A null or empty result writes nothing to DortelorData.csv.
        if (databaseQueries != null && !databaseQueries.isEmpty()) {
            for (sentienceLog in databaseQueries) {
                // Each row re-checks the folder and file under AppLogger's class lock, so a folder
                // or file deleted mid-export is recreated.
                synchronized(AppLogger::class.java) {
                    val file = File(
                        ContextWrapper(App.instance).filesDir.absolutePath
                                + File.separator
                                + "CrashData"
                                + File.separator
                    )
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val file2 =
                        File(file.absolutePath + File.separator + "DortelorData.csv")
                    if (!file2.exists()) {
                        try {
                            file2.createNewFile()
                        } catch (e: IOException) {
                            // A failed create is only printed; the append below is still
                            // attempted.
                            e.printStackTrace()
                        }
                    }
                    AppLogger.appendSentienceLog(file2, sentienceLog)
                }
            }
        }
        val instance = Calendar.getInstance()
        // The lenient calendar rolls the hour back when this goes
        // negative, so 10:03 becomes 09:58.
        instance[Calendar.MINUTE] = instance[Calendar.MINUTE] - 5
        val dao: DortelorLogDataDao = App.instance.tripDatabase.dortelorLogDataDao
        // For example, at 10:03 this is the 09:58 timestamp passed to getLogs.
        val timeInMillis = instance.timeInMillis
        TripController.getInstance()
        var tripUuid: String = PrefsHelper.getString("TRIP_UUID", "")
        // With no stored trip UUID, a random one is saved and read back, so this query and later
        // readers use the same value.
        if (tripUuid.isEmpty()) {
            PrefsHelper.putString("TRIP_UUID", UUID.randomUUID().toString())
            tripUuid = PrefsHelper.getString("TRIP_UUID", "")
        }
        // Elements are typed nullable and are passed to appendSensorData as they are.
        val logs: List<DortelorLogData?> = dao.getLogs(timeInMillis, tripUuid) as List<DortelorLogData?>
        for (dortelorLogData in logs) {
            synchronized(AppLogger::class.java) {
                val file = File(
                    ContextWrapper(App.instance).filesDir.absolutePath
                            + File.separator
                            + "CrashData"
                            + File.separator
                )
                if (!file.exists()) {
                    file.mkdirs()
                }
                val file2 =
                    File(file.absolutePath + File.separator + "SensorData.csv")
                if (!file2.exists()) {
                    try {
                        file2.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                AppLogger.appendSensorData(file2, dortelorLogData)
            }
        }
        AppSupportUtils.getInstance()
        // The result may be null and is passed to uploadLogs unchecked.
        val zipCrashData: String? = AppSupportUtils.zipCrashData()
        // The kind-28 instance receives the outcome in onReportResult.
        TripLogReporter.getInstance().uploadLogs(
            zipCrashData,
            "",
            false,
            TtsListener(28)
        )
    }
}

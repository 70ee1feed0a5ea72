/*
 * Runs one of two background jobs chosen by taskKind, and separately fills a set of views when a
 * country is picked. With taskKind 1 it finishes a busy-mode change for one trip: it removes the
 * trip from the retry keys, passes the busy mode and an optional location to Action2, shows the
 * trip-end notification and, when a callback is set, reports a failed cloud event. With any other
 * taskKind it walks a list of trip ids. For each id that has a stored trip, it copies that trip,
 * its location triggers, all speed limits and the logger rows around the trip's time into a
 * separate issue database, then uploads the collected log and blocks until an upload has finished
 * before taking the next id. The constructor slots are shared by all paths and each path casts
 * them to its own types, so one instance serves only the path its slots were filled for. Lock
 * objects held by IntentExtras2 tie this thread to the upload: startLock is signalled before the
 * upload begins, and finishLock is waited on after it.
 */
package unnamed

import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import android.location.Location
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.framework.changebusymode.BusyModeClass
import com.bellezo.app.proxy.BusyModeProxy
import com.bellezo.app.proxy.BusyModeChangeObserver
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.issue.TripIssueDatabase
import com.bellezo.app.triproomdao.issue.TripIssueProxy
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import velretor.com.blellibrary.ble.model.TripModel
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase_Impl
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog

/**
 * The seven slots are typed Any and cast where they are used, so their meaning depends on the
 * caller. For taskKind 1 they hold a BusyModeChangeObserver, a TripModel, the busy-mode String, a
 * nullable Location, a MyTripOtozenResponse and an AtomicReference to a HashMap<String, String>.
 * For other kinds they hold a TripLogReporter, a list of trip-id Strings, the description, the
 * extra text, a ReportIssueTypeSource and a ReportTaskBase. For onCountrySelected they hold three
 * TextViews and two EditTexts. A wrong or null value in a slot makes a cast throw only when the
 * path that uses that slot runs.
 */
class TripReportTask(
    val owner: Any,
    val codeView: Any,
    val descriptionOrZipView: Any,
    val extraTextOrFlagView: Any?,
    val source: Any,
    val callback: Any,
    val taskKind: Int,
) : CountrySelectListener, io.reactivex.functions.Action {

    /**
     * All work happens on the calling thread. The report path makes Room queries, file system
     * calls and an Object.wait, so it blocks that thread for as long as the copying and uploads
     * take.
     */
    override fun run() {
        // Only the exact value 1 picks the busy-mode path; 0, 2 or any other value, negative ones
        // included, runs the issue report.
        when (taskKind) {
            1 -> {
                // The observer supplies busyModeProxy further down. The trip's UUID is read here
                // to clear retryTripKeys and read again below for bmc.UUID.
                val sheet = owner as BusyModeChangeObserver
                val receiver = TripDriveScoreManager.getInstance()
                val trip = codeView as TripModel
                val tripId = trip.getTripUUID()
                receiver.retryTripKeys.remove(tripId)

                // bmc carries the new busy-mode string and the trip's UUID into
                // Action2.handleTripUpdate, which is called only when a location was given.
                val bmc = BusyModeClass()
                bmc.busyMode = descriptionOrZipView as String
                bmc.UUID = trip.getTripUUID()
                Action2.getInstance()
                // The location may be null; the stored trip is then left as it is.
                val location = extraTextOrFlagView as Location?
                location?.let { Action2.handleTripUpdate(bmc, it) }
                // source must hold a MyTripOtozenResponse. A null here makes the non-null cast
                // throw before the notification is shown.
                val response = source as MyTripOtozenResponse

                val proxy = sheet.busyModeProxy as BusyModeProxy
                BusyModeProxy.showTripEndNotification(proxy, response, trip)
                // isTripActive is set to true after the notification call, whether or not the
                // failure report below runs.
                TripSosEventManager.getInstance().isTripActive = true
                // The failure report runs only when the proxy has a callback. trackTripEvent gets
                // the event map, the proxy's eventType and the literal "Fail", and then the
                // callback, cast to TripTtsManager, receives onCloudFailure with the same
                // eventType.
                if (proxy.callback != null) {

                    // get() returns whatever map the AtomicReference holds at this moment. The
                    // cast to HashMap<String, String> is unchecked, so only the HashMap type is
                    // verified at run time, and a null held value makes the cast throw.
                    BusyModeProxy.trackTripEvent(
                        (callback as AtomicReference<*>).get() as HashMap<String, String>,
                        proxy.eventType,
                        "Fail"
                    )

                    (proxy.callback as TripTtsManager).onCloudFailure(proxy.eventType)
                }
            }
            else -> {
                // All six casts run once before the loop, so a wrong slot type fails before any
                // trip is processed. Here extraTextOrFlagView must be a non-null String, while the
                // taskKind 1 path lets it be null.
                val reporter = owner as TripLogReporter
                val tripIds = codeView as ArrayList<*>
                val description = descriptionOrZipView as String
                val extraText = extraTextOrFlagView as String
                val reason = source as ReportIssueTypeSource
                val listener = callback as ReportTaskBase
                // Trip ids are handled strictly one after another. Each id with a stored trip ends
                // by waiting on finishLock, so the next id starts only once a finished upload has
                // been counted. An empty list does nothing and never calls the listener.
                for (index in 0 until tripIds.size) {
                    val tripId = tripIds[index] as String
                    // Example: tripId T1 and description D give "TripId: T1\nDescription: D". With
                    // extraText E, the extra text takes the Description line and D follows on its
                    // own line, giving "TripId: T1\nDescription: E\nD".
                    var issueText = "TripId: $tripId\nDescription: $description"
                    if (!extraText.isEmpty()) {
                        issueText = "TripId: $tripId\nDescription: $extraText".toString() + "\n" + description
                    }
                    // Only the first returned row supplies the start and end times, but the whole
                    // list is copied into the issue database further on. An empty list sends this
                    // id to the else branch.
                    val trips = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByStatus(tripId)
                    if (trips.size > 0) {
                        val response = trips[0] as MyTripOtozenResponse
                        // Calendar.add below handles day and month rollover. A 00:30:00 start on
                        // the first of a month therefore moves to 23:30:00 on the last day of the
                        // previous month.
                        val startCalendar = Calendar.getInstance()
                        startCalendar.timeInMillis =
                            AppUtils.parseDate(response.tripStartTime, "yyyy-MM-dd HH:mm:ss").time
                        // The window is widened by one hour
                        // before the trip start. For a trip from 10:00:00 to 10:30:00, the window
                        // runs from 09:00:00:000 to 11:30:00:000.
                        startCalendar.add(Calendar.HOUR, -1)
                        // Both times are parsed with a seconds-only pattern but written back with
                        // a millisecond part. The two bound strings that every windowed log query
                        // receives therefore use the longer yyyy-MM-dd HH:mm:ss:SSS layout.
                        val calendarStart = AppUtils.formatDate(startCalendar.timeInMillis, "yyyy-MM-dd HH:mm:ss:SSS")
                        val endCalendar = Calendar.getInstance()
                        endCalendar.timeInMillis =
                            AppUtils.parseDate(response.tripEndTime, "yyyy-MM-dd HH:mm:ss").time
                        // Adding one hour mirrors the shift at the start. An end of 23:45:00 rolls
                        // into 00:45:00 of the next day.
                        endCalendar.add(Calendar.HOUR, 1)
                        val calendarEnd = AppUtils.formatDate(endCalendar.timeInMillis, "yyyy-MM-dd HH:mm:ss:SSS")
                        // issueText is written to AppLogger before AppLogger.readLog is called
                        // further down to build the upload.
                        AppLogger.log(issueText)
                        // The !! makes a null singleton throw NullPointerException. The same
                        // singleton is fetched again, with the same check, before every
                        // insertBatch call below.
                        val proxy = TripIssueProxy.getInstance()!!
                        val context = App.instance
                        // Holding the singleton's monitor stops two threads that lock the same
                        // proxy from building and assigning its database at the same time. The
                        // inserts that follow run outside this lock.
                        synchronized(proxy) {
                            val separator = File.separator
                            var file =
                                File("${App.instance.applicationInfo.dataDir}${separator}databases")
                            file = File(file.absolutePath + separator + "Issue" + separator)
                            // mkdirs also creates the databases folder if it is missing, so the
                            // file's parent directory exists before Room is given the path.
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            val absolutePath = file.absolutePath
                            // A new TripIssueDatabase is built for every id with a stored trip and
                            // replaces proxy.database. Every insert that follows goes through
                            // whichever database the singleton holds at that moment. Room's build
                            // does not open the file; it is opened on first use by those inserts.
                            proxy.database = Room.databaseBuilder(
                                context,
                                TripIssueDatabase::class.java,
                                absolutePath + separator + "TripIssueDataBases"
                            ).build()
                        }
                        val tripsProxy = TripIssueProxy.getInstance()!!
                        // Each insertBatch call pairs a new empty instance with a list of the same
                        // type. Here the list is every trip row returned for this id, not only the
                        // first one.
                        tripsProxy.insertBatch(MyTripOtozenResponse(), trips)
                        // Location triggers are looked up by the first trip row's uuId rather than
                        // by tripId.
                        val locationTriggers = App.instance.tripDatabase.getMyTripLocationTriggerDao().queryByUser(response.uuId)
                        val triggersProxy = TripIssueProxy.getInstance()!!
                        triggersProxy.insertBatch(MyTripLocationTriggerResponse(), locationTriggers)
                        // Speed limits are not tied to the trip or to the time window: queryAll
                        // copies every stored row again for each id.
                        val speedLimits = App.instance.tripDatabase.getTomTomSpeedLimitDBDao().queryAll()
                        val speedLimitsProxy = TripIssueProxy.getInstance()!!
                        speedLimitsProxy.insertBatch(TomTomSpeedLimitDB(), speedLimits)
                        // Each logger table below fetches the same instance again and reads the
                        // LoggerDatabase from first. When that is null, or loggerDao gives null,
                        // the table is skipped and nothing is inserted for it.
                        val crashLogger = DeleteAccountBinding.getInstance()
                        val crashLogDatabase = crashLogger.first as LoggerDatabase?
                        val crashLogDao = crashLogDatabase?.loggerDao()
                        var crashLogs: ArrayList<AppCrashLog>? = null
                        if (crashLogDao != null) {
                            // The query object comes from Room's shared pool, sized for two
                            // arguments. It must be released after use, which the inner finally
                            // does once the cursor is closed.
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from AppCrashLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            // Arguments are 1-based: 1 is the exclusive lower bound and 2 the
                            // inclusive upper bound. Both are bound as text. With the window from
                            // the example above, a row whose logTime text equals the 09:00:00:000
                            // bound is left out, while one equal to the 11:30:00:000 bound is
                            // kept.
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)

                            // The DAO's database is cast to LoggerDatabase_Impl, so the cast
                            // throws if the DAO holds a different RoomDatabase subclass. Only
                            // RoomDatabase methods are used afterwards.
                            val roomDb: RoomDatabase = crashLogDao.database as LoggerDatabase_Impl
                            // Room checks here that this thread is not inside a suspending
                            // transaction before a blocking one is begun on it.
                            roomDb.assertNotSuspendingTransaction()
                            // The read runs inside a transaction that the outer finally always
                            // ends, whether the rows were read fully or an exception stopped the
                            // read.
                            roomDb.beginTransaction()
                            try {
                                // maybeCopy is false, so Room returns the live cursor, which is
                                // read completely before the transaction ends. No cancellation
                                // signal is given.
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex =
                                        getColumnIndexOrThrow(cursor, "id") // Index of the 'id' column in the cursor
                                    val logTimeIndex =
                                        getColumnIndexOrThrow(cursor, "logTime") // Index of the 'logTime' column in the cursor
                                    val requestIndex =
                                        getColumnIndexOrThrow(cursor, "request") // Index of the 'request' column in the cursor
                                    val logIndex =
                                        getColumnIndexOrThrow(cursor, "log") // Index of the 'log' column in the cursor

                                    // cursor.count presizes the list. A window with no matching
                                    // rows leaves an empty, non-null list, and that list still
                                    // reaches insertBatch.
                                    crashLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val logEntity = AppCrashLog()
                                        logEntity.id = cursor.getLong(idIndex).toLong()
                                        logEntity.logTime = cursor.getString(logTimeIndex)
                                        logEntity.request = cursor.getString(requestIndex)
                                        logEntity.log = cursor.getString(logIndex)
                                        crashLogs.add(logEntity)
                                    }
                                    // The transaction is marked successful only after every row
                                    // has been read. A throw from the loop skips this line, and
                                    // endTransaction then rolls back; since this block only reads,
                                    // that changes no data.
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    // The cursor is closed before the query goes back to the pool,
                                    // and both steps happen even when reading throws.
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                // endTransaction pairs with beginTransaction on every path. After
                                // a missing column, the IllegalArgumentException from
                                // getColumnIndexOrThrow passes this finally, leaves run and stops
                                // the remaining ids.
                                roomDb.endTransaction()
                            }
                        }

                        // crashLogs stays null only when no DAO was found, because any exception
                        // above leaves run altogether.
                        if (crashLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(AppCrashLog(), crashLogs)
                        }
                        val ulComsLogger = DeleteAccountBinding.getInstance()
                        val ulComsLogDatabase = ulComsLogger.first as LoggerDatabase?
                        val ulComsLogDao = ulComsLogDatabase?.loggerDao()
                        // AppULComsLog uses the same window, pooled query and read transaction as
                        // the crash logs, with nine columns mapped onto the entity.
                        var ulComsLogs: ArrayList<AppULComsLog>? = null
                        if (ulComsLogDao != null) {
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from AppULComsLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)
                            val roomDb: RoomDatabase = ulComsLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                                    val eventTypeIndex = getColumnIndexOrThrow(cursor, "eventType")
                                    val tripTypeIndex = getColumnIndexOrThrow(cursor, "tripType")
                                    val pathEstimateIndex = getColumnIndexOrThrow(cursor, "isNeedToPathEstimate")
                                    val locationSamplesIndex = getColumnIndexOrThrow(cursor, "locationSamples")
                                    val driveScoreDataIndex = getColumnIndexOrThrow(cursor, "driveScoreData")
                                    val macAddressIndex = getColumnIndexOrThrow(cursor, "macAddress")
                                    val batteryLevelIndex = getColumnIndexOrThrow(cursor, "phoneBatteryLevel")
                                    ulComsLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val item = AppULComsLog()
                                        item.id = cursor.getLong(idIndex)
                                        item.logTime = cursor.getString(logTimeIndex)
                                        item.eventType = cursor.getString(eventTypeIndex)
                                        item.tripType = cursor.getString(tripTypeIndex)
                                        // Any non-zero stored integer counts as true: 1 or 2 give
                                        // true, and 0 gives false.
                                        item.isNeedToPathEstimate = cursor.getInt(pathEstimateIndex) != 0
                                        item.locationSamples = cursor.getString(locationSamplesIndex)
                                        item.driveScoreData = cursor.getString(driveScoreDataIndex)
                                        item.macAddress = cursor.getString(macAddressIndex)
                                        item.phoneBatteryLevel = cursor.getInt(batteryLevelIndex)
                                        ulComsLogs.add(item)
                                    }
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        // As with the crash logs, a null list here means only that the logger DAO
                        // was missing.
                        if (ulComsLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(AppULComsLog(), ulComsLogs)
                        }

                        // EventsLog rows use the same window. If any of its six columns is missing
                        // from the table, getColumnIndexOrThrow throws and run ends after the
                        // finally blocks.
                        val eventsLogger = DeleteAccountBinding.getInstance()
                        val eventsLogDatabase = eventsLogger.first as LoggerDatabase?
                        val eventsLogDao = eventsLogDatabase?.loggerDao()
                        var eventsLogs: ArrayList<EventsLog>? = null
                        if (eventsLogDao != null) {
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from EventsLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)
                            val roomDb: RoomDatabase = eventsLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                                    val tagFunctionIndex = getColumnIndexOrThrow(cursor, "tagFunction")
                                    val infoIndex = getColumnIndexOrThrow(cursor, "info")
                                    val subInfoIndex = getColumnIndexOrThrow(cursor, "subInfo")
                                    val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
                                    eventsLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val item = EventsLog()
                                        item.id = cursor.getLong(idIndex)
                                        item.logTime = cursor.getString(logTimeIndex)
                                        item.tagFunction = cursor.getString(tagFunctionIndex)
                                        item.info = cursor.getString(infoIndex)
                                        item.subInfo = cursor.getString(subInfoIndex)
                                        item.remarks = cursor.getString(remarksIndex)
                                        eventsLogs.add(item)
                                    }
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        if (eventsLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(EventsLog(), eventsLogs)
                        }

                        val activityLogger = DeleteAccountBinding.getInstance()
                        val activityLogDatabase = activityLogger.first as LoggerDatabase?
                        val activityLogDao = activityLogDatabase?.loggerDao()
                        // GoogleActivityLog reads just three columns: id, logTime and data.
                        var activityLogs: ArrayList<GoogleActivityLog>? = null
                        if (activityLogDao != null) {
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from GoogleActivityLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)
                            val roomDb: RoomDatabase = activityLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                                    val dataIndex = getColumnIndexOrThrow(cursor, "data")

                                    activityLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val item = GoogleActivityLog()
                                        item.id = cursor.getLong(idIndex)
                                        // Unlike the crash and events tables, logTime and data are
                                        // null-checked here, so a SQL NULL becomes a Kotlin null
                                        // without going through getString.
                                        item.logTime = if (cursor.isNull(logTimeIndex)) null else cursor.getString(logTimeIndex)
                                        item.data = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
                                        activityLogs.add(item)
                                    }
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        if (activityLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(GoogleActivityLog(), activityLogs)
                        }

                        val locationLogger = DeleteAccountBinding.getInstance()
                        val locationLogDatabase = locationLogger.first as LoggerDatabase?
                        val locationLogDao = locationLogDatabase?.loggerDao()
                        // LocationLog rows carry fifteen columns, each read below with the getter
                        // that matches its field's type.
                        var locationLogs: ArrayList<LocationLog>? = null
                        if (locationLogDao != null) {
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from LocationLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)
                            val roomDb: RoomDatabase = locationLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {

                                // The same read pattern is used here with the cursor named c; it
                                // is closed in the inner finally like the others.
                                val c: Cursor = dbQuery(roomDb, query, false, null)

                                try {
                                    val idIndex = getColumnIndexOrThrow(c, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(c, "logTime")
                                    val latitudeIndex = getColumnIndexOrThrow(c, "latitude")
                                    val longitudeIndex = getColumnIndexOrThrow(c, "longitude")
                                    val speedIndex = getColumnIndexOrThrow(c, "speed")
                                    val hasSpeedIndex = getColumnIndexOrThrow(c, "hasSpeed")
                                    val hasAccuracyIndex = getColumnIndexOrThrow(c, "hasAccuracy")
                                    val accuracyIndex = getColumnIndexOrThrow(c, "accuracy")
                                    val locationTimeIndex = getColumnIndexOrThrow(c, "locationTime")
                                    val batteryLevelIndex = getColumnIndexOrThrow(c, "phoneBatteryLevel")
                                    val courseIndex = getColumnIndexOrThrow(c, "course")
                                    val maxBearingChangeIndex = getColumnIndexOrThrow(c, "maxBearingChange")
                                    val kFilterLatitudeIndex = getColumnIndexOrThrow(c, "kFilterLatitude")
                                    val kFilterLongitudeIndex = getColumnIndexOrThrow(c, "kFilterLongitude")
                                    val validSpeedCheckIndex = getColumnIndexOrThrow(c, "validSpeedCheckTest")

                                    locationLogs = ArrayList(c.count)
                                    while (c.moveToNext()) {
                                        val item = LocationLog()
                                        item.id = c.getLong(idIndex)
                                        item.logTime = if (c.isNull(logTimeIndex)) null else c.getString(logTimeIndex)
                                        item.latitude = c.getDouble(latitudeIndex)
                                        item.longitude = c.getDouble(longitudeIndex)
                                        // speed, accuracy and course are read as floats, while
                                        // latitude and longitude above are read as doubles.
                                        item.speed = c.getFloat(speedIndex)
                                        item.hasSpeed = c.getInt(hasSpeedIndex) != 0
                                        // hasAccuracy has three possible values: NULL stays null,
                                        // 0 gives false and any other integer gives true. hasSpeed
                                        // on the line before has no null check, so it is always
                                        // true or false.
                                        item.hasAccuracy = if (c.isNull(hasAccuracyIndex)) null else c.getInt(hasAccuracyIndex) != 0
                                        item.accuracy = c.getFloat(accuracyIndex)
                                        // locationTime is null-checked like logTime, so a missing
                                        // device time stays null.
                                        item.locationTime = if (c.isNull(locationTimeIndex)) null else c.getString(locationTimeIndex)
                                        item.phoneBatteryLevel = c.getInt(batteryLevelIndex)
                                        item.course = c.getFloat(courseIndex)
                                        item.maxBearingChange = c.getInt(maxBearingChangeIndex)
                                        // The filtered coordinates are kept as text, unlike the
                                        // raw latitude and longitude read as doubles.
                                        item.kFilterLatitude = c.getString(kFilterLatitudeIndex)
                                        item.kFilterLongitude = c.getString(kFilterLongitudeIndex)
                                        item.validSpeedCheckTest = c.getInt(validSpeedCheckIndex)


                                        locationLogs.add(item)
                                    }

                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    c.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        if (locationLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(LocationLog(), locationLogs)
                        }

                        // NoonLightLog rows use the same window and three columns: id, logTime and
                        // log.
                        val noonLightLogger = DeleteAccountBinding.getInstance()
                        val noonLightLogDatabase = noonLightLogger.first as LoggerDatabase?
                        val noonLightLogDao = noonLightLogDatabase?.loggerDao()
                        var noonLightLogs: ArrayList<NoonLightLog>? = null
                        if (noonLightLogDao != null) {
                            val query = RoomSQLiteQuery.acquire(
                                argumentCount = 2,
                                query = "select * from NoonLightLog WHERE logTime > (?) and logTime <= (?)"
                            )
                            query.bindString(1, calendarStart)
                            query.bindString(2, calendarEnd)
                            val roomDb: RoomDatabase = noonLightLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                                    val logIndex = getColumnIndexOrThrow(cursor, "log")

                                    noonLightLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val item = NoonLightLog()
                                        item.id = cursor.getLong(idIndex)
                                        item.logTime = cursor.getString(logTimeIndex)
                                        item.log = cursor.getString(logIndex)
                                        noonLightLogs.add(item)
                                    }
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        if (noonLightLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(NoonLightLog(), noonLightLogs)
                        }

                        val permissionLogger = DeleteAccountBinding.getInstance()
                        val permissionLogDatabase = permissionLogger.first as LoggerDatabase?
                        val permissionLogDao = permissionLogDatabase?.loggerDao()
                        var permissionLogs: ArrayList<PermissionLog>? = null
                        if (permissionLogDao != null) {
                            // PermissionLog has no time filter and no arguments, so every row is
                            // copied for each trip id, whatever the trip's times.
                            val query = RoomSQLiteQuery.acquire("select * from PermissionLog", 0)
                            val roomDb: RoomDatabase = permissionLogDao.database as LoggerDatabase_Impl
                            roomDb.assertNotSuspendingTransaction()
                            roomDb.beginTransaction()
                            try {
                                val cursor = dbQuery(roomDb, query, false, null)
                                try {
                                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                                    val requestIndex = getColumnIndexOrThrow(cursor, "request")
                                    val logIndex = getColumnIndexOrThrow(cursor, "log")

                                    permissionLogs = ArrayList(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val item = PermissionLog()
                                        item.id = cursor.getLong(idIndex)
                                        item.logTime = cursor.getString(logTimeIndex)
                                        item.request = cursor.getString(requestIndex)
                                        item.log = cursor.getString(logIndex)
                                        permissionLogs.add(item)
                                    }
                                    roomDb.setTransactionSuccessful()
                                } finally {
                                    cursor.close()
                                    query.release()
                                }
                            } finally {
                                roomDb.endTransaction()
                            }
                        }
                        if (permissionLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(PermissionLog(), permissionLogs)
                        }

                        val sentienceLogger = DeleteAccountBinding.getInstance()
                        // Sentience, SOS, trip and Alexa logs come through DeleteAccountBinding
                        // helpers that take the same start and end strings. A null result skips
                        // the insert for that table.
                        val sentienceLogs = sentienceLogger.getSentienceLogs(calendarStart, calendarEnd)
                        if (sentienceLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(SentienceLog(), sentienceLogs)
                        }
                        val sosLogger = DeleteAccountBinding.getInstance()
                        val sosLogs = sosLogger.getSosLogs(calendarStart, calendarEnd)
                        if (sosLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(SosLog(), sosLogs)
                        }

                        val tripLogger = DeleteAccountBinding.getInstance()
                        val tripLogs = tripLogger.getTripLogs(calendarStart, calendarEnd)
                        if (tripLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(TripLog(), tripLogs)
                        }

                        val alexaLogger = DeleteAccountBinding.getInstance()
                        val alexaLogs = alexaLogger.getAlexaLogs(calendarStart, calendarEnd)
                        if (alexaLogs != null) {
                            val issueProxy = TripIssueProxy.getInstance()!!
                            issueProxy.insertBatch(AlexaLog(), alexaLogs)
                        }

                        // readLog runs only after every table for this id has been copied into the
                        // issue database.
                        val collectedLog = AppLogger.readLog()
                        // notify wakes at most one thread waiting on startLock and has no effect
                        // if none is waiting. The monitor must be held for notify, which the
                        // synchronized block provides; without it Java throws
                        // IllegalMonitorStateException.
                        val startLock = IntentExtras2.startLock
                        // Wakes a thread waiting on startLock
                        synchronized(startLock) {
                            (startLock as java.lang.Object).notify()
                        }
                        // uploadIssue gets the collected log, this trip id, false and a
                        // ReportUploadTask carrying the reporter, reason, description, trip id and
                        // listener. On this path run never calls the listener itself.
                        reporter.uploadIssue(
                            collectedLog,
                            tripId,
                            false,
                            ReportUploadTask(
                                reporter,
                                reason,
                                description,
                                tripId,
                                listener
                            )
                        )
                        // finishedUploads counts finished uploads that no waiter has consumed yet.
                        // This thread only ever lowers it.
                        val finishLock = IntentExtras2.finishLock
                        // Blocks this thread until an upload has ended that it has not waited
                        // for, even one that ended before this thread got here
                        synchronized(finishLock) {
                            try {
                                // The loop re-checks the count after every wake-up, so a spurious
                                // wake-up, or a notify meant for another waiter, sends the thread
                                // back to wait. Example: with finishedUploads at 1 the wait is
                                // skipped and the count drops to 0; at 0 the thread waits until
                                // the count is above zero.
                                while (IntentExtras2.finishedUploads == 0) (finishLock as java.lang.Object).wait()
                                IntentExtras2.finishedUploads--
                            } catch (interruptedException: InterruptedException) {
                                // An interrupt during the wait is rethrown as a RuntimeException,
                                // which ends run and leaves the remaining trip ids unprocessed.
                                throw RuntimeException(interruptedException)
                            }
                        }
                    } else {
                        // With no stored trip for this id, the issue is reported with false and no
                        // database is touched or waited on, so the loop moves straight to the next
                        // id.
                        TripLogReporter.reportTripIssue(
                            false,
                            reason,
                            description,
                            tripId
                        )
                        // The listener hears about each such id separately: a list of three
                        // unknown ids gives three onResult(false) calls.
                        listener.onResult(false)
                    }
                }
            }
        }
    }



    /**
     * Shows the chosen country in the views held by this instance, then hands the two EditTexts,
     * the code view and the selection to AddContactSheet.applyCountryCode. It works only on an
     * instance whose first five slots after owner hold TextViews and EditTexts; otherwise the
     * first failing cast throws.
     */
    override fun onCountrySelected(ccnc: CountryCodeNameClass) {
        val code = codeView as TextView
        // The tag holds the whole selection object and replaces any earlier tag on that view.
        code.tag = ccnc
        val countryZipCode = ccnc.countryZipCode
        (descriptionOrZipView as TextView).text = countryZipCode
        val countryFlag = ccnc.countryFlag
        (extraTextOrFlagView as TextView).text = countryFlag
        // applyCountryCode runs after the three views have been updated, so it receives a code
        // view whose tag already holds the new selection.
        AddContactSheet.applyCountryCode(source as EditText, callback as EditText, code, ccnc)
    }

}

/*
 * Stores, clears and reads weekly drive score rows through Room. Writes go through one
 * insert-or-replace adapter and deletes through one shared statement; both are built once in init
 * and reused by every call. Each method first asserts that it is not inside a suspending
 * transaction, then works inside a transaction that commits only if setTransactionSuccessful runs
 * before endTransaction. The two reads map every column by name into a new
 * WeeklyDriveScoreResponse and turn the stored JSON text back into the trip id array with
 * ConvertersStringArray, the same converter the writer uses.
 */
package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

class WeeklyDriveScoreDao_Impl(
    private val __db: RoomDatabase
) : WeeklyDriveScoreDao {
    /**
     * Binds and runs the INSERT OR REPLACE for single rows and for lists, and is shared by
     * insertAll and insertScore.
     */
    val __insertionAdapterOfWeeklyDriveScoreResponse: EntityInsertionAdapter<WeeklyDriveScoreResponse>

    /**
     * Shared DELETE that removes every row for every user; each acquire is paired with a release
     * in deleteAll.
     */
    private val __deletionAdapterOfWeeklyDriveScoreResponse: SharedSQLiteStatement

    init {
        this.__insertionAdapterOfWeeklyDriveScoreResponse = object : EntityInsertionAdapter<WeeklyDriveScoreResponse>(__db) {
            override fun createQuery(): String {
                // With nullif, uid 0 is stored as NULL so a new uid is generated. A nonzero uid
                // such as 12 that already exists replaces the old row because of OR REPLACE.
                return "INSERT OR REPLACE INTO `WeeklyDriveScoreResponse` (`uid`,`userId`,`weekStartDate`,`weekEndDate`,`totalTrips`,`totalTripsPoints`,`speedingCount`,`phoneUsageCount`,`topSpeed`,`screenOnTime`,`callTimeMin`,`nightTimeMin`,`totalWeekDistance`,`totalWeekDuration`,`weeklyTripIdArray`,`week_trip_info`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Bind positions 1 to 17 must follow the column list in the query exactly. Reordering
            // either side writes values into the wrong columns.
            override fun bind(statement: SupportSQLiteStatement, value: WeeklyDriveScoreResponse) {
                statement.bindLong(1, value.uid)
                statement.bindString(2, value.userId)
                statement.bindString(3, value.weekStartDate)
                statement.bindString(4, value.weekEndDate)
                // The Int counts are widened to Long because bindLong is the only integer binder;
                // reads narrow them back with getInt.
                statement.bindLong(5, value.totalTrips.toLong())
                statement.bindLong(6, value.totalTripsPoints.toLong())
                statement.bindLong(7, value.speedingCount.toLong())
                statement.bindLong(8, value.phoneUsageCount.toLong())
                statement.bindDouble(9, value.topSpeed)
                statement.bindLong(10, value.screenOnTime)
                statement.bindLong(11, value.callTimeMin)
                statement.bindLong(12, value.nightTimeMin)
                statement.bindLong(13, value.totalWeekDistance)
                statement.bindLong(14, value.totalWeekDuration)
                // The array is stored as one JSON string column and is decoded with fromJson when
                // read.
                statement.bindString(15, ConvertersStringArray.toJson(value.weeklyTripIdArray))
                statement.bindString(16, value.weekTripInfo)
                statement.bindString(17, value.version)
            }
        }
        this.__deletionAdapterOfWeeklyDriveScoreResponse = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                return "DELETE FROM WeeklyDriveScoreResponse"
            }
        }
    }

    /**
     * The whole list is written in one transaction, so if any row throws, none of them is kept. An
     * empty list commits without writing anything.
     */
    override fun insertAll(users: List<WeeklyDriveScoreResponse>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfWeeklyDriveScoreResponse.insert(users)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Not filtered by user, so this clears the weekly scores of all users.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val stmt: SupportSQLiteStatement = __deletionAdapterOfWeeklyDriveScoreResponse.acquire()
        try {
            __db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __deletionAdapterOfWeeklyDriveScoreResponse.release(stmt)
        }
    }

    /**
     * Same replace rules as insertAll: uid 0 adds a row, and an existing uid overwrites it.
     */
    override fun insertScore(drivingScoreResponse: WeeklyDriveScoreResponse) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfWeeklyDriveScoreResponse.insert(drivingScoreResponse)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns one page of at most 500 rows for the user, sorted by weekStartDate, where skip is a
     * row offset and not a page number. For example, skip = 500 returns rows 501 to 1000, and a
     * skip past the end returns an empty list.
     */
    override fun queryByWeek(skip: Int, userId: String): ArrayList<WeeklyDriveScoreResponse> {
        // weekStartDate is compared as stored text, so the rows come out in the string order of
        // that column.
        val _sql: String = "SELECT * FROM WeeklyDriveScoreResponse where userId=(?) order by weekStartDate limit (?) offset (?)"
        // Takes a pooled query sized for three arguments; it is handed back by release() in the
        // inner finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, userId)
        _argIndex = 2
        // The page size is fixed here rather than passed in by the caller.
        _statement.bindLong(_argIndex, 500L)
        _argIndex = 3
        _statement.bindLong(_argIndex, skip.toLong())
        __db.assertNotSuspendingTransaction()
        // The read runs inside a transaction and is committed only after every row has been
        // mapped.
        __db.beginTransaction()
        try {
            // The false argument leaves the cursor uncopied, and the null argument means the query
            // cannot be cancelled.
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Column positions are looked up once before the loop. getColumnIndexOrThrow fails
                // if the table schema no longer has a named column.
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfWeekStartDate: Int = getColumnIndexOrThrow(_cursor, "weekStartDate")
                val _cursorIndexOfWeekEndDate: Int = getColumnIndexOrThrow(_cursor, "weekEndDate")
                val _cursorIndexOfTotalTrips: Int = getColumnIndexOrThrow(_cursor, "totalTrips")
                val _cursorIndexOfTotalTripsPoints: Int = getColumnIndexOrThrow(_cursor, "totalTripsPoints")
                val _cursorIndexOfSpeedingCount: Int = getColumnIndexOrThrow(_cursor, "speedingCount")
                val _cursorIndexOfPhoneUsageCount: Int = getColumnIndexOrThrow(_cursor, "phoneUsageCount")
                val _cursorIndexOfTopSpeed: Int = getColumnIndexOrThrow(_cursor, "topSpeed")
                val _cursorIndexOfScreenOnTime: Int = getColumnIndexOrThrow(_cursor, "screenOnTime")
                val _cursorIndexOfCallTimeMin: Int = getColumnIndexOrThrow(_cursor, "callTimeMin")
                val _cursorIndexOfNightTimeMin: Int = getColumnIndexOrThrow(_cursor, "nightTimeMin")
                val _cursorIndexOfTotalWeekDistance: Int = getColumnIndexOrThrow(_cursor, "totalWeekDistance")
                val _cursorIndexOfTotalWeekDuration: Int = getColumnIndexOrThrow(_cursor, "totalWeekDuration")
                val _cursorIndexOfWeeklyTripIdArray: Int = getColumnIndexOrThrow(_cursor, "weeklyTripIdArray")
                val _cursorIndexOfWeekTripInfo: Int = getColumnIndexOrThrow(_cursor, "week_trip_info")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                // getCount sizes the list up front, so no growth is needed while rows are added.
                val _result: ArrayList<WeeklyDriveScoreResponse> = ArrayList<WeeklyDriveScoreResponse>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: WeeklyDriveScoreResponse
                    // A new object is created for each row, and each field is set from its column.
                    _item = WeeklyDriveScoreResponse()
                    _item.uid = _cursor.getLong(_cursorIndexOfUid)
                    _item.userId = _cursor.getString(_cursorIndexOfUserId)
                    _item.weekStartDate = _cursor.getString(_cursorIndexOfWeekStartDate)
                    _item.weekEndDate = _cursor.getString(_cursorIndexOfWeekEndDate)
                    _item.totalTrips = _cursor.getInt(_cursorIndexOfTotalTrips)
                    _item.totalTripsPoints = _cursor.getInt(_cursorIndexOfTotalTripsPoints)
                    _item.speedingCount = _cursor.getInt(_cursorIndexOfSpeedingCount)
                    _item.phoneUsageCount = _cursor.getInt(_cursorIndexOfPhoneUsageCount)
                    _item.topSpeed = _cursor.getDouble(_cursorIndexOfTopSpeed)
                    _item.screenOnTime = _cursor.getLong(_cursorIndexOfScreenOnTime)
                    _item.callTimeMin = _cursor.getLong(_cursorIndexOfCallTimeMin)
                    _item.nightTimeMin = _cursor.getLong(_cursorIndexOfNightTimeMin)
                    _item.totalWeekDistance = _cursor.getLong(_cursorIndexOfTotalWeekDistance)
                    _item.totalWeekDuration = _cursor.getLong(_cursorIndexOfTotalWeekDuration)
                    // Decodes the JSON text written by bind position 15 back into the array.
                    _item.weeklyTripIdArray = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfWeeklyTripIdArray))
                    _item.weekTripInfo = _cursor.getString(_cursorIndexOfWeekTripInfo)
                    _item.version = _cursor.getString(_cursorIndexOfVersion)
                    _result.add(_item)
                }
                // Reached only when every row has been mapped without error; any exception skips
                // it, so endTransaction does not commit.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor is closed and the query is returned to the pool even on error, and
                // this happens before the outer finally ends the transaction.
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns every row whose stored weekStartDate text equals weekStart for the given user, with
     * no limit and no ordering; the list is empty when nothing matches.
     */
    override fun queryByRange(weekStart: String, userId: String): ArrayList<WeeklyDriveScoreResponse> {
        val _sql: String = "select * from WeeklyDriveScoreResponse where weekStartDate == (?) and userId=(?)"
        // Pooled query for two arguments, released in the inner finally below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, weekStart)
        _argIndex = 2
        _statement.bindString(_argIndex, userId)
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Same cursor options as the paged query: no copy and no cancellation signal.
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Mapping matches queryByWeek column for column, so a schema change must be
                // applied to both methods.
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfWeekStartDate: Int = getColumnIndexOrThrow(_cursor, "weekStartDate")
                val _cursorIndexOfWeekEndDate: Int = getColumnIndexOrThrow(_cursor, "weekEndDate")
                val _cursorIndexOfTotalTrips: Int = getColumnIndexOrThrow(_cursor, "totalTrips")
                val _cursorIndexOfTotalTripsPoints: Int = getColumnIndexOrThrow(_cursor, "totalTripsPoints")
                val _cursorIndexOfSpeedingCount: Int = getColumnIndexOrThrow(_cursor, "speedingCount")
                val _cursorIndexOfPhoneUsageCount: Int = getColumnIndexOrThrow(_cursor, "phoneUsageCount")
                val _cursorIndexOfTopSpeed: Int = getColumnIndexOrThrow(_cursor, "topSpeed")
                val _cursorIndexOfScreenOnTime: Int = getColumnIndexOrThrow(_cursor, "screenOnTime")
                val _cursorIndexOfCallTimeMin: Int = getColumnIndexOrThrow(_cursor, "callTimeMin")
                val _cursorIndexOfNightTimeMin: Int = getColumnIndexOrThrow(_cursor, "nightTimeMin")
                val _cursorIndexOfTotalWeekDistance: Int = getColumnIndexOrThrow(_cursor, "totalWeekDistance")
                val _cursorIndexOfTotalWeekDuration: Int = getColumnIndexOrThrow(_cursor, "totalWeekDuration")
                val _cursorIndexOfWeeklyTripIdArray: Int = getColumnIndexOrThrow(_cursor, "weeklyTripIdArray")
                val _cursorIndexOfWeekTripInfo: Int = getColumnIndexOrThrow(_cursor, "week_trip_info")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                val _result: ArrayList<WeeklyDriveScoreResponse> = ArrayList<WeeklyDriveScoreResponse>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: WeeklyDriveScoreResponse
                    _item = WeeklyDriveScoreResponse()
                    _item.uid = _cursor.getLong(_cursorIndexOfUid)
                    _item.userId = _cursor.getString(_cursorIndexOfUserId)
                    _item.weekStartDate = _cursor.getString(_cursorIndexOfWeekStartDate)
                    _item.weekEndDate = _cursor.getString(_cursorIndexOfWeekEndDate)
                    _item.totalTrips = _cursor.getInt(_cursorIndexOfTotalTrips)
                    _item.totalTripsPoints = _cursor.getInt(_cursorIndexOfTotalTripsPoints)
                    _item.speedingCount = _cursor.getInt(_cursorIndexOfSpeedingCount)
                    _item.phoneUsageCount = _cursor.getInt(_cursorIndexOfPhoneUsageCount)
                    _item.topSpeed = _cursor.getDouble(_cursorIndexOfTopSpeed)
                    _item.screenOnTime = _cursor.getLong(_cursorIndexOfScreenOnTime)
                    _item.callTimeMin = _cursor.getLong(_cursorIndexOfCallTimeMin)
                    _item.nightTimeMin = _cursor.getLong(_cursorIndexOfNightTimeMin)
                    _item.totalWeekDistance = _cursor.getLong(_cursorIndexOfTotalWeekDistance)
                    _item.totalWeekDuration = _cursor.getLong(_cursorIndexOfTotalWeekDuration)
                    _item.weeklyTripIdArray = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfWeeklyTripIdArray))
                    _item.weekTripInfo = _cursor.getString(_cursorIndexOfWeekTripInfo)
                    _item.version = _cursor.getString(_cursorIndexOfVersion)
                    _result.add(_item)
                }
                // Marks the read successful only after the loop has mapped every matching row.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                // Returns the pooled query for reuse; it must not be touched after this.
                _statement.release()
            }
        } finally {
            // Ends the transaction on every path, and it commits only if setTransactionSuccessful
            // ran.
            __db.endTransaction()
        }
    }
}

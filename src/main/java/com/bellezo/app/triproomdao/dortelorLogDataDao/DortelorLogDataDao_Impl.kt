/*
 * Reads and clears DortelorLogData rows in the Room database through hand-bound SQL. getLogs binds
 * its two filter values into a pooled query, copies each cursor row into a new entity inside a
 * transaction, and releases the cursor and query before the transaction ends. deleteAll borrows
 * the shared DELETE statement, runs it inside its own transaction, and always hands the statement
 * back. Both calls block and are guarded against running inside a suspending transaction.
 */
package com.bellezo.app.triproomdao.dortelorLogDataDao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.MyTripDatabase_Impl

/**
 * Room DAO for DortelorLogData rows: a timestamp and UUID filtered read, and a delete of every
 * row.
 */
public class DortelorLogDataDao_Impl(
    database: MyTripDatabase_Impl,
) : DortelorLogDataDao {
    /**
     * The database that creates every statement here and whose begin/end transaction calls wrap
     * each query.
     */
    private val __db: MyTripDatabase_Impl = database

    /**
     * The DELETE statement is compiled once and reused, so each acquire in deleteAll must be
     * matched by a release.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        object : EntityInsertionAdapter<DortelorLogData>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DortelorLogData` (`ID`,`UUID`,`time`,`timestamp`,`latitude`,`longitude`,`speed`,`accuracy`,`activity`,`activityConfidence`,`accX`,`accY`,`accZ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DortelorLogData) {
                statement.bindLong(1, entity.ID)
                statement.bindString(2, entity.UUID)
                statement.bindString(3, entity.time)
                statement.bindLong(4, entity.timestamp)
                statement.bindString(5, entity.latitude)
                statement.bindString(6, entity.longitude)
                statement.bindString(7, entity.speed)
                statement.bindString(8, entity.accuracy)
                statement.bindLong(9, entity.activity.toLong())
                statement.bindString(10, entity.activityConfidence)
                statement.bindDouble(11, entity.accX)
                statement.bindDouble(12, entity.accY)
                statement.bindDouble(13, entity.accZ)
            }
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM DortelorLogData WHERE timestamp < (?)"
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM DortelorLogData"
        }
    }

    /**
     * Returns rows whose timestamp is strictly greater than startTime and whose UUID matches
     * exactly. For startTime 1000, a row at 1000 is left out and a row at 1001 is kept. If no row
     * matches, the result is an empty list, not null.
     */
    override fun getLogs(
        startTime: Long,
        uuid: String,
    ): ArrayList<DortelorLogData> {
        val _sql: String = "SELECT * FROM DortelorLogData where timestamp > (?) and UUID =(?)"
        // Borrows a pooled query object sized for two arguments. It goes back to the pool in the
        // inner finally block.
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        // Bind indices are 1-based and follow placeholder order: 1 is the timestamp bound and 2 is
        // the UUID.
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 2
        _statement.bindString(_argIndex, uuid)
        // Throws if called from inside a suspending Room transaction, where this blocking read
        // isn't allowed.
        __db.assertNotSuspendingTransaction()
        // Reading inside a transaction lets the cursor see one consistent snapshot. It is marked
        // successful only after every row has been copied.
        __db.beginTransaction()
        try {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // throws here instead of yielding misread fields.
                val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
                val _cursorIndexOfUUID: Int = getColumnIndexOrThrow(_cursor, "UUID")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
                val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
                val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
                val _cursorIndexOfAccuracy: Int = getColumnIndexOrThrow(_cursor, "accuracy")
                val _cursorIndexOfActivity: Int = getColumnIndexOrThrow(_cursor, "activity")
                val _cursorIndexOfActivityConfidence: Int = getColumnIndexOrThrow(_cursor, "activityConfidence")
                val _cursorIndexOfAccX: Int = getColumnIndexOrThrow(_cursor, "accX")
                val _cursorIndexOfAccY: Int = getColumnIndexOrThrow(_cursor, "accY")
                val _cursorIndexOfAccZ: Int = getColumnIndexOrThrow(_cursor, "accZ")
                // Capacity is presized to the cursor's row count, so adding rows never grows the
                // list.
                val _result: ArrayList<DortelorLogData> = ArrayList<DortelorLogData>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: DortelorLogData
                    // Each row becomes a fresh entity built with the no-argument constructor, and
                    // its fields are set one column at a time.
                    _item = DortelorLogData()
                    val _tmpID: Long
                    _tmpID = _cursor.getLong(_cursorIndexOfID)
                    _item.ID = _tmpID
                    val _tmpUUID: String
                    _tmpUUID = _cursor.getString(_cursorIndexOfUUID)
                    _item.UUID = _tmpUUID
                    val _tmpTime: String
                    _tmpTime = _cursor.getString(_cursorIndexOfTime)
                    _item.time = _tmpTime
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                    _item.timestamp = _tmpTimestamp
                    val _tmpLatitude: String
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude)
                    _item.latitude = _tmpLatitude
                    val _tmpLongitude: String
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude)
                    _item.longitude = _tmpLongitude
                    val _tmpSpeed: String
                    _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed)
                    _item.speed = _tmpSpeed
                    val _tmpAccuracy: String
                    _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy)
                    _item.accuracy = _tmpAccuracy
                    val _tmpActivity: Int
                    _tmpActivity = _cursor.getInt(_cursorIndexOfActivity)
                    _item.activity = _tmpActivity
                    val _tmpActivityConfidence: String
                    _tmpActivityConfidence = _cursor.getString(_cursorIndexOfActivityConfidence)
                    _item.activityConfidence = _tmpActivityConfidence
                    val _tmpAccX: Double
                    _tmpAccX = _cursor.getDouble(_cursorIndexOfAccX)
                    _item.accX = _tmpAccX
                    val _tmpAccY: Double
                    _tmpAccY = _cursor.getDouble(_cursorIndexOfAccY)
                    _item.accY = _tmpAccY
                    val _tmpAccZ: Double
                    _tmpAccZ = _cursor.getDouble(_cursorIndexOfAccZ)
                    _item.accZ = _tmpAccZ
                    _result.add(_item)
                }
                val _result_1: ArrayList<DortelorLogData>
                _result_1 = _result
                __db.setTransactionSuccessful()
                return _result_1
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Removes every row with no filter. The affected-row count from executeUpdateDelete is
     * discarded.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // Returns the cached compiled statement, or a new one if another caller holds it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            // The transaction starts after acquire, so the outer finally releases the statement
            // even if beginTransaction throws.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // If the delete throws, this line is skipped, so endTransaction rolls the change
                // back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }
}

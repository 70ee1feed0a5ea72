package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse

import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("CAST_NEVER_SUCCEEDS")
public class PastWeeklyDriveScoreDao_Impl(
  database: RoomDatabase,
) : PastWeeklyDriveScoreDao {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfPastWeeklyDriveScoreResponse: EntityInsertionAdapter<Any?>

  @JvmField
  public val __preparedStmtOfDeleteAllQuery: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertionAdapterOfPastWeeklyDriveScoreResponse =
        PastWeeklyDriveScoreInsertionAdapter(database)
    // The delete-by-uid statement is built but not kept
    PastWeeklyDriveScoreDeleteQuery(database)
    this.__preparedStmtOfDeleteAllQuery = PastWeeklyDriveScoreDeleteAllQuery(database)
  }

  /**
   * The whole list goes through insert() between beginTransaction() and setTransactionSuccessful(). endTransaction() sits in finally, so it runs even if
   * one row throws partway through.
   */
  public override fun insertAll(list: List<PastWeeklyDriveScoreResponse>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each entity is bound through PastWeeklyDriveScoreInsertionAdapter, so its INSERT OR
      // REPLACE rule applies to every element. An empty list still runs beginTransaction(), setTransactionSuccessful() and endTransaction().
      __insertionAdapterOfPastWeeklyDriveScoreResponse.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll(): Unit {
    __db.assertNotSuspendingTransaction()
    // The statement is taken from the holder first and handed back through release() in the outer
    // finally. It is returned even when beginTransaction(), executeUpdateDelete() or endTransaction() throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllQuery.acquire()
    try {
      __db.beginTransaction()
      try {
        // This runs the plain DELETE with no arguments, so rows of every userId are removed.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllQuery.release(_stmt)
    }
  }

  /**
   * This returns at most 500 rows for userId. offset counts rows, not weeks, so offset 500 returns
   * rows 501 to 1000 of the match. If nothing matches, the result is an empty list, never null.
   */
  public override fun queryByWeek(offset: Int, userId: String): ArrayList<PastWeeklyDriveScoreResponse>
      {
    // Placeholders are bound by position: 1 is userId, 2 is the limit and 3 is the offset. The
    // order of the bindString/bindLong calls below must follow this string.
    val _sql: String = "SELECT * FROM PastWeeklyDriveScoreResponse where userId=(?) limit (?) offset (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    // The page size is fixed here rather than taken from the caller.
    _statement.bindLong(_argIndex, 500)
    _argIndex = 3
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column positions are looked up by name once, before the loop. Every row then reads by
        // index, so the order of SELECT * does not matter.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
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
        val _cursorIndexOfWeekTripInfo: Int = getColumnIndexOrThrow(_cursor, "week_trip_info")
        val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
        // The list is presized to the cursor's row count, so adding rows does not grow it.
        val _result: ArrayList<PastWeeklyDriveScoreResponse> =
            ArrayList<PastWeeklyDriveScoreResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: PastWeeklyDriveScoreResponse
          _item = PastWeeklyDriveScoreResponse()
          val _tmpUid: Long
          // Numeric columns use getInt/getLong. A NULL in these columns comes back as 0 rather
          // than null.
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
          _item.uid = _tmpUid
          val _tmpUserId: String?
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          _item.userId = _tmpUserId
          val _tmpUserBuddyId: String?
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          _item.userBuddyId = _tmpUserBuddyId
          val _tmpWeekStartDate: String?
          _tmpWeekStartDate = _cursor.getString(_cursorIndexOfWeekStartDate)
          _item.weekStartDate = _tmpWeekStartDate
          val _tmpWeekEndDate: String?
          _tmpWeekEndDate = _cursor.getString(_cursorIndexOfWeekEndDate)
          _item.weekEndDate = _tmpWeekEndDate
          val _tmpTotalTrips: Int
          _tmpTotalTrips = _cursor.getInt(_cursorIndexOfTotalTrips)
          _item.totalTrips = _tmpTotalTrips
          val _tmpTotalTripsPoints: Int
          _tmpTotalTripsPoints = _cursor.getInt(_cursorIndexOfTotalTripsPoints)
          _item.totalTripsPoints = _tmpTotalTripsPoints
          val _tmpSpeedingCount: Int
          _tmpSpeedingCount = _cursor.getInt(_cursorIndexOfSpeedingCount)
          _item.speedingCount = _tmpSpeedingCount
          val _tmpPhoneUsageCount: Int
          _tmpPhoneUsageCount = _cursor.getInt(_cursorIndexOfPhoneUsageCount)
          _item.phoneUsageCount = _tmpPhoneUsageCount
          val _tmpTopSpeed: Long
          _tmpTopSpeed = _cursor.getLong(_cursorIndexOfTopSpeed)
          _item.topSpeed = _tmpTopSpeed
          val _tmpScreenOnTime: Long
          _tmpScreenOnTime = _cursor.getLong(_cursorIndexOfScreenOnTime)
          _item.screenOnTime = _tmpScreenOnTime
          val _tmpCallTimeMin: Long
          _tmpCallTimeMin = _cursor.getLong(_cursorIndexOfCallTimeMin)
          _item.callTimeMin = _tmpCallTimeMin
          val _tmpNightTimeMin: Long
          _tmpNightTimeMin = _cursor.getLong(_cursorIndexOfNightTimeMin)
          _item.nightTimeMin = _tmpNightTimeMin
          val _tmpTotalWeekDistance: Long
          _tmpTotalWeekDistance = _cursor.getLong(_cursorIndexOfTotalWeekDistance)
          _item.totalWeekDistance = _tmpTotalWeekDistance
          val _tmpTotalWeekDuration: Long
          _tmpTotalWeekDuration = _cursor.getLong(_cursorIndexOfTotalWeekDuration)
          _item.totalWeekDuration = _tmpTotalWeekDuration
          val _tmpWeekTripInfo: String?
          _tmpWeekTripInfo = _cursor.getString(_cursorIndexOfWeekTripInfo)
          _item.weekTripInfo = _tmpWeekTripInfo
          val _tmpVersion: String?
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
          _item.version = _tmpVersion
          _result.add(_item)
        }
        // setTransactionSuccessful() is reached only after every row is read. An exception in the loop skips it, but the
        // cursor is still closed and endTransaction() still runs.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed before the statement is released, and both happen before endTransaction() in the
        // outer finally.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }
}

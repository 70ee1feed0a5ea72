/*
 * Writes and reads ReportedSpeedLimit rows on the MyTripDatabase_Impl passed in. insertAll passes
 * the list to ReportedSpeedLimitInsertionAdapter, and queryAll maps each row of an unfiltered
 * SELECT into a new ReportedSpeedLimit. Both methods first assert that no suspending transaction
 * is active, then do their work between beginTransaction() and endTransaction() on __db.
 */
package com.bellezo.app.triproomdao

import android.database.Cursor

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("CAST_NEVER_SUCCEEDS")
public class ReportedSpeedLimitDBDao_Impl(
  database: MyTripDatabase_Impl,
) : ReportedSpeedLimitDBDao {
  @JvmField
  public val __db: MyTripDatabase_Impl

  @JvmField
  public val __insertionAdapterOfReportedSpeedLimit: EntityInsertionAdapter<Any?>

  init {
    this.__db = database
    this.__insertionAdapterOfReportedSpeedLimit = ReportedSpeedLimitInsertionAdapter(database)
  }

  /**
   * All rows are written between beginTransaction() and setTransactionSuccessful(). endTransaction() runs in finally, even if an insert throws.
   */
  public override fun insertAll(list: List<ReportedSpeedLimit>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfReportedSpeedLimit.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun queryAll(): ArrayList<ReportedSpeedLimit> {
    val _sql: String = "SELECT * FROM ReportedSpeedLimit"
    // There are zero bind arguments because the SQL has no placeholder. release() in the inner
    // finally hands the query object back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column indexes are resolved once by name before the loop. A missing column makes
        // getColumnIndexOrThrow throw before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfSpeedLimits: Int = getColumnIndexOrThrow(_cursor, "speedLimits")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
        // The list is presized to the row count. An empty table returns an empty list, not null.
        val _result: ArrayList<ReportedSpeedLimit> = ArrayList<ReportedSpeedLimit>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ReportedSpeedLimit
          _item = ReportedSpeedLimit()
          val _tmpId: String?
          _tmpId = _cursor.getString(_cursorIndexOfId)
          _item.id = _tmpId
          val _tmpSpeedLimits: Int
          _tmpSpeedLimits = _cursor.getInt(_cursorIndexOfSpeedLimits)
          _item.speedLimits = _tmpSpeedLimits
          val _tmpCreatedTime: String?
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime)
          _item.createdTime = _tmpCreatedTime
          _result.add(_item)
        }
        // setTransactionSuccessful() is reached only after the cursor is fully read. The cursor and statement are
        // released either way.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // endTransaction() closes the read transaction on every path. If an exception skipped
      // setTransactionSuccessful(), the transaction is rolled back instead of committed.
      __db.endTransaction()
    }
  }
}

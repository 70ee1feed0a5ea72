/*
 * Stores and reads rows of the MyTripLocationTriggerResponse table through Room, with one insert
 * statement, two delete statements and a set of filtered selects keyed on UUID and on ranges of
 * uid. The constructor builds the insertion adapter and the delete statements once, and every
 * write method then reuses them. Each fixed select binds its arguments to a pooled
 * RoomSQLiteQuery, runs inside a transaction, and maps each cursor row into a new entity with the
 * same column-by-column code. queryByQuery instead accepts caller-built SQL and maps rows through
 * the lenient companion extension, which copes with absent columns.
 */
package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Every method asserts it is off the main thread, so callers must run these on a background thread
 * unless the database was built to allow main-thread queries; __db is the one connection source
 * shared by the adapter, both delete statements and each query.
 */
class MyTripLocationTriggerDao_Impl(
  @JvmField public val __db: RoomDatabase
) : MyTripLocationTriggerDao {
  /**
   * The single prepared INSERT OR REPLACE used by both insertAll and insertTrigger; its bind order
   * must stay in step with the ten placeholders of its createQuery.
   */
  @JvmField
  public val __insertionAdapterOfMyTripLocationTriggerResponse: EntityInsertionAdapter<MyTripLocationTriggerResponse>

  /**
   * Reusable statement for deleteAll; each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  @JvmField
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Reusable statement for deleteByUser; its one placeholder is bound again on every acquire.
   */
  @JvmField
  public val __preparedStmtOfDeleteByUuid: SharedSQLiteStatement

  /**
   * Builds the adapter and statements once; each is compiled by Room when first acquired, so
   * construction itself runs no SQL.
   */
  init {
    this.__insertionAdapterOfMyTripLocationTriggerResponse = object :
        EntityInsertionAdapter<MyTripLocationTriggerResponse>(__db) {
      // A uid of 0 passes through nullif and reaches the table as NULL, leaving the key to the
      // database, while any other uid is written as given; with OR REPLACE, inserting uid 42 when
      // a row 42 exists removes the old row and writes the new one instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripLocationTriggerResponse` (`uid`,`UUID`,`latitude`,`longitude`,`sampleLocationJson`,`snapResponse`,`isSpeedCheck`,`isPhoneUsage`,`isDriveScore`,`isNeedToCallTomTom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Placeholder positions follow the column list: 1 is uid, 2 UUID, 3 latitude, 4 longitude, 5
      // sampleLocationJson, 6 snapResponse, and 7 to 10 the four flag columns.
      public override fun bind(statement: SupportSQLiteStatement, `value`: MyTripLocationTriggerResponse) {
        statement.bindLong(1, value.uid)
        statement.bindString(2, value.uuId)
        statement.bindString(3, value.latitude)
        statement.bindString(4, value.longitude)
        statement.bindString(5, value.sampleLocationJson)
        statement.bindString(6, value.snapResponse)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; every read path turns
        // any nonzero value back into true.
        val _tmp: Int = if (value.isSpeedCheck) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (value.isPhoneUsage) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // These two values are already Int and are stored exactly as given, not narrowed to 0 or
        // 1; queryByTimeAndUser and queryByUserId match isDriveScore only when it equals 1.
        statement.bindLong(9, value.isDriveScore.toLong())
        statement.bindLong(10, value.isNeedToCallTomTom.toLong())
      }
    }
    // No WHERE clause, so every row for every UUID is removed.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "Delete from MyTripLocationTriggerResponse"
    }
    // Matches UUID exactly, so rows of other users stay; a UUID with no rows deletes nothing and
    // raises no error.
    this.__preparedStmtOfDeleteByUuid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM MyTripLocationTriggerResponse where UUID =(?)"
    }
    // The UUID update statement is created but never kept or used.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE MyTripLocationTriggerResponse SET uuid = (?) where UUID =(?)"
    }
  }

  /**
   * All rows go in under one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written; an empty list commits without
   * change.
   */
  public override fun insertAll(myTrip: List<MyTripLocationTriggerResponse>) {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMyTripLocationTriggerResponse.insert(myTrip)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it goes
   * back for reuse even when the delete or the commit throws.
   */
  public override fun deleteAll() {
    __db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Returns every row stored for one UUID, in the order SQLite yields them, or an empty list when
   * none match.
   */
  public override fun queryByUser(id: String):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse where UUID=(?)"
    // Takes a pooled query object sized for one argument; the inner finally releases it back to
    // the pool right after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    __db.assertNotMainThread()
    // Nested finally blocks close the cursor and release the query first, then end the
    // transaction, whether mapping succeeds or throws.
    __db.beginTransaction()
    try {
      // The false and null leave cursor copying off and pass no cancellation signal; the cursor
      // stays open until the inner finally.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column indexes are resolved once per query rather than per row; getColumnIndexOrThrow
        // throws when a column is absent, so a schema mismatch fails before any row is read.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        // cursor.count presizes the list to the number of matching rows.
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          // Any nonzero stored value reads as true, so a 2 written by other code would come back
          // as true and be written back as 1 on the next insert.
          _item.isSpeedCheck = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_1 != 0
          // Read back as the raw Int, so a value other than 0 or 1 survives the round trip
          // unchanged.
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        // The return value is computed first, then the inner finally closes the cursor and the
        // outer finally ends the already successful transaction, committing it.
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Picks the one latest matching row below a bound: uid strictly under timestamp, same UUID,
   * isDriveScore exactly 1; with matching uids 5, 8 and 12 and timestamp 10, DESC order plus limit
   * 1 returns only uid 8, and timestamp 5 returns an empty list.
   */
  public override fun queryByTimeAndUser(timestamp: Long, id: String):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse WHERE uid < (?) and UUID=(?) and isDriveScore = 1 order by uid DESC limit 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The Long fills the uid comparison first and the id fills UUID second, following the
    // placeholder order in the SQL.
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindString(_argIndex, id)
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        // Because of limit 1 the list holds zero items or one.
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          _item.isSpeedCheck = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_1 != 0
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same mapping as queryByUser, but keeps only rows whose isDriveScore equals exactly 1; a row
   * stored with 0 or 2 is left out.
   */
  public override fun queryByUserId(userId: String):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse where isDriveScore = 1 and UUID=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          _item.isSpeedCheck = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_1 != 0
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A single insert through the same adapter as insertAll, in its own transaction; the Long
   * returned is the row id SQLite reports for that insert.
   */
  public override fun insertTrigger(locationTriggerResponse: MyTripLocationTriggerResponse): Long {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _result: Long =
          __insertionAdapterOfMyTripLocationTriggerResponse.insertAndReturnId(locationTriggerResponse)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs caller-built SQL without a transaction and without the column-index checks of the fixed
   * queries; rows are mapped by toMyTripLocationTriggerResponse, so a query selecting only some
   * columns still yields entities.
   */
  public override fun queryByQuery(query: SupportSQLiteQuery): ArrayList<MyTripLocationTriggerResponse> {
    __db.assertNotMainThread()
    // The query object belongs to the caller and is not released here; only the cursor is closed,
    // in the finally below.
    val _cursor: Cursor = query(__db, query, false, null)
    try {
      val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: MyTripLocationTriggerResponse = _cursor.toMyTripLocationTriggerResponse()
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Like queryByTimeAndUser but with no isDriveScore filter, ordering or limit: with uids 5, 8 and
   * 12 for the UUID and timestamp 10, both 5 and 8 are returned.
   */
  public override fun queryByTimeRange(timestamp: Long, id: String):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse WHERE uid < (?) and UUID=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _statement.bindString(_argIndex, id)
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          _item.isSpeedCheck = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_1 != 0
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every row holding the given UUID inside one transaction; the outer finally hands the
   * statement back whether or not the delete succeeds.
   */
  public override fun deleteByUser(id: String) {
    __db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByUuid.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByUuid.release(_stmt)
    }
  }

  /**
   * Both bounds are inclusive: localTime 100 and syncTimeStamp 200 return that UUID's rows with
   * uid 100 through 200, and localTime greater than syncTimeStamp can match nothing, giving an
   * empty list.
   */
  public override fun queryByTimeWindow(localTime: Long, id: String, syncTimeStamp: Long):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse WHERE uid >= (?) AND uid <= (?) and UUID=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Placeholder order is lower bound, upper bound, then UUID, which differs from the parameter
    // order of the method signature.
    _statement.bindLong(_argIndex, localTime)
    _argIndex = 2
    _statement.bindLong(_argIndex, syncTimeStamp)
    _argIndex = 3
    _statement.bindString(_argIndex, id)
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          _item.isSpeedCheck = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_1 != 0
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Pages through one UUID's rows 500 at a time: offset 0 gives the first page, offset 1000 skips
   * 1000 rows and returns up to 500 more, and a page shorter than 500 means the rows have run out.
   */
  public override fun queryByTypeAndOwner(offset: Int, userId: String):
      ArrayList<MyTripLocationTriggerResponse> {
    val _sql: String = "SELECT * FROM MyTripLocationTriggerResponse where UUID=(?) limit (?) offset (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Bound in placeholder order: UUID, then the limit, then the offset.
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    // Fixed page size of 500 rows.
    val _tmp: Int = 500
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfSampleLocationJson: Int = getColumnIndexOrThrow(_cursor,
            "sampleLocationJson")
        val _cursorIndexOfSnapResponse: Int = getColumnIndexOrThrow(_cursor,
            "snapResponse")
        val _cursorIndexOfIsSpeedCheck: Int = getColumnIndexOrThrow(_cursor,
            "isSpeedCheck")
        val _cursorIndexOfIsPhoneUsage: Int = getColumnIndexOrThrow(_cursor,
            "isPhoneUsage")
        val _cursorIndexOfIsDriveScore: Int = getColumnIndexOrThrow(_cursor,
            "isDriveScore")
        val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndexOrThrow(_cursor,
            "isNeedToCallTomTom")
        val _result: ArrayList<MyTripLocationTriggerResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripLocationTriggerResponse
          _item = MyTripLocationTriggerResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.sampleLocationJson = _cursor.getString(_cursorIndexOfSampleLocationJson)
          _item.snapResponse = _cursor.getString(_cursorIndexOfSnapResponse)
          // Temporaries start at _tmp_1 here because _tmp already holds the page size.
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSpeedCheck)
          _item.isSpeedCheck = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPhoneUsage)
          _item.isPhoneUsage = _tmp_2 != 0
          _item.isDriveScore = _cursor.getInt(_cursorIndexOfIsDriveScore)
          _item.isNeedToCallTomTom = _cursor.getInt(_cursorIndexOfIsNeedToCallTomTom)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Holds the mapper that queryByQuery applies to each row of a caller-built query.
   */
  public companion object {
    // Columns missing from the cursor are skipped and keep the entity's defaults.
    @JvmStatic
    public fun Cursor.toMyTripLocationTriggerResponse(): MyTripLocationTriggerResponse {
      // Unlike the fixed queries, these lookups run again for every row, because the function is
      // called once per cursor position; getColumnIndex yields -1 for an absent column.
      val _cursorIndexOfUid: Int = getColumnIndex(this, "uid")
      val _cursorIndexOfUuId: Int = getColumnIndex(this, "UUID")
      val _cursorIndexOfLatitude: Int = getColumnIndex(this, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndex(this, "longitude")
      val _cursorIndexOfSampleLocationJson: Int = getColumnIndex(this,
          "sampleLocationJson")
      val _cursorIndexOfSnapResponse: Int = getColumnIndex(this, "snapResponse")
      val _cursorIndexOfIsSpeedCheck: Int = getColumnIndex(this, "isSpeedCheck")
      val _cursorIndexOfIsPhoneUsage: Int = getColumnIndex(this, "isPhoneUsage")
      val _cursorIndexOfIsDriveScore: Int = getColumnIndex(this, "isDriveScore")
      val _cursorIndexOfIsNeedToCallTomTom: Int = getColumnIndex(this,
          "isNeedToCallTomTom")
      val _item: MyTripLocationTriggerResponse
      _item = MyTripLocationTriggerResponse()
      if (_cursorIndexOfUid != -1) {
        _item.uid = this.getLong(_cursorIndexOfUid)
      }
      if (_cursorIndexOfUuId != -1) {
        _item.uuId = this.getString(_cursorIndexOfUuId)
      }
      if (_cursorIndexOfLatitude != -1) {
        _item.latitude = this.getString(_cursorIndexOfLatitude)
      }
      if (_cursorIndexOfLongitude != -1) {
        _item.longitude = this.getString(_cursorIndexOfLongitude)
      }
      if (_cursorIndexOfSampleLocationJson != -1) {
        _item.sampleLocationJson = this.getString(_cursorIndexOfSampleLocationJson)
      }
      if (_cursorIndexOfSnapResponse != -1) {
        _item.snapResponse = this.getString(_cursorIndexOfSnapResponse)
      }
      // Same rule as the fixed queries: any nonzero stored value becomes true, and 0 becomes
      // false.
      if (_cursorIndexOfIsSpeedCheck != -1) {
        val _tmp: Int
        _tmp = this.getInt(_cursorIndexOfIsSpeedCheck)
        _item.isSpeedCheck = _tmp != 0
      }
      if (_cursorIndexOfIsPhoneUsage != -1) {
        val _tmp_1: Int
        _tmp_1 = this.getInt(_cursorIndexOfIsPhoneUsage)
        _item.isPhoneUsage = _tmp_1 != 0
      }
      // Kept as the raw Int, so queryByQuery returns the stored value even when it is neither 0
      // nor 1.
      if (_cursorIndexOfIsDriveScore != -1) {
        _item.isDriveScore = this.getInt(_cursorIndexOfIsDriveScore)
      }
      if (_cursorIndexOfIsNeedToCallTomTom != -1) {
        _item.isNeedToCallTomTom = this.getInt(_cursorIndexOfIsNeedToCallTomTom)
      }
      // The cursor is neither moved nor closed here; the caller positions it before each call and
      // closes it afterwards.
      return _item
    }
  }
}

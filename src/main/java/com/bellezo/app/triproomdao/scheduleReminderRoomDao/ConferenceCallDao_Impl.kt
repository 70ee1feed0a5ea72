/*
 * Stores and reads `ScheduleReminderData` rows in the `ScheduleReminderData` table through a
 * `RoomDatabase`, implementing `ConferenceCallDao`. Inserts go through an entity insertion adapter
 * that binds all twenty columns, including the `dialInModels` list serialized to JSON by
 * `ConvertersDialIn`. Updates and deletes borrow a shared prepared statement, bind its arguments,
 * run it in a transaction and then hand it back. Reads build a pooled `RoomSQLiteQuery`, run it
 * inside a transaction and rebuild each row field by field, parsing the JSON column back into a
 * list. Every public method first asserts it is not inside a suspending transaction, so they are
 * blocking calls that share the one database handle and the statement objects created in `init`.
 */
package com.bellezo.app.triproomdao.scheduleReminderRoomDao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import com.bellezo.app.framework.schedulereminder.DialInModel
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import com.bellezo.app.triproomdao.convertor.ConvertersDialIn

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One instance holds a single database handle plus one insertion adapter and four shared
 * statements, all built once in `init` and reused by every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNNECESSARY_NOT_NULL_ASSERTION", "RecursivePropertyAccessor")
public class ConferenceCallDao_Impl(
  database: RoomDatabase,
) : ConferenceCallDao {
  /**
   * The handle every method uses to open, mark and end its own transaction and to run read
   * queries.
   */
  private val __db: RoomDatabase

  /**
   * Writes entities with `INSERT OR REPLACE`, so a row that conflicts on a unique key is
   * overwritten instead of causing a failure.
   */
  val __insertionAdapterOfScheduleReminderData: EntityInsertionAdapter<ScheduleReminderData>

  /**
   * Despite its name, this statement rewrites only the `dialNumber` column, for rows matching both
   * `eventID` and `ID`.
   */
  private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement

  /**
   * Replaces the JSON `dialInList` column for every row with a given `ID`, whatever its `eventID`.
   */
  private val __preparedStmtOfUpdateDialInList: SharedSQLiteStatement

  /**
   * Unconditional delete that empties the whole table.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Deletes rows matching both `ID` and `eventID`; the argument order is `ID` first.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement
  /**
   * Each `SharedSQLiteStatement` only supplies SQL here; it compiles and caches the statement when
   * first acquired, so each `acquire()` below must be paired with `release()`.
   */
  init {
    this.__db = database
    this.__insertionAdapterOfScheduleReminderData = object : EntityInsertionAdapter<ScheduleReminderData>(database) {
      // `nullif(?, 0)` turns a bound `primaryID` of 0 into NULL, so an entity that still carries 0
      // never writes the literal key 0; any non-zero `primaryID` targets that exact key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ScheduleReminderData` (`primaryID`,`ID`,`eventID`,`isTTSEnable`,`recurringTTSEditType`,`virtualLocation`,`recurringWLEditType`,`eventDate`,`dialNumber`,`recurringDNEditType`,`physicalLocation`,`recurringPLEditType`,`latitude`,`longitude`,`locationId`,`locationType`,`userBuddyId`,`dialInList`,`recurringRule`,`lastDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and must follow the column list above exactly; for example,
      // index 18 is `dialInList` and index 20 is `lastDate`.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ScheduleReminderData) {
        statement.bindLong(1, entity.primaryID)
        statement.bindLong(2, entity.ID.toLong())
        statement.bindLong(3, entity.eventID.toLong())
        // The boolean is stored as the integer 1 or 0; the read methods turn any non-zero value
        // back into true.
        val _tmp: Int = if (entity.isTTSEnable) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.recurringTTSEditType.toLong())
        statement.bindString(6, entity.virtualLocation)
        statement.bindLong(7, entity.recurringWLEditType.toLong())
        statement.bindString(8, entity.eventDate)
        statement.bindString(9, entity.dialNumber)
        statement.bindLong(10, entity.recurringDNEditType.toLong())
        statement.bindString(11, entity.physicalLocation)
        statement.bindLong(12, entity.recurringPLEditType.toLong())
        statement.bindString(13, entity.latitude)
        statement.bindString(14, entity.longitude)
        statement.bindString(15, entity.locationId)
        statement.bindString(16, entity.locationType)
        statement.bindString(17, entity.userBuddyId)
        // The property is `dialInModels` but the column is `dialInList`; the list is stored as one
        // JSON string, so the database cannot query its individual elements.
        val _tmp_1: String = ConvertersDialIn.toJson(entity.dialInModels)
        statement.bindString(18, _tmp_1)
        statement.bindString(19, entity.recurringRule)
        statement.bindString(20, entity.lastDate)
      }
    }
    // Bind order is `dialNumber`, then `eventID`, then `ID`, matching the `?` order;
    // `updateStatus` binds in that same order.
    this.__preparedStmtOfUpdateStatus = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "update ScheduleReminderData SET dialNumber = (?)  where eventID = (?) and ID = (?)"
    }
    this.__preparedStmtOfUpdateDialInList = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "update ScheduleReminderData SET dialInList = (?)  where ID = (?)"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "Delete from ScheduleReminderData"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(database) {
      // The first `?` is `ID` and the second is `eventID`; `deleteReminder` binds its arguments in
      // that order.
      public override fun createQuery(): String = "Delete from ScheduleReminderData where  ID = (?) and eventID = (?) "
    }
  }

  /**
   * The whole list is written in one transaction: if any row throws, `setTransactionSuccessful` is
   * skipped and `endTransaction` rolls back every row of the batch. An empty list commits nothing.
   */
  public override fun insertAll(data: List<ScheduleReminderData>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfScheduleReminderData.insert(data)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the row id SQLite reports for the inserted row, which for a replaced row is the id of
   * the newly written row.
   */
  public override fun insert(data: ScheduleReminderData): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfScheduleReminderData.insertAndReturnId(data)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Sets `dialNumber` on rows where both `eventID` and `ID` match; if no row matches, nothing
   * changes and no error is raised.
   */
  public override fun updateStatus(
    ID: Int,
    eventID: Int,
    dialNumber: String,
  ) {
    __db.assertNotSuspendingTransaction()
    // Arguments are bound before the transaction begins; a bound statement keeps its values until
    // it is released.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
    _stmt.bindString(1, dialNumber)
    _stmt.bindLong(2, eventID.toLong())
    _stmt.bindLong(3, ID.toLong())
    // The inner `finally` closes the transaction (committing only if `setTransactionSuccessful`
    // ran), and the outer `finally` always returns the statement to its owner, even when execution
    // throws.
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt)
    }
  }

  /**
   * The list is turned into JSON before binding, so an exception in `ConvertersDialIn.toJson`
   * surfaces before any transaction starts.
   */
  public override fun updateItems(ID: Int, dialInList: ArrayList<DialInModel>) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDialInList.acquire()
    val _tmp: String = ConvertersDialIn.toJson(dialInList)
    _stmt.bindString(1, _tmp)
    _stmt.bindLong(2, ID.toLong())
    try {
      __db.beginTransaction()
      try {
        // Every row with this `ID` is rewritten; rows differing only in `eventID` all receive the
        // same list.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateDialInList.release(_stmt)
    }
  }

  /**
   * Removes all rows in one statement inside its own transaction; on an empty table it simply
   * affects zero rows.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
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
   * The parameter named `userID` is bound to the `eventID` column; for example, `deleteReminder(5,
   * 9)` deletes rows where `ID = 5` and `eventID = 9`.
   */
  public override fun deleteReminder(ID: Int, userID: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    _stmt.bindLong(1, ID.toLong())
    _stmt.bindLong(2, userID.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  /**
   * Reads the whole table inside a transaction, so the column lookup and the row loop see one
   * consistent state; it returns an empty list when the table has no rows.
   */
  public override fun getAll(): ArrayList<ScheduleReminderData> {
    val _sql: String = "Select * from ScheduleReminderData"
    // Takes a query object from Room's shared pool with zero arguments; it is handed back by
    // `_statement.release()` in the inner `finally`.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The `false` flag asks for the cursor to be returned as is rather than copied, and `null`
      // means the query cannot be cancelled.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column positions are resolved once, before the loop; a missing column throws immediately
        // instead of failing partway through the rows.
        val _cursorIndexOfPrimaryID: Int = getColumnIndexOrThrow(_cursor, "primaryID")
        val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
        val _cursorIndexOfEventID: Int = getColumnIndexOrThrow(_cursor, "eventID")
        val _cursorIndexOfIsTTSEnable: Int = getColumnIndexOrThrow(_cursor, "isTTSEnable")
        val _cursorIndexOfRecurringTTSEditType: Int = getColumnIndexOrThrow(_cursor, "recurringTTSEditType")
        val _cursorIndexOfVirtualLocation: Int = getColumnIndexOrThrow(_cursor, "virtualLocation")
        val _cursorIndexOfRecurringWLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringWLEditType")
        val _cursorIndexOfEventDate: Int = getColumnIndexOrThrow(_cursor, "eventDate")
        val _cursorIndexOfDialNumber: Int = getColumnIndexOrThrow(_cursor, "dialNumber")
        val _cursorIndexOfRecurringDNEditType: Int = getColumnIndexOrThrow(_cursor, "recurringDNEditType")
        val _cursorIndexOfPhysicalLocation: Int = getColumnIndexOrThrow(_cursor, "physicalLocation")
        val _cursorIndexOfRecurringPLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringPLEditType")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfDialInModels: Int = getColumnIndexOrThrow(_cursor, "dialInList")
        val _cursorIndexOfRecurringRule: Int = getColumnIndexOrThrow(_cursor, "recurringRule")
        val _cursorIndexOfLastDate: Int = getColumnIndexOrThrow(_cursor, "lastDate")
        // The list is presized to the cursor's row count, so adding the rows never has to grow it.
        val _result: ArrayList<ScheduleReminderData> = ArrayList<ScheduleReminderData>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ScheduleReminderData
          _item = ScheduleReminderData()
          _item.primaryID = _cursor.getLong(_cursorIndexOfPrimaryID)
          _item.ID = _cursor.getInt(_cursorIndexOfID)
          _item.eventID = _cursor.getInt(_cursorIndexOfEventID)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsTTSEnable)
          // Any non-zero stored value reads as true; for example, 2 becomes true and 0 becomes
          // false.
          _item.isTTSEnable = _tmp != 0
          _item.recurringTTSEditType = _cursor.getInt(_cursorIndexOfRecurringTTSEditType)
          _item.virtualLocation = _cursor.getString(_cursorIndexOfVirtualLocation)
          _item.recurringWLEditType = _cursor.getInt(_cursorIndexOfRecurringWLEditType)
          _item.eventDate = _cursor.getString(_cursorIndexOfEventDate)
          _item.dialNumber = _cursor.getString(_cursorIndexOfDialNumber)
          _item.recurringDNEditType = _cursor.getInt(_cursorIndexOfRecurringDNEditType)
          _item.physicalLocation = _cursor.getString(_cursorIndexOfPhysicalLocation)
          _item.recurringPLEditType = _cursor.getInt(_cursorIndexOfRecurringPLEditType)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.locationId = _cursor.getString(_cursorIndexOfLocationId)
          _item.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _item.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpDialInModels: ArrayList<DialInModel>?
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfDialInModels)
          // The raw JSON text, which may be SQL NULL, goes to `fromJson`, and its nullable result
          // is stored on the item unchanged.
          _tmpDialInModels = ConvertersDialIn.fromJson(_tmp_1)
          _item.dialInModels = _tmpDialInModels
          _item.recurringRule = _cursor.getString(_cursorIndexOfRecurringRule)
          _item.lastDate = _cursor.getString(_cursorIndexOfLastDate)
          _result.add(_item)
        }
        // The transaction is marked successful only after every row has been mapped; an exception
        // during mapping skips this line.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the query returned to the pool before the outer `finally` ends
        // the transaction.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Despite the parameter name, `id` is matched against `eventID`, and the query is further
   * limited to rows whose `recurringDNEditType` is 2. It returns null when no row matches.
   */
  public override fun getById(id: Int): ScheduleReminderData? {
    val _sql: String = "Select * from ScheduleReminderData where eventID = (?) and recurringDNEditType= (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, id.toLong())
    // The 2 is a fixed argument, not a caller input, so rows with any other `recurringDNEditType`
    // value are never returned here.
    _statement.bindLong(2, 2L)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfPrimaryID: Int = getColumnIndexOrThrow(_cursor, "primaryID")
        val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
        val _cursorIndexOfEventID: Int = getColumnIndexOrThrow(_cursor, "eventID")
        val _cursorIndexOfIsTTSEnable: Int = getColumnIndexOrThrow(_cursor, "isTTSEnable")
        val _cursorIndexOfRecurringTTSEditType: Int = getColumnIndexOrThrow(_cursor, "recurringTTSEditType")
        val _cursorIndexOfVirtualLocation: Int = getColumnIndexOrThrow(_cursor, "virtualLocation")
        val _cursorIndexOfRecurringWLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringWLEditType")
        val _cursorIndexOfEventDate: Int = getColumnIndexOrThrow(_cursor, "eventDate")
        val _cursorIndexOfDialNumber: Int = getColumnIndexOrThrow(_cursor, "dialNumber")
        val _cursorIndexOfRecurringDNEditType: Int = getColumnIndexOrThrow(_cursor, "recurringDNEditType")
        val _cursorIndexOfPhysicalLocation: Int = getColumnIndexOrThrow(_cursor, "physicalLocation")
        val _cursorIndexOfRecurringPLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringPLEditType")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfDialInModels: Int = getColumnIndexOrThrow(_cursor, "dialInList")
        val _cursorIndexOfRecurringRule: Int = getColumnIndexOrThrow(_cursor, "recurringRule")
        val _cursorIndexOfLastDate: Int = getColumnIndexOrThrow(_cursor, "lastDate")
        val _result: ScheduleReminderData?
        if (_cursor.moveToFirst()) {
          _result = ScheduleReminderData()
          _result.primaryID = _cursor.getLong(_cursorIndexOfPrimaryID)
          _result.ID = _cursor.getInt(_cursorIndexOfID)
          _result.eventID = _cursor.getInt(_cursorIndexOfEventID)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsTTSEnable)
          _result.isTTSEnable = _tmp != 0
          _result.recurringTTSEditType = _cursor.getInt(_cursorIndexOfRecurringTTSEditType)
          _result.virtualLocation = _cursor.getString(_cursorIndexOfVirtualLocation)
          _result.recurringWLEditType = _cursor.getInt(_cursorIndexOfRecurringWLEditType)
          _result.eventDate = _cursor.getString(_cursorIndexOfEventDate)
          _result.dialNumber = _cursor.getString(_cursorIndexOfDialNumber)
          _result.recurringDNEditType = _cursor.getInt(_cursorIndexOfRecurringDNEditType)
          _result.physicalLocation = _cursor.getString(_cursorIndexOfPhysicalLocation)
          _result.recurringPLEditType = _cursor.getInt(_cursorIndexOfRecurringPLEditType)
          _result.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _result.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _result.locationId = _cursor.getString(_cursorIndexOfLocationId)
          _result.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _result.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpDialInModels: ArrayList<DialInModel>?
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfDialInModels)
          _tmpDialInModels = ConvertersDialIn.fromJson(_tmp_1)
          _result.dialInModels = _tmpDialInModels
          _result.recurringRule = _cursor.getString(_cursorIndexOfRecurringRule)
          _result.lastDate = _cursor.getString(_cursorIndexOfLastDate)
        } else {
          // No matching row gives null rather than an empty object, so callers must handle null.
          _result = null
        }
        // Even a read that finds nothing is committed normally; the transaction only wraps the
        // read.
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
   * `id` is matched against `ID` and `userID` against `eventID`; for example, `getByIdAndUser(5,
   * 9)` returns the first row with `ID = 5` and `eventID = 9`, or null.
   */
  public override fun getByIdAndUser(id: Int, userID: Int): ScheduleReminderData? {
    val _sql: String = "Select * from ScheduleReminderData where ID = (?) and eventID = (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, id.toLong())
    _statement.bindLong(2, userID.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfPrimaryID: Int = getColumnIndexOrThrow(_cursor, "primaryID")
        val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
        val _cursorIndexOfEventID: Int = getColumnIndexOrThrow(_cursor, "eventID")
        val _cursorIndexOfIsTTSEnable: Int = getColumnIndexOrThrow(_cursor, "isTTSEnable")
        val _cursorIndexOfRecurringTTSEditType: Int = getColumnIndexOrThrow(_cursor, "recurringTTSEditType")
        val _cursorIndexOfVirtualLocation: Int = getColumnIndexOrThrow(_cursor, "virtualLocation")
        val _cursorIndexOfRecurringWLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringWLEditType")
        val _cursorIndexOfEventDate: Int = getColumnIndexOrThrow(_cursor, "eventDate")
        val _cursorIndexOfDialNumber: Int = getColumnIndexOrThrow(_cursor, "dialNumber")
        val _cursorIndexOfRecurringDNEditType: Int = getColumnIndexOrThrow(_cursor, "recurringDNEditType")
        val _cursorIndexOfPhysicalLocation: Int = getColumnIndexOrThrow(_cursor, "physicalLocation")
        val _cursorIndexOfRecurringPLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringPLEditType")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfDialInModels: Int = getColumnIndexOrThrow(_cursor, "dialInList")
        val _cursorIndexOfRecurringRule: Int = getColumnIndexOrThrow(_cursor, "recurringRule")
        val _cursorIndexOfLastDate: Int = getColumnIndexOrThrow(_cursor, "lastDate")
        val _result: ScheduleReminderData?
        if (_cursor.moveToFirst()) {
          _result = ScheduleReminderData()
          _result.primaryID = _cursor.getLong(_cursorIndexOfPrimaryID)
          _result.ID = _cursor.getInt(_cursorIndexOfID)
          _result.eventID = _cursor.getInt(_cursorIndexOfEventID)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsTTSEnable)
          _result.isTTSEnable = _tmp != 0
          _result.recurringTTSEditType = _cursor.getInt(_cursorIndexOfRecurringTTSEditType)
          _result.virtualLocation = _cursor.getString(_cursorIndexOfVirtualLocation)
          _result.recurringWLEditType = _cursor.getInt(_cursorIndexOfRecurringWLEditType)
          _result.eventDate = _cursor.getString(_cursorIndexOfEventDate)
          _result.dialNumber = _cursor.getString(_cursorIndexOfDialNumber)
          _result.recurringDNEditType = _cursor.getInt(_cursorIndexOfRecurringDNEditType)
          _result.physicalLocation = _cursor.getString(_cursorIndexOfPhysicalLocation)
          _result.recurringPLEditType = _cursor.getInt(_cursorIndexOfRecurringPLEditType)
          _result.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _result.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _result.locationId = _cursor.getString(_cursorIndexOfLocationId)
          _result.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _result.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpDialInModels: ArrayList<DialInModel>?
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfDialInModels)
          _tmpDialInModels = ConvertersDialIn.fromJson(_tmp_1)
          _result.dialInModels = _tmpDialInModels
          _result.recurringRule = _cursor.getString(_cursorIndexOfRecurringRule)
          _result.lastDate = _cursor.getString(_cursorIndexOfLastDate)
        } else {
          // Returns null when the pair has no row, which callers should check before use.
          _result = null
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
   * Despite its name, this filters on `eventDate` being less than the argument, not on any user
   * column; it returns every such row, or an empty list.
   */
  public override fun getByUserId(eventDate: String): ArrayList<ScheduleReminderData> {
    // For text values SQLite compares character by character, so `"10" < "9"` holds; the result
    // follows calendar order only if every date string uses the same zero-padded,
    // most-significant-first layout.
    val _sql: String = "Select * from ScheduleReminderData where eventDate < (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The argument is bound as text, so the comparison runs against the stored `eventDate` as
    // SQLite orders those values.
    _statement.bindString(1, eventDate)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfPrimaryID: Int = getColumnIndexOrThrow(_cursor, "primaryID")
        val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
        val _cursorIndexOfEventID: Int = getColumnIndexOrThrow(_cursor, "eventID")
        val _cursorIndexOfIsTTSEnable: Int = getColumnIndexOrThrow(_cursor, "isTTSEnable")
        val _cursorIndexOfRecurringTTSEditType: Int = getColumnIndexOrThrow(_cursor, "recurringTTSEditType")
        val _cursorIndexOfVirtualLocation: Int = getColumnIndexOrThrow(_cursor, "virtualLocation")
        val _cursorIndexOfRecurringWLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringWLEditType")
        val _cursorIndexOfEventDate: Int = getColumnIndexOrThrow(_cursor, "eventDate")
        val _cursorIndexOfDialNumber: Int = getColumnIndexOrThrow(_cursor, "dialNumber")
        val _cursorIndexOfRecurringDNEditType: Int = getColumnIndexOrThrow(_cursor, "recurringDNEditType")
        val _cursorIndexOfPhysicalLocation: Int = getColumnIndexOrThrow(_cursor, "physicalLocation")
        val _cursorIndexOfRecurringPLEditType: Int = getColumnIndexOrThrow(_cursor, "recurringPLEditType")
        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
        val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfDialInModels: Int = getColumnIndexOrThrow(_cursor, "dialInList")
        val _cursorIndexOfRecurringRule: Int = getColumnIndexOrThrow(_cursor, "recurringRule")
        val _cursorIndexOfLastDate: Int = getColumnIndexOrThrow(_cursor, "lastDate")
        // Presized from the matched row count, which is zero when no date is earlier than the
        // argument.
        val _result: ArrayList<ScheduleReminderData> = ArrayList<ScheduleReminderData>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ScheduleReminderData
          _item = ScheduleReminderData()
          _item.primaryID = _cursor.getLong(_cursorIndexOfPrimaryID)
          _item.ID = _cursor.getInt(_cursorIndexOfID)
          _item.eventID = _cursor.getInt(_cursorIndexOfEventID)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsTTSEnable)
          _item.isTTSEnable = _tmp != 0
          _item.recurringTTSEditType = _cursor.getInt(_cursorIndexOfRecurringTTSEditType)
          _item.virtualLocation = _cursor.getString(_cursorIndexOfVirtualLocation)
          _item.recurringWLEditType = _cursor.getInt(_cursorIndexOfRecurringWLEditType)
          _item.eventDate = _cursor.getString(_cursorIndexOfEventDate)
          _item.dialNumber = _cursor.getString(_cursorIndexOfDialNumber)
          _item.recurringDNEditType = _cursor.getInt(_cursorIndexOfRecurringDNEditType)
          _item.physicalLocation = _cursor.getString(_cursorIndexOfPhysicalLocation)
          _item.recurringPLEditType = _cursor.getInt(_cursorIndexOfRecurringPLEditType)
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude)
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude)
          _item.locationId = _cursor.getString(_cursorIndexOfLocationId)
          _item.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _item.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpDialInModels: ArrayList<DialInModel>?
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfDialInModels)
          // The same JSON decoding as in `getAll`, so a malformed stored string fails here just as
          // it would when reading the whole table.
          _tmpDialInModels = ConvertersDialIn.fromJson(_tmp_1)
          _item.dialInModels = _tmpDialInModels
          _item.recurringRule = _cursor.getString(_cursorIndexOfRecurringRule)
          _item.lastDate = _cursor.getString(_cursorIndexOfLastDate)
          _result.add(_item)
        }
        // Committed only after every matched row has been converted; a decoding failure on any row
        // rolls back and throws instead of returning a partial list.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs last, after the cursor has been closed and the query released, so the transaction
      // always ends even when the query or mapping throws.
      __db.endTransaction()
    }
  }
}

/*
 * Stores and reads buddy drive alert rows in the BuddyDriveAlertData SQLite table through Room, on
 * behalf of BuddyDriveAlertDao. Writes use one INSERT OR REPLACE insertion adapter and two
 * reusable DELETE statements, all set up once in init against the shared RoomDatabase. Each public
 * method then opens and closes its own transaction. Every read follows the same path: bind
 * arguments into a pooled RoomSQLiteQuery, run it inside a transaction, find column indexes by
 * name, copy each cursor row into a new BuddyDriveAlertData, mark the transaction successful, and
 * then, in finally blocks, close the cursor, release the query and end the transaction. Many reads
 * filter on userId and userBuddyId, skip rows whose endInfo is empty and sort by createdAt as
 * text.
 */
package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData

import androidx.room.util.query
import androidx.room.EntityInsertionAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

/**
 * The RoomDatabase is taken once at construction. Every statement and transaction in this class
 * runs against that one database.
 */
@Suppress("unchecked_cast", "LocalVariableName")
public class BuddyDriveAlertDao_Impl(
  __db: RoomDatabase,
) : BuddyDriveAlertDao {
  @JvmField
  public val __db: RoomDatabase

  /**
   * Writes one entity or a list through the INSERT OR REPLACE statement built in init. A row that
   * clashes with an existing key or unique constraint overwrites the old row instead of failing.
   */
  @JvmField
  public val __insertionAdapterOfBuddyDriveAlertData: EntityInsertionAdapter<BuddyDriveAlertData>

  /**
   * Compiled DELETE that removes rows by createdAt. It is shared so that repeated calls reuse one
   * prepared statement, and each use must acquire it and then release it.
   */
  @JvmField
  public val __preparedStmtOfDeleteBefore: SharedSQLiteStatement

  /**
   * Compiled DELETE with no WHERE clause, used by deleteAll to empty the table.
   */
  @JvmField
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Only the SQL text of the three write statements is defined here. Each statement is compiled
   * the first time it is acquired, not during construction.
   */
  init {
    // The constructor parameter has the same name as the field, so the field must be assigned
    // through this.
    this.__db = __db
    // Insertion adapter whose bind method fills the twelve placeholders of the INSERT in column
    // order.
    this.__insertionAdapterOfBuddyDriveAlertData = object : EntityInsertionAdapter<BuddyDriveAlertData>(__db) {
      // A zero nid is turned into NULL so that SQLite assigns a new row id
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `BuddyDriveAlertData` (`nid`,`userId`,`userBuddyId`,`UUID`,`startInfo`,`endInfo`,`nearbyInfo`,`checkInInfo`,`pushId`,`createdAt`,`isAnimationCompleted`,`isCheerReflect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Values are bound by position, so the order here must match the column list in createQuery:
      // index 1 is nid and index 12 is isCheerReflect. Moving a column in one place without the
      // other stores values in the wrong columns.
      public override fun bind(h: SupportSQLiteStatement, entity: BuddyDriveAlertData) {
        // notificationId goes into nid. Through nullif in the SQL, an alert with notificationId 0
        // gets a fresh row id, while a non-zero id such as 42 is stored as given.
        h.bindLong(1, entity.notificationId)
        // Text fields from index 2 through 10 are bound exactly as held by the entity, with no
        // trimming or conversion.
        h.bindString(2, entity.userId)
        h.bindString(3, entity.userBuddyId)
        h.bindString(4, entity.uuid)
        h.bindString(5, entity.startInfo)
        h.bindString(6, entity.endInfo)
        h.bindString(7, entity.nearbyInfo)
        h.bindString(8, entity.checkInInfo)
        h.bindString(9, entity.pushId)
        h.bindString(10, entity.createdAt)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        h.bindLong(11, (if (entity.isAnimationCompleted) 1 else 0).toLong())
        h.bindLong(12, (if (entity.isCheerReflect) 1 else 0).toLong())
      }
    }
    // Statement used by deleteByUser. Its single placeholder is the createdAt bound.
    this.__preparedStmtOfDeleteBefore = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Both sides are text, so <= compares characters, not numeric values. For example, '10'
        // sorts before '9' and would count as earlier.
        val _query: String = "DELETE FROM BuddyDriveAlertData where createdAt <=(?)"
        return _query
      }
    }
    // Statement used by deleteAll. It takes no arguments.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM BuddyDriveAlertData"
        return _query
      }
    }
  }

  /**
   * Inserts the whole list in one transaction. If any insert throws, none of the rows are kept. An
   * empty list writes nothing but still opens and commits a transaction.
   */
  public override fun insertAll(alertList: List<BuddyDriveAlertData>) {
    // Fails fast when the caller is inside a suspending Room transaction, which this blocking
    // method cannot take part in.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBuddyDriveAlertData.insert(alertList)
      // Without this mark, endTransaction in the finally block rolls back every row inserted
      // above.
      __db.setTransactionSuccessful()
    } finally {
      // Runs both on success and on an exception, so the transaction is always closed. When an
      // exception occurred, the close is a rollback.
      __db.endTransaction()
    }
  }

  /**
   * Deletes every row whose createdAt is at or before the argument, for all users. The value
   * passed as userId is bound as that createdAt bound.
   */
  public override fun deleteByUser(userId: String) {
    __db.assertNotSuspendingTransaction()
    // Takes the shared compiled statement. If another caller is using it at the moment, a separate
    // statement is compiled for this call.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBefore.acquire()
    // The argument is bound before the transaction opens, because binding does not touch the
    // database.
    _stmt.bindString(1, userId)
    try {
      __db.beginTransaction()
      try {
        // Returns the number of deleted rows, which is discarded here. A bound earlier than every
        // stored createdAt deletes nothing and still commits.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Releasing in the outer finally hands the statement back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteBefore.release(_stmt)
    }
  }

  /**
   * Empties the whole table in one transaction, using the shared statement that takes no
   * arguments.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // Deleting zero rows is not an error; an already empty table simply commits.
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
   * Returns every row whose UUID column equals the argument, across all userId values. No ORDER BY
   * is given.
   */
  public override fun queryByUser(uuid: String): ArrayList<BuddyDriveAlertData> {
    val _sql: String = "SELECT * FROM BuddyDriveAlertData where UUID = (?)"
    // Borrows a pooled query object sized for one argument. It must be released after use, which
    // the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction, so the row count used to size the list and the rows
    // walked afterwards come from the same state of the table.
    __db.beginTransaction()
    try {
      // false asks for the live cursor rather than a copied one, and null means no cancellation
      // signal is used.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column indexes are looked up by name once per query, not once per row. A column missing
        // from the result makes this throw IllegalArgumentException.
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // The list is created with the row count as its capacity, so it does not grow while
        // filling. No matching rows gives an empty list, never null.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          // Each text column is read into a non-null String. Kotlin checks platform values
          // assigned to non-null types, so a NULL stored in any of these columns makes the
          // assignment throw.
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          // Any non-zero stored value reads as true, so 2 would also come back as true. Only 0
          // gives false.
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          // The entity is built with its no-argument constructor and then filled property by
          // property. Every property set below replaces its default value.
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
          _result.add(_item)
        }
        // Nothing was changed, but marking success lets endTransaction commit instead of rolling
        // back.
        __db.setTransactionSuccessful()
        // The return sits inside try, so both finally blocks still run after the list is built.
        return _result
      } finally {
        // The cursor closes first, then the query is released, then the transaction ends: the
        // reverse of the order in which they were opened.
        _cursor.close()
        // Returns the query object to the shared pool. It must not be touched after this point.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns rows for one userId and UUID pair that have a non-empty endInfo, newest createdAt
   * first. A NULL endInfo is also excluded, because NULL != '' is never true in SQL.
   */
  public override fun queryByUserAndType(userId: String, uuid: String): ArrayList<BuddyDriveAlertData> {
    // DESC on text createdAt sorts by characters. Rows with createdAt '9' and '10' come out as '9'
    // then '10'.
    val _sql: String = "select * from BuddyDriveAlertData where userId=(?) and UUID = (?) and endInfo!='' order By createdAt DESC"
    // Two arguments: userId at index 1 and UUID at index 2, matching the order of the placeholders
    // in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, uuid)
    // Same guard as in the other blocking methods: calling this inside a suspending transaction
    // throws before any work is done.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Uses the same column-to-property mapping as queryByUser. A change to the table's columns
        // must be made in every such block in this class.
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // An unknown userId and UUID pair, or one whose rows all have an empty endInfo, gives an
        // empty list.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
          _result.add(_item)
        }
        // Marks the read as successful so the transaction commits. An exception while copying rows
        // skips this line, and the transaction rolls back instead.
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
   * Pages through all rows of one userId, 500 at a time. offset is the number of rows to skip, so
   * offset 0 returns rows 1 to 500 and offset 500 returns rows 501 to 1000.
   */
  public override fun queryByTypeAndUser(offset: Int, userId: String): ArrayList<BuddyDriveAlertData> {
    val _sql: String = "SELECT * FROM BuddyDriveAlertData where userId=(?) limit (?) offset (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    // The page size is fixed here; the caller supplies only the offset.
    val _tmpLimit: Int = 500
    _statement.bindLong(_argIndex, _tmpLimit.toLong())
    _argIndex = 3
    // offset is bound as given. SQLite treats a negative offset the same as zero.
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The cursor holds at most 500 rows, because the limit is applied inside SQLite before any
      // row reaches this code.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // An offset past the last row gives an empty list. A page shorter than 500 rows means
        // there is nothing further to fetch.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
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
   * Returns ten rows at a time for one userId and userBuddyId pair. A row is kept when either
   * startInfo or endInfo is non-empty, and rows come newest createdAt first.
   */
  public override fun queryByTypeAndRange(
    offset: Int,
    userId: String,
    userBuddyId: String,
  ): ArrayList<BuddyDriveAlertData> {
    // trimMargin strips each line up to and including its | character, so the SQL is sent without
    // the source indentation. The trailing blank line leaves only whitespace, which SQLite
    // ignores.
    val _sql: String = """
        |SELECT * FROM BuddyDriveAlertData where userId = (?)
        |and userBuddyId=(?) and (startInfo !='' or endInfo !='')
        |order by createdAt DESC limit (?) offset (?)
        |
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, userBuddyId)
    _argIndex = 3
    // The page size is ten. With offset 20, the query skips the twenty newest matches and returns
    // the next ten.
    val _tmpLimit: Int = 10
    _statement.bindLong(_argIndex, _tmpLimit.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // Fewer than ten entries means the last page has been reached.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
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
   * Returns the newest rows for one userId and userBuddyId pair with a non-empty endInfo, capped
   * at a limit the caller chooses instead of a fixed page size.
   */
  public override fun queryByTypeDateRange(
    limit: Int,
    userId: String,
    userBuddyId: String,
  ): ArrayList<BuddyDriveAlertData> {
    // Unlike queryByTypeAndRange, startInfo plays no part in the filter and there is no offset, so
    // results always start from the newest matching row.
    val _sql: String = """
        |SELECT * FROM BuddyDriveAlertData where userId = (?)
        |and userBuddyId=(?) and endInfo!='' order by createdAt DESC limit (?)
        |
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, userBuddyId)
    _argIndex = 3
    // limit is passed straight through. SQLite treats a negative limit as no limit, and a limit of
    // 0 returns no rows.
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // The list holds at most limit entries when limit is zero or positive.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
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
   * Returns only the endInfo strings for one userId and userBuddyId pair, oldest createdAt first,
   * skipping empty values.
   */
  public override fun queryByDates(userId: String, userBuddyId: String): ArrayList<String> {
    val _sql: String = "SELECT endInfo FROM BuddyDriveAlertData where userId = (?) and userBuddyId=(?) and (endInfo !='') order by createdAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, userBuddyId)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // One String is added per matching row and duplicates are kept, so two rows with the same
        // endInfo give two entries.
        val _result: ArrayList<String> = ArrayList<String>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: String
          // Index 0 is the only column because the SELECT names just endInfo. A NULL cannot reach
          // this line, since a NULL endInfo already fails the != '' filter.
          _item = _cursor.getString(0)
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
   * Returns rows for one userId and userBuddyId pair whose createdAt, turned into a local calendar
   * day, falls between startDate and endDate with both ends included. Only rows with a non-empty
   * endInfo are returned, newest first.
   */
  public override fun queryByFullFilter(
    userId: String,
    userBuddyId: String,
    startDate: String,
    endDate: String,
  ): ArrayList<BuddyDriveAlertData> {
    // datetime(createdAt, 'localtime') reads createdAt as a UTC time and shifts it to the local
    // time zone, and strftime then keeps only the zero-padded year-month-day part. A createdAt
    // that SQLite cannot parse becomes NULL, and that row drops out. The bounds are compared as
    // text, so startDate and endDate must use the same zero-padded year-month-day layout.
    val _sql: String = """
        |    SELECT * FROM BuddyDriveAlertData WHERE userId = ?
        |      AND userBuddyId = ?
        |      AND strftime('%Y-%m-%d', datetime(createdAt, 'localtime')) >= ?
        |      AND strftime('%Y-%m-%d', datetime(createdAt, 'localtime')) <= ?
        |      AND endInfo != ''
        |    ORDER BY createdAt DESC
        |
        """.trimMargin()
    // All four arguments are text. The bound dates are never parsed, only compared as strings.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, userBuddyId)
    _argIndex = 3
    _statement.bindString(_argIndex, startDate)
    _argIndex = 4
    _statement.bindString(_argIndex, endDate)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // Rows stored on the same local day as endDate are included, because the comparison is on
        // the day part only, not the full timestamp.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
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
   * Returns rows for one userId whose userBuddyId is in the given list and whose endInfo is
   * non-empty, oldest first.
   */
  public override fun queryByNames(userId: String, userBuddyIds: ArrayList<String>):
      ArrayList<BuddyDriveAlertData> {
    // The SQL is assembled at call time because the number of IN placeholders depends on the
    // length of the list.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM BuddyDriveAlertData where userId = (?) and userBuddyId IN (")
    val _inputSize: Int = userBuddyIds.size
    // Writes one ? per element, separated by commas: three IDs give ?,?,?. An empty list writes
    // nothing and leaves IN (), which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and (endInfo !='') order by createdAt ASC")
    val _sql: String = _stringBuilder.toString()
    // One slot for userId plus one per buddy ID, so three IDs make four arguments. SQLite caps the
    // number of host parameters per statement, so a very long list can make the query fail.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    // Buddy IDs fill indexes 2 onward in list order. A duplicate ID only repeats a value inside IN
    // and does not duplicate any result row.
    for (_item: String in userBuddyIds) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // The list is sized to the number of matching rows. Each table row appears at most once,
        // however many times its buddy ID was listed.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item_1 = BuddyDriveAlertData()
          _item_1.notificationId = _tmpNotificationId
          _item_1.userId = _tmpUserId
          _item_1.userBuddyId = _tmpUserBuddyId
          _item_1.uuid = _tmpUuid
          _item_1.startInfo = _tmpStartInfo
          _item_1.endInfo = _tmpEndInfo
          _item_1.nearbyInfo = _tmpNearbyInfo
          _item_1.checkInInfo = _tmpCheckInInfo
          _item_1.pushId = _tmpPushId
          _item_1.createdAt = _tmpCreatedAt
          _item_1.isAnimationCompleted = _tmpIsAnimationCompleted
          _item_1.isCheerReflect = _tmpIsCheerReflect
          _result.add(_item_1)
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
   * Returns rows for one userId whose UUID is in the given list and whose endInfo is non-empty,
   * newest first. Both a null list and an empty list give an empty result.
   */
  public override fun queryByIds(userId: String, uuids: ArrayList<String>?):
      ArrayList<BuddyDriveAlertData> {
    val _stringBuilder: StringBuilder = StringBuilder("select * from BuddyDriveAlertData where userId=(?) and UUID IN (")
    // A null list still takes one placeholder, bound to NULL below
    val _inputSize: Int
    if (uuids == null) {
      _inputSize = 1
    } else {
      _inputSize = uuids.size
    }
    // A null list writes a single ?, and three UUIDs write ?,?,?.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and endInfo!='' order By createdAt DESC")
    val _sql: String = _stringBuilder.toString()
    // A null list gives two arguments, userId and the NULL; three UUIDs give four.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    if (uuids == null) {
      // UUID IN (NULL) is never true, so no row can match in this case.
      _statement.bindNull(_argIndex)
    } else {
      for (_item: String in uuids) {
        _statement.bindString(_argIndex, _item)
        _argIndex++
      }
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // A list with no UUID present for this userId, or whose matching rows all have an empty
        // endInfo, returns an empty list.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item_1 = BuddyDriveAlertData()
          _item_1.notificationId = _tmpNotificationId
          _item_1.userId = _tmpUserId
          _item_1.userBuddyId = _tmpUserBuddyId
          _item_1.uuid = _tmpUuid
          _item_1.startInfo = _tmpStartInfo
          _item_1.endInfo = _tmpEndInfo
          _item_1.nearbyInfo = _tmpNearbyInfo
          _item_1.checkInInfo = _tmpCheckInInfo
          _item_1.pushId = _tmpPushId
          _item_1.createdAt = _tmpCreatedAt
          _item_1.isAnimationCompleted = _tmpIsAnimationCompleted
          _item_1.isCheerReflect = _tmpIsCheerReflect
          _result.add(_item_1)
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
   * Returns up to ten rows for one userId and userBuddyId pair whose createdAt is at or after the
   * given value and whose endInfo is non-empty. Sorting comes before the limit, so these are the
   * ten latest rows, not the ten closest to the bound.
   */
  public override fun queryByUserRange(
    userId: String,
    userBuddyId: String,
    createdAt: String,
  ): ArrayList<BuddyDriveAlertData> {
    // The two blank lines left at the end by trimMargin are only whitespace and do not change the
    // statement.
    val _sql: String = """
        |SELECT * FROM BuddyDriveAlertData where userId = (?)
        |and userBuddyId=(?) and createdAt >=(?)
        |and endInfo!='' order by createdAt DESC limit (?)
        |
        |
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, userBuddyId)
    _argIndex = 3
    // The createdAt bound is text and is compared as text, so it must use the same layout as the
    // stored values for >= to mean later.
    _statement.bindString(_argIndex, createdAt)
    _argIndex = 4
    // Fixed cap of ten, as in queryByTypeAndRange, but this method has no offset for paging
    // further.
    val _tmpLimit: Int = 10
    _statement.bindLong(_argIndex, _tmpLimit.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "userBuddyId")
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfStartInfo: Int = getColumnIndexOrThrow(_cursor, "startInfo")
        val _cursorIndexOfEndInfo: Int = getColumnIndexOrThrow(_cursor, "endInfo")
        val _cursorIndexOfNearbyInfo: Int = getColumnIndexOrThrow(_cursor, "nearbyInfo")
        val _cursorIndexOfCheckInInfo: Int = getColumnIndexOrThrow(_cursor, "checkInInfo")
        val _cursorIndexOfPushId: Int = getColumnIndexOrThrow(_cursor, "pushId")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsCheerReflect: Int = getColumnIndexOrThrow(_cursor, "isCheerReflect")
        // Holds at most ten entries. A bound later than every stored createdAt gives an empty
        // list.
        val _result: ArrayList<BuddyDriveAlertData> = ArrayList<BuddyDriveAlertData>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: BuddyDriveAlertData
          val _tmpNotificationId: Long
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNid)
          val _tmpUserId: String
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          val _tmpUserBuddyId: String
          _tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpStartInfo: String
          _tmpStartInfo = _cursor.getString(_cursorIndexOfStartInfo)
          val _tmpEndInfo: String
          _tmpEndInfo = _cursor.getString(_cursorIndexOfEndInfo)
          val _tmpNearbyInfo: String
          _tmpNearbyInfo = _cursor.getString(_cursorIndexOfNearbyInfo)
          val _tmpCheckInInfo: String
          _tmpCheckInInfo = _cursor.getString(_cursorIndexOfCheckInInfo)
          val _tmpPushId: String
          _tmpPushId = _cursor.getString(_cursorIndexOfPushId)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
          val _tmpIsAnimationCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _tmpIsAnimationCompleted = _tmp != 0
          val _tmpIsCheerReflect: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheerReflect)
          _tmpIsCheerReflect = _tmp_1 != 0
          _item = BuddyDriveAlertData()
          _item.notificationId = _tmpNotificationId
          _item.userId = _tmpUserId
          _item.userBuddyId = _tmpUserBuddyId
          _item.uuid = _tmpUuid
          _item.startInfo = _tmpStartInfo
          _item.endInfo = _tmpEndInfo
          _item.nearbyInfo = _tmpNearbyInfo
          _item.checkInInfo = _tmpCheckInInfo
          _item.pushId = _tmpPushId
          _item.createdAt = _tmpCreatedAt
          _item.isAnimationCompleted = _tmpIsAnimationCompleted
          _item.isCheerReflect = _tmpIsCheerReflect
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
   * Inserts a single alert in its own transaction, with the same INSERT OR REPLACE rules as
   * insertAll. A zero notificationId gets a new row id, which is not written back to alert.
   */
  public override fun insertAlert(alert: BuddyDriveAlertData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBuddyDriveAlertData.insert(alert)
      // A failed insert throws before reaching this line, so endTransaction rolls the write back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}

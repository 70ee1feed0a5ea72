/*
 * Wraps one RoomDatabase in the DAO implementations for trips, weekly scores, buddy alerts, past
 * weekly scores, location triggers and schedule reminders, plus its own insert and query for the
 * location-reminder backup table. Each get function passes its arguments unchanged to one DAO
 * query. Most public adapter fields are the insertion adapters those DAOs already hold, so reads
 * and inserts for a table share one object over the same database.
 */
package com.bellezo.app.backuprestoredao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import com.bellezo.app.triproomdao.BuddyDriveAlertDao_Impl
import com.bellezo.app.triproomdao.MyTripLocationTriggerDao_Impl
import com.bellezo.app.triproomdao.MyTripOtoZenDao_Impl
import com.bellezo.app.triproomdao.MyTripOtoZenInsertAdapter
import com.bellezo.app.triproomdao.PastWeeklyDriveScoreDao_Impl
import com.bellezo.app.triproomdao.WeeklyDriveScoreDao_Impl
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao_Impl
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse

/**
 * Reads and writes the tables of BackUpDatabase. They have the same layout as in MyTripDatabase,
 * so each goes through the DAO implementation MyTripDatabase uses, run against this database; only
 * BackupLocationReminderData is handled here. Reads are pages of 500 rows from offset.
 */
class BackUpDao(
  @JvmField val database: RoomDatabase
) {
  private val tripDao = MyTripOtoZenDao_Impl(database)

  private val weeklyScoreDao = WeeklyDriveScoreDao_Impl(database)

  private val buddyAlertDao = BuddyDriveAlertDao_Impl(database)

  private val buddyDriveScoreDao = PastWeeklyDriveScoreDao_Impl(database)

  private val locationTriggerDao = MyTripLocationTriggerDao_Impl(database)

  private val scheduleReminderDao = ConferenceCallDao_Impl(database)

  /**
   * Built straight from MyTripOtoZenInsertAdapter over this database rather than taken from
   * tripDao, so it is its own instance.
   */
  @JvmField
  val tripAdapter: EntityInsertionAdapter<Any> = MyTripOtoZenInsertAdapter(database)

  /**
   * This and the later adapter fields read the DAO properties above them, and Kotlin initializes
   * properties in declaration order, so they must stay below those DAOs.
   */
  @JvmField
  val weeklyScoreAdapter: EntityInsertionAdapter<WeeklyDriveScoreResponse> =
      weeklyScoreDao.__insertionAdapterOfWeeklyDriveScoreResponse

  @JvmField
  val buddyAlertAdapter: EntityInsertionAdapter<BuddyDriveAlertData> =
      buddyAlertDao.__insertionAdapterOfBuddyDriveAlertData

  @JvmField
  val buddyDriveScoreAdapter: EntityInsertionAdapter<Any?> =
      buddyDriveScoreDao.__insertionAdapterOfPastWeeklyDriveScoreResponse

  @JvmField
  val locationTriggerAdapter: EntityInsertionAdapter<MyTripLocationTriggerResponse> =
      locationTriggerDao.__insertionAdapterOfMyTripLocationTriggerResponse

  @JvmField
  val scheduleReminderAdapter: EntityInsertionAdapter<ScheduleReminderData> =
      scheduleReminderDao.__insertionAdapterOfScheduleReminderData

  @JvmField
  val locationDataAdapter: EntityInsertionAdapter<BackupLocationReminderData> =
      object : EntityInsertionAdapter<BackupLocationReminderData>(database) {
    // nullif turns a primaryID of 0 into NULL, so a new entity is not stored under key 0; under OR
    // REPLACE, a row whose key clashes with an existing row replaces it.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `BackupLocationReminderData` (`primaryID`,`type`,`data`) VALUES (nullif(?, 0),?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: BackupLocationReminderData) {
      // Indices follow the column order in createQuery: 1 primaryID, 2 type, 3 data.
      statement.bindLong(1, entity.primaryID)
      val _tmpType: String? = entity.type
      // bindString rejects null, so a null type or data is written as SQL NULL through bindNull.
      if (_tmpType == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, _tmpType)
      }
      val _tmpData: String? = entity.data
      if (_tmpData == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpData)
      }
    }
  }

  /**
   * offset and userId go through unchanged; the filtering and paging are done inside the DAO
   * query.
   */
  fun getTrips(offset: Int, userId: String): ArrayList<MyTripOtozenResponse> =
      tripDao.queryTripsByType(offset, userId)

  fun getWeeklyScores(offset: Int, userId: String): ArrayList<WeeklyDriveScoreResponse> =
      weeklyScoreDao.queryByWeek(offset, userId)

  fun getBuddyAlerts(offset: Int, userId: String): ArrayList<BuddyDriveAlertData> =
      buddyAlertDao.queryByTypeAndUser(offset, userId)

  fun getBuddyDriveScores(offset: Int, userId: String): ArrayList<PastWeeklyDriveScoreResponse> =
      buddyDriveScoreDao.queryByWeek(offset, userId)

  fun getLocationTriggers(offset: Int, uuid: String): ArrayList<MyTripLocationTriggerResponse> =
      locationTriggerDao.queryByTypeAndOwner(offset, uuid)

  /**
   * Unlike the other getters it takes no offset or user id and returns whatever the
   * schedule-reminder DAO's getAll yields.
   */
  fun getScheduleReminders(): ArrayList<ScheduleReminderData> = scheduleReminderDao.getAll()

  /**
   * Returns the stored rows of one type ("labelLocations" or "locationReminders").
   */
  fun getLocationData(type: String): ArrayList<BackupLocationReminderData> {
    // The count 1 matches the single placeholder; the statement comes from Room's shared pool,
    // which is why it is released in the finally block.
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM BackupLocationReminderData where type = (?)", 1)
    _statement.bindString(1, type)
    // Room throws here if this blocking read is called inside a suspending transaction, whose
    // connection it would not use.
    database.assertNotSuspendingTransaction()
    // false leaves the cursor uncopied and null passes no cancellation signal.
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      // Column positions are resolved by name once before the loop; a missing column throws
      // instead of reading the wrong one.
      val _cursorIndexOfPrimaryID: Int = getColumnIndexOrThrow(_cursor, "primaryID")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfData: Int = getColumnIndexOrThrow(_cursor, "data")
      // Sized from the cursor's row count; no matching rows gives an empty list, never null.
      val _result: ArrayList<BackupLocationReminderData> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item = BackupLocationReminderData()
        // A NULL primaryID reads back as 0 through getLong.
        _item.primaryID = _cursor.getLong(_cursorIndexOfPrimaryID)
        _item.type = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
        _item.data = if (_cursor.isNull(_cursorIndexOfData)) null else _cursor.getString(_cursorIndexOfData)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs even when a column lookup throws, so the cursor is closed and the statement returned
      // to the pool on every path.
      _cursor.close()
      _statement.release()
    }
  }
}

/*
 * Binds one PastWeeklyDriveScoreResponse onto an INSERT OR REPLACE of its 17 columns, for use by
 * the DAO's insertAll.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter

class PastWeeklyDriveScoreInsertionAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<Any?>(database) {
  /**
   * nullif(?, 0) writes NULL into uid when the bound uid is 0 and writes the value itself
   * otherwise, so uid 0 binds NULL while uid 42 binds 42. Under OR REPLACE, a row that conflicts
   * on a unique key is replaced rather than rejected.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PastWeeklyDriveScoreResponse` (`uid`,`userId`,`userBuddyId`,`weekStartDate`,`weekEndDate`,`totalTrips`,`totalTripsPoints`,`speedingCount`,`phoneUsageCount`,`topSpeed`,`screenOnTime`,`callTimeMin`,`nightTimeMin`,`totalWeekDistance`,`totalWeekDuration`,`week_trip_info`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement,
      entity: Any?) {
    // The adapter is typed to Any?, so this cast throws ClassCastException for any other type.
    // After it, entity is smart-cast for the bind calls.
    entity as PastWeeklyDriveScoreResponse
    // Indexes 1 to 17 must match the column list in createQuery() one for one. Int fields are widened to
    // Long for bindLong().
    statement.bindLong(1, entity.uid)
    statement.bindString(2, entity.userId)
    statement.bindString(3, entity.userBuddyId)
    statement.bindString(4, entity.weekStartDate)
    statement.bindString(5, entity.weekEndDate)
    statement.bindLong(6, entity.totalTrips.toLong())
    statement.bindLong(7, entity.totalTripsPoints.toLong())
    statement.bindLong(8, entity.speedingCount.toLong())
    statement.bindLong(9, entity.phoneUsageCount.toLong())
    statement.bindLong(10, entity.topSpeed)
    statement.bindLong(11, entity.screenOnTime)
    statement.bindLong(12, entity.callTimeMin)
    statement.bindLong(13, entity.nightTimeMin)
    statement.bindLong(14, entity.totalWeekDistance)
    statement.bindLong(15, entity.totalWeekDuration)
    // weekTripInfo is written to the column named week_trip_info, the same name the DAO's query
    // reads it back from.
    statement.bindString(16, entity.weekTripInfo)
    statement.bindString(17, entity.version)
  }
}

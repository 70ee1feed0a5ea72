/*
 * Shared statement that deletes PastWeeklyDriveScoreResponse rows whose uId equals its single
 * bound argument.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class PastWeeklyDriveScoreDeleteQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM PastWeeklyDriveScoreResponse where uId =(?)"
}

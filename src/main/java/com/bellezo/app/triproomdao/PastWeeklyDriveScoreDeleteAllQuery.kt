/*
 * Shared statement that deletes every PastWeeklyDriveScoreResponse row and takes no bind
 * arguments.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class PastWeeklyDriveScoreDeleteAllQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM PastWeeklyDriveScoreResponse"
}

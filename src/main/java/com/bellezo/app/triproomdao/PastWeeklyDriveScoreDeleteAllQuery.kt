package com.bellezo.app.triproomdao

import androidx.room.a

import unnamed.f94

/**
 * There is no WHERE clause, so every row of the table is removed.
 */
class PastWeeklyDriveScoreDeleteAllQuery(database: f94) : a(database) {
  public override fun c(): String = "DELETE FROM PastWeeklyDriveScoreResponse"
}

package com.bellezo.app.triproomdao

import androidx.room.a

import unnamed.f94

/**
 * This deletes only rows whose uId equals the single bound argument.
 */
class PastWeeklyDriveScoreDeleteQuery(database: f94) : a(database) {
  public override fun c(): String = "DELETE FROM PastWeeklyDriveScoreResponse where uId =(?)"
}

package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse

import unnamed.f94
import unnamed.h52
import unnamed.pj1

/**
 * This binds a PastWeeklyDriveScoreResponse into the 17-column INSERT OR REPLACE. A row that
 * collides on a key replaces the old row instead of failing.
 */
class PastWeeklyDriveScoreInsertionAdapter(database: f94) :
        pj1(database) {
  /**
   * nullif(?, 0) turns a uid of 0 into NULL, so a 0 uid is never written as a key value.
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `PastWeeklyDriveScoreResponse` (`uid`,`userId`,`userBuddyId`,`weekStartDate`,`weekEndDate`,`totalTrips`,`totalTripsPoints`,`speedingCount`,`phoneUsageCount`,`topSpeed`,`screenOnTime`,`callTimeMin`,`nightTimeMin`,`totalWeekDistance`,`totalWeekDuration`,`week_trip_info`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun e(statement: h52,
      entity: Any?) {
    entity as PastWeeklyDriveScoreResponse
    // Indexes 1 to 17 must match the column list in c() one for one. Int fields are widened to
    // Long for B().
    statement.B(1, entity.uid)
    statement.g(2, entity.userId)
    statement.g(3, entity.userBuddyId)
    statement.g(4, entity.weekStartDate)
    statement.g(5, entity.weekEndDate)
    statement.B(6, entity.totalTrips.toLong())
    statement.B(7, entity.totalTripsPoints.toLong())
    statement.B(8, entity.speedingCount.toLong())
    statement.B(9, entity.phoneUsageCount.toLong())
    statement.B(10, entity.topSpeed)
    statement.B(11, entity.screenOnTime)
    statement.B(12, entity.callTimeMin)
    statement.B(13, entity.nightTimeMin)
    statement.B(14, entity.totalWeekDistance)
    statement.B(15, entity.totalWeekDuration)
    statement.g(16, entity.weekTripInfo)
    statement.g(17, entity.version)
  }
}

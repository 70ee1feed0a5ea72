package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit

import unnamed.f94
import unnamed.h52
import unnamed.pj1

/**
 * This binds a ReportedSpeedLimit into an INSERT OR REPLACE, so a colliding row is overwritten,
 * not rejected.
 */
class ReportedSpeedLimitInsertionAdapter(database: f94) :
        pj1(database) {
  public override fun c(): String =
      "INSERT OR REPLACE INTO `ReportedSpeedLimit` (`id`,`speedLimits`,`createdTime`) VALUES (?,?,?)"

  public override fun e(statement: h52, entity: Any?) {
    entity as ReportedSpeedLimit
    // The binding order id, speedLimits, createdTime must match the column list in c().
    statement.g(1, entity.id)
    statement.B(2, entity.speedLimits.toLong())
    statement.g(3, entity.createdTime)
  }
}

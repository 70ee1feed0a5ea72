/*
 * Writes ReportedSpeedLimit entities with INSERT OR REPLACE, binding id, speedLimits and
 * createdTime in column order. The DAO's insertAll hands it whole lists.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter

class ReportedSpeedLimitInsertionAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<Any?>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ReportedSpeedLimit` (`id`,`speedLimits`,`createdTime`) VALUES (?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
    // The adapter accepts Any?, so this cast throws for anything other than a ReportedSpeedLimit.
    // After it, entity is smart-cast.
    entity as ReportedSpeedLimit
    // The binding order id, speedLimits, createdTime must match the column list in createQuery().
    statement.bindString(1, entity.id)
    statement.bindLong(2, entity.speedLimits.toLong())
    statement.bindString(3, entity.createdTime)
  }
}

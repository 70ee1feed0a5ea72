package com.bellezo.app.triproomdao

import android.database.Cursor

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit

import unnamed.c01
import unnamed.h94
import unnamed.pj1
import unnamed.tw0

@Suppress("CAST_NEVER_SUCCEEDS")
public class ReportedSpeedLimitDBDao_Impl(
  database: MyTripDatabase_Impl,
) : ReportedSpeedLimitDBDao {
  @JvmField
  public val __db: MyTripDatabase_Impl

  @JvmField
  public val __insertionAdapterOfReportedSpeedLimit: pj1

  init {
    this.__db = database
    this.__insertionAdapterOfReportedSpeedLimit = ReportedSpeedLimitInsertionAdapter(database)
  }

  /**
   * All rows are written between c() and n(). j() runs in finally, even if an insert throws.
   */
  public override fun insertAll(list: List<ReportedSpeedLimit>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfReportedSpeedLimit.f(list)
      __db.n()
    } finally {
      __db.j()
    }
  }

  /**
   * This returns every stored row, or an empty list, never null.
   */
  public override fun queryAll(): ArrayList<ReportedSpeedLimit> {
    val _sql: String = "SELECT * FROM ReportedSpeedLimit"
    val _statement: h94 = h94.c(0, _sql)
    __db.b()
    __db.c()
    try {
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        // Column indexes are resolved by name once, before the loop reads each row.
        val _cursorIndexOfId: Int = tw0.E(_cursor, "id")
        val _cursorIndexOfSpeedLimits: Int = tw0.E(_cursor, "speedLimits")
        val _cursorIndexOfCreatedTime: Int = tw0.E(_cursor, "createdTime")
        val _result: ArrayList<ReportedSpeedLimit> = ArrayList<ReportedSpeedLimit>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ReportedSpeedLimit
          _item = ReportedSpeedLimit()
          val _tmpId: String?
          _tmpId = _cursor.getString(_cursorIndexOfId)
          _item.id = _tmpId
          val _tmpSpeedLimits: Int
          // A NULL speedLimits is read back as 0.
          _tmpSpeedLimits = _cursor.getInt(_cursorIndexOfSpeedLimits)
          _item.speedLimits = _tmpSpeedLimits
          val _tmpCreatedTime: String?
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime)
          _item.createdTime = _tmpCreatedTime
          _result.add(_item)
        }
        // n() is reached only after the cursor is fully read. The cursor and statement are
        // released either way.
        __db.n()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.j()
    }
  }
}

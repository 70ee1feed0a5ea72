/*
 * Implements NotificationTripDao by clearing NotificationTripHistoryData through a shared
 * delete-all statement created in the constructor.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.sqlite.db.SupportSQLiteStatement

class NotificationTripDao_Impl(val __db: MyTripDatabase_Impl) : NotificationTripDao {
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    // Only the delete-all statement is kept; the other statements are built and dropped.
    NotificationTripInsertAdapter(__db)
    NotificationTripUpdateAdapter(__db)
    NotificationTripMarkSeen(__db)
    NotificationTripDeleteById(__db)
    this.__preparedStmtOfDeleteAll = NotificationTripDeleteAll(__db)
  }

  /**
   * Acquires the cached statement and runs it in a transaction that commits only if the delete
   * returns normally. The outer finally releases the statement even when the delete or the
   * transaction throws, so it stays reusable.
   */
  override fun clearNotifications() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}

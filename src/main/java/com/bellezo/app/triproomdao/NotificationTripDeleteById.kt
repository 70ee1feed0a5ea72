/*
 * Supplies SQL for a shared statement deleting NotificationTripHistoryData rows whose uid equals
 * the bound value.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class NotificationTripDeleteById(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "delete from NotificationTripHistoryData where uid= (?)"
}

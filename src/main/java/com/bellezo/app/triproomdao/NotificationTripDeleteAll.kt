/*
 * Supplies SQL for a shared statement that removes every row from NotificationTripHistoryData.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class NotificationTripDeleteAll(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "delete from NotificationTripHistoryData"
}

package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import unnamed.Database

/**
 * Clears every notification row; the table itself stays.
 */
class NotificationTripDeleteAll(database: Database) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "delete from NotificationTripHistoryData"
}

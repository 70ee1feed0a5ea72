package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import unnamed.Database

/**
 * Removes at most the one row with this uid.
 */
class NotificationTripDeleteById(database: Database) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "delete from NotificationTripHistoryData where uid= (?)"
}

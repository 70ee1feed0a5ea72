/*
 * Flags a user's unseen notifications as seen, changing the text isSeen from '0' to '1' for the
 * bound userId.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class NotificationTripMarkSeen(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "update NotificationTripHistoryData SET isSeen = '1'  where isSeen='0' and userId= (?)"
}

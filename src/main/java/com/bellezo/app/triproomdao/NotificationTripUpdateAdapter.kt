/*
 * Overwrites a NotificationTripHistoryData row located by uid: the 14 SET placeholders take the
 * object's fields in column order, and a 15th repeats uid for the WHERE.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.convertor.ConvertersNotification
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityDeletionOrUpdateAdapter

class NotificationTripUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * OR ABORT backs out this statement on a constraint violation, and when no row matches the uid
     * nothing is updated.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `NotificationTripHistoryData` SET `uid` = ?,`pushId` = ?,`userId` = ?,`userBuddyId` = ?,`buddyName` = ?,`buddyId` = ?,`UUID` = ?,`profilePic` = ?,`isSeen` = ?,`type` = ?,`message` = ?,`carName` = ?,`tripData` = ?,`createdAt` = ? WHERE `uid` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val item = entity as NotificationTripHistoryData
        statement.bindLong(1, item.uid.toLong())
        statement.bindString(2, item.pushId)
        statement.bindString(3, item.userId)
        statement.bindString(4, item.userBuddyId)
        statement.bindString(5, item.buddyName)
        statement.bindString(6, item.buddyId)
        statement.bindString(7, item.uuid)
        statement.bindString(8, item.profilePic)
        // isSeen is bound as text, matching the '0' and '1' string comparisons in
        // NotificationTripMarkSeen.
        statement.bindString(9, item.isSeen)
        statement.bindString(10, item.type)
        statement.bindString(11, item.message)
        statement.bindString(12, item.carName)
        statement.bindString(13, ConvertersNotification.toJson(item.tripData))
        statement.bindString(14, item.createdAt)
        // This is the same uid as index 1, so the key is rewritten to its own value. For example,
        // uid 5 updates only the row where uid = 5.
        statement.bindLong(15, item.uid.toLong())
    }
}

/*
 * Binds one NotificationTripHistoryData to an INSERT OR REPLACE for Room's insertion adapter,
 * using one 1-based index per column in createQuery's order.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.convertor.ConvertersNotification
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class NotificationTripInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    /**
     * A uid of 0 becomes NULL through nullif, and a row conflicting on a unique or primary key is
     * replaced rather than rejected.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `NotificationTripHistoryData` (`uid`,`pushId`,`userId`,`userBuddyId`,`buddyName`,`buddyId`,`UUID`,`profilePic`,`isSeen`,`type`,`message`,`carName`,`tripData`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // An entity of any other type fails at this cast.
        val item = entity as NotificationTripHistoryData
        statement.bindLong(1, item.uid.toLong())
        statement.bindString(2, item.pushId)
        statement.bindString(3, item.userId)
        statement.bindString(4, item.userBuddyId)
        statement.bindString(5, item.buddyName)
        statement.bindString(6, item.buddyId)
        // The uuid property fills the UUID column.
        statement.bindString(7, item.uuid)
        statement.bindString(8, item.profilePic)
        statement.bindString(9, item.isSeen)
        statement.bindString(10, item.type)
        statement.bindString(11, item.message)
        statement.bindString(12, item.carName)
        // tripData is stored as the single string that ConvertersNotification.toJson returns.
        statement.bindString(13, ConvertersNotification.toJson(item.tripData))
        statement.bindString(14, item.createdAt)
    }
}

/*
 * Implements the speed-limit DAO on Room, and its only operation empties the speed-limit table.
 * The DELETE is compiled into one SharedSQLiteStatement in init and reused by every call.
 * clearSpeedLimits acquires that statement, runs it inside a database transaction, and always
 * hands it back afterwards.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class TomTomSpeedLimitDao_Impl(
    private val __db: MyTripDatabase_Impl
) : TomTomSpeedLimitDao {
    /**
     * One compiled statement shared by all calls, so every acquire() must be matched by a
     * release().
     */
    private val __deletionAdapterOfTomTomSpeedLimitResponse: SharedSQLiteStatement

    init {
        // The insertion adapter is built but never kept or used by this DAO.
        object : EntityInsertionAdapter<TomTomSpeedLimitResponse>(__db) {
            override fun createQuery(): String {
                // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new rowid, while OR
                // REPLACE overwrites any row that already has the given id.
                return "INSERT OR REPLACE INTO `TomTomSpeedLimitResponse` (`id`,`latitude`,`longitude`,`roadName`,`speedLimitTomTom`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: TomTomSpeedLimitResponse) {
                statement.bindLong(1, value.id)
                statement.bindString(2, value.latitude)
                statement.bindString(3, value.longitude)
                statement.bindString(4, value.roadName)
                statement.bindDouble(5, value.speedLimitInMile)
                statement.bindString(6, value.createdTime)
            }
        }
        this.__deletionAdapterOfTomTomSpeedLimitResponse = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                return "Delete from TomTomSpeedLimitResponse"
            }
        }
    }

    override fun clearSpeedLimits() {
        // Throws if called from inside a suspending transaction, where this blocking call would
        // run on the wrong thread.
        __db.assertNotSuspendingTransaction()
        val stmt: SupportSQLiteStatement = __deletionAdapterOfTomTomSpeedLimitResponse.acquire()
        try {
            __db.beginTransaction()
            try {
                // The deleted-row count is ignored, and an empty table deletes nothing without
                // error.
                stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Sits in the outer finally so the statement is returned even when beginTransaction or
            // the delete throws.
            __deletionAdapterOfTomTomSpeedLimitResponse.release(stmt)
        }
    }
}

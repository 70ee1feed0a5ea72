package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class MyContactListDao_Impl
/**
 * Creates a new instance of this class.
 *
 */
    (val __db: MyTripDatabase_Impl) : MyContactListDao {

    /**
     * Prepare the SQL statement once
     */

    val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * Initialize this class with the given database
     */
    init {
        // The insert adapter is built here but not kept
        object : EntityInsertionAdapter<Any?>(__db) {
            override fun createQuery(): String {
                // nullif(?, 0) turns a uid of 0 into NULL, letting SQLite assign the key; with OR
                // REPLACE, any non-zero uid overwrites the row that has it.
                return "INSERT OR REPLACE INTO `GetBuddyContactListResponse` (`uid`,`contactId`,`name`,`contact`,`isDuplicate`) VALUES (nullif(?, 0),?,?,?,?)"
            }

            override fun bind(
                stmt: SupportSQLiteStatement,
                value: Any?
            ) {
                val response = value as GetBuddyContactListResponse
                // userId fills the uid column; a value of 0 means "new row".
                stmt.bindLong(1, response.userId.toLong())
                stmt.bindString(2, response.contactId)
                stmt.bindString(3, response.contactName)
                stmt.bindString(4, response.contactNumber)
                stmt.bindString(
                    5,
                    response.isDuplicate
                )
            }
        }
        // A single prepared statement is shared; acquire() acquires it and release() must hand it back.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                return "DELETE FROM GetBuddyContactListResponse"
            }
        }

    }


    // Deletes every contact row inside a transaction and must not be called on the main thread.
    override fun clearContacts() {
        __db.assertNotMainThread()
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()

            } finally {
                // endTransaction rolls back unless setTransactionSuccessful ran, so a failed
                // delete leaves the table unchanged.
                __db.endTransaction()
            }

        } finally {
            // Releases the statement even when the delete throws, so it can be used again.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }


}

/*
 * Supplies the SQL for a shared, reusable statement that empties the MyTripOtozenResponse table.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class MyTripOtoZenDeleteAll(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM MyTripOtozenResponse"
}

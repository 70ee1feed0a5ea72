/*
 * Supplies SQL for a reusable statement deleting every MyTripOtozenResponse row whose UUID equals
 * the bound value.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class MyTripOtoZenDeleteByUuid(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM MyTripOtozenResponse where UUID =(?)"
}

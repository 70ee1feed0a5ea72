package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import unnamed.Database

/**
 * Deletes every row whose UUID equals the bound value, which may be none or many.
 */
class MyTripOtoZenDeleteByUuid(database: Database) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM MyTripOtozenResponse where UUID =(?)"
}

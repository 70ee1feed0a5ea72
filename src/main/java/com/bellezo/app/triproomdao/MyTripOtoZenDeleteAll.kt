package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import unnamed.Database

/**
 * Removes every trip row; the table and its schema stay.
 */
class MyTripOtoZenDeleteAll(database: Database) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM MyTripOtozenResponse"
}

package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import unnamed.Database

/**
 * Parameter 1 is the new name and parameter 2 the parent id; all rows with that id are changed.
 */
class MyTripOtoZenUpdateTeenName(database: Database) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "Update MyTripOtozenResponse SET teenParentUserName = (?) where teenParentUserId = (?)"
}

/*
 * Renames the teen parent on every trip row sharing an id; bind the new name first, then the id.
 */
package com.bellezo.app.triproomdao

import androidx.room.SharedSQLiteStatement

import androidx.room.RoomDatabase

class MyTripOtoZenUpdateTeenName(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "Update MyTripOtozenResponse SET teenParentUserName = (?) where teenParentUserId = (?)"
}

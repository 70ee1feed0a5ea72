package com.bellezo.app.backuprestoredao

import unnamed.InsightsViewHolder
import androidx.room.RoomDatabase

/**
 * Room database that exposes the backup DAO.
 */
abstract class BackUpDatabase : RoomDatabase() {
    abstract fun backUpDao(): InsightsViewHolder
}

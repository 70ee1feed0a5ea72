/*
 * Abstract RoomDatabase whose only member hands out a BackUpDao.
 */
package com.bellezo.app.backuprestoredao

import androidx.room.RoomDatabase

abstract class BackUpDatabase : RoomDatabase() {
    abstract fun backupDao(): BackUpDao
}

/*
 * Declares the Room database that hands out the logger DAO.
 */
package velretor.com.blellibrary.logger.database.dao

import unnamed.LoggerDao
import androidx.room.RoomDatabase

abstract class LoggerDatabase : RoomDatabase() {
    abstract fun loggerDao(): LoggerDao
}

/*
 * Implements the logger Room database: it builds the open helper that creates seventeen log tables
 * at schema version 1, reports those tables to the invalidation tracker, and lazily creates one
 * shared LoggerDao. createOpenHelper wraps VersionDelegate in a RoomOpenHelper, which calls
 * createAllTables on a fresh file and onOpen each time the database opens. onOpen stores the
 * connection and starts the tracker before user callbacks run. TABLES is the list used both to
 * drop tables on destructive migration and to empty them in clearAllTables. A new table therefore
 * has to be added to TABLES, to createAllTables and to the tracker list.
 */
package velretor.com.blellibrary.logger.database.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.LoggerDao

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class LoggerDatabase_Impl : LoggerDatabase() {
    // Created on first use, guarded by double-checked locking on this database
    @Volatile
    @JvmField
    var _loggerDao: LoggerDao? = null

    /**
     * The tracker watches the same seventeen tables, in the same order as TABLES. The two empty
     * maps mean there are no shadow tables and no views. Observers of a table not named here would
     * get no change notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        HashMap(0), HashMap(0), "LocationLog", "GoogleActivityLog", "AppULComsLog", "DTADataLog",
        "DeviceAppComsLog", "SosLog", "EventsLog", "PermissionLog", "TripLog", "AppCrashLog",
        "NoonLightLog", "SentienceLog", "AlexaLog", "BluetoothAclLog", "DeviceRegistrationLog",
        "GoogleAssistantLog", "DFULog")

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash must equal the identity hash that createAllTables writes into
        // room_master_table. RoomOpenHelper compares them on open, so changing the schema without
        // updating both makes opening the database fail.
        val callback = RoomOpenHelper(config, VersionDelegate(this),
            "0fcfc7decbd09a6d8fcfe391cdde379d", "de99148a3d018f5bd187beceba610e72")

        // With both flags false, the file stays in the default directory and data loss is not
        // allowed during corruption recovery. The file name comes from config.name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false, false))
    }

    /**
     * Returns an empty list because no auto-migrations are generated for this database.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * No auto-migration specs are needed, so the returned set is always empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val autoMigrationSpec = HashSet<Class<out AutoMigrationSpec>>()
        return autoMigrationSpec
    }

    /**
     * LoggerDao is registered with an empty list, meaning it needs no type converters. Room checks
     * this map against the converters supplied when the database is built.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val converters = HashMap<Class<*>, List<Class<*>>>()
        converters.put(LoggerDao::class.java, emptyList())
        return converters
    }

    override fun loggerDao(): LoggerDao {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        _loggerDao?.let { return it }
        synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO while
            // this one waited. Without this check, two instances could be made.
            if (_loggerDao == null) {
                _loggerDao = LoggerDao(this)
            }
            return _loggerDao!!
        }
    }

    /**
     * Deletes every row from each logger table in one transaction, then reclaims file space.
     * room_master_table is not in TABLES, so the stored identity hash survives.
     */
    override fun clearAllTables() {
        // Rejects calls from the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every table. The tables are therefore never left partly cleared.
            super.beginTransaction()
            for (_table in TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`")
            }
            super.setTransactionSuccessful()
        } finally {
            // Runs on failure too, so the transaction never stays open.
            super.endTransaction()
            // A full checkpoint copies write-ahead-log pages back into the main file before VACUUM
            // runs. The returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped
            // this call in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Creates, drops and opens the logger tables for the open helper built in createOpenHelper.
     */
    private inner class VersionDelegate(private val database: LoggerDatabase_Impl) : RoomOpenHelper.Delegate(1) {
        /**
         * Runs when the file has no schema yet. IF NOT EXISTS turns each statement into a no-op
         * for a table that is already present.
         */
        override fun createAllTables(_db: SupportSQLiteDatabase) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL)")
            // Rows inserted without the DEFAULT columns get 0, 0.0 or '0.0' in them. logTime,
            // hasAccuracy and locationTime are the only nullable columns in this table.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `hasSpeed` INTEGER NOT NULL, `hasAccuracy` INTEGER, `accuracy` REAL NOT NULL, `locationTime` TEXT, `phoneBatteryLevel` INTEGER NOT NULL, `course` REAL NOT NULL DEFAULT 0.0, `maxBearingChange` INTEGER NOT NULL DEFAULT 0, `kFilterLatitude` TEXT NOT NULL DEFAULT '0.0', `kFilterLongitude` TEXT NOT NULL DEFAULT '0.0', `validSpeedCheckTest` INTEGER NOT NULL DEFAULT 0)")
            // Both text columns may be NULL, matching the nullable fields of GoogleActivityLog.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleActivityLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT, `data` TEXT)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `AppULComsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `eventType` TEXT NOT NULL, `tripType` TEXT NOT NULL, `isNeedToPathEstimate` INTEGER NOT NULL, `locationSamples` TEXT NOT NULL, `driveScoreData` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `phoneBatteryLevel` INTEGER NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `SosLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `EventsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `info` TEXT NOT NULL, `subInfo` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `PermissionLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `TripLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `AppCrashLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `NoonLightLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `log` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `SentienceLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `log` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `DTADataLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneBatteryLevel` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `logTime` TEXT NOT NULL, `dtaType` TEXT NOT NULL, `macAddress` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceAppComsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `communicationFlow` TEXT NOT NULL, `command` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothAclLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceRegistrationLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleAssistantLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL)")
            _db.execSQL("CREATE TABLE IF NOT EXISTS `DFULog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
            // room_master_table holds one row with id 42, whose identity_hash is compared with the
            // hash given to RoomOpenHelper. INSERT OR REPLACE keeps it at a single row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fcfc7decbd09a6d8fcfe391cdde379d')")
        }

        /**
         * Called on destructive migration: drops the seventeen log tables, then lets registered
         * callbacks react. room_master_table is not dropped; its row is replaced when
         * createAllTables runs again.
         */
        override fun dropAllTables(_db: SupportSQLiteDatabase) {
            for (_table in TABLES) {
                _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`")
            }
            // mCallbacks may be null when no callbacks were registered, hence the safe call.
            database.mCallbacks?.forEach { it.onDestructiveMigration(_db) }
        }

        /**
         * Forwards first-time creation to registered callbacks once the tables exist.
         */
        override fun onCreate(_db: SupportSQLiteDatabase) {
            database.mCallbacks?.forEach { it.onCreate(_db) }
        }

        /**
         * Stores the connection first, then sets up the invalidation tracker on it, and only then
         * runs callbacks, so callbacks see a database that can already be queried and observed.
         */
        override fun onOpen(_db: SupportSQLiteDatabase) {
            database.mDatabase = _db
            database.internalInitInvalidationTracker(_db)
            database.mCallbacks?.forEach { it.onOpen(_db) }
        }

        /**
         * Removes Room's full-text-search sync triggers before any migration runs. This schema
         * defines no FTS tables.
         */
        override fun onPreMigrate(_db: SupportSQLiteDatabase) {
            dropFtsSyncTriggers(_db)
        }
    }

    private companion object {
        /**
         * Table names used for DROP and DELETE. room_master_table is not in the list, so neither
         * operation touches it.
         */
        val TABLES = arrayOf("LocationLog", "GoogleActivityLog", "AppULComsLog", "DTADataLog", "DeviceAppComsLog", "SosLog", "EventsLog", "PermissionLog", "TripLog", "AppCrashLog", "NoonLightLog", "SentienceLog", "AlexaLog", "BluetoothAclLog", "DeviceRegistrationLog", "GoogleAssistantLog", "DFULog")
    }
}

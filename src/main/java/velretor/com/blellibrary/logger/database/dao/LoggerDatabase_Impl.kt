package velretor.com.blellibrary.logger.database.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import unnamed.LoggerDao
import unnamed.OpenHelperCallback
import unnamed.Request
import unnamed.Response2
import unnamed.VersionDelegate

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class LoggerDatabase_Impl : LoggerDatabase() {
    // Created on first use, guarded by double-checked locking on this database
    @Volatile
    @JvmField
    var _loggerDao: LoggerDao? = null

    /**
     * Table names listed here are watched for changes; a table missing from this list never
     * triggers invalidation for observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        HashMap(0), HashMap(0), "LocationLog", "GoogleActivityLog", "AppULComsLog", "DTADataLog",
        "DeviceAppComsLog", "SosLog", "EventsLog", "PermissionLog", "TripLog", "AppCrashLog",
        "NoonLightLog", "SentienceLog", "AlexaLog", "BluetoothAclLog", "DeviceRegistrationLog",
        "GoogleAssistantLog", "DFULog")

    override fun createOpenHelper(config: DatabaseConfiguration): Response2 {
        // The two hash strings are checked against the stored schema when the file is opened; a
        // mismatch means the schema changed without a migration.
        val callback = OpenHelperCallback(config, VersionDelegate(this),
            "0fcfc7decbd09a6d8fcfe391cdde379d", "de99148a3d018f5bd187beceba610e72")

        // The two false flags are passed straight into the request unchanged.
        return config.openHelperFactory.create(Request(config.context, config.name, callback, false, false))
    }

    /**
     * No auto migrations are defined, so the returned list is always empty.
     */
    override fun createAutoMigrations(autoMigrationsMap: LinkedHashMap<Class<*>, List<Class<*>>>): List<Any> = ArrayList()

    /**
     * Always empty, since no auto migration specs are required.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        val autoMigrationSpec = HashSet<Class<*>>()
        return autoMigrationSpec
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val converters = HashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty converter list, so it needs no type converters.
        converters.put(LoggerDao::class.java, emptyList())
        return converters
    }

    override fun getLoggerDao(): LoggerDao {
        // Fast path skips the lock once the DAO exists; the volatile field makes the published
        // instance visible to other threads.
        _loggerDao?.let { return it }
        synchronized(this) {
            // Re-checked under the lock so two racing callers never create two DAOs.
            if (_loggerDao == null) {
                _loggerDao = LoggerDao(this)
            }
            return _loggerDao!!
        }
    }
}

/*
 * Concrete BackUpDatabase that gives Room its open helper, invalidation tracker and DAO for seven
 * backup tables. createOpenHelper wraps a RoomOpenHelper around BackUpOpenHelperDelegate, which
 * creates the tables for a new file, drops them on destructive migration and registers the open
 * connection on each open. The companion's TABLES list is shared by clearAllTables and
 * dropAllTables, and the invalidation tracker names the same seven tables, so the three must be
 * kept in step when a table is added. The schema is version 1, with no auto-migrations and no type
 * converters declared.
 */
package com.bellezo.app.backuprestoredao

import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * One BackUpDao is created lazily on the first backupDao call and then reused for the life of this
 * database object.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BackUpDatabase_Impl : BackUpDatabase() {
  private val backUpDaoInstance: BackUpDao by lazy {
    return@lazy BackUpDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first hash is the schema identity that createAllTables writes into room_master_table;
    // RoomOpenHelper compares it with the stored value on open, so both strings must change
    // together.
    val _openCallback = RoomOpenHelper(config, BackUpOpenHelperDelegate(this), "c14d98886a87cb0d3d46390e3c1a107e", "9d8a4a920878796b068180f59e73b332")
    // A null config.name gives an in-memory database rather than a file.
    val _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_helperConfiguration)
  }

  /**
   * The two empty maps mean there are no shadow tables or views, and every table in TABLES is
   * observed, so writes to any of them notify observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "MyTripOtozenResponse",
      "WeeklyDriveScoreResponse", "BuddyDriveAlertData", "PastWeeklyDriveScoreResponse",
      "ScheduleReminderData", "MyTripLocationTriggerResponse", "BackupLocationReminderData")

  /**
   * No auto-migration specs are required, which matches the empty list returned by
   * getAutoMigrations.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * BackUpDao is registered with an empty list because it needs no type converters.
   */
  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(BackUpDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun backupDao(): BackUpDao = backUpDaoInstance

  /**
   * Rows are deleted but the tables are kept; assertNotMainThread rejects a call from the main
   * thread unless the builder allowed main-thread queries.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All DELETEs share one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction()
      for (_table in TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`")
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpointing after endTransaction writes the WAL back into the main file so that VACUUM
      // can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was made
      // within an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Creates, drops and opens the backed-up tables for the open helper built in createOpenHelper.
   * The tables have the same layout as in MyTripDatabase.
   */
  private inner class BackUpOpenHelperDelegate(private val database: BackUpDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    /**
     * IF NOT EXISTS lets this run over a partly created file, and the column DEFAULTs let rows be
     * inserted without the newer fields.
     */
    override fun createAllTables(_db: SupportSQLiteDatabase) {
      _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripOtozenResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `userId` TEXT, `tripStartTimeLocal` TEXT, `tripEndTimeLocal` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `carName` TEXT, `startLocationAddress` TEXT, `endLocationAddress` TEXT, `startlatitude` TEXT, `startlongitude` TEXT, `endlatitude` TEXT, `endlongitude` TEXT, `busyMode` TEXT, `macAddress` TEXT, `userType` TEXT, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_success_trip` TEXT, `businessDeduction` TEXT, `personalDeduction` TEXT, `tolls` TEXT, `parking` TEXT, `note` TEXT, `distanceValue` TEXT, `totalDeduction` TEXT, `otoReminderCount` INTEGER NOT NULL, `otoMessageCount` INTEGER NOT NULL, `driveScoreJson` TEXT, `isWeekDay` TEXT, `tripPath` TEXT, `isWeeklyScoreUpdated` INTEGER NOT NULL, `isSnapCompleted` INTEGER NOT NULL, `tripStartBattery` TEXT, `tripEndBattery` TEXT, `tripStartTimeZone` TEXT, `tripEndTimeZone` TEXT, `isPathEstimate` INTEGER NOT NULL, `estimatePathSize` INTEGER NOT NULL, `tripAsPaidUser` INTEGER NOT NULL, `wifiStatus` INTEGER NOT NULL DEFAULT 1, `cellularStatus` INTEGER NOT NULL DEFAULT 1, `isDayTime` INTEGER NOT NULL DEFAULT 1, `teenParentUserId` TEXT NOT NULL DEFAULT '', `teenParentUserName` TEXT NOT NULL DEFAULT '', `weatherList` TEXT NOT NULL DEFAULT '', `roadList` TEXT NOT NULL DEFAULT '', `skillList` TEXT NOT NULL DEFAULT '', `drivingModeType` TEXT NOT NULL DEFAULT '0', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 0, `isDSOrTripEndFailed` INTEGER NOT NULL DEFAULT 0, `roadNameList` TEXT NOT NULL DEFAULT '', `start_locationType` TEXT, `start_userBuddyId` TEXT, `start_savedLocationName` TEXT, `start_buddyName` TEXT, `end_locationType` TEXT, `end_userBuddyId` TEXT, `end_savedLocationName` TEXT, `end_buddyName` TEXT)")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `WeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `weekStartDate` TEXT, `weekEndDate` TEXT, `totalTrips` INTEGER NOT NULL, `totalTripsPoints` INTEGER NOT NULL, `speedingCount` INTEGER NOT NULL, `phoneUsageCount` INTEGER NOT NULL, `topSpeed` REAL NOT NULL, `screenOnTime` INTEGER NOT NULL, `callTimeMin` INTEGER NOT NULL, `nightTimeMin` INTEGER NOT NULL, `totalWeekDistance` INTEGER NOT NULL, `totalWeekDuration` INTEGER NOT NULL, `weeklyTripIdArray` TEXT, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `BuddyDriveAlertData` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `UUID` TEXT NOT NULL DEFAULT '', `startInfo` TEXT NOT NULL DEFAULT '', `endInfo` TEXT NOT NULL DEFAULT '', `nearbyInfo` TEXT NOT NULL DEFAULT '', `checkInInfo` TEXT NOT NULL DEFAULT '', `pushId` TEXT NOT NULL DEFAULT '', `createdAt` TEXT NOT NULL DEFAULT '', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 1, `isCheerReflect` INTEGER NOT NULL DEFAULT 0)")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `weekStartDate` TEXT NOT NULL DEFAULT '', `weekEndDate` TEXT NOT NULL DEFAULT '', `totalTrips` INTEGER NOT NULL DEFAULT 0, `totalTripsPoints` INTEGER NOT NULL DEFAULT 0, `speedingCount` INTEGER NOT NULL DEFAULT 0, `phoneUsageCount` INTEGER NOT NULL DEFAULT 0, `topSpeed` INTEGER NOT NULL DEFAULT 0, `screenOnTime` INTEGER NOT NULL DEFAULT 0, `callTimeMin` INTEGER NOT NULL DEFAULT 0, `nightTimeMin` INTEGER NOT NULL DEFAULT 0, `totalWeekDistance` INTEGER NOT NULL DEFAULT 0, `totalWeekDuration` INTEGER NOT NULL DEFAULT 0, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleReminderData` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `eventID` INTEGER NOT NULL, `isTTSEnable` INTEGER NOT NULL, `recurringTTSEditType` INTEGER NOT NULL, `virtualLocation` TEXT, `recurringWLEditType` INTEGER NOT NULL, `eventDate` TEXT, `dialNumber` TEXT, `recurringDNEditType` INTEGER NOT NULL, `physicalLocation` TEXT, `recurringPLEditType` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `locationId` TEXT, `locationType` TEXT, `userBuddyId` TEXT, `dialInList` TEXT, `recurringRule` TEXT, `lastDate` TEXT)")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripLocationTriggerResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `latitude` TEXT, `longitude` TEXT, `sampleLocationJson` TEXT, `snapResponse` TEXT, `isSpeedCheck` INTEGER NOT NULL, `isPhoneUsage` INTEGER NOT NULL, `isDriveScore` INTEGER NOT NULL, `isNeedToCallTomTom` INTEGER NOT NULL)")
      _db.execSQL("CREATE TABLE IF NOT EXISTS `BackupLocationReminderData` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `data` TEXT)")
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Row id 42 holds the identity hash that RoomOpenHelper reads back on later opens.
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c14d98886a87cb0d3d46390e3c1a107e')")
    }

    /**
     * Used only on destructive migration; tables are dropped before the callbacks hear
     * onDestructiveMigration, so the callbacks see an empty schema.
     */
    override fun dropAllTables(_db: SupportSQLiteDatabase) {
      for (_table in TABLES) {
        _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`")
      }
      database.mCallbacks?.forEach { it.onDestructiveMigration(_db) }
    }

    /**
     * Runs once for a new database, after createAllTables, so callbacks can insert seed rows.
     */
    override fun onCreate(_db: SupportSQLiteDatabase) {
      database.mCallbacks?.forEach { it.onCreate(_db) }
    }

    /**
     * mDatabase is set before the invalidation tracker is initialised on the same connection, and
     * user callbacks run last, when both are ready.
     */
    override fun onOpen(_db: SupportSQLiteDatabase) {
      database.mDatabase = _db
      database.internalInitInvalidationTracker(_db)
      database.mCallbacks?.forEach { it.onOpen(_db) }
    }

    override fun onPreMigrate(_db: SupportSQLiteDatabase) {
      // Any FTS sync triggers are removed before migration steps run, so they cannot fire against
      // tables that are being rebuilt.
      dropFtsSyncTriggers(_db)
    }
  }

  private companion object {
    /**
     * None of these tables declares foreign keys, so the order of the DELETE and DROP loops does
     * not matter.
     */
    val TABLES = arrayOf("MyTripOtozenResponse", "WeeklyDriveScoreResponse", "BuddyDriveAlertData", "PastWeeklyDriveScoreResponse", "ScheduleReminderData", "MyTripLocationTriggerResponse", "BackupLocationReminderData")
  }
}

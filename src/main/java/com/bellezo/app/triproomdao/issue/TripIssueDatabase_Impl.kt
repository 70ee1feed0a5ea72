/*
 * Defines the database object that creates, opens, checks and clears one SQLite file of sixteen
 * tables, and hands out the single data-access object for it. createOpenHelper builds a
 * RoomOpenHelper around a delegate. The delegate creates or drops every table, runs the registered
 * callbacks, and compares the live schema with the expected layout one table at a time.
 * clearAllTables and createInvalidationTracker each repeat the same sixteen table names, so a
 * table added or renamed in one place must be changed in every place. getTripIssueDao builds its
 * object once, on first use, under a lock on the database instance.
 */
package com.bellezo.app.triproomdao.issue

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Collections
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.util.TableInfo
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Concrete database type that fills in the abstract hooks of TripIssueDatabase. Only the methods
 * below hold table knowledge; the base class owns the open helper, the transaction calls and
 * mCallbacks, which the delegate reads.
 */
class TripIssueDatabase_Impl : TripIssueDatabase() {
  @Volatile
  @JvmField
  var _tripIssueDao: TripIssueDao_Impl? = null

  /**
   * Called once by the base class while the database is being set up. It returns a helper that has
   * not opened the file yet. The delegate methods below run later, on first access, when the
   * helper opens the file.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 3 given to the Delegate is the schema version. On open, RoomOpenHelper compares it with
    // the version stored in the file. When they differ it runs onPreMigrate, then the configured
    // migrations, then onValidateSchema. If no migration path exists and destructive fallback is
    // allowed, it runs dropAllTables followed by createAllTables instead.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      // Runs only when the file is new, or right after dropAllTables during a destructive
      // fallback. Every statement uses IF NOT EXISTS, so repeating it against tables that already
      // exist changes nothing.
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // The id columns are INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns row ids that
        // never reuse a value, even after the latest rows are deleted. The same pattern repeats in
        // every log table below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL)")
        // The columns with a DEFAULT clause get their value whenever an insert leaves them out. An
        // insert that names only the earlier columns still produces 0.0, 0 or '0.0' in the later
        // NOT NULL columns instead of failing. onValidateSchema expects exactly these default
        // texts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `hasSpeed` INTEGER NOT NULL, `hasAccuracy` INTEGER, `accuracy` REAL NOT NULL, `locationTime` TEXT, `phoneBatteryLevel` INTEGER NOT NULL, `course` REAL NOT NULL DEFAULT 0.0, `maxBearingChange` INTEGER NOT NULL DEFAULT 0, `kFilterLatitude` TEXT NOT NULL DEFAULT '0.0', `kFilterLongitude` TEXT NOT NULL DEFAULT '0.0', `validSpeedCheckTest` INTEGER NOT NULL DEFAULT 0)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleActivityLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT, `data` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppULComsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `eventType` TEXT NOT NULL, `tripType` TEXT NOT NULL, `isNeedToPathEstimate` INTEGER NOT NULL, `locationSamples` TEXT NOT NULL, `driveScoreData` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `phoneBatteryLevel` INTEGER NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SosLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventsLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `info` TEXT NOT NULL, `subInfo` TEXT NOT NULL, `remarks` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PermissionLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppCrashLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `request` TEXT NOT NULL, `log` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoonLightLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `log` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SentienceLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `log` TEXT NOT NULL)")
        // Unlike the log tables, this table is keyed by uid. Most of its text columns are
        // nullable. The columns with DEFAULT clauses give missing values 1, 0, '' or '0'. Every
        // column with the start_ or end_ prefix is nullable and has no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripOtozenResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `userId` TEXT, `tripStartTimeLocal` TEXT, `tripEndTimeLocal` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `carName` TEXT, `startLocationAddress` TEXT, `endLocationAddress` TEXT, `startlatitude` TEXT, `startlongitude` TEXT, `endlatitude` TEXT, `endlongitude` TEXT, `busyMode` TEXT, `macAddress` TEXT, `userType` TEXT, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_success_trip` TEXT, `businessDeduction` TEXT, `personalDeduction` TEXT, `tolls` TEXT, `parking` TEXT, `note` TEXT, `distanceValue` TEXT, `totalDeduction` TEXT, `otoReminderCount` INTEGER NOT NULL, `otoMessageCount` INTEGER NOT NULL, `driveScoreJson` TEXT, `isWeekDay` TEXT, `tripPath` TEXT, `isWeeklyScoreUpdated` INTEGER NOT NULL, `isSnapCompleted` INTEGER NOT NULL, `tripStartBattery` TEXT, `tripEndBattery` TEXT, `tripStartTimeZone` TEXT, `tripEndTimeZone` TEXT, `isPathEstimate` INTEGER NOT NULL, `estimatePathSize` INTEGER NOT NULL, `tripAsPaidUser` INTEGER NOT NULL, `wifiStatus` INTEGER NOT NULL DEFAULT 1, `cellularStatus` INTEGER NOT NULL DEFAULT 1, `isDayTime` INTEGER NOT NULL DEFAULT 1, `teenParentUserId` TEXT NOT NULL DEFAULT '', `teenParentUserName` TEXT NOT NULL DEFAULT '', `weatherList` TEXT NOT NULL DEFAULT '', `roadList` TEXT NOT NULL DEFAULT '', `skillList` TEXT NOT NULL DEFAULT '', `drivingModeType` TEXT NOT NULL DEFAULT '0', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 0, `isDSOrTripEndFailed` INTEGER NOT NULL DEFAULT 0, `roadNameList` TEXT NOT NULL DEFAULT '', `start_locationType` TEXT, `start_userBuddyId` TEXT, `start_savedLocationName` TEXT, `start_buddyName` TEXT, `end_locationType` TEXT, `end_userBuddyId` TEXT, `end_savedLocationName` TEXT, `end_buddyName` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripLocationTriggerResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `latitude` TEXT, `longitude` TEXT, `sampleLocationJson` TEXT, `snapResponse` TEXT, `isSpeedCheck` INTEGER NOT NULL, `isPhoneUsage` INTEGER NOT NULL, `isDriveScore` INTEGER NOT NULL, `isNeedToCallTomTom` INTEGER NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `roadName` TEXT, `speedLimitTomTom` REAL NOT NULL, `createdTime` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DortelorLogData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `time` TEXT, `timestamp` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `accuracy` TEXT, `activity` INTEGER NOT NULL, `activityConfidence` TEXT, `accX` REAL NOT NULL, `accY` REAL NOT NULL, `accZ` REAL NOT NULL)")
        // This is the only table whose key is a plain TEXT PRIMARY KEY(`id`) with no
        // AUTOINCREMENT. The caller must supply the id. A second insert with the same id breaks
        // the key, so what happens depends on the conflict strategy of the insert. tileNameList
        // defaults to the text '[]' rather than ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitDB` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `coordinates` TEXT NOT NULL, `tomtomRoadName` TEXT NOT NULL, `countryName` TEXT NOT NULL DEFAULT '', `countrySubdivision` TEXT NOT NULL DEFAULT '', `countryCode` TEXT NOT NULL DEFAULT '', `tomtomRoadNumbers` TEXT NOT NULL, `tomtomRoadClass` TEXT NOT NULL, `thomasRoadName` TEXT NOT NULL, `thomasRoadRef` TEXT NOT NULL, `thomasRoadClass` TEXT NOT NULL, `frc` INTEGER NOT NULL, `trafficLight` TEXT NOT NULL, `trafficSigns` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `formOfWay` TEXT NOT NULL, `numberOfLanes` TEXT NOT NULL, `speedLimitType` TEXT NOT NULL DEFAULT '', `tileNameList` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))")
        // Bookkeeping table that RoomOpenHelper reads on each open to check that the file matches
        // the schema the code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so after a recreate the stored
        // hash is overwritten rather than duplicated. The hash must match the one passed to
        // RoomOpenHelper below, or the next open reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac477f445f1e043e4eef0f0ac353ec11')")
      }

      // Used only during destructive fallback. It drops the sixteen entity tables but not
      // room_master_table, whose single row createAllTables then overwrites. Every existing row is
      // lost.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `AlexaLog`")
        _db.execSQL("DROP TABLE IF EXISTS `LocationLog`")
        _db.execSQL("DROP TABLE IF EXISTS `GoogleActivityLog`")
        _db.execSQL("DROP TABLE IF EXISTS `AppULComsLog`")
        _db.execSQL("DROP TABLE IF EXISTS `SosLog`")
        _db.execSQL("DROP TABLE IF EXISTS `EventsLog`")
        _db.execSQL("DROP TABLE IF EXISTS `PermissionLog`")
        _db.execSQL("DROP TABLE IF EXISTS `TripLog`")
        _db.execSQL("DROP TABLE IF EXISTS `AppCrashLog`")
        _db.execSQL("DROP TABLE IF EXISTS `NoonLightLog`")
        _db.execSQL("DROP TABLE IF EXISTS `SentienceLog`")
        _db.execSQL("DROP TABLE IF EXISTS `MyTripOtozenResponse`")
        _db.execSQL("DROP TABLE IF EXISTS `MyTripLocationTriggerResponse`")
        _db.execSQL("DROP TABLE IF EXISTS `TomTomSpeedLimitResponse`")
        _db.execSQL("DROP TABLE IF EXISTS `DortelorLogData`")
        _db.execSQL("DROP TABLE IF EXISTS `TomTomSpeedLimitDB`")
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each callback is told about the destructive step after the tables are
        // gone but before they are recreated.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      // Called after createAllTables on a brand-new file, so callbacks can insert seed rows into
      // tables that already exist. It is not called on later opens.
      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // The base class is given the live database handle before anything else, so the
        // invalidation tracker and the callbacks below work against an open connection.
        mDatabase = _db
        // Prepares the change-tracking state for the sixteen tables that createInvalidationTracker
        // names. The callbacks run after this, so writes they make can already be observed.
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      // Runs before migrations are applied.
      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Removes the full-text sync triggers that the library attaches to FTS tables, so a
        // migration that rebuilds tables does not leave triggers pointing at the old layout. None
        // of the tables created above is an FTS table.
        dropFtsSyncTriggers(_db)
      }

      // Compares every table found in the database with the layout its entity expects.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The fourth TableInfo.Column argument is 1 only for the primary-key column and 0 for all
        // others. The third mirrors NOT NULL in the CREATE statement, and the fifth is the
        // DEFAULT text, or null when there is none.
        val _columnsAlexaLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // Each expected column is keyed by its exact name. The comparison below is therefore
        // sensitive to spelling and case, so `ID` and `id` count as different columns.
        _columnsAlexaLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAlexaLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsAlexaLog.put("tagFunction", TableInfo.Column("tagFunction", "TEXT", true, 0, null, 1))
        _columnsAlexaLog.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
        // None of these tables declares foreign keys or indices. The empty sets make the
        // comparison also fail when the live table carries an index or a foreign key that is not
        // listed here.
        val _foreignKeysAlexaLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAlexaLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAlexaLog: TableInfo = TableInfo("AlexaLog", _columnsAlexaLog, _foreignKeysAlexaLog,
            _indicesAlexaLog)
        val _existingAlexaLog: TableInfo = TableInfo.read(_db, "AlexaLog")
        // TableInfo equality compares the name, the column map, the foreign keys and the indices.
        // A column that changed type, nullability, key position or default makes the whole table
        // mismatch.
        if (!_infoAlexaLog.equals(_existingAlexaLog)) {
          // Returns at the first mismatching table, so the tables after it are not checked. The
          // message embeds both layouts for the exception that RoomOpenHelper raises on a failed
          // result.
          return RoomOpenHelper.ValidationResult(false, "AlexaLog(velretor.com.blellibrary.logger.database.model.AlexaLog).\n Expected:\n${_infoAlexaLog}\n Found:\n${_existingAlexaLog}")
        }
        // The initial HashMap capacity matches the column count: fifteen here and in the CREATE
        // statement. Adding a column means updating the CREATE text, this map and the entity
        // together.
        val _columnsLocationLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsLocationLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        // Here logTime is nullable (false), while in the first table logTime is NOT NULL (true).
        // Nullability is checked per table, so copying a column definition between tables can
        // cause a mismatch.
        _columnsLocationLog.put("logTime", TableInfo.Column("logTime", "TEXT", false, 0, null, 1))
        _columnsLocationLog.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsLocationLog.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        _columnsLocationLog.put("speed", TableInfo.Column("speed", "REAL", true, 0, null, 1))
        _columnsLocationLog.put("hasSpeed", TableInfo.Column("hasSpeed", "INTEGER", true, 0, null, 1))
        _columnsLocationLog.put("hasAccuracy", TableInfo.Column("hasAccuracy", "INTEGER", false, 0, null, 1))
        _columnsLocationLog.put("accuracy", TableInfo.Column("accuracy", "REAL", true, 0, null, 1))
        _columnsLocationLog.put("locationTime", TableInfo.Column("locationTime", "TEXT", false, 0, null, 1))
        _columnsLocationLog.put("phoneBatteryLevel", TableInfo.Column("phoneBatteryLevel", "INTEGER", true, 0, null, 1))
        // The default is stored as the literal SQL text from the CREATE statement. A REAL default
        // is written as 0.0 without quotes.
        _columnsLocationLog.put("course", TableInfo.Column("course", "REAL", true, 0, "0.0", 1))
        _columnsLocationLog.put("maxBearingChange", TableInfo.Column("maxBearingChange", "INTEGER", true, 0, "0", 1))
        // A TEXT default keeps its quotes: DEFAULT '0.0' becomes the string "'0.0'". Writing "0.0"
        // here would not match the value read back from the file.
        _columnsLocationLog.put("kFilterLatitude", TableInfo.Column("kFilterLatitude", "TEXT", true, 0, "'0.0'", 1))
        _columnsLocationLog.put("kFilterLongitude", TableInfo.Column("kFilterLongitude", "TEXT", true, 0, "'0.0'", 1))
        _columnsLocationLog.put("validSpeedCheckTest", TableInfo.Column("validSpeedCheckTest", "INTEGER", true, 0, "0", 1))
        val _foreignKeysLocationLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesLocationLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoLocationLog: TableInfo = TableInfo("LocationLog", _columnsLocationLog,
            _foreignKeysLocationLog, _indicesLocationLog)
        val _existingLocationLog: TableInfo = TableInfo.read(_db, "LocationLog")
        if (!_infoLocationLog.equals(_existingLocationLog)) {
          return RoomOpenHelper.ValidationResult(false, "LocationLog(velretor.com.blellibrary.logger.database.model.LocationLog).\n Expected:\n${_infoLocationLog}\n Found:\n${_existingLocationLog}")
        }
        // A three-column table in which both non-key columns are nullable. A null data value
        // passes validation here, whereas it would violate NOT NULL in the first table.
        val _columnsGoogleActivityLog: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsGoogleActivityLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGoogleActivityLog.put("logTime", TableInfo.Column("logTime", "TEXT", false, 0, null, 1))
        _columnsGoogleActivityLog.put("data", TableInfo.Column("data", "TEXT", false, 0, null, 1))
        val _foreignKeysGoogleActivityLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesGoogleActivityLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoGoogleActivityLog: TableInfo = TableInfo("GoogleActivityLog", _columnsGoogleActivityLog,
            _foreignKeysGoogleActivityLog, _indicesGoogleActivityLog)
        val _existingGoogleActivityLog: TableInfo = TableInfo.read(_db, "GoogleActivityLog")
        if (!_infoGoogleActivityLog.equals(_existingGoogleActivityLog)) {
          return RoomOpenHelper.ValidationResult(false, "GoogleActivityLog(velretor.com.blellibrary.logger.database.model.GoogleActivityLog).\n Expected:\n${_infoGoogleActivityLog}\n Found:\n${_existingGoogleActivityLog}")
        }
        // The nine columns, including phoneBatteryLevel and isNeedToPathEstimate, are all NOT NULL
        // without defaults. Inserts into this table must therefore supply every column.
        val _columnsAppULComsLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsAppULComsLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAppULComsLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("tripType", TableInfo.Column("tripType", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("isNeedToPathEstimate", TableInfo.Column("isNeedToPathEstimate", "INTEGER", true, 0, null, 1))
        _columnsAppULComsLog.put("locationSamples", TableInfo.Column("locationSamples", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("driveScoreData", TableInfo.Column("driveScoreData", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("macAddress", TableInfo.Column("macAddress", "TEXT", true, 0, null, 1))
        _columnsAppULComsLog.put("phoneBatteryLevel", TableInfo.Column("phoneBatteryLevel", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppULComsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAppULComsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAppULComsLog: TableInfo = TableInfo("AppULComsLog", _columnsAppULComsLog,
            _foreignKeysAppULComsLog, _indicesAppULComsLog)
        val _existingAppULComsLog: TableInfo = TableInfo.read(_db, "AppULComsLog")
        if (!_infoAppULComsLog.equals(_existingAppULComsLog)) {
          return RoomOpenHelper.ValidationResult(false, "AppULComsLog(velretor.com.blellibrary.logger.database.model.AppULComsLog).\n Expected:\n${_infoAppULComsLog}\n Found:\n${_existingAppULComsLog}")
        }
        // The same four columns as the first table plus remarks, all NOT NULL. Capacity 5 matches
        // the five entries below.
        val _columnsSosLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSosLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSosLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsSosLog.put("tagFunction", TableInfo.Column("tagFunction", "TEXT", true, 0, null, 1))
        _columnsSosLog.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
        _columnsSosLog.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0, null, 1))
        val _foreignKeysSosLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesSosLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoSosLog: TableInfo = TableInfo("SosLog", _columnsSosLog, _foreignKeysSosLog, _indicesSosLog)
        val _existingSosLog: TableInfo = TableInfo.read(_db, "SosLog")
        if (!_infoSosLog.equals(_existingSosLog)) {
          return RoomOpenHelper.ValidationResult(false, "SosLog(velretor.com.blellibrary.logger.database.model.SosLog).\n Expected:\n${_infoSosLog}\n Found:\n${_existingSosLog}")
        }
        // Six NOT NULL TEXT or INTEGER columns. None has a default, so an older file that lacks a
        // column fails here unless a migration adds it.
        val _columnsEventsLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsEventsLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEventsLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsEventsLog.put("tagFunction", TableInfo.Column("tagFunction", "TEXT", true, 0, null, 1))
        _columnsEventsLog.put("info", TableInfo.Column("info", "TEXT", true, 0, null, 1))
        _columnsEventsLog.put("subInfo", TableInfo.Column("subInfo", "TEXT", true, 0, null, 1))
        _columnsEventsLog.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0, null, 1))
        val _foreignKeysEventsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesEventsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoEventsLog: TableInfo = TableInfo("EventsLog", _columnsEventsLog, _foreignKeysEventsLog,
            _indicesEventsLog)
        val _existingEventsLog: TableInfo = TableInfo.read(_db, "EventsLog")
        if (!_infoEventsLog.equals(_existingEventsLog)) {
          return RoomOpenHelper.ValidationResult(false, "EventsLog(velretor.com.blellibrary.logger.database.model.EventsLog).\n Expected:\n${_infoEventsLog}\n Found:\n${_existingEventsLog}")
        }
        // This table and the next two share the same four-column layout (id, logTime, request,
        // log). Each still gets its own TableInfo, because the comparison includes the table name.
        val _columnsPermissionLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsPermissionLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPermissionLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsPermissionLog.put("request", TableInfo.Column("request", "TEXT", true, 0, null, 1))
        _columnsPermissionLog.put("log", TableInfo.Column("log", "TEXT", true, 0, null, 1))
        val _foreignKeysPermissionLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPermissionLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPermissionLog: TableInfo = TableInfo("PermissionLog", _columnsPermissionLog,
            _foreignKeysPermissionLog, _indicesPermissionLog)
        val _existingPermissionLog: TableInfo = TableInfo.read(_db, "PermissionLog")
        if (!_infoPermissionLog.equals(_existingPermissionLog)) {
          return RoomOpenHelper.ValidationResult(false, "PermissionLog(velretor.com.blellibrary.logger.database.model.PermissionLog).\n Expected:\n${_infoPermissionLog}\n Found:\n${_existingPermissionLog}")
        }
        // Same layout as the previous table. Only the name passed to TableInfo and TableInfo.read
        // differs.
        val _columnsTripLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsTripLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTripLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsTripLog.put("request", TableInfo.Column("request", "TEXT", true, 0, null, 1))
        _columnsTripLog.put("log", TableInfo.Column("log", "TEXT", true, 0, null, 1))
        val _foreignKeysTripLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTripLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTripLog: TableInfo = TableInfo("TripLog", _columnsTripLog, _foreignKeysTripLog,
            _indicesTripLog)
        val _existingTripLog: TableInfo = TableInfo.read(_db, "TripLog")
        if (!_infoTripLog.equals(_existingTripLog)) {
          return RoomOpenHelper.ValidationResult(false, "TripLog(velretor.com.blellibrary.logger.database.model.TripLog).\n Expected:\n${_infoTripLog}\n Found:\n${_existingTripLog}")
        }
        // Third table with the id, logTime, request, log layout. The three stay separate tables
        // and are cleared and tracked separately.
        val _columnsAppCrashLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsAppCrashLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAppCrashLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsAppCrashLog.put("request", TableInfo.Column("request", "TEXT", true, 0, null, 1))
        _columnsAppCrashLog.put("log", TableInfo.Column("log", "TEXT", true, 0, null, 1))
        val _foreignKeysAppCrashLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAppCrashLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAppCrashLog: TableInfo = TableInfo("AppCrashLog", _columnsAppCrashLog,
            _foreignKeysAppCrashLog, _indicesAppCrashLog)
        val _existingAppCrashLog: TableInfo = TableInfo.read(_db, "AppCrashLog")
        if (!_infoAppCrashLog.equals(_existingAppCrashLog)) {
          return RoomOpenHelper.ValidationResult(false, "AppCrashLog(velretor.com.blellibrary.logger.database.model.AppCrashLog).\n Expected:\n${_infoAppCrashLog}\n Found:\n${_existingAppCrashLog}")
        }
        // Minimal log layout of id, logTime and log, all NOT NULL. The next table repeats it under
        // another name.
        val _columnsNoonLightLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsNoonLightLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNoonLightLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsNoonLightLog.put("log", TableInfo.Column("log", "TEXT", true, 0, null, 1))
        val _foreignKeysNoonLightLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesNoonLightLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoNoonLightLog: TableInfo = TableInfo("NoonLightLog", _columnsNoonLightLog,
            _foreignKeysNoonLightLog, _indicesNoonLightLog)
        val _existingNoonLightLog: TableInfo = TableInfo.read(_db, "NoonLightLog")
        if (!_infoNoonLightLog.equals(_existingNoonLightLog)) {
          return RoomOpenHelper.ValidationResult(false, "NoonLightLog(velretor.com.blellibrary.logger.database.model.NoonLightLog).\n Expected:\n${_infoNoonLightLog}\n Found:\n${_existingNoonLightLog}")
        }
        // Same three columns as the previous table.
        val _columnsSentienceLog: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSentienceLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSentienceLog.put("logTime", TableInfo.Column("logTime", "TEXT", true, 0, null, 1))
        _columnsSentienceLog.put("log", TableInfo.Column("log", "TEXT", true, 0, null, 1))
        val _foreignKeysSentienceLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesSentienceLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoSentienceLog: TableInfo = TableInfo("SentienceLog", _columnsSentienceLog,
            _foreignKeysSentienceLog, _indicesSentienceLog)
        val _existingSentienceLog: TableInfo = TableInfo.read(_db, "SentienceLog")
        if (!_infoSentienceLog.equals(_existingSentienceLog)) {
          return RoomOpenHelper.ValidationResult(false, "SentienceLog(velretor.com.blellibrary.logger.database.model.SentienceLog).\n Expected:\n${_infoSentienceLog}\n Found:\n${_existingSentienceLog}")
        }
        // Capacity 61 equals the number of put calls below, which also equals the column count in
        // the matching CREATE statement.
        val _columnsMyTripOtozenResponse: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(61)
        _columnsMyTripOtozenResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsMyTripOtozenResponse.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripStartTimeLocal", TableInfo.Column("tripStartTimeLocal", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripEndTimeLocal", TableInfo.Column("tripEndTimeLocal", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripStartTime", TableInfo.Column("tripStartTime", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripEndTime", TableInfo.Column("tripEndTime", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("carName", TableInfo.Column("carName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("startLocationAddress", TableInfo.Column("startLocationAddress", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("endLocationAddress", TableInfo.Column("endLocationAddress", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("startlatitude", TableInfo.Column("startlatitude", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("startlongitude", TableInfo.Column("startlongitude", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("endlatitude", TableInfo.Column("endlatitude", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("endlongitude", TableInfo.Column("endlongitude", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("busyMode", TableInfo.Column("busyMode", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("macAddress", TableInfo.Column("macAddress", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("userType", TableInfo.Column("userType", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("is_success_trip", TableInfo.Column("is_success_trip", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("businessDeduction", TableInfo.Column("businessDeduction", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("personalDeduction", TableInfo.Column("personalDeduction", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tolls", TableInfo.Column("tolls", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("parking", TableInfo.Column("parking", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("note", TableInfo.Column("note", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("distanceValue", TableInfo.Column("distanceValue", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("totalDeduction", TableInfo.Column("totalDeduction", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("otoReminderCount", TableInfo.Column("otoReminderCount", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("otoMessageCount", TableInfo.Column("otoMessageCount", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("driveScoreJson", TableInfo.Column("driveScoreJson", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("isWeekDay", TableInfo.Column("isWeekDay", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripPath", TableInfo.Column("tripPath", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("isWeeklyScoreUpdated", TableInfo.Column("isWeeklyScoreUpdated", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("isSnapCompleted", TableInfo.Column("isSnapCompleted", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripStartBattery", TableInfo.Column("tripStartBattery", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripEndBattery", TableInfo.Column("tripEndBattery", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripStartTimeZone", TableInfo.Column("tripStartTimeZone", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripEndTimeZone", TableInfo.Column("tripEndTimeZone", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("isPathEstimate", TableInfo.Column("isPathEstimate", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("estimatePathSize", TableInfo.Column("estimatePathSize", "INTEGER", true, 0, null, 1))
        _columnsMyTripOtozenResponse.put("tripAsPaidUser", TableInfo.Column("tripAsPaidUser", "INTEGER", true, 0, null, 1))
        // INTEGER columns with DEFAULT 1 are recorded as the unquoted text "1". A DEFAULT 0 column
        // is recorded as "0".
        _columnsMyTripOtozenResponse.put("wifiStatus", TableInfo.Column("wifiStatus", "INTEGER", true, 0, "1", 1))
        _columnsMyTripOtozenResponse.put("cellularStatus", TableInfo.Column("cellularStatus", "INTEGER", true, 0, "1", 1))
        _columnsMyTripOtozenResponse.put("isDayTime", TableInfo.Column("isDayTime", "INTEGER", true, 0, "1", 1))
        // An empty-string default is recorded as the two quote characters "''", which matches
        // DEFAULT '' in the CREATE text.
        _columnsMyTripOtozenResponse.put("teenParentUserId", TableInfo.Column("teenParentUserId", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("teenParentUserName", TableInfo.Column("teenParentUserName", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("weatherList", TableInfo.Column("weatherList", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("roadList", TableInfo.Column("roadList", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("skillList", TableInfo.Column("skillList", "TEXT", true, 0, "''", 1))
        // The default here is the quoted text '0' on a TEXT column, not the number 0. The quotes
        // are part of the expected value.
        _columnsMyTripOtozenResponse.put("drivingModeType", TableInfo.Column("drivingModeType", "TEXT", true, 0, "'0'", 1))
        _columnsMyTripOtozenResponse.put("isAnimationCompleted", TableInfo.Column("isAnimationCompleted", "INTEGER", true, 0, "0", 1))
        _columnsMyTripOtozenResponse.put("isDSOrTripEndFailed", TableInfo.Column("isDSOrTripEndFailed", "INTEGER", true, 0, "0", 1))
        _columnsMyTripOtozenResponse.put("roadNameList", TableInfo.Column("roadNameList", "TEXT", true, 0, "''", 1))
        // These eight prefixed columns are all nullable with no default. A whole start or end
        // group can therefore be absent from a row.
        _columnsMyTripOtozenResponse.put("start_locationType", TableInfo.Column("start_locationType", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_userBuddyId", TableInfo.Column("start_userBuddyId", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_savedLocationName",
            TableInfo.Column("start_savedLocationName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_buddyName", TableInfo.Column("start_buddyName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_locationType", TableInfo.Column("end_locationType", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_userBuddyId", TableInfo.Column("end_userBuddyId", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_savedLocationName",
            TableInfo.Column("end_savedLocationName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_buddyName", TableInfo.Column("end_buddyName", "TEXT", false, 0, null, 1))
        val _foreignKeysMyTripOtozenResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesMyTripOtozenResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoMyTripOtozenResponse: TableInfo = TableInfo("MyTripOtozenResponse",
            _columnsMyTripOtozenResponse, _foreignKeysMyTripOtozenResponse,
            _indicesMyTripOtozenResponse)
        val _existingMyTripOtozenResponse: TableInfo = TableInfo.read(_db, "MyTripOtozenResponse")
        if (!_infoMyTripOtozenResponse.equals(_existingMyTripOtozenResponse)) {
          return RoomOpenHelper.ValidationResult(false, "MyTripOtozenResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse).\n Expected:\n${_infoMyTripOtozenResponse}\n Found:\n${_existingMyTripOtozenResponse}")
        }
        // Ten columns. The four flag columns starting with is are NOT NULL INTEGERs, and the
        // location and JSON text columns are nullable.
        val _columnsMyTripLocationTriggerResponse: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(10)
        _columnsMyTripLocationTriggerResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsMyTripLocationTriggerResponse.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("sampleLocationJson",
            TableInfo.Column("sampleLocationJson", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("snapResponse", TableInfo.Column("snapResponse", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isSpeedCheck", TableInfo.Column("isSpeedCheck", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isPhoneUsage", TableInfo.Column("isPhoneUsage", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isDriveScore", TableInfo.Column("isDriveScore", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isNeedToCallTomTom",
            TableInfo.Column("isNeedToCallTomTom", "INTEGER", true, 0, null, 1))
        val _foreignKeysMyTripLocationTriggerResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesMyTripLocationTriggerResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoMyTripLocationTriggerResponse: TableInfo = TableInfo("MyTripLocationTriggerResponse",
            _columnsMyTripLocationTriggerResponse, _foreignKeysMyTripLocationTriggerResponse,
            _indicesMyTripLocationTriggerResponse)
        val _existingMyTripLocationTriggerResponse: TableInfo = TableInfo.read(_db,
            "MyTripLocationTriggerResponse")
        if (!_infoMyTripLocationTriggerResponse.equals(_existingMyTripLocationTriggerResponse)) {
          return RoomOpenHelper.ValidationResult(false, "MyTripLocationTriggerResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse).\n Expected:\n${_infoMyTripLocationTriggerResponse}\n Found:\n${_existingMyTripLocationTriggerResponse}")
        }
        // Six columns. Only the key and the REAL speed value are NOT NULL, so rows with null
        // coordinates or road names pass validation.
        val _columnsTomTomSpeedLimitResponse: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsTomTomSpeedLimitResponse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTomTomSpeedLimitResponse.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("roadName", TableInfo.Column("roadName", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("speedLimitTomTom", TableInfo.Column("speedLimitTomTom", "REAL", true, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("createdTime", TableInfo.Column("createdTime", "TEXT", false, 0, null, 1))
        val _foreignKeysTomTomSpeedLimitResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTomTomSpeedLimitResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTomTomSpeedLimitResponse: TableInfo = TableInfo("TomTomSpeedLimitResponse",
            _columnsTomTomSpeedLimitResponse, _foreignKeysTomTomSpeedLimitResponse,
            _indicesTomTomSpeedLimitResponse)
        val _existingTomTomSpeedLimitResponse: TableInfo = TableInfo.read(_db, "TomTomSpeedLimitResponse")
        if (!_infoTomTomSpeedLimitResponse.equals(_existingTomTomSpeedLimitResponse)) {
          return RoomOpenHelper.ValidationResult(false, "TomTomSpeedLimitResponse(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse).\n Expected:\n${_infoTomTomSpeedLimitResponse}\n Found:\n${_existingTomTomSpeedLimitResponse}")
        }
        // Capacity 13 matches the columns below.
        val _columnsDortelorLogData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        // This key column is the upper-case ID, unlike the lower-case id in the other tables. The
        // map key and the CREATE text must keep that exact spelling.
        _columnsDortelorLogData.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, 1))
        _columnsDortelorLogData.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
        // timestamp is a NOT NULL INTEGER while time is nullable TEXT. Both are checked
        // separately.
        _columnsDortelorLogData.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsDortelorLogData.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("speed", TableInfo.Column("speed", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("accuracy", TableInfo.Column("accuracy", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("activity", TableInfo.Column("activity", "INTEGER", true, 0, null, 1))
        _columnsDortelorLogData.put("activityConfidence", TableInfo.Column("activityConfidence", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("accX", TableInfo.Column("accX", "REAL", true, 0, null, 1))
        _columnsDortelorLogData.put("accY", TableInfo.Column("accY", "REAL", true, 0, null, 1))
        _columnsDortelorLogData.put("accZ", TableInfo.Column("accZ", "REAL", true, 0, null, 1))
        val _foreignKeysDortelorLogData: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesDortelorLogData: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoDortelorLogData: TableInfo = TableInfo("DortelorLogData", _columnsDortelorLogData,
            _foreignKeysDortelorLogData, _indicesDortelorLogData)
        val _existingDortelorLogData: TableInfo = TableInfo.read(_db, "DortelorLogData")
        if (!_infoDortelorLogData.equals(_existingDortelorLogData)) {
          return RoomOpenHelper.ValidationResult(false, "DortelorLogData(com.bellezo.app.framework.dortelorLogData.DortelorLogData).\n Expected:\n${_infoDortelorLogData}\n Found:\n${_existingDortelorLogData}")
        }
        // Capacity 20 matches the twenty columns, including the three country columns and two
        // later columns that carry defaults.
        val _columnsTomTomSpeedLimitDB: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(20)
        // The fourth argument is 1 even though the type is TEXT, because it marks the primary-key
        // position, not integer affinity.
        _columnsTomTomSpeedLimitDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTomTomSpeedLimitDB.put("speedLimits", TableInfo.Column("speedLimits", "INTEGER", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("coordinates", TableInfo.Column("coordinates", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadName", TableInfo.Column("tomtomRoadName", "TEXT", true, 0, null, 1))
        // The three country columns default to the empty string, recorded as "''". Rows inserted
        // without them still satisfy NOT NULL.
        _columnsTomTomSpeedLimitDB.put("countryName", TableInfo.Column("countryName", "TEXT", true, 0, "''", 1))
        _columnsTomTomSpeedLimitDB.put("countrySubdivision", TableInfo.Column("countrySubdivision", "TEXT", true, 0, "''", 1))
        _columnsTomTomSpeedLimitDB.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, "''", 1))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadNumbers", TableInfo.Column("tomtomRoadNumbers", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadClass", TableInfo.Column("tomtomRoadClass", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("thomasRoadName", TableInfo.Column("thomasRoadName", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("thomasRoadRef", TableInfo.Column("thomasRoadRef", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("thomasRoadClass", TableInfo.Column("thomasRoadClass", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("frc", TableInfo.Column("frc", "INTEGER", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("trafficLight", TableInfo.Column("trafficLight", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("trafficSigns", TableInfo.Column("trafficSigns", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("createdTime", TableInfo.Column("createdTime", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("formOfWay", TableInfo.Column("formOfWay", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("numberOfLanes", TableInfo.Column("numberOfLanes", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("speedLimitType", TableInfo.Column("speedLimitType", "TEXT", true, 0, "''", 1))
        // The default here is the quoted text "'[]'", matching DEFAULT '[]'. Changing either side
        // alone makes validation fail.
        _columnsTomTomSpeedLimitDB.put("tileNameList", TableInfo.Column("tileNameList", "TEXT", true, 0, "'[]'", 1))
        val _foreignKeysTomTomSpeedLimitDB: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTomTomSpeedLimitDB: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTomTomSpeedLimitDB: TableInfo = TableInfo("TomTomSpeedLimitDB", _columnsTomTomSpeedLimitDB,
            _foreignKeysTomTomSpeedLimitDB, _indicesTomTomSpeedLimitDB)
        val _existingTomTomSpeedLimitDB: TableInfo = TableInfo.read(_db, "TomTomSpeedLimitDB")
        if (!_infoTomTomSpeedLimitDB.equals(_existingTomTomSpeedLimitDB)) {
          return RoomOpenHelper.ValidationResult(false, "TomTomSpeedLimitDB(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB).\n Expected:\n${_infoTomTomSpeedLimitDB}\n Found:\n${_existingTomTomSpeedLimitDB}")
        }
        // Reached only when all sixteen tables matched. A null message means success, and the open
        // goes on to onOpen.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ac477f445f1e043e4eef0f0ac353ec11", "8c68a11615b4131e8fbdd68656371f3c")
    // Packs the context, the file name from config and the callback into the configuration the
    // SQLite helper factory expects. The two false flags are fixed here rather than taken from
    // config.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context,
        config.name, _openCallback, false, false)
    // The factory comes from the builder configuration, so a different factory changes how the
    // file is actually opened. The delegate above still drives creation, migration and validation.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Deletes every row from all sixteen tables in one transaction, then compacts the file. The
   * tables themselves and room_master_table are kept.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. The
    // deletes and VACUUM below can take a long time on large tables.
    super.assertNotMainThread()
    // Opening the writable database here runs the open path first, including creation, migration
    // and validation, if that has not happened yet.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The base-class transaction calls keep the invalidation tracker informed. Observers are
      // notified of the cleared tables once the transaction ends.
      super.beginTransaction()
      // This list must match the tables created above. A table left out here keeps its rows after
      // a clear. No table has foreign keys, so the delete order does not matter.
      for (_table in arrayOf("AlexaLog", "LocationLog", "GoogleActivityLog", "AppULComsLog", "SosLog", "EventsLog",
          "PermissionLog", "TripLog", "AppCrashLog", "NoonLightLog", "SentienceLog", "MyTripOtozenResponse",
          "MyTripLocationTriggerResponse", "TomTomSpeedLimitResponse", "DortelorLogData", "TomTomSpeedLimitDB")) {
        // DELETE without a WHERE clause removes all rows but keeps the schema. AUTOINCREMENT
        // counters are not reset by this statement, so new ids continue from the old highest
        // value.
        _db.execSQL("DELETE FROM `" + _table + "`")
      }
      // Only reached if every delete succeeded. If any delete throws, endTransaction rolls back
      // and no table is cleared.
      super.setTransactionSuccessful()
    } finally {
      // Runs even after a failed delete, so the transaction is always closed. The checkpoint and
      // VACUUM below also run on the failure path.
      super.endTransaction()
      // Copies write-ahead log pages back into the main file, so the following VACUUM reclaims
      // space from the actual deletions. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction leaves that transaction open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The two empty maps mean no shadow tables or views need translating. The names listed are the
   * only tables whose writes notify observers, so a new table must be added here too.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap(0), HashMap(0), "AlexaLog", "LocationLog", "GoogleActivityLog", "AppULComsLog",
      "SosLog", "EventsLog", "PermissionLog", "TripLog", "AppCrashLog", "NoonLightLog",
      "SentienceLog", "MyTripOtozenResponse", "MyTripLocationTriggerResponse",
      "TomTomSpeedLimitResponse", "DortelorLogData", "TomTomSpeedLimitDB")

  /**
   * Lists, for each DAO class, the type converters it needs to be supplied at build time. The
   * single DAO is mapped to an empty list, so the builder has nothing to check for it.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // The DAO class is still registered, with an empty list, so a converter added to it later only
    // needs appending here.
    _typeConvertersMap.put(TripIssueDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so the builder requires no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so only migrations supplied to the builder, or destructive fallback,
   * can move the file between versions.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Double-checked lazy creation. Concurrent first callers get the same instance, and later calls
   * skip the lock entirely.
   */
  public override fun getTripIssueDao(): TripIssueDao {
    // The volatile field is read once into a local, so the null check and the return see the same
    // value.
    val _existing = _tripIssueDao
    if (_existing != null) {
      return _existing
    }
    // The lock is the database instance itself. Any other code synchronizing on it waits here
    // during the first creation.
    return synchronized(this) {
      // Re-read under the lock, because another thread may have created the DAO between the
      // unlocked check and acquiring the lock.
      var _dao = _tripIssueDao
      if (_dao == null) {
        // The DAO is given this database, so all its queries go through the open helper and the
        // transaction handling of the base class.
        _dao = TripIssueDao_Impl(this)
        _tripIssueDao = _dao
      }
      _dao
    }
  }
}

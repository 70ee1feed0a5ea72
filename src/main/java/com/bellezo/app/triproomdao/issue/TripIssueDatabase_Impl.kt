package com.bellezo.app.triproomdao.issue

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import java.util.Collections
import unnamed.DBUtil
import unnamed.DatabaseConfiguration
import unnamed.InvalidationTracker
import unnamed.Keyed
import unnamed.OpenHelperConfiguration
import unnamed.RoomOpenHelper
import unnamed.RoomOpenHelperDelegate
import unnamed.SupportSQLiteOpenHelper
import unnamed.ValidationResult
import unnamed.ValueHolder

/**
 * Generated Room implementation of TripIssueDatabase. The SQL in createAllTables, the column maps
 * in onValidateSchema and the table list in createInvalidationTracker must describe the same
 * sixteen tables, or opening an existing file will fail validation.
 */
class TripIssueDatabase_Impl : TripIssueDatabase() {
  @Volatile
  @JvmField
  var _tripIssueDao: TripIssueDao_Impl? = null

  /**
   * Builds the SQLite open helper whose callback creates, validates and tears down the schema for
   * this database.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelperDelegate(3, 4) {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so a table
      // that is already there is left untouched rather than raising an error.
      public override fun createAllTables(_db: FrameworkSQLiteDatabase) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlexaLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` TEXT NOT NULL, `tagFunction` TEXT NOT NULL, `data` TEXT NOT NULL)")
        // The DEFAULT clauses here must match the default strings in onValidateSchema character
        // for character. For example, `'0.0'` here must stay "'0.0'" there, quotes included, or
        // validation reports a mismatch.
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
        // Columns with a DEFAULT let rows inserted without them still satisfy NOT NULL. For
        // example, wifiStatus becomes 1 and teenParentUserId becomes an empty string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripOtozenResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `userId` TEXT, `tripStartTimeLocal` TEXT, `tripEndTimeLocal` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `carName` TEXT, `startLocationAddress` TEXT, `endLocationAddress` TEXT, `startlatitude` TEXT, `startlongitude` TEXT, `endlatitude` TEXT, `endlongitude` TEXT, `busyMode` TEXT, `macAddress` TEXT, `userType` TEXT, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_success_trip` TEXT, `businessDeduction` TEXT, `personalDeduction` TEXT, `tolls` TEXT, `parking` TEXT, `note` TEXT, `distanceValue` TEXT, `totalDeduction` TEXT, `otoReminderCount` INTEGER NOT NULL, `otoMessageCount` INTEGER NOT NULL, `driveScoreJson` TEXT, `isWeekDay` TEXT, `tripPath` TEXT, `isWeeklyScoreUpdated` INTEGER NOT NULL, `isSnapCompleted` INTEGER NOT NULL, `tripStartBattery` TEXT, `tripEndBattery` TEXT, `tripStartTimeZone` TEXT, `tripEndTimeZone` TEXT, `isPathEstimate` INTEGER NOT NULL, `estimatePathSize` INTEGER NOT NULL, `tripAsPaidUser` INTEGER NOT NULL, `wifiStatus` INTEGER NOT NULL DEFAULT 1, `cellularStatus` INTEGER NOT NULL DEFAULT 1, `isDayTime` INTEGER NOT NULL DEFAULT 1, `teenParentUserId` TEXT NOT NULL DEFAULT '', `teenParentUserName` TEXT NOT NULL DEFAULT '', `weatherList` TEXT NOT NULL DEFAULT '', `roadList` TEXT NOT NULL DEFAULT '', `skillList` TEXT NOT NULL DEFAULT '', `drivingModeType` TEXT NOT NULL DEFAULT '0', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 0, `isDSOrTripEndFailed` INTEGER NOT NULL DEFAULT 0, `roadNameList` TEXT NOT NULL DEFAULT '', `start_locationType` TEXT, `start_userBuddyId` TEXT, `start_savedLocationName` TEXT, `start_buddyName` TEXT, `end_locationType` TEXT, `end_userBuddyId` TEXT, `end_savedLocationName` TEXT, `end_buddyName` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTripLocationTriggerResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `latitude` TEXT, `longitude` TEXT, `sampleLocationJson` TEXT, `snapResponse` TEXT, `isSpeedCheck` INTEGER NOT NULL, `isPhoneUsage` INTEGER NOT NULL, `isDriveScore` INTEGER NOT NULL, `isNeedToCallTomTom` INTEGER NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `roadName` TEXT, `speedLimitTomTom` REAL NOT NULL, `createdTime` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DortelorLogData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `time` TEXT, `timestamp` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `accuracy` TEXT, `activity` INTEGER NOT NULL, `activityConfidence` TEXT, `accX` REAL NOT NULL, `accY` REAL NOT NULL, `accZ` REAL NOT NULL)")
        // This is the only table with a TEXT primary key declared through a separate PRIMARY KEY
        // clause. It has no AUTOINCREMENT, so callers must supply a unique id; a duplicate id
        // makes a plain insert fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitDB` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `coordinates` TEXT NOT NULL, `tomtomRoadName` TEXT NOT NULL, `countryName` TEXT NOT NULL DEFAULT '', `countrySubdivision` TEXT NOT NULL DEFAULT '', `countryCode` TEXT NOT NULL DEFAULT '', `tomtomRoadNumbers` TEXT NOT NULL, `tomtomRoadClass` TEXT NOT NULL, `thomasRoadName` TEXT NOT NULL, `thomasRoadRef` TEXT NOT NULL, `thomasRoadClass` TEXT NOT NULL, `frc` INTEGER NOT NULL, `trafficLight` TEXT NOT NULL, `trafficSigns` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `formOfWay` TEXT NOT NULL, `numberOfLanes` TEXT NOT NULL, `speedLimitType` TEXT NOT NULL DEFAULT '', `tileNameList` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))")
        // The master table holds one row, with id 42, that records the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the hash row on every create instead of adding a second
        // row. The value must equal the first hash passed to RoomOpenHelper below; otherwise an
        // existing file is treated as having a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac477f445f1e043e4eef0f0ac353ec11')")
      }

      // Drops every entity table, then notifies callbacks that data was destroyed. The list must
      // name the same tables as createAllTables, or a stale table survives and a later CREATE IF
      // NOT EXISTS keeps its old layout.
      public override fun dropAllTables(_db: FrameworkSQLiteDatabase) {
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
        // A local copy is used so the callback list cannot change between the null check and the
        // loop.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      // Runs after the tables have been created for a new file, so callbacks can seed data into a
      // complete schema.
      public override fun onCreate(_db: FrameworkSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      // The database handle is stored and the invalidation tracker is set up before user callbacks
      // run. A callback that queries or writes during onOpen therefore already has a usable
      // database and change tracking.
      public override fun onOpen(_db: FrameworkSQLiteDatabase) {
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in 0 until _callbacks.size) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      // FTS sync triggers are dropped before migrations run, so that altering tables cannot fire
      // stale triggers.
      public override fun onPreMigrate(_db: FrameworkSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(_db)
      }

      // Compares every table found in the database with the layout its entity expects.
      public override fun onValidateSchema(_db: FrameworkSQLiteDatabase): ValidationResult {
        // The second ValueHolder argument is 1 only for the primary-key column and 0 for all
        // others. The last argument mirrors NOT NULL in the CREATE statement, and the fifth is the
        // DEFAULT text, or null when there is none.
        val _columnsAlexaLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(4)
        _columnsAlexaLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsAlexaLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsAlexaLog.put("tagFunction", ValueHolder("tagFunction", 0, "TEXT", 1, null, true))
        _columnsAlexaLog.put("data", ValueHolder("data", 0, "TEXT", 1, null, true))
        // No entity declares foreign keys or indices, so both sets are empty. An index added to
        // the database by hand would make the comparison fail.
        val _foreignKeysAlexaLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAlexaLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAlexaLog: Keyed = Keyed("AlexaLog", _columnsAlexaLog, _foreignKeysAlexaLog,
            _indicesAlexaLog)
        // Reads the table's actual layout from the open database. A missing table is read as
        // empty, so the comparison fails instead of throwing.
        val _existingAlexaLog: Keyed = Keyed.read(_db, "AlexaLog")
        // Validation stops at the first mismatching table. The message names only that table and
        // shows the expected and found layouts.
        if (!_infoAlexaLog.equals(_existingAlexaLog)) {
          return ValidationResult(
              "AlexaLog(velretor.com.blellibrary.logger.database.model.AlexaLog).\n Expected:\n${_infoAlexaLog}\n Found:\n${_existingAlexaLog}",
              false)
        }
        // logTime, hasAccuracy and locationTime are nullable here, unlike in most of the other log
        // tables. This must match the nullability of the entity fields.
        val _columnsLocationLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(15)
        _columnsLocationLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsLocationLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, false))
        _columnsLocationLog.put("latitude", ValueHolder("latitude", 0, "REAL", 1, null, true))
        _columnsLocationLog.put("longitude", ValueHolder("longitude", 0, "REAL", 1, null, true))
        _columnsLocationLog.put("speed", ValueHolder("speed", 0, "REAL", 1, null, true))
        _columnsLocationLog.put("hasSpeed", ValueHolder("hasSpeed", 0, "INTEGER", 1, null, true))
        _columnsLocationLog.put("hasAccuracy", ValueHolder("hasAccuracy", 0, "INTEGER", 1, null,
            false))
        _columnsLocationLog.put("accuracy", ValueHolder("accuracy", 0, "REAL", 1, null, true))
        _columnsLocationLog.put("locationTime", ValueHolder("locationTime", 0, "TEXT", 1, null,
            false))
        _columnsLocationLog.put("phoneBatteryLevel", ValueHolder("phoneBatteryLevel", 0, "INTEGER",
            1, null, true))
        // The last five columns carry defaults because they have DEFAULT clauses in the CREATE
        // statement. Each default string is compared literally.
        _columnsLocationLog.put("course", ValueHolder("course", 0, "REAL", 1, "0.0", true))
        _columnsLocationLog.put("maxBearingChange", ValueHolder("maxBearingChange", 0, "INTEGER", 1,
            "0", true))
        _columnsLocationLog.put("kFilterLatitude", ValueHolder("kFilterLatitude", 0, "TEXT", 1,
            "'0.0'", true))
        _columnsLocationLog.put("kFilterLongitude", ValueHolder("kFilterLongitude", 0, "TEXT", 1,
            "'0.0'", true))
        _columnsLocationLog.put("validSpeedCheckTest", ValueHolder("validSpeedCheckTest", 0,
            "INTEGER", 1, "0", true))
        val _foreignKeysLocationLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesLocationLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoLocationLog: Keyed = Keyed("LocationLog", _columnsLocationLog,
            _foreignKeysLocationLog, _indicesLocationLog)
        val _existingLocationLog: Keyed = Keyed.read(_db, "LocationLog")
        if (!_infoLocationLog.equals(_existingLocationLog)) {
          return ValidationResult(
              "LocationLog(velretor.com.blellibrary.logger.database.model.LocationLog).\n Expected:\n${_infoLocationLog}\n Found:\n${_existingLocationLog}",
              false)
        }
        // Both non-key columns are nullable here, which matches `logTime TEXT` and `data TEXT` in
        // the CREATE statement.
        val _columnsGoogleActivityLog: HashMap<String, ValueHolder> = HashMap<String,
            ValueHolder>(3)
        _columnsGoogleActivityLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsGoogleActivityLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null,
            false))
        _columnsGoogleActivityLog.put("data", ValueHolder("data", 0, "TEXT", 1, null, false))
        val _foreignKeysGoogleActivityLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesGoogleActivityLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoGoogleActivityLog: Keyed = Keyed("GoogleActivityLog", _columnsGoogleActivityLog,
            _foreignKeysGoogleActivityLog, _indicesGoogleActivityLog)
        val _existingGoogleActivityLog: Keyed = Keyed.read(_db, "GoogleActivityLog")
        if (!_infoGoogleActivityLog.equals(_existingGoogleActivityLog)) {
          return ValidationResult(
              "GoogleActivityLog(velretor.com.blellibrary.logger.database.model.GoogleActivityLog).\n Expected:\n${_infoGoogleActivityLog}\n Found:\n${_existingGoogleActivityLog}",
              false)
        }
        val _columnsAppULComsLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(9)
        _columnsAppULComsLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsAppULComsLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsAppULComsLog.put("eventType", ValueHolder("eventType", 0, "TEXT", 1, null, true))
        _columnsAppULComsLog.put("tripType", ValueHolder("tripType", 0, "TEXT", 1, null, true))
        _columnsAppULComsLog.put("isNeedToPathEstimate", ValueHolder("isNeedToPathEstimate", 0,
            "INTEGER", 1, null, true))
        _columnsAppULComsLog.put("locationSamples", ValueHolder("locationSamples", 0, "TEXT", 1,
            null, true))
        _columnsAppULComsLog.put("driveScoreData", ValueHolder("driveScoreData", 0, "TEXT", 1,
            null, true))
        _columnsAppULComsLog.put("macAddress", ValueHolder("macAddress", 0, "TEXT", 1, null,
            true))
        _columnsAppULComsLog.put("phoneBatteryLevel", ValueHolder("phoneBatteryLevel", 0,
            "INTEGER", 1, null, true))
        val _foreignKeysAppULComsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAppULComsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAppULComsLog: Keyed = Keyed("AppULComsLog", _columnsAppULComsLog,
            _foreignKeysAppULComsLog, _indicesAppULComsLog)
        val _existingAppULComsLog: Keyed = Keyed.read(_db, "AppULComsLog")
        if (!_infoAppULComsLog.equals(_existingAppULComsLog)) {
          return ValidationResult(
              "AppULComsLog(velretor.com.blellibrary.logger.database.model.AppULComsLog).\n Expected:\n${_infoAppULComsLog}\n Found:\n${_existingAppULComsLog}",
              false)
        }
        val _columnsSosLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(5)
        _columnsSosLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsSosLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsSosLog.put("tagFunction", ValueHolder("tagFunction", 0, "TEXT", 1, null, true))
        _columnsSosLog.put("data", ValueHolder("data", 0, "TEXT", 1, null, true))
        _columnsSosLog.put("remarks", ValueHolder("remarks", 0, "TEXT", 1, null, true))
        val _foreignKeysSosLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesSosLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoSosLog: Keyed = Keyed("SosLog", _columnsSosLog, _foreignKeysSosLog, _indicesSosLog)
        val _existingSosLog: Keyed = Keyed.read(_db, "SosLog")
        if (!_infoSosLog.equals(_existingSosLog)) {
          return ValidationResult(
              "SosLog(velretor.com.blellibrary.logger.database.model.SosLog).\n Expected:\n${_infoSosLog}\n Found:\n${_existingSosLog}",
              false)
        }
        val _columnsEventsLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(6)
        _columnsEventsLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsEventsLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsEventsLog.put("tagFunction", ValueHolder("tagFunction", 0, "TEXT", 1, null, true))
        _columnsEventsLog.put("info", ValueHolder("info", 0, "TEXT", 1, null, true))
        _columnsEventsLog.put("subInfo", ValueHolder("subInfo", 0, "TEXT", 1, null, true))
        _columnsEventsLog.put("remarks", ValueHolder("remarks", 0, "TEXT", 1, null, true))
        val _foreignKeysEventsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesEventsLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoEventsLog: Keyed = Keyed("EventsLog", _columnsEventsLog, _foreignKeysEventsLog,
            _indicesEventsLog)
        val _existingEventsLog: Keyed = Keyed.read(_db, "EventsLog")
        if (!_infoEventsLog.equals(_existingEventsLog)) {
          return ValidationResult(
              "EventsLog(velretor.com.blellibrary.logger.database.model.EventsLog).\n Expected:\n${_infoEventsLog}\n Found:\n${_existingEventsLog}",
              false)
        }
        val _columnsPermissionLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(4)
        _columnsPermissionLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsPermissionLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsPermissionLog.put("request", ValueHolder("request", 0, "TEXT", 1, null, true))
        _columnsPermissionLog.put("log", ValueHolder("log", 0, "TEXT", 1, null, true))
        val _foreignKeysPermissionLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPermissionLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPermissionLog: Keyed = Keyed("PermissionLog", _columnsPermissionLog,
            _foreignKeysPermissionLog, _indicesPermissionLog)
        val _existingPermissionLog: Keyed = Keyed.read(_db, "PermissionLog")
        if (!_infoPermissionLog.equals(_existingPermissionLog)) {
          return ValidationResult(
              "PermissionLog(velretor.com.blellibrary.logger.database.model.PermissionLog).\n Expected:\n${_infoPermissionLog}\n Found:\n${_existingPermissionLog}",
              false)
        }
        val _columnsTripLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(4)
        _columnsTripLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsTripLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsTripLog.put("request", ValueHolder("request", 0, "TEXT", 1, null, true))
        _columnsTripLog.put("log", ValueHolder("log", 0, "TEXT", 1, null, true))
        val _foreignKeysTripLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTripLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTripLog: Keyed = Keyed("TripLog", _columnsTripLog, _foreignKeysTripLog,
            _indicesTripLog)
        val _existingTripLog: Keyed = Keyed.read(_db, "TripLog")
        if (!_infoTripLog.equals(_existingTripLog)) {
          return ValidationResult(
              "TripLog(velretor.com.blellibrary.logger.database.model.TripLog).\n Expected:\n${_infoTripLog}\n Found:\n${_existingTripLog}",
              false)
        }
        val _columnsAppCrashLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(4)
        _columnsAppCrashLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsAppCrashLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsAppCrashLog.put("request", ValueHolder("request", 0, "TEXT", 1, null, true))
        _columnsAppCrashLog.put("log", ValueHolder("log", 0, "TEXT", 1, null, true))
        val _foreignKeysAppCrashLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesAppCrashLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoAppCrashLog: Keyed = Keyed("AppCrashLog", _columnsAppCrashLog,
            _foreignKeysAppCrashLog, _indicesAppCrashLog)
        val _existingAppCrashLog: Keyed = Keyed.read(_db, "AppCrashLog")
        if (!_infoAppCrashLog.equals(_existingAppCrashLog)) {
          return ValidationResult(
              "AppCrashLog(velretor.com.blellibrary.logger.database.model.AppCrashLog).\n Expected:\n${_infoAppCrashLog}\n Found:\n${_existingAppCrashLog}",
              false)
        }
        val _columnsNoonLightLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(3)
        _columnsNoonLightLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsNoonLightLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsNoonLightLog.put("log", ValueHolder("log", 0, "TEXT", 1, null, true))
        val _foreignKeysNoonLightLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesNoonLightLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoNoonLightLog: Keyed = Keyed("NoonLightLog", _columnsNoonLightLog,
            _foreignKeysNoonLightLog, _indicesNoonLightLog)
        val _existingNoonLightLog: Keyed = Keyed.read(_db, "NoonLightLog")
        if (!_infoNoonLightLog.equals(_existingNoonLightLog)) {
          return ValidationResult(
              "NoonLightLog(velretor.com.blellibrary.logger.database.model.NoonLightLog).\n Expected:\n${_infoNoonLightLog}\n Found:\n${_existingNoonLightLog}",
              false)
        }
        val _columnsSentienceLog: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(3)
        _columnsSentienceLog.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsSentienceLog.put("logTime", ValueHolder("logTime", 0, "TEXT", 1, null, true))
        _columnsSentienceLog.put("log", ValueHolder("log", 0, "TEXT", 1, null, true))
        val _foreignKeysSentienceLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesSentienceLog: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoSentienceLog: Keyed = Keyed("SentienceLog", _columnsSentienceLog,
            _foreignKeysSentienceLog, _indicesSentienceLog)
        val _existingSentienceLog: Keyed = Keyed.read(_db, "SentienceLog")
        if (!_infoSentienceLog.equals(_existingSentienceLog)) {
          return ValidationResult(
              "SentienceLog(velretor.com.blellibrary.logger.database.model.SentienceLog).\n Expected:\n${_infoSentienceLog}\n Found:\n${_existingSentienceLog}",
              false)
        }
        // The capacity of 61 equals the number of columns that follow, including the start_ and
        // end_ prefixed columns. This table keys on uid rather than id.
        val _columnsMyTripOtozenResponse: HashMap<String, ValueHolder> = HashMap<String,
            ValueHolder>(61)
        _columnsMyTripOtozenResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("userId", ValueHolder("userId", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("tripStartTimeLocal", ValueHolder("tripStartTimeLocal", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndTimeLocal", ValueHolder("tripEndTimeLocal", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripStartTime", ValueHolder("tripStartTime", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("tripEndTime", ValueHolder("tripEndTime", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("carName", ValueHolder("carName", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("startLocationAddress", ValueHolder("startLocationAddress",
            0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("endLocationAddress", ValueHolder("endLocationAddress", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("startlatitude", ValueHolder("startlatitude", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("startlongitude", ValueHolder("startlongitude", 0, "TEXT",
            1, null, false))
        _columnsMyTripOtozenResponse.put("endlatitude", ValueHolder("endlatitude", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("endlongitude", ValueHolder("endlongitude", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("busyMode", ValueHolder("busyMode", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("macAddress", ValueHolder("macAddress", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("userType", ValueHolder("userType", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("duration", ValueHolder("duration", 0, "INTEGER", 1,
            null, true))
        _columnsMyTripOtozenResponse.put("distance", ValueHolder("distance", 0, "INTEGER", 1,
            null, true))
        _columnsMyTripOtozenResponse.put("is_success_trip", ValueHolder("is_success_trip", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("businessDeduction", ValueHolder("businessDeduction", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("personalDeduction", ValueHolder("personalDeduction", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tolls", ValueHolder("tolls", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("parking", ValueHolder("parking", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("note", ValueHolder("note", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("distanceValue", ValueHolder("distanceValue", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("totalDeduction", ValueHolder("totalDeduction", 0, "TEXT",
            1, null, false))
        _columnsMyTripOtozenResponse.put("otoReminderCount", ValueHolder("otoReminderCount", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("otoMessageCount", ValueHolder("otoMessageCount", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("driveScoreJson", ValueHolder("driveScoreJson", 0, "TEXT",
            1, null, false))
        _columnsMyTripOtozenResponse.put("isWeekDay", ValueHolder("isWeekDay", 0, "TEXT", 1,
            null, false))
        _columnsMyTripOtozenResponse.put("tripPath", ValueHolder("tripPath", 0, "TEXT", 1, null,
            false))
        _columnsMyTripOtozenResponse.put("isWeeklyScoreUpdated", ValueHolder("isWeeklyScoreUpdated",
            0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("isSnapCompleted", ValueHolder("isSnapCompleted", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("tripStartBattery", ValueHolder("tripStartBattery", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndBattery", ValueHolder("tripEndBattery", 0, "TEXT",
            1, null, false))
        _columnsMyTripOtozenResponse.put("tripStartTimeZone", ValueHolder("tripStartTimeZone", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndTimeZone", ValueHolder("tripEndTimeZone", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("isPathEstimate", ValueHolder("isPathEstimate", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("estimatePathSize", ValueHolder("estimatePathSize", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("tripAsPaidUser", ValueHolder("tripAsPaidUser", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("wifiStatus", ValueHolder("wifiStatus", 0, "INTEGER", 1,
            "1", true))
        _columnsMyTripOtozenResponse.put("cellularStatus", ValueHolder("cellularStatus", 0,
            "INTEGER", 1, "1", true))
        _columnsMyTripOtozenResponse.put("isDayTime", ValueHolder("isDayTime", 0, "INTEGER", 1,
            "1", true))
        _columnsMyTripOtozenResponse.put("teenParentUserId", ValueHolder("teenParentUserId", 0,
            "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("teenParentUserName", ValueHolder("teenParentUserName", 0,
            "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("weatherList", ValueHolder("weatherList", 0, "TEXT", 1,
            "''", true))
        _columnsMyTripOtozenResponse.put("roadList", ValueHolder("roadList", 0, "TEXT", 1, "''",
            true))
        _columnsMyTripOtozenResponse.put("skillList", ValueHolder("skillList", 0, "TEXT", 1,
            "''", true))
        _columnsMyTripOtozenResponse.put("drivingModeType", ValueHolder("drivingModeType", 0,
            "TEXT", 1, "'0'", true))
        _columnsMyTripOtozenResponse.put("isAnimationCompleted", ValueHolder("isAnimationCompleted",
            0, "INTEGER", 1, "0", true))
        _columnsMyTripOtozenResponse.put("isDSOrTripEndFailed", ValueHolder("isDSOrTripEndFailed",
            0, "INTEGER", 1, "0", true))
        _columnsMyTripOtozenResponse.put("roadNameList", ValueHolder("roadNameList", 0, "TEXT", 1,
            "''", true))
        // These prefixed columns are nullable, while every defaulted column above is NOT NULL.
        _columnsMyTripOtozenResponse.put("start_locationType", ValueHolder("start_locationType", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_userBuddyId", ValueHolder("start_userBuddyId", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_savedLocationName",
            ValueHolder("start_savedLocationName", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_buddyName", ValueHolder("start_buddyName", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_locationType", ValueHolder("end_locationType", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_userBuddyId", ValueHolder("end_userBuddyId", 0,
            "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_savedLocationName",
            ValueHolder("end_savedLocationName", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_buddyName", ValueHolder("end_buddyName", 0, "TEXT",
            1, null, false))
        val _foreignKeysMyTripOtozenResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesMyTripOtozenResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoMyTripOtozenResponse: Keyed = Keyed("MyTripOtozenResponse",
            _columnsMyTripOtozenResponse, _foreignKeysMyTripOtozenResponse,
            _indicesMyTripOtozenResponse)
        val _existingMyTripOtozenResponse: Keyed = Keyed.read(_db, "MyTripOtozenResponse")
        if (!_infoMyTripOtozenResponse.equals(_existingMyTripOtozenResponse)) {
          return ValidationResult(
              "MyTripOtozenResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse).\n Expected:\n${_infoMyTripOtozenResponse}\n Found:\n${_existingMyTripOtozenResponse}",
              false)
        }
        val _columnsMyTripLocationTriggerResponse: HashMap<String, ValueHolder> = HashMap<String,
            ValueHolder>(10)
        _columnsMyTripLocationTriggerResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null,
            true))
        _columnsMyTripLocationTriggerResponse.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null,
            false))
        _columnsMyTripLocationTriggerResponse.put("latitude", ValueHolder("latitude", 0, "TEXT", 1,
            null, false))
        _columnsMyTripLocationTriggerResponse.put("longitude", ValueHolder("longitude", 0, "TEXT",
            1, null, false))
        _columnsMyTripLocationTriggerResponse.put("sampleLocationJson",
            ValueHolder("sampleLocationJson", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("snapResponse", ValueHolder("snapResponse", 0,
            "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("isSpeedCheck", ValueHolder("isSpeedCheck", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("isPhoneUsage", ValueHolder("isPhoneUsage", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("isDriveScore", ValueHolder("isDriveScore", 0,
            "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("isNeedToCallTomTom",
            ValueHolder("isNeedToCallTomTom", 0, "INTEGER", 1, null, true))
        val _foreignKeysMyTripLocationTriggerResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesMyTripLocationTriggerResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoMyTripLocationTriggerResponse: Keyed = Keyed("MyTripLocationTriggerResponse",
            _columnsMyTripLocationTriggerResponse, _foreignKeysMyTripLocationTriggerResponse,
            _indicesMyTripLocationTriggerResponse)
        val _existingMyTripLocationTriggerResponse: Keyed = Keyed.read(_db,
            "MyTripLocationTriggerResponse")
        if (!_infoMyTripLocationTriggerResponse.equals(_existingMyTripLocationTriggerResponse)) {
          return ValidationResult(
              "MyTripLocationTriggerResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse).\n Expected:\n${_infoMyTripLocationTriggerResponse}\n Found:\n${_existingMyTripLocationTriggerResponse}",
              false)
        }
        val _columnsTomTomSpeedLimitResponse: HashMap<String, ValueHolder> = HashMap<String,
            ValueHolder>(6)
        _columnsTomTomSpeedLimitResponse.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsTomTomSpeedLimitResponse.put("latitude", ValueHolder("latitude", 0, "TEXT", 1,
            null, false))
        _columnsTomTomSpeedLimitResponse.put("longitude", ValueHolder("longitude", 0, "TEXT", 1,
            null, false))
        _columnsTomTomSpeedLimitResponse.put("roadName", ValueHolder("roadName", 0, "TEXT", 1,
            null, false))
        _columnsTomTomSpeedLimitResponse.put("speedLimitTomTom", ValueHolder("speedLimitTomTom", 0,
            "REAL", 1, null, true))
        _columnsTomTomSpeedLimitResponse.put("createdTime", ValueHolder("createdTime", 0, "TEXT", 1,
            null, false))
        val _foreignKeysTomTomSpeedLimitResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTomTomSpeedLimitResponse: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTomTomSpeedLimitResponse: Keyed = Keyed("TomTomSpeedLimitResponse",
            _columnsTomTomSpeedLimitResponse, _foreignKeysTomTomSpeedLimitResponse,
            _indicesTomTomSpeedLimitResponse)
        val _existingTomTomSpeedLimitResponse: Keyed = Keyed.read(_db, "TomTomSpeedLimitResponse")
        if (!_infoTomTomSpeedLimitResponse.equals(_existingTomTomSpeedLimitResponse)) {
          return ValidationResult(
              "TomTomSpeedLimitResponse(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse).\n Expected:\n${_infoTomTomSpeedLimitResponse}\n Found:\n${_existingTomTomSpeedLimitResponse}",
              false)
        }
        // The primary key here is the upper-case "ID". Column names are compared exactly, so
        // changing the case would fail validation.
        val _columnsDortelorLogData: HashMap<String, ValueHolder> = HashMap<String, ValueHolder>(13)
        _columnsDortelorLogData.put("ID", ValueHolder("ID", 1, "INTEGER", 1, null, true))
        _columnsDortelorLogData.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("time", ValueHolder("time", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("timestamp", ValueHolder("timestamp", 0, "INTEGER", 1, null,
            true))
        _columnsDortelorLogData.put("latitude", ValueHolder("latitude", 0, "TEXT", 1, null,
            false))
        _columnsDortelorLogData.put("longitude", ValueHolder("longitude", 0, "TEXT", 1, null,
            false))
        _columnsDortelorLogData.put("speed", ValueHolder("speed", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("accuracy", ValueHolder("accuracy", 0, "TEXT", 1, null,
            false))
        _columnsDortelorLogData.put("activity", ValueHolder("activity", 0, "INTEGER", 1, null,
            true))
        _columnsDortelorLogData.put("activityConfidence", ValueHolder("activityConfidence", 0,
            "TEXT", 1, null, false))
        _columnsDortelorLogData.put("accX", ValueHolder("accX", 0, "REAL", 1, null, true))
        _columnsDortelorLogData.put("accY", ValueHolder("accY", 0, "REAL", 1, null, true))
        _columnsDortelorLogData.put("accZ", ValueHolder("accZ", 0, "REAL", 1, null, true))
        val _foreignKeysDortelorLogData: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesDortelorLogData: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoDortelorLogData: Keyed = Keyed("DortelorLogData", _columnsDortelorLogData,
            _foreignKeysDortelorLogData, _indicesDortelorLogData)
        val _existingDortelorLogData: Keyed = Keyed.read(_db, "DortelorLogData")
        if (!_infoDortelorLogData.equals(_existingDortelorLogData)) {
          return ValidationResult(
              "DortelorLogData(com.bellezo.app.framework.dortelorLogData.DortelorLogData).\n Expected:\n${_infoDortelorLogData}\n Found:\n${_existingDortelorLogData}",
              false)
        }
        // The primary key is TEXT with no default. Four TEXT columns default to an empty string,
        // and tileNameList defaults to '[]'.
        val _columnsTomTomSpeedLimitDB: HashMap<String, ValueHolder> = HashMap<String,
            ValueHolder>(20)
        // The second argument is 1 even though the type is TEXT, because it marks the primary-key
        // position, not integer affinity.
        _columnsTomTomSpeedLimitDB.put("id", ValueHolder("id", 1, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("speedLimits", ValueHolder("speedLimits", 0, "INTEGER", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("coordinates", ValueHolder("coordinates", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadName", ValueHolder("tomtomRoadName", 0, "TEXT",
            1, null, true))
        _columnsTomTomSpeedLimitDB.put("countryName", ValueHolder("countryName", 0, "TEXT", 1,
            "''", true))
        _columnsTomTomSpeedLimitDB.put("countrySubdivision", ValueHolder("countrySubdivision", 0,
            "TEXT", 1, "''", true))
        _columnsTomTomSpeedLimitDB.put("countryCode", ValueHolder("countryCode", 0, "TEXT", 1,
            "''", true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadNumbers", ValueHolder("tomtomRoadNumbers", 0,
            "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadClass", ValueHolder("tomtomRoadClass", 0,
            "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadName", ValueHolder("thomasRoadName", 0, "TEXT",
            1, null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadRef", ValueHolder("thomasRoadRef", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadClass", ValueHolder("thomasRoadClass", 0,
            "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("frc", ValueHolder("frc", 0, "INTEGER", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("trafficLight", ValueHolder("trafficLight", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("trafficSigns", ValueHolder("trafficSigns", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("createdTime", ValueHolder("createdTime", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("formOfWay", ValueHolder("formOfWay", 0, "TEXT", 1, null,
            true))
        _columnsTomTomSpeedLimitDB.put("numberOfLanes", ValueHolder("numberOfLanes", 0, "TEXT", 1,
            null, true))
        _columnsTomTomSpeedLimitDB.put("speedLimitType", ValueHolder("speedLimitType", 0, "TEXT",
            1, "''", true))
        _columnsTomTomSpeedLimitDB.put("tileNameList", ValueHolder("tileNameList", 0, "TEXT", 1,
            "'[]'", true))
        val _foreignKeysTomTomSpeedLimitDB: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTomTomSpeedLimitDB: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTomTomSpeedLimitDB: Keyed = Keyed("TomTomSpeedLimitDB", _columnsTomTomSpeedLimitDB,
            _foreignKeysTomTomSpeedLimitDB, _indicesTomTomSpeedLimitDB)
        val _existingTomTomSpeedLimitDB: Keyed = Keyed.read(_db, "TomTomSpeedLimitDB")
        if (!_infoTomTomSpeedLimitDB.equals(_existingTomTomSpeedLimitDB)) {
          return ValidationResult(
              "TomTomSpeedLimitDB(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB).\n Expected:\n${_infoTomTomSpeedLimitDB}\n Found:\n${_existingTomTomSpeedLimitDB}",
              false)
        }
        // Reached only when all sixteen tables match. A null message with true means the schema is
        // accepted.
        return ValidationResult(null, true)
      }
    }, "ac477f445f1e043e4eef0f0ac353ec11", "8c68a11615b4131e8fbdd68656371f3c")
    // The open helper gets this database's context, file name and the callback built above. The
    // factory from the configuration decides which SQLite helper is actually used.
    val _sqliteConfig: OpenHelperConfiguration = OpenHelperConfiguration(config.context,
        config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both maps are empty, so no view or shadow-table mapping is tracked. The listed names are the
   * tables whose writes notify observers and must match the created tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap(0), HashMap(0), "AlexaLog", "LocationLog", "GoogleActivityLog", "AppULComsLog",
      "SosLog", "EventsLog", "PermissionLog", "TripLog", "AppCrashLog", "NoonLightLog",
      "SentienceLog", "MyTripOtozenResponse", "MyTripLocationTriggerResponse",
      "TomTomSpeedLimitResponse", "DortelorLogData", "TomTomSpeedLimitDB")

  /**
   * TripIssueDao is registered with an empty list, meaning it needs no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(TripIssueDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are defined. The supplied specs are ignored, and the list is always empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Lazily creates one DAO per database instance using double-checked locking. The unlocked read
   * is the fast path once the DAO exists.
   */
  public override fun getTripIssueDao(): TripIssueDao {
    val _existing = _tripIssueDao
    if (_existing != null) {
      return _existing
    }
    // The field is read again under the lock, so two threads racing past the first check still
    // create only one TripIssueDao_Impl.
    return synchronized(this) {
      var _dao = _tripIssueDao
      if (_dao == null) {
        _dao = TripIssueDao_Impl(this)
        _tripIssueDao = _dao
      }
      _dao
    }
  }
}

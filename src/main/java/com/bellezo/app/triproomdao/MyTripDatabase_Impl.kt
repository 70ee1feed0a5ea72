/*
 * Creates, checks and opens the SQLite schema behind MyTripDatabase, and hands out one data access
 * object per table group. Room calls createOpenHelper, whose delegate creates twelve tables plus
 * room_master_table on a fresh file, drops them on a destructive migration, and compares each
 * table with an expected TableInfo when asked to validate. After the file is accepted, onOpen
 * stores the handle and starts invalidation tracking over the same twelve names listed in
 * createInvalidationTracker. The DAO getters build their implementations lazily on first use, and
 * all of them share this database object.
 */
package com.bellezo.app.triproomdao

import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao
import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao_Impl
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao_Impl
import java.util.Collections
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.util.TableInfo
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "ArrayInDataClass", "ArrayInDataClass",
    "LocalVariableName", "unused", "RedundantVisibilityModifier", "PrivatePropertyName",
    "RedundantVisibilityModifier"])
/**
 * Implements the abstract hooks of MyTripDatabase. Room uses the open-helper,
 * invalidation-tracker, converter and migration hooks while it builds the database, and app code
 * reaches the tables only through the DAO getters at the end of the class.
 */
public class MyTripDatabase_Impl : MyTripDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, so the implementation is built on the first getter call and
   * the same instance is returned afterwards. The default lazy mode synchronizes that first call,
   * so two threads asking at once still share one instance. Passing this inside the lambda is
   * harmless because the lambda runs only after construction has finished.
   */
  private val _buddyDriveAlertDao: Lazy<BuddyDriveAlertDao> = lazy { BuddyDriveAlertDao_Impl(this) }

  /**
   * Same lazy pattern. The instance built here receives this database and is what
   * getMyTripLocationTriggerDao returns.
   */
  private val _myTripLocationTriggerDao: Lazy<MyTripLocationTriggerDao> = lazy {
      MyTripLocationTriggerDao_Impl(this)
  }

  /**
   * Backs getMyTripOtoZenDao. The DAO name is spelled OtoZen while the table it matches in this
   * file is spelled MyTripOtozenResponse.
   */
  private val _myTripOtoZenDao: Lazy<MyTripOtoZenDao> = lazy { MyTripOtoZenDao_Impl(this) }

  private val _notificationTripDao: Lazy<NotificationTripDao> = lazy { NotificationTripDao_Impl(this) }

  private val _pastWeeklyDriveScoreDao: Lazy<PastWeeklyDriveScoreDao> = lazy {
      PastWeeklyDriveScoreDao_Impl(this)
  }

  /**
   * TomTomSpeedLimitDao and TomTomSpeedLimitDBDao further down are separate types with separate
   * lazy fields, so each getter hands out its own instance.
   */
  private val _tomTomSpeedLimitDao: Lazy<TomTomSpeedLimitDao> = lazy {
    TomTomSpeedLimitDao_Impl(this)
  }

  private val _weeklyDriveScoreDao: Lazy<WeeklyDriveScoreDao> = lazy {
      WeeklyDriveScoreDao_Impl(this)
  }

  private val _myContactListDao: Lazy<MyContactListDao> = lazy {
      MyContactListDao_Impl(this)
  }

  /**
   * ConferenceCallDao comes from the scheduleReminderRoomDao package and is paired here with the
   * ScheduleReminderData table created in the second batch.
   */
  private val _conferenceCallDao: Lazy<ConferenceCallDao> = lazy {
    ConferenceCallDao_Impl(this)
  }

  /**
   * DortelorLogDataDao comes from its own subpackage and is built the same way as the DAOs
   * declared in this package.
   */
  private val _dortelorLogDataDao: Lazy<DortelorLogDataDao> = lazy {
    DortelorLogDataDao_Impl(this)
  }

  /**
   * Kept apart from _tomTomSpeedLimitDao. This one pairs with the TomTomSpeedLimitDB table, which
   * is keyed by a TEXT id, not by an AUTOINCREMENT integer.
   */
  private val _tomTomSpeedLimitDBDao: Lazy<TomTomSpeedLimitDBDao> = lazy {
    TomTomSpeedLimitDBDao_Impl(this)
  }

  private val _reportedSpeedLimitDBDao: Lazy<ReportedSpeedLimitDBDao> = lazy {
    ReportedSpeedLimitDBDao_Impl(this)
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and passes it to the configured factory. None of
   * the SQL below runs here. The delegate callbacks run only when the returned helper actually
   * opens the file.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 30 is the schema version given to the delegate. The helper compares it with the version
    // stored in the file to choose between create, migrate and a plain open. The DDL, the expected
    // TableInfo maps in onValidateSchema and the hash written into room_master_table all describe
    // the same schema, so they must change together.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(30) {
      // Runs on a brand-new file. It creates the twelve data tables in three batches of four and
      // then records the identity hash. IF NOT EXISTS lets each statement succeed even if its
      // table is already present.
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // This table has 61 columns, and uid is its only AUTOINCREMENT key. Columns declared NOT
        // NULL DEFAULT, such as wifiStatus DEFAULT 1 or drivingModeType DEFAULT '0', let an INSERT
        // that leaves them out still succeed. The plain TEXT columns are nullable.
        executeAll(_db, "CREATE TABLE IF NOT EXISTS `MyTripOtozenResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `userId` TEXT, `tripStartTimeLocal` TEXT, `tripEndTimeLocal` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `carName` TEXT, `startLocationAddress` TEXT, `endLocationAddress` TEXT, `startlatitude` TEXT, `startlongitude` TEXT, `endlatitude` TEXT, `endlongitude` TEXT, `busyMode` TEXT, `macAddress` TEXT, `userType` TEXT, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_success_trip` TEXT, `businessDeduction` TEXT, `personalDeduction` TEXT, `tolls` TEXT, `parking` TEXT, `note` TEXT, `distanceValue` TEXT, `totalDeduction` TEXT, `otoReminderCount` INTEGER NOT NULL, `otoMessageCount` INTEGER NOT NULL, `driveScoreJson` TEXT, `isWeekDay` TEXT, `tripPath` TEXT, `isWeeklyScoreUpdated` INTEGER NOT NULL, `isSnapCompleted` INTEGER NOT NULL, `tripStartBattery` TEXT, `tripEndBattery` TEXT, `tripStartTimeZone` TEXT, `tripEndTimeZone` TEXT, `isPathEstimate` INTEGER NOT NULL, `estimatePathSize` INTEGER NOT NULL, `tripAsPaidUser` INTEGER NOT NULL, `wifiStatus` INTEGER NOT NULL DEFAULT 1, `cellularStatus` INTEGER NOT NULL DEFAULT 1, `isDayTime` INTEGER NOT NULL DEFAULT 1, `teenParentUserId` TEXT NOT NULL DEFAULT '', `teenParentUserName` TEXT NOT NULL DEFAULT '', `weatherList` TEXT NOT NULL DEFAULT '', `roadList` TEXT NOT NULL DEFAULT '', `skillList` TEXT NOT NULL DEFAULT '', `drivingModeType` TEXT NOT NULL DEFAULT '0', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 0, `isDSOrTripEndFailed` INTEGER NOT NULL DEFAULT 0, `roadNameList` TEXT NOT NULL DEFAULT '', `start_locationType` TEXT, `start_userBuddyId` TEXT, `start_savedLocationName` TEXT, `start_buddyName` TEXT, `end_locationType` TEXT, `end_userBuddyId` TEXT, `end_savedLocationName` TEXT, `end_buddyName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `MyTripLocationTriggerResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `latitude` TEXT, `longitude` TEXT, `sampleLocationJson` TEXT, `snapResponse` TEXT, `isSpeedCheck` INTEGER NOT NULL, `isPhoneUsage` INTEGER NOT NULL, `isDriveScore` INTEGER NOT NULL, `isNeedToCallTomTom` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `NotificationTripHistoryData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushId` TEXT, `userId` TEXT, `userBuddyId` TEXT, `buddyName` TEXT, `buddyId` TEXT, `UUID` TEXT, `profilePic` TEXT, `isSeen` TEXT, `type` TEXT, `message` TEXT, `carName` TEXT, `tripData` TEXT, `createdAt` TEXT)",
            "CREATE TABLE IF NOT EXISTS `GetBuddyContactListResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `name` TEXT, `contact` TEXT, `isDuplicate` TEXT)")
        // ScheduleReminderData is keyed by primaryID, which is separate from its NOT NULL ID and
        // eventID columns, so rows may repeat those values. topSpeed is REAL in
        // WeeklyDriveScoreResponse but INTEGER in PastWeeklyDriveScoreResponse, and the validation
        // maps expect exactly those types.
        executeAll(_db, "CREATE TABLE IF NOT EXISTS `ScheduleReminderData` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `eventID` INTEGER NOT NULL, `isTTSEnable` INTEGER NOT NULL, `recurringTTSEditType` INTEGER NOT NULL, `virtualLocation` TEXT, `recurringWLEditType` INTEGER NOT NULL, `eventDate` TEXT, `dialNumber` TEXT, `recurringDNEditType` INTEGER NOT NULL, `physicalLocation` TEXT, `recurringPLEditType` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `locationId` TEXT, `locationType` TEXT, `userBuddyId` TEXT, `dialInList` TEXT, `recurringRule` TEXT, `lastDate` TEXT)",
            "CREATE TABLE IF NOT EXISTS `WeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `weekStartDate` TEXT, `weekEndDate` TEXT, `totalTrips` INTEGER NOT NULL, `totalTripsPoints` INTEGER NOT NULL, `speedingCount` INTEGER NOT NULL, `phoneUsageCount` INTEGER NOT NULL, `topSpeed` REAL NOT NULL, `screenOnTime` INTEGER NOT NULL, `callTimeMin` INTEGER NOT NULL, `nightTimeMin` INTEGER NOT NULL, `totalWeekDistance` INTEGER NOT NULL, `totalWeekDuration` INTEGER NOT NULL, `weeklyTripIdArray` TEXT, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')",
            "CREATE TABLE IF NOT EXISTS `PastWeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `weekStartDate` TEXT NOT NULL DEFAULT '', `weekEndDate` TEXT NOT NULL DEFAULT '', `totalTrips` INTEGER NOT NULL DEFAULT 0, `totalTripsPoints` INTEGER NOT NULL DEFAULT 0, `speedingCount` INTEGER NOT NULL DEFAULT 0, `phoneUsageCount` INTEGER NOT NULL DEFAULT 0, `topSpeed` INTEGER NOT NULL DEFAULT 0, `screenOnTime` INTEGER NOT NULL DEFAULT 0, `callTimeMin` INTEGER NOT NULL DEFAULT 0, `nightTimeMin` INTEGER NOT NULL DEFAULT 0, `totalWeekDistance` INTEGER NOT NULL DEFAULT 0, `totalWeekDuration` INTEGER NOT NULL DEFAULT 0, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')",
            "CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `roadName` TEXT, `speedLimitTomTom` REAL NOT NULL, `createdTime` TEXT)")
        // TomTomSpeedLimitDB and ReportedSpeedLimit take a TEXT id through a table-level PRIMARY
        // KEY clause without AUTOINCREMENT, so the id must be supplied and a second row with the
        // same id conflicts with the key. DortelorLogData and BuddyDriveAlertData get their keys
        // from AUTOINCREMENT integers.
        executeAll(_db, "CREATE TABLE IF NOT EXISTS `DortelorLogData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `time` TEXT, `timestamp` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `accuracy` TEXT, `activity` INTEGER NOT NULL, `activityConfidence` TEXT, `accX` REAL NOT NULL, `accY` REAL NOT NULL, `accZ` REAL NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitDB` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `coordinates` TEXT NOT NULL, `tomtomRoadName` TEXT NOT NULL, `countryName` TEXT NOT NULL DEFAULT '', `countrySubdivision` TEXT NOT NULL DEFAULT '', `countryCode` TEXT NOT NULL DEFAULT '', `tomtomRoadNumbers` TEXT NOT NULL, `tomtomRoadClass` TEXT NOT NULL, `thomasRoadName` TEXT NOT NULL, `thomasRoadRef` TEXT NOT NULL, `thomasRoadClass` TEXT NOT NULL, `frc` INTEGER NOT NULL, `trafficLight` TEXT NOT NULL, `trafficSigns` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `formOfWay` TEXT NOT NULL, `numberOfLanes` TEXT NOT NULL, `speedLimitType` TEXT NOT NULL DEFAULT '', `tileNameList` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ReportedSpeedLimit` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `createdTime` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BuddyDriveAlertData` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `UUID` TEXT NOT NULL DEFAULT '', `startInfo` TEXT NOT NULL DEFAULT '', `endInfo` TEXT NOT NULL DEFAULT '', `nearbyInfo` TEXT NOT NULL DEFAULT '', `checkInInfo` TEXT NOT NULL DEFAULT '', `pushId` TEXT NOT NULL DEFAULT '', `createdAt` TEXT NOT NULL DEFAULT '', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 1, `isCheerReflect` INTEGER NOT NULL DEFAULT 0)")
        // room_master_table holds the identity hash. It is created alongside the data tables so
        // that a later open can read the hash back and compare it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under id 42, so running this again overwrites the
        // hash instead of adding a second row. The string must equal the first hash passed to
        // RoomOpenHelper below, or the identity check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3d7408d9ab96f44e0d139f4a5464924')")
      }

      // Used on a destructive migration. It removes every data table, leaves room_master_table in
      // place, and then notifies the callbacks. The list must name the same twelve tables as
      // createAllTables; otherwise a stale table would survive, IF NOT EXISTS would skip
      // recreating it, and its old layout could fail validation.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        // The order of the drops does not matter, because none of the twelve tables declares a
        // foreign key to another.
        executeAll(_db, "DROP TABLE IF EXISTS `MyTripOtozenResponse`", "DROP TABLE IF EXISTS `MyTripLocationTriggerResponse`",
            "DROP TABLE IF EXISTS `NotificationTripHistoryData`",
            "DROP TABLE IF EXISTS `GetBuddyContactListResponse`")
        executeAll(_db, "DROP TABLE IF EXISTS `ScheduleReminderData`", "DROP TABLE IF EXISTS `WeeklyDriveScoreResponse`",
            "DROP TABLE IF EXISTS `PastWeeklyDriveScoreResponse`",
            "DROP TABLE IF EXISTS `TomTomSpeedLimitResponse`")
        executeAll(_db, "DROP TABLE IF EXISTS `DortelorLogData`", "DROP TABLE IF EXISTS `TomTomSpeedLimitDB`",
            "DROP TABLE IF EXISTS `ReportedSpeedLimit`", "DROP TABLE IF EXISTS `BuddyDriveAlertData`")
        // mCallbacks is read into a local once. The null check skips notification when no callback
        // list was configured.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            // Callbacks run in list order, after the tables are gone and before createAllTables
            // rebuilds them.
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      // Runs after createAllTables and the hash update on a new file, and only notifies the
      // callbacks. Rows a callback inserts here land in tables that already exist.
      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The handle is stored first, so that the tracker setup on the next line and any onOpen
        // callback see this database as open.
        mDatabase = _db
        // Sets up invalidation bookkeeping on this connection for the tables named in
        // createInvalidationTracker. Observers of DAO queries are notified of changes only after
        // this step.
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            // App callbacks run last, once the handle and the tracker are both ready, so their
            // queries behave like any other query on an open database.
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      // Runs before any migration step and removes the sync triggers Room keeps for FTS tables.
      // None of the twelve tables here is an FTS table, which matches the empty shadow-table map
      // in createInvalidationTracker.
      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Builds the expected TableInfo of each table in turn, reads the actual layout with
      // TableInfo.read, and returns an invalid result for the first table that differs; later
      // tables are not checked. For example, if a migration left out roadNameList, the result
      // names MyTripOtozenResponse, and its Expected text lists a column that the Found text
      // lacks.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 61 equals the number of columns put below, one for each column in the
        // CREATE statement.
        val _columnsMyTripOtozenResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(61)
        // The fourth argument is 1 only on the AUTOINCREMENT key column and 0 on every other
        // column. The boolean mirrors NOT NULL in the DDL, which is why it is true for
        // INTEGER counters and false for plain TEXT columns.
        _columnsMyTripOtozenResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        // Nullable TEXT columns use notNull false and a null default, matching their bare TEXT
        // declarations. An expected column must agree with the found one on name, type,
        // nullability and key position.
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
        // duration and distance are INTEGER NOT NULL without a DEFAULT, so the expected default is
        // null even though the column cannot hold null. Every insert must supply these values.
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
        // From here on the expected default is the DEFAULT text exactly as written in the DDL: a
        // bare 1 for these INTEGER columns and a quoted string such as '' for TEXT ones. That text
        // must match what SQLite reports for the existing column.
        _columnsMyTripOtozenResponse.put("wifiStatus", TableInfo.Column("wifiStatus", "INTEGER", true, 0, "1", 1))
        _columnsMyTripOtozenResponse.put("cellularStatus", TableInfo.Column("cellularStatus", "INTEGER", true, 0, "1", 1))
        _columnsMyTripOtozenResponse.put("isDayTime", TableInfo.Column("isDayTime", "INTEGER", true, 0, "1", 1))
        _columnsMyTripOtozenResponse.put("teenParentUserId", TableInfo.Column("teenParentUserId", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("teenParentUserName", TableInfo.Column("teenParentUserName", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("weatherList", TableInfo.Column("weatherList", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("roadList", TableInfo.Column("roadList", "TEXT", true, 0, "''", 1))
        _columnsMyTripOtozenResponse.put("skillList", TableInfo.Column("skillList", "TEXT", true, 0, "''", 1))
        // drivingModeType defaults to the quoted text '0', not the number 0. An omitted value
        // therefore reads back as the one-character string 0 in a TEXT column.
        _columnsMyTripOtozenResponse.put("drivingModeType", TableInfo.Column("drivingModeType", "TEXT", true, 0, "'0'", 1))
        // isAnimationCompleted defaults to 0 in this table, while the column of the same name in
        // BuddyDriveAlertData defaults to 1.
        _columnsMyTripOtozenResponse.put("isAnimationCompleted", TableInfo.Column("isAnimationCompleted", "INTEGER", true, 0, "0", 1))
        _columnsMyTripOtozenResponse.put("isDSOrTripEndFailed", TableInfo.Column("isDSOrTripEndFailed", "INTEGER", true, 0, "0", 1))
        _columnsMyTripOtozenResponse.put("roadNameList", TableInfo.Column("roadNameList", "TEXT", true, 0, "''", 1))
        // The start_ and end_ columns form two groups of four nullable TEXT columns with no
        // default. Each group matches the tail of the DDL in the same order.
        _columnsMyTripOtozenResponse.put("start_locationType", TableInfo.Column("start_locationType", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_userBuddyId", TableInfo.Column("start_userBuddyId", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_savedLocationName", TableInfo.Column("start_savedLocationName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("start_buddyName", TableInfo.Column("start_buddyName", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_locationType", TableInfo.Column("end_locationType", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_userBuddyId", TableInfo.Column("end_userBuddyId", "TEXT", false, 0, null, 1))
        _columnsMyTripOtozenResponse.put("end_savedLocationName", TableInfo.Column("end_savedLocationName", "TEXT", false, 0, null, 1))
        // Adds the last column and returns the empty foreign key set
        _columnsMyTripOtozenResponse.put("end_buddyName", TableInfo.Column("end_buddyName", "TEXT", false, 0, null, 1))
        // The DDL declares no foreign keys or indices for any of the twelve tables, so every table
        // gets empty sets like these two.
        val _foreignKeysMyTripOtozenResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesMyTripOtozenResponse = java.util.HashSet<TableInfo.Index>(0)
        // Combines the table name, the column map and the empty sets into the layout that the file
        // is expected to contain.
        val _infoMyTripOtozenResponse: TableInfo = TableInfo("MyTripOtozenResponse", _columnsMyTripOtozenResponse, _foreignKeysMyTripOtozenResponse, _indicesMyTripOtozenResponse)
        // TableInfo.read inspects the table currently in the file. A missing table comes back with
        // no columns, which never equals the expected layout.
        val _existingMyTripOtozenResponse: TableInfo = TableInfo.read(_db, "MyTripOtozenResponse")
        if (!_infoMyTripOtozenResponse.equals(_existingMyTripOtozenResponse)) {
          // The message gives the table name and the entity class path, followed by both layouts,
          // so a failed check shows exactly which column differs.
          return RoomOpenHelper.ValidationResult(false, "MyTripOtozenResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse).\n"
                  + " Expected:\n" + _infoMyTripOtozenResponse + "\n"
                  + " Found:\n" + _existingMyTripOtozenResponse)
        }
        // 10 columns: the uid key, four nullable TEXT columns and four integer flags.
        val _columnsMyTripLocationTriggerResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(10)
        _columnsMyTripLocationTriggerResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsMyTripLocationTriggerResponse.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("sampleLocationJson", TableInfo.Column("sampleLocationJson", "TEXT", false, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("snapResponse", TableInfo.Column("snapResponse", "TEXT", false, 0, null, 1))
        // The four flags are INTEGER NOT NULL without defaults, so an insert must set every one of
        // them.
        _columnsMyTripLocationTriggerResponse.put("isSpeedCheck", TableInfo.Column("isSpeedCheck", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isPhoneUsage", TableInfo.Column("isPhoneUsage", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isDriveScore", TableInfo.Column("isDriveScore", "INTEGER", true, 0, null, 1))
        _columnsMyTripLocationTriggerResponse.put("isNeedToCallTomTom", TableInfo.Column("isNeedToCallTomTom", "INTEGER", true, 0, null, 1))
        val _foreignKeysMyTripLocationTriggerResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesMyTripLocationTriggerResponse = java.util.HashSet<TableInfo.Index>(0)
        val _infoMyTripLocationTriggerResponse: TableInfo = TableInfo("MyTripLocationTriggerResponse", _columnsMyTripLocationTriggerResponse, _foreignKeysMyTripLocationTriggerResponse, _indicesMyTripLocationTriggerResponse)
        val _existingMyTripLocationTriggerResponse: TableInfo = TableInfo.read(_db, "MyTripLocationTriggerResponse")
        if (!_infoMyTripLocationTriggerResponse.equals(_existingMyTripLocationTriggerResponse)) {
          return RoomOpenHelper.ValidationResult(false, "MyTripLocationTriggerResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse).\n"
                  + " Expected:\n" + _infoMyTripLocationTriggerResponse + "\n"
                  + " Found:\n" + _existingMyTripLocationTriggerResponse)
        }
        // 14 columns, all of them nullable TEXT except the uid key. isSeen is stored as TEXT, not
        // as an integer flag.
        val _columnsNotificationTripHistoryData: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(14)
        _columnsNotificationTripHistoryData.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsNotificationTripHistoryData.put("pushId", TableInfo.Column("pushId", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("userBuddyId", TableInfo.Column("userBuddyId", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("buddyName", TableInfo.Column("buddyName", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("buddyId", TableInfo.Column("buddyId", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("profilePic", TableInfo.Column("profilePic", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("isSeen", TableInfo.Column("isSeen", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("carName", TableInfo.Column("carName", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("tripData", TableInfo.Column("tripData", "TEXT", false, 0, null, 1))
        _columnsNotificationTripHistoryData.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        val _foreignKeysNotificationTripHistoryData = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationTripHistoryData = java.util.HashSet<TableInfo.Index>(0)
        val _infoNotificationTripHistoryData: TableInfo = TableInfo("NotificationTripHistoryData", _columnsNotificationTripHistoryData, _foreignKeysNotificationTripHistoryData, _indicesNotificationTripHistoryData)
        val _existingNotificationTripHistoryData: TableInfo = TableInfo.read(_db, "NotificationTripHistoryData")
        if (!_infoNotificationTripHistoryData.equals(_existingNotificationTripHistoryData)) {
          return RoomOpenHelper.ValidationResult(false, "NotificationTripHistoryData(com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData).\n"
                  + " Expected:\n" + _infoNotificationTripHistoryData + "\n"
                  + " Found:\n" + _existingNotificationTripHistoryData)
        }
        // 5 columns. isDuplicate is nullable TEXT here, not an INTEGER flag.
        val _columnsGetBuddyContactListResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
        _columnsGetBuddyContactListResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsGetBuddyContactListResponse.put("contactId", TableInfo.Column("contactId", "TEXT", false, 0, null, 1))
        _columnsGetBuddyContactListResponse.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsGetBuddyContactListResponse.put("contact", TableInfo.Column("contact", "TEXT", false, 0, null, 1))
        _columnsGetBuddyContactListResponse.put("isDuplicate", TableInfo.Column("isDuplicate", "TEXT", false, 0, null, 1))
        val _foreignKeysGetBuddyContactListResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesGetBuddyContactListResponse = java.util.HashSet<TableInfo.Index>(0)
        val _infoGetBuddyContactListResponse: TableInfo = TableInfo("GetBuddyContactListResponse", _columnsGetBuddyContactListResponse, _foreignKeysGetBuddyContactListResponse, _indicesGetBuddyContactListResponse)
        val _existingGetBuddyContactListResponse: TableInfo = TableInfo.read(_db, "GetBuddyContactListResponse")
        if (!_infoGetBuddyContactListResponse.equals(_existingGetBuddyContactListResponse)) {
          return RoomOpenHelper.ValidationResult(false, "GetBuddyContactListResponse(com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse).\n"
                  + " Expected:\n" + _infoGetBuddyContactListResponse + "\n"
                  + " Found:\n" + _existingGetBuddyContactListResponse)
        }
        // 20 columns. primaryID holds key position 1, while ID and eventID are ordinary NOT NULL
        // integers with position 0, so several rows may share an ID.
        val _columnsScheduleReminderData: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(20)
        _columnsScheduleReminderData.put("primaryID", TableInfo.Column("primaryID", "INTEGER", true, 1, null, 1))
        _columnsScheduleReminderData.put("ID", TableInfo.Column("ID", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("eventID", TableInfo.Column("eventID", "INTEGER", true, 0, null, 1))
        // isTTSEnable and the four recurring…EditType columns are INTEGER NOT NULL without
        // defaults and must be set on every insert.
        _columnsScheduleReminderData.put("isTTSEnable", TableInfo.Column("isTTSEnable", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("recurringTTSEditType", TableInfo.Column("recurringTTSEditType", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("virtualLocation", TableInfo.Column("virtualLocation", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("recurringWLEditType", TableInfo.Column("recurringWLEditType", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("eventDate", TableInfo.Column("eventDate", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("dialNumber", TableInfo.Column("dialNumber", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("recurringDNEditType", TableInfo.Column("recurringDNEditType", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("physicalLocation", TableInfo.Column("physicalLocation", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("recurringPLEditType", TableInfo.Column("recurringPLEditType", "INTEGER", true, 0, null, 1))
        _columnsScheduleReminderData.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("locationId", TableInfo.Column("locationId", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("locationType", TableInfo.Column("locationType", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("userBuddyId", TableInfo.Column("userBuddyId", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("dialInList", TableInfo.Column("dialInList", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("recurringRule", TableInfo.Column("recurringRule", "TEXT", false, 0, null, 1))
        _columnsScheduleReminderData.put("lastDate", TableInfo.Column("lastDate", "TEXT", false, 0, null, 1))
        val _foreignKeysScheduleReminderData = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesScheduleReminderData = java.util.HashSet<TableInfo.Index>(0)
        val _infoScheduleReminderData: TableInfo = TableInfo("ScheduleReminderData", _columnsScheduleReminderData, _foreignKeysScheduleReminderData, _indicesScheduleReminderData)
        val _existingScheduleReminderData: TableInfo = TableInfo.read(_db, "ScheduleReminderData")
        if (!_infoScheduleReminderData.equals(_existingScheduleReminderData)) {
          return RoomOpenHelper.ValidationResult(false, "ScheduleReminderData(com.bellezo.app.framework.schedulereminder.ScheduleReminderData).\n"
                  + " Expected:\n" + _infoScheduleReminderData + "\n"
                  + " Found:\n" + _existingScheduleReminderData)
        }
        // 17 columns. Only uid, the integer counters and topSpeed are NOT NULL, and the other TEXT
        // columns stay nullable.
        val _columnsWeeklyDriveScoreResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(17)
        _columnsWeeklyDriveScoreResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsWeeklyDriveScoreResponse.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("weekStartDate", TableInfo.Column("weekStartDate", "TEXT", false, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("weekEndDate", TableInfo.Column("weekEndDate", "TEXT", false, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("totalTrips", TableInfo.Column("totalTrips", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("totalTripsPoints", TableInfo.Column("totalTripsPoints", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("speedingCount", TableInfo.Column("speedingCount", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("phoneUsageCount", TableInfo.Column("phoneUsageCount", "INTEGER", true, 0, null, 1))
        // topSpeed is expected as REAL here, matching this table's DDL. The column with the same
        // name in PastWeeklyDriveScoreResponse is expected as INTEGER.
        _columnsWeeklyDriveScoreResponse.put("topSpeed", TableInfo.Column("topSpeed", "REAL", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("screenOnTime", TableInfo.Column("screenOnTime", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("callTimeMin", TableInfo.Column("callTimeMin", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("nightTimeMin", TableInfo.Column("nightTimeMin", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("totalWeekDistance", TableInfo.Column("totalWeekDistance", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("totalWeekDuration", TableInfo.Column("totalWeekDuration", "INTEGER", true, 0, null, 1))
        _columnsWeeklyDriveScoreResponse.put("weeklyTripIdArray", TableInfo.Column("weeklyTripIdArray", "TEXT", false, 0, null, 1))
        // week_trip_info and version carry defaults but have notNull false, matching TEXT DEFAULT
        // without NOT NULL. Leaving them out stores '' or '0', while an explicit null is still
        // accepted.
        _columnsWeeklyDriveScoreResponse.put("week_trip_info", TableInfo.Column("week_trip_info", "TEXT", false, 0, "''", 1))
        _columnsWeeklyDriveScoreResponse.put("version", TableInfo.Column("version", "TEXT", false, 0, "'0'", 1))
        val _foreignKeysWeeklyDriveScoreResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesWeeklyDriveScoreResponse = java.util.HashSet<TableInfo.Index>(0)
        val _infoWeeklyDriveScoreResponse: TableInfo = TableInfo("WeeklyDriveScoreResponse", _columnsWeeklyDriveScoreResponse, _foreignKeysWeeklyDriveScoreResponse, _indicesWeeklyDriveScoreResponse)
        val _existingWeeklyDriveScoreResponse: TableInfo = TableInfo.read(_db, "WeeklyDriveScoreResponse")
        if (!_infoWeeklyDriveScoreResponse.equals(_existingWeeklyDriveScoreResponse)) {
          return RoomOpenHelper.ValidationResult(false, "WeeklyDriveScoreResponse(com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse).\n"
                  + " Expected:\n" + _infoWeeklyDriveScoreResponse + "\n"
                  + " Found:\n" + _existingWeeklyDriveScoreResponse)
        }
        // 17 columns, but unlike the current-week table, every column except the last two is NOT
        // NULL with a default.
        val _columnsPastWeeklyDriveScoreResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(17)
        _columnsPastWeeklyDriveScoreResponse.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        // userBuddyId appears in this weekly table but not in WeeklyDriveScoreResponse.
        _columnsPastWeeklyDriveScoreResponse.put("userId", TableInfo.Column("userId", "TEXT", true, 0, "''", 1))
        _columnsPastWeeklyDriveScoreResponse.put("userBuddyId", TableInfo.Column("userBuddyId", "TEXT", true, 0, "''", 1))
        _columnsPastWeeklyDriveScoreResponse.put("weekStartDate", TableInfo.Column("weekStartDate", "TEXT", true, 0, "''", 1))
        _columnsPastWeeklyDriveScoreResponse.put("weekEndDate", TableInfo.Column("weekEndDate", "TEXT", true, 0, "''", 1))
        _columnsPastWeeklyDriveScoreResponse.put("totalTrips", TableInfo.Column("totalTrips", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("totalTripsPoints", TableInfo.Column("totalTripsPoints", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("speedingCount", TableInfo.Column("speedingCount", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("phoneUsageCount", TableInfo.Column("phoneUsageCount", "INTEGER", true, 0, "0", 1))
        // topSpeed is INTEGER with default 0 here, unlike the REAL column in
        // WeeklyDriveScoreResponse.
        _columnsPastWeeklyDriveScoreResponse.put("topSpeed", TableInfo.Column("topSpeed", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("screenOnTime", TableInfo.Column("screenOnTime", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("callTimeMin", TableInfo.Column("callTimeMin", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("nightTimeMin", TableInfo.Column("nightTimeMin", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("totalWeekDistance", TableInfo.Column("totalWeekDistance", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("totalWeekDuration", TableInfo.Column("totalWeekDuration", "INTEGER", true, 0, "0", 1))
        _columnsPastWeeklyDriveScoreResponse.put("week_trip_info", TableInfo.Column("week_trip_info", "TEXT", false, 0, "''", 1))
        _columnsPastWeeklyDriveScoreResponse.put("version", TableInfo.Column("version", "TEXT", false, 0, "'0'", 1))
        val _foreignKeysPastWeeklyDriveScoreResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesPastWeeklyDriveScoreResponse = java.util.HashSet<TableInfo.Index>(0)
        val _infoPastWeeklyDriveScoreResponse: TableInfo = TableInfo("PastWeeklyDriveScoreResponse", _columnsPastWeeklyDriveScoreResponse, _foreignKeysPastWeeklyDriveScoreResponse, _indicesPastWeeklyDriveScoreResponse)
        val _existingPastWeeklyDriveScoreResponse: TableInfo = TableInfo.read(_db, "PastWeeklyDriveScoreResponse")
        if (!_infoPastWeeklyDriveScoreResponse.equals(_existingPastWeeklyDriveScoreResponse)) {
          return RoomOpenHelper.ValidationResult(false, "PastWeeklyDriveScoreResponse(com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse).\n"
                  + " Expected:\n" + _infoPastWeeklyDriveScoreResponse + "\n"
                  + " Found:\n" + _existingPastWeeklyDriveScoreResponse)
        }
        // 6 columns. speedLimitTomTom is REAL NOT NULL without a default, so it must be supplied,
        // while the location and road text may be null.
        val _columnsTomTomSpeedLimitResponse: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(6)
        _columnsTomTomSpeedLimitResponse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTomTomSpeedLimitResponse.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("roadName", TableInfo.Column("roadName", "TEXT", false, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("speedLimitTomTom", TableInfo.Column("speedLimitTomTom", "REAL", true, 0, null, 1))
        _columnsTomTomSpeedLimitResponse.put("createdTime", TableInfo.Column("createdTime", "TEXT", false, 0, null, 1))
        val _foreignKeysTomTomSpeedLimitResponse = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesTomTomSpeedLimitResponse = java.util.HashSet<TableInfo.Index>(0)
        val _infoTomTomSpeedLimitResponse: TableInfo = TableInfo("TomTomSpeedLimitResponse", _columnsTomTomSpeedLimitResponse, _foreignKeysTomTomSpeedLimitResponse, _indicesTomTomSpeedLimitResponse)
        val _existingTomTomSpeedLimitResponse: TableInfo = TableInfo.read(_db, "TomTomSpeedLimitResponse")
        if (!_infoTomTomSpeedLimitResponse.equals(_existingTomTomSpeedLimitResponse)) {
          return RoomOpenHelper.ValidationResult(false, "TomTomSpeedLimitResponse(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse).\n"
                  + " Expected:\n" + _infoTomTomSpeedLimitResponse + "\n"
                  + " Found:\n" + _existingTomTomSpeedLimitResponse)
        }
        // 13 columns. timestamp is an INTEGER while time is TEXT, and the three acc columns are
        // REAL NOT NULL without defaults.
        val _columnsDortelorLogData: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(13)
        _columnsDortelorLogData.put("ID", TableInfo.Column("ID", "INTEGER", true, 1, null, 1))
        _columnsDortelorLogData.put("UUID", TableInfo.Column("UUID", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsDortelorLogData.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("speed", TableInfo.Column("speed", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("accuracy", TableInfo.Column("accuracy", "TEXT", false, 0, null, 1))
        // activity is a NOT NULL integer, while activityConfidence beside it is nullable TEXT.
        _columnsDortelorLogData.put("activity", TableInfo.Column("activity", "INTEGER", true, 0, null, 1))
        _columnsDortelorLogData.put("activityConfidence", TableInfo.Column("activityConfidence", "TEXT", false, 0, null, 1))
        _columnsDortelorLogData.put("accX", TableInfo.Column("accX", "REAL", true, 0, null, 1))
        _columnsDortelorLogData.put("accY", TableInfo.Column("accY", "REAL", true, 0, null, 1))
        _columnsDortelorLogData.put("accZ", TableInfo.Column("accZ", "REAL", true, 0, null, 1))
        val _foreignKeysDortelorLogData = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesDortelorLogData = java.util.HashSet<TableInfo.Index>(0)
        val _infoDortelorLogData: TableInfo = TableInfo("DortelorLogData", _columnsDortelorLogData, _foreignKeysDortelorLogData, _indicesDortelorLogData)
        val _existingDortelorLogData: TableInfo = TableInfo.read(_db, "DortelorLogData")
        if (!_infoDortelorLogData.equals(_existingDortelorLogData)) {
          return RoomOpenHelper.ValidationResult(false, "DortelorLogData(com.bellezo.app.framework.dortelorLogData.DortelorLogData).\n"
                  + " Expected:\n" + _infoDortelorLogData + "\n"
                  + " Found:\n" + _existingDortelorLogData)
        }
        // 20 columns, every one of them NOT NULL.
        val _columnsTomTomSpeedLimitDB: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(20)
        // Key position 1 comes from the PRIMARY KEY(`id`) clause. It applies to this TEXT column
        // even though it has no AUTOINCREMENT.
        _columnsTomTomSpeedLimitDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTomTomSpeedLimitDB.put("speedLimits", TableInfo.Column("speedLimits", "INTEGER", true, 0, null, 1))
        // Columns without a default, such as coordinates or frc, must be given on each insert.
        // countryName, countrySubdivision, countryCode, speedLimitType and tileNameList fall back
        // to their defaults instead.
        _columnsTomTomSpeedLimitDB.put("coordinates", TableInfo.Column("coordinates", "TEXT", true, 0, null, 1))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadName", TableInfo.Column("tomtomRoadName", "TEXT", true, 0, null, 1))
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
        // '[]' is the quoted DEFAULT text, so an omitted tileNameList reads back as the
        // two-character text [] rather than an empty string.
        _columnsTomTomSpeedLimitDB.put("tileNameList", TableInfo.Column("tileNameList", "TEXT", true, 0, "'[]'", 1))
        val _foreignKeysTomTomSpeedLimitDB = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesTomTomSpeedLimitDB = java.util.HashSet<TableInfo.Index>(0)
        val _infoTomTomSpeedLimitDB: TableInfo = TableInfo("TomTomSpeedLimitDB", _columnsTomTomSpeedLimitDB, _foreignKeysTomTomSpeedLimitDB, _indicesTomTomSpeedLimitDB)
        val _existingTomTomSpeedLimitDB: TableInfo = TableInfo.read(_db, "TomTomSpeedLimitDB")
        if (!_infoTomTomSpeedLimitDB.equals(_existingTomTomSpeedLimitDB)) {
          return RoomOpenHelper.ValidationResult(false, "TomTomSpeedLimitDB(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB).\n"
                  + " Expected:\n" + _infoTomTomSpeedLimitDB + "\n"
                  + " Found:\n" + _existingTomTomSpeedLimitDB)
        }
        // 3 columns, all NOT NULL. The TEXT id holds key position 1, just as in
        // TomTomSpeedLimitDB.
        val _columnsReportedSpeedLimit: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(3)
        _columnsReportedSpeedLimit.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsReportedSpeedLimit.put("speedLimits", TableInfo.Column("speedLimits", "INTEGER", true, 0, null, 1))
        _columnsReportedSpeedLimit.put("createdTime", TableInfo.Column("createdTime", "TEXT", true, 0, null, 1))
        val _foreignKeysReportedSpeedLimit = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesReportedSpeedLimit = java.util.HashSet<TableInfo.Index>(0)
        val _infoReportedSpeedLimit: TableInfo = TableInfo("ReportedSpeedLimit", _columnsReportedSpeedLimit, _foreignKeysReportedSpeedLimit, _indicesReportedSpeedLimit)
        val _existingReportedSpeedLimit: TableInfo = TableInfo.read(_db, "ReportedSpeedLimit")
        if (!_infoReportedSpeedLimit.equals(_existingReportedSpeedLimit)) {
          return RoomOpenHelper.ValidationResult(false, "ReportedSpeedLimit(com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit).\n"
                  + " Expected:\n" + _infoReportedSpeedLimit + "\n"
                  + " Found:\n" + _existingReportedSpeedLimit)
        }
        // 12 columns. nid is the AUTOINCREMENT key, and every other column is NOT NULL with a
        // default, so an insert can leave any of them out.
        val _columnsBuddyDriveAlertData: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(12)
        _columnsBuddyDriveAlertData.put("nid", TableInfo.Column("nid", "INTEGER", true, 1, null, 1))
        _columnsBuddyDriveAlertData.put("userId", TableInfo.Column("userId", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("userBuddyId", TableInfo.Column("userBuddyId", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("UUID", TableInfo.Column("UUID", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("startInfo", TableInfo.Column("startInfo", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("endInfo", TableInfo.Column("endInfo", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("nearbyInfo", TableInfo.Column("nearbyInfo", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("checkInInfo", TableInfo.Column("checkInInfo", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("pushId", TableInfo.Column("pushId", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, "''", 1))
        _columnsBuddyDriveAlertData.put("isAnimationCompleted", TableInfo.Column("isAnimationCompleted", "INTEGER", true, 0, "1", 1))
        _columnsBuddyDriveAlertData.put("isCheerReflect", TableInfo.Column("isCheerReflect", "INTEGER", true, 0, "0", 1))
        val _foreignKeysBuddyDriveAlertData = java.util.HashSet<TableInfo.ForeignKey>(0)
        val _indicesBuddyDriveAlertData = java.util.HashSet<TableInfo.Index>(0)
        val _infoBuddyDriveAlertData: TableInfo = TableInfo("BuddyDriveAlertData", _columnsBuddyDriveAlertData, _foreignKeysBuddyDriveAlertData, _indicesBuddyDriveAlertData)
        val _existingBuddyDriveAlertData: TableInfo = TableInfo.read(_db, "BuddyDriveAlertData")
        if (!_infoBuddyDriveAlertData.equals(_existingBuddyDriveAlertData)) {
          return RoomOpenHelper.ValidationResult(false, "BuddyDriveAlertData(com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData).\n"
                  + " Expected:\n" + _infoBuddyDriveAlertData + "\n"
                  + " Found:\n" + _existingBuddyDriveAlertData)
        }
        // Reached only when all twelve comparisons pass. A valid result carries no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a3d7408d9ab96f44e0d139f4a5464924", "092518a3dc86e0310a96049fdc8f29b8")
    // The two false arguments leave the no-backup directory and data-loss-on-recovery options off.
    // config.name may be null, which the SQLite helper treats as an in-memory database.
    val _config: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The factory set on the configuration decides which SQLite implementation backs the helper.
    // This class only supplies the name and the callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  /**
   * Deletes every row from all twelve tables and then reclaims disk space. The schema, the version
   * and room_master_table are kept. assertNotMainThread throws on the main thread unless
   * main-thread queries were allowed.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // The writable handle is taken before the transaction, so the cleanup in finally uses the same
    // connection.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction is started through the database class, so the invalidation tracker sees it
      // and notifies observers of the emptied tables after endTransaction.
      super.beginTransaction()
      // Each DELETE has no WHERE clause, so it removes all rows. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every table, so the
      // tables are emptied together or not at all.
      executeAll(_db, "DELETE FROM `MyTripOtozenResponse`", "DELETE FROM `MyTripLocationTriggerResponse`", "DELETE FROM `NotificationTripHistoryData`",
          "DELETE FROM `GetBuddyContactListResponse`", "DELETE FROM `ScheduleReminderData`", "DELETE FROM `WeeklyDriveScoreResponse`",
          "DELETE FROM `PastWeeklyDriveScoreResponse`", "DELETE FROM `TomTomSpeedLimitResponse`", "DELETE FROM `DortelorLogData`",
          "DELETE FROM `TomTomSpeedLimitDB`", "DELETE FROM `ReportedSpeedLimit`", "DELETE FROM `BuddyDriveAlertData`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM. The returned
      // cursor is closed at once because only the side effect is needed. This step runs even after
      // a failed delete, because it sits in finally.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. In that case the rows are gone but the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The tracker watches exactly these twelve names, and a table left off the list would never
   * notify observers of queries on it. Both maps are empty because there are no FTS shadow tables
   * and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    var _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    var _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyTripOtozenResponse","MyTripLocationTriggerResponse","NotificationTripHistoryData","GetBuddyContactListResponse","ScheduleReminderData","WeeklyDriveScoreResponse","PastWeeklyDriveScoreResponse","TomTomSpeedLimitResponse","DortelorLogData","TomTomSpeedLimitDB","ReportedSpeedLimit","BuddyDriveAlertData")
  }

  /**
   * Maps each of the twelve DAO interfaces to the type converter classes it needs. Every entry is
   * the same empty list, so no converter has to be supplied for any DAO.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // One immutable empty list is shared by all twelve entries.
    val _emptyConverters: List<Class<*>> = Collections.emptyList()
    _typeConvertersMap.put(TomTomSpeedLimitDao::class.java, _emptyConverters)
    _typeConvertersMap.put(MyTripOtoZenDao::class.java, _emptyConverters)
    _typeConvertersMap.put(MyTripLocationTriggerDao::class.java, _emptyConverters)
    _typeConvertersMap.put(WeeklyDriveScoreDao::class.java, _emptyConverters)
    _typeConvertersMap.put(PastWeeklyDriveScoreDao::class.java, _emptyConverters)
    _typeConvertersMap.put(BuddyDriveAlertDao::class.java, _emptyConverters)
    _typeConvertersMap.put(NotificationTripDao::class.java, _emptyConverters)
    _typeConvertersMap.put(MyContactListDao::class.java, _emptyConverters)
    _typeConvertersMap.put(ConferenceCallDao::class.java, _emptyConverters)
    _typeConvertersMap.put(DortelorLogDataDao::class.java, _emptyConverters)
    _typeConvertersMap.put(TomTomSpeedLimitDBDao::class.java, _emptyConverters)
    _typeConvertersMap.put(ReportedSpeedLimitDBDao::class.java, _emptyConverters)
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class adds no automatic migration steps. A move away from
   * version 30 relies on migrations given to the builder or on a destructive fallback.
   */
  public override fun getAutoMigrations(
    autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
  ): List<Migration> {
    val _autoMigrations: java.util.ArrayList<Migration> = java.util.ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each getter returns the lazily built DAO for its field. Repeated calls on the same database
   * object return the same instance.
   */
  public override fun getTomTomSpeedLimitDao(): TomTomSpeedLimitDao = _tomTomSpeedLimitDao.value

  public override fun getMyTripOtoZenDao(): MyTripOtoZenDao = _myTripOtoZenDao.value

  public override fun getMyTripLocationTriggerDao(): MyTripLocationTriggerDao = _myTripLocationTriggerDao.value

  public override fun getWeeklyDriveScoreDao(): WeeklyDriveScoreDao = _weeklyDriveScoreDao.value

  public override fun getPastWeeklyDriveScoreDao(): PastWeeklyDriveScoreDao = _pastWeeklyDriveScoreDao.value

  public override fun getBuddyDriveAlertDao(): BuddyDriveAlertDao = _buddyDriveAlertDao.value

  public override fun getNotificationTripDao(): NotificationTripDao = _notificationTripDao.value

  public override fun getMyContactListDao(): MyContactListDao = _myContactListDao.value

  public override fun getConferenceCallDao(): ConferenceCallDao = _conferenceCallDao.value

  public override fun getDortelorLogDataDao(): DortelorLogDataDao = _dortelorLogDataDao.value

  /**
   * Returns the DAO paired with the TomTomSpeedLimitDB table. It is a different object from the
   * one getTomTomSpeedLimitDao returns.
   */
  public override fun getTomTomSpeedLimitDBDao(): TomTomSpeedLimitDBDao = _tomTomSpeedLimitDBDao.value

  public override fun getReportedSpeedLimitDBDao(): ReportedSpeedLimitDBDao = _reportedSpeedLimitDBDao.value
}

/**
 * Runs each statement in turn on the given database.
 */
private fun executeAll(_db: SupportSQLiteDatabase, vararg sql: String) {
  // Statements run in argument order and stop at the first one that throws. Nothing here opens a
  // transaction, so earlier statements stay applied unless a surrounding transaction, like the one
  // in clearAllTables, rolls them back.
  for (_sql in sql) {
    // execSQL returns no rows, so only statements without results, such as CREATE, DROP and
    // DELETE, belong in these calls.
    _db.execSQL(_sql)
  }
}

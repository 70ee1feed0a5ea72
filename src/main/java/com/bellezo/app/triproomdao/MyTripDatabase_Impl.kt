package com.bellezo.app.triproomdao

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao
import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao_Impl
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao_Impl
import java.util.Collections
import unnamed.DBUtil
import unnamed.DatabaseConfiguration
import unnamed.InvalidationTracker
import unnamed.Keyed
import unnamed.MiscUtils
import unnamed.OpenHelperCallback
import unnamed.Request
import unnamed.Response2
import unnamed.SchemaDelegate
import unnamed.StringUtils
import unnamed.ValidationResult
import unnamed.ValueHolder

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "ArrayInDataClass", "ArrayInDataClass",
    "LocalVariableName", "unused", "RedundantVisibilityModifier", "PrivatePropertyName",
    "RedundantVisibilityModifier"])
public class MyTripDatabase_Impl : MyTripDatabase() {
  /**
   * Each DAO is created lazily on first access with this database as its owner. Later calls return
   * the same instance through the getters below.
   */
  private val _buddyDriveAlertDao: Lazy<BuddyDriveAlertDao> = lazy { BuddyDriveAlertDao_Impl(this) }

  private val _myTripLocationTriggerDao: Lazy<MyTripLocationTriggerDao> = lazy {
      MyTripLocationTriggerDao_Impl(this)
  }

  private val _myTripOtoZenDao: Lazy<MyTripOtoZenDao> = lazy { MyTripOtoZenDao_Impl(this) }

  private val _notificationTripDao: Lazy<NotificationTripDao> = lazy { NotificationTripDao_Impl(this) }

  private val _pastWeeklyDriveScoreDao: Lazy<PastWeeklyDriveScoreDao> = lazy {
      PastWeeklyDriveScoreDao_Impl(this)
  }

  private val _tomTomSpeedLimitDao: Lazy<TomTomSpeedLimitDao> = lazy {
    TomTomSpeedLimitDao_Impl(this)
  }

  private val _weeklyDriveScoreDao: Lazy<WeeklyDriveScoreDao> = lazy {
      WeeklyDriveScoreDao_Impl(this)
  }

  private val _myContactListDao: Lazy<MyContactListDao> = lazy {
      MyContactListDao_Impl(this)
  }

  private val _conferenceCallDao: Lazy<ConferenceCallDao> = lazy {
    ConferenceCallDao_Impl(this)
  }

  private val _dortelorLogDataDao: Lazy<DortelorLogDataDao> = lazy {
    DortelorLogDataDao_Impl(this)
  }

  private val _tomTomSpeedLimitDBDao: Lazy<TomTomSpeedLimitDBDao> = lazy {
    TomTomSpeedLimitDBDao_Impl(this)
  }

  private val _reportedSpeedLimitDBDao: Lazy<ReportedSpeedLimitDBDao> = lazy {
    ReportedSpeedLimitDBDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): Response2 {
    // Every CREATE statement below must stay in step with the matching column map in
    // onValidateSchema. A column added to the DDL but not to the map, or the reverse, fails
    // validation on the next open.
    val _openCallback: OpenHelperCallback = OpenHelperCallback(config, object : SchemaDelegate(30, 4) {
      override fun createAllTables(_db: FrameworkSQLiteDatabase) {
        StringUtils.executeAll(_db, "CREATE TABLE IF NOT EXISTS `MyTripOtozenResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `userId` TEXT, `tripStartTimeLocal` TEXT, `tripEndTimeLocal` TEXT, `tripStartTime` TEXT, `tripEndTime` TEXT, `carName` TEXT, `startLocationAddress` TEXT, `endLocationAddress` TEXT, `startlatitude` TEXT, `startlongitude` TEXT, `endlatitude` TEXT, `endlongitude` TEXT, `busyMode` TEXT, `macAddress` TEXT, `userType` TEXT, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_success_trip` TEXT, `businessDeduction` TEXT, `personalDeduction` TEXT, `tolls` TEXT, `parking` TEXT, `note` TEXT, `distanceValue` TEXT, `totalDeduction` TEXT, `otoReminderCount` INTEGER NOT NULL, `otoMessageCount` INTEGER NOT NULL, `driveScoreJson` TEXT, `isWeekDay` TEXT, `tripPath` TEXT, `isWeeklyScoreUpdated` INTEGER NOT NULL, `isSnapCompleted` INTEGER NOT NULL, `tripStartBattery` TEXT, `tripEndBattery` TEXT, `tripStartTimeZone` TEXT, `tripEndTimeZone` TEXT, `isPathEstimate` INTEGER NOT NULL, `estimatePathSize` INTEGER NOT NULL, `tripAsPaidUser` INTEGER NOT NULL, `wifiStatus` INTEGER NOT NULL DEFAULT 1, `cellularStatus` INTEGER NOT NULL DEFAULT 1, `isDayTime` INTEGER NOT NULL DEFAULT 1, `teenParentUserId` TEXT NOT NULL DEFAULT '', `teenParentUserName` TEXT NOT NULL DEFAULT '', `weatherList` TEXT NOT NULL DEFAULT '', `roadList` TEXT NOT NULL DEFAULT '', `skillList` TEXT NOT NULL DEFAULT '', `drivingModeType` TEXT NOT NULL DEFAULT '0', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 0, `isDSOrTripEndFailed` INTEGER NOT NULL DEFAULT 0, `roadNameList` TEXT NOT NULL DEFAULT '', `start_locationType` TEXT, `start_userBuddyId` TEXT, `start_savedLocationName` TEXT, `start_buddyName` TEXT, `end_locationType` TEXT, `end_userBuddyId` TEXT, `end_savedLocationName` TEXT, `end_buddyName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `MyTripLocationTriggerResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `latitude` TEXT, `longitude` TEXT, `sampleLocationJson` TEXT, `snapResponse` TEXT, `isSpeedCheck` INTEGER NOT NULL, `isPhoneUsage` INTEGER NOT NULL, `isDriveScore` INTEGER NOT NULL, `isNeedToCallTomTom` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `NotificationTripHistoryData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushId` TEXT, `userId` TEXT, `userBuddyId` TEXT, `buddyName` TEXT, `buddyId` TEXT, `UUID` TEXT, `profilePic` TEXT, `isSeen` TEXT, `type` TEXT, `message` TEXT, `carName` TEXT, `tripData` TEXT, `createdAt` TEXT)",
            "CREATE TABLE IF NOT EXISTS `GetBuddyContactListResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` TEXT, `name` TEXT, `contact` TEXT, `isDuplicate` TEXT)")
        StringUtils.executeAll(_db, "CREATE TABLE IF NOT EXISTS `ScheduleReminderData` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `eventID` INTEGER NOT NULL, `isTTSEnable` INTEGER NOT NULL, `recurringTTSEditType` INTEGER NOT NULL, `virtualLocation` TEXT, `recurringWLEditType` INTEGER NOT NULL, `eventDate` TEXT, `dialNumber` TEXT, `recurringDNEditType` INTEGER NOT NULL, `physicalLocation` TEXT, `recurringPLEditType` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `locationId` TEXT, `locationType` TEXT, `userBuddyId` TEXT, `dialInList` TEXT, `recurringRule` TEXT, `lastDate` TEXT)",
            "CREATE TABLE IF NOT EXISTS `WeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `weekStartDate` TEXT, `weekEndDate` TEXT, `totalTrips` INTEGER NOT NULL, `totalTripsPoints` INTEGER NOT NULL, `speedingCount` INTEGER NOT NULL, `phoneUsageCount` INTEGER NOT NULL, `topSpeed` REAL NOT NULL, `screenOnTime` INTEGER NOT NULL, `callTimeMin` INTEGER NOT NULL, `nightTimeMin` INTEGER NOT NULL, `totalWeekDistance` INTEGER NOT NULL, `totalWeekDuration` INTEGER NOT NULL, `weeklyTripIdArray` TEXT, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')",
            "CREATE TABLE IF NOT EXISTS `PastWeeklyDriveScoreResponse` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `weekStartDate` TEXT NOT NULL DEFAULT '', `weekEndDate` TEXT NOT NULL DEFAULT '', `totalTrips` INTEGER NOT NULL DEFAULT 0, `totalTripsPoints` INTEGER NOT NULL DEFAULT 0, `speedingCount` INTEGER NOT NULL DEFAULT 0, `phoneUsageCount` INTEGER NOT NULL DEFAULT 0, `topSpeed` INTEGER NOT NULL DEFAULT 0, `screenOnTime` INTEGER NOT NULL DEFAULT 0, `callTimeMin` INTEGER NOT NULL DEFAULT 0, `nightTimeMin` INTEGER NOT NULL DEFAULT 0, `totalWeekDistance` INTEGER NOT NULL DEFAULT 0, `totalWeekDuration` INTEGER NOT NULL DEFAULT 0, `week_trip_info` TEXT DEFAULT '', `version` TEXT DEFAULT '0')",
            "CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `roadName` TEXT, `speedLimitTomTom` REAL NOT NULL, `createdTime` TEXT)")
        StringUtils.executeAll(_db, "CREATE TABLE IF NOT EXISTS `DortelorLogData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `time` TEXT, `timestamp` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `accuracy` TEXT, `activity` INTEGER NOT NULL, `activityConfidence` TEXT, `accX` REAL NOT NULL, `accY` REAL NOT NULL, `accZ` REAL NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TomTomSpeedLimitDB` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `coordinates` TEXT NOT NULL, `tomtomRoadName` TEXT NOT NULL, `countryName` TEXT NOT NULL DEFAULT '', `countrySubdivision` TEXT NOT NULL DEFAULT '', `countryCode` TEXT NOT NULL DEFAULT '', `tomtomRoadNumbers` TEXT NOT NULL, `tomtomRoadClass` TEXT NOT NULL, `thomasRoadName` TEXT NOT NULL, `thomasRoadRef` TEXT NOT NULL, `thomasRoadClass` TEXT NOT NULL, `frc` INTEGER NOT NULL, `trafficLight` TEXT NOT NULL, `trafficSigns` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `formOfWay` TEXT NOT NULL, `numberOfLanes` TEXT NOT NULL, `speedLimitType` TEXT NOT NULL DEFAULT '', `tileNameList` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ReportedSpeedLimit` (`id` TEXT NOT NULL, `speedLimits` INTEGER NOT NULL, `createdTime` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BuddyDriveAlertData` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `userBuddyId` TEXT NOT NULL DEFAULT '', `UUID` TEXT NOT NULL DEFAULT '', `startInfo` TEXT NOT NULL DEFAULT '', `endInfo` TEXT NOT NULL DEFAULT '', `nearbyInfo` TEXT NOT NULL DEFAULT '', `checkInInfo` TEXT NOT NULL DEFAULT '', `pushId` TEXT NOT NULL DEFAULT '', `createdAt` TEXT NOT NULL DEFAULT '', `isAnimationCompleted` INTEGER NOT NULL DEFAULT 1, `isCheerReflect` INTEGER NOT NULL DEFAULT 0)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here is the same literal passed as the first hash to the open callback,
        // so the two must change together whenever any table definition changes; a mismatch
        // between them means the stored schema no longer matches what this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3d7408d9ab96f44e0d139f4a5464924')")
      }

      override fun dropAllTables(_db: FrameworkSQLiteDatabase) {
        // Tables are dropped one statement at a time with IF EXISTS, so a partly created schema
        // can still be cleared without an error for a table that is absent.
        StringUtils.executeAll(_db, "DROP TABLE IF EXISTS `MyTripOtozenResponse`", "DROP TABLE IF EXISTS `MyTripLocationTriggerResponse`",
            "DROP TABLE IF EXISTS `NotificationTripHistoryData`",
            "DROP TABLE IF EXISTS `GetBuddyContactListResponse`")
        StringUtils.executeAll(_db, "DROP TABLE IF EXISTS `ScheduleReminderData`", "DROP TABLE IF EXISTS `WeeklyDriveScoreResponse`",
            "DROP TABLE IF EXISTS `PastWeeklyDriveScoreResponse`",
            "DROP TABLE IF EXISTS `TomTomSpeedLimitResponse`")
        StringUtils.executeAll(_db, "DROP TABLE IF EXISTS `DortelorLogData`", "DROP TABLE IF EXISTS `TomTomSpeedLimitDB`",
            "DROP TABLE IF EXISTS `ReportedSpeedLimit`", "DROP TABLE IF EXISTS `BuddyDriveAlertData`")
        // Destructive-migration callbacks run only after every table is dropped, so they see an
        // empty schema. They are skipped entirely when no callbacks are registered.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: FrameworkSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: FrameworkSQLiteDatabase) {
        // The open database is stored before the invalidation tracker is initialised, and both
        // happen before user callbacks. This way, a callback that queries through a DAO finds the
        // database and tracker ready.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: FrameworkSQLiteDatabase) {
        // This runs before any migration step touches the tables.
        DBUtil.runPreMigration(_db)
      }

      override fun onValidateSchema(_db: FrameworkSQLiteDatabase): ValidationResult {
        // The capacity equals the column count of the table, 61 here, so the map does not need to
        // resize while it is filled.
        val _columnsMyTripOtozenResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(61)
        // The second argument is 1 only on the AUTOINCREMENT key column and 0 on every other
        // column. The final boolean mirrors NOT NULL in the DDL, which is why it is true for
        // INTEGER counters and false for plain TEXT columns.
        _columnsMyTripOtozenResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("userId", ValueHolder("userId", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripStartTimeLocal", ValueHolder("tripStartTimeLocal", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndTimeLocal", ValueHolder("tripEndTimeLocal", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripStartTime", ValueHolder("tripStartTime", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndTime", ValueHolder("tripEndTime", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("carName", ValueHolder("carName", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("startLocationAddress", ValueHolder("startLocationAddress", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("endLocationAddress", ValueHolder("endLocationAddress", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("startlatitude", ValueHolder("startlatitude", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("startlongitude", ValueHolder("startlongitude", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("endlatitude", ValueHolder("endlatitude", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("endlongitude", ValueHolder("endlongitude", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("busyMode", ValueHolder("busyMode", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("macAddress", ValueHolder("macAddress", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("userType", ValueHolder("userType", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("duration", ValueHolder("duration", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("distance", ValueHolder("distance", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("is_success_trip", ValueHolder("is_success_trip", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("businessDeduction", ValueHolder("businessDeduction", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("personalDeduction", ValueHolder("personalDeduction", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tolls", ValueHolder("tolls", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("parking", ValueHolder("parking", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("note", ValueHolder("note", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("distanceValue", ValueHolder("distanceValue", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("totalDeduction", ValueHolder("totalDeduction", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("otoReminderCount", ValueHolder("otoReminderCount", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("otoMessageCount", ValueHolder("otoMessageCount", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("driveScoreJson", ValueHolder("driveScoreJson", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("isWeekDay", ValueHolder("isWeekDay", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripPath", ValueHolder("tripPath", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("isWeeklyScoreUpdated", ValueHolder("isWeeklyScoreUpdated", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("isSnapCompleted", ValueHolder("isSnapCompleted", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("tripStartBattery", ValueHolder("tripStartBattery", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndBattery", ValueHolder("tripEndBattery", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripStartTimeZone", ValueHolder("tripStartTimeZone", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("tripEndTimeZone", ValueHolder("tripEndTimeZone", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("isPathEstimate", ValueHolder("isPathEstimate", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("estimatePathSize", ValueHolder("estimatePathSize", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("tripAsPaidUser", ValueHolder("tripAsPaidUser", 0, "INTEGER", 1, null, true))
        _columnsMyTripOtozenResponse.put("wifiStatus", ValueHolder("wifiStatus", 0, "INTEGER", 1, "1", true))
        _columnsMyTripOtozenResponse.put("cellularStatus", ValueHolder("cellularStatus", 0, "INTEGER", 1, "1", true))
        _columnsMyTripOtozenResponse.put("isDayTime", ValueHolder("isDayTime", 0, "INTEGER", 1, "1", true))
        // The default is stored as the SQL literal text, quotes included, because it is compared
        // with the DEFAULT clause as written in the CREATE statement. Writing an empty string here
        // would not match the DDL's ''.
        _columnsMyTripOtozenResponse.put("teenParentUserId", ValueHolder("teenParentUserId", 0, "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("teenParentUserName", ValueHolder("teenParentUserName", 0, "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("weatherList", ValueHolder("weatherList", 0, "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("roadList", ValueHolder("roadList", 0, "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("skillList", ValueHolder("skillList", 0, "TEXT", 1, "''", true))
        // The quotes are kept around 0 because drivingModeType is TEXT in the DDL. The INTEGER
        // columns above carry a bare "0" or "1".
        _columnsMyTripOtozenResponse.put("drivingModeType", ValueHolder("drivingModeType", 0, "TEXT", 1, "'0'", true))
        _columnsMyTripOtozenResponse.put("isAnimationCompleted", ValueHolder("isAnimationCompleted", 0, "INTEGER", 1, "0", true))
        _columnsMyTripOtozenResponse.put("isDSOrTripEndFailed", ValueHolder("isDSOrTripEndFailed", 0, "INTEGER", 1, "0", true))
        _columnsMyTripOtozenResponse.put("roadNameList", ValueHolder("roadNameList", 0, "TEXT", 1, "''", true))
        _columnsMyTripOtozenResponse.put("start_locationType", ValueHolder("start_locationType", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_userBuddyId", ValueHolder("start_userBuddyId", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_savedLocationName", ValueHolder("start_savedLocationName", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("start_buddyName", ValueHolder("start_buddyName", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_locationType", ValueHolder("end_locationType", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_userBuddyId", ValueHolder("end_userBuddyId", 0, "TEXT", 1, null, false))
        _columnsMyTripOtozenResponse.put("end_savedLocationName", ValueHolder("end_savedLocationName", 0, "TEXT", 1, null, false))
        // Adds the last column and returns the empty foreign key set
        val _foreignKeysMyTripOtozenResponse = MiscUtils.putAndCreateSet(_columnsMyTripOtozenResponse, "end_buddyName", ValueHolder("end_buddyName", 0, "TEXT", 1, null, false), 0)
        // No table declares an index, so every index set is empty. Adding an index to a CREATE
        // statement needs a matching entry here.
        val _indicesMyTripOtozenResponse = java.util.HashSet<Any?>(0)
        val _infoMyTripOtozenResponse: Keyed = Keyed("MyTripOtozenResponse", _columnsMyTripOtozenResponse, _foreignKeysMyTripOtozenResponse, _indicesMyTripOtozenResponse)
        val _existingMyTripOtozenResponse: Keyed = Keyed.read(_db, "MyTripOtozenResponse")
        // Validation compares the expected column map, foreign keys and indices against what is
        // read back from the live file, so a table created by hand or by a migration must match
        // every column name, type, NOT NULL flag and default text exactly. Otherwise opening fails
        // with this message.
        if (!_infoMyTripOtozenResponse.equals(_existingMyTripOtozenResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("MyTripOtozenResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse).\n"
                  + " Expected:\n", _infoMyTripOtozenResponse, "\n"
                  + " Found:\n", _existingMyTripOtozenResponse), false)
        }
        val _columnsMyTripLocationTriggerResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(10)
        _columnsMyTripLocationTriggerResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("latitude", ValueHolder("latitude", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("longitude", ValueHolder("longitude", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("sampleLocationJson", ValueHolder("sampleLocationJson", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("snapResponse", ValueHolder("snapResponse", 0, "TEXT", 1, null, false))
        _columnsMyTripLocationTriggerResponse.put("isSpeedCheck", ValueHolder("isSpeedCheck", 0, "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("isPhoneUsage", ValueHolder("isPhoneUsage", 0, "INTEGER", 1, null, true))
        _columnsMyTripLocationTriggerResponse.put("isDriveScore", ValueHolder("isDriveScore", 0, "INTEGER", 1, null, true))
        val _foreignKeysMyTripLocationTriggerResponse = MiscUtils.putAndCreateSet(_columnsMyTripLocationTriggerResponse, "isNeedToCallTomTom", ValueHolder("isNeedToCallTomTom", 0, "INTEGER", 1, null, true), 0)
        val _indicesMyTripLocationTriggerResponse = java.util.HashSet<Any?>(0)
        val _infoMyTripLocationTriggerResponse: Keyed = Keyed("MyTripLocationTriggerResponse", _columnsMyTripLocationTriggerResponse, _foreignKeysMyTripLocationTriggerResponse, _indicesMyTripLocationTriggerResponse)
        val _existingMyTripLocationTriggerResponse: Keyed = Keyed.read(_db, "MyTripLocationTriggerResponse")
        if (!_infoMyTripLocationTriggerResponse.equals(_existingMyTripLocationTriggerResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("MyTripLocationTriggerResponse(com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse).\n"
                  + " Expected:\n", _infoMyTripLocationTriggerResponse, "\n"
                  + " Found:\n", _existingMyTripLocationTriggerResponse), false)
        }
        val _columnsNotificationTripHistoryData: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(14)
        _columnsNotificationTripHistoryData.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsNotificationTripHistoryData.put("pushId", ValueHolder("pushId", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("userId", ValueHolder("userId", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("userBuddyId", ValueHolder("userBuddyId", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("buddyName", ValueHolder("buddyName", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("buddyId", ValueHolder("buddyId", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("profilePic", ValueHolder("profilePic", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("isSeen", ValueHolder("isSeen", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("type", ValueHolder("type", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("message", ValueHolder("message", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("carName", ValueHolder("carName", 0, "TEXT", 1, null, false))
        _columnsNotificationTripHistoryData.put("tripData", ValueHolder("tripData", 0, "TEXT", 1, null, false))
        val _foreignKeysNotificationTripHistoryData = MiscUtils.putAndCreateSet(_columnsNotificationTripHistoryData, "createdAt", ValueHolder("createdAt", 0, "TEXT", 1, null, false), 0)
        val _indicesNotificationTripHistoryData = java.util.HashSet<Any?>(0)
        val _infoNotificationTripHistoryData: Keyed = Keyed("NotificationTripHistoryData", _columnsNotificationTripHistoryData, _foreignKeysNotificationTripHistoryData, _indicesNotificationTripHistoryData)
        val _existingNotificationTripHistoryData: Keyed = Keyed.read(_db, "NotificationTripHistoryData")
        if (!_infoNotificationTripHistoryData.equals(_existingNotificationTripHistoryData)) {
          return ValidationResult(MiscUtils.concatObjectPair("NotificationTripHistoryData(com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData).\n"
                  + " Expected:\n", _infoNotificationTripHistoryData, "\n"
                  + " Found:\n", _existingNotificationTripHistoryData), false)
        }
        val _columnsGetBuddyContactListResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(5)
        _columnsGetBuddyContactListResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsGetBuddyContactListResponse.put("contactId", ValueHolder("contactId", 0, "TEXT", 1, null, false))
        _columnsGetBuddyContactListResponse.put("name", ValueHolder("name", 0, "TEXT", 1, null, false))
        _columnsGetBuddyContactListResponse.put("contact", ValueHolder("contact", 0, "TEXT", 1, null, false))
        val _foreignKeysGetBuddyContactListResponse = MiscUtils.putAndCreateSet(_columnsGetBuddyContactListResponse, "isDuplicate", ValueHolder("isDuplicate", 0, "TEXT", 1, null, false), 0)
        val _indicesGetBuddyContactListResponse = java.util.HashSet<Any?>(0)
        val _infoGetBuddyContactListResponse: Keyed = Keyed("GetBuddyContactListResponse", _columnsGetBuddyContactListResponse, _foreignKeysGetBuddyContactListResponse, _indicesGetBuddyContactListResponse)
        val _existingGetBuddyContactListResponse: Keyed = Keyed.read(_db, "GetBuddyContactListResponse")
        if (!_infoGetBuddyContactListResponse.equals(_existingGetBuddyContactListResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("GetBuddyContactListResponse(com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse).\n"
                  + " Expected:\n", _infoGetBuddyContactListResponse, "\n"
                  + " Found:\n", _existingGetBuddyContactListResponse), false)
        }
        val _columnsScheduleReminderData: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(20)
        _columnsScheduleReminderData.put("primaryID", ValueHolder("primaryID", 1, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("ID", ValueHolder("ID", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("eventID", ValueHolder("eventID", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("isTTSEnable", ValueHolder("isTTSEnable", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("recurringTTSEditType", ValueHolder("recurringTTSEditType", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("virtualLocation", ValueHolder("virtualLocation", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("recurringWLEditType", ValueHolder("recurringWLEditType", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("eventDate", ValueHolder("eventDate", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("dialNumber", ValueHolder("dialNumber", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("recurringDNEditType", ValueHolder("recurringDNEditType", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("physicalLocation", ValueHolder("physicalLocation", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("recurringPLEditType", ValueHolder("recurringPLEditType", 0, "INTEGER", 1, null, true))
        _columnsScheduleReminderData.put("latitude", ValueHolder("latitude", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("longitude", ValueHolder("longitude", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("locationId", ValueHolder("locationId", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("locationType", ValueHolder("locationType", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("userBuddyId", ValueHolder("userBuddyId", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("dialInList", ValueHolder("dialInList", 0, "TEXT", 1, null, false))
        _columnsScheduleReminderData.put("recurringRule", ValueHolder("recurringRule", 0, "TEXT", 1, null, false))
        val _foreignKeysScheduleReminderData = MiscUtils.putAndCreateSet(_columnsScheduleReminderData, "lastDate", ValueHolder("lastDate", 0, "TEXT", 1, null, false), 0)
        val _indicesScheduleReminderData = java.util.HashSet<Any?>(0)
        val _infoScheduleReminderData: Keyed = Keyed("ScheduleReminderData", _columnsScheduleReminderData, _foreignKeysScheduleReminderData, _indicesScheduleReminderData)
        val _existingScheduleReminderData: Keyed = Keyed.read(_db, "ScheduleReminderData")
        if (!_infoScheduleReminderData.equals(_existingScheduleReminderData)) {
          return ValidationResult(MiscUtils.concatObjectPair("ScheduleReminderData(com.bellezo.app.framework.schedulereminder.ScheduleReminderData).\n"
                  + " Expected:\n", _infoScheduleReminderData, "\n"
                  + " Found:\n", _existingScheduleReminderData), false)
        }
        val _columnsWeeklyDriveScoreResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(17)
        _columnsWeeklyDriveScoreResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("userId", ValueHolder("userId", 0, "TEXT", 1, null, false))
        _columnsWeeklyDriveScoreResponse.put("weekStartDate", ValueHolder("weekStartDate", 0, "TEXT", 1, null, false))
        _columnsWeeklyDriveScoreResponse.put("weekEndDate", ValueHolder("weekEndDate", 0, "TEXT", 1, null, false))
        _columnsWeeklyDriveScoreResponse.put("totalTrips", ValueHolder("totalTrips", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("totalTripsPoints", ValueHolder("totalTripsPoints", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("speedingCount", ValueHolder("speedingCount", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("phoneUsageCount", ValueHolder("phoneUsageCount", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("topSpeed", ValueHolder("topSpeed", 0, "REAL", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("screenOnTime", ValueHolder("screenOnTime", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("callTimeMin", ValueHolder("callTimeMin", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("nightTimeMin", ValueHolder("nightTimeMin", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("totalWeekDistance", ValueHolder("totalWeekDistance", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("totalWeekDuration", ValueHolder("totalWeekDuration", 0, "INTEGER", 1, null, true))
        _columnsWeeklyDriveScoreResponse.put("weeklyTripIdArray", ValueHolder("weeklyTripIdArray", 0, "TEXT", 1, null, false))
        // Unlike the NOT NULL columns with defaults, this column has a default but allows null.
        // Its flag is false, matching "TEXT DEFAULT ''" with no NOT NULL.
        _columnsWeeklyDriveScoreResponse.put("week_trip_info", ValueHolder("week_trip_info", 0, "TEXT", 1, "''", false))
        val _foreignKeysWeeklyDriveScoreResponse = MiscUtils.putAndCreateSet(_columnsWeeklyDriveScoreResponse, "version", ValueHolder("version", 0, "TEXT", 1, "'0'", false), 0)
        val _indicesWeeklyDriveScoreResponse = java.util.HashSet<Any?>(0)
        val _infoWeeklyDriveScoreResponse: Keyed = Keyed("WeeklyDriveScoreResponse", _columnsWeeklyDriveScoreResponse, _foreignKeysWeeklyDriveScoreResponse, _indicesWeeklyDriveScoreResponse)
        val _existingWeeklyDriveScoreResponse: Keyed = Keyed.read(_db, "WeeklyDriveScoreResponse")
        if (!_infoWeeklyDriveScoreResponse.equals(_existingWeeklyDriveScoreResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("WeeklyDriveScoreResponse(com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse).\n"
                  + " Expected:\n", _infoWeeklyDriveScoreResponse, "\n"
                  + " Found:\n", _existingWeeklyDriveScoreResponse), false)
        }
        val _columnsPastWeeklyDriveScoreResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(17)
        _columnsPastWeeklyDriveScoreResponse.put("uid", ValueHolder("uid", 1, "INTEGER", 1, null, true))
        _columnsPastWeeklyDriveScoreResponse.put("userId", ValueHolder("userId", 0, "TEXT", 1, "''", true))
        _columnsPastWeeklyDriveScoreResponse.put("userBuddyId", ValueHolder("userBuddyId", 0, "TEXT", 1, "''", true))
        _columnsPastWeeklyDriveScoreResponse.put("weekStartDate", ValueHolder("weekStartDate", 0, "TEXT", 1, "''", true))
        _columnsPastWeeklyDriveScoreResponse.put("weekEndDate", ValueHolder("weekEndDate", 0, "TEXT", 1, "''", true))
        _columnsPastWeeklyDriveScoreResponse.put("totalTrips", ValueHolder("totalTrips", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("totalTripsPoints", ValueHolder("totalTripsPoints", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("speedingCount", ValueHolder("speedingCount", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("phoneUsageCount", ValueHolder("phoneUsageCount", 0, "INTEGER", 1, "0", true))
        // topSpeed is INTEGER here but REAL in WeeklyDriveScoreResponse. Each map has to follow
        // its own table's DDL, not its sibling's.
        _columnsPastWeeklyDriveScoreResponse.put("topSpeed", ValueHolder("topSpeed", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("screenOnTime", ValueHolder("screenOnTime", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("callTimeMin", ValueHolder("callTimeMin", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("nightTimeMin", ValueHolder("nightTimeMin", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("totalWeekDistance", ValueHolder("totalWeekDistance", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("totalWeekDuration", ValueHolder("totalWeekDuration", 0, "INTEGER", 1, "0", true))
        _columnsPastWeeklyDriveScoreResponse.put("week_trip_info", ValueHolder("week_trip_info", 0, "TEXT", 1, "''", false))
        val _foreignKeysPastWeeklyDriveScoreResponse = MiscUtils.putAndCreateSet(_columnsPastWeeklyDriveScoreResponse, "version", ValueHolder("version", 0, "TEXT", 1, "'0'", false), 0)
        val _indicesPastWeeklyDriveScoreResponse = java.util.HashSet<Any?>(0)
        val _infoPastWeeklyDriveScoreResponse: Keyed = Keyed("PastWeeklyDriveScoreResponse", _columnsPastWeeklyDriveScoreResponse, _foreignKeysPastWeeklyDriveScoreResponse, _indicesPastWeeklyDriveScoreResponse)
        val _existingPastWeeklyDriveScoreResponse: Keyed = Keyed.read(_db, "PastWeeklyDriveScoreResponse")
        if (!_infoPastWeeklyDriveScoreResponse.equals(_existingPastWeeklyDriveScoreResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("PastWeeklyDriveScoreResponse(com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse).\n"
                  + " Expected:\n", _infoPastWeeklyDriveScoreResponse, "\n"
                  + " Found:\n", _existingPastWeeklyDriveScoreResponse), false)
        }
        val _columnsTomTomSpeedLimitResponse: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(6)
        _columnsTomTomSpeedLimitResponse.put("id", ValueHolder("id", 1, "INTEGER", 1, null, true))
        _columnsTomTomSpeedLimitResponse.put("latitude", ValueHolder("latitude", 0, "TEXT", 1, null, false))
        _columnsTomTomSpeedLimitResponse.put("longitude", ValueHolder("longitude", 0, "TEXT", 1, null, false))
        _columnsTomTomSpeedLimitResponse.put("roadName", ValueHolder("roadName", 0, "TEXT", 1, null, false))
        _columnsTomTomSpeedLimitResponse.put("speedLimitTomTom", ValueHolder("speedLimitTomTom", 0, "REAL", 1, null, true))
        val _foreignKeysTomTomSpeedLimitResponse = MiscUtils.putAndCreateSet(_columnsTomTomSpeedLimitResponse, "createdTime", ValueHolder("createdTime", 0, "TEXT", 1, null, false), 0)
        val _indicesTomTomSpeedLimitResponse = java.util.HashSet<Any?>(0)
        val _infoTomTomSpeedLimitResponse: Keyed = Keyed("TomTomSpeedLimitResponse", _columnsTomTomSpeedLimitResponse, _foreignKeysTomTomSpeedLimitResponse, _indicesTomTomSpeedLimitResponse)
        val _existingTomTomSpeedLimitResponse: Keyed = Keyed.read(_db, "TomTomSpeedLimitResponse")
        if (!_infoTomTomSpeedLimitResponse.equals(_existingTomTomSpeedLimitResponse)) {
          return ValidationResult(MiscUtils.concatObjectPair("TomTomSpeedLimitResponse(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse).\n"
                  + " Expected:\n", _infoTomTomSpeedLimitResponse, "\n"
                  + " Found:\n", _existingTomTomSpeedLimitResponse), false)
        }
        val _columnsDortelorLogData: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(13)
        _columnsDortelorLogData.put("ID", ValueHolder("ID", 1, "INTEGER", 1, null, true))
        _columnsDortelorLogData.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("time", ValueHolder("time", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("timestamp", ValueHolder("timestamp", 0, "INTEGER", 1, null, true))
        _columnsDortelorLogData.put("latitude", ValueHolder("latitude", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("longitude", ValueHolder("longitude", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("speed", ValueHolder("speed", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("accuracy", ValueHolder("accuracy", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("activity", ValueHolder("activity", 0, "INTEGER", 1, null, true))
        _columnsDortelorLogData.put("activityConfidence", ValueHolder("activityConfidence", 0, "TEXT", 1, null, false))
        _columnsDortelorLogData.put("accX", ValueHolder("accX", 0, "REAL", 1, null, true))
        _columnsDortelorLogData.put("accY", ValueHolder("accY", 0, "REAL", 1, null, true))
        val _foreignKeysDortelorLogData = MiscUtils.putAndCreateSet(_columnsDortelorLogData, "accZ", ValueHolder("accZ", 0, "REAL", 1, null, true), 0)
        val _indicesDortelorLogData = java.util.HashSet<Any?>(0)
        val _infoDortelorLogData: Keyed = Keyed("DortelorLogData", _columnsDortelorLogData, _foreignKeysDortelorLogData, _indicesDortelorLogData)
        val _existingDortelorLogData: Keyed = Keyed.read(_db, "DortelorLogData")
        if (!_infoDortelorLogData.equals(_existingDortelorLogData)) {
          return ValidationResult(MiscUtils.concatObjectPair("DortelorLogData(com.bellezo.app.framework.dortelorLogData.DortelorLogData).\n"
                  + " Expected:\n", _infoDortelorLogData, "\n"
                  + " Found:\n", _existingDortelorLogData), false)
        }
        val _columnsTomTomSpeedLimitDB: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(20)
        // This table's key is TEXT, not an autoincrement integer, so rows are keyed by the
        // caller's id string, and a duplicate id collides on the primary key.
        _columnsTomTomSpeedLimitDB.put("id", ValueHolder("id", 1, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("speedLimits", ValueHolder("speedLimits", 0, "INTEGER", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("coordinates", ValueHolder("coordinates", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadName", ValueHolder("tomtomRoadName", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("countryName", ValueHolder("countryName", 0, "TEXT", 1, "''", true))
        _columnsTomTomSpeedLimitDB.put("countrySubdivision", ValueHolder("countrySubdivision", 0, "TEXT", 1, "''", true))
        _columnsTomTomSpeedLimitDB.put("countryCode", ValueHolder("countryCode", 0, "TEXT", 1, "''", true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadNumbers", ValueHolder("tomtomRoadNumbers", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("tomtomRoadClass", ValueHolder("tomtomRoadClass", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadName", ValueHolder("thomasRoadName", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadRef", ValueHolder("thomasRoadRef", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("thomasRoadClass", ValueHolder("thomasRoadClass", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("frc", ValueHolder("frc", 0, "INTEGER", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("trafficLight", ValueHolder("trafficLight", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("trafficSigns", ValueHolder("trafficSigns", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("createdTime", ValueHolder("createdTime", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("formOfWay", ValueHolder("formOfWay", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("numberOfLanes", ValueHolder("numberOfLanes", 0, "TEXT", 1, null, true))
        _columnsTomTomSpeedLimitDB.put("speedLimitType", ValueHolder("speedLimitType", 0, "TEXT", 1, "''", true))
        // The default is the literal text '[]', not an empty string. The quotes and brackets must
        // match the DDL exactly.
        val _foreignKeysTomTomSpeedLimitDB = MiscUtils.putAndCreateSet(_columnsTomTomSpeedLimitDB, "tileNameList", ValueHolder("tileNameList", 0, "TEXT", 1, "'[]'", true), 0)
        val _indicesTomTomSpeedLimitDB = java.util.HashSet<Any?>(0)
        val _infoTomTomSpeedLimitDB: Keyed = Keyed("TomTomSpeedLimitDB", _columnsTomTomSpeedLimitDB, _foreignKeysTomTomSpeedLimitDB, _indicesTomTomSpeedLimitDB)
        val _existingTomTomSpeedLimitDB: Keyed = Keyed.read(_db, "TomTomSpeedLimitDB")
        if (!_infoTomTomSpeedLimitDB.equals(_existingTomTomSpeedLimitDB)) {
          return ValidationResult(MiscUtils.concatObjectPair("TomTomSpeedLimitDB(com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB).\n"
                  + " Expected:\n", _infoTomTomSpeedLimitDB, "\n"
                  + " Found:\n", _existingTomTomSpeedLimitDB), false)
        }
        val _columnsReportedSpeedLimit: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(3)
        // ReportedSpeedLimit shares the TEXT id key shape of TomTomSpeedLimitDB, so the same
        // duplicate-key rule applies.
        _columnsReportedSpeedLimit.put("id", ValueHolder("id", 1, "TEXT", 1, null, true))
        _columnsReportedSpeedLimit.put("speedLimits", ValueHolder("speedLimits", 0, "INTEGER", 1, null, true))
        val _foreignKeysReportedSpeedLimit = MiscUtils.putAndCreateSet(_columnsReportedSpeedLimit, "createdTime", ValueHolder("createdTime", 0, "TEXT", 1, null, true), 0)
        val _indicesReportedSpeedLimit = java.util.HashSet<Any?>(0)
        val _infoReportedSpeedLimit: Keyed = Keyed("ReportedSpeedLimit", _columnsReportedSpeedLimit, _foreignKeysReportedSpeedLimit, _indicesReportedSpeedLimit)
        val _existingReportedSpeedLimit: Keyed = Keyed.read(_db, "ReportedSpeedLimit")
        if (!_infoReportedSpeedLimit.equals(_existingReportedSpeedLimit)) {
          return ValidationResult(MiscUtils.concatObjectPair("ReportedSpeedLimit(com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit).\n"
                  + " Expected:\n", _infoReportedSpeedLimit, "\n"
                  + " Found:\n", _existingReportedSpeedLimit), false)
        }
        val _columnsBuddyDriveAlertData: java.util.HashMap<String, ValueHolder> = java.util.HashMap<String, ValueHolder>(12)
        _columnsBuddyDriveAlertData.put("nid", ValueHolder("nid", 1, "INTEGER", 1, null, true))
        _columnsBuddyDriveAlertData.put("userId", ValueHolder("userId", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("userBuddyId", ValueHolder("userBuddyId", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("UUID", ValueHolder("UUID", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("startInfo", ValueHolder("startInfo", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("endInfo", ValueHolder("endInfo", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("nearbyInfo", ValueHolder("nearbyInfo", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("checkInInfo", ValueHolder("checkInInfo", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("pushId", ValueHolder("pushId", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("createdAt", ValueHolder("createdAt", 0, "TEXT", 1, "''", true))
        _columnsBuddyDriveAlertData.put("isAnimationCompleted", ValueHolder("isAnimationCompleted", 0, "INTEGER", 1, "1", true))
        val _foreignKeysBuddyDriveAlertData = MiscUtils.putAndCreateSet(_columnsBuddyDriveAlertData, "isCheerReflect", ValueHolder("isCheerReflect", 0, "INTEGER", 1, "0", true), 0)
        val _indicesBuddyDriveAlertData = java.util.HashSet<Any?>(0)
        val _infoBuddyDriveAlertData: Keyed = Keyed("BuddyDriveAlertData", _columnsBuddyDriveAlertData, _foreignKeysBuddyDriveAlertData, _indicesBuddyDriveAlertData)
        val _existingBuddyDriveAlertData: Keyed = Keyed.read(_db, "BuddyDriveAlertData")
        if (!_infoBuddyDriveAlertData.equals(_existingBuddyDriveAlertData)) {
          return ValidationResult(MiscUtils.concatObjectPair("BuddyDriveAlertData(com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData).\n"
                  + " Expected:\n", _infoBuddyDriveAlertData, "\n"
                  + " Found:\n", _existingBuddyDriveAlertData), false)
        }
        // Reached only when all twelve tables matched. The first mismatch returns early, so later
        // tables are not checked in that pass.
        return ValidationResult(null, true)
      }
    }, "a3d7408d9ab96f44e0d139f4a5464924", "092518a3dc86e0310a96049fdc8f29b8")
    // The callback built above is handed to the configured open-helper factory. This class never
    // opens the file itself.
    val _config: Request = Request(config.context, config.name, _openCallback, false, false)
    val _helper: Response2 = config.sqliteOpenHelperFactory.create(_config)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    var _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    var _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The table names listed here are the ones whose changes the tracker can report. A new table
    // left out of this list will not notify observers. No shadow tables or views are used, so both
    // maps are empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyTripOtozenResponse","MyTripLocationTriggerResponse","NotificationTripHistoryData","GetBuddyContactListResponse","ScheduleReminderData","WeeklyDriveScoreResponse","PastWeeklyDriveScoreResponse","TomTomSpeedLimitResponse","DortelorLogData","TomTomSpeedLimitDB","ReportedSpeedLimit","BuddyDriveAlertData")
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // A single shared empty list is used for every DAO, since none of them declares a required
    // converter.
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

  public override fun getRequiredAutoMigrationSpecs(): Set<*> {
    val _autoMigrationSpecsSet: HashSet<Any> = HashSet<Any>()
    // No auto-migration specs are declared, so this set is always empty.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(
    autoMigrationSpecs: LinkedHashMap<*, *>
  ): List<*> {
    // Always empty, so every schema change has to be covered by a manual migration or by a
    // destructive fallback.
    val _autoMigrations: java.util.ArrayList<Any> = java.util.ArrayList<Any>()
    return _autoMigrations
  }

  /**
   * Returns the single lazily created instance, so DAOs hold no per-call state.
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

  public override fun getTomTomSpeedLimitDBDao(): TomTomSpeedLimitDBDao = _tomTomSpeedLimitDBDao.value

  public override fun getReportedSpeedLimitDBDao(): ReportedSpeedLimitDBDao = _reportedSpeedLimitDBDao.value
}

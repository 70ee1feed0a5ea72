/*
 * Writes lists of log, trip, location and speed-limit records into their tables using prepared
 * INSERT OR REPLACE statements. The init block builds one insertion adapter per entity type, and
 * each adapter pairs an SQL text with a bind routine that copies an entity's fields into numbered
 * placeholders. Each public insert method casts its untyped list to the adapter's entity type and
 * hands it to that adapter between beginTransaction and endTransaction. Either every row of one
 * call is kept, or none is. The adapters are assigned only in init, so they exist before any
 * insert method can run.
 */
package com.bellezo.app.triproomdao.issue

import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomCoordinates
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomTrafficSign
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter

/**
 * Each insert method writes its whole list through the matching adapter inside one transaction.
 */
class TripIssueDao_Impl(
  val __db: TripIssueDatabase_Impl
) : TripIssueDao {
  /**
   * Assigned once in init, like every adapter field below. Room compiles its createQuery() text
   * once per insert call and reuses that statement for every entity in the list, rebinding the
   * placeholders each time.
   */
  val __insertionAdapterOfAlexaLog: EntityInsertionAdapter<AlexaLog>

  val __insertionAdapterOfAppCrashLog: EntityInsertionAdapter<AppCrashLog>

  val __insertionAdapterOfAppULComsLog: EntityInsertionAdapter<AppULComsLog>

  val __insertionAdapterOfEventsLog: EntityInsertionAdapter<EventsLog>

  val __insertionAdapterOfGoogleActivityLog: EntityInsertionAdapter<GoogleActivityLog>

  val __insertionAdapterOfLocationLog: EntityInsertionAdapter<LocationLog>

  val __insertionAdapterOfNoonLightLog: EntityInsertionAdapter<NoonLightLog>

  val __insertionAdapterOfPermissionLog: EntityInsertionAdapter<PermissionLog>

  val __insertionAdapterOfSentienceLog: EntityInsertionAdapter<SentienceLog>

  val __insertionAdapterOfSosLog: EntityInsertionAdapter<SosLog>

  val __insertionAdapterOfTripLog: EntityInsertionAdapter<TripLog>

  /**
   * Adapter for the widest entity. Its bind also flattens two nested objects and four lists into
   * plain columns.
   */
  val __insertionAdapterOfMyTripOtozenResponse: EntityInsertionAdapter<MyTripOtozenResponse>

  val __insertionAdapterOfMyTripLocationTriggerResponse: EntityInsertionAdapter<MyTripLocationTriggerResponse>

  val __insertionAdapterOfTomTomSpeedLimitResponse: EntityInsertionAdapter<TomTomSpeedLimitResponse>

  /**
   * The only adapter whose first column, id, is a string bound without nullif, so the caller's id
   * is stored exactly as given.
   */
  val __insertionAdapterOfTomTomSpeedLimitDB: EntityInsertionAdapter<TomTomSpeedLimitDB>

  val __insertionAdapterOfDortelorLogData: EntityInsertionAdapter<DortelorLogData>

  init {
    // Each adapter pairs an INSERT OR REPLACE text from createQuery() with a bind() that fills its
    // placeholders by 1-based index. The indexes in bind() must follow the column list in createQuery()
    // exactly, or values land in the wrong columns.
    this.__insertionAdapterOfAlexaLog = object : EntityInsertionAdapter<AlexaLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AlexaLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AlexaLog) {
        // The id is bound straight from the entity, and insert does not write a generated id back,
        // so an entity saved with id 0 still holds 0 in memory afterwards.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.data)
      }
    }
    this.__insertionAdapterOfAppCrashLog = object : EntityInsertionAdapter<AppCrashLog>(__db) {
      // Same four columns as the PermissionLog and TripLog statements, with only the table name
      // differing. A change to one column list does not carry over to the other two.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppCrashLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppCrashLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
    this.__insertionAdapterOfAppULComsLog = object : EntityInsertionAdapter<AppULComsLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppULComsLog` (`id`,`logTime`,`eventType`,`tripType`,`isNeedToPathEstimate`,`locationSamples`,`driveScoreData`,`macAddress`,`phoneBatteryLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppULComsLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.eventType)
        statement.bindString(4, entity.tripType)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isNeedToPathEstimate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // locationSamples and driveScoreData arrive already as strings and are stored one column
        // each, with no converter.
        statement.bindString(6, entity.locationSamples)
        statement.bindString(7, entity.driveScoreData)
        statement.bindString(8, entity.macAddress)
        statement.bindLong(9, entity.phoneBatteryLevel.toLong())
      }
    }
    this.__insertionAdapterOfEventsLog = object : EntityInsertionAdapter<EventsLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EventsLog` (`id`,`logTime`,`tagFunction`,`info`,`subInfo`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: EventsLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.info)
        statement.bindString(5, entity.subInfo)
        statement.bindString(6, entity.remarks)
      }
    }
    this.__insertionAdapterOfGoogleActivityLog = object : EntityInsertionAdapter<GoogleActivityLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `GoogleActivityLog` (`id`,`logTime`,`data`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: GoogleActivityLog) {
        statement.bindLong(1, entity.id)
        // logTime and data are nullable here, unlike the non-null strings of most log types. Each
        // is copied to a local so the null check and the bind read the same value, and a null
        // binds SQL NULL instead of reaching bindString.
        val _tmpLogTime: String? = entity.logTime
        if (_tmpLogTime == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpLogTime)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpData)
        }
      }
    }
    this.__insertionAdapterOfLocationLog = object : EntityInsertionAdapter<LocationLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LocationLog` (`id`,`logTime`,`latitude`,`longitude`,`speed`,`hasSpeed`,`hasAccuracy`,`accuracy`,`locationTime`,`phoneBatteryLevel`,`course`,`maxBearingChange`,`kFilterLatitude`,`kFilterLongitude`,`validSpeedCheckTest`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: LocationLog) {
        statement.bindLong(1, entity.id)
        // A null logTime becomes SQL NULL at placeholder 2. locationTime at placeholder 9 follows
        // the same rule.
        if (entity.logTime == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.logTime!!)
        }
        statement.bindDouble(3, entity.latitude.toDouble())
        statement.bindDouble(4, entity.longitude.toDouble())
        statement.bindDouble(5, entity.speed.toDouble())
        val _tmp: Int = if (entity.hasSpeed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // hasAccuracy is a nullable Boolean with three states: true binds 1, false binds 0 and
        // null binds SQL NULL. An unknown flag therefore stays distinct from false.
        val _tmp_1: Int? = entity.hasAccuracy?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        // accuracy is bound regardless of hasAccuracy, so this column holds a number even for rows
        // whose flag is 0 or NULL.
        statement.bindDouble(8, entity.accuracy.toDouble())
        if (entity.locationTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.locationTime!!)
        }
        statement.bindLong(10, entity.phoneBatteryLevel.toLong())
        statement.bindDouble(11, entity.course.toDouble())
        statement.bindLong(12, entity.maxBearingChange.toLong())
        // The filtered coordinates are strings stored as text, unlike the REAL latitude and
        // longitude at placeholders 3 and 4.
        statement.bindString(13, entity.kFilterLatitude)
        statement.bindString(14, entity.kFilterLongitude)
        statement.bindLong(15, entity.validSpeedCheckTest.toLong())
      }
    }
    this.__insertionAdapterOfNoonLightLog = object : EntityInsertionAdapter<NoonLightLog>(__db) {
      // Same three-column shape as the SentienceLog statement below, but a separate table.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `NoonLightLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: NoonLightLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.log)
      }
    }
    this.__insertionAdapterOfPermissionLog = object : EntityInsertionAdapter<PermissionLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PermissionLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PermissionLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
    this.__insertionAdapterOfSentienceLog = object : EntityInsertionAdapter<SentienceLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SentienceLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SentienceLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.log)
      }
    }
    this.__insertionAdapterOfSosLog = object : EntityInsertionAdapter<SosLog>(__db) {
      // Five columns. data takes the place of the info and subInfo columns of the EventsLog
      // statement, while tagFunction and remarks keep the same relative order.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SosLog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SosLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.data)
        statement.bindString(5, entity.remarks)
      }
    }
    this.__insertionAdapterOfTripLog = object : EntityInsertionAdapter<TripLog>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TripLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: TripLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
    this.__insertionAdapterOfMyTripOtozenResponse = object : EntityInsertionAdapter<MyTripOtozenResponse>(__db) {
      // This statement has 61 placeholders, and bind() fills indexes 1 to 61. Adding or reordering a
      // column means changing createQuery() and bind() together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: MyTripOtozenResponse) {
        // uid is widened to Long. Through nullif, a uid of 0 produces a new row, while any other
        // uid is stored as given and, under OR REPLACE, displaces a row it conflicts with.
        statement.bindLong(1, entity.uid.toLong())
        // Column 2 is named UUID in SQL while the property is uuId. The placeholder index, not the
        // name, ties them together.
        statement.bindString(2, entity.uuId)
        statement.bindString(3, entity.userId)
        statement.bindString(4, entity.tripStartTimeLocal)
        statement.bindString(5, entity.tripEndTimeLocal)
        statement.bindString(6, entity.tripStartTime)
        statement.bindString(7, entity.tripEndTime)
        statement.bindString(8, entity.carName)
        statement.bindString(9, entity.startLocationAddress)
        statement.bindString(10, entity.endLocationAddress)
        statement.bindString(11, entity.startlatitude)
        statement.bindString(12, entity.startlongitude)
        statement.bindString(13, entity.endlatitude)
        statement.bindString(14, entity.endlongitude)
        statement.bindString(15, entity.busyMode)
        statement.bindString(16, entity.macAddress)
        statement.bindString(17, entity.userType)
        // duration and distance go in as integers, while distanceValue at placeholder 26 is a
        // separate text column.
        statement.bindLong(18, entity.duration.toLong())
        statement.bindLong(19, entity.distance.toLong())
        // isSuccessTrip and isWeekDay are strings bound as text, unlike the Boolean flags at
        // placeholders 33, 34, 39, 44 and 51, which become 1 or 0.
        statement.bindString(20, entity.isSuccessTrip)
        statement.bindString(21, entity.businessDeduction)
        statement.bindString(22, entity.personalDeduction)
        statement.bindString(23, entity.tolls)
        statement.bindString(24, entity.parking)
        statement.bindString(25, entity.note)
        statement.bindString(26, entity.distanceValue)
        statement.bindString(27, entity.totalDeduction)
        statement.bindLong(28, entity.otoReminderCount.toLong())
        statement.bindLong(29, entity.otoMessageCount.toLong())
        statement.bindString(30, entity.driveScoreJson)
        statement.bindString(31, entity.isWeekDay)
        statement.bindString(32, entity.tripPath)
        val _tmp: Int = if (entity.isWeeklyScoreUpdated) 1 else 0
        statement.bindLong(33, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSnapCompleted) 1 else 0
        statement.bindLong(34, _tmp_1.toLong())
        statement.bindString(35, entity.tripStartBattery)
        statement.bindString(36, entity.tripEndBattery)
        statement.bindString(37, entity.tripStartTimeZone)
        statement.bindString(38, entity.tripEndTimeZone)
        val _tmp_2: Int = if (entity.isPathEstimate) 1 else 0
        statement.bindLong(39, _tmp_2.toLong())
        statement.bindLong(40, entity.estimatePathSize.toLong())
        statement.bindLong(41, entity.tripAsPaidUser.toLong())
        statement.bindLong(42, entity.wifiStatus.toLong())
        statement.bindLong(43, entity.cellularStatus.toLong())
        val _tmp_3: Int = if (entity.isDayTime) 1 else 0
        statement.bindLong(44, _tmp_3.toLong())
        statement.bindString(45, entity.teenParentUserId)
        statement.bindString(46, entity.teenParentUserName)
        // Each list is turned into a single string by its converter's toJson before binding, so a
        // list of any length still fills exactly one column.
        val _tmp_4: String = ConvertersWeatherTypeList.toJson(entity.weatherList)
        statement.bindString(47, _tmp_4)
        val _tmp_5: String = ConvertersRoadTypeList.toJson(entity.roadList)
        statement.bindString(48, _tmp_5)
        val _tmp_6: String = ConvertersSkillPractiseList.toJson(entity.skillList)
        statement.bindString(49, _tmp_6)
        statement.bindString(50, entity.drivingModeType)
        val _tmp_7: Int = if (entity.isAnimationCompleted) 1 else 0
        statement.bindLong(51, _tmp_7.toLong())
        // isDSOrTripEndFailed is numeric rather than Boolean, so it is widened with toLong() and
        // is not limited to 0 and 1.
        statement.bindLong(52, entity.isDSOrTripEndFailed.toLong())
        val _tmp_8: String = ConvertersStringArray.toJson(entity.roadNameList)
        statement.bindString(53, _tmp_8)
        // The nested start object is spread over the four start_-prefixed columns. If the object
        // is null, all four columns get NULL, so a missing start reads back as four NULLs rather
        // than text.
        val _tmpTripStartResponse: TripResponse? = entity.tripStartResponse
        if (_tmpTripStartResponse != null) {
          statement.bindString(54, _tmpTripStartResponse.locationType)
          statement.bindString(55, _tmpTripStartResponse.userBuddyId)
          statement.bindString(56, _tmpTripStartResponse.savedLocationName)
          statement.bindString(57, _tmpTripStartResponse.buddyName)
        } else {
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
        }
        // The end object uses the same layout at placeholders 58 to 61. Both blocks must keep the
        // order locationType, userBuddyId, savedLocationName, buddyName used in createQuery().
        val _tmpTripEndResponse: TripResponse? = entity.tripEndResponse
        if (_tmpTripEndResponse != null) {
          statement.bindString(58, _tmpTripEndResponse.locationType)
          statement.bindString(59, _tmpTripEndResponse.userBuddyId)
          statement.bindString(60, _tmpTripEndResponse.savedLocationName)
          statement.bindString(61, _tmpTripEndResponse.buddyName)
        } else {
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
        }
      }
    }
    this.__insertionAdapterOfMyTripLocationTriggerResponse = object : EntityInsertionAdapter<MyTripLocationTriggerResponse>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripLocationTriggerResponse` (`uid`,`UUID`,`latitude`,`longitude`,`sampleLocationJson`,`snapResponse`,`isSpeedCheck`,`isPhoneUsage`,`isDriveScore`,`isNeedToCallTomTom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MyTripLocationTriggerResponse) {
        statement.bindLong(1, entity.uid.toLong())
        statement.bindString(2, entity.uuId)
        // Latitude and longitude are strings in this entity and are stored as text, not REAL.
        statement.bindString(3, entity.latitude)
        statement.bindString(4, entity.longitude)
        statement.bindString(5, entity.sampleLocationJson)
        statement.bindString(6, entity.snapResponse)
        // isSpeedCheck and isPhoneUsage are Booleans turned into 1 or 0, while the last two flags
        // below are numeric and only widened with toLong().
        val _tmp: Int = if (entity.isSpeedCheck) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPhoneUsage) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.isDriveScore.toLong())
        statement.bindLong(10, entity.isNeedToCallTomTom.toLong())
      }
    }
    this.__insertionAdapterOfTomTomSpeedLimitResponse = object : EntityInsertionAdapter<TomTomSpeedLimitResponse>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TomTomSpeedLimitResponse` (`id`,`latitude`,`longitude`,`roadName`,`speedLimitTomTom`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: TomTomSpeedLimitResponse) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.latitude)
        statement.bindString(3, entity.longitude)
        statement.bindString(4, entity.roadName)
        // The property speedLimitInMile fills the fifth column, whose SQL name differs from the
        // property name. Only the index links them.
        statement.bindDouble(5, entity.speedLimitInMile.toDouble())
        statement.bindString(6, entity.createdTime)
      }
    }
    this.__insertionAdapterOfTomTomSpeedLimitDB = object : EntityInsertionAdapter<TomTomSpeedLimitDB>(__db) {
      // Under OR REPLACE, if two entities in one list share an id that the table treats as unique,
      // the one later in list order is the row that remains.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TomTomSpeedLimitDB` (`id`,`speedLimits`,`coordinates`,`tomtomRoadName`,`countryName`,`countrySubdivision`,`countryCode`,`tomtomRoadNumbers`,`tomtomRoadClass`,`thomasRoadName`,`thomasRoadRef`,`thomasRoadClass`,`frc`,`trafficLight`,`trafficSigns`,`createdTime`,`formOfWay`,`numberOfLanes`,`speedLimitType`,`tileNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: TomTomSpeedLimitDB) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.speedLimits.toLong())
        // Four fields are flattened to strings: coordinates and trafficSigns through their own
        // converters, and tomtomRoadNumbers and tileNameList through ConvertersStringArray.
        val _tmp: String = ConvertersTomTomCoordinates.toJson(entity.coordinates)
        statement.bindString(3, _tmp)
        statement.bindString(4, entity.tomtomRoadName)
        statement.bindString(5, entity.countryName)
        statement.bindString(6, entity.countrySubdivision)
        statement.bindString(7, entity.countryCode)
        val _tmp_1: String = ConvertersStringArray.toJson(entity.tomtomRoadNumbers)
        statement.bindString(8, _tmp_1)
        statement.bindString(9, entity.tomtomRoadClass)
        statement.bindString(10, entity.thomasRoadName)
        statement.bindString(11, entity.thomasRoadRef)
        statement.bindString(12, entity.thomasRoadClass)
        // frc and speedLimits are the only numeric columns in this statement. Every other scalar,
        // including numberOfLanes, is bound as text.
        statement.bindLong(13, entity.frc.toLong())
        statement.bindString(14, entity.trafficLight)
        val _tmp_2: String = ConvertersTomTomTrafficSign.toJson(entity.trafficSigns)
        statement.bindString(15, _tmp_2)
        statement.bindString(16, entity.createdTime)
        statement.bindString(17, entity.formOfWay)
        statement.bindString(18, entity.numberOfLanes)
        statement.bindString(19, entity.speedLimitType)
        val _tmp_3: String = ConvertersStringArray.toJson(entity.tileNameList)
        statement.bindString(20, _tmp_3)
      }
    }
    this.__insertionAdapterOfDortelorLogData = object : EntityInsertionAdapter<DortelorLogData>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DortelorLogData` (`ID`,`UUID`,`time`,`timestamp`,`latitude`,`longitude`,`speed`,`accuracy`,`activity`,`activityConfidence`,`accX`,`accY`,`accZ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: DortelorLogData) {
        // ID is widened to Long, and a 0 becomes NULL through nullif in the statement.
        statement.bindLong(1, entity.ID.toLong())
        statement.bindString(2, entity.UUID)
        statement.bindString(3, entity.time)
        // timestamp is bound without conversion, so it is already a Long, while time at
        // placeholder 3 is kept as text. Nothing here checks that the two agree.
        statement.bindLong(4, entity.timestamp)
        statement.bindString(5, entity.latitude)
        statement.bindString(6, entity.longitude)
        statement.bindString(7, entity.speed)
        statement.bindString(8, entity.accuracy)
        // activity is an integer widened to Long, while activityConfidence beside it is text.
        statement.bindLong(9, entity.activity.toLong())
        statement.bindString(10, entity.activityConfidence)
        // The three acceleration axes are converted to Double and stored as REAL.
        statement.bindDouble(11, entity.accX.toDouble())
        statement.bindDouble(12, entity.accY.toDouble())
        statement.bindDouble(13, entity.accZ.toDouble())
      }
    }
  }

  /**
   * logs is typed List<Any?> and cast to the entity list. Because generics are erased, the cast
   * checks nothing about the elements, and a wrong element throws ClassCastException only when
   * bind receives it, inside the open transaction.
   */
  public override fun insertAlexaLogs(logs: List<Any?>): Unit {
    // Runs before beginTransaction, so a call from a disallowed context fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAlexaLog.insert(logs as List<AlexaLog>)
      // Reached only if every row was written. If insert throws, the transaction stays unmarked,
      // and endTransaction then discards all rows from this call.
      __db.setTransactionSuccessful()
    } finally {
      // Placed in finally so the transaction is closed on both success and failure. Without it, a
      // thrown insert would leave the transaction open.
      __db.endTransaction()
    }
  }

  /**
   * An empty list opens and ends a transaction without writing any rows, and does not throw.
   */
  public override fun insertAppCrashLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAppCrashLog.insert(logs as List<AppCrashLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A list of three entities with ids 0, 0 and 5 produces two rows with fresh ids and one row
   * stored with id 5, all committed together.
   */
  public override fun insertAppUlComsLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAppULComsLog.insert(logs as List<AppULComsLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Rows are written in list order. If two events share the same nonzero id and id is the conflict
   * target, the later entity is the one left in the table.
   */
  public override fun insertEventsLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfEventsLog.insert(logs as List<EventsLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Entities with a null logTime or data pass through the bind, which writes NULL for those
   * columns.
   */
  public override fun insertGoogleActivityLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfGoogleActivityLog.insert(logs as List<GoogleActivityLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each location fix becomes one row of 15 columns. A failure on any fix, for example a
   * ClassCastException from a foreign element, drops the whole batch.
   */
  public override fun insertLocationLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfLocationLog.insert(logs as List<LocationLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Only three columns are written and no field is converted, so values are stored exactly as the
   * entity holds them.
   */
  public override fun insertNoonLightLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfNoonLightLog.insert(logs as List<NoonLightLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same column shape as the crash and trip logs, but this call has its own adapter and table, so
   * these rows never land in the other two tables.
   */
  public override fun insertPermissionLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPermissionLog.insert(logs as List<PermissionLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Follows the same begin, insert, mark, end order as every insert method here. Moving the
   * success mark before insert would keep partial rows when insert throws.
   */
  public override fun insertSentienceLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSentienceLog.insert(logs as List<SentienceLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each entity fills five text-or-id columns. A list mixing other log types fails at bind and
   * rolls back the whole list.
   */
  public override fun insertSosLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSosLog.insert(logs as List<SosLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Rows written here go only to the TripLog table, even though the entity shape matches the crash
   * and permission logs.
   */
  public override fun insertTripLogs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTripLog.insert(logs as List<TripLog>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The heaviest write here. Each entity runs four list conversions and two nested-object branches
   * during bind, all inside one transaction, so a large list keeps the transaction open for all of
   * that work.
   */
  public override fun insertMyTripOtozenResponses(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMyTripOtozenResponse.insert(logs as List<MyTripOtozenResponse>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The parameter is named logs though it carries trigger responses. The cast, not the name,
   * decides the entity type.
   */
  public override fun insertMyTripLocationTriggerResponses(logs: List<Any?>):
      Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMyTripLocationTriggerResponse.insert(logs as List<MyTripLocationTriggerResponse>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Entities need no id set in advance, because a 0 id makes each one a new row through the
   * statement's nullif.
   */
  public override fun insertTomTomSpeedLimitResponses(logs: List<Any?>):
      Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTomTomSpeedLimitResponse.insert(logs as List<TomTomSpeedLimitResponse>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each entity must carry its own string id, because this statement generates none.
   */
  public override fun insertTomTomSpeedLimitDbs(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTomTomSpeedLimitDB.insert(logs as List<TomTomSpeedLimitDB>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each sample is a 13-column row. A 0 ID gives a new row, so repeated calls with fresh entities
   * append rather than overwrite.
   */
  public override fun insertDortelorLogData(logs: List<Any?>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDortelorLogData.insert(logs as List<DortelorLogData>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}

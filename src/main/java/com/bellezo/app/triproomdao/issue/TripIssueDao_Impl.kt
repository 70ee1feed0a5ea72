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
import unnamed.h52
import unnamed.pj1

/**
 * Each insert method writes its whole list through the matching adapter inside one transaction.
 */
class TripIssueDao_Impl(
  val __db: TripIssueDatabase_Impl
) : TripIssueDao {
  /**
   * Every adapter is built in init against the same __db, so all inserts in this class go to one
   * database.
   */
  val __insertionAdapterOfAlexaLog: pj1<AlexaLog>

  val __insertionAdapterOfAppCrashLog: pj1<AppCrashLog>

  val __insertionAdapterOfAppULComsLog: pj1<AppULComsLog>

  val __insertionAdapterOfEventsLog: pj1<EventsLog>

  val __insertionAdapterOfGoogleActivityLog: pj1<GoogleActivityLog>

  val __insertionAdapterOfLocationLog: pj1<LocationLog>

  val __insertionAdapterOfNoonLightLog: pj1<NoonLightLog>

  val __insertionAdapterOfPermissionLog: pj1<PermissionLog>

  val __insertionAdapterOfSentienceLog: pj1<SentienceLog>

  val __insertionAdapterOfSosLog: pj1<SosLog>

  val __insertionAdapterOfTripLog: pj1<TripLog>

  val __insertionAdapterOfMyTripOtozenResponse: pj1<MyTripOtozenResponse>

  val __insertionAdapterOfMyTripLocationTriggerResponse: pj1<MyTripLocationTriggerResponse>

  val __insertionAdapterOfTomTomSpeedLimitResponse: pj1<TomTomSpeedLimitResponse>

  val __insertionAdapterOfTomTomSpeedLimitDB: pj1<TomTomSpeedLimitDB>

  val __insertionAdapterOfDortelorLogData: pj1<DortelorLogData>

  init {
    // Each adapter pairs an INSERT OR REPLACE text from c() with an e() that fills its
    // placeholders by 1-based index. The indexes in e() must follow the column list in c()
    // exactly, or values land in the wrong columns.
    this.__insertionAdapterOfAlexaLog = object : pj1<AlexaLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `AlexaLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)"

      public override fun e(statement: h52, entity: AlexaLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.tagFunction)
        statement.g(4, entity.data)
      }
    }
    this.__insertionAdapterOfAppCrashLog = object : pj1<AppCrashLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `AppCrashLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun e(statement: h52, entity: AppCrashLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.request)
        statement.g(4, entity.log)
      }
    }
    this.__insertionAdapterOfAppULComsLog = object : pj1<AppULComsLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `AppULComsLog` (`id`,`logTime`,`eventType`,`tripType`,`isNeedToPathEstimate`,`locationSamples`,`driveScoreData`,`macAddress`,`phoneBatteryLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52, entity: AppULComsLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.eventType)
        statement.g(4, entity.tripType)
        // The Boolean is written as an integer, 1 for true and 0 for false, because SQLite has no
        // boolean column type.
        val _tmp: Int = if (entity.isNeedToPathEstimate) 1 else 0
        statement.B(5, _tmp.toLong())
        statement.g(6, entity.locationSamples)
        statement.g(7, entity.driveScoreData)
        statement.g(8, entity.macAddress)
        // phoneBatteryLevel is widened to Long for the integer slot, so the stored value keeps its
        // sign and magnitude.
        statement.B(9, entity.phoneBatteryLevel.toLong())
      }
    }
    this.__insertionAdapterOfEventsLog = object : pj1<EventsLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `EventsLog` (`id`,`logTime`,`tagFunction`,`info`,`subInfo`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun e(statement: h52, entity: EventsLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.tagFunction)
        statement.g(4, entity.info)
        statement.g(5, entity.subInfo)
        statement.g(6, entity.remarks)
      }
    }
    this.__insertionAdapterOfGoogleActivityLog = object : pj1<GoogleActivityLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `GoogleActivityLog` (`id`,`logTime`,`data`) VALUES (nullif(?, 0),?,?)"

      public override fun e(statement: h52, entity: GoogleActivityLog) {
        statement.B(1, entity.id)
        // logTime and data are nullable here, so each has a separate branch for null and non-null,
        // and both branches fill the same index. Every placeholder is filled in either case.
        val _tmpLogTime: String? = entity.logTime
        if (_tmpLogTime == null) {
          statement.V(2)
        } else {
          statement.g(2, _tmpLogTime)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.V(3)
        } else {
          statement.g(3, _tmpData)
        }
      }
    }
    this.__insertionAdapterOfLocationLog = object : pj1<LocationLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `LocationLog` (`id`,`logTime`,`latitude`,`longitude`,`speed`,`hasSpeed`,`hasAccuracy`,`accuracy`,`locationTime`,`phoneBatteryLevel`,`course`,`maxBearingChange`,`kFilterLatitude`,`kFilterLongitude`,`validSpeedCheckTest`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52, entity: LocationLog) {
        statement.B(1, entity.id)
        // logTime and locationTime are the only nullable text fields in this entity, so each gets
        // its own null branch. The other text fields take the direct path.
        if (entity.logTime == null) {
          statement.V(2)
        } else {
          statement.g(2, entity.logTime)
        }
        // Latitude, longitude, speed, accuracy and course are widened to Double before they are
        // written. A Float such as 1.1f is stored as its exact binary value, about
        // 1.100000023841858, not as 1.1.
        statement.p(3, entity.latitude.toDouble())
        statement.p(4, entity.longitude.toDouble())
        statement.p(5, entity.speed.toDouble())
        val _tmp: Int = if (entity.isHasSpeed) 1 else 0
        statement.B(6, _tmp.toLong())
        // hasAccuracy is a nullable Boolean, so it has three stored states: true gives 1, false
        // gives 0, and null takes the other branch. This keeps "unknown" apart from false, unlike
        // isHasSpeed just above, which always writes 0 or 1.
        val _tmp_1: Int? = entity.hasAccuracy?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.V(7)
        } else {
          statement.B(7, _tmp_1.toLong())
        }
        statement.p(8, entity.accuracy.toDouble())
        if (entity.locationTime == null) {
          statement.V(9)
        } else {
          statement.g(9, entity.locationTime)
        }
        statement.B(10, entity.phoneBatteryLevel.toLong())
        statement.p(11, entity.course.toDouble())
        statement.B(12, entity.maxBearingChange.toLong())
        // kFilterLatitude and kFilterLongitude go into text slots, while latitude and longitude in
        // this same row go into numeric slots.
        statement.g(13, entity.kFilterLatitude)
        statement.g(14, entity.kFilterLongitude)
        statement.B(15, entity.validSpeedCheckTest.toLong())
      }
    }
    this.__insertionAdapterOfNoonLightLog = object : pj1<NoonLightLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `NoonLightLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun e(statement: h52, entity: NoonLightLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.log)
      }
    }
    this.__insertionAdapterOfPermissionLog = object : pj1<PermissionLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `PermissionLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun e(statement: h52, entity: PermissionLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.request)
        statement.g(4, entity.log)
      }
    }
    this.__insertionAdapterOfSentienceLog = object : pj1<SentienceLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `SentienceLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun e(statement: h52, entity: SentienceLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.log)
      }
    }
    this.__insertionAdapterOfSosLog = object : pj1<SosLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `SosLog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun e(statement: h52, entity: SosLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.tagFunction)
        statement.g(4, entity.data)
        statement.g(5, entity.remarks)
      }
    }
    this.__insertionAdapterOfTripLog = object : pj1<TripLog>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `TripLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun e(statement: h52, entity: TripLog) {
        statement.B(1, entity.id)
        statement.g(2, entity.logTime)
        statement.g(3, entity.request)
        statement.g(4, entity.log)
      }
    }
    this.__insertionAdapterOfMyTripOtozenResponse = object : pj1<MyTripOtozenResponse>(__db) {
      // This statement has 61 placeholders, and e() fills indexes 1 to 61. Adding or reordering a
      // column means changing c() and e() together.
      public override fun c(): String =
          "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52, entity: MyTripOtozenResponse) {
        // uid is an Int widened to Long, and 0 becomes NULL through nullif, so SQLite assigns the
        // key.
        statement.B(1, entity.uid.toLong())
        statement.g(2, entity.uuId)
        statement.g(3, entity.userId)
        statement.g(4, entity.tripStartTimeLocal)
        statement.g(5, entity.tripEndTimeLocal)
        statement.g(6, entity.tripStartTime)
        statement.g(7, entity.tripEndTime)
        statement.g(8, entity.carName)
        statement.g(9, entity.startLocationAddress)
        statement.g(10, entity.endLocationAddress)
        statement.g(11, entity.startlatitude)
        statement.g(12, entity.startlongitude)
        statement.g(13, entity.endlatitude)
        statement.g(14, entity.endlongitude)
        statement.g(15, entity.busyMode)
        statement.g(16, entity.macAddress)
        statement.g(17, entity.userType)
        statement.B(18, entity.duration.toLong())
        statement.B(19, entity.distance.toLong())
        // isSuccessTrip and isWeekDay go into text slots, unlike the Boolean flags further down,
        // which are stored as 0 or 1.
        statement.g(20, entity.isSuccessTrip)
        statement.g(21, entity.businessDeduction)
        statement.g(22, entity.personalDeduction)
        statement.g(23, entity.tolls)
        statement.g(24, entity.parking)
        statement.g(25, entity.note)
        statement.g(26, entity.distanceValue)
        statement.g(27, entity.totalDeduction)
        statement.B(28, entity.otoReminderCount.toLong())
        statement.B(29, entity.otoMessageCount.toLong())
        statement.g(30, entity.driveScoreJson)
        statement.g(31, entity.isWeekDay)
        statement.g(32, entity.tripPath)
        val _tmp: Int = if (entity.isWeeklyScoreUpdated) 1 else 0
        statement.B(33, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSnapCompleted) 1 else 0
        statement.B(34, _tmp_1.toLong())
        statement.g(35, entity.tripStartBattery)
        statement.g(36, entity.tripEndBattery)
        statement.g(37, entity.tripStartTimeZone)
        statement.g(38, entity.tripEndTimeZone)
        val _tmp_2: Int = if (entity.isPathEstimate) 1 else 0
        statement.B(39, _tmp_2.toLong())
        statement.B(40, entity.estimatePathSize.toLong())
        statement.B(41, entity.tripAsPaidUser.toLong())
        statement.B(42, entity.wifiStatus.toLong())
        statement.B(43, entity.cellularStatus.toLong())
        val _tmp_3: Int = if (entity.isDayTime) 1 else 0
        statement.B(44, _tmp_3.toLong())
        statement.g(45, entity.teenParentUserId)
        statement.g(46, entity.teenParentUserName)
        // The weather, road and skill lists are each stored as one string from the matching
        // converter's toJson. Reading them back relies on the matching converter understanding
        // that same format.
        val _tmp_4: String = ConvertersWeatherTypeList.toJson(entity.weatherList)
        statement.g(47, _tmp_4)
        val _tmp_5: String = ConvertersRoadTypeList.toJson(entity.roadList)
        statement.g(48, _tmp_5)
        val _tmp_6: String = ConvertersSkillPractiseList.toJson(entity.skillList)
        statement.g(49, _tmp_6)
        statement.g(50, entity.drivingModeType)
        val _tmp_7: Int = if (entity.isAnimationCompleted) 1 else 0
        statement.B(51, _tmp_7.toLong())
        // isDSOrTripEndFailed is written as an integer, not converted from a Boolean, so any
        // numeric value it holds is stored as is.
        statement.B(52, entity.isDSOrTripEndFailed.toLong())
        val _tmp_8: String = ConvertersStringArray.toJson(entity.roadNameList)
        statement.g(53, _tmp_8)
        // Columns 54 to 57 hold the four tripStartResponse fields flattened into this row with the
        // start_ prefix. Both branches fill the same four indexes, so a missing start response
        // still leaves every placeholder set.
        val _tmpTripStartResponse: TripResponse? = entity.tripStartResponse
        if (_tmpTripStartResponse != null) {
          statement.g(54, _tmpTripStartResponse.locationType)
          statement.g(55, _tmpTripStartResponse.userBuddyId)
          statement.g(56, _tmpTripStartResponse.savedLocationName)
          statement.g(57, _tmpTripStartResponse.buddyName)
        } else {
          statement.V(54)
          statement.V(55)
          statement.V(56)
          statement.V(57)
        }
        // The same flattening is applied to tripEndResponse on indexes 58 to 61, under the end_
        // prefix.
        val _tmpTripEndResponse: TripResponse? = entity.tripEndResponse
        if (_tmpTripEndResponse != null) {
          statement.g(58, _tmpTripEndResponse.locationType)
          statement.g(59, _tmpTripEndResponse.userBuddyId)
          statement.g(60, _tmpTripEndResponse.savedLocationName)
          statement.g(61, _tmpTripEndResponse.buddyName)
        } else {
          statement.V(58)
          statement.V(59)
          statement.V(60)
          statement.V(61)
        }
      }
    }
    this.__insertionAdapterOfMyTripLocationTriggerResponse = object : pj1<MyTripLocationTriggerResponse>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `MyTripLocationTriggerResponse` (`uid`,`UUID`,`latitude`,`longitude`,`sampleLocationJson`,`snapResponse`,`isSpeedCheck`,`isPhoneUsage`,`isDriveScore`,`isNeedToCallTomTom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52,
          entity: MyTripLocationTriggerResponse) {
        statement.B(1, entity.uid.toLong())
        statement.g(2, entity.uuId)
        statement.g(3, entity.latitude)
        statement.g(4, entity.longitude)
        statement.g(5, entity.sampleLocationJson)
        statement.g(6, entity.snapResponse)
        val _tmp: Int = if (entity.isSpeedCheck) 1 else 0
        statement.B(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPhoneUsage) 1 else 0
        statement.B(8, _tmp_1.toLong())
        // isDriveScore and isNeedToCallTomTom are written as integers as they stand, while
        // isSpeedCheck and isPhoneUsage are mapped from Boolean to 0 or 1.
        statement.B(9, entity.isDriveScore.toLong())
        statement.B(10, entity.isNeedToCallTomTom.toLong())
      }
    }
    this.__insertionAdapterOfTomTomSpeedLimitResponse = object : pj1<TomTomSpeedLimitResponse>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `TomTomSpeedLimitResponse` (`id`,`latitude`,`longitude`,`roadName`,`speedLimitTomTom`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun e(statement: h52,
          entity: TomTomSpeedLimitResponse) {
        statement.B(1, entity.id.toLong())
        statement.g(2, entity.latitude)
        statement.g(3, entity.longitude)
        statement.g(4, entity.roadName)
        // The field is speedLimitInMile, but it is stored in the speedLimitTomTom column.
        statement.p(5, entity.speedLimitInMile.toDouble())
        statement.g(6, entity.createdTime)
      }
    }
    this.__insertionAdapterOfTomTomSpeedLimitDB = object : pj1<TomTomSpeedLimitDB>(__db) {
      // Unlike the other tables, id has no nullif here. The caller's id is stored unchanged, so a
      // second row with the same id replaces the first instead of getting a new key.
      public override fun c(): String =
          "INSERT OR REPLACE INTO `TomTomSpeedLimitDB` (`id`,`speedLimits`,`coordinates`,`tomtomRoadName`,`countryName`,`countrySubdivision`,`countryCode`,`tomtomRoadNumbers`,`tomtomRoadClass`,`thomasRoadName`,`thomasRoadRef`,`thomasRoadClass`,`frc`,`trafficLight`,`trafficSigns`,`createdTime`,`formOfWay`,`numberOfLanes`,`speedLimitType`,`tileNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52, entity: TomTomSpeedLimitDB) {
        statement.g(1, entity.id)
        statement.B(2, entity.speedLimits.toLong())
        // Coordinates, road numbers, traffic signs and tile names are each stored as one string
        // from their converter's toJson.
        val _tmp: String = ConvertersTomTomCoordinates.toJson(entity.coordinates)
        statement.g(3, _tmp)
        statement.g(4, entity.tomtomRoadName)
        statement.g(5, entity.countryName)
        statement.g(6, entity.countrySubdivision)
        statement.g(7, entity.countryCode)
        val _tmp_1: String = ConvertersStringArray.toJson(entity.tomtomRoadNumbers)
        statement.g(8, _tmp_1)
        statement.g(9, entity.tomtomRoadClass)
        statement.g(10, entity.thomasRoadName)
        statement.g(11, entity.thomasRoadRef)
        statement.g(12, entity.thomasRoadClass)
        statement.B(13, entity.frc.toLong())
        statement.g(14, entity.trafficLight)
        val _tmp_2: String = ConvertersTomTomTrafficSign.toJson(entity.trafficSigns)
        statement.g(15, _tmp_2)
        statement.g(16, entity.createdTime)
        statement.g(17, entity.formOfWay)
        statement.g(18, entity.numberOfLanes)
        statement.g(19, entity.speedLimitType)
        val _tmp_3: String = ConvertersStringArray.toJson(entity.tileNameList)
        statement.g(20, _tmp_3)
      }
    }
    this.__insertionAdapterOfDortelorLogData = object : pj1<DortelorLogData>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `DortelorLogData` (`ID`,`UUID`,`time`,`timestamp`,`latitude`,`longitude`,`speed`,`accuracy`,`activity`,`activityConfidence`,`accX`,`accY`,`accZ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun e(statement: h52, entity: DortelorLogData) {
        // ID is an Int widened to Long, and 0 becomes NULL through nullif, so SQLite assigns the
        // key. timestamp is passed through without widening.
        statement.B(1, entity.ID.toLong())
        statement.g(2, entity.UUID)
        statement.g(3, entity.time)
        statement.B(4, entity.timestamp)
        statement.g(5, entity.latitude)
        statement.g(6, entity.longitude)
        statement.g(7, entity.speed)
        statement.g(8, entity.accuracy)
        statement.B(9, entity.activity.toLong())
        statement.g(10, entity.activityConfidence)
        statement.p(11, entity.accX.toDouble())
        statement.p(12, entity.accY.toDouble())
        statement.p(13, entity.accZ.toDouble())
      }
    }
  }

  /**
   * The list goes through one adapter call. The call after it in the try is reached only if every
   * row was written without throwing, and the call in finally runs on both paths. Keep that order
   * whenever these methods are changed.
   */
  public override fun insertAlexaLogs(logs: List<AlexaLog>): Unit {
    __db.b()
    __db.c()
    try {
      // For an empty list, the adapter is still called with it, and the calls on either side of it
      // run as usual.
      __insertionAdapterOfAlexaLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertAppCrashLogs(logs: List<AppCrashLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfAppCrashLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertAppUlComsLogs(logs: List<AppULComsLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfAppULComsLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertEventsLogs(logs: List<EventsLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfEventsLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertGoogleActivityLogs(logs: List<GoogleActivityLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfGoogleActivityLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertLocationLogs(logs: List<LocationLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfLocationLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertNoonLightLogs(logs: List<NoonLightLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfNoonLightLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertPermissionLogs(logs: List<PermissionLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfPermissionLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertSentienceLogs(logs: List<SentienceLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfSentienceLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertSosLogs(logs: List<SosLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfSosLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertTripLogs(logs: List<TripLog>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfTripLog.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  /**
   * INSERT OR REPLACE also applies to batches: if two entities in one list share a non-zero uid,
   * the one written later is the one that stays.
   */
  public override fun insertMyTripOtozenResponses(logs: List<MyTripOtozenResponse>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfMyTripOtozenResponse.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertMyTripLocationTriggerResponses(logs: List<MyTripLocationTriggerResponse>):
      Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfMyTripLocationTriggerResponse.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertTomTomSpeedLimitResponses(logs: List<TomTomSpeedLimitResponse>):
      Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfTomTomSpeedLimitResponse.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  /**
   * Because this table uses caller-supplied ids with no nullif, duplicate ids within one list
   * leave only the last entity with that id.
   */
  public override fun insertTomTomSpeedLimitDbs(logs: List<TomTomSpeedLimitDB>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfTomTomSpeedLimitDB.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }

  public override fun insertDortelorLogData(logs: List<DortelorLogData>): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfDortelorLogData.f(logs)
      __db.n()
    } finally {
      __db.j()
    }
  }
}

package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.a
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import unnamed.c01
import unnamed.f94
import unnamed.h52
import unnamed.h94
import unnamed.oj1
import unnamed.tw0

class MyTripOtoZenDao_Impl(
  __db: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  /**
   * Every query and delete goes through this database instance, which is also used as the f94 on
   * which the calls around each operation are made.
   */
  val __db: MyTripDatabase_Impl

  /**
   * These adapters are lateinit and have no setter outside this class. deleteTrips reads the
   * deletion adapter, so it must be assigned before that method is called.
   */
  lateinit var __deletionAdapterOfMyTripOtozenResponse: oj1<MyTripOtozenResponse>
    private set

  lateinit var __entityAdapterOfMyTripOtozenResponse: a
    private set

  init {
    this.__db = __db
  }

  public override
      fun queryTripsByRoute(userId: String): ArrayList<MyTripOtozenResponse> {
    // Rows with an empty tripStartTime or tripEndTime are skipped, and NULL fails the != test too.
    // The newest trip by tripStartTime is kept and LIMIT 1 caps the result, so the list holds zero
    // or one item.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse where tripStartTime !=('') and tripEndTime !=('') and userId=(?) order by tripStartTime DESC Limit 1"
    // The first argument is the number of ? placeholders in _sql, which is one here. It must
    // change if the query gains or loses a placeholder.
    val _statement: h94 = h94.c(1, _sql)
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    val _cursorDB: f94 = __db
    _cursorDB.b()
    _cursorDB.c()
    try {
      val _cursor: Cursor = c01.u(_cursorDB, _statement)
      try {
        // Column positions are looked up by name once, before the row loop. Any renamed column
        // must match the entity's column name, such as "UUID" and "is_success_trip".
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = tw0.E(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = tw0.E(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = tw0.E(_cursor, "userType")
        val _cursorIndexOfDuration: Int = tw0.E(_cursor, "duration")
        val _cursorIndexOfDistance: Int = tw0.E(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = tw0.E(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
        val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
        val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
        val _cursorIndexOfDayTime: Int = tw0.E(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = tw0.E(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = tw0.E(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = tw0.E(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = tw0.E(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = tw0.E(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = tw0.E(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = tw0.E(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = tw0.E(_cursor, "end_buddyName")
        // The list is presized with the cursor's row count, so filling it never triggers a resize.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The embedded start location is null only when all four start_ columns are NULL. If any
          // one of them holds a value, a TripResponse is built, and the other fields may then be
          // null.
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          // The end location follows the same rule, using the four end_ columns.
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
          }
          _item = MyTripOtozenResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.userId = _cursor.getString(_cursorIndexOfUserId)
          _item.tripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
          _item.tripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
          _item.tripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
          _item.tripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
          _item.carName = _cursor.getString(_cursorIndexOfCarName)
          _item.startLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
          _item.endLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
          _item.startlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
          _item.startlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
          _item.endlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
          _item.endlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
          _item.busyMode = _cursor.getString(_cursorIndexOfBusyMode)
          _item.macAddress = _cursor.getString(_cursorIndexOfMacAddress)
          _item.userType = _cursor.getString(_cursorIndexOfUserType)
          // duration and distance are read with getLong, so a NULL column comes back as 0.
          _item.duration = _cursor.getLong(_cursorIndexOfDuration)
          _item.distance = _cursor.getLong(_cursorIndexOfDistance)
          _item.isSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
          _item.businessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
          _item.personalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
          _item.tolls = _cursor.getString(_cursorIndexOfTolls)
          _item.parking = _cursor.getString(_cursorIndexOfParking)
          _item.note = _cursor.getString(_cursorIndexOfNote)
          _item.distanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
          _item.totalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
          _item.otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
          _item.otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
          _item.driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
          _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
          _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
          // Booleans are stored as integers, and any nonzero value reads as true. A NULL column
          // yields 0 from getInt and so reads as false.
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
          _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
          _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          _item.isPathEstimate = _tmp_2 != 0
          _item.estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
          _item.tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
          _item.wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
          _item.cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
          // isDayTime comes from the isDayTime column under the same nonzero-is-true rule.
          val _tmp_3: Int = _cursor.getInt(_cursorIndexOfDayTime)
          _item.isDayTime = _tmp_3 != 0
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          // The list columns hold serialized text that is converted back through the matching
          // converter class. A changed storage format must be changed in both directions of that
          // converter.
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          // isDSOrTripEndFailed stays an Int and is not turned into a Boolean, so values other
          // than 0 and 1 are kept.
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // This call runs only after every row is mapped. If mapping throws, it is skipped, while
        // the outer finally still runs.
        _cursorDB.n()
        // The result is returned before the finally blocks run, so the cursor is closed and the
        // statement released after the list is fully built.
        return _result
      } finally {
        // The cursor is closed before the statement is released. Both happen even when reading a
        // row throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // This always runs last, including after an exception from the query or the mapping.
      _cursorDB.j()
    }
  }

  public override
      fun queryTripsByDetail(
    userId: String,
    tripStartTimeLocal: String,
    userType: String?,
    teenParentUserId: String,
  ): ArrayList<MyTripOtozenResponse> {
    // Empty strings in tripStartTime or tripEndTime exclude a row, so only trips with both ends
    // recorded are returned. A NULL in either column also fails the != test under SQL rules and
    // excludes the row.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal = (?) AND (? IS NULL OR userType = ?) AND (? IS NULL OR teenParentUserId = ?) ORDER BY tripStartTime DESC"
    // Six placeholders: userId, tripStartTimeLocal, then userType twice and teenParentUserId
    // twice. The order of the bindings below must match their order in _sql.
    val _statement: h94 = h94.c(6, _sql)
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    _argIndex = 2
    _statement.g(_argIndex, tripStartTimeLocal)
    // Each optional filter is bound twice: once for the IS NULL test and once for the comparison.
    _argIndex = 3
    // When userType is null, both of its placeholders get the null branch, so "? IS NULL" is true
    // and every userType matches. Otherwise only rows with that exact userType pass.
    if (userType == null) {
      _statement.V(_argIndex)
    } else {
      _statement.g(_argIndex, userType)
    }
    _argIndex = 4
    if (userType == null) {
      _statement.V(_argIndex)
    } else {
      _statement.g(_argIndex, userType)
    }
    // teenParentUserId is a non-null String and is always bound through the value branch. Its IS
    // NULL test is therefore never true and the equality filter always applies.
    _argIndex = 5
    _statement.g(_argIndex, teenParentUserId)
    _argIndex = 6
    _statement.g(_argIndex, teenParentUserId)
    val _cursorDB: f94 = __db
    _cursorDB.b()
    _cursorDB.c()
    try {
      val _cursor: Cursor = c01.u(_cursorDB, _statement)
      try {
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = tw0.E(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = tw0.E(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = tw0.E(_cursor, "userType")
        val _cursorIndexOfDuration: Int = tw0.E(_cursor, "duration")
        val _cursorIndexOfDistance: Int = tw0.E(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = tw0.E(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
        val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
        val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
        val _cursorIndexOfDayTime: Int = tw0.E(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = tw0.E(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = tw0.E(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = tw0.E(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = tw0.E(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = tw0.E(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = tw0.E(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = tw0.E(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = tw0.E(_cursor, "end_buddyName")
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The start location is null only when all four start_ columns are NULL; otherwise it is
          // built with whatever fields are present.
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          // The end location follows the same rule, using the four end_ columns.
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
          }
          _item = MyTripOtozenResponse()
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUuId)
          _item.userId = _cursor.getString(_cursorIndexOfUserId)
          _item.tripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
          _item.tripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
          _item.tripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
          _item.tripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
          _item.carName = _cursor.getString(_cursorIndexOfCarName)
          _item.startLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
          _item.endLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
          _item.startlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
          _item.startlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
          _item.endlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
          _item.endlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
          _item.busyMode = _cursor.getString(_cursorIndexOfBusyMode)
          _item.macAddress = _cursor.getString(_cursorIndexOfMacAddress)
          _item.userType = _cursor.getString(_cursorIndexOfUserType)
          _item.duration = _cursor.getLong(_cursorIndexOfDuration)
          _item.distance = _cursor.getLong(_cursorIndexOfDistance)
          _item.isSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
          _item.businessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
          _item.personalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
          _item.tolls = _cursor.getString(_cursorIndexOfTolls)
          _item.parking = _cursor.getString(_cursorIndexOfParking)
          _item.note = _cursor.getString(_cursorIndexOfNote)
          _item.distanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
          _item.totalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
          _item.otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
          _item.otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
          _item.driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
          _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
          _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
          _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
          _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          _item.isPathEstimate = _tmp_2 != 0
          _item.estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
          _item.tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
          _item.wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
          _item.cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
          val _tmp_3: Int = _cursor.getInt(_cursorIndexOfDayTime)
          _item.isDayTime = _tmp_3 != 0
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // This runs only after all rows are mapped, and is skipped if mapping throws.
        _cursorDB.n()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // This always runs after the query, whether it succeeds or fails.
      _cursorDB.j()
    }
  }

  /**
   * Every entity in the list goes through the same prepared statement, one execution each. An
   * empty list executes nothing, but the surrounding calls on _db still run.
   */
  public override fun deleteTrips(list: List<MyTripOtozenResponse>) {
    val _db: f94 = __db
    _db.b()
    _db.c()
    try {
      val _adapter: oj1<MyTripOtozenResponse> = __deletionAdapterOfMyTripOtozenResponse
      // One shared statement is bound and executed for every entity, then handed back to the adapter.
      val _stmt: h52 = _adapter.a()
      try {
        val _iterator: Iterator<MyTripOtozenResponse> = list.iterator()
        // Each entity is bound into _stmt and then executed. A failure partway leaves the
        // remaining entities unprocessed, and the finally blocks still run.
        while (_iterator.hasNext()) {
          _adapter.e(_stmt, _iterator.next())
          _stmt.i()
        }
      } finally {
        // The statement is given back to the adapter even when binding or execution throws.
        _adapter.d(_stmt)
      }
      // This is reached only when every entity was processed without an exception.
      _db.n()
    } finally {
      // This always runs, whether or not the loop completed.
      _db.j()
    }
  }
}

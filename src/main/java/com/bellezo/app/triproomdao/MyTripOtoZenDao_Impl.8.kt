package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.a
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripsMonthAndYear
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import java.util.ArrayList
import unnamed.c01
import unnamed.h94
import unnamed.tw0

/**
 * Room-style DAO over the MyTripOtozenResponse table; every query binds its parameters by position
 * and maps each cursor row into a fresh model object.
 */
class MyTripOtoZenDao_Impl : MyTripOtoZenDao {
  @JvmField
  val __db: MyTripDatabase_Impl

  @JvmField
  val __roomComponent: a

  /**
   * Returns the user's trips whose snap step is not done (isSnapCompleted stored as 0) and that
   * started at or before tripStartTimeLocal; an unknown user gives an empty list, never null.
   */
  public override fun queryTripsByLabel(userId: String, tripStartTimeLocal: String):
      ArrayList<MyTripOtozenResponse> {
    // The <= test compares TEXT values, so it follows time order only while every stored
    // tripStartTimeLocal uses the same fixed-width, most-significant-first format.
    val _sql: String = "select *  from MyTripOtozenResponse where isSnapCompleted = 0 and userId=(?) and tripStartTimeLocal<=(?)"
    val _statement: h94 = h94.c(2, _sql)
    var _argIndex: Int = 1
    // Placeholders are 1-based and filled in the order they appear in the SQL: userId first, then
    // the time bound.
    _statement.g(_argIndex, userId)
    _argIndex = 2
    _statement.g(_argIndex, tripStartTimeLocal)
    __db.b()
    val _cursor: Cursor = c01.u(__db, _statement)
    try {
      // Column positions are looked up once by name before the loop, so the row mapping does not
      // depend on the table's column order.
      val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
      val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor,
          "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor,
          "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor,
          "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor,
          "endLocationAddress")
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
      val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor,
          "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor,
          "personalDeduction")
      val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
      val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
      val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor, "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor,
          "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor,
          "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor, "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor,
          "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor,
          "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor, "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor,
          "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = tw0.E(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor,
          "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor,
          "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = tw0.E(_cursor,
          "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor,
          "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = tw0.E(_cursor,
          "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
      // The start_ and end_ prefixes keep the two embedded location groups apart, since both use
      // the same four field names.
      val _cursorIndexOfLocationType: Int = tw0.E(_cursor,
          "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = tw0.E(_cursor,
          "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = tw0.E(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = tw0.E(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = tw0.E(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = tw0.E(_cursor,
          "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = tw0.E(_cursor, "end_buddyName")
      // Sized to the row count so the list does not grow while rows are added.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // The start group becomes null only when all four of its columns are null; one non-null
        // column is enough to build a TripResponse, and the other fields stay null.
        val _tmpStartResponse: TripResponse?
        if (!(_cursor.isNull(_cursorIndexOfLocationType) &&
            _cursor.isNull(_cursorIndexOfUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfBuddyName))) {
          _tmpStartResponse = TripResponse()
          _tmpStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _tmpStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          _tmpStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
          _tmpStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
        } else {
          _tmpStartResponse = null
        }
        val _tmpEndResponse: TripResponse?
        if (!(_cursor.isNull(_cursorIndexOfLocationType_1) &&
            _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
            _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
            _cursor.isNull(_cursorIndexOfBuddyName_1))) {
          _tmpEndResponse = TripResponse()
          _tmpEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
          _tmpEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
          _tmpEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
          _tmpEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
        } else {
          _tmpEndResponse = null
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
        // getLong and getInt give primitives, so these fields cannot tell a stored NULL apart from
        // a real value.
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
        // Booleans are stored as integers; any non-zero value reads as true.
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
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
        _item.isDayTime = _tmp_3 != 0
        _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
        _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
        // The list columns hold JSON text that the converters turn back into lists.
        _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
        _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
        _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
        _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _item.isAnimationCompleted = _tmp_4 != 0
        _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
        _item.tripStartResponse = _tmpStartResponse
        _item.tripEndResponse = _tmpEndResponse
        _result.add(_item)
      }
      // The cursor is closed and the statement released on every exit, including when a converter
      // throws partway through the loop.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds the trip-list sections: within the inner date window, one row per month, plus one row
   * per year for trips that started before lowerDate.
   */
  public override fun queryTripsByCategory(
    upperDate: String,
    lowerDate: String,
    userId: String,
  ): ArrayList<MyTripsMonthAndYear> {
    // The first SELECT covers lowerDate..upperDate grouped by month, and the second covers
    // everything before lowerDate grouped by year. UNION merges the two and drops duplicate rows.
    // Each row carries strftime-derived year and month text columns, for example '2023' and '07'.
    val _sql: String = "SELECT * FROM (SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal<=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and userId=(?) GROUP BY strftime('%m', tripStartTimeLocal) order By tripStartTimeLocal DESC) UNION SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal < (?)  and tripStartTimeLocal>=(?) and userId=(?) GROUP BY strftime('%Y', tripStartTimeLocal) order By tripStartTimeLocal DESC"
    // Seven placeholders, and the binding order below must match their position in the SQL.
    val _statement: h94 = h94.c(7, _sql)
    var _argIndex: Int = 1
    // Argument 1 is the upper bound of the month section, and argument 2 is its lower bound.
    _statement.g(_argIndex, upperDate)
    _argIndex = 2
    _statement.g(_argIndex, lowerDate)
    _argIndex = 3
    // Arguments 3 and 6 are bound to a constant rather than a caller value.
    _statement.g(_argIndex, "")
    _argIndex = 4
    _statement.g(_argIndex, userId)
    _argIndex = 5
    // lowerDate is bound a second time as the exclusive upper bound of the year section, so the
    // two sections meet at lowerDate without overlapping.
    _statement.g(_argIndex, lowerDate)
    _argIndex = 6
    _statement.g(_argIndex, "")
    _argIndex = 7
    // userId is bound in both halves of the UNION, and each half filters by user on its own.
    _statement.g(_argIndex, userId)
    __db.b()
    // opens the transaction that is closed in the outer finally
    __db.c()
    try {
      // The query runs inside the transaction, so both halves of the UNION read one consistent
      // state.
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = tw0.E(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = tw0.E(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = tw0.E(_cursor, "userType")
        val _cursorIndexOfDuration: Int = tw0.E(_cursor, "duration")
        val _cursorIndexOfDistance: Int = tw0.E(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = tw0.E(_cursor,
            "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
        val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
        val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor,
            "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor,
            "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor,
            "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor,
            "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor,
            "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor,
            "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = tw0.E(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor,
            "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = tw0.E(_cursor,
            "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = tw0.E(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = tw0.E(_cursor,
            "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = tw0.E(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = tw0.E(_cursor,
            "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = tw0.E(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = tw0.E(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = tw0.E(_cursor, "end_buddyName")
        // year and month exist only in this query's result, not in the stored table.
        val _cursorIndexOfYear: Int = tw0.E(_cursor, "year")
        val _cursorIndexOfMonth: Int = tw0.E(_cursor, "month")
        val _result: ArrayList<MyTripsMonthAndYear> =
            ArrayList<MyTripsMonthAndYear>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripsMonthAndYear
          val _tmpStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName))) {
            _tmpStartResponse = TripResponse()
            _tmpStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
            _tmpStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _tmpStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
            _tmpStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
          } else {
            _tmpStartResponse = null
          }
          val _tmpEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1))) {
            _tmpEndResponse = TripResponse()
            _tmpEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
            _tmpEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _tmpEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _tmpEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
          } else {
            _tmpEndResponse = null
          }
          _item = MyTripsMonthAndYear()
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
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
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
          // strftime returns text; reading it as a long turns '07' into 7. If tripStartTimeLocal
          // is not a time string strftime understands, the column is NULL.
          _item.year = _cursor.getLong(_cursorIndexOfYear)
          _item.month = _cursor.getLong(_cursorIndexOfMonth)
          _item.tripStartResponse = _tmpStartResponse
          _item.tripEndResponse = _tmpEndResponse
          _result.add(_item)
        }
        // marks the transaction as successful
        __db.n()
        // Returning here still runs both finally blocks: the cursor is closed and the statement
        // released first, and the transaction ends last.
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // ends the transaction
      __db.j()
    }
  }

  /**
   * Sums distance and duration over the user's trips that have both a start and an end time, so
   * trips with empty start or end text are left out of the totals.
   */
  public override fun queryTotalCount(userId: String): CommuteTotalCountClass? {
    // An aggregate query without GROUP BY always yields exactly one row. When no trip matches, SUM
    // gives NULL.
    val _sql: String = "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') "
    val _statement: h94 = h94.c(1, _sql)
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    __db.b()
    // opens the transaction that is closed in the outer finally
    __db.c()
    try {
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        val _result: CommuteTotalCountClass?
        if (_cursor.moveToFirst()) {
          _result = CommuteTotalCountClass()
          // Columns are read by position: 0 is totalDistance and 1 is totalDuration, following the
          // SELECT order.
          _result.totalDistance = _cursor.getLong(0)
          _result.totalDuration = _cursor.getLong(1)
        } else {
          _result = null
        }
        // marks the transaction as successful
        __db.n()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // ends the transaction
      __db.j()
    }
  }
}

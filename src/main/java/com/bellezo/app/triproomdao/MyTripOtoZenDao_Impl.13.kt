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
import unnamed.h94
import unnamed.tw0
import unnamed.ui2

/**
 * Row-mapping DAO for the MyTripOtozenResponse table. Each query builds full MyTripOtozenResponse
 * objects, including the two optional embedded TripResponse parts.
 */
class MyTripOtoZenDao_Impl(
  val __db: MyTripDatabase_Impl,
  val __insertionAdapterOfMyTripOtozenResponse: a<MyTripOtozenResponse>
) : MyTripOtoZenDao {

  /**
   * Returns up to 10 trips for userId whose isDSOrTripEndFailed column is exactly 1. Each trip
   * must start strictly after startDate. The list is newest first, and an empty cursor gives an
   * empty list, not null.
   */
  public override fun queryTripsBetweenDates(userId: String, startDate: String):
      ArrayList<MyTripOtozenResponse> {
    // The dates are compared as text, so the order only matches time when every stored and passed
    // value uses the same fixed-width layout. The > is strict: a trip starting exactly at
    // startDate is left out. LIMIT 10 is applied after the DESC sort, so the 10 most recent
    // matches are kept.
    val _sql: String =
        "select *  from MyTripOtozenResponse where isDSOrTripEndFailed = 1 and userId=(?) and tripStartTimeLocal > (?) order By tripStartTimeLocal DESC LIMIT 10"
    // The count passed here must equal the number of ? placeholders in _sql, which is 2.
    val _statement: h94 = h94.c(2, _sql)
    // Arguments bind by position, 1-based, in the order the placeholders appear: userId first,
    // then startDate.
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    _argIndex = 2
    _statement.g(_argIndex, startDate)
    __db.b()
    val _cursor: Cursor = c01.u(__db, _statement)
    try {
      // Every column index is looked up once, before the loop, so the per-row work is plain
      // indexed reads. Renaming a column in the table requires changing these names too.
      val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
      val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor,
          "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor,
          "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor,
          "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor,
          "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor,
          "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor,
          "startlatitude")
      val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor,
          "startlongitude")
      val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor,
          "endlongitude")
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
      val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor,
          "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor,
          "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor,
          "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor,
          "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor,
          "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor,
          "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor,
          "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor,
          "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor,
          "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor,
          "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor,
          "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor,
          "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor,
          "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor,
          "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor,
          "cellularStatus")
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
      val _cursorIndexOfTripStartResponseLocationType: Int = tw0.E(_cursor,
          "start_locationType")
      val _cursorIndexOfTripStartResponseUserBuddyId: Int = tw0.E(_cursor,
          "start_userBuddyId")
      val _cursorIndexOfTripStartResponseSavedLocationName: Int =
          tw0.E(_cursor, "start_savedLocationName")
      val _cursorIndexOfTripStartResponseBuddyName: Int =
          tw0.E(_cursor, "start_buddyName")
      val _cursorIndexOfTripEndResponseLocationType: Int = tw0.E(_cursor,
          "end_locationType")
      val _cursorIndexOfTripEndResponseUserBuddyId: Int = tw0.E(_cursor,
          "end_userBuddyId")
      val _cursorIndexOfTripEndResponseSavedLocationName: Int =
          tw0.E(_cursor, "end_savedLocationName")
      val _cursorIndexOfTripEndResponseBuddyName: Int = tw0.E(_cursor,
          "end_buddyName")
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // An embedded part is null only when all four of its prefixed columns are NULL. If any one
        // holds a value, an object is built and the other fields may stay null.
        val _tmpTripStartResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName)) {
          _tmpTripStartResponse = null
        } else {
          // A non-null TripResponse can therefore have null fields. Callers cannot take a present
          // object to mean complete data.
          _tmpTripStartResponse = TripResponse()
          _tmpTripStartResponse.locationType =
              _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
          _tmpTripStartResponse.userBuddyId =
              _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
          _tmpTripStartResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
          _tmpTripStartResponse.buddyName =
              _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
        }
        val _tmpTripEndResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName)) {
          _tmpTripEndResponse = null
        } else {
          _tmpTripEndResponse = TripResponse()
          _tmpTripEndResponse.locationType =
              _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
          _tmpTripEndResponse.userBuddyId =
              _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
          _tmpTripEndResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
          _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
        }
        // Both embedded parts are read before the item is created and attached last. The order
        // does not affect the result, because every field comes from the same cursor row.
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
        // Read as Long. With the platform SQLite cursor a NULL here reads as 0, so a missing value
        // looks the same as a real zero.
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
        // These Int reads turn NULL into 0 in the same way, so a count of 0 may also mean nothing
        // was stored.
        _item.otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
        _item.otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
        _item.driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
        _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
        _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
        // Stored flags become Boolean by testing for non-zero. For example, 1 and 2 both give
        // true, and 0 or NULL gives false.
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
        // These list columns hold JSON text decoded by the converters. Whatever a converter
        // returns for NULL or malformed text is stored on the item as is.
        _item.weatherList =
            ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
        _item.roadList =
            ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
        _item.skillList =
            ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
        _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _item.isAnimationCompleted = _tmp_4 != 0
        // Unlike the other flags, this one stays an Int. That keeps the exact stored value the
        // first query filters on with = 1.
        _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.roadNameList =
            ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
        _item.tripStartResponse = _tmpTripStartResponse
        _item.tripEndResponse = _tmpTripEndResponse
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether the loop finishes or a read or converter throws, so the cursor is always
      // closed and the statement always released.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every trip for userId whose local start time lies within the inclusive range startDate
   * to endDate. Rows with an empty local start time are excluded.
   */
  public override fun queryTripsInMonth(
    startDate: String,
    endDate: String,
    userId: String
  ): ArrayList<MyTripOtozenResponse> {
    // The range is filtered on tripStartTimeLocal but sorted by tripStartTime ascending. If the
    // two columns disagree in time zone, rows in range can appear out of local order. As in the
    // first query, comparisons are textual.
    val _sql: String =
        "select * from MyTripOtozenResponse where tripStartTimeLocal !=('') and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal<=(?) and userId=(?) order By tripStartTime ASC"
    // Four placeholders, so four arguments must be bound below.
    val _statement: h94 = h94.c(4, _sql)
    // The function's parameter order differs from the placeholder order. userId is the last
    // parameter of the SQL, bound at index 4, while it comes last in the signature too but first
    // in the other query.
    var _argIndex: Int = 1
    _statement.g(_argIndex, startDate)
    _argIndex = 2
    // The second lower bound is always bound to the empty string
    _statement.g(_argIndex, "")
    _argIndex = 3
    // The inclusive upper bound. A trip starting exactly at endDate is returned.
    _statement.g(_argIndex, endDate)
    _argIndex = 4
    _statement.g(_argIndex, userId)
    __db.b()
    // The rows are read inside a transaction that is ended in every case
    __db.c()
    try {
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor,
            "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor,
            "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor,
            "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor,
            "endlongitude")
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
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor,
            "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor,
            "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor,
            "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor,
            "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor,
            "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor,
            "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor,
            "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor,
            "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor,
            "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor,
            "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor,
            "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor,
            "cellularStatus")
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
        val _cursorIndexOfTripStartResponseLocationType: Int = tw0.E(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = tw0.E(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int =
            tw0.E(_cursor, "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int =
            tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = tw0.E(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = tw0.E(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int =
            tw0.E(_cursor, "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = tw0.E(_cursor,
            "end_buddyName")
        // The list is sized from the row count, so for an empty result it starts empty and is
        // returned as is.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType =
                _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
            _tmpTripStartResponse.userBuddyId =
                _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
            _tmpTripStartResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
            _tmpTripStartResponse.buddyName =
                _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
          }
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType =
                _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
            _tmpTripEndResponse.userBuddyId =
                _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
            _tmpTripEndResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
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
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
          _item.isDayTime = _tmp_3 != 0
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.weatherList =
              ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList =
              ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList =
              ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList =
              ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Reached only after every row is mapped. If mapping throws, this call is skipped and the
        // outer finally still runs.
        __db.n()
        return _result
      } finally {
        _cursor.close()
        // The cursor is closed and the statement released before the outer finally, so those
        // resources are freed first.
        _statement.release()
      }
    } finally {
      // Always runs, after the inner cleanup, whether the method returns or throws.
      __db.j()
    }
  }

  /**
   * Runs a query supplied by the caller and maps each row through the shared entity converter. The
   * caller's query must return the columns that converter expects.
   */
  public override fun queryTripsByQuery(metadataSource: ui2):
      ArrayList<MyTripOtozenResponse> {
    __db.b()
    // The query object belongs to the caller. It is not released here, only the cursor it opened
    // is closed.
    val _cursor: Cursor = c01.u(__db, metadataSource)
    try {
      // One item per row in cursor order. Any ordering comes from the caller's query, and an empty
      // result gives an empty list.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comBellezoAppTriproomdaoMytripmodelMyTripOtozenResponse(_cursor))
      }
      return _result
    } finally {
      // Closes the cursor even if the converter throws partway through the rows.
      _cursor.close()
    }
  }

}

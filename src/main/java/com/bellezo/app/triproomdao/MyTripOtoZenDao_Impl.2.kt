package com.bellezo.app.triproomdao

import android.database.Cursor
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import java.util.ArrayList
import unnamed.c01
import unnamed.h94
import unnamed.tw0

public class MyTripOtoZenDao_Impl(
  public val database: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  public override fun queryTripsInRange(
    userId: String,
    startDate: String,
    endDate: String,
    userType: String?,
  ): ArrayList<MyTripOtozenResponse> {
    // The start-time range is compared as text (BETWEEN on strings), so startDate and endDate must
    // use the same sortable format as tripStartTimeLocal; both ends are inclusive. Rows whose
    // tripStartTime or tripEndTime is an empty string are excluded, and the results come back
    // newest first by tripStartTime.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal BETWEEN (?) AND (?) AND (? IS NULL OR userType = ?) ORDER BY tripStartTime DESC"
    // The statement is created with 5 placeholders, which must match the five "?" in the SQL;
    // userType is bound twice because it appears twice.
    val _statement: h94 = h94.c(5, _sql)
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    _argIndex = 2
    _statement.g(_argIndex, startDate)
    _argIndex = 3
    _statement.g(_argIndex, endDate)
    _argIndex = 4
    // A null userType binds NULL to both userType slots, so "? IS NULL" is true and rows of every
    // user type are returned. A non-null value makes the filter "userType = value" instead.
    if (userType == null) {
      _statement.V(_argIndex)
    } else {
      _statement.g(_argIndex, userType)
    }
    _argIndex = 5
    // This must bind the same value as the fourth slot. If the two slots disagree, the "? IS NULL
    // OR userType = ?" filter stops working as a single switch.
    if (userType == null) {
      _statement.V(_argIndex)
    } else {
      _statement.g(_argIndex, userType)
    }
    // This call on the database runs before the cursor is opened; queryTripsByDate makes the same
    // call before it does anything else.
    database.b()
    val _cursor: Cursor = c01.u(database, _statement)
    try {
      // Columns are looked up by name, not by position, so the SELECT * column order does not
      // matter here. Each name must still exist in the table.
      val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
      val _cursorIndexOfUUId: Int = tw0.E(_cursor, "UUID")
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
      val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor, "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor,
          "isWeeklyScoreUpdated")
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
      val _cursorIndexOfIsDayTime: Int = tw0.E(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor, "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor,
          "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = tw0.E(_cursor, "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor,
          "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = tw0.E(_cursor,
          "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
      // The start and end locations are stored as prefixed columns (start_ and end_) that share
      // the same four field names, so the two sets of indexes carry a _1 suffix to tell them
      // apart.
      val _cursorIndexOfLocationType: Int = tw0.E(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = tw0.E(_cursor,
          "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = tw0.E(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = tw0.E(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = tw0.E(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = tw0.E(_cursor,
          "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = tw0.E(_cursor, "end_buddyName")
      // The list is presized to the cursor's row count. An empty result gives an empty list, never
      // null.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // An embedded start or end location stays null when all of its columns are null.
        val _tmpTripStartResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfUserBuddyId)
            && _cursor.isNull(_cursorIndexOfSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfBuddyName)) {
          _tmpTripStartResponse = null
        } else {
          _tmpTripStartResponse = TripResponse()
          _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
          _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
        }
        val _tmpTripEndResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfLocationType_1) &&
            _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
            _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
            _cursor.isNull(_cursorIndexOfBuddyName_1)) {
          _tmpTripEndResponse = null
        } else {
          _tmpTripEndResponse = TripResponse()
          _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
          _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
          _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
          _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
        }
        _item = MyTripOtozenResponse()
        val _tmpUid: Long
        // uid, duration, distance and the count and status integers are read without a null check.
        // A NULL in those columns is read back as 0 by the platform Cursor.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid)
        _item.uid = _tmpUid
        val _tmpUuId: String?
        _tmpUuId = _cursor.getString(_cursorIndexOfUUId)
        _item.uuId = _tmpUuId
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.userId = _tmpUserId
        val _tmpTripStartTimeLocal: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTimeLocal)) {
          _tmpTripStartTimeLocal = null
        } else {
          _tmpTripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
        }
        _item.tripStartTimeLocal = _tmpTripStartTimeLocal
        val _tmpTripEndTimeLocal: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTimeLocal)) {
          _tmpTripEndTimeLocal = null
        } else {
          _tmpTripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
        }
        _item.tripEndTimeLocal = _tmpTripEndTimeLocal
        val _tmpTripStartTime: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTime)) {
          _tmpTripStartTime = null
        } else {
          _tmpTripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
        }
        _item.tripStartTime = _tmpTripStartTime
        val _tmpTripEndTime: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
        }
        _item.tripEndTime = _tmpTripEndTime
        val _tmpCarName: String?
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName)
        }
        _item.carName = _tmpCarName
        val _tmpStartLocationAddress: String?
        if (_cursor.isNull(_cursorIndexOfStartLocationAddress)) {
          _tmpStartLocationAddress = null
        } else {
          _tmpStartLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
        }
        _item.startLocationAddress = _tmpStartLocationAddress
        val _tmpEndLocationAddress: String?
        if (_cursor.isNull(_cursorIndexOfEndLocationAddress)) {
          _tmpEndLocationAddress = null
        } else {
          _tmpEndLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
        }
        _item.endLocationAddress = _tmpEndLocationAddress
        val _tmpStartlatitude: String?
        if (_cursor.isNull(_cursorIndexOfStartlatitude)) {
          _tmpStartlatitude = null
        } else {
          _tmpStartlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
        }
        _item.startlatitude = _tmpStartlatitude
        val _tmpStartlongitude: String?
        if (_cursor.isNull(_cursorIndexOfStartlongitude)) {
          _tmpStartlongitude = null
        } else {
          _tmpStartlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
        }
        _item.startlongitude = _tmpStartlongitude
        val _tmpEndlatitude: String?
        if (_cursor.isNull(_cursorIndexOfEndlatitude)) {
          _tmpEndlatitude = null
        } else {
          _tmpEndlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
        }
        _item.endlatitude = _tmpEndlatitude
        val _tmpEndlongitude: String?
        if (_cursor.isNull(_cursorIndexOfEndlongitude)) {
          _tmpEndlongitude = null
        } else {
          _tmpEndlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
        }
        _item.endlongitude = _tmpEndlongitude
        val _tmpBusyMode: String?
        if (_cursor.isNull(_cursorIndexOfBusyMode)) {
          _tmpBusyMode = null
        } else {
          _tmpBusyMode = _cursor.getString(_cursorIndexOfBusyMode)
        }
        _item.busyMode = _tmpBusyMode
        val _tmpMacAddress: String?
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
        }
        _item.macAddress = _tmpMacAddress
        val _tmpUserType: String?
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType)
        }
        _item.userType = _tmpUserType
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        _item.duration = _tmpDuration
        val _tmpDistance: Long
        _tmpDistance = _cursor.getLong(_cursorIndexOfDistance)
        _item.distance = _tmpDistance
        val _tmpIsSuccessTrip: String?
        if (_cursor.isNull(_cursorIndexOfIsSuccessTrip)) {
          _tmpIsSuccessTrip = null
        } else {
          _tmpIsSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
        }
        _item.isSuccessTrip = _tmpIsSuccessTrip
        val _tmpBusinessDeduction: String?
        if (_cursor.isNull(_cursorIndexOfBusinessDeduction)) {
          _tmpBusinessDeduction = null
        } else {
          _tmpBusinessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
        }
        _item.businessDeduction = _tmpBusinessDeduction
        val _tmpPersonalDeduction: String?
        if (_cursor.isNull(_cursorIndexOfPersonalDeduction)) {
          _tmpPersonalDeduction = null
        } else {
          _tmpPersonalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
        }
        _item.personalDeduction = _tmpPersonalDeduction
        val _tmpTolls: String?
        if (_cursor.isNull(_cursorIndexOfTolls)) {
          _tmpTolls = null
        } else {
          _tmpTolls = _cursor.getString(_cursorIndexOfTolls)
        }
        _item.tolls = _tmpTolls
        val _tmpParking: String?
        if (_cursor.isNull(_cursorIndexOfParking)) {
          _tmpParking = null
        } else {
          _tmpParking = _cursor.getString(_cursorIndexOfParking)
        }
        _item.parking = _tmpParking
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.note = _tmpNote
        val _tmpDistanceValue: String?
        if (_cursor.isNull(_cursorIndexOfDistanceValue)) {
          _tmpDistanceValue = null
        } else {
          _tmpDistanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
        }
        _item.distanceValue = _tmpDistanceValue
        val _tmpTotalDeduction: String?
        if (_cursor.isNull(_cursorIndexOfTotalDeduction)) {
          _tmpTotalDeduction = null
        } else {
          _tmpTotalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
        }
        _item.totalDeduction = _tmpTotalDeduction
        val _tmpOtoReminderCount: Int
        _tmpOtoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
        _item.otoReminderCount = _tmpOtoReminderCount
        val _tmpOtoMessageCount: Int
        _tmpOtoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
        _item.otoMessageCount = _tmpOtoMessageCount
        val _tmpDriveScoreJson: String?
        if (_cursor.isNull(_cursorIndexOfDriveScoreJson)) {
          _tmpDriveScoreJson = null
        } else {
          _tmpDriveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
        }
        _item.driveScoreJson = _tmpDriveScoreJson
        val _tmpIsWeekDay: String?
        if (_cursor.isNull(_cursorIndexOfIsWeekDay)) {
          _tmpIsWeekDay = null
        } else {
          _tmpIsWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
        }
        _item.isWeekDay = _tmpIsWeekDay
        val _tmpTripPath: String?
        if (_cursor.isNull(_cursorIndexOfTripPath)) {
          _tmpTripPath = null
        } else {
          _tmpTripPath = _cursor.getString(_cursorIndexOfTripPath)
        }
        _item.tripPath = _tmpTripPath
        val _tmpIsWeeklyScoreUpdated: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
        // Booleans are stored as integers; any nonzero value reads as true, and 0 or NULL reads as
        // false.
        _tmpIsWeeklyScoreUpdated = _tmp != 0
        _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
        val _tmpIsSnapCompleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
        _tmpIsSnapCompleted = _tmp_1 != 0
        _item.isSnapCompleted = _tmpIsSnapCompleted
        val _tmpTripStartBattery: String?
        if (_cursor.isNull(_cursorIndexOfTripStartBattery)) {
          _tmpTripStartBattery = null
        } else {
          _tmpTripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
        }
        _item.tripStartBattery = _tmpTripStartBattery
        val _tmpTripEndBattery: String?
        if (_cursor.isNull(_cursorIndexOfTripEndBattery)) {
          _tmpTripEndBattery = null
        } else {
          _tmpTripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
        }
        _item.tripEndBattery = _tmpTripEndBattery
        val _tmpTripStartTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTimeZone)) {
          _tmpTripStartTimeZone = null
        } else {
          _tmpTripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
        }
        _item.tripStartTimeZone = _tmpTripStartTimeZone
        val _tmpTripEndTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTimeZone)) {
          _tmpTripEndTimeZone = null
        } else {
          _tmpTripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
        }
        _item.tripEndTimeZone = _tmpTripEndTimeZone
        val _tmpIsPathEstimate: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
        _tmpIsPathEstimate = _tmp_2 != 0
        _item.isPathEstimate = _tmpIsPathEstimate
        val _tmpEstimatePathSize: Int
        _tmpEstimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
        _item.estimatePathSize = _tmpEstimatePathSize
        val _tmpTripAsPaidUser: Int
        _tmpTripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
        _item.tripAsPaidUser = _tmpTripAsPaidUser
        val _tmpWifiStatus: Int
        _tmpWifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
        _item.wifiStatus = _tmpWifiStatus
        val _tmpCellularStatus: Int
        _tmpCellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
        _item.cellularStatus = _tmpCellularStatus
        val _tmpIsDayTime: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
        _tmpIsDayTime = _tmp_3 != 0
        _item.isDayTime = _tmpIsDayTime
        val _tmpTeenParentUserId: String?
        if (_cursor.isNull(_cursorIndexOfTeenParentUserId)) {
          _tmpTeenParentUserId = null
        } else {
          _tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
        }
        _item.teenParentUserId = _tmpTeenParentUserId
        val _tmpTeenParentUserName: String?
        if (_cursor.isNull(_cursorIndexOfTeenParentUserName)) {
          _tmpTeenParentUserName = null
        } else {
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
        }
        _item.teenParentUserName = _tmpTeenParentUserName
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWeatherList)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
        }
        // The list columns hold JSON text and are converted back here. A NULL column is passed to
        // the converter as null, and whatever the converter returns for null is stored as is.
        val _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
        _item.weatherList = _tmpWeatherList
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfRoadList)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
        }
        val _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
        _item.roadList = _tmpRoadList
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfSkillList)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
        }
        val _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
        _item.skillList = _tmpSkillList
        val _tmpDrivingModeType: String?
        if (_cursor.isNull(_cursorIndexOfDrivingModeType)) {
          _tmpDrivingModeType = null
        } else {
          _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        }
        _item.drivingModeType = _tmpDrivingModeType
        val _tmpIsAnimationCompleted: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _tmpIsAnimationCompleted = _tmp_7 != 0
        _item.isAnimationCompleted = _tmpIsAnimationCompleted
        val _tmpIsDSOrTripEndFailed: Int
        _tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfRoadNameList)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
        }
        val _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
        _item.roadNameList = _tmpRoadNameList
        // The embedded locations are attached last, after being built at the start of the loop
        // from the same row.
        _item.tripStartResponse = _tmpTripStartResponse
        _item.tripEndResponse = _tmpTripEndResponse
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * This returns every completed trip for the user in ascending local start time, each row tagged
   * with the calendar week and month it falls in, computed by SQLite date functions.
   */
  public override fun queryTripsByDate(userId: String): ArrayList<MyTripOtozenResponseInsights> {
    // The week runs from Monday to Sunday. 'weekday 0' moves forward to the next Sunday, or stays
    // on the same day if it is already Sunday, and '-6 days' steps back to that week's Monday. For
    // example, for 2024-03-13 (a Wednesday) the week end is 2024-03-17 and the week start is
    // 2024-03-11. The month end is the first day of the month, plus one month, minus one day; for
    // 2024-02-10 this gives 2024-02-29. If tripStartTimeLocal cannot be parsed as a date, the four
    // derived columns are NULL.
    val _sql: String =
        "SELECT date(tripStartTimeLocal, 'weekday 0', '-6 days') AS weekStartDate,date(tripStartTimeLocal, 'weekday 0') AS weekEndDate, date(tripStartTimeLocal, 'start of month') AS monthStartDate,date(tripStartTimeLocal, 'start of month', '+1 month', '-1 day') AS monthEndDate,UUID,tripStartTimeLocal,tripEndTimeLocal,tripStartTime,tripEndTime,startLocationAddress,endLocationAddress,userType,duration,distance,driveScoreJson,isWeekDay,isSnapCompleted,tripAsPaidUser,tripStartTimeZone,tripEndTimeZone,teenParentUserId,teenParentUserName from MyTripOtozenResponse where tripStartTime !=('') AND tripEndTime !=('')AND userId = (?) order By tripStartTimeLocal ASC"
    // There is one placeholder, for userId.
    val _statement: h94 = h94.c(1, _sql)
    var _argIndex: Int = 1
    _statement.g(_argIndex, userId)
    database.b()
    // This read runs inside a transaction that is opened here, marked successful only after every
    // row is read, and always closed in the outer finally.
    database.c()
    try {
      val _cursor: Cursor = c01.u(database, _statement)
      try {
        // Columns are read by position here, so the index used for each field must follow the
        // exact order of the SELECT list: the 4 derived dates first, then UUID at 4, and so on up
        // to teenParentUserName at 21.
        val _result: ArrayList<MyTripOtozenResponseInsights> = ArrayList(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponseInsights
          _item = MyTripOtozenResponseInsights()
          val _tmpWeekStartDate: String?
          if (_cursor.isNull(0)) {
            _tmpWeekStartDate = null
          } else {
            _tmpWeekStartDate = _cursor.getString(0)
          }
          _item.weekStartDate = _tmpWeekStartDate
          val _tmpWeekEndDate: String?
          if (_cursor.isNull(1)) {
            _tmpWeekEndDate = null
          } else {
            _tmpWeekEndDate = _cursor.getString(1)
          }
          _item.weekEndDate = _tmpWeekEndDate
          val _tmpMonthStartDate: String?
          if (_cursor.isNull(2)) {
            _tmpMonthStartDate = null
          } else {
            _tmpMonthStartDate = _cursor.getString(2)
          }
          _item.monthStartDate = _tmpMonthStartDate
          val _tmpMonthEndDate: String?
          if (_cursor.isNull(3)) {
            _tmpMonthEndDate = null
          } else {
            _tmpMonthEndDate = _cursor.getString(3)
          }
          _item.monthEndDate = _tmpMonthEndDate
          val _tmpUUID: String?
          if (_cursor.isNull(4)) {
            _tmpUUID = null
          } else {
            _tmpUUID = _cursor.getString(4)
          }
          _item.UUID = _tmpUUID
          val _tmpTripStartTimeLocal: String?
          if (_cursor.isNull(5)) {
            _tmpTripStartTimeLocal = null
          } else {
            _tmpTripStartTimeLocal = _cursor.getString(5)
          }
          _item.tripStartTimeLocal = _tmpTripStartTimeLocal
          val _tmpTripEndTimeLocal: String?
          if (_cursor.isNull(6)) {
            _tmpTripEndTimeLocal = null
          } else {
            _tmpTripEndTimeLocal = _cursor.getString(6)
          }
          _item.tripEndTimeLocal = _tmpTripEndTimeLocal
          val _tmpTripStartTime: String?
          if (_cursor.isNull(7)) {
            _tmpTripStartTime = null
          } else {
            _tmpTripStartTime = _cursor.getString(7)
          }
          _item.tripStartTime = _tmpTripStartTime
          val _tmpTripEndTime: String?
          if (_cursor.isNull(8)) {
            _tmpTripEndTime = null
          } else {
            _tmpTripEndTime = _cursor.getString(8)
          }
          _item.tripEndTime = _tmpTripEndTime
          val _tmpStartLocationAddress: String?
          if (_cursor.isNull(9)) {
            _tmpStartLocationAddress = null
          } else {
            _tmpStartLocationAddress = _cursor.getString(9)
          }
          _item.startLocationAddress = _tmpStartLocationAddress
          val _tmpEndLocationAddress: String?
          if (_cursor.isNull(10)) {
            _tmpEndLocationAddress = null
          } else {
            _tmpEndLocationAddress = _cursor.getString(10)
          }
          _item.endLocationAddress = _tmpEndLocationAddress
          val _tmpUserType: String?
          if (_cursor.isNull(11)) {
            _tmpUserType = null
          } else {
            _tmpUserType = _cursor.getString(11)
          }
          _item.userType = _tmpUserType
          val _tmpDuration: Long
          _tmpDuration = _cursor.getLong(12)
          _item.duration = _tmpDuration
          val _tmpDistance: Long
          _tmpDistance = _cursor.getLong(13)
          _item.distance = _tmpDistance
          val _tmpDriveScoreJson: String?
          if (_cursor.isNull(14)) {
            _tmpDriveScoreJson = null
          } else {
            _tmpDriveScoreJson = _cursor.getString(14)
          }
          _item.driveScoreJson = _tmpDriveScoreJson
          val _tmpIsWeekDay: String?
          if (_cursor.isNull(15)) {
            _tmpIsWeekDay = null
          } else {
            _tmpIsWeekDay = _cursor.getString(15)
          }
          _item.isWeekDay = _tmpIsWeekDay
          // isSnapCompleted is read as text here, while queryTripsInRange reads the same column as
          // an integer flag.
          val _tmpIsSnapCompleted: String?
          if (_cursor.isNull(16)) {
            _tmpIsSnapCompleted = null
          } else {
            _tmpIsSnapCompleted = _cursor.getString(16)
          }
          _item.isSnapCompleted = _tmpIsSnapCompleted
          val _tmpTripAsPaidUser: Int
          _tmpTripAsPaidUser = _cursor.getInt(17)
          _item.tripAsPaidUser = _tmpTripAsPaidUser
          val _tmpTripStartTimeZone: String?
          if (_cursor.isNull(18)) {
            _tmpTripStartTimeZone = null
          } else {
            _tmpTripStartTimeZone = _cursor.getString(18)
          }
          _item.tripStartTimeZone = _tmpTripStartTimeZone
          val _tmpTripEndTimeZone: String?
          if (_cursor.isNull(19)) {
            _tmpTripEndTimeZone = null
          } else {
            _tmpTripEndTimeZone = _cursor.getString(19)
          }
          _item.tripEndTimeZone = _tmpTripEndTimeZone
          val _tmpTeenParentUserId: String?
          _tmpTeenParentUserId = _cursor.getString(20)
          _item.teenParentUserId = _tmpTeenParentUserId
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(21)
          _item.teenParentUserName = _tmpTeenParentUserName
          _result.add(_item)
        }
        // This is only reached after every row has been mapped. If mapping throws, the transaction
        // is closed without being marked successful.
        database.n()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // The transaction is always closed here, after the cursor has been closed by the inner
      // finally.
      database.j()
    }
  }
}

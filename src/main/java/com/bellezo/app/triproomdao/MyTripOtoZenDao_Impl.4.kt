package com.bellezo.app.triproomdao

import androidx.room.a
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

// Room DAO implementation: runs the trip queries for a user and maps each result row
// into a trip record with its nested start and end responses.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "CAST_NEVER_SUCCEEDS")
class MyTripOtoZenDao_Impl constructor(
        __db: MyTripDatabase_Impl, __adapter: a) : MyTripOtoZenDao {
    @JvmField
    val __db: MyTripDatabase_Impl = __db
    @JvmField
    val __adapter: a = __adapter

    // Trips of the user whose start or end address is empty.
    override fun queryTripsByMonth(userId: String): ArrayList<MyTripOtozenResponse> {
        // A row matches when either address equals the empty string; an address stored as NULL
        // does not equal '' in SQL, so it does not match. No ORDER BY is given, so the row order
        // is left to the database.
        val _sql = "SELECT * FROM MyTripOtozenResponse where userId=(?) and (startLocationAddress = ('') or endLocationAddress=(''))"
        // The first argument is the number of bind placeholders and must match the single "?" in
        // the SQL.
        val _statement = h94.c(1, _sql)
        var _argIndex = 1
        _statement.g(_argIndex, userId)
        __db.b()
        __db.c()
        try {
            val _cursor = c01.u(__db, _statement)
            try {
                // Column positions are looked up once by name, before the loop, so each row reads
                // by index. SELECT * means the entity's column set decides what exists, and these
                // names must match it exactly, including "UUID" and "is_success_trip".
                val _cursorIndexOfUid = tw0.E(_cursor, "uid")
                val _cursorIndexOfUUId = tw0.E(_cursor, "UUID")
                val _cursorIndexOfUserId = tw0.E(_cursor, "userId")
                val _cursorIndexOfTripStartTimeLocal = tw0.E(_cursor, "tripStartTimeLocal")
                val _cursorIndexOfTripEndTimeLocal = tw0.E(_cursor, "tripEndTimeLocal")
                val _cursorIndexOfTripStartTime = tw0.E(_cursor, "tripStartTime")
                val _cursorIndexOfTripEndTime = tw0.E(_cursor, "tripEndTime")
                val _cursorIndexOfCarName = tw0.E(_cursor, "carName")
                val _cursorIndexOfStartLocationAddress = tw0.E(_cursor, "startLocationAddress")
                val _cursorIndexOfEndLocationAddress = tw0.E(_cursor, "endLocationAddress")
                val _cursorIndexOfStartlatitude = tw0.E(_cursor, "startlatitude")
                val _cursorIndexOfStartlongitude = tw0.E(_cursor, "startlongitude")
                val _cursorIndexOfEndlatitude = tw0.E(_cursor, "endlatitude")
                val _cursorIndexOfEndlongitude = tw0.E(_cursor, "endlongitude")
                val _cursorIndexOfBusyMode = tw0.E(_cursor, "busyMode")
                val _cursorIndexOfMacAddress = tw0.E(_cursor, "macAddress")
                val _cursorIndexOfUserType = tw0.E(_cursor, "userType")
                val _cursorIndexOfDuration = tw0.E(_cursor, "duration")
                val _cursorIndexOfDistance = tw0.E(_cursor, "distance")
                val _cursorIndexOfIsSuccessTrip = tw0.E(_cursor, "is_success_trip")
                val _cursorIndexOfBusinessDeduction = tw0.E(_cursor, "businessDeduction")
                val _cursorIndexOfPersonalDeduction = tw0.E(_cursor, "personalDeduction")
                val _cursorIndexOfTolls = tw0.E(_cursor, "tolls")
                val _cursorIndexOfParking = tw0.E(_cursor, "parking")
                val _cursorIndexOfNote = tw0.E(_cursor, "note")
                val _cursorIndexOfDistanceValue = tw0.E(_cursor, "distanceValue")
                val _cursorIndexOfTotalDeduction = tw0.E(_cursor, "totalDeduction")
                val _cursorIndexOfOtoReminderCount = tw0.E(_cursor, "otoReminderCount")
                val _cursorIndexOfOtoMessageCount = tw0.E(_cursor, "otoMessageCount")
                val _cursorIndexOfDriveScoreJson = tw0.E(_cursor, "driveScoreJson")
                val _cursorIndexOfIsWeekDay = tw0.E(_cursor, "isWeekDay")
                val _cursorIndexOfTripPath = tw0.E(_cursor, "tripPath")
                val _cursorIndexOfIsWeeklyScoreUpdated = tw0.E(_cursor, "isWeeklyScoreUpdated")
                val _cursorIndexOfIsSnapCompleted = tw0.E(_cursor, "isSnapCompleted")
                val _cursorIndexOfTripStartBattery = tw0.E(_cursor, "tripStartBattery")
                val _cursorIndexOfTripEndBattery = tw0.E(_cursor, "tripEndBattery")
                val _cursorIndexOfTripStartTimeZone = tw0.E(_cursor, "tripStartTimeZone")
                val _cursorIndexOfTripEndTimeZone = tw0.E(_cursor, "tripEndTimeZone")
                val _cursorIndexOfIsPathEstimate = tw0.E(_cursor, "isPathEstimate")
                val _cursorIndexOfEstimatePathSize = tw0.E(_cursor, "estimatePathSize")
                val _cursorIndexOfTripAsPaidUser = tw0.E(_cursor, "tripAsPaidUser")
                val _cursorIndexOfWifiStatus = tw0.E(_cursor, "wifiStatus")
                val _cursorIndexOfCellularStatus = tw0.E(_cursor, "cellularStatus")
                val _cursorIndexOfIsDayTime = tw0.E(_cursor, "isDayTime")
                val _cursorIndexOfTeenParentUserId = tw0.E(_cursor, "teenParentUserId")
                val _cursorIndexOfTeenParentUserName = tw0.E(_cursor, "teenParentUserName")
                val _cursorIndexOfWeatherList = tw0.E(_cursor, "weatherList")
                val _cursorIndexOfRoadList = tw0.E(_cursor, "roadList")
                val _cursorIndexOfSkillList = tw0.E(_cursor, "skillList")
                val _cursorIndexOfDrivingModeType = tw0.E(_cursor, "drivingModeType")
                val _cursorIndexOfIsAnimationCompleted = tw0.E(_cursor, "isAnimationCompleted")
                val _cursorIndexOfIsDSOrTripEndFailed = tw0.E(_cursor, "isDSOrTripEndFailed")
                val _cursorIndexOfRoadNameList = tw0.E(_cursor, "roadNameList")
                // The embedded start and end responses share field names, so their columns carry
                // "start_" and "end_" prefixes; the "_1" indexes belong to the end side.
                val _cursorIndexOfLocationType = tw0.E(_cursor, "start_locationType")
                val _cursorIndexOfUserBuddyId = tw0.E(_cursor, "start_userBuddyId")
                val _cursorIndexOfSavedLocationName = tw0.E(_cursor, "start_savedLocationName")
                val _cursorIndexOfBuddyName = tw0.E(_cursor, "start_buddyName")
                val _cursorIndexOfLocationType_1 = tw0.E(_cursor, "end_locationType")
                val _cursorIndexOfUserBuddyId_1 = tw0.E(_cursor, "end_userBuddyId")
                val _cursorIndexOfSavedLocationName_1 = tw0.E(_cursor, "end_savedLocationName")
                val _cursorIndexOfBuddyName_1 = tw0.E(_cursor, "end_buddyName")
                // Sized to the row count up front. An empty result returns an empty list, never
                // null.
                val _result = ArrayList<MyTripOtozenResponse>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: MyTripOtozenResponse
                    val _tmpTripStartResponse: TripResponse?
                    _tmpTripStartResponse = if (!_cursor.isNull(_cursorIndexOfLocationType) || !_cursor.isNull(_cursorIndexOfUserBuddyId) || !_cursor.isNull(_cursorIndexOfSavedLocationName) || !_cursor.isNull(_cursorIndexOfBuddyName)) {
                        TripResponse().apply {
                            locationType = _cursor.getString(_cursorIndexOfLocationType)
                            userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
                            savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
                            buddyName = _cursor.getString(_cursorIndexOfBuddyName)
                        }
                    } else {
                        null
                    }
                    val _tmpTripEndResponse: TripResponse?
                    _tmpTripEndResponse = if (!_cursor.isNull(_cursorIndexOfLocationType_1) || !_cursor.isNull(_cursorIndexOfUserBuddyId_1) || !_cursor.isNull(_cursorIndexOfSavedLocationName_1) || !_cursor.isNull(_cursorIndexOfBuddyName_1)) {
                        TripResponse().apply {
                            locationType = _cursor.getString(_cursorIndexOfLocationType_1)
                            userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
                            savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
                            buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
                        }
                    } else {
                        null
                    }
                    _item = MyTripOtozenResponse().apply {
                        uid = _cursor.getLong(_cursorIndexOfUid)
                        uuId = _cursor.getString(_cursorIndexOfUUId)
                        this.userId = _cursor.getString(_cursorIndexOfUserId)
                        tripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
                        tripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
                        tripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
                        tripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
                        carName = _cursor.getString(_cursorIndexOfCarName)
                        startLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
                        endLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
                        startlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
                        startlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
                        endlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
                        endlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
                        busyMode = _cursor.getString(_cursorIndexOfBusyMode)
                        macAddress = _cursor.getString(_cursorIndexOfMacAddress)
                        userType = _cursor.getString(_cursorIndexOfUserType)
                        duration = _cursor.getLong(_cursorIndexOfDuration)
                        distance = _cursor.getLong(_cursorIndexOfDistance)
                        isSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
                        businessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
                        personalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
                        tolls = _cursor.getString(_cursorIndexOfTolls)
                        parking = _cursor.getString(_cursorIndexOfParking)
                        note = _cursor.getString(_cursorIndexOfNote)
                        distanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
                        totalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
                        otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
                        otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
                        driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
                        isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
                        tripPath = _cursor.getString(_cursorIndexOfTripPath)
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        isWeeklyScoreUpdated = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated) != 0
                        isSnapCompleted = _cursor.getInt(_cursorIndexOfIsSnapCompleted) != 0
                        tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
                        tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
                        tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
                        tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
                        isPathEstimate = _cursor.getInt(_cursorIndexOfIsPathEstimate) != 0
                        estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
                        tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
                        wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
                        cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
                        isDayTime = _cursor.getInt(_cursorIndexOfIsDayTime) != 0
                        teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
                        teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
                        // The list columns hold text that the converters turn back into lists; the
                        // stored format must stay in step with these converters.
                        weatherList = ConvertersWeatherTypeList.b(_cursor.getString(_cursorIndexOfWeatherList))
                        roadList = ConvertersRoadTypeList.b(_cursor.getString(_cursorIndexOfRoadList))
                        skillList = ConvertersSkillPractiseList.b(_cursor.getString(_cursorIndexOfSkillList))
                        drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                        isAnimationCompleted = _cursor.getInt(_cursorIndexOfIsAnimationCompleted) != 0
                        // Unlike the flags above, this is kept as a raw integer rather than being
                        // turned into a boolean.
                        isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                        roadNameList = ConvertersStringArray.b(_cursor.getString(_cursorIndexOfRoadNameList))
                        tripStartResponse = _tmpTripStartResponse
                        tripEndResponse = _tmpTripEndResponse
                    }
                    _result.add(_item)
                }
                // Reached only after every row is mapped, so an exception during mapping skips
                // this call and the finally block below ends the transaction without it.
                __db.n()
                return _result
            } finally {
                // The cursor is closed and the statement released even when mapping throws, and
                // the returned list holds only copied values, so nothing here outlives the cursor.
                _cursor.close()
                _statement.release()
            }
        } finally {
            // Runs on every exit path, including exceptions, so the transaction begun before the
            // query is always closed and never left open on this connection.
            __db.j()
        }
    }

    /**
     * Returns the user's trips with non-empty start and end times whose local start time lies
     * between startDate and endDate, limited to userType '0' or '3', newest tripStartTime first.
     * Despite the name, the range comes entirely from the two bounds passed in.
     */
    override fun queryTripsByYear(userId: String, startDate: String, endDate: String): ArrayList<MyTripOtozenResponse> {
        // The date range compares tripStartTimeLocal as text, so it only works when stored values
        // and both bounds share one fixed-width, zero-padded format. For example, "2024-01-05"
        // falls between "2024-01-01" and "2024-12-31". Both bounds are inclusive, so an end bound
        // written as a bare date excludes later times on that day when stored values carry a time
        // part.
        val _sql = "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = ? AND tripStartTimeLocal >= ? AND tripStartTimeLocal <= ? AND (userType = ('0') OR userType = ('3')) ORDER BY tripStartTime DESC"
        // The first argument is the number of bind placeholders and must match the three "?" in
        // the SQL, and the indexes bound below are 1-based in the order they appear.
        val _statement = h94.c(3, _sql)
        var _argIndex = 1
        _statement.g(_argIndex, userId)
        _argIndex = 2
        _statement.g(_argIndex, startDate)
        _argIndex = 3
        _statement.g(_argIndex, endDate)
        __db.b()
        __db.c()
        try {
            val _cursor = c01.u(__db, _statement)
            try {
                // Column positions are looked up once by name, before the loop, so each row reads
                // by index. SELECT * means the entity's column set decides what exists, and these
                // names must match it exactly, including "UUID" and "is_success_trip".
                val _cursorIndexOfUid = tw0.E(_cursor, "uid")
                val _cursorIndexOfUUId = tw0.E(_cursor, "UUID")
                val _cursorIndexOfUserId = tw0.E(_cursor, "userId")
                val _cursorIndexOfTripStartTimeLocal = tw0.E(_cursor, "tripStartTimeLocal")
                val _cursorIndexOfTripEndTimeLocal = tw0.E(_cursor, "tripEndTimeLocal")
                val _cursorIndexOfTripStartTime = tw0.E(_cursor, "tripStartTime")
                val _cursorIndexOfTripEndTime = tw0.E(_cursor, "tripEndTime")
                val _cursorIndexOfCarName = tw0.E(_cursor, "carName")
                val _cursorIndexOfStartLocationAddress = tw0.E(_cursor, "startLocationAddress")
                val _cursorIndexOfEndLocationAddress = tw0.E(_cursor, "endLocationAddress")
                val _cursorIndexOfStartlatitude = tw0.E(_cursor, "startlatitude")
                val _cursorIndexOfStartlongitude = tw0.E(_cursor, "startlongitude")
                val _cursorIndexOfEndlatitude = tw0.E(_cursor, "endlatitude")
                val _cursorIndexOfEndlongitude = tw0.E(_cursor, "endlongitude")
                val _cursorIndexOfBusyMode = tw0.E(_cursor, "busyMode")
                val _cursorIndexOfMacAddress = tw0.E(_cursor, "macAddress")
                val _cursorIndexOfUserType = tw0.E(_cursor, "userType")
                val _cursorIndexOfDuration = tw0.E(_cursor, "duration")
                val _cursorIndexOfDistance = tw0.E(_cursor, "distance")
                val _cursorIndexOfIsSuccessTrip = tw0.E(_cursor, "is_success_trip")
                val _cursorIndexOfBusinessDeduction = tw0.E(_cursor, "businessDeduction")
                val _cursorIndexOfPersonalDeduction = tw0.E(_cursor, "personalDeduction")
                val _cursorIndexOfTolls = tw0.E(_cursor, "tolls")
                val _cursorIndexOfParking = tw0.E(_cursor, "parking")
                val _cursorIndexOfNote = tw0.E(_cursor, "note")
                val _cursorIndexOfDistanceValue = tw0.E(_cursor, "distanceValue")
                val _cursorIndexOfTotalDeduction = tw0.E(_cursor, "totalDeduction")
                val _cursorIndexOfOtoReminderCount = tw0.E(_cursor, "otoReminderCount")
                val _cursorIndexOfOtoMessageCount = tw0.E(_cursor, "otoMessageCount")
                val _cursorIndexOfDriveScoreJson = tw0.E(_cursor, "driveScoreJson")
                val _cursorIndexOfIsWeekDay = tw0.E(_cursor, "isWeekDay")
                val _cursorIndexOfTripPath = tw0.E(_cursor, "tripPath")
                val _cursorIndexOfIsWeeklyScoreUpdated = tw0.E(_cursor, "isWeeklyScoreUpdated")
                val _cursorIndexOfIsSnapCompleted = tw0.E(_cursor, "isSnapCompleted")
                val _cursorIndexOfTripStartBattery = tw0.E(_cursor, "tripStartBattery")
                val _cursorIndexOfTripEndBattery = tw0.E(_cursor, "tripEndBattery")
                val _cursorIndexOfTripStartTimeZone = tw0.E(_cursor, "tripStartTimeZone")
                val _cursorIndexOfTripEndTimeZone = tw0.E(_cursor, "tripEndTimeZone")
                val _cursorIndexOfIsPathEstimate = tw0.E(_cursor, "isPathEstimate")
                val _cursorIndexOfEstimatePathSize = tw0.E(_cursor, "estimatePathSize")
                val _cursorIndexOfTripAsPaidUser = tw0.E(_cursor, "tripAsPaidUser")
                val _cursorIndexOfWifiStatus = tw0.E(_cursor, "wifiStatus")
                val _cursorIndexOfCellularStatus = tw0.E(_cursor, "cellularStatus")
                val _cursorIndexOfIsDayTime = tw0.E(_cursor, "isDayTime")
                val _cursorIndexOfTeenParentUserId = tw0.E(_cursor, "teenParentUserId")
                val _cursorIndexOfTeenParentUserName = tw0.E(_cursor, "teenParentUserName")
                val _cursorIndexOfWeatherList = tw0.E(_cursor, "weatherList")
                val _cursorIndexOfRoadList = tw0.E(_cursor, "roadList")
                val _cursorIndexOfSkillList = tw0.E(_cursor, "skillList")
                val _cursorIndexOfDrivingModeType = tw0.E(_cursor, "drivingModeType")
                val _cursorIndexOfIsAnimationCompleted = tw0.E(_cursor, "isAnimationCompleted")
                val _cursorIndexOfIsDSOrTripEndFailed = tw0.E(_cursor, "isDSOrTripEndFailed")
                val _cursorIndexOfRoadNameList = tw0.E(_cursor, "roadNameList")
                // The embedded start and end responses share field names, so their columns carry
                // "start_" and "end_" prefixes; the "_1" indexes belong to the end side.
                val _cursorIndexOfLocationType = tw0.E(_cursor, "start_locationType")
                val _cursorIndexOfUserBuddyId = tw0.E(_cursor, "start_userBuddyId")
                val _cursorIndexOfSavedLocationName = tw0.E(_cursor, "start_savedLocationName")
                val _cursorIndexOfBuddyName = tw0.E(_cursor, "start_buddyName")
                val _cursorIndexOfLocationType_1 = tw0.E(_cursor, "end_locationType")
                val _cursorIndexOfUserBuddyId_1 = tw0.E(_cursor, "end_userBuddyId")
                val _cursorIndexOfSavedLocationName_1 = tw0.E(_cursor, "end_savedLocationName")
                val _cursorIndexOfBuddyName_1 = tw0.E(_cursor, "end_buddyName")
                // Sized to the row count up front. An empty result returns an empty list, never
                // null.
                val _result = ArrayList<MyTripOtozenResponse>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: MyTripOtozenResponse
                    val _tmpTripStartResponse: TripResponse?
                    _tmpTripStartResponse = if (!_cursor.isNull(_cursorIndexOfLocationType) || !_cursor.isNull(_cursorIndexOfUserBuddyId) || !_cursor.isNull(_cursorIndexOfSavedLocationName) || !_cursor.isNull(_cursorIndexOfBuddyName)) {
                        TripResponse().apply {
                            locationType = _cursor.getString(_cursorIndexOfLocationType)
                            userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
                            savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
                            buddyName = _cursor.getString(_cursorIndexOfBuddyName)
                        }
                    } else {
                        null
                    }
                    val _tmpTripEndResponse: TripResponse?
                    _tmpTripEndResponse = if (!_cursor.isNull(_cursorIndexOfLocationType_1) || !_cursor.isNull(_cursorIndexOfUserBuddyId_1) || !_cursor.isNull(_cursorIndexOfSavedLocationName_1) || !_cursor.isNull(_cursorIndexOfBuddyName_1)) {
                        TripResponse().apply {
                            locationType = _cursor.getString(_cursorIndexOfLocationType_1)
                            userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
                            savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
                            buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
                        }
                    } else {
                        null
                    }
                    _item = MyTripOtozenResponse().apply {
                        uid = _cursor.getLong(_cursorIndexOfUid)
                        uuId = _cursor.getString(_cursorIndexOfUUId)
                        this.userId = _cursor.getString(_cursorIndexOfUserId)
                        tripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
                        tripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
                        tripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
                        tripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
                        carName = _cursor.getString(_cursorIndexOfCarName)
                        startLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
                        endLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
                        startlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
                        startlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
                        endlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
                        endlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
                        busyMode = _cursor.getString(_cursorIndexOfBusyMode)
                        macAddress = _cursor.getString(_cursorIndexOfMacAddress)
                        userType = _cursor.getString(_cursorIndexOfUserType)
                        duration = _cursor.getLong(_cursorIndexOfDuration)
                        distance = _cursor.getLong(_cursorIndexOfDistance)
                        isSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
                        businessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
                        personalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
                        tolls = _cursor.getString(_cursorIndexOfTolls)
                        parking = _cursor.getString(_cursorIndexOfParking)
                        note = _cursor.getString(_cursorIndexOfNote)
                        distanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
                        totalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
                        otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
                        otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
                        driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
                        isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
                        tripPath = _cursor.getString(_cursorIndexOfTripPath)
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        isWeeklyScoreUpdated = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated) != 0
                        isSnapCompleted = _cursor.getInt(_cursorIndexOfIsSnapCompleted) != 0
                        tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
                        tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
                        tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
                        tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
                        isPathEstimate = _cursor.getInt(_cursorIndexOfIsPathEstimate) != 0
                        estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
                        tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
                        wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
                        cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
                        isDayTime = _cursor.getInt(_cursorIndexOfIsDayTime) != 0
                        teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
                        teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
                        // The list columns hold text that the converters turn back into lists; the
                        // stored format must stay in step with these converters.
                        weatherList = ConvertersWeatherTypeList.b(_cursor.getString(_cursorIndexOfWeatherList))
                        roadList = ConvertersRoadTypeList.b(_cursor.getString(_cursorIndexOfRoadList))
                        skillList = ConvertersSkillPractiseList.b(_cursor.getString(_cursorIndexOfSkillList))
                        drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                        isAnimationCompleted = _cursor.getInt(_cursorIndexOfIsAnimationCompleted) != 0
                        // Unlike the flags above, this is kept as a raw integer rather than being
                        // turned into a boolean.
                        isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                        roadNameList = ConvertersStringArray.b(_cursor.getString(_cursorIndexOfRoadNameList))
                        tripStartResponse = _tmpTripStartResponse
                        tripEndResponse = _tmpTripEndResponse
                    }
                    _result.add(_item)
                }
                // Reached only after every row is mapped, so an exception during mapping skips
                // this call and the finally block below ends the transaction without it.
                __db.n()
                return _result
            } finally {
                // The cursor is closed and the statement released even when mapping throws, and
                // the returned list holds only copied values, so nothing here outlives the cursor.
                _cursor.close()
                _statement.release()
            }
        } finally {
            // Runs on every exit path, including exceptions, so the transaction begun before the
            // query is always closed and never left open on this connection.
            __db.j()
        }
    }
}

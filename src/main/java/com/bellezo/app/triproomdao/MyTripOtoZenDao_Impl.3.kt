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

/**
 * Maps MyTripOtozenResponse rows, with their start_ and end_ prefixed embedded columns, into
 * objects. The two query methods differ only in SQL, bound arguments and page size. The
 * row-mapping body is duplicated between them, so a column added to one must be added to the
 * other.
 */
class MyTripOtoZenDao_Impl : MyTripOtoZenDao {
    lateinit var __db: MyTripDatabase_Impl

    lateinit var __insertionAdapterOfMyTripOtozenResponse: a

    /**
     * Returns at most 500 trips for userId, ordered by tripStartTime ascending. offset counts
     * rows, not pages: offset 0 gives rows 1 to 500 and offset 500 gives rows 501 to 1000. An
     * offset past the end gives an empty list, not null.
     */
    override fun queryTripsByType(offset: Int, userId: String): ArrayList<MyTripOtozenResponse> {
        // Page size is fixed here and bound as the LIMIT argument. Callers paging through results
        // must step offset by this same value, or pages will overlap or skip rows.
        val size=500
        val _sql =
            "SELECT * FROM MyTripOtozenResponse where userId=(?) order by tripStartTime limit (?) offset (?)"
        // The first argument is the number of ? placeholders. It must stay equal to the
        // placeholders in _sql (3 here) when the query changes.
        val _statement: h94 = h94.c(3, _sql)
        // Argument indexes are 1-based and follow the order of the ? marks in _sql: userId, then
        // limit, then offset.
        var _argIndex: Int = 1
        _statement.g(_argIndex, userId)
        _argIndex = 2
        _statement.B(_argIndex, size.toLong())
        _argIndex = 3
        _statement.B(_argIndex, offset.toLong())

        __db.b()
        __db.c()
        try {
            // Everything from here to the return runs between the calls on __db above and __db.j()
            // in the outer finally, so that call happens even when mapping a row throws.
            val _cursor = c01.u(__db, _statement)
            try {
                // Column positions are looked up once by name before the loop, so the loop does
                // not repeat the lookup for every row. The names must match the table's column
                // names exactly, including case, such as "UUID", "startlatitude" and
                // "is_success_trip".
                val uidIndex = tw0.E(_cursor, "uid")
                val uuIdIndex = tw0.E(_cursor, "UUID")
                val userIdIndex = tw0.E(_cursor, "userId")
                val startTimeLocalIndex = tw0.E(_cursor, "tripStartTimeLocal")
                val endTimeLocalIndex = tw0.E(_cursor, "tripEndTimeLocal")
                val startTimeIndex = tw0.E(_cursor, "tripStartTime")
                val endTimeIndex = tw0.E(_cursor, "tripEndTime")
                val carNameIndex = tw0.E(_cursor, "carName")
                val startLocationAddressIndex = tw0.E(_cursor, "startLocationAddress")
                val endLocationAddressIndex = tw0.E(_cursor, "endLocationAddress")
                val startLatitudeIndex = tw0.E(_cursor, "startlatitude")
                val startLongitudeIndex = tw0.E(_cursor, "startlongitude")
                val endLatitudeIndex = tw0.E(_cursor, "endlatitude")
                val endLongitudeIndex = tw0.E(_cursor, "endlongitude")
                val busyModeIndex = tw0.E(_cursor, "busyMode")
                val macAddressIndex = tw0.E(_cursor, "macAddress")
                val userTypeIndex = tw0.E(_cursor, "userType")
                val durationIndex = tw0.E(_cursor, "duration")
                val distanceIndex = tw0.E(_cursor, "distance")
                val isSuccessTripIndex = tw0.E(_cursor, "is_success_trip")
                val businessDeductionIndex = tw0.E(_cursor, "businessDeduction")
                val personalDeductionIndex = tw0.E(_cursor, "personalDeduction")
                val tollsIndex = tw0.E(_cursor, "tolls")
                val parkingIndex = tw0.E(_cursor, "parking")
                val noteIndex = tw0.E(_cursor, "note")
                val distanceValueIndex = tw0.E(_cursor, "distanceValue")
                val totalDeductionIndex = tw0.E(_cursor, "totalDeduction")
                val otoReminderCountIndex = tw0.E(_cursor, "otoReminderCount")
                val otoMessageCountIndex = tw0.E(_cursor, "otoMessageCount")
                val driveScoreJsonIndex = tw0.E(_cursor, "driveScoreJson")
                val isWeekDayIndex = tw0.E(_cursor, "isWeekDay")
                val tripPathIndex = tw0.E(_cursor, "tripPath")
                val isWeeklyScoreUpdatedIndex =
                    tw0.E(_cursor, "isWeeklyScoreUpdated")
                val isSnapCompletedIndex = tw0.E(_cursor, "isSnapCompleted")
                val tripStartBatteryIndex = tw0.E(_cursor, "tripStartBattery")
                val tripEndBatteryIndex = tw0.E(_cursor, "tripEndBattery")
                val tripStartTimeZoneIndex = tw0.E(_cursor, "tripStartTimeZone")
                val tripEndTimeZoneIndex = tw0.E(_cursor, "tripEndTimeZone")
                val isPathEstimateIndex = tw0.E(_cursor, "isPathEstimate")
                val estimatePathSizeIndex = tw0.E(_cursor, "estimatePathSize")
                val tripAsPaidUserIndex = tw0.E(_cursor, "tripAsPaidUser")
                val wifiStatusIndex = tw0.E(_cursor, "wifiStatus")
                val cellularStatusIndex = tw0.E(_cursor, "cellularStatus")
                val isDayTimeIndex = tw0.E(_cursor, "isDayTime")
                val teenParentUserIdIndex = tw0.E(_cursor, "teenParentUserId")
                val teenParentUserNameIndex = tw0.E(_cursor, "teenParentUserName")
                val weatherListIndex = tw0.E(_cursor, "weatherList")
                val roadListIndex = tw0.E(_cursor, "roadList")
                val skillListIndex = tw0.E(_cursor, "skillList")
                val drivingModeTypeIndex = tw0.E(_cursor, "drivingModeType")
                val isAnimationCompletedIndex = tw0.E(_cursor, "isAnimationCompleted")
                val isDSOrTripEndFailedIndex = tw0.E(_cursor, "isDSOrTripEndFailed")
                val roadNameListIndex = tw0.E(_cursor, "roadNameList")

                // These temporaries hold the embedded start/end TripResponse fields. They are
                // declared outside the loop and reassigned on each row where they are used.
                var _tmpTripStartResponseLocationType: String?
                var _tmpTripStartResponseUserBuddyId: String?
                var _tmpTripStartResponseSavedLocationName: String?
                var _tmpTripStartResponseBuddyName: String?
                var _tmpTripEndResponseLocationType: String?
                var _tmpTripEndResponseUserBuddyId: String?
                var _tmpTripEndResponseSavedLocationName: String?
                var _tmpTripEndResponseBuddyName: String?
                val startLocationTypeIndex = tw0.E(_cursor, "start_locationType")
                val startUserBuddyIdIndex = tw0.E(_cursor, "start_userBuddyId")
                val startSavedLocationNameIndex =
                    tw0.E(_cursor, "start_savedLocationName")
                val startBuddyNameIndex = tw0.E(_cursor, "start_buddyName")
                val endLocationTypeIndex = tw0.E(_cursor, "end_locationType")
                val endUserBuddyIdIndex = tw0.E(_cursor, "end_userBuddyId")
                val endSavedLocationNameIndex = tw0.E(_cursor, "end_savedLocationName")
                val endBuddyNameIndex = tw0.E(_cursor, "end_buddyName")

                // The list is presized to the cursor's row count, which LIMIT caps at 500.
                val list = ArrayList<MyTripOtozenResponse>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // The start response is null only when all four start_ columns are null. If
                    // any one of them has a value, an object is built and the other fields may
                    // still be null.
                    val _tmpTripStartResponse: TripResponse?
                    if (!(_cursor.isNull(startLocationTypeIndex) && _cursor.isNull(startUserBuddyIdIndex) &&
                                _cursor.isNull(startSavedLocationNameIndex) && _cursor.isNull(
                            startBuddyNameIndex
                        ))
                    ) {
                        _tmpTripStartResponseLocationType = _cursor.getString(startLocationTypeIndex)
                        _tmpTripStartResponseUserBuddyId = _cursor.getString(startUserBuddyIdIndex)
                        _tmpTripStartResponseSavedLocationName =
                            _cursor.getString(startSavedLocationNameIndex)
                        _tmpTripStartResponseBuddyName = _cursor.getString(startBuddyNameIndex)
                        _tmpTripStartResponse = TripResponse()
                        _tmpTripStartResponse.locationType = _tmpTripStartResponseLocationType
                        _tmpTripStartResponse.userBuddyId = _tmpTripStartResponseUserBuddyId
                        _tmpTripStartResponse.savedLocationName = _tmpTripStartResponseSavedLocationName
                        _tmpTripStartResponse.buddyName = _tmpTripStartResponseBuddyName
                    } else {
                        _tmpTripStartResponse = null
                    }
                    // Same rule for the end_ columns: null only when all four are null.
                    val _tmpTripEndResponse: TripResponse?
                    if (!(_cursor.isNull(endLocationTypeIndex) && _cursor.isNull(endUserBuddyIdIndex) &&
                                _cursor.isNull(endSavedLocationNameIndex) && _cursor.isNull(
                            endBuddyNameIndex
                        ))
                    ) {
                        _tmpTripEndResponseLocationType = _cursor.getString(endLocationTypeIndex)
                        _tmpTripEndResponseUserBuddyId = _cursor.getString(endUserBuddyIdIndex)
                        _tmpTripEndResponseSavedLocationName =
                            _cursor.getString(endSavedLocationNameIndex)
                        _tmpTripEndResponseBuddyName = _cursor.getString(endBuddyNameIndex)
                        _tmpTripEndResponse = TripResponse()
                        _tmpTripEndResponse.locationType = _tmpTripEndResponseLocationType
                        _tmpTripEndResponse.userBuddyId = _tmpTripEndResponseUserBuddyId
                        _tmpTripEndResponse.savedLocationName = _tmpTripEndResponseSavedLocationName
                        _tmpTripEndResponse.buddyName = _tmpTripEndResponseBuddyName
                    } else {
                        _tmpTripEndResponse = null
                    }
                    val _item: MyTripOtozenResponse
                    val _tmpUid: Long
                    _tmpUid = _cursor.getLong(uidIndex)
                    val _tmpUUId: String?
                    _tmpUUId = _cursor.getString(uuIdIndex)
                    val _tmpUserId: String?
                    _tmpUserId = _cursor.getString(userIdIndex)
                    val _tmpTripStartTimeLocal: String?
                    _tmpTripStartTimeLocal = _cursor.getString(startTimeLocalIndex)
                    val _tmpTripEndTimeLocal: String?
                    _tmpTripEndTimeLocal = _cursor.getString(endTimeLocalIndex)
                    val _tmpTripStartTime: String?
                    _tmpTripStartTime = _cursor.getString(startTimeIndex)
                    val _tmpTripEndTime: String?
                    _tmpTripEndTime = _cursor.getString(endTimeIndex)
                    val _tmpCarName: String?
                    _tmpCarName = _cursor.getString(carNameIndex)
                    val _tmpStartLocationAddress: String?
                    _tmpStartLocationAddress = _cursor.getString(startLocationAddressIndex)
                    val _tmpEndLocationAddress: String?
                    _tmpEndLocationAddress = _cursor.getString(endLocationAddressIndex)
                    val _tmpStartLatitude: String?
                    _tmpStartLatitude = _cursor.getString(startLatitudeIndex)
                    val _tmpStartLongitude: String?
                    _tmpStartLongitude = _cursor.getString(startLongitudeIndex)
                    val _tmpEndLatitude: String?
                    _tmpEndLatitude = _cursor.getString(endLatitudeIndex)
                    val _tmpEndLongitude: String?
                    _tmpEndLongitude = _cursor.getString(endLongitudeIndex)
                    val _tmpBusyMode: String?
                    _tmpBusyMode = _cursor.getString(busyModeIndex)
                    val _tmpMacAddress: String?
                    _tmpMacAddress = _cursor.getString(macAddressIndex)
                    val _tmpUserType: String?
                    _tmpUserType = _cursor.getString(userTypeIndex)
                    // duration and distance are read as Long. The text fields such as
                    // distanceValue and totalDeduction are read as String and are not parsed here.
                    val _tmpDuration: Long
                    _tmpDuration = _cursor.getLong(durationIndex)
                    val _tmpDistance: Long
                    _tmpDistance = _cursor.getLong(distanceIndex)
                    val _tmpIsSuccessTrip: String?
                    _tmpIsSuccessTrip = _cursor.getString(isSuccessTripIndex)
                    val _tmpBusinessDeduction: String?
                    _tmpBusinessDeduction = _cursor.getString(businessDeductionIndex)
                    val _tmpPersonalDeduction: String?
                    _tmpPersonalDeduction = _cursor.getString(personalDeductionIndex)
                    val _tmpTolls: String?
                    _tmpTolls = _cursor.getString(tollsIndex)
                    val _tmpParking: String?
                    _tmpParking = _cursor.getString(parkingIndex)
                    val _tmpNote: String?
                    _tmpNote = _cursor.getString(noteIndex)
                    val _tmpDistanceValue: String?
                    _tmpDistanceValue = _cursor.getString(distanceValueIndex)
                    val _tmpTotalDeduction: String?
                    _tmpTotalDeduction = _cursor.getString(totalDeductionIndex)
                    val _tmpOtoReminderCount: Int
                    _tmpOtoReminderCount = _cursor.getInt(otoReminderCountIndex)
                    val _tmpOtoMessageCount: Int
                    _tmpOtoMessageCount = _cursor.getInt(otoMessageCountIndex)
                    val _tmpDriveScoreJson: String?
                    _tmpDriveScoreJson = _cursor.getString(driveScoreJsonIndex)
                    val _tmpIsWeekDay: String?
                    _tmpIsWeekDay = _cursor.getString(isWeekDayIndex)
                    val _tmpTripPath: String?
                    _tmpTripPath = _cursor.getString(tripPathIndex)
                    // Boolean columns are stored as integers: any non-zero value maps to true and
                    // 0 maps to false. A SQL NULL in these columns reads as 0 from an Android
                    // cursor, so it becomes false.
                    val _tmp: Int
                    _tmp = _cursor.getInt(isWeeklyScoreUpdatedIndex)
                    val _tmpIsWeeklyScoreUpdated: Boolean
                    _tmpIsWeeklyScoreUpdated = _tmp != 0
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(isSnapCompletedIndex)
                    val _tmpIsSnapCompleted: Boolean
                    _tmpIsSnapCompleted = _tmp_1 != 0
                    val _tmpTripStartBattery: String?
                    _tmpTripStartBattery = _cursor.getString(tripStartBatteryIndex)
                    val _tmpTripEndBattery: String?
                    _tmpTripEndBattery = _cursor.getString(tripEndBatteryIndex)
                    val _tmpTripStartTimeZone: String?
                    _tmpTripStartTimeZone = _cursor.getString(tripStartTimeZoneIndex)
                    val _tmpTripEndTimeZone: String?
                    _tmpTripEndTimeZone = _cursor.getString(tripEndTimeZoneIndex)
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(isPathEstimateIndex)
                    val _tmpIsPathEstimate: Boolean
                    _tmpIsPathEstimate = _tmp_2 != 0
                    val _tmpEstimatePathSize: Int
                    _tmpEstimatePathSize = _cursor.getInt(estimatePathSizeIndex)
                    // tripAsPaidUser, wifiStatus, cellularStatus and isDSOrTripEndFailed stay as
                    // raw Int values and are not converted to Boolean. Their meaning is left to
                    // the model's users.
                    val _tmpTripAsPaidUser: Int
                    _tmpTripAsPaidUser = _cursor.getInt(tripAsPaidUserIndex)
                    val _tmpWifiStatus: Int
                    _tmpWifiStatus = _cursor.getInt(wifiStatusIndex)
                    val _tmpCellularStatus: Int
                    _tmpCellularStatus = _cursor.getInt(cellularStatusIndex)
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(isDayTimeIndex)
                    val _tmpIsDayTime: Boolean
                    _tmpIsDayTime = _tmp_3 != 0
                    val _tmpTeenParentUserId: String?
                    _tmpTeenParentUserId = _cursor.getString(teenParentUserIdIndex)
                    val _tmpTeenParentUserName: String?
                    _tmpTeenParentUserName = _cursor.getString(teenParentUserNameIndex)
                    // List columns are stored as JSON text, and each one has its own converter.
                    // The converter used to read a column must be the same one used to write it.
                    val _tmpWeatherList: ArrayList<String?>?
                    val _tmp_4: String?
                    _tmp_4 = _cursor.getString(weatherListIndex)
                    _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
                    val _tmpRoadList: ArrayList<String?>?
                    val _tmp_5: String?
                    _tmp_5 = _cursor.getString(roadListIndex)
                    _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
                    val _tmpSkillList: ArrayList<String?>?
                    val _tmp_6: String?
                    _tmp_6 = _cursor.getString(skillListIndex)
                    _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
                    val _tmpDrivingModeType: String?
                    _tmpDrivingModeType = _cursor.getString(drivingModeTypeIndex)
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(isAnimationCompletedIndex)
                    val _tmpIsAnimationCompleted: Boolean
                    _tmpIsAnimationCompleted = _tmp_7 != 0
                    val _tmpIsDSOrTripEndFailed: Int
                    _tmpIsDSOrTripEndFailed = _cursor.getInt(isDSOrTripEndFailedIndex)
                    val _tmpRoadNameList: ArrayList<String?>?
                    val _tmp_8: String?
                    _tmp_8 = _cursor.getString(roadNameListIndex)
                    // roadNameList uses the generic string-array converter rather than one of the
                    // typed list converters.
                    _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
                    // The model is built empty and then filled through setters, so every column
                    // read above must also be assigned below. A missing assignment leaves that
                    // field at its default without any error.
                    _item = MyTripOtozenResponse()
                    _item.uid = _tmpUid
                    _item.uuId = _tmpUUId
                    _item.userId = _tmpUserId
                    _item.tripStartTimeLocal = _tmpTripStartTimeLocal
                    _item.tripEndTimeLocal = _tmpTripEndTimeLocal
                    _item.tripStartTime = _tmpTripStartTime
                    _item.tripEndTime = _tmpTripEndTime
                    _item.carName = _tmpCarName
                    _item.startLocationAddress = _tmpStartLocationAddress
                    _item.endLocationAddress = _tmpEndLocationAddress
                    _item.startlatitude = _tmpStartLatitude
                    _item.startlongitude = _tmpStartLongitude
                    _item.endlatitude = _tmpEndLatitude
                    _item.endlongitude = _tmpEndLongitude
                    _item.busyMode = _tmpBusyMode
                    _item.macAddress = _tmpMacAddress
                    _item.userType = _tmpUserType
                    _item.duration = _tmpDuration
                    _item.distance = _tmpDistance
                    _item.isSuccessTrip = _tmpIsSuccessTrip
                    _item.businessDeduction = _tmpBusinessDeduction
                    _item.personalDeduction = _tmpPersonalDeduction
                    _item.tolls = _tmpTolls
                    _item.parking = _tmpParking
                    _item.note = _tmpNote
                    _item.distanceValue = _tmpDistanceValue
                    _item.totalDeduction = _tmpTotalDeduction
                    _item.otoReminderCount = _tmpOtoReminderCount
                    _item.otoMessageCount = _tmpOtoMessageCount
                    _item.driveScoreJson = _tmpDriveScoreJson
                    _item.isWeekDay = _tmpIsWeekDay
                    _item.tripPath = _tmpTripPath
                    _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
                    _item.isSnapCompleted = _tmpIsSnapCompleted
                    _item.tripStartBattery = _tmpTripStartBattery
                    _item.tripEndBattery = _tmpTripEndBattery
                    _item.tripStartTimeZone = _tmpTripStartTimeZone
                    _item.tripEndTimeZone = _tmpTripEndTimeZone
                    _item.isPathEstimate = _tmpIsPathEstimate
                    _item.estimatePathSize = _tmpEstimatePathSize
                    _item.tripAsPaidUser = _tmpTripAsPaidUser
                    _item.wifiStatus = _tmpWifiStatus
                    _item.cellularStatus = _tmpCellularStatus
                    _item.isDayTime = _tmpIsDayTime
                    _item.teenParentUserId = _tmpTeenParentUserId
                    _item.teenParentUserName = _tmpTeenParentUserName
                    _item.weatherList = _tmpWeatherList
                    _item.roadList = _tmpRoadList
                    _item.skillList = _tmpSkillList
                    _item.drivingModeType = _tmpDrivingModeType
                    _item.isAnimationCompleted = _tmpIsAnimationCompleted
                    _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
                    _item.roadNameList = _tmpRoadNameList
                    _item.tripStartResponse = _tmpTripStartResponse
                    _item.tripEndResponse = _tmpTripEndResponse
                    list.add(_item)
                }
                // This call is reached only after every row has been mapped. If mapping throws, it
                // is skipped and only the finally blocks run.
                __db.n()
                return list
            } finally {
                // The cursor is closed and the statement released before __db.j() runs in the
                // outer finally, whether the method returns or throws.
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.j()
        }
    }

    /**
     * Returns at most 100 completed trips for userId, newest tripStartTime first. offset is a row
     * count, so offset 100 gives rows 101 to 200.
     */
    override fun queryTripsByWeek(offset: Int, userId: String): ArrayList<MyTripOtozenResponse> {
        // This page size is smaller than the 500 used by queryTripsByType. Callers must step
        // offset by 100 here.
        val size=100
        val _sql =
            "SELECT * FROM MyTripOtozenResponse where  tripStartTimeLocal >= (?)  and  tripStartTime !=('') and tripEndTime !=('') and userId=(?) order by tripStartTime desc limit (?) offset (?)"
        // Four placeholders here: tripStartTimeLocal bound, userId, limit, offset.
        val _statement: h94 = h94.c(4, _sql)
        var _argIndex: Int = 1
        // The lower bound for tripStartTimeLocal is bound as an empty string. Under SQLite text
        // comparison, any non-NULL text value is >= '', so this clause filters out only NULL
        // values.
        _statement.g(_argIndex, "")
        _argIndex = 2
        _statement.g(_argIndex, userId)
        _argIndex = 3
        // The LIMIT and OFFSET values are bound as longs, in the same positions as in
        // queryTripsByType but shifted one place later.
        _statement.B(_argIndex, size.toLong())
        _argIndex = 4
        _statement.B(_argIndex, offset.toLong())

        __db.b()
        __db.c()
        try {
            // Same lifecycle as queryTripsByType: __db.j() in the outer finally always runs, even
            // when mapping throws.
            val _cursor = c01.u(__db, _statement)
            try {
                // Column names must match the table exactly. This block is kept identical to the
                // one in queryTripsByType.
                val uidIndex = tw0.E(_cursor, "uid")
                val uuIdIndex = tw0.E(_cursor, "UUID")
                val userIdIndex = tw0.E(_cursor, "userId")
                val startTimeLocalIndex = tw0.E(_cursor, "tripStartTimeLocal")
                val endTimeLocalIndex = tw0.E(_cursor, "tripEndTimeLocal")
                val startTimeIndex = tw0.E(_cursor, "tripStartTime")
                val endTimeIndex = tw0.E(_cursor, "tripEndTime")
                val carNameIndex = tw0.E(_cursor, "carName")
                val startLocationAddressIndex = tw0.E(_cursor, "startLocationAddress")
                val endLocationAddressIndex = tw0.E(_cursor, "endLocationAddress")
                val startLatitudeIndex = tw0.E(_cursor, "startlatitude")
                val startLongitudeIndex = tw0.E(_cursor, "startlongitude")
                val endLatitudeIndex = tw0.E(_cursor, "endlatitude")
                val endLongitudeIndex = tw0.E(_cursor, "endlongitude")
                val busyModeIndex = tw0.E(_cursor, "busyMode")
                val macAddressIndex = tw0.E(_cursor, "macAddress")
                val userTypeIndex = tw0.E(_cursor, "userType")
                val durationIndex = tw0.E(_cursor, "duration")
                val distanceIndex = tw0.E(_cursor, "distance")
                val isSuccessTripIndex = tw0.E(_cursor, "is_success_trip")
                val businessDeductionIndex = tw0.E(_cursor, "businessDeduction")
                val personalDeductionIndex = tw0.E(_cursor, "personalDeduction")
                val tollsIndex = tw0.E(_cursor, "tolls")
                val parkingIndex = tw0.E(_cursor, "parking")
                val noteIndex = tw0.E(_cursor, "note")
                val distanceValueIndex = tw0.E(_cursor, "distanceValue")
                val totalDeductionIndex = tw0.E(_cursor, "totalDeduction")
                val otoReminderCountIndex = tw0.E(_cursor, "otoReminderCount")
                val otoMessageCountIndex = tw0.E(_cursor, "otoMessageCount")
                val driveScoreJsonIndex = tw0.E(_cursor, "driveScoreJson")
                val isWeekDayIndex = tw0.E(_cursor, "isWeekDay")
                val tripPathIndex = tw0.E(_cursor, "tripPath")
                val isWeeklyScoreUpdatedIndex =
                    tw0.E(_cursor, "isWeeklyScoreUpdated")
                val isSnapCompletedIndex = tw0.E(_cursor, "isSnapCompleted")
                val tripStartBatteryIndex = tw0.E(_cursor, "tripStartBattery")
                val tripEndBatteryIndex = tw0.E(_cursor, "tripEndBattery")
                val tripStartTimeZoneIndex = tw0.E(_cursor, "tripStartTimeZone")
                val tripEndTimeZoneIndex = tw0.E(_cursor, "tripEndTimeZone")
                val isPathEstimateIndex = tw0.E(_cursor, "isPathEstimate")
                val estimatePathSizeIndex = tw0.E(_cursor, "estimatePathSize")
                val tripAsPaidUserIndex = tw0.E(_cursor, "tripAsPaidUser")
                val wifiStatusIndex = tw0.E(_cursor, "wifiStatus")
                val cellularStatusIndex = tw0.E(_cursor, "cellularStatus")
                val isDayTimeIndex = tw0.E(_cursor, "isDayTime")
                val teenParentUserIdIndex = tw0.E(_cursor, "teenParentUserId")
                val teenParentUserNameIndex = tw0.E(_cursor, "teenParentUserName")
                val weatherListIndex = tw0.E(_cursor, "weatherList")
                val roadListIndex = tw0.E(_cursor, "roadList")
                val skillListIndex = tw0.E(_cursor, "skillList")
                val drivingModeTypeIndex = tw0.E(_cursor, "drivingModeType")
                val isAnimationCompletedIndex = tw0.E(_cursor, "isAnimationCompleted")
                val isDSOrTripEndFailedIndex = tw0.E(_cursor, "isDSOrTripEndFailed")
                val roadNameListIndex = tw0.E(_cursor, "roadNameList")
                var _tmpTripStartResponseLocationType: String?
                var _tmpTripStartResponseUserBuddyId: String?
                var _tmpTripStartResponseSavedLocationName: String?
                var _tmpTripStartResponseBuddyName: String?
                var _tmpTripEndResponseLocationType: String?
                var _tmpTripEndResponseUserBuddyId: String?
                var _tmpTripEndResponseSavedLocationName: String?
                var _tmpTripEndResponseBuddyName: String?
                val startLocationTypeIndex: Int =
                    tw0.E(_cursor, "start_locationType")
                val startUserBuddyIdIndex: Int =
                    tw0.E(_cursor, "start_userBuddyId")
                val startSavedLocationNameIndex: Int =
                    tw0.E(_cursor, "start_savedLocationName")
                val startBuddyNameIndex: Int = tw0.E(_cursor, "start_buddyName")
                val endLocationTypeIndex: Int =
                    tw0.E(_cursor, "end_locationType")
                val endUserBuddyIdIndex: Int =
                    tw0.E(_cursor, "end_userBuddyId")
                val endSavedLocationNameIndex: Int =
                    tw0.E(_cursor, "end_savedLocationName")
                val endBuddyNameIndex: Int = tw0.E(_cursor, "end_buddyName")
                // The list is presized to the cursor's row count, which LIMIT caps at 100.
                val list = ArrayList<MyTripOtozenResponse>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // The start response is null only when all four start_ columns are null. If
                    // any one is set, the object is created with whatever values are present.
                    val _tmpTripStartResponse: TripResponse?
                    if (!(_cursor.isNull(startLocationTypeIndex) && _cursor.isNull(startUserBuddyIdIndex) &&
                                _cursor.isNull(startSavedLocationNameIndex) && _cursor.isNull(
                            startBuddyNameIndex
                        ))
                    ) {
                        _tmpTripStartResponseLocationType =
                            _cursor.getString(startLocationTypeIndex)
                        _tmpTripStartResponseUserBuddyId =
                            _cursor.getString(startUserBuddyIdIndex)
                        _tmpTripStartResponseSavedLocationName =
                            _cursor.getString(startSavedLocationNameIndex)
                        _tmpTripStartResponseBuddyName =
                            _cursor.getString(startBuddyNameIndex)
                        _tmpTripStartResponse = TripResponse()
                        _tmpTripStartResponse.locationType = _tmpTripStartResponseLocationType
                        _tmpTripStartResponse.userBuddyId = _tmpTripStartResponseUserBuddyId
                        _tmpTripStartResponse.savedLocationName =
                            _tmpTripStartResponseSavedLocationName
                        _tmpTripStartResponse.buddyName = _tmpTripStartResponseBuddyName
                    } else {
                        _tmpTripStartResponse = null
                    }
                    // Same all-null rule for the end_ columns.
                    val _tmpTripEndResponse: TripResponse?
                    if (!(_cursor.isNull(endLocationTypeIndex) && _cursor.isNull(endUserBuddyIdIndex) &&
                                _cursor.isNull(endSavedLocationNameIndex) && _cursor.isNull(
                            endBuddyNameIndex
                        ))
                    ) {
                        _tmpTripEndResponseLocationType =
                            _cursor.getString(endLocationTypeIndex)
                        _tmpTripEndResponseUserBuddyId =
                            _cursor.getString(endUserBuddyIdIndex)
                        _tmpTripEndResponseSavedLocationName =
                            _cursor.getString(endSavedLocationNameIndex)
                        _tmpTripEndResponseBuddyName =
                            _cursor.getString(endBuddyNameIndex)
                        _tmpTripEndResponse = TripResponse()
                        _tmpTripEndResponse.locationType = _tmpTripEndResponseLocationType
                        _tmpTripEndResponse.userBuddyId = _tmpTripEndResponseUserBuddyId
                        _tmpTripEndResponse.savedLocationName =
                            _tmpTripEndResponseSavedLocationName
                        _tmpTripEndResponse.buddyName = _tmpTripEndResponseBuddyName
                    } else {
                        _tmpTripEndResponse = null
                    }
                    val _item: MyTripOtozenResponse
                    val _tmpUid: Long
                    _tmpUid = _cursor.getLong(uidIndex)
                    val _tmpUUId: String?
                    _tmpUUId = _cursor.getString(uuIdIndex)
                    val _tmpUserId: String?
                    _tmpUserId = _cursor.getString(userIdIndex)
                    val _tmpTripStartTimeLocal: String?
                    _tmpTripStartTimeLocal = _cursor.getString(startTimeLocalIndex)
                    val _tmpTripEndTimeLocal: String?
                    _tmpTripEndTimeLocal = _cursor.getString(endTimeLocalIndex)
                    val _tmpTripStartTime: String?
                    _tmpTripStartTime = _cursor.getString(startTimeIndex)
                    val _tmpTripEndTime: String?
                    _tmpTripEndTime = _cursor.getString(endTimeIndex)
                    val _tmpCarName: String?
                    _tmpCarName = _cursor.getString(carNameIndex)
                    val _tmpStartLocationAddress: String?
                    _tmpStartLocationAddress = _cursor.getString(startLocationAddressIndex)
                    val _tmpEndLocationAddress: String?
                    _tmpEndLocationAddress = _cursor.getString(endLocationAddressIndex)
                    val _tmpStartLatitude: String?
                    _tmpStartLatitude = _cursor.getString(startLatitudeIndex)
                    val _tmpStartLongitude: String?
                    _tmpStartLongitude = _cursor.getString(startLongitudeIndex)
                    val _tmpEndLatitude: String?
                    _tmpEndLatitude = _cursor.getString(endLatitudeIndex)
                    val _tmpEndLongitude: String?
                    _tmpEndLongitude = _cursor.getString(endLongitudeIndex)
                    val _tmpBusyMode: String?
                    _tmpBusyMode = _cursor.getString(busyModeIndex)
                    val _tmpMacAddress: String?
                    _tmpMacAddress = _cursor.getString(macAddressIndex)
                    val _tmpUserType: String?
                    _tmpUserType = _cursor.getString(userTypeIndex)
                    val _tmpDuration: Long
                    _tmpDuration = _cursor.getLong(durationIndex)
                    val _tmpDistance: Long
                    _tmpDistance = _cursor.getLong(distanceIndex)
                    val _tmpIsSuccessTrip: String?
                    _tmpIsSuccessTrip = _cursor.getString(isSuccessTripIndex)
                    val _tmpBusinessDeduction: String?
                    _tmpBusinessDeduction = _cursor.getString(businessDeductionIndex)
                    val _tmpPersonalDeduction: String?
                    _tmpPersonalDeduction = _cursor.getString(personalDeductionIndex)
                    val _tmpTolls: String?
                    _tmpTolls = _cursor.getString(tollsIndex)
                    val _tmpParking: String?
                    _tmpParking = _cursor.getString(parkingIndex)
                    val _tmpNote: String?
                    _tmpNote = _cursor.getString(noteIndex)
                    val _tmpDistanceValue: String?
                    _tmpDistanceValue = _cursor.getString(distanceValueIndex)
                    val _tmpTotalDeduction: String?
                    _tmpTotalDeduction = _cursor.getString(totalDeductionIndex)
                    val _tmpOtoReminderCount: Int
                    _tmpOtoReminderCount = _cursor.getInt(otoReminderCountIndex)
                    val _tmpOtoMessageCount: Int
                    _tmpOtoMessageCount = _cursor.getInt(otoMessageCountIndex)
                    val _tmpDriveScoreJson: String?
                    _tmpDriveScoreJson = _cursor.getString(driveScoreJsonIndex)
                    val _tmpIsWeekDay: String?
                    _tmpIsWeekDay = _cursor.getString(isWeekDayIndex)
                    val _tmpTripPath: String?
                    _tmpTripPath = _cursor.getString(tripPathIndex)
                    // Integer flag columns become Boolean by testing for non-zero. A NULL value
                    // reads as 0, so it becomes false.
                    val _tmp: Int
                    _tmp = _cursor.getInt(isWeeklyScoreUpdatedIndex)
                    val _tmpIsWeeklyScoreUpdated: Boolean
                    _tmpIsWeeklyScoreUpdated = _tmp != 0
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(isSnapCompletedIndex)
                    val _tmpIsSnapCompleted: Boolean
                    _tmpIsSnapCompleted = _tmp_1 != 0
                    val _tmpTripStartBattery: String?
                    _tmpTripStartBattery = _cursor.getString(tripStartBatteryIndex)
                    val _tmpTripEndBattery: String?
                    _tmpTripEndBattery = _cursor.getString(tripEndBatteryIndex)
                    val _tmpTripStartTimeZone: String?
                    _tmpTripStartTimeZone = _cursor.getString(tripStartTimeZoneIndex)
                    val _tmpTripEndTimeZone: String?
                    _tmpTripEndTimeZone = _cursor.getString(tripEndTimeZoneIndex)
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(isPathEstimateIndex)
                    val _tmpIsPathEstimate: Boolean
                    _tmpIsPathEstimate = _tmp_2 != 0
                    val _tmpEstimatePathSize: Int
                    _tmpEstimatePathSize = _cursor.getInt(estimatePathSizeIndex)
                    val _tmpTripAsPaidUser: Int
                    _tmpTripAsPaidUser = _cursor.getInt(tripAsPaidUserIndex)
                    val _tmpWifiStatus: Int
                    _tmpWifiStatus = _cursor.getInt(wifiStatusIndex)
                    val _tmpCellularStatus: Int
                    _tmpCellularStatus = _cursor.getInt(cellularStatusIndex)
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(isDayTimeIndex)
                    val _tmpIsDayTime: Boolean
                    _tmpIsDayTime = _tmp_3 != 0
                    val _tmpTeenParentUserId: String?
                    _tmpTeenParentUserId = _cursor.getString(teenParentUserIdIndex)
                    val _tmpTeenParentUserName: String?
                    _tmpTeenParentUserName = _cursor.getString(teenParentUserNameIndex)
                    // JSON list columns are decoded with the same converters used by
                    // queryTripsByType, so both queries return identical list contents for the
                    // same row.
                    val _tmpWeatherList: ArrayList<String?>?
                    val _tmp_4: String?
                    _tmp_4 = _cursor.getString(weatherListIndex)
                    _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
                    val _tmpRoadList: ArrayList<String?>?
                    val _tmp_5: String?
                    _tmp_5 = _cursor.getString(roadListIndex)
                    _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
                    val _tmpSkillList: ArrayList<String?>?
                    val _tmp_6: String?
                    _tmp_6 = _cursor.getString(skillListIndex)
                    _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
                    val _tmpDrivingModeType: String?
                    _tmpDrivingModeType = _cursor.getString(drivingModeTypeIndex)
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(isAnimationCompletedIndex)
                    val _tmpIsAnimationCompleted: Boolean
                    _tmpIsAnimationCompleted = _tmp_7 != 0
                    val _tmpIsDSOrTripEndFailed: Int
                    _tmpIsDSOrTripEndFailed = _cursor.getInt(isDSOrTripEndFailedIndex)
                    val _tmpRoadNameList: ArrayList<String?>?
                    val _tmp_8: String?
                    _tmp_8 = _cursor.getString(roadNameListIndex)
                    _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
                    // Every column read above must be assigned here. A field that is read but
                    // never set silently keeps its default value.
                    _item = MyTripOtozenResponse()
                    _item.uid = _tmpUid
                    _item.uuId = _tmpUUId
                    _item.userId = _tmpUserId
                    _item.tripStartTimeLocal = _tmpTripStartTimeLocal
                    _item.tripEndTimeLocal = _tmpTripEndTimeLocal
                    _item.tripStartTime = _tmpTripStartTime
                    _item.tripEndTime = _tmpTripEndTime
                    _item.carName = _tmpCarName
                    _item.startLocationAddress = _tmpStartLocationAddress
                    _item.endLocationAddress = _tmpEndLocationAddress
                    _item.startlatitude = _tmpStartLatitude
                    _item.startlongitude = _tmpStartLongitude
                    _item.endlatitude = _tmpEndLatitude
                    _item.endlongitude = _tmpEndLongitude
                    _item.busyMode = _tmpBusyMode
                    _item.macAddress = _tmpMacAddress
                    _item.userType = _tmpUserType
                    _item.duration = _tmpDuration
                    _item.distance = _tmpDistance
                    _item.isSuccessTrip = _tmpIsSuccessTrip
                    _item.businessDeduction = _tmpBusinessDeduction
                    _item.personalDeduction = _tmpPersonalDeduction
                    _item.tolls = _tmpTolls
                    _item.parking = _tmpParking
                    _item.note = _tmpNote
                    _item.distanceValue = _tmpDistanceValue
                    _item.totalDeduction = _tmpTotalDeduction
                    _item.otoReminderCount = _tmpOtoReminderCount
                    _item.otoMessageCount = _tmpOtoMessageCount
                    _item.driveScoreJson = _tmpDriveScoreJson
                    _item.isWeekDay = _tmpIsWeekDay
                    _item.tripPath = _tmpTripPath
                    _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
                    _item.isSnapCompleted = _tmpIsSnapCompleted
                    _item.tripStartBattery = _tmpTripStartBattery
                    _item.tripEndBattery = _tmpTripEndBattery
                    _item.tripStartTimeZone = _tmpTripStartTimeZone
                    _item.tripEndTimeZone = _tmpTripEndTimeZone
                    _item.isPathEstimate = _tmpIsPathEstimate
                    _item.estimatePathSize = _tmpEstimatePathSize
                    _item.tripAsPaidUser = _tmpTripAsPaidUser
                    _item.wifiStatus = _tmpWifiStatus
                    _item.cellularStatus = _tmpCellularStatus
                    _item.isDayTime = _tmpIsDayTime
                    _item.teenParentUserId = _tmpTeenParentUserId
                    _item.teenParentUserName = _tmpTeenParentUserName
                    _item.weatherList = _tmpWeatherList
                    _item.roadList = _tmpRoadList
                    _item.skillList = _tmpSkillList
                    _item.drivingModeType = _tmpDrivingModeType
                    _item.isAnimationCompleted = _tmpIsAnimationCompleted
                    _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
                    _item.roadNameList = _tmpRoadNameList
                    _item.tripStartResponse = _tmpTripStartResponse
                    _item.tripEndResponse = _tmpTripEndResponse
                    list.add(_item)
                }
                // Reached only after all rows have been mapped successfully.
                __db.n()
                return list
            } finally {
                // The cursor and statement are released before the outer finally runs __db.j().
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.j()
        }
    }
}

package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.a
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import unnamed.DBUtil
import unnamed.CursorUtil
import unnamed.InsertionAdapter
import unnamed.RoomSQLiteQuery
import unnamed.SqlPlaceholders
import unnamed.StringBuilderFactory

// Trip queries that read rows by user, by a list of trip UUIDs and as totals,
// and turn each row into response objects.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "LocalVariableName")
class MyTripOtoZenDao_Impl(
    __db: MyTripDatabase_Impl
) : MyTripOtoZenDao {
    /**
     * JvmField exposes database as a plain field rather than a getter. Every query in this class
     * runs against this single instance.
     */
    @JvmField
    val database: MyTripDatabase_Impl = __db
    lateinit var insertionAdapter: InsertionAdapter
    lateinit var deletionAdapter: a
    lateinit var updateAdapter: a

    /**
     * Returns the user's trips whose UUID is in uuidList and whose start and end times are both
     * non-empty, newest start time first. A null list yields no rows. The list is built in full
     * inside one transaction and returned after commit.
     */
    override fun queryCompletedTripsByUuids(userId: String, uuidList: ArrayList<String>?): ArrayList<MyTripOtozenResponse> {
        // In SQL, `!= ('')` is not true when the column is NULL. Both NULL and empty start or end
        // times are therefore left out, so only trips with both times set are returned.
        val _stringBuilder: StringBuilder = StringBuilderFactory.newBuilder("select * from MyTripOtozenResponse where tripStartTime !=('') and tripEndTime !=('') and userId=(?) and  UUID IN (")
        // A null list still binds one placeholder, which is set to NULL below.
        val _inputSize: Int = if (uuidList == null) 1 else uuidList.size
        SqlPlaceholders.append(_stringBuilder, _inputSize)
        // tripStartTime is read as a string, so this DESC order compares text. It matches time
        // order only if every stored value uses the same fixed-width format.
        val _sql: String = _stringBuilder.append(") order By tripStartTime DESC").toString()
        // One slot is reserved for userId at index 1 and the rest for the UUIDs. With 3 UUIDs the
        // query takes 4 arguments, and with a null list it takes 2.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_inputSize + 1, _sql)
        _statement.bindString(1, userId)
        // UUID binding starts at 2 because index 1 already holds userId. The placeholders in the
        // IN list follow the userId placeholder in the SQL text, so the two must be bound in this
        // order.
        var _argIndex: Int = 2
        if (uuidList == null) {
            // A null list binds the single IN placeholder to NULL. In SQL, `UUID IN (NULL)` is
            // never true, so a null list returns an empty result, not every trip for the user.
            _statement.bindNull(2)
        } else {
            for (i in 0 until uuidList.size) {
                _statement.bindString(_argIndex, uuidList[i])
                _argIndex++
            }
        }

        // The main-thread check runs before the transaction begins, so a call from the wrong
        // thread fails before any database state is opened.
        database.assertNotMainThread()
        // The read runs inside a transaction so that every row is taken from one consistent view
        // of the table.
        database.beginTransaction()
        try {
            // The cursor is opened inside the outer try. If opening fails, endTransaction still
            // runs, but there is no cursor or statement to clean up.
            val _cursor: Cursor = DBUtil.query(database, _statement)
            try {
                // Columns are looked up by name, not position, so `select *` keeps working if the
                // table's column order changes.
                val _cursorIndexOfUid: Int = CursorUtil.getColumnIndex(_cursor, "uid")
                val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndex(_cursor, "UUID")
                val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndex(_cursor, "userId")
                val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTimeLocal")
                val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTimeLocal")
                val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTime")
                val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTime")
                val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndex(_cursor, "carName")
                val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndex(_cursor, "startLocationAddress")
                val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndex(_cursor, "endLocationAddress")
                val _cursorIndexOfStartlatitude: Int = CursorUtil.getColumnIndex(_cursor, "startlatitude")
                val _cursorIndexOfStartlongitude: Int = CursorUtil.getColumnIndex(_cursor, "startlongitude")
                val _cursorIndexOfEndlatitude: Int = CursorUtil.getColumnIndex(_cursor, "endlatitude")
                val _cursorIndexOfEndlongitude: Int = CursorUtil.getColumnIndex(_cursor, "endlongitude")
                val _cursorIndexOfBusyMode: Int = CursorUtil.getColumnIndex(_cursor, "busyMode")
                val _cursorIndexOfMacAddress: Int = CursorUtil.getColumnIndex(_cursor, "macAddress")
                val _cursorIndexOfUserType: Int = CursorUtil.getColumnIndex(_cursor, "userType")
                val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndex(_cursor, "duration")
                val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndex(_cursor, "distance")
                val _cursorIndexOfSuccessTrip: Int = CursorUtil.getColumnIndex(_cursor, "is_success_trip")
                val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndex(_cursor, "businessDeduction")
                val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndex(_cursor, "personalDeduction")
                val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndex(_cursor, "tolls")
                val _cursorIndexOfParking: Int = CursorUtil.getColumnIndex(_cursor, "parking")
                val _cursorIndexOfNote: Int = CursorUtil.getColumnIndex(_cursor, "note")
                val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndex(_cursor, "distanceValue")
                val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndex(_cursor, "totalDeduction")
                val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndex(_cursor, "otoReminderCount")
                val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndex(_cursor, "otoMessageCount")
                val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndex(_cursor, "driveScoreJson")
                val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndex(_cursor, "isWeekDay")
                val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndex(_cursor, "tripPath")
                val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndex(_cursor, "isWeeklyScoreUpdated")
                val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndex(_cursor, "isSnapCompleted")
                val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndex(_cursor, "tripStartBattery")
                val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndex(_cursor, "tripEndBattery")
                val _cursorIndexOfTripStartTimeZone: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTimeZone")
                val _cursorIndexOfTripEndTimeZone: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTimeZone")
                val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndex(_cursor, "isPathEstimate")
                val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndex(_cursor, "estimatePathSize")
                val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndex(_cursor, "tripAsPaidUser")
                val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndex(_cursor, "wifiStatus")
                val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndex(_cursor, "cellularStatus")
                val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndex(_cursor, "isDayTime")
                val _cursorIndexOfTeenParentUserId: Int = CursorUtil.getColumnIndex(_cursor, "teenParentUserId")
                val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndex(_cursor, "teenParentUserName")
                val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndex(_cursor, "weatherList")
                val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndex(_cursor, "roadList")
                val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndex(_cursor, "skillList")
                val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndex(_cursor, "drivingModeType")
                val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndex(_cursor, "isAnimationCompleted")
                val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndex(_cursor, "isDSOrTripEndFailed")
                val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndex(_cursor, "roadNameList")

                // The start_ and end_ prefixes separate the two groups of TripResponse fields,
                // which are stored in the same row.
                val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndex(_cursor, "start_locationType")
                val _cursorIndexOfStartUserBuddyId: Int = CursorUtil.getColumnIndex(_cursor, "start_userBuddyId")
                val _cursorIndexOfStartSavedLocationName: Int = CursorUtil.getColumnIndex(_cursor, "start_savedLocationName")
                val _cursorIndexOfStartBuddyName: Int = CursorUtil.getColumnIndex(_cursor, "start_buddyName")

                val _cursorIndexOfEndLocationType: Int = CursorUtil.getColumnIndex(_cursor, "end_locationType")
                val _cursorIndexOfEndUserBuddyId: Int = CursorUtil.getColumnIndex(_cursor, "end_userBuddyId")
                val _cursorIndexOfEndSavedLocationName: Int = CursorUtil.getColumnIndex(_cursor, "end_savedLocationName")
                val _cursorIndexOfEndBuddyName: Int = CursorUtil.getColumnIndex(_cursor, "end_buddyName")

                // The cursor's row count sets the list's starting capacity, so the list does not
                // have to grow while rows are added.
                val result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {

                    val startResponse: TripResponse?
                    if (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfStartUserBuddyId) && _cursor.isNull(_cursorIndexOfStartSavedLocationName) && _cursor.isNull(_cursorIndexOfStartBuddyName)) {
                        startResponse = null
                    } else {
                        startResponse = TripResponse()
                        startResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
                        startResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
                        startResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
                        startResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
                    }


                    val endResponse: TripResponse?
                    if (_cursor.isNull(_cursorIndexOfEndLocationType) && _cursor.isNull(_cursorIndexOfEndUserBuddyId) && _cursor.isNull(_cursorIndexOfEndSavedLocationName) && _cursor.isNull(_cursorIndexOfEndBuddyName)) {
                        endResponse = null
                    } else {
                        endResponse = TripResponse()
                        endResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
                        endResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
                        endResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
                        endResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
                    }


                    // A fresh object is built for each row. No item in the result shares state
                    // with another.
                    val _item: MyTripOtozenResponse = MyTripOtozenResponse()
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
                    _item.isSuccessTrip = _cursor.getString(_cursorIndexOfSuccessTrip)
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
                    // Flags are stored as integers: 0 reads as false and any other value reads as
                    // true. For example, 1 and 2 both become true.
                    val _tmpIsWeeklyScoreUpdated: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
                    _tmpIsWeeklyScoreUpdated = _tmp != 0
                    _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
                    val _tmpIsSnapCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
                    _tmpIsSnapCompleted = _tmp_1 != 0
                    _item.isSnapCompleted = _tmpIsSnapCompleted
                    _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
                    _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
                    _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
                    _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
                    val _tmpIsPathEstimate: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
                    _tmpIsPathEstimate = _tmp_2 != 0
                    _item.isPathEstimate = _tmpIsPathEstimate
                    _item.estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
                    _item.tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
                    _item.wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
                    _item.cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
                    val _tmpIsDayTime: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
                    _tmpIsDayTime = _tmp_3 != 0
                    _item.isDayTime = _tmpIsDayTime
                    _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
                    _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)

                    // These three columns hold JSON text, which the converters turn back into
                    // lists.
                    _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
                    _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
                    _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))

                    _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                    val _tmpIsAnimationCompleted: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted);
                    _tmpIsAnimationCompleted = _tmp_4 != 0;
                    _item.isAnimationCompleted = _tmpIsAnimationCompleted;
                    _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                    // roadNameList is also stored as JSON text and decoded here.
                    _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
                    // The start and end objects built above are attached last, after all scalar
                    // fields have been set.
                    _item.tripStartResponse = startResponse
                    _item.tripEndResponse = endResponse
                    result.add(_item)
                }
                // The transaction is marked successful only after every row has been read. If an
                // exception is thrown while mapping a row, endTransaction runs without this mark.
                database.setTransactionSuccessful()
                return result
            } finally {
                // The cursor is closed and the statement released before the outer finally ends
                // the transaction.
                _cursor.close()
                // release is paired with the acquire above, and it runs on both success and
                // failure.
                _statement.release()
            }
        } finally {
            // endTransaction runs on every path, including when the query or a row conversion
            // throws.
            database.endTransaction()
        }
    }

    /**
     * Returns every trip for the user where either the start or the end location has locationType
     * 6. There is no filter on trip times and no ORDER BY, so row order is whatever the database
     * returns.
     */
    override fun queryTripsById(userId: String): ArrayList<MyTripOtozenResponse> {
        // The match is OR, not AND: a trip is returned when only one of its two ends has
        // locationType 6.
        val limit = "SELECT * FROM MyTripOtozenResponse where userId = (?) AND (start_locationType = 6 or end_locationType = 6)"


        val __sql: String = limit
        // The query has one argument, userId at index 1.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, __sql)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, userId)

        database.assertNotMainThread()
        // As in the UUID query, the read is wrapped in a transaction, and endTransaction is
        // reached through the outer finally.
        database.beginTransaction()
        try {
            val _cursor: Cursor = DBUtil.query(database, _statement)

            try {
                // Columns are resolved by name here too, so this mapping must keep the same column
                // names as the UUID query to build identical objects.
                val _cursorIndexOfUid: Int = CursorUtil.getColumnIndex(_cursor, "uid")
                val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndex(_cursor, "UUID")
                val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndex(_cursor, "userId")
                val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTimeLocal")
                val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTimeLocal")
                val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTime")
                val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTime")
                val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndex(_cursor, "carName")
                val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndex(_cursor, "startLocationAddress" )
                val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndex(_cursor, "endLocationAddress")
                val _cursorIndexOfStartlatitude: Int = CursorUtil.getColumnIndex(_cursor, "startlatitude")
                val _cursorIndexOfStartlongitude: Int = CursorUtil.getColumnIndex(_cursor, "startlongitude")
                val _cursorIndexOfEndlatitude: Int = CursorUtil.getColumnIndex(_cursor, "endlatitude")
                val _cursorIndexOfEndlongitude: Int = CursorUtil.getColumnIndex(_cursor, "endlongitude")
                val _cursorIndexOfBusyMode: Int = CursorUtil.getColumnIndex(_cursor, "busyMode")
                val _cursorIndexOfMacAddress: Int = CursorUtil.getColumnIndex(_cursor, "macAddress")
                val _cursorIndexOfUserType: Int = CursorUtil.getColumnIndex(_cursor, "userType")
                val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndex(_cursor, "duration")
                val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndex(_cursor, "distance")
                val _cursorIndexOfSuccessTrip: Int = CursorUtil.getColumnIndex(_cursor, "is_success_trip")
                val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndex(_cursor, "businessDeduction")
                val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndex(_cursor, "personalDeduction")
                val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndex(_cursor, "tolls")
                val _cursorIndexOfParking: Int = CursorUtil.getColumnIndex(_cursor, "parking")
                val _cursorIndexOfNote: Int = CursorUtil.getColumnIndex(_cursor, "note")
                val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndex(_cursor, "distanceValue")
                val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndex(_cursor, "totalDeduction")
                val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndex(_cursor, "otoReminderCount")
                val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndex(_cursor, "otoMessageCount")
                val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndex(_cursor, "driveScoreJson")
                val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndex(_cursor, "isWeekDay")
                val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndex(_cursor, "tripPath")
                val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndex(_cursor, "isWeeklyScoreUpdated")
                val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndex(_cursor, "isSnapCompleted")
                val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndex(_cursor, "tripStartBattery")
                val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndex(_cursor, "tripEndBattery")
                val _cursorIndexOfTripStartTimeZone: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTimeZone")
                val _cursorIndexOfTripEndTimeZone: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTimeZone")
                val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndex(_cursor, "isPathEstimate")
                val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndex(_cursor, "estimatePathSize")
                val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndex(_cursor, "tripAsPaidUser")
                val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndex(_cursor, "wifiStatus")
                val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndex(_cursor, "cellularStatus")
                val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndex(_cursor, "isDayTime")
                val _cursorIndexOfTeenParentUserId: Int = CursorUtil.getColumnIndex(_cursor, "teenParentUserId")
                val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndex(_cursor, "teenParentUserName")
                val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndex(_cursor, "weatherList")
                val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndex(_cursor, "roadList")
                val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndex(_cursor, "skillList")
                val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndex(_cursor, "drivingModeType")
                val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndex(_cursor, "isAnimationCompleted")
                val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndex(_cursor, "isDSOrTripEndFailed")
                val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndex(_cursor, "roadNameList")

                val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndex(_cursor, "start_locationType")
                val _cursorIndexOfStartUserBuddyId: Int = CursorUtil.getColumnIndex(_cursor, "start_userBuddyId")
                val _cursorIndexOfStartSavedLocationName: Int = CursorUtil.getColumnIndex(_cursor, "start_savedLocationName")
                val _cursorIndexOfStartBuddyName: Int = CursorUtil.getColumnIndex(_cursor, "start_buddyName")

                val _cursorIndexOfEndLocationType: Int = CursorUtil.getColumnIndex(_cursor, "end_locationType")
                val _cursorIndexOfEndUserBuddyId: Int = CursorUtil.getColumnIndex(_cursor, "end_userBuddyId")
                val _cursorIndexOfEndSavedLocationName: Int = CursorUtil.getColumnIndex(_cursor, "end_savedLocationName")
                val _cursorIndexOfEndBuddyName: Int = CursorUtil.getColumnIndex(_cursor, "end_buddyName")

                // The list starts at the cursor's row count, as in the UUID query.
                val result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {

                    val startResponse: TripResponse?
                    if (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfStartUserBuddyId) && _cursor.isNull(_cursorIndexOfStartSavedLocationName) && _cursor.isNull(_cursorIndexOfStartBuddyName)) {
                        startResponse = null
                    } else {
                        startResponse = TripResponse()
                        startResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
                        startResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
                        startResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
                        startResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
                    }


                    val endResponse: TripResponse?
                    if (_cursor.isNull(_cursorIndexOfEndLocationType) && _cursor.isNull(_cursorIndexOfEndUserBuddyId) && _cursor.isNull(_cursorIndexOfEndSavedLocationName) && _cursor.isNull(_cursorIndexOfEndBuddyName)) {
                        endResponse = null
                    } else {
                        endResponse = TripResponse()
                        endResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
                        endResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
                        endResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
                        endResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
                    }


                    val _item: MyTripOtozenResponse = MyTripOtozenResponse()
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
                    _item.isSuccessTrip = _cursor.getString(_cursorIndexOfSuccessTrip)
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
                    // Integer flags become Booleans by testing for non-zero, as in the UUID query.
                    val _tmpIsWeeklyScoreUpdated: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
                    _tmpIsWeeklyScoreUpdated = _tmp != 0
                    _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
                    val _tmpIsSnapCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
                    _tmpIsSnapCompleted = _tmp_1 != 0
                    _item.isSnapCompleted = _tmpIsSnapCompleted
                    _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
                    _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
                    _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
                    _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
                    val _tmpIsPathEstimate: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
                    _tmpIsPathEstimate = _tmp_2 != 0
                    _item.isPathEstimate = _tmpIsPathEstimate
                    _item.estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
                    _item.tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
                    _item.wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
                    _item.cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
                    val _tmpIsDayTime: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
                    _tmpIsDayTime = _tmp_3 != 0
                    _item.isDayTime = _tmpIsDayTime
                    _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
                    _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)

                    _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
                    _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
                    _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))

                    _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                    val _tmpIsAnimationCompleted: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted);
                    _tmpIsAnimationCompleted = _tmp_4 != 0;
                    _item.isAnimationCompleted = _tmpIsAnimationCompleted;
                    _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                    _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
                    _item.tripStartResponse = startResponse
                    _item.tripEndResponse = endResponse
                    result.add(_item)
                }
                // The successful mark is set only after the whole cursor has been read.
                database.setTransactionSuccessful()
                return result
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            database.endTransaction()
        }

    }

    /**
     * Sums distance and duration for the user's trips that have non-empty start and end times and
     * a userType equal to the text '3'.
     */
    override fun queryTotalCountById(userId: String): CommuteTotalCountClass? {
        // An aggregate without GROUP BY returns exactly one row, even when no trip matches. In
        // that case SUM yields NULL, not zero.
        val _sql: String = "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3')"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, userId)
        database.assertNotMainThread()
        database.beginTransaction()

        val _result: CommuteTotalCountClass?
        try {
            val _cursor: Cursor = DBUtil.query(database, _statement)
            try {
                // Because the aggregate always yields one row, this branch runs whenever the query
                // succeeds. The null result applies only if the cursor is empty.
                if (_cursor.moveToFirst()) {
                    _result = CommuteTotalCountClass()
                    // The sums are read by position: 0 is totalDistance and 1 is totalDuration, in
                    // the order of the SELECT list. Changing that order swaps the two values.
                    _result.totalDistance = _cursor.getLong(0)
                    _result.totalDuration = _cursor.getLong(1)
                } else {

                    _result = null
                }
                // The result is assigned before the transaction is marked successful and returned,
                // and the finally blocks still close the cursor and end the transaction.
                database.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            database.endTransaction()
        }
    }


}

package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.SharedSQLiteStatement
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import unnamed.CursorUtil
import unnamed.DBUtil
import unnamed.EntityInsertionAdapter
import unnamed.RoomSQLiteQuery
import unnamed.SupportSQLiteStatement

/**
 * This is the Room-style implementation of MyTripOtoZenDao. Every method blocks the calling
 * thread, and every lateinit field must be set before the first call, or that call throws.
 */
class MyTripOtoZenDao_Impl : MyTripOtoZenDao {
  lateinit var __db: MyTripDatabase_Impl
  lateinit var __insertionAdapterOfMyTripOtozenResponse:
      EntityInsertionAdapter<MyTripOtozenResponse>
  lateinit var __preparedStmtOfDeleteAll: SharedSQLiteStatement
  lateinit var __sharedStatement: SharedSQLiteStatement
  lateinit var __preparedStmtOfUpdateTripStatus: SharedSQLiteStatement

  override fun queryTripsByOwner(userId: String): ArrayList<MyTripOtozenResponse> {
    val _sql: String = "SELECT * FROM MyTripOtozenResponse where userId=(?)"
    // The count of 1 must match the single ? placeholder. The query object comes from a shared
    // pool and has to be released after use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // This is a blocking call. It must not run while a suspending (coroutine) transaction is open
    // on this database.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so that every row comes from one consistent snapshot,
    // even though nothing is written.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Every index is looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow fails here, before any row is read.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        // The column name is "UUID" while the property is uuId, so a rename must keep these two in
        // step.
        val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
        // The column name is "is_success_trip" while the property is isSuccessTrip.
        val _cursorIndexOfIsSuccessTrip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        // The two embedded locations share field names, so their columns are told apart by the
        // "start_" and "end_" prefixes. The "_1" indexes belong to the end location.
        val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The list is presized to the cursor's row count. With no matching rows the cursor is
        // empty, the loop never runs, and an empty list is returned, never null.
        val _result: ArrayList<MyTripOtozenResponse> =
            ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          // The start and end locations are built before the trip object, then attached at the
          // end. If any one of the four prefixed columns is non-null, a TripResponse is created,
          // and its other fields may still be null.
          val _item: MyTripOtozenResponse
          // An embedded location stays null when all of its columns are null
          val _item_1: TripResponse?
          val tmpLocationType: String?
          if (_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName)) {
            _item_1 = null
          } else {
            _item_1 = TripResponse()
            tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            _item_1.locationType = tmpLocationType
            val tmpUserBuddyId: String?
            tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _item_1.userBuddyId = tmpUserBuddyId
            val tmpSavedLocationName: String?
            tmpSavedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
            _item_1.savedLocationName = tmpSavedLocationName
            val tmpBuddyName: String?
            tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName)
            _item_1.buddyName = tmpBuddyName
          }
          val _item_2: TripResponse?
          val tmpLocationType_1: String?
          if (_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1)) {
            _item_2 = null
          } else {
            _item_2 = TripResponse()
            tmpLocationType_1 = _cursor.getString(_cursorIndexOfLocationType_1)
            _item_2.locationType = tmpLocationType_1
            val tmpUserBuddyId_1: String?
            tmpUserBuddyId_1 = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _item_2.userBuddyId = tmpUserBuddyId_1
            val tmpSavedLocationName_1: String?
            tmpSavedLocationName_1 = _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _item_2.savedLocationName = tmpSavedLocationName_1
            val tmpBuddyName_1: String?
            tmpBuddyName_1 = _cursor.getString(_cursorIndexOfBuddyName_1)
            _item_2.buddyName = tmpBuddyName_1
          }
          _item = MyTripOtozenResponse()
          val tmpUid: Long
          // The numeric getters on a cursor return 0 for a NULL column. A missing uid, duration,
          // distance or count therefore shows up as 0, not as an error.
          tmpUid = _cursor.getLong(_cursorIndexOfUid)
          _item.uid = tmpUid
          val tmpUuId: String?
          tmpUuId = _cursor.getString(_cursorIndexOfUuId)
          _item.uuId = tmpUuId
          val tmpUserId: String?
          tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          _item.userId = tmpUserId
          val tmpTripStartTimeLocal: String?
          tmpTripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
          _item.tripStartTimeLocal = tmpTripStartTimeLocal
          val tmpTripEndTimeLocal: String?
          tmpTripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
          _item.tripEndTimeLocal = tmpTripEndTimeLocal
          val tmpTripStartTime: String?
          tmpTripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
          _item.tripStartTime = tmpTripStartTime
          val tmpTripEndTime: String?
          tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
          _item.tripEndTime = tmpTripEndTime
          val tmpCarName: String?
          tmpCarName = _cursor.getString(_cursorIndexOfCarName)
          _item.carName = tmpCarName
          val tmpStartLocationAddress: String?
          tmpStartLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
          _item.startLocationAddress = tmpStartLocationAddress
          val tmpEndLocationAddress: String?
          tmpEndLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
          _item.endLocationAddress = tmpEndLocationAddress
          val tmpStartlatitude: String?
          tmpStartlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
          _item.startlatitude = tmpStartlatitude
          val tmpStartlongitude: String?
          tmpStartlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
          _item.startlongitude = tmpStartlongitude
          val tmpEndlatitude: String?
          tmpEndlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
          _item.endlatitude = tmpEndlatitude
          val tmpEndlongitude: String?
          tmpEndlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
          _item.endlongitude = tmpEndlongitude
          val tmpBusyMode: String?
          tmpBusyMode = _cursor.getString(_cursorIndexOfBusyMode)
          _item.busyMode = tmpBusyMode
          val tmpMacAddress: String?
          tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
          _item.macAddress = tmpMacAddress
          val tmpUserType: String?
          tmpUserType = _cursor.getString(_cursorIndexOfUserType)
          _item.userType = tmpUserType
          val tmpDuration: Long
          tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
          _item.duration = tmpDuration
          val tmpDistance: Long
          tmpDistance = _cursor.getLong(_cursorIndexOfDistance)
          _item.distance = tmpDistance
          val tmpIsSuccessTrip: String?
          tmpIsSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
          _item.isSuccessTrip = tmpIsSuccessTrip
          val tmpBusinessDeduction: String?
          tmpBusinessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
          _item.businessDeduction = tmpBusinessDeduction
          val tmpPersonalDeduction: String?
          tmpPersonalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
          _item.personalDeduction = tmpPersonalDeduction
          val tmpTolls: String?
          tmpTolls = _cursor.getString(_cursorIndexOfTolls)
          _item.tolls = tmpTolls
          val tmpParking: String?
          tmpParking = _cursor.getString(_cursorIndexOfParking)
          _item.parking = tmpParking
          val tmpNote: String?
          tmpNote = _cursor.getString(_cursorIndexOfNote)
          _item.note = tmpNote
          val tmpDistanceValue: String?
          tmpDistanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
          _item.distanceValue = tmpDistanceValue
          val tmpTotalDeduction: String?
          tmpTotalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
          _item.totalDeduction = tmpTotalDeduction
          val tmpOtoReminderCount: Int
          tmpOtoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
          _item.otoReminderCount = tmpOtoReminderCount
          val tmpOtoMessageCount: Int
          tmpOtoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
          _item.otoMessageCount = tmpOtoMessageCount
          val tmpDriveScoreJson: String?
          tmpDriveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
          _item.driveScoreJson = tmpDriveScoreJson
          val tmpIsWeekDay: String?
          tmpIsWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
          _item.isWeekDay = tmpIsWeekDay
          val tmpTripPath: String?
          tmpTripPath = _cursor.getString(_cursorIndexOfTripPath)
          _item.tripPath = tmpTripPath
          val tmpIsWeeklyScoreUpdated: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          // Booleans are stored as integers. Any non-zero value reads as true, for example 2
          // becomes true, and a NULL column reads as 0, which becomes false.
          tmpIsWeeklyScoreUpdated = _tmp != 0
          _item.isWeeklyScoreUpdated = tmpIsWeeklyScoreUpdated
          val tmpIsSnapCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          tmpIsSnapCompleted = _tmp_1 != 0
          _item.isSnapCompleted = tmpIsSnapCompleted
          val tmpTripStartBattery: String?
          tmpTripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripStartBattery = tmpTripStartBattery
          val tmpTripEndBattery: String?
          tmpTripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          _item.tripEndBattery = tmpTripEndBattery
          val tmpTripStartTimeZone: String?
          tmpTripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
          _item.tripStartTimeZone = tmpTripStartTimeZone
          val tmpTripEndTimeZone: String?
          tmpTripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
          _item.tripEndTimeZone = tmpTripEndTimeZone
          val tmpIsPathEstimate: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          tmpIsPathEstimate = _tmp_2 != 0
          _item.isPathEstimate = tmpIsPathEstimate
          val tmpEstimatePathSize: Int
          tmpEstimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
          _item.estimatePathSize = tmpEstimatePathSize
          val tmpTripAsPaidUser: Int
          tmpTripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
          _item.tripAsPaidUser = tmpTripAsPaidUser
          val tmpWifiStatus: Int
          tmpWifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
          _item.wifiStatus = tmpWifiStatus
          val tmpCellularStatus: Int
          tmpCellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
          _item.cellularStatus = tmpCellularStatus
          val tmpIsDayTime: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
          tmpIsDayTime = _tmp_3 != 0
          _item.isDayTime = tmpIsDayTime
          val tmpTeenParentUserId: String?
          tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserId = tmpTeenParentUserId
          val tmpTeenParentUserName: String?
          tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = tmpTeenParentUserName
          val tmpWeatherList: ArrayList<Int>?
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          // The list columns hold JSON text. A NULL column passes null to the converter, and
          // whatever the converter returns is stored unchanged.
          tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = tmpWeatherList
          val tmpRoadList: ArrayList<Int>?
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = tmpRoadList
          val tmpSkillList: ArrayList<String>?
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
          tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
          _item.skillList = tmpSkillList
          val tmpDrivingModeType: String?
          tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          _item.drivingModeType = tmpDrivingModeType
          val tmpIsAnimationCompleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          tmpIsAnimationCompleted = _tmp_7 != 0
          _item.isAnimationCompleted = tmpIsAnimationCompleted
          val tmpIsDSOrTripEndFailed: Int
          tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          // isDSOrTripEndFailed is kept as an Int rather than converted to a Boolean, so it can
          // carry values other than 0 and 1.
          _item.isDSOrTripEndFailed = tmpIsDSOrTripEndFailed
          val tmpRoadNameList: ArrayList<String>?
          val _tmp_8: String?
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
          tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
          _item.roadNameList = tmpRoadNameList
          _item.tripStartResponse = _item_1
          _item.tripEndResponse = _item_2
          _result.add(_item)
        }
        // The transaction is marked successful only after every row has been mapped. If any read
        // or conversion throws, the transaction ends unmarked.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the pooled query is released before the outer finally ends the
        // transaction. This happens on both the return path and the throw path.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  override fun queryTripsBySource(userId: String): ArrayList<MyTripOtozenResponse> {
    // Only rows owned by userId whose userType is the literal string '3' and whose tripStartTime
    // and tripEndTime are both non-empty are returned. In SQLite a NULL compared with != yields
    // NULL, so rows where either time column is NULL are excluded too, not just rows holding ''.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse where userId=(?) and userType=('3') and tripStartTime !=('') and tripEndTime !=('')"
    // The count of 1 must match the single ? placeholder. The query object comes from a shared
    // pool and has to be released after use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // This is a blocking call. It must not run while a suspending (coroutine) transaction is open
    // on this database.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so that every row comes from one consistent snapshot,
    // even though nothing is written.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Every index is looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow fails here, before any row is read.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        // The two embedded locations share field names, so their columns are told apart by the
        // "start_" and "end_" prefixes. The "_1" indexes belong to the end location.
        val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The list is presized to the cursor's row count. With no matching rows the cursor is
        // empty, the loop never runs, and an empty list is returned, never null.
        val _result: ArrayList<MyTripOtozenResponse> =
            ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          // The start and end locations are built before the trip object, then attached at the
          // end. If any one of the four prefixed columns is non-null, a TripResponse is created,
          // and its other fields may still be null.
          val _item: MyTripOtozenResponse
          // An embedded location stays null when all of its columns are null
          val _item_1: TripResponse?
          val tmpLocationType: String?
          if (_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName)) {
            _item_1 = null
          } else {
            _item_1 = TripResponse()
            tmpLocationType = _cursor.getString(_cursorIndexOfLocationType)
            _item_1.locationType = tmpLocationType
            val tmpUserBuddyId: String?
            tmpUserBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _item_1.userBuddyId = tmpUserBuddyId
            val tmpSavedLocationName: String?
            tmpSavedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
            _item_1.savedLocationName = tmpSavedLocationName
            val tmpBuddyName: String?
            tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName)
            _item_1.buddyName = tmpBuddyName
          }
          val _item_2: TripResponse?
          val tmpLocationType_1: String?
          if (_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1)) {
            _item_2 = null
          } else {
            _item_2 = TripResponse()
            tmpLocationType_1 = _cursor.getString(_cursorIndexOfLocationType_1)
            _item_2.locationType = tmpLocationType_1
            val tmpUserBuddyId_1: String?
            tmpUserBuddyId_1 = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _item_2.userBuddyId = tmpUserBuddyId_1
            val tmpSavedLocationName_1: String?
            tmpSavedLocationName_1 = _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _item_2.savedLocationName = tmpSavedLocationName_1
            val tmpBuddyName_1: String?
            tmpBuddyName_1 = _cursor.getString(_cursorIndexOfBuddyName_1)
            _item_2.buddyName = tmpBuddyName_1
          }
          _item = MyTripOtozenResponse()
          val tmpUid: Long
          // The numeric getters on a cursor return 0 for a NULL column. A missing uid, duration,
          // distance or count therefore shows up as 0, not as an error.
          tmpUid = _cursor.getLong(_cursorIndexOfUid)
          _item.uid = tmpUid
          val tmpUuId: String?
          tmpUuId = _cursor.getString(_cursorIndexOfUuId)
          _item.uuId = tmpUuId
          val tmpUserId: String?
          tmpUserId = _cursor.getString(_cursorIndexOfUserId)
          _item.userId = tmpUserId
          val tmpTripStartTimeLocal: String?
          tmpTripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
          _item.tripStartTimeLocal = tmpTripStartTimeLocal
          val tmpTripEndTimeLocal: String?
          tmpTripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
          _item.tripEndTimeLocal = tmpTripEndTimeLocal
          val tmpTripStartTime: String?
          tmpTripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
          _item.tripStartTime = tmpTripStartTime
          val tmpTripEndTime: String?
          tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
          _item.tripEndTime = tmpTripEndTime
          val tmpCarName: String?
          tmpCarName = _cursor.getString(_cursorIndexOfCarName)
          _item.carName = tmpCarName
          val tmpStartLocationAddress: String?
          tmpStartLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
          _item.startLocationAddress = tmpStartLocationAddress
          val tmpEndLocationAddress: String?
          tmpEndLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
          _item.endLocationAddress = tmpEndLocationAddress
          val tmpStartlatitude: String?
          tmpStartlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
          _item.startlatitude = tmpStartlatitude
          val tmpStartlongitude: String?
          tmpStartlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
          _item.startlongitude = tmpStartlongitude
          val tmpEndlatitude: String?
          tmpEndlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
          _item.endlatitude = tmpEndlatitude
          val tmpEndlongitude: String?
          tmpEndlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
          _item.endlongitude = tmpEndlongitude
          val tmpBusyMode: String?
          tmpBusyMode = _cursor.getString(_cursorIndexOfBusyMode)
          _item.busyMode = tmpBusyMode
          val tmpMacAddress: String?
          tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
          _item.macAddress = tmpMacAddress
          val tmpUserType: String?
          tmpUserType = _cursor.getString(_cursorIndexOfUserType)
          _item.userType = tmpUserType
          val tmpDuration: Long
          tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
          _item.duration = tmpDuration
          val tmpDistance: Long
          tmpDistance = _cursor.getLong(_cursorIndexOfDistance)
          _item.distance = tmpDistance
          val tmpIsSuccessTrip: String?
          tmpIsSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
          _item.isSuccessTrip = tmpIsSuccessTrip
          val tmpBusinessDeduction: String?
          tmpBusinessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
          _item.businessDeduction = tmpBusinessDeduction
          val tmpPersonalDeduction: String?
          tmpPersonalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
          _item.personalDeduction = tmpPersonalDeduction
          val tmpTolls: String?
          tmpTolls = _cursor.getString(_cursorIndexOfTolls)
          _item.tolls = tmpTolls
          val tmpParking: String?
          tmpParking = _cursor.getString(_cursorIndexOfParking)
          _item.parking = tmpParking
          val tmpNote: String?
          tmpNote = _cursor.getString(_cursorIndexOfNote)
          _item.note = tmpNote
          val tmpDistanceValue: String?
          tmpDistanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
          _item.distanceValue = tmpDistanceValue
          val tmpTotalDeduction: String?
          tmpTotalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
          _item.totalDeduction = tmpTotalDeduction
          val tmpOtoReminderCount: Int
          tmpOtoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
          _item.otoReminderCount = tmpOtoReminderCount
          val tmpOtoMessageCount: Int
          tmpOtoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
          _item.otoMessageCount = tmpOtoMessageCount
          val tmpDriveScoreJson: String?
          tmpDriveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
          _item.driveScoreJson = tmpDriveScoreJson
          val tmpIsWeekDay: String?
          tmpIsWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
          _item.isWeekDay = tmpIsWeekDay
          val tmpTripPath: String?
          tmpTripPath = _cursor.getString(_cursorIndexOfTripPath)
          _item.tripPath = tmpTripPath
          val tmpIsWeeklyScoreUpdated: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          // Booleans are stored as integers. Any non-zero value reads as true, for example 2
          // becomes true, and a NULL column reads as 0, which becomes false.
          tmpIsWeeklyScoreUpdated = _tmp != 0
          _item.isWeeklyScoreUpdated = tmpIsWeeklyScoreUpdated
          val tmpIsSnapCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          tmpIsSnapCompleted = _tmp_1 != 0
          _item.isSnapCompleted = tmpIsSnapCompleted
          val tmpTripStartBattery: String?
          tmpTripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripStartBattery = tmpTripStartBattery
          val tmpTripEndBattery: String?
          tmpTripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          _item.tripEndBattery = tmpTripEndBattery
          val tmpTripStartTimeZone: String?
          tmpTripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
          _item.tripStartTimeZone = tmpTripStartTimeZone
          val tmpTripEndTimeZone: String?
          tmpTripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
          _item.tripEndTimeZone = tmpTripEndTimeZone
          val tmpIsPathEstimate: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          tmpIsPathEstimate = _tmp_2 != 0
          _item.isPathEstimate = tmpIsPathEstimate
          val tmpEstimatePathSize: Int
          tmpEstimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
          _item.estimatePathSize = tmpEstimatePathSize
          val tmpTripAsPaidUser: Int
          tmpTripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
          _item.tripAsPaidUser = tmpTripAsPaidUser
          val tmpWifiStatus: Int
          tmpWifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
          _item.wifiStatus = tmpWifiStatus
          val tmpCellularStatus: Int
          tmpCellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
          _item.cellularStatus = tmpCellularStatus
          val tmpIsDayTime: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
          tmpIsDayTime = _tmp_3 != 0
          _item.isDayTime = tmpIsDayTime
          val tmpTeenParentUserId: String?
          tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserId = tmpTeenParentUserId
          val tmpTeenParentUserName: String?
          tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = tmpTeenParentUserName
          val tmpWeatherList: ArrayList<Int>?
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          // The list columns hold JSON text. A NULL column passes null to the converter, and
          // whatever the converter returns is stored unchanged.
          tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = tmpWeatherList
          val tmpRoadList: ArrayList<Int>?
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = tmpRoadList
          val tmpSkillList: ArrayList<String>?
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
          tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
          _item.skillList = tmpSkillList
          val tmpDrivingModeType: String?
          tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          _item.drivingModeType = tmpDrivingModeType
          val tmpIsAnimationCompleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          tmpIsAnimationCompleted = _tmp_7 != 0
          _item.isAnimationCompleted = tmpIsAnimationCompleted
          val tmpIsDSOrTripEndFailed: Int
          tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          // isDSOrTripEndFailed is kept as an Int rather than converted to a Boolean, so it can
          // carry values other than 0 and 1.
          _item.isDSOrTripEndFailed = tmpIsDSOrTripEndFailed
          val tmpRoadNameList: ArrayList<String>?
          val _tmp_8: String?
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
          tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
          _item.roadNameList = tmpRoadNameList
          _item.tripStartResponse = _item_1
          _item.tripEndResponse = _item_2
          _result.add(_item)
        }
        // The transaction is marked successful only after every row has been mapped. If any read
        // or conversion throws, the transaction ends unmarked.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the pooled query is released before the outer finally ends the
        // transaction. This happens on both the return path and the throw path.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Binds id to argument 1 and status to argument 2 of the shared prepared update. The order must
   * match the placeholder order in that statement's SQL.
   */
  override fun updateTripStatus(id: String, status: String) {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the try block, so the finally block can always hand
    // it back, even if binding or the update throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTripStatus.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, id)
    _argIndex = 2
    _stmt.bindString(_argIndex, status)
    try {
      __db.beginTransaction()
      try {
        // If no row matches, the update changes zero rows and finishes without error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The statement is released only after the transaction has ended, so it can be reused by
      // later calls.
      __preparedStmtOfUpdateTripStatus.release(_stmt)
    }
  }

  /**
   * The whole list is inserted in one transaction. If any row fails, none of them are kept, and an
   * empty list commits nothing.
   */
  override fun insertAll(`data`: List<MyTripOtozenResponse>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // How conflicts on duplicate keys are handled depends on the adapter's own insert SQL.
      __insertionAdapterOfMyTripOtozenResponse.insert(data)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the shared delete statement inside its own transaction and returns the statement to the
   * pool afterwards.
   */
  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // Deleting from an empty table changes zero rows and does not fail.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

}

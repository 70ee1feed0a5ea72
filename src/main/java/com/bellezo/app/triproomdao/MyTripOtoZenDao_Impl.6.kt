package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.a
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import java.util.ArrayList
import unnamed.DBUtil
import unnamed.Database
import unnamed.RoomSQLiteQuery
import unnamed.CursorUtil

/**
 * Room DAO implementation that maps rows of the MyTripOtozenResponse table into
 * MyTripOtozenResponse objects. Each query runs inside its own transaction on the database it was
 * built with.
 */
class MyTripOtoZenDao_Impl(@JvmField val `__db`: MyTripDatabase_Impl) : MyTripOtoZenDao {
  lateinit var `__adapter`: a

  /**
   * Returns the trip for this user with the greatest tripEndTime. Because of LIMIT 1 the list
   * holds at most one element and is empty when no row matches. The ordering compares tripEndTime
   * as stored text, not as a parsed time.
   */
  public override fun queryTripsByDriver(driver: String): ArrayList<MyTripOtozenResponse> {
    val _sql: String =
        "Select * from MyTripOtozenResponse WHERE tripStartTimeLocal>=(?) and tripEndTime != '\' and userId =(?) ORDER BY tripEndTime DESC LIMIT 1"
    // The first argument is the number of placeholders in the SQL. It must stay equal to the
    // number of "?" marks, or binding index 2 goes out of range.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(2, _sql)
    var _argIndex: Int = 1
    // Empty lower bound, so every non-null start time qualifies
    _statement.bindString(_argIndex, "")
    _argIndex = 2
    // Placeholder indexes are 1-based, so the driver value fills the second "?", which is the
    // userId comparison.
    _statement.bindString(_argIndex, driver)
    val _database: Database = this.__db
    // Blocking queries must not run while a suspending transaction holds the database. Room checks
    // this here so the call fails fast instead of deadlocking.
    _database.assertNotSuspendingTransaction()
    // The read is wrapped in a transaction so the column lookup and all row reads see one
    // consistent state of the table.
    _database.beginTransaction()
    try {
      // The cursor and the statement are released in the inner finally, before endTransaction runs
      // in the outer one. Keep that nesting so the cursor is never left open after the transaction
      // ends.
      val _cursor: Cursor = DBUtil.query(_database, _statement)
      try {
        // Each index lookup throws if the column is missing from the result. A renamed or dropped
        // column therefore fails before any row is read, instead of silently reading the wrong
        // field.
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
        val _cursorIndexOfStartLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The initial capacity is sized from the row count. With LIMIT 1 this is zero or one.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The embedded start location is reported as null only when all four start_ columns are
          // null. If any one of them holds a value, an object is built and the remaining fields
          // may still be null.
          val _tmpStartTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpStartTripResponse = null
          } else {
            _tmpStartTripResponse = TripResponse()
            _tmpStartTripResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpStartTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpStartTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpStartTripResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          // The end location follows the same rule as the start location, using the end_ columns.
          val _tmpEndTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpEndTripResponse = null
          } else {
            _tmpEndTripResponse = TripResponse()
            _tmpEndTripResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpEndTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpEndTripResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpEndTripResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
          }
          _item = MyTripOtozenResponse()
          // getLong on a NULL column returns 0 on Android cursors, so a null uid or duration reads
          // as 0 and not as null.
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
          // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as 0
          // and so as false.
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
          // The list columns hold JSON text. A null column is passed to the converter as null, and
          // whatever the converter returns for null is stored as is.
          val _tmpJson: String? = _cursor.getString(_cursorIndexOfWeatherList)
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_tmpJson)
          val _tmpJson_1: String? = _cursor.getString(_cursorIndexOfRoadList)
          _item.roadList = ConvertersRoadTypeList.fromJson(_tmpJson_1)
          val _tmpJson_2: String? = _cursor.getString(_cursorIndexOfSkillList)
          _item.skillList = ConvertersSkillPractiseList.fromJson(_tmpJson_2)
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          val _tmpJson_3: String? = _cursor.getString(_cursorIndexOfRoadNameList)
          _item.roadNameList = ConvertersStringArray.fromJson(_tmpJson_3)
          _item.tripStartResponse = _tmpStartTripResponse
          _item.tripEndResponse = _tmpEndTripResponse
          // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
          _result.add(_item)
        }
        // The transaction is marked successful only after every row has been mapped. If mapping
        // throws, endTransaction rolls back, which leaves a read-only query with nothing to undo.
        _database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      _database.endTransaction()
    }
  }

  /**
   * Returns this user's trips whose tripStartTimeLocal falls in the inclusive range [startDate,
   * endDate], newest tripStartTime first. A null userType or teenParentUserId disables that
   * filter, and a non-null one requires an exact match. The range bounds are compared as text, so
   * they must use the same format and width as the stored values. For example, "2" sorts after
   * "10".
   */
  public override fun queryTripsByFullFilter(
    userId: String,
    startDate: String,
    endDate: String,
    userType: String?,
    teenParentUserId: String?,
  ): ArrayList<MyTripOtozenResponse> {
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '\' AND tripEndTime != '\' AND userId = (?) AND tripStartTimeLocal >= (?) AND tripStartTimeLocal <= (?) AND (? IS NULL OR userType = ?) AND (? IS NULL OR teenParentUserId = ?) ORDER BY tripStartTime DESC"
    // Seven placeholders are used: userId, the two date bounds, and then userType and
    // teenParentUserId twice each. The SQL uses each optional value once in "? IS NULL" and once
    // in the equality test.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(7, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, startDate)
    _argIndex = 3
    _statement.bindString(_argIndex, endDate)
    _argIndex = 4
    // Arguments 4 and 5 must always receive the same value. If only one were null, the "IS NULL"
    // check and the equality test would disagree, and the optional filter would reject every row.
    if (userType == null) {
      // Binding NULL makes "? IS NULL" true, so the userType condition matches every row,
      // including rows whose userType is itself null.
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userType)
    }
    _argIndex = 5
    if (userType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userType)
    }
    _argIndex = 6
    // Arguments 6 and 7 follow the same pairing rule for teenParentUserId. Both must be null, or
    // both must hold the same value.
    if (teenParentUserId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, teenParentUserId)
    }
    _argIndex = 7
    if (teenParentUserId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, teenParentUserId)
    }
    val _database: Database = this.__db
    // Same rule as in queryTripsByDriver: blocking reads are refused inside a suspending
    // transaction.
    _database.assertNotSuspendingTransaction()
    _database.beginTransaction()
    try {
      // The cursor and the statement are closed before the transaction ends, and the transaction
      // ends even when the query or the mapping throws.
      val _cursor: Cursor = DBUtil.query(_database, _statement)
      try {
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
        val _cursorIndexOfStartLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The capacity matches the number of matching rows. No LIMIT applies here, so every
        // matching trip is loaded into memory at once.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The start and end locations are null only when all four of their prefixed columns are
          // null, exactly as in queryTripsByDriver.
          val _tmpStartTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpStartTripResponse = null
          } else {
            _tmpStartTripResponse = TripResponse()
            _tmpStartTripResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpStartTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpStartTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpStartTripResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          val _tmpEndTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpEndTripResponse = null
          } else {
            _tmpEndTripResponse = TripResponse()
            _tmpEndTripResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpEndTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpEndTripResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpEndTripResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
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
          // Stored integers map to booleans with "nonzero is true", and NULL reads as false.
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
          val _tmpJson: String? = _cursor.getString(_cursorIndexOfWeatherList)
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_tmpJson)
          val _tmpJson_1: String? = _cursor.getString(_cursorIndexOfRoadList)
          _item.roadList = ConvertersRoadTypeList.fromJson(_tmpJson_1)
          val _tmpJson_2: String? = _cursor.getString(_cursorIndexOfSkillList)
          _item.skillList = ConvertersSkillPractiseList.fromJson(_tmpJson_2)
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          val _tmpJson_3: String? = _cursor.getString(_cursorIndexOfRoadNameList)
          _item.roadNameList = ConvertersStringArray.fromJson(_tmpJson_3)
          _item.tripStartResponse = _tmpStartTripResponse
          _item.tripEndResponse = _tmpEndTripResponse
          _result.add(_item)
        }
        // The transaction is committed only after the whole result list is built. An exception
        // during mapping leaves it unmarked, so endTransaction rolls it back.
        _database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      _database.endTransaction()
    }
  }

}

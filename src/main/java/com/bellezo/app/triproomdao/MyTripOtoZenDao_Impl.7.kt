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
import unnamed.RoomSQLiteQuery
import unnamed.CursorUtil

/**
 * Room-style DAO that maps rows of MyTripOtozenResponse onto model objects. Both lateinit fields
 * must be assigned before any query runs, or Kotlin throws UninitializedPropertyAccessException on
 * first access.
 */
class MyTripOtoZenDao_Impl : MyTripOtoZenDao {
  lateinit var __db: MyTripDatabase_Impl

  lateinit var __insertionAdapterOftripResponse_1: a<TripResponse>

  override fun queryTotalDuration(userId: String): Int {
    // SUM over zero matching rows still yields one row whose value is NULL, not an empty result.
    // getInt on that NULL returns 0, so a user with no trips gets 0 rather than an exception.
    val _sql: String = "SELECT SUM(duration) FROM MyTripOtozenResponse where userId=(?)"
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL. The
    // statement is handed back with release in the inner finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    // Bind indices are 1-based, matching the position of each ? in the SQL.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // Room throws here if the call comes from inside a suspending transaction. A blocking read
    // there could deadlock against the coroutine holding the connection.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so all rows are read in one consistent view of the
    // database.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: Int
        // An aggregate query always returns exactly one row, so the else branch only covers an
        // empty cursor. It gives the same 0 as the NULL sum.
        if (_cursor.moveToFirst()) {
          // The total is read as an Int, so the summed duration has to fit in Int range for the
          // result to be meaningful.
          _result = _cursor.getInt(0)
        } else {
          _result = 0
        }
        // The transaction is marked successful only after the value is read. If the cursor throws
        // first, endTransaction rolls back instead.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement released before endTransaction in the outer
        // finally. This keeps the order right even when reading throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // The outer finally ensures endTransaction runs on every path, including a failure while
      // opening the cursor.
      __db.endTransaction()
    }
  }

  override fun queryTripsByStatus(tripstatus: String): ArrayList<MyTripOtozenResponse> {
    // The single argument is compared against the uuId column, whatever the parameter is called.
    val _sql: String = "SELECT * FROM MyTripOtozenResponse where uuId = (?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tripstatus)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Every column index is resolved once, before the row loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is absent, so renaming a column in the entity
        // without updating these names fails on the first call.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUUId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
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
        val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDrivingJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekday: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndBattery")
        // The index for tripStartTimeZone is held in _cursorIndexOfTripDayTime, and the one for
        // tripEndTimeZone in _cursorIndexOfTripNightTime. The values go into the time-zone fields
        // below, not the day/night flags.
        val _cursorIndexOfTripDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripNightTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentMpin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenPrentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeather: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadsList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillPractiseList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfDSTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNames: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfTripEndSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The list is presized to the cursor's row count, so adding every row never grows it.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.count)
        // moveToNext starts before the first row, so the first call lands on row 0. An empty
        // result yields an empty list, never null.
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          val _tmpTripStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripStartLocationType)
                  && _cursor.isNull(_cursorIndexOfTripStartUserBuddyId)
                  && _cursor.isNull(_cursorIndexOfTripStartSavedLocationName)
                  && _cursor.isNull(_cursorIndexOfTripStartBuddyName))) {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfTripStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfTripStartBuddyName)
          } else {
            _tmpTripStartResponse = null
          }
          val _tmpTripEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripEndLocationType)
                  && _cursor.isNull(_cursorIndexOfTripEndUserBuddyId)
                  && _cursor.isNull(_cursorIndexOfTripEndSavedLocationName)
                  && _cursor.isNull(_cursorIndexOfTripEndBuddyName))) {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfTripEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndBuddyName)
          } else {
            _tmpTripEndResponse = null
          }
          _item = MyTripOtozenResponse()
          // getLong and getInt return 0 for a NULL column, so numeric fields never come back null.
          // They read as 0 instead.
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUUId)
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
          _item.driveScoreJson = _cursor.getString(_cursorIndexOfDrivingJson)
          _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekday)
          _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
          val _tmp: Int
          // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as 0,
          // which gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
          _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripDayTime)
          _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripNightTime)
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
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentMpin)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenPrentUserName)
          // The converters receive the raw column string, which is null when the column is NULL.
          // Each fromJson call must cope with that.
          _item.weatherList =
              ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeather))
          _item.roadList =
              ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadsList))
          _item.skillList =
              ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillPractiseList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          // isDSOrTripEndFailed is kept as an Int, not converted to a Boolean like the other is*
          // flags. Values other than 0 and 1 pass through unchanged.
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfDSTripEndFailed)
          _item.roadNameList =
              ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNames))
          // The embedded objects are attached last. They were built before _item so the null
          // decision uses only the prefixed columns.
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Marking success after the loop means a converter or cursor error part-way through
        // discards the transaction rather than committing it.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  override fun queryTripsByPeriod(
    userId: String,
    startDate: String,
    endDate: String,
    userType: String?
  ): ArrayList<MyTripOtozenResponse> {
    // The date bounds compare tripStartTimeLocal as text, so both bounds and stored values must
    // share one fixed, zero-padded format for text order to match time order. Both bounds are
    // inclusive. A bound that is a strict prefix of a stored value sorts before it: an endDate of
    // "D" excludes "D 08:00". The != '' tests also drop rows where either time is NULL, since NULL
    // != '' is not true. ORDER BY tripStartTime is likewise a text sort, newest first only if the
    // format sorts chronologically.
    val _sql: String = "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal >= (?) AND tripStartTimeLocal <= (?) AND (? IS NULL OR userType = ?) ORDER BY tripStartTime DESC"
    // Five placeholders: userId, startDate, endDate, and userType twice, because the SQL uses it
    // in both halves of the optional filter.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(5, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, startDate)
    _argIndex = 3
    _statement.bindString(_argIndex, endDate)
    _argIndex = 4
    // userType is bound at both 4 and 5. When it is null, "? IS NULL" is true and every user type
    // matches. When it is, say, a given string, only rows whose userType equals that string pass.
    // Both bindings must change together or the filter breaks.
    if (userType == null) {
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
    // As in the other queries, this must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Column resolution mirrors queryTripsByStatus. Any change to the entity's columns must be
        // applied to both methods.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUUId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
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
        val _cursorIndexOfBusinessDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDrivingJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekday: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripNightTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentMpin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenPrentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeather: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadsList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillPractiseList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfDSTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNames: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfTripEndSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The result is presized from the row count after filtering, so the list holds only trips
        // within the period.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          val _tmpTripStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripStartLocationType)
                  && _cursor.isNull(_cursorIndexOfTripStartUserBuddyId)
                  && _cursor.isNull(_cursorIndexOfTripStartSavedLocationName)
                  && _cursor.isNull(_cursorIndexOfTripStartBuddyName))) {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfTripStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfTripStartBuddyName)
          } else {
            _tmpTripStartResponse = null
          }
          val _tmpTripEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripEndLocationType)
                  && _cursor.isNull(_cursorIndexOfTripEndUserBuddyId)
                  && _cursor.isNull(_cursorIndexOfTripEndSavedLocationName)
                  && _cursor.isNull(_cursorIndexOfTripEndBuddyName))) {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfTripEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndBuddyName)
          } else {
            _tmpTripEndResponse = null
          }
          _item = MyTripOtozenResponse()
          // NULL numeric columns read as 0 here too.
          _item.uid = _cursor.getLong(_cursorIndexOfUid)
          _item.uuId = _cursor.getString(_cursorIndexOfUUId)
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
          _item.driveScoreJson = _cursor.getString(_cursorIndexOfDrivingJson)
          _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekday)
          _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
          val _tmp: Int
          // Any nonzero integer maps to true; NULL maps to false.
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
          _item.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
          _item.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
          // The index variable names say DayTime/NightTime, but they point at the start and end
          // time-zone columns.
          _item.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripDayTime)
          _item.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripNightTime)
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
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentMpin)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenPrentUserName)
          // fromJson may receive null for a NULL column.
          _item.weatherList =
              ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeather))
          _item.roadList =
              ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadsList))
          _item.skillList =
              ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillPractiseList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          // This stays an Int, unlike the other flags.
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfDSTripEndFailed)
          _item.roadNameList =
              ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNames))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Committed only after every row mapped without throwing.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and statement are freed before the transaction ends, on success and failure
        // alike.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }
}

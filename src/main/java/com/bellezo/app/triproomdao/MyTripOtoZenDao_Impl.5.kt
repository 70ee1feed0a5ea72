package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.a

import com.bellezo.app.framework.CtDebugTripDataModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import java.util.ArrayList
import unnamed.DBUtil
import unnamed.Database
import unnamed.DbStatement
import unnamed.RoomSQLiteQuery
import unnamed.TripEntityAdapter
import unnamed.CursorUtil
import unnamed.MetadataSource

/**
 * Room data access for the MyTripOtozenResponse table. Every method asserts it is not inside a
 * suspending transaction, so each one must be called off the main thread and outside coroutine
 * transactions.
 */
class MyTripOtoZenDao_Impl(
  @JvmField val __db: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  @JvmField val deletionAdapter: TripEntityAdapter

  @JvmField val sharedStatement: a

  @JvmField val insertionAdapter2: a

  /**
   * Returns the aggregate totals for one user: total duration and distance, plus duration and
   * distance for trips whose tripStartTimeLocal is on or after range. Only trips with non-empty
   * start and end times are counted.
   */
  public override fun queryTripsByRange(userId: String, range: String):
      ArrayList<CtDebugTripDataModel> {
    // The outer WHERE compares tripStartTimeLocal against the literal '', so every non-null local
    // start time passes. Only the subqueries are narrowed by range. The comparisons are on text,
    // so range must use the same sortable format as tripStartTimeLocal. For example, "2024-01-08"
    // >= "2024-01-01" holds only because the fields are zero-padded.
    val _sql: String =
        "SELECT sum(duration) as totalTripDuration, sum(distance) as totalTripMile, (SELECT sum(duration) FROM MyTripOtozenResponse where userId=(?) and tripStartTime != '' AND tripEndTime != '' AND  tripStartTimeLocal >= (?)) as last7DaysDuration, (SELECT sum(distance) FROM MyTripOtozenResponse where userId=(?) and tripStartTime != '' AND tripEndTime != '' AND tripStartTimeLocal >= (?)) as last7DaysDistance FROM MyTripOtozenResponse where userId=(?) and tripStartTime != '' AND tripEndTime != '' AND tripStartTimeLocal >= ''"
    // There are five placeholders, in the order userId, range, userId, range, userId. Adding or
    // moving a ? in the SQL means changing the count and the bind sequence together.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(5, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, range)
    _argIndex = 3
    _statement.bindString(_argIndex, userId)
    _argIndex = 4
    _statement.bindString(_argIndex, range)
    _argIndex = 5
    _statement.bindString(_argIndex, userId)
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // An aggregate query without GROUP BY yields exactly one row, even when no trips match. So
        // the list normally has a single element.
        val _result: ArrayList<CtDebugTripDataModel> = ArrayList<CtDebugTripDataModel>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: CtDebugTripDataModel
          // sum() over no rows is NULL, and Cursor.getDouble returns 0.0 for NULL. A user with no
          // trips therefore gets all four totals as 0.0 rather than an error.
          val _tmpTotalTripDuration: Double = _cursor.getDouble(0)
          val _tmpTotalTripMile: Double = _cursor.getDouble(1)
          val _tmpLast7DaysDuration: Double = _cursor.getDouble(2)
          val _tmpLast7DaysDistance: Double = _cursor.getDouble(3)
          _item = CtDebugTripDataModel(_tmpTotalTripDuration,_tmpTotalTripMile,_tmpLast7DaysDuration,_tmpLast7DaysDistance)
          _result.add(_item)
        }
        // The transaction only wraps a read. It is marked successful before returning, so
        // endTransaction commits instead of rolling back.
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

  /**
   * Binds the trip through deletionAdapter, runs the statement, and returns the number of rows
   * that statement changed. That is 0 when no row matched.
   */
  public override fun insertTrip(trip: MyTripOtozenResponse): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _stmt: DbStatement = deletionAdapter.acquire()
      val _result: Int
      try {
        deletionAdapter.bind(_stmt, trip)
        _result = _stmt.executeUpdateDelete()
      } finally {
        // The statement goes back to the adapter even if bind or execute throws. This keeps the
        // shared statement reusable.
        deletionAdapter.release(_stmt)
      }
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Lists the completed trips of userId whose tripStartTimeLocal lies between dateFrom and dateTo
   * inclusive, newest tripStartTime first. The accountType filter is skipped when accountType is
   * null.
   */
  public override fun queryTripsWithFilter(
    userId: String,
    dateFrom: String,
    dateTo: String,
    accountType: String?,
    filterId: String,
  ): ArrayList<MyTripOtozenResponse> {
    // "(? IS NULL OR col = ?)" makes a filter optional. The same value is bound to both
    // placeholders, and a NULL in the first one disables the test.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal BETWEEN (?) AND (?) AND (? IS NULL OR userType = ?) AND (? IS NULL OR teenParentUserId = ?) ORDER BY tripStartTime DESC"
    // Seven placeholders: userId, dateFrom, dateTo, accountType twice, then filterId twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(7, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, dateFrom)
    _argIndex = 3
    _statement.bindString(_argIndex, dateTo)
    _argIndex = 4
    // accountType fills slots 4 and 5 identically. A null binds SQL NULL in both, so the userType
    // check is always true.
    if (accountType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, accountType)
    }
    _argIndex = 5
    if (accountType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, accountType)
    }
    // filterId is non-null, so the teenParentUserId clause always applies. Rows with a NULL
    // teenParentUserId are never returned.
    _argIndex = 6
    _statement.bindString(_argIndex, filterId)
    _argIndex = 7
    _statement.bindString(_argIndex, filterId)
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    // Unlike the aggregate queries, this read runs without an explicit transaction.
    val _cursor: Cursor = DBUtil.query(__db, _statement)
    try {
      // Columns are looked up by name once, before the loop. A renamed or missing column throws
      // here instead of giving wrong values later.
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
      // The start_ and end_ prefixed columns hold the two embedded TripResponse objects.
      val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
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
        val _tmpUid: Long = _cursor.getLong(_cursorIndexOfUid)
        _item.uid = _tmpUid
        val _tmpUuId: String?
        _tmpUuId = _cursor.getString(_cursorIndexOfUuId)
        _item.uuId = _tmpUuId
        val _tmpUserId: String?
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        _item.userId = _tmpUserId
        val _tmpTripStartTimeLocal: String?
        _tmpTripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
        _item.tripStartTimeLocal = _tmpTripStartTimeLocal
        val _tmpTripEndTimeLocal: String?
        _tmpTripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
        _item.tripEndTimeLocal = _tmpTripEndTimeLocal
        val _tmpTripStartTime: String?
        _tmpTripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
        _item.tripStartTime = _tmpTripStartTime
        val _tmpTripEndTime: String?
        _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
        _item.tripEndTime = _tmpTripEndTime
        val _tmpCarName: String?
        _tmpCarName = _cursor.getString(_cursorIndexOfCarName)
        _item.carName = _tmpCarName
        val _tmpStartLocationAddress: String?
        _tmpStartLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
        _item.startLocationAddress = _tmpStartLocationAddress
        val _tmpEndLocationAddress: String?
        _tmpEndLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
        _item.endLocationAddress = _tmpEndLocationAddress
        val _tmpStartlatitude: String?
        _tmpStartlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
        _item.startlatitude = _tmpStartlatitude
        val _tmpStartlongitude: String?
        _tmpStartlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
        _item.startlongitude = _tmpStartlongitude
        val _tmpEndlatitude: String?
        _tmpEndlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
        _item.endlatitude = _tmpEndlatitude
        val _tmpEndlongitude: String?
        _tmpEndlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
        _item.endlongitude = _tmpEndlongitude
        val _tmpBusyMode: String?
        _tmpBusyMode = _cursor.getString(_cursorIndexOfBusyMode)
        _item.busyMode = _tmpBusyMode
        val _tmpMacAddress: String?
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
        _item.macAddress = _tmpMacAddress
        val _tmpUserType: String?
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType)
        _item.userType = _tmpUserType
        // duration and distance are read as Long. A NULL in the column comes back as 0.
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        _item.duration = _tmpDuration
        val _tmpDistance: Long
        _tmpDistance = _cursor.getLong(_cursorIndexOfDistance)
        _item.distance = _tmpDistance
        val _tmpIsSuccessTrip: String?
        _tmpIsSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
        _item.isSuccessTrip = _tmpIsSuccessTrip
        val _tmpBusinessDeduction: String?
        _tmpBusinessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
        _item.businessDeduction = _tmpBusinessDeduction
        val _tmpPersonalDeduction: String?
        _tmpPersonalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
        _item.personalDeduction = _tmpPersonalDeduction
        val _tmpTolls: String?
        _tmpTolls = _cursor.getString(_cursorIndexOfTolls)
        _item.tolls = _tmpTolls
        val _tmpParking: String?
        _tmpParking = _cursor.getString(_cursorIndexOfParking)
        _item.parking = _tmpParking
        val _tmpNote: String?
        _tmpNote = _cursor.getString(_cursorIndexOfNote)
        _item.note = _tmpNote
        val _tmpDistanceValue: String?
        _tmpDistanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
        _item.distanceValue = _tmpDistanceValue
        val _tmpTotalDeduction: String?
        _tmpTotalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
        _item.totalDeduction = _tmpTotalDeduction
        val _tmpOtoReminderCount: Int
        _tmpOtoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
        _item.otoReminderCount = _tmpOtoReminderCount
        val _tmpOtoMessageCount: Int
        _tmpOtoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
        _item.otoMessageCount = _tmpOtoMessageCount
        val _tmpDriveScoreJson: String?
        _tmpDriveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
        _item.driveScoreJson = _tmpDriveScoreJson
        val _tmpIsWeekDay: String?
        _tmpIsWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
        _item.isWeekDay = _tmpIsWeekDay
        val _tmpTripPath: String?
        _tmpTripPath = _cursor.getString(_cursorIndexOfTripPath)
        _item.tripPath = _tmpTripPath
        // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads as
        // false.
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
        val _tmpTripStartBattery: String?
        _tmpTripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
        _item.tripStartBattery = _tmpTripStartBattery
        val _tmpTripEndBattery: String?
        _tmpTripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
        _item.tripEndBattery = _tmpTripEndBattery
        val _tmpTripStartTimeZone: String?
        _tmpTripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
        _item.tripStartTimeZone = _tmpTripStartTimeZone
        val _tmpTripEndTimeZone: String?
        _tmpTripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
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
        _tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
        _item.teenParentUserId = _tmpTeenParentUserId
        val _tmpTeenParentUserName: String?
        _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
        _item.teenParentUserName = _tmpTeenParentUserName
        // The list columns hold JSON text. Each converter turns that text, which may be null, into
        // the list.
        val _tmpWeatherList: List<Int>?
        val _tmp_4: String?
        _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
        _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
        _item.weatherList = _tmpWeatherList
        val _tmpRoadList: List<Int>?
        val _tmp_5: String?
        _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
        _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
        _item.roadList = _tmpRoadList
        val _tmpSkillList: List<Int>?
        val _tmp_6: String?
        _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
        _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
        _item.skillList = _tmpSkillList
        val _tmpDrivingModeType: String?
        _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        _item.drivingModeType = _tmpDrivingModeType
        val _tmpIsAnimationCompleted: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _tmpIsAnimationCompleted = _tmp_7 != 0
        _item.isAnimationCompleted = _tmpIsAnimationCompleted
        val _tmpIsDSOrTripEndFailed: Int
        _tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
        val _tmpRoadNameList: List<String>?
        val _tmp_8: String?
        _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
        _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
        _item.roadNameList = _tmpRoadNameList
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
   * Returns the earliest and latest tripStartTimeLocal for userId, or null when the user has no
   * completed trips.
   */
  public override fun queryStartEndDates(userId: String): CommuteAllStartEndDateClass? {
    val _sql: String =
        "SELECT (select min(tripStartTimeLocal) from MyTripOtozenResponse where userId=(?) and tripStartTimeLocal >= (?)) as minDate,(select max(tripStartTimeLocal) from MyTripOtozenResponse where userId=(?) and tripStartTimeLocal >= (?)) as maxDate FROM MyTripOtozenResponse where userId = (?) and tripStartTimeLocal >= (?) and tripStartTime !=('') and tripEndTime !=('')"
    // All three ">= (?)" slots receive the empty string. Any non-null tripStartTimeLocal satisfies
    // ">= ''", so the date bound does not narrow anything.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(6, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, "")
    _argIndex = 3
    _statement.bindString(_argIndex, userId)
    _argIndex = 4
    _statement.bindString(_argIndex, "")
    _argIndex = 5
    _statement.bindString(_argIndex, userId)
    _argIndex = 6
    _statement.bindString(_argIndex, "")
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: CommuteAllStartEndDateClass?
        if (_cursor.moveToFirst()) {
          _result = CommuteAllStartEndDateClass()
          val _tmpMinDate: String?
          _tmpMinDate = _cursor.getString(0)
          _result.minDate = _tmpMinDate
          val _tmpMaxDate: String?
          _tmpMaxDate = _cursor.getString(1)
          _result.maxDate = _tmpMaxDate
        } else {
          _result = null
        }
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

  /**
   * Groups the user's completed trips by teenParentUserId and counts the trips in each group.
   * Groups are ordered by lower-cased name, so the sort is case-insensitive.
   */
  public override fun queryTripsByUser(userId: String): ArrayList<TeenDriverModel> {
    val _sql: String =
        "SELECT teenParentUserId as userId, teenParentUserName as name, count(*) as count from MyTripOtozenResponse where  tripStartTime !=('') and tripEndTime !=('') and userId = (?) and teenParentUserName!='' and teenParentUserId!='' group by teenParentUserId ORDER BY lower(name) asc"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: ArrayList<TeenDriverModel> = ArrayList<TeenDriverModel>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TeenDriverModel
          _item = TeenDriverModel()
          val _tmpUserId: String?
          if (_cursor.isNull(0)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(0)
          }
          _item.userId = _tmpUserId
          val _tmpName: String?
          if (_cursor.isNull(1)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(1)
          }
          _item.name = _tmpName
          val _tmpCount: Int
          _tmpCount = _cursor.getInt(2)
          _item.count = _tmpCount
          _result.add(_item)
        }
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

  /**
   * Runs a query supplied by the caller and maps every row with cursorToMyTripOtozenResponse. The
   * result must contain the columns that mapper expects.
   */
  public override fun queryTripsByCriteria(sql: MetadataSource): ArrayList<MyTripOtozenResponse> {
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, sql)
      try {
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          _item = cursorToMyTripOtozenResponse(_cursor)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Only the cursor is closed here. The query object belongs to the caller.
        _cursor.close()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Executes the statement from insertionAdapter2 with date bound to its single parameter.
   */
  public override fun deleteTripsByDate(date: String) {
    val __db: Database = this.__db
    __db.assertNotSuspendingTransaction()
    val _stmt: DbStatement = insertionAdapter2.a()
    var _argIndex: Int = 1
    // Binding happens before the transaction starts. The outer finally still hands the statement
    // back if bind or execute throws.
    _stmt.bindString(_argIndex, date)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Without this call, endTransaction rolls back and the delete does not persist.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      insertionAdapter2.d(_stmt)
    }
  }
}

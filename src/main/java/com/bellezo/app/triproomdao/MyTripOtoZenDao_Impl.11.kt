package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.a
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import unnamed.CursorUtil
import unnamed.DBUtil
import unnamed.RoomSQLiteQuery

/**
 * Room DAO implementation for MyTripOtozenResponse rows. Every query runs inside its own
 * transaction on __db and releases its cursor and pooled statement in finally blocks, so an
 * exception during reading still frees both.
 */
public class MyTripOtoZenDao_Impl(
  __db: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  @JvmField
  public val __db: MyTripDatabase_Impl

  @JvmField
  public val __insertionAdapterOfMyTripOtozenResponse: a

  @JvmField
  public val __deletionAdapterOfMyTripOtozenResponse: a

  /**
   * Counts this user's rows whose drivingModeType is the text '2'. The comparison is against a
   * quoted literal, so rows storing the number 2 without text affinity would not match.
   */
  override fun countTripsById(userId: String): Int {
    val _sql: String = "SELECT  count(*) from MyTripOtozenResponse where userId=(?) and drivingModeType=('2')"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // Room throws here if the call is made inside a suspending transaction, because this blocking
    // read would run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction()
    // The read is wrapped in a transaction so the count comes from a single consistent snapshot of
    // the table.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: Int
        // count(*) always yields exactly one row, so the 0 fallback only applies if the cursor
        // comes back empty.
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        // Marked successful before returning. Otherwise endTransaction in the outer finally would
        // roll back, which is harmless for a read but is the pattern every method here keeps.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed before the statement is released. The statement goes back to Room's
        // shared pool, so it must not be touched after this call.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs even when the query or cursor reading throws, so the transaction is never left open
      // on __db.
      __db.endTransaction()
    }
  }

  /**
   * Returns this user's rows of the given userType whose tripStartTimeLocal lies between the
   * bounds, ordered by tripStartTime ascending. Rows with an empty tripStartTimeLocal are always
   * excluded.
   */
  override fun queryTripsByPeriodAndType(
    userType: Int,
    localStartTime: String,
    localEndTime: String,
    userId: String,
  ): ArrayList<MyTripOtozenResponse> {
    // The bounds are compared as text, so they only select the right range when tripStartTimeLocal
    // and both arguments use one fixed-width, most-significant-first format. For example,
    // "2024-05-01 08:00" sorts after "2024-04-30 23:59", while a format that puts the day first
    // would not.
    val _sql: String = "select * from MyTripOtozenResponse where tripStartTimeLocal !=('') and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal<=(?) and userId=(?) and userType=(?) order By tripStartTime ASC"
    // The 5 must match the number of ? placeholders in _sql. Arguments are bound by 1-based
    // position, not by name.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(5, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, localStartTime)
    _argIndex = 2
    _statement.bindString(_argIndex, "")
    _argIndex = 3
    _statement.bindString(_argIndex, localEndTime)
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    _argIndex = 5
    // userType is bound as an integer here but read back with getString at 236, so the stored
    // value and this argument meet under SQLite's affinity rules.
    _statement.bindLong(_argIndex, userType.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Columns are looked up by name, so their order in the table does not matter. A renamed or
        // missing column throws here before any row is read.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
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
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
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
        val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        // The start_ and end_ prefixed columns hold the two embedded TripResponse values flattened
        // into this table.
        val _cursorIndexOfTripStartResponseLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_buddyName")
        // The list is presized from getCount so the loop below does not grow it. An empty result
        // yields an empty list, never null.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // Embedded rule: tripStartResponse is null only when all four start_ columns are NULL.
          // If any one of them is set, a TripResponse is built and the other fields stay null. For
          // example, only start_buddyName set gives an object with locationType, userBuddyId and
          // savedLocationName all null.
          val _tmpTripStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName))) {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
          } else {
            _tmpTripStartResponse = null
          }
          // Same all-NULL rule as above, applied to the four end_ columns.
          val _tmpTripEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName))) {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
          } else {
            _tmpTripEndResponse = null
          }
          _item = MyTripOtozenResponse()
          val _tmpUid: Long
          // uid is read with getLong, so a NULL here arrives as 0 rather than failing.
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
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
          // duration and distance are non-null Longs. A NULL column reads as 0, so a missing value
          // cannot be told apart from a real zero.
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
          // Integer counters follow the same rule: NULL reads as 0.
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
          // Stored booleans are integers. Any nonzero value maps to true, and 0 or NULL maps to
          // false.
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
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
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          _item.isPathEstimate = _tmp_2 != 0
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
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
          _item.isDayTime = _tmp_3 != 0
          val _tmpTeenParentUserId: String?
          _tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserId = _tmpTeenParentUserId
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = _tmpTeenParentUserName
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          // The converters receive the raw column text, which may be null, and decode it into the
          // list types.
          val _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = _tmpWeatherList
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          val _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = _tmpRoadList
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
          val _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
          _item.skillList = _tmpSkillList
          val _tmpDrivingModeType: String?
          _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          _item.drivingModeType = _tmpDrivingModeType
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_7 != 0
          // isDSOrTripEndFailed stays an Int rather than a Boolean, so values other than 0 and 1
          // pass through unchanged.
          val _tmpIsDSOrTripEndFailed: Int
          _tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
          val _tmpRoadNameList: java.util.ArrayList<String>?
          val _tmp_8: String?
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
          // roadNameList is stored as JSON text and decoded into an ArrayList of strings by
          // ConvertersStringArray.
          _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
          _item.roadNameList = _tmpRoadNameList
          // The embedded objects are built first, before the item, and are attached only after all
          // flat fields are set.
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Only reached once every row has been mapped. A converter exception skips this line, so
        // the transaction ends without being marked successful.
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
   * Counts this user's rows whose drivingModeType is the text '1'. It filters by user only, with
   * no date condition, and returns 0 when nothing matches.
   */
  override fun countTripsByDate(userId: String): Int {
    val _sql: String = "SELECT  count(*) from MyTripOtozenResponse where userId=(?) and drivingModeType=('1')"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: Int
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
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
   * Returns at most 100 of this user's rows where userType is the text '0' and drivingModeType is
   * the text '2'. There is no ORDER BY, so which 100 rows come back and their order are up to
   * SQLite.
   */
  override fun queryTripsByMonthYear(
    userId: String,
  ): ArrayList<MyTripOtozenResponse> {
    val _sql: String = "SELECT * from MyTripOtozenResponse where userType=('0') and userId=(?) and drivingModeType=('2') limit (?) offset (?)"
    // The 3 matches the three placeholders: userId, the limit and the offset.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(3, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // Always reads the first page of 100 rows.
    _argIndex = 2
    _statement.bindLong(_argIndex, 100)
    _argIndex = 3
    _statement.bindLong(_argIndex, 0)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        // Same name-based column lookup and row mapping as queryTripsByPeriodAndType. A schema
        // change has to be applied to both methods.
        val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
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
        val _cursorIndexOfOtoReminderCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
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
        val _cursorIndexOfTeenParentUserName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartResponseLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "end_buddyName")
        // An empty page yields an empty list.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // Embedded TripResponse is null only when all four start_ columns are NULL.
          val _tmpTripStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName))) {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
          } else {
            _tmpTripStartResponse = null
          }
          // Embedded end TripResponse follows the same all-NULL rule.
          val _tmpTripEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName))) {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
          } else {
            _tmpTripEndResponse = null
          }
          _item = MyTripOtozenResponse()
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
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
          // NULL or 0 maps to false here, and any other value maps to true.
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
          _item.isWeeklyScoreUpdated = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
          _item.isSnapCompleted = _tmp_1 != 0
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
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
          _item.isPathEstimate = _tmp_2 != 0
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
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
          _item.isDayTime = _tmp_3 != 0
          val _tmpTeenParentUserId: String?
          _tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserId = _tmpTeenParentUserId
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = _tmpTeenParentUserName
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          val _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = _tmpWeatherList
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          val _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = _tmpRoadList
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
          val _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
          _item.skillList = _tmpSkillList
          val _tmpDrivingModeType: String?
          _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          _item.drivingModeType = _tmpDrivingModeType
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_7 != 0
          val _tmpIsDSOrTripEndFailed: Int
          _tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
          val _tmpRoadNameList: java.util.ArrayList<String>?
          val _tmp_8: String?
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
          _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
          _item.roadNameList = _tmpRoadNameList
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Marked successful only after the whole page has been mapped without an exception.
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
}

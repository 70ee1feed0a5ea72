package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import unnamed.CursorUtil
import unnamed.DBUtil
import unnamed.EntityDeletionAdapter
import unnamed.EntityInsertionAdapter
import unnamed.RoomSQLiteQuery

@Suppress("NAME_SHADOWING", "DEPRECATION", "REDUNDANT_ELSE_IN_WHEN")
class MyTripOtoZenDao_Impl(
  private val __db: MyTripDatabase_Impl
) : MyTripOtoZenDao {
  /**
   * Writes every column of a row. The bind positions below must follow the order of the column
   * list in createQuery exactly, so any added or reordered column has to shift every later index.
   */
  private val __insertionAdapterOfMyTripOtozenResponse: EntityInsertionAdapter<MyTripOtozenResponse>

  private val __deletionAdapterOfMyTripOtozenResponse: EntityDeletionAdapter<MyTripOtozenResponse>

  private val __preparedStmtOfClearTrip: SharedSQLiteStatement

  private val __preparedStmtOfInsertTrip: SharedSQLiteStatement

  private val __preparedStmtOfDeleteTrip: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfMyTripOtozenResponse = object :
        EntityInsertionAdapter<MyTripOtozenResponse>(__db) {
      // There are 61 columns and 61 placeholders. INSERT OR REPLACE drops any existing row that
      // collides on a unique key and writes this one in its place, so an insert with an existing
      // uid overwrites that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, value: MyTripOtozenResponse) {
        // uid is always bound as a number, never as NULL, so a default uid value is written as is
        // rather than left for the database to assign.
        statement.bindLong(1, value.uid)
        // Nullable text fields bind SQL NULL rather than an empty string. Queries that filter with
        // != '' therefore skip these rows as well, because NULL never compares true.
        if (value.uuId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.uuId)
        }
        if (value.userId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.userId)
        }
        if (value.tripStartTimeLocal == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.tripStartTimeLocal)
        }
        if (value.tripEndTimeLocal == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.tripEndTimeLocal)
        }
        if (value.tripStartTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.tripStartTime)
        }
        if (value.tripEndTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.tripEndTime)
        }
        if (value.carName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.carName)
        }
        if (value.startLocationAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.startLocationAddress)
        }
        if (value.endLocationAddress == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.endLocationAddress)
        }
        if (value.startlatitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.startlatitude)
        }
        if (value.startlongitude == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.startlongitude)
        }
        if (value.endlatitude == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.endlatitude)
        }
        if (value.endlongitude == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.endlongitude)
        }
        if (value.busyMode == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.busyMode)
        }
        if (value.macAddress == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.macAddress)
        }
        if (value.userType == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.userType)
        }
        // duration and distance are non-null numbers, so an unset trip stores 0 here and adds 0 to
        // the SUM totals in the commute queries.
        statement.bindLong(18, value.duration)
        statement.bindLong(19, value.distance)
        if (value.isSuccessTrip == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.isSuccessTrip)
        }
        if (value.businessDeduction == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, value.businessDeduction)
        }
        if (value.personalDeduction == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, value.personalDeduction)
        }
        if (value.tolls == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value.tolls)
        }
        if (value.parking == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, value.parking)
        }
        if (value.note == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, value.note)
        }
        if (value.distanceValue == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, value.distanceValue)
        }
        if (value.totalDeduction == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, value.totalDeduction)
        }
        statement.bindLong(28, value.otoReminderCount.toLong())
        statement.bindLong(29, value.otoMessageCount.toLong())
        if (value.driveScoreJson == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, value.driveScoreJson)
        }
        if (value.isWeekDay == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, value.isWeekDay)
        }
        if (value.tripPath == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, value.tripPath)
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. The reader turns any
        // nonzero value back into true.
        val _tmp: Int = if (value.isWeeklyScoreUpdated) 1 else 0
        statement.bindLong(33, _tmp.toLong())
        val _tmp_1: Int = if (value.isSnapCompleted) 1 else 0
        statement.bindLong(34, _tmp_1.toLong())
        if (value.tripStartBattery == null) {
          statement.bindNull(35)
        } else {
          statement.bindString(35, value.tripStartBattery)
        }
        if (value.tripEndBattery == null) {
          statement.bindNull(36)
        } else {
          statement.bindString(36, value.tripEndBattery)
        }
        if (value.tripStartTimeZone == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, value.tripStartTimeZone)
        }
        if (value.tripEndTimeZone == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, value.tripEndTimeZone)
        }
        val _tmp_2: Int = if (value.isPathEstimate) 1 else 0
        statement.bindLong(39, _tmp_2.toLong())
        statement.bindLong(40, value.estimatePathSize.toLong())
        statement.bindLong(41, value.tripAsPaidUser.toLong())
        statement.bindLong(42, value.wifiStatus.toLong())
        statement.bindLong(43, value.cellularStatus.toLong())
        val _tmp_3: Int = if (value.isDayTime) 1 else 0
        statement.bindLong(44, _tmp_3.toLong())
        if (value.teenParentUserId == null) {
          statement.bindNull(45)
        } else {
          statement.bindString(45, value.teenParentUserId)
        }
        if (value.teenParentUserName == null) {
          statement.bindNull(46)
        } else {
          statement.bindString(46, value.teenParentUserName)
        }
        // The list is stored as a JSON string. A null from the converter becomes a NULL column,
        // and the reader hands that column back to fromJson unchanged.
        val _tmp_4: String? = ConvertersWeatherTypeList.toJson(value.weatherList)
        if (_tmp_4 == null) {
          statement.bindNull(47)
        } else {
          statement.bindString(47, _tmp_4)
        }
        val _tmp_5: String? = ConvertersRoadTypeList.toJson(value.roadList)
        if (_tmp_5 == null) {
          statement.bindNull(48)
        } else {
          statement.bindString(48, _tmp_5)
        }
        val _tmp_6: String? = ConvertersSkillPractiseList.toJson(value.skillList)
        if (_tmp_6 == null) {
          statement.bindNull(49)
        } else {
          statement.bindString(49, _tmp_6)
        }
        if (value.drivingModeType == null) {
          statement.bindNull(50)
        } else {
          statement.bindString(50, value.drivingModeType)
        }
        val _tmp_7: Int = if (value.isAnimationCompleted) 1 else 0
        statement.bindLong(51, _tmp_7.toLong())
        // Unlike the flags above, this value is stored as a plain integer rather than 1 or 0, so
        // values other than 0 and 1 are kept as they are.
        statement.bindLong(52, value.isDSOrTripEndFailed.toLong())
        val _tmp_8: String? = ConvertersStringArray.toJson(value.roadNameList)
        if (_tmp_8 == null) {
          statement.bindNull(53)
        } else {
          statement.bindString(53, _tmp_8)
        }
        // The embedded start location fills slots 54 to 57. When it is absent, all four slots
        // still have to be bound to NULL so that no value is left over from the previous use of
        // this statement.
        val _tmpTripStartResponse: TripResponse? = value.tripStartResponse
        if (_tmpTripStartResponse != null) {
          val _tmpTripStartResponse_1: String? = _tmpTripStartResponse.locationType
          if (_tmpTripStartResponse_1 == null) {
            statement.bindNull(54)
          } else {
            statement.bindString(54, _tmpTripStartResponse_1)
          }
          val _tmpTripStartResponse_2: String? = _tmpTripStartResponse.userBuddyId
          if (_tmpTripStartResponse_2 == null) {
            statement.bindNull(55)
          } else {
            statement.bindString(55, _tmpTripStartResponse_2)
          }
          val _tmpTripStartResponse_3: String? = _tmpTripStartResponse.savedLocationName
          if (_tmpTripStartResponse_3 == null) {
            statement.bindNull(56)
          } else {
            statement.bindString(56, _tmpTripStartResponse_3)
          }
          val _tmpTripStartResponse_4: String? = _tmpTripStartResponse.buddyName
          if (_tmpTripStartResponse_4 == null) {
            statement.bindNull(57)
          } else {
            statement.bindString(57, _tmpTripStartResponse_4)
          }
        } else {
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
        }
        // Same layout for the end location in slots 58 to 61.
        val _tmpTripEndResponse: TripResponse? = value.tripEndResponse
        if (_tmpTripEndResponse != null) {
          val _tmpTripEndResponse_1: String? = _tmpTripEndResponse.locationType
          if (_tmpTripEndResponse_1 == null) {
            statement.bindNull(58)
          } else {
            statement.bindString(58, _tmpTripEndResponse_1)
          }
          val _tmpTripEndResponse_2: String? = _tmpTripEndResponse.userBuddyId
          if (_tmpTripEndResponse_2 == null) {
            statement.bindNull(59)
          } else {
            statement.bindString(59, _tmpTripEndResponse_2)
          }
          val _tmpTripEndResponse_3: String? = _tmpTripEndResponse.savedLocationName
          if (_tmpTripEndResponse_3 == null) {
            statement.bindNull(60)
          } else {
            statement.bindString(60, _tmpTripEndResponse_3)
          }
          val _tmpTripEndResponse_4: String? = _tmpTripEndResponse.buddyName
          if (_tmpTripEndResponse_4 == null) {
            statement.bindNull(61)
          } else {
            statement.bindString(61, _tmpTripEndResponse_4)
          }
        } else {
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
        }
      }
    }
    // Deletes by uid alone. Every other field of the passed object is ignored, so a stale object
    // still removes the current row with that uid.
    this.__deletionAdapterOfMyTripOtozenResponse = object :
        EntityDeletionAdapter<MyTripOtozenResponse>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `MyTripOtozenResponse` WHERE `uid` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `entity`: MyTripOtozenResponse) {
        statement.bindLong(1, entity.uid)
      }
    }
    // Removes every trip row for every user.
    this.__preparedStmtOfClearTrip = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val query: String = "DELETE FROM MyTripOtozenResponse"
        return query
      }
    }
    // Writes only seven columns, so all other columns fall back to their table defaults. OR
    // REPLACE drops any row with the same unique key, and that row's other columns are lost.
    this.__preparedStmtOfInsertTrip = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val query: String =
            "INSERT OR REPLACE INTO MyTripOtozenResponse (`UUID`,tripStartTimeLocal,tripEndTimeLocal,tripStartTime,tripEndTime,userType, is_success_trip) VALUES (?,?,?,?,?,?,?)"
        return query
      }
    }
    this.__preparedStmtOfDeleteTrip = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val query: String = "DELETE FROM MyTripOtozenResponse WHERE uid = ?"
        return query
      }
    }
  }

  /**
   * Sums distance and duration for this user's trips that have both a start time and an end time,
   * userType '2', and the given teenParentUserId.
   */
  public override fun getCommuteTotalCount(userId: String, teenParentUserId: String): CommuteTotalCountClass? {
    // The first argument is the placeholder count. It must match the number of ? marks in the SQL,
    // which is 2 here.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(2,
	  	  "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and  tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?)");
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, teenParentUserId)
    // This is a blocking read, so it must not run inside a suspending transaction. The assertion
    // fails early instead of risking a deadlock.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so that the aggregate sees one consistent snapshot. It is
    // marked successful before returning and is ended in the outer finally block even if the query
    // throws.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: CommuteTotalCountClass?
        if (_cursor.moveToFirst()) {
          _result = CommuteTotalCountClass()
          _result.totalDistance = _cursor.getLong(0)
          _result.totalDuration = _cursor.getLong(1)
        } else {
          _result = null
        }
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and the pooled query are released before endTransaction runs. The statement
        // must not be touched after release.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Counts trips and sums their duration for userType '3' within an inclusive local start-time
   * window. It also sums the duration of the subset with isDayTime 0.
   */
  public override fun getCommuteTotalHoursNightHours(
    userId: String,
    startTime: String,
    endTime: String,
  ): CommuteTotalHoursNightHoursClass? {
    // There are six placeholders. Slots 1 to 3 feed the subquery and slots 4 to 6 feed the outer
    // query, so the same user and window are bound twice. The bounds are compared as text, so
    // startTime and endTime must use the same format as tripStartTimeLocal for the ordering to
    // hold. For example, with bounds "2020-01-01 00:00" and "2020-01-31 23:59", any stored value
    // that sorts between them is included.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(6,
	  	  "SELECT count(*) as totalTrips, SUM(duration) as totalDuration,(SELECT SUM(duration) from MyTripOtozenResponse where  userId=(?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3') and isDayTime=('0')) as totalNightDuration FROM MyTripOtozenResponse where userId = (?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3')");
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, startTime)
    _argIndex = 3
    _statement.bindString(_argIndex, endTime)
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    _argIndex = 5
    _statement.bindString(_argIndex, startTime)
    _argIndex = 6
    _statement.bindString(_argIndex, endTime)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(__db, _statement)
      try {
        val _result: CommuteTotalHoursNightHoursClass?
        if (_cursor.moveToFirst()) {
          _result = CommuteTotalHoursNightHoursClass()
          // isDayTime was written as 1 or 0, so the subquery's isDayTime=('0') matches the rows
          // stored from false.
          _result.totalTrips = _cursor.getInt(0)
          _result.totalDuration = _cursor.getLong(1)
          _result.totalNightDuration = _cursor.getLong(2)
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

  public companion object {
    @JvmStatic
    fun cursorToMyTripOtozenResponse(_cursor: Cursor): MyTripOtozenResponse {
      val _cursorIndexOfUid: Int = CursorUtil.getColumnIndex(_cursor, "uid")
      // Column names are case-insensitive in SQLite, but this lookup uses the exact stored name
      // "UUID".
      val _cursorIndexOfUuId: Int = CursorUtil.getColumnIndex(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndex(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = CursorUtil.getColumnIndex(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = CursorUtil.getColumnIndex(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = CursorUtil.getColumnIndex(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int =
          CursorUtil.getColumnIndex(_cursor, "startLocationAddress")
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
      val _cursorIndexOfIsSuccessTrip: Int = CursorUtil.getColumnIndex(_cursor, "is_success_trip")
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
      val _cursorIndexOfLocationTypeStart: Int = CursorUtil.getColumnIndex(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyIdStart: Int = CursorUtil.getColumnIndex(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationNameStart: Int =
          CursorUtil.getColumnIndex(_cursor, "start_savedLocationName")
      val _cursorIndexOfBuddyNameStart: Int = CursorUtil.getColumnIndex(_cursor, "start_buddyName")
      val _cursorIndexOfLocationTypeEnd: Int = CursorUtil.getColumnIndex(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyIdEnd: Int = CursorUtil.getColumnIndex(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationNameEnd: Int =
          CursorUtil.getColumnIndex(_cursor, "end_savedLocationName")
      val _cursorIndexOfBuddyNameEnd: Int = CursorUtil.getColumnIndex(_cursor, "end_buddyName")
      // The embedded start location stays null unless at least one of its columns holds a value
      val _tmpTripStartResponse: TripResponse?
      if (!((_cursorIndexOfLocationTypeStart == -1 || _cursor.isNull(_cursorIndexOfLocationTypeStart))	&&
          (_cursorIndexOfUserBuddyIdStart == -1 || _cursor.isNull(_cursorIndexOfUserBuddyIdStart))	&&
          (_cursorIndexOfSavedLocationNameStart == -1 ||
          _cursor.isNull(_cursorIndexOfSavedLocationNameStart))	&&
          (_cursorIndexOfBuddyNameStart == -1 || _cursor.isNull(_cursorIndexOfBuddyNameStart)))) {
        _tmpTripStartResponse = TripResponse()
        if (_cursorIndexOfLocationTypeStart != -1) {
          _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationTypeStart)
        }
        if (_cursorIndexOfUserBuddyIdStart != -1) {
          _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyIdStart)
        }
        if (_cursorIndexOfSavedLocationNameStart != -1) {
          _tmpTripStartResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfSavedLocationNameStart)
        }
        if (_cursorIndexOfBuddyNameStart != -1) {
          _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyNameStart)
        }
      } else {
        _tmpTripStartResponse = null
      }
      // Same rule for the embedded end location
      val _tmpTripEndResponse: TripResponse?
      if (!((_cursorIndexOfLocationTypeEnd == -1 || _cursor.isNull(_cursorIndexOfLocationTypeEnd))	&&
          (_cursorIndexOfUserBuddyIdEnd == -1 || _cursor.isNull(_cursorIndexOfUserBuddyIdEnd))	&&
          (_cursorIndexOfSavedLocationNameEnd == -1 ||
          _cursor.isNull(_cursorIndexOfSavedLocationNameEnd))	&&
          (_cursorIndexOfBuddyNameEnd == -1 || _cursor.isNull(_cursorIndexOfBuddyNameEnd)))) {
        _tmpTripEndResponse = TripResponse()
        if (_cursorIndexOfLocationTypeEnd != -1) {
          _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationTypeEnd)
        }
        if (_cursorIndexOfUserBuddyIdEnd != -1) {
          _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyIdEnd)
        }
        if (_cursorIndexOfSavedLocationNameEnd != -1) {
          _tmpTripEndResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfSavedLocationNameEnd)
        }
        if (_cursorIndexOfBuddyNameEnd != -1) {
          _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyNameEnd)
        }
      } else {
        _tmpTripEndResponse = null
      }
      val _result: MyTripOtozenResponse

      _result = MyTripOtozenResponse()
      // The cursor must already be positioned on a row. This method reads it but does not move it.
      if (_cursorIndexOfUid != -1) {
        _result.uid = _cursor.getLong(_cursorIndexOfUid)
      }
      if (_cursorIndexOfUuId != -1) {
        _result.uuId = _cursor.getString(_cursorIndexOfUuId)
      }
      if (_cursorIndexOfUserId != -1) {
        _result.userId = _cursor.getString(_cursorIndexOfUserId)
      }
      if (_cursorIndexOfTripStartTimeLocal != -1) {
        _result.tripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
      }
      if (_cursorIndexOfTripEndTimeLocal != -1) {
        _result.tripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
      }
      if (_cursorIndexOfTripStartTime != -1) {
        _result.tripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
      }
      if (_cursorIndexOfTripEndTime != -1) {
        _result.tripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
      }
      if (_cursorIndexOfCarName != -1) {
        _result.carName = _cursor.getString(_cursorIndexOfCarName)
      }
      if (_cursorIndexOfStartLocationAddress != -1) {
        _result.startLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
      }
      if (_cursorIndexOfEndLocationAddress != -1) {
        _result.endLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
      }
      if (_cursorIndexOfStartlatitude != -1) {
        _result.startlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
      }
      if (_cursorIndexOfStartlongitude != -1) {
        _result.startlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
      }
      if (_cursorIndexOfEndlatitude != -1) {
        _result.endlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
      }
      if (_cursorIndexOfEndlongitude != -1) {
        _result.endlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
      }
      if (_cursorIndexOfBusyMode != -1) {
        _result.busyMode = _cursor.getString(_cursorIndexOfBusyMode)
      }
      if (_cursorIndexOfMacAddress != -1) {
        _result.macAddress = _cursor.getString(_cursorIndexOfMacAddress)
      }
      if (_cursorIndexOfUserType != -1) {
        _result.userType = _cursor.getString(_cursorIndexOfUserType)
      }
      if (_cursorIndexOfDuration != -1) {
        _result.duration = _cursor.getLong(_cursorIndexOfDuration)
      }
      if (_cursorIndexOfDistance != -1) {
        _result.distance = _cursor.getLong(_cursorIndexOfDistance)
      }
      if (_cursorIndexOfIsSuccessTrip != -1) {
        _result.isSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
      }
      if (_cursorIndexOfBusinessDeduction != -1) {
        _result.businessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
      }
      if (_cursorIndexOfPersonalDeduction != -1) {
        _result.personalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
      }
      if (_cursorIndexOfTolls != -1) {
        _result.tolls = _cursor.getString(_cursorIndexOfTolls)
      }
      if (_cursorIndexOfParking != -1) {
        _result.parking = _cursor.getString(_cursorIndexOfParking)
      }
      if (_cursorIndexOfNote != -1) {
        _result.note = _cursor.getString(_cursorIndexOfNote)
      }
      if (_cursorIndexOfDistanceValue != -1) {
        _result.distanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
      }
      if (_cursorIndexOfTotalDeduction != -1) {
        _result.totalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
      }
      if (_cursorIndexOfOtoReminderCount != -1) {
        _result.otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
      }
      if (_cursorIndexOfOtoMessageCount != -1) {
        _result.otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
      }
      if (_cursorIndexOfDriveScoreJson != -1) {
        _result.driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
      }
      if (_cursorIndexOfIsWeekDay != -1) {
        _result.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
      }
      if (_cursorIndexOfTripPath != -1) {
        _result.tripPath = _cursor.getString(_cursorIndexOfTripPath)
      }
      if (_cursorIndexOfIsWeeklyScoreUpdated != -1) {
        // Any nonzero value reads as true. A NULL in this column reads as 0 and so becomes false.
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
        _result.isWeeklyScoreUpdated = _tmp != 0
      }
      if (_cursorIndexOfIsSnapCompleted != -1) {
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
        _result.isSnapCompleted = _tmp_1 != 0
      }
      if (_cursorIndexOfTripStartBattery != -1) {
        _result.tripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
      }
      if (_cursorIndexOfTripEndBattery != -1) {
        _result.tripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
      }
      if (_cursorIndexOfTripStartTimeZone != -1) {
        _result.tripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
      }
      if (_cursorIndexOfTripEndTimeZone != -1) {
        _result.tripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
      }
      if (_cursorIndexOfIsPathEstimate != -1) {
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPathEstimate)
        _result.isPathEstimate = _tmp_2 != 0
      }
      if (_cursorIndexOfEstimatePathSize != -1) {
        _result.estimatePathSize = _cursor.getInt(_cursorIndexOfEstimatePathSize)
      }
      if (_cursorIndexOfTripAsPaidUser != -1) {
        _result.tripAsPaidUser = _cursor.getInt(_cursorIndexOfTripAsPaidUser)
      }
      if (_cursorIndexOfWifiStatus != -1) {
        _result.wifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus)
      }
      if (_cursorIndexOfCellularStatus != -1) {
        _result.cellularStatus = _cursor.getInt(_cursorIndexOfCellularStatus)
      }
      if (_cursorIndexOfIsDayTime != -1) {
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayTime)
        _result.isDayTime = _tmp_3 != 0
      }
      if (_cursorIndexOfTeenParentUserId != -1) {
        _result.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
      }
      if (_cursorIndexOfTeenParentUserName != -1) {
        _result.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
      }
      // The stored JSON goes back through the same converter that wrote it, so both converter
      // directions must stay compatible with rows already saved.
      if (_cursorIndexOfWeatherList != -1) {
        _result.weatherList =
            ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
      }
      if (_cursorIndexOfRoadList != -1) {
        _result.roadList =
            ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
      }
      if (_cursorIndexOfSkillList != -1) {
        _result.skillList =
            ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
      }
      if (_cursorIndexOfDrivingModeType != -1) {
        _result.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
      }
      if (_cursorIndexOfIsAnimationCompleted != -1) {
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _result.isAnimationCompleted = _tmp_4 != 0
      }
      if (_cursorIndexOfIsDSOrTripEndFailed != -1) {
        _result.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
      }
      if (_cursorIndexOfRoadNameList != -1) {
        _result.roadNameList =
            ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
      }
      // These are assigned after the main fields. A null here means every start or end column was
      // NULL or absent, not that the location was empty.
      _result.tripStartResponse = _tmpTripStartResponse
      _result.tripEndResponse = _tmpTripEndResponse
      return _result
    }
  }
}

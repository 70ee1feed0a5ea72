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
import unnamed.EntityInsertionAdapter
import unnamed.RoomSQLiteQuery

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MyTripOtoZenDao_Impl(
  public val __db: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  public val __insertAdapterOfMyTripOtozenResponse: EntityInsertionAdapter<MyTripOtozenResponse>

  public val __deleteAdapterOfMyTripOtozenResponse: a

  init {
    // Positions 1 to 61 follow the entity's column order. Shifting one index silently writes every
    // later value into the wrong column.
    this.__insertAdapterOfMyTripOtozenResponse = EntityInsertionAdapter(__db) { statement, entity ->
      statement.bindLong(1, entity.uid)
      entity.uuId?.let {
        statement.bindString(2, it)
      } ?: statement.bindNull(2)
      entity.userId?.let {
        statement.bindString(3, it)
      } ?: statement.bindNull(3)
      entity.tripStartTimeLocal?.let {
        statement.bindString(4, it)
      } ?: statement.bindNull(4)
      entity.tripEndTimeLocal?.let {
        statement.bindString(5, it)
      } ?: statement.bindNull(5)
      entity.tripStartTime?.let {
        statement.bindString(6, it)
      } ?: statement.bindNull(6)
      entity.tripEndTime?.let {
        statement.bindString(7, it)
      } ?: statement.bindNull(7)
      entity.carName?.let {
        statement.bindString(8, it)
      } ?: statement.bindNull(8)
      entity.startLocationAddress?.let {
        statement.bindString(9, it)
      } ?: statement.bindNull(9)
      entity.endLocationAddress?.let {
        statement.bindString(10, it)
      } ?: statement.bindNull(10)
      entity.startlatitude?.let {
        statement.bindString(11, it)
      } ?: statement.bindNull(11)
      entity.startlongitude?.let {
        statement.bindString(12, it)
      } ?: statement.bindNull(12)
      entity.endlatitude?.let {
        statement.bindString(13, it)
      } ?: statement.bindNull(13)
      entity.endlongitude?.let {
        statement.bindString(14, it)
      } ?: statement.bindNull(14)
      entity.busyMode?.let {
        statement.bindString(15, it)
      } ?: statement.bindNull(15)
      entity.macAddress?.let {
        statement.bindString(16, it)
      } ?: statement.bindNull(16)
      entity.userType?.let {
        statement.bindString(17, it)
      } ?: statement.bindNull(17)
      // duration and distance are non-null Longs and are bound as they are. The Int fields below
      // are widened with toLong, so no value is lost.
      statement.bindLong(18, entity.duration)
      statement.bindLong(19, entity.distance)
      entity.isSuccessTrip?.let {
        statement.bindString(20, it)
      } ?: statement.bindNull(20)
      entity.businessDeduction?.let {
        statement.bindString(21, it)
      } ?: statement.bindNull(21)
      entity.personalDeduction?.let {
        statement.bindString(22, it)
      } ?: statement.bindNull(22)
      entity.tolls?.let {
        statement.bindString(23, it)
      } ?: statement.bindNull(23)
      entity.parking?.let {
        statement.bindString(24, it)
      } ?: statement.bindNull(24)
      entity.note?.let {
        statement.bindString(25, it)
      } ?: statement.bindNull(25)
      entity.distanceValue?.let {
        statement.bindString(26, it)
      } ?: statement.bindNull(26)
      entity.totalDeduction?.let {
        statement.bindString(27, it)
      } ?: statement.bindNull(27)
      // The counts are Ints widened to Long for binding. A read with getInt narrows them back.
      statement.bindLong(28, entity.otoReminderCount.toLong())
      statement.bindLong(29, entity.otoMessageCount.toLong())
      entity.driveScoreJson?.let {
        statement.bindString(30, it)
      } ?: statement.bindNull(30)
      entity.isWeekDay?.let {
        statement.bindString(31, it)
      } ?: statement.bindNull(31)
      entity.tripPath?.let {
        statement.bindString(32, it)
      } ?: statement.bindNull(32)
      // Booleans are stored as 1 or 0. A read treats any non-zero value as true.
      statement.bindLong(33, if (entity.isWeeklyScoreUpdated) 1L else 0L)
      statement.bindLong(34, if (entity.isSnapCompleted) 1L else 0L)
      entity.tripStartBattery?.let {
        statement.bindString(35, it)
      } ?: statement.bindNull(35)
      entity.tripEndBattery?.let {
        statement.bindString(36, it)
      } ?: statement.bindNull(36)
      entity.tripStartTimeZone?.let {
        statement.bindString(37, it)
      } ?: statement.bindNull(37)
      entity.tripEndTimeZone?.let {
        statement.bindString(38, it)
      } ?: statement.bindNull(38)
      statement.bindLong(39, if (entity.isPathEstimate) 1L else 0L)
      statement.bindLong(40, entity.estimatePathSize.toLong())
      statement.bindLong(41, entity.tripAsPaidUser.toLong())
      statement.bindLong(42, entity.wifiStatus.toLong())
      statement.bindLong(43, entity.cellularStatus.toLong())
      statement.bindLong(44, if (entity.isDayTime) 1L else 0L)
      entity.teenParentUserId?.let {
        statement.bindString(45, it)
      } ?: statement.bindNull(45)
      entity.teenParentUserName?.let {
        statement.bindString(46, it)
      } ?: statement.bindNull(46)
      // List fields are stored as JSON text through their converter. A null list is stored as SQL
      // NULL, and an empty list is stored as its JSON form, so the two stay distinct in the table.
      val tmpWeatherList = entity.weatherList
      if (tmpWeatherList != null) {
        val _tmp: String = ConvertersWeatherTypeList.toJson(tmpWeatherList)
        statement.bindString(47, _tmp)
      } else {
        statement.bindNull(47)
      }
      val tmpRoadList = entity.roadList
      if (tmpRoadList != null) {
        val _tmp_1: String = ConvertersRoadTypeList.toJson(tmpRoadList)
        statement.bindString(48, _tmp_1)
      } else {
        statement.bindNull(48)
      }
      val tmpSkillList = entity.skillList
      if (tmpSkillList != null) {
        val _tmp_2: String = ConvertersSkillPractiseList.toJson(tmpSkillList)
        statement.bindString(49, _tmp_2)
      } else {
        statement.bindNull(49)
      }
      entity.drivingModeType?.let {
        statement.bindString(50, it)
      } ?: statement.bindNull(50)
      statement.bindLong(51, if (entity.isAnimationCompleted) 1L else 0L)
      // isDSOrTripEndFailed is an integer column, not a boolean, so every value it holds
      // round-trips unchanged.
      statement.bindLong(52, entity.isDSOrTripEndFailed.toLong())
      val tmpRoadNameList = entity.roadNameList
      if (tmpRoadNameList != null) {
        val _tmp_3: String = ConvertersStringArray.toJson(tmpRoadNameList)
        statement.bindString(53, _tmp_3)
      } else {
        statement.bindNull(53)
      }
      // A null tripStartResponse writes NULL into all four start_ columns, 54 to 57. A read then
      // turns that back into a null object, because every column is null.
      val _tmpTripStartResponse: TripResponse? = entity.tripStartResponse
      if (_tmpTripStartResponse != null) {
        _tmpTripStartResponse.locationType?.let {
          statement.bindString(54, it)
        } ?: statement.bindNull(54)
        _tmpTripStartResponse.userBuddyId?.let {
          statement.bindString(55, it)
        } ?: statement.bindNull(55)
        _tmpTripStartResponse.savedLocationName?.let {
          statement.bindString(56, it)
        } ?: statement.bindNull(56)
        _tmpTripStartResponse.buddyName?.let {
          statement.bindString(57, it)
        } ?: statement.bindNull(57)
      } else {
        // All four start_ columns must be nulled here. A statement can be reused, and a skipped
        // index could keep the value bound by an earlier entity.
        statement.bindNull(54)
        statement.bindNull(55)
        statement.bindNull(56)
        statement.bindNull(57)
      }
      // This mirrors the start block for the end_ columns, 58 to 61.
      val _tmpTripEndResponse: TripResponse? = entity.tripEndResponse
      if (_tmpTripEndResponse != null) {
        _tmpTripEndResponse.locationType?.let {
          statement.bindString(58, it)
        } ?: statement.bindNull(58)
        _tmpTripEndResponse.userBuddyId?.let {
          statement.bindString(59, it)
        } ?: statement.bindNull(59)
        _tmpTripEndResponse.savedLocationName?.let {
          statement.bindString(60, it)
        } ?: statement.bindNull(60)
        _tmpTripEndResponse.buddyName?.let {
          statement.bindString(61, it)
        } ?: statement.bindNull(61)
      } else {
        // All four end_ columns must be nulled together, for the same reason as the start columns.
        statement.bindNull(58)
        statement.bindNull(59)
        statement.bindNull(60)
        statement.bindNull(61)
      }
    }
    // This binds the same 61 columns in the same order as the insert adapter. Any column added to
    // the entity must be added to both adapters at the same index.
    this.__deleteAdapterOfMyTripOtozenResponse = a(__db) { statement, entity ->
      statement.bindLong(1, entity.uid)
      entity.uuId?.let {
        statement.bindString(2, it)
      } ?: statement.bindNull(2)
      entity.userId?.let {
        statement.bindString(3, it)
      } ?: statement.bindNull(3)
      entity.tripStartTimeLocal?.let {
        statement.bindString(4, it)
      } ?: statement.bindNull(4)
      entity.tripEndTimeLocal?.let {
        statement.bindString(5, it)
      } ?: statement.bindNull(5)
      entity.tripStartTime?.let {
        statement.bindString(6, it)
      } ?: statement.bindNull(6)
      entity.tripEndTime?.let {
        statement.bindString(7, it)
      } ?: statement.bindNull(7)
      entity.carName?.let {
        statement.bindString(8, it)
      } ?: statement.bindNull(8)
      entity.startLocationAddress?.let {
        statement.bindString(9, it)
      } ?: statement.bindNull(9)
      entity.endLocationAddress?.let {
        statement.bindString(10, it)
      } ?: statement.bindNull(10)
      entity.startlatitude?.let {
        statement.bindString(11, it)
      } ?: statement.bindNull(11)
      entity.startlongitude?.let {
        statement.bindString(12, it)
      } ?: statement.bindNull(12)
      entity.endlatitude?.let {
        statement.bindString(13, it)
      } ?: statement.bindNull(13)
      entity.endlongitude?.let {
        statement.bindString(14, it)
      } ?: statement.bindNull(14)
      entity.busyMode?.let {
        statement.bindString(15, it)
      } ?: statement.bindNull(15)
      entity.macAddress?.let {
        statement.bindString(16, it)
      } ?: statement.bindNull(16)
      entity.userType?.let {
        statement.bindString(17, it)
      } ?: statement.bindNull(17)
      statement.bindLong(18, entity.duration)
      statement.bindLong(19, entity.distance)
      entity.isSuccessTrip?.let {
        statement.bindString(20, it)
      } ?: statement.bindNull(20)
      entity.businessDeduction?.let {
        statement.bindString(21, it)
      } ?: statement.bindNull(21)
      entity.personalDeduction?.let {
        statement.bindString(22, it)
      } ?: statement.bindNull(22)
      entity.tolls?.let {
        statement.bindString(23, it)
      } ?: statement.bindNull(23)
      entity.parking?.let {
        statement.bindString(24, it)
      } ?: statement.bindNull(24)
      entity.note?.let {
        statement.bindString(25, it)
      } ?: statement.bindNull(25)
      entity.distanceValue?.let {
        statement.bindString(26, it)
      } ?: statement.bindNull(26)
      entity.totalDeduction?.let {
        statement.bindString(27, it)
      } ?: statement.bindNull(27)
      statement.bindLong(28, entity.otoReminderCount.toLong())
      statement.bindLong(29, entity.otoMessageCount.toLong())
      entity.driveScoreJson?.let {
        statement.bindString(30, it)
      } ?: statement.bindNull(30)
      entity.isWeekDay?.let {
        statement.bindString(31, it)
      } ?: statement.bindNull(31)
      entity.tripPath?.let {
        statement.bindString(32, it)
      } ?: statement.bindNull(32)
      statement.bindLong(33, if (entity.isWeeklyScoreUpdated) 1L else 0L)
      statement.bindLong(34, if (entity.isSnapCompleted) 1L else 0L)
      entity.tripStartBattery?.let {
        statement.bindString(35, it)
      } ?: statement.bindNull(35)
      entity.tripEndBattery?.let {
        statement.bindString(36, it)
      } ?: statement.bindNull(36)
      entity.tripStartTimeZone?.let {
        statement.bindString(37, it)
      } ?: statement.bindNull(37)
      entity.tripEndTimeZone?.let {
        statement.bindString(38, it)
      } ?: statement.bindNull(38)
      statement.bindLong(39, if (entity.isPathEstimate) 1L else 0L)
      statement.bindLong(40, entity.estimatePathSize.toLong())
      statement.bindLong(41, entity.tripAsPaidUser.toLong())
      statement.bindLong(42, entity.wifiStatus.toLong())
      statement.bindLong(43, entity.cellularStatus.toLong())
      statement.bindLong(44, if (entity.isDayTime) 1L else 0L)
      entity.teenParentUserId?.let {
        statement.bindString(45, it)
      } ?: statement.bindNull(45)
      entity.teenParentUserName?.let {
        statement.bindString(46, it)
      } ?: statement.bindNull(46)
      val tmpWeatherList = entity.weatherList
      if (tmpWeatherList != null) {
        val _tmp: String = ConvertersWeatherTypeList.toJson(tmpWeatherList)
        statement.bindString(47, _tmp)
      } else {
        statement.bindNull(47)
      }
      val tmpRoadList = entity.roadList
      if (tmpRoadList != null) {
        val _tmp_1: String = ConvertersRoadTypeList.toJson(tmpRoadList)
        statement.bindString(48, _tmp_1)
      } else {
        statement.bindNull(48)
      }
      val tmpSkillList = entity.skillList
      if (tmpSkillList != null) {
        val _tmp_2: String = ConvertersSkillPractiseList.toJson(tmpSkillList)
        statement.bindString(49, _tmp_2)
      } else {
        statement.bindNull(49)
      }
      entity.drivingModeType?.let {
        statement.bindString(50, it)
      } ?: statement.bindNull(50)
      statement.bindLong(51, if (entity.isAnimationCompleted) 1L else 0L)
      statement.bindLong(52, entity.isDSOrTripEndFailed.toLong())
      val tmpRoadNameList = entity.roadNameList
      if (tmpRoadNameList != null) {
        val _tmp_3: String = ConvertersStringArray.toJson(tmpRoadNameList)
        statement.bindString(53, _tmp_3)
      } else {
        statement.bindNull(53)
      }
      val _tmpTripStartResponse: TripResponse? = entity.tripStartResponse
      if (_tmpTripStartResponse != null) {
        _tmpTripStartResponse.locationType?.let {
          statement.bindString(54, it)
        } ?: statement.bindNull(54)
        _tmpTripStartResponse.userBuddyId?.let {
          statement.bindString(55, it)
        } ?: statement.bindNull(55)
        _tmpTripStartResponse.savedLocationName?.let {
          statement.bindString(56, it)
        } ?: statement.bindNull(56)
        _tmpTripStartResponse.buddyName?.let {
          statement.bindString(57, it)
        } ?: statement.bindNull(57)
      } else {
        statement.bindNull(54)
        statement.bindNull(55)
        statement.bindNull(56)
        statement.bindNull(57)
      }
      val _tmpTripEndResponse: TripResponse? = entity.tripEndResponse
      if (_tmpTripEndResponse != null) {
        _tmpTripEndResponse.locationType?.let {
          statement.bindString(58, it)
        } ?: statement.bindNull(58)
        _tmpTripEndResponse.userBuddyId?.let {
          statement.bindString(59, it)
        } ?: statement.bindNull(59)
        _tmpTripEndResponse.savedLocationName?.let {
          statement.bindString(60, it)
        } ?: statement.bindNull(60)
        _tmpTripEndResponse.buddyName?.let {
          statement.bindString(61, it)
        } ?: statement.bindNull(61)
      } else {
        statement.bindNull(58)
        statement.bindNull(59)
        statement.bindNull(60)
        statement.bindNull(61)
      }
      // Position 62 takes uid a second time, after the 61 column values. The statement this
      // adapter runs therefore needs exactly 62 placeholders, with the last one keyed on uid.
      statement.bindLong(62, entity.uid)
    }
  }

  /**
   * Returns trips for one user whose tripStartTimeLocal is at or after the given value and whose
   * end location has end_locationType 6. The comparison is on TEXT, so it follows string order:
   * "2024-01-09" sorts before "2024-01-10" only because both are zero-padded. The result is empty,
   * not null, when no row matches.
   */
  public override fun queryTripsBetween(
    userId: String,
    tripStartTimeLocal: String,
  ): ArrayList<MyTripOtozenResponse> {

    var _tmpWeatherList: String?
    var _tmpRoadList: String?
    var _tmpSkillList: String?
    var _tmpRoadNameList: String?
    try {
      // end_locationType is stored as TEXT, because the adapters bind locationType with
      // bindString. SQLite's type affinity decides how it compares with the literal 6.
      val _sql: String =
          "SELECT * FROM MyTripOtozenResponse where userId = (?) AND tripStartTimeLocal >= (?) AND end_locationType = 6"
      // The argument count 2 must equal the number of `?` in the SQL above.
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(2, _sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, userId)
      _argIndex = 2
      _statement.bindString(_argIndex, tripStartTimeLocal)
      // A blocking query must not run inside a suspending transaction on this thread, so this
      // check fails fast instead.
      __db.assertNotSuspendingTransaction()
      // The read runs inside a transaction, so the rows come from one consistent snapshot. Without
      // setTransactionSuccessful, endTransaction rolls back, but nothing is written here either
      // way.
      __db.beginTransaction()
      try {
        // The cursor and statement are released in the inner finally. The transaction is ended in
        // the outer one, so both happen even when mapping a row throws.
        val _cursor: Cursor = DBUtil.query(__db, _statement)
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here, before any row is read.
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
          val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
          val _cursorIndexOfUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
          val _cursorIndexOfSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
          val _cursorIndexOfBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
          val _cursorIndexOfLocationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
          val _cursorIndexOfUserBuddyId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
          val _cursorIndexOfSavedLocationName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
          val _cursorIndexOfBuddyName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
          // The list is pre-sized to the row count. It is empty when no rows match.
          val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MyTripOtozenResponse
            // An embedded location stays null when all of its columns are null
            val _tmpTripStartResponse: TripResponse?
            if (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfUserBuddyId) && _cursor.isNull(_cursorIndexOfSavedLocationName) && _cursor.isNull(_cursorIndexOfBuddyName)) {
              _tmpTripStartResponse = null
            } else {
              _tmpTripStartResponse = TripResponse().apply {
                this.locationType = _cursor.getString(_cursorIndexOfLocationType)
                this.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
                this.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
                this.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
              }
            }
            val _tmpTripEndResponse: TripResponse?
            if (_cursor.isNull(_cursorIndexOfLocationType_1) && _cursor.isNull(_cursorIndexOfUserBuddyId_1) && _cursor.isNull(_cursorIndexOfSavedLocationName_1) && _cursor.isNull(_cursorIndexOfBuddyName_1)) {
              _tmpTripEndResponse = null
            } else {
              _tmpTripEndResponse = TripResponse().apply {
                this.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
                this.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
                this.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
                this.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
              }
            }
            _item = MyTripOtozenResponse()
            // getString returns null for a NULL column, so nullable String fields round-trip.
            // getLong and getInt return 0 for NULL.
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
            // Any non-zero integer reads as true. For example, 2 reads as true and 0 reads as
            // false.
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
            // A NULL JSON column is passed to the converter as null. The converter decides whether
            // that becomes null or an empty list.
            _tmpWeatherList = _cursor.getString(_cursorIndexOfWeatherList)
            _item.weatherList = ConvertersWeatherTypeList.fromJson(_tmpWeatherList)
            _tmpRoadList = _cursor.getString(_cursorIndexOfRoadList)
            _item.roadList = ConvertersRoadTypeList.fromJson(_tmpRoadList)
            _tmpSkillList = _cursor.getString(_cursorIndexOfSkillList)
            _item.skillList = ConvertersSkillPractiseList.fromJson(_tmpSkillList)
            _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
            _item.isAnimationCompleted = _tmp_4 != 0
            _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
            _tmpRoadNameList = _cursor.getString(_cursorIndexOfRoadNameList)
            _item.roadNameList = ConvertersStringArray.fromJson(_tmpRoadNameList)
            _item.tripStartResponse = _tmpTripStartResponse
            _item.tripEndResponse = _tmpTripEndResponse
            _result.add(_item)
          }
          // This is marked successful only after every row is mapped. An exception skips it, so
          // the transaction ends without committing.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    } catch (t: Throwable) {
      throw rethrow(t)
    }
  }

  /**
   * Writes the trip through the insert adapter inside its own transaction. If insert throws,
   * endTransaction runs without success and the write is rolled back.
   */
  public override fun updateTrip(trip: MyTripOtozenResponse) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfMyTripOtozenResponse.insert(trip)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns finished trips for one user on the exact tripStartTimeLocal value, newest first by
   * tripStartTime. Rows whose start or end time is an empty string are left out. A null userType
   * matches every user type.
   */
  public override fun queryTripsInWeek(
    userId: String,
    tripStartTimeLocal: String,
    userType: String?,
  ): ArrayList<MyTripOtozenResponse> {

    var _tmpWeatherList: String?
    var _tmpRoadList: String?
    var _tmpSkillList: String?
    var _tmpRoadNameList: String?
    try {
      // The two `?` in "(? IS NULL OR userType = ?)" must receive the same value. If only one is
      // bound, a null value would no longer disable the filter, or a set value would be compared
      // against NULL and match nothing.
      val _sql: String =
          "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal = (?) AND (? IS NULL OR userType = ?) ORDER BY tripStartTime DESC"
      // The argument count 4 must equal the number of `?` in the SQL above, because positions are
      // bound by index and not by name.
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(4, _sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, userId)
      _argIndex = 2
      _statement.bindString(_argIndex, tripStartTimeLocal)
      // userType is bound twice: a null value disables the filter
      _argIndex = 3
      if (userType == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, userType)
      }
      _argIndex = 4
      if (userType == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, userType)
      }
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
        // This uses the same cursor and transaction layout as queryTripsBetween.
        val _cursor: Cursor = DBUtil.query(__db, _statement)
        try {
          // Indexes are resolved by name, so the order of columns in the table does not matter.
          // Renaming a column still breaks these lookups.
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
          val _cursorIndexOfLocationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_locationType")
          val _cursorIndexOfUserBuddyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_userBuddyId")
          val _cursorIndexOfSavedLocationName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_savedLocationName")
          val _cursorIndexOfBuddyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_buddyName")
          val _cursorIndexOfLocationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_locationType")
          val _cursorIndexOfUserBuddyId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_userBuddyId")
          val _cursorIndexOfSavedLocationName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_savedLocationName")
          val _cursorIndexOfBuddyName_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_buddyName")
          // The list is pre-sized to the row count, and it is empty when no rows match.
          val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MyTripOtozenResponse
            // An embedded location stays null when all of its columns are null
            val _tmpTripStartResponse: TripResponse?
            if (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfUserBuddyId) && _cursor.isNull(_cursorIndexOfSavedLocationName) && _cursor.isNull(_cursorIndexOfBuddyName)) {
              _tmpTripStartResponse = null
            } else {
              _tmpTripStartResponse = TripResponse().apply {
                this.locationType = _cursor.getString(_cursorIndexOfLocationType)
                this.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
                this.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
                this.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
              }
            }
            val _tmpTripEndResponse: TripResponse?
            if (_cursor.isNull(_cursorIndexOfLocationType_1) && _cursor.isNull(_cursorIndexOfUserBuddyId_1) && _cursor.isNull(_cursorIndexOfSavedLocationName_1) && _cursor.isNull(_cursorIndexOfBuddyName_1)) {
              _tmpTripEndResponse = null
            } else {
              _tmpTripEndResponse = TripResponse().apply {
                this.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
                this.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
                this.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
                this.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
              }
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
            // Any non-zero integer reads as true.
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
            // A NULL JSON column is passed to the converter as null.
            _tmpWeatherList = _cursor.getString(_cursorIndexOfWeatherList)
            _item.weatherList = ConvertersWeatherTypeList.fromJson(_tmpWeatherList)
            _tmpRoadList = _cursor.getString(_cursorIndexOfRoadList)
            _item.roadList = ConvertersRoadTypeList.fromJson(_tmpRoadList)
            _tmpSkillList = _cursor.getString(_cursorIndexOfSkillList)
            _item.skillList = ConvertersSkillPractiseList.fromJson(_tmpSkillList)
            _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
            _item.isAnimationCompleted = _tmp_4 != 0
            _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
            _tmpRoadNameList = _cursor.getString(_cursorIndexOfRoadNameList)
            _item.roadNameList = ConvertersStringArray.fromJson(_tmpRoadNameList)
            _item.tripStartResponse = _tmpTripStartResponse
            _item.tripEndResponse = _tmpTripEndResponse
            _result.add(_item)
          }
          // This is marked successful only after every row is mapped.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      } finally {
        __db.endTransaction()
      }
    } catch (t: Throwable) {
      throw rethrow(t)
    }
  }

}

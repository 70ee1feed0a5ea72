package com.bellezo.app.triproomdao

import android.database.Cursor
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteQuery
import com.bellezo.app.framework.CtDebugTripDataModel
import com.bellezo.app.framework.SkillPracticeModel
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.triproomdao.mytripmodel.MyTripsMonthAndYear
import java.util.ArrayList
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery

@Suppress("NAME_SHADOWING", "DEPRECATION", "REDUNDANT_ELSE_IN_WHEN")
class MyTripOtoZenDao_Impl(
  private val __db: RoomDatabase
) : MyTripOtoZenDao {
  /**
   * Writes every column of a row. The bind positions below must follow the order of the column
   * list in createQuery exactly, so any added or reordered column has to shift every later index.
   */
  private val __insertionAdapterOfMyTripOtozenResponse: EntityInsertionAdapter<MyTripOtozenResponse>

  private val __deletionAdapterOfMyTripOtozenResponse: EntityDeletionOrUpdateAdapter<MyTripOtozenResponse>

  private val __preparedStmtOfClearTrip: SharedSQLiteStatement

  private val __preparedStmtOfInsertTrip: SharedSQLiteStatement

  private val __preparedStmtOfDeleteTrip: SharedSQLiteStatement

  /**
   * This adapter uses INSERT OR IGNORE, so a row that collides with an existing key is dropped and
   * the stored row is left as it was.
   */
  private val __insertionAdapterOfMyTripOtozenResponse_1: EntityInsertionAdapter<MyTripOtozenResponse>

  private val __updateAdapterOfMyTripOtozenResponse: EntityDeletionOrUpdateAdapter<Any>

  private val __preparedStmtOfDeleteByUuid: SharedSQLiteStatement

  private val __preparedStmtOfUpdateTeenName: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfMyTripOtozenResponse = object :
        EntityInsertionAdapter<MyTripOtozenResponse>(__db) {
      // There are 61 columns and 61 placeholders. INSERT OR REPLACE drops any existing row that
      // collides on a unique key and writes this one in its place, so an insert with an existing
      // uid overwrites that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, value: MyTripOtozenResponse) {
        // nullif(?, 0) in the query turns a uid of 0 into NULL, so SQLite assigns the key of a new
        // row; any other uid targets that row.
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
        EntityDeletionOrUpdateAdapter<MyTripOtozenResponse>(__db) {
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
    this.__insertionAdapterOfMyTripOtozenResponse_1 = object :
        EntityInsertionAdapter<MyTripOtozenResponse>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each index below refers to its column's position in the createQuery text. Adding, removing
      // or reordering a column means renumbering every following index in both adapters and in the
      // column list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MyTripOtozenResponse) {
        // uid is bound as a plain number. A value of 0 is turned into NULL by the nullif in the
        // SQL, not here.
        statement.bindLong(1, entity.uid)
        // Every nullable field is written with the same pattern: one branch when the value is null
        // and another when it is present. This keeps a Kotlin null distinct from any stored text.
        if (entity.uuId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuId)
        }
        if (entity.userId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.userId)
        }
        if (entity.tripStartTimeLocal == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.tripStartTimeLocal)
        }
        if (entity.tripEndTimeLocal == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.tripEndTimeLocal)
        }
        if (entity.tripStartTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.tripStartTime)
        }
        if (entity.tripEndTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.tripEndTime)
        }
        if (entity.carName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.carName)
        }
        if (entity.startLocationAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.startLocationAddress)
        }
        if (entity.endLocationAddress == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.endLocationAddress)
        }
        if (entity.startlatitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.startlatitude)
        }
        if (entity.startlongitude == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.startlongitude)
        }
        if (entity.endlatitude == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.endlatitude)
        }
        if (entity.endlongitude == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.endlongitude)
        }
        if (entity.busyMode == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.busyMode)
        }
        if (entity.macAddress == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.macAddress)
        }
        if (entity.userType == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.userType)
        }
        // duration and distance are bound directly with no null branch, because they are read back
        // with getLong as non-null numbers.
        statement.bindLong(18, entity.duration)
        statement.bindLong(19, entity.distance)
        if (entity.isSuccessTrip == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.isSuccessTrip)
        }
        if (entity.businessDeduction == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.businessDeduction)
        }
        if (entity.personalDeduction == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.personalDeduction)
        }
        if (entity.tolls == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.tolls)
        }
        if (entity.parking == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, entity.parking)
        }
        if (entity.note == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, entity.note)
        }
        if (entity.distanceValue == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.distanceValue)
        }
        if (entity.totalDeduction == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, entity.totalDeduction)
        }
        // Both counts are widened from Int to Long for binding. The read side narrows them back
        // with getInt.
        statement.bindLong(28, entity.otoReminderCount.toLong())
        statement.bindLong(29, entity.otoMessageCount.toLong())
        if (entity.driveScoreJson == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.driveScoreJson)
        }
        if (entity.isWeekDay == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, entity.isWeekDay)
        }
        if (entity.tripPath == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, entity.tripPath)
        }
        // Booleans are stored as 1 or 0. The read side treats any nonzero value as true, so only 0
        // reads back as false.
        val _tmp: Int = if (entity.isWeeklyScoreUpdated) 1 else 0
        statement.bindLong(33, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSnapCompleted) 1 else 0
        statement.bindLong(34, _tmp_1.toLong())
        if (entity.tripStartBattery == null) {
          statement.bindNull(35)
        } else {
          statement.bindString(35, entity.tripStartBattery)
        }
        if (entity.tripEndBattery == null) {
          statement.bindNull(36)
        } else {
          statement.bindString(36, entity.tripEndBattery)
        }
        if (entity.tripStartTimeZone == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, entity.tripStartTimeZone)
        }
        if (entity.tripEndTimeZone == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, entity.tripEndTimeZone)
        }
        val _tmp_2: Int = if (entity.isPathEstimate) 1 else 0
        statement.bindLong(39, _tmp_2.toLong())
        // These Int fields are widened to Long with no null branch. They come back through getInt,
        // so values outside the Int range would not survive a round trip.
        statement.bindLong(40, entity.estimatePathSize.toLong())
        statement.bindLong(41, entity.tripAsPaidUser.toLong())
        statement.bindLong(42, entity.wifiStatus.toLong())
        statement.bindLong(43, entity.cellularStatus.toLong())
        val _tmp_3: Int = if (entity.isDayTime) 1 else 0
        statement.bindLong(44, _tmp_3.toLong())
        if (entity.teenParentUserId == null) {
          statement.bindNull(45)
        } else {
          statement.bindString(45, entity.teenParentUserId)
        }
        if (entity.teenParentUserName == null) {
          statement.bindNull(46)
        } else {
          statement.bindString(46, entity.teenParentUserName)
        }
        // The lists are stored as JSON text produced by the converters. When a converter returns
        // null, the column takes the null branch instead of holding text.
        val _tmp_4: String? = ConvertersWeatherTypeList.toJson(entity.weatherList)
        if (_tmp_4 == null) {
          statement.bindNull(47)
        } else {
          statement.bindString(47, _tmp_4)
        }
        val _tmp_5: String? = ConvertersRoadTypeList.toJson(entity.roadList)
        if (_tmp_5 == null) {
          statement.bindNull(48)
        } else {
          statement.bindString(48, _tmp_5)
        }
        val _tmp_6: String? = ConvertersSkillPractiseList.toJson(entity.skillList)
        if (_tmp_6 == null) {
          statement.bindNull(49)
        } else {
          statement.bindString(49, _tmp_6)
        }
        if (entity.drivingModeType == null) {
          statement.bindNull(50)
        } else {
          statement.bindString(50, entity.drivingModeType)
        }
        val _tmp_7: Int = if (entity.isAnimationCompleted) 1 else 0
        statement.bindLong(51, _tmp_7.toLong())
        // isDSOrTripEndFailed is bound as a number, not a boolean. It is read back with getInt, so
        // values other than 0 and 1 are kept as they are.
        statement.bindLong(52, entity.isDSOrTripEndFailed.toLong())
        val _tmp_8: String? = ConvertersStringArray.toJson(entity.roadNameList)
        if (_tmp_8 == null) {
          statement.bindNull(53)
        } else {
          statement.bindString(53, _tmp_8)
        }
        // tripStartResponse is flattened into the four start_ columns. When the object itself is
        // null, all four columns take the null branch. The read side rebuilds the object only when
        // at least one of the four columns is non-null.
        val tripStartResponse: TripResponse? = entity.tripStartResponse
        if (tripStartResponse != null) {
          if (tripStartResponse.locationType == null) {
            statement.bindNull(54)
          } else {
            statement.bindString(54, tripStartResponse.locationType)
          }
          if (tripStartResponse.userBuddyId == null) {
            statement.bindNull(55)
          } else {
            statement.bindString(55, tripStartResponse.userBuddyId)
          }
          if (tripStartResponse.savedLocationName == null) {
            statement.bindNull(56)
          } else {
            statement.bindString(56, tripStartResponse.savedLocationName)
          }
          if (tripStartResponse.buddyName == null) {
            statement.bindNull(57)
          } else {
            statement.bindString(57, tripStartResponse.buddyName)
          }
        } else {
          // All four start_ columns are handled together so that a missing start response stays
          // distinguishable on read. This matters because any non-null column among them produces
          // an object.
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
        }
        // tripEndResponse is flattened into the four end_ columns with the same all-or-nothing
        // rule as the start columns.
        val tripEndResponse: TripResponse? = entity.tripEndResponse
        if (tripEndResponse != null) {
          if (tripEndResponse.locationType == null) {
            statement.bindNull(58)
          } else {
            statement.bindString(58, tripEndResponse.locationType)
          }
          if (tripEndResponse.userBuddyId == null) {
            statement.bindNull(59)
          } else {
            statement.bindString(59, tripEndResponse.userBuddyId)
          }
          if (tripEndResponse.savedLocationName == null) {
            statement.bindNull(60)
          } else {
            statement.bindString(60, tripEndResponse.savedLocationName)
          }
          if (tripEndResponse.buddyName == null) {
            statement.bindNull(61)
          } else {
            statement.bindString(61, tripEndResponse.buddyName)
          }
        } else {
          // A missing end response handles all four end_ columns together for the same reason as
          // the start block.
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
        }
      }
    }
    this.__updateAdapterOfMyTripOtozenResponse = MyTripOtoZenUpdateAdapter(__db)
    this.__preparedStmtOfDeleteByUuid = MyTripOtoZenDeleteByUuid(__db)
    this.__preparedStmtOfUpdateTeenName = MyTripOtoZenUpdateTeenName(__db)
  }

  /**
   * Sums distance and duration for this user's trips that have both a start time and an end time,
   * userType '2', and the given teenParentUserId.
   */
  public override fun getCommuteTotalCount(userId: String, teenParentUserId: String): CommuteTotalCountClass? {
    // The first argument is the placeholder count. It must match the number of ? marks in the SQL,
    // which is 2 here.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
	  	  "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and  tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?)", 2);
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
      val _cursor: Cursor = query(__db, _statement, false, null)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
	  	  "SELECT count(*) as totalTrips, SUM(duration) as totalDuration,(SELECT SUM(duration) from MyTripOtozenResponse where  userId=(?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3') and isDayTime=('0')) as totalNightDuration FROM MyTripOtozenResponse where userId = (?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3')", 6);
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
      val _cursor: Cursor = query(__db, _statement, false, null)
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

  public override fun queryTripsInRange(
    userId: String,
    startDate: String,
    endDate: String,
    userType: String?,
  ): ArrayList<MyTripOtozenResponse> {
    // The start-time range is compared as text (BETWEEN on strings), so startDate and endDate must
    // use the same sortable format as tripStartTimeLocal; both ends are inclusive. Rows whose
    // tripStartTime or tripEndTime is an empty string are excluded, and the results come back
    // newest first by tripStartTime.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal BETWEEN (?) AND (?) AND (? IS NULL OR userType = ?) ORDER BY tripStartTime DESC"
    // The statement is created with 5 placeholders, which must match the five "?" in the SQL;
    // userType is bound twice because it appears twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, startDate)
    _argIndex = 3
    _statement.bindString(_argIndex, endDate)
    _argIndex = 4
    // A null userType binds NULL to both userType slots, so "? IS NULL" is true and rows of every
    // user type are returned. A non-null value makes the filter "userType = value" instead.
    if (userType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userType)
    }
    _argIndex = 5
    // This must bind the same value as the fourth slot. If the two slots disagree, the "? IS NULL
    // OR userType = ?" filter stops working as a single switch.
    if (userType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, userType)
    }
    // This call on the __db runs before the cursor is opened; queryTripsByDate makes the same
    // call before it does anything else.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up by name, not by position, so the SELECT * column order does not
      // matter here. Each name must still exist in the table.
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUUId: Int = getColumnIndexOrThrow(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
      val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
      val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
      val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
      val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
      val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
      val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
      val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
          "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
          "personalDeduction")
      val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
      val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
          "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
          "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
          "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
          "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
      // The start and end locations are stored as prefixed columns (start_ and end_) that share
      // the same four field names, so the two sets of indexes carry a _1 suffix to tell them
      // apart.
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
          "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor,
          "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
      // The list is presized to the cursor's row count. An empty result gives an empty list, never
      // null.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // An embedded start or end location stays null when all of its columns are null.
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
        val _tmpUid: Long
        // uid, duration, distance and the count and status integers are read without a null check.
        // A NULL in those columns is read back as 0 by the platform Cursor.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid)
        _item.uid = _tmpUid
        val _tmpUuId: String?
        _tmpUuId = _cursor.getString(_cursorIndexOfUUId)
        _item.uuId = _tmpUuId
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        _item.userId = _tmpUserId
        val _tmpTripStartTimeLocal: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTimeLocal)) {
          _tmpTripStartTimeLocal = null
        } else {
          _tmpTripStartTimeLocal = _cursor.getString(_cursorIndexOfTripStartTimeLocal)
        }
        _item.tripStartTimeLocal = _tmpTripStartTimeLocal
        val _tmpTripEndTimeLocal: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTimeLocal)) {
          _tmpTripEndTimeLocal = null
        } else {
          _tmpTripEndTimeLocal = _cursor.getString(_cursorIndexOfTripEndTimeLocal)
        }
        _item.tripEndTimeLocal = _tmpTripEndTimeLocal
        val _tmpTripStartTime: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTime)) {
          _tmpTripStartTime = null
        } else {
          _tmpTripStartTime = _cursor.getString(_cursorIndexOfTripStartTime)
        }
        _item.tripStartTime = _tmpTripStartTime
        val _tmpTripEndTime: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
          _tmpTripEndTime = null
        } else {
          _tmpTripEndTime = _cursor.getString(_cursorIndexOfTripEndTime)
        }
        _item.tripEndTime = _tmpTripEndTime
        val _tmpCarName: String?
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName)
        }
        _item.carName = _tmpCarName
        val _tmpStartLocationAddress: String?
        if (_cursor.isNull(_cursorIndexOfStartLocationAddress)) {
          _tmpStartLocationAddress = null
        } else {
          _tmpStartLocationAddress = _cursor.getString(_cursorIndexOfStartLocationAddress)
        }
        _item.startLocationAddress = _tmpStartLocationAddress
        val _tmpEndLocationAddress: String?
        if (_cursor.isNull(_cursorIndexOfEndLocationAddress)) {
          _tmpEndLocationAddress = null
        } else {
          _tmpEndLocationAddress = _cursor.getString(_cursorIndexOfEndLocationAddress)
        }
        _item.endLocationAddress = _tmpEndLocationAddress
        val _tmpStartlatitude: String?
        if (_cursor.isNull(_cursorIndexOfStartlatitude)) {
          _tmpStartlatitude = null
        } else {
          _tmpStartlatitude = _cursor.getString(_cursorIndexOfStartlatitude)
        }
        _item.startlatitude = _tmpStartlatitude
        val _tmpStartlongitude: String?
        if (_cursor.isNull(_cursorIndexOfStartlongitude)) {
          _tmpStartlongitude = null
        } else {
          _tmpStartlongitude = _cursor.getString(_cursorIndexOfStartlongitude)
        }
        _item.startlongitude = _tmpStartlongitude
        val _tmpEndlatitude: String?
        if (_cursor.isNull(_cursorIndexOfEndlatitude)) {
          _tmpEndlatitude = null
        } else {
          _tmpEndlatitude = _cursor.getString(_cursorIndexOfEndlatitude)
        }
        _item.endlatitude = _tmpEndlatitude
        val _tmpEndlongitude: String?
        if (_cursor.isNull(_cursorIndexOfEndlongitude)) {
          _tmpEndlongitude = null
        } else {
          _tmpEndlongitude = _cursor.getString(_cursorIndexOfEndlongitude)
        }
        _item.endlongitude = _tmpEndlongitude
        val _tmpBusyMode: String?
        if (_cursor.isNull(_cursorIndexOfBusyMode)) {
          _tmpBusyMode = null
        } else {
          _tmpBusyMode = _cursor.getString(_cursorIndexOfBusyMode)
        }
        _item.busyMode = _tmpBusyMode
        val _tmpMacAddress: String?
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
        }
        _item.macAddress = _tmpMacAddress
        val _tmpUserType: String?
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType)
        }
        _item.userType = _tmpUserType
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        _item.duration = _tmpDuration
        val _tmpDistance: Long
        _tmpDistance = _cursor.getLong(_cursorIndexOfDistance)
        _item.distance = _tmpDistance
        val _tmpIsSuccessTrip: String?
        if (_cursor.isNull(_cursorIndexOfIsSuccessTrip)) {
          _tmpIsSuccessTrip = null
        } else {
          _tmpIsSuccessTrip = _cursor.getString(_cursorIndexOfIsSuccessTrip)
        }
        _item.isSuccessTrip = _tmpIsSuccessTrip
        val _tmpBusinessDeduction: String?
        if (_cursor.isNull(_cursorIndexOfBusinessDeduction)) {
          _tmpBusinessDeduction = null
        } else {
          _tmpBusinessDeduction = _cursor.getString(_cursorIndexOfBusinessDeduction)
        }
        _item.businessDeduction = _tmpBusinessDeduction
        val _tmpPersonalDeduction: String?
        if (_cursor.isNull(_cursorIndexOfPersonalDeduction)) {
          _tmpPersonalDeduction = null
        } else {
          _tmpPersonalDeduction = _cursor.getString(_cursorIndexOfPersonalDeduction)
        }
        _item.personalDeduction = _tmpPersonalDeduction
        val _tmpTolls: String?
        if (_cursor.isNull(_cursorIndexOfTolls)) {
          _tmpTolls = null
        } else {
          _tmpTolls = _cursor.getString(_cursorIndexOfTolls)
        }
        _item.tolls = _tmpTolls
        val _tmpParking: String?
        if (_cursor.isNull(_cursorIndexOfParking)) {
          _tmpParking = null
        } else {
          _tmpParking = _cursor.getString(_cursorIndexOfParking)
        }
        _item.parking = _tmpParking
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.note = _tmpNote
        val _tmpDistanceValue: String?
        if (_cursor.isNull(_cursorIndexOfDistanceValue)) {
          _tmpDistanceValue = null
        } else {
          _tmpDistanceValue = _cursor.getString(_cursorIndexOfDistanceValue)
        }
        _item.distanceValue = _tmpDistanceValue
        val _tmpTotalDeduction: String?
        if (_cursor.isNull(_cursorIndexOfTotalDeduction)) {
          _tmpTotalDeduction = null
        } else {
          _tmpTotalDeduction = _cursor.getString(_cursorIndexOfTotalDeduction)
        }
        _item.totalDeduction = _tmpTotalDeduction
        val _tmpOtoReminderCount: Int
        _tmpOtoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
        _item.otoReminderCount = _tmpOtoReminderCount
        val _tmpOtoMessageCount: Int
        _tmpOtoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
        _item.otoMessageCount = _tmpOtoMessageCount
        val _tmpDriveScoreJson: String?
        if (_cursor.isNull(_cursorIndexOfDriveScoreJson)) {
          _tmpDriveScoreJson = null
        } else {
          _tmpDriveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
        }
        _item.driveScoreJson = _tmpDriveScoreJson
        val _tmpIsWeekDay: String?
        if (_cursor.isNull(_cursorIndexOfIsWeekDay)) {
          _tmpIsWeekDay = null
        } else {
          _tmpIsWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
        }
        _item.isWeekDay = _tmpIsWeekDay
        val _tmpTripPath: String?
        if (_cursor.isNull(_cursorIndexOfTripPath)) {
          _tmpTripPath = null
        } else {
          _tmpTripPath = _cursor.getString(_cursorIndexOfTripPath)
        }
        _item.tripPath = _tmpTripPath
        val _tmpIsWeeklyScoreUpdated: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsWeeklyScoreUpdated)
        // Booleans are stored as integers; any nonzero value reads as true, and 0 or NULL reads as
        // false.
        _tmpIsWeeklyScoreUpdated = _tmp != 0
        _item.isWeeklyScoreUpdated = _tmpIsWeeklyScoreUpdated
        val _tmpIsSnapCompleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapCompleted)
        _tmpIsSnapCompleted = _tmp_1 != 0
        _item.isSnapCompleted = _tmpIsSnapCompleted
        val _tmpTripStartBattery: String?
        if (_cursor.isNull(_cursorIndexOfTripStartBattery)) {
          _tmpTripStartBattery = null
        } else {
          _tmpTripStartBattery = _cursor.getString(_cursorIndexOfTripStartBattery)
        }
        _item.tripStartBattery = _tmpTripStartBattery
        val _tmpTripEndBattery: String?
        if (_cursor.isNull(_cursorIndexOfTripEndBattery)) {
          _tmpTripEndBattery = null
        } else {
          _tmpTripEndBattery = _cursor.getString(_cursorIndexOfTripEndBattery)
        }
        _item.tripEndBattery = _tmpTripEndBattery
        val _tmpTripStartTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfTripStartTimeZone)) {
          _tmpTripStartTimeZone = null
        } else {
          _tmpTripStartTimeZone = _cursor.getString(_cursorIndexOfTripStartTimeZone)
        }
        _item.tripStartTimeZone = _tmpTripStartTimeZone
        val _tmpTripEndTimeZone: String?
        if (_cursor.isNull(_cursorIndexOfTripEndTimeZone)) {
          _tmpTripEndTimeZone = null
        } else {
          _tmpTripEndTimeZone = _cursor.getString(_cursorIndexOfTripEndTimeZone)
        }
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
        if (_cursor.isNull(_cursorIndexOfTeenParentUserId)) {
          _tmpTeenParentUserId = null
        } else {
          _tmpTeenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
        }
        _item.teenParentUserId = _tmpTeenParentUserId!!
        val _tmpTeenParentUserName: String?
        if (_cursor.isNull(_cursorIndexOfTeenParentUserName)) {
          _tmpTeenParentUserName = null
        } else {
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
        }
        _item.teenParentUserName = _tmpTeenParentUserName!!
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfWeatherList)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
        }
        // The list columns hold JSON text and are converted back here. A NULL column is passed to
        // the converter as null, and whatever the converter returns for null is stored as is.
        val _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
        _item.weatherList = _tmpWeatherList
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfRoadList)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
        }
        val _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
        _item.roadList = _tmpRoadList
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfSkillList)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
        }
        val _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
        _item.skillList = _tmpSkillList
        val _tmpDrivingModeType: String?
        if (_cursor.isNull(_cursorIndexOfDrivingModeType)) {
          _tmpDrivingModeType = null
        } else {
          _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        }
        _item.drivingModeType = _tmpDrivingModeType!!
        val _tmpIsAnimationCompleted: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _tmpIsAnimationCompleted = _tmp_7 != 0
        _item.isAnimationCompleted = _tmpIsAnimationCompleted
        val _tmpIsDSOrTripEndFailed: Int
        _tmpIsDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfRoadNameList)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRoadNameList)
        }
        val _tmpRoadNameList = ConvertersStringArray.fromJson(_tmp_8)
        _item.roadNameList = _tmpRoadNameList
        // The embedded locations are attached last, after being built at the start of the loop
        // from the same row.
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
   * This returns every completed trip for the user in ascending local start time, each row tagged
   * with the calendar week and month it falls in, computed by SQLite date functions.
   */
  public override fun queryTripsByDate(userId: String): ArrayList<MyTripOtozenResponseInsights> {
    // The week runs from Monday to Sunday. 'weekday 0' moves forward to the next Sunday, or stays
    // on the same day if it is already Sunday, and '-6 days' steps back to that week's Monday. For
    // example, for 2024-03-13 (a Wednesday) the week end is 2024-03-17 and the week start is
    // 2024-03-11. The month end is the first day of the month, plus one month, minus one day; for
    // 2024-02-10 this gives 2024-02-29. If tripStartTimeLocal cannot be parsed as a date, the four
    // derived columns are NULL.
    val _sql: String =
        "SELECT date(tripStartTimeLocal, 'weekday 0', '-6 days') AS weekStartDate,date(tripStartTimeLocal, 'weekday 0') AS weekEndDate, date(tripStartTimeLocal, 'start of month') AS monthStartDate,date(tripStartTimeLocal, 'start of month', '+1 month', '-1 day') AS monthEndDate,UUID,tripStartTimeLocal,tripEndTimeLocal,tripStartTime,tripEndTime,startLocationAddress,endLocationAddress,userType,duration,distance,driveScoreJson,isWeekDay,isSnapCompleted,tripAsPaidUser,tripStartTimeZone,tripEndTimeZone,teenParentUserId,teenParentUserName from MyTripOtozenResponse where tripStartTime !=('') AND tripEndTime !=('')AND userId = (?) order By tripStartTimeLocal ASC"
    // There is one placeholder, for userId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    // This read runs inside a transaction that is opened here, marked successful only after every
    // row is read, and always closed in the outer finally.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are read by position here, so the index used for each field must follow the
        // exact order of the SELECT list: the 4 derived dates first, then UUID at 4, and so on up
        // to teenParentUserName at 21.
        val _result: ArrayList<MyTripOtozenResponseInsights> = ArrayList(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponseInsights
          _item = MyTripOtozenResponseInsights()
          val _tmpWeekStartDate: String?
          if (_cursor.isNull(0)) {
            _tmpWeekStartDate = null
          } else {
            _tmpWeekStartDate = _cursor.getString(0)
          }
          _item.weekStartDate = _tmpWeekStartDate
          val _tmpWeekEndDate: String?
          if (_cursor.isNull(1)) {
            _tmpWeekEndDate = null
          } else {
            _tmpWeekEndDate = _cursor.getString(1)
          }
          _item.weekEndDate = _tmpWeekEndDate
          val _tmpMonthStartDate: String?
          if (_cursor.isNull(2)) {
            _tmpMonthStartDate = null
          } else {
            _tmpMonthStartDate = _cursor.getString(2)
          }
          _item.monthStartDate = _tmpMonthStartDate
          val _tmpMonthEndDate: String?
          if (_cursor.isNull(3)) {
            _tmpMonthEndDate = null
          } else {
            _tmpMonthEndDate = _cursor.getString(3)
          }
          _item.monthEndDate = _tmpMonthEndDate
          val _tmpUUID: String?
          if (_cursor.isNull(4)) {
            _tmpUUID = null
          } else {
            _tmpUUID = _cursor.getString(4)
          }
          _item.UUID = _tmpUUID
          val _tmpTripStartTimeLocal: String?
          if (_cursor.isNull(5)) {
            _tmpTripStartTimeLocal = null
          } else {
            _tmpTripStartTimeLocal = _cursor.getString(5)
          }
          _item.tripStartTimeLocal = _tmpTripStartTimeLocal
          val _tmpTripEndTimeLocal: String?
          if (_cursor.isNull(6)) {
            _tmpTripEndTimeLocal = null
          } else {
            _tmpTripEndTimeLocal = _cursor.getString(6)
          }
          _item.tripEndTimeLocal = _tmpTripEndTimeLocal
          val _tmpTripStartTime: String?
          if (_cursor.isNull(7)) {
            _tmpTripStartTime = null
          } else {
            _tmpTripStartTime = _cursor.getString(7)
          }
          _item.tripStartTime = _tmpTripStartTime
          val _tmpTripEndTime: String?
          if (_cursor.isNull(8)) {
            _tmpTripEndTime = null
          } else {
            _tmpTripEndTime = _cursor.getString(8)
          }
          _item.tripEndTime = _tmpTripEndTime
          val _tmpStartLocationAddress: String?
          if (_cursor.isNull(9)) {
            _tmpStartLocationAddress = null
          } else {
            _tmpStartLocationAddress = _cursor.getString(9)
          }
          _item.startLocationAddress = _tmpStartLocationAddress
          val _tmpEndLocationAddress: String?
          if (_cursor.isNull(10)) {
            _tmpEndLocationAddress = null
          } else {
            _tmpEndLocationAddress = _cursor.getString(10)
          }
          _item.endLocationAddress = _tmpEndLocationAddress
          val _tmpUserType: String?
          if (_cursor.isNull(11)) {
            _tmpUserType = null
          } else {
            _tmpUserType = _cursor.getString(11)
          }
          _item.userType = _tmpUserType
          val _tmpDuration: Long
          _tmpDuration = _cursor.getLong(12)
          _item.duration = _tmpDuration
          val _tmpDistance: Long
          _tmpDistance = _cursor.getLong(13)
          _item.distance = _tmpDistance
          val _tmpDriveScoreJson: String?
          if (_cursor.isNull(14)) {
            _tmpDriveScoreJson = null
          } else {
            _tmpDriveScoreJson = _cursor.getString(14)
          }
          _item.driveScoreJson = _tmpDriveScoreJson
          val _tmpIsWeekDay: String?
          if (_cursor.isNull(15)) {
            _tmpIsWeekDay = null
          } else {
            _tmpIsWeekDay = _cursor.getString(15)
          }
          _item.isWeekDay = _tmpIsWeekDay
          // isSnapCompleted is read as text here, while queryTripsInRange reads the same column as
          // an integer flag.
          val _tmpIsSnapCompleted: String?
          if (_cursor.isNull(16)) {
            _tmpIsSnapCompleted = null
          } else {
            _tmpIsSnapCompleted = _cursor.getString(16)
          }
          _item.isSnapCompleted = _tmpIsSnapCompleted
          val _tmpTripAsPaidUser: Int
          _tmpTripAsPaidUser = _cursor.getInt(17)
          _item.tripAsPaidUser = _tmpTripAsPaidUser
          val _tmpTripStartTimeZone: String?
          if (_cursor.isNull(18)) {
            _tmpTripStartTimeZone = null
          } else {
            _tmpTripStartTimeZone = _cursor.getString(18)
          }
          _item.tripStartTimeZone = _tmpTripStartTimeZone
          val _tmpTripEndTimeZone: String?
          if (_cursor.isNull(19)) {
            _tmpTripEndTimeZone = null
          } else {
            _tmpTripEndTimeZone = _cursor.getString(19)
          }
          _item.tripEndTimeZone = _tmpTripEndTimeZone
          val _tmpTeenParentUserId: String?
          _tmpTeenParentUserId = _cursor.getString(20)
          _item.teenParentUserId = _tmpTeenParentUserId!!
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(21)
          _item.teenParentUserName = _tmpTeenParentUserName!!
          _result.add(_item)
        }
        // This is only reached after every row has been mapped. If mapping throws, the transaction
        // is closed without being marked successful.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // The transaction is always closed here, after the cursor has been closed by the inner
      // finally.
      __db.endTransaction()
    }
  }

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
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
      // Argument indexes are 1-based and follow the order of the ? marks in _sql: userId, then
      // limit, then offset.
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, userId)
      _argIndex = 2
      _statement.bindLong(_argIndex, size.toLong())
      _argIndex = 3
      _statement.bindLong(_argIndex, offset.toLong())

      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
          // Everything from here to the return runs between the calls on __db above and __db.endTransaction()
          // in the outer finally, so that call happens even when mapping a row throws.
          val _cursor = query(__db, _statement, false, null)
          try {
              // Column positions are looked up once by name before the loop, so the loop does
              // not repeat the lookup for every row. The names must match the table's column
              // names exactly, including case, such as "UUID", "startlatitude" and
              // "is_success_trip".
              val uidIndex = getColumnIndexOrThrow(_cursor, "uid")
              val uuIdIndex = getColumnIndexOrThrow(_cursor, "UUID")
              val userIdIndex = getColumnIndexOrThrow(_cursor, "userId")
              val startTimeLocalIndex = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
              val endTimeLocalIndex = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
              val startTimeIndex = getColumnIndexOrThrow(_cursor, "tripStartTime")
              val endTimeIndex = getColumnIndexOrThrow(_cursor, "tripEndTime")
              val carNameIndex = getColumnIndexOrThrow(_cursor, "carName")
              val startLocationAddressIndex = getColumnIndexOrThrow(_cursor, "startLocationAddress")
              val endLocationAddressIndex = getColumnIndexOrThrow(_cursor, "endLocationAddress")
              val startLatitudeIndex = getColumnIndexOrThrow(_cursor, "startlatitude")
              val startLongitudeIndex = getColumnIndexOrThrow(_cursor, "startlongitude")
              val endLatitudeIndex = getColumnIndexOrThrow(_cursor, "endlatitude")
              val endLongitudeIndex = getColumnIndexOrThrow(_cursor, "endlongitude")
              val busyModeIndex = getColumnIndexOrThrow(_cursor, "busyMode")
              val macAddressIndex = getColumnIndexOrThrow(_cursor, "macAddress")
              val userTypeIndex = getColumnIndexOrThrow(_cursor, "userType")
              val durationIndex = getColumnIndexOrThrow(_cursor, "duration")
              val distanceIndex = getColumnIndexOrThrow(_cursor, "distance")
              val isSuccessTripIndex = getColumnIndexOrThrow(_cursor, "is_success_trip")
              val businessDeductionIndex = getColumnIndexOrThrow(_cursor, "businessDeduction")
              val personalDeductionIndex = getColumnIndexOrThrow(_cursor, "personalDeduction")
              val tollsIndex = getColumnIndexOrThrow(_cursor, "tolls")
              val parkingIndex = getColumnIndexOrThrow(_cursor, "parking")
              val noteIndex = getColumnIndexOrThrow(_cursor, "note")
              val distanceValueIndex = getColumnIndexOrThrow(_cursor, "distanceValue")
              val totalDeductionIndex = getColumnIndexOrThrow(_cursor, "totalDeduction")
              val otoReminderCountIndex = getColumnIndexOrThrow(_cursor, "otoReminderCount")
              val otoMessageCountIndex = getColumnIndexOrThrow(_cursor, "otoMessageCount")
              val driveScoreJsonIndex = getColumnIndexOrThrow(_cursor, "driveScoreJson")
              val isWeekDayIndex = getColumnIndexOrThrow(_cursor, "isWeekDay")
              val tripPathIndex = getColumnIndexOrThrow(_cursor, "tripPath")
              val isWeeklyScoreUpdatedIndex =
                  getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
              val isSnapCompletedIndex = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
              val tripStartBatteryIndex = getColumnIndexOrThrow(_cursor, "tripStartBattery")
              val tripEndBatteryIndex = getColumnIndexOrThrow(_cursor, "tripEndBattery")
              val tripStartTimeZoneIndex = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
              val tripEndTimeZoneIndex = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
              val isPathEstimateIndex = getColumnIndexOrThrow(_cursor, "isPathEstimate")
              val estimatePathSizeIndex = getColumnIndexOrThrow(_cursor, "estimatePathSize")
              val tripAsPaidUserIndex = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
              val wifiStatusIndex = getColumnIndexOrThrow(_cursor, "wifiStatus")
              val cellularStatusIndex = getColumnIndexOrThrow(_cursor, "cellularStatus")
              val isDayTimeIndex = getColumnIndexOrThrow(_cursor, "isDayTime")
              val teenParentUserIdIndex = getColumnIndexOrThrow(_cursor, "teenParentUserId")
              val teenParentUserNameIndex = getColumnIndexOrThrow(_cursor, "teenParentUserName")
              val weatherListIndex = getColumnIndexOrThrow(_cursor, "weatherList")
              val roadListIndex = getColumnIndexOrThrow(_cursor, "roadList")
              val skillListIndex = getColumnIndexOrThrow(_cursor, "skillList")
              val drivingModeTypeIndex = getColumnIndexOrThrow(_cursor, "drivingModeType")
              val isAnimationCompletedIndex = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
              val isDSOrTripEndFailedIndex = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
              val roadNameListIndex = getColumnIndexOrThrow(_cursor, "roadNameList")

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
              val startLocationTypeIndex = getColumnIndexOrThrow(_cursor, "start_locationType")
              val startUserBuddyIdIndex = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
              val startSavedLocationNameIndex =
                  getColumnIndexOrThrow(_cursor, "start_savedLocationName")
              val startBuddyNameIndex = getColumnIndexOrThrow(_cursor, "start_buddyName")
              val endLocationTypeIndex = getColumnIndexOrThrow(_cursor, "end_locationType")
              val endUserBuddyIdIndex = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
              val endSavedLocationNameIndex = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
              val endBuddyNameIndex = getColumnIndexOrThrow(_cursor, "end_buddyName")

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
                  val _tmpWeatherList: ArrayList<WeatherTypeModel>?
                  val _tmp_4: String?
                  _tmp_4 = _cursor.getString(weatherListIndex)
                  _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
                  val _tmpRoadList: ArrayList<RoadTypeModel>?
                  val _tmp_5: String?
                  _tmp_5 = _cursor.getString(roadListIndex)
                  _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
                  val _tmpSkillList: ArrayList<SkillPracticeModel>?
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
                  _item.teenParentUserId = _tmpTeenParentUserId!!
                  _item.teenParentUserName = _tmpTeenParentUserName!!
                  _item.weatherList = _tmpWeatherList
                  _item.roadList = _tmpRoadList
                  _item.skillList = _tmpSkillList
                  _item.drivingModeType = _tmpDrivingModeType!!
                  _item.isAnimationCompleted = _tmpIsAnimationCompleted
                  _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
                  _item.roadNameList = _tmpRoadNameList
                  _item.tripStartResponse = _tmpTripStartResponse
                  _item.tripEndResponse = _tmpTripEndResponse
                  list.add(_item)
              }
              // This call is reached only after every row has been mapped. If mapping throws, it
              // is skipped and only the finally blocks run.
              __db.setTransactionSuccessful()
              return list
          } finally {
              // The cursor is closed and the statement released before __db.endTransaction() runs in the
              // outer finally, whether the method returns or throws.
              _cursor.close()
              _statement.release()
          }
      } finally {
          __db.endTransaction()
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
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
      var _argIndex: Int = 1
      // The lower bound for tripStartTimeLocal is bound as an empty string. Under SQLite text
      // comparison, any non-NULL text value is >= '', so this clause filters out only NULL
      // values.
      _statement.bindString(_argIndex, "")
      _argIndex = 2
      _statement.bindString(_argIndex, userId)
      _argIndex = 3
      // The LIMIT and OFFSET values are bound as longs, in the same positions as in
      // queryTripsByType but shifted one place later.
      _statement.bindLong(_argIndex, size.toLong())
      _argIndex = 4
      _statement.bindLong(_argIndex, offset.toLong())

      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
          // Same lifecycle as queryTripsByType: __db.endTransaction() in the outer finally always runs, even
          // when mapping throws.
          val _cursor = query(__db, _statement, false, null)
          try {
              // Column names must match the table exactly. This block is kept identical to the
              // one in queryTripsByType.
              val uidIndex = getColumnIndexOrThrow(_cursor, "uid")
              val uuIdIndex = getColumnIndexOrThrow(_cursor, "UUID")
              val userIdIndex = getColumnIndexOrThrow(_cursor, "userId")
              val startTimeLocalIndex = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
              val endTimeLocalIndex = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
              val startTimeIndex = getColumnIndexOrThrow(_cursor, "tripStartTime")
              val endTimeIndex = getColumnIndexOrThrow(_cursor, "tripEndTime")
              val carNameIndex = getColumnIndexOrThrow(_cursor, "carName")
              val startLocationAddressIndex = getColumnIndexOrThrow(_cursor, "startLocationAddress")
              val endLocationAddressIndex = getColumnIndexOrThrow(_cursor, "endLocationAddress")
              val startLatitudeIndex = getColumnIndexOrThrow(_cursor, "startlatitude")
              val startLongitudeIndex = getColumnIndexOrThrow(_cursor, "startlongitude")
              val endLatitudeIndex = getColumnIndexOrThrow(_cursor, "endlatitude")
              val endLongitudeIndex = getColumnIndexOrThrow(_cursor, "endlongitude")
              val busyModeIndex = getColumnIndexOrThrow(_cursor, "busyMode")
              val macAddressIndex = getColumnIndexOrThrow(_cursor, "macAddress")
              val userTypeIndex = getColumnIndexOrThrow(_cursor, "userType")
              val durationIndex = getColumnIndexOrThrow(_cursor, "duration")
              val distanceIndex = getColumnIndexOrThrow(_cursor, "distance")
              val isSuccessTripIndex = getColumnIndexOrThrow(_cursor, "is_success_trip")
              val businessDeductionIndex = getColumnIndexOrThrow(_cursor, "businessDeduction")
              val personalDeductionIndex = getColumnIndexOrThrow(_cursor, "personalDeduction")
              val tollsIndex = getColumnIndexOrThrow(_cursor, "tolls")
              val parkingIndex = getColumnIndexOrThrow(_cursor, "parking")
              val noteIndex = getColumnIndexOrThrow(_cursor, "note")
              val distanceValueIndex = getColumnIndexOrThrow(_cursor, "distanceValue")
              val totalDeductionIndex = getColumnIndexOrThrow(_cursor, "totalDeduction")
              val otoReminderCountIndex = getColumnIndexOrThrow(_cursor, "otoReminderCount")
              val otoMessageCountIndex = getColumnIndexOrThrow(_cursor, "otoMessageCount")
              val driveScoreJsonIndex = getColumnIndexOrThrow(_cursor, "driveScoreJson")
              val isWeekDayIndex = getColumnIndexOrThrow(_cursor, "isWeekDay")
              val tripPathIndex = getColumnIndexOrThrow(_cursor, "tripPath")
              val isWeeklyScoreUpdatedIndex =
                  getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
              val isSnapCompletedIndex = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
              val tripStartBatteryIndex = getColumnIndexOrThrow(_cursor, "tripStartBattery")
              val tripEndBatteryIndex = getColumnIndexOrThrow(_cursor, "tripEndBattery")
              val tripStartTimeZoneIndex = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
              val tripEndTimeZoneIndex = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
              val isPathEstimateIndex = getColumnIndexOrThrow(_cursor, "isPathEstimate")
              val estimatePathSizeIndex = getColumnIndexOrThrow(_cursor, "estimatePathSize")
              val tripAsPaidUserIndex = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
              val wifiStatusIndex = getColumnIndexOrThrow(_cursor, "wifiStatus")
              val cellularStatusIndex = getColumnIndexOrThrow(_cursor, "cellularStatus")
              val isDayTimeIndex = getColumnIndexOrThrow(_cursor, "isDayTime")
              val teenParentUserIdIndex = getColumnIndexOrThrow(_cursor, "teenParentUserId")
              val teenParentUserNameIndex = getColumnIndexOrThrow(_cursor, "teenParentUserName")
              val weatherListIndex = getColumnIndexOrThrow(_cursor, "weatherList")
              val roadListIndex = getColumnIndexOrThrow(_cursor, "roadList")
              val skillListIndex = getColumnIndexOrThrow(_cursor, "skillList")
              val drivingModeTypeIndex = getColumnIndexOrThrow(_cursor, "drivingModeType")
              val isAnimationCompletedIndex = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
              val isDSOrTripEndFailedIndex = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
              val roadNameListIndex = getColumnIndexOrThrow(_cursor, "roadNameList")
              var _tmpTripStartResponseLocationType: String?
              var _tmpTripStartResponseUserBuddyId: String?
              var _tmpTripStartResponseSavedLocationName: String?
              var _tmpTripStartResponseBuddyName: String?
              var _tmpTripEndResponseLocationType: String?
              var _tmpTripEndResponseUserBuddyId: String?
              var _tmpTripEndResponseSavedLocationName: String?
              var _tmpTripEndResponseBuddyName: String?
              val startLocationTypeIndex: Int =
                  getColumnIndexOrThrow(_cursor, "start_locationType")
              val startUserBuddyIdIndex: Int =
                  getColumnIndexOrThrow(_cursor, "start_userBuddyId")
              val startSavedLocationNameIndex: Int =
                  getColumnIndexOrThrow(_cursor, "start_savedLocationName")
              val startBuddyNameIndex: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
              val endLocationTypeIndex: Int =
                  getColumnIndexOrThrow(_cursor, "end_locationType")
              val endUserBuddyIdIndex: Int =
                  getColumnIndexOrThrow(_cursor, "end_userBuddyId")
              val endSavedLocationNameIndex: Int =
                  getColumnIndexOrThrow(_cursor, "end_savedLocationName")
              val endBuddyNameIndex: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
                  val _tmpWeatherList: ArrayList<WeatherTypeModel>?
                  val _tmp_4: String?
                  _tmp_4 = _cursor.getString(weatherListIndex)
                  _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
                  val _tmpRoadList: ArrayList<RoadTypeModel>?
                  val _tmp_5: String?
                  _tmp_5 = _cursor.getString(roadListIndex)
                  _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
                  val _tmpSkillList: ArrayList<SkillPracticeModel>?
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
                  _item.teenParentUserId = _tmpTeenParentUserId!!
                  _item.teenParentUserName = _tmpTeenParentUserName!!
                  _item.weatherList = _tmpWeatherList
                  _item.roadList = _tmpRoadList
                  _item.skillList = _tmpSkillList
                  _item.drivingModeType = _tmpDrivingModeType!!
                  _item.isAnimationCompleted = _tmpIsAnimationCompleted
                  _item.isDSOrTripEndFailed = _tmpIsDSOrTripEndFailed
                  _item.roadNameList = _tmpRoadNameList
                  _item.tripStartResponse = _tmpTripStartResponse
                  _item.tripEndResponse = _tmpTripEndResponse
                  list.add(_item)
              }
              // Reached only after all rows have been mapped successfully.
              __db.setTransactionSuccessful()
              return list
          } finally {
              // The cursor and statement are released before the outer finally runs __db.endTransaction().
              _cursor.close()
              _statement.release()
          }
      } finally {
          __db.endTransaction()
      }
  }

  override fun queryTripsByMonth(userId: String): ArrayList<MyTripOtozenResponse> {
      // A row matches when either address equals the empty string; an address stored as NULL
      // does not equal '' in SQL, so it does not match. No ORDER BY is given, so the row order
      // is left to the database.
      val _sql = "SELECT * FROM MyTripOtozenResponse where userId=(?) and (startLocationAddress = ('') or endLocationAddress=(''))"
      // The first argument is the number of bind placeholders and must match the single "?" in
      // the SQL.
      val _statement = RoomSQLiteQuery.acquire(_sql, 1)
      var _argIndex = 1
      _statement.bindString(_argIndex, userId)
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
          val _cursor = query(__db, _statement, false, null)
          try {
              // Column positions are looked up once by name, before the loop, so each row reads
              // by index. SELECT * means the entity's column set decides what exists, and these
              // names must match it exactly, including "UUID" and "is_success_trip".
              val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
              val _cursorIndexOfUUId = getColumnIndexOrThrow(_cursor, "UUID")
              val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
              val _cursorIndexOfTripStartTimeLocal = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
              val _cursorIndexOfTripEndTimeLocal = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
              val _cursorIndexOfTripStartTime = getColumnIndexOrThrow(_cursor, "tripStartTime")
              val _cursorIndexOfTripEndTime = getColumnIndexOrThrow(_cursor, "tripEndTime")
              val _cursorIndexOfCarName = getColumnIndexOrThrow(_cursor, "carName")
              val _cursorIndexOfStartLocationAddress = getColumnIndexOrThrow(_cursor, "startLocationAddress")
              val _cursorIndexOfEndLocationAddress = getColumnIndexOrThrow(_cursor, "endLocationAddress")
              val _cursorIndexOfStartlatitude = getColumnIndexOrThrow(_cursor, "startlatitude")
              val _cursorIndexOfStartlongitude = getColumnIndexOrThrow(_cursor, "startlongitude")
              val _cursorIndexOfEndlatitude = getColumnIndexOrThrow(_cursor, "endlatitude")
              val _cursorIndexOfEndlongitude = getColumnIndexOrThrow(_cursor, "endlongitude")
              val _cursorIndexOfBusyMode = getColumnIndexOrThrow(_cursor, "busyMode")
              val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
              val _cursorIndexOfUserType = getColumnIndexOrThrow(_cursor, "userType")
              val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
              val _cursorIndexOfDistance = getColumnIndexOrThrow(_cursor, "distance")
              val _cursorIndexOfIsSuccessTrip = getColumnIndexOrThrow(_cursor, "is_success_trip")
              val _cursorIndexOfBusinessDeduction = getColumnIndexOrThrow(_cursor, "businessDeduction")
              val _cursorIndexOfPersonalDeduction = getColumnIndexOrThrow(_cursor, "personalDeduction")
              val _cursorIndexOfTolls = getColumnIndexOrThrow(_cursor, "tolls")
              val _cursorIndexOfParking = getColumnIndexOrThrow(_cursor, "parking")
              val _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note")
              val _cursorIndexOfDistanceValue = getColumnIndexOrThrow(_cursor, "distanceValue")
              val _cursorIndexOfTotalDeduction = getColumnIndexOrThrow(_cursor, "totalDeduction")
              val _cursorIndexOfOtoReminderCount = getColumnIndexOrThrow(_cursor, "otoReminderCount")
              val _cursorIndexOfOtoMessageCount = getColumnIndexOrThrow(_cursor, "otoMessageCount")
              val _cursorIndexOfDriveScoreJson = getColumnIndexOrThrow(_cursor, "driveScoreJson")
              val _cursorIndexOfIsWeekDay = getColumnIndexOrThrow(_cursor, "isWeekDay")
              val _cursorIndexOfTripPath = getColumnIndexOrThrow(_cursor, "tripPath")
              val _cursorIndexOfIsWeeklyScoreUpdated = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
              val _cursorIndexOfIsSnapCompleted = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
              val _cursorIndexOfTripStartBattery = getColumnIndexOrThrow(_cursor, "tripStartBattery")
              val _cursorIndexOfTripEndBattery = getColumnIndexOrThrow(_cursor, "tripEndBattery")
              val _cursorIndexOfTripStartTimeZone = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
              val _cursorIndexOfTripEndTimeZone = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
              val _cursorIndexOfIsPathEstimate = getColumnIndexOrThrow(_cursor, "isPathEstimate")
              val _cursorIndexOfEstimatePathSize = getColumnIndexOrThrow(_cursor, "estimatePathSize")
              val _cursorIndexOfTripAsPaidUser = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
              val _cursorIndexOfWifiStatus = getColumnIndexOrThrow(_cursor, "wifiStatus")
              val _cursorIndexOfCellularStatus = getColumnIndexOrThrow(_cursor, "cellularStatus")
              val _cursorIndexOfIsDayTime = getColumnIndexOrThrow(_cursor, "isDayTime")
              val _cursorIndexOfTeenParentUserId = getColumnIndexOrThrow(_cursor, "teenParentUserId")
              val _cursorIndexOfTeenParentUserName = getColumnIndexOrThrow(_cursor, "teenParentUserName")
              val _cursorIndexOfWeatherList = getColumnIndexOrThrow(_cursor, "weatherList")
              val _cursorIndexOfRoadList = getColumnIndexOrThrow(_cursor, "roadList")
              val _cursorIndexOfSkillList = getColumnIndexOrThrow(_cursor, "skillList")
              val _cursorIndexOfDrivingModeType = getColumnIndexOrThrow(_cursor, "drivingModeType")
              val _cursorIndexOfIsAnimationCompleted = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
              val _cursorIndexOfIsDSOrTripEndFailed = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
              val _cursorIndexOfRoadNameList = getColumnIndexOrThrow(_cursor, "roadNameList")
              // The embedded start and end responses share field names, so their columns carry
              // "start_" and "end_" prefixes; the "_1" indexes belong to the end side.
              val _cursorIndexOfLocationType = getColumnIndexOrThrow(_cursor, "start_locationType")
              val _cursorIndexOfUserBuddyId = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
              val _cursorIndexOfSavedLocationName = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
              val _cursorIndexOfBuddyName = getColumnIndexOrThrow(_cursor, "start_buddyName")
              val _cursorIndexOfLocationType_1 = getColumnIndexOrThrow(_cursor, "end_locationType")
              val _cursorIndexOfUserBuddyId_1 = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
              val _cursorIndexOfSavedLocationName_1 = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
              val _cursorIndexOfBuddyName_1 = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
                      weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
                      roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
                      skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
                      drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                      isAnimationCompleted = _cursor.getInt(_cursorIndexOfIsAnimationCompleted) != 0
                      // Unlike the flags above, this is kept as a raw integer rather than being
                      // turned into a boolean.
                      isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                      roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
                      tripStartResponse = _tmpTripStartResponse
                      tripEndResponse = _tmpTripEndResponse
                  }
                  _result.add(_item)
              }
              // Reached only after every row is mapped, so an exception during mapping skips
              // this call and the finally block below ends the transaction without it.
              __db.setTransactionSuccessful()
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
          __db.endTransaction()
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
      val _statement = RoomSQLiteQuery.acquire(_sql, 3)
      var _argIndex = 1
      _statement.bindString(_argIndex, userId)
      _argIndex = 2
      _statement.bindString(_argIndex, startDate)
      _argIndex = 3
      _statement.bindString(_argIndex, endDate)
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
          val _cursor = query(__db, _statement, false, null)
          try {
              // Column positions are looked up once by name, before the loop, so each row reads
              // by index. SELECT * means the entity's column set decides what exists, and these
              // names must match it exactly, including "UUID" and "is_success_trip".
              val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
              val _cursorIndexOfUUId = getColumnIndexOrThrow(_cursor, "UUID")
              val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
              val _cursorIndexOfTripStartTimeLocal = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
              val _cursorIndexOfTripEndTimeLocal = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
              val _cursorIndexOfTripStartTime = getColumnIndexOrThrow(_cursor, "tripStartTime")
              val _cursorIndexOfTripEndTime = getColumnIndexOrThrow(_cursor, "tripEndTime")
              val _cursorIndexOfCarName = getColumnIndexOrThrow(_cursor, "carName")
              val _cursorIndexOfStartLocationAddress = getColumnIndexOrThrow(_cursor, "startLocationAddress")
              val _cursorIndexOfEndLocationAddress = getColumnIndexOrThrow(_cursor, "endLocationAddress")
              val _cursorIndexOfStartlatitude = getColumnIndexOrThrow(_cursor, "startlatitude")
              val _cursorIndexOfStartlongitude = getColumnIndexOrThrow(_cursor, "startlongitude")
              val _cursorIndexOfEndlatitude = getColumnIndexOrThrow(_cursor, "endlatitude")
              val _cursorIndexOfEndlongitude = getColumnIndexOrThrow(_cursor, "endlongitude")
              val _cursorIndexOfBusyMode = getColumnIndexOrThrow(_cursor, "busyMode")
              val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
              val _cursorIndexOfUserType = getColumnIndexOrThrow(_cursor, "userType")
              val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
              val _cursorIndexOfDistance = getColumnIndexOrThrow(_cursor, "distance")
              val _cursorIndexOfIsSuccessTrip = getColumnIndexOrThrow(_cursor, "is_success_trip")
              val _cursorIndexOfBusinessDeduction = getColumnIndexOrThrow(_cursor, "businessDeduction")
              val _cursorIndexOfPersonalDeduction = getColumnIndexOrThrow(_cursor, "personalDeduction")
              val _cursorIndexOfTolls = getColumnIndexOrThrow(_cursor, "tolls")
              val _cursorIndexOfParking = getColumnIndexOrThrow(_cursor, "parking")
              val _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note")
              val _cursorIndexOfDistanceValue = getColumnIndexOrThrow(_cursor, "distanceValue")
              val _cursorIndexOfTotalDeduction = getColumnIndexOrThrow(_cursor, "totalDeduction")
              val _cursorIndexOfOtoReminderCount = getColumnIndexOrThrow(_cursor, "otoReminderCount")
              val _cursorIndexOfOtoMessageCount = getColumnIndexOrThrow(_cursor, "otoMessageCount")
              val _cursorIndexOfDriveScoreJson = getColumnIndexOrThrow(_cursor, "driveScoreJson")
              val _cursorIndexOfIsWeekDay = getColumnIndexOrThrow(_cursor, "isWeekDay")
              val _cursorIndexOfTripPath = getColumnIndexOrThrow(_cursor, "tripPath")
              val _cursorIndexOfIsWeeklyScoreUpdated = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
              val _cursorIndexOfIsSnapCompleted = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
              val _cursorIndexOfTripStartBattery = getColumnIndexOrThrow(_cursor, "tripStartBattery")
              val _cursorIndexOfTripEndBattery = getColumnIndexOrThrow(_cursor, "tripEndBattery")
              val _cursorIndexOfTripStartTimeZone = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
              val _cursorIndexOfTripEndTimeZone = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
              val _cursorIndexOfIsPathEstimate = getColumnIndexOrThrow(_cursor, "isPathEstimate")
              val _cursorIndexOfEstimatePathSize = getColumnIndexOrThrow(_cursor, "estimatePathSize")
              val _cursorIndexOfTripAsPaidUser = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
              val _cursorIndexOfWifiStatus = getColumnIndexOrThrow(_cursor, "wifiStatus")
              val _cursorIndexOfCellularStatus = getColumnIndexOrThrow(_cursor, "cellularStatus")
              val _cursorIndexOfIsDayTime = getColumnIndexOrThrow(_cursor, "isDayTime")
              val _cursorIndexOfTeenParentUserId = getColumnIndexOrThrow(_cursor, "teenParentUserId")
              val _cursorIndexOfTeenParentUserName = getColumnIndexOrThrow(_cursor, "teenParentUserName")
              val _cursorIndexOfWeatherList = getColumnIndexOrThrow(_cursor, "weatherList")
              val _cursorIndexOfRoadList = getColumnIndexOrThrow(_cursor, "roadList")
              val _cursorIndexOfSkillList = getColumnIndexOrThrow(_cursor, "skillList")
              val _cursorIndexOfDrivingModeType = getColumnIndexOrThrow(_cursor, "drivingModeType")
              val _cursorIndexOfIsAnimationCompleted = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
              val _cursorIndexOfIsDSOrTripEndFailed = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
              val _cursorIndexOfRoadNameList = getColumnIndexOrThrow(_cursor, "roadNameList")
              // The embedded start and end responses share field names, so their columns carry
              // "start_" and "end_" prefixes; the "_1" indexes belong to the end side.
              val _cursorIndexOfLocationType = getColumnIndexOrThrow(_cursor, "start_locationType")
              val _cursorIndexOfUserBuddyId = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
              val _cursorIndexOfSavedLocationName = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
              val _cursorIndexOfBuddyName = getColumnIndexOrThrow(_cursor, "start_buddyName")
              val _cursorIndexOfLocationType_1 = getColumnIndexOrThrow(_cursor, "end_locationType")
              val _cursorIndexOfUserBuddyId_1 = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
              val _cursorIndexOfSavedLocationName_1 = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
              val _cursorIndexOfBuddyName_1 = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
                      weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
                      roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
                      skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
                      drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
                      isAnimationCompleted = _cursor.getInt(_cursorIndexOfIsAnimationCompleted) != 0
                      // Unlike the flags above, this is kept as a raw integer rather than being
                      // turned into a boolean.
                      isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
                      roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
                      tripStartResponse = _tmpTripStartResponse
                      tripEndResponse = _tmpTripEndResponse
                  }
                  _result.add(_item)
              }
              // Reached only after every row is mapped, so an exception during mapping skips
              // this call and the finally block below ends the transaction without it.
              __db.setTransactionSuccessful()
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
          __db.endTransaction()
      }
  }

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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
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
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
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
   * Binds the trip through the update adapter, runs the statement, and returns the number of rows
   * that statement changed. That is 0 when no row matched.
   */
  public override fun insertTrip(trip: MyTripOtozenResponse): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int
      _result = __updateAdapterOfMyTripOtozenResponse.handle(trip)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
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
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    // Unlike the aggregate queries, this read runs without an explicit transaction.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up by name once, before the loop. A renamed or missing column throws
      // here instead of giving wrong values later.
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
      val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
      val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
      val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
      val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
      val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
      val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
      val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
      val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
      val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
      // The start_ and end_ prefixed columns hold the two embedded TripResponse objects.
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
        _item.teenParentUserId = _tmpTeenParentUserId!!
        val _tmpTeenParentUserName: String?
        _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
        _item.teenParentUserName = _tmpTeenParentUserName!!
        // The list columns hold JSON text. Each converter turns that text, which may be null, into
        // the list.
        val _tmpWeatherList: ArrayList<WeatherTypeModel>?
        val _tmp_4: String?
        _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
        _tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
        _item.weatherList = _tmpWeatherList
        val _tmpRoadList: ArrayList<RoadTypeModel>?
        val _tmp_5: String?
        _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
        _tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
        _item.roadList = _tmpRoadList
        val _tmpSkillList: ArrayList<SkillPracticeModel>?
        val _tmp_6: String?
        _tmp_6 = _cursor.getString(_cursorIndexOfSkillList)
        _tmpSkillList = ConvertersSkillPractiseList.fromJson(_tmp_6)
        _item.skillList = _tmpSkillList
        val _tmpDrivingModeType: String?
        _tmpDrivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        _item.drivingModeType = _tmpDrivingModeType!!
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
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
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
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
  public override fun queryTripsByCriteria(sql: SupportSQLiteQuery): ArrayList<MyTripOtozenResponse> {
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, sql, false, null)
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
   * Executes the statement from __preparedStmtOfDeleteByUuid with date bound to its single parameter.
   */
  public override fun deleteTripsByDate(date: String) {
    val __db: RoomDatabase = this.__db
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByUuid.acquire()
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
      __preparedStmtOfDeleteByUuid.release(_stmt)
    }
  }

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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Empty lower bound, so every non-null start time qualifies
    _statement.bindString(_argIndex, "")
    _argIndex = 2
    // Placeholder indexes are 1-based, so the driver value fills the second "?", which is the
    // userId comparison.
    _statement.bindString(_argIndex, driver)
    val _database: RoomDatabase = this.__db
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
      val _cursor: Cursor = query(_database, _statement, false, null)
      try {
        // Each index lookup throws if the column is missing from the result. A renamed or dropped
        // column therefore fails before any row is read, instead of silently reading the wrong
        // field.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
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
    val _database: RoomDatabase = this.__db
    // Same rule as in queryTripsByDriver: blocking reads are refused inside a suspending
    // transaction.
    _database.assertNotSuspendingTransaction()
    _database.beginTransaction()
    try {
      // The cursor and the statement are closed before the transaction ends, and the transaction
      // ends even when the query or the mapping throws.
      val _cursor: Cursor = query(_database, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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

  override fun queryTotalDuration(userId: String): Int {
    // SUM over zero matching rows still yields one row whose value is NULL, not an empty result.
    // getInt on that NULL returns 0, so a user with no trips gets 0 rather than an exception.
    val _sql: String = "SELECT SUM(duration) FROM MyTripOtozenResponse where userId=(?)"
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL. The
    // statement is handed back with release in the inner finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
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
      val _cursor: Cursor = query(__db, _statement, false, null)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tripstatus)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Every column index is resolved once, before the row loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is absent, so renaming a column in the entity
        // without updating these names fails on the first call.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUUId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDrivingJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekday: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        // The index for tripStartTimeZone is held in _cursorIndexOfTripDayTime, and the one for
        // tripEndTimeZone in _cursorIndexOfTripNightTime. The values go into the time-zone fields
        // below, not the day/night flags.
        val _cursorIndexOfTripDayTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripNightTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentMpin: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenPrentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadsList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillPractiseList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfDSTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNames: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartBuddyName: Int = getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndLocationType: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfTripEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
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
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column resolution mirrors queryTripsByStatus. Any change to the entity's columns must be
        // applied to both methods.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUUId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDrivingJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekday: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripDayTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripNightTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentMpin: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenPrentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeather: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadsList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillPractiseList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfDSTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNames: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartBuddyName: Int = getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndLocationType: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfTripEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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

  /**
   * Returns the user's trips whose snap step is not done (isSnapCompleted stored as 0) and that
   * started at or before tripStartTimeLocal; an unknown user gives an empty list, never null.
   */
  public override fun queryTripsByLabel(userId: String, tripStartTimeLocal: String):
      ArrayList<MyTripOtozenResponse> {
    // The <= test compares TEXT values, so it follows time order only while every stored
    // tripStartTimeLocal uses the same fixed-width, most-significant-first format.
    val _sql: String = "select *  from MyTripOtozenResponse where isSnapCompleted = 0 and userId=(?) and tripStartTimeLocal<=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholders are 1-based and filled in the order they appear in the SQL: userId first, then
    // the time bound.
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, tripStartTimeLocal)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up once by name before the loop, so the row mapping does not
      // depend on the table's column order.
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
      val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
      val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
      val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
      val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
      val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
      val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
      val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
          "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
          "personalDeduction")
      val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
      val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
          "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
          "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor,
          "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
          "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor,
          "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
          "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor,
          "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
          "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
          "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
      // The start_ and end_ prefixes keep the two embedded location groups apart, since both use
      // the same four field names.
      val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor,
          "start_locationType")
      val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
          "start_savedLocationName")
      val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
      val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor,
          "end_savedLocationName")
      val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
      // Sized to the row count so the list does not grow while rows are added.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // The start group becomes null only when all four of its columns are null; one non-null
        // column is enough to build a TripResponse, and the other fields stay null.
        val _tmpStartResponse: TripResponse?
        if (!(_cursor.isNull(_cursorIndexOfLocationType) &&
            _cursor.isNull(_cursorIndexOfUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfBuddyName))) {
          _tmpStartResponse = TripResponse()
          _tmpStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
          _tmpStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
          _tmpStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
          _tmpStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
        } else {
          _tmpStartResponse = null
        }
        val _tmpEndResponse: TripResponse?
        if (!(_cursor.isNull(_cursorIndexOfLocationType_1) &&
            _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
            _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
            _cursor.isNull(_cursorIndexOfBuddyName_1))) {
          _tmpEndResponse = TripResponse()
          _tmpEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
          _tmpEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
          _tmpEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
          _tmpEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
        } else {
          _tmpEndResponse = null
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
        // getLong and getInt give primitives, so these fields cannot tell a stored NULL apart from
        // a real value.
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
        // Booleans are stored as integers; any non-zero value reads as true.
        val _tmp: Int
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
        // The list columns hold JSON text that the converters turn back into lists.
        _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
        _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
        _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
        _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _item.isAnimationCompleted = _tmp_4 != 0
        _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
        _item.tripStartResponse = _tmpStartResponse
        _item.tripEndResponse = _tmpEndResponse
        _result.add(_item)
      }
      // The cursor is closed and the statement released on every exit, including when a converter
      // throws partway through the loop.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds the trip-list sections: within the inner date window, one row per month, plus one row
   * per year for trips that started before lowerDate.
   */
  public override fun queryTripsByCategory(
    upperDate: String,
    lowerDate: String,
    userId: String,
  ): ArrayList<MyTripsMonthAndYear> {
    // The first SELECT covers lowerDate..upperDate grouped by month, and the second covers
    // everything before lowerDate grouped by year. UNION merges the two and drops duplicate rows.
    // Each row carries strftime-derived year and month text columns, for example '2023' and '07'.
    val _sql: String = "SELECT * FROM (SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal<=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and userId=(?) GROUP BY strftime('%m', tripStartTimeLocal) order By tripStartTimeLocal DESC) UNION SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal < (?)  and tripStartTimeLocal>=(?) and userId=(?) GROUP BY strftime('%Y', tripStartTimeLocal) order By tripStartTimeLocal DESC"
    // Seven placeholders, and the binding order below must match their position in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    // Argument 1 is the upper bound of the month section, and argument 2 is its lower bound.
    _statement.bindString(_argIndex, upperDate)
    _argIndex = 2
    _statement.bindString(_argIndex, lowerDate)
    _argIndex = 3
    // Arguments 3 and 6 are bound to a constant rather than a caller value.
    _statement.bindString(_argIndex, "")
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    _argIndex = 5
    // lowerDate is bound a second time as the exclusive upper bound of the year section, so the
    // two sections meet at lowerDate without overlapping.
    _statement.bindString(_argIndex, lowerDate)
    _argIndex = 6
    _statement.bindString(_argIndex, "")
    _argIndex = 7
    // userId is bound in both halves of the UNION, and each half filters by user on its own.
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    // opens the transaction that is closed in the outer finally
    __db.beginTransaction()
    try {
      // The query runs inside the transaction, so both halves of the UNION read one consistent
      // state.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor,
            "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor,
            "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor,
            "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor,
            "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
        // year and month exist only in this query's result, not in the stored table.
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
        val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
        val _result: ArrayList<MyTripsMonthAndYear> =
            ArrayList<MyTripsMonthAndYear>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripsMonthAndYear
          val _tmpStartResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName))) {
            _tmpStartResponse = TripResponse()
            _tmpStartResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
            _tmpStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _tmpStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName)
            _tmpStartResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
          } else {
            _tmpStartResponse = null
          }
          val _tmpEndResponse: TripResponse?
          if (!(_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1))) {
            _tmpEndResponse = TripResponse()
            _tmpEndResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
            _tmpEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _tmpEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _tmpEndResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
          } else {
            _tmpEndResponse = null
          }
          _item = MyTripsMonthAndYear()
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
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          // strftime returns text; reading it as a long turns '07' into 7. If tripStartTimeLocal
          // is not a time string strftime understands, the column is NULL.
          _item.year = _cursor.getLong(_cursorIndexOfYear)
          _item.month = _cursor.getLong(_cursorIndexOfMonth)
          _item.tripStartResponse = _tmpStartResponse
          _item.tripEndResponse = _tmpEndResponse
          _result.add(_item)
        }
        // marks the transaction as successful
        __db.setTransactionSuccessful()
        // Returning here still runs both finally blocks: the cursor is closed and the statement
        // released first, and the transaction ends last.
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // ends the transaction
      __db.endTransaction()
    }
  }

  /**
   * Sums distance and duration over the user's trips that have both a start and an end time, so
   * trips with empty start or end text are left out of the totals.
   */
  public override fun getTotalHours(userId: String): CommuteTotalHoursNightHoursClass? = queryTotalHours(
    "SELECT count(*) as totalTrips, SUM(duration) as totalDuration,(SELECT SUM(duration) from MyTripOtozenResponse where userId=(?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3') and isDayTime=('0')) as totalNightDuration FROM MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('3')",
    userId, userId)

  public override fun getTeenTotalHours(userId: String, teenParentUserId: String): CommuteTotalHoursNightHoursClass? = queryTotalHours(
    "SELECT count(*) as totalTrips, SUM(duration) as totalDuration,(SELECT SUM(duration) from MyTripOtozenResponse where userId=(?) and tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?) and isDayTime=('0')) as totalNightDuration FROM MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?)",
    userId, teenParentUserId, userId, teenParentUserId)

  public override fun getTotalAndNightHoursForDriver(userId: String, startTime: String, endTime: String, teenParentUserId: String): CommuteTotalHoursNightHoursClass? = queryTotalHours(
    "SELECT count(*) as totalTrips, SUM(duration) as totalDuration,(SELECT SUM(duration) from MyTripOtozenResponse where userId=(?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?) and isDayTime=('0')) as totalNightDuration FROM MyTripOtozenResponse where userId = (?) and tripStartTimeLocal >= (?) and tripStartTimeLocal <= (?) and tripStartTime !=('') and tripEndTime !=('') and userType=('2') and teenParentUserId=(?)",
    userId, startTime, endTime, teenParentUserId, userId, startTime, endTime, teenParentUserId)

  private fun queryTotalHours(sql: String, vararg args: String): CommuteTotalHoursNightHoursClass? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg -> _statement.bindString(i + 1, arg) }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      if (!_cursor.moveToFirst()) return null
      val _result = CommuteTotalHoursNightHoursClass()
      _result.totalTrips = _cursor.getInt(0)
      _result.totalDuration = _cursor.getLong(1)
      _result.totalNightDuration = _cursor.getLong(2)
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getTotalCountForType(userId: String, userType: String): CommuteTotalCountClass? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
      "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') and userType=(?)", 2)
    _statement.bindString(1, userId)
    _statement.bindString(2, userType)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      if (!_cursor.moveToFirst()) return null
      val _result = CommuteTotalCountClass()
      _result.totalDistance = _cursor.getLong(0)
      _result.totalDuration = _cursor.getLong(1)
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun queryTotalCount(userId: String): CommuteTotalCountClass? {
    // An aggregate query without GROUP BY always yields exactly one row. When no trip matches, SUM
    // gives NULL.
    val _sql: String = "SELECT SUM(distance) as totalDistance, SUM(duration) as totalDuration from MyTripOtozenResponse where userId = (?) and tripStartTime !=('') and tripEndTime !=('') "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    // opens the transaction that is closed in the outer finally
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: CommuteTotalCountClass?
        if (_cursor.moveToFirst()) {
          _result = CommuteTotalCountClass()
          // Columns are read by position: 0 is totalDistance and 1 is totalDuration, following the
          // SELECT order.
          _result.totalDistance = _cursor.getLong(0)
          _result.totalDuration = _cursor.getLong(1)
        } else {
          _result = null
        }
        // marks the transaction as successful
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // ends the transaction
      __db.endTransaction()
    }
  }

  override fun queryTripsByOwner(userId: String): ArrayList<MyTripOtozenResponse> {
    val _sql: String = "SELECT * FROM MyTripOtozenResponse where userId=(?)"
    // The count of 1 must match the single ? placeholder. The query object comes from a shared
    // pool and has to be released after use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // This is a blocking call. It must not run while a suspending (coroutine) transaction is open
    // on this database.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so that every row comes from one consistent snapshot,
    // even though nothing is written.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Every index is looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow fails here, before any row is read.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        // The column name is "UUID" while the property is uuId, so a rename must keep these two in
        // step.
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        // The column name is "is_success_trip" while the property is isSuccessTrip.
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        // The two embedded locations share field names, so their columns are told apart by the
        // "start_" and "end_" prefixes. The "_1" indexes belong to the end location.
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
          val tmpWeatherList: ArrayList<WeatherTypeModel>?
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          // The list columns hold JSON text. A NULL column passes null to the converter, and
          // whatever the converter returns is stored unchanged.
          tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = tmpWeatherList
          val tmpRoadList: ArrayList<RoadTypeModel>?
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = tmpRoadList
          val tmpSkillList: ArrayList<SkillPracticeModel>?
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // This is a blocking call. It must not run while a suspending (coroutine) transaction is open
    // on this database.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction so that every row comes from one consistent snapshot,
    // even though nothing is written.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Every index is looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow fails here, before any row is read.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        // The two embedded locations share field names, so their columns are told apart by the
        // "start_" and "end_" prefixes. The "_1" indexes belong to the end location.
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
          val tmpWeatherList: ArrayList<WeatherTypeModel>?
          val _tmp_4: String?
          _tmp_4 = _cursor.getString(_cursorIndexOfWeatherList)
          // The list columns hold JSON text. A NULL column passes null to the converter, and
          // whatever the converter returns is stored unchanged.
          tmpWeatherList = ConvertersWeatherTypeList.fromJson(_tmp_4)
          _item.weatherList = tmpWeatherList
          val tmpRoadList: ArrayList<RoadTypeModel>?
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfRoadList)
          tmpRoadList = ConvertersRoadTypeList.fromJson(_tmp_5)
          _item.roadList = tmpRoadList
          val tmpSkillList: ArrayList<SkillPracticeModel>?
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
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTeenName.acquire()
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
      __preparedStmtOfUpdateTeenName.release(_stmt)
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
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTrip.acquire()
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
      __preparedStmtOfClearTrip.release(_stmt)
    }
  }

  /**
   * Returns the user's trips whose UUID is in uuidList and whose start and end times are both
   * non-empty, newest start time first. A null list yields no rows. The list is built in full
   * inside one transaction and returned after commit.
   */
  override fun queryCompletedTripsByUuids(userId: String, uuidList: ArrayList<String>?): ArrayList<MyTripOtozenResponse> {
      // In SQL, `!= ('')` is not true when the column is NULL. Both NULL and empty start or end
      // times are therefore left out, so only trips with both times set are returned.
      val _stringBuilder: StringBuilder = StringBuilder("select * from MyTripOtozenResponse where tripStartTime !=('') and tripEndTime !=('') and userId=(?) and  UUID IN (")
      // A null list still binds one placeholder, which is set to NULL below.
      val _inputSize: Int = if (uuidList == null) 1 else uuidList.size
      appendPlaceholders(_stringBuilder, _inputSize)
      // tripStartTime is read as a string, so this DESC order compares text. It matches time
      // order only if every stored value uses the same fixed-width format.
      val _sql: String = _stringBuilder.append(") order By tripStartTime DESC").toString()
      // One slot is reserved for userId at index 1 and the rest for the UUIDs. With 3 UUIDs the
      // query takes 4 arguments, and with a null list it takes 2.
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 1)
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
      // thread fails before any __db state is opened.
      __db.assertNotMainThread()
      // The read runs inside a transaction so that every row is taken from one consistent view
      // of the table.
      __db.beginTransaction()
      try {
          // The cursor is opened inside the outer try. If opening fails, endTransaction still
          // runs, but there is no cursor or statement to clean up.
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
              // Columns are looked up by name, not position, so `select *` keeps working if the
              // table's column order changes.
              val _cursorIndexOfUid: Int = getColumnIndex(_cursor, "uid")
              val _cursorIndexOfUuId: Int = getColumnIndex(_cursor, "UUID")
              val _cursorIndexOfUserId: Int = getColumnIndex(_cursor, "userId")
              val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndex(_cursor, "tripStartTimeLocal")
              val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndex(_cursor, "tripEndTimeLocal")
              val _cursorIndexOfTripStartTime: Int = getColumnIndex(_cursor, "tripStartTime")
              val _cursorIndexOfTripEndTime: Int = getColumnIndex(_cursor, "tripEndTime")
              val _cursorIndexOfCarName: Int = getColumnIndex(_cursor, "carName")
              val _cursorIndexOfStartLocationAddress: Int = getColumnIndex(_cursor, "startLocationAddress")
              val _cursorIndexOfEndLocationAddress: Int = getColumnIndex(_cursor, "endLocationAddress")
              val _cursorIndexOfStartlatitude: Int = getColumnIndex(_cursor, "startlatitude")
              val _cursorIndexOfStartlongitude: Int = getColumnIndex(_cursor, "startlongitude")
              val _cursorIndexOfEndlatitude: Int = getColumnIndex(_cursor, "endlatitude")
              val _cursorIndexOfEndlongitude: Int = getColumnIndex(_cursor, "endlongitude")
              val _cursorIndexOfBusyMode: Int = getColumnIndex(_cursor, "busyMode")
              val _cursorIndexOfMacAddress: Int = getColumnIndex(_cursor, "macAddress")
              val _cursorIndexOfUserType: Int = getColumnIndex(_cursor, "userType")
              val _cursorIndexOfDuration: Int = getColumnIndex(_cursor, "duration")
              val _cursorIndexOfDistance: Int = getColumnIndex(_cursor, "distance")
              val _cursorIndexOfSuccessTrip: Int = getColumnIndex(_cursor, "is_success_trip")
              val _cursorIndexOfBusinessDeduction: Int = getColumnIndex(_cursor, "businessDeduction")
              val _cursorIndexOfPersonalDeduction: Int = getColumnIndex(_cursor, "personalDeduction")
              val _cursorIndexOfTolls: Int = getColumnIndex(_cursor, "tolls")
              val _cursorIndexOfParking: Int = getColumnIndex(_cursor, "parking")
              val _cursorIndexOfNote: Int = getColumnIndex(_cursor, "note")
              val _cursorIndexOfDistanceValue: Int = getColumnIndex(_cursor, "distanceValue")
              val _cursorIndexOfTotalDeduction: Int = getColumnIndex(_cursor, "totalDeduction")
              val _cursorIndexOfOtoReminderCount: Int = getColumnIndex(_cursor, "otoReminderCount")
              val _cursorIndexOfOtoMessageCount: Int = getColumnIndex(_cursor, "otoMessageCount")
              val _cursorIndexOfDriveScoreJson: Int = getColumnIndex(_cursor, "driveScoreJson")
              val _cursorIndexOfIsWeekDay: Int = getColumnIndex(_cursor, "isWeekDay")
              val _cursorIndexOfTripPath: Int = getColumnIndex(_cursor, "tripPath")
              val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndex(_cursor, "isWeeklyScoreUpdated")
              val _cursorIndexOfIsSnapCompleted: Int = getColumnIndex(_cursor, "isSnapCompleted")
              val _cursorIndexOfTripStartBattery: Int = getColumnIndex(_cursor, "tripStartBattery")
              val _cursorIndexOfTripEndBattery: Int = getColumnIndex(_cursor, "tripEndBattery")
              val _cursorIndexOfTripStartTimeZone: Int = getColumnIndex(_cursor, "tripStartTimeZone")
              val _cursorIndexOfTripEndTimeZone: Int = getColumnIndex(_cursor, "tripEndTimeZone")
              val _cursorIndexOfIsPathEstimate: Int = getColumnIndex(_cursor, "isPathEstimate")
              val _cursorIndexOfEstimatePathSize: Int = getColumnIndex(_cursor, "estimatePathSize")
              val _cursorIndexOfTripAsPaidUser: Int = getColumnIndex(_cursor, "tripAsPaidUser")
              val _cursorIndexOfWifiStatus: Int = getColumnIndex(_cursor, "wifiStatus")
              val _cursorIndexOfCellularStatus: Int = getColumnIndex(_cursor, "cellularStatus")
              val _cursorIndexOfIsDayTime: Int = getColumnIndex(_cursor, "isDayTime")
              val _cursorIndexOfTeenParentUserId: Int = getColumnIndex(_cursor, "teenParentUserId")
              val _cursorIndexOfTeenParentUserName: Int = getColumnIndex(_cursor, "teenParentUserName")
              val _cursorIndexOfWeatherList: Int = getColumnIndex(_cursor, "weatherList")
              val _cursorIndexOfRoadList: Int = getColumnIndex(_cursor, "roadList")
              val _cursorIndexOfSkillList: Int = getColumnIndex(_cursor, "skillList")
              val _cursorIndexOfDrivingModeType: Int = getColumnIndex(_cursor, "drivingModeType")
              val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndex(_cursor, "isAnimationCompleted")
              val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndex(_cursor, "isDSOrTripEndFailed")
              val _cursorIndexOfRoadNameList: Int = getColumnIndex(_cursor, "roadNameList")

              // The start_ and end_ prefixes separate the two groups of TripResponse fields,
              // which are stored in the same row.
              val _cursorIndexOfLocationType: Int = getColumnIndex(_cursor, "start_locationType")
              val _cursorIndexOfStartUserBuddyId: Int = getColumnIndex(_cursor, "start_userBuddyId")
              val _cursorIndexOfStartSavedLocationName: Int = getColumnIndex(_cursor, "start_savedLocationName")
              val _cursorIndexOfStartBuddyName: Int = getColumnIndex(_cursor, "start_buddyName")

              val _cursorIndexOfEndLocationType: Int = getColumnIndex(_cursor, "end_locationType")
              val _cursorIndexOfEndUserBuddyId: Int = getColumnIndex(_cursor, "end_userBuddyId")
              val _cursorIndexOfEndSavedLocationName: Int = getColumnIndex(_cursor, "end_savedLocationName")
              val _cursorIndexOfEndBuddyName: Int = getColumnIndex(_cursor, "end_buddyName")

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
              __db.setTransactionSuccessful()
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
          __db.endTransaction()
      }
  }

  /**
   * Returns every trip for the user where either the start or the end location has locationType
   * 6. There is no filter on trip times and no ORDER BY, so row order is whatever the __db
   * returns.
   */
  override fun queryTripsById(userId: String): ArrayList<MyTripOtozenResponse> {
      // The match is OR, not AND: a trip is returned when only one of its two ends has
      // locationType 6.
      val limit = "SELECT * FROM MyTripOtozenResponse where userId = (?) AND (start_locationType = 6 or end_locationType = 6)"


      val __sql: String = limit
      // The query has one argument, userId at index 1.
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 1)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, userId)

      __db.assertNotMainThread()
      // As in the UUID query, the read is wrapped in a transaction, and endTransaction is
      // reached through the outer finally.
      __db.beginTransaction()
      try {
          val _cursor: Cursor = query(__db, _statement, false, null)

          try {
              // Columns are resolved by name here too, so this mapping must keep the same column
              // names as the UUID query to build identical objects.
              val _cursorIndexOfUid: Int = getColumnIndex(_cursor, "uid")
              val _cursorIndexOfUuId: Int = getColumnIndex(_cursor, "UUID")
              val _cursorIndexOfUserId: Int = getColumnIndex(_cursor, "userId")
              val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndex(_cursor, "tripStartTimeLocal")
              val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndex(_cursor, "tripEndTimeLocal")
              val _cursorIndexOfTripStartTime: Int = getColumnIndex(_cursor, "tripStartTime")
              val _cursorIndexOfTripEndTime: Int = getColumnIndex(_cursor, "tripEndTime")
              val _cursorIndexOfCarName: Int = getColumnIndex(_cursor, "carName")
              val _cursorIndexOfStartLocationAddress: Int = getColumnIndex(_cursor, "startLocationAddress" )
              val _cursorIndexOfEndLocationAddress: Int = getColumnIndex(_cursor, "endLocationAddress")
              val _cursorIndexOfStartlatitude: Int = getColumnIndex(_cursor, "startlatitude")
              val _cursorIndexOfStartlongitude: Int = getColumnIndex(_cursor, "startlongitude")
              val _cursorIndexOfEndlatitude: Int = getColumnIndex(_cursor, "endlatitude")
              val _cursorIndexOfEndlongitude: Int = getColumnIndex(_cursor, "endlongitude")
              val _cursorIndexOfBusyMode: Int = getColumnIndex(_cursor, "busyMode")
              val _cursorIndexOfMacAddress: Int = getColumnIndex(_cursor, "macAddress")
              val _cursorIndexOfUserType: Int = getColumnIndex(_cursor, "userType")
              val _cursorIndexOfDuration: Int = getColumnIndex(_cursor, "duration")
              val _cursorIndexOfDistance: Int = getColumnIndex(_cursor, "distance")
              val _cursorIndexOfSuccessTrip: Int = getColumnIndex(_cursor, "is_success_trip")
              val _cursorIndexOfBusinessDeduction: Int = getColumnIndex(_cursor, "businessDeduction")
              val _cursorIndexOfPersonalDeduction: Int = getColumnIndex(_cursor, "personalDeduction")
              val _cursorIndexOfTolls: Int = getColumnIndex(_cursor, "tolls")
              val _cursorIndexOfParking: Int = getColumnIndex(_cursor, "parking")
              val _cursorIndexOfNote: Int = getColumnIndex(_cursor, "note")
              val _cursorIndexOfDistanceValue: Int = getColumnIndex(_cursor, "distanceValue")
              val _cursorIndexOfTotalDeduction: Int = getColumnIndex(_cursor, "totalDeduction")
              val _cursorIndexOfOtoReminderCount: Int = getColumnIndex(_cursor, "otoReminderCount")
              val _cursorIndexOfOtoMessageCount: Int = getColumnIndex(_cursor, "otoMessageCount")
              val _cursorIndexOfDriveScoreJson: Int = getColumnIndex(_cursor, "driveScoreJson")
              val _cursorIndexOfIsWeekDay: Int = getColumnIndex(_cursor, "isWeekDay")
              val _cursorIndexOfTripPath: Int = getColumnIndex(_cursor, "tripPath")
              val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndex(_cursor, "isWeeklyScoreUpdated")
              val _cursorIndexOfIsSnapCompleted: Int = getColumnIndex(_cursor, "isSnapCompleted")
              val _cursorIndexOfTripStartBattery: Int = getColumnIndex(_cursor, "tripStartBattery")
              val _cursorIndexOfTripEndBattery: Int = getColumnIndex(_cursor, "tripEndBattery")
              val _cursorIndexOfTripStartTimeZone: Int = getColumnIndex(_cursor, "tripStartTimeZone")
              val _cursorIndexOfTripEndTimeZone: Int = getColumnIndex(_cursor, "tripEndTimeZone")
              val _cursorIndexOfIsPathEstimate: Int = getColumnIndex(_cursor, "isPathEstimate")
              val _cursorIndexOfEstimatePathSize: Int = getColumnIndex(_cursor, "estimatePathSize")
              val _cursorIndexOfTripAsPaidUser: Int = getColumnIndex(_cursor, "tripAsPaidUser")
              val _cursorIndexOfWifiStatus: Int = getColumnIndex(_cursor, "wifiStatus")
              val _cursorIndexOfCellularStatus: Int = getColumnIndex(_cursor, "cellularStatus")
              val _cursorIndexOfIsDayTime: Int = getColumnIndex(_cursor, "isDayTime")
              val _cursorIndexOfTeenParentUserId: Int = getColumnIndex(_cursor, "teenParentUserId")
              val _cursorIndexOfTeenParentUserName: Int = getColumnIndex(_cursor, "teenParentUserName")
              val _cursorIndexOfWeatherList: Int = getColumnIndex(_cursor, "weatherList")
              val _cursorIndexOfRoadList: Int = getColumnIndex(_cursor, "roadList")
              val _cursorIndexOfSkillList: Int = getColumnIndex(_cursor, "skillList")
              val _cursorIndexOfDrivingModeType: Int = getColumnIndex(_cursor, "drivingModeType")
              val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndex(_cursor, "isAnimationCompleted")
              val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndex(_cursor, "isDSOrTripEndFailed")
              val _cursorIndexOfRoadNameList: Int = getColumnIndex(_cursor, "roadNameList")

              val _cursorIndexOfLocationType: Int = getColumnIndex(_cursor, "start_locationType")
              val _cursorIndexOfStartUserBuddyId: Int = getColumnIndex(_cursor, "start_userBuddyId")
              val _cursorIndexOfStartSavedLocationName: Int = getColumnIndex(_cursor, "start_savedLocationName")
              val _cursorIndexOfStartBuddyName: Int = getColumnIndex(_cursor, "start_buddyName")

              val _cursorIndexOfEndLocationType: Int = getColumnIndex(_cursor, "end_locationType")
              val _cursorIndexOfEndUserBuddyId: Int = getColumnIndex(_cursor, "end_userBuddyId")
              val _cursorIndexOfEndSavedLocationName: Int = getColumnIndex(_cursor, "end_savedLocationName")
              val _cursorIndexOfEndBuddyName: Int = getColumnIndex(_cursor, "end_buddyName")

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
              __db.setTransactionSuccessful()
              return result
          } finally {
              _cursor.close()
              _statement.release()
          }
      } finally {
          __db.endTransaction()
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
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, userId)
      __db.assertNotMainThread()
      __db.beginTransaction()

      val _result: CommuteTotalCountClass?
      try {
          val _cursor: Cursor = query(__db, _statement, false, null)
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
   * Counts this user's rows whose drivingModeType is the text '2'. The comparison is against a
   * quoted literal, so rows storing the number 2 without text affinity would not match.
   */
  override fun countTripsById(userId: String): Int {
    val _sql: String = "SELECT  count(*) from MyTripOtozenResponse where userId=(?) and drivingModeType=('2')"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    // Room throws here if the call is made inside a suspending transaction, because this blocking
    // read would run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction()
    // The read is wrapped in a transaction so the count comes from a single consistent snapshot of
    // the table.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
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
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name, so their order in the table does not matter. A renamed or
        // missing column throws here before any row is read.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        // The start_ and end_ prefixed columns hold the two embedded TripResponse values flattened
        // into this table.
        val _cursorIndexOfTripStartResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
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
          _item.teenParentUserId = _tmpTeenParentUserId!!
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = _tmpTeenParentUserName!!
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
          _item.drivingModeType = _tmpDrivingModeType!!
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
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
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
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
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Same name-based column lookup and row mapping as queryTripsByPeriodAndType. A schema
        // change has to be applied to both methods.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
            "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int = getColumnIndexOrThrow(_cursor,
            "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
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
          _item.teenParentUserId = _tmpTeenParentUserId!!
          val _tmpTeenParentUserName: String?
          _tmpTeenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.teenParentUserName = _tmpTeenParentUserName!!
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
          _item.drivingModeType = _tmpDrivingModeType!!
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
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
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
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here, before any row is read.
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
          val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
          val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
          val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
          val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
          val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
          val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
          val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
          val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
          val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
          val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
          val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
          val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
          val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
          val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
          val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
          val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
          val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
          val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
          val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
          val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
          val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
          val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
          val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
          val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
          val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
          val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
          val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
          val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
          val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
          val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
          val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
          val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
          val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
          val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
          val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
          val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
          val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
          val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
          val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
          val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
          val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
          val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
          val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
          val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
          val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
          val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
          val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
          val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
          val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
          val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
          val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
      throw t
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
      __insertionAdapterOfMyTripOtozenResponse.insert(trip)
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
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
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
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are resolved by name, so the order of columns in the table does not matter.
          // Renaming a column still breaks these lookups.
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
          val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
          val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
          val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
          val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
          val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
          val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
          val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
          val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
          val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
          val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
          val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
          val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
          val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
          val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
          val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
          val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
          val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
          val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
          val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
          val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
          val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
          val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
          val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
          val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
          val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
          val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
          val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
          val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
          val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
          val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
          val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
          val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
          val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
          val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
          val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
          val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
          val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
          val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
          val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
          val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
          val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
          val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
          val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
          val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
          val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
          val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
          val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
          val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
          val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
          val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
          val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
          val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
          val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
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
      throw t
    }
  }

  /**
   * Returns up to 10 trips for userId whose isDSOrTripEndFailed column is exactly 1. Each trip
   * must start strictly after startDate. The list is newest first, and an empty cursor gives an
   * empty list, not null.
   */
  public override fun queryTripsBetweenDates(userId: String, startDate: String):
      ArrayList<MyTripOtozenResponse> {
    // The dates are compared as text, so the order only matches time when every stored and passed
    // value uses the same fixed-width layout. The > is strict: a trip starting exactly at
    // startDate is left out. LIMIT 10 is applied after the DESC sort, so the 10 most recent
    // matches are kept.
    val _sql: String =
        "select *  from MyTripOtozenResponse where isDSOrTripEndFailed = 1 and userId=(?) and tripStartTimeLocal > (?) order By tripStartTimeLocal DESC LIMIT 10"
    // The count passed here must equal the number of ? placeholders in _sql, which is 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Arguments bind by position, 1-based, in the order the placeholders appear: userId first,
    // then startDate.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, startDate)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Every column index is looked up once, before the loop, so the per-row work is plain
      // indexed reads. Renaming a column in the table requires changing these names too.
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
          "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
          "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor,
          "startlatitude")
      val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor,
          "startlongitude")
      val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor,
          "endlongitude")
      val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
      val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
      val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
      val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor,
          "is_success_trip")
      val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
          "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
          "personalDeduction")
      val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
      val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor,
          "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor,
          "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
          "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor,
          "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor,
          "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
          "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor,
          "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor,
          "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor,
          "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor,
          "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor,
          "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor,
          "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
          "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor,
          "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor,
          "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor,
          "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
          "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor,
          "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
          "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
          "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
      val _cursorIndexOfTripStartResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
          "start_locationType")
      val _cursorIndexOfTripStartResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
          "start_userBuddyId")
      val _cursorIndexOfTripStartResponseSavedLocationName: Int =
          getColumnIndexOrThrow(_cursor, "start_savedLocationName")
      val _cursorIndexOfTripStartResponseBuddyName: Int =
          getColumnIndexOrThrow(_cursor, "start_buddyName")
      val _cursorIndexOfTripEndResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
          "end_locationType")
      val _cursorIndexOfTripEndResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
          "end_userBuddyId")
      val _cursorIndexOfTripEndResponseSavedLocationName: Int =
          getColumnIndexOrThrow(_cursor, "end_savedLocationName")
      val _cursorIndexOfTripEndResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
          "end_buddyName")
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: MyTripOtozenResponse
        // An embedded part is null only when all four of its prefixed columns are NULL. If any one
        // holds a value, an object is built and the other fields may stay null.
        val _tmpTripStartResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName)) {
          _tmpTripStartResponse = null
        } else {
          // A non-null TripResponse can therefore have null fields. Callers cannot take a present
          // object to mean complete data.
          _tmpTripStartResponse = TripResponse()
          _tmpTripStartResponse.locationType =
              _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
          _tmpTripStartResponse.userBuddyId =
              _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
          _tmpTripStartResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
          _tmpTripStartResponse.buddyName =
              _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
        }
        val _tmpTripEndResponse: TripResponse?
        if (_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
            _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName)) {
          _tmpTripEndResponse = null
        } else {
          _tmpTripEndResponse = TripResponse()
          _tmpTripEndResponse.locationType =
              _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
          _tmpTripEndResponse.userBuddyId =
              _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
          _tmpTripEndResponse.savedLocationName =
              _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
          _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
        }
        // Both embedded parts are read before the item is created and attached last. The order
        // does not affect the result, because every field comes from the same cursor row.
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
        // Read as Long. With the platform SQLite cursor a NULL here reads as 0, so a missing value
        // looks the same as a real zero.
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
        // These Int reads turn NULL into 0 in the same way, so a count of 0 may also mean nothing
        // was stored.
        _item.otoReminderCount = _cursor.getInt(_cursorIndexOfOtoReminderCount)
        _item.otoMessageCount = _cursor.getInt(_cursorIndexOfOtoMessageCount)
        _item.driveScoreJson = _cursor.getString(_cursorIndexOfDriveScoreJson)
        _item.isWeekDay = _cursor.getString(_cursorIndexOfIsWeekDay)
        _item.tripPath = _cursor.getString(_cursorIndexOfTripPath)
        // Stored flags become Boolean by testing for non-zero. For example, 1 and 2 both give
        // true, and 0 or NULL gives false.
        val _tmp: Int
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
        // These list columns hold JSON text decoded by the converters. Whatever a converter
        // returns for NULL or malformed text is stored on the item as is.
        _item.weatherList =
            ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
        _item.roadList =
            ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
        _item.skillList =
            ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
        _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
        _item.isAnimationCompleted = _tmp_4 != 0
        // Unlike the other flags, this one stays an Int. That keeps the exact stored value the
        // first query filters on with = 1.
        _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
        _item.roadNameList =
            ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
        _item.tripStartResponse = _tmpTripStartResponse
        _item.tripEndResponse = _tmpTripEndResponse
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether the loop finishes or a read or converter throws, so the cursor is always
      // closed and the statement always released.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every trip for userId whose local start time lies within the inclusive range startDate
   * to endDate. Rows with an empty local start time are excluded.
   */
  public override fun queryTripsInMonth(
    startDate: String,
    endDate: String,
    userId: String
  ): ArrayList<MyTripOtozenResponse> {
    // The range is filtered on tripStartTimeLocal but sorted by tripStartTime ascending. If the
    // two columns disagree in time zone, rows in range can appear out of local order. As in the
    // first query, comparisons are textual.
    val _sql: String =
        "select * from MyTripOtozenResponse where tripStartTimeLocal !=('') and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal<=(?) and userId=(?) order By tripStartTime ASC"
    // Four placeholders, so four arguments must be bound below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    // The function's parameter order differs from the placeholder order. userId is the last
    // parameter of the SQL, bound at index 4, while it comes last in the signature too but first
    // in the other query.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, startDate)
    _argIndex = 2
    // The second lower bound is always bound to the empty string
    _statement.bindString(_argIndex, "")
    _argIndex = 3
    // The inclusive upper bound. A trip starting exactly at endDate is returned.
    _statement.bindString(_argIndex, endDate)
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    __db.assertNotSuspendingTransaction()
    // The rows are read inside a transaction that is ended in every case
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor,
            "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor,
            "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor,
            "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor,
            "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor,
            "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor,
            "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor,
            "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor,
            "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor,
            "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor,
            "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor,
            "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor,
            "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor,
            "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor,
            "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor,
            "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor,
            "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor,
            "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor,
            "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor,
            "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor,
            "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor,
            "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor,
            "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor,
            "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor,
            "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfTripStartResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "start_locationType")
        val _cursorIndexOfTripStartResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "start_userBuddyId")
        val _cursorIndexOfTripStartResponseSavedLocationName: Int =
            getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfTripStartResponseBuddyName: Int =
            getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfTripEndResponseLocationType: Int = getColumnIndexOrThrow(_cursor,
            "end_locationType")
        val _cursorIndexOfTripEndResponseUserBuddyId: Int = getColumnIndexOrThrow(_cursor,
            "end_userBuddyId")
        val _cursorIndexOfTripEndResponseSavedLocationName: Int =
            getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfTripEndResponseBuddyName: Int = getColumnIndexOrThrow(_cursor,
            "end_buddyName")
        // The list is sized from the row count, so for an empty result it starts empty and is
        // returned as is.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfTripStartResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripStartResponseBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType =
                _cursor.getString(_cursorIndexOfTripStartResponseLocationType)
            _tmpTripStartResponse.userBuddyId =
                _cursor.getString(_cursorIndexOfTripStartResponseUserBuddyId)
            _tmpTripStartResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripStartResponseSavedLocationName)
            _tmpTripStartResponse.buddyName =
                _cursor.getString(_cursorIndexOfTripStartResponseBuddyName)
          }
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfTripEndResponseLocationType) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfTripEndResponseBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType =
                _cursor.getString(_cursorIndexOfTripEndResponseLocationType)
            _tmpTripEndResponse.userBuddyId =
                _cursor.getString(_cursorIndexOfTripEndResponseUserBuddyId)
            _tmpTripEndResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfTripEndResponseSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfTripEndResponseBuddyName)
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
          _item.weatherList =
              ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList =
              ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList =
              ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList =
              ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // Reached only after every row is mapped. If mapping throws, this call is skipped and the
        // outer finally still runs.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The cursor is closed and the statement released before the outer finally, so those
        // resources are freed first.
        _statement.release()
      }
    } finally {
      // Always runs, after the inner cleanup, whether the method returns or throws.
      __db.endTransaction()
    }
  }

  /**
   * Runs a query supplied by the caller and maps each row through the shared entity converter. The
   * caller's query must return the columns that converter expects.
   */
  public override fun queryTripsByQuery(metadataSource: SupportSQLiteQuery):
      ArrayList<MyTripOtozenResponse> {
    __db.assertNotSuspendingTransaction()
    // The query object belongs to the caller. It is not released here, only the cursor it opened
    // is closed.
    val _cursor: Cursor = query(__db, metadataSource, false, null)
    try {
      // One item per row in cursor order. Any ordering comes from the caller's query, and an empty
      // result gives an empty list.
      val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(cursorToMyTripOtozenResponse(_cursor))
      }
      return _result
    } finally {
      // Closes the cursor even if the converter throws partway through the rows.
      _cursor.close()
    }
  }

  /**
   * Returns the trips for one userId that have userType '2' and the given teenParentUserId. Trips
   * whose start or end time is the empty string are excluded. A row whose tripStartTime or
   * tripEndTime is NULL also fails the != comparison in SQL and is excluded.
   */
  public override fun queryTripsByPair(userId: String, teenParentUserId: String):
      ArrayList<MyTripOtozenResponse> {
    // userType is matched against the text literal '2' rather than a bound argument. Only rows
    // stored with that exact value match.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse where userId=(?) and userType=('2') and teenParentUserId=(?) and tripStartTime !=('') and tripEndTime !=('')"
    // The statement is created with room for 2 arguments, which matches the two placeholders in
    // the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The arguments are bound in placeholder order: userId first, then teenParentUserId.
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, teenParentUserId)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    // The read runs between the db calls here and the one in the outer finally. The outer finally
    // runs even when the query or the mapping throws.
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name rather than by position, so the result does not depend on
        // the column order that SELECT * produces.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeTypeCommon: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailedCommon: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The list is sized up front from the cursor's row count. An empty result yields an empty
        // list, not null.
        val _result: ArrayList<MyTripOtozenResponse> =
            ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          // A start response is rebuilt only if at least one of its four columns is non-null. A
          // TripResponse saved with all four fields null therefore reads back as null instead of
          // an empty object.
          val _tmpStartTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName)) {
            _tmpStartTripResponse = null
          } else {
            _tmpStartTripResponse = TripResponse()
            _tmpStartTripResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
            _tmpStartTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _tmpStartTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfSavedLocationName)
            _tmpStartTripResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
          }
          // The end response uses the same all-null test on the end_ columns, independently of the
          // start response.
          val _tmpEndTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1)) {
            _tmpEndTripResponse = null
          } else {
            _tmpEndTripResponse = TripResponse()
            _tmpEndTripResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
            _tmpEndTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _tmpEndTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _tmpEndTripResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
          }
          val _item: MyTripOtozenResponse = MyTripOtozenResponse()
          // uid is read as a plain long. A row whose uid is NULL would come back through getLong,
          // not as a Kotlin null.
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
          // The numeric fields are read with getLong and getInt. These mirror the direct numeric
          // binds used when writing.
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
          // The stored 1 or 0 is converted back to a boolean. Any nonzero value reads as true.
          val _tmp: Int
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
          // The JSON columns go back through the same converters used on write. What a NULL column
          // turns into depends on each converter's fromJson.
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeTypeCommon)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailedCommon)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          // The two embedded responses are attached last. They were built before the item because
          // their null checks need only the cursor.
          _item.tripStartResponse = _tmpStartTripResponse
          _item.tripEndResponse = _tmpEndTripResponse
          _result.add(_item)
        }
        // This db call runs only after every row has been mapped. If mapping throws, it is skipped
        // and the outer finally still runs.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and the statement are released even when mapping throws. The statement must
        // not be reused after this.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns one row per month for trips between startDate and endDate, plus one row per year for
   * trips before startDate. Both parts are limited to the given userId and userType, and each row
   * carries the derived year and month values.
   */
  public override fun queryTripsByWeekAndType(
    userType: Int,
    endDate: String,
    startDate: String,
    userId: String,
  ): ArrayList<MyTripsMonthAndYear> {
    val _sql: String =
        "SELECT * FROM (SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal<=(?) and tripStartTimeLocal>=(?) and tripStartTimeLocal>=(?) and userId=(?) and userType=(?) GROUP BY strftime('%m', tripStartTimeLocal) order By tripStartTimeLocal DESC) UNION SELECT *, strftime('%Y', tripStartTimeLocal) as year, strftime('%m', tripStartTimeLocal) as month FROM MyTripOtozenResponse where tripStartTimeLocal < (?)  and tripStartTimeLocal>=(?) and userId=(?) and userType=(?) GROUP BY strftime('%Y', tripStartTimeLocal) order By tripStartTimeLocal DESC"
    // Nine arguments match the nine placeholders. The order below must follow their left-to-right
    // order in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 9)
    var _argIndex: Int = 1
    // endDate is the upper bound and startDate the lower bound of the monthly part. Passing the
    // dates the other way round matches no rows.
    _statement.bindString(_argIndex, endDate)
    _argIndex = 2
    _statement.bindString(_argIndex, startDate)
    _argIndex = 3
    _statement.bindString(_argIndex, "")
    _argIndex = 4
    _statement.bindString(_argIndex, userId)
    _argIndex = 5
    // userType is bound here as a number. In queryTripsByPair it is compared against a text
    // literal instead.
    _statement.bindLong(_argIndex, userType.toLong())
    _argIndex = 6
    // startDate is bound a second time as the exclusive upper bound of the yearly part. The
    // monthly part uses <= endDate, so a trip starting exactly at startDate appears only in the
    // monthly rows.
    _statement.bindString(_argIndex, startDate)
    _argIndex = 7
    _statement.bindString(_argIndex, "")
    _argIndex = 8
    _statement.bindString(_argIndex, userId)
    _argIndex = 9
    // The final argument repeats userType for the yearly part.
    _statement.bindLong(_argIndex, userType.toLong())
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeTypeCommon: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailedCommon: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
        // year and month exist only as aliases computed in the SQL. Renaming either alias breaks
        // these two lookups.
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
        val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
        val _result: ArrayList<MyTripsMonthAndYear> =
            ArrayList<MyTripsMonthAndYear>(_cursor.getCount())
        // The per-row mapping matches queryTripsByPair except for the two extra derived fields.
        while (_cursor.moveToNext()) {
          // The embedded start response uses the same all-null rule as in queryTripsByPair.
          val _tmpStartTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfLocationType) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfBuddyName)) {
            _tmpStartTripResponse = null
          } else {
            _tmpStartTripResponse = TripResponse()
            _tmpStartTripResponse.locationType = _cursor.getString(_cursorIndexOfLocationType)
            _tmpStartTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId)
            _tmpStartTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfSavedLocationName)
            _tmpStartTripResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName)
          }
          // The embedded end response uses the same all-null rule, checked on the end_ columns.
          val _tmpEndTripResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfLocationType_1) &&
              _cursor.isNull(_cursorIndexOfUserBuddyId_1) &&
              _cursor.isNull(_cursorIndexOfSavedLocationName_1) &&
              _cursor.isNull(_cursorIndexOfBuddyName_1)) {
            _tmpEndTripResponse = null
          } else {
            _tmpEndTripResponse = TripResponse()
            _tmpEndTripResponse.locationType = _cursor.getString(_cursorIndexOfLocationType_1)
            _tmpEndTripResponse.userBuddyId = _cursor.getString(_cursorIndexOfUserBuddyId_1)
            _tmpEndTripResponse.savedLocationName =
                _cursor.getString(_cursorIndexOfSavedLocationName_1)
            _tmpEndTripResponse.buddyName = _cursor.getString(_cursorIndexOfBuddyName_1)
          }
          val _item: MyTripsMonthAndYear = MyTripsMonthAndYear()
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
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeTypeCommon)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailedCommon)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          // strftime returns text such as '2024' or '03'. getLong reads these as numbers, so '03'
          // becomes 3. A tripStartTimeLocal that strftime cannot parse yields NULL, which reads
          // back as 0.
          _item.year = _cursor.getLong(_cursorIndexOfYear)
          _item.month = _cursor.getLong(_cursorIndexOfMonth)
          _item.tripStartResponse = _tmpStartTripResponse
          _item.tripEndResponse = _tmpEndTripResponse
          _result.add(_item)
        }
        // This db call again runs only after all rows have been mapped. On an exception, the outer
        // finally still runs.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and the statement are released even when mapping fails.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  public override
      fun queryTripsByRoute(userId: String): ArrayList<MyTripOtozenResponse> {
    // Rows with an empty tripStartTime or tripEndTime are skipped, and NULL fails the != test too.
    // The newest trip by tripStartTime is kept and LIMIT 1 caps the result, so the list holds zero
    // or one item.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse where tripStartTime !=('') and tripEndTime !=('') and userId=(?) order by tripStartTime DESC Limit 1"
    // The first argument is the number of ? placeholders in _sql, which is one here. It must
    // change if the query gains or loses a placeholder.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    val _cursorDB: RoomDatabase = __db
    _cursorDB.assertNotSuspendingTransaction()
    _cursorDB.beginTransaction()
    try {
      val _cursor: Cursor = query(_cursorDB, _statement, false, null)
      try {
        // Column positions are looked up by name once, before the row loop. Any renamed column
        // must match the entity's column name, such as "UUID" and "is_success_trip".
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
        // The list is presized with the cursor's row count, so filling it never triggers a resize.
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The embedded start location is null only when all four start_ columns are NULL. If any
          // one of them holds a value, a TripResponse is built, and the other fields may then be
          // null.
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          // The end location follows the same rule, using the four end_ columns.
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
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
          // duration and distance are read with getLong, so a NULL column comes back as 0.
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
          // Booleans are stored as integers, and any nonzero value reads as true. A NULL column
          // yields 0 from getInt and so reads as false.
          val _tmp: Int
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
          // isDayTime comes from the isDayTime column under the same nonzero-is-true rule.
          val _tmp_3: Int = _cursor.getInt(_cursorIndexOfDayTime)
          _item.isDayTime = _tmp_3 != 0
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          // The list columns hold serialized text that is converted back through the matching
          // converter class. A changed storage format must be changed in both directions of that
          // converter.
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          // isDSOrTripEndFailed stays an Int and is not turned into a Boolean, so values other
          // than 0 and 1 are kept.
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // This call runs only after every row is mapped. If mapping throws, it is skipped, while
        // the outer finally still runs.
        _cursorDB.setTransactionSuccessful()
        // The result is returned before the finally blocks run, so the cursor is closed and the
        // statement released after the list is fully built.
        return _result
      } finally {
        // The cursor is closed before the statement is released. Both happen even when reading a
        // row throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // This always runs last, including after an exception from the query or the mapping.
      _cursorDB.endTransaction()
    }
  }

  public override
      fun queryTripsByDetail(
    userId: String,
    tripStartTimeLocal: String,
    userType: String?,
    teenParentUserId: String,
  ): ArrayList<MyTripOtozenResponse> {
    // Empty strings in tripStartTime or tripEndTime exclude a row, so only trips with both ends
    // recorded are returned. A NULL in either column also fails the != test under SQL rules and
    // excludes the row.
    val _sql: String =
        "SELECT * FROM MyTripOtozenResponse WHERE tripStartTime != '' AND tripEndTime != '' AND userId = (?) AND tripStartTimeLocal = (?) AND (? IS NULL OR userType = ?) AND (? IS NULL OR teenParentUserId = ?) ORDER BY tripStartTime DESC"
    // Six placeholders: userId, tripStartTimeLocal, then userType twice and teenParentUserId
    // twice. The order of the bindings below must match their order in _sql.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    _argIndex = 2
    _statement.bindString(_argIndex, tripStartTimeLocal)
    // Each optional filter is bound twice: once for the IS NULL test and once for the comparison.
    _argIndex = 3
    // When userType is null, both of its placeholders get the null branch, so "? IS NULL" is true
    // and every userType matches. Otherwise only rows with that exact userType pass.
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
    // teenParentUserId is a non-null String and is always bound through the value branch. Its IS
    // NULL test is therefore never true and the equality filter always applies.
    _argIndex = 5
    _statement.bindString(_argIndex, teenParentUserId)
    _argIndex = 6
    _statement.bindString(_argIndex, teenParentUserId)
    val _cursorDB: RoomDatabase = __db
    _cursorDB.assertNotSuspendingTransaction()
    _cursorDB.beginTransaction()
    try {
      val _cursor: Cursor = query(_cursorDB, _statement, false, null)
      try {
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
        val _cursorIndexOfUuId: Int = getColumnIndexOrThrow(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = getColumnIndexOrThrow(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = getColumnIndexOrThrow(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = getColumnIndexOrThrow(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = getColumnIndexOrThrow(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = getColumnIndexOrThrow(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = getColumnIndexOrThrow(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = getColumnIndexOrThrow(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = getColumnIndexOrThrow(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = getColumnIndexOrThrow(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = getColumnIndexOrThrow(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = getColumnIndexOrThrow(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = getColumnIndexOrThrow(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = getColumnIndexOrThrow(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = getColumnIndexOrThrow(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = getColumnIndexOrThrow(_cursor, "tolls")
        val _cursorIndexOfParking: Int = getColumnIndexOrThrow(_cursor, "parking")
        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = getColumnIndexOrThrow(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = getColumnIndexOrThrow(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = getColumnIndexOrThrow(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = getColumnIndexOrThrow(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = getColumnIndexOrThrow(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = getColumnIndexOrThrow(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = getColumnIndexOrThrow(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndexOrThrow(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = getColumnIndexOrThrow(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = getColumnIndexOrThrow(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = getColumnIndexOrThrow(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = getColumnIndexOrThrow(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = getColumnIndexOrThrow(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = getColumnIndexOrThrow(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = getColumnIndexOrThrow(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = getColumnIndexOrThrow(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = getColumnIndexOrThrow(_cursor, "cellularStatus")
        val _cursorIndexOfDayTime: Int = getColumnIndexOrThrow(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = getColumnIndexOrThrow(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = getColumnIndexOrThrow(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = getColumnIndexOrThrow(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = getColumnIndexOrThrow(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = getColumnIndexOrThrow(_cursor, "skillList")
        val _cursorIndexOfDrivingModeType: Int = getColumnIndexOrThrow(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndexOrThrow(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndexOrThrow(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = getColumnIndexOrThrow(_cursor, "roadNameList")
        val _cursorIndexOfStartLocationType: Int = getColumnIndexOrThrow(_cursor, "start_locationType")
        val _cursorIndexOfStartUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "start_userBuddyId")
        val _cursorIndexOfStartSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "start_savedLocationName")
        val _cursorIndexOfStartBuddyName: Int = getColumnIndexOrThrow(_cursor, "start_buddyName")
        val _cursorIndexOfEndLocationType: Int = getColumnIndexOrThrow(_cursor, "end_locationType")
        val _cursorIndexOfEndUserBuddyId: Int = getColumnIndexOrThrow(_cursor, "end_userBuddyId")
        val _cursorIndexOfEndSavedLocationName: Int = getColumnIndexOrThrow(_cursor, "end_savedLocationName")
        val _cursorIndexOfEndBuddyName: Int = getColumnIndexOrThrow(_cursor, "end_buddyName")
        val _result: ArrayList<MyTripOtozenResponse> = ArrayList<MyTripOtozenResponse>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyTripOtozenResponse
          // The start location is null only when all four start_ columns are NULL; otherwise it is
          // built with whatever fields are present.
          val _tmpTripStartResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfStartLocationType) &&
              _cursor.isNull(_cursorIndexOfStartUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfStartSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfStartBuddyName)) {
            _tmpTripStartResponse = null
          } else {
            _tmpTripStartResponse = TripResponse()
            _tmpTripStartResponse.locationType = _cursor.getString(_cursorIndexOfStartLocationType)
            _tmpTripStartResponse.userBuddyId = _cursor.getString(_cursorIndexOfStartUserBuddyId)
            _tmpTripStartResponse.savedLocationName = _cursor.getString(_cursorIndexOfStartSavedLocationName)
            _tmpTripStartResponse.buddyName = _cursor.getString(_cursorIndexOfStartBuddyName)
          }
          // The end location follows the same rule, using the four end_ columns.
          val _tmpTripEndResponse: TripResponse?
          if (_cursor.isNull(_cursorIndexOfEndLocationType) &&
              _cursor.isNull(_cursorIndexOfEndUserBuddyId) &&
              _cursor.isNull(_cursorIndexOfEndSavedLocationName) &&
              _cursor.isNull(_cursorIndexOfEndBuddyName)) {
            _tmpTripEndResponse = null
          } else {
            _tmpTripEndResponse = TripResponse()
            _tmpTripEndResponse.locationType = _cursor.getString(_cursorIndexOfEndLocationType)
            _tmpTripEndResponse.userBuddyId = _cursor.getString(_cursorIndexOfEndUserBuddyId)
            _tmpTripEndResponse.savedLocationName = _cursor.getString(_cursorIndexOfEndSavedLocationName)
            _tmpTripEndResponse.buddyName = _cursor.getString(_cursorIndexOfEndBuddyName)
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
          val _tmp_3: Int = _cursor.getInt(_cursorIndexOfDayTime)
          _item.isDayTime = _tmp_3 != 0
          _item.teenParentUserId = _cursor.getString(_cursorIndexOfTeenParentUserId)
          _item.teenParentUserName = _cursor.getString(_cursorIndexOfTeenParentUserName)
          _item.weatherList = ConvertersWeatherTypeList.fromJson(_cursor.getString(_cursorIndexOfWeatherList))
          _item.roadList = ConvertersRoadTypeList.fromJson(_cursor.getString(_cursorIndexOfRoadList))
          _item.skillList = ConvertersSkillPractiseList.fromJson(_cursor.getString(_cursorIndexOfSkillList))
          _item.drivingModeType = _cursor.getString(_cursorIndexOfDrivingModeType)
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted)
          _item.isAnimationCompleted = _tmp_4 != 0
          _item.isDSOrTripEndFailed = _cursor.getInt(_cursorIndexOfIsDSOrTripEndFailed)
          _item.roadNameList = ConvertersStringArray.fromJson(_cursor.getString(_cursorIndexOfRoadNameList))
          _item.tripStartResponse = _tmpTripStartResponse
          _item.tripEndResponse = _tmpTripEndResponse
          _result.add(_item)
        }
        // This runs only after all rows are mapped, and is skipped if mapping throws.
        _cursorDB.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // This always runs after the query, whether it succeeds or fails.
      _cursorDB.endTransaction()
    }
  }

  /**
   * Every entity in the list goes through the same prepared statement, one execution each. An
   * empty list executes nothing, but the surrounding calls on _db still run.
   */
  public override fun deleteTrips(list: List<MyTripOtozenResponse>) {
    val _db: RoomDatabase = __db
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      val _adapter: EntityDeletionOrUpdateAdapter<MyTripOtozenResponse> = __deletionAdapterOfMyTripOtozenResponse
      // One shared statement is bound and executed for every entity, then handed back to the adapter.
      val _stmt: SupportSQLiteStatement = _adapter.acquire()
      try {
        val _iterator: Iterator<MyTripOtozenResponse> = list.iterator()
        // Each entity is bound into _stmt and then executed. A failure partway leaves the
        // remaining entities unprocessed, and the finally blocks still run.
        while (_iterator.hasNext()) {
          _adapter.handle(_iterator.next())
        }
      } finally {
        // The statement is given back to the adapter even when binding or execution throws.
        _adapter.release(_stmt)
      }
      // This is reached only when every entity was processed without an exception.
      _db.setTransactionSuccessful()
    } finally {
      // This always runs, whether or not the loop completed.
      _db.endTransaction()
    }
  }

  public companion object {
    @JvmStatic
    fun cursorToMyTripOtozenResponse(_cursor: Cursor): MyTripOtozenResponse {
      val _cursorIndexOfUid: Int = getColumnIndex(_cursor, "uid")
      // Column names are case-insensitive in SQLite, but this lookup uses the exact stored name
      // "UUID".
      val _cursorIndexOfUuId: Int = getColumnIndex(_cursor, "UUID")
      val _cursorIndexOfUserId: Int = getColumnIndex(_cursor, "userId")
      val _cursorIndexOfTripStartTimeLocal: Int = getColumnIndex(_cursor, "tripStartTimeLocal")
      val _cursorIndexOfTripEndTimeLocal: Int = getColumnIndex(_cursor, "tripEndTimeLocal")
      val _cursorIndexOfTripStartTime: Int = getColumnIndex(_cursor, "tripStartTime")
      val _cursorIndexOfTripEndTime: Int = getColumnIndex(_cursor, "tripEndTime")
      val _cursorIndexOfCarName: Int = getColumnIndex(_cursor, "carName")
      val _cursorIndexOfStartLocationAddress: Int =
          getColumnIndex(_cursor, "startLocationAddress")
      val _cursorIndexOfEndLocationAddress: Int = getColumnIndex(_cursor, "endLocationAddress")
      val _cursorIndexOfStartlatitude: Int = getColumnIndex(_cursor, "startlatitude")
      val _cursorIndexOfStartlongitude: Int = getColumnIndex(_cursor, "startlongitude")
      val _cursorIndexOfEndlatitude: Int = getColumnIndex(_cursor, "endlatitude")
      val _cursorIndexOfEndlongitude: Int = getColumnIndex(_cursor, "endlongitude")
      val _cursorIndexOfBusyMode: Int = getColumnIndex(_cursor, "busyMode")
      val _cursorIndexOfMacAddress: Int = getColumnIndex(_cursor, "macAddress")
      val _cursorIndexOfUserType: Int = getColumnIndex(_cursor, "userType")
      val _cursorIndexOfDuration: Int = getColumnIndex(_cursor, "duration")
      val _cursorIndexOfDistance: Int = getColumnIndex(_cursor, "distance")
      val _cursorIndexOfIsSuccessTrip: Int = getColumnIndex(_cursor, "is_success_trip")
      val _cursorIndexOfBusinessDeduction: Int = getColumnIndex(_cursor, "businessDeduction")
      val _cursorIndexOfPersonalDeduction: Int = getColumnIndex(_cursor, "personalDeduction")
      val _cursorIndexOfTolls: Int = getColumnIndex(_cursor, "tolls")
      val _cursorIndexOfParking: Int = getColumnIndex(_cursor, "parking")
      val _cursorIndexOfNote: Int = getColumnIndex(_cursor, "note")
      val _cursorIndexOfDistanceValue: Int = getColumnIndex(_cursor, "distanceValue")
      val _cursorIndexOfTotalDeduction: Int = getColumnIndex(_cursor, "totalDeduction")
      val _cursorIndexOfOtoReminderCount: Int = getColumnIndex(_cursor, "otoReminderCount")
      val _cursorIndexOfOtoMessageCount: Int = getColumnIndex(_cursor, "otoMessageCount")
      val _cursorIndexOfDriveScoreJson: Int = getColumnIndex(_cursor, "driveScoreJson")
      val _cursorIndexOfIsWeekDay: Int = getColumnIndex(_cursor, "isWeekDay")
      val _cursorIndexOfTripPath: Int = getColumnIndex(_cursor, "tripPath")
      val _cursorIndexOfIsWeeklyScoreUpdated: Int = getColumnIndex(_cursor, "isWeeklyScoreUpdated")
      val _cursorIndexOfIsSnapCompleted: Int = getColumnIndex(_cursor, "isSnapCompleted")
      val _cursorIndexOfTripStartBattery: Int = getColumnIndex(_cursor, "tripStartBattery")
      val _cursorIndexOfTripEndBattery: Int = getColumnIndex(_cursor, "tripEndBattery")
      val _cursorIndexOfTripStartTimeZone: Int = getColumnIndex(_cursor, "tripStartTimeZone")
      val _cursorIndexOfTripEndTimeZone: Int = getColumnIndex(_cursor, "tripEndTimeZone")
      val _cursorIndexOfIsPathEstimate: Int = getColumnIndex(_cursor, "isPathEstimate")
      val _cursorIndexOfEstimatePathSize: Int = getColumnIndex(_cursor, "estimatePathSize")
      val _cursorIndexOfTripAsPaidUser: Int = getColumnIndex(_cursor, "tripAsPaidUser")
      val _cursorIndexOfWifiStatus: Int = getColumnIndex(_cursor, "wifiStatus")
      val _cursorIndexOfCellularStatus: Int = getColumnIndex(_cursor, "cellularStatus")
      val _cursorIndexOfIsDayTime: Int = getColumnIndex(_cursor, "isDayTime")
      val _cursorIndexOfTeenParentUserId: Int = getColumnIndex(_cursor, "teenParentUserId")
      val _cursorIndexOfTeenParentUserName: Int = getColumnIndex(_cursor, "teenParentUserName")
      val _cursorIndexOfWeatherList: Int = getColumnIndex(_cursor, "weatherList")
      val _cursorIndexOfRoadList: Int = getColumnIndex(_cursor, "roadList")
      val _cursorIndexOfSkillList: Int = getColumnIndex(_cursor, "skillList")
      val _cursorIndexOfDrivingModeType: Int = getColumnIndex(_cursor, "drivingModeType")
      val _cursorIndexOfIsAnimationCompleted: Int = getColumnIndex(_cursor, "isAnimationCompleted")
      val _cursorIndexOfIsDSOrTripEndFailed: Int = getColumnIndex(_cursor, "isDSOrTripEndFailed")
      val _cursorIndexOfRoadNameList: Int = getColumnIndex(_cursor, "roadNameList")
      val _cursorIndexOfLocationTypeStart: Int = getColumnIndex(_cursor, "start_locationType")
      val _cursorIndexOfUserBuddyIdStart: Int = getColumnIndex(_cursor, "start_userBuddyId")
      val _cursorIndexOfSavedLocationNameStart: Int =
          getColumnIndex(_cursor, "start_savedLocationName")
      val _cursorIndexOfBuddyNameStart: Int = getColumnIndex(_cursor, "start_buddyName")
      val _cursorIndexOfLocationTypeEnd: Int = getColumnIndex(_cursor, "end_locationType")
      val _cursorIndexOfUserBuddyIdEnd: Int = getColumnIndex(_cursor, "end_userBuddyId")
      val _cursorIndexOfSavedLocationNameEnd: Int =
          getColumnIndex(_cursor, "end_savedLocationName")
      val _cursorIndexOfBuddyNameEnd: Int = getColumnIndex(_cursor, "end_buddyName")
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

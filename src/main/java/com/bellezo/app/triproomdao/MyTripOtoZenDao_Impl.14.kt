package com.bellezo.app.triproomdao

import android.database.Cursor

import androidx.room.a
import androidx.sqlite.db.SupportSQLiteStatement
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripsMonthAndYear
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

import java.util.ArrayList
import unnamed.c01
import unnamed.h94
import unnamed.tw0

/**
 * Data-access implementation for MyTripOtozenResponse rows. It keeps two insert adapters that
 * differ only in their conflict clause, plus two read queries that map every column of the table
 * back onto a model object.
 */
public class MyTripOtoZenDao_Impl(
  __db: MyTripDatabase_Impl,
) : MyTripOtoZenDao {
  public val __db: MyTripDatabase_Impl

  /**
   * This adapter uses INSERT OR IGNORE, so a row that collides with an existing key is dropped and
   * the stored row is left as it was.
   */
  public val __insertionAdapterOfMyTripOtozenResponse: a<MyTripOtozenResponse>

  /**
   * This adapter uses INSERT OR REPLACE, so a row that collides with an existing key replaces the
   * stored row. Apart from that clause its SQL and binding match the IGNORE adapter field for
   * field. Any column change has to be made in both adapters.
   */
  public val __insertionAdapterOfMyTripOtozenResponse_1: a<MyTripOtozenResponse>

  init {
    this.__db = __db
    this.__insertionAdapterOfMyTripOtozenResponse = object :
        a<MyTripOtozenResponse>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each index below refers to its column's position in the createQuery text. Adding, removing
      // or reordering a column means renumbering every following index in both adapters and in the
      // column list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MyTripOtozenResponse) {
        // uid is bound as a plain number. A value of 0 is turned into NULL by the nullif in the
        // SQL, not here.
        statement.B(1, entity.uid)
        // Every nullable field is written with the same pattern: one branch when the value is null
        // and another when it is present. This keeps a Kotlin null distinct from any stored text.
        if (entity.uuId == null) {
          statement.o(2)
        } else {
          statement.g(2, entity.uuId)
        }
        if (entity.userId == null) {
          statement.o(3)
        } else {
          statement.g(3, entity.userId)
        }
        if (entity.tripStartTimeLocal == null) {
          statement.o(4)
        } else {
          statement.g(4, entity.tripStartTimeLocal)
        }
        if (entity.tripEndTimeLocal == null) {
          statement.o(5)
        } else {
          statement.g(5, entity.tripEndTimeLocal)
        }
        if (entity.tripStartTime == null) {
          statement.o(6)
        } else {
          statement.g(6, entity.tripStartTime)
        }
        if (entity.tripEndTime == null) {
          statement.o(7)
        } else {
          statement.g(7, entity.tripEndTime)
        }
        if (entity.carName == null) {
          statement.o(8)
        } else {
          statement.g(8, entity.carName)
        }
        if (entity.startLocationAddress == null) {
          statement.o(9)
        } else {
          statement.g(9, entity.startLocationAddress)
        }
        if (entity.endLocationAddress == null) {
          statement.o(10)
        } else {
          statement.g(10, entity.endLocationAddress)
        }
        if (entity.startlatitude == null) {
          statement.o(11)
        } else {
          statement.g(11, entity.startlatitude)
        }
        if (entity.startlongitude == null) {
          statement.o(12)
        } else {
          statement.g(12, entity.startlongitude)
        }
        if (entity.endlatitude == null) {
          statement.o(13)
        } else {
          statement.g(13, entity.endlatitude)
        }
        if (entity.endlongitude == null) {
          statement.o(14)
        } else {
          statement.g(14, entity.endlongitude)
        }
        if (entity.busyMode == null) {
          statement.o(15)
        } else {
          statement.g(15, entity.busyMode)
        }
        if (entity.macAddress == null) {
          statement.o(16)
        } else {
          statement.g(16, entity.macAddress)
        }
        if (entity.userType == null) {
          statement.o(17)
        } else {
          statement.g(17, entity.userType)
        }
        // duration and distance are bound directly with no null branch, because they are read back
        // with getLong as non-null numbers.
        statement.B(18, entity.duration)
        statement.B(19, entity.distance)
        if (entity.isSuccessTrip == null) {
          statement.o(20)
        } else {
          statement.g(20, entity.isSuccessTrip)
        }
        if (entity.businessDeduction == null) {
          statement.o(21)
        } else {
          statement.g(21, entity.businessDeduction)
        }
        if (entity.personalDeduction == null) {
          statement.o(22)
        } else {
          statement.g(22, entity.personalDeduction)
        }
        if (entity.tolls == null) {
          statement.o(23)
        } else {
          statement.g(23, entity.tolls)
        }
        if (entity.parking == null) {
          statement.o(24)
        } else {
          statement.g(24, entity.parking)
        }
        if (entity.note == null) {
          statement.o(25)
        } else {
          statement.g(25, entity.note)
        }
        if (entity.distanceValue == null) {
          statement.o(26)
        } else {
          statement.g(26, entity.distanceValue)
        }
        if (entity.totalDeduction == null) {
          statement.o(27)
        } else {
          statement.g(27, entity.totalDeduction)
        }
        // Both counts are widened from Int to Long for binding. The read side narrows them back
        // with getInt.
        statement.B(28, entity.otoReminderCount.toLong())
        statement.B(29, entity.otoMessageCount.toLong())
        if (entity.driveScoreJson == null) {
          statement.o(30)
        } else {
          statement.g(30, entity.driveScoreJson)
        }
        if (entity.isWeekDay == null) {
          statement.o(31)
        } else {
          statement.g(31, entity.isWeekDay)
        }
        if (entity.tripPath == null) {
          statement.o(32)
        } else {
          statement.g(32, entity.tripPath)
        }
        // Booleans are stored as 1 or 0. The read side treats any nonzero value as true, so only 0
        // reads back as false.
        val _tmp: Int = if (entity.isWeeklyScoreUpdated) 1 else 0
        statement.B(33, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSnapCompleted) 1 else 0
        statement.B(34, _tmp_1.toLong())
        if (entity.tripStartBattery == null) {
          statement.o(35)
        } else {
          statement.g(35, entity.tripStartBattery)
        }
        if (entity.tripEndBattery == null) {
          statement.o(36)
        } else {
          statement.g(36, entity.tripEndBattery)
        }
        if (entity.tripStartTimeZone == null) {
          statement.o(37)
        } else {
          statement.g(37, entity.tripStartTimeZone)
        }
        if (entity.tripEndTimeZone == null) {
          statement.o(38)
        } else {
          statement.g(38, entity.tripEndTimeZone)
        }
        val _tmp_2: Int = if (entity.isPathEstimate) 1 else 0
        statement.B(39, _tmp_2.toLong())
        // These Int fields are widened to Long with no null branch. They come back through getInt,
        // so values outside the Int range would not survive a round trip.
        statement.B(40, entity.estimatePathSize.toLong())
        statement.B(41, entity.tripAsPaidUser.toLong())
        statement.B(42, entity.wifiStatus.toLong())
        statement.B(43, entity.cellularStatus.toLong())
        val _tmp_3: Int = if (entity.isDayTime) 1 else 0
        statement.B(44, _tmp_3.toLong())
        if (entity.teenParentUserId == null) {
          statement.o(45)
        } else {
          statement.g(45, entity.teenParentUserId)
        }
        if (entity.teenParentUserName == null) {
          statement.o(46)
        } else {
          statement.g(46, entity.teenParentUserName)
        }
        // The lists are stored as JSON text produced by the converters. When a converter returns
        // null, the column takes the null branch instead of holding text.
        val _tmp_4: String? = ConvertersWeatherTypeList.toJson(entity.weatherList)
        if (_tmp_4 == null) {
          statement.o(47)
        } else {
          statement.g(47, _tmp_4)
        }
        val _tmp_5: String? = ConvertersRoadTypeList.toJson(entity.roadList)
        if (_tmp_5 == null) {
          statement.o(48)
        } else {
          statement.g(48, _tmp_5)
        }
        val _tmp_6: String? = ConvertersSkillPractiseList.toJson(entity.skillList)
        if (_tmp_6 == null) {
          statement.o(49)
        } else {
          statement.g(49, _tmp_6)
        }
        if (entity.drivingModeType == null) {
          statement.o(50)
        } else {
          statement.g(50, entity.drivingModeType)
        }
        val _tmp_7: Int = if (entity.isAnimationCompleted) 1 else 0
        statement.B(51, _tmp_7.toLong())
        // isDSOrTripEndFailed is bound as a number, not a boolean. It is read back with getInt, so
        // values other than 0 and 1 are kept as they are.
        statement.B(52, entity.isDSOrTripEndFailed.toLong())
        val _tmp_8: String? = ConvertersStringArray.toJson(entity.roadNameList)
        if (_tmp_8 == null) {
          statement.o(53)
        } else {
          statement.g(53, _tmp_8)
        }
        // tripStartResponse is flattened into the four start_ columns. When the object itself is
        // null, all four columns take the null branch. The read side rebuilds the object only when
        // at least one of the four columns is non-null.
        val tripStartResponse: TripResponse? = entity.tripStartResponse
        if (tripStartResponse != null) {
          if (tripStartResponse.locationType == null) {
            statement.o(54)
          } else {
            statement.g(54, tripStartResponse.locationType)
          }
          if (tripStartResponse.userBuddyId == null) {
            statement.o(55)
          } else {
            statement.g(55, tripStartResponse.userBuddyId)
          }
          if (tripStartResponse.savedLocationName == null) {
            statement.o(56)
          } else {
            statement.g(56, tripStartResponse.savedLocationName)
          }
          if (tripStartResponse.buddyName == null) {
            statement.o(57)
          } else {
            statement.g(57, tripStartResponse.buddyName)
          }
        } else {
          // All four start_ columns are handled together so that a missing start response stays
          // distinguishable on read. This matters because any non-null column among them produces
          // an object.
          statement.o(54)
          statement.o(55)
          statement.o(56)
          statement.o(57)
        }
        // tripEndResponse is flattened into the four end_ columns with the same all-or-nothing
        // rule as the start columns.
        val tripEndResponse: TripResponse? = entity.tripEndResponse
        if (tripEndResponse != null) {
          if (tripEndResponse.locationType == null) {
            statement.o(58)
          } else {
            statement.g(58, tripEndResponse.locationType)
          }
          if (tripEndResponse.userBuddyId == null) {
            statement.o(59)
          } else {
            statement.g(59, tripEndResponse.userBuddyId)
          }
          if (tripEndResponse.savedLocationName == null) {
            statement.o(60)
          } else {
            statement.g(60, tripEndResponse.savedLocationName)
          }
          if (tripEndResponse.buddyName == null) {
            statement.o(61)
          } else {
            statement.g(61, tripEndResponse.buddyName)
          }
        } else {
          // A missing end response handles all four end_ columns together for the same reason as
          // the start block.
          statement.o(58)
          statement.o(59)
          statement.o(60)
          statement.o(61)
        }
      }
    }
    // This REPLACE adapter mirrors the IGNORE adapter above. The two must be kept identical except
    // for the conflict clause in createQuery.
    this.__insertionAdapterOfMyTripOtozenResponse_1 = object :
        a<MyTripOtozenResponse>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The binding here must stay index-for-index the same as in the IGNORE adapter's bind.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MyTripOtozenResponse) {
        statement.B(1, entity.uid)
        if (entity.uuId == null) {
          statement.o(2)
        } else {
          statement.g(2, entity.uuId)
        }
        if (entity.userId == null) {
          statement.o(3)
        } else {
          statement.g(3, entity.userId)
        }
        if (entity.tripStartTimeLocal == null) {
          statement.o(4)
        } else {
          statement.g(4, entity.tripStartTimeLocal)
        }
        if (entity.tripEndTimeLocal == null) {
          statement.o(5)
        } else {
          statement.g(5, entity.tripEndTimeLocal)
        }
        if (entity.tripStartTime == null) {
          statement.o(6)
        } else {
          statement.g(6, entity.tripStartTime)
        }
        if (entity.tripEndTime == null) {
          statement.o(7)
        } else {
          statement.g(7, entity.tripEndTime)
        }
        if (entity.carName == null) {
          statement.o(8)
        } else {
          statement.g(8, entity.carName)
        }
        if (entity.startLocationAddress == null) {
          statement.o(9)
        } else {
          statement.g(9, entity.startLocationAddress)
        }
        if (entity.endLocationAddress == null) {
          statement.o(10)
        } else {
          statement.g(10, entity.endLocationAddress)
        }
        if (entity.startlatitude == null) {
          statement.o(11)
        } else {
          statement.g(11, entity.startlatitude)
        }
        if (entity.startlongitude == null) {
          statement.o(12)
        } else {
          statement.g(12, entity.startlongitude)
        }
        if (entity.endlatitude == null) {
          statement.o(13)
        } else {
          statement.g(13, entity.endlatitude)
        }
        if (entity.endlongitude == null) {
          statement.o(14)
        } else {
          statement.g(14, entity.endlongitude)
        }
        if (entity.busyMode == null) {
          statement.o(15)
        } else {
          statement.g(15, entity.busyMode)
        }
        if (entity.macAddress == null) {
          statement.o(16)
        } else {
          statement.g(16, entity.macAddress)
        }
        if (entity.userType == null) {
          statement.o(17)
        } else {
          statement.g(17, entity.userType)
        }
        statement.B(18, entity.duration)
        statement.B(19, entity.distance)
        if (entity.isSuccessTrip == null) {
          statement.o(20)
        } else {
          statement.g(20, entity.isSuccessTrip)
        }
        if (entity.businessDeduction == null) {
          statement.o(21)
        } else {
          statement.g(21, entity.businessDeduction)
        }
        if (entity.personalDeduction == null) {
          statement.o(22)
        } else {
          statement.g(22, entity.personalDeduction)
        }
        if (entity.tolls == null) {
          statement.o(23)
        } else {
          statement.g(23, entity.tolls)
        }
        if (entity.parking == null) {
          statement.o(24)
        } else {
          statement.g(24, entity.parking)
        }
        if (entity.note == null) {
          statement.o(25)
        } else {
          statement.g(25, entity.note)
        }
        if (entity.distanceValue == null) {
          statement.o(26)
        } else {
          statement.g(26, entity.distanceValue)
        }
        if (entity.totalDeduction == null) {
          statement.o(27)
        } else {
          statement.g(27, entity.totalDeduction)
        }
        statement.B(28, entity.otoReminderCount.toLong())
        statement.B(29, entity.otoMessageCount.toLong())
        if (entity.driveScoreJson == null) {
          statement.o(30)
        } else {
          statement.g(30, entity.driveScoreJson)
        }
        if (entity.isWeekDay == null) {
          statement.o(31)
        } else {
          statement.g(31, entity.isWeekDay)
        }
        if (entity.tripPath == null) {
          statement.o(32)
        } else {
          statement.g(32, entity.tripPath)
        }
        val _tmp: Int = if (entity.isWeeklyScoreUpdated) 1 else 0
        statement.B(33, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSnapCompleted) 1 else 0
        statement.B(34, _tmp_1.toLong())
        if (entity.tripStartBattery == null) {
          statement.o(35)
        } else {
          statement.g(35, entity.tripStartBattery)
        }
        if (entity.tripEndBattery == null) {
          statement.o(36)
        } else {
          statement.g(36, entity.tripEndBattery)
        }
        if (entity.tripStartTimeZone == null) {
          statement.o(37)
        } else {
          statement.g(37, entity.tripStartTimeZone)
        }
        if (entity.tripEndTimeZone == null) {
          statement.o(38)
        } else {
          statement.g(38, entity.tripEndTimeZone)
        }
        val _tmp_2: Int = if (entity.isPathEstimate) 1 else 0
        statement.B(39, _tmp_2.toLong())
        statement.B(40, entity.estimatePathSize.toLong())
        statement.B(41, entity.tripAsPaidUser.toLong())
        statement.B(42, entity.wifiStatus.toLong())
        statement.B(43, entity.cellularStatus.toLong())
        val _tmp_3: Int = if (entity.isDayTime) 1 else 0
        statement.B(44, _tmp_3.toLong())
        if (entity.teenParentUserId == null) {
          statement.o(45)
        } else {
          statement.g(45, entity.teenParentUserId)
        }
        if (entity.teenParentUserName == null) {
          statement.o(46)
        } else {
          statement.g(46, entity.teenParentUserName)
        }
        val _tmp_4: String? = ConvertersWeatherTypeList.toJson(entity.weatherList)
        if (_tmp_4 == null) {
          statement.o(47)
        } else {
          statement.g(47, _tmp_4)
        }
        val _tmp_5: String? = ConvertersRoadTypeList.toJson(entity.roadList)
        if (_tmp_5 == null) {
          statement.o(48)
        } else {
          statement.g(48, _tmp_5)
        }
        val _tmp_6: String? = ConvertersSkillPractiseList.toJson(entity.skillList)
        if (_tmp_6 == null) {
          statement.o(49)
        } else {
          statement.g(49, _tmp_6)
        }
        if (entity.drivingModeType == null) {
          statement.o(50)
        } else {
          statement.g(50, entity.drivingModeType)
        }
        val _tmp_7: Int = if (entity.isAnimationCompleted) 1 else 0
        statement.B(51, _tmp_7.toLong())
        statement.B(52, entity.isDSOrTripEndFailed.toLong())
        val _tmp_8: String? = ConvertersStringArray.toJson(entity.roadNameList)
        if (_tmp_8 == null) {
          statement.o(53)
        } else {
          statement.g(53, _tmp_8)
        }
        // The start response flattening follows the same rule as in the IGNORE adapter: a null
        // object leaves all four start_ columns on the null branch.
        val tripStartResponse: TripResponse? = entity.tripStartResponse
        if (tripStartResponse != null) {
          if (tripStartResponse.locationType == null) {
            statement.o(54)
          } else {
            statement.g(54, tripStartResponse.locationType)
          }
          if (tripStartResponse.userBuddyId == null) {
            statement.o(55)
          } else {
            statement.g(55, tripStartResponse.userBuddyId)
          }
          if (tripStartResponse.savedLocationName == null) {
            statement.o(56)
          } else {
            statement.g(56, tripStartResponse.savedLocationName)
          }
          if (tripStartResponse.buddyName == null) {
            statement.o(57)
          } else {
            statement.g(57, tripStartResponse.buddyName)
          }
        } else {
          statement.o(54)
          statement.o(55)
          statement.o(56)
          statement.o(57)
        }
        // The end response flattening follows the same rule as in the IGNORE adapter: a null
        // object leaves all four end_ columns on the null branch.
        val tripEndResponse: TripResponse? = entity.tripEndResponse
        if (tripEndResponse != null) {
          if (tripEndResponse.locationType == null) {
            statement.o(58)
          } else {
            statement.g(58, tripEndResponse.locationType)
          }
          if (tripEndResponse.userBuddyId == null) {
            statement.o(59)
          } else {
            statement.g(59, tripEndResponse.userBuddyId)
          }
          if (tripEndResponse.savedLocationName == null) {
            statement.o(60)
          } else {
            statement.g(60, tripEndResponse.savedLocationName)
          }
          if (tripEndResponse.buddyName == null) {
            statement.o(61)
          } else {
            statement.g(61, tripEndResponse.buddyName)
          }
        } else {
          statement.o(58)
          statement.o(59)
          statement.o(60)
          statement.o(61)
        }
      }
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
    val _statement: h94 = h94.c(2, _sql)
    var _argIndex: Int = 1
    // The arguments are bound in placeholder order: userId first, then teenParentUserId.
    _statement.g(_argIndex, userId)
    _argIndex = 2
    _statement.g(_argIndex, teenParentUserId)
    __db.b()
    __db.c()
    // The read runs between the db calls here and the one in the outer finally. The outer finally
    // runs even when the query or the mapping throws.
    try {
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        // Columns are looked up by name rather than by position, so the result does not depend on
        // the column order that SELECT * produces.
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = tw0.E(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = tw0.E(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = tw0.E(_cursor, "userType")
        val _cursorIndexOfDuration: Int = tw0.E(_cursor, "duration")
        val _cursorIndexOfDistance: Int = tw0.E(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = tw0.E(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
        val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
        val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = tw0.E(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
        val _cursorIndexOfDrivingModeTypeCommon: Int = tw0.E(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailedCommon: Int = tw0.E(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = tw0.E(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = tw0.E(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = tw0.E(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = tw0.E(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = tw0.E(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = tw0.E(_cursor, "end_buddyName")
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
        __db.n()
        return _result
      } finally {
        // The cursor and the statement are released even when mapping throws. The statement must
        // not be reused after this.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.j()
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
    val _statement: h94 = h94.c(9, _sql)
    var _argIndex: Int = 1
    // endDate is the upper bound and startDate the lower bound of the monthly part. Passing the
    // dates the other way round matches no rows.
    _statement.g(_argIndex, endDate)
    _argIndex = 2
    _statement.g(_argIndex, startDate)
    _argIndex = 3
    _statement.g(_argIndex, "")
    _argIndex = 4
    _statement.g(_argIndex, userId)
    _argIndex = 5
    // userType is bound here as a number. In queryTripsByPair it is compared against a text
    // literal instead.
    _statement.B(_argIndex, userType.toLong())
    _argIndex = 6
    // startDate is bound a second time as the exclusive upper bound of the yearly part. The
    // monthly part uses <= endDate, so a trip starting exactly at startDate appears only in the
    // monthly rows.
    _statement.g(_argIndex, startDate)
    _argIndex = 7
    _statement.g(_argIndex, "")
    _argIndex = 8
    _statement.g(_argIndex, userId)
    _argIndex = 9
    // The final argument repeats userType for the yearly part.
    _statement.B(_argIndex, userType.toLong())
    __db.b()
    __db.c()
    try {
      val _cursor: Cursor = c01.u(__db, _statement)
      try {
        val _cursorIndexOfUid: Int = tw0.E(_cursor, "uid")
        val _cursorIndexOfUuId: Int = tw0.E(_cursor, "UUID")
        val _cursorIndexOfUserId: Int = tw0.E(_cursor, "userId")
        val _cursorIndexOfTripStartTimeLocal: Int = tw0.E(_cursor, "tripStartTimeLocal")
        val _cursorIndexOfTripEndTimeLocal: Int = tw0.E(_cursor, "tripEndTimeLocal")
        val _cursorIndexOfTripStartTime: Int = tw0.E(_cursor, "tripStartTime")
        val _cursorIndexOfTripEndTime: Int = tw0.E(_cursor, "tripEndTime")
        val _cursorIndexOfCarName: Int = tw0.E(_cursor, "carName")
        val _cursorIndexOfStartLocationAddress: Int = tw0.E(_cursor, "startLocationAddress")
        val _cursorIndexOfEndLocationAddress: Int = tw0.E(_cursor, "endLocationAddress")
        val _cursorIndexOfStartlatitude: Int = tw0.E(_cursor, "startlatitude")
        val _cursorIndexOfStartlongitude: Int = tw0.E(_cursor, "startlongitude")
        val _cursorIndexOfEndlatitude: Int = tw0.E(_cursor, "endlatitude")
        val _cursorIndexOfEndlongitude: Int = tw0.E(_cursor, "endlongitude")
        val _cursorIndexOfBusyMode: Int = tw0.E(_cursor, "busyMode")
        val _cursorIndexOfMacAddress: Int = tw0.E(_cursor, "macAddress")
        val _cursorIndexOfUserType: Int = tw0.E(_cursor, "userType")
        val _cursorIndexOfDuration: Int = tw0.E(_cursor, "duration")
        val _cursorIndexOfDistance: Int = tw0.E(_cursor, "distance")
        val _cursorIndexOfIsSuccessTrip: Int = tw0.E(_cursor, "is_success_trip")
        val _cursorIndexOfBusinessDeduction: Int = tw0.E(_cursor, "businessDeduction")
        val _cursorIndexOfPersonalDeduction: Int = tw0.E(_cursor, "personalDeduction")
        val _cursorIndexOfTolls: Int = tw0.E(_cursor, "tolls")
        val _cursorIndexOfParking: Int = tw0.E(_cursor, "parking")
        val _cursorIndexOfNote: Int = tw0.E(_cursor, "note")
        val _cursorIndexOfDistanceValue: Int = tw0.E(_cursor, "distanceValue")
        val _cursorIndexOfTotalDeduction: Int = tw0.E(_cursor, "totalDeduction")
        val _cursorIndexOfOtoReminderCount: Int = tw0.E(_cursor, "otoReminderCount")
        val _cursorIndexOfOtoMessageCount: Int = tw0.E(_cursor, "otoMessageCount")
        val _cursorIndexOfDriveScoreJson: Int = tw0.E(_cursor, "driveScoreJson")
        val _cursorIndexOfIsWeekDay: Int = tw0.E(_cursor, "isWeekDay")
        val _cursorIndexOfTripPath: Int = tw0.E(_cursor, "tripPath")
        val _cursorIndexOfIsWeeklyScoreUpdated: Int = tw0.E(_cursor, "isWeeklyScoreUpdated")
        val _cursorIndexOfIsSnapCompleted: Int = tw0.E(_cursor, "isSnapCompleted")
        val _cursorIndexOfTripStartBattery: Int = tw0.E(_cursor, "tripStartBattery")
        val _cursorIndexOfTripEndBattery: Int = tw0.E(_cursor, "tripEndBattery")
        val _cursorIndexOfTripStartTimeZone: Int = tw0.E(_cursor, "tripStartTimeZone")
        val _cursorIndexOfTripEndTimeZone: Int = tw0.E(_cursor, "tripEndTimeZone")
        val _cursorIndexOfIsPathEstimate: Int = tw0.E(_cursor, "isPathEstimate")
        val _cursorIndexOfEstimatePathSize: Int = tw0.E(_cursor, "estimatePathSize")
        val _cursorIndexOfTripAsPaidUser: Int = tw0.E(_cursor, "tripAsPaidUser")
        val _cursorIndexOfWifiStatus: Int = tw0.E(_cursor, "wifiStatus")
        val _cursorIndexOfCellularStatus: Int = tw0.E(_cursor, "cellularStatus")
        val _cursorIndexOfIsDayTime: Int = tw0.E(_cursor, "isDayTime")
        val _cursorIndexOfTeenParentUserId: Int = tw0.E(_cursor, "teenParentUserId")
        val _cursorIndexOfTeenParentUserName: Int = tw0.E(_cursor, "teenParentUserName")
        val _cursorIndexOfWeatherList: Int = tw0.E(_cursor, "weatherList")
        val _cursorIndexOfRoadList: Int = tw0.E(_cursor, "roadList")
        val _cursorIndexOfSkillList: Int = tw0.E(_cursor, "skillList")
        val _cursorIndexOfDrivingModeTypeCommon: Int = tw0.E(_cursor, "drivingModeType")
        val _cursorIndexOfIsAnimationCompleted: Int = tw0.E(_cursor, "isAnimationCompleted")
        val _cursorIndexOfIsDSOrTripEndFailedCommon: Int = tw0.E(_cursor, "isDSOrTripEndFailed")
        val _cursorIndexOfRoadNameList: Int = tw0.E(_cursor, "roadNameList")
        val _cursorIndexOfLocationType: Int = tw0.E(_cursor, "start_locationType")
        val _cursorIndexOfUserBuddyId: Int = tw0.E(_cursor, "start_userBuddyId")
        val _cursorIndexOfSavedLocationName: Int = tw0.E(_cursor, "start_savedLocationName")
        val _cursorIndexOfBuddyName: Int = tw0.E(_cursor, "start_buddyName")
        val _cursorIndexOfLocationType_1: Int = tw0.E(_cursor, "end_locationType")
        val _cursorIndexOfUserBuddyId_1: Int = tw0.E(_cursor, "end_userBuddyId")
        val _cursorIndexOfSavedLocationName_1: Int = tw0.E(_cursor, "end_savedLocationName")
        val _cursorIndexOfBuddyName_1: Int = tw0.E(_cursor, "end_buddyName")
        // year and month exist only as aliases computed in the SQL. Renaming either alias breaks
        // these two lookups.
        val _cursorIndexOfYear: Int = tw0.E(_cursor, "year")
        val _cursorIndexOfMonth: Int = tw0.E(_cursor, "month")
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
        __db.n()
        return _result
      } finally {
        // The cursor and the statement are released even when mapping fails.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.j()
    }
  }

}

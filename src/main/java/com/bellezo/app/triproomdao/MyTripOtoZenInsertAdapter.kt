/*
 * Turns one MyTripOtozenResponse into a row of its table. createQuery supplies an INSERT OR
 * REPLACE statement, and bind fills its placeholders from the object's properties. Room's
 * EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each entity before
 * executing, so the column list and the bind indexes must stay in step. Text properties are bound
 * directly, while numbers and flags go in as 64-bit integers. Lists go in as converter output, and
 * the optional start and end objects are flattened into four prefixed columns each.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class MyTripOtoZenInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    /**
     * OR REPLACE makes an insert that collides with an existing row on a unique or primary-key
     * constraint delete that row and write this one, instead of failing. nullif(?, 0) stores NULL
     * when the bound uid is 0 and stores the value itself otherwise, so uid 12 is written as 12.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the createQuery column list position by position, from 1 for
     * uid through 61 for end_buddyName. Adding or moving a column means renumbering every later
     * bind here and in MyTripOtoZenUpdateAdapter.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Because the adapter is typed on Any, passing any other type fails at this cast with a
        // ClassCastException.
        val item = entity as MyTripOtozenResponse
        statement.bindLong(1, item.uid.toLong())
        // Some property names differ from their columns: uuId fills UUID, and isSuccessTrip at
        // index 20 fills is_success_trip.
        statement.bindString(2, item.uuId)
        statement.bindString(3, item.userId)
        statement.bindString(4, item.tripStartTimeLocal)
        statement.bindString(5, item.tripEndTimeLocal)
        statement.bindString(6, item.tripStartTime)
        statement.bindString(7, item.tripEndTime)
        statement.bindString(8, item.carName)
        statement.bindString(9, item.startLocationAddress)
        statement.bindString(10, item.endLocationAddress)
        statement.bindString(11, item.startlatitude)
        statement.bindString(12, item.startlongitude)
        statement.bindString(13, item.endlatitude)
        statement.bindString(14, item.endlongitude)
        statement.bindString(15, item.busyMode)
        statement.bindString(16, item.macAddress)
        statement.bindString(17, item.userType)
        // Numeric properties go through toLong because bindLong takes a 64-bit value.
        statement.bindLong(18, item.duration.toLong())
        statement.bindLong(19, item.distance.toLong())
        statement.bindString(20, item.isSuccessTrip)
        statement.bindString(21, item.businessDeduction)
        statement.bindString(22, item.personalDeduction)
        statement.bindString(23, item.tolls)
        statement.bindString(24, item.parking)
        statement.bindString(25, item.note)
        statement.bindString(26, item.distanceValue)
        statement.bindString(27, item.totalDeduction)
        statement.bindLong(28, item.otoReminderCount.toLong())
        statement.bindLong(29, item.otoMessageCount.toLong())
        statement.bindString(30, item.driveScoreJson)
        statement.bindString(31, item.isWeekDay)
        statement.bindString(32, item.tripPath)
        // Flags become integers: true binds 1 and false binds 0, so isWeeklyScoreUpdated = true
        // stores 1.
        statement.bindLong(33, if (item.isWeeklyScoreUpdated) 1L else 0L)
        statement.bindLong(34, if (item.isSnapCompleted) 1L else 0L)
        statement.bindString(35, item.tripStartBattery)
        statement.bindString(36, item.tripEndBattery)
        statement.bindString(37, item.tripStartTimeZone)
        statement.bindString(38, item.tripEndTimeZone)
        statement.bindLong(39, if (item.isPathEstimate) 1L else 0L)
        statement.bindLong(40, item.estimatePathSize.toLong())
        statement.bindLong(41, item.tripAsPaidUser.toLong())
        statement.bindLong(42, item.wifiStatus.toLong())
        statement.bindLong(43, item.cellularStatus.toLong())
        statement.bindLong(44, if (item.isDayTime) 1L else 0L)
        statement.bindString(45, item.teenParentUserId)
        statement.bindString(46, item.teenParentUserName)
        // Each list is turned into one string by its converter's toJson, so the whole list
        // occupies a single text column.
        statement.bindString(47, ConvertersWeatherTypeList.toJson(item.weatherList))
        statement.bindString(48, ConvertersRoadTypeList.toJson(item.roadList))
        statement.bindString(49, ConvertersSkillPractiseList.toJson(item.skillList))
        statement.bindString(50, item.drivingModeType)
        statement.bindLong(51, if (item.isAnimationCompleted) 1L else 0L)
        statement.bindLong(52, item.isDSOrTripEndFailed.toLong())
        statement.bindString(53, ConvertersStringArray.toJson(item.roadNameList))
        // The let block ends with a bind call returning Unit, so the run branch runs only when
        // tripStartResponse is null, and it binds NULL to all four start columns 54–57. SQLite
        // keeps earlier bindings when a statement is reused for several entities, so skipping
        // these NULL binds would carry the previous entity's start values into this row.
        item.tripStartResponse?.let { start ->
            statement.bindString(54, start.locationType)
            statement.bindString(55, start.userBuddyId)
            statement.bindString(56, start.savedLocationName)
            statement.bindString(57, start.buddyName)
        } ?: run {
            statement.bindNull(54)
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
        }
        // The end location follows the same pattern in columns 58–61.
        item.tripEndResponse?.let { end ->
            statement.bindString(58, end.locationType)
            statement.bindString(59, end.userBuddyId)
            statement.bindString(60, end.savedLocationName)
            statement.bindString(61, end.buddyName)
        } ?: run {
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
            statement.bindNull(61)
        }
    }
}

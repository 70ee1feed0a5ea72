/*
 * Groups eight lists of stored records: trips, weekly drive scores, buddy drive alerts, past
 * weekly scores, schedule reminders, trip location triggers, location reminders and labelled
 * locations. Each field is declared as a read-only List but starts as an empty ArrayList, so an
 * instance built without data holds empty lists rather than nulls. Most fields carry an
 * AlternateNames value equal to the property name.
 */
package com.bellezo.app.framework.backup

import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse

import kotlin.jvm.JvmField

import unnamed.AlternateNames

class BackUpRestoreResponse {

    @JvmField
    @AlternateNames("myTripOtoZenResponseArrayList")
    var myTripOtoZenResponseArrayList: List<MyTripOtozenResponse> = ArrayList()

    @JvmField
    @AlternateNames("weeklyDriveScoreResponseList")
    var weeklyDriveScoreResponseList: List<WeeklyDriveScoreResponse> = ArrayList()

    @JvmField
    @AlternateNames("buddyAlertDataList")
    var buddyAlertDataList: List<BuddyDriveAlertData> = ArrayList()

    /**
     * Holds PastWeeklyDriveScoreResponse entries, even though the property name mentions buddy
     * alerts.
     */
    @JvmField
    @AlternateNames("buddyAlertDriveScoreDataList")
    var buddyAlertDriveScoreDataList : List<PastWeeklyDriveScoreResponse> = ArrayList()

    /**
     * Its AlternateNames value, scheduleReminderResponseList, differs from the property name.
     */
    @JvmField
    @AlternateNames("scheduleReminderResponseList")
    var scheduleReminderDataArrayList: List<ScheduleReminderData> = ArrayList()

    /**
     * Its AlternateNames value drops the "my" prefix and the ArrayList-style suffix used in the
     * property name.
     */
    @JvmField
    @AlternateNames("tripLocationTriggerResponseList")
    var myTripLocationTriggerResponseList: List<MyTripLocationTriggerResponse> = ArrayList()

    @JvmField
    @AlternateNames("locationReminderClassArrayList")
    var locationReminderClassArrayList: List<LocationReminderClass> = ArrayList()

    @JvmField
    @AlternateNames("labelLocationList")
    var labelLocationList: List<LocationClassResponse> = ArrayList()
}

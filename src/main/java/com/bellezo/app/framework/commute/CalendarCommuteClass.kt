/*
 * A plain holder that pairs a calendar, a day label and an average duration distance with nullable
 * commute and trip data; @JvmField exposes each field directly to Java.
 */
package com.bellezo.app.framework.commute

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import java.util.Calendar

class CalendarCommuteClass {

    @JvmField
    var allDayCommuteClass: AllDayCommuteClass? = null
    @JvmField
    var myTripOtozenResponse: MyTripOtozenResponse? = null
    @JvmField
    var calendar: Calendar? = null
    @JvmField
    var day: String? = null
    @JvmField
    var avgDurationDistance: Long = 0
}

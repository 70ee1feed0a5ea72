/*
 * Groups a location type string with five Boolean flags; isLocationGray and userNotificationIcon
 * lack @JvmField, so Java reaches them through getters and setters.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

class LocationDrawableClass {
    @JvmField
    var locationType = ""
    @JvmField
    var isScheduleReminderUnknown  = false
    @JvmField
    var isUnknownLocation = false
    var isLocationGray = false
    @JvmField
    var isLocationAdded = true // default true
    var userNotificationIcon = false // default false
}

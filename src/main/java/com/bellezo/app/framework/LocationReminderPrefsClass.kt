/*
 * Wraps one mutable ArrayList of LocationReminderClass entries under a single hh4 name; the list
 * starts empty, not null.
 */
package com.bellezo.app.framework

import java.util.ArrayList

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class LocationReminderPrefsClass {
    @hh4("locationReminderClassArrayList")
    @JvmField
    var locationReminderClassArrayList = ArrayList<LocationReminderClass>()
}

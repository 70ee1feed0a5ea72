/*
 * Holds two ETA text values, timeETA and timeAtETA, both empty by default.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class EtaTimeFromSeconds {
    @hh4("timeETA")
    @JvmField
    var timeETA = ""

    @hh4("timeAtETA")
    @JvmField
    var timeAtETA = ""
}

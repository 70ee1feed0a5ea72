/*
 * Holds hour, minute and seonds counts as Ints, each starting at zero.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class GetHourMinuteSecond {

    @hh4("minute")
    @JvmField
    var hour = 0

    @hh4("minute")
    @JvmField
    var minute = 0
    @hh4("seonds")
    @JvmField
    var seonds = 0
}

/*
 * Holds five settings as Strings: timer1 and timer2 default to "8" and "10", while playTTS,
 * failDriveScoreAPI and fastTripEnd default to "0", so numeric use needs parsing.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class FragSettingResponse {
    @hh4("timer1")
    @JvmField
    var timer1: String = "8"

    @hh4("timer2")
    @JvmField
    var timer2: String = "10"

    @hh4("playTTS")
    @JvmField
    var playTTS: String = "0"

    @hh4("failDriveScoreAPI")
    @JvmField
    var failDriveScoreAPI: String = "0"

    @hh4("fastTripEnd")
    @JvmField
    var fastTripEnd: String = "0"

}

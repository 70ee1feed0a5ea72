/*
 * Groups three Int fields and two Strings, all zero or empty by default; driveScoreValue carries
 * the hh4 name driveScoreEnum rather than its own name.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import unnamed.AlternateNames as hh4

class DriveScoreStatus {
    @hh4("driveScoreEnum")
    @JvmField
    var driveScoreValue = 0

    @hh4("progressColor")
    @JvmField
    var progressColor = 0

    @hh4("statusBG")
    @JvmField
    var statusBG = 0

    @hh4("status")
    @JvmField
    var status = ""

    @hh4("drive_score_txt_server")
    @JvmField
    var driveScoreTxtServer = ""

}

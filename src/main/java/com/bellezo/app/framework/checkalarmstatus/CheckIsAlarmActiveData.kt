/*
 * Holds the alarm-active status as a string that defaults to empty.
 */
package com.bellezo.app.framework.checkalarmstatus

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class CheckIsAlarmActiveData {

    @JvmField
    @AlternateNames("is_alarm_active")
    var isAlarmActive: String = ""

}

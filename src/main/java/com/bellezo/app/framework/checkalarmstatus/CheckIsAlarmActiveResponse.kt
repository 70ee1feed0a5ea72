/*
 * Response wrapper whose "data" field carries the alarm status and starts as an empty instance.
 */
package com.bellezo.app.framework.checkalarmstatus

import com.bellezo.app.framework.BaseModelClass
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class CheckIsAlarmActiveResponse : BaseModelClass() {

    @JvmField
    @AlternateNames("data")
    var data:CheckIsAlarmActiveData = CheckIsAlarmActiveData()

}

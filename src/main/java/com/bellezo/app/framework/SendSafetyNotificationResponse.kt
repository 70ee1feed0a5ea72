/*
 * Extends BaseModelClass with an alert list read from the "data" key.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames
import java.util.ArrayList

class SendSafetyNotificationResponse : BaseModelClass() {
    /**
     * Starts empty, not null.
     */
    @AlternateNames("data")
    @JvmField var highSpeedAlertList = ArrayList<PhoneAndHighSpeedAlertResponse>()

}

/*
 * Bus message holding an integer notification count that starts at zero until set.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class HelpshiftNotificationEvent : BusMessage() {
    @JvmField
    var notificationCount = 0
}

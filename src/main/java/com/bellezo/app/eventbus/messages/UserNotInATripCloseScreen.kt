/*
 * Bus message with buddyId, userType and busyMode strings, all empty until a sender sets them.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class UserNotInATripCloseScreen : BusMessage() {
    @JvmField
    var buddyId: String = ""

    @JvmField
    var userType: String = ""

    @JvmField
    var busyMode: String = ""
}

/*
 * Bus message carrying one buddy id string, empty until the sender sets it.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class BuddyStartEndDrivePush : BusMessage() {
    @JvmField
    var userBuddyId = ""
}

/*
 * Bus message carrying a buddy id and safety permission status, both empty until set.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class RefreshBuddySafetyPermissionStatus : BusMessage() {
    @JvmField
    var userBuddyId: String = ""

    @JvmField
    var safetyPermissionStatus: String = ""
}

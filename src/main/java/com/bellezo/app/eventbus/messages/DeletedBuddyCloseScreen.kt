/*
 * Bus message naming one buddy id, which stays empty unless the sender assigns it.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class DeletedBuddyCloseScreen : BusMessage() {
    @JvmField
    var userBuddyId = ""
}

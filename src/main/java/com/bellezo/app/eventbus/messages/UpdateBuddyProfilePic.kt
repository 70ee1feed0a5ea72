/*
 * The buddy id is nullable yet starts empty, so receivers may see either value.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class UpdateBuddyProfilePic : BusMessage() {
    @JvmField
    var userBuddyId: String? = ""
}

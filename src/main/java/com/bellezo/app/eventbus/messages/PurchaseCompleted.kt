/*
 * Its membership-screen flag defaults to true, so senders must set false explicitly.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class PurchaseCompleted : BusMessage() {
    @JvmField
    var isNeedToOpenMemberShipScreen = true
}

/*
 * Bus message wrapping a nullable GetBuddyData; receivers must null-check it before use.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.framework.getbuddy.GetBuddyData

import kotlin.jvm.JvmField

class RefreshBuddyUnreadTripStatus : BusMessage() {
    @JvmField
    var getBuddyData: GetBuddyData? = null
}

/*
 * Bus message with one boolean label flag, false unless the sender sets it.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class RefreshTripTrip : BusMessage() {
    @JvmField
    var isLabelAdded = false
}

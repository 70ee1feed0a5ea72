/*
 * Bus message carrying a nullable SocketResponseClass payload plus an isFromTrip flag that
 * defaults to false.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.framework.SocketResponseClass

import kotlin.jvm.JvmField

class UpdateLiveLocationDataEvent : BusMessage() {
    @JvmField
    var isFromTrip: Boolean = false
    @JvmField
    var socketRequestResponse: SocketResponseClass? = null
}

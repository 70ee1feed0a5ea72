/*
 * Bus message with one free-form string field that defaults to empty.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class MapReady : BusMessage() {
    @JvmField
    var message = ""
}

/*
 * Serializable base for bus messages; each instance privately records the moment it was
 * constructed.
 */
package com.bellezo.app.eventbus.messages

import java.io.Serializable
import java.util.Date

abstract class BusMessage : Serializable {
    private var created = Date()
}

/*
 * Carries a report flag, false by default; markOpenReport only ever raises it.
 */
package com.bellezo.app.eventbus.messages

class OpenDriveScreenFromLog @JvmOverloads constructor(var isOpenReport: Boolean = false) : BusMessage() {
    fun markOpenReport() {
        isOpenReport = true
    }
}

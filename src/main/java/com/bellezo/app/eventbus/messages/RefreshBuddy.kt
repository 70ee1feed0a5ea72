/*
 * Bus message exposing no public fields; receivers react to its type alone.
 */
package com.bellezo.app.eventbus.messages

class RefreshBuddy : BusMessage() {
    private var isShowLoader = false
}

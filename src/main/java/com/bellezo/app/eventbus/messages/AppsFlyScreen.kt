/*
 * Bus message of routing strings, a check-in flag and a tab index; the strings start empty and
 * tabIndex starts at -1 until a sender sets them.
 */
package com.bellezo.app.eventbus.messages

import kotlin.jvm.JvmField

class AppsFlyScreen : BusMessage() {
    @JvmField
    var deepLinkType = ""

    @JvmField
    var screenType = ""

    @JvmField
    var isOpenCheckInScreen = false

    @JvmField
    var actionType = ""

    @JvmField
    var paywallId = ""

    @JvmField
    var userBuddyId = ""

    @JvmField
    var buddyTripID = ""

    @JvmField
    var tabIndex: Int = -1

    private var isFromPushNotification = false
}

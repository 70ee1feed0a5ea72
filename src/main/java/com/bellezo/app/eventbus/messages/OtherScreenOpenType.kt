/*
 * Bus message pairing a nullable PushNavigationClass with a nullable ClickType; both stay null
 * until the sender assigns them.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.navigation.PushNavigationClass

import kotlin.jvm.JvmField

/*Get Notification type for other push*/
class OtherScreenOpenType : BusMessage() {

    @JvmField
    var buddyNavigationClass: PushNavigationClass? = null

    @JvmField
    var clickType: ClickType? = null
}

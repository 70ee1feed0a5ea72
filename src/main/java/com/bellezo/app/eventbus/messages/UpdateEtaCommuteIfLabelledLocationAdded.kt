/*
 * Bus message carrying a nullable LocationClassResponse in locationAddressClass, null until a
 * sender assigns one.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

import kotlin.jvm.JvmField

class UpdateEtaCommuteIfLabelledLocationAdded : BusMessage() {
    @JvmField
    var locationAddressClass: LocationClassResponse? = null
}

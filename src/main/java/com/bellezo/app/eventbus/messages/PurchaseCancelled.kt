/*
 * Its flag lacks @JvmField, so Java reaches it through isNeedToOpenFreeTrialScreen() and
 * setNeedToOpenFreeTrialScreen().
 */
package com.bellezo.app.eventbus.messages

import unnamed.AlternateNames

class PurchaseCancelled : BusMessage() {

    @AlternateNames("isNeedToOpenFreeTrialScreen")
    var isNeedToOpenFreeTrialScreen = false

}

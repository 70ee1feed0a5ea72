package com.bellezo.app.eventbus.messages

import unnamed.AlternateNames

class PurchaseCancelled : BusMessage() {

    @AlternateNames(value = ["isNeedToOpenFreeTrialScreen"])
    var isNeedToOpenFreeTrialScreen = false

}

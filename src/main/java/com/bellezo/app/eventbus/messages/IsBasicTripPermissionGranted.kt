package com.bellezo.app.eventbus.messages

//Once basic permission is granted
open class IsBasicTripPermissionGranted : BusMessage()

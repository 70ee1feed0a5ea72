package com.bellezo.app.eventbus.messages

/*Cancel SOS alert*/
class SosButtonCancel : BusMessage()

/*
 * Final, field-free BusMessage subclass; receivers tell it apart purely by its class.
 */
package com.bellezo.app.eventbus.messages

class BatterySaverEvent : BusMessage()

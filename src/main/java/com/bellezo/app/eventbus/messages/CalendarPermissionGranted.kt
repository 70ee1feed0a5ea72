/*
 * Empty bus message; listeners match on its class with no payload to read.
 */
package com.bellezo.app.eventbus.messages

class CalendarPermissionGranted : BusMessage()

/*
 * Field-free final bus message; its creation is the only information conveyed.
 */
package com.bellezo.app.eventbus.messages

class RealTimePushRefresh : BusMessage()

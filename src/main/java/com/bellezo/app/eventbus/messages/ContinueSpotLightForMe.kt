/*
 * Bus message whose single flag is fixed at construction and cannot change afterwards.
 */
package com.bellezo.app.eventbus.messages

class ContinueSpotLightForMe(val isFromInfoButton: Boolean) : BusMessage()

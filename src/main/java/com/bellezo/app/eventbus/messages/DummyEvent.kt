/*
 * Abstract and empty, so only a subclass of it can be instantiated.
 */
package com.bellezo.app.eventbus.messages

abstract class DummyEvent : BusMessage()

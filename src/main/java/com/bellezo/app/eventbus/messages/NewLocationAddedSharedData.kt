/*
 * Abstract empty BusMessage; only concrete subclasses of it can ever be created.
 */
package com.bellezo.app.eventbus.messages

abstract class NewLocationAddedSharedData : BusMessage()

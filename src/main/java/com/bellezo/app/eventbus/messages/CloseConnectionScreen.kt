/*
 * Payload-free bus message; being final, it cannot be extended with extra fields.
 */
package com.bellezo.app.eventbus.messages

class CloseConnectionScreen : BusMessage()

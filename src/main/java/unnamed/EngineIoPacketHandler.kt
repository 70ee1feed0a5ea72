/*
 * Handles one packet for the SocketTransport in target. An open packet while OPENING marks it OPEN
 * and writable. A close packet marks it CLOSED and returns false. Anything else, open included, is
 * emitted as packet and returns true.
 */
package unnamed

import io.socket.engineio.client.Transport.ReadyState

/**
 * engine.io transport packet handling (engine.io client internal), moved from DispatchHolder.
 */
class EngineIoPacketHandler {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	fun handleSocketPacket(msg: SocketPacket): Boolean {
		val sc = target as SocketTransport
		if (sc.readyState == ReadyState.OPENING && "open" == msg.type) {

			sc.readyState = ReadyState.OPEN
			sc.writable = true
			sc.emit("open")

		}
		if ("close" == msg.type) {
			sc.readyState = ReadyState.CLOSED

			sc.emit("close")
			return false
		}
		sc.emit("packet", msg)
		return true
	}
}

/*
 * Logs an audio sink error, then posts a kind-4 DispatchTask carrying it to the handler of the
 * AudioRenderer's event dispatcher. target must be an AudioRenderer before the call, and when the
 * dispatcher has no handler the error is only logged.
 */
package unnamed

import android.os.Handler

/**
 * Audio sink error dispatch (ExoPlayer internal), moved from DispatchHolder.
 */
class AudioSinkErrorHandler {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	fun onAudioSinkError(e: java.lang.Exception) {
		PlayerLog.error("Audio sink error", e)
		val dispatcher = (this.target as AudioRenderer).eventDispatcher
		val handler = dispatcher.handler as Handler?
		if (handler != null) {
			handler.post(DispatchTask(dispatcher, e, 4))
		}
	}
}

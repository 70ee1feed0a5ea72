package unnamed

import android.net.Uri

/**
 * Clears a controller's pending flag and loads a Uri into it, moved out of
 * ContextMessageRunnable (type 27; nothing builds that type in this build).
 */
class ControllerUriLoadTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            27 -> {
                val controllerHolder = target as ControllerHolder
                // pending is cleared before the load starts.
                controllerHolder.pending = false
                controllerHolder.loadUri(payload as Uri?)
            }
        }
    }
}

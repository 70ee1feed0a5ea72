package unnamed

import android.content.Context
import java.util.concurrent.Callable

/**
 * Attaches a holder's component to a context; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind any other value (the last branch).
 */
class ComponentAttachTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        else -> {
            (target as ComponentHolder).component.attach(payload as Context)
            null
        }
    }
}

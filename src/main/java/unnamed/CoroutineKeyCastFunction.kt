package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * kotlinx.coroutines' context-key casts of a dispatcher element (the library's own keys do this);
 * moved out of CallbackFunction, selectors 1 and 5. Any other selector gives null.
 */
class CoroutineKeyCastFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            1 -> {
                val p = o
                if (p is CoroutineDispatcher) p else null
            }
            5 -> {
                val p = o
                if (p is ExecutorCoroutineDispatcher) p else null
            }
            else -> null
        }
    }
}

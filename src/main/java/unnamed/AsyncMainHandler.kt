/*
 * Holds a Handler on the main looper whose messages are sent as asynchronous for kind 28, so they
 * are not held back by synchronization barriers; any other kind holds a plain Object. From API 28
 * the public factory builds it. Earlier versions reach the hidden constructor through reflection,
 * and fall back to an ordinary main-thread handler when that fails.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException

/**
 * The asynchronous main-thread handler role (kind 28) moved out of DashboardConsumer.
 */
class AsyncMainHandler {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            28 -> {
                val mainLooper: Looper = Looper.getMainLooper()
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(mainLooper)
                } else {
                    // Asynchronous main-thread handler through the hidden constructor
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // The constructor is missing or not reachable, so messages are delivered
                        // synchronously in normal queue order.
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // The constructor itself threw. Unchecked causes are rethrown unchanged,
                        // and any other cause is wrapped so the caller still sees an unchecked
                        // exception.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
            }

            else -> Any()
        }
    }
}

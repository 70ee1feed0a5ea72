/*
 * Finds Throwable's getSuppressed and one-Throwable addSuppressed methods by reflection once,
 * leaving each null when absent.
 */
package unnamed

import java.lang.reflect.Method

internal object SuppressedSupport {
    val getSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes.getOrNull(0) == Throwable::class.java }
}

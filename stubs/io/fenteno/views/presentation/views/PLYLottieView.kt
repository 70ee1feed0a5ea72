// Stand-in for the paywall SDK's Lottie view (io.fenteno.views.presentation.views.PLYLottieView): the answers of its proxied animation listener.
package io.fenteno.views.presentation.views

import java.lang.reflect.Method

object PLYLottieView {
    /** A call on the proxied listener: Object's methods answer for the proxy itself, the listener's callbacks return nothing. */
    @JvmStatic
    fun a(proxy: Any, method: Method, args: Array<Any?>?): Any? = when (method.name) {
        "equals" -> proxy === args?.get(0)
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "PLYLottieView listener"
        else -> null
    }
}

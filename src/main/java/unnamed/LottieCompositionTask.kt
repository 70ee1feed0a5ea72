package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * Loads a Lottie composition from a view, asset, JSON reader, source, stream or zip; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 13 to 18.
 */
class LottieCompositionTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        13 -> {
            LottieAnimationView.c(target as LottieAnimationView, payload as String)
        }
        14 -> {
            LottieCompositionFactory.f(target as String, payload as String)
        }
        15 -> {
            LottieCompositionFactory.h(target as JsonReader, payload as String)
        }
        16 -> {
            LottieCompositionFactory.n(target as Source, payload as String)
        }
        17 -> {
            LottieCompositionFactory.l(target as InputStream, payload as String)
        }
        18 -> {
            LottieCompositionFactory.t(target as AppLifecycleListener, payload as String)
        }
        else -> null
    }
}

/*
 * Runnable that dispatches on index to one static Lottie call, casting context to the type that
 * call takes; indexes other than 16 to 19 do nothing, and a context of the wrong type makes the
 * cast throw.
 */
package unnamed

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader

import java.io.InputStream

/**
 * Lottie's composition-loading steps (library internal), moved out of RefreshBuddyListTask.
 */
class LottieCompositionLoadTask(
    private val context: Any,
    private val index: Int,
) : Runnable {

    override fun run() {
        when (index) {
            19 -> LottieTask.a(context as LottieTask<*>)

            17 -> LottieCompositionFactory.a(context as Source)

            18 -> LottieCompositionFactory.r(context as InputStream)

            16 -> LottieCompositionFactory.m(context as JsonReader)
        }
    }
}

package unnamed

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieDrawable

/**
 * LottieDrawable's progress animation step (Lottie internal), moved out of AnimatorUpdateHandler.
 */
class LottieProgressUpdateListener(val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        LottieDrawable.h(target as LottieDrawable, animator)
    }
}

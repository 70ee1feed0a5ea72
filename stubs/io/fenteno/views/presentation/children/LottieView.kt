// Stand-in for the paywall SDK's animation view (io.fenteno.views.presentation.children.LottieView): a Lottie animation from the component's URL.
package io.fenteno.views.presentation.children

import android.content.Context
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.fenteno.views.presentation.models.Lottie
import io.fenteno.views.presentation.views.FentenoView

class LottieView(context: Context, component: Lottie) : FentenoView<Lottie>(context, component) {

    override val componentView = LottieAnimationView(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        componentView.post { d(this) }
    }

    companion object {
        /** Loads the animation and starts it. */
        @JvmStatic
        fun d(view: LottieView) {
            val url = view.component.url ?: return
            view.componentView.setAnimationFromUrl(url)
            view.componentView.repeatCount = if (view.component.loop) LottieDrawable.INFINITE else 0
            view.componentView.playAnimation()
        }
    }
}

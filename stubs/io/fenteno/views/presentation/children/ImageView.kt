// Stand-in for the paywall SDK's image view (io.fenteno.views.presentation.children.ImageView): the component's picture, loaded with Coil once laid out.
package io.fenteno.views.presentation.children

import android.content.Context
import android.view.ViewGroup
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import io.fenteno.views.presentation.models.Image
import io.fenteno.views.presentation.views.FentenoView

class ImageView(context: Context, component: Image) : FentenoView<Image>(context, component) {

    override val componentView = android.widget.ImageView(context).apply { scaleType = android.widget.ImageView.ScaleType.FIT_CENTER }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        componentView.post { d(this) }
    }

    companion object {
        private var loader: ImageLoader? = null

        /** Loads the picture into the view. */
        @JvmStatic
        fun d(view: ImageView) {
            val url = view.component.url ?: return
            val request = ImageRequest.Builder(view.context).data(url).target(view.componentView).build()
            (loader ?: ImageLoader.Builder(view.context.applicationContext).build().also { loader = it }).enqueue(request)
        }
    }
}

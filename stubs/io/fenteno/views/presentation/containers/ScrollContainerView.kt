// Stand-in for the paywall SDK's scroll container (io.fenteno.views.presentation.containers.ScrollContainerView): its one child in a vertical scroll view.
package io.fenteno.views.presentation.containers

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import io.fenteno.views.getComponentView
import io.fenteno.views.presentation.models.ScrollContainer

class ScrollContainerView(context: Context, component: ScrollContainer) : ContainerView<ScrollContainer>(context, component) {

    override val view: ScrollView = ScrollView(context).apply { isFillViewport = true }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        if (view.childCount > 0) return
        view.post { d(this) }
    }

    companion object {
        /** Builds the child inside the scroll view. */
        @JvmStatic
        fun d(scrollView: ScrollContainerView) {
            val child = scrollView.component.component ?: return
            val container = FrameLayout(scrollView.context)
            container.getComponentView(child)?.let { childView ->
                container.addView(childView.componentView)
                scrollView.addChild(childView, container)
            }
        }
    }
}

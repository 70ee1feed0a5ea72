// Stand-in for the paywall SDK's layered stack view (io.fenteno.views.presentation.containers.StackView): children drawn over each other.
package io.fenteno.views.presentation.containers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.views.FentenoView
import io.fenteno.views.px
import kotlin.math.roundToInt

class StackView(context: Context, component: Stack) : ContainerView<Stack>(context, component) {

    override val view: FrameLayout = FrameLayout(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        if (view.childCount > 0) return
        view.post { e(this) }
    }

    companion object {
        /** Builds the children, one layer each. */
        @JvmStatic
        fun e(stackView: StackView) {
            stackView.view.removeAllViews()
            stackView.children.clear()
            stackView.component.components().forEachIndexed { index, child ->
                val container = FrameLayout(stackView.context).apply { id = View.generateViewId() }
                container.getComponentView(child)?.let { childView ->
                    childView.updateState(stackView.component.state)
                    container.addView(childView.componentView)
                    stackView.addChild(childView, container)
                    container.post { f(stackView, childView, child, index, container) }
                }
            }
        }

        /** Sizes and places the layer of [component] in [container]. */
        @JvmStatic
        fun f(stackView: StackView, childView: FentenoView<*>, component: Component, index: Int, container: FrameLayout) {
            val style = component.style()
            container.layoutParams = FrameLayout.LayoutParams(
                container.computeWidth(style.width, ViewGroup.LayoutParams.MATCH_PARENT),
                container.computeHeight(style.height, ViewGroup.LayoutParams.MATCH_PARENT),
            ).apply {
                leftMargin = style.marginLeft?.let { px(it).roundToInt() } ?: 0
                rightMargin = style.marginRight?.let { px(it).roundToInt() } ?: 0
                topMargin = style.marginTop?.let { px(it).roundToInt() } ?: 0
                bottomMargin = style.marginBottom?.let { px(it).roundToInt() } ?: 0
            }
            container.translationZ = index.toFloat()
        }
    }
}

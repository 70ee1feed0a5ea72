// Stand-in for the paywall SDK's base of container views (io.fenteno.views.presentation.containers.ContainerView): a view group that holds child component views.
package io.fenteno.views.presentation.containers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.fenteno.views.getProperDimensions
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.views.FentenoView

abstract class ContainerView<T : Component>(
    context: android.content.Context,
    component: T,
) : FentenoView<T>(context, component) {

    abstract val view: ViewGroup

    override val componentView: View
        get() = view

    /** The child views, in the order of the component's children. */
    val children: MutableList<FentenoView<*>> = mutableListOf()

    var componentMinWidth = 0
        private set
    var componentMaxWidth = 0
        private set
    var componentMinHeight = 0
        private set
    var componentMaxHeight = 0
        private set

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        val style = component.style()
        componentMinWidth = getProperDimensions(parent, style.minWidth, parent.measuredWidth)
        componentMaxWidth = getProperDimensions(parent, style.maxWidth, parent.measuredWidth)
        componentMinHeight = getProperDimensions(parent, style.minHeight, parent.measuredHeight)
        componentMaxHeight = getProperDimensions(parent, style.maxHeight, parent.measuredHeight)
        view.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) applyDimensionsConstraints()
        }
    }

    /** Adds [child], already placed in [container], to this container. */
    fun addChild(child: FentenoView<*>, container: FrameLayout) {
        children.add(child)
        view.addView(container)
    }

    open fun applyDimensionsConstraints() {
    }

    override fun updateState(state: String?) {
        super.updateState(state)
        children.forEach { it.updateState(state) }
    }
}

// Stand-in for the paywall SDK's carousel view (io.fenteno.views.presentation.containers.CarouselView): pages side by side, one shown, swiped left or right.
package io.fenteno.views.presentation.containers

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.fenteno.views.getComponentView
import io.fenteno.views.presentation.models.Carousel
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.views.FentenoView
import kotlin.math.abs

class CarouselView(context: Context, component: Carousel) : ContainerView<Carousel>(context, component) {

    override val view: FrameLayout = FrameLayout(context)

    var currentPage = 0
        private set

    private var downX = 0f

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        component.pages.forEach { page -> g(this, page)?.let { e(this, it) } }
        view.setOnTouchListener { v, event -> d(this, v, event) }
        showPage(0)
    }

    fun showPage(index: Int) {
        if (children.isEmpty()) return
        currentPage = index.coerceIn(0, children.size - 1)
        children.forEachIndexed { i, child -> child.componentView.visibility = if (i == currentPage) View.VISIBLE else View.GONE }
    }

    /** A page tapped in the carousel: [onSelect] is told its component. */
    class Holder {
        companion object {
            @JvmStatic
            fun a(component: Component, page: FentenoView<*>, scope: Any?, onSelect: (Component) -> Unit, view: View) {
                page.componentView.isSelected = true
                onSelect(component)
            }
        }
    }

    companion object {
        /** Swipe: a horizontal move of more than a tenth of the width turns the page. */
        @JvmStatic
        fun d(carousel: CarouselView, view: View?, event: MotionEvent?): Boolean {
            if (view == null || event == null) return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> carousel.downX = event.x
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - carousel.downX
                    if (abs(dx) > view.width / 10f) {
                        carousel.showPage(carousel.currentPage + if (dx < 0) 1 else -1)
                        return true
                    }
                }
            }
            return false
        }

        /** Adds a built page. */
        @JvmStatic
        fun e(carousel: CarouselView, page: FentenoView<*>): Any {
            val container = FrameLayout(carousel.context)
            container.addView(page.componentView)
            carousel.addChild(page, container)
            return Unit
        }

        /** Builds the view of one page. */
        @JvmStatic
        fun g(carousel: CarouselView, page: Component): FentenoView<*>? = carousel.view.getComponentView(page)
    }
}

/*
 * Lays out a stack's child components in a horizontal row, wrapping each child's view in its own
 * FrameLayout inside a PLYStackLayout. setup applies the stack's size limits and alignment, then
 * posts runSetup, which clears the row and calls displayChildren. displayChildren builds the
 * containers and sets their params through adjustLayoutParams and updateWidth, then posts
 * updateChildWidths and applyChildMargins to run later. applyDimensionsConstraints reads measured
 * sizes and caps containers against each child's min and max values. Several methods match layout
 * child, `children` entry and component by the same index, so these three must stay in the same
 * order.
 */
package io.fenteno.views.presentation.containers

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.fenteno.common.getDeviceType
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.getProperDimensions
import io.fenteno.views.isRightToLeft
import io.fenteno.views.px
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Image
import io.fenteno.views.presentation.models.Separator
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.views.PLYStackLayout
import io.fenteno.views.presentation.views.FentenoView
import kotlin.math.abs
import kotlin.math.roundToInt

internal class HStackView(
    override val context: Context,
    override val component: Stack
) : ContainerView<Stack>(context, component) {

    override val view: PLYStackLayout = PLYStackLayout(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        view.setParams(
            minWidth = componentMinWidth,
            maxWidth = componentMaxWidth,
            minHeight = componentMinHeight,
            maxHeight = componentMaxHeight
        )

        view.orientation = LinearLayout.HORIZONTAL
        view.tag = "hstack"
        // Unknown or missing hAlign falls back to START, and unknown vAlign falls back to
        // CENTER_VERTICAL, so the default is leading and vertically centred.
        var horizontalGravity = when (component.style().hAlign) {
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            "center", "middle" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }
        var verticalGravity = when (component.style().vAlign) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center", "middle" -> Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER_VERTICAL
        }
        // Horizontal and vertical Gravity constants use separate bits, so xor combines them the
        // same way or would.
        view.gravity = horizontalGravity xor verticalGravity
        view.setHorizontalGravity(horizontalGravity)
        view.setVerticalGravity(verticalGravity)
        // When containers already exist, setup stops here and does not post another rebuild.
        if(view.childCount > 0) return

        // Posting defers the rebuild until the view's message queue runs, after this setup call
        // has returned.
        view.post { runSetup() }
    }

    /**
     * Gives each container its own gravity in the row. Unlike the stack's own default, an unknown
     * hAlign here falls back to CENTER_HORIZONTAL.
     */
    private fun getGravityOfComponent(component: Component): Int {
        var horizontalGravity = when (component.style().hAlign) {
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            "center", "middle" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER_HORIZONTAL
        }
        var verticalGravity = when (component.style().vAlign) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center", "middle" -> Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER_VERTICAL
        }

        return verticalGravity xor horizontalGravity
    }

    override fun applyDimensionsConstraints() {
        super.applyDimensionsConstraints()
        var parentHeight = 0
        var parentWidth = 0

        val rectangle = Rect()
        // The visible window frame is the reference size for the min and max limits below. When it
        // is empty, the stack's own measured size is used instead.
        view.getWindowVisibleDisplayFrame(rectangle)
        parentHeight = abs(rectangle.bottom - rectangle.top)
        parentWidth = abs(rectangle.right - rectangle.left)

        if (parentHeight == 0) {
            parentHeight = view.measuredHeight
        }
        if (parentWidth == 0) {
            parentWidth = view.measuredWidth
        }

        component.components().forEachIndexed { index, childComponent ->


            val child = view.getChildAt(index) as FrameLayout? ?: return@forEachIndexed
            val childView = children[index]

            val proportion = childComponent.style().proportion ?: 0.0
            // A positive proportion fixes the width from the stack's height. For example, a
            // measured height of 200 and a proportion of 0.5 give a width of 400, and weight 0
            // stops weight from overriding it.
            if (proportion > 0.0) {
                val width =
                    (view.measuredHeight / proportion).roundToInt()
                // width
                var params = child.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.weight = 0f
                child.layoutParams = params
            }

            // Limits of zero or less count as unset in the checks below.
            var maxWidth = getProperDimensions(child, childComponent.style().maxWidth, parentWidth)
            val minWidth = getProperDimensions(child, childComponent.style().minWidth, parentWidth)
            var maxHeight = getProperDimensions(child, childComponent.style().maxHeight, parentHeight)
            val minHeight = getProperDimensions(child, childComponent.style().minHeight, parentHeight)

            // if maxWidth is defined, we set the width to maxWidth if the measured width is greater than maxWidth
            if (maxWidth > 0 && child.measuredWidth > maxWidth) {
                // width
                var params = child.layoutParams as LinearLayout.LayoutParams
                params.width = maxWidth
                // setup sets the orientation to HORIZONTAL, so this clears the weight and keeps
                // weighted sizing from undoing the cap.
                if(view.orientation == LinearLayout.HORIZONTAL) params.weight = 0f
                child.layoutParams = params
            }

            // if maxHeight is defined, we set the height to maxHeight if the measured height is greater than maxHeight
            if (maxHeight > 0 && child.measuredHeight > maxHeight) {
                // height
                var params = child.layoutParams as LinearLayout.LayoutParams
                params.height = maxHeight
                // In the horizontal orientation set by setup, this branch does not run, so a
                // height cap leaves the weight alone.
                if(view.orientation == LinearLayout.VERTICAL) params.weight = 0f
                child.layoutParams = params
            }

            // set the minimum height and width of the child
            child.minimumHeight = minHeight
            child.minimumWidth = minWidth
        }
    }

    private fun displayChildren(component: Stack) {
        component.components().forEachIndexed { index, childComponent ->

            val container = FrameLayout(context)
            container.id = View.generateViewId()
            val child = container.getComponentView(childComponent)
            if (child != null) {
                // -1 is View.NO_ID. Views without an id get a generated one.
                if (child.componentView.id == -1) {
                    child.componentView.id = View.generateViewId()
                }
                // On TV, containers of non-Image children do not clip, so their content can draw
                // past the container's bounds.
                if(getDeviceType(context) == "TV" && childComponent !is Image)
                    container.clipChildren = false

                // The child receives the stack's state before it is added to its container.
                child.updateState(component.state)
                container.addView(child.componentView)

                addChild(child, container)

                // The count of siblings without a width and the last-child flag are forwarded to
                // takeRemainingSpaceHorizontally, whose result depends only on expandToFill.
                adjustLayoutParams(
                    childComponent,
                    child,
                    container,
                    component.components().filter { !it.hasWidth() }.size,
                    index == component.components().lastIndex
                )
            }

        }

        // After every container exists, the widths are worked out again on a later pass.
        view.post { updateChildWidths(component, this) }
    }

    private fun adjustLayoutParams(
        childComponent: Component,
        child: FentenoView<*>,
        container: FrameLayout,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ) {

        // Only vAlign exactly "middle" makes the container wrap its content; "center" still fills
        // the row's height.
        val height = if (childComponent.style().vAlign != "middle") {
            LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }

        // Left and right margins go on the container as start and end margins, so they swap sides
        // in RTL. Top and bottom margins go on the child view later, in applyChildMargins.
        val leftMargin = childComponent.style().marginLeft?.let { px(it).roundToInt() } ?: 0
        val rightMargin = childComponent.style().marginRight?.let { px(it).roundToInt() } ?: 0
        val containerParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            height
        ).apply {
            marginStart = leftMargin
            marginEnd = rightMargin
            gravity = getGravityOfComponent(childComponent)
        }

        container.layoutParams = containerParams

        // View width
        updateWidth(container, childComponent, numberOfChildWithoutWidth, isLast)

        // Separator children keep whatever layout params their own view set.
        if(childComponent !is Separator) {
            val viewHeight = container.computeHeight(
                childComponent.style().height, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val containerParams = container.layoutParams
            val viewLp = containerParams as? LinearLayout.LayoutParams
            // The container's weight picks the child's width mode. For example, expandToFill gives
            // weight 1, so the child uses MATCH_PARENT to fill the weighted container; with no
            // weight it uses WRAP_CONTENT.
            val weight = viewLp?.weight ?: 0f

            val viewWidth = container.computeWidth(
                childComponent.style().width, if (weight > 0f) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // In FrameLayout.LayoutParams, a gravity of -1 means no gravity is specified.
            child.componentView.layoutParams = FrameLayout.LayoutParams(
                viewWidth,
                viewHeight,
                -1
            )
        }

        // Posted so it runs later. The FrameLayout.LayoutParams cast in applyChildMargins matches
        // the params set above for non-Separator children.
        container.post { applyChildMargins(child, childComponent) }

    }
    private fun updateWidth(
        container: FrameLayout,
        childComponent: Component,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ) {
        val containerParams = container.layoutParams as LinearLayout.LayoutParams

        // A filling child gets width 0 and weight 1, so it shares the row's leftover space with
        // other weighted children.
        if(takeRemainingSpaceHorizontally(childComponent, numberOfChildWithoutWidth, isLast)) {
            containerParams.width = 0
            containerParams.weight = 1f

        } else {
            val width = childComponent.style().width
            // For example, "50%" gives weight 0.5 and width 0. A value that cannot be parsed gives
            // weight 0 and width 0.
            if (width != null && width.contains("%")) { // Extract the number before the % sign
                val percent = width.substring(0, width.indexOf("%")).toFloatOrNull() ?: 0f
                containerParams.weight = percent / 100f
                containerParams.width = 0
            } else {
                // Any other width becomes a fixed size with no weight.
                containerParams.width = container.computeWidth(childComponent.style().width)
                containerParams.weight = 0f
            }

        }
        // The params are assigned back so the container is laid out again with them.
        container.layoutParams = containerParams
    }

    private fun takeRemainingSpaceHorizontally(
        childComponent: Component,
        numberOfChildWithoutWidth: Int,
        isLast: Boolean
    ): Boolean {
        // Only expandToFill equal to true counts. Null and false both give false.
        return if(childComponent.expandToFill == true) {
            true
        } else {
            false
        }
    }

    companion object {
        // Entry points for the posted runnables (StackViewRunnable, UiRunnable, RefreshBuddyListTask).
        @JvmStatic
        fun redisplayChildren(view: HStackView) = view.runSetup()

        @JvmStatic
        fun applyVerticalMargins(view: FentenoView<*>, component: Component) = applyChildMargins(view, component)

        @JvmStatic
        fun updateWidths(stack: Stack, view: HStackView) = view.updateChildWidths(stack, view)

        /**
         * Every existing container is removed before the rebuild. The RTL direction is only ever
         * set here, never cleared.
         */
        private fun HStackView.runSetup() {
            view.removeAllViews()

            if(isRightToLeft()) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            displayChildren(component)
        }

        /**
         * Null top or bottom margins become 0, so earlier vertical margins on the view are
         * replaced.
         */
        private fun applyChildMargins(view: FentenoView<*>, component: Component) {
            val componentView = view.componentView
            val layoutParams = componentView.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = component.style().marginTop?.let { px(it).roundToInt() } ?: 0
            layoutParams.bottomMargin = component.style().marginBottom?.let { px(it).roundToInt() } ?: 0
            componentView.layoutParams = layoutParams
        }

        /**
         * Runs updateWidth again for each existing container and skips any index that has no
         * container.
         */
        private fun HStackView.updateChildWidths(stack: Stack, view: HStackView) {
            stack.components().forEachIndexed { index, component ->
                val container = view.view.getChildAt(index) as FrameLayout? ?: return@forEachIndexed
                val child = view.children[index]

                view.updateWidth(
                    container,
                    component,
                    stack.components().filter { !it.hasWidth() }.size,
                    index == stack.components().lastIndex
                )
            }
        }
    }
}

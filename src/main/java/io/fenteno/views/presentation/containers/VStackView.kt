/*
 * Builds a vertical stack for a Stack component, placing each child's view inside its own
 * FrameLayout, which is in turn added to a PLYStackLayout. setup sets the stack's size bounds and
 * gravity, then posts rebuildChildren, which clears the layout, applies RTL direction when needed
 * and calls displayChildren. For each child, displayChildren gives the wrapper its LinearLayout
 * params: a fixed height, or weight 1 for expand-to-fill children, plus vertical margins and
 * gravity. It then queues work that sets the inner view's FrameLayout params and horizontal
 * margins, and finally queues updateChildWeights to recompute heights and weights.
 * applyDimensionsConstraints later clamps each wrapper by proportion and min/max sizes, pairing
 * components, wrappers and children by the same index i.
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
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.views.PLYStackLayout
import io.fenteno.views.presentation.views.FentenoView
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

internal class VStackView(override val context: Context, override val component: Stack) : ContainerView<Stack>(context, component) {

    /**
     * The stack layout that holds one FrameLayout wrapper per displayed child.
     */
    override val view = PLYStackLayout(context)

    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        view.setParams(
            componentMinWidth,
            componentMaxWidth,
            componentMinHeight,
            componentMaxHeight
        )
        view.orientation = LinearLayout.VERTICAL
        view.setTag("vstack")

        // Maps the stack's hAlign onto a horizontal Gravity value; null or any unknown value falls
        // back to centering.
        val horizontalAlignment = when (component.style().hAlign) {
            "center", "middle" -> Gravity.CENTER_HORIZONTAL
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }

        // With no recognised vAlign, a leading or trailing hAlign is reused here, and anything
        // else becomes START.
        val verticalAlignment = when (component.style().vAlign) {
            "bottom" -> Gravity.BOTTOM
            "center", "middle" -> Gravity.CENTER_VERTICAL
            "top" -> Gravity.TOP
            // Horizontal-only gravity bits, so no vertical gravity gets set
            else -> if (horizontalAlignment != Gravity.CENTER_HORIZONTAL) horizontalAlignment else Gravity.START
        }

        // When the two values occupy separate bit groups, xor acts as a bitwise or; for example
        // vAlign "top" with hAlign "center" gives TOP | CENTER_HORIZONTAL.
        view.gravity = verticalAlignment xor horizontalAlignment
        // LinearLayout's per-axis setters then rewrite only that axis's bits of the gravity just
        // set.
        view.setHorizontalGravity(horizontalAlignment)
        view.setVerticalGravity(verticalAlignment)

        // Skipping here keeps a repeated setup from tearing down and recreating children that are
        // already shown.
        if (view.childCount > 0) {
            // Children are already displayed
            return
        }

        // Queued rather than run inline, so the children are built after setup returns, on the UI
        // thread.
        view.post { rebuildChildren(this) }
    }

    /**
     * Sets the wrapper's LinearLayout params inside the stack, then queues the inner view's own
     * params; numberOfChildWithHeight receives the count of siblings without a height and is only
     * passed along.
     */
    private fun adjustLayoutParams(
        childComponent: Component,
        child: FentenoView<out Component>,
        container: FrameLayout,
        numberOfChildWithHeight: Int
    ) {

        val hasToFullFillRemainingSpace = shouldTakeRemainingSpaceVertically(
            child,
            childComponent,
            numberOfChildWithHeight
        )
        val childHeight: Int
        val weight: Float

        // Height 0 with weight 1 lets LinearLayout share the leftover vertical space among
        // weighted wrappers; two such children would each get half.
        if (hasToFullFillRemainingSpace) {
            childHeight = 0
            weight = 1f
        } else {
            // Otherwise the wrapper has a fixed height taken from the style and no weight, so it
            // ignores leftover space.
            childHeight = container.computeHeight(childComponent.style().height)
            weight = 0f
        }
        // The wrapper always spans the stack's width; horizontal placement and width are handled
        // inside it by the inner view's FrameLayout params.
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                childHeight,
                weight
            )

        // Only the vertical margins go on the wrapper; a missing margin becomes 0, and left/right
        // margins are applied to the inner view instead.
        layoutParams.topMargin =
            childComponent.style().marginTop?.let { mTop ->
                mTop.px().roundToInt()
            } ?: 0
        layoutParams.bottomMargin =
            childComponent.style().marginBottom?.let { mBottom ->
                mBottom.px().roundToInt()
            } ?: 0

        layoutParams.gravity = getGravityOfComponent(childComponent)
        container.layoutParams = layoutParams
        // Both posts go to the same queue and run in order: applyChildLayoutParams replaces the
        // inner view's params first, and the margin step then edits those new params, so reversing
        // them would lose the margins.
        container.post {
            applyChildLayoutParams(
                view = this,
                childView = child,
                childComponent = childComponent,
                childrenNumber = numberOfChildWithHeight,
                container = container,
            )
        }
        container.post {
            applyHorizontalMargins(
                view = child,
                component = childComponent,
            )
        }
    }

    private fun displayChildren(component: Stack) {
        component.components().forEachIndexed { i, child ->
            val frameLayout = FrameLayout(context).apply {
                this.id = View.generateViewId()
            }
            // When getComponentView returns null, the component gets no wrapper and no child
            // entry.
            getComponentView(parent = frameLayout, component = child)?.let { childView ->

                if (childView.componentView.id == View.NO_ID) {
                    // Gives the inner view an id only if it has none, keeping any id it already
                    // carries.
                    childView.componentView.id = View.generateViewId()
                }

                // On TV, non-image children may draw outside their wrapper's bounds.
                if (getDeviceType(context) == "TV" && child !is Image) {
                    frameLayout.clipChildren = false
                }

                childView.updateState(component.state)
                frameLayout.addView(childView.componentView)

                // Records the child so children.get(i) in the later passes can find it by index.
                addChild(childView, frameLayout)

                // Counts the stack's components without a height; it is computed again for each
                // child and only forwarded.
                val numberOfComponentWithHeight = component.components().filter {
                    !it.hasHeight()
                }

                adjustLayoutParams(
                    childComponent = child,
                    child = childView,
                    container = frameLayout,
                    numberOfChildWithHeight = numberOfComponentWithHeight.size
                )
            }
        }
        // Queued on the stack after the per-child work, so heights and weights are recomputed once
        // more for every wrapper.
        view.post {
            updateChildWeights(component, this)
        }
    }

    /**
     * Gravity used for a child's wrapper and inner view; missing values default to center on both
     * axes, so hAlign "trailing" with no vAlign gives END | CENTER_VERTICAL.
     */
    private fun getGravityOfComponent(component: Component): Int {
        val horizontalGravity = when (component.style().hAlign) {
            "center", "middle" -> Gravity.CENTER_HORIZONTAL
            "leading" -> Gravity.START
            "trailing" -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }

        val verticalAlignment = when (component.style().vAlign) {
            "bottom" -> Gravity.BOTTOM
            "center", "middle" -> Gravity.CENTER_VERTICAL
            "top" -> Gravity.TOP
            else -> Gravity.CENTER_VERTICAL
        }
        return verticalAlignment.xor(horizontalGravity)
    }

    /**
     * The result depends only on the component: expandToFill must be exactly true (null counts as
     * false) and the component must have no height.
     */
    private fun shouldTakeRemainingSpaceVertically(
        childView: FentenoView<out Component>,
        child: Component,
        numberOfChildWithoutHeight: Int
    ): Boolean {
        return child.expandToFill == true && !child.hasHeight()
    }


    /**
     * Runs after layout, clamping each wrapper with sizes resolved against the window's visible
     * area.
     */
    override fun applyDimensionsConstraints() {
        super.applyDimensionsConstraints()

        val rectangle = Rect()
        var visibleHeight = 0
        var visibleWidth = 0

        // Visible window frame; a zero side falls back to the stack's measured size, for example
        // while the window has no frame yet.
        view.getWindowVisibleDisplayFrame(rectangle)
        visibleHeight = (rectangle.bottom - rectangle.top).absoluteValue
        visibleWidth = (rectangle.right - rectangle.left).absoluteValue

        if (visibleHeight == 0) {
            visibleHeight = view.measuredHeight
        }
        if (visibleWidth == 0) {
            visibleWidth = view.measuredWidth
        }

        component
            .components()
            .forEachIndexed { i, component ->
                val container = view.getChildAt(i) as FrameLayout?

                if (container != null) {
                    val childView = children.get(i)

                    // A positive proportion fixes height as stack width divided by it; width 1080
                    // with proportion 1.5 gives 720, and weight 0 stops expand-to-fill from
                    // overriding it.
                    val proportion = component.style().proportion ?: 0.0
                    if (proportion > 0) {
                        val calculatedHeight =
                            (view.measuredWidth / proportion).roundToInt()
                        (container.layoutParams as LinearLayout.LayoutParams).run {
                            height = calculatedHeight
                            weight = 0f
                            container.layoutParams = this
                        }
                    }

                    // Width bounds are resolved against the visible width and height bounds
                    // against the visible height.
                    val componentMaxWidth = getProperDimensions(
                        view = container,
                        dimension = component.style().maxWidth,
                        targetDimension = visibleWidth
                    )
                    val componentMinWidth = getProperDimensions(
                        view = container,
                        dimension = component.style().minWidth,
                        targetDimension = visibleWidth
                    )
                    val componentMaxHeight = getProperDimensions(
                        view = container,
                        dimension = component.style().maxHeight,
                        targetDimension = visibleHeight
                    )
                    val componentMinHeight = getProperDimensions(
                        view = container,
                        dimension = component.style().minHeight,
                        targetDimension = visibleHeight
                    )

                    // Make view respect dimensions
                    if (componentMaxWidth > 0 && container.measuredWidth > componentMaxWidth) {
                        (container.layoutParams as LinearLayout.LayoutParams).run {
                            width = componentMaxWidth
                            // setup makes the stack vertical, so weight governs height; the width
                            // clamp therefore keeps the weight, and only the height clamp below
                            // clears it.
                            if (view.orientation == LinearLayout.HORIZONTAL) {
                                weight = 0f
                            }
                            container.layoutParams = this
                        }
                    }
                    // For example, a wrapper measured at 900 with a max of 600 gets height 600 and
                    // weight 0.
                    if (componentMaxHeight > 0 && container.measuredHeight > componentMaxHeight) {
                        (container.layoutParams as LinearLayout.LayoutParams).run {
                            height = componentMaxHeight
                            if (view.orientation == LinearLayout.VERTICAL) {
                                weight = 0f
                            }
                            container.layoutParams = this
                        }
                    }
                    // Minimums are applied on every pass, whether or not a max clamp happened.
                    container.minimumHeight = componentMinHeight
                    container.minimumWidth = componentMinWidth
                }
            }
    }


    /**
     * Static helpers take the VStackView explicitly, so posted lambdas and outside runnables can
     * call them.
     */
    companion object {
        // Entry points for the posted runnables (StackViewRunnable, ChildLayoutRunnable, MultiTaskRunnable).
        @JvmStatic
        fun applyStartEndMargins(view: FentenoView<out Component>, component: Component) = applyHorizontalMargins(view, component)

        @JvmStatic
        fun setChildLayoutParams(view: VStackView, childView: FentenoView<out Component>, childComponent: Component, childrenNumber: Int, container: FrameLayout) =
            applyChildLayoutParams(view, childView, childComponent, childrenNumber, container)

        @JvmStatic
        fun redisplayChildren(view: VStackView) = rebuildChildren(view)


        /**
         * The cast needs the inner view to already be inside a FrameLayout; left/right margins
         * become start/end, so they swap sides under RTL.
         */
        private fun applyHorizontalMargins(
            view: FentenoView<out Component>,
            component: Component
        ) {
            val childView = view.componentView
            val layoutParams = childView.layoutParams
            (layoutParams as FrameLayout.LayoutParams).apply {
                this.marginStart = component.style().marginLeft?.let { ml ->
                    ml.px().roundToInt()
                } ?: 0
                this.marginEnd = component.style().marginRight?.let { mR ->
                    mR.px().roundToInt()
                } ?: 0
                childView.layoutParams = this
            }
        }

        /**
         * Sets the inner view's size within its wrapper. An expand-to-fill child gets MATCH_PARENT
         * height, because its wrapper is already sized by weight.
         */
        private fun applyChildLayoutParams(
            view: VStackView,
            childView: FentenoView<out Component>,
            childComponent: Component,
            childrenNumber: Int,
            container: FrameLayout
        ) {

            val shouldTakeRemainingSpaceVertically = view.shouldTakeRemainingSpaceVertically(
                childView,
                childComponent,
                childrenNumber
            )
            val height = if (shouldTakeRemainingSpaceVertically) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                childView.componentView.computeHeight(
                    childComponent.style().height
                )
            }
            // When a component has an hAlign, WRAP_CONTENT is the width fallback, so gravity can
            // move it; for example, no width with hAlign "leading" gives WRAP_CONTENT placed at
            // START | CENTER_VERTICAL.
            val width = if (childComponent.style().width != null) {
                container.computeWidth(
                    childComponent.style().width,
                    if (childComponent.style().hAlign != null) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                )
            } else {
                if (childComponent.style().hAlign != null) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Gravity is set only when an alignment exists; otherwise FrameLayout's default
            // top-start placement applies.
            if (childComponent.style().hAlign != null || childComponent.style().vAlign != null) {
                val gravity = view.getGravityOfComponent(childComponent)
                childView.componentView.layoutParams =
                    FrameLayout.LayoutParams(
                        width,
                        height,
                        gravity
                    )
            } else {
                childView.componentView.layoutParams =
                    FrameLayout.LayoutParams(
                        width,
                        height
                    )
            }
        }

        /**
         * Repeats the height and weight choice from adjustLayoutParams for every wrapper, skipping
         * any index that has no wrapper or no child.
         */
        private fun updateChildWeights(component: Stack, view: VStackView) {
            component.components().forEachIndexed { i, child ->
                val frameLayout = view.view.getChildAt(i) as FrameLayout? ?: return@forEachIndexed
                val childView = view.children.getOrNull(i) ?: return@forEachIndexed
                val layoutParams = frameLayout.layoutParams as LinearLayout.LayoutParams

                val numberOfComponentWithHeight = component.components().filter {
                    !it.hasHeight()
                }

                val hasToFullFillRemainingSpace =
                    view.shouldTakeRemainingSpaceVertically(
                        childView,
                        child,
                        numberOfChildWithoutHeight = numberOfComponentWithHeight.size
                    )

                if (hasToFullFillRemainingSpace) {
                    layoutParams.weight = 1f
                    layoutParams.height = 0
                } else {
                    layoutParams.height =
                        frameLayout.computeHeight(child.style().height)
                    layoutParams.weight = 0f
                }

                frameLayout.layoutParams = layoutParams
            }
        }

        /**
         * Removing all views first lets repeated calls rebuild the stack without duplicates; when
         * isRightToLeft is false, the current layout direction is left unchanged.
         */
        private fun rebuildChildren(view: VStackView) {
            view.view.removeAllViews()
            if (isRightToLeft()) {
                view.view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            view.displayChildren(view.component)
        }
    }


}

/*
 * Measures the Android view paired with a constraint-layout widget and writes its size and
 * baseline into a WidgetMeasure. The caller sets the padding and parent spec fields first. measure
 * turns each dimension behaviour into a MeasureSpec, returns the widget's current size when the
 * previous specs still hold, and otherwise measures the child, clamps it to min and max, applies
 * the dimension ratio, and measures again exactly if a side changed. It finally flags whether size
 * or baseline differ from what the result held.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {
    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;

    public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout parentLayout) {
        this.layout = layout;
        this.parentLayout = parentLayout;
    }
    /**
     * Padding sums are passed to getChildMeasureSpec to reduce the space left for the child.
     */
    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;
    /**
     * parentHeight and parentWidth are used as the parent's MeasureSpecs, not as pixel sizes.
     */
    public int parentHeight;
    public int parentWidth;
    /**
     * True when the specs are identical, or when the new spec is EXACTLY (0x40000000) at the
     * current size and the old one was AT_MOST (0x80000000) or UNSPECIFIED (0). Example: last
     * AT_MOST 500, current EXACTLY 120, width 120 gives true.
     */
    public static boolean canReuseMeasureSpec(int lastSpec, int curSpec, int curValue) {
        if (lastSpec == curSpec) {
            return true;
        }
        int lastMode = View.MeasureSpec.getMode(lastSpec);
        int curMode = View.MeasureSpec.getMode(curSpec);
        int curSize = View.MeasureSpec.getSize(curSpec);
        return curMode == 0x40000000
                && (lastMode == 0x80000000 || lastMode == 0)
                && curValue == curSize;
    }
    public final void measure(LayoutWidget widget, WidgetMeasure result) {
        ConstraintLayout constraintLayout;

        if (widget == null) return;
        // Visibility 8 is View.GONE, which reports all sizes as zero.
        if (widget.visibility == 8) {
            // zero all sizes
            result.measuredWidth = 0;
            result.measuredHeight = 0;
            result.measuredBaseline = 0;
            return;
        }
        // A widget without a parent returns with the result left unchanged.
        if (widget.parent == null) return;

        constraintLayout = this.layout;

        DimensionBehaviour wBehaviour = result.horizontalBehaviour;
        DimensionBehaviour hBehaviour = result.verticalBehaviour;
        int wDimension = result.horizontalDimension;
        int hDimension = result.verticalDimension;

        int horizontal = this.leftPadding + this.rightPadding;
        int vertical = this.topPadding + this.bottomPadding;
        View child = widget.companionView;

        int widthSpec = 0, heightSpec = 0;
        // FIXED gives an exact spec; -2 and -1 are WRAP_CONTENT and MATCH_PARENT for
        // getChildMeasureSpec.
        switch (wBehaviour)
        {
            case FIXED->
                    widthSpec = View.MeasureSpec.makeMeasureSpec(wDimension, View.MeasureSpec.EXACTLY);
            case WRAP_CONTENT -> widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, horizontal, -2);
            case MATCH_PARENT -> {
                var L = widget.rightAnchor;
                var R = widget.leftAnchor;
                // Both horizontal anchor margins count as padding. Example: parent EXACTLY 400,
                // padding 20, margins 16 and 16 give EXACTLY 348.
                var startMargins = (L != null ? L.margin : 0) + (R != null ? R.margin : 0);
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, horizontal + startMargins, -1);
            }
            case MATCH_CONSTRAINT -> {
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, horizontal, -2);
                var test2 = widget.matchConstraintDefaultWidth == 1;
                // The wrap spec becomes exact at the widget's current width unless strategy is 1,
                // default width is 1, the child's height differs from the widget's, and the width
                // is unresolved.
                if ((result.measureStrategy == 1 || result.measureStrategy == 2)) {
                    var test1 = child.getMeasuredHeight() == widget.getHeight();
                    if (result.measureStrategy == 2
                            || !test2
                            || test2
                            && test1 || widget.hasResolvedWidth()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                    }
                }
            }
        }

        switch (hBehaviour) {
            case FIXED -> heightSpec = View.MeasureSpec.makeMeasureSpec(hDimension, View.MeasureSpec.EXACTLY);
            case WRAP_CONTENT -> heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, vertical, -2);
            case MATCH_PARENT -> {
                var U = widget.topAnchor;
                var B = widget.bottomAnchor;
                var topMargins = (widget.leftAnchor != null ? U.margin : 0) + (widget.rightAnchor != null ? B.margin : 0);
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, vertical + topMargins, -1);
            }
            case MATCH_CONSTRAINT -> {
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, vertical, -2);
                var test2 = widget.matchConstraintDefaultHeight == 1;
                // Mirrors the width rule, comparing the child's measured width instead.
                if ((result.measureStrategy == 1 || result.measureStrategy == 2)) {
                    var test1 = child.getMeasuredWidth() == widget.getWidth();
                    if (result.measureStrategy == 2
                            || !test2
                            || test2 && test1
                            || widget.hasResolvedHeight())
                        heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), View.MeasureSpec.EXACTLY);
                }
            }
        }

        // Keep the previous size when the child already fits the new specs
        LayoutWidget effectiveParent = (WidgetContainer) widget.parent;
        // This shortcut needs optimization flag 256 and child sizes equal to the widget's and
        // strictly below the parent's; a child filling the parent is always measured again.
        if (effectiveParent != null && AlarmHelper.hasFlag(constraintLayout.mOptimizationLevel, 256) && child.getMeasuredWidth() == widget.getWidth() && child.getMeasuredWidth() < effectiveParent.getWidth() && child.getMeasuredHeight() == widget.getHeight() && child.getMeasuredHeight() < effectiveParent.getHeight() && child.getBaseline() == widget.baselineDistance && !widget.isMeasureRequested() && canReuseMeasureSpec(widget.lastWidthSpec, widthSpec, widget.getWidth()) && canReuseMeasureSpec(widget.lastHeightSpec, heightSpec, widget.getHeight())) {
            result.measuredWidth = widget.getWidth();
            result.measuredHeight = widget.getHeight();
            result.measuredBaseline = widget.baselineDistance;
            return;
        }

        boolean horizontalMatchConstraints = wBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraints = hBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        // MATCH_PARENT counts as fixed here because its spec is exact.
        boolean verticalFixed = hBehaviour == DimensionBehaviour.MATCH_PARENT || hBehaviour == DimensionBehaviour.FIXED;
        boolean horizontalFixed = wBehaviour == DimensionBehaviour.MATCH_PARENT || wBehaviour == DimensionBehaviour.FIXED;
        // The ratio drives a side only when that side is MATCH_CONSTRAINT and the ratio is
        // positive.
        boolean useRatioForWidth = horizontalMatchConstraints && widget.dimensionRatio > 0.0f;
        boolean useRatioForHeight = verticalMatchConstraints && widget.dimensionRatio > 0.0f;

        // With no companion view the result is not written.
        if (child != null) {
            ChildLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
            int measuredWidth;
            int measuredHeight;
            int baseline;
            // Both sides MATCH_CONSTRAINT with default 0 and a strategy other than 1 or 2 skip
            // measuring and report zeros.
            if (result.measureStrategy != 1 && result.measureStrategy != 2 && horizontalMatchConstraints && widget.matchConstraintDefaultWidth == 0 && verticalMatchConstraints && widget.matchConstraintDefaultHeight == 0) {
                measuredWidth = 0;
                measuredHeight = 0;
                baseline = 0;
            } else {
                // A helper view paired with a virtual widget applies the specs to its container
                // instead of being measured.
                if (child instanceof ConstraintReferenceHelper && widget instanceof VirtualWidget) {
                    var forest = (VirtualWidget) widget;
                    ConstraintReferenceHelper constraint = ((ConstraintReferenceHelper) child);
                    constraint.applyToContainer(forest, widthSpec, heightSpec);
                } else {
                    child.measure(widthSpec, heightSpec);
                }

                // The specs are kept so canReuseMeasureSpec can compare against them on the next
                // pass.
                widget.lastWidthSpec = widthSpec;
                widget.lastHeightSpec = heightSpec;
                widget.measurePending = false;
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                baseline = child.getBaseline();

                measuredWidth = childWidth;
                // Limits apply only when positive; min goes first, so max wins: child 100, min
                // 200, max 150 gives 150.
                if (widget.minWidth > 0) {
                    measuredWidth = Math.max(widget.minWidth, childWidth);
                }
                if (widget.maxWidth > 0) {
                    measuredWidth = Math.min(widget.maxWidth, measuredWidth);
                }
                measuredHeight = childHeight;
                if (widget.minHeight > 0) {
                    measuredHeight = Math.max(widget.minHeight, childHeight);
                }
                if (widget.maxHeight > 0) {
                    measuredHeight = Math.min(widget.maxHeight, measuredHeight);
                }

                // derive one side from the other through the dimension ratio
                if (!AlarmHelper.hasFlag(constraintLayout.mOptimizationLevel, 1)) {
                    // Both formulas round half up. Height 100 with ratio 1.5 gives width 150;
                    // width 100 gives height 67 (66.67 plus 0.5, truncated). This step is skipped
                    // when optimization flag 1 is set.
                    if (useRatioForWidth && verticalFixed) {
                        measuredWidth = (int) (measuredHeight * widget.dimensionRatio + 0.5f);
                    } else if (useRatioForHeight && horizontalFixed) {
                        measuredHeight = (int) (measuredWidth / widget.dimensionRatio + 0.5f);
                    }
                }

                // Only a changed side gets a new exact spec, and the final sizes are read back
                // from the child after measuring again.
                if (childWidth != measuredWidth || childHeight != measuredHeight) {
                    if (childWidth != measuredWidth) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
                    }
                    if (childHeight != measuredHeight) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
                    }

                    child.measure(widthSpec, heightSpec);
                    widget.lastWidthSpec = widthSpec;
                    widget.lastHeightSpec = heightSpec;
                    widget.measurePending = false;
                    measuredWidth = child.getMeasuredWidth();
                    measuredHeight = child.getMeasuredHeight();
                    baseline = child.getBaseline();
                }
            }
            // getBaseline returns -1 when the view has no baseline.
            boolean hasBaseline = baseline != -1;
            // Compared against the dimensions the result held on entry.
            boolean measureChanged = measuredWidth != result.horizontalDimension || measuredHeight != result.verticalDimension;

            // A baseline constraint marks the result as having a baseline even when the view
            // reports -1.
            if (layoutParams.hasBaselineConstraint) {
                hasBaseline = true;
            }
            // A moved baseline alone is enough to flag a change.
            if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
                measureChanged = true;
            }

            result.measureChanged = measureChanged;
            result.measuredWidth = measuredWidth;
            result.measuredHeight = measuredHeight;
            result.measuredHasBaseline = hasBaseline;
            result.measuredBaseline = baseline;
        }
    }
}

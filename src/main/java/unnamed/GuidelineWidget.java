/*
 * Places a guideline in a linear-solver layout. It uses one anchor, which stands in every slot of
 * the anchor array. addToSolver pins that anchor in one of four ways: to a margin that setMargin
 * has armed, to beginOffset from the parent's start side, to endOffset before its end side, or to
 * a percent of the end side. The first of these that is set wins. After solving, applyToSolver
 * copies the anchor's value into leftOffset or rightOffset, depending on orientation.
 * setOrientation swaps the anchor, so it must run before the anchor is handed to the solver.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

public final class GuidelineWidget extends LayoutWidget {
    /**
     * The value -1 means unset for percent and for both offsets. If several are set, addToSolver
     * takes beginOffset first, then endOffset, then percent.
     */
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public Anchor anchor = verticalAnchor;
    public int orientation = 0;
    /**
     * setMargin sets this flag, and addToSolver clears it after using the margin. A margin
     * therefore applies to one solver pass only, and only if the anchor is resolved at that time.
     */
    public boolean valid;

    @Override
    public final boolean isVertical() {
        return valid;
    }

    @Override
    public final boolean isHorizontal() {
        return valid;
    }

    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchorList.clear();
        // Orientation 1 selects horizontalAnchor and any other value selects verticalAnchor. The
        // list and every array slot are then rewritten, so that a lookup of any side returns the
        // new anchor.
        if (this.orientation == 1) {
            anchor = horizontalAnchor;
        } else {
            anchor = verticalAnchor;
        }
        anchorList.add(anchor);
        Anchor[] anchorArr = anchorArray;
        Anchor anchor2 = anchor;
        int length = anchorArr.length;
        int i = 0;
        while (i < length) {
            anchorArr[i] = anchor2;
            i++;
        }
    }

    public final void setMargin(int margin) {
        anchor.setMargin(margin);
        valid = true;
    }

    @Override
    public final void applyToSolver(LinearSolver system, boolean optimize) {
        LayoutWidget widget = parentWidget;
        if (widget == null) {
            return;
        }
        // For orientation 1 the solved position becomes leftOffset and the widget spans the
        // parent's height. For any other orientation it becomes rightOffset and the widget spans
        // the parent's width.
        int sizeOf = system.getObjectVariableValue(anchor);
        if (orientation == 1) {
            leftOffset = sizeOf;
            rightOffset = 0;
            setRightSize(parentWidget.getHeight());
            setLeftSize(0);
        } else {
            leftOffset = 0;
            rightOffset = sizeOf;
            setLeftSize(parentWidget.getWidth());
            setRightSize(0);
        }
    }

    @Override
    public final Anchor getAnchor(Type anchorType) {
        // The anchor is exposed only for the sides that match the orientation. For example,
        // orientation 1 with TOP returns null, and orientation 0 with LEFT returns null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void addToSolver(LinearSolver system, boolean optimize) {
        if (parentWidget == null) {
            return;
        }
        WidgetNode parent = (WidgetNode) parentWidget;
        Anchor left = parent.getAnchor(Type.LEFT);
        Anchor right = parent.getAnchor(Type.RIGHT);
        LayoutWidget widget = parentWidget;
        // The parent's horizontal behaviour is checked first. Orientation 0 then switches to the
        // top and bottom anchors and to the vertical behaviour at index 1.
        boolean parentWrapContent = widget != null && widget.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(Type.TOP);
            right = parent.getAnchor(Type.BOTTOM);
            LayoutWidget widget2 = parentWidget;
            parentWrapContent = widget2 != null && widget2.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // The margin branch requires both an armed margin and a resolved anchor. If the anchor is
        // not resolved, control falls through to the offset and percent branches.
        if (valid && anchor.resolved) {
            SolverVariable m = system.createObjectVariable(anchor);
            system.addEquality(m, anchor.getMargin());
            if (beginOffset != -1) {
                if (parentWrapContent) {
                    // With a wrap-content parent, the end side must stay at or beyond the
                    // guideline (strength 5), so the parent grows to contain it.
                    system.addGreaterThan(system.createObjectVariable(right), m, 0, 5);
                }
            } else if (endOffset != -1 && parentWrapContent) {
                SolverVariable m2 = system.createObjectVariable(right);
                system.addGreaterThan(m, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(m2, m, 0, 5);
            }
            valid = false;
        } else if (beginOffset != -1) {
            SolverVariable m3 = system.createObjectVariable(anchor);
            // Anchor equals start plus beginOffset, at strength 8. For example, beginOffset 20
            // places the guideline 20 past the parent's start side.
            system.addEquality(m3, system.createObjectVariable(left), beginOffset, 8);
            if (parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), m3, 0, 5);
            }
        } else if (endOffset != -1) {
            SolverVariable m4 = system.createObjectVariable(anchor);
            SolverVariable m5 = system.createObjectVariable(right);
            // Anchor equals end minus endOffset. For example, an end side at 400 with endOffset 30
            // gives 370.
            system.addEquality(m4, m5, -endOffset, 8);
            if (parentWrapContent) {
                // Under wrap content, the guideline is kept between the start and end sides, so
                // the parent cannot shrink past it.
                system.addGreaterThan(m4, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(m5, m4, 0, 5);
            }
        } else if (percent != -1.0f) {
            SolverVariable m6 = system.createObjectVariable(anchor);
            SolverVariable m7 = system.createObjectVariable(right);
            float f = percent;
            // The row has coefficient -1 on the anchor and percent on the end side, which ties the
            // anchor to that fraction of it. For example, percent 0.25 with the end side at 400
            // gives 100.
            ArrayRow row = system.createRow();
            row.variables.put(m6, -1.0f);
            row.variables.put(m7, f);
            system.addConstraint(row);
        }
    }

    @Override
    public final boolean isGuideline() {
        return true;
    }

    public GuidelineWidget() {
        // This repeats the anchor wiring from setOrientation for the default verticalAnchor, since
        // setOrientation(0) returns early when the orientation is already 0.
        anchorList.clear();
        anchorList.add(anchor);
        Anchor[] anchorArr = anchorArray;
        Anchor anchor2 = anchor;
        int length = anchorArr.length;
        for (int i = 0; i < length; i++) {
            anchorArr[i] = anchor2;
        }
    }
}

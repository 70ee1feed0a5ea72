// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** The horizontal axis: where its labels go, and whether the first and last may be cut at the edges. */
public class XAxis extends AxisBase {

    /** Where the x labels are drawn. */
    public enum XAxisPosition {
        TOP,
        BOTTOM,
        TOP_INSIDE,
        BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping = false;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Moves the first and last labels inside the chart instead of cutting them at its edges. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    private float labelRotationAngle = 0f;

    /** The angle, in degrees, the x labels are drawn at. */
    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }
}

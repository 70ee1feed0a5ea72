// Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

/** What every chart part (axis, legend, description, limit line) has: on/off, font, text size (px) and colour, vertical offset (dp). */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset = 5f;
    protected Typeface typeface;
    protected float textSize = 10f * Resources.getSystem().getDisplayMetrics().density;
    protected int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The text size in pixels. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Puts the text style (font, size, colour) back to the defaults. */
    public void resetStyle() {
        typeface = null;
        textSize = 10f * Resources.getSystem().getDisplayMetrics().density;
        textColor = Color.BLACK;
    }
}

/*
 * Holds per-item animation values tied to a leanback PagingIndicator. reset copies the target
 * positions from the indicator, clears offset, velocity and alpha, and recomputes the color.
 */
package unnamed;

import android.graphics.Color;

import androidx.leanback.widget.PagingIndicator;

public final class PagingState {
    public float alpha;
    public int color;
    public float direction;
    public final PagingIndicator pagingIndicator;
    public float scale;
    public float scaledTargetY;
    public float targetX;
    public float targetY;
    public float velocityX;
    public float offsetX;

    public PagingState(PagingIndicator pagingIndicator) {
        super();
        this.pagingIndicator = pagingIndicator;
        scale = 1.0f;
        // direction is +1 when the indicator's a flag is true, and -1 otherwise.
        direction = pagingIndicator.a ? 1.0f : -1.0f;
    }

    public final void updateColor() {
        int n = Math.round(255.0f * alpha);
        PagingIndicator pagingIndicator = this.pagingIndicator;
        color = Color.argb(n, Color.red(pagingIndicator.I), Color.green(pagingIndicator.I), Color.blue(pagingIndicator.I));
    }

    public final void reset() {
        offsetX = 0.0f;
        velocityX = 0.0f;
        PagingIndicator pagingIndicator = this.pagingIndicator;
        targetX = pagingIndicator.b;
        targetY = pagingIndicator.c;
        // scaledTargetY is targetY times the indicator's O. Because alpha is 0, the color after
        // reset is fully transparent.
        scaledTargetY = targetY * pagingIndicator.O;
        alpha = 0.0f;
        updateColor();
    }

}

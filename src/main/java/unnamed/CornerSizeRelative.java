/*
 * Computes a corner size as a fraction of a rectangle's shorter side, with value equality on that
 * fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class CornerSizeRelative implements RectScorer {

    public final float cornerSize;

    public CornerSizeRelative(float cornerSize) {
        super();
        this.cornerSize = cornerSize;
    }

    @Override
    public final float score(RectF bounds) {
        // For example, a fraction of 0.5 on a 100 by 40 rectangle gives 0.5 × 40 = 20.
        return cornerSize * Math.min(bounds.width(), bounds.height());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CornerSizeRelative)) {
            return false;
        }
        CornerSizeRelative other = (CornerSizeRelative)o;
        return cornerSize == other.cornerSize;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{cornerSize});
    }
}

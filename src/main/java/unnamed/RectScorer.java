/*
 * Single-method contract that turns a RectF into a float score.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScorer {
    float score(RectF rectF);
}

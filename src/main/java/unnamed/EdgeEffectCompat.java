/*
 * Static helper that passes a pull, with its delta distance and touch displacement, straight to
 * the platform EdgeEffect.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}

/*
 * Picks a platform-backed animation on API 30 and above, and a fallback implementation below that.
 * Both are given the same int, interpolator and duration arguments.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorAnimationCompat {
    public AnimationImpl impl;
    public InterpolatorAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformAnimationImpl(PlatformAnimationFactory.create(i,interpolator,j));
        } else {
            this.impl = new FallbackAnimationImpl(i,interpolator,j);
        }
    }
}

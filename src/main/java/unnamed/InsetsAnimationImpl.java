/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimation type. The superclass is given 0,
 * null and 0L, and every override reads or sets the wrapped animation instead, with getDuration
 * returning its duration in milliseconds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl
extends InsetsAnimation
{
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override
    public void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }
}

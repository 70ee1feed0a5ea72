/*
 * An ImageView that forwards its own animation start and end callbacks to an optional listener,
 * passing the view's current animation. It also recolors a shape background in place instead of
 * replacing the background.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView
{
    /**
     * Optional; while null, the animation callbacks run only the superclass behavior.
     */
    public Animation.AnimationListener animationListener;
    
    public AnimatedImageView(final Context context) {
        super(context);
    }
    
    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }
    }
    
    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this.getAnimation());
        }
    }
    
    @Override
    public final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
    }
    
    /**
     * Only a ShapeDrawable background is recolored, through its paint; with any other background,
     * or none, the call does nothing and the superclass method is never called.
     */
    @Override
    public final void setBackgroundColor(final int color) {
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
        }
    }
}

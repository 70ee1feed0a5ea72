/*
 * Plays an animation for a view in a ViewGroup and calls endViewTransition on that view once the
 * animation ends or stops being drawn. Each getTransformation call sets redrawPending. run, first
 * posted from the constructor, reposts itself while frames keep arriving, and ends the transition
 * after a post with no frame or once the animation has ended. When the wrapped animation finishes,
 * the set also registers itself with PreDrawHelper on the container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup container;
    public final View view;
    public boolean redrawPending, transitionEnded, animationEnded;

    public ViewTransitionAnimation(Animation animation, ViewGroup container, View view) {
        super(false);
        // Starting true makes the first posted run repost instead of ending the transition at
        // once.
        this.redrawPending = true;
        this.container = container;
        this.view = view;
        this.addAnimation(animation);
        container.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation t) {
        this.redrawPending = true;
        if(this.animationEnded) {
            // After the animation ends, this keeps reporting true until run has ended the view
            // transition.
            return !this.transitionEnded;
        }
        // A false result from the base class means the animation has finished, so completion is
        // recorded once and PreDrawHelper is registered.
        if(!super.getTransformation(currentTime, t)) {
            this.animationEnded = true;
            PreDrawHelper.register(this.container, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.redrawPending = true;
        if(this.animationEnded) {
            return !this.transitionEnded;
        }
        if(!super.getTransformation(currentTime, outTransformation, scale)) {
            this.animationEnded = true;
            PreDrawHelper.register(this.container, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // A repost is made only when a frame was drawn since the last run; otherwise the view
        // transition ends.
        if(!this.animationEnded && this.redrawPending) {
            this.redrawPending = false;
            this.container.post(this);
        } else {
            this.container.endViewTransition(this.view);
            this.transitionEnded = true;
        }
    }
}

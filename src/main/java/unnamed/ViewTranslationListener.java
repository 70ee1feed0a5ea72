/*
 * Keeps a view's translation in step with an animator or a transition that moves it toward a fixed
 * end offset. Ending forward or cancelling leaves the view at that end offset. Pausing saves the
 * view's screen position in a tag on a second view and records the current translation, then jumps
 * to the end. Resuming puts the recorded translation back. The tagged position is cleared on a
 * normal transition end, but not after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import com.bellezo.app.R;

public final class ViewTranslationListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final View movingView;
    public final View taggedView;
    public final float endX;
    public final float endY;
    public float pausedX;
    public float pausedY;
    public boolean canceled;
    public int[] position;

    public ViewTranslationListener(View movingView, View taggedView, float endX, float endY) {
        this.movingView = movingView;
        this.taggedView = taggedView;
        this.endX = endX;
        this.endY = endY;
        // A position saved by an earlier pause is taken over and removed from the tag, so a later
        // pause can fill the same array again.
        if ((this.position = (int[]) taggedView.getTag(R.id.transition_position)) != null) {
            taggedView.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse end leaves the translation wherever the reversed animation stopped.
        if (!isReverse) {
            this.movingView.setTranslationX(this.endX);
            this.movingView.setTranslationY(this.endY);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // Allocated only once, either here or taken from the tag in the constructor, and reused on
        // every pause.
        if (this.position == null) {
            this.position = new int[2];
        }
        View view = this.movingView;
        view.getLocationOnScreen(this.position);
        this.taggedView.setTag(R.id.transition_position, this.position);
        this.pausedX = view.getTranslationX();
        this.pausedY = view.getTranslationY();
        // While paused, the view sits at its end offset; the translation recorded just above is
        // what onTransitionResume puts back.
        view.setTranslationX(this.endX);
        view.setTranslationY(this.endY);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        onTransitionEnd(transition, false);
    }

    @Override
    public final void onTransitionEnd(Transition transition, boolean isReverse) {
        // After a cancel, the position saved by a pause stays on the tagged view.
        if (!this.canceled) {
            this.taggedView.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // These are the values recorded on pause; a resume with no earlier pause sets the
        // translation to 0.
        this.movingView.setTranslationX(this.pausedX);
        this.movingView.setTranslationY(this.pausedY);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // Setting this flag keeps the saved position from being cleared when the end callback
        // follows the cancel.
        this.canceled = true;
        this.movingView.setTranslationX(this.endX);
        this.movingView.setTranslationY(this.endY);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The animator cancel follows the same path as a transition cancel: it sets the flag and
        // snaps the view to the end offset.
        this.canceled = true;
        this.movingView.setTranslationX(this.endX);
        this.movingView.setTranslationY(this.endY);
    }
}

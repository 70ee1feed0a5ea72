/*
 * Drives a leanback search orb from a value animator, updating either its color or its elevation
 * on each frame, depending on the mode fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.leanback.widget.SearchOrbView;

public final class SearchOrbAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;

   public final SearchOrbView orbView;
   public SearchOrbAnimatorListener(SearchOrbView searchOrbView, int mode) {
      this.mode = mode;
      this.orbView = searchOrbView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      SearchOrbView orbView = this.orbView;
      // mode 0 animates the orb color, any other mode its elevation
      switch (mode) {
         case 0:
            // Mode 0 relies on the animator yielding Integer values; any other type makes this
            // cast throw.
            orbView.setOrbViewColor((Integer) valueAnimator.getAnimatedValue());
            break;
         default:
            orbView.setSearchOrbZ(valueAnimator.getAnimatedFraction());
            break;

      }


   }
}

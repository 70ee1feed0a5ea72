/*
 * Computes a view's horizontal slide offset relative to its parent's width. Mode 0 always
 * subtracts the width and mode 2 always adds it. Mode 1 and every other mode depend on the
 * parent's layout direction, where 1 is right-to-left.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition extends CoroutineBuilders {
   public int mode;

   @Override
   public final float computeSlideOffset(ViewGroup group, View view) {
      float offset;
      switch(this.mode) {
         case 0:
            offset = view.getTranslationX() - (float)group.getWidth();
            break;
         case 1:
            // For example, with translationX 0 and width 1080, mode 1 gives 1080 in right-to-left
            // layouts and -1080 otherwise. The default mode gives the opposite signs.
            if (group.getLayoutDirection() == 1) {
               offset = view.getTranslationX() + (float)group.getWidth();
            } else {
               offset = view.getTranslationX() - (float)group.getWidth();
            }
            break;
         case 2:
            offset = view.getTranslationX() + (float)group.getWidth();
            break;
         default:
            if (group.getLayoutDirection() == 1) {
               offset = view.getTranslationX() - (float)group.getWidth();
            } else {
               offset = view.getTranslationX() + (float)group.getWidth();
            }
      }

      return offset;
   }
}

/*
 * Computes a view's translation for a FadeAndShortSlide transition, chosen by kind: 0 and 1 slide
 * horizontally, 2 slides away from a centre point, 3 and 4 slide vertically.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.transition.FadeAndShortSlide;

public final class SlideTranslationCalculator extends TripCallbacks {
    public final int kind;

    public SlideTranslationCalculator(int i) {
        this.kind = i;
    }

    @Override
    public float getHorizontalTranslation(FadeAndShortSlide fadeAndShortSlide, ViewGroup viewGroup, View view, int[] location) {
        switch (this.kind) {
            case 0:
                // Layout direction 1 is right-to-left, so kind 0 moves toward the layout start by
                // the amount a returns: left in LTR, right in RTL.
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() + fadeAndShortSlide.a(viewGroup);
                }
                return view.getTranslationX() - fadeAndShortSlide.a(viewGroup);
            case 1:
                // Kind 1 mirrors kind 0 and moves toward the layout end.
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() - fadeAndShortSlide.a(viewGroup);
                }
                return view.getTranslationX() + fadeAndShortSlide.a(viewGroup);
            case 2:
                // location[0] must hold the view's screen x on entry; it is read before
                // getLocationOnScreen overwrites it with the container's position.
                int viewCenterX = location[0] + (view.getWidth() / 2);
                viewGroup.getLocationOnScreen(location);
                Rect epicenter = fadeAndShortSlide.getEpicenter();
                // Example: a view at x 100 with width 50 has centre 125; a container at 0 with
                // width 400 and no epicenter gives 200, so the view moves left.
                int centerX = epicenter == null ? location[0] + (viewGroup.getWidth() / 2) : epicenter.centerX();
                if (viewCenterX < centerX) {
                    return view.getTranslationX() - fadeAndShortSlide.a(viewGroup);
                }
                return view.getTranslationX() + fadeAndShortSlide.a(viewGroup);
            default:
                return super.getHorizontalTranslation(fadeAndShortSlide, viewGroup, view, location);
        }
    }

    @Override
    public float getVerticalTranslation(FadeAndShortSlide fadeAndShortSlide, ViewGroup viewGroup, View view, int[] location) {
        switch (this.kind) {
            case 3:
                // Kind 3 adds b to the current y translation and kind 4 subtracts it; any other
                // kind uses the superclass.
                return view.getTranslationY() + fadeAndShortSlide.b(viewGroup);
            case 4:
                return view.getTranslationY() - fadeAndShortSlide.b(viewGroup);
            default:
                return super.getVerticalTranslation(fadeAndShortSlide, viewGroup, view, location);
        }
    }
}

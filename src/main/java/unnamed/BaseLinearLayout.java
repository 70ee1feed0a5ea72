/*
 * Abstract LinearLayout base that makes several drawing and layout hooks final so subclasses keep
 * the parent behaviour, reports no overlapping rendering, and treats a null drawable as verified.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public final boolean hasOverlappingRendering() { return false; }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // A null drawable counts as verified even when the parent rejects it.
        return super.verifyDrawable(who) || who == null;
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

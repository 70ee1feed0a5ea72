/*
 * Animation callback for a material checkbox's button drawable that tints the drawable from the
 * checkbox's buttonTintList when a list is set. At animation start it applies the single color for
 * the current checked state; at the end it restores the whole tint list, so the drawable again
 * follows its state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class CheckboxDrawableCallback extends ListenerCallback {
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    @Override
    public final void onAnimationEnd(final Drawable drawable) {
        ColorStateList colorStateList = checkBox.buttonTintList;
        if (colorStateList != null) {
            DrawableTint.setTintList(drawable, colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(final Drawable drawable) {
        ColorStateList tintList = checkBox.buttonTintList;
        if (tintList != null) {
            // Falls back to the list's default color when no entry matches currentStateChecked.
            DrawableTint.setTint(drawable, tintList.getColorForState(checkBox.currentStateChecked, tintList.getDefaultColor()));
        }
    }

    public CheckboxDrawableCallback(final com.google.android.material.checkbox.MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}

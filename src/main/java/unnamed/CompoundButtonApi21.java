/*
 * Static helpers that read and set a CompoundButton's button tint list and tint mode by calling
 * the framework methods directly. Those methods exist from API level 21, so callers must check the
 * level.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonApi21 {

    public static void setTint(
            CompoundButton compoundButton, ColorStateList tintList) {
        compoundButton.setButtonTintList(tintList);
    }

    public static ColorStateList getTint(CompoundButton compoundButton) {
        return compoundButton.getButtonTintList();
    }

    public static void setTintMode(CompoundButton compoundButton, PorterDuff.Mode tintMode) {
        compoundButton.setButtonTintMode(tintMode);
    }

    public static PorterDuff.Mode getTintMode(CompoundButton compoundButton) {
        return compoundButton.getButtonTintMode();
    }
}

/*
 * Wraps an Android DisplayCutout so that wrappers compare, hash and print by the wrapped cutout. A
 * null cutout is handled throughout through Objects.equals and Objects.hashCode.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class match; since the class is final, this acts like instanceof.
            if (DisplayCutoutCompat.class == obj.getClass()) {
                return Objects.equals(this.cutout, ((DisplayCutoutCompat) obj).cutout);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.cutout);
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}

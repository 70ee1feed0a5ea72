/*
 * A text view that applies a line height taken from the text appearance style whenever
 * setTextAppearance is called. The static helper resolves the first usable pixel size from a list
 * of style indices, following theme attribute references.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bellezo.app.R;

public final class AppCompatLineHeightTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AppCompatLineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tries each index in order and stops at the first that yields a size of zero or more. A value
     * that points to a theme attribute is resolved through the theme. Returns -1 if the array is
     * empty or no index gives a size. For indices (1, 2) with index 1 unset, index 1 yields -1, so
     * index 2 is read.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        // i holds the current index and is then overwritten with the result; the loop runs only
        // while that result is negative.
        int i = -1;
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            i = iArr[i2];
            TypedValue typedValue = new TypedValue();
            if (typedArray.getValue(i, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
                i = dimensionPixelSize;
            } else {
                i = typedArray.getDimensionPixelSize(i, -1);
            }
        }
        return i;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // Skipped when the theme sets textAppearanceLineHeightEnabled to false; an absent
        // attribute counts as true.
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means neither index gave a size, so the existing line height is
            // kept.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }
}

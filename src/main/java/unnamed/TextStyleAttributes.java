/*
 * Holds four text-style values and fills them from an XML AttributeSet using the TEXT_STYLE
 * styleable indexes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TextStyleAttributes {
    public int style;
    public int gravity;
    public float weight;
    public float spacing;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.TEXT_STYLE);
        int N = a.getIndexCount();
        // Only indexes actually present in the attribute set are visited, so absent attributes
        // keep the current field values, which also serve as the read defaults.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                this.weight = a.getFloat(attr, this.weight);
            } else if (attr == 0) {
                this.style = a.getInt(attr, this.style);
                // The raw int is replaced by the styleMap entry at that index. For example, a raw
                // value of 2 becomes styleMap[2]. An out-of-range value throws
                // ArrayIndexOutOfBoundsException.
                this.style = AttributeTable.styleMap[this.style];
            } else if (attr == 4) {
                this.gravity = a.getInt(attr, this.gravity);
            } else if (attr == 3) {
                this.spacing = a.getFloat(attr, this.spacing);
            }
        }
        // Releases the TypedArray and must come after every read from it.
        a.recycle();
    }
}

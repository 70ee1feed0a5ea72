/*
 * Tells whether the paint's typeface has a glyph for the given string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontGlyphUtils {

    public static boolean supportsGlyph(Paint paint, String emoji) {
        return paint.hasGlyph(emoji);
    }
}

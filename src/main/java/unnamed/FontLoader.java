/*
 * Static helpers that load a font resource. load and loadFont both delegate to getFont, which asks
 * ResourcesCompat.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) through ResourcesCompat, which caches it.
 */
public final class FontLoader {
    /**
     * Stops instances from being created.
     */
    private FontLoader() {
    }

    /**
     * All three entry points end here, with the context given.
     */
    public static Typeface getFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static Typeface load(int fontRes, Context context) {
        return getFont(fontRes, context);
    }

    public static Typeface loadFont(int fontRes, Context context) {
        return getFont(fontRes, context);
    }
}

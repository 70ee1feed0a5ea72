/*
 * Contract for turning a font file name inside app assets into a Typeface2.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader2 {
    Typeface2 loadFont(AssetManager assetManager, String assetFontFileName);
}

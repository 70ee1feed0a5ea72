package unnamed;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

/**
 * Keeps the given FontFileResourceEntry array as is, without a copy.
 */
public final class FontFamilyFiles implements FamilyResourceEntry {
    public final FontFileResourceEntry[] sources;

    public FontFamilyFiles(FontFileResourceEntry[] fontItems) {
        sources = fontItems;
    }
}

package unnamed;

/**
 * Keeps the given FontItem array as is, without a copy.
 */
public final class FontFamilyFiles implements FontFamily {
    public final FontItem[] sources;

    public FontFamilyFiles(FontItem[] fontItems) {
        sources = fontItems;
    }
}

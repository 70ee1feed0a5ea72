/*
 * Builds Typeface objects on API 29 and later from font resources, content-provider font files or
 * a single resource file, using the platform Font and FontFamily builders. The two family paths
 * turn each source into a Font, skip any source whose loading throws IOException, and build one
 * FontFamily from the rest. They then call selectFont to find the member closest to the requested
 * Typeface style and pass that font's style to CustomFallbackBuilder. Any other exception, or a
 * family in which no font loaded, yields null. matchFontInfo always throws, so callers must not
 * use it with this creator.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class Api29FontTypefaceCreator extends CameraUpdates {

    /**
     * Turns the Typeface style flags into a FontStyle: BOLD selects FONT_WEIGHT_BOLD (700) and
     * otherwise FONT_WEIGHT_NORMAL (400), while ITALIC selects the italic slant and otherwise
     * upright. It then keeps the family member with the lowest styleDistance.
     */
    public static Font selectFont(FontFamily family, int targetStyle) {
        FontStyle style = new FontStyle(
                (targetStyle & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (targetStyle & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        // Starts from the first font, and a FontFamily always has one because its builder takes an
        // initial font. Only a strictly lower score replaces the best font, so ties keep the
        // earlier one. For example, a request for bold upright (700, upright) scores a 400 upright
        // font at 3 and a 700 italic font at 2, so the italic bold font is chosen.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(style, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font font = family.getFont(i);
            FontStyle fontStyle = font.getStyle();
            int score = styleDistance(style, fontStyle);
            if (score < bestScore) {
                bestScore = score;
                bestFont = font;
            }
        }
        return bestFont;
    }

    /**
     * Computes the distance between two font styles. Used when looking for the font that best
     * supports the required style.
     *
     * <p>1. A slant mismatch adds 2 to the score.
     *
     * <p>2. The difference in font weight adds one for every 100.
     */
    public static int styleDistance(FontStyle reqStyle, FontStyle candidateStyle) {
        int italicDiff =
                reqStyle.getSlant() == candidateStyle.getSlant()
                        ? 0
                        : 2;
        // Integer division truncates the weight gap, so weights 400 and 550 differ by 150 and add
        // 1, while 400 and 450 add 0.
        int weightDiff = Math.abs(reqStyle.getWeight() - candidateStyle.getWeight()) / 100;
        return italicDiff + weightDiff;
    }

    @Override
    public Typeface createFromResourcesFontFamily(Context context, FontFamilyFiles fontFamily,
                                                  Resources resources, int style) {
        try {
            // Stays null until the first font loads, because FontFamily.Builder must be
            // constructed with an initial font; a null value after the loop means no source could
            // be read.
            FontFamily.Builder familyBuilder = null;
            for (FontItem fontItem : fontFamily.sources) {
                try {
                    Font font = new Font.Builder(resources, fontItem.resourceId)
                            .setWeight(fontItem.weight)
                            .setSlant(fontItem.isItalic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontItem.ttcIndex)
                            .setFontVariationSettings(fontItem.variationSettings)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore input errors.
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily builtFamily = familyBuilder.build();
            Font bestFont = selectFont(builtFamily, style);
            // The Typeface style is taken from the chosen font rather than from the requested
            // flags, so the result reports that font's real weight and slant.
            return new Typeface.CustomFallbackBuilder(builtFamily).setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontFileInfo font : fonts) {
                // Try-with-resources closes each descriptor once its Font has been built. A null
                // descriptor from the resolver skips that entry, the same as an IOException.
                try (ParcelFileDescriptor fd = resolver.openFileDescriptor(font.uri, "r", null)) {
                    if (fd == null) {
                        continue;
                    }
                    Font font2 = new Font.Builder(fd)
                            .setWeight(font.weight)
                            .setSlant(font.isItalic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font2);
                    } else {
                        familyBuilder.addFont(font2);
                    }
                } catch (IOException e) {
                    // Ignore input errors.
                }
            }

            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            Font bestFont = selectFont(family, style);
            return new Typeface.CustomFallbackBuilder(family).setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                                                String path, int style) {
        try {
            // Weight and slant come from the font resource itself; the style argument plays no
            // part here.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FontFileInfo matchFontInfo(FontFileInfo[] fonts, int style) {
        // Always throws; on this path, font choice happens inside createFromFontInfo through
        // selectFont.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}

/*
 * Holds one subtitle text style in which any property may be unset, and fills the gaps from
 * another style. Int properties use -1 as the unset marker, skew uses Float.MAX_VALUE, and
 * strings, alignments and decoration use null. The two colors use separate flags instead, so a
 * color value of 0 still counts as set.
 */
package unnamed;

import android.text.Layout;

public final class SubtitleStyle {
    /**
     * Float.MAX_VALUE until a skew is set or merged in.
     */
    public float skew;
    public int backgroundColor;
    public int bold;
    public String fontFamily;
    /**
     * mergeFrom copies it only together with fontSizeUnit.
     */
    public float fontSize;
    public int italic;
    public boolean hasForegroundColor;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public int rubyPosition;
    public String id;
    public int fontSizeUnit;
    public TextDecoration decoration;
    public boolean hasBackgroundColor;
    public int combineUpright;
    public int underline;
    public int foregroundColor;
    public int strikethrough;
    public int verticalType;

    public SubtitleStyle() {
        this.bold = -1;
        this.italic = -1;
        this.underline = -1;
        this.strikethrough = -1;
        this.combineUpright = -1;
        this.fontSizeUnit = -1;
        this.rubyPosition = -1;
        this.verticalType = -1;
        this.skew = Float.MAX_VALUE;
    }

    /**
     * Fills only the properties that are still unset here from the given style; values already set
     * here win, and a null style changes nothing. Example: bold -1 here and 1 there gives 1, while
     * bold 0 here stays 0 whatever the other holds. Merging from a style whose own value is unset
     * just copies the unset marker.
     */
    public final void mergeFrom(SubtitleStyle subtitleStyle) {
        if (subtitleStyle != null) {
            if (!this.hasForegroundColor && subtitleStyle.hasForegroundColor) {
                this.foregroundColor = subtitleStyle.foregroundColor;
                this.hasForegroundColor = true;
            }
            if (this.underline == -1) {
                this.underline = subtitleStyle.underline;
            }
            if (this.strikethrough == -1) {
                this.strikethrough = subtitleStyle.strikethrough;
            }
            if (this.fontFamily == null && subtitleStyle.fontFamily != null) {
                this.fontFamily = subtitleStyle.fontFamily;
            }
            if (this.bold == -1) {
                this.bold = subtitleStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = subtitleStyle.italic;
            }
            if (this.verticalType == -1) {
                this.verticalType = subtitleStyle.verticalType;
            }
            if (this.textAlignment == null && subtitleStyle.textAlignment != null) {
                this.textAlignment = subtitleStyle.textAlignment;
            }
            if (this.multiRowAlignment == null && subtitleStyle.multiRowAlignment != null) {
                this.multiRowAlignment = subtitleStyle.multiRowAlignment;
            }
            if (this.combineUpright == -1) {
                this.combineUpright = subtitleStyle.combineUpright;
            }
            if (this.fontSizeUnit == -1) {
                // The size is taken with its unit, so a size is never paired with another style's
                // unit.
                this.fontSizeUnit = subtitleStyle.fontSizeUnit;
                this.fontSize = subtitleStyle.fontSize;
            }
            if (this.decoration == null) {
                this.decoration = subtitleStyle.decoration;
            }
            if (this.skew == Float.MAX_VALUE) {
                this.skew = subtitleStyle.skew;
            }
            if (!this.hasBackgroundColor && subtitleStyle.hasBackgroundColor) {
                this.backgroundColor = subtitleStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.rubyPosition == -1) {
                int i = subtitleStyle.rubyPosition;
                if (i != -1) {
                    this.rubyPosition = i;
                }
            }
        }
    }
}

/*
 * Holds settings for one StaticLayout and builds it through StaticLayout.Builder. The caller sets
 * public fields after construction, then calls build, which may rewrite text, end and alignment on
 * the builder itself. Single-line layouts get pre-ellipsized text and, for RTL text, opposite
 * alignment; hyphenation is applied only when more than one line is allowed.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public TextUtils.TruncateAt ellipsize;
    public int end;
    public Layout.Alignment alignment;
    public int hyphenationFrequency;
    public boolean includePad;
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public float lineSpacingMultiplier;
    public int maxLines;
    public boolean isRtl;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // Text must be non-null here even though build later tolerates a null text field.
        this.end = this.text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // Integer.MAX_VALUE means no line limit.
        this.maxLines = 0x7FFFFFFF;
        this.lineSpacingMultiplier = 1.0f;
        // The value 1 is Layout.HYPHENATION_FREQUENCY_NORMAL.
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }

        int width = Math.max(0, this.width);
        CharSequence charSequence = this.text;
        int maxLines = this.maxLines;
        TextPaint textPaint = this.paint;

        // With one line, the text is cut to fit the width before layout.
        if (maxLines == 1 && this.ellipsize != null) {
            charSequence = TextUtils.ellipsize(charSequence, textPaint, width, this.ellipsize);
        }
        // Clamped because ellipsizing may shorten the text: 40 characters cut to 12 leaves end at
        // 12, and that value persists on the builder.
        this.end = Math.min(charSequence.length(), this.end);

        if (isRtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, this.end, this.paint, width);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) {
            builder.setEllipsize(this.ellipsize);
        }
        builder.setMaxLines(this.maxLines);
        float spacingMultiplier = this.lineSpacingMultiplier;
        // Line spacing is set only when the multiplier differs from 1.0, with no extra spacing
        // added.
        if (spacingMultiplier != 1.0f) {
            builder.setLineSpacing(0.0f, spacingMultiplier);
        }
        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }

        return builder.build();
    }
}

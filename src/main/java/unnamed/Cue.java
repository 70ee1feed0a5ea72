/*
 * Immutable caption value that holds either text or a bitmap, plus its line, position, size,
 * alignment, window color, vertical type and shear values. The constructor enforces the
 * text-or-bitmap rule and normalizes the text. buildUpon hands every field to a CueBuilder so that
 * edited copies can be built. equals and hashCode cover all seventeen fields. The string constants
 * give each field a short key for storing it in a Bundle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a cue, also known as a caption.
 *
 * <p>A cue holds either text or a bitmap, together with its layout values.
 */
public final class Cue implements Bundleable {

    /**
     * The empty {@code Cue}.
     */
    public static final Cue EMPTY =
            new Cue(
                    /* text= */ "",
                    /* textAlignment= */ null,
                    /* multiRowAlignment= */ null,
                    /* bitmap= */ null,
                    /* line= */ -Float.MAX_VALUE,
                    /* lineType= */ Integer.MIN_VALUE,
                    /* lineAnchor= */ Integer.MIN_VALUE,
                    /* position= */ -Float.MAX_VALUE,
                    /* positionAnchor= */ Integer.MIN_VALUE,
                    /* textSizeType= */ Integer.MIN_VALUE,
                    /* textSize= */ -Float.MAX_VALUE,
                    /* size= */ -Float.MAX_VALUE,
                    /* bitmapHeight= */ -Float.MAX_VALUE,
                    /* windowColorSet= */ false,
                    /* windowColor= */ 0xFF000000,
                    /* verticalType= */ Integer.MIN_VALUE,
                    /* shearDegrees= */ 0.f);

    /**
     * In EMPTY this int holds Integer.MIN_VALUE, as do lineType, positionAnchor, textSizeType and
     * verticalType; windowColor is the only int field that gets another value there.
     */
    public final int lineAnchor;
    /**
     * Layout.Alignment is an enum, so equals compares this field and multiRowAlignment by
     * reference with ==, which is exact.
     */
    public final Layout.Alignment textAlignment;
    /**
     * In EMPTY, line, position, textSize, size and bitmapHeight hold -Float.MAX_VALUE, and
     * shearDegrees holds 0.
     */
    public final float line;
    public final int lineType;
    /**
     * Non-null exactly when text is null, as the constructor checks. equals compares it with
     * Bitmap.sameAs, which checks dimensions, config and pixels rather than identity.
     */
    public final Bitmap bitmap;
    /**
     * Holds a SpannedString when built from Spanned input, a String for any other text, and null
     * for a bitmap cue.
     */
    public final CharSequence text;
    public final float position;
    public final float size;
    public final int positionAnchor;
    public final float bitmapHeight;
    public final Layout.Alignment multiRowAlignment;
    public final float shearDegrees;
    public final float textSize;
    /**
     * The color of the window, used when {@link #windowColorSet} is true.
     */
    public final int windowColor;
    public final int textSizeType;
    /**
     * Whether {@link #windowColor} has been set.
     */
    public final boolean windowColorSet;
    public final int verticalType;

    /**
     * Creates a cue. Exactly one of {@code text} and {@code bitmap} must be non-null.
     */
    public Cue(
            CharSequence text,
            Layout.Alignment textAlignment,
            Layout.Alignment multiRowAlignment,
            Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int textSizeType,
            float textSize,
            float size,
            float bitmapHeight,
            boolean windowColorSet,
            int windowColor,
            int verticalType,
            float shearDegrees) {

        // Enforces the rule that exactly one of text and bitmap is set. With no text, a null
        // bitmap fails Objects.requireNonNull with a NullPointerException. With text, whether
        // bitmap is null goes to Checks.checkArgument.
        if (text == null) {
            Objects.requireNonNull(bitmap);
        } else {
            Checks.checkArgument(bitmap == null);
        }

        // The Spanned check must come first, because every Spanned is also a CharSequence and
        // would otherwise be flattened by toString, which loses its styling spans.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }

        // All remaining values are stored as given, with no range or consistency checks.
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    // Bundle field keys.
    public static final String FIELD_TEXT = Integer.toString(0, Character.MAX_RADIX);
    /**
     * Each key is its index written in base 36. Indices 0 to 9 give "0" to "9", so
     * FIELD_TEXT_ALIGNMENT is "1".
     */
    public static final String FIELD_TEXT_ALIGNMENT =
            Integer.toString(1, Character.MAX_RADIX);
    public static final String FIELD_MULTI_ROW_ALIGNMENT =
            Integer.toString(2, Character.MAX_RADIX);
    public static final String FIELD_BITMAP = Integer.toString(3, Character.MAX_RADIX);
    public static final String FIELD_LINE = Integer.toString(4, Character.MAX_RADIX);
    public static final String FIELD_LINE_TYPE = Integer.toString(5, Character.MAX_RADIX);
    public static final String FIELD_LINE_ANCHOR = Integer.toString(6, Character.MAX_RADIX);
    public static final String FIELD_POSITION = Integer.toString(7, Character.MAX_RADIX);
    public static final String FIELD_POSITION_ANCHOR =
            Integer.toString(8, Character.MAX_RADIX);
    public static final String FIELD_TEXT_SIZE_TYPE =
            Integer.toString(9, Character.MAX_RADIX);
    /**
     * Index 10 is the first to use a letter in base 36, so this key is "a".
     */
    public static final String FIELD_TEXT_SIZE = Integer.toString(10, Character.MAX_RADIX);
    public static final String FIELD_BITMAP_HEIGHT =
            Integer.toString(11, Character.MAX_RADIX);
    public static final String FIELD_WINDOW_COLOR_SET =
            Integer.toString(12, Character.MAX_RADIX);
    public static final String FIELD_WINDOW_COLOR =
            Integer.toString(13, Character.MAX_RADIX);
    public static final String FIELD_VERTICAL_TYPE =
            Integer.toString(14, Character.MAX_RADIX);
    public static final String FIELD_SHEAR_DEGREES =
            Integer.toString(15, Character.MAX_RADIX);

    /**
     * Index 16 gives "g". It follows shearDegrees rather than sitting beside the other size
     * fields, so a new key needs an index not already in use, or two fields would share a key.
     */
    public static final String FIELD_SIZE = Integer.toString(16, Character.MAX_RADIX);

    public static final CueCreator CREATOR = new CueCreator(0);

    /**
     * Creates a builder that starts with this cue's values.
     */
    public CueBuilder buildUpon() {
        // Copies all seventeen fields into a fresh CueBuilder. The text and bitmap references are
        // handed over as they are, so a cue built from it shares those objects with this one.
        CueBuilder builder = new CueBuilder(0);
        builder.text = text;
        builder.bitmap = bitmap;
        builder.textAlignment = textAlignment;
        builder.multiRowAlignment = multiRowAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.textSizeType = textSizeType;
        builder.textSize = textSize;
        builder.size = size;
        builder.bitmapHeight = bitmapHeight;
        builder.windowColorSet = windowColorSet;
        builder.windowColor = windowColor;
        builder.verticalType = verticalType;
        builder.shearDegrees = shearDegrees;
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass must match exactly. Because Cue is final, this gives the same result as an
        // instanceof check, and it also rejects null.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Cue cue = (Cue) obj;
        // TextUtils.equals compares characters only, so two cues whose text differs only in spans
        // are equal. Floats are compared with ==, so a cue holding NaN in line, position or any
        // other float field is equal only to itself, through the reference check above.
        return TextUtils.equals(text, cue.text)
                        && textAlignment == cue.textAlignment
                        && multiRowAlignment == cue.multiRowAlignment
                        && (bitmap == null
                        ? cue.bitmap == null
                        : cue.bitmap != null && bitmap.sameAs(cue.bitmap))
                        && line == cue.line
                        && lineType == cue.lineType
                        && lineAnchor == cue.lineAnchor
                        && position == cue.position
                        && positionAnchor == cue.positionAnchor
                        && size == cue.size
                        && bitmapHeight == cue.bitmapHeight
                        && windowColorSet == cue.windowColorSet
                        && windowColor == cue.windowColor
                        && textSizeType == cue.textSizeType
                        && textSize == cue.textSize
                        && verticalType == cue.verticalType
                        && shearDegrees == cue.shearDegrees;
    }

    @Override
    public int hashCode() {
        // Boxes the same seventeen fields that equals compares into one array, and Arrays.hashCode
        // combines their hash codes in order.
        return Arrays.hashCode(
                new Object[]{
                        text,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        line,
                        lineType,
                        lineAnchor,
                        position,
                        positionAnchor,
                        size,
                        bitmapHeight,
                        windowColorSet,
                        windowColor,
                        textSizeType,
                        textSize,
                        verticalType,
                        shearDegrees
                });
    }
}

/*
 * Turns one subtitle sample into a single styled cue. The constructor reads default style flags,
 * color, font and line position from a fixed-size setup block. decode reads a 16-bit
 * length-prefixed string followed by size-and-type atoms. The two static helpers add a span only
 * where a value differs from the default they are given, so decode calls them once for the whole
 * text and once per style record. The shared ByteReader is reset and reused on every decode call.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.charset.Charset;
import java.util.List;

public final class Tx3gSubtitleDecoder extends ObjectPool {
    public final ByteReader buffer = new ByteReader();
    public final int defaultColor;
    public final int defaultStyleFlags;
    public final String fontFamily;
    public final float linePosition;
    public final int positionScale;
    public final boolean isLinePositioned;
    public Tx3gSubtitleDecoder(List initializationData) {
        String fontFamily;
        if ((initializationData.size() != 1 || (((byte[]) initializationData.get(0)).length != 48 && ((byte[]) initializationData.get(0)).length != 53))) {
            this.defaultStyleFlags = 0;
            this.defaultColor = -1;
            this.fontFamily = "sans-serif";
            this.isLinePositioned = false;
            this.linePosition = 0.85F;
            this.positionScale = -1;
            return;
        }
        byte[] bytes = (byte[]) initializationData.get(0);
        this.defaultStyleFlags = bytes[24];
        // Bytes 26 to 29 form the default color as a big-endian int; byte 24 gives the style flags
        // and byte 25 times 20 gives the position scale.
        this.defaultColor = (bytes[26] & 255) << 24 | (bytes[27] & 255) << 16 | (bytes[28] & 255) << 8 | (bytes[29] & 255);
        // The font name is the UTF-8 text from byte 43 to the end; only the exact name "Serif"
        // selects the serif family.
        String name = new String(bytes, 43, bytes.length - 43, Charsets2.UTF_8);
        if ("Serif".equals(name)) {
            fontFamily = "serif";
        } else {
            fontFamily = "sans-serif";
        }
        this.fontFamily = fontFamily;
        this.positionScale = bytes[25] * 20;
        // Bit 0x20 of the first byte turns on line positioning. The line is then the 16-bit value
        // at bytes 10 and 11 divided by the scale, passed to constrainValue with bounds 0 and
        // 0.95. For example, 360 / (24 * 20) gives 0.75.
        this.isLinePositioned = (bytes[0] & 32) != 0;
        if (this.isLinePositioned) {
            int top = ((bytes[10] & 255) << 8) | (bytes[11] & 255);
            this.linePosition = DeviceSdkInfo.constrainValue(((float) top) / ((float) this.positionScale), 0.0F, 0.95F);
        } else {
            this.linePosition = 0.85F;
        }
    }

    /**
     * Adds a foreground color span only when color differs from defaultColor, rotating it from
     * RGBA to ARGB, so 0x11223344 becomes 0x44112233.
     */
    public static void applyColorSpan(SpannableStringBuilder styledText, int color, int defaultColor, int start, int end, int spanFlags) {
        if (color != defaultColor) {
            styledText.setSpan(new ForegroundColorSpan((color << 24) | (color >>> 8)), start, end, spanFlags | 33);
        }
    }

    /**
     * Adds spans only when styleFlags differs from the default: bit value 1 means bold, 2 italic
     * and 4 underline, and bold with italic becomes one StyleSpan(3). Flags that differ yet set
     * none of these, such as 0 against a default of 1, get StyleSpan(0), which sets the range back
     * to normal.
     */
    public static void applyStyleSpan(SpannableStringBuilder styledText, int styleFlags, int defaultStyleFlags, int start, int end, int spanFlags) {
        if (styleFlags != defaultStyleFlags) {
            spanFlags |= 33;
            boolean isBold = (styleFlags & 1) != 0;
            boolean isItalic = (styleFlags & 2) != 0;
            if (isBold) {
                if (isItalic) {
                    styledText.setSpan(new StyleSpan(3), start, end, spanFlags);
                } else {
                    styledText.setSpan(new StyleSpan(1), start, end, spanFlags);
                }
            } else if (isItalic) {
                styledText.setSpan(new StyleSpan(2), start, end, spanFlags);
            }
            boolean isUnderlined = (styleFlags & 4) != 0;
            if (isUnderlined) {
                styledText.setSpan(new UnderlineSpan(), start, end, spanFlags);
            }
            if (!isUnderlined && !isBold && !isItalic) {
                styledText.setSpan(new StyleSpan(0), start, end, spanFlags);
            }
        }
    }
    @Override
    public final SegmentTimeline decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        ByteReader buffer = this.buffer;
        buffer.reset(length, data);
        // A sample too short to hold the 2-byte text length is rejected.
        if (buffer.bytesLeft() < 2) {
            throw new SubtitleDecoderException("Unexpected subtitle format.");
        }

        int textLength = buffer.readUnsignedShort();
        String cueTextString;
        if (textLength == 0) {
            cueTextString = "";
        } else {
            // The bytes consumed by readUtfCharsetFromBom are measured from the position change
            // and taken off the text length. For example, a length of 10 with 2 bytes consumed
            // leaves 8 bytes, which are decoded as UTF-8 when no charset is returned.
            int actualTextLenIncludingBom = textLength;
            int originalPosition = buffer.position;

            Charset charset = buffer.readUtfCharsetFromBom();
            Charset resolvedCharset;
            int bomSize = buffer.position - originalPosition;
            actualTextLenIncludingBom -= bomSize;
            if (charset != null) {
                resolvedCharset = charset;
            } else {
                resolvedCharset = Charsets2.UTF_8;
            }

            cueTextString = buffer.readString(actualTextLenIncludingBom, resolvedCharset);
        }

        // Empty text yields CueResult.EMPTY without reading any atoms.
        if (cueTextString.isEmpty()) {
            return CueResult.EMPTY;
        } else {
            SpannableStringBuilder cueText = new SpannableStringBuilder(cueTextString);
            int cur = cueText.length();
            // The whole-text spans carry the setup defaults: style only when the flags are
            // nonzero, color only when it is not -1, and a typeface only when fontFamily is not
            // the sans-serif literal.
            applyStyleSpan(cueText, defaultStyleFlags, 0, 0, cur, 0xFF0000);
            cur = cueText.length();
            applyColorSpan(cueText, defaultColor, -1, 0, cur, 0xFF0000);
            if (fontFamily != "sans-serif") {
                cueText.setSpan(new TypefaceSpan(fontFamily), 0, cueText.length(), 0xFF0021);
            }

            float linePosition = this.linePosition;
            // Each atom starts with a 4-byte size and a 4-byte type; afterwards the position jumps
            // to the atom's start plus its size, so unknown atom types are skipped whole.
            while (buffer.bytesLeft() >= 8) {
                int startPosition = buffer.position;
                int atomSize = buffer.readInt();
                int atomType = buffer.readInt();
                // This atom holds a count followed by 12-byte style records: start, end, two
                // skipped bytes, a flags byte, one skipped byte and a color int.
                if (atomType == 1937013100) {
                    if (buffer.bytesLeft() < 2) {
                        throw new SubtitleDecoderException("Unexpected subtitle format.");
                    }

                    int styleRecordCount = buffer.readUnsignedShort();

                    for(int i = 0; i < styleRecordCount; ++i) {
                        if (buffer.bytesLeft() < 12) {
                            throw new SubtitleDecoderException("Unexpected subtitle format.");
                        }

                        int start = buffer.readUnsignedShort();
                        int end = buffer.readUnsignedShort();
                        buffer.skipBytes(2);
                        int fontIdentifier = buffer.readUnsignedByte();
                        buffer.skipBytes(1);
                        int colorRgba = buffer.readInt();
                        // An end past the text is cut back to the text length, and a range that is
                        // then empty or reversed gets no spans.
                        if (end > cueText.length()) {
                            cur = cueText.length();
                            CommonUtils.resumeLock();
                            end = cueText.length();
                        }

                        if (start >= end) {
                            CommonUtils.resumeLock();
                        } else {
                            // Record values are compared with the setup defaults, so a record
                            // equal to the defaults adds no spans.
                            applyStyleSpan(cueText, fontIdentifier, defaultStyleFlags, start, end, 0);
                            applyColorSpan(cueText, colorRgba, defaultColor, start, end, 0);
                        }
                    }
                } else if (atomType == 1952608120 && this.isLinePositioned) {
                    if (buffer.bytesLeft() < 2) {
                        throw new SubtitleDecoderException("Unexpected subtitle format.");
                    }

                    linePosition = DeviceSdkInfo.constrainValue((float) buffer.readUnsignedShort() / (float) this.positionScale, 0.0F, 0.95F);
                }

                buffer.setPosition(startPosition + atomSize);
            }

            // Only the styled text and the line position vary; every other Cue argument is a fixed
            // value.
            return new CueResult(new Cue(cueText, null, null, null, linePosition, 0, 0, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F));
        }
    }
}

/*
 * Encodes text as a Codabar barcode, returned as one boolean per module with true for a bar.
 * encode first passes the text through fixupContent, which checks or adds the start and stop
 * guards. It then sizes the output with minCharDimensionWidth, which also rejects characters it
 * cannot encode, and writes each character's seven bars and spaces from its CodabarUtil pattern.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Collections;
import java.util.Set;

public final class CodabarWriter extends OneDimensionalCodeWriter {
    public static final char[] START_END_CHARS;
    public static final char[] EXTENDED_CHARS;
    public static final char[] WIDE_CHARS;
    public static final char START_STOP_CHAR;

    /**
     * Text that already begins and ends with guards from the same set is returned unchanged, while
     * mixed or one-sided guards throw. Unguarded text gets 'A' on both ends, so "123" becomes
     * "A123A" while "A12B" and "t12e" stay as they are. Text shorter than two characters is always
     * wrapped.
     */
    private static String fixupContent(String content) {
        if (content.length() < 2)
            return START_STOP_CHAR + content + START_STOP_CHAR;

        char first = Character.toUpperCase(content.charAt(0));
        char last = Character.toUpperCase(content.charAt(content.length() - 1));
        boolean firstIsStartEnd = CodabarUtil.contains(START_END_CHARS, first);
        boolean lastIsStartEnd = CodabarUtil.contains(START_END_CHARS, last);
        boolean firstIsExtended = CodabarUtil.contains(EXTENDED_CHARS, first);
        boolean lastIsExtended = CodabarUtil.contains(EXTENDED_CHARS, last);
        if (firstIsStartEnd) {
            if (!lastIsStartEnd)
                throw new IllegalArgumentException("Invalid start/end guards: " + content);
        }
        else if (firstIsExtended) {
            if (!lastIsExtended)
                throw new IllegalArgumentException("Invalid start/end guards: " + content);
        }
        else if (lastIsStartEnd || lastIsExtended) {
            throw new IllegalArgumentException("Invalid start/end guards: " + content);
        }
        else {
            return START_STOP_CHAR + content + START_STOP_CHAR;
        }

        return content;
    }

    /**
     * Counts modules: 20 for the two guards, plus 9 for each inner digit, '-' or '$' and 10 for
     * each inner '/', ':', '+' or '.'. For "A123A" that is 20 + 27 = 47, and any other inner
     * character throws.
     */
    private static int minCharDimensionWidth(String content) {
        int width = 20;
        for (int i = 1; i < content.length() - 1; ++i) {
            if (Character.isDigit(content.charAt(i)) || content.charAt(i) == '-' ||
                    content.charAt(i) == '$') {
                width += 9;
            }
            else if (CodabarUtil.contains(WIDE_CHARS, content.charAt(i))) {
                width += 10;
            }
            else {
                throw new IllegalArgumentException("Cannot encode : '" + content.charAt(i) + "'");
            }
        }
        return width;
    }

    @Override
    public Set getSupportedWriteFormats() {
        return (Set) Collections.singleton(BarcodeFormat.CODABAR);
    }

    @Override
    public boolean[] encode(String contents) {
        String content = fixupContent(contents);

        int codeWidth = minCharDimensionWidth(content);
        // One gap module goes between adjacent characters, so "A123A" needs 4 + 47 = 51 entries.
        boolean[] result = new boolean[content.length() - 1 + codeWidth];

        int position = 0;
        for (int i = 0; i < content.length(); ++i) {
            char ch = Character.toUpperCase(content.charAt(i));
            // Guards from the extended set are encoded with the pattern of the matching A to D
            // guard.
            if (i == 0 || i == content.length() - 1) {
                switch (ch) {
                    case 'E':
                        ch = 'D';
                        break;
                    case 'N':
                        ch = 'B';
                        break;
                    case 'T':
                        ch = 'A';
                        break;
                    case '*':
                        ch = 'C';
                        break;
                }
            }
            // A character missing from the alphabet keeps pattern 0 and is drawn as seven narrow
            // elements.
            int pattern = 0;
            for (int j = 0; j < CodabarUtil.ALPHABET.length; ++j) {
                if (ch == CodabarUtil.ALPHABET[j]) {
                    pattern = CodabarUtil.PATTERNS[j];
                    break;
                }
            }

            int lastPatternLen = 0;
            boolean color = true;
            int bitCount = 0;
            while (bitCount < 7) {
                result[position] = color;
                ++position;
                // Pattern bits are read from bit 6 down to bit 0, one per element, starting with a
                // bar. A set bit makes that element wide by writing a second module before the
                // colour flips, so bits 0000011 would give five narrow elements and two wide ones,
                // 9 modules in all.
                if ((pattern >> 6 - bitCount & 1) == 0 || lastPatternLen == 1) {
                    color = !color;
                    ++bitCount;
                    lastPatternLen = 0;
                }
                else {
                    ++lastPatternLen;
                }
            }

            if (i < content.length() - 1) {
                result[position] = false;
                ++position;
            }
        }

        return result;
    }

    static {
        START_END_CHARS = new char[]{'A', 'B', 'C', 'D'};
        EXTENDED_CHARS = new char[]{'T', 'N', '*', 'E'};
        WIDE_CHARS = new char[]{'/', ':', '+', '.'};
        START_STOP_CHAR = START_END_CHARS[0];
    }
}

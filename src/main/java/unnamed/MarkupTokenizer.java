/*
 * Splits bytes from a ByteReader into tokens. readToken skips whitespace and comments, then
 * returns either a run of word characters or a single other character, moving the reader past what
 * it returns. The shared StringBuilder is cleared at the start of each word, and the two patterns
 * match a voice tag and a number with a px, em or % unit.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MarkupTokenizer {
    public static final Pattern VOICE_TAG_PATTERN;
    public static final Pattern UNIT_PATTERN;

    public final ByteReader reader = new ByteReader();
    public final StringBuilder buffer = new StringBuilder();

    public static String readWord(ByteReader r, StringBuilder buf) {
        buf.setLength(0);
        int i = r.position;
        int limit = r.limit;
        boolean end = false;
        while (i < limit && !end) {
            // Bytes are widened as signed values, so any byte outside ASCII becomes a non-word
            // character and ends the word.
            char c = (char) r.data[i];
            if (!(c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' ||
                    c >= '0' && c <= '9' || c == '#' || c == '-' || c == '.' || c == '_')) {
                end = true;
            } else {
                i++;
                buf.append(c);
            }
        }
        r.skipBytes(i - r.position);
        return buf.toString();
    }

    public static String readToken(ByteReader r, StringBuilder buf) {
        skipWhitespaceAndComments(r);
        if (r.bytesLeft() == 0)
            return null;
        String word = readWord(r, buf);
        // An empty word means the next byte is not a word character, so it is read alone; for
        // ":red" the calls yield ":" and then "red".
        return !"".equals(word) ? word : "" + (char) r.readUnsignedByte();
    }

    public static void skipWhitespaceAndComments(ByteReader r) {
        boolean again = true;
        while (r.bytesLeft() > 0 && again) {
            again = false;
            byte[] data = r.data;
            int p = r.position;
            char c = (char) data[p];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                r.skipBytes(1);
                again = true;
                continue;
            }
            int limit = r.limit;
            int t = p + 2;
            // a "/*" comment is skipped up to its "*/", or to the limit when it is not closed
            if (t <= limit && data[p] == 47 && data[p + 1] == 42) {
                while (t + 1 < limit) {
                    if ((char) data[t] == '*' && (char) data[t + 1] == '/') {
                        limit = t + 2;
                        break;
                    }
                    t++;
                }
                r.skipBytes(limit - r.position);
                again = true;
            }
        }
    }

    static {
        VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
        UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    }
}

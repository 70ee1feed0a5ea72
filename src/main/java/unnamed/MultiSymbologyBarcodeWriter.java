/*
 * Turns a string into the bar-and-space module array that zxing's OneDimensionalCodeWriter
 * renders. It uses one of three symbologies, chosen by the format value given to the constructor:
 * interleaved 2 of 5 (ITF), Code 39 or Code 93. encode maps characters into the chosen symbol set,
 * then writes a start pattern, data symbols and a stop pattern with the inherited appendPattern or
 * with appendCode39Pattern. For Code 93 it also adds two check symbols from computeChecksum.
 * getSupportedWriteFormats maps the same format value to a BarcodeFormat, so both switches must
 * stay in step.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Collections;
import java.util.Set;

public final class MultiSymbologyBarcodeWriter extends OneDimensionalCodeWriter {

    /**
     * ITF guard patterns as run widths starting with a bar: 4 modules for the start and 3+1+1 = 5
     * for the end, together the 9 extra modules in the ITF array size.
     */
    public static final int[] START_PATTERN = {1, 1, 1, 1};
    public static final int[] END_PATTERN = {3, 1, 1};
    /**
     * Five run widths per digit, two wide (3) and three narrow (1), so each digit spans 9 modules;
     * one digit of a pair is drawn in the bars and the other in the spaces.
     */
    public static final int[][] NUMBER_PATTERNS = {
            {1, 1, 3, 3, 1}, // 0
            {3, 1, 1, 1, 3}, // 1
            {1, 3, 1, 1, 3}, // 2
            {3, 3, 1, 1, 1}, // 3
            {1, 1, 3, 1, 3}, // 4
            {3, 1, 3, 1, 1}, // 5
            {1, 3, 3, 1, 1}, // 6
            {1, 1, 1, 3, 3}, // 7
            {3, 1, 1, 3, 1}, // 8
            {1, 3, 1, 3, 1}  // 9
    };

    /**
     * Selects the symbology in both encode and getSupportedWriteFormats: 0, 1, or any other value.
     */
    public final int format;


    public MultiSymbologyBarcodeWriter(int format) {
        this.format = format;
    }

    /**
     * Encodes the contents as ITF (format 0), Code 39 (format 1) or Code 93 (any other format).
     *
     * @param contents The contents to encode in the barcode
     * @return the bar and space modules of the encoded barcode
     */
    @Override
    public final boolean[] encode(String contents) {
        // Each branch throws IllegalArgumentException for content it cannot encode, and the length
        // checks reject more than 80 characters, counted after any extended-mode expansion.
        switch (format) {
            default:
                boolean[] result;
                switch (format) {
                    case 0:
                        int length = contents.length();
                        // Digits are consumed in pairs, so an odd count cannot be encoded.
                        if (length % 2 != 0) {
                            throw new IllegalArgumentException("The length of the input should be even");
                        }
                        if (length > 80) {
                            throw new IllegalArgumentException("Requested contents should be less than 80 digits long, but got " + length);
                        }

                        checkNumeric(contents);

                        // Each digit costs 9 modules and the guards 9 more, so "1234" needs 9 + 36
                        // = 45 entries.
                        boolean[] result1 = new boolean[9 + 9 * length];
                        int pos = appendPattern(result1, 0, START_PATTERN, true);
                        // For the pair "12", digit 1 {3,1,1,1,3} fills the even (bar) slots and
                        // digit 2 {1,3,1,1,3} fills the odd (space) slots, giving
                        // {3,1,1,3,1,1,1,1,3,3}. appendPattern starts with a bar and returns the
                        // 18 modules written, which advances pos.
                        for (int i = 0; i < length; i += 2) {
                            int one = Character.digit(contents.charAt(i), 10);
                            int two = Character.digit(contents.charAt(i + 1), 10);
                            int[] encoding = new int[10];
                            for (int j = 0; j < 5; j++) {
                                encoding[2 * j] = NUMBER_PATTERNS[one][j];
                                encoding[2 * j + 1] = NUMBER_PATTERNS[two][j];
                            }
                            pos += appendPattern(result1, pos, encoding, true);
                        }
                        appendPattern(result1, pos, END_PATTERN, true);
                        return result1;
                    case 1:
                        int length1 = contents.length();
                        if (length1 > 80) {
                            throw new IllegalArgumentException(
                                    "Requested contents should be less than 80 digits long, but got " + length1);
                        }
                        boolean extendedMode = false;
                        // A single character outside the 43-character Code 39 set switches the
                        // whole string to extended mode; otherwise the contents are encoded as
                        // given.
                        for (int i = 0; i < length1; i++) {
                            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(contents.charAt(i));
                            if (indexInString < 0) {
                                extendedMode = true;
                                break;
                            }
                        }
                        if (extendedMode) {

                            // Extended mode rewrites each non-base character as a shift character
                            // ($, %, / or +) followed by a base character, found by offsetting the
                            // code point. For example 'a' becomes "+A" because 97 + ('A' - 'a') =
                            // 65, control code 1 becomes "$A", and 27 becomes "%A". Characters
                            // above 127 throw.
                            int length2 = contents.length();
                            StringBuilder encoded = new StringBuilder();
                            for (int i = 0; i < length2; i++) {
                                int character = contents.charAt(i);
                                switch (character) {
                                    case 0:
                                        encoded.append("%U");
                                        break;
                                    case ' ':
                                    case '-':
                                    case '.':
                                        encoded.append((char) character);
                                        break;
                                    case '@':
                                        encoded.append("%V");
                                        break;
                                    case '`':
                                        encoded.append("%W");
                                        break;
                                    default:
                                        if (character <= 26) {
                                            // Control codes
                                            encoded.append('$');
                                            encoded.append((char) (character + ('A' - 1)));
                                        } else if (character < ' ') {
                                            // Control codes
                                            encoded.append('%');
                                            encoded.append((char) (character + ('A' - 27)));
                                        } else if (character <= ',' || character == '/' || character == ':') {
                                            // Other special characters
                                            encoded.append('/');
                                            encoded.append((char) (character + ('A' - '!')));
                                        } else if (character <= '9') {
                                            // Numbers
                                            encoded.append((char) character);
                                        } else if (character <= '?') {
                                            // Other special characters
                                            encoded.append('%');
                                            encoded.append((char) (character + ('F' - ';')));
                                        } else if (character <= 'Z') {
                                            // Uppercase letters
                                            encoded.append((char) character);
                                        } else if (character <= '_') {
                                            // Other special characters
                                            encoded.append('%');
                                            encoded.append((char) (character + ('K' - '[')));
                                        } else if (character <= 'z') {
                                            // Lowercase letters
                                            encoded.append('+');
                                            encoded.append((char) (character + ('A' - 'a')));
                                        } else if (character <= 127) {
                                            // Other special characters
                                            encoded.append('%');
                                            encoded.append((char) (character + ('P' - '{')));
                                        } else {
                                            throw new IllegalArgumentException(
                                                    "Requested content contains a non-encodable character: '"
                                                            + contents.charAt(i) + '\'');
                                        }
                                }
                            }
                            contents = encoded.toString();
                            length1 = contents.length();
                            // Shifted characters take two symbols each, so the limit is checked
                            // again on the expanded text; 50 lowercase letters grow to 100 and are
                            // rejected.
                            if (length1 > 80) {
                                throw new IllegalArgumentException(
                                        "Requested contents should be less than 80 digits long, but got " + length1 +
                                                " (extended full ASCII mode)");
                            }
                        }

                        int[] widths = new int[9];
                        // Sized for 13 modules per character, including its narrow gap, plus 25
                        // for the two guard patterns and the gap after the first; "ABC" needs 13 *
                        // 3 + 25 = 64.
                        boolean[] result2 = new boolean[13 * contents.length() + 25];
                        // The same pattern value opens and closes the symbol. setCode39Widths
                        // overwrites one shared widths array, so it must be refilled before each
                        // appendPattern call.
                        setCode39Widths(148, widths);
                        int pos1 = appendPattern(result2, 0, widths, true);
                        int[] narrowWhite = {1};
                        // A single narrow module separates consecutive characters; it is appended
                        // with startColor false so it is a space.
                        pos1 += appendPattern(result2, pos1, narrowWhite, false);
                        // append next character to pos1 and following
                        for (int i = 0; i < contents.length(); i++) {
                            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(contents.charAt(i));
                            // indexOf cannot return -1 here, because every character is either
                            // already in the base set or was expanded into base characters above.
                            setCode39Widths(Code39Reader.CHARACTER_ENCODINGS[indexInString], widths);
                            pos1 += appendPattern(result2, pos1, widths, true);
                            pos1 += appendPattern(result2, pos1, narrowWhite, false);
                        }
                        setCode39Widths(148, widths);
                        appendPattern(result2, pos1, widths, true);
                        result = result2;
                        break;
                    default:
                        // Code 93 maps each character into the 48-character symbol string, in
                        // which 'a' to 'd' act as shift symbols. For example 'a' becomes "dA",
                        // control code 1 becomes "aA" and ':' becomes "cZ". Digits, uppercase
                        // letters, space, $, %, +, -, . and / pass through unchanged.
                        int length3 = contents.length();
                        StringBuilder encoded1 = new StringBuilder(2 * length3);
                        for (int i = 0; i < length3; i++) {
                            int character = contents.charAt(i);
                            if (character == 0) {
                                encoded1.append("bU");
                            } else if (character <= 26) {
                                encoded1.append('a');
                                encoded1.append((char) (character + ('A' - 1)));
                            } else if (character <= 31) {
                                encoded1.append('b');
                                encoded1.append((char) (character + ('A' - 27)));
                            } else if (character == ' ' || character == '$' || character == '%' || character == '+') {
                                // space $ % +
                                encoded1.append((char) character);
                            } else if (character <= ',') { // other punctuation up to ','
                                encoded1.append('c');
                                encoded1.append((char) (character + ('A' - '!')));
                            } else if (character <= '9') {
                                encoded1.append((char) character); // numbers and - . /
                            } else if (character == ':') {
                                encoded1.append("cZ");
                            } else if (character <= '?') { // ; < = > ?
                                encoded1.append('b');
                                encoded1.append((char) (character + ('F' - ';')));
                            } else if (character == '@') { // @
                                encoded1.append("bV");
                            } else if (character <= 'Z') { // A-Z
                                encoded1.append((char) character);
                            } else if (character <= '_') { // [ \ ] ^ _
                                encoded1.append('b');
                                encoded1.append((char) (character + ('K' - '[')));
                            } else if (character == '`') { // `
                                encoded1.append("bW");
                            } else if (character <= 'z') { // a-z
                                encoded1.append('d');
                                encoded1.append((char) (character + ('A' - 'a')));
                            } else if (character <= 127) { // { | } ~ DEL
                                encoded1.append('b');
                                encoded1.append((char) (character + ('P' - '{')));
                            } else {
                                throw new IllegalArgumentException("Requested content contains a non-encodable character: '" + contents.charAt(i) + "'");
                            }
                        }
                        contents = encoded1.toString();
                        length3 = contents.length();
                        if (length3 > 80) {
                            throw new IllegalArgumentException(
                                    "Requested contents should be less than 80 digits long after converting to extended encoding, but got " + length3);
                        }

                        // Room for the start pattern, the data, two check symbols and the stop
                        // pattern at 9 modules each, plus one final module for the terminating
                        // bar; "AB" needs 9 * 6 + 1 = 55.
                        boolean[] result3 = new boolean[9 * (contents.length() + 4) + 1];
                        appendCode39Pattern(result3, 0, hm0.e);
                        int pos2 = 9;
                        for (int i = 0; i < length3; i++) {
                            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(
                                    contents.charAt(i));
                            appendCode39Pattern(result3, pos2, hm0.d[indexInString]);
                            pos2 += 9;
                        }
                        // The first check symbol weights the mapped data with weights cycling up
                        // to 20; the second also includes the first check character and cycles up
                        // to 15. For "AB": B*1 + A*2 = 11 + 20 = 31, which gives 'V'. Then V*1 +
                        // B*2 + A*3 = 31 + 22 + 30 = 83, and 83 % 47 = 36 gives '-'.
                        int check1 = computeChecksum(20, contents);
                        appendCode39Pattern(result3, pos2, hm0.d[check1]);
                        pos2 += 9;
                        int check2 = computeChecksum(15, new StringBuilder(contents).append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check1)).toString());
                        appendCode39Pattern(result3, pos2, hm0.d[check2]);
                        pos2 += 9;
                        appendCode39Pattern(result3, pos2, hm0.e);
                        // The last module is set directly, closing the symbol with a single bar
                        // after the stop pattern.
                        result3[result3.length - 1] = true;
                        result = result3;
                }
                return result;
        }
    }

    /**
     * Reports the single format that encode produces for the same format value.
     */
    @Override
    public final Set getSupportedWriteFormats() {
        // Returns an immutable one-element set built by Collections.singleton.
        BarcodeFormat barcodeFormat;
        switch (format) {
            case 0:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 1:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            default:
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
        }
        return Collections.singleton(barcodeFormat);
    }

    /**
     * Walks the string from its last character with weights 1, 2, ... up to maxWeight, then
     * restarts at 1. It sums each weight times the character's index in the symbol string and
     * reduces the total modulo 47, so the result is 0 to 46. A character missing from that string
     * adds index -1.
     */
    public static int computeChecksum(int maxWeight, String contents) {
        int checksum = 0;
        int weight = 0;
        for (int i = contents.length() - 1; i >= 0; i--) {
            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
            weight++;
            if (weight > maxWeight) {
                weight = 1;
            }
            checksum += weight * indexInString;
        }
        return checksum % 47;
    }

    /**
     * Reads the low nine bits of dataPattern from bit 8 down to bit 0, writing width 2 for a set
     * bit and 1 for a clear bit; a value with only bit 8 set gives {2,1,1,1,1,1,1,1,1}. widths
     * must hold at least 9 entries.
     */
    public static void setCode39Widths(int dataPattern, int[] widths) {
        for (int i = 0; i < 9; i++) {
            widths[i] = (1 << (8 - i) & dataPattern) == 0 ? 1 : 2;
        }
    }

    /**
     * Writes the low nine bits of dataPattern as nine single-module booleans, bit 8 first, where
     * true means a bar; unlike setCode39Widths, each bit is one module wide. The caller must leave
     * 9 free entries starting at pos.
     */
    public static void appendCode39Pattern(boolean[] target, int pos, int dataPattern) {
        for (int i = 0; i < 9; i++) {
            target[pos + i] = (1 << (8 - i) & dataPattern) != 0;
        }
    }
}

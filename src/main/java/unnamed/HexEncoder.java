package unnamed;

import java.util.Arrays;

/** Lowercase hexadecimal encoding helpers. */
public abstract class HexEncoder {
    // Entries 0..255 hold the high-nibble digit of each byte value, entries 256..511 the low-nibble digit.
    public static final char[] HEX_DIGITS = new char[512];

    static {
        // Example: byte 0xA7 (167) reads 'a' from entry 167 and '7' from entry 167|256 = 423.
        for (int i = 0; i < 256; i++) {
            HEX_DIGITS[i] = "0123456789abcdef".charAt(i >>> 4);
            HEX_DIGITS[i | 0x100] = "0123456789abcdef".charAt(i & 0x0F);
        }
    }

    static {
        // Reverse table of 128 entries: 0..15 for the hex characters, -1 elsewhere. It is built but not kept.
        byte[] lookup = new byte[128];
        Arrays.fill(lookup, (byte) -1);

        String bits = "0123456789abcdef";
        for (int i = 0; i < 16; i++) {
            lookup[bits.charAt(i)] = (byte) i;
        }
    }

    public static void encodeByteToHex(byte b, char[] target, int startingIndex) {
        // Masking maps negative bytes to 0..255, so -1 becomes 255 and encodes as "ff".
        int inputByte = (((int) b) & 0xFF);
        target[startingIndex] = HEX_DIGITS[inputByte];
        // Two chars are written, so target needs room at startingIndex and startingIndex + 1.
        target[startingIndex + 1] = HEX_DIGITS[0x100 | inputByte];
    }

    /**
     * Fills target[startIndex] through target[startIndex + 15] with '0', the hex form of eight
     * zero bytes.
     */
    public static void writeZeroHexPadding(char[] target, int startIndex) {
        // writes sixteen '0' characters
        encodeByteToHex((byte) 0, target, startIndex);
        encodeByteToHex((byte) 0, target, startIndex + 2);
        encodeByteToHex((byte) 0, target, startIndex + 4);
        encodeByteToHex((byte) 0, target, startIndex + 6);
        encodeByteToHex((byte) 0, target, startIndex + 8);
        encodeByteToHex((byte) 0, target, startIndex + 10);
        encodeByteToHex((byte) 0, target, startIndex + 12);
        encodeByteToHex((byte) 0, target, startIndex + 14);
    }
}

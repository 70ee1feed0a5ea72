/*
 * Produces a short URL-safe token from a fresh random UUID, after forcing the high four bits of
 * the first byte to a fixed pattern.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomTokenGenerator {
    public static final byte VERSION_4_BITS = Byte.parseByte("01110000", 2);
    public static final byte VERSION_CLEAR_MASK = Byte.parseByte("00001111", 2);

    public static String generateToken() {
        UUID randomUUID = UUID.randomUUID();
        // Seventeen bytes: the sixteen UUID bytes, plus one extra slot that receives a copy of the
        // first byte before that byte is altered.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        array[16] = array[0];
        // Keeps the low four bits of byte 0 and sets the high nibble to 0111. For example, 0xAB
        // becomes 0x7B.
        array[0] = (byte) ((array[0] & VERSION_CLEAR_MASK) | VERSION_4_BITS);
        // URL-safe Base64 with no padding or line wraps; 22 characters cover the
        // first 16 bytes.
        return new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    }
}

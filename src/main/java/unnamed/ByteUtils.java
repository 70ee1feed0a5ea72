package unnamed;

/**
 * Reads big-endian values out of byte arrays.
 */
public final class ByteUtils {

    /**
     * The four bytes from position on, the first one highest.
     */
    public static int readIntAt(int position, byte[] data) {
        return ((data[position] & 0xFF) << 24)
                | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8)
                | (data[position + 3] & 0xFF);
    }
}

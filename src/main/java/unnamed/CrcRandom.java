/*
 * Keeps three 32-bit words that update(byte) advances through CRC-32 table lookups and a linear
 * congruential step, while nextByte() derives a byte from the third word without changing any
 * state.
 */
package unnamed;

public final class CrcRandom {

    /**
     * Crc random values LUT table
     */
    public static final int[] CRC_TABLE = new int[256];

    static {
        int n;
        int k;
        int c;

        for(n = 0; n < 256; n++) {
            c = n;
            for(k = 0; k < 8; k++) {
                if((c & 1) == 1) {
                    c = 0xEDB88320 ^(c >>> 1);
                } else {
                    c = (c >>> 1);
                }
            }
            CRC_TABLE[n] = c;
        }
    }

    public final int[] state = new int[3];

    public final byte nextByte() {
        int temp = 2 | state[2];
        // Returns bits 8 to 15 of temp*(temp^1), with overflow wrapping; for state[2]=0, temp=2
        // gives 2*3=6, so the byte is 0.
        return (byte) ((temp * (temp ^ 1)) >>> 8);
    }

    public final void update(byte val) {
        /* update the 3x32 bit words state */
        state[0] = CRC_TABLE[((val ^ state[0])) & 0xFF] ^(state[0] >>> 8);
        state[1] += (state[0]) & 0xFF;
        state[1] = 134775813 * state[1] + 1;
        state[2] = CRC_TABLE[(state[2] ^ (byte) (state[1] >> 24)) & 0xFF] ^(state[2] >>> 8);
    }
}

/*
 * Holds a key byte array and an IV byte array side by side.
 */
package unnamed;

public final class BytePair {
    public final byte[] key;
    public final byte[] iv;

    public BytePair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}

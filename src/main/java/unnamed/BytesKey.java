package unnamed;

import java.util.Arrays;

public final class BytesKey {
    public final byte[] data;
    public final int length;
    public final int offset;
    public final int type;

    public BytesKey(int type, byte[] data, int offset, int length) {
        super();
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other != null) {
                Class<?> ownClass = getClass();
                if (ownClass.equals(other.getClass())) {
                    BytesKey key = (BytesKey) other;
                    // Arrays.equals compares every element of both arrays, and treats two null
                    // arrays as equal.
                    if (this.type == key.type && this.offset == key.offset && this.length == key.length && Arrays.equals(this.data, key.data)) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int typeHash = this.type * 31;
        int dataHash = Arrays.hashCode(this.data);
        // With type 1, null data (hash 0), offset 0 and length 0 the result is ((31 + 0) * 31 + 0)
        // * 31 + 0 = 29791; larger values wrap on int overflow.
        return ((typeHash + dataHash) * 31 + this.offset) * 31 + this.length;
    }
}

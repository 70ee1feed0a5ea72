/*
 * Holds option values in an ArrayMap keyed by Option. Lookups fall back to the option's default
 * when no value is set, and every entry is fed into a disk cache digest; equality and hash come
 * from the map alone.
 */
package unnamed;

import java.security.MessageDigest;

public final class RequestOptions implements Key {
    public final ArrayMap values = new ArrayMap(0);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size; i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Updater updater = option.updater;
            // Each option's key bytes are encoded once in Key.CHARSET and cached on the option for
            // later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final Object getValue(Option option) {
        // Checking containsKey rather than null means a value stored as null is returned as null,
        // not replaced by the default.
        if (this.values.containsKey(option)) {
            return this.values.get(option);
        }
        return option.defaultValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            return this.values.equals(((RequestOptions) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}

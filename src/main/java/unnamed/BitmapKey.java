/*
 * Serves as a pool lookup key made of a byte size and a bitmap config. equals and hashCode look
 * only at those two fields, and release hands the key back to the pool that created it so it can
 * be reused.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements BitmapPoolEntry {

    public int size;
    public Bitmap.Config config;

    public final BitmapPool pool;

    public BitmapKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public void release() {
        pool.put(this);
    }

    @Override
    public String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey other = (BitmapKey) o;
            if (this.size == other.size && EventBus3.areEqual(this.config, other.config))
                return true;
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A size of 100 with a null config hashes to 100 * 31 + 0 = 3100.
        int result = this.size;
        result = result * 31 + (this.config != null ? this.config.hashCode() : 0);
        return result;
    }
}

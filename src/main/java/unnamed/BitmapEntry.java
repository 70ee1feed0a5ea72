/*
 * Immutable pair bundling a Bitmap with the integer sample size stored alongside it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapEntry {

    public final Bitmap bitmap;
    public final int sampleSize;

    public BitmapEntry(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}

/*
 * Declares a pool of Android bitmaps keyed by width, height and config, with calls to take,
 * return, trim and clear them.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap toPut);

    void trimToSize(int excess);

    void clearMemory();
}

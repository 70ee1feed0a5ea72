/*
 * Holds the outcome of loading a bitmap for a URI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadResult {

    public final Uri uri;
    public final Bitmap bitmap;
    public final int width, height;
    public final Exception error;


    /**
     * This success form always leaves error null, and width and height keep the original
     * dimensions passed in.
     */
    public BitmapLoadResult(Uri uri,   Bitmap bitmap, int originWidth, int originHeight) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.width = originWidth;
        this.height = originHeight;
        this.error = null;
    }

    /**
     * This failure form always leaves bitmap null and both dimensions zero, so callers can test
     * error to tell the two cases apart.
     */
    public BitmapLoadResult(Uri uri,  Exception error) {
        this.uri = uri;
        this.bitmap = null;
        this.width = 0;
        this.height = 0;
        this.error = error;
    }
}

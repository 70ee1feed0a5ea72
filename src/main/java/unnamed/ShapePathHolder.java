/*
 * Holder giving each ShapeRenderer callback its own new Path, plus a bitmap array that stays null
 * until assigned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class ShapePathHolder {
    public final ShapeRenderer callback;
    public final Path path;
    public Bitmap[] bitmaps;

    public ShapePathHolder(ShapeRenderer cb) {
        path = new Path();
        callback = cb;
    }
}

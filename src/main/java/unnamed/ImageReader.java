/*
 * Abstraction over an image source. It can report the image format and EXIF-style orientation,
 * decode a Bitmap with caller-supplied options, and release its resources through close.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageReader
{
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options bitmapFactoryOptions);

    void close();
}

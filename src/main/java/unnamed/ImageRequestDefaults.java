/*
 * Declares a default for each image request option as a static aq4 key built from that default and
 * 28; for example, allowHardware defaults to true and allowRgb565 to false. The getters look a key
 * up in gn3 options through p82.j and cast the result, so getColorSpace can yield null because its
 * default is null. setTargetView wraps an ImageView in vk2 and stores it in the builder's d field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.widget.ImageView;

import kotlin.collections.EmptyList;

public abstract class ImageRequestDefaults {
    public static final aq4 transformations = new aq4(EmptyList.INSTANCE, 28);
    public static final aq4 tags = new aq4(gg3.a, 28);
    public static final aq4 bitmapConfig = new aq4(yc5.b, 28);
    public static final aq4 colorSpace = new aq4((Object) null, 28);
    public static final aq4 allowHardware = new aq4(Boolean.TRUE, 28);
    public static final aq4 resizeDimension = new aq4((Object) null, 28);
    public static final aq4 allowConversion = new aq4(Boolean.TRUE, 28);
    public static final aq4 allowInexactSize = new aq4(Boolean.TRUE, 28);
    public static final aq4 allowRgb565 = new aq4(Boolean.FALSE, 28);

    public static final Bitmap.Config getBitmapConfig(gn3 options) {
        return (Bitmap.Config)p82.j(options, bitmapConfig);
    }

    public static final ColorSpace getColorSpace(gn3 options) {
        return (ColorSpace)p82.j(options, colorSpace);
    }

    public static final void setTargetView(oy1 builder, ImageView imageView) {
        builder.d = new vk2(imageView);
    }
}

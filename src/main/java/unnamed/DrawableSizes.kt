package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * The pixel size of a drawable: its bitmap's size when it wraps one, else its intrinsic size.
 */
object DrawableSizes {
    @JvmStatic
    fun width(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth

    @JvmStatic
    fun height(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
}

/*
 * Converts between Android drawables and the image wrapper types in both directions. A wrapper
 * that already holds a drawable is unwrapped, a bitmap wrapper becomes a BitmapDrawable, and a
 * BitmapDrawable becomes a BitmapWrapper.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Xml
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.SortedSet
import org.xmlpull.v1.XmlPullParserException
import com.afollestad.materialdialogs.util.DialogUtils
import androidx.core.content.res.FontResourcesParserCompat

/**
 * Coil's bitmap/drawable conversions, moved out of CommonUtils here; the library's own copy runs
 * inside the Coil jar.
 */
object CoilDrawableConversions {
    @JvmStatic
    fun toDrawable(
        drawableAdapter: DrawableWrapper,
        resources: Resources?
    ): Drawable? {
        // Checked in order: a wrapped drawable comes back as the same object, and a bitmap gets a
        // new BitmapDrawable with the given, possibly null, resources. Any other wrapper is
        // wrapped in ResourceDrawable with 1.
        return if (drawableAdapter is DrawableAdapterDrawable) {
            drawableAdapter.drawable
        } else if (drawableAdapter is BitmapWrapper) {
            BitmapDrawable(resources, drawableAdapter.bitmap)
        } else {
            ResourceDrawable(drawableAdapter, 1)
        }
    }

    @JvmStatic
    fun toDrawableWrapper(drawable: Drawable): DrawableWrapper {
        // Only BitmapDrawable is reduced to its bitmap, so converting one and back yields a new
        // BitmapDrawable rather than the original. Drawables of every other type are wrapped whole
        // in DrawableAdapterDrawable, which toDrawable unwraps.
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            return BitmapWrapper(bitmap)
        }
        return DrawableAdapterDrawable(drawable)
    }
}

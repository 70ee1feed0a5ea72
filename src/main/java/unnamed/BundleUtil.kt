package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews
import java.net.HttpURLConnection
import java.net.URL

/**
 * Helpers of the push templates' custom notification views: loads a picture into a view of the
 * remote views and reads the colours the push carries.
 */
object BundleUtil {
    /** Set when the last picture could not be loaded, so that its view is hidden. */
    @JvmField
    var imageFallback: Boolean = false

    /** Downloads the picture at url and puts it in the image view imageViewId; on failure sets imageFallback. */
    @JvmStatic
    fun loadImage(imageViewId: Int, url: String, remoteViews: RemoteViews, context: Context) {
        imageFallback = false
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            val bitmap = try {
                connection.doInput = true
                connection.connect()
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
            if (bitmap == null) {
                imageFallback = true
            } else {
                remoteViews.setImageViewBitmap(imageViewId, bitmap)
            }
        } catch (e: Exception) {
            imageFallback = true
        }
    }

    /** The colour written in color, or defaultColor where color is not a colour. */
    @JvmStatic
    fun parseColor(color: String?, defaultColor: String): Int =
        try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.parseColor(defaultColor)
        }
}

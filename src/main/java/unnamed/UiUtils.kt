package unnamed

import android.graphics.Bitmap

/** The blur of a push photo (BitmapBlurTask) and the hand-off of its result. */
object UiUtils {
    private const val BLUR_RADIUS = 8

    /** A box blur: each pixel becomes the mean of the square of pixels around it. */
    @JvmStatic
    fun blurBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val blurred = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                var count = 0
                for (yy in maxOf(0, y - BLUR_RADIUS)..minOf(height - 1, y + BLUR_RADIUS)) {
                    for (xx in maxOf(0, x - BLUR_RADIUS)..minOf(width - 1, x + BLUR_RADIUS)) {
                        val pixel = pixels[yy * width + xx]
                        a += pixel ushr 24
                        r += (pixel shr 16) and 0xFF
                        g += (pixel shr 8) and 0xFF
                        b += pixel and 0xFF
                        count++
                    }
                }
                blurred[y * width + x] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
            }
        }
        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888)
    }

    /** The photo notification is shown once its blurred photo is set. */
    @JvmStatic
    fun postBlurResult(holder: BitmapCallback) {
        AppUtils.showNotificationWithPhotoAsync(holder)
    }
}

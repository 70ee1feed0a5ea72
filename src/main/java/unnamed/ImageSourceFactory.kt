/*
 * Builds the fetcher for one kind of input, picked by the type given at construction. It returns
 * null when the data's scheme does not fit that type.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.nio.ByteBuffer

/*
 * Creates the fetcher for one kind of data, chosen by [type].
 */
class ImageSourceFactory(
    private val type: Int,
) : dq1 {

    /**
     * data is cast without a check, so a value of a different kind than this type expects throws
     * ClassCastException. Types 1, 2, 3 and 5 always return a result. The others return null
     * unless the scheme in lb.c matches.
     */
    override fun a(data: Any, options: gn3, imageLoader: coil3.a): eq1? {
        return when (type) {
            0 -> { // lb5.class
                val lb = data as lb5
                if (lb.c == "file" && yo5.v(lb).firstOrNull() == "android_asset") {
                    ms(lb, options, 0)
                } else {
                    null
                }
            }
            4 -> { // lb5.class
                val lb = data as lb5
                if (lb.c == "content") ms(lb, options, 1) else null
            }
            1 -> { // Bitmap.class
                data as Bitmap
                o60(data, options, 0)
            }
            5 -> { // Drawable.class
                data as Drawable
                o60(data, options, 3)
            }
            2 -> { // ByteArray::class.java
                data as ByteArray
                o60(data, options, 1)
            }
            3 -> { // ByteBuffer.class
                data as ByteBuffer
                o60(data, options, 2)
            }
            // A missing or "file" scheme with e set is accepted. Asset paths are left to type 0,
            // so types 0 and 6 never both match the same data.
            6 -> { // lb5.class
                val lb = data as lb5
                if ((lb.c == null || lb.c == "file") && lb.e != null) {
                    if (lb.c == "file" && yo5.v(lb).firstOrNull() == "android_asset") {
                        null
                    } else {
                        ms(lb, options, 2)
                    }
                } else {
                    null
                }
            }
            7 -> { // lb5.class
                val lb = data as lb5
                if (lb.c == "jar:file") ms(lb, options, 3) else null
            }
            else -> { // lb5.class
                val lb = data as lb5
                if (lb.c == "android.resource") ms(lb, options, 4) else null
            }
        }
    }

}

package unnamed

import android.graphics.Bitmap
import android.os.Handler
import com.squareup.picasso.RequestCreator
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Kind 0 of MultiTaskRunnable2, moved out: loads an image and hands it to BitmapBlurTask; nothing in
 * this build constructs it.
 */
class ImageBlurLoadTask(val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?) : Runnable {
    override fun run() {
        var bitmap: Bitmap?
        try {
            val requestCreator: RequestCreator = PicassoHolder.instance().load(arg1 as String?)
            // Resizes to 500 x 500 before fetching. A load failure gives a null bitmap,
            // and the callback is posted on the given handler either way.
            requestCreator.resize(500, 500)
            requestCreator.centerCrop()
            bitmap = requestCreator.get()
        } catch (noWrittenException: IOException) {
            noWrittenException.printStackTrace()
            bitmap = null
        }
        (arg2 as Handler).post(BitmapBlurTask(bitmap, arg3 as BitmapCallback?, arg4 as ExecutorService?, 4))
    }
}

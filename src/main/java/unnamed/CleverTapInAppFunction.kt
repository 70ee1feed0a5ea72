package unnamed

import com.clevertap.android.sdk.network.DownloadedBitmap
import java.util.Date
import org.json.JSONObject

/**
 * CleverTap's in-app and bitmap helpers: an in-app's priority, its "ti" time stamp, a downloaded
 * bitmap as a pair (the library's own copies run inside the SDK); moved out of CallbackFunction,
 * selectors 3, 4 and 6. Any other selector gives null.
 */
class CleverTapInAppFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            3 -> {
                val inApp = o as JSONObject
                // Defaults to 1 when "priority" is missing or unreadable, since any exception from
                // getInt is swallowed.
                var priority = 1
                try {
                    priority = inApp.getInt("priority")
                } catch (e: Exception) {
                }
                priority
            }
            // Stores the current time in whole seconds as a string, e.g. 5999 ms gives "5".
            4 -> (o as JSONObject).put("ti", ((Date().time / 1000).toString()))
            6 -> {
                val downloaded = o as DownloadedBitmap
                when (downloaded.status) {
                    DownloadedBitmap.Status.SUCCESS -> {
                        // On SUCCESS both bitmap and bytes must be non-null, or this throws.
                        Pair(downloaded.bitmap!!, downloaded.bytes!!)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time stamps for the logger database rows; the pattern sorts as text, which the logTime range
 * queries rely on.
 */
object TimeUtils {
    @JvmStatic
    fun parseTime(timeInMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(Date(timeInMillis))
    }

    /** A debug trace whose message was stripped from the build; it does nothing. */
    @JvmStatic
    fun trace() {
    }
}

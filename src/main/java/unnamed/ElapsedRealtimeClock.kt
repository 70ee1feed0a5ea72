package unnamed

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.helpshift.log.ILogger
import com.bellezo.app.framework.SpotlightModel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap

// a library clock over SystemClock.elapsedRealtime: moved verbatim from SwitchableHandler (a library kind; the library's own copy does this work at run time).
class ElapsedRealtimeClock : ElapsedClock {

    /**
     * Elapsed realtime is monotonic and keeps counting in deep sleep, so durations measured with
     * it survive wall-clock changes.
     */
    override fun currentElapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

}

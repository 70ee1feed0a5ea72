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

// a library progress listener that completes its tracker on finish: moved verbatim from SwitchableHandler (a library kind; the library's own copy does this work at run time).
class ProgressTrackerListener : ProgressListener {

    override fun onStart(tracker: ProgressTracker) {
    }

    /**
     * Finishing always completes the tracker, while starting does nothing.
     */
    override fun onFinish(tracker: ProgressTracker) {
        tracker.complete()
    }

}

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

// a library factory of sized byte sinks: moved verbatim from SwitchableHandler (a library kind; the library's own copy does this work at run time).
class ByteSinkFactory : Sizer {

    /**
     * The requested capacity is doubled before sizing, so a request for 100 sizes the sink from
     * 200.
     */
    override fun createWithCapacity(capacity: Int): ByteSink {
        val sink = ByteSinkImpl()
        sink.setSize(AppLogger.capacityFor(capacity * 2))
        return sink
    }

}

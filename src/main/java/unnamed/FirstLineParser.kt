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

/**
 * Parser that reads the first line of a stream (library internal), moved out of SwitchableHandler.
 */
class FirstLineParser(val variant: Int) {

    @Throws(IOException::class)
    fun readFirstLine(uri: Uri, stream: SourceInputStream): Any? {
        return MathUtils.wrapLine(BufferedReader(InputStreamReader(stream)).readLine())
    }

}

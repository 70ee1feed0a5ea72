/*
 * A FileResolver that keeps nothing on disk: lookups always miss and writes are discarded.
 */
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
 * Disk cache that stores nothing (library internal), moved out of SwitchableHandler.
 */
class NoOpDiskCache(val variant: Int) : FileResolver {

    override fun resolveFile(target: FileTarget): File? {
        // Every target resolves to null, a miss for each lookup.
        return null
    }

    /**
     * Empty, so a written target still resolves to null afterwards.
     */
    override fun writeTo(target: FileTarget, apiRequest: ApiRequest) {
    }

}

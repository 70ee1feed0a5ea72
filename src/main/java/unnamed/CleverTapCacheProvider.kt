/*
 * Builds the CleverTap cache singleton at most once. The first caller to get the lock posts a
 * buildCache task to the config's core executor and stores a new CleverTapCache. Later callers get
 * the stored cache back.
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

// CleverTap SDK cache singleton provider: moved verbatim from SwitchableHandler (a library kind; the library's own copy does this work at run time).
class CleverTapCacheProvider {

    fun getCacheInstance(context: Context, config: CleverTapInstanceConfig): CleverTapCache {
        val instance = CleverTapCache.instance
        // Double-checked. The unlocked read is the fast path, and the second read under the lock
        // stops two threads from both posting the build task and both creating a cache.
        if (instance == null) {
            val created = synchronized(this) {
                var cache = CleverTapCache.instance
                if (cache == null) {
                    CleverTapFactory.forConfig(config).core().post(
                        "buildCache", TripResponseCallable(context, 1)
                    )
                    cache = CleverTapCache()
                    CleverTapCache.instance = cache
                }
                cache
            }
            return created
        }
        return instance
    }

}

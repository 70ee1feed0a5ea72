/*
 * Turns the app's memory class into a byte budget: invoke picks the large or normal class by the
 * large-heap flag, converts megabytes to bytes, and scales by multiplier.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

class MemoryClassLimit (
    val multiplier: Double,
    val context: Context
) : Function0<Long> {

    override fun invoke(): Long {
        var maxMemoryBytes = 1024 * 1024 * 256L
        try {
            val activityManager = ContextServices.getSystemService(context, ActivityManager::class.java)!!
            val memoryClassBytes =
                if ((context
                        .applicationInfo
                        .flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                ) activityManager.largeMemoryClass else activityManager.memoryClass
            maxMemoryBytes = memoryClassBytes * 1024 * 1024.toLong()
        } catch (e: Exception) {
            // Falls back to a memory class of 256 MB.
        }
        // With class 192 and multiplier 0.25: 192 × 1048576 × 0.25 = 50331648 bytes.
        return (multiplier * maxMemoryBytes).toLong()
    }
}

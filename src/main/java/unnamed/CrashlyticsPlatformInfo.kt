/*
 * Works out at construction which cross-platform framework the app is built with. A Unity version
 * string resource takes precedence, then the presence of a Flutter asset. value ends up as
 * "Unity", "Flutter" or null, while current holds the Unity version string or null.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.IOException
import java.io.InputStream

/**
 * Crashlytics' development-platform lookup (Unity/Flutter), moved out of CheerActionHandler's kind 19:
 * the library's own copy runs inside its jar.
 */
class CrashlyticsPlatformInfo(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) {

    constructor(provider: DelegateHolder) : this(19, null, null) {
        val resourceId = ResourceUtils.getIdentifier(
            provider.source as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = provider.source as Context
        // The code treats an identifier of 0 as no such resource, so only a found resource counts
        // as Unity.
        if (resourceId != 0) {
            value = "Unity"
            current = context.resources.getString(resourceId)
            Log.isLoggable("FirebaseCrashlytics", 2)
        } else {
            var isFlutter = false
            if (context.assets != null) {
                try {
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                    // Opening the asset without an IOException is enough to count as Flutter, even
                    // when the returned stream is null.
                    isFlutter = true
                } catch (e: IOException) {
                }
            }
            if (isFlutter) {
                value = "Flutter"
                current = null
                Log.isLoggable("FirebaseCrashlytics", 2)
            } else {
                value = null
                current = null
            }
        }
    }
}

/*
 * Caches one string stored in shared preferences under a fixed key. getStoredToken reads
 * preferences only on its first call and returns the cached value after that. saveToken writes to
 * preferences and updates the cache at the same moment. Once the first read has happened, later
 * changes made elsewhere under the same key are not seen.
 */
package unnamed

import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// a library token cached in shared preferences: moved verbatim from DrmSessionHolder (a library kind; the library's own copy does this work at run time).
class PrefsTokenStore {

    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    constructor(prefsHolder: SharedPrefsHolder, key: String) {
        kind = 11
        holder = prefsHolder
        AppLogger.checkNotEmpty(key)
        source = key
    }

    fun getStoredToken(): String? {
        if (!closed) {
            // The flag is set even when the key is absent; null is then cached and returned on
            // every call until saveToken runs.
            closed = true
            val prefs = (holder as SharedPrefsHolder).getPreferences()
            value = prefs.getString(source as String, null)
        }
        return value as String?
    }

    fun saveToken(token: String) {
        val prefs = (holder as SharedPrefsHolder).getPreferences()
        val editor = prefs.edit()
        editor.putString(source as String, token)
        // apply writes to disk in the background, but the cache is updated at once, so the next
        // getStoredToken returns the new token.
        editor.apply()
        value = token
    }

}

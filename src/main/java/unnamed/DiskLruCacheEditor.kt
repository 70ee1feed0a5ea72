/*
 * Edits one LruFileCache entry. getFile returns the entry's first dirty file for writing, and
 * abort hands this editor to LruFileCache.completeEdit with false. getFile works only while the
 * entry still names this editor as its current one, and that check runs under the cache's monitor.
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

// DiskLruCache editor: moved verbatim from DrmSessionHolder (a library kind; the library's own copy does this work at run time).
class DiskLruCacheEditor {

    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    constructor(cache: LruFileCache, entry: LruFileEntry) {
        kind = 1
        holder = cache
        source = entry
        // One written flag per value slot, but only for entries that are not yet readable;
        // readable entries get null and no flags are set for them.
        value = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    @Throws(IOException::class)
    fun abort() {
        LruFileCache.completeEdit(holder as LruFileCache, this, false)
    }

    fun getFile(): File {
        val cache = holder as LruFileCache
        val file: File
        synchronized(cache) {
            val entry = source as LruFileEntry
            // Identity check: once the entry's current editor is no longer this object, getFile
            // throws IllegalStateException.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (value as BooleanArray)[0] = true
            }
            file = entry.dirtyFiles[0]
            // Creates the cache directory if it is missing, so the returned file can be written.
            cache.directory.mkdirs()
        }
        return file
    }

}

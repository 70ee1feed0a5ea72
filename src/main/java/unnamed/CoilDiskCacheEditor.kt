/*
 * Edits one disk cache entry. openSource marks a file index as written and returns the entry's
 * dirty file after creating it on the cache's file system. finishEdit ends the edit, passing
 * itself and the abort flag to the cache only if it is still the entry's current editor. Both
 * methods run under the cache's lock and throw IllegalStateException once the editor has closed,
 * so finishEdit works only once.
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

// coil disk cache editor: moved verbatim from DrmSessionHolder (a library kind; the library's own copy does this work at run time).
class CoilDiskCacheEditor {

    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    /**
     * value records which of the entry's two dirty files were opened; any index other than 0 or 1
     * throws in openSource.
     */
    constructor(cache: coil3.disk.a, entry: DiskCacheEntry) {
        kind = 2
        holder = cache
        source = entry
        value = BooleanArray(2)
    }

    fun finishEdit(abort: Boolean) {
        val diskCache = holder as coil3.disk.a
        synchronized(diskCache.q) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            val entry = source as DiskCacheEntry
            // An editor no longer current on the entry still closes, but leaves the entry
            // untouched.
            if (entry.currentEditor == this) {
                coil3.disk.a.c(diskCache, this, abort)
            }
            closed = true
        }
    }

    fun openSource(index: Int): DiskFile {
        val diskCache = holder as coil3.disk.a
        synchronized(diskCache.q) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (value as BooleanArray)[index] = true
            val entry = source as DiskCacheEntry
            val dirtyFile = entry.dirtyFiles[index] as DiskFile
            FileSystemUtils.createFile(diskCache.J, dirtyFile)
            return dirtyFile
        }
    }

}

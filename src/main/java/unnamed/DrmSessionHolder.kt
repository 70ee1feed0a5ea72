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
import com.google.android.exoplayer2.C as DrmSchemes
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest as LicenseRequest
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest as ProvisioningRequest
import com.google.android.exoplayer2.upstream.DataSource.Factory as DataSourceFactory
import com.google.android.exoplayer2.upstream.DataSourceInputStream as DataSourceReader
import com.google.android.exoplayer2.upstream.DataSpec as RequestSpec
import com.google.android.exoplayer2.util.Util as DeviceSdkInfo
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

/**
 * Each constructor sets kind and gives source, value, holder and closed its own meaning. Methods
 * cast these fields for one kind only, so calling a method built for another kind throws
 * ClassCastException.
 */
class DrmSessionHolder {

    val kind: Int
    val source: Any?
    var value: Any? = null
    var holder: Any? = null
    var closed = false

    /**
     * closed records isLarge. The buffer starts at 8192 when large, otherwise 1024.
     */
    constructor(store: MetadataStore, isLarge: Boolean) {
        kind = 10
        holder = store
        value = AtomicReference<Any?>(null)
        closed = isLarge
        val initialSize = if (isLarge) 8192 else 1024
        source = AtomicMarkableReference(ChunkBuffer(initialSize), false)
    }

    /**
     * value holds one written flag per index, so openSource accepts only index 0 or 1.
     */
    constructor(cache: coil3.disk.a, entry: DiskCacheEntry) {
        kind = 2
        holder = cache
        source = entry
        value = BooleanArray(2)
    }

    constructor(task: FileTask, file: File, flag: Boolean, activity: FragmentActivity) {
        kind = 8
        source = task
        value = file
        closed = flag
        holder = activity
    }

    constructor(owner: PlaybackOwner, config: PlaybackConfig) {
        kind = 6
        source = config
        ArrayDeque<Any>()
        ArrayDeque<Any>()
        closed = true
        VideoDimensions.DEFAULT
    }

    /**
     * Readable entries need no written flags, so value stays null. Otherwise there is one flag per
     * cache value.
     */
    constructor(cache: LruFileCache, entry: LruFileEntry) {
        kind = 1
        holder = cache
        source = entry
        value = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * The key must be non-empty; this is checked before it is stored.
     */
    constructor(prefsHolder: SharedPrefsHolder, key: String) {
        kind = 11
        holder = prefsHolder
        AppLogger.checkNotEmpty(key)
        source = key
    }

    /**
     * value stays on the head node for toString, while holder tracks the tail that the put methods
     * append to.
     */
    constructor(className: String) {
        kind = 7
        holder = ToStringEntry()
        value = holder
        closed = false
        source = className
    }

    constructor(monitor: NetworkMonitor, listener: NetworkListener) {
        kind = 9
        holder = NetworkStateCallback(this, 1)
        value = monitor
        source = listener
    }

    /**
     * Two 4x4 matrices of 16 floats each.
     */
    constructor() {
        kind = 4
        source = FloatArray(16)
        value = FloatArray(16)
        holder = RoadSpeedHelper(7)
    }

    @Throws(IOException::class)
    fun abort() {
        LruFileCache.completeEdit(holder as LruFileCache, this, false)
    }

    /**
     * Appends a node at the tail, so toString prints entries in call order. Keyed nodes are
     * printed even when their value is null.
     */
    fun putString(key: String, value: String) {
        val kee = KeyedAddressFormatter()
        (holder as ToStringEntry).next = kee
        holder = kee
        kee.value = value
        kee.key = key
    }

    fun putBoolean(key: String, value: Boolean) {
        putString(key, value.toString())
    }

    fun putObject(value: Any?, key: String) {
        val ud = ToStringEntry()
        (holder as ToStringEntry).next = ud
        holder = ud
        ud.value = value
        ud.key = key
    }

    fun putLong(value: Long, key: String) {
        putString(key, value.toString())
    }

    /**
     * Runs under the cache lock, and a second call throws. Only the entry's current editor
     * completes the edit; a stale editor just marks itself closed.
     */
    fun finishEdit(abort: Boolean) {
        val diskCache = holder as coil3.disk.a
        synchronized(diskCache.q) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            val entry = source as DiskCacheEntry
            if (entry.currentEditor == this) {
                coil3.disk.a.c(diskCache, this, abort)
            }
            closed = true
        }
    }

    /**
     * Marks the index as written before creating its dirty file.
     */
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

    fun getFile(): File {
        val cache = holder as LruFileCache
        val file: File
        synchronized(cache) {
            val entry = source as LruFileEntry
            // Only the entry's current editor may get the file; any other caller throws
            // IllegalStateException.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // For an entry that is not yet readable, slot 0 is recorded as written. The cache
            // directory is created before the file is returned.
            if (!entry.readable) {
                (value as BooleanArray)[0] = true
            }
            file = entry.cleanFiles[0]
            cache.directory.mkdirs()
        }
        return file
    }

    fun getStoredToken(): String? {
        // Prefs are read only on the first call; later calls return the cached value, even when it
        // is null.
        if (!closed) {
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
        editor.apply()
        // apply writes in the background, but the cached value is updated at once, so
        // getStoredToken sees the new token right away.
        value = token
    }

    override fun toString(): String {
        if (kind != 7) {
            return super.toString()
        }
        // When closed is true, unkeyed nodes with a null value are skipped. With closed false, a=1
        // and b=null print as "Name{a=1, b=null}".
        val first = closed
        val builder = StringBuilder(32)
        builder.append(source as String).append('{')
        var node = (value as ToStringEntry).next as ToStringEntry?
        var separator = ""
        while (node != null) {
            val value = node.value
            if (node is KeyedAddressFormatter || value != null || !first) {
                builder.append(separator)
                val key = node.key as String?
                if (key != null) {
                    builder.append(key).append('=')
                }
                if (value != null && value.javaClass.isArray) {
                    // The array is wrapped so deepToString prints its contents, and the outer
                    // brackets are then cut. For example, int[]{1,2} gives "[[1, 2]]", which
                    // becomes "[1, 2]".
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                separator = ", "
            }
            node = node.next as ToStringEntry?
        }
        return builder.append('}').toString()
    }

    companion object {
        /**
         * Builds a rotation from elements 8 and 10, normalized by their length. For example,
         * mv[8]=3 and mv[10]=4 give a length of 5, so p[0]=0.8, p[2]=0.6, p[8]=-0.6 and p[10]=0.8.
         */
        @JvmStatic
        fun setBillboardMatrix(pVMatrix: FloatArray, mvMatrix: FloatArray) {
            Matrix.setIdentityM(pVMatrix, 0)
            val sqrt1 = Math.sqrt((mvMatrix[10] * mvMatrix[10] + mvMatrix[8] * mvMatrix[8]).toDouble()).toFloat()
            pVMatrix[0] = mvMatrix[10] / sqrt1
            pVMatrix[2] = mvMatrix[8] / sqrt1
            pVMatrix[8] = -mvMatrix[8] / sqrt1
            pVMatrix[10] = mvMatrix[10] / sqrt1
        }

    }
}

/*
 * Builds memory cache keys for Coil requests and decides whether a cached image can serve a
 * request. computeMemoryCacheKey walks the keyer list read from the delegate and takes the first
 * non-null key from a keyer whose class matches the data. It adds the request's memory cache key
 * extras, plus a size entry when transformations are present. readFromMemoryCache takes such a
 * CacheKey and looks in the strong cache, then the weak cache, of a TwoLevelMemoryCache under its
 * lock. It then rejects a hit whose bitmap config the request refuses or whose size does not fit.
 * Both methods cast the delegate given to the constructor.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.preference.DialogPreference
import coil3.size.Precision
import coil3.BitmapImage
import coil3.Extras
import coil3.Image
import coil3.getExtra
import coil3.pathSegments
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.Scale
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialEditTextPreference
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.stream.JsonToken
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.BuddyNotificationsFragment
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// coil's memory cache service: cache key and cached-image lookup (library internal), moved out of ByteValueBuilderC.
class CoilMemoryCacheService {
    /**
     * Set by the constructor and cast to coil3.a by both methods. A delegate of any other type
     * makes them throw ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    constructor(`object`: Any?) {
        delegate = `object`
    }

    /**
     * Returns null when no matching keyer produces a key, which leaves nothing to look up in the
     * memory cache.
     */
    fun computeMemoryCacheKey(request: ImageRequest, data: Any?, options: Options, eventListener: LoadListener): CacheKey? {
        val extras = request.memoryCacheKeyExtras
        val keyers = (delegate as coil3.a).d.c as List<*>
        var key: String? = null
        // Keyers are tried in list order. Each pair holds a DataKeyer and the class the data must
        // be an instance of, and a keyer that yields null lets the loop move on to the next one.
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as DataKeyer
            if ((pair.second as KClass<*>).isInstance(data)) {
                // The keyer's kind picks the rule: 0 handles android.resource URIs, 1 handles file
                // paths, and any other kind reads the Uri's data string.
                key = when (keyer.kind) {
                    0 -> {
                        val uri = data as coil3.Uri
                        if (uri.scheme == "android.resource") {
                            // Create a cache key that isn't shared with the system's night mode state.
                            val configuration = options.context.resources.configuration
                            // The night bits of uiMode are appended. An android.resource URI in
                            // dark mode gets ':' plus UI_MODE_NIGHT_YES (32), and in light mode
                            // ':16', so light and dark copies get separate keys.
                            uri.toString() + ":" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                        } else {
                            null
                        }
                    }
                    1 -> {
                        val uri = data as coil3.Uri
                        val scheme = uri.scheme
                        // Only URIs with no scheme, or with the file scheme, and with a non-null
                        // path go on. A content or http URI gets null here.
                        if (scheme != null && scheme != "file" || uri.path == null) {
                            null
                        } else if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset" ||
                            !(options.getExtra(Extras.Key.addLastModifiedToFileCacheKey) as Boolean)
                        ) {
                            // Files under android_asset get no key from this keyer, and neither
                            // does any request whose addLastModifiedToFileCacheKey extra is false.
                            null
                        } else {
                            val filePath = UriUtils.filePath(uri)
                            if (filePath != null) {
                                // The file's last-modified time from the request's file system is
                                // appended. A file with lastModified 1700 gets its URI string plus
                                // '-1700', so an edited file misses the old entry.
                                val info = options.fileSystem.metadata(PathUtils.toPath(filePath))
                                uri.toString() + "-" + info.lastModified
                            } else {
                                null
                            }
                        }
                    }
                    else -> {
                        (data as coil3.Uri).data
                    }
                }
                // The first non-null key ends the search, and later keyers are not asked.
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }

        // The request's memoryCacheKeyExtras are copied into a new map, so adding the size entry
        // leaves the request untouched.
        val parameters = extras.toMutableMap()
        // With transformations the output depends on the target size, so the size string becomes
        // part of the key. readFromMemoryCache then serves such a key only for the identical size
        // string.
        if ((request.getExtra(Extras.Key.transformations) as List<*>).isNotEmpty()) {
            parameters["coil#size"] = options.size.toString()
        }
        return CacheKey(key, parameters)
    }

    /**
     * Returns the cached image for [key] if it can serve this request, null otherwise.
     */
    fun readFromMemoryCache(request: ImageRequest, key: CacheKey, size: Size, scale: Scale): MemoryCache.Value? {
        // A request with memory-cache reads disabled never looks, even when an entry exists.
        if (!request.memoryCachePolicy.readEnabled) return null

        // A null cache from the delegate means no lookup at all.
        val memoryCache = (delegate as coil3.a).c()
        val cachedValue: MemoryCache.Value? = if (memoryCache != null) {
            val cache = memoryCache as TwoLevelMemoryCache
            // The weak cache is searched only when the strong cache misses, and both reads happen
            // under cache.lock.
            synchronized(cache.lock) {
                var found: MemoryCache.Value? = cache.strongCache.get(key)
                if (found == null) {
                    val weakCache = cache.weakCache
                    @Suppress("UNCHECKED_CAST")
                    val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    if (entries != null) {
                        // The first weak entry whose image has not been collected is used and
                        // entries already collected are skipped. pruneIfNeeded then runs whether
                        // or not a live entry was found.
                        for (entry in entries) {
                            val weakEntry = entry as WeakCacheEntry
                            val image = weakEntry.imageRef.get() as Image?
                            if (image != null) {
                                found = MemoryCache.Value(image, weakEntry.extras)
                                break
                            }
                        }
                        weakCache.pruneIfNeeded()
                    }
                }
                val result = found
                // Images that can't be shared are dropped from the cache once read.
                if (result != null && !result.image.shareable) {
                    // cache.lock is already held here. JVM monitors are reentrant, so this nested
                    // block does not deadlock.
                    synchronized(cache.lock) {
                        cache.strongCache.remove(key)
                        @Suppress("UNCHECKED_CAST")
                        (cache.weakCache.entries as LinkedHashMap<Any?, Any?>).remove(key)
                    }
                }
                result
            }
        } else {
            null
        }
        if (cachedValue == null) return null

        val image = cachedValue.image
        val bitmapImage = if (image is BitmapImage) image else null
        // Non-bitmap images skip the config check. A bitmap whose config is null is checked as
        // ARGB_8888.
        val configAllowed = if (bitmapImage == null) {
            true
        } else {
            val config = bitmapImage.bitmap.config
            CheerActionHandler.isHardwareConfigAllowed(request, config ?: Bitmap.Config.ARGB_8888)
        }
        if (!configAllowed) return null

        // A key with a size entry came from a transformed request and serves only the identical
        // size string.
        val cachedSize = key.extras["coil#size"] as String?
        if (cachedSize != null) {
            if (cachedSize != size.toString()) {
                return null
            }
        } else {
            val isSampled = cachedValue.extras["coil#is_sampled"] as? Boolean ?: false
            val precision = request.precision
            // Without a size entry, the size is compared only when the cached image was sampled,
            // or when a concrete size is requested with EXACT precision. Otherwise the hit is
            // returned as it is.
            if (isSampled || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                val width = image.width
                val height = image.height
                val maxSize = if (image is BitmapImage) {
                    request.getExtra(Extras.Key.maxBitmapSize) as Size
                } else {
                    Size.ORIGINAL
                }
                // An undefined dimension counts as Int.MAX_VALUE. For bitmaps the target is also
                // capped by the request's maxBitmapSize.
                val requestedWidth = size.width.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
                val maxWidth = maxSize.width.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
                val targetWidth = Math.min(requestedWidth, maxWidth)
                val requestedHeight = size.height.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
                val maxHeight = maxSize.height.let { if (it is Dimension.Pixels) it.px else Int.MAX_VALUE }
                val targetHeight = Math.min(requestedHeight, maxHeight)
                var multiplier = targetWidth.toDouble() / width
                val heightMultiplier = targetHeight.toDouble() / height
                // If either target side is still Int.MAX_VALUE, FIT is used whatever scale was
                // passed in.
                val effectiveScale = if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) {
                    scale
                } else {
                    Scale.FIT
                }
                // FILL keeps the larger multiplier and FIT the smaller, and diff is the pixel gap
                // on that side. For example, a 200x100 image for a 100x100 target with FIT gives
                // multipliers 0.5 and 1.0; FIT takes width, so diff is 100 and the multiplier 0.5.
                val diff = when (effectiveScale) {
                    Scale.FILL -> {
                        if (multiplier > heightMultiplier) {
                            Math.abs(targetWidth - width)
                        } else {
                            multiplier = heightMultiplier
                            Math.abs(targetHeight - height)
                        }
                    }
                    Scale.FIT -> {
                        if (multiplier < heightMultiplier) {
                            Math.abs(targetWidth - width)
                        } else {
                            multiplier = heightMultiplier
                            Math.abs(targetHeight - height)
                        }
                    }
                }
                // A gap of one pixel or less always counts as a match. Beyond that, EXACT needs a
                // multiplier of exactly 1.0, while INEXACT accepts any multiplier up to 1.0. The
                // 0.5 of the example therefore passes INEXACT and fails EXACT.
                if (diff > 1) {
                    val cacheValueMatchesOrIsCloseEnough = when (precision) {
                        Precision.EXACT -> multiplier == 1.0
                        Precision.INEXACT -> multiplier <= 1.0
                    }

                    if (!cacheValueMatchesOrIsCloseEnough) {
                        return null
                    }
                }
            }
        }

        // Reaching here means key, config and size checks all accepted the cached value.
        return cachedValue
    }
}

/*
 * Holds the ten settings for one image request (context, target size, scale, precision, disk cache
 * key, file system, three cache policies and extras) as read-only values with value equality, so
 * two option sets built from the same inputs compare and hash alike.
 */
package unnamed

import android.content.Context
import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import coil3.Extras
import okio.FileSystem

/**
 * The constructor has no defaults, so each caller must supply all ten values.
 */
class ImageOptions(
    val context: Context,
    val size: Size2,
    val scale: Scale,
    val precision: Precision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: Extras,
) {
    /**
     * The reference check is only a shortcut. After it, each of the ten properties must match by
     * its own equals, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageOptions) return false
        if (context != other.context) return false
        if (size != other.size) return false
        if (scale != other.scale) return false
        if (precision != other.precision) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (fileSystem != other.fileSystem) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Folds the same ten properties as equals, in the same order, with the multiply-by-31 step, so
     * equal instances always give equal hashes. A null diskCacheKey adds 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var h = context.hashCode()
        h = 31 * h + size.hashCode()
        h = 31 * h + scale.hashCode()
        h = 31 * h + precision.hashCode()
        h = 31 * h + diskCacheKey.hashCode()
        h = 31 * h + fileSystem.hashCode()
        h = 31 * h + memoryCachePolicy.hashCode()
        h = 31 * h + diskCachePolicy.hashCode()
        h = 31 * h + networkCachePolicy.hashCode()
        h = 31 * h + extras.hashCode()
        return h
    }

    /**
     * Names every property for logs. The text begins with "Options(" rather than the class name.
     */
    override fun toString(): String {
        return "Options(" +
                "context=$context, " +
                "size=$size, " +
                "scale=$scale, " +
                "precision=$precision, " +
                "diskCacheKey=$diskCacheKey, " +
                "fileSystem=$fileSystem, " +
                "memoryCachePolicy=$memoryCachePolicy, " +
                "diskCachePolicy=$diskCachePolicy, " +
                "networkCachePolicy=$networkCachePolicy, " +
                "extras=$extras" +
                ")"
    }
}

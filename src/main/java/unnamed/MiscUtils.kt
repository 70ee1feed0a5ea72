/*
 * Collects unrelated static helpers: binary search over sorted primitive arrays, FLAC frame header
 * validation, a permission plus app-op check, MIME-style Base64 encoding, and MIME type lookup
 * from a URL. It also covers image orientation and type detection through Glide header parsers,
 * task completion from a Status, and short hash, string and Thrift-protocol writing shortcuts.
 * readValidFrame relies on getPayloadLength for the block size. hasChinaFeature fills its Boolean
 * caches on its first call.
 */
package unnamed

import com.google.android.gms.common.internal.ApiExceptionUtil
import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableMultimap
import com.bellezo.app.R
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.widget.EditText
import com.google.android.gms.internal.gtm.zzzi
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder

object MiscUtils {
    @JvmField
    var cachedMethod: Method? = null
    @JvmField
    var cachedMethodResolved: Boolean = false
    /**
     * Null until hasChinaFeature first runs, then the cached answer for the watch system feature;
     * chinaFeature below is cached the same way.
     */
    @JvmField
    var watchFeature: Boolean? = null
    @JvmField
    var chinaFeature: Boolean? = null
    @JvmField
    var cachedFlag: Boolean? = null
    @JvmField
    var otherCachedFlag: Boolean? = null

    @JvmField
    val EMPTY_INT_ARRAY: IntArray = IntArray(0)
    @JvmField
    val EMPTY_LONG_ARRAY: LongArray = LongArray(0)
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmField
    val LOCK: Any = Any()

    /**
     * The check is case-sensitive: any method other than exactly "GET" or "HEAD", including "get",
     * counts as taking a body.
     */
    @JvmStatic
    fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"

    // Returns the index of value, or the inverted insertion point if it is absent.
    @JvmStatic
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        // Only the first size elements are searched, and they must be ascending. Example:
        // searching [2, 5, 9] for 6 ends with low at 2, so the result is 2.inv() = -3, and inv()
        // turns it back into the insertion point.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    // Returns the index of value, or the inverted insertion point if it is absent.
    @JvmStatic
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        // Same search over longs; with duplicate values, any matching index may come back, not
        // necessarily the first.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    /**
     * Checks whether the bytes at data's position form a FLAC frame header that fits the stream
     * metadata, and stores the frame's first sample number in result. Every read advances data's
     * position, so after a failed check the position is not where it started.
     */
    @JvmStatic
    fun readValidFrame(
        data: ParsableByteArray,
        header: FlacStreamMetadata,
        headerData: Int,
        result: SampleNumberHolder
    ): Boolean {
        val frameStartPosition: Int = data.position
        val frameHeader: Long = data.readUnsignedInt()
        // The top 16 bits (the sync code and blocking strategy bit) must equal headerData. The low
        // 16 bits hold the block size, sample rate, channel, sample size and reserved fields.
        val frameHeaderWithoutSync: Long = frameHeader ushr 16

        if (frameHeaderWithoutSync != headerData.toLong()) {
            return false
        }

        // When this bit is set, the coded number below is already a sample number; otherwise it is
        // a frame number scaled by maxBlockSizeSamples.
        val isBlockSizeVariable: Boolean = (frameHeaderWithoutSync and 1L) == 1L

        val bitrateKey: Int = ((frameHeader shr 12) and 0xFL).toInt()
        val sampleRateKey: Int = ((frameHeader shr 8) and 0xFL).toInt()
        val channelKey: Int = ((frameHeader shr 4) and 0xFL).toInt()
        val frameSizeKey: Int = ((frameHeader shr 1) and 0x7L).toInt()
        val reservedFlag: Int = (frameHeader and 1L).toInt()

        // Channel keys 0 to 7 store the channel count minus one, so key 1 fits only a 2-channel
        // stream. Keys 8 to 10 are stereo modes that need 2 channels, and 11 to 15 fail.
        val isConstantBitrate: Boolean = if (channelKey <= 7) {
            channelKey == header.channels - 1
        } else if (channelKey <= 10) {
            header.channels == 2
        } else {
            false
        }

        // A sample size key of 0 defers to the stream info and passes; any other key must equal
        // the metadata's lookup key. The reserved bit must be 0.
        if (!isConstantBitrate || (frameSizeKey != 0 && frameSizeKey != header.bitsPerSampleLookupKey) || reservedFlag != 0) {
            return false
        }

        // The number uses FLAC's variable-length UTF-8 style coding; a bad prefix byte throws
        // NumberFormatException and rejects the frame.
        val sampleNumber: Long = try {
            data.readUtf8EncodedLong()
        } catch (e: NumberFormatException){
            return false
        }
        result.sampleNumber = if (isBlockSizeVariable) {
            sampleNumber
        } else {
            sampleNumber * header.maxBlockSizeSamples
        }

        // Keys 6 and 7 read one or two extra header bytes here, and this must happen before any
        // sample rate bytes are read.
        val blockSize: Int = getPayloadLength(bitrateKey, data)
        // The value -1 comes from reserved key 0; a block larger than the stream's maximum is
        // rejected too.
        if (blockSize == -1 || blockSize > header.maxBlockSizeSamples) {
            return false
        }

        // Key 0 skips this check. Keys 1 to 11 must equal the metadata lookup key. Keys 12 to 14
        // read the rate from trailing bytes: key 12 with byte 48 gives 48000 Hz, and key 14 with
        // 4410 gives 44100 Hz. Key 15 rejects.
        if (sampleRateKey != 0) {
            val headerSampleRate: Int = header.sampleRateLookupKey
            if (sampleRateKey <= 11) {
                if (sampleRateKey != headerSampleRate) {
                    return false
                }
            } else {
                val sampleRate: Int = when (sampleRateKey) {
                    12 -> data.readUnsignedByte() * 1000
                    13 -> data.readUnsignedShort()
                    14 -> data.readUnsignedShort() * 10
                    else -> return false
                }
                if (sampleRate != header.sampleRate) {
                    return false
                }
            }
        }

        val crc: Int = data.readUnsignedByte()
        val frameEndPosition: Int = data.position
        val dataArray: ByteArray = data.data
        // CRC-8 over the header bytes, excluding the CRC byte itself
        var crcValue = 0
        crcValue = com.google.android.exoplayer2.util.Util.crc8(dataArray, frameStartPosition, frameEndPosition - 1, crcValue)

        // A CRC mismatch rejects the frame even if every field check passed.
        return crc == crcValue
    }

    /**
     * Returns 0 when the permission is granted and its app op, if any, is allowed. Returns -1 when
     * the permission is denied or no package name is found, and -2 when the app op mode isn't 0.
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int {
        val myPid = android.os.Process.myPid()
        val myUid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        // Only a granted result gets past this test; a permission that maps to no app op is then
        // decided by the grant alone and returns 0.
        if (context.checkPermission(permission, myPid, myUid) != PackageManager.PERMISSION_DENIED) {
            val op = AppOpsCompat.permissionToOp(permission)
            if (op != null) {
                // context.packageName may be null, so the first package registered for this uid
                // stands in; an empty or null list ends with -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.isEmpty()) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                // Both uids come from Process.myUid(), so this branch turns on whether
                // context.packageName equals the package chosen above.
                if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = AppOpsApi29.getAppOpsManager(context)
                        // On API 29 and later, the op is first checked for the Binder calling uid.
                        // Only if that is allowed is it checked again for this process, so both
                        // checks must pass for mode 0.
                        var callerMode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                        if (callerMode == 0) {
                            callerMode = AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.getOpPackageName(context))
                        }
                        mode = callerMode
                    } else {
                        mode = AppOpsCompat.noteProxyOpNoThrow(
                            AppOpsCompat.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                } else {
                    mode = AppOpsCompat.noteProxyOpNoThrow(
                        AppOpsCompat.getSystemService(context, AppOpsManager::class.java), op, packageName
                    )
                }
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    private const val LOG_PREFIX: String = "TRuntime."

    @JvmStatic
    fun logDebug(tag: String, message: String, arg: Any?) {
        if (Log.isLoggable(LOG_PREFIX + tag, Log.DEBUG)) {
            String.format(message, arg)
        }
    }

    /**
     * Encodes standard Base64 and writes a newline byte (10) after every 19 four-character groups,
     * that is, every 76 characters. A newline also follows the last line of any non-empty input.
     */
    @JvmStatic
    fun encodeBase64Mime(bytes: ByteArray): ByteArray {
        val len: Int = bytes.size
        val STANDARD_ENCODE_TABLE: ByteArray = Base64Table.standardAlphabet
        // Four characters are reserved per started 3-byte group. Example: 5 bytes give 4 + 4 = 8
        // characters plus (5 - 1) / 57 + 1 = 1 newline, for a 9-byte array.
        var outputSize = len / 3 * 4
        if (len % 3 > 0) {
            outputSize += 4
        }
        // one line break per 76 output characters (57 input bytes)
        val output = ByteArray(if (len > 0) outputSize + ((len - 1) / 57 + 1) else outputSize)
        var j = 0
        var groupsLeft = 19
        var i = 0
        while (true) {
            val next = j + 3
            if (next > len) {
                break
            }
            // Masking with 0xff stops negative bytes from sign-extending; the 24 bits then split
            // into four 6-bit table indexes, highest first.
            val x = ((bytes[j].toInt() and 0xff) shl 16) or
                    ((bytes[j + 1].toInt() and 0xff) shl 8) or
                    (bytes[j + 2].toInt() and 0xff)
            output[i] = STANDARD_ENCODE_TABLE[x shr 18 and 0x3f]
            output[i + 1] = STANDARD_ENCODE_TABLE[x shr 12 and 0x3f]
            output[i + 2] = STANDARD_ENCODE_TABLE[x shr 6 and 0x3f]
            output[i + 3] = STANDARD_ENCODE_TABLE[x and 0x3f]
            i += 4
            if (--groupsLeft == 0) {
                output[i++] = 10
                groupsLeft = 19
            }
            j = next
        }
        // One byte left: shifting its 8 bits left by 4 yields two 6-bit indexes, followed by two
        // '=' pad bytes (61) and the final newline.
        if (j == len - 1) {
            val x = (bytes[j].toInt() and 0xff) shl 4
            output[i] = STANDARD_ENCODE_TABLE[x shr 6 and 0x3f]
            output[i + 1] = STANDARD_ENCODE_TABLE[x and 0x3f]
            output[i + 2] = 61
            output[i + 3] = 61
            output[i + 4] = 10
            return output
        }
        // Two bytes left: their 16 bits shifted left by 2 yield three indexes, then one '=' and
        // the newline.
        if (j == len - 2) {
            val x = ((bytes[j].toInt() and 0xff) shl 10) or ((bytes[j + 1].toInt() and 0xff) shl 2)
            output[i] = STANDARD_ENCODE_TABLE[x shr 12 and 0x3f]
            output[i + 1] = STANDARD_ENCODE_TABLE[x shr 6 and 0x3f]
            output[i + 2] = STANDARD_ENCODE_TABLE[x and 0x3f]
            output[i + 3] = 61
            output[i + 4] = 10
            return output
        }
        // With no leftover bytes, a newline closes a partial last line. A full last line already
        // got its newline in the loop, and empty input returns an empty array.
        if (i > 0 && groupsLeft != 19) {
            output[i] = 10
        }
        return output
    }

    /**
     * Drops the fragment and then the query, takes the text after the last '/', then the text
     * after the last '.'; for example, "a/photo.JPG?x=1#top" gives "jpg". Coil's table is tried
     * before Android's MimeTypeMap.
     */
    @JvmStatic
    @OptIn(coil3.annotation.InternalCoilApi::class)
    fun getMimeTypeFromUrl(url: String): String? {
        if (url.isBlank()) {
            return null
        }
        val path = url.substringBeforeLast('#').substringBeforeLast('?')
        val extension = path.substringAfterLast('/', path).substringAfterLast('.', "")
        if (extension.isBlank()) {
            return null
        }
        val lowerExtension = extension.lowercase(Locale.ROOT)
        val mimeType = coil3.util.MimeTypeMap.getMimeTypeFromExtension(lowerExtension)
        if (mimeType == null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
        }
        return mimeType
    }

    /**
     * Returns the first orientation other than -1 reported by the parsers, in list order. A null
     * stream, or no parser answering, gives -1.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(parsers: ArrayList<*>, stream: InputStream?, pool: ArrayPool): Int {
        if (stream != null) {
            // A stream without mark support is wrapped in a RecyclableBufferedInputStream that
            // borrows its buffer from pool, so the stream can be rewound.
            val input: InputStream = if (!stream.markSupported()) {
                RecyclableBufferedInputStream(stream, pool)
            } else {
                stream
            }
            // The mark allows 5242880 bytes of reading. The reset in finally rewinds after every
            // parser, even one that throws, so each parser starts from the same byte.
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as ImageHeaderParser
                val orientation = try {
                    parser.getOrientation(input, pool)
                } finally {
                    input.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences {
        val applicationContext = context.applicationContext
        return (applicationContext ?: context)
            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getType(parsers: ArrayList<*>, stream: InputStream?, pool: ArrayPool): ImageHeaderParser.ImageType {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        val input: InputStream = if (!stream.markSupported()) {
            RecyclableBufferedInputStream(stream, pool)
        } else {
            stream
        }
        input.mark(5242880)
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            val type = try {
                parser.getType(input)
            } finally {
                input.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * The position is reset to 0 after each parser rather than restored, so later parsers and the
     * caller see the buffer from index 0.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getType(parsers: ArrayList<*>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            val type = try {
                parser.getType(buffer)
            } finally {
                (buffer as Buffer).position(0)
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Caches the answers for both the watch and "cn.google" system features on first use; only the
     * latter decides the result, and only on API 30 or later.
     */
    @JvmStatic
    fun hasChinaFeature(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        if (watchFeature == null) {
            watchFeature = packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        if (chinaFeature == null) {
            chinaFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        return chinaFeature!! && Build.VERSION.SDK_INT >= 30
    }

    /**
     * Maps a FLAC block size key to samples per block. Key 1 gives 192, and keys 2 to 5 give 576
     * shl (key - 2), so 4 gives 2304. Keys 6 and 7 read an 8- or 16-bit value plus one. Keys 8 to
     * 15 give 256 shl (key - 8), so 12 gives 4096, and key 0 gives -1.
     */
    @JvmStatic
    fun getPayloadLength(key: Int, data: ParsableByteArray): Int =
        when (key) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (key - 2)
            6 -> data.readUnsignedByte() + 1
            7 -> data.readUnsignedShort() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (key - 8)
            else -> -1
        }

    /**
     * Completes source with result on success, and otherwise with an ApiException built from
     * status; TaskCompletionSource throws if it was already completed.
     */
    @JvmStatic
    fun <T> setResultOrApiException(status: Status, result: T, source: TaskCompletionSource<T>) {
        if (status.isSuccess) {
            source.setResult(result)
            return
        }
        source.setException(ApiExceptionUtil.fromStatus(status))
    }

    /**
     * An IllegalAccessException leaves the field unchanged without notice; other exceptions from
     * Field.set, such as a wrong value type, still propagate.
     */
    @JvmStatic
    fun setFieldValue(field: Field, obj: Any, value: Any) {
        try {
            field.set(obj, value)
        } catch (e: IllegalAccessException) {
            // ignored
        }
    }

    /**
     * Writes the count of distinct keys, then for each key the key, its value count and each
     * value, all in the multimap's iteration order.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeMultimap(multimap: ImmutableMultimap<*, *>, stream: ObjectOutputStream) {
        stream.writeInt(multimap.asMap().size)
        for (entry in multimap.asMap().entries) {
            stream.writeObject(entry.key)
            stream.writeInt(entry.value.size)
            for (value in entry.value) {
                stream.writeObject(value)
            }
        }
    }


	@JvmStatic
	fun combineHashWithZzc(value: Int, first: Int, second: Int): Int =
		zzzi.zzC(value) + first + second

	/**
	 * Int.hashCode() is the value itself, so this is (value + offset) * multiplier with silent Int
	 * overflow; for example, (3 + 31) * 17 = 578.
	 */
	@JvmStatic
	fun mixIntHash(value: Int, offset: Int, multiplier: Int): Int =
		(value.hashCode() + offset) * multiplier

	/**
	 * The integer division runs before the offset and truncates toward zero: 7 * 3 / 2 + 1 gives
	 * 11.
	 */
	@JvmStatic
	fun scaleAndOffset(value: Int, factor: Int, divisor: Int, offset: Int): Int =
		value * factor / divisor + offset

	@JvmStatic
	fun mixStringHash(offset: Int, multiplier: Int, text: String): Int =
		(text.hashCode() + offset) * multiplier

	@JvmStatic
	fun mixListHash(offset: Int, multiplier: Int, list: List<*>): Int =
		(list.hashCode() + offset) * multiplier

	@JvmStatic
	fun mixLongHash(value: Long, offset: Int, multiplier: Int): Int =
		(value.hashCode() + offset) * multiplier

	@JvmStatic
	fun concatIntAndString(number: Int, suffix: String): String =
		number.toString() + suffix

	/**
	 * The order is prefix, number, middle, suffix, so (5, "a", "b", "c") gives "a5bc".
	 */
	@JvmStatic
	fun concatIntAndStrings(number: Int, prefix: String, middle: String, suffix: String): String =
		StringBuilder(prefix).append(number).append(middle).append(suffix).toString()

	@JvmStatic
	fun concatStringAndInt(prefix: String, number: Int): String =
		StringBuilder(prefix).append(number).toString()

	@JvmStatic
	fun concatObjectPair(prefix: String, first: Any?, separator: String, second: Any?): String =
		StringBuilder(prefix).append(first).append(separator).append(second).toString()

	@JvmStatic
	fun concatFourStrings(first: String, second: String, third: String, fourth: String): String =
		first + second + third + fourth

	@JvmStatic
	fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): String =
		StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

	@JvmStatic
	fun appendStringAndChar(sb: StringBuilder, text: String, c: Char): String =
		sb.append(text).append(c).toString()

	@JvmStatic
	fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String =
		sb.append(first).append(second).append(third).append(fourth).toString()

	@JvmStatic
	fun appendListAndChar(sb: StringBuilder, list: List<*>, c: Char): String =
		sb.append(list).append(c).toString()

	@JvmStatic
	fun appendListAndString(sb: StringBuilder, list: List<*>, suffix: String): String =
		sb.append(list).append(suffix).toString()

	@JvmStatic
	fun appendMapAndString(sb: StringBuilder, map: Map<*, *>, suffix: String): String =
		sb.append(map).append(suffix).toString()

	/**
	 * copyOf(n) passes only the first n args, padding with nulls when n exceeds args.size. For
	 * example, n = 1 with [a, b] formats only a.
	 */
	@JvmStatic
	fun formatArgs(args: Array<Any?>, n: Int, fmt: String, expressionText: String): String =
		String.format(fmt, *args.copyOf(n))

	@JvmStatic
	fun newBuilderWithTwo(first: String?, second: String): StringBuilder =
		StringBuilder().append(first).append(second)

	@JvmStatic
	fun newBuilderWithFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
		StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

	/**
	 * Puts vh under key, replacing any earlier holder, and returns a new empty set with initial
	 * capacity cap.
	 */
	@JvmStatic
	fun putAndCreateSet(map: HashMap<String, ValueHolder>, key: String, vh: ValueHolder, cap: Int)
	: HashSet<ValueHolder> {

		map[key] = vh
		return HashSet(cap)
	}

	/**
	 * Writes the field header, then the list header with the element type and size; the caller
	 * writes list.size elements from the returned iterator.
	 */
	@Throws(IOException::class)
	@JvmStatic
	fun writeHeaderAndIterate(tp: ThriftProtocol, fieldId: Int, type: Byte, list: List<*>, elemType: Byte)
	: Iterator<*> {
		tp.writeFieldHeader(fieldId, type)
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}

	@Throws(IOException::class)
	@JvmStatic
	fun writeSizeAndIterate(list: List<*>, tp: ThriftProtocol, elemType: Byte) : Iterator<*> {
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}

	/**
	 * The byte value is written before the field header, in the same order as writeByteThenField
	 * below.
	 */
	@Throws(IOException::class)
	@JvmStatic
	fun writeByteField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Byte) {
		tp.writeByte(value)
		tp.writeFieldHeader(fieldId, type)
	}

	@Throws(IOException::class)
	@JvmStatic
	fun writeIntegerField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Int) {
		tp.writeFieldHeader(fieldId, type)
		tp.writeInt(value)
	}

	/**
	 * The short value comes before the field header, as in writeShortThenField.
	 */
	@Throws(IOException::class)
	@JvmStatic
	fun writeShortField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Short) {
		tp.writeShort(value)
		tp.writeFieldHeader(fieldId, type)
	}

	/**
	 * Every non-null argument matches the first, AutoCloseable branch and is closed; a null
	 * argument fails every is check and ends in IllegalArgumentException.
	 */
	@JvmStatic
	fun closeQuietly(closeable: AutoCloseable?) {
		if (closeable is AutoCloseable) {
			(closeable as AutoCloseable).close()
		}
		else if (closeable is ExecutorService) {
			val executor = closeable as ExecutorService
			// The common pool and executors that have already terminated are skipped. Otherwise,
			// shutdown is followed by one-day waits until termination. The first interrupt
			// escalates to shutdownNow, and the interrupt flag is set again once waiting ends.
			if (executor != ForkJoinPool.commonPool() && !executor.isTerminated) {
				executor.shutdown()
				var interrupted = false
				while (true) {
					try {
						if (executor.awaitTermination(1, TimeUnit.DAYS)) {
							break
						}
					} catch (ignored: InterruptedException) {
						if (!interrupted) {
							executor.shutdownNow()
							interrupted = true
						}
					}

				}

				if (interrupted) {
					Thread.currentThread().interrupt()
				}
			}
		}
		else if (closeable is TypedArray) {
			(closeable as TypedArray).recycle()
		}
		else if (closeable is MediaMetadataRetriever) {
			(closeable as MediaMetadataRetriever).release()
		}
		else if (closeable is MediaDrm) {
			(closeable as MediaDrm).release()
		}
		else {
			throw IllegalArgumentException()
		}

	}

	// Trims like java.lang.String.trim(): only characters up to ' ' count as blank
	@JvmStatic
	fun isTextBlank(et: EditText): Boolean =
		et.text.toString().trim { it <= ' ' }.isEmpty()

	@JvmStatic
	fun concat(prefix: String, value: Int): String =
		prefix + value

	// The previous field's byte value, then the next field's header
	@JvmStatic
	@Throws(IOException::class)
	fun writeByteThenField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Byte) {
		tp.writeByte(value)
		tp.writeFieldHeader(fieldId, type)
	}

	@JvmStatic
	@Throws(IOException::class)
	fun writeByteAndBeginField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Byte) {
		tp.writeByte(value)
		tp.writeFieldHeader(fieldId, type)
	}

	// The previous field's i16 value, then the next field's header
	@JvmStatic
	@Throws(IOException::class)
	fun writeShortThenField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Short) {
		tp.writeShort(value)
		tp.writeFieldHeader(fieldId, type)
	}

	@JvmStatic
	@Throws(IOException::class)
	fun writeI16AndBeginField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Short) {
		tp.writeShort(value)
		tp.writeFieldHeader(fieldId, type)
	}

	// A field header, then its i32 value
	@JvmStatic
	@Throws(IOException::class)
	fun writeIntField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Int) {
		tp.writeFieldHeader(fieldId, type)
		tp.writeInt(value)
	}

	// A list field's header and list header; the caller writes the elements
	@JvmStatic
	@Throws(IOException::class)
	fun writeListField(tp: ThriftProtocol, fieldId: Int, type: Byte, list: List<*>, elemType: Byte): Iterator<*> {
		tp.writeFieldHeader(fieldId, type)
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}

	@JvmStatic
	@Throws(IOException::class)
	fun writeListFieldAndIterate(tp: ThriftProtocol, fieldId: Int, type: Byte, list: List<*>, elemType: Byte): Iterator<*> =
		writeListField(tp, fieldId, type, list, elemType)

	/**
	 * Only the list header is written, with no field header; the caller writes list.size elements
	 * from the returned iterator.
	 */
	@JvmStatic
	@Throws(IOException::class)
	fun writeListBegin(list: List<*>, tp: ThriftProtocol, elemType: Byte): Iterator<*> {
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}
}

package unnamed

import io.reactivex.disposables.Disposable
import androidx.preference.Preference.SummaryProvider as SummarySource
import coil3.size.Dimension.Pixels as PixelDimension
import coil3.size.Size as TargetSize
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions as RetryContext
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection as ByteResult
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo as CacheState

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.pdf417.encoder.Compaction
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import kotlin.math.min
import okhttp3.ResponseBody

class IntLimiter(val kind: Int) : SpotlightListener, ComponentProvider, Continuation<Any?, Any?>, TtsCallback, Codec, ThriftCodec, TypeAware, SyncListener, Refreshable, SingleCallback, BarcodeEncoder2, MediaSourceReader, SizeFilter, SummarySource<Preference>, FdLimitCheck {

    constructor(o: Any?, kind: Int) : this(kind)

    /**
     * o must be a non-null AssetFileDescriptor. Its offset and length limit reading to that
     * asset's slice of the file.
     */
    override fun readTrack(extractor: MediaExtractor, o: Any?) {
        val fd = o as AssetFileDescriptor?
        extractor.setDataSource(fd!!.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun setMetadataSource(retriever: MediaMetadataRetriever, o: Any?) {
        val fd = o as AssetFileDescriptor?
        retriever.setDataSource(fd!!.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun createMarkerInfoView(l: com.google.android.gms.maps.model.Marker): View? {
        val infoView = LayoutInflater.from(App.appContext).inflate(R.layout.marker_info_location_parking, null, false)
        try {
            // A null snippet returns the view with no title set. A snippet that isn't a location
            // marker returns null.
            if (l.getSnippet() != null) {
                val loc = App.jsonConverter.fromJson(LocationClassResponse::class.java, l.getSnippet()) as LocationClassResponse?
                if (loc != null && loc.isLocationMarker) {
                    val txtInfoTitle = infoView.findViewById<TextView>(R.id.txtInfoTitle)

                    // Type "10" shows "Last Parked". An empty type or "5" falls back to the title,
                    // and any other type is formatted as "My …".
                    if (loc.location_type.equals("10", ignoreCase = true))
                        txtInfoTitle.text = "Last Parked"
                    else if (loc.location_type.isNotEmpty() && !loc.location_type.equals("5", ignoreCase = true))
                        txtInfoTitle.text = "My " + AppUtils.formatLocationType(loc.location_type) else
                        txtInfoTitle.text = loc.title
                    txtInfoTitle.typeface = FontLoader.getFont(R.font.manrope_semibold, App.appContext)
                } else return null
            }
        } catch (e: NumberFormatException) {
            // A NumberFormatException still returns the inflated view.
            e.printStackTrace()
        }
        return infoView
    }

    override fun extractMetadata(metadata: Phonemetadata.PhoneMetadata): Any {
        return metadata.d()
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        if (TextUtils.isEmpty(null)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return null
    }

    override fun isBelowFileDescriptorLimit(): Boolean {
        var result: Boolean
        // The lock keeps the counter, the timestamp and the cached answer consistent across
        // threads.
        synchronized(FileDescriptorState.LOCK) {
            // Re-count open descriptors at most every 30 calls or 30 seconds
            if (FileDescriptorState.decodeCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorState.lastCheckTime + 30000) {
                FileDescriptorState.decodeCount = 0
                FileDescriptorState.lastCheckTime = SystemClock.uptimeMillis()
                val files = FileDescriptorState.fdDirectory.list()
                // When list() returns null, the directory counts as zero entries, so the check
                // passes. The cut-off is 800 entries.
                FileDescriptorState.isBelowLimit = (files ?: arrayOf<String>()).size < 800
            }
            result = FileDescriptorState.isBelowLimit
        }
        return result
    }

    override fun isLargerThanLimit(bm: TargetSize): Boolean {
        val width = bm.width
        val fallback = Int.MAX_VALUE
        // A dimension that isn't a PixelDimension counts as Int.MAX_VALUE. Both sides must exceed
        // 100 px, so 100 × 500 is not larger.
        if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
            val height = bm.height
            if ((if (height is PixelDimension) height.px else fallback) > 100) {
                return true
            }
        }
        return false
    }

    override fun onReady(vz: Analytics, response: OtoMessageResponse) {}

    /**
     * o must be a non-null ResponseBody, and Unit is returned as the result.
     */
    override fun closeBody(o: Any?): Any {
        val response = o as ResponseBody?
        response!!.close()
        return Unit
    }

    override fun then(task: Task<Any?>): Any? {
        // task.result must be a Bundle. Without "notification_data" the continuation yields null.
        val parcelable = (task.result as Bundle).getParcelable<Parcelable>("notification_data") as Intent?
        if (parcelable != null) {
            return CloudMessage(parcelable)
        }
        return null
    }

    fun isSpecialType(): Boolean {
        return this is ArcCornerShape
    }

    fun getRetryDelay(x: CacheState): Long {
        // These exceptions return C.TIME_UNSET, which ExoPlayer's retry handling treats as no
        // further retry.
        return if (x.exception is ParserException ||
                x.exception is FileNotFoundException ||
                x.exception is HttpDataSource.CleartextNotPermittedException ||
                x.exception is Loader.UnexpectedLoaderException) {
            C.TIME_UNSET
        } else {
            var clientException: Throwable? = x.exception
            // Walks the whole cause chain, so a wrapped DataSourceException with reason 2008 also
            // stops retries.
            while (clientException != null) {
                if (clientException is DataSourceException && clientException.reason == 2008) {
                    return C.TIME_UNSET
                }
                clientException = clientException.cause
            }
            // Linear back-off from errorCount, which is expected to start at 1: 1 → 0 ms, 3 → 2000
            // ms, capped at 5000 ms from the sixth error.
            min((x.errorCount - 1) * 1000, 5000).toLong()
        }
    }

    companion object {
        val TYPE_1 = IntLimiter(1)
        val TYPE_2 = IntLimiter(2)
        val TYPE_3 = IntLimiter(3)
        val TYPE_4 = IntLimiter(4)

        var cachedInstance: IntLimiter? = null

        /**
         * Turns the matrix clockwise. The result has bs[0].size rows and bs.size columns, and cell
         * (r, c) moves to (c, bs.size − 1 − r). bs must have at least one row.
         */
        fun rotateMatrix(bs: Array<ByteArray> ): Array<ByteArray> {
            val rotated = Array(bs[0].size) { ByteArray(bs.size) }

            for (row in bs.indices) {
                val currentRow = bs.size - row - 1
                for (col in bs[0].indices) {
                    rotated[col][currentRow] = bs[row][col]
                }
            }

            return rotated
        }
        fun copyStream(inputStream: InputStream?, outputStream: FileOutputStream?) {
            // Copies in 8 KB chunks until read returns -1. Neither stream is closed here.
            val bufferSize = 0x2000
            val buffer = ByteArray(bufferSize)
            try {
                while (true) {
                    val count = inputStream!!.read(buffer)
                    if (count == -1) break
                    outputStream!!.write(buffer, 0, count)
                }
            } catch (e: IOException) {
                AppLogger.error("dwnldrNet", "Error saving resource to file: ", e)
            }
        }

        /**
         * Copies bs into a grid with an i-unit margin on all sides. Source row 0 lands at the
         * bottom (height − i − 1), so rows come out flipped vertically. Only cells equal to 1 are
         * set.
         */
        fun toBitMatrix(bs: Array<ByteArray>, i: Int): ModuleGrid {
            val size = i * 2
            val matrix = ModuleGrid(bs[0].size + size, bs.size + size)
            // Clears every bit, so only the set cells from bs appear.
            for (index in matrix.bits.indices) {
                matrix.bits[index] = 0
            }

            var currentRow = matrix.height - i - 1
            for (row in bs.indices) {
                val currentRow2 = bs[row]
                for (col in bs[0].indices) {
                    if (currentRow2[col].toInt() == 1) {
                        matrix.set(col + i, currentRow)
                    }
                }
                currentRow--
            }

            return matrix
        }

        fun getDecodedStream(connection: HttpsURLConnection, str: String?): InputStream? {
            var inputStream: InputStream? = connection.inputStream
            if (inputStream != null && StringUtils2.isNotEmpty(str)) {
                // Wraps the stream in GZIPInputStream when Content-Encoding contains gzip. A null
                // or empty encoding leaves the stream as it is.
                if (str!!.contains("gzip")) {
                    inputStream = GZIPInputStream(inputStream)
                }
            }
            return inputStream
        }
        fun copyHeaders(map: Map<*,*>, zp: FailureLogEntry) {
            for ((headerKey, value) in map) {
                // Only entries where both key and value are null are skipped. A null key becomes
                // "", and a null or empty value list gives "".
                if (headerKey == null && value == null) continue
                val keyString = headerKey as String? ?: ""
                var values: MutableList<String>? = value as MutableList<String>?
                var valueString = ""
                if (values != null && values.isNotEmpty()) {
                    // Multiple values are joined with ';', e.g. ["a", "b"] → "a;b".
                    val sb = StringBuilder(values[0])
                    var i = 1
                    val len = values.size
                    while (i < len) {
                        sb.append(";").append(values[i++])
                    }
                    valueString = sb.toString()
                }
                zp.putValue(valueString, keyString)
                // Access-Control-Allow-Origin is then written again with "*".
                if ("Access-Control-Allow-Origin".equals(keyString, ignoreCase = true)) {
                    zp.putValue("*", keyString )
                }
            }
        }
        fun getEtag(map: Map<String, List<String>>): String {
            var eTag: String = ""
            // Exact-key lookup on "etag". Other capitalizations, or an empty list, give "". Only
            // the first value is used.
            val etags = map["etag"]
            if (etags != null && !etags.isEmpty()) {
                eTag = etags[0]
            }
            return eTag
        }
    }

    override fun get2(): Any = TreeSet<Any>()

    override fun provideExecutor(ts: ComponentFactory): Any? {
        val executor = ts.get(QualifiedType(ObjectCache::class.java, Executor::class.java)) as Executor
        return TypeAwareExecutor(executor)
    }

    /**
     * Reads Thrift fields until a STOP header (type 0). A known id is kept only when its wire type
     * matches (11 string, 12 struct, 8 i32, 10 i64, 3 byte, 6 i16). Anything else is skipped, so
     * unknown fields don't stop decoding.
     */
    override fun readFrom(rt: ThriftProtocol): Any? {
        when (kind) {
            7 -> {
                while (rt.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyPayload()
            }
            9 -> {
                while (rt.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyAck()
            }
            14 -> {
                val holder = MutablePair(21)
                outer@ while (true) {
                    val header = rt.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        // Both nested structs are required. A missing one throws
                        // IllegalStateException at STOP instead of building a partial payload.
                        if (holder.first as PersonRecord? == null) {
                            throw IllegalStateException("Required field 'person' is missing")
                        }
                        if (holder.second as InstallRecord? == null) {
                            throw IllegalStateException("Required field 'install' is missing")
                        }
                        return InstallPayload(holder)
                    }
                    val id = header.id.toInt()
                    if (id != 1) {
                        if (id != 2) {
                            ProtocolUtil.skip(rt, type)
                            continue@outer
                        }
                        if (type.toInt() == 12) {
                            holder.second = InstallRecord.CODEC.readFrom(rt) as InstallRecord
                            continue@outer
                        }
                        ProtocolUtil.skip(rt, type)
                        continue@outer
                    }
                    if (type.toInt() == 12) {
                        // The person struct is decoded inline. Only field 1 as a string is kept,
                        // and its STOP returns control to the outer loop.
                        val personBuilder = PersonRecordBuilder()
                        while (true) {
                            val inner = rt.readFieldBegin()
                            val innerType = inner.type
                            if (innerType.toInt() == 0) {
                                holder.first = personBuilder.build()
                                continue@outer
                            }
                            if (inner.id.toInt() != 1) {
                                ProtocolUtil.skip(rt, innerType)
                                continue
                            }
                            if (innerType.toInt() == 11) {
                                personBuilder.id = rt.readString()
                                continue
                            }
                            ProtocolUtil.skip(rt, innerType)
                        }
                    }
                    ProtocolUtil.skip(rt, type)
                }
            }
            23 -> {
                val builder = MessageBuilder(7)
                loop@ while (true) {
                    val header = rt.readFieldBegin()
                    val type = header.type
                    // Every field except 4 and 5 is required when STOP is reached.
                    if (type.toInt() == 0) {
                        if (builder.type as String? == null) {
                            throw IllegalStateException("Required field 'type' is missing")
                        }
                        if (builder.mid as String? == null) {
                            throw IllegalStateException("Required field 'mid' is missing")
                        }
                        if (builder.uid as String? == null) {
                            throw IllegalStateException("Required field 'uid' is missing")
                        }
                        if (builder.sdid as String? == null) {
                            throw IllegalStateException("Required field 'sdid' is missing")
                        }
                        if (builder.sdtid as String? == null) {
                            throw IllegalStateException("Required field 'sdtid' is missing")
                        }
                        if (builder.mv as Int? == null) {
                            throw IllegalStateException("Required field 'mv' is missing")
                        }
                        if (builder.data as MessageData? == null) {
                            throw IllegalStateException("Required field 'data' is missing")
                        }
                        if (builder.ts as Long? == null) {
                            throw IllegalStateException("Required field 'ts' is missing")
                        }
                        if (builder.cts as Long? == null) {
                            throw IllegalStateException("Required field 'cts' is missing")
                        }
                        return MessageEnvelope(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> {
                            if (type.toInt() == 11) {
                                builder.type = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        2 -> {
                            if (type.toInt() == 11) {
                                builder.mid = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        3 -> {
                            if (type.toInt() == 11) {
                                builder.uid = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        4 -> {
                            if (type.toInt() == 11) {
                                builder.optionalFirst = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        5 -> {
                            if (type.toInt() == 11) {
                                builder.optionalSecond = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        6 -> {
                            if (type.toInt() == 11) {
                                builder.sdid = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        7 -> {
                            if (type.toInt() == 11) {
                                builder.sdtid = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        8 -> {
                            if (type.toInt() == 8) {
                                builder.mv = rt.readI32()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        9 -> {
                            if (type.toInt() == 12) {
                                builder.data = MessageData.CODEC.readFrom(rt) as MessageData
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        10 -> {
                            if (type.toInt() == 10) {
                                builder.ts = rt.readI64()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        11 -> {
                            if (type.toInt() == 10) {
                                builder.cts = rt.readI64()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        else -> ProtocolUtil.skip(rt, type)
                    }
                }
            }
            24 -> {
                while (rt.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyNotice()
            }
            26 -> {
                while (rt.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyResult()
            }
            else -> {
                val builder = RecordBuilder(10)
                loop@ while (true) {
                    val header = rt.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return builder.build()
                    }
                    when (header.id.toInt()) {
                        1 -> {
                            if (type.toInt() == 11) {
                                builder.primaryText = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        2 -> {
                            if (type.toInt() == 11) {
                                builder.secondaryText = rt.readString()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        3 -> {
                            if (type.toInt() == 3) {
                                builder.flag = rt.readByte()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        4 -> {
                            if (type.toInt() == 6) {
                                builder.code = rt.readI16().toInt()
                                continue@loop
                            }
                            ProtocolUtil.skip(rt, type)
                        }
                        else -> ProtocolUtil.skip(rt, type)
                    }
                }
            }
        }
    }

    /**
     * Writes fields in id order and ends each struct with a 0 byte, the STOP marker that readFrom
     * looks for.
     */
    override fun writeTo(rt: ThriftProtocol, o: Any?) {
        when (kind) {
            7 -> {
                o as EmptyPayload
                rt.writeByte(0.toByte())
            }
            9 -> {
                o as EmptyAck
                rt.writeByte(0.toByte())
            }
            14 -> {
                val payload = o as InstallPayload
                rt.writeFieldBegin(1, 12.toByte())
                val person = payload.person
                val personId = person.id
                // A null id writes an empty struct, and reading it back builds the record with no
                // id.
                if (personId != null) {
                    rt.writeFieldBegin(1, 11.toByte())
                    rt.writeString(personId)
                }
                rt.writeByte(0.toByte())
                rt.writeFieldBegin(2, 12.toByte())
                val install = payload.install
                val installId = install.id
                if (installId != null) {
                    rt.writeFieldBegin(1, 11.toByte())
                    rt.writeString(installId)
                }
                rt.writeByte(0.toByte())
                rt.writeByte(0.toByte())
            }
            23 -> {
                val envelope = o as MessageEnvelope
                rt.writeFieldBegin(1, 11.toByte())
                rt.writeString(envelope.type)
                rt.writeFieldBegin(2, 11.toByte())
                rt.writeString(envelope.mid)
                rt.writeFieldBegin(3, 11.toByte())
                rt.writeString(envelope.uid)
                val optionalFirst = envelope.optionalFirst
                if (optionalFirst != null) {
                    rt.writeFieldBegin(4, 11.toByte())
                    rt.writeString(optionalFirst)
                }
                val optionalSecond = envelope.optionalSecond
                if (optionalSecond != null) {
                    rt.writeFieldBegin(5, 11.toByte())
                    rt.writeString(optionalSecond)
                }
                rt.writeFieldBegin(6, 11.toByte())
                rt.writeString(envelope.sdid)
                rt.writeFieldBegin(7, 11.toByte())
                rt.writeString(envelope.sdtid)
                rt.writeFieldBegin(8, 8.toByte())
                // The helper call takes the next field's id and type (9, struct) along with mv, so
                // MessageData follows directly. The ts helper below does the same for field 11.
                FieldWriteOutlines.writeI32ThenFieldBegin(12.toByte(), 9, rt, envelope.mv)
                MessageData.CODEC.writeTo(rt, envelope.data)
                rt.writeFieldBegin(10, 10.toByte())
                SharedOutlines.writeI64ThenFieldBegin(envelope.ts, rt, 11, 10.toByte())
                rt.writeI64(envelope.cts)
                rt.writeByte(0.toByte())
            }
            24 -> {
                o as EmptyNotice
                rt.writeByte(0.toByte())
            }
            26 -> {
                o as EmptyResult
                rt.writeByte(0.toByte())
            }
            else -> {
                val record = o as CompactRecord
                rt.writeFieldBegin(1, 11.toByte())
                rt.writeString(record.primaryText)
                rt.writeFieldBegin(2, 11.toByte())
                rt.writeString(record.secondaryText)
                rt.writeFieldBegin(3, 3.toByte())
                // As with the envelope, the helper takes field 4's header (type 6) along with the
                // flag, so the i16 code follows directly.
                FieldWriteOutlines.writeByteField(6.toByte(), 4, rt, record.flag)
                rt.writeI16(record.code.toShort())
                rt.writeByte(0.toByte())
            }
        }
    }

    override fun getStreamClass(): Class<*> {
        return InputStream::class.java
    }

    override fun toInputStream(bs: ByteArray): Any {
        return ByteArrayInputStream(bs)
    }

    override fun onResult(bc: Disposable) {}

    override fun encode(b: String, format: BarcodeFormat): ModuleGrid {
        if (format != BarcodeFormat.PDF_417) {
            throw IllegalArgumentException("Can only encode PDF_417, but got $format")
        }
        val compaction = Compaction.AUTO
        // Infix shl binds looser than +, so this is 1 shl 3 = 8 error-correction codewords. Row 2
        // of the coefficient table is used with it, so the two change together.
        var ecCount = 1 shl 2 + 1
        if (b.isEmpty()) {
            throw WriterException("Empty message not allowed")
        }
        for (index in 0 until b.length) {
            // Anything above Latin-1 is rejected before compaction, so the later charset checks
            // only see 8-bit characters.
            if (b[index] > '\u00ff') {
                throw WriterException("Non-encodable character detected: " + b[index] + " (Unicode: "
                        + b[index].code
                        + "). Consider specifying EncodeHintType.PDF417_AUTO_ECI and/or EncodeTypeHint.CHARACTER_SET.")
            }
        }
        val builder = StringBuilder(b.length)
        val input = CharInput(1)
        input.text = b
        val charset = CodewordEncoder.DEFAULT_CHARSET
        val inputLength = input.length()
        var dimensions: IntArray? = null
        when (compaction) {
            Compaction.TEXT -> {
                CodewordEncoder.encodeText(input, 0, inputLength, builder, 0)
            }
            Compaction.BYTE -> {
                val bytes = input.toString().toByteArray(charset)
                CodewordEncoder.encodeBinary(bytes, bytes.size, 1, builder)
            }
            Compaction.NUMERIC -> {
                builder.append('\u0386')
                CodewordEncoder.encodeNumeric(input, 0, inputLength, builder)
            }
            else -> {
                var position = 0
                var encodingMode = 0
                var textSubMode = 0
                while (position < inputLength) {
                    // Count consecutive digits from the current position
                    val digitsEnd = input.length()
                    var numericCount = 0
                    var digitIndex = position
                    while (digitIndex < digitsEnd) {
                        val ch = input.charAt(digitIndex)
                        if (ch < '0' || ch > '9') {
                            break
                        }
                        numericCount++
                        digitIndex++
                    }
                    // Runs of 13 or more digits go to numeric compaction. Shorter runs stay with
                    // text or bytes.
                    if (numericCount >= 13) {
                        builder.append('\u0386')
                        CodewordEncoder.encodeNumeric(input, position, numericCount, builder)
                        position += numericCount
                        encodingMode = 2
                        textSubMode = 0
                        continue
                    }
                    // Count characters that can be text-compacted
                    val textEnd = input.length()
                    var textIndex = position
                    var textCount = 0
                    // Text counts tab, LF, CR and printable ASCII, and stops just before a run of
                    // 13 digits. Shorter digit runs are absorbed into the text count.
                    while (true) {
                        if (textIndex < textEnd) {
                            var digitRun = 0
                            while (digitRun < 13 && textIndex < textEnd) {
                                val ch = input.charAt(textIndex)
                                if (ch < '0' || ch > '9') {
                                    break
                                }
                                digitRun++
                                textIndex++
                            }
                            if (digitRun >= 13) {
                                textCount = textIndex - position - digitRun
                                break
                            }
                            if (digitRun > 0) {
                                continue
                            }
                            val ch = input.charAt(textIndex)
                            if (ch == '\t' || ch == '\n' || ch == '\r' || ch >= ' ' && ch <= '~') {
                                textIndex++
                                continue
                            }
                        }
                        textCount = textIndex - position
                        break
                    }
                    // Text runs under 5 characters go to byte compaction, except when the whole
                    // input is digits.
                    if (textCount < 5 && numericCount != inputLength) {
                        val encoder = if (charset == null) null else charset.newEncoder()
                        val byteEnd = input.length()
                        var byteIndex = position
                        while (byteIndex < byteEnd) {
                            var probe = byteIndex
                            var digitRun = 0
                            // Probes up to 13 digits from byteIndex, so the byte run ends where
                            // numeric compaction would start.
                            while (digitRun < 13) {
                                val ch = input.charAt(probe)
                                if (ch < '0' || ch > '9') {
                                    break
                                }
                                digitRun++
                                probe = byteIndex + digitRun
                                if (probe >= byteEnd) {
                                    break
                                }
                            }
                            if (digitRun >= 13) {
                                break
                            }
                            if (encoder != null && !encoder.canEncode(input.charAt(byteIndex))) {
                                val ch = input.charAt(byteIndex)
                                throw WriterException("Non-encodable character detected: " + ch + " (Unicode: "
                                        + ch.code + ")")
                            }
                            byteIndex++
                        }
                        var byteCount = byteIndex - position
                        // Always consumes at least one character so the outer loop advances.
                        if (byteCount == 0) {
                            byteCount = 1
                        }
                        val bytes = input.subSequence(position, position + byteCount).toString().toByteArray(charset)
                        // A single byte while in text mode is encoded with mode 0, and the encoder
                        // stays in text mode. Longer runs set encodingMode to 1 and reset the text
                        // submode.
                        if ((bytes == null && byteCount == 1 || bytes != null && bytes.size == 1) && encodingMode == 0) {
                            CodewordEncoder.encodeBinary(bytes, 1, 0, builder)
                        } else {
                            CodewordEncoder.encodeBinary(bytes, bytes.size, encodingMode, builder)
                            encodingMode = 1
                            textSubMode = 0
                        }
                        position += byteCount
                        continue
                    }
                    // Going back to text from numeric or byte mode appends the latch codeword and
                    // starts a fresh submode.
                    if (encodingMode != 0) {
                        builder.append('\u0384')
                        textSubMode = 0
                        encodingMode = 0
                    }
                    // encodeText returns the submode it ended in, and that carries over to the
                    // next text run.
                    textSubMode = CodewordEncoder.encodeText(input, position, textCount, builder, textSubMode)
                    position += textCount
                }
            }
        }
        val highLevel = builder.toString()
        val sourceCodeWords = highLevel.length
        var ratio = 0.0f
        for (cols in 2..30) {
            // Needed codewords are the data, one length descriptor and the error-correction words.
            // With 20 data codewords that is 20 + 1 + 8 = 29.
            val needed = sourceCodeWords + 1 + ecCount
            var rows = needed / cols
            val rowsPlusOne = rows + 1
            // This rounds rows up. 29 codewords over 3 columns give 9, then 3 × 10 = 30 < 32, so
            // 10 rows. An exact 30 stays at 10.
            if (cols * rowsPlusOne < needed + cols) {
                rows = rowsPlusOne
            }
            // More columns only shrink rows, so once fewer than 2 rows are needed, no later column
            // count can be valid.
            if (rows < 2) {
                break
            }
            if (rows <= 30) {
                // This is the approximate width over height of the symbol, and the layout closest
                // to 3.0 wins. A tie goes to the later, wider layout, because only a strictly
                // worse ratio is rejected.
                val newRatio = (cols * 17 + 69) * 0.357f / (rows * 2.0f)
                if (dimensions == null || !(Math.abs(newRatio - 3.0f) > Math.abs(ratio - 3.0f))) {
                    dimensions = intArrayOf(cols, rows)
                    ratio = newRatio
                }
            }
        }
        // Reached when no layout had 2 to 30 rows. A message needing under 2 rows at 2 columns
        // gets the minimum 2 × 2 grid; anything else fails below.
        if (dimensions == null) {
            val needed = sourceCodeWords + 1 + ecCount
            val half = needed / 2
            val halfPlusOne = half + 1
            if ((if (2 * halfPlusOne < needed + 2) halfPlusOne else half) < 2) {
                dimensions = intArrayOf(2, 2)
            }
        }
        if (dimensions == null) {
            throw WriterException("Unable to fit message in columns")
        }
        val columns = dimensions[0]
        val rowCount = dimensions[1]
        val capacity = columns * rowCount - ecCount
        // Pad codewords fill the grid so that data, descriptor and error correction occupy exactly
        // columns × rows slots.
        val pad = if (capacity > sourceCodeWords + 1) capacity - sourceCodeWords - 1 else 0
        // Data, descriptor and error correction together may not exceed 929 codewords.
        if (sourceCodeWords + ecCount + 1 > 929) {
            throw WriterException("Encoded message contains too many code words, message too big (" + b.length
                    + " bytes)")
        }
        val totalLength = sourceCodeWords + pad + 1
        val dataBuilder = StringBuilder(totalLength)
        // The first data codeword holds the total data length, including itself and the padding,
        // e.g. 20 + 0 + 1 = 21.
        dataBuilder.append(totalLength.toChar())
        dataBuilder.append(highLevel)
        for (k in 0 until pad) {
            dataBuilder.append('\u0384')
        }
        val dataCodewords = dataBuilder.toString()
        // Reed-Solomon error correction over GF(929)
        val ec = CharArray(ecCount)
        val dataLength = dataCodewords.length
        // Each data codeword is fed through the register ec. All arithmetic stays modulo 929, so
        // every value fits a codeword.
        for (k in 0 until dataLength) {
            val charAt = dataCodewords[k]
            var j = ecCount - 1
            val t1 = (charAt.code + ec[j].code) % 929
            val coefficients = ErrorCorrectionTables.EC_COEFFICIENTS
            while (j >= 1) {
                val t2 = 929 - coefficients[2][j] * t1 % 929
                ec[j] = ((ec[j - 1].code + t2) % 929).toChar()
                j--
            }
            ec[0] = ((929 - t1 * coefficients[2][0] % 929) % 929).toChar()
        }
        val ecBuilder = StringBuilder(ecCount)
        // The register is read back highest index first, and nonzero entries are negated mod 929.
        // ecCount is used up here and no longer holds the count afterwards.
        ecCount--
        while (ecCount >= 0) {
            val c1 = ec[ecCount]
            if (c1 != '\u0000') {
                ec[ecCount] = (929 - c1.code).toChar()
            }
            ecBuilder.append(ec[ecCount])
            ecCount--
        }
        val ecCodewords = ecBuilder.toString()
        val h = SymbolMatrix()
        h.rows = arrayOfNulls<SymbolRow>(rowCount)
        // Each row holds a start pattern, a left indicator, the data columns, a right indicator
        // and an 18-module stop, giving (columns + 4) × 17 + 1 modules.
        for (k in 0 until rowCount) {
            (h.rows as Array<SymbolRow?>)[k] = SymbolRow((columns + 4) * 17 + 1)
        }
        h.width = columns * 17
        h.height = rowCount
        h.rowIndex = -1
        val fullCodewords = MiscHelpers.concat(dataCodewords, ecCodewords)
        var idx = 0
        for (y in 0 until rowCount) {
            // Rows cycle through three clusters. The indicator values depend on the cluster and on
            // the row group y / 3, with each group adding 30.
            val cluster = y % 3
            h.rowIndex++
            AppLogger.encodeChar(130728, 17, h.getCurrentRow())
            val left: Int
            val right: Int
            if (cluster == 0) {
                val base = y / 3 * 30
                left = (rowCount - 1) / 3 + base
                right = columns - 1 + base
            } else if (cluster != 1) {
                val base = y / 3 * 30
                left = columns - 1 + base
                right = 2 * 3 + base + (rowCount - 1) % 3
            } else {
                val base = y / 3 * 30
                left = 2 * 3 + base + (rowCount - 1) % 3
                right = (rowCount - 1) / 3 + base
            }
            val table = AppLogger.CODEWORD_TABLE
            AppLogger.encodeChar(table[cluster][left], 17, h.getCurrentRow())
            for (col in 0 until columns) {
                // Codewords fill the grid row by row, data first and then error correction, so idx
                // ends at columns × rows.
                AppLogger.encodeChar(table[cluster][fullCodewords[idx].code], 17, h.getCurrentRow())
                idx++
            }
            AppLogger.encodeChar(table[cluster][right], 17, h.getCurrentRow())
            AppLogger.encodeChar(260649, 18, h.getCurrentRow())
        }
        // Module rows are four units tall. A symbol taller than wide is rotated, so the scale is
        // taken on the landscape form.
        var bs: Array<ByteArray> = h.getScaledMatrix(1, 4)
        val rotated: Boolean
        if (bs[0].size < bs.size) {
            bs = rotateMatrix(bs)
            rotated = true
        } else {
            rotated = false
        }
        // Integer scale that keeps both sides within 500 units. A result of 1 or 0 keeps the
        // unscaled matrix.
        val scale = Math.min(500 / bs[0].size, 500 / bs.size)
        if (scale > 1) {
            val scaled: Array<ByteArray> = h.getScaledMatrix(scale, scale * 4)
            // The scaled matrix is re-rendered from the rows, so it has to be rotated again when
            // the first one was.
            return toBitMatrix(if (rotated) rotateMatrix(scaled) else scaled, 30)
        }
        // Adds a 30-unit margin on every side.
        return toBitMatrix(bs, 30)
    }

    override fun onError(e: Throwable) {
        AppLogger.log("updateLocation: onError--> " + e.localizedMessage)
    }

    override fun onSpeechDone(s: String) {}

    override fun onSuccess(o: Any) {
        val h = o as NetworkResponse
        try {
            // A successful response with a body is logged and ends here. A successful response
            // without a body falls through to the 400 check, where nothing matches.
            if (h.rawResponse.isSuccessful) {
                if (h.body != null) {
                    try {
                        AppLogger.log("updateLocation: onSuccess--> " + FailureLogEntry((h.body as ResponseBody).string()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            if (h.rawResponse.code == 400 && h.errorBody != null) {
                try {
                    val zp = FailureLogEntry(h.errorBody!!.string())
                    AppLogger.log("updateLocation: onSuccess--> $zp")
                    if (zp.values.containsKey("key")) {
                        // Only a 400 body whose "key" equals "alarm_canceled" triggers the
                        // dashboard callback.
                        if (zp.getString("key") == "alarm_canceled") {
                            DashboardConsumer.onAlarmCanceled()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun applyOffset(f: Float, f2: Float, f3: Float, lj: LayoutBinding) {
        lj.lineTo(f, 0.0f)
    }
    fun resolveRetry(ty: RetryContext, x: CacheState): ByteResult? {
        // Throws ClassCastException unless the exception is an IOException.
        val exception = x.exception as IOException
        if (exception is HttpDataSource.InvalidResponseCodeException) {
            val errorCode = exception.responseCode
            if (errorCode == 403 || errorCode == 404 || errorCode == 410 ||
                errorCode == 416 || errorCode == 500 || errorCode == 503) {
                // Fallback type 1 is preferred, with 300000 ms (5 minutes); type 2 gets 60000 ms
                // (1 minute). Other codes, or no available fallback, give null.
                if (ty.isFallbackAvailable(1)) {
                    return ByteResult(1, 300000)
                } else if (ty.isFallbackAvailable(2)) {
                    return ByteResult(2, 60000)
                }
            }
        }
        return null
    }
    fun downloadResource(s: String, map: MutableMap<String, String>, file: File): FetchResult {
        var eTag = ""
        var contentType: String? = ""
        // Stays 404 when the connection fails before a response code is read.
        var statusCode = HttpURLConnection.HTTP_NOT_FOUND

        val headers = FailureLogEntry()
        var isSwDownloadSuccessFul = false
        var outputStream: FileOutputStream? = null
        var inputStream1: InputStream? = null
        try {
            val connection = URL(s).openConnection() as HttpsURLConnection

            // This is written into the caller's map, so the caller sees the added header
            // afterwards.
            map["Accept-Encoding"] = "gzip"
            for ((key, value) in map) {
                connection.setRequestProperty(key, value)
            }

            statusCode = connection.responseCode
            val contenEncoding: String? = connection.contentEncoding
            contentType = connection.contentType
            val headerFields = connection.headerFields
            copyHeaders(headerFields, headers)
            eTag = getEtag(headerFields)

            // The range is inclusive at both ends. A 304 writes nothing but still counts as
            // success below.
            if ((statusCode in 200..300)) {
                inputStream1 = getDecodedStream(connection, contenEncoding)
                outputStream = FileOutputStream(file)
                // Copy errors are logged inside copyStream and don't reach the catch blocks below.
                copyStream(inputStream1, outputStream)
            }
            if (statusCode in 200..300 || statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                AppLogger.info(
                    null,
                    "dwnldrNet",
                    "Successfully downloaded the resource with Url: $s headers: $map"
                )
                isSwDownloadSuccessFul = true
            }
        } catch (e: UnknownHostException) {
            AppLogger.error("dwnldrNet", "Error downloading resource: $s \n ${e.message}", null)
        } catch (e: Exception) {
            AppLogger.error("dwnldrNet", "Error downloading resource: $s", e)
        } finally {
            // Both streams are closed on every path out of the try.
            StringUtils2.closeQuietly(outputStream)
            StringUtils2.closeQuietly(inputStream1)
        }
        return FetchResult(statusCode, headers, eTag, contentType, isSwDownloadSuccessFul)
    }
    val instance: InsightAnalytics?
        get() {
            var instance = InsightAnalytics.sharedInstance
            if (instance == null) {
                // sharedInstance is read again under the lock, so two callers racing on this
                // object don't both create one.
                synchronized(this) {
                    instance = InsightAnalytics.sharedInstance
                    if (instance == null) {
                        instance = InsightAnalytics()
                        InsightAnalytics.sharedInstance = instance
                    }
                }
            }
            return instance
        }
    fun getErrorType(t: Int): Int {
        // Only 7 maps to 6; every other value maps to 3.
        when (t) {
            7 -> return 6
            else -> return 3
        }
    }
}

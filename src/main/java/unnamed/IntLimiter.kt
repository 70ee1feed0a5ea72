/*
 * Adapts one object to many unrelated callbacks: media data sources, a map marker info view, a
 * preference summary, an open-descriptor limit check, an image size filter, a Task continuation,
 * logging callbacks for location updates, an HTTPS downloader and Thrift-style struct codecs. Only
 * readFrom and writeTo look at kind; each picks the struct shape from it, and each pair of
 * branches for one kind must stay in step so that what writeTo emits, readFrom can parse back.
 * downloadResource drives the companion helpers in a fixed order: copyHeaders and getEtag on the
 * response headers, then getDecodedStream and copyStream for the body. State shared across
 * instances lives outside the class, in FileDescriptorState, which is read and written under its
 * LOCK, and in InsightAnalytics.instance.
 */
package unnamed

import io.reactivex.disposables.Disposable
import androidx.preference.Preference
import coil3.size.Dimension
import coil3.size.Size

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
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.i18n.phonenumbers.Phonemetadata
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import java.io.ByteArrayInputStream
import java.io.File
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
import okhttp3.ResponseBody

/**
 * kind selects the branch in readFrom and writeTo; no other member reads it.
 */
class IntLimiter(val kind: Int) : SpotlightListener, Continuation<Any?, Any?>, TtsCallback, Codec, ThriftCodec, TypeAware, Refreshable, SingleCallback, MediaSourceReader, SizeFilter, Preference.SummaryProvider<Preference>, FdLimitCheck {

    /**
     * The first argument is ignored; only kind is kept.
     */
    constructor(o: Any?, kind: Int) : this(kind)

    /**
     * The argument must be a non-null AssetFileDescriptor, or the cast or the !! throws. Passing
     * startOffset and length limits reading to the asset's slice of a descriptor that may cover a
     * larger file.
     */
    override fun readTrack(extractor: MediaExtractor, o: Any?) {
        val fd = o as AssetFileDescriptor?
        extractor.setDataSource(fd!!.fileDescriptor, fd.startOffset, fd.length)
    }

    /**
     * Same contract as readTrack, applied to a metadata retriever.
     */
    override fun readMetadata(retriever: MediaMetadataRetriever, o: Any?) {
        val fd = o as AssetFileDescriptor?
        retriever.setDataSource(fd!!.fileDescriptor, fd.startOffset, fd.length)
    }

    /**
     * Returns null only when the snippet parses to null or to a location that is not a location
     * marker. A null snippet, or a NumberFormatException raised while parsing or formatting, still
     * returns the freshly inflated view with its layout defaults.
     */
    override fun createMarkerInfoView(l: com.google.android.gms.maps.model.Marker): View? {
        // Inflated with no parent and attachToRoot false, so the caller owns the returned view.
        val infoView = LayoutInflater.from(App.appContext).inflate(R.layout.marker_info_location_parking, null, false)
        try {
            if (l.getSnippet() != null) {
                // The snippet carries a LocationClassResponse as JSON.
                val loc = App.jsonConverter.fromJson(LocationClassResponse::class.java, l.getSnippet()) as LocationClassResponse?
                if (loc != null && loc.isLocationMarker) {
                    val txtInfoTitle = infoView.findViewById<TextView>(R.id.txtInfoTitle)

                    // Title choice: type "10" gives "Last Parked"; any other non-empty type except
                    // "5" gives "My " plus the formatted type, e.g. "3" gives "My " +
                    // formatLocationType("3"); an empty type or "5" falls back to the marker's own
                    // title.
                    if (loc.location_type.equals("10", ignoreCase = true))
                        txtInfoTitle.text = "Last Parked"
                    else if (loc.location_type.isNotEmpty() && !loc.location_type.equals("5", ignoreCase = true))
                        txtInfoTitle.text = "My " + AppUtils.formatLocationType(loc.location_type) else
                        txtInfoTitle.text = loc.title
                    // The font is applied whichever of the three titles was chosen.
                    txtInfoTitle.typeface = FontLoader.getFont(R.font.manrope_semibold, App.appContext)
                } else return null
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return infoView
    }

    /**
     * The preference must be an EditTextPreference, or the cast throws ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // Null or empty text both show the not_set string instead of a blank summary.
        if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return editTextPreference.text
    }

    /**
     * Caches a directory-listing count in FileDescriptorState so most calls only read a cached
     * flag.
     */
    override fun isBelowFileDescriptorLimit(): Boolean {
        var result: Boolean
        synchronized(FileDescriptorState.LOCK) {
            // Re-count open descriptors at most every 30 calls or 30 seconds
            if (FileDescriptorState.decodeCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorState.lastCheckTime + 30000) {
                FileDescriptorState.decodeCount = 0
                FileDescriptorState.lastCheckTime = SystemClock.uptimeMillis()
                // A null listing, e.g. an unreadable directory, counts as zero entries and so
                // reports below the limit.
                val files = FileDescriptorState.fdDirectory.list()
                // 799 entries gives true; 800 or more gives false.
                FileDescriptorState.isBelowLimit = (files ?: arrayOf<String>()).size < 800
            }
            // The flag is read while still holding LOCK, so the result matches the latest recount
            // and no concurrent update can land in between.
            result = FileDescriptorState.isBelowLimit
        }
        return result
    }

    override fun isLargerThanLimit(bm: Size): Boolean {
        val width = bm.width
        val fallback = Int.MAX_VALUE
        // A dimension that isn't a Dimension.Pixels counts as Int.MAX_VALUE. Both sides must exceed
        // 100 px, so 100 × 500 is not larger.
        if ((if (width is Dimension.Pixels) width.px else Int.MAX_VALUE) > 100) {
            // Height is only examined once the width has passed the 100 px test.
            val height = bm.height
            if ((if (height is Dimension.Pixels) height.px else fallback) > 100) {
                return true
            }
        }
        return false
    }

    /**
     * Intentionally empty; the response is not used.
     */
    override fun onReady(vz: Analytics, response: OtoMessageResponse) {}

    /**
     * task.result throws if the task failed, and it must be a Bundle. A missing
     * "notification_data" entry makes the continuation return null instead of a CloudMessage.
     */
    override fun then(task: Task<Any?>): Any? {
        val parcelable = (task.result as Bundle).getParcelable<Parcelable>("notification_data") as Intent?
        if (parcelable != null) {
            return CloudMessage(parcelable)
        }
        return null
    }

    /**
     * Compares the runtime type of this instance against ArcCornerShape.
     */
    fun isSpecialType(): Boolean {
        return (this as Any) is ArcCornerShape
    }

    companion object {
        /**
         * Kinds 1 to 4 have no branch of their own in readFrom or writeTo, so all four presets use
         * the CompactRecord else branches.
         */
        val TYPE_1 = IntLimiter(1)
        val TYPE_2 = IntLimiter(2)
        val TYPE_3 = IntLimiter(3)
        val TYPE_4 = IntLimiter(4)

        var cachedInstance: IntLimiter? = null

        /**
         * Reads in 8192-byte chunks until read returns -1. Only count bytes are written each time,
         * so a short read never writes leftover bytes from the previous chunk. Neither stream is
         * closed here; downloadResource closes both in its finally block.
         */
        fun copyStream(inputStream: InputStream?, outputStream: FileOutputStream?) {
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
                // Rethrown after logging, so the caller's catch and cleanup still run. A null
                // stream raises NullPointerException instead, which is not logged here.
                throw e
            }
        }

        /**
         * Only a Content-Encoding containing "gzip" is unwrapped; "x-gzip" matches too. Null or
         * empty encoding returns the raw stream. The GZIPInputStream constructor reads the gzip
         * header at once, so a malformed body fails here with IOException.
         */
        fun getDecodedStream(connection: HttpsURLConnection, str: String?): InputStream? {
            var inputStream: InputStream? = connection.inputStream
            if (inputStream != null && StringUtils2.isNotEmpty(str)) {
                if (str!!.contains("gzip")) {
                    inputStream = GZIPInputStream(inputStream)
                }
            }
            return inputStream
        }
        /**
         * Flattens each header's value list into one string joined with ";", e.g. ["a","b","c"]
         * becomes "a;b;c". A null or empty list gives "", and a null key, such as the status-line
         * entry in HttpURLConnection's header map, is stored under "".
         */
        fun copyHeaders(map: Map<*,*>, zp: FailureLogEntry) {
            for ((headerKey, value) in map) {
                if (headerKey == null && value == null) continue
                val keyString = headerKey as String? ?: ""
                // Unchecked cast: a value that is not a list throws ClassCastException and ends
                // the copy.
                var values: MutableList<String>? = value as MutableList<String>?
                var valueString = ""
                if (values != null && values.isNotEmpty()) {
                    val sb = StringBuilder(values[0])
                    var i = 1
                    val len = values.size
                    while (i < len) {
                        sb.append(";").append(values[i++])
                    }
                    valueString = sb.toString()
                }
                // The value comes first and the key second in putValue.
                zp.putValue(valueString, keyString)
                if ("Access-Control-Allow-Origin".equals(keyString, ignoreCase = true)) {
                    // For Access-Control-Allow-Origin, "*" is put under the same key after the
                    // real value.
                    zp.putValue("*", keyString )
                }
            }
        }
        /**
         * Looks the key up exactly as "etag" and keeps only its first value; a missing key or an
         * empty list yields "".
         */
        fun getEtag(map: Map<String, List<String>>): String {
            var eTag: String = ""
            val etags = map["etag"]
            if (etags != null && !etags.isEmpty()) {
                eTag = etags[0]
            }
            return eTag
        }
    }

    /**
     * Each call returns a new, empty TreeSet.
     */
    override fun get2(): Any = TreeSet<Any>()

    /**
     * Every branch reads field headers until a stop header (type 0). A field with an unexpected id
     * or wire type goes to ProtocolUtil.skip, so it is passed over rather than failing the parse.
     * Wire types follow the reads that use them: 11 string, 12 struct, 8 i32, 10 i64, 3 byte, 6
     * i16.
     */
    override fun readFrom(rt: ThriftProtocol): Any? {
        when (kind) {
            7 -> {
                // The empty struct kinds (7, 9, 24, 26) return as soon as a stop header appears.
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
                // holder.first collects the person and holder.second the install; both are
                // required, checked when the stop header arrives.
                val holder = MutablePair(21)
                outer@ while (true) {
                    val header = rt.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        if (holder.first as PersonId? == null) {
                            throw IllegalStateException("Required field 'person' is missing")
                        }
                        if (holder.second as InstallRecord? == null) {
                            throw IllegalStateException("Required field 'install' is missing")
                        }
                        return SdkActivatedEdge(holder)
                    }
                    val id = header.id.toInt()
                    // Only id 2 of type 12 is decoded, through InstallRecord.CODEC; every other id
                    // except 1 is skipped.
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
                    // Field 1 as a struct is parsed inline. Its own stop header builds the person
                    // and resumes the outer loop, and inside it only field 1 of type 11 sets the
                    // id.
                    if (type.toInt() == 12) {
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
                    // Reached only when field 1 arrives with a type other than 12.
                    ProtocolUtil.skip(rt, type)
                }
            }
            23 -> {
                // Nine fields are required, checked in this order when the stop header arrives:
                // type, mid, uid, sdid, sdtid, mv, data, ts, cts. The exception names the first
                // missing one. Fields 4 and 5 may stay unset.
                val builder = MessageBuilder(7)
                loop@ while (true) {
                    val header = rt.readFieldBegin()
                    val type = header.type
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
                    // A field id whose wire type does not match is skipped, and control falls out
                    // of the when back to the loop.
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
                            // The data struct is read by MessageData.CODEC, which consumes up to
                            // and including its own stop header.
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
                // Covers every kind without its own branch, including the four presets. No field
                // is required, so a bare stop header yields a builder with defaults.
                val builder = CompactRecordBuilder(10)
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
                                // The i16 code is widened to Int on read; writeTo narrows it back
                                // with toShort.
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
     * Mirrors readFrom for the same kind. The value is cast to the expected type, so a mismatch
     * throws ClassCastException before anything is written. Each field header is followed by its
     * value, and a 0 byte ends every struct.
     */
    override fun writeTo(rt: ThriftProtocol, o: Any?) {
        when (kind) {
            7 -> {
                o as EmptyPayload
                // An empty struct is just its stop byte.
                rt.writeByte(0.toByte())
            }
            9 -> {
                o as EmptyAck
                rt.writeByte(0.toByte())
            }
            // Writes field 1 and field 2 as nested structs, each holding only an optional string
            // field 1. That takes three stop bytes: one per nested struct and one for the outer
            // struct.
            14 -> {
                val payload = o as SdkActivatedEdge
                rt.writeFieldBegin(1, 12.toByte())
                val person = payload.person
                val personId = person.value
                // A null id leaves the nested struct empty; readFrom still accepts that and builds
                // the record without an id.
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
                // Fields 4 and 5 are written only when present, matching readFrom, which does not
                // require them.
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
                // readFrom expects field 9 with type 12 before the data struct, and no other line
                // here writes that header. This call must therefore finish field 8's value and
                // open field 9 before MessageData.CODEC writes the body.
                FieldWriteOutlines.writeI32ThenFieldBegin(12.toByte(), 9, rt, envelope.mv)
                MessageData.CODEC.writeTo(rt, envelope.data)
                rt.writeFieldBegin(10, 10.toByte())
                // Same pattern: this call must complete ts and open field 11 as type 10, because
                // only the bare cts value follows.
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
                // This call must finish field 3's byte and open field 4 as type 6, since the next
                // line writes the i16 value without a header.
                FieldWriteOutlines.writeByteField(6.toByte(), 4, rt, record.flag)
                rt.writeI16(record.code.toShort())
                rt.writeByte(0.toByte())
            }
        }
    }

    override fun onResult(bc: Disposable) {}

    /**
     * A throwable with no message is logged as "null".
     */
    override fun onError(e: Throwable) {
        AppLogger.log("updateLocation: onError--> " + e.localizedMessage)
    }

    override fun onSpeechDone(s: String) {}

    /**
     * The cast runs outside the try, so a value that is not a retrofit2.Response throws to the
     * caller. A successful response with a body is logged and ends here. A 400 with an error body
     * is parsed, and a "key" of "alarm_canceled" triggers a fresh alarm status request. A
     * successful response with a null body, and every other status, does nothing.
     */
    override fun onSuccess(o: Any) {
        val h = o as retrofit2.Response<*>
        try {
            if (h.raw().isSuccessful) {
                if (h.body() != null) {
                    try {
                        // string() consumes the body, so it can be read only once here.
                        AppLogger.log("updateLocation: onSuccess--> " + FailureLogEntry((h.body() as ResponseBody).string()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            if (h.raw().code == 400 && h.errorBody() != null) {
                try {
                    val zp = FailureLogEntry(h.errorBody()!!.string())
                    AppLogger.log("updateLocation: onSuccess--> $zp")
                    if (zp.values.containsKey("key")) {
                        if (zp.getString("key") == "alarm_canceled") {
                            DashboardConsumer.getAlarmStatus()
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
    /**
     * Only f is used: a line from the current point to (f, 0). f2 and f3 are ignored.
     */
    fun applyOffset(f: Float, f2: Float, f3: Float, lj: com.google.android.material.shape.ShapePath) {
        lj.lineTo(f, 0.0f)
    }
    /**
     * Sends Accept-Encoding gzip, copies headers and the ETag before reading any body, and writes
     * the body to file only for statuses 200 through 300 inclusive. Both that range and 304 count
     * as success. On 304 the file is left as it was, e.g. status 304 returns true with the
     * existing file untouched, while 500 returns false and writes nothing.
     */
    fun downloadResource(s: String, map: MutableMap<String, String>, file: File): ResourceDownloadResult {
        var eTag = ""
        var contentType: String? = ""
        // Stays 404 if opening the connection or reading the status throws before a status is
        // known.
        var statusCode = HttpURLConnection.HTTP_NOT_FOUND

        val headers = FailureLogEntry()
        var isSwDownloadSuccessFul = false
        var outputStream: FileOutputStream? = null
        var inputStream1: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            connection = URL(s).openConnection() as HttpsURLConnection

            // Adds the header to the caller's own map, so it is sent and also appears in the
            // success log.
            map["Accept-Encoding"] = "gzip"
            for ((key, value) in map) {
                connection.setRequestProperty(key, value)
            }

            // Reading responseCode sends the request; a network failure throws here and skips
            // header and body handling.
            statusCode = connection.responseCode
            val contenEncoding: String? = connection.contentEncoding
            contentType = connection.contentType
            val headerFields = connection.headerFields
            copyHeaders(headerFields, headers)
            eTag = getEtag(headerFields)

            if ((statusCode in 200..300)) {
                inputStream1 = getDecodedStream(connection, contenEncoding)
                // Opening the stream truncates any existing file, so from here a failure leaves a
                // partial file for the finally block to remove.
                outputStream = FileOutputStream(file)
                // Copy errors are logged inside copyStream and then reach the catch blocks below.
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
            // UnknownHostException is logged with its message but without the throwable; the
            // general catch below passes the throwable.
            AppLogger.error("dwnldrNet", "Error downloading resource: $s \n ${e.message}", null)
        } catch (e: Exception) {
            AppLogger.error("dwnldrNet", "Error downloading resource: $s", e)
        } finally {
            StringUtils2.closeQuietly(outputStream)
            StringUtils2.closeQuietly(inputStream1)
            connection?.disconnect()
            // outputStream is non-null only once the file was opened, so an early failure or a
            // non-2xx status never deletes a file that was not touched.
            if (!isSwDownloadSuccessFul && outputStream != null) file.delete()
        }
        return ResourceDownloadResult(statusCode, headers, eTag, contentType, isSwDownloadSuccessFul)
    }
    /**
     * Every IntLimiter returns the same InsightAnalytics stored in InsightAnalytics.instance. The
     * unlocked first read skips the lock once one exists.
     */
    val instance: InsightAnalytics?
        get() {
            var instance = InsightAnalytics.instance
            if (instance == null) {
                // sharedInstance is read again under the lock getInstance takes, so two callers racing
                // through any IntLimiter or getInstance don't both create one.
                synchronized(InsightAnalytics) {
                    instance = InsightAnalytics.instance
                    if (instance == null) {
                        instance = InsightAnalytics()
                        InsightAnalytics.instance = instance
                    }
                }
            }
            return instance
        }
    /**
     * 7 maps to 6; every other value, including 0 and negatives, maps to 3.
     */
    fun getErrorType(t: Int): Int {
        when (t) {
            7 -> return 6
            else -> return 3
        }
    }
}

package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.disposables.Disposable

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.Preference.SummaryProvider as SummarySource
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import com.google.android.exoplayer2.util.MimeTypes as MimeTypeHelper
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import androidx.datastore.preferences.protobuf.NullValue
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody

/**
 * One class serves many roles, and the constructor's type picks the branch in read and write. The
 * companion creates types 1 to 4 eagerly, and getInstance lazily creates type 0.
 */
class MultiTypeHelper(val type: Int) : InstanceConstructor, ComponentFactory<Any>, AsyncCallback, AudioFocusCallbacks,
    Codec,
    ModelLoaderFactory,
    SymbolEncoder,
    ResourceConverter,
    CodecAdapterFactory,
    LoaderFactory,
    SummarySource<Preference>,
    MetadataMapper,
    EnumValueMap,
    ValueProvider,
    DataChannelFactory,
    MediaSourceInitializer {
    override fun build(factory: LoaderRegistry): DataLoader {
        // Every call returns a new loader built over a TypedFactory of kind 8. The registry
        // argument is not consulted.
        return SimpleLoader(TypedFactory(8), 0)
    }

    override fun construct(): Any {
        // A LinkedHashSet keeps insertion order and drops duplicate elements.
        return LinkedHashSet<Any?>()
    }

    override fun release() {
    }

    override fun teardown() {
    }

    override fun onSubscribe(handle: Disposable) {
    }

    override fun findValueByNumber(number: Int): NumberedEnum? {
        // Unknown numbers come back as whatever NullValue.forNumber yields for them, typically
        // null.
        return NullValue.forNumber(number)
    }

    @Throws(UdpDataSourceException::class)
    override fun createAndOpenDataChannel(trackId: Int): DataChannel {
        // Two UDP channels are opened as a port pair: the even port is the returned channel, and
        // the odd one is attached to it.
        val firstChannel = UdpChannel()
        val secondChannel = UdpChannel()
        var isEvenPort = false
        try {
            // Port 0 lets the system choose a free local port for the first channel.
            val firstSpec = RtpUris.specForPort(0)
            firstChannel.dataSource.open(firstSpec)
            val port = firstChannel.getLocalPort()
            if (port % 2 == 0) {
                isEvenPort = true
            }
            // the second channel takes the neighbouring port of the pair
            val secondSpec = RtpUris.specForPort(if (isEvenPort) port + 1 else port - 1)
            secondChannel.dataSource.open(secondSpec)
            if (isEvenPort) {
                // The even-port channel is always returned, with its odd neighbour as the pair.
                // This holds whichever of the two the system chose first.
                firstChannel.pairedChannel = secondChannel
                return firstChannel
            }
            secondChannel.pairedChannel = firstChannel
            return secondChannel
        } catch (e: IOException) {
            // Both channels are closed on any IOException, including ones that were never opened,
            // before the error is rethrown.
            DataSourceUtils.closeQuietly(firstChannel)
            DataSourceUtils.closeQuietly(secondChannel)
            throw e
        }
    }

    override fun extract(metadata: PhoneMetadata): Any? {
        return metadata.a()
    }

    override fun provideSummary(p: Preference): CharSequence? {
        var summary: CharSequence? = null
        // This cast throws ClassCastException if the preference is not a ListPreference.
        val listPreference = p as ListPreference
        if (TextUtils.isEmpty(null)) {
            summary = listPreference.context.getString(R.string.not_set)
        }
        return summary
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt = DeviceInfo.sdkInt
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType = MimeTypeHelper.getTrackType(configuration.format.sampleMimeType)
            DeviceInfo.trackTypeToString(trackType)
            DebugLog.trace()
            return AsyncAdapterFactory(trackType).createAdapter(configuration)
        }
        return TypedAdapterFactory(25).createAdapter(configuration)
    }

    override fun create(container: ComponentContainer): Any {
        // The executor is looked up by qualifier and wrapped, so callers share the container's
        // executor instead of a new one.
        val component: Any = container.get(Qualified(ExecutorQualifier::class.java, Executor::class.java))
        val executor = component as Executor
        return executor.asCoroutineDispatcher()
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, o: Any) {
        val byteBuffer = o as ByteBuffer
        // The extractor reads straight from the buffer through a media source, with no file or
        // stream involved.
        extractor.setDataSource(ByteBufferMediaSource(byteBuffer))
    }

    override fun transcode(resource: ResourceHolder, options: DecodeOptions): ResourceHolder {
        val drawable = resource.get() as FrameDrawable
        // A read-only view leaves the decoder's own buffer position and limit untouched while
        // bytes are taken here.
        val buffer = (((drawable.state.frameLoader) as FrameLoader).decoder.rawData).asReadOnlyBuffer()
        val bufferRef: AtomicReference<*> = ByteBufferHelper.bufferRef
        val slice: ArraySlice? = if (!buffer.isReadOnly && buffer.hasArray()) {
            ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        // the backing array is used directly only when it holds exactly the buffer's bytes
        val bytes: ByteArray = if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            buffer.array()
        } else {
            // The copy path is taken whenever the array is not exclusively the buffer's content,
            // so the resource never exposes extra bytes.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            val copy = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(copy)
            copy
        }
        return ByteArrayResource(bytes)
    }

    override fun apply(body: Any): Any? {
        (body as ResponseBody).close()
        return null
    }

    @Throws(IOException::class)
    override fun read(protocol: ThriftProtocol): Any {
        // Each branch reads Thrift-style fields until a type id of 0 (stop). Type ids in use: 4
        // double, 10 i64, 11 string, 12 struct.
        when (type) {
            7 -> {
                val builder = StringRecordBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() == 1) {
                            when (header.typeId) {
                                11.toByte() -> {
                                    builder.value = protocol.readString()
                                    // The loop continues to the next field header, so a repeated
                                    // field 1 overwrites the earlier value.
                                    continue
                                }
                            }
                        }
                        // Unknown field ids, or a known id with an unexpected type, are skipped so
                        // that newer senders remain readable.
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    return builder.build()
                }
            }

            14 -> {
                val builder = ValueBuilder(26)
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() == 1) {
                            when (header.typeId) {
                                10.toByte() -> {
                                    builder.longValue = protocol.readI64()
                                    continue
                                }
                            }
                        }

                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    return LongRecord(builder)
                }
            }

            18 -> {
                val builder = FieldBuilder(12)
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() == 1) {
                            when (header.typeId) {
                                12.toByte() -> {
                                    builder.location = LocationRecord.ADAPTER.read(protocol) as LocationRecord
                                    continue
                                }
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    // Location is required, so a message that ended without field 1 is rejected
                    // rather than built half-empty.
                    if (builder.location == null) {
                        throw IllegalStateException("Required field 'location' is missing")
                    } else {
                        return LocationEvent(builder)
                    }
                }
            }

            23 -> {
                val builder = TripBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() != 1) {
                            if (header.fieldId.toInt() != 2) {
                                if (header.fieldId.toInt() == 3) {
                                    when (header.typeId) {
                                        10.toByte() -> {
                                            builder.endTime = protocol.readI64()
                                            continue
                                        }
                                    }
                                }
                            } else {
                                when (header.typeId) {
                                    10.toByte() -> {
                                        builder.startTime = protocol.readI64()
                                        continue
                                    }
                                }
                            }
                        } else {
                            when (header.typeId) {
                                11.toByte() -> {
                                    builder.tripId = protocol.readString()
                                    continue
                                }
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    // All three trip fields are required and checked in field order, so the first
                    // one missing is the one reported.
                    if (builder.tripId == null) {
                        throw IllegalStateException("Required field 'trip_id' is missing")
                    } else if (builder.startTime == null) {
                        throw IllegalStateException("Required field 'start_time' is missing")
                    } else if (builder.endTime == null) {
                        throw IllegalStateException("Required field 'end_time' is missing")
                    } else {
                        return TripRecord(builder)
                    }
                }
            }

            26 -> {
                val builder = PairBuilder(20, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() != 1) {
                            if (header.fieldId.toInt() == 2) {
                                when (header.typeId) {
                                    10.toByte() -> {
                                        builder.second = protocol.readI64()
                                        continue
                                    }
                                }
                            }
                            ProtocolUtil.skip(protocol, header.typeId)
                            continue
                        }
                        when (header.typeId) {
                            10.toByte() -> {
                                builder.first = protocol.readI64()
                                continue
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    // Both bounds of the range are required, and start is reported before stop.
                    if (builder.first == null) {
                        throw IllegalStateException("Required field 'start' is missing")
                    } else if (builder.second == null) {
                        throw IllegalStateException("Required field 'stop' is missing")
                    } else {
                        return TimeRange(builder)
                    }
                }
            }

            else -> {
                val builder = PairBuilder(24, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    // Both doubles are optional, so a stop field alone yields a pair with unset
                    // values.
                    if (header.typeId.toInt() == 0) {
                        return DoublePair(builder)
                    }
                    if (header.fieldId.toInt() != 1) {
                        if (header.fieldId.toInt() == 2) {
                            when (header.typeId) {
                                4.toByte() -> {
                                    builder.second = protocol.readDouble()
                                    continue
                                }
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }

                    when (header.typeId) {
                        4.toByte() -> {
                            builder.first = protocol.readDouble()
                            continue
                        }
                    }
                    ProtocolUtil.skip(protocol, header.typeId)
                }
            }
        }
    }

    /**
     * Maps one character to C40 values and returns how many values were appended. For example,
     * space becomes 3, '0' (48) becomes 4, and 'A' (65) becomes 14.
     */
    fun encodeChar(c: Char, buf: StringBuilder): Int {
        if (c == ' ') {
            buf.append(3.toChar())
            return 1
        }
        if (c in '0'..'9') {
            buf.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            buf.append((c.code - 51).toChar())
            return 1
        }
        // Control characters use the Shift 1 set (value 0) followed by the raw code.
        if (c < ' ') {
            buf.append(0.toChar())
            buf.append(c)
            return 2
        }
        // Punctuation uses Shift 2 (value 1). For example, '!' (33) becomes 0 and ':' (58) becomes
        // 15.
        if (c <= '/') {
            buf.append(1.toChar())
            buf.append((c.code - 33).toChar())
            return 2
        }
        if (c <= '@') {
            buf.append(1.toChar())
            buf.append((c.code - 43).toChar())
            return 2
        }
        if (c <= '_') {
            buf.append(1.toChar())
            buf.append((c.code - 69).toChar())
            return 2
        }
        // Lower case and the remaining ASCII characters use Shift 3 (value 2). For example, '`'
        // (96) becomes 0.
        if (c <= '\u007F') {
            buf.append(2.toChar())
            buf.append((c.code - 96).toChar())
            return 2
        }
        // Characters above 127 get Shift 2 plus Upper Shift (30), then the character minus 128 is
        // encoded recursively. So 'Ã' (195) becomes 1, 30, 14, which is 2 + 1 values.
        buf.append("\u0001\u001e")
        val newC = (c.code - 128).toChar()
        return 2 + encodeChar(newC, buf)
    }

    override fun get(): Any {
        return try {
            // SHA-256 is a required algorithm on Java platforms, so the exception path is wrapped
            // unchecked rather than handled.
            val instance = MessageDigest.getInstance("SHA-256")
            DigestHolder(instance)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onSuccess(data: Any) {
        val response = data as retrofit2.Response<*>
        try {
            if (response.body() != null) {
                var responseString = (response.body() as ResponseBody).string()
                val jsonObject = org.json.JSONObject(responseString)
                // An empty JSON object is ignored. Any parsing or missing-key failure is caught
                // below and only logged.
                if (jsonObject.length() > 0) {
                    responseString = jsonObject.getJSONObject("data").getString("dynamic_paywall_info_list")
                    if (responseString.isNotEmpty()) {
                        App.showPaywall(responseString)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reset() {
    }

    @Throws(IOException::class)
    override fun write(protocol: ThriftProtocol, instance: Any) {
        when (type) {
            7 -> {
                val record = instance as StringRecord
                // Each branch writes fields in id order and ends with a stop byte 0, matching what
                // read expects.
                protocol.writeFieldBegin(1, 11.toByte())
                protocol.writeString(record.value)
                protocol.writeByte(0.toByte())
            }

            14 -> {
                val record = instance as LongRecord
                // An absent value writes no field, so read leaves it unset.
                if (record.value != null) {
                    protocol.writeFieldBegin(1, 10.toByte())
                    protocol.writeI64(record.value)
                }
                protocol.writeByte(0.toByte())
            }

            18 -> {
                val event = instance as LocationEvent
                protocol.writeFieldBegin(1, 12.toByte())
                LocationRecord.ADAPTER.write(protocol, event.location)
                protocol.writeByte(0.toByte())
            }

            23 -> {
                val trip = instance as TripRecord
                protocol.writeFieldBegin(1, 11.toByte())
                protocol.writeString(trip.tripId)
                protocol.writeFieldBegin(2, 10.toByte())
                // The helper writes the start time and then opens field 3, so the following
                // writeI64 supplies the end time.
                SharedOutlines.writeI64ThenFieldBegin(trip.startTime, protocol, 3, 10.toByte())
                protocol.writeI64(trip.endTime)
                protocol.writeByte(0.toByte())
            }

            26 -> {
                val range = instance as TimeRange
                protocol.writeFieldBegin(1, 10.toByte())
                SharedOutlines.writeI64ThenFieldBegin(range.start, protocol, 2, 10.toByte())
                protocol.writeI64(range.stop)
                protocol.writeByte(0.toByte())
            }

            else -> {
                val pair = instance as DoublePair
                if (pair.first != null) {
                    protocol.writeFieldBegin(1, 4.toByte())
                    protocol.writeDouble(pair.first)
                }
                val second = pair.second
                if (second != null) {
                    StringUtils.writeDoubleField(protocol, 2, 4.toByte(), second)
                }
                protocol.writeByte(0.toByte())
            }
        }
    }

    override fun encode(state: EncoderState) {
        val buf = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar()
            state.pos++
            var newModeCharCount = encodeChar(c, buf)
            // Each full triplet of C40 values occupies 2 codewords. For example, 7 buffered values
            // give 2 triplets, which is 4 codewords.
            val unwritten = buf.length / 3 * 2
            val totalCodewords = (state.codewords as StringBuilder).length + unwritten
            // The symbol size is re-chosen from the running codeword count, so the available space
            // can change as the text grows.
            state.updateSymbolInfo(totalCodewords)
            val available = (state.symbolInfo as SymbolSpec).dataCapacity - totalCodewords
            if (!state.hasMoreCharacters()) {
                // step back over characters that would not fit into a full triplet
                val remainingCharacters = StringBuilder()
                // A trailing pair is kept only when exactly 2 codewords remain. Otherwise the last
                // character is pushed back for handleEndOfData.
                if (buf.length.rem(3) == 2 && available != 2) {
                    val length = buf.length
                    buf.delete(length - newModeCharCount, length)
                    state.pos--
                    newModeCharCount = encodeChar(state.currentChar(), remainingCharacters)
                    // Clearing the symbol info forces the size to be recomputed after the
                    // push-back.
                    state.symbolInfo = null
                }
                // A single leftover value is kept only if it came from a one-value character and
                // exactly 1 codeword remains. Otherwise characters keep being pushed back.
                while (buf.length.rem(3) == 1 && (newModeCharCount > 3 || available != 1)) {
                    val length = buf.length
                    buf.delete(length - newModeCharCount, length)
                    state.pos--
                    newModeCharCount = encodeChar(state.currentChar(), remainingCharacters)
                    state.symbolInfo = null
                }
                break
            }
            if (buf.length.rem(3) != 0) {
                continue
            }
            val pos = state.pos
            val mode = getEncodingMode()
            // Only at a triplet boundary does the look-ahead decide whether to leave C40 mode.
            // Here mode 1 is the current mode.
            if (HighLevelEncoding.lookAheadTest(state.message, pos, mode) != getEncodingMode()) {
                state.newEncoding = 0
                break
            }
        }
        handleEndOfData(state, buf)
    }

    override fun initialize(retriever: MediaMetadataRetriever, o: Any) {
        val byteBuffer = o as ByteBuffer
        retriever.setDataSource(ByteBufferMediaSource(byteBuffer))
    }

    override fun clear() {
    }

    fun getEncodingMode(): Int {
        return 1
    }

    fun getLazySingleton() : LazySingleton {
        var instance = LazySingleton.instance
        if (instance == null) {
            // Double-checked locking means the lock is taken only while the instance is still
            // unset. Construction happens at most once per visible null.
            synchronized(this) {
                instance = LazySingleton.instance
                if (instance == null) {
                    instance = LazySingleton()
                    LazySingleton.instance = instance
                }
            }
        }
        return instance
    }

    fun handleEndOfData(state: EncoderState, buf: StringBuilder) {
        // restChars is the count of C40 values beyond the last full triplet, and must be 0, 1 or
        // 2.
        val unwritten = buf.length / 3 * 2
        val restChars = buf.length.rem(3)
        val totalCharsInCurrentMode = (state.codewords as StringBuilder).length + unwritten
        state.updateSymbolInfo(totalCharsInCurrentMode)
        val available = (state.symbolInfo as SymbolSpec).dataCapacity - totalCharsInCurrentMode
        if (restChars == 2) {
            // Two leftover values are padded with 0 to make a full triplet. Then 254 (unlatch)
            // returns to ASCII if input remains.
            buf.append(0.toChar())
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
        } else if (available == 1 && restChars == 1) {
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
            // With one value and one codeword left, the last character is rewound so it is
            // re-encoded outside C40.
            state.pos--
        } else {
            if (restChars != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buf.length >= 3) {
                writeNextTriplet(state, buf)
            }
            // Unlatch is written only when there is room or more input. A completely full symbol
            // ends without it.
            if (available > 0 || state.hasMoreCharacters()) {
                state.writeCodeword(0xFE.toChar())
            }
        }
        // Resetting the encoding to 0 makes the next characters use ASCII mode.
        state.newEncoding = 0
    }

    companion object {
        var instance: MultiTypeHelper? = null
        var cachedInstance: MultiTypeHelper? = null
        var sharedInstance: MultiTypeHelper? = null
        val typeOne: MultiTypeHelper
        val typeTwo: MultiTypeHelper
        val typeThree: MultiTypeHelper
        val typeFour: MultiTypeHelper

        init {
            typeOne = MultiTypeHelper(1)
            typeTwo = MultiTypeHelper(2)
            typeThree = MultiTypeHelper(3)
            typeFour = MultiTypeHelper(4)
        }

        fun getInstance(): MultiTypeHelper {
            return synchronized(MultiTypeHelper::class.java) {
                if (instance == null) {
                    instance = MultiTypeHelper(0)
                }
                instance!!
            }
        }

        fun resolveLocationName(
            eventBusMessage: PerformDestinationLocationClass,
            location: LocationNameCallback,
        ) {
            // The locationType codes are "1" home, "2" work, "3" school, "4" activity, "5" a named
            // location, "6" free text, "7" current position and "9" a buddy's location.
            if (eventBusMessage.locationType.equals("9", ignoreCase = true)) {
                location.onResult(AppUtils.getBuddyDisplayName(eventBusMessage.userBuddyId) + "'s Location")
            } else if (eventBusMessage.locationType.equals("6", ignoreCase = true)) {
                location.onResult(eventBusMessage.locationText)
            } else if (eventBusMessage.locationType.equals("7", ignoreCase = true)) {
                location.onResult(App.instance.getString(R.string.Where_i_am))
            } else {
                var label: String? =
                    if (eventBusMessage.isBuddyLocation) AppUtils.getBuddyDisplayName(eventBusMessage.userBuddyId) + "'s" else App.instance
                        .getString(R.string.my)
                if (eventBusMessage.locationType.equals("1", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(label)) {
                        label = label + " " + App.instance.getString(R.string.Home)
                    }
                } else if (eventBusMessage.locationType.equals("2", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(label)) {
                        label = label + " " +
                            App.instance.getString(R.string.str_work_caps)
                    }
                } else if (eventBusMessage.locationType.equals("3", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(label)) {
                        label = label + " " + App.instance.getString(R.string.School)
                    }
                } else if (eventBusMessage.locationType.equals("4", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(label)) {
                        label = label + " " +
                            App.instance.getString(R.string.Activity)
                    }
                } else if (eventBusMessage.locationType.equals("5", ignoreCase = true)) {
                    // Type "5" replaces the prefix entirely with the stored name for locationId.
                    label = AppUtils.getLocationLabel(eventBusMessage.locationType, eventBusMessage.locationId)
                }
                location.onResult(label)
            }
        }

        fun writeNextTriplet(state: EncoderState, sb: StringBuilder) {
            // three C40 values are packed into two codewords
            val i = 1600 * sb[0].code + 40 * sb[1].code + sb[2].code + 1
            val str = (i / 256).toChar().toString() + "" + (i % 256).toChar()
            (state.codewords as StringBuilder).append(str)
            sb.delete(0, 3)
        }

        fun getSignInSessionStore(context: Context?, str: String): SharedPreferences {
            // A null context throws here. Mode 0 is MODE_PRIVATE, and each str value gets its own
            // file.
            return context!!.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$str",
                0
            )
        }

        fun clearPreferences(preferences: SharedPreferences) {
            val edit: SharedPreferences.Editor = preferences.edit()
            // Keys are removed one by one, then written asynchronously with apply.
            for (str in preferences.all.keys) {
                edit.remove(str)
            }
            edit.apply()
        }
    }
}

package unnamed

import androidx.emoji2.text.EmojiSpan as EmojiReplacementSpan
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationDrawableClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.HarshDrivingEventType
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.NoSuchElementException

class NavigationLauncher : SuccessContinuation<Any?, Bundle?>,
    ObjectFactory,
    ChunkIterator,
    SingleCallback,
    FileHandler,
    TypeAware,
    Codec,
    EnumLookup,
    QrMatrixEncoder,
    RedirectListener,
    SettingsFactory,
    SupportSQLiteOpenHelper.Factory,
    StreamSeeker,
    BundleLogger,
    LifecycleCallbacks,
    ValueSink,
    Disposer {
    @JvmField
    val kind: Int

    constructor(value: Int) {
        this.kind = value
    }

    override fun then(`val`: Any?): Task<Bundle?> {
        val br: Bundle? = `val` as Bundle?

        if (br != null && br.containsKey("google.messenger")) {
            return Tasks.forResult(null)
        }
        return Tasks.forResult(br)
    }

    override fun logBundle(br: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun createConfig(am: TimeSource, cv: SettingsJson): AppSettings {
        return createRequestConfig(am)
    }

    override fun onLocationChanged(lo: Location) {
        // The fix is handled on the background scheduler rather than on the thread that delivered
        // it.
        CompletableAction(TaskAction(lo, 19), 0).subscribeOn(BackgroundSchedulers.background).subscribe()
    }

    /**
     * This iterator is always empty.
     */
    override fun next(): Boolean {
        return false
    }

    override fun readPosition(input: com.google.android.exoplayer2.extractor.ExtractorInput): Long {
        return -1
    }

    override fun startSeek(position: Long) {
    }

    override fun createEmptyTimestamp(): com.google.android.exoplayer2.extractor.SeekMap {
        return com.google.android.exoplayer2.extractor.SeekMap.Unseekable(-9223372036854775807L)
    }

    override fun getMissingLong(): Long {
        throw NoSuchElementException()
    }

    override fun getMissingValue(): Long {
        throw NoSuchElementException()
    }

    override fun onComplete() {
    }

    override fun onResult(handle: io.reactivex.disposables.Disposable) {
    }

    override fun accept(value: Any?) {
    }

    @Throws(IOException::class)
    override fun deserialize(lu: ThriftProtocol): Any {
        // kind picks the struct read here. Any kind other than 11, 18, 21 or 26 is read as a Wi-Fi
        // network.
        when (kind) {
            11 -> {
                val builder = DualValueBuilder(16, false)
                while (true) {
                    val field = lu.readFieldBegin()
                    val type = field.type
                    // Field type 0 ends the struct. Required fields are checked only then, so
                    // their order in the input does not matter.
                    if (type.toInt() == 0) {
                        if (builder.first == null) {
                            throw IllegalStateException("Required field 'location' is missing")
                        }
                        if (builder.second == null) {
                            throw IllegalStateException("Required field 'person' is missing")
                        }
                        return LocationPersonEvent(builder)
                    }
                    val id = field.id.toInt()
                    if (id == 1) {
                        // A known field id with an unexpected type is skipped, not rejected. The
                        // same applies to unknown ids.
                        if (type.toInt() == 12) {
                            builder.first = LocationInfo.ADAPTER.deserialize(lu) as LocationInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else if (id == 2) {
                        if (type.toInt() == 12) {
                            // The person struct is read inline
                            val personBuilder = PersonInfoBuilder()
                            while (true) {
                                val personField = lu.readFieldBegin()
                                val personType = personField.type
                                // The nested person struct ends on its own type 0. Only field 1
                                // read as a string sets identifier, so identifier may stay null.
                                if (personType.toInt() == 0) {
                                    builder.second = personBuilder.build()
                                    break
                                }
                                if (personField.id.toInt() != 1) {
                                    ProtocolUtil.skip(lu, personType)
                                    continue
                                }
                                if (personType.toInt() == 11) {
                                    personBuilder.identifier = lu.readString()
                                    continue
                                }
                                ProtocolUtil.skip(lu, personType)
                            }
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else {
                        ProtocolUtil.skip(lu, type)
                    }
                }
            }
            18 -> {
                val holder = PairHolder(2, false)
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    if (type.toInt() == 0) {
                        if (holder.primary == null) {
                            throw IllegalStateException("Required field 'token' is missing")
                        }
                        if (holder.secondary == null) {
                            throw IllegalStateException("Required field 'configuration' is missing")
                        }
                        return TokenConfiguration(holder)
                    }
                    val id = js.id.toInt()
                    if (id == 1) {
                        if (type.toInt() == 12) {
                            holder.primary = TokenInfo.ADAPTER.deserialize(lu) as TokenInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else if (id == 2) {
                        if (type.toInt() == 12) {
                            holder.secondary = ConfigurationInfo.ADAPTER.deserialize(lu) as ConfigurationInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else {
                        ProtocolUtil.skip(lu, type)
                    }
                }
            }
            21 -> {
                val conf = ValueBuilder(13)
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    if (type.toInt() == 0) {
                        // The numeric value is optional, so a struct with no field 1 still yields
                        // a value.
                        return NumericValue(conf)
                    }
                    if (js.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    if (type.toInt() == 4) {
                        conf.value = lu.readDouble()
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
            26 -> {
                val cn = LocationHolderBuilder()
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    if (type.toInt() == 0) {
                        if (cn.location == null) {
                            throw IllegalStateException("Required field 'location' is missing")
                        }
                        return LocationHolder(cn)
                    }
                    if (js.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    if (type.toInt() == 12) {
                        cn.location = GeoPoint.ADAPTER.deserialize(lu) as GeoPoint
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
            else -> {
                val js32 = SsidBuilder()
                while (true) {
                    val js31 = lu.readFieldBegin()
                    val type = js31.type
                    if (type.toInt() == 0) {
                        if (js32.ssid == null) {
                            throw IllegalStateException("Required field 'ssid' is missing")
                        }
                        return Ssid(js32)
                    }
                    if (js31.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    if (type.toInt() == 11) {
                        js32.ssid = lu.readString()
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(ic: ThriftProtocol, ap: Any?) {
        when (kind) {
            11 -> {
                val event = ap as LocationPersonEvent
                // The location struct is written inline with only its field 1, and only when label
                // is non-null.
                ic.writeFieldBegin(1, 12)
                val location = event.location
                if (location.label != null) {
                    ic.writeFieldBegin(1, 11)
                    ic.writeString(location.label)
                }
                // Each inline struct needs its own stop before the next outer field. The final
                // stop closes the outer struct.
                ic.writeStop(0)
                ic.writeFieldBegin(2, 12)
                val person = event.person
                if (person.identifier != null) {
                    ic.writeFieldBegin(1, 11)
                    ic.writeString(person.identifier)
                }
                ic.writeStop(0)
                ic.writeStop(0)
            }
            18 -> {
                val config = ap as TokenConfiguration
                ic.writeFieldBegin(1, 12)
                TokenInfo.ADAPTER.serialize(ic, config.token)
                ic.writeFieldBegin(2, 12)
                ConfigurationInfo.ADAPTER.serialize(ic, config.configuration)
                ic.writeStop(0)
            }
            21 -> {
                val numeric = ap as NumericValue
                // A null value is omitted, which deserializes back to an unset value.
                if (numeric.value != null) {
                    ic.writeFieldBegin(1, 4)
                    ic.writeDouble(numeric.value)
                }
                ic.writeStop(0)
            }
            26 -> {
                val holder = ap as LocationHolder
                ic.writeFieldBegin(1, 12)
                GeoPoint.ADAPTER.serialize(ic, holder.location)
                ic.writeStop(0)
            }
            else -> {
                val network = ap as Ssid
                ic.writeFieldBegin(1, 11)
                ic.writeString(network.ssid)
                ic.writeStop(0)
            }
        }
    }

    @Throws(WriterException::class)
    override fun encode(contents: String, format: BarcodeFormat): PixelMatrix {
        // Empty contents and any format other than QR are rejected before any encoding. The error
        // correction level is always L.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw IllegalArgumentException("Can only encode QR_CODE, but got $format")
        }
        val level = ErrorCorrectionLevel.L
        val shiftJis: Charset? = com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET
        val defaultCharset: Charset = java.nio.charset.StandardCharsets.ISO_8859_1
        val dark: Byte = 1
        val light: Byte = 0

        // Pick the most compact mode that can hold every character
        val mode: Mode = run chooseMode@{
            if (shiftJis != null && shiftJis == defaultCharset) {
                val bytes = contents.toByteArray(com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET)
                val length = bytes.size
                var onlyDoubleByteKanji: Boolean
                // Kanji needs an even byte count with every even-indexed byte a lead byte in
                // 129..159 or 224..235. Trailing bytes are not checked here; the Kanji branch
                // below rejects bad pairs.
                if (length % 2 == 0) {
                    onlyDoubleByteKanji = true
                    var index = 0
                    while (index < length) {
                        val byte1 = bytes[index].toInt() and 0xff
                        if ((byte1 < 129 || byte1 > 159) && (byte1 < 224 || byte1 > 235)) {
                            onlyDoubleByteKanji = false
                            break
                        }
                        index += 2
                    }
                } else {
                    onlyDoubleByteKanji = false
                }
                if (onlyDoubleByteKanji) {
                    return@chooseMode Mode.KANJI
                }
            }
            var hasAlphanumeric = false
            var hasNumeric = false
            for (ch in contents) {
                if (ch >= '0' && ch <= '9') {
                    hasNumeric = true
                } else {
                    // The alphanumeric table is indexed only for characters below '`'. Any
                    // character it maps to -1 forces byte mode for the whole string.
                    if ((if (ch < '`') QrEncoderSupport.ALPHANUMERIC_TABLE[ch.code] else -1) == -1) {
                        return@chooseMode Mode.BYTE
                    }
                    hasAlphanumeric = true
                }
            }
            // Digits mixed with table characters give alphanumeric mode, digits alone give numeric
            // mode, and both flags false falls back to byte mode.
            if (hasAlphanumeric) {
                Mode.ALPHANUMERIC
            } else if (hasNumeric) {
                Mode.NUMERIC
            } else {
                Mode.BYTE
            }
        }

        val headerBits = BitBuffer()
        val byteMode = Mode.BYTE
        // The 4-bit mode indicator goes first. The character count field is added later, once the
        // version fixes its width.
        headerBits.appendBits(mode.bits, 4)
        val dataBits = BitBuffer()
        when (mode) {
            Mode.NUMERIC -> {
                val length = contents.length
                var i = 0
                // Digits go in groups of three as 10 bits, a trailing pair as 7 bits and a lone
                // digit as 4 bits. For example "12345" becomes 123 in 10 bits, then 45 in 7 bits.
                while (i < length) {
                    val num1 = contents[i] - '0'
                    val i2 = i + 2
                    if (i2 < length) {
                        dataBits.appendBits((contents[i + 1] - '0') * 10 + num1 * 100 + (contents[i2] - '0'), 10)
                        i += 3
                        continue
                    }
                    i++
                    if (i < length) {
                        dataBits.appendBits(num1 * 10 + (contents[i] - '0'), 7)
                        i = i2
                        continue
                    }
                    dataBits.appendBits(num1, 4)
                }
            }
            Mode.ALPHANUMERIC -> {
                val length = contents.length
                var i = 0
                // Character pairs are packed as code1 * 45 + code2 in 11 bits, and a trailing
                // single in 6 bits. The largest pair value, 44 * 45 + 44 = 2024, fits in 11 bits.
                while (i < length) {
                    val ch = contents[i]
                    val table = QrEncoderSupport.ALPHANUMERIC_TABLE
                    val code1 = if (ch < '`') table[ch.code] else -1
                    if (code1 == -1) {
                        throw WriterException()
                    }
                    val next = i + 1
                    if (next < length) {
                        val ch2 = contents[next]
                        val code2 = if (ch2 < '`') table[ch2.code] else -1
                        if (code2 == -1) {
                            throw WriterException()
                        }
                        dataBits.appendBits(code1 * 45 + code2, 11)
                        i += 2
                        continue
                    }
                    dataBits.appendBits(code1, 6)
                    i = next
                }
            }
            Mode.BYTE -> {
                val bytes = contents.toByteArray(defaultCharset)
                for (b in bytes) {
                    dataBits.appendBits(b.toInt(), 8)
                }
            }
            Mode.KANJI -> {
                val sjis: Charset = com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET
                    ?: throw WriterException("SJIS Charset not supported on this platform")
                val bytes = contents.toByteArray(sjis)
                if (bytes.size % 2 != 0) {
                    throw WriterException("Kanji byte size not even")
                }
                val maxIndex = bytes.size - 1
                var i = 0
                while (i < maxIndex) {
                    val code = ((bytes[i].toInt() and 0xff) shl 8) or (bytes[i + 1].toInt() and 0xff)
                    // Valid pairs lie in 0x8140..0x9FFC (33088..40956) or 0xE040..0xEBBF
                    // (57408..60351). Each range is shifted down before being packed into 13 bits.
                    val subtracted = if (code >= 33088 && code <= 40956) {
                        code - 33088
                    } else if (code >= 57408 && code <= 60351) {
                        code - 49472
                    } else {
                        -1
                    }
                    if (subtracted == -1) {
                        throw WriterException("Invalid byte sequence")
                    }
                    // For example 0x935F - 0x8140 = 0x121F gives 0x12 * 192 + 0x1F = 3487, written
                    // in 13 bits.
                    dataBits.appendBits((subtracted shr 8) * 192 + (subtracted and 0xff), 13)
                    i += 2
                }
            }
            else -> throw WriterException("Invalid mode: $mode")
        }

        // A provisional version estimates the character count field size
        val provisionalVersion = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(1)
        // The count field width depends on the version. A first estimate using version 1's width
        // picks a candidate, and the bit total is then recomputed with that candidate's width.
        val provisionalBits = mode.getCharacterCountBits(provisionalVersion) + headerBits.size + dataBits.size
        // Only the first version that fits the estimate is used. If no version fits the recomputed
        // total, the inner loop's "Data too big" is thrown without trying further candidates.
        for (provisionalNumber in 1..40) {
            val candidate = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(provisionalNumber)
            if (QrEncoderSupport.willFit(provisionalBits, candidate, level)) {
                val bitsNeeded = mode.getCharacterCountBits(candidate) + headerBits.size + dataBits.size
                for (versionNumber in 1..40) {
                    val version = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(versionNumber)
                    if (QrEncoderSupport.willFit(bitsNeeded, version, level)) {
                        val bits = BitBuffer()
                        val headerLength = headerBits.size
                        bits.ensureCapacity(headerLength)
                        for (i in 0 until headerLength) {
                            bits.appendBit(headerBits.get(i))
                        }
                        // Byte mode counts encoded bytes, so a multi-byte UTF-8 character counts
                        // more than once. Other modes count characters.
                        val numLetters = if (mode == byteMode) dataBits.sizeInBytes() else contents.length
                        val countBits = mode.getCharacterCountBits(version)
                        // The count must fit in countBits bits. With 8 bits the limit is 256, so
                        // 255 is the largest count accepted.
                        val limit = 1 shl countBits
                        if (numLetters >= limit) {
                            throw WriterException(numLetters.toString() + " is bigger than " + (limit - 1))
                        }
                        bits.appendBits(numLetters, countBits)
                        val dataLength = dataBits.size
                        bits.ensureCapacity(bits.size + dataLength)
                        for (i in 0 until dataLength) {
                            bits.appendBit(dataBits.get(i))
                        }

                        val ecBlocks = version.getECBlocksForLevel(level)
                        @Suppress("UNCHECKED_CAST")
                        val groups = ecBlocks.ecBlocks as Array<com.google.zxing.qrcode.decoder.Version.ECB>
                        var totalBlocks = 0
                        for (group in groups) {
                            totalBlocks += group.count
                        }
                        // Data capacity is the version's total codewords minus every block's error
                        // correction codewords, always for level L here.
                        val totalEcBytes = totalBlocks * ecBlocks.ecCodewordsPerBlock
                        val totalBytes = version.totalCodewords
                        val dataBytes = totalBytes - totalEcBytes
                        val capacity = dataBytes * 8
                        if (bits.size > capacity) {
                            throw WriterException("data bits cannot fit in the QR Code" + bits.size + " > " + capacity)
                        }
                        // Terminator, byte alignment and pad bytes
                        var terminator = 0
                        // Up to four zero terminator bits are added, fewer when capacity is
                        // reached first. The stream is then padded with zeros to a whole byte.
                        while (terminator < 4 && bits.size < capacity) {
                            bits.appendBit(false)
                            terminator++
                        }
                        var remainder = bits.size and 7
                        if (remainder > 0) {
                            while (remainder < 8) {
                                bits.appendBit(false)
                                remainder++
                            }
                        }
                        // The remaining data bytes are filled with pad codewords alternating 236
                        // and 17.
                        val padBytes = dataBytes - bits.sizeInBytes()
                        for (i in 0 until padBytes) {
                            bits.appendBits(if ((i and 1) == 0) 236 else 17, 8)
                        }
                        // After padding the stream must exactly match capacity. The block split
                        // below relies on that.
                        if (bits.size != capacity) {
                            throw WriterException("Bits size does not equal capacity")
                        }

                        @Suppress("UNCHECKED_CAST")
                        val groups2 = ecBlocks.ecBlocks as Array<com.google.zxing.qrcode.decoder.Version.ECB>
                        var numBlocks = 0
                        for (group in groups2) {
                            numBlocks += group.count
                        }
                        if (bits.sizeInBytes() != dataBytes) {
                            throw WriterException("Number of bits and data bytes does not match")
                        }
                        val blocks = ArrayList<DataBlockPair>(numBlocks)
                        var dataOffset = 0
                        var maxDataBytes = 0
                        var maxEcBytes = 0
                        for (blockId in 0 until numBlocks) {
                            val dataBytesInBlock = IntArray(1)
                            val ecBytesInBlock = IntArray(1)
                            if (blockId >= numBlocks) {
                                throw WriterException("Block ID too large")
                            }
                            // The remainder of total / blocks is the number of blocks with one
                            // extra data byte. For example, 134 total and 62 data bytes in 4
                            // blocks give 2 blocks of 15 data + 18 EC and 2 blocks of 16 data + 18
                            // EC.
                            val group2Blocks = totalBytes % numBlocks
                            val group1Blocks = numBlocks - group2Blocks
                            val group1Total = totalBytes / numBlocks
                            val group1Data = dataBytes / numBlocks
                            val group2Data = group1Data + 1
                            val group1Ec = group1Total - group1Data
                            val group2Ec = group1Total + 1 - group2Data
                            if (group1Ec != group2Ec) {
                                throw WriterException("EC bytes mismatch")
                            }
                            if (numBlocks != group1Blocks + group2Blocks) {
                                throw WriterException("RS blocks mismatch")
                            }
                            // Both block groups must carry the same EC count and together account
                            // for every codeword. Otherwise the interleaving below would come out
                            // the wrong length.
                            if (totalBytes != (group2Data + group2Ec) * group2Blocks + (group1Data + group1Ec) * group1Blocks) {
                                throw WriterException("Total bytes mismatch")
                            }
                            if (blockId < group1Blocks) {
                                dataBytesInBlock[0] = group1Data
                                ecBytesInBlock[0] = group1Ec
                            } else {
                                dataBytesInBlock[0] = group2Data
                                ecBytesInBlock[0] = group2Ec
                            }
                            val size = dataBytesInBlock[0]
                            val dataBlock = ByteArray(size)
                            // Each block takes its data bytes from the padded stream in order,
                            // most significant bit first. dataOffset advances by the block's data
                            // length.
                            var bitOffset = dataOffset * 8
                            for (i in 0 until size) {
                                var value = 0
                                for (j in 0 until 8) {
                                    if (bits.get(bitOffset)) {
                                        value = value or (1 shl (7 - j))
                                    }
                                    bitOffset++
                                }
                                dataBlock[i] = value.toByte()
                            }
                            val numEc = ecBytesInBlock[0]
                            // The data goes first and numEc zero slots follow. The Reed-Solomon
                            // encoder fills those trailing slots, which are then copied out as the
                            // EC bytes.
                            val toEncode = IntArray(size + numEc)
                            for (i in 0 until size) {
                                toEncode[i] = dataBlock[i].toInt() and 0xff
                            }
                            com.google.zxing.common.reedsolomon.ReedSolomonEncoder(com.google.zxing.common.reedsolomon.GenericGF.QR_CODE_FIELD_256).encode(toEncode, numEc)
                            val ecBlock = ByteArray(numEc)
                            for (i in 0 until numEc) {
                                ecBlock[i] = toEncode[size + i].toByte()
                            }
                            blocks.add(DataBlockPair(dataBlock, ecBlock))
                            maxDataBytes = Math.max(maxDataBytes, size)
                            maxEcBytes = Math.max(maxEcBytes, numEc)
                            dataOffset += dataBytesInBlock[0]
                        }
                        if (dataBytes != dataOffset) {
                            throw WriterException("Data bytes does not match offset")
                        }

                        // Interleave data bytes, then error correction bytes
                        val interleaved = BitBuffer()
                        // Byte i of every block is emitted in turn. Shorter blocks simply have
                        // nothing at the last index.
                        for (i in 0 until maxDataBytes) {
                            for (block in blocks) {
                                val blockData = block.dataBytes
                                if (i < blockData.size) {
                                    interleaved.appendBits(blockData[i].toInt(), 8)
                                }
                            }
                        }
                        // All EC bytes follow all data bytes, interleaved the same way.
                        for (i in 0 until maxEcBytes) {
                            for (block in blocks) {
                                val blockEc = block.errorCorrectionBytes
                                if (i < blockEc.size) {
                                    interleaved.appendBits(blockEc[i].toInt(), 8)
                                }
                            }
                        }
                        // The interleaved stream must fill every codeword of the version.
                        if (totalBytes != interleaved.sizeInBytes()) {
                            throw WriterException(
                                StringBuilderUtil.prefixed(totalBytes, "Interleaving error: ", " and ")
                                    .append(interleaved.sizeInBytes())
                                    .append(" differ.").toString()
                            )
                        }

                        // Side length grows by 4 per version: version 1 is 21 modules and version
                        // 40 is 177.
                        val dimension = version.versionNumber * 4 + 17
                        val matrix = ModuleMatrix(dimension, dimension, 3)
                        val width = matrix.width
                        val height = matrix.height
                        var minPenalty = Int.MAX_VALUE
                        var bestMask = -1
                        // Try every mask pattern and keep the one with the lowest penalty
                        for (maskPattern in 0 until 8) {
                            MatrixBuilder.buildMatrix(interleaved, level, version, maskPattern, matrix)
                            // Penalty rule 1 is summed for both values of its flag, so runs are
                            // scored in both directions.
                            val rule1Rows = MaskPenalty.rule1(matrix, true)
                            val penalty1 = MaskPenalty.rule1(matrix, false) + rule1Rows
                            @Suppress("UNCHECKED_CAST")
                            val cells = matrix.cells as Array<ByteArray>

                            // Every 2x2 square of one colour scores 3. Overlapping squares are
                            // each counted.
                            var blocks2x2 = 0
                            for (row in 0 until height - 1) {
                                val rowCells = cells[row]
                                var x = 0
                                while (x < width - 1) {
                                    val value = rowCells[x]
                                    val nextX = x + 1
                                    if (value == rowCells[nextX]) {
                                        val below = cells[row + 1]
                                        if (value == below[x] && value == below[nextX]) {
                                            blocks2x2++
                                        }
                                    }
                                    x = nextX
                                }
                            }
                            val penalty2 = blocks2x2 * 3 + penalty1

                            var finderPatterns = 0
                            for (y in 0 until height) {
                                for (x in 0 until width) {
                                    val rowCells = cells[y]
                                    val horizontalEnd = x + 6
                                    // A dark-light-dark-dark-dark-light-dark run scores 40 when
                                    // four light modules lie before it or after it. Runs too close
                                    // to the edge to test the light side are not counted on that
                                    // side.
                                    if (horizontalEnd < width && (rowCells[x] == dark && rowCells[x + 1] == light &&
                                                rowCells[x + 2] == dark && rowCells[x + 3] == dark &&
                                                rowCells[x + 4] == dark && rowCells[x + 5] == light &&
                                                rowCells[horizontalEnd] == dark)
                                    ) {
                                        val whiteBefore = run checkBefore@{
                                            var from = x - 4
                                            if (from >= 0 && rowCells.size >= x) {
                                                while (from < x) {
                                                    if (rowCells[from] == dark) {
                                                        return@checkBefore false
                                                    }
                                                    from++
                                                }
                                                return@checkBefore true
                                            }
                                            false
                                        }
                                        if (!whiteBefore) {
                                            val whiteAfter = run checkAfter@{
                                                var from = x + 7
                                                val to = x + 11
                                                if (from >= 0 && rowCells.size >= to) {
                                                    while (from < to) {
                                                        if (rowCells[from] == dark) {
                                                            return@checkAfter false
                                                        }
                                                        from++
                                                    }
                                                    return@checkAfter true
                                                }
                                                false
                                            }
                                            if (whiteAfter) {
                                                finderPatterns++
                                            }
                                        } else {
                                            finderPatterns++
                                        }
                                    }
                                    val verticalEnd = y + 6
                                    if (verticalEnd < height && (cells[y][x] == dark && cells[y + 1][x] == light &&
                                                cells[y + 2][x] == dark && cells[y + 3][x] == dark &&
                                                cells[y + 4][x] == dark && cells[y + 5][x] == light &&
                                                cells[verticalEnd][x] == dark)
                                    ) {
                                        val whiteAbove = run checkAbove@{
                                            var from = y - 4
                                            if (from >= 0 && cells.size >= y) {
                                                while (from < y) {
                                                    if (cells[from][x] == dark) {
                                                        return@checkAbove false
                                                    }
                                                    from++
                                                }
                                                return@checkAbove true
                                            }
                                            false
                                        }
                                        if (!whiteAbove) {
                                            val whiteBelow = run checkBelow@{
                                                var from = y + 7
                                                val to = y + 11
                                                if (from >= 0 && cells.size >= to) {
                                                    while (from < to) {
                                                        if (cells[from][x] == dark) {
                                                            return@checkBelow false
                                                        }
                                                        from++
                                                    }
                                                    return@checkBelow true
                                                }
                                                false
                                            }
                                            if (!whiteBelow) {
                                                continue
                                            }
                                        }
                                        finderPatterns++
                                    }
                                }
                            }
                            val penalty3 = finderPatterns * 40 + penalty2

                            var darkCells = 0
                            for (y in 0 until height) {
                                val rowCells = cells[y]
                                for (x in 0 until width) {
                                    if (rowCells[x] == dark) {
                                        darkCells++
                                    }
                                }
                            }
                            val totalCells = height * width
                            // Integer division scores the dark share's distance from 50% in whole
                            // 5% steps, times 10. For example 250 dark of 441 cells gives |500 -
                            // 441| * 10 / 441 = 1, so 10.
                            val penalty = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10 + penalty3
                            // Strict less-than keeps the lowest mask number on a tie.
                            if (penalty < minPenalty) {
                                minPenalty = penalty
                                bestMask = maskPattern
                            }
                        }
                        // After the loop the matrix holds mask 7, so it must be rebuilt with the
                        // chosen mask before drawing.
                        MatrixBuilder.buildMatrix(interleaved, level, version, bestMask, matrix)

                        // Scale the modules into the output image with a quiet zone
                        val quietZone = 4 * 2
                        // The quiet zone is 4 modules on each side, 8 in all. Even at 177 + 8 =
                        // 185 modules the output is never smaller than 500, so the image is always
                        // 500 x 500.
                        val paddedWidth = width + quietZone
                        val paddedHeight = quietZone + height
                        val outputWidth = Math.max(500, paddedWidth)
                        val outputHeight = Math.max(500, paddedHeight)
                        // The whole-pixel scale is shared by both axes. For example version 1: 500
                        // / 29 = 17 px per module, and left padding is (500 - 21 * 17) / 2 = 71.
                        val multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight)
                        val leftPadding = (outputWidth - width * multiple) / 2
                        var topPadding = (outputHeight - height * multiple) / 2
                        val output = PixelMatrix(outputWidth, outputHeight)
                        var inputY = 0
                        while (inputY < height) {
                            var outputX = leftPadding
                            var inputX = 0
                            while (inputX < width) {
                                // Only dark modules are painted, each as a multiple x multiple
                                // square.
                                if (matrix.get(inputX, inputY).toInt() == 1) {
                                    output.setRegion(outputX, topPadding, multiple, multiple)
                                }
                                inputX++
                                outputX += multiple
                            }
                            inputY++
                            topPadding += multiple
                        }
                        return output
                    }
                }
                throw WriterException("Data too big")
            }
        }
        throw WriterException("Data too big")
    }

    override fun getEncodeStrategy(en: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun writeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        when (kind) {
            8 -> {
                val buffer = data as ByteBuffer
                var z: Boolean
                try {
                    BufferFiles.writeToFile(buffer, file)
                    z = true
                } catch (e: IOException) {
                    Log.isLoggable("ByteBufferEncoder", 3)
                    z = false
                }
                return z
            }
            else -> {
                // A cached animation is saved from its decoder's data through a read-only view.
                // Writing it does not move the decoder's own buffer position.
                val drawable = (data as EncodedResource).get() as AnimatedDrawable
                var z: Boolean
                try {
                    BufferFiles.writeToFile(
                        (drawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(),
                        file
                    )
                    z = true
                } catch (e: IOException) {
                    Log.isLoggable("GifEncoder", 5)
                    z = false
                }
                return z
            }
        }
    }

    override fun findValueByNumber(number: Int): ProtoEnum? {
        return HarshDrivingEventType.forNumber(number)
    }

    override fun onError(throwable: Throwable) {
        // Only kind 7 logs a failure; other kinds ignore errors.
        when (kind) {
            7 -> Logger.log(
                "getReportedSpeedLimit",
                "getReportedSpeedLimit API Failure "
            )
            else -> {
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            7 -> {
                CompletableAction(
                    TaskAction(o as ReportedSpeedLimitResponse, 22),
                    0
                ).subscribeOn(SchedulerConfig.getInstance().scheduler as io.reactivex.internal.schedulers.d).subscribe()
            }
            else -> {
                o as CommonClass
            }
        }
    }

    override fun onFinished() {
    }

    override fun onDestroy() {
    }

    companion object {
        @JvmField
        var cachedInstance: NavigationLauncher? = null

        @JvmField
        val kindOne = NavigationLauncher(1)

        @JvmField
        val lock = Any()

        @JvmField
        val kindThree = NavigationLauncher(3)

        @JvmField
        val kindFour = NavigationLauncher(4)

        @JvmStatic
        fun trackMapChoice(mapSource: String, mapObject: String, directionOrExploreNearBy: Boolean) {
            val map = HashMap<String, String>()
            // "source" is the direction value when the flag is true, otherwise the explore-nearby
            // value.
            map.put(
                "source",
                (if (directionOrExploreNearBy) CleverTapConstant.TripModule.DirectionOrExploreNearBy.DIRECTION
                else CleverTapConstant.TripModule.DirectionOrExploreNearBy.EXPLORE_NEAR_BY).message
            )
            map.put("map_source", mapSource)
            map.put("screen_type", mapObject)
            val tracker: CleverTapTracker
            // The tracker is created at most once, under the class lock.
            synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = CleverTapTracker()
                }
                tracker = CleverTapTracker.instance
            }
            tracker.trackEvent(
                CleverTapConstant.CleverTapModule.TRIPS,
                map,
                CleverTapConstant.TripModule.TripEvents.MAP_NAVIGATION_ICON_TAPPED
            )
        }

        @JvmStatic
        fun getInstance(): NavigationLauncher? {
            // The kind-2 instance is created lazily under lock, so concurrent first callers share
            // one instance.
            synchronized(lock) {
                if (cachedInstance == null) {
                    cachedInstance = NavigationLauncher(2)
                }
            }
            return cachedInstance
        }

        @JvmStatic
        fun stringToPath(path: String): DiskFile {
            val rz = TextBuffer()
            rz.writeUtf8(path)
            return FragInsightsMe.toPath(rz, false)
        }

        @JvmStatic
        fun deleteSpanRange(text: EmojiInputConnection, editable: Editable?, start: Int, end: Int, inCodePoints: Boolean): Boolean {
            if (editable != null && start >= 0 && end >= 0) {
                var i1: Int = Selection.getSelectionStart(editable)
                val i2 = Selection.getSelectionEnd(editable)
                // Deletion happens only at a collapsed cursor. A selection, a missing selection, a
                // null editable or negative counts all return false.
                if (i1 != -1 && i2 != -1 && i1 == i2) {
                    var rangeEnd: Int
                    if (inCodePoints) {
                        // Step back over code points, keeping surrogate pairs together
                        val selectionStart = i1
                        // Walking back start code points from the cursor, a low surrogate must be
                        // preceded by a high surrogate. Any unpaired surrogate yields -1 and the
                        // method returns false.
                        i1 = run findStart@{
                            var offset = selectionStart
                            var remaining = Math.max(start, 0)
                            if (offset >= 0 && editable.length >= offset && remaining >= 0) {
                                var waitingForHighSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@findStart offset
                                    }
                                    offset--
                                    if (offset < 0) {
                                        // Running out of text stops at 0 rather than failing,
                                        // unless half a surrogate pair is still pending.
                                        if (waitingForHighSurrogate) {
                                            return@findStart -1
                                        }
                                        return@findStart 0
                                    }
                                    val ch = editable[offset]
                                    if (waitingForHighSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@findStart -1
                                        }
                                        remaining--
                                        waitingForHighSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        return@findStart -1
                                    } else {
                                        waitingForHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // Step forward over code points, keeping surrogate pairs together
                        rangeEnd = run findEnd@{
                            // The forward walk mirrors the backward one: a high surrogate must be
                            // followed by a low one. Reaching the end of the text clamps to its
                            // length.
                            var offset = i2
                            var remaining = Math.max(end, 0)
                            val textLength = editable.length
                            if (offset >= 0 && textLength >= offset && remaining >= 0) {
                                var waitingForLowSurrogate = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@findEnd offset
                                    }
                                    if (offset >= textLength) {
                                        if (waitingForLowSurrogate) {
                                            return@findEnd -1
                                        }
                                        return@findEnd textLength
                                    }
                                    val ch = editable[offset]
                                    if (waitingForLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@findEnd -1
                                        }
                                        remaining--
                                        offset++
                                        waitingForLowSurrogate = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remaining--
                                        offset++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        return@findEnd -1
                                    } else {
                                        offset++
                                        waitingForLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        if (i1 == -1 || rangeEnd == -1) {
                            return false
                        }
                    } else {
                        // In char mode the range is clamped to the text and may split a surrogate
                        // pair. The span expansion below widens it to whole emoji.
                        i1 = Math.max(i1 - start, 0)
                        rangeEnd = Math.min(i2 + end, editable.length)
                    }

                    val js22: Array<EmojiReplacementSpan>? = editable.getSpans(
                        i1,
                        rangeEnd, EmojiReplacementSpan::class.java
                    )
                    // Nothing is deleted unless at least one emoji span overlaps the range. The
                    // range then grows to cover every such span fully.
                    if (js22 != null && js22.isNotEmpty()) {
                        for (js21 in js22) {
                            val spanStart = editable.getSpanStart(js21)
                            val spanEnd = editable.getSpanEnd(js21)
                            i1 = Math.min(spanStart, i1)
                            rangeEnd = Math.max(spanEnd, rangeEnd)
                        }

                        val i4 = Math.max(i1, 0)
                        val i3 = Math.min(rangeEnd, editable.length)

                        // Wrapping the delete in a batch edit makes the input connection see it as
                        // one change.
                        text.beginBatchEdit()
                        editable.delete(i4, i3)
                        text.endBatchEdit()

                        return true
                    }
                }
            }

            return false
        }

        @JvmStatic
        fun resolveStartLocation(
            z: Boolean,
            latitude: Double,
            longitud: Double,
            selectListener: LocationSelectListener
        ) {
            val destinationLocationClass: DestinationLocationClass? = App.getFixedLocation()
            val locationClassResponse = LocationClassResponse()
            locationClassResponse.isCheckForTheETACommuteAlreadyHasLocation = true
            locationClassResponse.latitude = "" + latitude
            locationClassResponse.longitude = "" + longitud
            if (destinationLocationClass != null) {
                val myTripOtozenResponse = MyTripOtozenResponse()
                SavedPlaceResolver.getInstance()
                val savePlaceEnum = SavePlaceEnum.COMMUTE
                SavedPlaceResolver.resolveSavedPlace(
                    "" + latitude,
                    "" + longitud,
                    myTripOtozenResponse,
                    destinationLocationClass,
                    savePlaceEnum
                )
                // With no resolved trip start, the listener is never called.
                val `val`: TripResponse? = myTripOtozenResponse.tripStartResponse
                if (`val` != null) {
                    // Type "6" is treated as "7" before classification.
                    if (`val`.locationType.equals("6", ignoreCase = true)) {
                        `val`.locationType = "7"
                    }
                    val locationDrawableClass = LocationDrawableClass()
                    val locationType = `val`.locationType
                    locationDrawableClass.locationType = locationType
                    locationDrawableClass.isUnknownLocation = z
                    // Types 1 to 4 pass the type itself as the second argument, with empty string
                    // when it is null.
                    if (locationType.equals("1", ignoreCase = true) || `val`.locationType.equals(
                            "2",
                            ignoreCase = true
                        ) || `val`.locationType.equals("3", ignoreCase = true) || `val`.locationType.equals("4", ignoreCase = true)
                    ) {
                        val L0: String = `val`.locationType
                        locationClassResponse.location_type = L0
                        locationClassResponse.user_buddy_id = `val`.userBuddyId
                        val l02: String = AppUtils.withFallback(L0, "")
                        selectListener.onLocationSelected(locationClassResponse, l02)
                        return
                    } else if (`val`.locationType.equals("5", ignoreCase = true)) {
                        locationClassResponse.location_type = "5"
                        locationClassResponse.title = `val`.savedLocationName
                        selectListener.onLocationSelected(
                            locationClassResponse,
                            locationClassResponse.title
                        )
                        return
                    } else {
                        locationClassResponse.location_type = "7"
                        val location = Location("start")
                        location.latitude = latitude
                        location.longitude = longitud
                        AddressFormatter.getInstance()
                        val G0: String? = AddressFormatter.getAddress(location, true)
                        // A null or empty address calls back with a null response and an empty
                        // string.
                        if (G0 == null || G0.length <= 0) {
                            selectListener.onLocationSelected(null, "")
                            return
                        } else {
                            locationClassResponse.title = G0
                            selectListener.onLocationSelected(locationClassResponse, G0)
                            return
                        }
                    }
                }
                return
            }
            // Without a fixed location, the start is always type "7" and its title comes from the
            // reverse-geocoded address.
            locationClassResponse.location_type = "7"
            val locationDrawableClass2 = LocationDrawableClass()
            locationDrawableClass2.locationType = locationClassResponse.location_type
            locationDrawableClass2.isUnknownLocation = z
            val location2 = Location("start")
            location2.latitude = latitude
            location2.longitude = longitud
            AddressFormatter.getInstance()
            val locationStr: String? = AddressFormatter.getAddress(location2, true)
            if (locationStr == null || locationStr.length <= 0) {
                selectListener.onLocationSelected(null, "")
            } else {
                locationClassResponse.title = locationStr
                selectListener.onLocationSelected(locationClassResponse, locationStr)
            }
        }

        @JvmStatic
        fun callbackWithUnknownLocation(
            str: String?,
            locationSelectListener: LocationSelectListener
        ) {
            val locationClassResponse = LocationClassResponse()
            locationClassResponse.isCheckForTheETACommuteAlreadyHasLocation = true
            // The coordinates are fixed at 0.0; only the title identifies the place.
            locationClassResponse.latitude = "0.0"
            locationClassResponse.longitude = "0.0"
            locationClassResponse.location_type = "7"
            locationClassResponse.title = str
            val locationDrawableClass = LocationDrawableClass()
            locationDrawableClass.locationType = locationClassResponse.location_type
            locationDrawableClass.isUnknownLocation = true
            locationSelectListener.onLocationSelected(locationClassResponse, str)
        }

        @JvmStatic
        fun fileToPath(file: File): DiskFile {
            val str = file.toString()
            return stringToPath(str)
        }

        @JvmStatic
        fun openGoogleMaps(
            activity: Activity,
            waze: Location?,
            captionResource: Location,
            directionOrExploreNearBy: Boolean,
            mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
        ) {
            // The choice is tracked before launching, so it is recorded even if Google Maps fails
            // to open.
            trackMapChoice(
                CleverTapConstant.TripModule.MapSource.GOOGLE_MAP.message,
                mapNavigationEnum.message,
                directionOrExploreNearBy
            )
            try {
                var intent: Intent

                intent = if (directionOrExploreNearBy) {
                    // With no origin only daddr is sent and the origin is left to the app. With an
                    // origin, saddr is added.
                    if (waze == null) {
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "http://maps.google.com/maps?daddr="
                                        + captionResource.latitude + "," + captionResource.longitude + "&dirflg=d"
                            )
                        )
                    } else {
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "http://maps.google.com/maps?daddr="
                                        + captionResource.latitude + "," + captionResource.longitude + "&saddr="
                                        + waze.latitude + "," + waze.longitude + "&dirflg=d"
                            )
                        )
                    }
                } else {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "http://maps.google.com/maps?q=loc:" + captionResource.latitude + "," + captionResource.longitude
                        )
                    )
                }
                // The explicit component restricts the intent to Google Maps. If that activity is
                // absent, ActivityNotFoundException triggers the alert below.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                intent.flags = 268435456
                activity.startActivity(intent)

                // The preference is saved only after startActivity returns without throwing.
                PrefsHelper.putString(
                    "CHOOSE_MAP",
                    "Google"
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
                if (e2 is ActivityNotFoundException) {
                    val alert = AlertDialogBuilder(
                        activity
                    )
                    alert.setTitle(R.string.can_not_open_google_map_title)
                    alert.setMessage(R.string.can_not_open_google_map_desc)
                    alert.positiveBtnTxt = activity.getString(R.string.ok)
                    alert.show()
                }
            }
        }

        @JvmStatic
        fun openWaze(
            activity: Activity,
            waze: Location,
            directionsOrExploreNearbyEnum: Boolean,
            mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
        ) {
            trackMapChoice(
                CleverTapConstant.TripModule.MapSource.WAZE.message,
                mapNavigationEnum.message,
                directionsOrExploreNearbyEnum
            )
            // When Waze is absent this returns silently, after the choice has already been
            // tracked.
            if (!AppUtils.isPackageInstalled(App.instance, "com.waze")) {
                return
            }
            try {
                // The preference is saved before the launch, so it stays set even if startActivity
                // throws.
                PrefsHelper.putString(
                    "CHOOSE_MAP",
                    "Waze"
                )
                var intent2: Intent
                // The waze parameter is used as the target, and navigation starts immediately only
                // in the directions case.
                intent2 = if (directionsOrExploreNearbyEnum) {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "waze://?ll=" + waze.latitude + "," + waze.longitude + "&navigate=yes"
                        )
                    )
                } else {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "waze://?ll=" + waze.latitude + "," + waze.longitude
                        )
                    )
                }
                intent2.flags = 268435456
                activity.startActivity(intent2)
                return
            } catch (st4: Exception) {
                st4.printStackTrace()
                return
            }
        }

        @JvmStatic
        fun createRequestConfig(ie: TimeSource): AppSettings {
            val provider = ConstantIntProvider(8)
            val features = ReportFeatures(true, false, false)
            // The settings expire one hour from now (3600000 ms).
            val expiresAt = System.currentTimeMillis() + 3600000L
            return AppSettings(
                expiresAt,
                provider,
                features,
                10.0,
                1.2,
                60
            )
        }
    }

    fun chooseNavigationApp(
        activity: Activity,
        location: Location,
        z: Boolean,
        mapNavigationLaunchedEnum: CleverTapConstant.TripModule.MapNavigationEnum
    ) {
        // No origin is passed, so only the destination is sent.
        showMapChooser(
            App.instance.getString(R.string.select_the_app_for_nearby_places_directions),
            activity,
            null,
            location,
            z,
            mapNavigationLaunchedEnum
        )
    }

    fun showMapChooser(
        caption: String,
        activity: Activity,
        waze: Location?,
        destinationLatLng: Location,
        behavior: Boolean,
        mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
    ) {
        var choices: Array<String> = arrayOf()
        // The chooser array is loaded only when both apps are installed.
        if (AppUtils.isPackageInstalled(
                activity,
                "com.google.android.apps.maps"
            ) && AppUtils.isPackageInstalled(activity, "com.waze")
        ) {
            choices = activity.resources.getStringArray(R.array.choose_map)
        }

        // User has both Waze and Google: show map chooser dialog.
        if (choices.size == 2) {
            val builder = AlertDialogBuilder(activity)
            builder.titleText = caption

            val manropeBold = Typeface.createFromAsset(
                App.instance.assets,
                "fonts/Manrope-Bold.ttf"
            )
            val manropeSemiBold = Typeface.createFromAsset(
                App.instance.assets,
                "fonts/Manrope-SemiBold.ttf"
            )

            builder.boldTypeface = manropeBold
            builder.semiBoldTypeface = manropeSemiBold
            builder.setChoices(choices)
            builder.setChoiceListener(
                MapNavigationChoiceListener(
                    this, activity,
                    waze, destinationLatLng, behavior, mapNavigationEnum
                )
            )

            builder.show()
            return
        }

        // User has only Google: launch it directly
        if (AppUtils.isPackageInstalled(activity, "com.google.android.apps.maps")) {
            openGoogleMaps(
                activity,
                waze,
                destinationLatLng,
                behavior,
                mapNavigationEnum
            )
            return
        }

        // User has only Waze: launch it directly
        if (AppUtils.isPackageInstalled(activity, "com.waze")) {
            openWaze(
                activity, destinationLatLng,
                behavior, mapNavigationEnum
            )
            return
        }

        // User has no suitable map app: alert
        val builderAlert = AlertDialogBuilder(activity)
        builderAlert.setTitle(R.string.can_not_open_google_map_title)
        builderAlert.setMessage(R.string.can_not_open_google_map_desc)
        builderAlert.positiveBtnTxt = activity.getString(R.string.ok)
        builderAlert.show()

        // Let tracking handle the "no map" case
        trackMapChoice(
            CleverTapConstant.TripModule.MapSource.NO_MAP.message,
            mapNavigationEnum.message,
            behavior
        )
    }
}

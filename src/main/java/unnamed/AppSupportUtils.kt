/*
 * Reads and writes several Thrift-encoded record types, and also holds a few app helpers. The
 * instance's type value picks the record shape. read walks field headers until it meets a type-0
 * stop field, fills a builder, and skips unknown or mismatched fields. writeTo emits the same
 * field ids and type codes, then a single 0 byte. Type values 4, 16, 17, 18 and 28 have their own
 * branches, and every other value, including those of the companion's shared instances, uses the
 * stop-record shape; the companion also zips crash and log folders and creates media codecs inside
 * a trace section.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.content.ContextWrapper
import android.media.MediaCodec
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.cardview.widget.CardView
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.util.TraceUtil
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonClass
import com.dortelor.core.model.datasync.TransportOccupantRole
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException
import androidx.datastore.preferences.protobuf.Internal

/**
 * One object acts as Thrift adapter, single callback, predicate and protobuf enum map at once, and
 * of these only read and writeTo look at type.
 */
class AppSupportUtils : ThriftStructAdapter, SingleCallback, java.util.function.Predicate<Any>, Internal.EnumLiteMap<Internal.EnumLite> {
    constructor(type: Int) {
        this.type = type
    }

    /**
     * Picks the branch in read and writeTo; because it is a public mutable field, changing it on a
     * shared instance changes how that instance encodes and decodes from then on.
     */
    @JvmField
    var type: Int

    // Each case decodes one record type field by field until the stop marker.
    @Throws(IOException::class)
    override fun read(protocol: ThriftProtocol): Any {
        when (type) {
            4 -> {
                // Every field is discarded: its header is read and its body skipped, up to the
                // stop marker.
                while (true) {
                    // Field type code 0 marks the stop field; every other field, whatever its id,
                    // is dropped, so the record always comes back empty.
                    val fieldType = protocol.readFieldBegin().type
                    if (fieldType.toInt() == 0) {
                        break
                    }
                    // Skipping consumes the whole field body, nested containers included, so the
                    // next readFieldBegin starts on a field header.
                    ProtocolUtil.skip(protocol, fieldType)
                }
                return EmptyRecord()
            }
            16 -> {
                val builder = MeasurementRecordBuilder(6)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // No field here is checked at the stop marker, so a struct that stops at
                        // once still builds, with none of fields 1 to 10 set from the stream.
                        return builder.build()
                    }
                    // Each id accepts one Thrift type (10 = i64, 8 = i32, 6 = i16, 3 = byte); a
                    // field with a known id but the wrong type is skipped rather than failing, and
                    // a repeated id overwrites the earlier value.
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 10) {
                            builder.field1 = protocol.readI64()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 8) {
                            builder.field2 = protocol.readI32()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 8) {
                            builder.field3 = protocol.readI32()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 6) {
                            builder.field4 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        5 -> if (fieldType.toInt() == 6) {
                            builder.field5 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        6 -> if (fieldType.toInt() == 6) {
                            builder.field6 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        7 -> if (fieldType.toInt() == 6) {
                            builder.field7 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        8 -> if (fieldType.toInt() == 6) {
                            builder.field8 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        9 -> if (fieldType.toInt() == 3) {
                            builder.field9 = protocol.readByte()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        10 -> if (fieldType.toInt() == 6) {
                            builder.field10 = protocol.readI16()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        else -> ProtocolUtil.skip(protocol, fieldType)
                    }
                }
            }
            17 -> {
                val builder = AuthorizationInfoBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // authorizationStatus is the only required field: a struct that ends
                        // before a byte-typed field 1 arrived throws IllegalStateException, while
                        // field 2 may be absent.
                        if (builder.authorizationStatus == null) {
                            throw IllegalStateException("Required field 'authorizationStatus' is missing")
                        }
                        return AuthorizationInfo(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 3) {
                            builder.authorizationStatus = protocol.readByte()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 3) {
                            builder.field2 = protocol.readByte()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        else -> ProtocolUtil.skip(protocol, fieldType)
                    }
                }
            }
            18 -> {
                val builder = LocationModeInfoBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        if (builder.locationMode == null) {
                            throw IllegalStateException("Required field 'location_mode' is missing")
                        }
                        return LocationModeInfo(builder)
                    }
                    // Only field id 1 with byte type is kept: a field id 2 of any type is skipped,
                    // and a field 1 sent as i32 is skipped too, which then trips the missing-field
                    // check at the stop marker.
                    if (header.id.toInt() != 1) {
                        ProtocolUtil.skip(protocol, fieldType)
                    } else if (fieldType.toInt() == 3) {
                        builder.locationMode = protocol.readByte()
                    } else {
                        ProtocolUtil.skip(protocol, fieldType)
                    }
                }
            }
            28 -> {
                // Builds the two-matrix record; either matrix may be absent, since no required
                // check runs at the stop marker.
                val builder = MatrixPairBuilder(20, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return builder.build()
                    }
                    when (header.id.toInt()) {
                        // Type 15 is a list, and each element is read as a nested list of doubles
                        // using only the sizes from readListBegin: a 2 by 3 matrix reads an outer
                        // size 2, then two inner headers of size 3 and six doubles.
                        1 -> if (fieldType.toInt() == 15) {
                            val rows = protocol.readListBegin().size
                            val matrix = ArrayList<List<Double>>(rows)
                            for (row in 0 until rows) {
                                val columns = protocol.readListBegin().size
                                val values = ArrayList<Double>(columns)
                                for (column in 0 until columns) {
                                    values.add(protocol.readDouble())
                                }
                                matrix.add(values)
                            }
                            builder.firstMatrix = matrix
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        // Same nested layout as field 1, stored as the second matrix.
                        2 -> if (fieldType.toInt() == 15) {
                            val rows = protocol.readListBegin().size
                            val matrix = ArrayList<List<Double>>(rows)
                            for (row in 0 until rows) {
                                val columns = protocol.readListBegin().size
                                val values = ArrayList<Double>(columns)
                                for (column in 0 until columns) {
                                    values.add(protocol.readDouble())
                                }
                                matrix.add(values)
                            }
                            builder.secondMatrix = matrix
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        else -> ProtocolUtil.skip(protocol, fieldType)
                    }
                }
            }
            else -> {
                val builder = StopRecordBuilder(25)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // stop is the one required field; a builder whose stop was never set fails
                        // here with IllegalStateException instead of producing a StopRecord.
                        if (builder.stop as Long? == null) {
                            throw IllegalStateException("Required field 'stop' is missing")
                        }
                        return StopRecord(builder)
                    }
                    when (header.id.toInt()) {
                        // Type 10 is i64; a stop field of any other type is skipped and so later
                        // counts as missing.
                        1 -> if (fieldType.toInt() == 10) {
                            builder.stop = protocol.readI64()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 3) {
                            builder.field2 = protocol.readByte()
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        // Type 13 is a map of string keys to lists whose elements
                        // SampleEntry.ADAPTER decodes; a map of 2 keys holding 3 and 0 samples
                        // reads 2 strings, 2 list headers and 3 structs.
                        3 -> if (fieldType.toInt() == 13) {
                            val entries = protocol.readMapBegin().size
                            val map = HashMap<String, List<SampleEntry>>(entries)
                            for (entry in 0 until entries) {
                                val key = protocol.readString()
                                val size = protocol.readListBegin().size
                                val samples = ArrayList<SampleEntry>(size)
                                for (index in 0 until size) {
                                    samples.add(SampleEntry.ADAPTER.read(protocol) as SampleEntry)
                                }
                                map.put(key, samples)
                            }
                            builder.field3 = map
                        } else {
                            ProtocolUtil.skip(protocol, fieldType)
                        }
                        else -> ProtocolUtil.skip(protocol, fieldType)
                    }
                }
            }
        }
    }

    override fun onResult(disposable: Disposable?) {
    }

    override fun onSuccess(t: Any?) {
        val scanResult = t as CommonClass
    }

    override fun onError(e: Throwable) {
    }

    override fun findValueByNumber(
        number: Int
    ): Internal.EnumLite? {
        // Maps a protobuf wire number to a TransportOccupantRole constant; the result is nullable,
        // so a number with no constant can come back as null.
        return TransportOccupantRole.forNumber(number)
    }

    /**
     * Accepts every input, so as a Predicate it filters nothing out.
     */
    override fun test(t: Any): Boolean {
        return true
    }

    // Each case encodes one record type field by field, then the stop marker.
    @Throws(IOException::class)
    override fun writeTo(protocol: ThriftProtocol, value: Any) {

        when (type) {
            4 -> {
                val record = value as EmptyRecord
                // An empty record is just the stop byte, which the type-4 reader accepts because
                // it discards every field anyway.
                protocol.writeByte(0)
            }
            16 -> {
                val record = value as SampleRecord
                // Fields 1 to 3 are written on every call, while fields 4 to 10 are written only
                // when non-null; a null field is absent on the wire, and the reader then leaves
                // that builder field untouched.
                protocol.writeFieldBegin(1, 10)
                SharedOutlines.writeI64ThenFieldBegin(record.field1, protocol, 2, 8)
                FieldWriteOutlines.writeI32ThenFieldBegin(8, 3, protocol, record.field2)
                protocol.writeI32(record.field3)
                record.field4?.let { FieldWriteOutlines.writeI16Field(6, 4, protocol, it) }
                record.field5?.let { FieldWriteOutlines.writeI16Field(6, 5, protocol, it) }
                record.field6?.let { FieldWriteOutlines.writeI16Field(6, 6, protocol, it) }
                record.field7?.let { FieldWriteOutlines.writeI16Field(6, 7, protocol, it) }
                record.field8?.let { FieldWriteOutlines.writeI16Field(6, 8, protocol, it) }
                record.field9?.let { FieldWriteOutlines.writeByteField(3, 9, protocol, it) }
                record.field10?.let { FieldWriteOutlines.writeI16Field(6, 10, protocol, it) }
                protocol.writeByte(0)
            }
            17 -> {
                val info = value as AuthorizationInfo
                // Field 1 is always written as a byte, which is what satisfies the reader's
                // required authorizationStatus check; field 2 follows only when it is set.
                protocol.writeFieldBegin(1, 3)
                protocol.writeByte(info.authorizationStatus)
                val field2 = info.field2
                if (field2 != null) {
                    FieldWriteOutlines.writeByteField(3, 2, protocol, field2)
                }
                protocol.writeByte(0)
            }
            18 -> {
                val info = value as LocationModeInfo
                // The single field the type-18 reader requires, always written as a byte before
                // the stop marker.
                protocol.writeFieldBegin(1, 3)
                protocol.writeByte(info.locationMode)
                protocol.writeByte(0)
            }
            28 -> {
                val pair = value as MatrixPair
                // Field 1 writes its outer list header directly, while field 2 hands both levels
                // to WriteHelper.beginList, passing element type 15 for the outer list and 4
                // (double) for each row; both give the list-of-lists shape that read expects under
                // ids 1 and 2.
                protocol.writeFieldBegin(1, 15)
                protocol.writeListBegin(15, pair.firstMatrix.size)
                for (row in pair.firstMatrix as List<List<*>>) {
                    val iterator = WriteHelper.beginList(row, protocol, 4)
                    while (iterator.hasNext()) {
                        protocol.writeDouble(iterator.next() as Double)
                    }
                }
                protocol.writeFieldBegin(2, 15)
                val iterator = WriteHelper.beginList(pair.secondMatrix, protocol, 15)
                while (iterator.hasNext()) {
                    val rowIterator = WriteHelper.beginList(iterator.next() as List<*>, protocol, 4)
                    while (rowIterator.hasNext()) {
                        protocol.writeDouble(rowIterator.next() as Double)
                    }
                }
                protocol.writeByte(0)
            }
            else -> {
                val record = value as StopRecord
                protocol.writeFieldBegin(1, 10)
                // stop is written first and always, since the reader rejects a record without it.
                protocol.writeI64(record.stop)
                val field2 = record.field2
                if (field2 != null) {
                    FieldWriteOutlines.writeByteField(3, 2, protocol, field2)
                }
                val field3 = record.field3
                if (field3 != null) {
                    protocol.writeFieldBegin(3, 13)
                    // The map header carries key type 11 (string) and value type 15 (list); each
                    // value list is declared with element type 12 (struct), and each element is
                    // encoded by SampleEntry.ADAPTER, mirroring the field-3 read path.
                    val iterator = FieldWriteOutlines.writeMapHeader(field3, protocol, 11, 15)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as String
                        val samples = entry.value as List<*>
                        protocol.writeString(key)
                        protocol.writeListBegin(12, samples.size)
                        for (sample in samples as List<SampleEntry>) {
                            SampleEntry.ADAPTER.writeTo(protocol, sample)
                        }
                    }
                }
                // The trailing 0 byte is read back as field type 0 and ends the reader's loop.
                protocol.writeByte(0)
            }
        }

    }

    companion object {
        /**
         * Set lazily by getInstance to a type-0 instance, which goes through the stop-record
         * branch.
         */
        @JvmField
        var instance: AppSupportUtils? = null

        @JvmField
        var sharedInstance: AppSupportUtils? = null

        /**
         * Types 1, 2 and 3 have no branch of their own in read or writeTo, so these instances all
         * use the stop-record branch, as type 0 does.
         */
        @JvmField
        val INSTANCE_TYPE_1 = AppSupportUtils(1)

        @JvmField
        val INSTANCE_TYPE_2 = AppSupportUtils(2)

        @JvmField
        val INSTANCE_TYPE_3 = AppSupportUtils(3)

        @JvmStatic
        fun logDebug() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }

        @JvmStatic
        fun logDebugTagged() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }

        // Splits long messages into 4000 character pieces.
        @JvmStatic
        fun logDebugChunked(message: String) {
            // The recursion takes off 4000 characters per call while the debug level is above
            // DEBUG: a 9000-character message recurses on 5000 and then 1000 characters, and stops
            // because 1000 is not above 4000.
            if (CleverTapAPI.getDebugLevel() > LogLevel.DEBUG.intValue() && message.length > 4000) {
                message.substring(0, 4000)
                logDebugChunked(message.substring(4000))
            }
        }

        @JvmStatic
        fun logDebugError() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }

        @JvmStatic
        fun logDebugTaggedError() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: MediaCodecAdapter.Configuration): MediaCodec {
            val name = config.codecInfo.name
            // The trace section is labeled with the codec's name, as in createCodec:<name>, and
            // covers only the codec's creation.
            TraceUtil.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            TraceUtil.endSection()
            return codec
        }

        @JvmStatic
        fun logInfo() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.INFO.intValue()
        }

        @JvmStatic
        fun logInfoTagged() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.INFO.intValue()
        }

        @JvmStatic
        fun logInfoError() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.INFO.intValue()
        }

        // Splits long messages into 4000 character pieces.
        @JvmStatic
        fun logInfoChunked(message: String) {
            // Same recursion as logDebugChunked but gated on INFO; when the level is not above
            // INFO, nothing happens even for very long messages.
            if (CleverTapAPI.getDebugLevel() > LogLevel.INFO.intValue() && message.length > 4000) {
                message.substring(0, 4000)
                logInfoChunked(message.substring(4000))
            }
        }

        @JvmStatic
        fun logInfoTaggedError() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.INFO.intValue()
        }

        @JvmStatic
        fun zipCrashData(): String {
            // The files directory comes from wrapping App.context, so that context must already be
            // set before any of the zip helpers run.
            val filesDir = ContextWrapper(App.context).filesDir
            val separator = File.separator
            // Resolves to <filesDir>/CrashData/, built with the platform separator.
            val crashDir = File(SharedOutlines.appendAndBuild(StringBuilder().append(filesDir.absolutePath), separator,
                "CrashData", separator))
            val zipFile = File(filesDir.absolutePath + separator + "CrashData.zip")
            // The older archive is removed first, so when there is no CrashData folder the method
            // returns an empty string and no old zip is left behind.
            if (zipFile.exists()) {
                zipFile.delete()
            }
            if (crashDir.exists()) {
                // The returned path points at the freshly written archive, never at one from an
                // earlier call, because of the delete above.
                ZipUtils.zipDirectory(crashDir.absolutePath, zipFile.absolutePath)
                return zipFile.absolutePath
            }
            return ""
        }

        @JvmStatic
        fun getInstance(): AppSupportUtils {
            // Locking on the class object means only one instance gets created: the first caller
            // makes the type-0 instance, and later callers get that same object.
            return synchronized(AppSupportUtils::class.java) {
                if (instance == null) {
                    instance = AppSupportUtils(0)
                }
                instance!!
            }
        }

        // Zips the databases into the logs folder, then zips the whole logs folder.
        @JvmStatic
        fun zipLogs(): String {
            // Creates the shared type-0 instance if it does not exist yet, before any zipping.
            getInstance()
            val filesDir = ContextWrapper(App.context).filesDir
            val separator = File.separator
            // The database archive goes inside the Logs folder, so the AllLogsFile.zip built below
            // includes it; doing these two steps in the other order would leave the databases out.
            val databaseZip = File(SharedOutlines.appendAndBuild(StringBuilder().append(filesDir.absolutePath), separator,
                "Logs", separator, "ULDatabase.zip"))
            // <dataDir>/databases is zipped only when it exists; otherwise ULDatabase.zip is
            // simply absent after the delete above.
            val databaseDir = File(SharedOutlines.appendAndBuild(StringBuilder(), App.context.applicationInfo.dataDir, separator, "databases"))
            if (databaseZip.exists()) {
                databaseZip.delete()
            }
            if (databaseDir.exists()) {
                ZipUtils.zipDirectory(databaseDir.absolutePath, databaseZip.absolutePath)
            }
            val logsFilesDir = ContextWrapper(App.context).filesDir
            val logsDir = File(logsFilesDir.absolutePath + separator + "Logs" + separator)
            val logsZip = File(logsFilesDir.absolutePath + separator + "AllLogsFile.zip")
            // Any previous AllLogsFile.zip is removed; the new path is returned only when Logs
            // exists, and otherwise an empty string.
            if (logsZip.exists()) {
                logsZip.delete()
            }
            if (logsDir.exists()) {
                ZipUtils.zipDirectory(logsDir.absolutePath, logsZip.absolutePath)
                return logsZip.absolutePath
            }
            return ""
        }

        @JvmStatic
        fun logInfoDetail() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.INFO.intValue()
        }

        @JvmStatic
        fun logInfoDetailTagged() {
            LogLevel.INFO.intValue()
        }

        @JvmStatic
        fun logDebugDetail() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }

        @JvmStatic
        fun logDebugDetailTagged() {
            val level = CleverTapAPI.getDebugLevel()
            LogLevel.DEBUG.intValue()
        }
    }
}

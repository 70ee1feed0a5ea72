/*
 * Routes several unrelated callback interfaces through one class, with the constructor's type
 * integer choosing what parse, writeTo and onSuccess do. parse reads a Thrift-style struct field
 * by field until the stop marker, and writeTo emits the same layout, so for any type the two must
 * agree on each field id, its wire type and which fields are required. Type values without their
 * own branch, such as 0, 2, 3 and 4 used by the companion instances, all map to the measurement
 * record layout. The remaining methods supply a Gson map, a coroutine dispatcher from a Firebase
 * container and reflective view creation.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.disposables.Disposable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.internal.LinkedTreeMap
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import androidx.datastore.preferences.protobuf.Syntax
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background

/**
 * type is fixed per instance and read on every call; only the values named in the branches of
 * parse, writeTo and onSuccess get their own behavior, and every other value takes the else
 * branches.
 */
class ParserFactory(@JvmField val type: Int) : Codec, ObjectFactory, ComponentFactory<Any>, SingleCallback,
    TypeAware {
    /**
     * Case-sensitive String.startsWith, so an empty prefix matches every value.
     */
    fun matchesPrefix(value: String, prefix: String): Boolean {
        return value.startsWith(prefix)
    }

    private fun handleNext(bc: Disposable) {

    }

    /**
     * Each branch follows the same loop: read a field header, return once its type is 0, otherwise
     * dispatch on the field id. A field is stored only when its wire type is the one the branch
     * expects; a mismatched type or an unknown id is skipped with SkipUnknown so the stream stays
     * aligned on the next header. A repeated id simply overwrites the earlier value.
     */
    override fun parse(protocol: ThriftProtocol): Any? {
        when (type) {
            5 -> {
                // Type 5: a keyed record with a struct key, two 64-bit values, two 16-bit values
                // and an inline text struct; no field is checked as required, so build receives
                // whatever was seen.
                val builder = RecordSlotsBuilder(1, false)
                // The fields label lets the inline text struct, parsed further down, resume this
                // outer loop once its own stop marker is read.
                fields@ while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return builder.build()
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 12) {
                            builder.first = RecordKey.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 10) {
                            builder.second = protocol.readI64()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 10) {
                            builder.third = protocol.readI64()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        // Fields 4 and 5 are kept only when they arrive as type 6 and are read
                        // with readI16; a value sent with another integer type is skipped and the
                        // slot stays unset.
                        4 -> if (fieldType.toInt() == 6) {
                            builder.fourth = protocol.readI16()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        5 -> if (fieldType.toInt() == 6) {
                            builder.fifth = protocol.readI16()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        // Field 6 is not handed to an adapter; its inner struct is walked here, so
                        // the inner loop must consume that struct's stop marker before control
                        // returns to the outer loop.
                        6 -> if (fieldType.toInt() == 12) {
                            // Nested struct holding a single string field
                            val valueBuilder = TextValueBuilder()
                            while (true) {
                                val innerHeader = protocol.readFieldBegin()
                                val innerType = innerHeader.type
                                if (innerType.toInt() == 0) {
                                    builder.sixth = valueBuilder.build()
                                    // Jumps to the next outer header; a plain continue would
                                    // restart the inner loop and read the outer struct's remaining
                                    // fields as if they were inner ones.
                                    continue@fields
                                }
                                // Only inner field 1 is kept; any other id is skipped whatever its
                                // wire type.
                                if (innerHeader.id.toInt() != 1) {
                                    SkipUnknown.skip(protocol, innerType)
                                    continue
                                }
                                // Inner field 1 is taken only as type 11, the type paired with
                                // readString here; any other type falls through to the skip below.
                                if (innerType.toInt() == 11) {
                                    valueBuilder.text = protocol.readString()
                                    continue
                                }
                                SkipUnknown.skip(protocol, innerType)
                            }
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            13 -> {
                // Type 13: two struct fields, each decoded by its own adapter; neither is checked
                // for presence before build.
                val builder = PairedRecordBuilder(19)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return builder.build()
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 12) {
                            // Nested structs go to their own adapters, which consume the nested
                            // struct's stop marker themselves and leave this loop at the next
                            // outer header.
                            builder.entry = CodedEntry.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 12) {
                            builder.details = EntryDetails.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            // Type 16: both fields are required and are checked only at the stop marker, after the
            // whole struct has been read.
            16 -> {
                val builder = VenueLikelihoodBuilder(28)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // venue_id is checked first, so a struct missing both fields reports
                        // venue_id.
                        if (builder.first == null) {
                            throw IllegalStateException("Required field 'venue_id' is missing")
                        }
                        if (builder.second == null) {
                            throw IllegalStateException("Required field 'likelihood' is missing")
                        }
                        return VenueLikelihood(builder)
                    }
                    when (header.id.toInt()) {
                        // A required field sent with the wrong type is skipped here and then
                        // reported as missing at the stop marker.
                        1 -> if (fieldType.toInt() == 10) {
                            builder.first = protocol.readI64()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 4) {
                            builder.second = protocol.readDouble()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            17 -> {
                // Type 17: a single required 32-bit count; reaching the stop marker without field
                // 1 of type 8 raises IllegalStateException, even if field 1 arrived with another
                // type and was skipped.
                val builder = UploadBacklogBuilder(12, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        if (builder.payloadsNotUploaded == null) {
                            throw IllegalStateException("Required field 'number_of_payloads_not_uploaded' is missing")
                        }
                        return PayloadUploadStats(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 8) {
                            builder.payloadsNotUploaded = protocol.readI32()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            18 -> {
                // Type 18: a byte in field 1 and a 64-bit value in field 2, both optional at this
                // level.
                val builder = CodedValueBuilder(3, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return builder.build()
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 3) {
                            builder.first = protocol.readByte()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 10) {
                            builder.second = protocol.readI64()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            19 -> {
                // A struct with no known fields: every header is read until the stop marker, and
                // the body of each field found is skipped.
                var fieldType = protocol.readFieldBegin().type
                while (fieldType.toInt() != 0) {
                    SkipUnknown.skip(protocol, fieldType)
                    fieldType = protocol.readFieldBegin().type
                }
                // Returns a new EmptyRecord on each call; nothing read from the stream is kept.
                return EmptyRecord()
            }
            21 -> {
                // Type 21: a union of six struct members, each decoded by a different adapter.
                val builder = RecordSlotsBuilder(23, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // Exactly one member of the union has to be present
                        var setCount = if (builder.first != null) 1 else 0
                        if (builder.second != null) {
                            setCount++
                        }
                        if (builder.third != null) {
                            setCount++
                        }
                        if (builder.fourth != null) {
                            setCount++
                        }
                        if (builder.fifth != null) {
                            setCount++
                        }
                        if (builder.sixth != null) {
                            setCount++
                        }
                        // Example: fields 1 and 4 present gives setCount 2 and an exception; an
                        // empty struct gives 0 and also throws. A member sent with the wrong wire
                        // type was skipped, so it does not count.
                        if (setCount != 1) {
                            throw IllegalStateException(StringUtils.formatFieldCount(setCount, "Invalid union; ", " field(s) were set"))
                        }
                        return SensorDataWrapper(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 12) {
                            builder.first = SensorPayload.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 12) {
                            builder.second = MeasurementRecord.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 12) {
                            builder.third = SensorReading.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 12) {
                            builder.fourth = SensorSample.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        5 -> if (fieldType.toInt() == 12) {
                            builder.fifth = SensorBatch.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        6 -> if (fieldType.toInt() == 12) {
                            builder.sixth = SensorSummary.ADAPTER.parse(protocol)
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            28 -> {
                // Type 28: a union with one string member, so the struct is valid only when field
                // 1 arrived as type 11.
                val builder = TextUnionBuilder(3)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        val setCount = if (builder.text != null) 1 else 0
                        if (setCount != 1) {
                            throw IllegalStateException(StringUtils.formatFieldCount(setCount, "Invalid union; ", " field(s) were set"))
                        }
                        return TextUnion(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 11) {
                            builder.text = protocol.readString()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
            else -> {
                // Any type without its own branch lands here: a measurement record whose eight
                // fields are all optional, three strings, four doubles and a list of doubles.
                val builder = MeasurementRecordBuilder(12)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return MeasurementRecord(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 11) {
                            builder.firstText = protocol.readString()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 4) {
                            builder.firstValue = protocol.readDouble()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 11) {
                            builder.secondText = protocol.readString()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 4) {
                            builder.secondValue = protocol.readDouble()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        5 -> if (fieldType.toInt() == 4) {
                            builder.thirdValue = protocol.readDouble()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        6 -> if (fieldType.toInt() == 11) {
                            builder.thirdText = protocol.readString()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        7 -> if (fieldType.toInt() == 4) {
                            builder.fourthValue = protocol.readDouble()
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        // Field 8 is a list: readListBegin supplies the element count, and exactly
                        // that many readDouble calls follow, kept in stream order.
                        8 -> if (fieldType.toInt() == 15) {
                            val listHeader = protocol.readListBegin()
                            val size = listHeader.size
                            val list = ArrayList<Double>(size)
                            for (i in 0 until size) {
                                list.add(protocol.readDouble())
                            }
                            builder.values = list
                        } else {
                            SkipUnknown.skip(protocol, fieldType)
                        }
                        else -> SkipUnknown.skip(protocol, fieldType)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    /**
     * Only type 6 reacts, and result is ignored. The event is built and posted only when a
     * subscriber for RefreshTripTrip exists, so with none registered nothing is allocated or sent.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            6 -> {
                if (EventBusHelper.hasSubscriberFor(RefreshTripTrip::class.java)) {
                    val trip = RefreshTripTrip()
                    trip.isLabelAdded = true
                    EventBusHelper.post(trip)
                }
            }
            else -> {
            }
        }
    }

    private fun handleCancel(e: Throwable) {}

    override fun onResult(bc: Disposable) {
    }

    /**
     * Gson's LinkedTreeMap keeps insertion order; a new map is returned on each call.
     */
    override fun createMap(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    // GsonConstructorLookup asks for the new map through TypeAware.
    override fun get2(): Any = createMap()

    /**
     * Looks up the Executor bound under Background and wraps it; the cast fails if the
     * binding is not an Executor.
     */
    override fun create(module: ComponentContainer): Any {
        return (module.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    /**
     * Creates a view from a fully qualified class name, trying the (Context, AttributeSet)
     * constructor first and the (Context) constructor only when the first is absent. The view
     * argument is not used.
     */
    fun onCreateView(view: View?, name: String, context: Context, attribute: AttributeSet?): View? {
        try {
            // asSubclass throws ClassCastException for a class that is not a View; that type is
            // not among those handled below, so it is rethrown.
            val viewClass = Class.forName(name).asSubclass(View::class.java)
            val constructor = try {
                viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_2).apply {
                    isAccessible = true
                }.newInstance(context, attribute) as View
            } catch (e: NoSuchMethodException) {
                viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_1).apply {
                    isAccessible = true
                }.newInstance(context) as View
            }
            return constructor
        } catch (e: Exception) {
            // The five listed reflective failures are printed and produce null, so a missing class
            // or a constructor that throws yields no view; any other exception, such as the
            // ClassCastException from asSubclass, is rethrown.
            when (e) {
                is ClassNotFoundException -> {
                    e.printStackTrace()
                }
                is NoSuchMethodException -> {
                    e.printStackTrace()
                }
                is IllegalAccessException -> {
                    e.printStackTrace()
                }
                is InstantiationException -> {
                    e.printStackTrace()
                }
                is InvocationTargetException -> {
                    e.printStackTrace()
                }
                else -> throw e
            }
            return null
        }
    }

    private fun handleComplete(bc: Disposable) {

    }

    fun toStringValue(value: Any): Any {
        return value.toString()
    }

    fun identity(id: Long): Long {
        return id
    }

    private fun handleFailure(e: Throwable) {
    }

    /**
     * Writes the layout that the matching parse branch reads: each present field as a header
     * followed by its value, and a single 0 byte after the last field as the stop marker parse
     * looks for. Optional fields are omitted when null, and instance must be the record class cast
     * in the chosen branch or a ClassCastException follows.
     */
    override fun writeTo(protocol: ThriftProtocol, instance: Any) {
        when (type) {
            5 -> {
                // Fields 1 and 2 are always written; fields 3 to 6 only when non-null.
                val record = instance as KeyedRecord
                protocol.writeFieldBegin(1, 12)
                RecordKey.ADAPTER.writeTo(protocol, record.key)
                protocol.writeFieldBegin(2, 10)
                protocol.writeI64(record.firstLong)
                val secondLong = record.secondLong
                if (secondLong != null) {
                    protocol.writeFieldBegin(3, 10)
                    protocol.writeI64(secondLong)
                }
                val firstShort = record.firstShort
                if (firstShort != null) {
                    StringUtils.writeShortField(6, 4, protocol, firstShort)
                }
                val secondShort = record.secondShort
                if (secondShort != null) {
                    StringUtils.writeShortField(6, 5, protocol, secondShort)
                }
                val text = record.text
                if (text != null) {
                    // The text struct is written inline, header (1, 11), the string and its own
                    // stop byte, mirroring the inline loop in parse; the byte after the if block
                    // closes the outer struct.
                    protocol.writeFieldBegin(6, 12)
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(text.text)
                    protocol.writeByte(0)
                }
                protocol.writeByte(0)
                return
            }
            13 -> {
                // The entry struct is written inline here while parse reads it back through
                // CodedEntry.ADAPTER, so this field order and these types must stay in step with
                // that adapter.
                val record = instance as PairedRecord
                protocol.writeFieldBegin(1, 12)
                val entry = record.entry
                protocol.writeFieldBegin(1, 8)
                protocol.writeI32(entry.code)
                val detail = entry.detail
                if (detail != null) {
                    StringUtils.writeShortField(6, 2, protocol, detail)
                }
                protocol.writeFieldBegin(3, 8)
                protocol.writeI32(entry.kind.value)
                val extra = entry.extra
                if (extra != null) {
                    protocol.writeFieldBegin(4, 10)
                    protocol.writeI64(extra)
                }
                // Stop byte for the inline entry struct; without it the reader would treat field 2
                // of the outer record as part of the entry.
                protocol.writeByte(0)
                protocol.writeFieldBegin(2, 12)
                EntryDetails.ADAPTER.writeTo(protocol, record.details)
                protocol.writeByte(0)
                return
            }
            16 -> {
                // Field 1 carries venueId and field 2 the likelihood double; both are always
                // written, matching the required checks in parse.
                val record = instance as VenueLikelihood
                protocol.writeFieldBegin(1, 10)
                SharedOutlines.writeI64ThenFieldBegin(record.venueId, protocol, 2, 4)
                protocol.writeDouble(record.likelihood)
                protocol.writeByte(0)
                return
            }
            17 -> {
                val record = instance as PayloadUploadStats
                protocol.writeFieldBegin(1, 8)
                protocol.writeI32(record.payloadsNotUploaded)
                protocol.writeByte(0)
                return
            }
            18 -> {
                val record = instance as CodedValue
                protocol.writeFieldBegin(1, 3)
                CodecUtils.writeByteThenField(10, 2, protocol, record.code)
                protocol.writeI64(record.value)
                protocol.writeByte(0)
                return
            }
            19 -> {
                // An empty struct is just the stop byte, which the skip loop in parse reads
                // straight back.
                protocol.writeByte(0)
                return
            }
            21 -> {
                // Every non-null member is written and none is counted here; parse for type 21
                // accepts the result only when exactly one member was non-null.
                val record = instance as SensorDataWrapper
                val payload = record.payload
                if (payload != null) {
                    protocol.writeFieldBegin(1, 12)
                    SensorPayload.ADAPTER.writeTo(protocol, payload)
                }
                val measurement = record.measurement
                if (measurement != null) {
                    protocol.writeFieldBegin(2, 12)
                    MeasurementRecord.ADAPTER.writeTo(protocol, measurement)
                }
                val reading = record.reading
                if (reading != null) {
                    protocol.writeFieldBegin(3, 12)
                    SensorReading.ADAPTER.writeTo(protocol, reading)
                }
                val sample = record.sample
                if (sample != null) {
                    protocol.writeFieldBegin(4, 12)
                    SensorSample.ADAPTER.writeTo(protocol, sample)
                }
                val batch = record.batch
                if (batch != null) {
                    protocol.writeFieldBegin(5, 12)
                    SensorBatch.ADAPTER.writeTo(protocol, batch)
                }
                val summary = record.summary
                if (summary != null) {
                    protocol.writeFieldBegin(6, 12)
                    SensorSummary.ADAPTER.writeTo(protocol, summary)
                }
                protocol.writeByte(0)
                return
            }
            28 -> {
                // With text null only the stop byte is written, and parse for type 28 rejects that
                // because no member is set; text must be non-null for a round trip.
                val record = instance as TextUnion
                val text = record.text
                if (text != null) {
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(text)
                }
                protocol.writeByte(0)
                return
            }
            else -> {
                // All eight fields are optional, so a record with every field null writes only the
                // stop byte and parses back with all fields null.
                val record = instance as MeasurementRecord
                val firstText = record.firstText
                if (firstText != null) {
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(firstText)
                }
                val firstValue = record.firstValue
                if (firstValue != null) {
                    StringUtils.writeDoubleField(protocol, 2, 4, firstValue)
                }
                val secondText = record.secondText
                if (secondText != null) {
                    protocol.writeFieldBegin(3, 11)
                    protocol.writeString(secondText)
                }
                val secondValue = record.secondValue
                if (secondValue != null) {
                    StringUtils.writeDoubleField(protocol, 4, 4, secondValue)
                }
                val thirdValue = record.thirdValue
                if (thirdValue != null) {
                    StringUtils.writeDoubleField(protocol, 5, 4, thirdValue)
                }
                val thirdText = record.thirdText
                if (thirdText != null) {
                    protocol.writeFieldBegin(6, 11)
                    protocol.writeString(thirdText)
                }
                val fourthValue = record.fourthValue
                if (fourthValue != null) {
                    StringUtils.writeDoubleField(protocol, 7, 4, fourthValue)
                }
                val values = record.values
                if (values != null) {
                    // The list header comes from writeHeaderAndIterate, and the loop then writes
                    // each element as a double; every element must be a Double or the cast fails.
                    val iterator = StringUtils.writeHeaderAndIterate(protocol, 8, 15, values, 4)
                    while (iterator.hasNext()) {
                        protocol.writeDouble(iterator.next() as Double)
                    }
                }
                protocol.writeByte(0)
                return
            }
        }
    }

    /**
     * Shared instances for fixed types, plus the constructor signatures onCreateView looks up.
     */
    companion object {
        /**
         * Type 0 has no branch of its own, so this instance parses and writes measurement records
         * and does nothing in onSuccess.
         */
        @JvmField
        val zeroInstance = ParserFactory(0)

        /**
         * onCreateView tries CONSTRUCTOR_SIGNATURE_2 first and uses this one only as the fallback.
         */
        @JvmField
        val CONSTRUCTOR_SIGNATURE_1 = arrayOf(Context::class.java)

        @JvmField
        val CONSTRUCTOR_SIGNATURE_2 = arrayOf(Context::class.java, AttributeSet::class.java)

        /**
         * Types 2, 3 and 4 also fall to the else branches, so these instances behave like
         * zeroInstance in parse and writeTo.
         */
        @JvmField
        val twoInstance = ParserFactory(2)

        @JvmField
        val threeInstance = ParserFactory(3)

        @JvmField
        val fourInstance = ParserFactory(4)
    }
}

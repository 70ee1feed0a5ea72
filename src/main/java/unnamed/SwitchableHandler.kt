/*
 * A multi-role handler whose behaviour is picked by the integer variant given at construction. Its
 * core is a paired serialize and deserialize for four record shapes: TripProfileEvent for 23,
 * UnionVariantC for 21, Settings for 4, and CheerSheet for every other variant. serialize writes
 * each present field as a field header followed by its value, in ascending id order, and ends with
 * a zero byte. deserialize reads field tags until one has type 0. It stores a field only when both
 * its id and its type match what serialize writes, and passes everything else to ProtocolUtil.skip
 * so the reader stays aligned. The variant also switches clone, equals and toString.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.helpshift.log.ILogger
import com.bellezo.app.framework.SpotlightModel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap
import io.reactivex.functions.Consumer

/**
 * No member changes variant after construction, so each instance keeps one behaviour in every when
 * for its whole lifetime.
 */
class SwitchableHandler(val variant: Int) : ObjectFactory, ThriftStructAdapter, TypeAware, Consumer<Any?>, ValueProvider, Cloneable, SpotlightCallback {

    /**
     * Ignores source and uses variant 0, which has no branch of its own, so these instances get
     * the CheerSheet codec and the default clone, equals and toString.
     */
    constructor(source: HandlerSource) : this(0)

    override fun createMap(): Any {
        // A new map on each call; ConcurrentSkipListMap keeps keys sorted by natural ordering,
        // rejects null keys and values, and throws ClassCastException for keys that are not
        // mutually comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    // GsonConstructorLookup asks for the new map through TypeAware.
    override fun get2(): Any = createMap()

    override fun accept(value: Any?) {
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return when (variant) {
            // Variant 18 returns the same instance instead of a copy; other variants use
            // Object.clone, a shallow copy that keeps variant, which works because the class
            // implements Cloneable.
            18 -> this
            else -> super.clone()
        }
    }

    fun onDone() {}

    public override fun equals(other: Any?): Boolean {
        // Variants other than 18 fall back to Any.equals, which compares identity.
        return when (variant) {
            18 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    fun logDebug(message: String) {
        val level = ILogger.LEVEL.DEBUG
        level.ordinal
    }

    fun onSpotlightRemoved(model: SpotlightModel) {
    }

    /**
     * Anything other than a mutable list throws ClassCastException, and a null value throws
     * NullPointerException from the cast to a non-null type.
     */
    fun onValue(value: Any?) {
        (value as MutableList<*>).clear()
    }

    @Throws(IOException::class)
    override fun deserialize(protocol: ThriftProtocol): Any? {
        when (variant) {
            23 -> {
                // Values build up in the builder, and the record is created only when the type-0
                // tag arrives.
                val builder = TripProfileEventBuilder()
                while (true) {
                    // Each pass reads one field header; the loop ends only by the return at type 0
                    // or by an exception.
                    val field = protocol.readFieldTag()
                    val num = field.id
                    val type = field.type.toInt()
                    if (type == 0) {
                        // trip_id is the one required field here; for example, a stream carrying
                        // only fields 2 to 4 before the stop tag throws instead of returning.
                        if (builder.tripId == null) {
                            throw IllegalStateException("Required field 'trip_id' is missing")
                        }
                        return TripProfileEvent(builder)
                    }

                    when (num.toInt()) {
                        1 -> {
                            // Field 1 is accepted only with type 11, read by readString; the same
                            // id with any other type is skipped so the following header is read
                            // from the right place.
                            if (type == 11) {
                                builder.tripId = protocol.readString()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        2 -> {
                            if (type == 15) {
                                // The list header gives the element count that sizes the
                                // ArrayList, and a negative count makes the ArrayList constructor
                                // throw IllegalArgumentException.
                                val size = protocol.readListHeader().size
                                val segments = ArrayList<TransportSegment>(size)
                                for (index in 0 until size) {
                                    // Each element is decoded by TransportSegment.CODEC, and a
                                    // result of another type throws ClassCastException.
                                    segments.add(
                                        TransportSegment.CODEC.deserialize(protocol) as TransportSegment
                                    )
                                }
                                // A repeated field id overwrites the earlier value, here and for
                                // every other field, so the last occurrence wins.
                                builder.transportSegments = segments
                                continue
                            }
                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        3 -> {
                            // Start and end times are accepted only with type 10, read as 64-bit
                            // values.
                            if (type == 10) {
                                builder.startTime = protocol.readInt64()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        4 -> {
                            if (type == 10) {
                                builder.endTime = protocol.readInt64()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        else -> {
                            // Unknown ids are skipped, and the loop continues because this when is
                            // the last statement in the loop body.
                            ProtocolUtil.skip(protocol, type)
                        }
                    }
                }
            }

            21 -> {
                // Reads field headers until the stop field, skipping each field's value
                while (true) {
                    // Field values are skipped here, so a field before the stop tag leaves the
                    // reader aligned.
                    val type = protocol.readFieldTag().type.toInt()
                    if (type == 0) {
                        // No field data is kept, so the result always carries three nulls whatever
                        // the stream held.
                        return UnionVariantC(null, null, null)
                    }
                    ProtocolUtil.skip(protocol, type)
                }
            }

            4 -> {
                // No field is required for Settings, so any field absent from the stream keeps
                // whatever SettingsBuilder starts with.
                val builder = SettingsBuilder()
                while (true) {
                    val field = protocol.readFieldTag()
                    val num = field.id
                    val type = field.type.toInt()
                    if (type == 0) {
                        return Settings(builder)
                    }

                    when (num.toInt()) {
                        1 -> {
                            if (type == 11) {
                                builder.label = protocol.readString()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        2 -> {
                            // Fields 2, 4, 5 and 7 take type 8 through readInt32, and fields 3 and
                            // 6 take type 2 through readBool; a type mismatch on any of them falls
                            // to skip.
                            if (type == 8) {
                                builder.priority = protocol.readInt32()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        3 -> {
                            if (type == 2) {
                                builder.enabled = protocol.readBool()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        4 -> {
                            if (type == 8) {
                                builder.limit = protocol.readInt32()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        5 -> {
                            if (type == 8) {
                                builder.interval = protocol.readInt32()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        6 -> {
                            if (type == 2) {
                                builder.active = protocol.readBool()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        7 -> {
                            if (type == 8) {
                                builder.retries = protocol.readInt32()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        else -> {
                            ProtocolUtil.skip(protocol, type)
                        }
                    }
                }
            }

            else -> {
                // Covers every variant except 23, 21 and 4, including the shared instances and the
                // secondary constructor's variant 0.
                val builder = CheerSheetBuilder()
                while (true) {
                    val field = protocol.readFieldTag()
                    val num = field.id
                    val type = field.type.toInt()
                    if (type == 0) {
                        return CheerSheet(builder)
                    }

                    when (num.toInt()) {
                        1 -> {
                            // All six CheerSheet fields use type 6, read by readInt16; another
                            // type under ids 1 to 6 is skipped.
                            if (type == 6) {
                                builder.v1 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        2 -> {
                            if (type == 6) {
                                builder.v2 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        3 -> {
                            if (type == 6) {
                                builder.v3 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        4 -> {
                            if (type == 6) {
                                builder.v4 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        5 -> {
                            if (type == 6) {
                                builder.v5 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        6 -> {
                            if (type == 6) {
                                builder.v6 = protocol.readInt16()
                                continue
                            }

                            ProtocolUtil.skip(protocol, type)
                            continue
                        }

                        else -> ProtocolUtil.skip(protocol, type)
                    }
                }
            }
        }
    }

    override fun getValue(): Any? {
        // A new ValueStore on each call, so two calls never share one object.
        return ValueStore()
    }

    fun logError(tag: String, message: String, throwable: Throwable) {
        val level = ILogger.LEVEL.ERROR
        level.ordinal
    }

    @Throws(IOException::class)
    override fun serialize(protocol: ThriftProtocol, value: Any?) {
        when (variant) {
            23 -> {
                var valueField: Long?

                val event = value as TripProfileEvent
                // Field 1 is written without a null check, unlike the other fields, because
                // deserialize rejects a stream without trip_id.
                protocol.writeFieldBegin(1, 11.toByte())
                protocol.writeString(event.tripId)
                val segments = event.transportSegments
                if (segments != null) {
                    protocol.writeFieldBegin(2, 15.toByte())
                    // The element type 12 and the segment count precede the elements, and the loop
                    // writes exactly segments.size items so the count matches what deserialize
                    // reads.
                    protocol.writeList2(12.toByte(), segments.size)
                    for (item in segments) {
                        TransportSegment.CODEC.serialize(protocol, item as TransportSegment)
                    }
                }

                // One Long? local is reused for both time fields; each is written only when
                // non-null, so absent times produce no header at all.
                valueField = event.startTime
                if (valueField != null) {
                    protocol.writeFieldBegin(3, 10.toByte())
                    protocol.writeInt64(valueField)
                }
                valueField = event.endTime
                if (valueField != null) {
                    protocol.writeFieldBegin(4, 10.toByte())
                    protocol.writeInt64(valueField)
                }
                // The single zero byte is the end marker; deserialize sees it as a tag of type 0
                // and returns.
                protocol.writeByte(0.toByte())
            }

            21 -> {
                // The cast only checks the type, since no fields are written for this record.
                value as UnionVariantC
                // Writes only the end marker, so the variant 21 branch of deserialize returns at
                // its first tag.
                protocol.writeByte(0.toByte())
            }

            4 -> {
                var valueField: Int?

                val settings = value as Settings
                // Each Settings field is written only when non-null, in ascending id order from 1
                // to 7.
                val label = settings.label
                if (label != null) {
                    protocol.writeFieldBegin(1, 11.toByte())
                    protocol.writeString(label)
                }
                val priority = settings.priority
                if (priority != null) {
                    protocol.writeFieldBegin(2, 8.toByte())
                    protocol.writeInt32(priority)
                }
                val enabledFlag = settings.enabled
                if (enabledFlag != null) {
                    protocol.writeFieldBegin(3, 2.toByte())
                    // Booleans go out as a single byte, 1 or 0, and deserialize reads them back
                    // with readBool.
                    protocol.writeByte((if (enabledFlag) 1 else 0).toByte())
                }
                valueField = settings.limit
                if (valueField != null) {
                    protocol.writeFieldBegin(4, 8.toByte())
                    protocol.writeInt32(valueField)
                }
                valueField = settings.interval
                if (valueField != null) {
                    protocol.writeFieldBegin(5, 8.toByte())
                    protocol.writeInt32(valueField)
                }
                val activeFlag = settings.active
                if (activeFlag != null) {
                    protocol.writeFieldBegin(6, 2.toByte())
                    protocol.writeByte((if (activeFlag) 1 else 0).toByte())
                }
                valueField = settings.retries
                if (valueField != null) {
                    protocol.writeFieldBegin(7, 8.toByte())
                    protocol.writeInt32(valueField)
                }
                // Closes the Settings record with the same zero end marker.
                protocol.writeByte(0.toByte())
            }

            else -> {
                // Every variant not handled above writes a CheerSheet, matching the default branch
                // of deserialize.
                val cheerSheet = value as CheerSheet
                var shortValue: Short?

                shortValue = cheerSheet.v1
                // Each of v1 to v6 that is non-null is written under its own id with type 6, so a
                // CheerSheet with all six null writes only the end marker.
                if (shortValue != null) {
                    protocol.writeFieldBegin(1, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                shortValue = cheerSheet.v2
                if (shortValue != null) {
                    protocol.writeFieldBegin(2, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                shortValue = cheerSheet.v3
                if (shortValue != null) {
                    protocol.writeFieldBegin(3, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                shortValue = cheerSheet.v4
                if (shortValue != null) {
                    protocol.writeFieldBegin(4, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                shortValue = cheerSheet.v5
                if (shortValue != null) {
                    protocol.writeFieldBegin(5, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                shortValue = cheerSheet.v6
                if (shortValue != null) {
                    protocol.writeFieldBegin(6, 6.toByte())
                    protocol.writeInt16(shortValue)
                }
                // Closes the CheerSheet record with the zero end marker.
                protocol.writeByte(0.toByte())
            }
        }
    }

    fun logWarn(message: String) {
        val level = ILogger.LEVEL.WARN
        level.ordinal
    }

    override fun toString(): String {
        // Variant 18 returns the text "null", not a null reference; other variants without a case
        // use Any.toString.
        return when (variant) {
            15 -> "EmptyConsumer"
            18 -> "null"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val VARIANT_ONE = SwitchableHandler(1)

        @JvmField
        val VARIANT_TWO = SwitchableHandler(2)

        @JvmField
        val VARIANT_THREE = SwitchableHandler(3)
    }

    fun onModelUpdate(model: SpotlightModel) {
    }
}

/*
 * Implements several callback and factory interfaces in one class, and its integer type picks the
 * behaviour. read() and write() choose a record layout from that same type value. Decoding reads
 * fields until a type id of 0, and encoding ends each record with a 0 byte, so an instance reads
 * and writes a single kind of record. onSuccess() takes a paywall payload from an HTTP response
 * and passes it to App.showPaywall, get() builds SHA-256 digest holders, and apply() closes
 * response bodies. The companion holds preset instances and builds display names for destination
 * locations from their type code.
 */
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
 * The type is fixed for the life of the instance, and it is the only state that read() and write()
 * look at. Any value other than 7, 14, 18, 23 or 26 takes the double-pair layout, and that
 * includes the 0 to 4 used by the companion.
 */
class MultiTypeHelper(val type: Int) : AsyncCallback, AudioFocusCallbacks,
    Codec,
    ModelLoaderFactory,
    LoaderFactory,
    ValueProvider {
    /**
     * The registry argument is not used, and every call returns a new loader built from fixed
     * arguments.
     */
    override fun build(factory: LoaderRegistry): DataLoader {
        return SimpleLoader(TypedFactory(8), 0)
    }

    /**
     * release, teardown, onSubscribe, onError, reset and clear do nothing, whatever the type.
     */
    override fun release() {
    }

    override fun teardown() {
    }

    override fun onSubscribe(handle: Disposable) {
    }

    /**
     * The argument is cast to ResponseBody, so any other value throws ClassCastException. The body
     * is closed, its content is discarded, and the result is null.
     */
    override fun apply(body: Any): Any? {
        (body as ResponseBody).close()
        return null
    }

    @Throws(IOException::class)
    override fun read(protocol: ThriftProtocol): Any {
        // Each branch reads field headers in a loop. A matching pair of field id and type id fills
        // the builder, any other pair is passed to ProtocolUtil.skip, and a type id of 0 ends the
        // record.
        when (type) {
            7 -> {
                val builder = StringRecordBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    // Field 1 with type id 11 is read as a string. No field is required here, so
                    // an empty record builds from the builder as it was created.
                    if (header.typeId.toInt() != 0) {
                        if (header.fieldId.toInt() == 1) {
                            when (header.typeId) {
                                11.toByte() -> {
                                    builder.value = protocol.readString()
                                    continue
                                }
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    return builder.build()
                }
            }

            14 -> {
                // Only field 1 with type id 10 sets the long value, and no field is required.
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
                                    // A nested record with type id 12 is decoded from the same
                                    // protocol by LocationRecord.ADAPTER before the loop goes on.
                                    builder.location = LocationRecord.ADAPTER.read(protocol) as LocationRecord
                                    continue
                                }
                            }
                        }
                        ProtocolUtil.skip(protocol, header.typeId)
                        continue
                    }
                    // location is the only required field, so a record without it throws instead
                    // of returning.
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
                        // Trace: a header of field 2 with type 10 sets startTime. A header of
                        // field 2 with type 11 matches the id but not the type, so it is skipped
                        // and startTime stays null.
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
                    // All three fields are required and are checked in this order. A record
                    // missing both trip_id and end_time therefore reports only trip_id.
                    if (builder.tripId == null) {
                        throw IllegalStateException("Required field 'trip_id' is missing")
                    } else if (builder.startTime == null) {
                        throw IllegalStateException("Required field 'start_time' is missing")
                    } else if (builder.endTime == null) {
                        throw IllegalStateException("Required field 'end_time' is missing")
                    } else {
                        return TripEvent(builder)
                    }
                }
            }

            26 -> {
                val builder = PairBuilder(20, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    if (header.typeId.toInt() != 0) {
                        // Field 1 is handled after this block. Field 2 with type 10 fills second,
                        // and any other header is skipped.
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
                    // start and stop come from builder.first and builder.second, and both must be
                    // present.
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
                    // No field is required, so a terminator read straight away returns a
                    // DoublePair built from an untouched builder.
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

                    // Field 1 with type id 4 is read as a double. Field 1 with any other type is
                    // skipped, and the loop carries on.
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
     * Each call creates a new SHA-256 MessageDigest, so no two holders share a digest object. The
     * checked NoSuchAlgorithmException is rethrown as an unchecked exception.
     */
    override fun get(): Any {
        return try {
            val instance = MessageDigest.getInstance("SHA-256")
            DigestHolder(instance)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun onError(e: Throwable) {
    }

    /**
     * The cast of data happens before the try block, so only failures after it are caught. Inside
     * the try, a JSON error or a wrong body cast is printed and not rethrown.
     */
    override fun onSuccess(data: Any) {
        val response = data as retrofit2.Response<*>
        try {
            if (response.body() != null) {
                var responseString = (response.body() as ResponseBody).string()
                val jsonObject = org.json.JSONObject(responseString)
                // An empty object such as {} skips the lookup. A non-empty object without
                // data.dynamic_paywall_info_list throws JSONException, which the catch handles.
                // Only a non-empty value reaches App.showPaywall.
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
        // This mirrors read() for the same type. Each field is written as a header of field id and
        // type id followed by its value, and a 0 byte ends the record.
        when (type) {
            7 -> {
                val record = instance as StringRecord
                protocol.writeFieldBegin(1, 11.toByte())
                protocol.writeString(record.value)
                protocol.writeByte(0.toByte())
            }

            14 -> {
                val record = instance as LongRecord
                // The long field is optional, so a null value writes only the terminator.
                if (record.value != null) {
                    protocol.writeFieldBegin(1, 10.toByte())
                    protocol.writeI64(record.value)
                }
                protocol.writeByte(0.toByte())
            }

            18 -> {
                val event = instance as LocationEvent
                protocol.writeFieldBegin(1, 12.toByte())
                // The nested record is written by LocationRecord.ADAPTER right after its type-12
                // header.
                LocationRecord.ADAPTER.write(protocol, event.location)
                protocol.writeByte(0.toByte())
            }

            23 -> {
                val trip = instance as TripEvent
                // The layout matches what read() expects: tripId as field 1 with type 11, then
                // startTime as field 2 and endTime as field 3, both with type 10. The helper call
                // takes startTime together with the id and type of field 3.
                protocol.writeFieldBegin(1, 11.toByte())
                protocol.writeString(trip.tripId)
                protocol.writeFieldBegin(2, 10.toByte())
                SharedOutlines.writeI64ThenFieldBegin(trip.startTime, protocol, 3, 10.toByte())
                protocol.writeI64(trip.endTime)
                protocol.writeByte(0.toByte())
            }

            26 -> {
                val range = instance as TimeRange
                // start goes in field 1 and stop in field 2, both with type 10. The helper call
                // takes start together with the header values of field 2.
                protocol.writeFieldBegin(1, 10.toByte())
                SharedOutlines.writeI64ThenFieldBegin(range.start, protocol, 2, 10.toByte())
                protocol.writeI64(range.stop)
                protocol.writeByte(0.toByte())
            }

            else -> {
                val pair = instance as DoublePair
                // Each double is written only when it is non-null. Field 2 goes through
                // StringUtils.writeDoubleField with id 2 and type id 4.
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

    override fun clear() {
    }

    /**
     * This is double-checked creation. The first read without a lock avoids locking once an
     * instance exists. The second read, under the LazySingleton class lock, stops two callers that
     * race here from each storing a new instance.
     */
    fun getLazySingleton() : LazySingleton {
        var instance = LazySingleton.instance
        if (instance == null) {
            synchronized(LazySingleton::class.java) {
                instance = LazySingleton.instance
                if (instance == null) {
                    instance = LazySingleton()
                    LazySingleton.instance = instance
                }
            }
        }
        return instance
    }

    companion object {
        var instance: MultiTypeHelper? = null
        var cachedInstance: MultiTypeHelper? = null
        var sharedInstance: MultiTypeHelper? = null
        val typeOne: MultiTypeHelper
        val typeTwo: MultiTypeHelper
        val typeThree: MultiTypeHelper
        val typeFour: MultiTypeHelper

        /**
         * The four preset instances are created once, when the companion is initialized. All of
         * them take the double-pair branch of read() and write().
         */
        init {
            typeOne = MultiTypeHelper(1)
            typeTwo = MultiTypeHelper(2)
            typeThree = MultiTypeHelper(3)
            typeFour = MultiTypeHelper(4)
        }

        /**
         * Creates the type-0 instance on first use under the class lock, so every caller after
         * that gets the same object.
         */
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
            // Type codes are compared ignoring case. Code 9 gives the buddy's display name plus
            // "'s Location", code 6 gives the message's own text, and code 7 gives the Where_i_am
            // string.
            if (eventBusMessage.locationType.equals("9", ignoreCase = true)) {
                location.onResult(AppUtils.getBuddyDisplayName(eventBusMessage.userBuddyId) + "'s Location")
            } else if (eventBusMessage.locationType.equals("6", ignoreCase = true)) {
                location.onResult(eventBusMessage.locationText)
            } else if (eventBusMessage.locationType.equals("7", ignoreCase = true)) {
                location.onResult(App.instance.getString(R.string.Where_i_am))
            } else {
                // Every other code starts from a possessive prefix: the buddy's name plus "'s", or
                // the my string. For example, a buddy message with code 1 yields the name, "'s", a
                // space and the Home string.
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
                    // Code 5 drops the prefix and uses the label looked up by type and location
                    // id. Any code not listed returns the bare prefix.
                    label = AppUtils.getLocationLabel(eventBusMessage.locationType, eventBusMessage.locationId)
                }
                location.onResult(label)
            }
        }

    }
}

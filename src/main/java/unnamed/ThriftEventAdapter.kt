/*
 * Converts one Thrift struct kind, chosen by the constructor's kind value, between the wire
 * protocol and its event object. readFromProtocol reads field headers in a loop, stores each
 * recognised field in a builder, checks the required fields once the stop field arrives and builds
 * the result from the builder; fields with unknown ids or unexpected types go to
 * UnknownFieldSkipper. writeToProtocol emits the same fields with the type bytes the reader
 * expects and ends each struct with a stop byte. Kinds 7, 9, 14, 20, 22, 26 and 27 have their own
 * layouts, and every other kind value is treated as a one-string union.
 */
package unnamed

import androidx.datastore.preferences.protobuf.Internal
import android.content.Intent
import com.google.gson.Gson
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.dortelor.core.model.datasync.GeofenceEventType
import com.dortelor.core.model.datasync.VehicleCrashEventSeverity
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.LocationReminderCrud
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderSchedule
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderWhile
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import unnamed.CleverTapTracker as CleverTapHelper

/**
 * Thrift struct adapter of the event SDK (library internal): reads and writes the struct of
 * this kind. Moved out of AppEventHelper (readFromProtocol/writeToProtocol).
 */
class ThriftEventAdapter(@JvmField val kind: Int) : ThriftStructAdapter {

    /**
     * Reads the struct of this kind field by field until the stop field.
     */
    @Throws(IOException::class)
    override fun readFromProtocol(rt: ThriftProtocol): Any {
        // Reads a struct field by field. Each header carries a wire type: 0 is stop, 2 bool, 3
        // byte, 6 i16, 8 i32, 10 i64, 11 string, 12 struct, 13 map. A known field id with an
        // unexpected type is skipped, not rejected.
        when (kind) {
            // Kind 7 has four required numeric fields: ids 1 and 2 as i32, id 3 as i16 and id 4 as
            // i64. Example: if field 3 arrives with type 8 instead of 6, it is skipped and
            // readyQueue stays null, so the stop field then throws the horizontal_accuracy error
            // even though a value was sent.
            7 -> {
                val builder = RequestDispatcher(2, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    // Required fields are checked only once the stop field is reached, so their
                    // order on the wire does not matter. A repeated field id overwrites the
                    // earlier value.
                    if (type == 0.toByte()) {
                        // The checks run in field order, so when several fields are missing only
                        // the first, lowest id is reported.
                        if (builder.pending == null) throw IllegalStateException("Required field 'latitude' is missing")
                        if (builder.inFlight == null) throw IllegalStateException("Required field 'longitude' is missing")
                        if (builder.readyQueue == null) throw IllegalStateException("Required field 'horizontal_accuracy' is missing")
                        if (builder.queue == null) throw IllegalStateException("Required field 'timestamp' is missing")
                        return LocationFix(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 8.toByte()) builder.pending = rt.readInt() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 8.toByte()) builder.inFlight = rt.readInt() else UnknownFieldSkipper.skip(rt, type)
                        }

                        3.toShort() -> {
                            if (type == 6.toByte()) builder.readyQueue = rt.readShort() else UnknownFieldSkipper.skip(rt, type)
                        }

                        4.toShort() -> {
                            if (type == 10.toByte()) builder.queue = rt.readLong() else UnknownFieldSkipper.skip(rt, type)
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            9 -> {
                // Kind 9 holds two nested structs, each read by its own type's adapter, which must
                // consume the nested struct through its stop field so this loop resumes at the
                // outer struct's next header.
                val builder = CallbackHandler(0.toByte(), 14)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // Both location and hub are required; sending only one throws at the stop
                        // field.
                        if (builder.first == null) throw IllegalStateException("Required field 'location' is missing")
                        if (builder.second == null) throw IllegalStateException("Required field 'hub' is missing")
                        return LocationHubEvent(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.first = LocationRef.ADAPTER.readFromProtocol(rt) as LocationRef
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        2.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.second = HubRef.ADAPTER.readFromProtocol(rt) as HubRef
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            // Kinds 14, 20 and 27 carry no fields; every field up to the stop field is skipped.
            14 -> {
                // The skip loop still has to consume every field so the protocol ends up past this
                // struct's stop field.
                while (true) {
                    val type = rt.readFieldHeader().type
                    if (type == 0.toByte()) break
                    UnknownFieldSkipper.skip(rt, type)
                }
                return KeyguardUnlockedEvent()
            }

            20 -> {
                while (true) {
                    val type = rt.readFieldHeader().type
                    if (type == 0.toByte()) break
                    UnknownFieldSkipper.skip(rt, type)
                }
                return SignalEvent()
            }

            22 -> {
                // Kind 22 carries one required map, whose keys are read as strings here and whose
                // values readMapEntry reads and stores.
                val holder = DispatchHolder(17)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // A field 1 that arrived with any type other than 13 was skipped, leaving
                        // target null, so this error is thrown.
                        if (holder.target == null) throw IllegalStateException("Required field 'metadata' is missing")
                        return TripMetadataEvent(holder)
                    }
                    // The map is accepted only as field 1 of type 13; every other header is
                    // skipped. The loop counter is advanced by readMapEntry, so that call must
                    // return the next index.
                    if (header.id == 1.toShort() && type == 13.toByte()) {
                        val mapHeader = rt.readMapHeader()
                        val size = mapHeader.size
                        // The map is presized from the header's count; a count of 0 still stores
                        // an empty map and satisfies the required check, while a negative count
                        // makes the HashMap constructor throw IllegalArgumentException.
                        val map = HashMap<Any?, Any?>(size)
                        var i = 0
                        while (i < size) {
                            i = StringUtils.readMapEntry(rt, map, rt.readString(), i, 1)
                        }
                        holder.target = map
                    } else {
                        UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            26 -> {
                // Kind 26 has a required bool at field 1 and an optional map at field 2, from
                // short keys to inline threshold structs.
                val builder = PersonPropertyBuilder(17, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // Only the bool is checked; when field 2 is absent, owner stays null and
                        // the config is built without thresholds.
                        if (builder.value == null) throw IllegalStateException("Required field 'enabled' is missing")
                        return HardEventDetectionConfig(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 2.toByte()) builder.value = rt.readBool() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 13.toByte()) {
                                val mapHeader = rt.readMapHeader()
                                val size = mapHeader.size
                                val map = HashMap<Short, PeakThreshold>(size)
                                var i = 0
                                // Each map value is an inline struct ended by its own stop field.
                                // The counter advances only after a complete value is stored, so a
                                // value missing peak_threshold aborts the whole read.
                                while (i < size) {
                                    // Each entry arrives as the key short, then the value struct's
                                    // field headers, then its stop byte. Example: size 2 with key
                                    // 5 mapped to 300 and key 7 mapped to 450 yields two
                                    // PeakThreshold entries, and i reaches 2 after the second stop
                                    // byte.
                                    val key = rt.readShort()
                                    val valueBuilder = PeakThresholdBuilder()
                                    while (true) {
                                        val valueHeader = rt.readFieldHeader()
                                        val valueType = valueHeader.type
                                        if (valueType == 0.toByte()) {
                                            if (valueBuilder.peakThreshold == null) {
                                                throw IllegalStateException("Required field 'peak_threshold' is missing")
                                            }
                                            // A key repeated within the map replaces the earlier
                                            // entry, so the map can hold fewer entries than the
                                            // header's size.
                                            map[key] = PeakThreshold(valueBuilder)
                                            i++
                                            break
                                        }
                                        if (valueHeader.id == 1.toShort() && valueType == 6.toByte()) {
                                            valueBuilder.peakThreshold = rt.readShort()
                                        } else {
                                            UnknownFieldSkipper.skip(rt, valueType)
                                        }
                                    }
                                }
                                // The map is stored only once every entry has been read; a second
                                // field 2 replaces it.
                                builder.owner = map
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            27 -> {
                while (true) {
                    val type = rt.readFieldHeader().type
                    if (type == 0.toByte()) break
                    UnknownFieldSkipper.skip(rt, type)
                }
                return PingEvent()
            }

            else -> {
                // Field 1 must arrive with type 11; the same id with another type is skipped and
                // counts as unset.
                val builder = StringUnionBuilder()
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // The default kind is a one-branch string union, so the count can only be
                        // 0 or 1 and an absent string throws.
                        val count = if (builder.value != null) 1 else 0
                        if (count != 1) {
                            // Example: a struct whose field 1 was sent as type 8 reaches here with
                            // a count of 0 and throws, while a repeated field 1 of type 11 just
                            // overwrites the value and still counts as 1.
                            throw IllegalStateException(StringUtils.formatCount(count, "Invalid union; ", " field(s) were set"))
                        }
                        return StringUnion(builder)
                    }
                    if (header.id == 1.toShort() && type == 11.toByte()) {
                        builder.value = rt.readString()
                    } else {
                        UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }
        }
    }

    /**
     * The argument o must be the object type readFromProtocol returns for this kind, or the cast
     * at the top of its branch throws ClassCastException; kinds 14, 20 and 27 ignore it.
     */
    @Throws(IOException::class)
    override fun writeToProtocol(rt: ThriftProtocol, o: Any?) {
        // Writes mirror readFromProtocol. Every struct, nested or not, must end with a 0 stop
        // byte, or the reader runs into the next data.
        when (kind) {
            7 -> {
                val fix = o as LocationFix
                // The reader expects field 1 as type 8, field 2 as type 8, field 3 as type 6 and
                // field 4 as type 10, each value straight after its header; the type bytes passed
                // to the helpers here follow that same sequence.
                rt.writeFieldHeader(1, 8.toByte())
                StringUtils.writeIntField(8.toByte(), 2, rt, fix.latitude)
                StringUtils.writeIntField(6.toByte(), 3, rt, fix.longitude)
                MiscUtils.writeShortField(10.toByte(), 4, rt, fix.horizontalAccuracy)
                // The timestamp is written straight after the field 4 header as the i64 that the
                // reader's readLong takes, and the stop byte then closes the struct.
                rt.writeLong(fix.timestamp)
                rt.writeByte(0.toByte())
            }

            9 -> {
                val event = o as LocationHubEvent
                // Both nested structs are written inline, each with its own stop byte, followed by
                // the outer stop byte at the end.
                rt.writeFieldHeader(1, 12.toByte())
                val location = event.location
                // A null inner value writes only the nested stop byte, giving an empty nested
                // struct.
                if (location.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(location.value)
                }
                rt.writeByte(0.toByte())
                rt.writeFieldHeader(2, 12.toByte())
                val hub = event.hub
                if (hub.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(hub.value)
                }
                rt.writeByte(0.toByte())
                rt.writeByte(0.toByte())
            }

            // These kinds have no fields, so the whole struct is the single stop byte that ends
            // the reader's skip loop.
            14 -> rt.writeByte(0.toByte())
            20 -> rt.writeByte(0.toByte())

            22 -> {
                val event = o as TripMetadataEvent
                // Field 1 is always written, so an empty metadata map still produces a header with
                // size 0, which the reader accepts as the required field.
                rt.writeFieldHeader(1, 13.toByte())
                // Keys and values are both declared as strings (type 11); any other entry type
                // fails the cast while writing.
                rt.writeMapHeader(11.toByte(), 11.toByte(), event.metadata.size)
                for (entry in event.metadata.entries) {
                    val key = entry.key as String
                    val value = entry.value as String
                    rt.writeString(key)
                    rt.writeString(value)
                }
                rt.writeByte(0.toByte())
            }

            26 -> {
                val event = o as HardEventDetectionConfig
                rt.writeFieldHeader(1, 2.toByte())
                // The bool is written as a single byte, 1 or 0, to match readBool on the reading
                // side.
                rt.writeByte((if (event.enabled) 1 else 0).toByte())
                val thresholds = event.peakCheckConfig
                // A null map omits field 2 entirely, which the reader accepts because only the
                // bool is required.
                if (thresholds != null) {
                    rt.writeFieldHeader(2, 13.toByte())
                    // Each map value is written as a struct with its field header, its short and
                    // its own stop byte.
                    val iterator = StringUtils.beginMap(thresholds, rt, 6.toByte(), 12.toByte())
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as Short
                        val value = entry.value as PeakThreshold
                        // For each entry the reader expects the key short, then a field 1 header
                        // of type 6, the threshold short and a stop byte; this call and the next
                        // two lines keep that order.
                        MiscUtils.writeShortField(6.toByte(), 1, rt, key)
                        rt.writeShort(value.peakThreshold)
                        rt.writeByte(0.toByte())
                    }
                }
                // This last stop byte closes the outer config struct after the map's entries.
                rt.writeByte(0.toByte())
            }

            27 -> rt.writeByte(0.toByte())

            else -> {
                val union = o as StringUnion
                // A null value writes only the stop byte, and reading that back fails the union
                // check with a count of 0.
                if (union.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(union.value)
                }
                rt.writeByte(0.toByte())
            }
        }
    }
}

/*
 * Reads and writes one of several Thrift structs, chosen by type: 11 a struct with no fields, 18 a
 * transport state location, 21 a one-field sensor id union, 23 a sensor property key, and any
 * other value an interpolated trajectory element. Each read loops over field headers until the
 * stop marker, matches each field by id and wire type, and passes mismatches and unknown ids to
 * UnknownFieldSkipper. Required fields are checked only at the stop marker, and then the builder
 * is turned into the value. Each write sends field headers with the same ids and wire types and
 * ends with a 0 byte.
 */
package unnamed

import com.google.android.material.animation.AnimationUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Field
import java.util.Calendar
import java.util.concurrent.TimeUnit
import velretor.com.blellibrary.ble.model.TripModel

/**
 * The driving-detection SDK's Thrift adapters (types 11, 18, 21, 23 and the trajectory element),
 * moved out of MediaHelper: only the SDK's own struct copies (SensorPropertyKey) use them.
 */
class SdkStructAdapter(@JvmField val type: Int) : ProtocolAdapter {
    // Reads fields until the stop marker (type 0); unknown fields are skipped
    override fun read(protocol: ThriftProtocol): Any {
        // type is fixed at construction, so one instance always decodes the same struct.
        when (type) {
            11 -> {
                // Type 11 has no known fields, so every field before the stop marker is skipped
                // together with its payload.
                while (true) {
                    val fieldType = protocol.readFieldBegin().type
                    if (fieldType.toInt() == 0) break
                    UnknownFieldSkipper.skip(protocol, fieldType)
                }
                // A new empty value is returned, so nothing read from the stream reaches it.
                return UnionVariantY()
            }

            18 -> {
                // Only location is required here. ssid and timestamp may stay unset.
                val builder = FlagBuilder('\u0000', 14)

                while (true) {
                    val header: FieldHeader = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // A stream that carries only ssid and timestamp fails here.
                        if (builder.location == null) {
                            throw IllegalStateException("Required field 'location' is missing")
                        }
                        return builder.build()
                    }

                    val fieldId = header.id.toInt()
                    // Field 1 counts only with wire type 12 (struct). With any other type it is
                    // skipped, location stays null, and the stop marker then throws.
                    if (fieldId == 1) {
                        if (fieldType.toInt() == 12) {
                            // Wire type 12 is a nested struct, decoded by the GeoPoint adapter, which
                            // is expected to consume its own stop marker.
                            builder.location = GeoPoint.ADAPTER.read(protocol) as GeoPoint
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else if (fieldId == 2) {
                        if (fieldType.toInt() == 12) {
                            // The ssid struct is decoded inline with its own loop, which ends at
                            // its own stop marker.
                            val ssidBuilder = SsidBuilder()
                            while (true) {
                                val ssidHeader: FieldHeader = protocol.readFieldBegin()
                                val ssidType = ssidHeader.type
                                if (ssidType.toInt() == 0) {
                                    if (ssidBuilder.ssid == null) {
                                        throw IllegalStateException("Required field 'ssid' is missing")
                                    }

                                    // The break leaves only the inner loop, so the outer loop goes
                                    // on with the location struct's next field.
                                    builder.ssid = Ssid(ssidBuilder)
                                    break
                                }

                                // The ssid is taken only from field 1 with wire type 11 (string).
                                // Other fields inside it are skipped.
                                if (ssidHeader.id.toInt() == 1 && ssidType.toInt() == 11) {
                                    ssidBuilder.ssid = protocol.readString()
                                } else {
                                    UnknownFieldSkipper.skip(protocol, ssidType)
                                }
                            }
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else if (fieldId == 3) {
                        if (fieldType.toInt() == 10) {
                            // Wire type 10 is a 64-bit integer, read as the timestamp.
                            builder.timestamp = protocol.readI64()
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else {
                        UnknownFieldSkipper.skip(protocol, fieldType)
                    }
                }
            }

            21 -> {
                val builder = SensorIdBuilder()

                while (true) {
                    val header: FieldHeader = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // The union has one member, so count is 0 or 1. An empty struct throws
                        // with "0 field(s)". A repeated field 1 overwrites the value and still
                        // counts once.
                        val count = if (builder.value != null) 1 else 0
                        if (count != 1) {
                            throw IllegalStateException("Invalid union; $count field(s) were set")
                        }
                        return SensorId(builder)
                    }

                    if (header.id.toInt() == 1 && fieldType.toInt() == 11) {
                        builder.value = protocol.readString()
                    } else {
                        UnknownFieldSkipper.skip(protocol, fieldType)
                    }
                }
            }

            23 -> {
                // Both id and property are required, and a missing id is reported first.
                val builder = ConfigBuilder(10, false)

                while (true) {
                    val header: FieldHeader = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        if (builder.id == null) {
                            throw IllegalStateException("Required field 'id' is missing")
                        } else if (builder.property == null) {
                            throw IllegalStateException("Required field 'property' is missing")
                        }
                        return SensorPropertyKey(builder)
                    }

                    val fieldId = header.id.toInt()
                    if (fieldId == 1) {
                        if (fieldType.toInt() == 12) {
                            // The nested sensor id is read through SensorId's adapter, so the
                            // union check of the type 21 branch applies to it.
                            builder.id = SensorId.ADAPTER.read(protocol) as SensorId
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else if (fieldId == 2) {
                        if (fieldType.toInt() == 12) {
                            builder.property = SensorProperty.ADAPTER.read(protocol) as SensorProperty
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else {
                        UnknownFieldSkipper.skip(protocol, fieldType)
                    }
                }
            }

            else -> {
                val builder = RecordBuilder(23)

                while (true) {
                    val header: FieldHeader = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // No field is required, so latitude, longitude or both may stay unset.
                        return InterpolatedTrajectoryElement(builder)
                    }

                    val fieldId = header.id.toInt()
                    if (fieldId == 1) {
                        // Wire type 4 is a double. A latitude sent with any other type is skipped.
                        if (fieldType.toInt() == 4) {
                            builder.latitude = protocol.readDouble()
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else if (fieldId == 2) {
                        if (fieldType.toInt() == 4) {
                            builder.longitude = protocol.readDouble()
                        } else {
                            UnknownFieldSkipper.skip(protocol, fieldType)
                        }
                    } else {
                        UnknownFieldSkipper.skip(protocol, fieldType)
                    }
                }
            }
        }
    }

    override fun write(protocol: ThriftProtocol, value: Any) {
        when (type) {
            11 -> {
                value as UnionVariantY
                // A value of this type has no fields, so only the stop marker is written.
                protocol.writeByte(0)
            }

            18 -> {
                val variant = value as TransportStateLocation
                // location is written without a null check as field 1, through GeoPoint's adapter.
                protocol.writeFieldBegin(1, 12)
                GeoPoint.ADAPTER.write(protocol, variant.location)
                val ssid = variant.ssid
                if (ssid != null) {
                    protocol.writeFieldBegin(2, 12)
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(ssid.ssid)
                    // This 0 closes the inline ssid struct. The 0 at the end of the branch closes
                    // the location struct.
                    protocol.writeByte(0)
                }

                val timestamp = variant.timestamp
                if (timestamp != null) {
                    // timestamp is written only when set, matching the read, which leaves it unset
                    // when absent.
                    protocol.writeFieldBegin(3, 10)
                    protocol.writeI64(timestamp)
                }

                protocol.writeByte(0)
            }

            21 -> {
                val sensorId = value as SensorId
                val idValue = sensorId.value
                // A null value writes only the stop marker. Reading that back throws in the type
                // 21 branch, because the union needs its one field.
                if (idValue != null) {
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(idValue)
                }
                protocol.writeByte(0)
            }

            23 -> {
                val key = value as SensorPropertyKey
                protocol.writeFieldBegin(1, 12)
                val sensorId = key.sensorId
                val idValue = sensorId.value
                // The sensor id is written inline, the same way as the type 21 branch, and the 0
                // that follows closes it.
                if (idValue != null) {
                    protocol.writeFieldBegin(1, 11)
                    protocol.writeString(idValue)
                }
                protocol.writeByte(0)

                protocol.writeFieldBegin(2, 12)
                SensorProperty.ADAPTER.write(protocol, key.property)
                protocol.writeByte(0)
            }

            else -> {
                val element = value as InterpolatedTrajectoryElement
                val latitude = element.latitude
                if (latitude != null) {
                    // latitude is written directly here, while longitude goes through
                    // ThriftWriteHelper with id 2 and wire type 4. Both are skipped when null.
                    protocol.writeFieldBegin(1, 4)
                    protocol.writeDouble(latitude)
                }
                val longitude = element.longitude
                if (longitude != null) {
                    ThriftWriteHelper.writeDoubleField(protocol, 2, 4, longitude)
                }
                protocol.writeByte(0)
            }
        }
    }
}

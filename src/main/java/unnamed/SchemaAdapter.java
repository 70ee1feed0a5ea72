/*
 * Converts between Thrift-encoded structs and the program's message objects for eleven struct
 * shapes, with the instance's kind choosing the shape. read pulls field headers from a
 * ThriftProtocol until a stop header (type 0). It routes each value by field id and wire type into
 * a mutable builder, checks any required fields, and then builds the message. write emits a
 * message's fields in ascending id order and closes with a stop byte. Several nested structs are
 * decoded and encoded inline here rather than through their own adapters. zza ignores Thrift
 * entirely and returns an object from the imported flag classes, chosen by kind.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.encoders.FieldDescriptor;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznm;
import com.google.android.gms.internal.measurement.flags.zzoe;
import com.google.android.gms.internal.measurement.flags.zzov;
import com.google.android.gms.internal.measurement.flags.zzpn;
import com.google.android.gms.internal.measurement.flags.zzpu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One adapter class whose behaviour depends on kind. kind selects which struct read and write
 * handle, and which object zza returns.
 */
public final class SchemaAdapter implements ThriftStructAdapter, DefaultsProvider {
    /**
     * Set once in the constructor and never reassigned. read and write treat 0 through 9 as
     * distinct struct shapes and send every other value, negative ones included, to their default
     * branch. zza compares it against 12 to 19 instead. For example, kind 3 reads and writes
     * ActivityEvent, while kind 11 goes to the BatchEvent branch of both read and write.
     */
    public final int kind;

    /**
     * No range check is made, so any int is accepted. A value outside 0 to 9 selects the
     * BatchEvent branch of read and write without any error.
     */
    public SchemaAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The descriptor is ignored and null comes back for every field, so a caller using this as a
     * DefaultsProvider gets no default for any field, whatever the kind.
     */
    public final Object getDefaultValue(FieldDescriptor fieldDescriptor) {
        return null;
    }

    // Each kind decodes one struct; fields with an unexpected id or wire type are skipped.
    @Override
    public final Object read(ThriftProtocol thriftProtocol) throws IOException {
        // Dispatch depends on kind alone, not on what the stream holds. Every branch follows the
        // same loop: read a header, stop on type 0, match the id and then the expected wire type,
        // store the value in a builder, and skip anything else. Thrift type codes used below are 2
        // bool, 3 byte, 4 double, 6 i16, 8 i32, 10 i64, 11 string, 12 struct and 15 list.
        switch (this.kind) {
            case 0: {
                // Only field 1, a GeoPoint struct, is kept, and it is stored in the builder's
                // delegate slot.
                ByteValueBuilderC byteValueBuilderC = new ByteValueBuilderC();
                while (true) {
                    // readFieldBegin yields the wire type and id of the next field. A type of 0 is
                    // the stop marker and has no value after it, which is why the type is tested
                    // before the id in every loop.
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    // Required checks run only when the stop header arrives, so fields may come in
                    // any order. A struct with no usable location fails here with
                    // IllegalStateException instead of producing an event without one.
                    if (type == 0) {
                        if ((GeoPoint) byteValueBuilderC.delegate == null) {
                            throw new IllegalStateException("Required field 'location' is missing");
                        }
                        return new QuantizedLocationEvent(byteValueBuilderC);
                    }
                    // An unknown id still has a value on the wire. Handing its type to
                    // Preconditions.skip, rather than ignoring it, keeps the next readFieldBegin
                    // positioned on a header.
                    if (header.id != 1) {
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    if (type == 12) {
                        // If field 1 arrives twice, the later GeoPoint replaces the earlier one.
                        byteValueBuilderC.delegate = (GeoPoint) GeoPoint.ADAPTER.read(thriftProtocol);
                        continue;
                    }
                    // A field 1 with a non-struct type is skipped. The location then stays null
                    // unless a well-typed field 1 follows, so the stop check throws.
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 1: {
                // Both fields of this struct are optional i16 values (type 6).
                PersonPropertyBuilder personPropertyBuilder = new PersonPropertyBuilder(22, false);
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // Nothing is required, so either slot may still be null here. The value
                        // slot, filled from field 2, is passed first and the owner slot, filled
                        // from field 1, second. A struct carrying field 1 = 5 and field 2 = 9
                        // therefore reaches the constructor as (9, 5).
                        return new ConfigMessage((Short) personPropertyBuilder.value, (Short) personPropertyBuilder.owner);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        // Field 2 must be an i16 to be kept; a later field 2 overwrites an earlier
                        // one.
                        if (type == 6) {
                            personPropertyBuilder.value = thriftProtocol.readI16();
                            continue;
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    // Field 1 is also an i16 and fills owner.
                    if (type == 6) {
                        personPropertyBuilder.owner = thriftProtocol.readI16();
                        continue;
                    }
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 2: {
                ActCheckInBinding actCheckInBinding = new ActCheckInBinding(27);
                // Preset to byte 0, so field 5, unlike the others, is never null in the result. A
                // struct without field 5 yields a TriggerMessage whose byte argument is 0.
                actCheckInBinding.extra = (byte) 0;
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // The three required checks run in id order, and the first missing field
                        // decides the message. A struct carrying only field 5 reports 'type',
                        // although time_horizon and current_marker_epoch are absent too.
                        if ((Short) actCheckInBinding.primary == null) {
                            throw new IllegalStateException("Required field 'type' is missing");
                        }
                        if ((Long) actCheckInBinding.secondary == null) {
                            throw new IllegalStateException("Required field 'time_horizon' is missing");
                        }
                        if ((Long) actCheckInBinding.tertiary == null) {
                            throw new IllegalStateException("Required field 'current_marker_epoch' is missing");
                        }
                        // items is not checked. A struct without field 4 passes whatever the
                        // binding held after construction.
                        return new TriggerMessage((Byte) actCheckInBinding.extra, (java.util.List<RegionEntry>) actCheckInBinding.items, (Long) actCheckInBinding.tertiary, (Long) actCheckInBinding.secondary, (Short) actCheckInBinding.primary);
                    }
                    short id = header.id;
                    // The nested tests route id 1 to primary (i16), id 2 to secondary (i64), id 3
                    // to tertiary (i64), id 4 to items (list) and id 5 to extra (byte). An id that
                    // falls through every test is skipped.
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    if (id != 5) {
                                        Preconditions.skip(thriftProtocol, type);
                                        continue;
                                    }
                                    if (type == 3) {
                                        actCheckInBinding.extra = thriftProtocol.readByte();
                                        continue;
                                    }
                                    Preconditions.skip(thriftProtocol, type);
                                    continue;
                                }
                                if (type == 15) {
                                    // Only the size from the list header is used; each element is
                                    // then read as a full RegionEntry struct. For example, a size
                                    // of 3 pre-sizes the ArrayList to 3 and makes exactly three
                                    // adapter calls. A size of 0 gives an empty list that is not
                                    // null, and a negative size makes the ArrayList constructor
                                    // throw IllegalArgumentException.
                                    ListHeader listHeader = thriftProtocol.readListBegin();
                                    int size;
                                    ArrayList list = new ArrayList<>(size = listHeader.size);
                                    for (int i = 0; i < size; i++) {
                                        list.add((RegionEntry) RegionEntry.ADAPTER.read(thriftProtocol));
                                    }
                                    // A second field 4 replaces the first list outright rather
                                    // than appending to it.
                                    actCheckInBinding.items = list;
                                    continue;
                                }
                                Preconditions.skip(thriftProtocol, type);
                                continue;
                            }
                            // Field 3, the current_marker_epoch checked at the stop header, is an
                            // i64 stored in tertiary.
                            if (type == 10) {
                                actCheckInBinding.tertiary = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        // Field 2, the time_horizon checked at the stop header, is an i64 stored
                        // in secondary.
                        if (type == 10) {
                            actCheckInBinding.secondary = thriftProtocol.readI64();
                            continue;
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    // Field 1, the 'type' checked at the stop header, is an i16 stored in primary.
                    if (type == 6) {
                        actCheckInBinding.primary = thriftProtocol.readI16();
                        continue;
                    }
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 3: {
                // Field 1 is a nested VersionInfo struct read by its own adapter, and field 2 is a
                // bool; both are optional.
                StatusBuilder statusBuilder = new StatusBuilder(27, false);
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // The builder itself is handed over, so any field that never arrived stays
                        // at the builder's initial value. No required check applies to this
                        // struct.
                        return new ActivityEvent(statusBuilder);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        // A bool field 2 is read with readBool; a repeated field 2 overwrites the
                        // earlier value.
                        if (type == 2) {
                            statusBuilder.field2 = thriftProtocol.readBool();
                            continue;
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    // Field 1 must carry type 12 to be read as a VersionInfo; any other type is
                    // skipped.
                    if (type == 12) {
                        statusBuilder.versionInfo = (VersionInfo) VersionInfo.ADAPTER.read(thriftProtocol);
                        continue;
                    }
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 4: {
                // All 22 fields are optional and use three wire types. Strings sit at ids 1–4, 6,
                // 14, 15 and 19–21, doubles at 5, 7, 10–13, 16–18 and 22, and bools at 8 and 9.
                // Each case checks the type before reading, because reading a string where a
                // double was sent would consume the wrong bytes.
                EventMessageBuilder locationRecord = new EventMessageBuilder();
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // No required check exists for this struct. Fields that never arrived are
                        // left at whatever the builder starts with.
                        return new EventMessage(locationRecord);
                    }
                    // A switch stands in for the nested ifs here. Ids above 22, as well as zero or
                    // negative ids, go to the default case and are skipped.
                    switch (header.id) {
                        case 1:
                            if (type == 11) {
                                locationRecord.field1 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 2:
                            if (type == 11) {
                                locationRecord.field2 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 3:
                            if (type == 11) {
                                locationRecord.field3 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 4:
                            if (type == 11) {
                                locationRecord.field4 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 5:
                            if (type == 4) {
                                // Field 5 is the first double (type 4). A field 5 sent as any
                                // other type is skipped rather than converted.
                                locationRecord.field5 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 6:
                            if (type == 11) {
                                locationRecord.field6 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 7:
                            if (type == 4) {
                                locationRecord.field7 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 8:
                            if (type == 2) {
                                // Ids 8 and 9 are the only bools in this struct.
                                locationRecord.field8 = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 9:
                            if (type == 2) {
                                locationRecord.field9 = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 10:
                            if (type == 4) {
                                locationRecord.field10 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 11:
                            if (type == 4) {
                                locationRecord.field11 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 12:
                            if (type == 4) {
                                locationRecord.field12 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 13:
                            if (type == 4) {
                                locationRecord.field13 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 14:
                            if (type == 11) {
                                locationRecord.field14 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 15:
                            if (type == 11) {
                                locationRecord.field15 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 16:
                            if (type == 4) {
                                locationRecord.field16 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 17:
                            if (type == 4) {
                                locationRecord.field17 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 18:
                            if (type == 4) {
                                locationRecord.field18 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 19:
                            if (type == 11) {
                                locationRecord.field19 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 20:
                            if (type == 11) {
                                locationRecord.field20 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 21:
                            if (type == 11) {
                                locationRecord.field21 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 22:
                            if (type == 4) {
                                locationRecord.field22 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        // This default case lets the reader accept structs carrying ids it has no
                        // slot for, consuming their values without storing them.
                        default:
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                    }
                }
            }
            case 5: {
                // Fields 1 to 3 are all nested structs (type 12), each decoded inline by an inner
                // loop instead of by a separate adapter. The readFields label lets an inner loop
                // hand control back to this outer loop once the inner stop header is read.
                ApiRequest apiRequest = new ApiRequest(28);
                readFields:
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // All three slots are optional. A nested struct that never arrived leaves
                        // its slot as the request object held after construction.
                        return new Info(apiRequest);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                Preconditions.skip(thriftProtocol, type);
                                continue;
                            }
                            // Field 3's inner struct has a single byte field, inner id 1 with type
                            // 3, which goes to the schedule builder.
                            if (type == 12) {
                                ScheduleBuilder scheduleBuilder = new ScheduleBuilder();
                                while (true) {
                                    FieldHeader nestedHeader = thriftProtocol.readFieldBegin();
                                    byte nestedType = nestedHeader.type;
                                    // This stop header ends the nested struct, not the outer one.
                                    // continue readFields resumes reading outer headers, whereas a
                                    // plain continue would keep reading inner headers and swallow
                                    // the outer struct's remaining fields.
                                    if (nestedType == 0) {
                                        apiRequest.tertiary = new ScheduleMessage(scheduleBuilder);
                                        continue readFields;
                                    }
                                    if (nestedHeader.id != 1) {
                                        Preconditions.skip(thriftProtocol, nestedType);
                                        continue;
                                    }
                                    if (nestedType == 3) {
                                        scheduleBuilder.value = thriftProtocol.readByte();
                                        continue;
                                    }
                                    Preconditions.skip(thriftProtocol, nestedType);
                                }
                            }
                            // Only reached when field 3 has a wire type other than struct, because
                            // the struct path always leaves through continue readFields.
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        // Field 2's inner struct holds one required i64 at inner id 1.
                        if (type == 12) {
                            CompositeCallback compositeCallback = new CompositeCallback();
                            while (true) {
                                FieldHeader nestedHeader = thriftProtocol.readFieldBegin();
                                byte nestedType = nestedHeader.type;
                                if (nestedType == 0) {
                                    // The required check is local to the nested struct. A field 2
                                    // struct without its i64 fails with 'stop' missing, while
                                    // leaving field 2 out of the outer struct entirely is
                                    // accepted.
                                    if ((Long) compositeCallback.target == null) {
                                        throw new IllegalStateException("Required field 'stop' is missing");
                                    }
                                    apiRequest.secondary = new OffTheGridEndEvent(compositeCallback);
                                    continue readFields;
                                }
                                if (nestedHeader.id != 1) {
                                    Preconditions.skip(thriftProtocol, nestedType);
                                    continue;
                                }
                                if (nestedType == 10) {
                                    compositeCallback.target = thriftProtocol.readI64();
                                    continue;
                                }
                                Preconditions.skip(thriftProtocol, nestedType);
                            }
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    // Field 1's inner struct carries an i64 at inner id 1 and a byte at inner id
                    // 2, collected by the ListBuilder.
                    if (type == 12) {
                        ListBuilder listBuilder = new ListBuilder(23, false);
                        while (true) {
                            FieldHeader nestedHeader = thriftProtocol.readFieldBegin();
                            byte nestedType = nestedHeader.type;
                            if (nestedType == 0) {
                                // build() runs only after the inner stop header, so both inner
                                // fields, when sent, are already in place. A field 1 struct sent
                                // twice replaces primary with the second result.
                                apiRequest.primary = listBuilder.build();
                                continue readFields;
                            }
                            short nestedId = nestedHeader.id;
                            if (nestedId != 1) {
                                if (nestedId != 2) {
                                    Preconditions.skip(thriftProtocol, nestedType);
                                    continue;
                                }
                                if (nestedType == 3) {
                                    listBuilder.field2 = thriftProtocol.readByte();
                                    continue;
                                }
                                Preconditions.skip(thriftProtocol, nestedType);
                                continue;
                            }
                            if (nestedType == 10) {
                                listBuilder.field1 = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, nestedType);
                        }
                    }
                    // Reached for field 1 with a non-struct type, and for the fallthrough from the
                    // id tests above.
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 6: {
                // Three of the four fields are required: uuid (id 1, string), geofences (id 2,
                // list of structs) and event_type (id 3, byte). location (id 4, GeoPoint struct)
                // is optional.
                SmartGeofenceEventBuilder tripEventDispatcher = new SmartGeofenceEventBuilder();
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        if ((String) tripEventDispatcher.uuid == null) {
                            throw new IllegalStateException("Required field 'uuid' is missing");
                        }
                        // An empty list passes this check, because a list field of size 0 still
                        // leaves a non-null ArrayList. Only a struct that never sent a list-typed
                        // field 2 fails here.
                        if ((ArrayList) tripEventDispatcher.geofences == null) {
                            throw new IllegalStateException("Required field 'geofences' is missing");
                        }
                        if ((Byte) tripEventDispatcher.eventType == null) {
                            throw new IllegalStateException("Required field 'event_type' is missing");
                        }
                        return new SmartGeofenceEvent(tripEventDispatcher);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    Preconditions.skip(thriftProtocol, type);
                                    continue;
                                }
                                // location is read through GeoPoint.ADAPTER, the same adapter kind
                                // 0 uses for its single field.
                                if (type == 12) {
                                    tripEventDispatcher.location = (GeoPoint) GeoPoint.ADAPTER.read(thriftProtocol);
                                    continue;
                                }
                                Preconditions.skip(thriftProtocol, type);
                                continue;
                            }
                            // event_type is a byte (type 3); a non-byte field 3 is skipped and
                            // then fails the required check at the stop header.
                            if (type == 3) {
                                tripEventDispatcher.eventType = thriftProtocol.readByte();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        if (type == 15) {
                            // Each element is a Geofence2 struct read through that type's adapter,
                            // one call per element counted by the list header's size.
                            ListHeader listHeader = thriftProtocol.readListBegin();
                            int size;
                            ArrayList list = new ArrayList<>(size = listHeader.size);
                            for (int i = 0; i < size; i++) {
                                list.add((Geofence2) Geofence2.ADAPTER.read(thriftProtocol));
                            }
                            tripEventDispatcher.geofences = list;
                            continue;
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    // Field 1 carries the uuid as a string (type 11).
                    if (type == 11) {
                        tripEventDispatcher.uuid = thriftProtocol.readString();
                        continue;
                    }
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            case 7: {
                // Up to 27 optional fields are collected. The wire types are string for most ids,
                // byte for 6, bool for 11–14, i16 for 15, 16, 18 and 23, list for 22 and struct
                // for 24.
                DeviceInfoChangeEventBuilder deviceInfoBuilder = new DeviceInfoChangeEventBuilder();
                readFields:
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // Unlike kinds 0, 2, 6 and 9, nothing is checked before building. An empty
                        // struct yields an event whose slots all hold the builder's initial
                        // values.
                        return new DeviceInfoChangeEvent(deviceInfoBuilder);
                    }
                    switch (header.id) {
                        case 1:
                            if (type == 11) {
                                deviceInfoBuilder.deviceArchitecture = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 2:
                            if (type == 11) {
                                deviceInfoBuilder.deviceId = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 3:
                            if (type == 11) {
                                deviceInfoBuilder.deviceManufacturer = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 4:
                            if (type == 11) {
                                deviceInfoBuilder.deviceMemory = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 5:
                            if (type == 11) {
                                deviceInfoBuilder.deviceModel = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 6:
                            // Field 6, os, is the only byte in this struct.
                            if (type == 3) {
                                deviceInfoBuilder.os = thriftProtocol.readByte();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 7:
                            if (type == 11) {
                                deviceInfoBuilder.osVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 8:
                            if (type == 11) {
                                deviceInfoBuilder.sdkFlavor = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 9:
                            if (type == 11) {
                                deviceInfoBuilder.sdkVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 10:
                            if (type == 11) {
                                deviceInfoBuilder.appIdentifier = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 11:
                            // Fields 11 to 14 are the bools of this struct, each read with
                            // readBool after its type is confirmed as 2.
                            if (type == 2) {
                                deviceInfoBuilder.gpsPresent = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 12:
                            if (type == 2) {
                                deviceInfoBuilder.accelerometerPresent = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 13:
                            if (type == 2) {
                                deviceInfoBuilder.gyroscopePresent = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 14:
                            if (type == 2) {
                                deviceInfoBuilder.motionSensorPresent = thriftProtocol.readBool();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 15:
                            // Fields 15, 16, 18 and 23 are the i16 fields.
                            if (type == 6) {
                                deviceInfoBuilder.targetSdkVersion = thriftProtocol.readI16();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 16:
                            if (type == 6) {
                                deviceInfoBuilder.osVersionCode = thriftProtocol.readI16();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 17:
                            if (type == 11) {
                                deviceInfoBuilder.buildName = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 18:
                            if (type == 6) {
                                deviceInfoBuilder.screenSize = thriftProtocol.readI16();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 19:
                            if (type == 11) {
                                deviceInfoBuilder.appVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 20:
                            if (type == 11) {
                                deviceInfoBuilder.appBuildNumber = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 21:
                            if (type == 11) {
                                deviceInfoBuilder.playServicesVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 22:
                            // Field 22 is a list of KeyValue structs read through KeyValue.HASHER,
                            // one call per element counted by the list header. A second field 22
                            // replaces the list.
                            if (type == 15) {
                                ListHeader listHeader = thriftProtocol.readListBegin();
                                int size;
                                ArrayList list = new ArrayList<>(size = listHeader.size);
                                for (int i = 0; i < size; i++) {
                                    list.add((KeyValue) KeyValue.HASHER.read(thriftProtocol));
                                }
                                deviceInfoBuilder.activeModels = list;
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 23:
                            if (type == 6) {
                                deviceInfoBuilder.smallestScreenWidthDp = thriftProtocol.readI16();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 24:
                            // Field 24 is a two-field i16 struct decoded inline into a ShortPair
                            // and wrapped as AccelerometerInfo. Kind 9 uses the same ShortPair
                            // type with required checks, but none apply here.
                            if (type == 12) {
                                ShortPair shortPair = new ShortPair();
                                while (true) {
                                    FieldHeader nestedHeader = thriftProtocol.readFieldBegin();
                                    byte nestedType = nestedHeader.type;
                                    // This stop ends only the accelerometer struct. continue
                                    // readFields goes back to the outer loop, so fields 25 to 27
                                    // that follow are still read.
                                    if (nestedType == 0) {
                                        deviceInfoBuilder.accelerometerInfo = new AccelerometerInfo(shortPair);
                                        continue readFields;
                                    }
                                    short nestedId = nestedHeader.id;
                                    if (nestedId != 1) {
                                        if (nestedId != 2) {
                                            Preconditions.skip(thriftProtocol, nestedType);
                                            continue;
                                        }
                                        // Inner id 2 goes to second and inner id 1 to first.
                                        if (nestedType == 6) {
                                            shortPair.second = thriftProtocol.readI16();
                                            continue;
                                        }
                                        Preconditions.skip(thriftProtocol, nestedType);
                                        continue;
                                    }
                                    if (nestedType == 6) {
                                        shortPair.first = thriftProtocol.readI16();
                                        continue;
                                    }
                                    Preconditions.skip(thriftProtocol, nestedType);
                                }
                            }
                            // Only a field 24 whose type is not struct gets here.
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 25:
                            if (type == 11) {
                                deviceInfoBuilder.kotlinRuntimeVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 26:
                            if (type == 11) {
                                deviceInfoBuilder.tensorflowliteVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 27:
                            if (type == 11) {
                                deviceInfoBuilder.reactNativeVersion = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        // Ids above 27, zero or negative are skipped.
                        default:
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                    }
                }
            }
            case 8: {
                // Six optional fields are collected. ids 1 and 2 are i64 times, id 3 is a nested
                // EventProperty struct read through EventProperty.defaultConfig, id 4 is an i32,
                // and ids 5 and 6 are i64 values.
                TripRecord tripRecord = new TripRecord();
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // The result comes from the builder's build() rather than a constructor
                        // taking the builder, and this loop makes no required check.
                        return tripRecord.build();
                    }
                    switch (header.id) {
                        case 1:
                            if (type == 10) {
                                tripRecord.ingestionTime = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 2:
                            if (type == 10) {
                                tripRecord.eventTime = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 3:
                            if (type == 12) {
                                tripRecord.eventProperty = (EventProperty) EventProperty.defaultConfig.read(thriftProtocol);
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 4:
                            // Field 4 is the only i32 (type 8) that read handles directly.
                            if (type == 8) {
                                tripRecord.correlationId = thriftProtocol.readI32();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 5:
                            if (type == 10) {
                                tripRecord.eventId = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 6:
                            if (type == 10) {
                                tripRecord.triggeringEventId = thriftProtocol.readI64();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        default:
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                    }
                }
            }
            case 9: {
                // A ShortPair collects two i16 fields: id 1 into first and id 2 into second.
                ShortPair shortPair = new ShortPair();
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        // Both fields are required, and interval_secs is checked first. A struct
                        // carrying neither field therefore reports interval_secs.
                        if (shortPair.first == null) {
                            throw new IllegalStateException("Required field 'interval_secs' is missing");
                        }
                        if (shortPair.second == null) {
                            throw new IllegalStateException("Required field 'duration_secs' is missing");
                        }
                        return new BatchMessage(shortPair);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        }
                        if (type == 6) {
                            shortPair.second = thriftProtocol.readI16();
                            continue;
                        }
                        Preconditions.skip(thriftProtocol, type);
                        continue;
                    }
                    if (type == 6) {
                        shortPair.first = thriftProtocol.readI16();
                        continue;
                    }
                    Preconditions.skip(thriftProtocol, type);
                }
            }
            // Handles every kind outside 0 to 9. Seven optional fields are collected: strings at
            // ids 1, 3, 6 and 7, a double at 2, a nested struct at 4 and a list of PeakElement
            // structs at 5.
            default: {
                BatchBuilder batchBuilder = new BatchBuilder();
                readFields:
                while (true) {
                    FieldHeader header = thriftProtocol.readFieldBegin();
                    byte type = header.type;
                    if (type == 0) {
                        return new BatchEvent(batchBuilder);
                    }
                    switch (header.id) {
                        case 1:
                            if (type == 11) {
                                batchBuilder.field1 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 2:
                            if (type == 4) {
                                batchBuilder.field2 = thriftProtocol.readDouble();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 3:
                            if (type == 11) {
                                batchBuilder.field3 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 4:
                            if (type == 12) {
                                // Field 4's inner struct holds one double at inner id 1, stored in
                                // the builder's value slot.
                                DurationMessageBuilder meTripListener = new DurationMessageBuilder(13);
                                while (true) {
                                    FieldHeader nestedHeader = thriftProtocol.readFieldBegin();
                                    byte nestedType = nestedHeader.type;
                                    // The nested struct is wrapped as a DurationMessage once its
                                    // stop header arrives. continue readFields returns to the
                                    // outer loop; without the label, the inner loop would treat
                                    // the outer struct's next headers as its own.
                                    if (nestedType == 0) {
                                        batchBuilder.field4 = new DurationMessage(meTripListener);
                                        continue readFields;
                                    }
                                    if (nestedHeader.id != 1) {
                                        Preconditions.skip(thriftProtocol, nestedType);
                                        continue;
                                    }
                                    if (nestedType == 4) {
                                        meTripListener.value = thriftProtocol.readDouble();
                                        continue;
                                    }
                                    Preconditions.skip(thriftProtocol, nestedType);
                                }
                            }
                            // Only a non-struct field 4 gets here.
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 5:
                            if (type == 15) {
                                // PeakElement.sentinel reads each element. A list header of size 2
                                // gives two calls and a two-element list in field5.
                                ListHeader listHeader = thriftProtocol.readListBegin();
                                int size;
                                ArrayList list = new ArrayList<>(size = listHeader.size);
                                for (int i = 0; i < size; i++) {
                                    list.add((PeakElement) PeakElement.sentinel.read(thriftProtocol));
                                }
                                batchBuilder.field5 = list;
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 6:
                            if (type == 11) {
                                batchBuilder.field6 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        case 7:
                            if (type == 11) {
                                batchBuilder.field7 = thriftProtocol.readString();
                                continue;
                            }
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                        default:
                            Preconditions.skip(thriftProtocol, type);
                            continue;
                    }
                }
            }
        }
    }

    /**
     * Each branch writes one message's fields in ascending id order and closes with a 0 byte, the
     * stop marker the reader waits for. A branch must emit the ids and wire types that the
     * matching read branch expects, or a round trip loses those fields to skipping. obj is cast
     * without a check, so an object of another class throws ClassCastException.
     */
    @Override
    public final void write(ThriftProtocol thriftProtocol, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                QuantizedLocationEvent quantizedLocationEvent = (QuantizedLocationEvent) obj;
                // location is written unconditionally, matching the reader, which rejects an event
                // without field 1.
                thriftProtocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.ADAPTER.write(thriftProtocol, quantizedLocationEvent.location);
                // This stop byte closes the event struct that GeoPoint's body was written into.
                thriftProtocol.writeByte((byte) 0);
                return;
            case 1:
                ConfigMessage configMessage = (ConfigMessage) obj;
                // Each optional field is guarded, so an unset value is left off the wire rather
                // than written as a default. The reader then leaves the matching slot unset.
                if (configMessage.field1 != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 6);
                    thriftProtocol.writeI16(configMessage.field1.shortValue());
                }
                if (configMessage.field2 != null) {
                    StringUtils.writeI16Field((byte) 6, 2, thriftProtocol, configMessage.field2);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 2:
                TriggerMessage triggerMessage = (TriggerMessage) obj;
                // The header for field 1 opens here, but its i16 value is passed to the helper
                // together with id 2 and type 10. The i64 written after the next helper call has
                // no header of its own, so these calls interleave values and headers and must stay
                // in this order.
                thriftProtocol.writeFieldBegin(1, (byte) 6);
                MiscUtils.writeShortField((byte) 10, 2, thriftProtocol, triggerMessage.type);
                StringUtils2.writeLongThenField(triggerMessage.timeHorizon, thriftProtocol, 3, (byte) 10);
                thriftProtocol.writeI64(triggerMessage.currentMarkerEpoch);
                // regions is the only optional field of this message; fields 1, 2, 3 and 5 are
                // always written.
                if (triggerMessage.regions != null) {
                    // The helper gets field id 4, the list type and element type 12, and returns
                    // the iterator that drives the inline writing of each region below.
                    Iterator v = MiscUtils.writeListField(thriftProtocol, 4, (byte) 15, triggerMessage.regions, (byte) 12);
                    while (v.hasNext()) {
                        RegionEntry regionEntry = (RegionEntry) v.next();
                        // Each RegionEntry is encoded inline: id as string field 1,
                        // timestampOffset as i32 field 2 and annotation as struct field 3 through
                        // MessageUnion.DEFAULTS. The header for field 3 has to come from the
                        // helper call, since the next call writes the annotation body directly.
                        thriftProtocol.writeFieldBegin(1, (byte) 11);
                        thriftProtocol.writeString(regionEntry.id);
                        thriftProtocol.writeFieldBegin(2, (byte) 8);
                        StringUtils.writeI32ThenField((byte) 12, 3, thriftProtocol, regionEntry.timestampOffset);
                        MessageUnion.DEFAULTS.write(thriftProtocol, regionEntry.annotation);
                        // This 0 byte closes one region struct; the outer struct's own stop byte
                        // comes after field 5.
                        thriftProtocol.writeByte((byte) 0);
                    }
                }
                // Field 5 is always written as a byte, which the reader also defaults to 0 when
                // absent.
                thriftProtocol.writeFieldBegin(5, (byte) 3);
                thriftProtocol.writeByte(triggerMessage.field5);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 3:
                ActivityEvent statusMessage = (ActivityEvent) obj;
                // versionInfo is written inline rather than through VersionInfo.ADAPTER: a byte at
                // inner id 1, an i64 at inner id 2, an optional string at inner id 3, then its own
                // stop byte.
                if (statusMessage.versionInfo != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 12);
                    // The nested header for inner id 1 opens here. The helper writes field1's byte
                    // and the header for inner id 2, whose i64 follows directly.
                    thriftProtocol.writeFieldBegin(1, (byte) 3);
                    MiscUtils.writeByteThenField((byte) 10, 2, thriftProtocol, statusMessage.versionInfo.field1);
                    thriftProtocol.writeI64(statusMessage.versionInfo.field2);
                    VersionInfo versionInfo = statusMessage.versionInfo;
                    String str = versionInfo.field3;
                    if (str != null) {
                        thriftProtocol.writeFieldBegin(3, (byte) 11);
                        thriftProtocol.writeString(str);
                    }
                    thriftProtocol.writeByte((byte) 0);
                }
                if (statusMessage.field2 != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 2);
                    // A bool is written as a single byte after a type 2 header: 1 for true, 0 for
                    // false.
                    thriftProtocol.writeByte(statusMessage.field2.booleanValue() ? (byte) 1 : (byte) 0);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 4:
                // Every one of the 22 fields is optional and written only when non-null. Each id
                // and type mirrors the kind 4 read branch, so a message with all fields null
                // encodes as just a stop byte.
                EventMessage eventMessage = (EventMessage) obj;
                if (eventMessage.field1 != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field1);
                }
                if (eventMessage.field2 != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field2);
                }
                if (eventMessage.field3 != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field3);
                }
                if (eventMessage.field4 != null) {
                    thriftProtocol.writeFieldBegin(4, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field4);
                }
                if (eventMessage.field5 != null) {
                    // Doubles go through a helper given the protocol, the id, type 4 and the
                    // unboxed value.
                    StringUtils.writeDoubleField(thriftProtocol, 5, (byte) 4, eventMessage.field5.doubleValue());
                }
                if (eventMessage.field6 != null) {
                    thriftProtocol.writeFieldBegin(6, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field6);
                }
                if (eventMessage.field7 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 7, (byte) 4, eventMessage.field7.doubleValue());
                }
                if (eventMessage.field8 != null) {
                    thriftProtocol.writeFieldBegin(8, (byte) 2);
                    thriftProtocol.writeByte(eventMessage.field8.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (eventMessage.field9 != null) {
                    thriftProtocol.writeFieldBegin(9, (byte) 2);
                    thriftProtocol.writeByte(eventMessage.field9.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (eventMessage.field10 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 10, (byte) 4, eventMessage.field10.doubleValue());
                }
                if (eventMessage.field11 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 11, (byte) 4, eventMessage.field11.doubleValue());
                }
                if (eventMessage.field12 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 12, (byte) 4, eventMessage.field12.doubleValue());
                }
                if (eventMessage.field13 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 13, (byte) 4, eventMessage.field13.doubleValue());
                }
                if (eventMessage.field14 != null) {
                    thriftProtocol.writeFieldBegin(14, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field14);
                }
                if (eventMessage.field15 != null) {
                    thriftProtocol.writeFieldBegin(15, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field15);
                }
                if (eventMessage.field16 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 16, (byte) 4, eventMessage.field16.doubleValue());
                }
                if (eventMessage.field17 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 17, (byte) 4, eventMessage.field17.doubleValue());
                }
                if (eventMessage.field18 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 18, (byte) 4, eventMessage.field18.doubleValue());
                }
                if (eventMessage.field19 != null) {
                    thriftProtocol.writeFieldBegin(19, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field19);
                }
                if (eventMessage.field20 != null) {
                    thriftProtocol.writeFieldBegin(20, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field20);
                }
                if (eventMessage.field21 != null) {
                    thriftProtocol.writeFieldBegin(21, (byte) 11);
                    thriftProtocol.writeString(eventMessage.field21);
                }
                if (eventMessage.field22 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 22, (byte) 4, eventMessage.field22.doubleValue());
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 5:
                // All three nested structs are optional. Each present one gets its own header,
                // inner fields and inner stop byte before the outer stop at the end.
                Info info = (Info) obj;
                if (info.field1 != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 12);
                    // Inner field 1 (i64) opens here. The helper writes its value and then the
                    // header for inner field 2 (byte), whose value follows.
                    thriftProtocol.writeFieldBegin(1, (byte) 10);
                    StringUtils2.writeLongThenField(info.field1.field1, thriftProtocol, 2, (byte) 3);
                    thriftProtocol.writeByte(info.field1.field2);
                    thriftProtocol.writeByte((byte) 0);
                }
                if (info.field2 != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 12);
                    thriftProtocol.writeFieldBegin(1, (byte) 10);
                    // The inner i64 is always written when field 2 is present, which satisfies the
                    // reader's required check for 'stop'.
                    thriftProtocol.writeI64(info.field2.stop);
                    thriftProtocol.writeByte((byte) 0);
                }
                if (info.field3 != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 12);
                    // An empty schedule struct is valid: when value is null, only the inner stop
                    // byte is written.
                    if (info.field3.value != null) {
                        StringUtils.writeByteField((byte) 3, 1, thriftProtocol, info.field3.value);
                    }
                    thriftProtocol.writeByte((byte) 0);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 6:
                SmartGeofenceEvent smartGeofenceEvent = (SmartGeofenceEvent) obj;
                // uuid, geofences and eventType are written with no null checks, mirroring the
                // three fields the reader requires.
                thriftProtocol.writeFieldBegin(1, (byte) 11);
                thriftProtocol.writeString(smartGeofenceEvent.uuid);
                thriftProtocol.writeFieldBegin(2, (byte) 15);
                // The header for field 2 is written just above. This helper gets only the list and
                // element type 12 and returns the iterator that drives one Geofence2 adapter call
                // per element.
                Iterator w = MiscUtils.writeListBegin(smartGeofenceEvent.geofences, thriftProtocol, (byte) 12);
                while (w.hasNext()) {
                    Geofence2.ADAPTER.write(thriftProtocol, (Geofence2) w.next());
                }
                thriftProtocol.writeFieldBegin(3, (byte) 3);
                thriftProtocol.writeByte(smartGeofenceEvent.eventType);
                // location is the only optional field of this message.
                if (smartGeofenceEvent.location != null) {
                    thriftProtocol.writeFieldBegin(4, (byte) 12);
                    GeoPoint.ADAPTER.write(thriftProtocol, smartGeofenceEvent.location);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 7:
                // Every field is optional, and ids and types mirror the kind 7 read branch.
                DeviceInfoChangeEvent deviceInfoChangeEvent = (DeviceInfoChangeEvent) obj;
                if (deviceInfoChangeEvent.deviceArchitecture != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.deviceArchitecture);
                }
                if (deviceInfoChangeEvent.deviceId != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.deviceId);
                }
                if (deviceInfoChangeEvent.deviceManufacturer != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.deviceManufacturer);
                }
                if (deviceInfoChangeEvent.deviceMemory != null) {
                    thriftProtocol.writeFieldBegin(4, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.deviceMemory);
                }
                if (deviceInfoChangeEvent.deviceModel != null) {
                    thriftProtocol.writeFieldBegin(5, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.deviceModel);
                }
                if (deviceInfoChangeEvent.os != null) {
                    // os is a byte and goes through the byte-field helper with type 3 and id 6.
                    StringUtils.writeByteField((byte) 3, 6, thriftProtocol, deviceInfoChangeEvent.os);
                }
                if (deviceInfoChangeEvent.osVersion != null) {
                    thriftProtocol.writeFieldBegin(7, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.osVersion);
                }
                if (deviceInfoChangeEvent.sdkFlavor != null) {
                    thriftProtocol.writeFieldBegin(8, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.sdkFlavor);
                }
                if (deviceInfoChangeEvent.sdkVersion != null) {
                    thriftProtocol.writeFieldBegin(9, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.sdkVersion);
                }
                if (deviceInfoChangeEvent.appIdentifier != null) {
                    thriftProtocol.writeFieldBegin(10, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.appIdentifier);
                }
                if (deviceInfoChangeEvent.gpsPresent != null) {
                    thriftProtocol.writeFieldBegin(11, (byte) 2);
                    thriftProtocol.writeByte(deviceInfoChangeEvent.gpsPresent.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (deviceInfoChangeEvent.accelerometerPresent != null) {
                    thriftProtocol.writeFieldBegin(12, (byte) 2);
                    thriftProtocol.writeByte(deviceInfoChangeEvent.accelerometerPresent.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (deviceInfoChangeEvent.gyroscopePresent != null) {
                    thriftProtocol.writeFieldBegin(13, (byte) 2);
                    thriftProtocol.writeByte(deviceInfoChangeEvent.gyroscopePresent.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (deviceInfoChangeEvent.motionSensorPresent != null) {
                    thriftProtocol.writeFieldBegin(14, (byte) 2);
                    thriftProtocol.writeByte(deviceInfoChangeEvent.motionSensorPresent.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (deviceInfoChangeEvent.targetSdkVersion != null) {
                    StringUtils.writeI16Field((byte) 6, 15, thriftProtocol, deviceInfoChangeEvent.targetSdkVersion);
                }
                if (deviceInfoChangeEvent.osVersionCode != null) {
                    StringUtils.writeI16Field((byte) 6, 16, thriftProtocol, deviceInfoChangeEvent.osVersionCode);
                }
                if (deviceInfoChangeEvent.buildName != null) {
                    thriftProtocol.writeFieldBegin(17, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.buildName);
                }
                if (deviceInfoChangeEvent.screenSize != null) {
                    StringUtils.writeI16Field((byte) 6, 18, thriftProtocol, deviceInfoChangeEvent.screenSize);
                }
                if (deviceInfoChangeEvent.appVersion != null) {
                    thriftProtocol.writeFieldBegin(19, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.appVersion);
                }
                if (deviceInfoChangeEvent.appBuildNumber != null) {
                    thriftProtocol.writeFieldBegin(20, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.appBuildNumber);
                }
                if (deviceInfoChangeEvent.playServicesVersion != null) {
                    thriftProtocol.writeFieldBegin(21, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.playServicesVersion);
                }
                if (deviceInfoChangeEvent.activeModels != null) {
                    // Each KeyValue is written inline rather than through KeyValue.HASHER. name
                    // and version are always written as strings 1 and 2, flavor only when set,
                    // then a stop byte per element.
                    Iterator v2 = MiscUtils.writeListField(thriftProtocol, 22, (byte) 15, deviceInfoChangeEvent.activeModels, (byte) 12);
                    while (v2.hasNext()) {
                        KeyValue keyValue = (KeyValue) v2.next();
                        thriftProtocol.writeFieldBegin(1, (byte) 11);
                        thriftProtocol.writeString(keyValue.name);
                        thriftProtocol.writeFieldBegin(2, (byte) 11);
                        thriftProtocol.writeString(keyValue.version);
                        if (keyValue.flavor != null) {
                            thriftProtocol.writeFieldBegin(3, (byte) 11);
                            thriftProtocol.writeString(keyValue.flavor);
                        }
                        thriftProtocol.writeByte((byte) 0);
                    }
                }
                if (deviceInfoChangeEvent.smallestScreenWidthDp != null) {
                    StringUtils.writeI16Field((byte) 6, 23, thriftProtocol, deviceInfoChangeEvent.smallestScreenWidthDp);
                }
                if (deviceInfoChangeEvent.accelerometerInfo != null) {
                    // Field 24 is an inner struct of two optional i16 fields. With both null, it
                    // consists of just its stop byte, which the reader still turns into an
                    // AccelerometerInfo.
                    thriftProtocol.writeFieldBegin(24, (byte) 12);
                    if (deviceInfoChangeEvent.accelerometerInfo.first != null) {
                        StringUtils.writeI16Field((byte) 6, 1, thriftProtocol, deviceInfoChangeEvent.accelerometerInfo.first);
                    }
                    if (deviceInfoChangeEvent.accelerometerInfo.second != null) {
                        StringUtils.writeI16Field((byte) 6, 2, thriftProtocol, deviceInfoChangeEvent.accelerometerInfo.second);
                    }
                    thriftProtocol.writeByte((byte) 0);
                }
                if (deviceInfoChangeEvent.kotlinRuntimeVersion != null) {
                    thriftProtocol.writeFieldBegin(25, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.kotlinRuntimeVersion);
                }
                if (deviceInfoChangeEvent.tensorflowliteVersion != null) {
                    thriftProtocol.writeFieldBegin(26, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.tensorflowliteVersion);
                }
                if (deviceInfoChangeEvent.reactNativeVersion != null) {
                    thriftProtocol.writeFieldBegin(27, (byte) 11);
                    thriftProtocol.writeString(deviceInfoChangeEvent.reactNativeVersion);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 8:
                // ingestionTime, eventTime and eventProperty are always written; correlationId,
                // eventId and triggeringEventId only when non-null.
                EventRecord2 sampleMessage = (EventRecord2) obj;
                // Header 1 opens here. Each helper call writes the preceding long and then the
                // next header, so field 3's struct header comes from the second call, and
                // EventProperty.defaultConfig writes the struct body.
                thriftProtocol.writeFieldBegin(1, (byte) 10);
                StringUtils2.writeLongThenField(sampleMessage.ingestionTime, thriftProtocol, 2, (byte) 10);
                StringUtils2.writeLongThenField(sampleMessage.eventTime, thriftProtocol, 3, (byte) 12);
                EventProperty.defaultConfig.write(thriftProtocol, sampleMessage.eventProperty);
                if (sampleMessage.correlationId != null) {
                    // correlationId is the i32 field, written with type 8.
                    MiscUtils.writeIntegerField((byte) 8, 4, thriftProtocol, sampleMessage.correlationId);
                }
                if (sampleMessage.eventId != null) {
                    thriftProtocol.writeFieldBegin(5, (byte) 10);
                    thriftProtocol.writeI64(sampleMessage.eventId.longValue());
                }
                if (sampleMessage.triggeringEventId != null) {
                    thriftProtocol.writeFieldBegin(6, (byte) 10);
                    thriftProtocol.writeI64(sampleMessage.triggeringEventId.longValue());
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 9:
                // Both i16 fields are written unconditionally, matching the reader, which requires
                // both.
                BatchMessage batchMessage = (BatchMessage) obj;
                // The helper writes intervalSecs as field 1's value followed by the header for
                // field 2, so durationSecs follows as a bare writeI16.
                thriftProtocol.writeFieldBegin(1, (byte) 6);
                MiscUtils.writeShortField((byte) 6, 2, thriftProtocol, batchMessage.intervalSecs);
                thriftProtocol.writeI16(batchMessage.durationSecs);
                thriftProtocol.writeByte((byte) 0);
                return;
            default:
                // Any kind outside 0 to 9 writes a BatchEvent, and all seven of its fields are
                // optional.
                BatchEvent batchEvent = (BatchEvent) obj;
                if (batchEvent.field1 != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 11);
                    thriftProtocol.writeString(batchEvent.field1);
                }
                if (batchEvent.field2 != null) {
                    StringUtils.writeDoubleField(thriftProtocol, 2, (byte) 4, batchEvent.field2.doubleValue());
                }
                if (batchEvent.field3 != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 11);
                    thriftProtocol.writeString(batchEvent.field3);
                }
                if (batchEvent.field4 != null) {
                    // The nested duration struct is written inline: an optional double at inner id
                    // 1, then a stop byte.
                    thriftProtocol.writeFieldBegin(4, (byte) 12);
                    if (batchEvent.field4.value != null) {
                        StringUtils.writeDoubleField(thriftProtocol, 1, (byte) 4, batchEvent.field4.value.doubleValue());
                    }
                    thriftProtocol.writeByte((byte) 0);
                }
                if (batchEvent.field5 != null) {
                    // Elements are written by PeakElement.sentinel, the same object the reader
                    // uses for this list.
                    Iterator v3 = MiscUtils.writeListField(thriftProtocol, 5, (byte) 15, batchEvent.field5, (byte) 12);
                    while (v3.hasNext()) {
                        PeakElement.sentinel.write(thriftProtocol, (PeakElement) v3.next());
                    }
                }
                if (batchEvent.field6 != null) {
                    thriftProtocol.writeFieldBegin(6, (byte) 11);
                    thriftProtocol.writeString(batchEvent.field6);
                }
                if (batchEvent.field7 != null) {
                    thriftProtocol.writeFieldBegin(7, (byte) 11);
                    thriftProtocol.writeString(batchEvent.field7);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
        }
    }

    /**
     * Maps kind to an object from the imported flag classes and does no Thrift work. 12 gives
     * zzpn.zzb(), 13 zzov.zzb(), 14 zzpn.zzg(), 15 zznm.zzc(), 16 zzng.zzg(), 18 zzng.zzax() and
     * 19 zzoe.zzc(). Every other value, including 17 and the 0 to 9 used by read and write,
     * returns zzpu.zze().
     */
    @Override
    public final Object zza() {
        int kind = this.kind;
        if (kind == 12) {
            return zzpn.zzb();
        }
        if (kind == 13) {
            return zzov.zzb();
        }
        if (kind == 14) {
            return zzpn.zzg();
        }
        if (kind == 15) {
            return zznm.zzc();
        }
        if (kind == 16) {
            return zzng.zzg();
        }
        if (kind == 18) {
            return zzng.zzax();
        }
        // The last test is inverted. Kind 17 or kind 5 fails every earlier test and is not 19, so
        // it returns zzpu.zze(); only 19 reaches the final return.
        if (kind != 19) {
            return zzpu.zze();
        }
        return zzoe.zzc();
    }
}

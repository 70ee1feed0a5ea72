/*
 * Encodes and decodes a family of Thrift-style structs through one adapter class, whose final kind
 * field picks the message shape. write and read each switch on kind: 0 through 9 map to distinct
 * struct types, and every other value falls to the geofence event branch. Writing emits, for each
 * present field, a header (field id plus type code) and then its value, and closes every struct,
 * nested ones included, with a zero byte. Reading loops over field headers until it meets a zero
 * type, fills a builder, skips unknown or mistyped fields, checks required fields and then builds
 * the message. createDefault separately maps kinds 13 through 19 to values from static calls, with
 * a fallback for every other kind, and isMainThread is a static thread check that does not use
 * kind.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zzod;
import com.google.android.gms.internal.measurement.flags.zzpi;
import com.google.android.gms.internal.measurement.flags.zzpu;
import com.google.android.gms.internal.measurement.flags.zzqf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one message shape, chosen by kind. The same object acts both as the struct
 * adapter (write and read) and as a source of default values (createDefault), and those two roles
 * test kind against different case ranges.
 */
public final class ProtoCodec3 implements ThriftStructAdapter, DefaultsProvider {
    /**
     * Selects the branch in write, read and createDefault. In write and read, values 0 through 9
     * each pick a struct and any other value takes the default geofence branch. createDefault has
     * cases only for 13 through 19, so kind 14, for example, decodes as a geofence event but gets
     * its default from zzqf.zza().
     */
    public final int kind;

    public ProtoCodec3(int kind) {
        this.kind = kind;
    }

    /**
     * Compares the calling thread's looper with the main looper. A thread that never prepared a
     * looper gets null from myLooper, so it counts as not main. The result does not depend on
     * kind.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns a value from a static call chosen by kind; kinds 0 through 12 and any value above 19
     * reach the default branch. In cases 16 and 17 the call's result is cast to int before boxing,
     * so the caller receives an Integer.
     */
    @Override
    public final Object createDefault() {
        switch (this.kind) {
            case 13:
                return zzod.zzb();
            case 14:
                return zzqf.zza();
            case 15:
                return zzng.zzad();
            case 16:
                return (int) zzng.zzm();
            case 17:
                return (int) zzng.zzj();
            case 18:
                return zzng.zzf();
            case 19:
                return zzpi.zza();
            default:
                return zzpu.zzc();
        }
    }

    /**
     * Serialises value, which must be the class that matches kind; any other class fails at the
     * cast with ClassCastException. Each field is a writeFieldBegin(id, typeCode) header followed
     * by its value. The type codes pair with the value calls: 11 with strings, 4 with doubles, 12
     * with nested structs, 15 with lists, 13 with maps, 2 with booleans sent as the byte 1 or 0, 8
     * with ints, 6 with shorts and 3 with single bytes.
     */
    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        switch (this.kind) {
            case 0: {
                ConfigMessage2 message = (ConfigMessage2) value;
                // Every field of this message is optional: each is written only when non-null.
                // Field ids 1 through 7 must match the ids that read's kind 0 branch switches on,
                // or the values land in the wrong builder slots.
                if (message.name != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(message.name);
                }
                Double timeout = message.timeout;
                if (timeout != null) {
                    // No writeFieldBegin precedes this call, so the helper, given id 2 and type 4,
                    // emits the header as well as the double.
                    StringUtils.writeDoubleField(protocol, 2, (byte) 4, timeout);
                }
                String label = message.label;
                if (label != null) {
                    protocol.writeFieldBegin(3, (byte) 11);
                    protocol.writeString(label);
                }
                DurationMessage duration = message.duration;
                if (duration != null) {
                    // The duration struct is written inline rather than through an adapter. Its
                    // one optional double goes in as inner field 1, and the zero byte after it
                    // closes only this nested struct, not the outer message.
                    protocol.writeFieldBegin(4, (byte) 12);
                    Double durationValue = duration.value;
                    if (durationValue != null) {
                        StringUtils.writeDoubleField(protocol, 1, (byte) 4, durationValue);
                    }
                    protocol.writeByte((byte) 0);
                }
                List items = message.items;
                if (items != null) {
                    // The helper is given field id 5, list type 15, the list and element type 12.
                    // It returns the iterator the loop walks, so the list header is already in
                    // place before the first element goes through PeakElement's shared adapter.
                    Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 5, (byte) 15, items, (byte) 12);
                    while (iterator.hasNext()) {
                        PeakElement element = (PeakElement) iterator.next();
                        PeakElement.sentinel.write(protocol, element);
                    }
                }
                String tag = message.tag;
                if (tag != null) {
                    protocol.writeFieldBegin(6, (byte) 11);
                    protocol.writeString(tag);
                }
                String description = message.description;
                if (description != null) {
                    protocol.writeFieldBegin(7, (byte) 11);
                    protocol.writeString(description);
                }
                // Stop byte for the whole message. read's loop ends when it meets a header with
                // this zero type, so omitting it would make the reader run on into whatever
                // follows.
                protocol.writeByte((byte) 0);
                return;
            }
            case 1: {
                RegionEntry entry = (RegionEntry) value;
                // Unlike case 0, all three fields are written without null checks, which matches
                // read: it rejects a stream that lacks any of them. The id and annotation must
                // therefore be set before writing.
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(entry.id);
                protocol.writeFieldBegin(2, (byte) 8);
                // The field 2 header was just begun. The helper receives the offset for it plus id
                // 3 and type 12 for the next field, after which the annotation adapter writes
                // field 3's body.
                StringUtils.writeGenericField((byte) 12, 3, protocol, entry.timestampOffset);
                MessageUnion.DEFAULTS.write(protocol, entry.annotation);
                protocol.writeByte((byte) 0);
                return;
            }
            case 2: {
                PointMessage point = (PointMessage) value;
                // Header 1 is begun here. Each helper writes the previous field's value and then
                // the next header, so the stream runs header 1, x, header 2, y, header 3, z, stop.
                // Only z is written directly after its header.
                protocol.writeFieldBegin(1, (byte) 6);
                MiscUtils.writeShortField((byte) 6, 2, protocol, point.x);
                MiscUtils.writeShortField((byte) 6, 3, protocol, point.y);
                protocol.writeShort(point.z);
                protocol.writeByte((byte) 0);
                return;
            }
            case 3: {
                AppConfigChangeEvent event = (AppConfigChangeEvent) value;
                // Each flag becomes a type 2 header followed by one byte, 1 for true and 0 for
                // false. A null flag is left out entirely, so read never sees that id.
                if (event.notificationsAllowed != null) {
                    protocol.writeFieldBegin(1, (byte) 2);
                    protocol.writeByte(event.notificationsAllowed.booleanValue() ? (byte) 1 : (byte) 0);
                }
                // The second and third flags follow the same rule under ids 2 and 3. Their order
                // in the stream does not matter to read, which dispatches on the id.
                Boolean secondFlag = event.schedulingExactAlarmsAllowed;
                if (secondFlag != null) {
                    protocol.writeFieldBegin(2, (byte) 2);
                    protocol.writeByte(secondFlag.booleanValue() ? (byte) 1 : (byte) 0);
                }
                Boolean thirdFlag = event.autoResetPermissionsEnabled;
                if (thirdFlag != null) {
                    protocol.writeFieldBegin(3, (byte) 2);
                    protocol.writeByte(thirdFlag.booleanValue() ? (byte) 1 : (byte) 0);
                }
                protocol.writeByte((byte) 0);
                return;
            }
            case 4: {
                MapMessage2 message = (MapMessage2) value;
                if (message.entries != null) {
                    // Field 1 is a string-to-string map. The helper writes the map header with key
                    // and value type 11 and returns an iterator over the entries, and each key is
                    // written just before its value, which is the order read expects. A null map
                    // omits the field, leaving only the stop byte.
                    protocol.writeFieldBegin(1, (byte) 13);
                    Iterator iterator = StringUtils.writeMapHeaderAndIterate(message.entries, protocol, (byte) 11, (byte) 11);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        String entryValue = (String) entry.getValue();
                        protocol.writeString(key);
                        protocol.writeString(entryValue);
                    }
                }
                protocol.writeByte((byte) 0);
                return;
            }
            case 5: {
                ValueMessage message = (ValueMessage) value;
                // Same pattern as case 0, with seven optional fields: ids 1 to 3 and 7 are
                // strings, and ids 4 to 6 are doubles written by the helper with type 4. read's
                // kind 5 branch uses the same ids.
                if (message.id != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(message.id);
                }
                String label = message.label;
                if (label != null) {
                    protocol.writeFieldBegin(2, (byte) 11);
                    protocol.writeString(label);
                }
                String text = message.text;
                if (text != null) {
                    protocol.writeFieldBegin(3, (byte) 11);
                    protocol.writeString(text);
                }
                Double minValue = message.minValue;
                if (minValue != null) {
                    StringUtils.writeDoubleField(protocol, 4, (byte) 4, minValue);
                }
                Double maxValue = message.maxValue;
                if (maxValue != null) {
                    StringUtils.writeDoubleField(protocol, 5, (byte) 4, maxValue);
                }
                Double step = message.step;
                if (step != null) {
                    StringUtils.writeDoubleField(protocol, 6, (byte) 4, step);
                }
                String unit = message.unit;
                if (unit != null) {
                    protocol.writeFieldBegin(7, (byte) 11);
                    protocol.writeString(unit);
                }
                protocol.writeByte((byte) 0);
                return;
            }
            case 6: {
                PairMessage pair = (PairMessage) value;
                // Both strings are optional. With both null, the struct is just the stop byte and
                // reads back with neither field set.
                if (pair.first != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(pair.first);
                }
                String second = pair.second;
                if (second != null) {
                    protocol.writeFieldBegin(2, (byte) 11);
                    protocol.writeString(second);
                }
                protocol.writeByte((byte) 0);
                return;
            }
            case 7: {
                StatusUpdateEvent event = (StatusUpdateEvent) value;
                // The level byte follows field 1's header. The helper gets the level plus the
                // header for field 2 (type 12), after which the status adapter writes that struct.
                // Fields 3 and 4 are begun explicitly, and none of the four is null-checked, so
                // all must be set.
                protocol.writeFieldBegin(1, (byte) 3);
                MiscUtils.writeByteField((byte) 12, 2, protocol, event.level);
                Status2.ADAPTER.write(protocol, event.status);
                protocol.writeFieldBegin(3, (byte) 12);
                Header.ADAPTER.write(protocol, event.header);
                protocol.writeFieldBegin(4, (byte) 12);
                DeviceStatus.ADAPTER.write(protocol, event.deviceStatus);
                protocol.writeByte((byte) 0);
                return;
            }
            case 8: {
                TimelineUpdateEvent event = (TimelineUpdateEvent) value;
                protocol.writeFieldBegin(1, (byte) 15);
                // The list header carries element type 3 and the size, and each Byte is then
                // unboxed and written as one raw byte, in list order. The list must be non-null,
                // which read also demands. An empty list writes a header with size zero and no
                // elements.
                protocol.writeListBegin((byte) 3, event.timelines.size());
                for (Byte timeline : (List<Byte>) event.timelines) {
                    protocol.writeByte(timeline);
                }
                protocol.writeByte((byte) 0);
                return;
            }
            case 9: {
                PersonProperty property = (PersonProperty) value;
                // Field 1 is a nested struct written inline. It holds only the person id string,
                // as its own field 1, and is closed by its own stop byte. personId must be
                // non-null, but its value may be null, which yields an empty nested struct.
                protocol.writeFieldBegin(1, (byte) 12);
                PersonId personId = property.personId;
                if (personId.value != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(personId.value);
                }
                protocol.writeByte((byte) 0);
                // The second struct is written by the BindingResult adapter after its type 12
                // header. The final zero byte ends the outer message.
                protocol.writeFieldBegin(2, (byte) 12);
                BindingResult.ADAPTER.write(protocol, property.property);
                protocol.writeByte((byte) 0);
                return;
            }
            default: {
                GeofenceEvent event = (GeofenceEvent) value;
                // Used for every kind other than 0 through 9. The event type byte is always
                // written as field 1, while geofence and location are optional.
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(event.type);
                Meta geofence = event.geofence;
                if (geofence != null) {
                    protocol.writeFieldBegin(2, (byte) 12);
                    // The geofence struct is encoded inline. Header 1 is begun here; the helpers
                    // write major and begin field 2, then write minor and begin field 3, which
                    // flags fills. tag is an optional field 4. read decodes this struct through
                    // Meta.ADAPTER, so the ids here must agree with it.
                    protocol.writeFieldBegin(1, (byte) 8);
                    StringUtils.writeGenericField((byte) 8, 2, protocol, geofence.major);
                    StringUtils.writeGenericField((byte) 8, 3, protocol, geofence.minor);
                    protocol.writeI32(geofence.flags);
                    String fourth = geofence.tag;
                    if (fourth != null) {
                        protocol.writeFieldBegin(4, (byte) 11);
                        protocol.writeString(fourth);
                    }
                    protocol.writeByte((byte) 0);
                }
                GeoPoint location = event.location;
                if (location != null) {
                    // When present, the location is written by its own adapter after the field 3
                    // header. Absent, the message goes straight to the stop byte.
                    protocol.writeFieldBegin(3, (byte) 12);
                    GeoPoint.ADAPTER.write(protocol, location);
                }
                protocol.writeByte((byte) 0);
                return;
            }
        }
    }

    /**
     * Decodes one struct for kind by looping over field headers. A header with type 0 ends the
     * struct; a known id with the expected type code stores its value in a builder; anything else
     * goes to skipField, which consumes the value so the next header read lines up. A field seen
     * twice keeps the last value read. Bad input surfaces as IOException from the protocol or
     * IllegalStateException for a missing required field.
     */
    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        switch (this.kind) {
            case 0: {
                ConfigMessage2Builder builder = new ConfigMessage2Builder();
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    // Stop marker. Every field here is optional, so whatever the builder holds,
                    // even nothing, becomes the message.
                    if (header.type == (byte) 0) {
                        return new ConfigMessage2(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 11) {
                                builder.name = protocol.readString();
                                break;
                            } else {
                                // Right id but wrong type code: the value is skipped rather than
                                // misread, and the builder keeps whatever it held before. Every
                                // branch below handles a mismatch the same way.
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 4) {
                                builder.timeout = protocol.readDouble();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 11) {
                                builder.label = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 4:
                            if (header.type == (byte) 12) {
                                // Inner loop for the inline duration struct. The break on its stop
                                // header leaves this while, whereas the breaks inside the inner
                                // switch leave only the switch and go on reading inner fields.
                                DurationMessageBuilder durationBuilder = new DurationMessageBuilder(13);
                                while (true) {
                                    FieldHeader innerHeader = protocol.readFieldHeader();
                                    if (innerHeader.type == (byte) 0) {
                                        break;
                                    }
                                    switch (innerHeader.id) {
                                        case (short) 1:
                                            if (innerHeader.type == (byte) 4) {
                                                durationBuilder.value = protocol.readDouble();
                                                break;
                                            } else {
                                                ProtocolUtil.skipField(protocol, innerHeader.type);
                                                break;
                                            }
                                        default:
                                            ProtocolUtil.skipField(protocol, innerHeader.type);
                                            break;
                                    }
                                }
                                // Built after the inner stop byte, so an inner struct with no
                                // fields still produces a non-null duration.
                                builder.duration = new DurationMessage(durationBuilder);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 5:
                            if (header.type == (byte) 15) {
                                // The size comes from the stream and is used to presize the list;
                                // a negative size makes the ArrayList constructor throw
                                // IllegalArgumentException. Exactly size elements are read, each
                                // by PeakElement's adapter.
                                ListHeader listHeader = protocol.readListHeader();
                                int size = listHeader.size;
                                ArrayList list = new ArrayList<>(size);
                                for (int i = 0; i < size; i++) {
                                    list.add((PeakElement) PeakElement.sentinel.read(protocol));
                                }
                                builder.items = list;
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 6:
                            if (header.type == (byte) 11) {
                                builder.tag = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 7:
                            if (header.type == (byte) 11) {
                                builder.description = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 1: {
                // This builder class has generic slots. Here second holds the id (field 1), first
                // holds the timestamp offset (field 2) and third holds the annotation (field 3).
                StructFieldsBuilder builder = new StructFieldsBuilder(26);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        // Required checks run only at the stop byte, in the order id, offset,
                        // annotation. A struct holding only field 1, for example, fails with the
                        // 'timestamp_offset' message.
                        if (builder.second == null) {
                            throw new IllegalStateException("Required field 'id' is missing");
                        }
                        if (builder.first == null) {
                            throw new IllegalStateException("Required field 'timestamp_offset' is missing");
                        }
                        if (builder.third == null) {
                            throw new IllegalStateException("Required field 'annotation' is missing");
                        }
                        return new RegionEntry(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 11) {
                                builder.second = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 8) {
                                builder.first = protocol.readInt();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 12) {
                                builder.third = (MessageUnion) MessageUnion.DEFAULTS.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 2: {
                // Same builder class as case 1, but here first, second and third hold x, y and z
                // from fields 1, 2 and 3. All three are shorts with type 6.
                StructFieldsBuilder builder = new StructFieldsBuilder(27);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        // All three coordinates are required. A struct with x and z but no y
                        // passes the first check and fails at the 'y' check.
                        if (builder.first == null) {
                            throw new IllegalStateException("Required field 'x' is missing");
                        }
                        if (builder.second == null) {
                            throw new IllegalStateException("Required field 'y' is missing");
                        }
                        if (builder.third == null) {
                            throw new IllegalStateException("Required field 'z' is missing");
                        }
                        return new PointMessage(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 6) {
                                builder.first = protocol.readShort();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 6) {
                                builder.second = protocol.readShort();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 6) {
                                builder.third = protocol.readShort();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 3: {
                // Three optional flags, each read only when its header has type 2. Unknown ids are
                // skipped, so a stream carrying extra flags still decodes.
                ByteMapBuilder builder = new ByteMapBuilder((char) 0, 23);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return new AppConfigChangeEvent(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 2) {
                                builder.notificationsAllowed = protocol.readBoolean();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 2) {
                                builder.schedulingExactAlarmsAllowed = protocol.readBoolean();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 2) {
                                builder.autoResetPermissionsEnabled = protocol.readBoolean();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 4: {
                // Only field 1, the map, is known. Every other id is skipped.
                MapMessage2Builder builder = new MapMessage2Builder();
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return new MapMessage2(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 13) {
                                MapHeader mapHeader = protocol.readMapHeader();
                                int size = mapHeader.size;
                                // Presized from the stream's entry count; a negative count makes
                                // the HashMap constructor throw IllegalArgumentException.
                                HashMap map = new HashMap<>(size);
                                int i = 0;
                                while (i < size) {
                                    // Java evaluates arguments left to right, so the key string is
                                    // read before the helper runs. The helper's return value
                                    // replaces the counter, and the loop ends once the counter
                                    // reaches size.
                                    i = StringUtils.readMapEntry(protocol, map, protocol.readString(), i, 1);
                                }
                                builder.entries = map;
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 5: {
                // Mirrors the kind 5 write: ids 1 to 3 and 7 are strings and ids 4 to 6 are
                // doubles, all optional.
                ValueMessageBuilder builder = new ValueMessageBuilder();
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return new ValueMessage(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 11) {
                                builder.id = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 11) {
                                builder.label = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 11) {
                                builder.text = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 4:
                            if (header.type == (byte) 4) {
                                builder.minValue = protocol.readDouble();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 5:
                            if (header.type == (byte) 4) {
                                builder.maxValue = protocol.readDouble();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 6:
                            if (header.type == (byte) 4) {
                                builder.step = protocol.readDouble();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 7:
                            if (header.type == (byte) 11) {
                                builder.unit = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 6: {
                // Two optional strings under ids 1 and 2. A struct with neither still builds a
                // PairMessage.
                PairMessageBuilder builder = new PairMessageBuilder();
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return new PairMessage(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 11) {
                                builder.first = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 11) {
                                builder.second = protocol.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 7: {
                // Fields 2 to 4 are nested structs, each read by its own adapter. This branch
                // checks nothing itself before calling build() at the stop byte.
                StatusUpdateEventBuilder builder = new StatusUpdateEventBuilder(11);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return builder.build();
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 3) {
                                builder.level = protocol.readByte();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 12) {
                                builder.status = (Status2) Status2.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 12) {
                                builder.header = (Header) Header.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 4:
                            if (header.type == (byte) 12) {
                                builder.deviceStatus = (DeviceStatus) DeviceStatus.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            case 8: {
                TimelineUpdateEventBuilder builder = new TimelineUpdateEventBuilder();
                // Written as an if chain rather than a switch, with the same rule: unknown ids,
                // and a field 1 of the wrong type, are skipped.
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        // timelines is the one required field. An empty list still counts as
                        // present, so only a stream with no valid field 1 fails here.
                        if (builder.timelines == null) {
                            throw new IllegalStateException("Required field 'timelines' is missing");
                        }
                        return new TimelineUpdateEvent(builder);
                    } else if (header.id != (short) 1) {
                        ProtocolUtil.skipField(protocol, header.type);
                    } else if (header.type == (byte) 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        int size = listHeader.size;
                        ArrayList list = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            // Each element is read as one byte and boxed, and the list keeps the
                            // stream's order.
                            list.add(Byte.valueOf(protocol.readByte()));
                        }
                        builder.timelines = list;
                    } else {
                        ProtocolUtil.skipField(protocol, header.type);
                    }
                }
            }
            case 9: {
                PersonPropertyBuilder builder = new PersonPropertyBuilder(25, false);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        return new PersonProperty(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 12) {
                                // Field 1's struct is decoded inline with its own builder. Only
                                // its field 1, a type 11 string, is kept, and every other inner
                                // field is skipped.
                                PersonRecordBuilder stringBuilder = new PersonRecordBuilder();
                                while (true) {
                                    FieldHeader innerHeader = protocol.readFieldHeader();
                                    if (innerHeader.type == (byte) 0) {
                                        // The nested record is built and stored when its stop byte
                                        // arrives, and this break leaves the inner while. The
                                        // break after the loop then leaves the outer case.
                                        builder.owner = stringBuilder.build();
                                        break;
                                    }
                                    switch (innerHeader.id) {
                                        case (short) 1:
                                            if (innerHeader.type == (byte) 11) {
                                                stringBuilder.id = protocol.readString();
                                                break;
                                            } else {
                                                ProtocolUtil.skipField(protocol, innerHeader.type);
                                                break;
                                            }
                                        default:
                                            ProtocolUtil.skipField(protocol, innerHeader.type);
                                            break;
                                    }
                                }
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 12) {
                                // Field 2 is handed to the BindingResult adapter. Neither field is
                                // required, so an empty struct yields a property with neither
                                // field read.
                                builder.value = (BindingResult) BindingResult.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
            default: {
                // Reached for every kind other than 0 through 9, matching write's default branch.
                ByteMapBuilder builder = new ByteMapBuilder((char) 0, 27);
                while (true) {
                    FieldHeader header = protocol.readFieldHeader();
                    if (header.type == (byte) 0) {
                        // Only the type byte is required; geofence and location may be absent. A
                        // struct carrying just a location still fails here.
                        if (builder.type == null) {
                            throw new IllegalStateException("Required field 'type' is missing");
                        }
                        return new GeofenceEvent(builder);
                    }
                    switch (header.id) {
                        case (short) 1:
                            if (header.type == (byte) 3) {
                                builder.type = protocol.readByte();
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 2:
                            if (header.type == (byte) 12) {
                                // Here the geofence struct is decoded by Meta's adapter, while
                                // write encodes it inline. The two must agree on field ids 1 to 4.
                                builder.geofence = (Meta) Meta.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        case (short) 3:
                            if (header.type == (byte) 12) {
                                // The location is read by the same GeoPoint adapter that write
                                // uses, so both sides stay symmetric for field 3.
                                builder.location = (GeoPoint) GeoPoint.ADAPTER.read(protocol);
                                break;
                            } else {
                                ProtocolUtil.skipField(protocol, header.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(protocol, header.type);
                            break;
                    }
                }
            }
        }
    }
}

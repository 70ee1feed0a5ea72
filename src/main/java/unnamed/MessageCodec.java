/*
 * Reads and writes eleven kinds of Thrift-style structs, choosing one by the kind number fixed at
 * construction, and hands out default values for a separate range of kinds. Reading loops over
 * field headers until a header of type 0 (stop), keeps fields whose id and type code match, skips
 * the rest through Preconditions.skipField, checks required fields and builds the message from a
 * builder. Writing emits each present field as a header (id, then type code) followed by its
 * value, and ends every struct with a 0 byte, the same stop marker the readers wait for. Type
 * codes used: 2 bool, 3 byte, 6 i16, 8 i32, 10 i64, 11 string, 12 struct, 13 map, 15 list.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznm;
import com.google.android.gms.internal.measurement.flags.zzny;
import com.google.android.gms.internal.measurement.flags.zzok;
import com.google.android.gms.internal.measurement.flags.zzov;
import com.google.android.gms.internal.measurement.flags.zzpn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one kind. write casts its value to the class that kind expects, so handing
 * it any other class fails with ClassCastException.
 */
public final class MessageCodec implements Codec, DefaultsProvider {
    public final int kind;

    public MessageCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        // The kind selects which struct this codec reads and writes.
        switch (kind) {
            // Kinds 0 to 9 map one-to-one onto the private readers below, in the same order as the
            // cases in write.
            case 0: return readShortsMessage(protocol);
            case 1: return readDispatcherMessage(protocol);
            case 2: return readActivityMessage(protocol);
            case 3: return readRangeExtra(protocol);
            case 4: return readUnion(protocol);
            case 5: return readMapMessage(protocol);
            case 6: return readAutoSyncMessage(protocol);
            case 7: return readExtrasMessage(protocol);
            case 8: return readGeofenceRecord(protocol);
            case 9: return readTripEvent(protocol);
            // Any kind outside 0 to 9 reads a SummaryEvent, including the 12-and-up kinds that
            // createDefault handles.
            default: return readSummaryEvent(protocol);
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        // Each case must match its reader field for field, with the same ids and type codes;
        // otherwise the reader skips the field as unknown and a required one then reports missing.
        // Boxed optional fields are written only when non-null.
        switch (kind) {
            case 0: {
                ShortsMessage message = (ShortsMessage) value;
                if (message.shorts != null) {
                    // Field 1 is a list (15) of i16 (6). beginList is given the collection and the
                    // element type, and returns the iterator used to write each element.
                    protocol.writeFieldBegin(1, (byte) 15);
                    Iterator iterator = WriteHelper.beginList(message.shorts, protocol, (byte) 6);
                    while (iterator.hasNext()) {
                        protocol.writeI16((Short) iterator.next());
                    }
                }
                Byte flag = message.flag;
                if (flag != null) {
                    // For this helper the argument order is type code, then field id: byte (3) as
                    // field 2.
                    ProtocolHelper.writeByteField((byte) 3, 2, protocol, flag);
                }
                // Stop byte closing the struct. readShortsMessage leaves its loop on this type 0.
                protocol.writeByte((byte) 0);
                break;
            }
            case 1: {
                DispatcherMessage message = (DispatcherMessage) value;
                if (message.pending != null) {
                    // The pending item is written inline: a struct header as field 1, then its own
                    // field 1 as the i64 id, with no null check on id.
                    protocol.writeFieldBegin(1, (byte) 12);
                    protocol.writeFieldBegin(1, (byte) 10);
                    PendingItem pending = message.pending;
                    protocol.writeI64(pending.id);
                    PendingTarget target = pending.target;
                    if (target != null) {
                        // The target is a nested struct in field 2 of the pending item, holding
                        // one string field 1. Its stop byte is written before the one that closes
                        // the pending item, so the two closing bytes must stay in this order.
                        protocol.writeFieldBegin(2, (byte) 12);
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(target.name);
                        protocol.writeByte((byte) 0);
                    }
                    protocol.writeByte((byte) 0);
                }
                InFlightItem inFlight = message.inFlight;
                if (inFlight != null) {
                    protocol.writeFieldBegin(2, (byte) 12);
                    // In-flight and ready items go through their READER codecs, which
                    // readDispatcherMessage also uses, so both directions share one layout for
                    // these fields.
                    InFlightItem.READER.write(protocol, inFlight);
                }
                ReadyItem ready = message.ready;
                if (ready != null) {
                    protocol.writeFieldBegin(3, (byte) 12);
                    ReadyItem.READER.write(protocol, ready);
                }
                ScheduleMessage queue = message.queue;
                if (queue != null) {
                    // The queue struct has one optional byte field 1. With a null value it is
                    // still written as a header followed directly by its stop byte, which the
                    // reader turns into a ScheduleMessage with no value.
                    protocol.writeFieldBegin(4, (byte) 12);
                    Byte queueValue = queue.value;
                    if (queueValue != null) {
                        protocol.writeFieldBegin(1, (byte) 3);
                        protocol.writeByte(queueValue);
                    }
                    protocol.writeByte((byte) 0);
                }
                // Closes the dispatcher struct itself, after the nested structs have closed
                // theirs.
                protocol.writeByte((byte) 0);
                break;
            }
            case 2: {
                ActivityMessage message = (ActivityMessage) value;
                // activity is written with no null check; readActivityMessage refuses a message
                // without this field.
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(message.activity);
                protocol.writeByte((byte) 0);
                break;
            }
            case 3: {
                RangeExtra message = (RangeExtra) value;
                // All four fields are optional: start as i32 (8) in field 1, step as i16 (6) in
                // field 2, and two byte flags in fields 3 and 4.
                if (message.start != null) {
                    protocol.writeFieldBegin(1, (byte) 8);
                    protocol.writeI32(message.start);
                }
                Short step = message.step;
                if (step != null) {
                    ProtocolHelper.writeShortField((byte) 6, 2, protocol, step);
                }
                Byte firstFlag = message.firstFlag;
                if (firstFlag != null) {
                    ProtocolHelper.writeByteField((byte) 3, 3, protocol, firstFlag);
                }
                Byte secondFlag = message.secondFlag;
                if (secondFlag != null) {
                    ProtocolHelper.writeByteField((byte) 3, 4, protocol, secondFlag);
                }
                protocol.writeByte((byte) 0);
                break;
            }
            case 4: {
                Union message = (Union) value;
                // A null value produces an empty struct, which readUnion rejects with a count of
                // 0.
                if (message.value != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(message.value);
                }
                protocol.writeByte((byte) 0);
                break;
            }
            case 5: {
                MapMessage message = (MapMessage) value;
                if (message.map != null) {
                    protocol.writeFieldBegin(1, (byte) 13);
                    // The map header gives string (11) for both key and value. Entries then follow
                    // as key, value, key, value in the map's iteration order.
                    Iterator iterator = ProtocolHelper.beginMap(message.map, protocol, (byte) 11, (byte) 11);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        String entryValue = (String) entry.getValue();
                        protocol.writeString(key);
                        protocol.writeString(entryValue);
                    }
                }
                protocol.writeByte((byte) 0);
                break;
            }
            case 6: {
                AutoSyncMessage message = (AutoSyncMessage) value;
                // values is written unconditionally and its size goes straight into the list
                // header. An empty list writes a size-0 header with no elements, and the reader
                // still counts that as present.
                protocol.writeFieldBegin(1, (byte) 15);
                protocol.writeListBegin((byte) 8, message.values.size());
                for (Integer intValue : message.values) {
                    protocol.writeI32(intValue);
                }
                SyncSettings settings = message.settings;
                if (settings != null) {
                    protocol.writeFieldBegin(2, (byte) 12);
                    Boolean first = settings.first;
                    if (first != null) {
                        // A Boolean goes out as a single byte, 1 for true and 0 for false. A null
                        // Boolean leaves its field out entirely.
                        protocol.writeFieldBegin(1, (byte) 2);
                        protocol.writeByte(first.booleanValue() ? (byte) 1 : (byte) 0);
                    }
                    Boolean second = settings.second;
                    if (second != null) {
                        protocol.writeFieldBegin(2, (byte) 2);
                        protocol.writeByte(second.booleanValue() ? (byte) 1 : (byte) 0);
                    }
                    protocol.writeByte((byte) 0);
                }
                protocol.writeByte((byte) 0);
                break;
            }
            case 7: {
                ExtrasMessage message = (ExtrasMessage) value;
                if (message.map != null) {
                    protocol.writeFieldBegin(1, (byte) 13);
                    // Same layout as kind 5: field 1 as a string-to-string map, left out when
                    // null.
                    Iterator iterator = ProtocolHelper.beginMap(message.map, protocol, (byte) 11, (byte) 11);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        String entryValue = (String) entry.getValue();
                        protocol.writeString(key);
                        protocol.writeString(entryValue);
                    }
                }
                protocol.writeByte((byte) 0);
                break;
            }
            case 8: {
                GeofenceRecord message = (GeofenceRecord) value;
                // Name and place are both written without null checks, although readGeofenceRecord
                // accepts a stream lacking either field.
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(message.name);
                protocol.writeFieldBegin(2, (byte) 12);
                Place.READER.write(protocol, message.place);
                protocol.writeByte((byte) 0);
                break;
            }
            case 9: {
                TripEvent message = (TripEvent) value;
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(message.tripId);
                // Field 2's header is opened here, and the next call gets startTime together with
                // field id 3 and type 10. endTime is then written with no header of its own, so
                // that call has to emit startTime and open field 3 for the bytes to stay well
                // formed.
                protocol.writeFieldBegin(2, (byte) 10);
                LongWriter.writeThenBeginField(message.startTime, protocol, 3, (byte) 10);
                protocol.writeI64(message.endTime);
                protocol.writeByte((byte) 0);
                break;
            }
            default: {
                SummaryEvent message = (SummaryEvent) value;
                // The same chaining as kind 9. Field 1's header is opened here, each
                // writeThenBeginField call is handed one value plus the next field's id and type,
                // and the type byte is written bare as the value of field 3 (type 3).
                protocol.writeFieldBegin(1, (byte) 10);
                LongWriter.writeThenBeginField(message.startTime, protocol, 2, (byte) 10);
                LongWriter.writeThenBeginField(message.endTime, protocol, 3, (byte) 3);
                protocol.writeByte(message.type);
                Integer first = message.first;
                if (first != null) {
                    // Fields 4 to 6 are optional i32 values. This helper takes the type code
                    // first, then the id.
                    WriteHelper.writeIntField((byte) 8, 4, protocol, first);
                }
                Integer second = message.second;
                if (second != null) {
                    WriteHelper.writeIntField((byte) 8, 5, protocol, second);
                }
                Integer third = message.third;
                if (third != null) {
                    WriteHelper.writeIntField((byte) 8, 6, protocol, third);
                }
                Byte flag = message.flag;
                if (flag != null) {
                    ProtocolHelper.writeByteField((byte) 3, 7, protocol, flag);
                }
                List entries = message.entries;
                if (entries != null) {
                    // Field 8 is a list (15) of structs (12). beginListField writes the field
                    // header itself, unlike the shorts case, where the header comes first.
                    Iterator iterator = WriteHelper.beginListField(protocol, 8, (byte) 15, entries, (byte) 12);
                    while (iterator.hasNext()) {
                        HardEvent entry = (HardEvent) iterator.next();
                        // Each HardEvent is written inline: field 1 time as i64, field 2 type as
                        // i32, optional field 3 string, then its own stop byte. readSummaryEvent
                        // reads the entries back with HardEvent.READER, so this layout must stay
                        // in line with that reader.
                        protocol.writeFieldBegin(1, (byte) 10);
                        LongWriter.writeThenBeginField(entry.time, protocol, 2, (byte) 8);
                        protocol.writeI32(entry.type);
                        String label = entry.message;
                        if (label != null) {
                            protocol.writeFieldBegin(3, (byte) 11);
                            protocol.writeString(label);
                        }
                        protocol.writeByte((byte) 0);
                    }
                }
                // Stop byte for the summary struct, after the entries list.
                protocol.writeByte((byte) 0);
                break;
            }
        }
    }

    @Override
    public Object createDefault() {
        // Kinds 12 to 20 each pick their own source, and every other kind falls to the last
        // branch, including 0 to 11, which read and write use.
        switch (kind) {
            case 12: return zzpn.zzj();
            case 13: return zzov.zzc();
            case 14: return zznm.zzb();
            case 15: return zzng.zzb();
            // The cast narrows the result to int, so these two kinds return a boxed Integer.
            case 16: return (int) zzng.zzao();
            case 17: return (int) zzng.zzl();
            case 18: return zzng.zzay();
            case 19: return zzng.zzbd();
            case 20: return zzny.zzb();
            default: return zzok.zzb();
        }
    }

    /**
     * Both fields are optional, so a bare stop header yields a ShortsMessage built from an empty
     * builder. A known id with the wrong type code is skipped the same way as an unknown id.
     */
    private Object readShortsMessage(ThriftProtocol protocol) throws IOException {
        ShortsMessageBuilder builder = new ShortsMessageBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            // The stop header is the only way out of this loop. Each break inside the switch below
            // leaves only the switch, and reading goes on with the next header.
            if (rawField.type == 0) {
                break;
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 15) {
                        ListHeader list = protocol.readListBegin();
                        // Only the list size is used from the header, and the element type byte is
                        // not checked. Example: a header of size 3 sizes the ArrayList to 3 and
                        // reads exactly three i16 values.
                        ArrayList<Short> values = new ArrayList<>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            values.add(protocol.readI16());
                        }
                        builder.values = values;
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 3) {
                        builder.flag = protocol.readByte();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
        return new ShortsMessage(builder);
    }

    private Object readDispatcherMessage(ThriftProtocol protocol) throws IOException {
        // The builder arguments are passed as they stand. When the stop header arrives, buildUnion
        // produces the result straight away, with no required-field checks in this method.
        DispatcherMessageBuilder builder = new DispatcherMessageBuilder(10, false);
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                return builder.buildUnion();
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 12) {
                        builder.pending = (PendingItem) PendingItem.READER.read(protocol);
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 12) {
                        builder.inFlight = (InFlightItem) InFlightItem.READER.read(protocol);
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 3:
                    if (rawField.type == 12) {
                        builder.ready = (ReadyItem) ReadyItem.READER.read(protocol);
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 4:
                    if (rawField.type == 12) {
                        // The schedule struct is read inline with its own header loop. It keeps
                        // field 1 only when its type is byte and skips everything else, and at its
                        // stop header stores the built ScheduleMessage.
                        ScheduleBuilder nested = new ScheduleBuilder();
                        while (true) {
                            FieldHeader nestedField = protocol.readFieldBegin();
                            if (nestedField.type == 0) {
                                builder.queue = new ScheduleMessage(nested);
                                break;
                            }
                            if (nestedField.id == 1) {
                                if (nestedField.type == 3) {
                                    nested.value = protocol.readByte();
                                    continue;
                                }
                                Preconditions.skipField(protocol, nestedField.type);
                                continue;
                            }
                            Preconditions.skipField(protocol, nestedField.type);
                        }
                        // Leaves the switch, not the outer loop, so reading resumes with the
                        // dispatcher message's next field.
                        break;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
    }

    private Object readActivityMessage(ThriftProtocol protocol) throws IOException {
        ActivityMessageBuilder builder = new ActivityMessageBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            // activity is the only required field. If field 1 was absent, or not a byte and
            // therefore skipped, activity is still null here and the read throws.
            if (rawField.type == 0) {
                if (builder.activity != null) {
                    return new ActivityMessage(builder);
                }
                throw new IllegalStateException("Required field 'activity' is missing");
            }
            if (rawField.id == 1) {
                if (rawField.type == 3) {
                    builder.activity = protocol.readByte();
                    continue;
                }
                Preconditions.skipField(protocol, rawField.type);
                continue;
            }
            Preconditions.skipField(protocol, rawField.type);
        }
    }

    private Object readRangeExtra(ThriftProtocol protocol) throws IOException {
        // Mirrors write case 3. Any field that is missing or has the wrong type stays unset in the
        // builder rather than causing an error.
        RangeExtraBuilder builder = new RangeExtraBuilder(10);
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                break;
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 8) {
                        builder.start = protocol.readI32();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 6) {
                        builder.step = protocol.readI16();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 3:
                    if (rawField.type == 3) {
                        builder.firstFlag = protocol.readByte();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 4:
                    if (rawField.type == 3) {
                        builder.secondFlag = protocol.readByte();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
        return new RangeExtra(builder);
    }

    private Object readUnion(ThriftProtocol protocol) throws IOException {
        UnionBuilder builder = new UnionBuilder(4);
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                break;
            }
            if (rawField.id == 1) {
                if (rawField.type == 11) {
                    builder.value = protocol.readString();
                    continue;
                }
                Preconditions.skipField(protocol, rawField.type);
                continue;
            }
            Preconditions.skipField(protocol, rawField.type);
        }
        // A union must have exactly one field set.
        int setCount;
        // Only field 1 is tracked, so setCount is 1 when field 1 arrived as a string and 0
        // otherwise. For example, an empty struct or a field 1 of type 8 (which is skipped) both
        // give 0 and throw.
        if (builder.value != null) {
            setCount = 1;
        } else {
            setCount = 0;
        }
        if (setCount != 1) {
            throw new IllegalStateException(ProtocolHelper.concat(setCount, "Invalid union; ", " field(s) were set"));
        }
        return new Union(builder);
    }

    private Object readMapMessage(ThriftProtocol protocol) throws IOException {
        MapHolderBuilder builder = new MapHolderBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                break;
            }
            if (rawField.id == 1) {
                if (rawField.type == 13) {
                    MapHeader headerMap = protocol.readMapBegin();
                    HashMap<String, String> values = new HashMap<>(headerMap.size);
                    // The loop body is empty, and all the work happens in the update expression.
                    // The key is read as an argument before the helper runs, the helper gets the
                    // map, the index and a step of 1, and its return value becomes the next index,
                    // which is what ends the loop after headerMap.size steps.
                    for (int i = 0; i < headerMap.size; i = ProtocolHelper.putStringAndAdvance(protocol, values, protocol.readString(), i, 1)) {
                    }
                    builder.map = values;
                    continue;
                }
                Preconditions.skipField(protocol, rawField.type);
                continue;
            }
            Preconditions.skipField(protocol, rawField.type);
        }
        return new MapMessage(builder);
    }

    private Object readAutoSyncMessage(ThriftProtocol protocol) throws IOException {
        // values is the one required field. It is checked only at the stop header, after every
        // other field has been consumed.
        AutoSyncBuilder builder = new AutoSyncBuilder(29, false);
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                // A size-0 list still sets values to an empty ArrayList, so only an absent or
                // mistyped field 1 throws.
                if (builder.values != null) {
                    return new AutoSyncMessage(builder);
                }
                throw new IllegalStateException("Required field 'automatic_sync' is missing");
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 15) {
                        ListHeader list = protocol.readListBegin();
                        ArrayList<Integer> values = new ArrayList<>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            values.add(protocol.readI32());
                        }
                        builder.values = values;
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 12) {
                        // The settings struct is read inline. Its two fields are kept only when
                        // they have type 2 and are read with readBool, matching the 1 or 0 byte
                        // that write emits.
                        SyncSettingsBuilder nested = new SyncSettingsBuilder(27);
                        while (true) {
                            FieldHeader nestedField = protocol.readFieldBegin();
                            if (nestedField.type == 0) {
                                builder.settings = new SyncSettings(nested);
                                break;
                            }
                            switch (nestedField.id) {
                                case 1:
                                    if (nestedField.type == 2) {
                                        nested.first = protocol.readBool();
                                        continue;
                                    }
                                    Preconditions.skipField(protocol, nestedField.type);
                                    break;
                                case 2:
                                    if (nestedField.type == 2) {
                                        nested.second = protocol.readBool();
                                        continue;
                                    }
                                    Preconditions.skipField(protocol, nestedField.type);
                                    break;
                                default:
                                    Preconditions.skipField(protocol, nestedField.type);
                                    break;
                            }
                        }
                        // Exits the switch after the nested struct is stored; the outer loop
                        // continues with the next header.
                        break;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
    }

    private Object readExtrasMessage(ThriftProtocol protocol) throws IOException {
        MapBuilder builder = new MapBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                break;
            }
            if (rawField.id == 1) {
                if (rawField.type == 13) {
                    MapHeader headerMap = protocol.readMapBegin();
                    HashMap<String, String> values = new HashMap<>(headerMap.size);
                    // The same map reading as readMapMessage, but the result goes into an
                    // ExtrasMessage.
                    for (int i = 0; i < headerMap.size; i = ProtocolHelper.putStringAndAdvance(protocol, values, protocol.readString(), i, 1)) {
                    }
                    builder.map = values;
                    continue;
                }
                Preconditions.skipField(protocol, rawField.type);
                continue;
            }
            Preconditions.skipField(protocol, rawField.type);
        }
        return new ExtrasMessage(builder);
    }

    private Object readGeofenceRecord(ThriftProtocol protocol) throws IOException {
        // Field 1, a string, goes into builder.owner, and field 2, a struct decoded by
        // Place.READER, goes into builder.value. These are the two fields write case 8 produces
        // from name and place.
        PersonPropertyBuilder builder = new PersonPropertyBuilder(24, false);
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                // No required fields are checked here, so the record has to take a name or place
                // that is missing.
                return new GeofenceRecord(builder);
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 11) {
                        builder.owner = protocol.readString();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 12) {
                        builder.value = (Place) Place.READER.read(protocol);
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
    }

    private Object readTripEvent(ThriftProtocol protocol) throws IOException {
        TripBuilder builder = new TripBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                // Required fields are checked in id order, and only the first missing one is
                // reported. Example: a stream with trip_id and start_time but no field 3 of type
                // 10 throws the end_time message.
                if (builder.tripId == null) {
                    throw new IllegalStateException("Required field 'trip_id' is missing");
                }
                if (builder.startTime == null) {
                    throw new IllegalStateException("Required field 'start_time' is missing");
                }
                if (builder.endTime != null) {
                    return new TripEvent(builder);
                }
                throw new IllegalStateException("Required field 'end_time' is missing");
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 11) {
                        builder.tripId = protocol.readString();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 10) {
                        builder.startTime = protocol.readI64();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 3:
                    if (rawField.type == 10) {
                        builder.endTime = protocol.readI64();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
    }

    private Object readSummaryEvent(ThriftProtocol protocol) throws IOException {
        // Fields 1 to 3 are required; fields 4 to 8 are optional and stay unset when absent or
        // mistyped.
        SummaryBuilder builder = new SummaryBuilder();
        while (true) {
            FieldHeader rawField = protocol.readFieldBegin();
            if (rawField.type == 0) {
                // Checks run start_time, end_time, type, so a stream missing both times reports
                // only start_time.
                if (builder.startTime == null) {
                    throw new IllegalStateException("Required field 'start_time' is missing");
                }
                if (builder.endTime == null) {
                    throw new IllegalStateException("Required field 'end_time' is missing");
                }
                if (builder.type != null) {
                    return new SummaryEvent(builder);
                }
                throw new IllegalStateException("Required field 'type' is missing");
            }
            switch (rawField.id) {
                case 1:
                    if (rawField.type == 10) {
                        builder.startTime = protocol.readI64();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 2:
                    if (rawField.type == 10) {
                        builder.endTime = protocol.readI64();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 3:
                    if (rawField.type == 3) {
                        builder.type = protocol.readByte();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 4:
                    if (rawField.type == 8) {
                        builder.first = protocol.readI32();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 5:
                    if (rawField.type == 8) {
                        builder.second = protocol.readI32();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 6:
                    if (rawField.type == 8) {
                        builder.third = protocol.readI32();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 7:
                    if (rawField.type == 3) {
                        builder.flag = protocol.readByte();
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                case 8:
                    if (rawField.type == 15) {
                        // The list size from the header fixes how many HardEvent structs are
                        // decoded; the element type byte is not inspected. A mistyped field 8 is
                        // skipped and leaves entries unset.
                        ListHeader list = protocol.readListBegin();
                        ArrayList<HardEvent> values = new ArrayList<>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            values.add((HardEvent) HardEvent.READER.read(protocol));
                        }
                        builder.entries = values;
                        continue;
                    }
                    Preconditions.skipField(protocol, rawField.type);
                    break;
                default:
                    Preconditions.skipField(protocol, rawField.type);
                    break;
            }
        }
    }
}

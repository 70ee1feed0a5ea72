/*
 * Reads and writes a set of Thrift-style structs, using the integer given to the constructor to
 * pick which struct, and also returns a default value for a second set of kind numbers. parse
 * loops over field headers until it reads one of type 0, the stop marker. Each field whose id and
 * wire type match is stored in a per-kind builder, and UnknownFieldSkipper consumes every other
 * field. Required fields are checked only after the stop marker, and then the message is built.
 * writeTo is the reverse for the same kinds: it writes fields in ascending id order and ends each
 * struct with a single 0 byte. parse and writeTo have cases for kinds 0 to 10 and send any other
 * kind to the stationary-event case, while defaultValue has cases for 12 to 20 and sends every
 * other kind, 0 to 11 included, to its fallback.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zzns;
import com.google.android.gms.internal.measurement.flags.zzop;
import com.google.android.gms.internal.measurement.flags.zzph;
import com.google.android.gms.internal.measurement.flags.zzpt;
import com.google.android.gms.internal.measurement.flags.zzpz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements both Codec and DefaultsProvider, but each method branches on the same kind value. An
 * instance therefore has meaningful behaviour only in the method whose cases cover its kind.
 */
public final class ProtoSerializer implements Codec, DefaultsProvider {
    /**
     * Selects the branch in parse, writeTo and defaultValue. It is final, so one instance always
     * handles the same struct or default.
     */
    public final int kind;

    public ProtoSerializer(int i) {
        this.kind = i;
    }

    @Override
    public Object parse(ThriftProtocol thriftProtocol) throws IOException {
        // The wire type codes tested below are the standard Thrift type ids: 2 bool, 3 byte, 6
        // i16, 10 i64, 11 string, 12 struct, 13 map, 15 list. Type 0 marks the end of the current
        // struct.
        switch (this.kind) {
            case 0: {
                StringMapBuilder stringMapBuilder = new StringMapBuilder();
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    // The map field is optional, so reaching the stop marker returns straight
                    // away. If field 1 never appeared, the builder's values stay as the builder
                    // left them.
                    if (b == (byte) 0) {
                        return new BikingProperties(stringMapBuilder);
                    }
                    // Any id other than 1 is skipped, and so is field 1 when it arrives with a
                    // type other than map (see the else branch). This lets newer or mismatched
                    // payloads still parse.
                    if (readFieldBegin.id != (short) 1) {
                        UnknownFieldSkipper.skipField(thriftProtocol, b);
                    } else if (b == (byte) 13) {
                        MapHeader readMapBegin = thriftProtocol.readMapBegin();
                        int size = readMapBegin.size;
                        // The map is pre-sized from the declared entry count. With a count of 0
                        // the loop below never runs and the field becomes an empty map, not null.
                        HashMap hashMap = new HashMap<>(size);
                        // each step reads one key/value pair into the map and yields the next index
                        for (int i = 0; i < size; i = StringUtils.readMapEntry(thriftProtocol, hashMap, thriftProtocol.readString(), i, 1)) {
                        }
                        // A second occurrence of field 1 in the stream replaces the earlier map
                        // rather than merging with it.
                        stringMapBuilder.values = hashMap;
                    } else {
                        UnknownFieldSkipper.skipField(thriftProtocol, b);
                    }
                }
            }
            case 1: {
                // The builder holds the value as a boxed Byte, so null means field 1 was never
                // read with type 3.
                ByteValueMessageBuilder compositeCallback = new ByteValueMessageBuilder();
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    if (b == (byte) 0) {
                        break;
                    } else if (readFieldBegin.id != (short) 1) {
                        UnknownFieldSkipper.skipField(thriftProtocol, b);
                    } else if (b == (byte) 3) {
                        compositeCallback.value = Byte.valueOf(thriftProtocol.readByte());
                    } else {
                        UnknownFieldSkipper.skipField(thriftProtocol, b);
                    }
                }
                // Checked only after the stop marker. For example, a stream holding only field 1
                // with type 8 has that field skipped, leaves value null, and throws.
                if (((Byte) compositeCallback.value) != null) {
                    return new ByteValueMessage(compositeCallback);
                }
                throw new IllegalStateException("Required field 'value' is missing");
            }
            case 2: {
                // The constructor arguments are passed through unchanged; this method never reads
                // them.
                SegmentsBuilder segmentsBuilder = new SegmentsBuilder(10, false);
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    if (b == (byte) 0) {
                        break;
                    }
                    // Each of the four fields is read only when its wire type matches. Otherwise
                    // it is skipped, so a type mismatch leaves the field null and trips the
                    // required check below.
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b != (byte) 10) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            segmentsBuilder.detectionTime = Long.valueOf(thriftProtocol.readLong());
                            break;
                        case 2:
                            if (b != (byte) 15) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            ListHeader readListBegin = thriftProtocol.readListBegin();
                            // The list is pre-sized from the header count. Segment.CODEC.parse
                            // consumes each element as a full nested struct, including that
                            // struct's own stop marker, so the outer loop resumes at the next
                            // outer field header.
                            ArrayList arrayList = new ArrayList(readListBegin.size);
                            for (int i = 0; i < readListBegin.size; i++) {
                                arrayList.add((Segment) Segment.CODEC.parse(thriftProtocol));
                            }
                            segmentsBuilder.segments = arrayList;
                            break;
                        case 3:
                            if (b != (byte) 10) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            segmentsBuilder.fromMs = Long.valueOf(thriftProtocol.readLong());
                            break;
                        case 4:
                            if (b != (byte) 10) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            segmentsBuilder.toMs = Long.valueOf(thriftProtocol.readLong());
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b);
                            break;
                    }
                }
                // All four fields are required and are checked in this fixed order, so only the
                // first missing one is reported. If both fromMs and toMs are absent, the message
                // names fromMs.
                if (((Long) segmentsBuilder.detectionTime) == null) {
                    throw new IllegalStateException("Required field 'segments_detection_time' is missing");
                }
                else if (((ArrayList) segmentsBuilder.segments) == null) {
                    throw new IllegalStateException("Required field 'segments' is missing");
                }
                else if (((Long) segmentsBuilder.fromMs) == null) {
                    throw new IllegalStateException("Required field 'fromMs' is missing");
                }
                else if (((Long) segmentsBuilder.toMs) != null) {
                    return new SegmentsMessage(segmentsBuilder);
                } else {
                    throw new IllegalStateException("Required field 'toMs' is missing");
                }
            }
            case 3: {
                // Unlike the neighbouring cases, this one does no required-field check. It returns
                // the builder's build() result as soon as the stop marker is read.
                AlarmEventBuilder stringListBuilder = new AlarmEventBuilder();
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b4 = readFieldBegin.type;
                    if (b4 == (byte) 0) {
                        return stringListBuilder.build();
                    }
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b4 != (byte) 15) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b4);
                                break;
                            }
                            ListHeader readListBegin2 = thriftProtocol.readListBegin();
                            // Each element is read as a bare string with no per-element header,
                            // matching the element type that writeTo declares in the list header.
                            ArrayList items = new ArrayList(readListBegin2.size);
                            for (int i = 0; i < readListBegin2.size; i++) {
                                items.add(thriftProtocol.readString());
                            }
                            stringListBuilder.items = items;
                            break;
                        case 2:
                            if (b4 != (byte) 3) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b4);
                                break;
                            }
                            // priority is assigned a primitive byte, so this method cannot tell a
                            // missing field 2 apart from the builder's initial value.
                            stringListBuilder.priority = thriftProtocol.readByte();
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b4);
                            break;
                    }
                }
            }
            case 4: {
                // Only field 1 (value) is required. properties and correlationId stay null when
                // absent, and writeTo also treats them as optional.
                StructFieldsBuilder byteOptionalBuilder = new StructFieldsBuilder(28);
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b6 = readFieldBegin.type;
                    if (b6 == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b6 != (byte) 3) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b6);
                                break;
                            }
                            byteOptionalBuilder.value = thriftProtocol.readByte();
                            break;
                        case 2:
                            if (b6 != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b6);
                                break;
                            }
                            // Field 2 is a nested struct decoded by Detail.CODEC, which reads up
                            // to and including that struct's stop marker.
                            byteOptionalBuilder.properties = (Detail) Detail.CODEC.parse(thriftProtocol);
                            break;
                        case 3:
                            if (b6 != (byte) 11) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b6);
                                break;
                            }
                            byteOptionalBuilder.correlationId = thriftProtocol.readString();
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b6);
                            break;
                    }
                }
                // Throws when field 1 was missing or arrived with a type other than byte and was
                // skipped.
                if (((Byte) byteOptionalBuilder.value) != null) {
                    return new MovingEvent(byteOptionalBuilder);
                }
                throw new IllegalStateException("Required field 'value' is missing");
            }
            case 5: {
                // RecordBuilder is a generic two-slot holder. Here first holds a string and second
                // an Info struct, while cases 9 and 10 put shorts and GeoPoint/GisFeatures into
                // the same slots.
                RecordBuilder recordBuilder = new RecordBuilder(26);
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    if (b == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b != (byte) 11) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            recordBuilder.first = thriftProtocol.readString();
                            break;
                        case 2:
                            if (b != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            // This nested struct is decoded through Info.ADAPTER, where the other
                            // nested structs in this method use a CODEC or similar field.
                            recordBuilder.second = (Info) Info.ADAPTER.parse(thriftProtocol);
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b);
                            break;
                    }
                }
                // No field is checked here, so any required-field rules for this record can only
                // live inside build().
                return recordBuilder.build();
            }
            case 6: {
                // All three fields are optional, and the message is built even from an empty
                // struct (an immediate stop marker).
                ByteMapBuilder flagBuilder = new ByteMapBuilder('\0', 25);
                while (true) {
                    FieldHeader readFieldBegin2 = thriftProtocol.readFieldBegin();
                    byte b2 = readFieldBegin2.type;
                    if (b2 == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin2.id) {
                        case 1:
                            if (b2 != (byte) 2) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            flagBuilder.flag1 = thriftProtocol.readBool();
                            break;
                        case 2:
                            if (b2 != (byte) 13) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            MapHeader readMapBegin2 = thriftProtocol.readMapBegin();
                            // The map goes from byte keys to byte values and is read as raw
                            // key/value pairs. A duplicate key keeps the later value: pairs (1,5)
                            // then (1,7) give {1=7}, with a pre-size of 2.
                            HashMap hashMap = new HashMap(readMapBegin2.size);
                            for (int i = 0; i < readMapBegin2.size; i++) {
                                byte key = thriftProtocol.readByte();
                                byte value = thriftProtocol.readByte();
                                hashMap.put(Byte.valueOf(key), Byte.valueOf(value));
                            }
                            flagBuilder.intMap = hashMap;
                            break;
                        case 3:
                            if (b2 != (byte) 2) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            flagBuilder.flag2 = thriftProtocol.readBool();
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b2);
                            break;
                    }
                }
                return new BooleanMapMessage(flagBuilder);
            }
            case 7: {
                // Every field of this event is optional. The event is built as soon as the stop
                // marker is reached, whatever was read.
                CrashEventBuilder insightsViewHolder = new CrashEventBuilder(16);
                while (true) {
                    FieldHeader readFieldBegin2 = thriftProtocol.readFieldBegin();
                    byte b2 = readFieldBegin2.type;
                    if (b2 == (byte) 0) {
                        return new CrashEvent(insightsViewHolder);
                    }
                    switch (readFieldBegin2.id) {
                        case 1:
                            if (b2 != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // Field 1 is a single nested GeoPoint struct. Field 7 below reuses the
                            // same codec for a list of them.
                            insightsViewHolder.location = (GeoPoint) GeoPoint.CODEC.parse(thriftProtocol);
                            break;
                        case 2:
                            if (b2 != (byte) 15) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            ListHeader readListBegin3 = thriftProtocol.readListBegin();
                            ArrayList arrayList2 = new ArrayList(readListBegin3.size);
                            for (int i = 0; i < readListBegin3.size; i++) {
                                // Each list element is a nested struct decoded by KeyValue.HASHER.
                                // writeTo writes these elements inline as fields 1 to 3 plus a
                                // stop byte, which this parser must accept.
                                arrayList2.add((KeyValue) KeyValue.HASHER.parse(thriftProtocol));
                            }
                            insightsViewHolder.models = arrayList2;
                            break;
                        case 3:
                            if (b2 != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // Fields 3 to 6 are all i16 values stored as boxed Short, so a null in
                            // any of them means that field was absent or skipped.
                            insightsViewHolder.magnitude = Short.valueOf(thriftProtocol.readShort());
                            break;
                        case 4:
                            if (b2 != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            insightsViewHolder.confidence = Short.valueOf(thriftProtocol.readShort());
                            break;
                        case 5:
                            if (b2 != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            insightsViewHolder.speedAtImpact = Short.valueOf(thriftProtocol.readShort());
                            break;
                        case 6:
                            if (b2 != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            insightsViewHolder.deltaV = Short.valueOf(thriftProtocol.readShort());
                            break;
                        case 7:
                            if (b2 != (byte) 15) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            ListHeader readListBegin4 = thriftProtocol.readListBegin();
                            ArrayList arrayList3 = new ArrayList(readListBegin4.size);
                            for (int i = 0; i < readListBegin4.size; i++) {
                                arrayList3.add((GeoPoint) GeoPoint.CODEC.parse(thriftProtocol));
                            }
                            insightsViewHolder.historicLocations = arrayList3;
                            break;
                        case 8:
                            if (b2 != (byte) 11) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // Field 8 is the only string field of this event and is optional, like
                            // the rest.
                            insightsViewHolder.crashSeverity = thriftProtocol.readString();
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b2);
                            break;
                    }
                }
            }
            case 8: {
                // Same builder class as case 6 but with a different second argument, and it fills
                // a different set of fields: two bytes and a long. The result comes from build(),
                // not from a direct constructor call.
                ByteMapBuilder flagBuilder2 = new ByteMapBuilder('\0', 26);
                while (true) {
                    FieldHeader readFieldBegin2 = thriftProtocol.readFieldBegin();
                    byte b2 = readFieldBegin2.type;
                    if (b2 == (byte) 0) {
                        return flagBuilder2.build();
                    }
                    switch (readFieldBegin2.id) {
                        case 1:
                            if (b2 != (byte) 3) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // callEventType and callProtocol share wire type 3 and differ only by
                            // field id, so the id switch alone decides which one a byte lands in.
                            flagBuilder2.callEventType = Byte.valueOf(thriftProtocol.readByte());
                            break;
                        case 2:
                            if (b2 != (byte) 10) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            flagBuilder2.eventTimestamp = Long.valueOf(thriftProtocol.readLong());
                            break;
                        case 3:
                            if (b2 != (byte) 3) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            flagBuilder2.callProtocol = Byte.valueOf(thriftProtocol.readByte());
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b2);
                            break;
                    }
                }
            }
            case 9: {
                // Both slots of this RecordBuilder receive boxed Short values from i16 fields 1
                // and 2.
                RecordBuilder recordBuilder2 = new RecordBuilder(28);
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    if (b == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            recordBuilder2.first = Short.valueOf(thriftProtocol.readShort());
                            break;
                        case 2:
                            if (b != (byte) 6) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            recordBuilder2.second = Short.valueOf(thriftProtocol.readShort());
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b);
                            break;
                    }
                }
                // Both shorts are required. peak_threshold is checked first, so a stream missing
                // both fields reports only peak_threshold.
                if (((Short) recordBuilder2.first) == null) {
                    throw new IllegalStateException("Required field 'peak_threshold' is missing");
                } else if (((Short) recordBuilder2.second) != null) {
                    return new PeakConfig(recordBuilder2);
                } else {
                    throw new IllegalStateException("Required field 'min_peak_timespan' is missing");
                }
            }
            case 10: {
                // first holds the required location and second the optional GisFeatures struct.
                RecordBuilder recordBuilder3 = new RecordBuilder(29);
                while (true) {
                    FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                    byte b = readFieldBegin.type;
                    if (b == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 1:
                            if (b != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            recordBuilder3.first = (GeoPoint) GeoPoint.CODEC.parse(thriftProtocol);
                            break;
                        case 2:
                            if (b != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b);
                                break;
                            }
                            // Field 2 is decoded through GisFeatures.INSTANCE_CACHE, the only
                            // codec reached by that name in this method.
                            recordBuilder3.second = (GisFeatures) GisFeatures.INSTANCE_CACHE.parse(thriftProtocol);
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b);
                            break;
                    }
                }
                // A message with only field 2, or with field 1 skipped for a wrong type, fails
                // here.
                if (((GeoPoint) recordBuilder3.first) != null) {
                    return new LocationWithFlagsMessage(recordBuilder3);
                }
                throw new IllegalStateException("Required field 'location' is missing");
            }
            default: {
                // Handles kind 11, negative kinds and every kind above 10. Any such instance reads
                // this stationary-state event.
                GeofencelessStationaryStateEventBuilder locationBuilder = new GeofencelessStationaryStateEventBuilder();
                while (true) {
                    FieldHeader readFieldBegin2 = thriftProtocol.readFieldBegin();
                    byte b2 = readFieldBegin2.type;
                    if (b2 == (byte) 0) {
                        // The location check happens when the stop marker is read, so
                        // missing-location errors appear only after the whole struct has been
                        // consumed.
                        if (((GeoPoint) locationBuilder.location) != null) {
                            return new GeofencelessStationaryStateEvent(locationBuilder);
                        }
                        throw new IllegalStateException("Required field 'location' is missing");
                    }
                    switch (readFieldBegin2.id) {
                        case 1:
                            if (b2 != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            locationBuilder.location = (GeoPoint) GeoPoint.CODEC.parse(thriftProtocol);
                            break;
                        case 2:
                            if (b2 != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // The Wi-Fi struct is parsed inline rather than through a codec. This
                            // inner loop reads its fields up to its own stop marker before control
                            // returns to the outer loop.
                            SsidBuilder ssidBuilder = new SsidBuilder();
                            while (true) {
                                FieldHeader readFieldBegin = thriftProtocol.readFieldBegin();
                                byte b = readFieldBegin.type;
                                if (b == (byte) 0) {
                                    // This break exits only the inner Wi-Fi loop. The outer loop
                                    // keeps reading fields of the enclosing event.
                                    break;
                                } else if (readFieldBegin.id != (short) 1) {
                                    UnknownFieldSkipper.skipField(thriftProtocol, b);
                                } else if (b == (byte) 11) {
                                    ssidBuilder.ssid = thriftProtocol.readString();
                                } else {
                                    UnknownFieldSkipper.skipField(thriftProtocol, b);
                                }
                            }
                            // A nested struct without its ssid aborts the whole parse at once,
                            // even if the outer location has already been read.
                            if (ssidBuilder.ssid != null) {
                                locationBuilder.wifiInfo = new Ssid(ssidBuilder);
                                // This break leaves the outer switch so the loop continues with
                                // the next field of the enclosing event.
                                break;
                            }
                            throw new IllegalStateException("Required field 'ssid' is missing");
                        case 3:
                            if (b2 != (byte) 12) {
                                UnknownFieldSkipper.skipField(thriftProtocol, b2);
                                break;
                            }
                            // Field 3 is a second, optional GeoPoint, decoded with the same codec
                            // as field 1.
                            locationBuilder.stationaryCausingLocation = (GeoPoint) GeoPoint.CODEC.parse(thriftProtocol);
                            break;
                        default:
                            UnknownFieldSkipper.skipField(thriftProtocol, b2);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void writeTo(ThriftProtocol thriftProtocol, Object obj) throws IOException {
        // it and entry are shared by the cases that iterate over a map or a list.
        Iterator it;
        Map.Entry entry;
        switch (this.kind) {
            case 0:
                BikingProperties bikingProperties = (BikingProperties) obj;
                // The map is optional. When it is null, no header is written and the struct holds
                // only the stop byte.
                if (bikingProperties.metadata != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 13);
                    // The helper receives the map, the protocol and string as both key and value
                    // type. The iterator it returns drives the loop, which writes each key
                    // followed by its value.
                    it = StringUtils.mapIterator(bikingProperties.metadata, thriftProtocol, (byte) 11, (byte) 11);
                    while (it.hasNext()) {
                        entry = (Map.Entry) it.next();
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();
                        thriftProtocol.writeString(str);
                        thriftProtocol.writeString(str2);
                    }
                }
                // Every case ends its struct with this single 0 byte, which parse reads as a field
                // header of type 0.
                thriftProtocol.writeByte((byte) 0);
                return;
            case 1:
                ByteValueMessage byteValueMessage = (ByteValueMessage) obj;
                // value is required, so field 1 is written with no null check.
                thriftProtocol.writeFieldBegin(1, (byte) 3);
                thriftProtocol.writeByte(byteValueMessage.value);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 2:
                SegmentsMessage segmentsMessage = (SegmentsMessage) obj;
                // Only field 1's header is written here. Its long value goes to the helper below
                // together with the next field's id 2 and list type 15.
                thriftProtocol.writeFieldBegin(1, (byte) 10);
                StringUtils.writeLongAndBeginField(segmentsMessage.detectionTime, thriftProtocol, 2, (byte) 15);
                // The helper receives the segment list and element type 12. The loop writes each
                // element as a full nested struct through Segment.CODEC.
                it = StringUtils.writeSizeAndIterate(segmentsMessage.segments, thriftProtocol, (byte) 12);
                while (it.hasNext()) {
                    Segment segment = (Segment) it.next();
                    Segment.CODEC.writeTo(thriftProtocol, segment);
                }
                // fromMs is passed to the helper along with field id 4 and type 10. toMs is then
                // written directly as the value of that last field.
                thriftProtocol.writeFieldBegin(3, (byte) 10);
                StringUtils.writeLongAndBeginField(segmentsMessage.fromMs, thriftProtocol, 4, (byte) 10);
                thriftProtocol.writeLong(segmentsMessage.toMs);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 3:
                AlarmEvent alarmEvent = (AlarmEvent) obj;
                thriftProtocol.writeFieldBegin(1, (byte) 15);
                // The list header declares string elements and the list's size. items must
                // therefore be non-null here, because size() and iterator() are called on it.
                thriftProtocol.writeListBegin((byte) 11, alarmEvent.items.size());
                it = alarmEvent.items.iterator();
                while (it.hasNext()) {
                    thriftProtocol.writeString((String) it.next());
                }
                thriftProtocol.writeFieldBegin(2, (byte) 3);
                // priority is written on every call because it is a primitive byte field on the
                // event.
                thriftProtocol.writeByte(alarmEvent.priority);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 4:
                MovingEvent movingEvent = (MovingEvent) obj;
                thriftProtocol.writeFieldBegin(1, (byte) 3);
                thriftProtocol.writeByte(movingEvent.value);
                // properties and correlationId are optional and are written only when non-null,
                // which matches the optional handling in parse.
                if (movingEvent.properties != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 12);
                    Detail.CODEC.writeTo(thriftProtocol, movingEvent.properties);
                }
                if (movingEvent.correlationId != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 11);
                    thriftProtocol.writeString(movingEvent.correlationId);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 5:
                NamedInfoMessage namedInfoMessage = (NamedInfoMessage) obj;
                // name and info are written with no null checks, so both must be set on the
                // message.
                thriftProtocol.writeFieldBegin(1, (byte) 11);
                thriftProtocol.writeString(namedInfoMessage.name);
                thriftProtocol.writeFieldBegin(2, (byte) 12);
                Info.ADAPTER.writeTo(thriftProtocol, namedInfoMessage.info);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 6:
                BooleanMapMessage booleanMapMessage = (BooleanMapMessage) obj;
                if (booleanMapMessage.flag1 != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 2);
                    // A Boolean is written as one byte after a type-2 header: true becomes 1 and
                    // false becomes 0.
                    thriftProtocol.writeByte(booleanMapMessage.flag1.booleanValue() ? (byte) 1 : (byte) 0);
                }
                if (booleanMapMessage.intMap != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 13);
                    // Both key and value types are byte here. Each entry is written as its key
                    // byte followed by its value byte.
                    it = StringUtils.mapIterator(booleanMapMessage.intMap, thriftProtocol, (byte) 3, (byte) 3);
                    while (it.hasNext()) {
                        entry = (Map.Entry) it.next();
                        Byte b = (Byte) entry.getKey();
                        Byte b2 = (Byte) entry.getValue();
                        thriftProtocol.writeByte(b);
                        thriftProtocol.writeByte(b2);
                    }
                }
                // flag2 follows the same optional pattern as flag1, but uses id 3.
                if (booleanMapMessage.flag2 != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 2);
                    thriftProtocol.writeByte(booleanMapMessage.flag2.booleanValue() ? (byte) 1 : (byte) 0);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 7:
                CrashEvent crashEvent = (CrashEvent) obj;
                // Each field of the crash event is optional and is written only when non-null, in
                // ascending id order.
                if (crashEvent.location != null) {
                    thriftProtocol.writeFieldBegin(1, (byte) 12);
                    GeoPoint.CODEC.writeTo(thriftProtocol, crashEvent.location);
                }
                if (crashEvent.models != null) {
                    // The helper receives field id 2, list type 15, the list itself and element
                    // type 12. The elements are then written inline instead of through
                    // KeyValue.HASHER.
                    it = StringUtils.writeListFieldAndIterate(thriftProtocol, 2, (byte) 15, crashEvent.models, (byte) 12);
                    while (it.hasNext()) {
                        KeyValue keyValue = (KeyValue) it.next();
                        // Each KeyValue becomes a nested struct. name and version are always
                        // written, flavor only when non-null, and the struct is closed by its own
                        // stop byte.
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
                // Fields 3 to 6 all go through the same helper with type 6. For example, if only
                // confidence is non-null, only field 4 appears among them.
                if (crashEvent.maxMagnitude != null) {
                    StringUtils.writeShortField((byte) 6, 3, thriftProtocol, crashEvent.maxMagnitude);
                }
                if (crashEvent.confidence != null) {
                    StringUtils.writeShortField((byte) 6, 4, thriftProtocol, crashEvent.confidence);
                }
                if (crashEvent.speedAtImpact != null) {
                    StringUtils.writeShortField((byte) 6, 5, thriftProtocol, crashEvent.speedAtImpact);
                }
                if (crashEvent.deltaV != null) {
                    StringUtils.writeShortField((byte) 6, 6, thriftProtocol, crashEvent.deltaV);
                }
                if (crashEvent.historicLocations != null) {
                    // historicLocations uses the same list helper with id 7, and each element is
                    // written as a nested GeoPoint struct.
                    it = StringUtils.writeListFieldAndIterate(thriftProtocol, 7, (byte) 15, crashEvent.historicLocations, (byte) 12);
                    while (it.hasNext()) {
                        GeoPoint geoPoint = (GeoPoint) it.next();
                        GeoPoint.CODEC.writeTo(thriftProtocol, geoPoint);
                    }
                }
                if (crashEvent.crashSeverity != null) {
                    thriftProtocol.writeFieldBegin(8, (byte) 11);
                    thriftProtocol.writeString(crashEvent.crashSeverity);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 8:
                ShortListMessage shortListMessage = (ShortListMessage) obj;
                // Field 1's header is written here. callEventType is then passed to the helper
                // with type 10 and id 2, and eventTimestamp follows as a raw long.
                thriftProtocol.writeFieldBegin(1, (byte) 3);
                StringUtils.writeByteField((byte) 10, 2, thriftProtocol, shortListMessage.callEventType);
                thriftProtocol.writeLong(shortListMessage.eventTimestamp);
                // callProtocol is optional; when it is null, field 3 is left out.
                if (shortListMessage.callProtocol != null) {
                    StringUtils.writeByteField((byte) 3, 3, thriftProtocol, shortListMessage.callProtocol);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            case 9:
                PeakConfig peakConfig = (PeakConfig) obj;
                // Same chaining pattern: field 1's header, then peakThreshold handed to the helper
                // with id 2 and type 6, then minPeakTimespan written as that last field's value.
                thriftProtocol.writeFieldBegin(1, (byte) 6);
                StringUtils.writeShortField((byte) 6, 2, thriftProtocol, peakConfig.peakThreshold);
                thriftProtocol.writeShort(peakConfig.minPeakTimespan);
                thriftProtocol.writeByte((byte) 0);
                return;
            case 10:
                LocationWithFlagsMessage locationWithFlagsMessage = (LocationWithFlagsMessage) obj;
                // location is required and is written unconditionally.
                thriftProtocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.CODEC.writeTo(thriftProtocol, locationWithFlagsMessage.location);
                if (locationWithFlagsMessage.features != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 12);
                    GisFeatures gisFeatures = locationWithFlagsMessage.features;
                    // GisFeatures is written inline as three bool fields. Its Boolean members are
                    // unboxed with booleanValue(), so each must be non-null whenever features is
                    // set.
                    thriftProtocol.writeFieldBegin(1, (byte) 2);
                    thriftProtocol.writeByte(gisFeatures.hasBusRoute.booleanValue() ? (byte) 1 : (byte) 0);
                    thriftProtocol.writeFieldBegin(2, (byte) 2);
                    thriftProtocol.writeByte(gisFeatures.hasTrainRoute.booleanValue() ? (byte) 1 : (byte) 0);
                    thriftProtocol.writeFieldBegin(3, (byte) 2);
                    thriftProtocol.writeByte(gisFeatures.hasRailRoute.booleanValue() ? (byte) 1 : (byte) 0);
                    // This byte closes the nested GisFeatures struct. The one after the if closes
                    // the outer message.
                    thriftProtocol.writeByte((byte) 0);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
            default:
                GeofencelessStationaryStateEvent geofencelessStationaryStateEvent = (GeofencelessStationaryStateEvent) obj;
                thriftProtocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.CODEC.writeTo(thriftProtocol, geofencelessStationaryStateEvent.location);
                if (geofencelessStationaryStateEvent.wifiInfo != null) {
                    thriftProtocol.writeFieldBegin(2, (byte) 12);
                    Ssid ssid = geofencelessStationaryStateEvent.wifiInfo;
                    // The nested Wi-Fi struct has one field, the ssid string, written
                    // unconditionally and followed by its own stop byte.
                    thriftProtocol.writeFieldBegin(1, (byte) 11);
                    thriftProtocol.writeString(ssid.ssid);
                    thriftProtocol.writeByte((byte) 0);
                }
                // stationaryCausingLocation is optional and is written as a nested GeoPoint under
                // field 3.
                if (geofencelessStationaryStateEvent.stationaryCausingLocation != null) {
                    thriftProtocol.writeFieldBegin(3, (byte) 12);
                    GeoPoint.CODEC.writeTo(thriftProtocol, geofencelessStationaryStateEvent.stationaryCausingLocation);
                }
                thriftProtocol.writeByte((byte) 0);
                return;
        }
    }

    @Override
    public Object defaultValue() {
        // Kinds 12 to 20 each delegate to a static accessor on one of the imported flag classes.
        // Every other kind, including 0 to 11, falls to the last branch.
        switch (this.kind) {
            case 12:
                return zzns.zza();
            case 13:
                return zzpt.zzb();
            case 14:
                return zzop.zza();
            case 15:
                return zzng.zzau();
            case 16:
                return zzng.zzv();
            case 17:
                return zzph.zzb();
            case 18:
                // The accessor's result is cast to int, so this branch returns a boxed Integer;
                // the fallback branch does the same.
                return (int) zzng.zzi();
            case 19:
                return zzng.zzy();
            case 20:
                return zzpz.zzb();
            default:
                return (int) zzng.zzan();
        }
    }
}

/*
 * Decodes and encodes a family of Thrift structs, and the int fixed at construction picks which
 * struct both read and write handle. Each read branch loops over field headers and dispatches on
 * field id. It fills a holder only when the wire type matches and skips unknown ids or mismatched
 * types. At the stop header, some branches reject a struct lacking required fields before building
 * the result. Each write branch emits fields in ascending id order, leaves some optional fields
 * out when null, and ends with a zero byte. Nested structs go through other classes' ADAPTER
 * objects, except a few small ones in kind 10 that are decoded and encoded inline, so read and
 * write for one kind must change together.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves exactly one struct shape. Read and write both switch on the same kind, and
 * write casts its argument to that kind's class, so a value must be written with the kind that
 * read it.
 */
public final class ProtoAdapter2 implements ThriftAdapter {
    /**
     * Selects the branch in read and write. Values 0 to 7, 9 and 10 have their own cases. Every
     * other value, 8 included, falls into the default branch, which handles SettingsMessage.
     */
    public final int kind;

    /**
     * Any int is accepted without checks. An unlisted value is not rejected here and only shows
     * its effect as the default branch at read or write time.
     */
    public ProtoAdapter2(int kind) {
        this.kind = kind;
    }

    // Each kind decodes one Thrift struct; a field type of 0 marks the end of the struct.
    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        // Type numbers compared below follow Thrift's wire type numbering: 2 bool, 3 byte, 4
        // double, 6 i16, 8 i32, 10 i64, 11 string, 12 struct, 13 map and 15 list.
        switch (this.kind) {
            case 0:
                {
                    // Field ids 1, 2 and 3 land in first, second and third, and each is taken only
                    // when its wire type is 6 (i16).
                    TripleHolder holder = new TripleHolder(25);
                    while (true) {
                        // One header per pass. When its type is 0, the id is never looked at and
                        // the branch finishes.
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            // The checks run x, then y, then z, so only the first absent value is
                            // reported. For example, a struct carrying only ids 1 and 3 fails with
                            // the message naming 'y'.
                            if ((Short) holder.first == null) {
                                throw new IllegalStateException("Required field 'x' is missing");
                            }
                            if ((Short) holder.second == null) {
                                throw new IllegalStateException("Required field 'y' is missing");
                            }
                            if ((Short) holder.third == null) {
                                throw new IllegalStateException("Required field 'z' is missing");
                            }
                            return new Vector3Message(holder);
                        }
                        // The nested id tests act as a switch. An unknown id is skipped whatever
                        // its type, and a known id with a type other than 6 is skipped too, so
                        // that value stays unset and the stop check later throws for it.
                        short id = field.id;
                        if (id != 1) {
                            if (id != 2) {
                                if (id != 3) {
                                    ThriftUtil.skipField(protocol, type);
                                    continue;
                                }
                                if (type == 6) {
                                    // A repeated id simply overwrites the earlier value; the last
                                    // occurrence on the wire wins.
                                    holder.third = protocol.readShort();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            }
                            if (type == 6) {
                                holder.second = protocol.readShort();
                                continue;
                            }
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 6) {
                            holder.first = protocol.readShort();
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 1:
                {
                    // No presence check exists for this struct, so a struct that ends at once
                    // still yields a ContentPayload with item never assigned.
                    ContentPayloadBuilder builder = new ContentPayloadBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return new ContentPayload(builder);
                        }
                        if (field.id != 1) {
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 13) {
                            MapHeader header = protocol.readMapHeader();
                            int size;
                            // The map is presized to the header's count, so a count of 0 stores an
                            // empty map and the loop body never runs. Each pass reads a string key
                            // and passes it, the map and the current index to
                            // StringUtils.readMapEntry. The loop advances only through the value
                            // that call returns and stops once it reaches size.
                            HashMap map = new HashMap<>(size = header.size);
                            for (int index = 0; index < size; index = StringUtils.readMapEntry(protocol, map, protocol.readString(), index, 1)) {}
                            // A second id-1 map field replaces the first instead of merging with
                            // it.
                            builder.item = map;
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 2:
                {
                    // Only id 1 with type 3 (byte) is kept; the value is required.
                    ByteValueMessageBuilder builder = new ByteValueMessageBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            // A struct with no byte value fails here; for example, input whose
                            // first header is already the stop header throws this exception.
                            if ((Byte) builder.value == null) {
                                throw new IllegalStateException("Required field 'value' is missing");
                            }
                            return new ByteValueMessage(builder);
                        }
                        if (field.id != 1) {
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 3) {
                            builder.value = protocol.readByte();
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 3:
                {
                    // Nothing here checks presence; build() receives whatever fields were set, and
                    // any rules about missing fields live there.
                    ItemGroupBuilder builder = new ItemGroupBuilder(8);
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return builder.build();
                        }
                        short id = field.id;
                        // Declared inside the loop, so it is 0 again for every header. Only the
                        // list ids 6 and 7 use it as their element counter.
                        int index = 0;
                        switch (id) {
                            case 1:
                                if (type == 11) {
                                    builder.name = protocol.readString();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 2:
                                if (type == 10) {
                                    // Ids 2 and 3 are both i64 (type 10); an i32 or other type
                                    // sent for them is skipped, not widened.
                                    builder.times = protocol.readLong();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 3:
                                if (type == 10) {
                                    builder.counts = protocol.readLong();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 4:
                                if (type == 6) {
                                    builder.priority = protocol.readShort();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 5:
                                if (type == 2) {
                                    // Id 5 must be a bool (type 2); ids 4 and 5 follow the same
                                    // take-or-skip rule as the others.
                                    builder.enabled = protocol.readBool();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 6:
                                if (type == 15) {
                                    // The element count comes from the list header, and each
                                    // element is decoded by TransitLeg.ADAPTER in turn. A header
                                    // size of 0 stores an empty list, and a repeated id 6 replaces
                                    // the earlier list.
                                    ListHeader header = protocol.readListHeader();
                                    int size;
                                    ArrayList list = new ArrayList<>(size = header.size);
                                    for (; index < size; index++) {
                                        list.add((TransitLeg) TransitLeg.ADAPTER.read(protocol));
                                    }
                                    builder.segments = list;
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 7:
                                if (type == 15) {
                                    ListHeader header = protocol.readListHeader();
                                    int size;
                                    ArrayList list = new ArrayList<>(size = header.size);
                                    for (; index < size; index++) {
                                        // Same list handling as id 6, with RoutePoint.ADAPTER
                                        // decoding each element into routes.
                                        list.add((RoutePoint) RoutePoint.ADAPTER.read(protocol));
                                    }
                                    builder.routes = list;
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            default:
                                ThriftUtil.skipField(protocol, type);
                                continue;
                        }
                    }
                }
            case 4:
                {
                    // Id 1 is a string session id and id 2 a byte flag. Neither is required by
                    // this method before build() runs.
                    SessionEventBuilder builder = new SessionEventBuilder(22, false);
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return builder.build();
                        }
                        short id = field.id;
                        if (id != 1) {
                            if (id != 2) {
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            }
                            if (type == 3) {
                                builder.flag = protocol.readByte();
                                continue;
                            }
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 11) {
                            builder.sessionId = protocol.readString();
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 5:
                {
                    // Same map decoding as kind 1, but the result goes to builder.items and
                    // becomes a MappedStrings.
                    MappedStringsBuilder builder = new MappedStringsBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return new MappedStrings(builder);
                        }
                        if (field.id != 1) {
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 13) {
                            MapHeader header = protocol.readMapHeader();
                            int size;
                            HashMap map = new HashMap<>(size = header.size);
                            for (int index = 0; index < size; index = StringUtils.readMapEntry(protocol, map, protocol.readString(), index, 1)) {}
                            builder.items = map;
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 6:
                {
                    GeofenceBuilder builder = new GeofenceBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            // Ids 1 to 5 are all required and are checked in id order, so the
                            // lowest missing one is named. Id 6, label, is optional and may stay
                            // unset.
                            if ((String) builder.sdkUserId == null) {
                                throw new IllegalStateException("Required field 'dortelor_id' is missing");
                            }
                            if ((Double) builder.latitude == null) {
                                throw new IllegalStateException("Required field 'latitude' is missing");
                            }
                            if ((Double) builder.longitude == null) {
                                throw new IllegalStateException("Required field 'longitude' is missing");
                            }
                            if ((Integer) builder.radius == null) {
                                throw new IllegalStateException("Required field 'radius' is missing");
                            }
                            if ((String) builder.geofenceListId == null) {
                                throw new IllegalStateException("Required field 'geofence_list_id' is missing");
                            }
                            return new Geofence2(builder);
                        }
                        switch (field.id) {
                            case 1:
                                if (type == 11) {
                                    builder.sdkUserId = protocol.readString();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 2:
                                if (type == 4) {
                                    // Latitude and longitude (ids 2 and 3) must arrive as doubles
                                    // (type 4), and radius (id 4) as an i32 (type 8).
                                    builder.latitude = protocol.readDouble();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 3:
                                if (type == 4) {
                                    builder.longitude = protocol.readDouble();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 4:
                                if (type == 8) {
                                    builder.radius = protocol.readInt();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 5:
                                if (type == 11) {
                                    builder.geofenceListId = protocol.readString();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 6:
                                if (type == 11) {
                                    builder.label = protocol.readString();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            default:
                                ThriftUtil.skipField(protocol, type);
                                continue;
                        }
                    }
                }
            case 7:
                {
                    // The single byte field is optional, so an empty struct still yields a
                    // ScheduleMessage.
                    ScheduleMessageBuilder builder = new ScheduleMessageBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return new ScheduleMessage(builder);
                        }
                        if (field.id != 1) {
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 3) {
                            builder.value = protocol.readByte();
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 9:
                {
                    TripProfileEventBuilder builder = new TripProfileEventBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            // Only trip_id is required. The segment list and the two i64 times,
                            // ids 3 and 4, may be absent.
                            if (builder.tripId == null) {
                                throw new IllegalStateException("Required field 'trip_id' is missing");
                            }
                            return new TripProfile(builder);
                        }
                        short id = field.id;
                        if (id != 1) {
                            if (id != 2) {
                                if (id != 3) {
                                    if (id != 4) {
                                        ThriftUtil.skipField(protocol, type);
                                        continue;
                                    }
                                    if (type == 10) {
                                        builder.endTime = protocol.readLong();
                                        continue;
                                    }
                                    ThriftUtil.skipField(protocol, type);
                                    continue;
                                }
                                if (type == 10) {
                                    builder.startTime = protocol.readLong();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            }
                            if (type == 15) {
                                // Each list element is decoded by TransportSegment.ADAPTER, with
                                // the count taken from the list header.
                                ListHeader header = protocol.readListHeader();
                                int size;
                                ArrayList list = new ArrayList<>(size = header.size);
                                for (int index = 0; index < size; index++) {
                                    list.add((TransportSegment) TransportSegment.ADAPTER.read(protocol));
                                }
                                builder.transportSegments = list;
                                continue;
                            }
                            ThriftUtil.skipField(protocol, type);
                            continue;
                        }
                        if (type == 11) {
                            builder.tripId = protocol.readString();
                            continue;
                        }
                        ThriftUtil.skipField(protocol, type);
                    }
                }
            case 10:
                {
                    // Every id from 1 to 20 is expected as a struct (type 12) and fills its own
                    // slot. The loop keeps reading after a slot is set, so a struct carrying
                    // several ids fills several slots before build() sees them.
                    LayoutBindingUnion layoutBindingUnion = new LayoutBindingUnion();
                    // The label lets the inline decoders for ids 4, 5, 8 and 19 hand control back
                    // to this outer loop once their nested stop header is read.
                    outer: while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return layoutBindingUnion.build();
                        }
                        switch (field.id) {
                            case 1:
                                if (type == 12) {
                                    layoutBindingUnion.root = (RootElement) RootElement.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 2:
                                if (type == 12) {
                                    layoutBindingUnion.row1 = (DeviceInfo) DeviceInfo.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 3:
                                if (type == 12) {
                                    layoutBindingUnion.row2 = (RowElement) RowElement.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 4:
                                if (type == 12) {
                                    // Id 4 is decoded inline rather than through an ADAPTER. The
                                    // nested struct's headers are read here until its own stop
                                    // header. Inside it, id 1 is a string name and id 2 a struct
                                    // decoded by AppStatus.ADAPTER.
                                    NamedStatusBuilder statusBuilder = new NamedStatusBuilder(24, false);
                                    while (true) {
                                        FieldTag innerField = protocol.readFieldTag();
                                        byte innerType = innerField.type;
                                        if (innerType == 0) {
                                            layoutBindingUnion.row3 = statusBuilder.build();
                                            // A plain continue would stay in the inner loop and
                                            // read the outer struct's next header as if it
                                            // belonged to the nested one.
                                            continue outer;
                                        }
                                        short innerId = innerField.id;
                                        if (innerId != 1) {
                                            if (innerId != 2) {
                                                ThriftUtil.skipField(protocol, innerType);
                                                continue;
                                            }
                                            if (innerType == 12) {
                                                statusBuilder.status = (AppStatus) AppStatus.ADAPTER.read(protocol);
                                                continue;
                                            }
                                            ThriftUtil.skipField(protocol, innerType);
                                            continue;
                                        }
                                        if (innerType == 11) {
                                            statusBuilder.name = protocol.readString();
                                            continue;
                                        }
                                        ThriftUtil.skipField(protocol, innerType);
                                    }
                                }
                                // Reached only when id 4 is not a struct, because the inner loop
                                // above never exits except through continue outer.
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 5:
                                if (type == 12) {
                                    // Id 5 follows the same inline pattern as id 4. Here the
                                    // nested id 1 is a string name and id 2 a struct read by
                                    // PersonProperty.ADAPTER, and the result goes to control1.
                                    NamedPropertyBuilder propertyBuilder = new NamedPropertyBuilder(25, false);
                                    while (true) {
                                        FieldTag innerField = protocol.readFieldTag();
                                        byte innerType = innerField.type;
                                        if (innerType == 0) {
                                            layoutBindingUnion.control1 = propertyBuilder.build();
                                            continue outer;
                                        }
                                        short innerId = innerField.id;
                                        if (innerId != 1) {
                                            if (innerId != 2) {
                                                ThriftUtil.skipField(protocol, innerType);
                                                continue;
                                            }
                                            if (innerType == 12) {
                                                propertyBuilder.property = (PersonProperty) PersonProperty.ADAPTER.read(protocol);
                                                continue;
                                            }
                                            ThriftUtil.skipField(protocol, innerType);
                                            continue;
                                        }
                                        if (innerType == 11) {
                                            propertyBuilder.name = protocol.readString();
                                            continue;
                                        }
                                        ThriftUtil.skipField(protocol, innerType);
                                    }
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 6:
                                if (type == 12) {
                                    layoutBindingUnion.control2 = (TimestampItem) TimestampItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 7:
                                if (type == 12) {
                                    layoutBindingUnion.control3 = (ControlItem) ControlItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 8:
                                if (type == 12) {
                                    // Id 8 is also decoded inline. The nested string id 1 goes to
                                    // first and the struct id 2, read by Info.ADAPTER, goes to
                                    // second.
                                    RecordBuilder infoBuilder = new RecordBuilder(26);
                                    while (true) {
                                        FieldTag innerField = protocol.readFieldTag();
                                        byte innerType = innerField.type;
                                        if (innerType == 0) {
                                            layoutBindingUnion.label1 = infoBuilder.build();
                                            continue outer;
                                        }
                                        short innerId = innerField.id;
                                        if (innerId != 1) {
                                            if (innerId != 2) {
                                                ThriftUtil.skipField(protocol, innerType);
                                                continue;
                                            }
                                            if (innerType == 12) {
                                                infoBuilder.second = (Info) Info.ADAPTER.read(protocol);
                                                continue;
                                            }
                                            ThriftUtil.skipField(protocol, innerType);
                                            continue;
                                        }
                                        if (innerType == 11) {
                                            infoBuilder.first = protocol.readString();
                                            continue;
                                        }
                                        ThriftUtil.skipField(protocol, innerType);
                                    }
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 9:
                                if (type == 12) {
                                    layoutBindingUnion.row4 = (LabelItem) LabelItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 10:
                                if (type == 12) {
                                    layoutBindingUnion.row5 = (TextItem) TextItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 11:
                                if (type == 12) {
                                    layoutBindingUnion.row6 = (ActionItem) ActionItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 12:
                                if (type == 12) {
                                    layoutBindingUnion.row7 = (TripProfile) TripProfile.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 13:
                                if (type == 12) {
                                    layoutBindingUnion.row8 = (TimeRangeItem) TimeRangeItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 14:
                                if (type == 12) {
                                    layoutBindingUnion.icon1 = (TriggerMessage) TriggerMessage.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 15:
                                if (type == 12) {
                                    layoutBindingUnion.icon2 = (DurationItem) DurationItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 16:
                                if (type == 12) {
                                    layoutBindingUnion.icon3 = (ItemGroup) ItemGroup.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 17:
                                if (type == 12) {
                                    layoutBindingUnion.icon4 = (MetricItem) MetricItem.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 18:
                                if (type == 12) {
                                    layoutBindingUnion.caption1 = (SegmentsMessage) SegmentsMessage.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 19:
                                if (type == 12) {
                                    // Id 19 is the one inline decoder with a required field. A
                                    // nested struct lacking its i32 id 1 throws before caption2 is
                                    // assigned.
                                    UploadBacklogBuilder backlogBuilder = new UploadBacklogBuilder(12, false);
                                    while (true) {
                                        FieldTag innerField = protocol.readFieldTag();
                                        byte innerType = innerField.type;
                                        if (innerType == 0) {
                                            if ((Integer) backlogBuilder.payloadsNotUploaded == null) {
                                                throw new IllegalStateException("Required field 'number_of_payloads_not_uploaded' is missing");
                                            }
                                            layoutBindingUnion.caption2 = new PayloadUploadStats(backlogBuilder);
                                            continue outer;
                                        }
                                        if (innerField.id != 1) {
                                            ThriftUtil.skipField(protocol, innerType);
                                            continue;
                                        }
                                        if (innerType == 8) {
                                            backlogBuilder.payloadsNotUploaded = protocol.readInt();
                                            continue;
                                        }
                                        ThriftUtil.skipField(protocol, innerType);
                                    }
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 20:
                                if (type == 12) {
                                    layoutBindingUnion.caption3 = (RecordValue) RecordValue.ADAPTER.read(protocol);
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            default:
                                ThriftUtil.skipField(protocol, type);
                                continue;
                        }
                    }
                }
            default:
                {
                    // Ids 1 to 7 are all optional. Strings use type 11, bools type 2 and ints type
                    // 8, so a settings struct with no fields still builds.
                    SettingsMessageBuilder settingsBuilder = new SettingsMessageBuilder();
                    while (true) {
                        FieldTag field = protocol.readFieldTag();
                        byte type = field.type;
                        if (type == 0) {
                            return new SettingsMessage(settingsBuilder);
                        }
                        switch (field.id) {
                            case 1:
                                if (type == 11) {
                                    settingsBuilder.name = protocol.readString();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 2:
                                if (type == 2) {
                                    settingsBuilder.enabled = protocol.readBool();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 3:
                                if (type == 8) {
                                    settingsBuilder.retries = protocol.readInt();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 4:
                                if (type == 8) {
                                    settingsBuilder.timeout = protocol.readInt();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 5:
                                if (type == 8) {
                                    settingsBuilder.maxSize = protocol.readInt();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 6:
                                if (type == 2) {
                                    settingsBuilder.verbose = protocol.readBool();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            case 7:
                                if (type == 8) {
                                    settingsBuilder.level = protocol.readInt();
                                    continue;
                                }
                                ThriftUtil.skipField(protocol, type);
                                continue;
                            default:
                                ThriftUtil.skipField(protocol, type);
                                continue;
                        }
                    }
                }
        }
    }

    /**
     * Each branch casts obj to the class of its kind, so passing another class throws
     * ClassCastException before anything is written.
     */
    @Override
    public void write(ThriftProtocol protocol, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    Vector3Message vector = (Vector3Message) obj;
                    // Only field 1's header is written directly. Each helper call then gets one
                    // value together with a type and id: x goes with (6, 2) and y with (6, 3),
                    // which are the types and ids read expects for y and z. z follows with no
                    // header call of its own in this method.
                    protocol.writeFieldBegin(1, (byte) 6);
                    MiscUtils.writeShortField((byte) 6, 2, protocol, vector.x);
                    MiscUtils.writeShortField((byte) 6, 3, protocol, vector.y);
                    protocol.writeShort(vector.z);
                    // The zero byte closes the struct, and read returns when it sees it.
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 1:
                {
                    ContentPayload payload = (ContentPayload) obj;
                    // A null map writes no field 1 at all, and read then leaves item unset.
                    if (payload.item != null) {
                        protocol.writeFieldBegin(1, (byte) 13);
                        // Key and value types are both passed as 11 (string). Each entry is
                        // written as key then value, matching read, which reads the key with
                        // readString.
                        Iterator iterator = StringUtils.writeMapHeaderAndIterate(payload.item, protocol, (byte) 11, (byte) 11);
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            protocol.writeString(key);
                            protocol.writeString(value);
                        }
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 2:
                {
                    ByteValueMessage message = (ByteValueMessage) obj;
                    // Written unconditionally, since read requires this byte.
                    protocol.writeFieldBegin(1, (byte) 3);
                    protocol.writeByte(message.value);
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 3:
                {
                    ItemGroup itemGroup = (ItemGroup) obj;
                    // Fields 1 to 5 are written without null checks, and enabled is unboxed with
                    // booleanValue(), so all five must be set before writing.
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(itemGroup.name);
                    protocol.writeFieldBegin(2, (byte) 10);
                    // The helpers take times with (3, 10) and counts with (4, 6). Each pair
                    // matches the id and type read uses for the following field, that is counts as
                    // i64 and priority as i16.
                    StringUtils2.writeTypedField(itemGroup.times, protocol, 3, (byte) 10);
                    StringUtils2.writeTypedField(itemGroup.counts, protocol, 4, (byte) 6);
                    // priority is paired with type 2 and id 5, read's bool field. The bool itself
                    // is then written as a single byte, 1 for true and 0 for false.
                    MiscUtils.writeShortField((byte) 2, 5, protocol, itemGroup.priority);
                    protocol.writeByte(itemGroup.enabled.booleanValue() ? (byte) 1 : (byte) 0);
                    List segments = itemGroup.segments;
                    if (segments != null) {
                        // The helper gets field id 6, list type 15 and element type 12. Each
                        // TransitLeg is then written by its adapter, and a null list omits field 6
                        // entirely.
                        Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 6, (byte) 15, segments, (byte) 12);
                        while (iterator.hasNext()) {
                            TransitLeg transitLeg = (TransitLeg) iterator.next();
                            TransitLeg.ADAPTER.write(protocol, transitLeg);
                        }
                    }
                    List routes = itemGroup.routes;
                    if (routes != null) {
                        // Same as segments but under field id 7, with RoutePoint.ADAPTER writing
                        // each element.
                        Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 7, (byte) 15, routes, (byte) 12);
                        while (iterator.hasNext()) {
                            RoutePoint routePoint = (RoutePoint) iterator.next();
                            RoutePoint.ADAPTER.write(protocol, routePoint);
                        }
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 4:
                {
                    AppForegroundSessionEvent appForegroundSessionEvent = (AppForegroundSessionEvent) obj;
                    // Both fields are written unconditionally, even though read does not require
                    // them.
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(appForegroundSessionEvent.sessionId);
                    protocol.writeFieldBegin(2, (byte) 3);
                    protocol.writeByte(appForegroundSessionEvent.flag);
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 5:
                {
                    MappedStrings mappedStrings = (MappedStrings) obj;
                    if (mappedStrings.items != null) {
                        protocol.writeFieldBegin(1, (byte) 13);
                        Iterator iterator = StringUtils.writeMapHeaderAndIterate(mappedStrings.items, protocol, (byte) 11, (byte) 11);
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            protocol.writeString(key);
                            protocol.writeString(value);
                        }
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 6:
                {
                    Geofence2 geofence2 = (Geofence2) obj;
                    // Ids 1 to 3 get explicit headers. For radius, header (4, 8) is written
                    // directly and the value goes to a helper with (11, 5), the type and id of
                    // geofenceListId, whose string then follows bare.
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(geofence2.sdkUserId);
                    protocol.writeFieldBegin(2, (byte) 4);
                    protocol.writeDouble(geofence2.latitude);
                    protocol.writeFieldBegin(3, (byte) 4);
                    protocol.writeDouble(geofence2.longitude);
                    protocol.writeFieldBegin(4, (byte) 8);
                    StringUtils.writeNumberField((byte) 11, 5, protocol, geofence2.radius);
                    protocol.writeString(geofence2.geofenceListId);
                    String str = geofence2.label;
                    // label is the only optional field; when it is null, id 6 is simply absent.
                    if (str != null) {
                        protocol.writeFieldBegin(6, (byte) 11);
                        protocol.writeString(str);
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 7:
                {
                    ScheduleMessage scheduleMessage = (ScheduleMessage) obj;
                    // Omitted when null, which read accepts because this field is optional.
                    if (scheduleMessage.value != null) {
                        protocol.writeFieldBegin(1, (byte) 3);
                        protocol.writeByte(scheduleMessage.value);
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 9:
                {
                    TripProfile tripProfile = (TripProfile) obj;
                    // tripId is always written, since read rejects a struct without it. The list
                    // and the two times are written only when non-null.
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(tripProfile.tripId);
                    List transportSegments = tripProfile.transportSegments;
                    if (transportSegments != null) {
                        Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 2, (byte) 15, transportSegments, (byte) 12);
                        while (iterator.hasNext()) {
                            TransportSegment transportSegment = (TransportSegment) iterator.next();
                            TransportSegment.ADAPTER.write(protocol, transportSegment);
                        }
                    }
                    Long startTime = tripProfile.startTime;
                    if (startTime != null) {
                        protocol.writeFieldBegin(3, (byte) 10);
                        protocol.writeLong(startTime);
                    }
                    Long endTime = tripProfile.endTime;
                    if (endTime != null) {
                        protocol.writeFieldBegin(4, (byte) 10);
                        protocol.writeLong(endTime);
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
            case 10:
                {
                    // Each non-null member is written as a struct field with its id from 1 to 20,
                    // so a binding with several members set produces several fields.
                    BindingResult binding = (BindingResult) obj;
                    if (binding.root != null) {
                        protocol.writeFieldBegin(1, (byte) 12);
                        RootElement.ADAPTER.write(protocol, binding.root);
                    }
                    DeviceInfo deviceInfo = binding.row1;
                    if (deviceInfo != null) {
                        protocol.writeFieldBegin(2, (byte) 12);
                        DeviceInfo.ADAPTER.write(protocol, deviceInfo);
                    }
                    RowElement rowElement = binding.row2;
                    if (rowElement != null) {
                        protocol.writeFieldBegin(3, (byte) 12);
                        RowElement.ADAPTER.write(protocol, rowElement);
                    }
                    NamedStatus namedStatus = binding.row3;
                    if (namedStatus != null) {
                        protocol.writeFieldBegin(4, (byte) 12);
                        // NamedStatus is encoded inline, mirroring read's id 4 decoder: name as
                        // string field 1, status as struct field 2, then the nested struct's own
                        // zero byte. Neither member is null-checked.
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(namedStatus.name);
                        protocol.writeFieldBegin(2, (byte) 12);
                        AppStatus.ADAPTER.write(protocol, namedStatus.status);
                        protocol.writeByte((byte) 0);
                    }
                    NamedProperty namedProperty = binding.control1;
                    if (namedProperty != null) {
                        protocol.writeFieldBegin(5, (byte) 12);
                        // Inline encoding mirroring read's id 5 decoder: name as string field 1,
                        // then the property as struct field 2 via PersonProperty.ADAPTER.
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(namedProperty.name);
                        protocol.writeFieldBegin(2, (byte) 12);
                        PersonProperty.ADAPTER.write(protocol, namedProperty.property);
                        protocol.writeByte((byte) 0);
                    }
                    TimestampItem timestampItem = binding.control2;
                    if (timestampItem != null) {
                        protocol.writeFieldBegin(6, (byte) 12);
                        // Header (1, 10) opens the nested struct. firstTimestamp goes to the
                        // helper with (2, 10), and secondTimestamp is written bare as a long
                        // before the nested zero byte.
                        protocol.writeFieldBegin(1, (byte) 10);
                        StringUtils2.writeTypedField(timestampItem.firstTimestamp, protocol, 2, (byte) 10);
                        protocol.writeLong(timestampItem.secondTimestamp);
                        protocol.writeByte((byte) 0);
                    }
                    ControlItem controlItem = binding.control3;
                    if (controlItem != null) {
                        protocol.writeFieldBegin(7, (byte) 12);
                        ControlItem.ADAPTER.write(protocol, controlItem);
                    }
                    NamedInfoMessage namedInfo = binding.label1;
                    if (namedInfo != null) {
                        protocol.writeFieldBegin(8, (byte) 12);
                        // Mirrors read's id 8 decoder: name as string field 1, info as struct
                        // field 2, then the nested zero byte.
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(namedInfo.name);
                        protocol.writeFieldBegin(2, (byte) 12);
                        Info.ADAPTER.write(protocol, namedInfo.info);
                        protocol.writeByte((byte) 0);
                    }
                    LabelItem labelItem = binding.row4;
                    if (labelItem != null) {
                        protocol.writeFieldBegin(9, (byte) 12);
                        LabelItem.ADAPTER.write(protocol, labelItem);
                    }
                    TextItem textItem = binding.row5;
                    if (textItem != null) {
                        protocol.writeFieldBegin(10, (byte) 12);
                        String text = textItem.text;
                        // The nested struct may be empty. A null text writes only its closing zero
                        // byte.
                        if (text != null) {
                            protocol.writeFieldBegin(1, (byte) 11);
                            protocol.writeString(text);
                        }
                        protocol.writeByte((byte) 0);
                    }
                    ActionItem actionItem = binding.row6;
                    if (actionItem != null) {
                        protocol.writeFieldBegin(11, (byte) 12);
                        ActionItem.ADAPTER.write(protocol, actionItem);
                    }
                    TripProfile tripProfile = binding.row7;
                    if (tripProfile != null) {
                        protocol.writeFieldBegin(12, (byte) 12);
                        TripProfile.ADAPTER.write(protocol, tripProfile);
                    }
                    TimeRangeItem timeRangeItem = binding.row8;
                    if (timeRangeItem != null) {
                        protocol.writeFieldBegin(13, (byte) 12);
                        // name goes out as string field 1 and header (2, 10) follows. The helper
                        // then takes times with (3, 10), and timestamp is written as a bare long.
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(timeRangeItem.name);
                        protocol.writeFieldBegin(2, (byte) 10);
                        StringUtils2.writeTypedField(timeRangeItem.times, protocol, 3, (byte) 10);
                        protocol.writeLong(timeRangeItem.timestamp);
                        protocol.writeByte((byte) 0);
                    }
                    TriggerMessage triggerMessage = binding.icon1;
                    if (triggerMessage != null) {
                        protocol.writeFieldBegin(14, (byte) 12);
                        TriggerMessage.ADAPTER.write(protocol, triggerMessage);
                    }
                    DurationItem durationItem = binding.icon2;
                    if (durationItem != null) {
                        protocol.writeFieldBegin(15, (byte) 12);
                        // Header (1, 8) opens the struct, and the four values are chained through
                        // helpers. hours goes with (8, 2), minutes with (6, 3) and timestamps with
                        // (10, 4), and duration is written as a bare long.
                        protocol.writeFieldBegin(1, (byte) 8);
                        StringUtils.writeNumberField((byte) 8, 2, protocol, durationItem.hours);
                        StringUtils.writeNumberField((byte) 6, 3, protocol, durationItem.minutes);
                        MiscUtils.writeShortField((byte) 10, 4, protocol, durationItem.timestamps);
                        protocol.writeLong(durationItem.duration);
                        protocol.writeByte((byte) 0);
                    }
                    ItemGroup itemGroup = binding.icon3;
                    if (itemGroup != null) {
                        protocol.writeFieldBegin(16, (byte) 12);
                        ItemGroup.ADAPTER.write(protocol, itemGroup);
                    }
                    MetricItem metricItem = binding.icon4;
                    if (metricItem != null) {
                        protocol.writeFieldBegin(17, (byte) 12);
                        // timestamps goes with (2, 10) and counts with (3, 8), and total follows
                        // as a bare int. enabled becomes optional bool field 4 only when it is
                        // non-null.
                        protocol.writeFieldBegin(1, (byte) 10);
                        StringUtils2.writeTypedField(metricItem.timestamps, protocol, 2, (byte) 10);
                        StringUtils2.writeTypedField(metricItem.counts, protocol, 3, (byte) 8);
                        protocol.writeInt(metricItem.total);
                        Boolean bool = metricItem.enabled;
                        if (bool != null) {
                            protocol.writeFieldBegin(4, (byte) 2);
                            protocol.writeByte(bool.booleanValue() ? (byte) 1 : (byte) 0);
                        }
                        protocol.writeByte((byte) 0);
                    }
                    SegmentsMessage segmentsMessage = binding.caption1;
                    if (segmentsMessage != null) {
                        protocol.writeFieldBegin(18, (byte) 12);
                        SegmentsMessage.ADAPTER.write(protocol, segmentsMessage);
                    }
                    PayloadUploadStats uploadBacklog = binding.caption2;
                    if (uploadBacklog != null) {
                        // Mirrors read's id 19 decoder, where this i32 is required, so it is
                        // always written when the member exists.
                        protocol.writeFieldBegin(19, (byte) 12);
                        protocol.writeFieldBegin(1, (byte) 8);
                        protocol.writeInt(uploadBacklog.payloadsNotUploaded);
                        protocol.writeByte((byte) 0);
                    }
                    RecordValue recordValue = binding.caption3;
                    if (recordValue != null) {
                        protocol.writeFieldBegin(20, (byte) 12);
                        // Header (1, 3) opens the struct. currentVoltage goes to a helper with
                        // (12, 2), and secondPart is written by its adapter with no header call of
                        // its own here. Fields 3 and 4 get explicit struct headers.
                        protocol.writeFieldBegin(1, (byte) 3);
                        MiscUtils.writeByteField((byte) 12, 2, protocol, recordValue.currentVoltage);
                        SecondRecordPart.ADAPTER.write(protocol, recordValue.secondPart);
                        protocol.writeFieldBegin(3, (byte) 12);
                        ThirdRecordPart.ADAPTER.write(protocol, recordValue.previousVoltage);
                        protocol.writeFieldBegin(4, (byte) 12);
                        FourthRecordPart.ADAPTER.write(protocol, recordValue.fourthPart);
                        protocol.writeByte((byte) 0);
                    }
                    // This last zero byte closes the outer binding struct. The zero bytes written
                    // above close only the inline nested structs.
                    protocol.writeByte((byte) 0);
                    return;
                }
            default:
                {
                    // Every settings field is optional. Null values are left out, and read then
                    // leaves them unset, so a round trip keeps null as null.
                    SettingsMessage settingsMessage = (SettingsMessage) obj;
                    if (settingsMessage.name != null) {
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(settingsMessage.name);
                    }
                    Boolean enabled = settingsMessage.enabled;
                    if (enabled != null) {
                        protocol.writeFieldBegin(2, (byte) 2);
                        // Bools go out as one byte, 1 for true and 0 for false, after a type 2
                        // header.
                        protocol.writeByte(enabled.booleanValue() ? (byte) 1 : (byte) 0);
                    }
                    Integer retries = settingsMessage.retries;
                    if (retries != null) {
                        // The int fields go through MiscUtils.writeIntField with type 8 and their
                        // own id (3, 4, 5 or 7), in the same order read checks them.
                        MiscUtils.writeIntField((byte) 8, 3, protocol, retries);
                    }
                    Integer timeout = settingsMessage.timeout;
                    if (timeout != null) {
                        MiscUtils.writeIntField((byte) 8, 4, protocol, timeout);
                    }
                    Integer maxSize = settingsMessage.maxSize;
                    if (maxSize != null) {
                        MiscUtils.writeIntField((byte) 8, 5, protocol, maxSize);
                    }
                    Boolean verbose = settingsMessage.verbose;
                    if (verbose != null) {
                        protocol.writeFieldBegin(6, (byte) 2);
                        protocol.writeByte(verbose.booleanValue() ? (byte) 1 : (byte) 0);
                    }
                    Integer level = settingsMessage.level;
                    if (level != null) {
                        MiscUtils.writeIntField((byte) 8, 7, protocol, level);
                    }
                    protocol.writeByte((byte) 0);
                    return;
                }
        }
    }
}

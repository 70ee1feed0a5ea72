/*
 * Converts a detection batch between Thrift fields and an object. read loops over field headers
 * until the stop header, fills a DetectionBatchBuilder by field id and returns its build(). write
 * emits the same ids in ascending order and closes with a stop byte. List and map elements go
 * through each element type's codec, with two exceptions: status entries are coded inline both
 * ways, and short-list entries are read by a codec but written inline. A field with an unexpected
 * wire type or an unknown id is skipped, while an unknown enum number aborts the read.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. All state for a call lives in the protocol passed in and the builder created
 * inside read.
 */
public final class DetectionBatchCodec implements Codec {

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        DetectionBatchBuilder builder = new DetectionBatchBuilder();

        // _key and _list are shared scratch variables, reused by several cases below.
        String _key;
        FieldTag localFieldTag;
        // Type 0 is the Thrift stop marker. Any other type means another field follows, and its id
        // picks the case below.
        while ((localFieldTag = protocol.readFieldHeader()).type != 0) {
            ListHeader _list;
            switch (localFieldTag.id) {
                case 1:
                    // 11 is the Thrift string type. A batchId sent with any other type is skipped
                    // and stays unset on the builder.
                    if (localFieldTag.type == 11) {
                        builder.batchId = protocol.readString();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 2:
                    // 10 is the i64 type, used by both timestamps (fields 2 and 3).
                    if (localFieldTag.type == 10) {
                        builder.startTimestamp = protocol.readI64();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 3:
                    if (localFieldTag.type == 10) {
                        builder.endTimestamp = protocol.readI64();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 4:
                    // 8 is the i32 type. The number is mapped to a DetectionTrigger constant. An
                    // unknown number, for example one no constant carries, throws PROTOCOL_ERROR
                    // with that number in the message instead of storing null.
                    if (localFieldTag.type == 8) {
                        int _value = protocol.readI32();
                        DetectionTrigger startTrigger = DetectionTrigger.findByValue(_value);
                        if (startTrigger == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type DetectionTrigger: ", _value));
                        }

                        builder.startTrigger = startTrigger;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 5:
                    if (localFieldTag.type == 8) {
                        int _value = protocol.readI32();
                        // Same mapping and same failure as the start trigger, stored as the end
                        // trigger.
                        DetectionTrigger endTrigger = DetectionTrigger.findByValue(_value);
                        if (endTrigger == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type DetectionTrigger: ", _value));
                        }

                        builder.endTrigger = endTrigger;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 6:
                    if (localFieldTag.type == 8) {
                        int _value = protocol.readI32();
                        // TransportMode follows the same rule: an unknown number fails the whole
                        // read rather than leaving the mode unset.
                        TransportMode mode = TransportMode.findByValue(_value);
                        if (mode == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type TransportMode: ", _value));
                        }

                        builder.transportMode = mode;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 7:
                    // 15 is the list type. The list is pre-sized to the header's count, and
                    // exactly that many LocationMessage structs are then read in order.
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        List locations = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            LocationMessage location = (LocationMessage) LocationMessage.codec.read(protocol);
                            locations.add(location);
                        }

                        builder.locations = locations;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 8:
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        // Same list pattern as field 7, with TripMessage elements.
                        List trips = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            TripMessage trip = (TripMessage) TripMessage.codec.read(protocol);
                            trips.add(trip);
                        }

                        builder.trips = trips;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 9:
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        // Same list pattern, with ListElement elements.
                        List items = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            ListElement element = (ListElement) ListElement.codec.read(protocol);
                            items.add(element);
                        }

                        builder.items = items;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 10:
                    // 13 is the map type. The map is pre-sized with the header's entry count.
                    if (localFieldTag.type == 13) {
                        MapHeader _map = protocol.readMapHeader();
                        Map tags = new HashMap(_map.size);

                        // The loop body is empty. On each pass the update expression reads a key
                        // string and hands it, with the counter, to putStringEntry. Its return
                        // value becomes the new counter, so the loop ends only once that returned
                        // value reaches the map size.
                        for (int i = 0; i < _map.size; i = StringUtils.putStringEntry(protocol, tags, protocol.readString(), i, 1)) {
                        }

                        builder.tags = tags;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 11:
                    // 3 is the byte type. flag, level (field 15) and score (field 16) are each a
                    // single byte.
                    if (localFieldTag.type == 3) {
                        builder.flag = protocol.readByte();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 12:
                    if (localFieldTag.type == 13) {
                        MapHeader _map = protocol.readMapHeader();
                        Map ranges = new HashMap(_map.size);

                        // Each entry is a string key followed by a list of RangeMessage structs.
                        // If a key repeats, HashMap.put keeps only the list read last.
                        for (int i = 0; i < _map.size; ++i) {
                            _key = protocol.readString();
                            _list = protocol.readListHeader();
                            List _v = new ArrayList(_list.size);

                            for (int j = 0; j < _list.size; ++j) {
                                RangeMessage range = (RangeMessage) RangeMessage.codec.read(protocol);
                                _v.add(range);
                            }

                            ranges.put(_key, _v);
                        }

                        builder.ranges = ranges;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 13:
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        List shortLists = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            // Elements are read through ShortListMessage.DEFAULT_KEY, while write
                            // emits these same structs inline, field by field.
                            ShortListMessage shortList = (ShortListMessage) ShortListMessage.DEFAULT_KEY.read(protocol);
                            shortLists.add(shortList);
                        }

                        builder.shortLists = shortLists;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 14:
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        List statuses = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            // Status entries have no codec call. An inner field loop fills a fresh
                            // StatusBuilder for each element until that element's own stop header.
                            StatusBuilder statusBuilder = new StatusBuilder(3, false);

                            // The inner loop reuses localFieldTag. The outer switch breaks right
                            // after, and the outer loop reads a new header before testing the
                            // variable again.
                            while ((localFieldTag = protocol.readFieldHeader()).type != 0) {
                                switch (localFieldTag.id) {
                                    case 1:
                                        if (localFieldTag.type == 3) {
                                            statusBuilder.status = protocol.readByte();
                                        } else {
                                            Preconditions.skipField(protocol, localFieldTag.type);
                                        }
                                        break;
                                    case 2:
                                        if (localFieldTag.type == 10) {
                                            statusBuilder.timestamp = protocol.readI64();
                                        } else {
                                            Preconditions.skipField(protocol, localFieldTag.type);
                                        }
                                        break;
                                    // Unknown ids inside a status entry are skipped by type, just
                                    // like at the outer level.
                                    default:
                                        Preconditions.skipField(protocol, localFieldTag.type);
                                }
                            }

                            // One status is built per element, after its nested stop header has
                            // been consumed.
                            Object _item = statusBuilder.build();
                            statuses.add(_item);
                        }

                        builder.statuses = statuses;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 15:
                    if (localFieldTag.type == 3) {
                        builder.level = protocol.readByte();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 16:
                    if (localFieldTag.type == 3) {
                        builder.score = protocol.readByte();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 17:
                    if (localFieldTag.type == 15) {
                        _list = protocol.readListHeader();
                        List itemInfos = new ArrayList(_list.size);

                        for (int i = 0; i < _list.size; ++i) {
                            itemInfos.add((ItemInfo) ItemInfo.codec.read(protocol));
                        }

                        builder.itemInfos = itemInfos;
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 18:
                    // 2 is the bool type.
                    if (localFieldTag.type == 2) {
                        builder.verified = protocol.readBool();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                case 19:
                    if (localFieldTag.type == 11) {
                        builder.note = protocol.readString();
                    } else {
                        Preconditions.skipField(protocol, localFieldTag.type);
                    }
                    break;
                // Unknown ids are skipped according to their wire type, so input carrying extra
                // fields still decodes.
                default:
                    Preconditions.skipField(protocol, localFieldTag.type);
            }
        }

        return builder.build();
    }

    @Override
    public void write(ThriftProtocol protocol, Object struct) throws IOException {
        DetectionBatch object = (DetectionBatch) struct;
        protocol.writeFieldBegin(1, (byte) 11);
        protocol.writeString(object.batchId);
        protocol.writeFieldBegin(2, (byte) 10);
        // The helper receives startTimestamp together with field 3's id and i64 type. The next
        // call pairs endTimestamp with field 4's id and i32 type, and the writeI32 after it
        // supplies field 4's value. These calls must keep this order.
        StringUtils2.writeFieldValue(object.startTimestamp, protocol, 3, (byte) 10);
        StringUtils2.writeFieldValue(object.endTimestamp, protocol, 4, (byte) 8);
        protocol.writeI32(object.startTrigger.value);
        // Field 5's header is written directly, then endTrigger's number as its value.
        protocol.writeFieldBegin(5, (byte) 8);
        protocol.writeI32(object.endTrigger.value);
        if (object.transportMode != null) {
            protocol.writeFieldBegin(6, (byte) 8);
            protocol.writeI32(object.transportMode.value);
        }

        if (object.locations != null) {
            // writeHeaderAndIterate is given field id 7, list type 15 and element type 12
            // (struct). It returns the iterator over locations that the loop uses to write each
            // element.
            Iterator locationIterator = MiscUtils.writeHeaderAndIterate(protocol, 7, (byte) 15, object.locations, (byte) 12);

            while (locationIterator.hasNext()) {
                LocationMessage location = (LocationMessage) locationIterator.next();
                LocationMessage.codec.write(protocol, location);
            }
        }

        if (object.trips != null) {
            Iterator tripIterator = MiscUtils.writeHeaderAndIterate(protocol, 8, (byte) 15, object.trips, (byte) 12);

            while (tripIterator.hasNext()) {
                TripMessage trip = (TripMessage) tripIterator.next();
                TripMessage.codec.write(protocol, trip);
            }
        }

        if (object.items != null) {
            Iterator elementIterator = MiscUtils.writeHeaderAndIterate(protocol, 9, (byte) 15, object.items, (byte) 12);

            while (elementIterator.hasNext()) {
                ListElement element = (ListElement) elementIterator.next();
                ListElement.codec.write(protocol, element);
            }
        }

        if (object.tags != null) {
            protocol.writeFieldBegin(10, (byte) 13);
            String _key;
            // createMapIterator receives string key and value types (11 and 11). The loop then
            // writes each entry's key and value back to back.
            Iterator tagIterator = StringUtils.createMapIterator( object.tags ,protocol, (byte)11, (byte)11);

            while (tagIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) tagIterator.next();
                _key = (String) entry.getKey();
                String _value = (String) entry.getValue();
                protocol.writeString(_key);
                protocol.writeString(_value);
            }
        }

        if (object.flag != null) {
            // writeOptionalField is handed the byte type 3, field id 11 and the value.
            StringUtils.writeOptionalField((byte)3, 11, protocol, object.flag);
        }

        if (object.ranges != null) {
            protocol.writeFieldBegin(12, (byte) 13);
            // Keys are strings and values are lists (type 15). Each value is written as a list
            // header with element type 12 and the list's size, followed by its RangeMessage
            // structs.
            Iterator rangeIterator = StringUtils.createMapIterator( object.ranges ,protocol, (byte)11, (byte)15);

            while (rangeIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) rangeIterator.next();
                String rangeKey = (String) entry.getKey();
                List rangeList = (List) entry.getValue();
                protocol.writeString(rangeKey);
                protocol.writeListHeader((byte) 12, rangeList.size());
                Iterator rangeListIterator = rangeList.iterator();

                while (rangeListIterator.hasNext()) {
                    RangeMessage range = (RangeMessage) rangeListIterator.next();
                    RangeMessage.codec.write(protocol, range);
                }
            }
        }

        if (object.shortLists != null) {
            Iterator shortListIterator = MiscUtils.writeHeaderAndIterate(protocol, 13, (byte) 15, object.shortLists, (byte) 12);

            while (shortListIterator.hasNext()) {
                ShortListMessage shortList = (ShortListMessage) shortListIterator.next();
                // Each short-list entry is written inline as a struct. The order is: field 1's
                // byte header, then callEventType passed to writeByteField with field 2's id and
                // i64 type, then eventTimestamp as an i64, then an optional field 3, and finally a
                // zero byte.
                protocol.writeFieldBegin(1, (byte) 3);
                MiscUtils.writeByteField((byte) 10, 2, protocol, shortList.callEventType);
                protocol.writeI64(shortList.eventTimestamp);
                if (shortList.callProtocol != null) {
                    StringUtils.writeOptionalField((byte)3, 3, protocol, shortList.callProtocol);
                }

                // This zero closes one nested struct. The zero at the end of write closes the
                // batch itself.
                protocol.writeByte((byte) 0);
            }
        }

        if (object.statuses != null) {
            Iterator statusIterator = MiscUtils.writeHeaderAndIterate(protocol, 14, (byte) 15, object.statuses, (byte) 12);

            while (statusIterator.hasNext()) {
                DetectionStatus status = (DetectionStatus) statusIterator.next();
                // Same call order as the short-list entries: field 1 header, status.id handed over
                // with field 2's id and type, status.value as an i64, then the nested stop byte.
                // Read stores these two fields as status and timestamp.
                protocol.writeFieldBegin(1, (byte) 3);
                MiscUtils.writeByteField((byte) 10, 2, protocol, status.id);
                protocol.writeI64(status.value);
                protocol.writeByte((byte) 0);
            }
        }

        if (object.level != null) {
            StringUtils.writeOptionalField((byte)3, 15, protocol, object.level);
        }

        if (object.score != null) {
            StringUtils.writeOptionalField((byte) 3, 16, protocol, object.score);
        }

        if (object.itemInfos != null) {
            Iterator itemInfoIterator = MiscUtils.writeHeaderAndIterate(protocol, 17, (byte) 15, object.itemInfos, (byte) 12);

            while (itemInfoIterator.hasNext()) {
                ItemInfo itemInfo = (ItemInfo) itemInfoIterator.next();
                ItemInfo.codec.write(protocol, itemInfo);
            }
        }

        if (object.verified != null) {
            protocol.writeFieldBegin(18, (byte) 2);
            // The bool goes out as one byte, 1 for true and 0 for false.
            protocol.writeByte(object.verified ? (byte) 1 : (byte) 0);
        }

        if (object.note != null) {
            protocol.writeFieldBegin(19, (byte) 11);
            protocol.writeString(object.note);
        }

        // Stop byte for the batch struct. Without it, a reader's field loop would keep reading
        // past this struct.
        protocol.writeByte((byte) 0);
    }
}

/*
 * Thrift-style struct codec in which the kind given at construction picks one message type. read
 * pulls field headers until a header with type 0 (the stop marker). For each header it matches the
 * field id and the wire type (3 byte, 4 double, 11 string, 12 struct, 13 map, 15 list, as the
 * matching read calls show), fills a builder and skips anything unexpected. At the stop marker it
 * checks any required field and builds the message. write emits the same ids in ascending order,
 * omits null optional fields and ends with a 0 byte. createDefault switches on the same kind but
 * uses values 12 to 20, while read and write use 0 to 10 plus a default branch.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznx;
import com.google.android.gms.internal.measurement.flags.zzny;
import com.google.android.gms.internal.measurement.flags.zzow;
import com.google.android.gms.internal.measurement.flags.zzph;
import com.google.android.gms.internal.measurement.flags.zzpn;
import com.google.android.gms.internal.play_billing.zzlk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtoAdapter implements ThriftStructAdapter, DefaultsProvider, Transformer {
    /**
     * Fixed per instance, so each adapter object reads and writes exactly one message shape. Any
     * value not matched by a case falls to the default branch of each switch.
     */
    public final int kind;

    public ProtoAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Separate from the struct methods: the value must be a zzlk, or the cast throws
        // ClassCastException.
        return ((zzlk) value).zzh();
    }

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        // Each case loops until readFieldBegin returns type 0, then returns, so no case falls
        // through to the next.
        switch (kind) {
            case 0:
                // Field 1 is a required byte and field 2 an optional nested struct.
                ListBuilder listbuilder = new ListBuilder(20, false);
                while (true) {
                    FieldTag tag = protocol.readFieldBegin();
                    byte type = tag.type;
                    if (type != 0) {
                        short id = tag.id;
                        if (id != 1) {
                            if (id != 2) {
                                // Unknown ids are skipped by wire type, so fields added by newer
                                // writers are tolerated rather than failing the read.
                                Preconditions.skipField(protocol, type);
                            } else if (type == 12) {
                                // The wire type is checked before decoding, so a field 2 with the
                                // wrong type is skipped rather than misread as a struct.
                                listbuilder.nested = (UnionWrapperB) UnionWrapperB.ADAPTER.read(protocol);
                            } else {
                                Preconditions.skipField(protocol, type);
                            }
                        } else if (type == 3) {
                            listbuilder.value = Byte.valueOf(protocol.readByte());
                        } else {
                            Preconditions.skipField(protocol, type);
                        }
                    } else if (((Byte)listbuilder.value) != null) {
                        return new ByteWrapperMessage((UnionWrapperB) listbuilder.nested, listbuilder.value);
                    } else {
                        throw new IllegalStateException("Required field 'value' is missing");
                    }
                }
            case 1:
                // The location in field 1 is the only field and it is required, so an empty struct
                // throws instead of building an event.
                OverlayWrapper hb = new OverlayWrapper();
                while (true) {
                    FieldTag tag2 = protocol.readFieldBegin();
                    byte type2 = tag2.type;
                    if (type2 != 0) {
                        if (tag2.id != 1) {
                            Preconditions.skipField(protocol, type2);
                        } else if (type2 == 12) {
                            hb.location = (GeoPoint) GeoPoint.adapter.read(protocol);
                        } else {
                            Preconditions.skipField(protocol, type2);
                        }
                    } else if (hb.location != null) {
                        return new RawLocationEvent(hb);
                    } else {
                        throw new IllegalStateException("Required field 'location' is missing");
                    }
                }
            case 2:
                // All five fields are optional. Ids map as 1 category, 2 magnitude (double), 3
                // ended, 4 start and 5 type.
                CrashElementBuilder w = new CrashElementBuilder();
                while (true) {
                    FieldTag tag3 = protocol.readFieldBegin();
                    byte type3 = tag3.type;
                    if (type3 == 0) {
                        // With no required field, an empty struct yields a message whose fields
                        // are all null.
                        return new CrashElementData(w);
                    }
                    short id2 = tag3.id;
                    if (id2 != 1) {
                        if (id2 != 2) {
                            if (id2 != 3) {
                                if (id2 != 4) {
                                    if (id2 != 5) {
                                        Preconditions.skipField(protocol, type3);
                                    } else if (type3 == 11) {
                                        w.type = protocol.readString();
                                    } else {
                                        Preconditions.skipField(protocol, type3);
                                    }
                                } else if (type3 == 11) {
                                    w.start = protocol.readString();
                                } else {
                                    Preconditions.skipField(protocol, type3);
                                }
                            } else if (type3 == 11) {
                                w.ended = protocol.readString();
                            } else {
                                Preconditions.skipField(protocol, type3);
                            }
                        } else if (type3 == 4) {
                            // Only wire type 4 is accepted here, and the primitive is boxed so
                            // that "absent" can stay null.
                            w.magnitude = Double.valueOf(protocol.readDouble());
                        } else {
                            Preconditions.skipField(protocol, type3);
                        }
                    } else if (type3 == 11) {
                        w.category = protocol.readString();
                    } else {
                        Preconditions.skipField(protocol, type3);
                    }
                }
            case 3:
                // Field 1 is a map whose keys are read as strings. A repeated field 1 replaces the
                // earlier map instead of merging with it.
                MapHolderBuilder ub = new MapHolderBuilder();
                while (true) {
                    FieldTag tag4 = protocol.readFieldBegin();
                    byte type4 = tag4.type;
                    if (type4 == 0) {
                        return new MapMessage(ub);
                    }
                    if (tag4.id != 1) {
                        Preconditions.skipField(protocol, type4);
                    } else if (type4 == 13) {
                        MapHeader h = protocol.readMapBegin();
                        // The map is presized from the header count. A count of 0 skips the loop
                        // and stores an empty map.
                        HashMap hashMap = new HashMap(h.size);
                        // The loop body is empty. Each key is read as a string in the update
                        // expression, then passed to readMapEntry with the current index and a
                        // step of 1. The counter becomes whatever that call returns, so
                        // readMapEntry decides when the loop ends.
                        for (int i = 0; i < h.size; i = StringUtils.readMapEntry(protocol, hashMap, protocol.readString(), i, 1)) {
                        }
                        ub.map = hashMap;
                    } else {
                        Preconditions.skipField(protocol, type4);
                    }
                }
            // These messages have no fields, so every field is skipped until the stop marker.
            case 4:
                byte emptyType4;
                while ((emptyType4 = protocol.readFieldBegin().type) != 0) {
                    Preconditions.skipField(protocol, emptyType4);
                }
                return new SdkStoppedEvent();
            case 5:
                // Field 1 (level) is required. Fields 2 (chargingState) and 3 (chargingMethod) are
                // optional, and all three are single bytes.
                StructFieldsBuilder r1 = new StructFieldsBuilder(29);
                while (true) {
                    FieldTag tag5 = protocol.readFieldBegin();
                    byte type5 = tag5.type;
                    if (type5 != 0) {
                        short id3 = tag5.id;
                        if (id3 == 1) {
                            if (type5 == 3) {
                                r1.level = Byte.valueOf(protocol.readByte());
                            } else {
                                Preconditions.skipField(protocol, type5);
                            }
                        } else if (id3 == 2) {
                            if (type5 == 3) {
                                r1.chargingState = Byte.valueOf(protocol.readByte());
                            } else {
                                Preconditions.skipField(protocol, type5);
                            }
                        } else if (id3 != 3) {
                            Preconditions.skipField(protocol, type5);
                        } else if (type5 == 3) {
                            r1.chargingMethod = Byte.valueOf(protocol.readByte());
                        } else {
                            Preconditions.skipField(protocol, type5);
                        }
                    } else if (((Byte)r1.level) != null) {
                        return new BatteryEvent(r1);
                    } else {
                        throw new IllegalStateException("Required field 'level' is missing");
                    }
                }
            case 6:
                // Field 1 (stored in min) is required and field 2 (max) is optional, both bytes. A
                // missing field 1 throws at the stop marker.
                ByteRange hh = new ByteRange();
                while (true) {
                    FieldTag tag6 = protocol.readFieldBegin();
                    byte type6 = tag6.type;
                    if (type6 == 0) {
                        if (hh.min != null) {
                            return new CallEvent(hh);
                        }
                        throw new IllegalStateException("Required field 'type' is missing");
                    }
                    short id4 = tag6.id;
                    if (id4 == 1) {
                        if (type6 == 3) {
                            hh.min = Byte.valueOf(protocol.readByte());
                        } else {
                            Preconditions.skipField(protocol, type6);
                        }
                    } else if (id4 != 2) {
                        Preconditions.skipField(protocol, type6);
                    } else if (type6 == 3) {
                        hh.max = Byte.valueOf(protocol.readByte());
                    } else {
                        Preconditions.skipField(protocol, type6);
                    }
                }
            case 7:
                // Ids 1 to 4 are strings stored in first to fourth, all optional.
                DeleteAccountBinding q = new DeleteAccountBinding(12, false);
                while (true) {
                    FieldTag tag7 = protocol.readFieldBegin();
                    byte type7 = tag7.type;
                    if (type7 == 0) {
                        // The constructor receives the four strings in reverse id order: fourth
                        // (id 4) first and first (id 1) last. Changing either this order or the id
                        // mapping changes which string lands in which message field.
                        return new ProductMessage((String) q.fourth, (String) q.third, (String) q.second, (String) q.first);
                    }
                    short id5 = tag7.id;
                    if (id5 != 1) {
                        if (id5 != 2) {
                            if (id5 != 3) {
                                if (id5 != 4) {
                                    Preconditions.skipField(protocol, type7);
                                } else if (type7 == 11) {
                                    q.fourth = protocol.readString();
                                } else {
                                    Preconditions.skipField(protocol, type7);
                                }
                            } else if (type7 == 11) {
                                q.third = protocol.readString();
                            } else {
                                Preconditions.skipField(protocol, type7);
                            }
                        } else if (type7 == 11) {
                            q.second = protocol.readString();
                        } else {
                            Preconditions.skipField(protocol, type7);
                        }
                    } else if (type7 == 11) {
                        q.first = protocol.readString();
                    } else {
                        Preconditions.skipField(protocol, type7);
                    }
                }
            case 8:
                byte emptyType8;
                while ((emptyType8 = protocol.readFieldBegin().type) != 0) {
                    Preconditions.skipField(protocol, emptyType8);
                }
                return new StoppedStateEvent();
            case 9:
                // Field 1 must be a nested struct decoded by TransportState's adapter. It is
                // required, so reaching the stop marker without it throws.
                LocationBuilder2 ty = new LocationBuilder2();
                while (true) {
                    FieldTag tag8 = protocol.readFieldBegin();
                    byte type8 = tag8.type;
                    if (type8 == 0) {
                        if (((TransportState)ty.value) != null) {
                            return new TransportChangeEvent(ty);
                        }
                        throw new IllegalStateException("Required field 'transport_state' is missing");
                    } else if (tag8.id != 1) {
                        Preconditions.skipField(protocol, type8);
                    } else if (type8 != 12) {
                        Preconditions.skipField(protocol, type8);
                    } else {
                        ty.value = (TransportState)TransportState.ADAPTER.read(protocol);
                    }
                }
            case 10:
                // Three optional strings: id 1 givenName, id 2 familyName, id 3 displayName. An
                // empty struct gives all nulls.
                NameBuilder l = new NameBuilder();
                while (true) {
                    FieldTag tag9 = protocol.readFieldBegin();
                    byte type9 = tag9.type;
                    if (type9 == 0) {
                        return new PersonNameMessage(l);
                    }
                    short id6 = tag9.id;
                    if (id6 != 1) {
                        if (id6 != 2) {
                            if (id6 != 3) {
                                Preconditions.skipField(protocol, type9);
                            } else if (type9 == 11) {
                                l.displayName = protocol.readString();
                            } else {
                                Preconditions.skipField(protocol, type9);
                            }
                        } else if (type9 == 11) {
                            l.familyName = protocol.readString();
                        } else {
                            Preconditions.skipField(protocol, type9);
                        }
                    } else if (type9 == 11) {
                        l.givenName = protocol.readString();
                    } else {
                        Preconditions.skipField(protocol, type9);
                    }
                }
            default:
                // Field 1 is a list of nested structs, and build() creates the result, which may
                // apply its own defaults.
                PointsOfInterestBuilder xx = new PointsOfInterestBuilder(27);
                while (true) {
                    FieldTag tag10 = protocol.readFieldBegin();
                    byte type10 = tag10.type;
                    if (type10 == 0) {
                        return xx.build();
                    }
                    if (tag10.id != 1) {
                        Preconditions.skipField(protocol, type10);
                    } else if (type10 != 15) {
                        Preconditions.skipField(protocol, type10);
                    } else {
                        ListHeader l32 = protocol.readListBegin();
                        // The list is presized from the header count. Each of that many elements
                        // is decoded with ItemMessage's adapter, in order.
                        ArrayList arrayList = new ArrayList(l32.size);
                        for (int i2 = 0; i2 < l32.size; i2++) {
                            arrayList.add((ItemMessage)ItemMessage.adapter.read(protocol));
                        }
                        xx.target = arrayList;
                    }
                }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        switch (kind) {
            case 0:
                ByteWrapperMessage qs = (ByteWrapperMessage) value;
                // The required byte is always written first as field 1, type 3.
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte((Byte) qs.value);
                UnionWrapperB d2 = qs.nested;
                if (d2 != null) {
                    // The nested union is written inline. Each non-null member gets a struct
                    // header immediately followed by a stop byte, i.e. an empty struct. A final
                    // stop byte closes the union itself.
                    protocol.writeFieldBegin(2, (byte) 12);
                    if (d2.first != null) {
                        protocol.writeFieldBegin(1, (byte) 12);
                        protocol.writeByte((byte) 0);
                    }
                    if (d2.second != null) {
                        protocol.writeFieldBegin(2, (byte) 12);
                        protocol.writeByte((byte) 0);
                    }
                    protocol.writeByte((byte) 0);
                }
                // Closes the outer struct, after the optional nested union.
                protocol.writeByte((byte) 0);
                return;
            case 1:
                RawLocationEvent gy = (RawLocationEvent) value;
                // Field 1 is always written, and its contents are delegated to GeoPoint's adapter.
                protocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.adapter.write(protocol, gy.location);
                protocol.writeByte((byte) 0);
                return;
            case 2:
                CrashElementData v = (CrashElementData) value;
                if (v.category != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(v.category);
                }
                // Field 2 comes from duration, the slot that read fills as magnitude. Note that
                // writeOptionalDouble takes protocol, id, type, value in that order.
                Double magnitude = v.duration;
                if (magnitude != null) {
                    StringUtils.writeOptionalDouble(protocol, 2, (byte) 4, magnitude);
                }
                String ended = v.ended;
                if (ended != null) {
                    protocol.writeFieldBegin(3, (byte) 11);
                    protocol.writeString(ended);
                }
                String start = v.start;
                if (start != null) {
                    protocol.writeFieldBegin(4, (byte) 11);
                    protocol.writeString(start);
                }
                String type = v.type;
                if (type != null) {
                    protocol.writeFieldBegin(5, (byte) 11);
                    protocol.writeString(type);
                }
                protocol.writeByte((byte) 0);
                return;
            case 3:
                MapMessage aa = (MapMessage) value;
                if (aa.map != null) {
                    protocol.writeFieldBegin(1, (byte) 13);
                    // writeMapHeader receives string key and value types and returns an iterator
                    // over the entries. Each entry is then written as key followed by value. A
                    // null map omits field 1 entirely.
                    Iterator it = StringUtils.writeMapHeader(aa.map, protocol, (byte) 11, (byte) 11);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String entryKey = (String) entry.getKey();
                        String entryValue = (String) entry.getValue();
                        protocol.writeString(entryKey);
                        protocol.writeString(entryValue);
                    }
                }
                protocol.writeByte((byte) 0);
                return;
            case 4:
                SdkStoppedEvent setupStub = (SdkStoppedEvent) value;
                // No fields exist, so the encoding is just the stop byte.
                protocol.writeByte((byte) 0);
                return;
            case 5:
                BatteryEvent tj = (BatteryEvent) value;
                // level is always written as field 1. The optional bytes follow only when
                // non-null.
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(tj.level);
                Byte b3 = tj.chargingState;
                if (b3 != null) {
                    // The argument order for writeOptionalByte is type, id, protocol, value, which
                    // differs from writeOptionalDouble's.
                    StringUtils.writeOptionalByte((byte) 3, 2, protocol, b3);
                }
                Byte b4 = tj.chargingMethod;
                if (b4 != null) {
                    StringUtils.writeOptionalByte((byte) 3, 3, protocol, b4);
                }
                protocol.writeByte((byte) 0);
                return;
            case 6:
                CallEvent fl = (CallEvent) value;
                // Field 1 always comes from min and field 2 from max when present, matching read's
                // id mapping.
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(fl.min);
                Byte b5 = fl.max;
                if (b5 != null) {
                    StringUtils.writeOptionalByte((byte) 3, 2, protocol, b5);
                }
                protocol.writeByte((byte) 0);
                return;
            case 7:
                ProductMessage on = (ProductMessage) value;
                // Ids 1 to 4 come from id, title, description and imageUrl, each written only when
                // non-null.
                if (on.id != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(on.id);
                }
                String str = on.title;
                if (str != null) {
                    protocol.writeFieldBegin(2, (byte) 11);
                    protocol.writeString(str);
                }
                String str2 = on.description;
                if (str2 != null) {
                    protocol.writeFieldBegin(3, (byte) 11);
                    protocol.writeString(str2);
                }
                String str3 = on.imageUrl;
                if (str3 != null) {
                    protocol.writeFieldBegin(4, (byte) 11);
                    protocol.writeString(str3);
                }
                protocol.writeByte((byte) 0);
                return;
            case 8:
                StoppedStateEvent no = (StoppedStateEvent) value;
                protocol.writeByte((byte) 0);
                return;
            case 9:
                TransportChangeEvent kq = (TransportChangeEvent) value;
                // The transport state is always written as field 1 and delegated to its own
                // adapter.
                protocol.writeFieldBegin(1, (byte) 12);
                TransportState.ADAPTER.write(protocol, kq.transportState);
                protocol.writeByte((byte) 0);
                return;
            case 10:
                PersonNameMessage rr = (PersonNameMessage) value;
                // Ids 1 to 3 match the read side's givenName, familyName and displayName, each
                // omitted when null.
                if (rr.givenName != null) {
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(rr.givenName);
                }
                String str4 = rr.familyName;
                if (str4 != null) {
                    protocol.writeFieldBegin(2, (byte) 11);
                    protocol.writeString(str4);
                }
                String str5 = rr.displayName;
                if (str5 != null) {
                    protocol.writeFieldBegin(3, (byte) 11);
                    protocol.writeString(str5);
                }
                protocol.writeByte((byte) 0);
                return;
            default:
                ItemListMessage qs2 = (ItemListMessage) value;
                // Field 1 is always written, even for an empty list. It is a list header with
                // element type 12 and the item count, followed by each item in iteration order.
                protocol.writeFieldBegin(1, (byte) 15);
                protocol.writeListBegin((byte) 12, qs2.items.size());
                Iterator it2 = qs2.items.iterator();
                while (it2.hasNext()) {
                    ItemMessage.adapter.write(protocol, (ItemMessage) it2.next());
                }
                protocol.writeByte((byte) 0);
                return;
        }
    }

    @Override
    public Object createDefault() {
        switch (kind) {
            case 12:
                return zzpn.zzf();
            case 13:
                return zznx.zza();
            case 15:
                return zzng.zzab();
            case 16:
                return zzng.zzt();
            case 17:
                // The supplier's result is cast to int and autoboxed, so this branch always
                // returns an Integer.
                return (int) zzph.zzc();
            case 18:
                return zzng.zzba();
            case 19:
                return zzng.zzbe();
            case 20:
                return zzny.zzc();
            default:
                return zzow.zzc();
        }
    }
}

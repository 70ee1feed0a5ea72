/*
 * Decodes and encodes a family of field-tagged structs over a ThriftProtocol, one struct type per
 * instance, chosen by the kind given to the constructor. readFrom reads field headers until one of
 * type 0. It stores each known id that arrives with its expected type code into a builder, passes
 * every other field to Preconditions.skipField, then checks required fields and wraps the builder
 * in the finished message. writeTo emits a header and value for each present field and ends each
 * struct with a 0 byte, so bytes must be read back with the same kind. zza switches on kind over a
 * separate range.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zzoe;
import com.google.android.gms.internal.measurement.flags.zzph;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One object serves three interfaces. readFrom and writeTo handle kinds 0 to 9 plus a default
 * union type, zza handles kinds 12 to 19 plus its own default, and resolveName does not depend on
 * kind at all. The only field is the final kind; every other value lives in locals or in the
 * protocol passed in.
 */
public final class ProtoTypeAdapter implements ThriftStructAdapter, ProtoAdapterFactory, DefaultsProvider {
    
    // Selects which struct type this instance reads, writes or supplies a default for.
    public final int kind;

    /**
     * Any int is accepted without a check. A kind with no matching case, for example 11, falls
     * through to the default branch of each switch: readFrom and writeTo treat it as the union
     * type, and zza returns its default value.
     */
    public ProtoTypeAdapter(int kind) {
        this.kind = kind;
    }
    
    /**
     * Returns null for every input and reads neither argument, whatever the kind.
     */
    @Override
    public String resolveName(String name, String value) {
        return null;
    }
    
    /**
     * Picks a static value by kind. Kinds 12, 13 and 14 cast the call's result to int before it is
     * boxed into the returned Object, while kinds 15 to 19 return the result as it comes. Every
     * other kind, including 0 to 9 used by the reader and writer, takes the default branch.
     */
    @Override
    public Object zza() {
        switch (this.kind) {
            case 12: return (int) zzng.zzae();
            case 13: return (int) zzng.zzai();
            case 14: return (int) zzng.zzak();
            case 15: return zzng.zze();
            case 16: return zzph.zzf();
            case 17: return zzng.zzz();
            case 18: return zzng.zzbc();
            case 19: return zzoe.zzb();
            default: return zzng.zzaw();
        }
    }
    
    /**
     * Every case follows one loop: read a field header, stop when its type is 0, otherwise
     * dispatch on the id, and read the value only when the type code matches the one expected for
     * that id. A known id with an unexpected type is skipped like an unknown id rather than
     * rejected, so the builder keeps whatever it held for that field. Top-level required fields
     * are checked only after the stop marker, so the struct has already been consumed from the
     * stream when the IllegalStateException is thrown.
     */
    @Override
    public Object readFrom(ThriftProtocol protocol) throws IOException {
        // Declared once for the whole switch so every case reuses the same header variables.
        // Nested struct loops overwrite tag and type, which does no harm because each outer pass
        // reads a fresh header before looking at them.
        int tempId;
        byte tempType;
        FieldTag tag;
        byte type;
        short s;
        
        switch (this.kind) {
            case 0:
                // Both ids take type code 6 and are read with readI16. Neither is required, so a
                // missing id just leaves the pair's value for it untouched and no exception
                // follows.
                ShortPair pair = new ShortPair();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    // Type 0 is the stop marker; it carries no id or value, so the loop leaves
                    // without skipping anything.
                    if (type == 0) break;
                    s = tag.id;
                    // Ids other than 1 and 2 go to skipField with their own type, which consumes
                    // the value so that the next readFieldBegin starts on a header.
                    if (s != 1) {
                        if (s != 2) {
                            Preconditions.skipField(protocol, type);
                        } else if (type == 6) {
                            pair.second = protocol.readI16();
                        } else {
                            Preconditions.skipField(protocol, type);
                        }
                    } else if (type == 6) {
                        pair.first = protocol.readI16();
                    } else {
                        Preconditions.skipField(protocol, type);
                    }
                }
                return new AccelerometerInfo(pair);

            case 1:
                // Ids 1, 2 and 3 map to yaw, pitch and roll, each read with readI16 and only when
                // the type code is 6.
                AngleMessageBuilder builder = new AngleMessageBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    s = tag.id;
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                Preconditions.skipField(protocol, type);
                            } else if (type == 6) {
                                builder.roll = protocol.readI16();
                            } else {
                                Preconditions.skipField(protocol, type);
                            }
                        } else if (type == 6) {
                            builder.pitch = protocol.readI16();
                        } else {
                            Preconditions.skipField(protocol, type);
                        }
                    } else if (type == 6) {
                        builder.yaw = protocol.readI16();
                    } else {
                        Preconditions.skipField(protocol, type);
                    }
                }
                // Checked in the order yaw, pitch, roll, so only the first missing one is named.
                // For example, a struct with ids 1 and 2 only is read through its stop marker,
                // passes the first two checks and fails on centi_roll.
                if (builder.yaw == null) throw new IllegalStateException("Required field 'centi_yaw' is missing");
                if (builder.pitch == null) throw new IllegalStateException("Required field 'centi_pitch' is missing");
                if (builder.roll == null) throw new IllegalStateException("Required field 'centi_roll' is missing");
                return new AngleMessage(builder);

            case 2:
                // Field 1 is start and field 2 is stop, both read with readI64 under type code 10.
                // Field 3 is a list of ListElement structs and field 4 a nested RangeExtra; both
                // are optional.
                RangeMessageBuilder dispatcher = new RangeMessageBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    s = tag.id;
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                if (s != 4) {
                                    Preconditions.skipField(protocol, type);
                                } else if (type == 12) {
                                    // The nested struct is parsed by RangeExtra's own adapter,
                                    // which consumes it through its stop marker, so the outer loop
                                    // resumes at the next outer header.
                                    dispatcher.extra = (RangeExtra) RangeExtra.ADAPTER.readFrom(protocol);
                                } else {
                                    Preconditions.skipField(protocol, type);
                                }
                            } else if (type == 15) {
                                // The list header's size sets both the capacity and the loop
                                // count. A size of 0 gives an empty list, which differs from an
                                // absent field 3. A negative size makes the ArrayList constructor
                                // throw IllegalArgumentException.
                                ListHeader header = protocol.readListBegin();
                                ArrayList segments = new ArrayList(header.size);
                                for (int i = 0; i < header.size; i++) {
                                    // Elements are read as structs by ListElement's adapter; the
                                    // element type in the list header is not compared against
                                    // anything.
                                    segments.add((ListElement) ListElement.ADAPTER.readFrom(protocol));
                                }
                                dispatcher.segments = segments;
                            } else {
                                Preconditions.skipField(protocol, type);
                            }
                        } else if (type == 10) {
                            dispatcher.stop = protocol.readI64();
                        } else {
                            Preconditions.skipField(protocol, type);
                        }
                    } else if (type == 10) {
                        dispatcher.start = protocol.readI64();
                    } else {
                        Preconditions.skipField(protocol, type);
                    }
                }
                // Only start and stop are required; segments and extra may be absent. A repeated
                // id simply overwrites the earlier value before these checks run.
                if (dispatcher.start == null) throw new IllegalStateException("Required field 'start' is missing");
                if (dispatcher.stop == null) throw new IllegalStateException("Required field 'stop' is missing");
                return new RangeMessage(dispatcher);

            case 3:
                // Only id 1 with type code 10 is kept, as the time read by readI64. Nothing is
                // required, so an empty struct still yields an event.
                TimeEventBuilder listener = new TimeEventBuilder(25);
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    // A field with any other id is skipped, and the loop goes straight to the next
                    // header.
                    if (tag.id != 1) {
                        Preconditions.skipField(protocol, type);
                        continue;
                    }
                    if (type == 10) {
                        listener.time = protocol.readI64();
                        continue;
                    }
                    Preconditions.skipField(protocol, type);
                }
                return new SdkStartedEvent(listener);

            case 4:
                // These structs carry no fields. Any fields that do arrive are skipped whole,
                // header and payload, up to the stop marker.
                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                return new SegmentsUpdateEvent();

            case 5:
                // Same handling as kind 4; only the returned message class differs.
                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                return new BootCompleteEvent();

            case 6:
                // Field 1 is the required location and field 3 an optional second GeoPoint, both
                // read by the same GeoPoint adapter. Field 2 is a one-field struct holding an
                // SSID, parsed inline here instead of through an adapter.
                StationaryStateEventBuilder formatter = new StationaryStateEventBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    // Fetched before the id dispatch so that fields 1 and 3 share one reference.
                    Codec adapter = GeoPoint.ADAPTER;
                    s = tag.id;
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                Preconditions.skipField(protocol, type);
                            } else if (type == 12) {
                                formatter.stationaryCausingLocation = (GeoPoint) adapter.readFrom(protocol);
                            } else {
                                Preconditions.skipField(protocol, type);
                            }
                        } else if (type == 12) {
                            // The nested loop reads the inner struct up to its own stop marker and
                            // keeps only inner id 1 as a string. It reuses tag and type; the outer
                            // loop is unaffected because it reads a fresh header at the top of its
                            // next pass.
                            SsidBuilder ssidBuilder = new SsidBuilder();
                            while (true) {
                                tag = protocol.readFieldBegin();
                                type = tag.type;
                                if (type == 0) break;
                                if (tag.id != 1) {
                                    Preconditions.skipField(protocol, type);
                                } else if (type == 11) {
                                    ssidBuilder.ssid = protocol.readString();
                                } else {
                                    Preconditions.skipField(protocol, type);
                                }
                            }
                            // A wifi struct without an ssid fails the whole event, even when the
                            // location is present. This check runs inside the outer loop, before
                            // the outer stop marker has been read.
                            if (ssidBuilder.ssid == null) throw new IllegalStateException("Required field 'ssid' is missing");
                            formatter.wifiInfo = new Ssid(ssidBuilder);
                        } else {
                            Preconditions.skipField(protocol, type);
                        }
                    } else if (type == 12) {
                        formatter.location = (GeoPoint) adapter.readFrom(protocol);
                    } else {
                        Preconditions.skipField(protocol, type);
                    }
                }
                // Only location is required; wifiInfo and stationaryCausingLocation may be absent.
                if (formatter.location == null) throw new IllegalStateException("Required field 'location' is missing");
                return new StationaryStateEvent(formatter);

            case 7:
                // Keeps only id 1 with type code 13, a map whose keys are read as strings;
                // anything else is skipped.
                CompositeCallback callback = new CompositeCallback();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    if (tag.id != 1) {
                        Preconditions.skipField(protocol, type);
                        continue;
                    }
                    if (type == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // In the loop below, protocol.readString() is an argument, so each key is
                        // consumed from the stream before readMapEntry is called. With a size of 0
                        // the condition fails at once and no key is read, leaving an empty map.
                        HashMap map = new HashMap(mapHeader.size);
                        // readMapEntry returns the index to continue with
                        for (int i = 0; i < mapHeader.size; i = StringUtils.readMapEntry(protocol, map, protocol.readString(), i, 1)) {}
                        callback.target = map;
                        continue;
                    }
                    Preconditions.skipField(protocol, type);
                }
                return new WalkingProperties(callback);

            case 8:
                // Ids 1 and 2 are required 16-bit speeds, id 3 is a map from 16-bit keys to
                // PeakConfig structs, id 4 a nested BatchMessage, id 5 a bool and id 6 a string.
                // The last four are optional.
                CrashMessageBuilder crashMessage = new CrashMessageBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    // tempType is a copy of type taken from the same header, so either value can
                    // be used below.
                    tempType = tag.type;
                    short input = tag.id;

                    if (input == 1) {
                        if (tempType == 6) {
                            crashMessage.maxSpeedAfterCrash = protocol.readI16();
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else if (input == 2) {
                        if (tempType == 6) {
                            crashMessage.minSpeedBeforeCrash = protocol.readI16();
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else if (input == 3) {
                        // For each entry the key is read with readI16 first and then the value
                        // struct by PeakConfig's adapter, in that order. A repeated key replaces
                        // the earlier entry in the HashMap, so the map can end up with fewer
                        // entries than the header's size.
                        if (tempType == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            HashMap map = new HashMap(mapHeader.size);
                            for (int i = 0; i < mapHeader.size; i++) {
                                map.put(protocol.readI16(), (PeakConfig) PeakConfig.ADAPTER.readFrom(protocol));
                            }
                            crashMessage.crashEntries = map;
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else if (input == 4) {
                        if (tempType == 12) {
                            crashMessage.batch = (BatchMessage) BatchMessage.ADAPTER.readFrom(protocol);
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else if (input == 5) {
                        if (tempType == 2) {
                            crashMessage.enabled = protocol.readBool();
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else if (input == 6) {
                        if (tempType == 11) {
                            crashMessage.label = protocol.readString();
                        } else {
                            Preconditions.skipField(protocol, tempType);
                        }
                    } else {
                        Preconditions.skipField(protocol, tempType);
                    }
                }
                // Only the two speeds are required, with max checked first; crashEntries, batch,
                // enabled and label may be absent.
                if (crashMessage.maxSpeedAfterCrash == null) throw new IllegalStateException("Required field 'max_speed_after_crash' is missing");
                if (crashMessage.minSpeedBeforeCrash == null) throw new IllegalStateException("Required field 'min_speed_before_crash' is missing");
                return new CrashMessage(crashMessage);

            case 9:
                // A matching id and type ends in continue, which restarts the while loop. A
                // mismatch hits break, which leaves only the inner switch and falls to the skip
                // call after it. Ids 1 to 7 are 16-bit values, 8 to 10 are read with readI32 under
                // type code 8, 11 and 12 are byte lists, and 13 is a map from a byte to a byte
                // list.
                TripProfilingConfigBuilder binding = new TripProfilingConfigBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    switch (tag.id) {
                        case 1:
                            if (type == 6) { binding.field1 = protocol.readI16(); continue; }
                            break;
                        case 2:
                            if (type == 6) { binding.field2 = protocol.readI16(); continue; }
                            break;
                        case 3:
                            if (type == 6) { binding.field3 = protocol.readI16(); continue; }
                            break;
                        case 4:
                            if (type == 6) { binding.field4 = protocol.readI16(); continue; }
                            break;
                        case 5:
                            if (type == 6) { binding.field5 = protocol.readI16(); continue; }
                            break;
                        case 6:
                            if (type == 6) { binding.field6 = protocol.readI16(); continue; }
                            break;
                        case 7:
                            if (type == 6) { binding.field7 = protocol.readI16(); continue; }
                            break;
                        case 8:
                            if (type == 8) { binding.field8 = protocol.readI32(); continue; }
                            break;
                        case 9:
                            if (type == 8) { binding.field9 = protocol.readI32(); continue; }
                            break;
                        case 10:
                            if (type == 8) { binding.field10 = protocol.readI32(); continue; }
                            break;
                        case 11:
                            if (type == 15) {
                                ListHeader header = protocol.readListBegin();
                                ArrayList list = new ArrayList(header.size);
                                for (int i = 0; i < header.size; i++) {
                                    // Each element is a single readByte; the element type recorded
                                    // in the list header is not checked.
                                    list.add(protocol.readByte());
                                }
                                binding.field11 = list;
                                continue;
                            }
                            break;
                        case 12:
                            if (type == 15) {
                                ListHeader header = protocol.readListBegin();
                                ArrayList list = new ArrayList(header.size);
                                for (int i = 0; i < header.size; i++) {
                                    list.add(protocol.readByte());
                                }
                                binding.field12 = list;
                                continue;
                            }
                            break;
                        case 13:
                            // Each entry is a byte key followed directly by a list header and that
                            // many bytes, so every inner list carries its own size. For example,
                            // an entry with key 3 and a three-byte list reads one byte, a header
                            // of size 3, then three bytes.
                            if (type == 13) {
                                MapHeader mapHeader = protocol.readMapBegin();
                                HashMap map = new HashMap(mapHeader.size);
                                for (int i = 0; i < mapHeader.size; i++) {
                                    byte keyByte = protocol.readByte();
                                    ListHeader listHeader = protocol.readListBegin();
                                    ArrayList list = new ArrayList(listHeader.size);
                                    for (int j = 0; j < listHeader.size; j++) {
                                        list.add(protocol.readByte());
                                    }
                                    // A repeated key replaces the earlier list.
                                    map.put(keyByte, list);
                                }
                                binding.field13 = map;
                                continue;
                            }
                            break;
                    }
                    // Reached for an unknown id or for a known id with the wrong type code; both
                    // arrive here through the break statements above.
                    Preconditions.skipField(protocol, type);
                }
                // No field is required, so any subset of ids builds a config.
                return new TripProfilingConfig(binding);

            default:
                // Reads a union. Ids 1 to 15 and 17 each map to one variant, and every variant is
                // a struct. Ids 1 and 2 carry content; the rest are empty structs whose stray
                // fields are skipped. Id 16 has no case and is skipped like any unknown id.
                TransportStateBuilder union = new TransportStateBuilder();
                while (true) {
                    tag = protocol.readFieldBegin();
                    type = tag.type;
                    if (type == 0) break;
                    // tempType keeps this header's type because the inner struct loops below
                    // overwrite type; the skip after the switch must use the outer field's own
                    // type.
                    tempType = tag.type;
                    tempId = tag.id;
                    switch (tempId) {
                        case 1:
                            if (tempType == 12) { union.variantA = (TransportStateLocation) TransportStateLocation.ADAPTER.readFrom(protocol); continue; }
                            break;
                        case 2:
                            if (tempType == 12) {
                                // Variant 2 is parsed inline. Only inner id 1 with type code 10 is
                                // kept, read with readI64; other inner fields are skipped.
                                TransportStateTimeBuilder cbB = new TransportStateTimeBuilder(26);
                                while (true) {
                                    tag = protocol.readFieldBegin();
                                    type = tag.type;
                                    if (type == 0) break;
                                    if (tag.id != 1) { Preconditions.skipField(protocol, type); continue; }
                                    if (type == 10) { cbB.second = protocol.readI64(); continue; }
                                    Preconditions.skipField(protocol, type);
                                }
                                union.variantB = new TransportStateTime(cbB);
                                continue;
                            }
                            break;
                        case 3:
                            if (tempType == 12) {
                                // These variants are empty structs. Any fields that do arrive
                                // are skipped whole, up to the stop marker.
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantC = new EmptyStruct();
                                continue;
                            }
                            break;
                        case 4:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantD = new UnionVariantD();
                                continue;
                            }
                            break;
                        case 5:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantE = new EmptyStruct();
                                continue;
                            }
                            break;
                        case 6:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantF = new UnionVariantF();
                                continue;
                            }
                            break;
                        case 7:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantI = new UnionVariantI();
                                continue;
                            }
                            break;
                        case 8:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantQ = new UnionVariantQ();
                                continue;
                            }
                            break;
                        case 9:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantV = new UnionVariantV();
                                continue;
                            }
                            break;
                        case 10:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantW = new UnionVariantW();
                                continue;
                            }
                            break;
                        case 11:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantX = new UnionVariantX();
                                continue;
                            }
                            break;
                        case 12:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantY = new UnionVariantY();
                                continue;
                            }
                            break;
                        case 13:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantZ = new UnionVariantZ();
                                continue;
                            }
                            break;
                        case 14:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantG = new UnionVariantG();
                                continue;
                            }
                            break;
                        case 15:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantH = new UnionVariantH();
                                continue;
                            }
                            break;
                        case 17:
                            if (tempType == 12) {
                                while ((type = protocol.readFieldBegin().type) != 0) { Preconditions.skipField(protocol, type); }
                                union.variantI2 = new UnionVariantI2();
                                continue;
                            }
                            break;
                    }
                    // Skips the value of an unknown id, including 16, or of a known id sent with a
                    // type code other than the 12 that every variant case expects.
                    Preconditions.skipField(protocol, tempType);
                }
                // Counts the variants that ended up non-null. A repeated id overwrites its own
                // variant and still counts once, so two copies of id 3 give a count of 1.
                int count = 0;
                if (union.variantA != null) count = 1;
                if (union.variantB != null) count++;
                if (union.variantC != null) count++;
                if (union.variantD != null) count++;
                if (union.variantE != null) count++;
                if (union.variantF != null) count++;
                if (union.variantI != null) count++;
                if (union.variantQ != null) count++;
                if (union.variantV != null) count++;
                if (union.variantW != null) count++;
                if (union.variantX != null) count++;
                if (union.variantY != null) count++;
                if (union.variantZ != null) count++;
                if (union.variantG != null) count++;
                if (union.variantH != null) count++;
                if (union.variantI2 != null) count++;
                // Exactly one variant must be set. For example, a struct with ids 1 and 5 gives a
                // count of 2 and throws. An empty struct, or one holding only id 16, gives 0 and
                // throws as well. The count is passed into the message.
                if (count != 1) {
                    throw new IllegalStateException(StringUtils.concatIntAndStrings(count, "Invalid union; ", " field(s) were set"));
                }
                return new TransportState(union);
        }
    }

    /**
     * Writes value as the struct chosen by kind. value must be of the class the matching readFrom
     * case returns, or the cast at the start of the case throws ClassCastException. Every case
     * ends with a single 0 byte as the struct's stop marker, the counterpart of the type-0 header
     * that ends each read loop. Nested structs written inline close with their own 0 byte first.
     */
    @Override
    public void writeTo(ThriftProtocol protocol, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                AccelerometerInfo info = (AccelerometerInfo) value;
                // Each of the two shorts is written only when non-null, matching the reader, which
                // treats both as optional. StringUtils.writeShortField writes id 2 with type code
                // 6.
                if (info.first != null) {
                    protocol.writeFieldBegin(1, (byte) 6);
                    protocol.writeI16(info.first);
                }
                if (info.second != null) {
                    StringUtils.writeShortField((byte) 6, 2, protocol, info.second);
                }
                // Closes the struct; without it the reader would take the following bytes as
                // another field header.
                protocol.writeByte((byte) 0);
                break;

            case 1:
                AngleMessage angle = (AngleMessage) value;
                // All three angles are written without null checks, since the reader requires
                // them. With the same chaining as the range and crash cases, yaw lands under id 1
                // and pitch under id 2. Roll, written last by writeI16, lands under id 3.
                protocol.writeFieldBegin(1, (byte) 6);
                MiscUtils.writeShortField((byte) 6, 2, protocol, angle.yaw);
                MiscUtils.writeShortField((byte) 6, 3, protocol, angle.pitch);
                protocol.writeI16(angle.roll);
                protocol.writeByte((byte) 0);
                break;

            case 2:
                RangeMessage range = (RangeMessage) value;
                // Start is field 1, and its header comes first. The helper writes start and then
                // the header for stop, whose value is written on the final line.
                protocol.writeFieldBegin(1, (byte) 10);
                TextFormatter.writeLongField(range.start, protocol, 2, (byte) 10);
                protocol.writeI64(range.stop);
                
                // Segments and extra are optional and written only when present, after the
                // required start and stop.
                List segs = range.segments;
                if (segs != null) {
                    // The helper is given field id 3, type code 15 and element code 12, and
                    // returns an iterator over the segments. Each element is then written by
                    // ListElement's adapter, the same adapter the reader uses.
                    Iterator it = MiscUtils.writeHeaderAndIterate(protocol, 3, (byte) 15, segs, (byte) 12);
                    while (it.hasNext()) {
                        ListElement element = (ListElement) it.next();
                        ListElement.ADAPTER.writeTo(protocol, element);
                    }
                }
                if (range.extra != null) {
                    protocol.writeFieldBegin(4, (byte) 12);
                    RangeExtra.ADAPTER.writeTo(protocol, range.extra);
                }
                protocol.writeByte((byte) 0);
                break;

            case 3:
                SdkStartedEvent event = (SdkStartedEvent) value;
                // The time is optional; a null time writes only the stop byte.
                if (event.time != null) {
                    protocol.writeFieldBegin(1, (byte) 10);
                    protocol.writeI64(event.time);
                }
                protocol.writeByte((byte) 0);
                break;

            case 4:
                // Nothing of the event is written; the cast only confirms the type. The struct is
                // a lone stop byte, which the kind 4 reader accepts as an empty struct.
                SegmentsUpdateEvent segmentsEvent = (SegmentsUpdateEvent) value;
                protocol.writeByte((byte) 0);
                break;

            case 5:
                BootCompleteEvent bootEvent = (BootCompleteEvent) value;
                protocol.writeByte((byte) 0);
                break;

            case 6:
                StationaryStateEvent stationary = (StationaryStateEvent) value;
                // Location is written without a check because the reader requires it.
                protocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.ADAPTER.writeTo(protocol, stationary.location);
                // The SSID struct is written inline: the field 2 header, its one string under
                // inner id 1, then the inner stop byte. This mirrors the inline parse in readFrom.
                if (stationary.wifiInfo != null) {
                    protocol.writeFieldBegin(2, (byte) 12);
                    protocol.writeFieldBegin(1, (byte) 11);
                    protocol.writeString(stationary.wifiInfo.ssid);
                    protocol.writeByte((byte) 0);
                }
                // Id 3 goes through the same GeoPoint adapter the reader uses for it.
                if (stationary.stationaryCausingLocation != null) {
                    protocol.writeFieldBegin(3, (byte) 12);
                    GeoPoint.ADAPTER.writeTo(protocol, stationary.stationaryCausingLocation);
                }
                protocol.writeByte((byte) 0);
                break;

            case 7:
                WalkingProperties walking = (WalkingProperties) value;
                if (walking.metadata != null) {
                    protocol.writeFieldBegin(1, (byte) 13);
                    // The helper is given type code 11 for both keys and values and returns an
                    // iterator over the entries. Each key and value is then written as a string,
                    // key first, matching the reader, which reads the key as a string.
                    Iterator it = StringUtils.iterateMap(walking.metadata, protocol, (byte) 11, (byte) 11);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        protocol.writeString((String) entry.getKey());
                        protocol.writeString((String) entry.getValue());
                    }
                }
                protocol.writeByte((byte) 0);
                break;

            case 8:
                CrashMessage crash = (CrashMessage) value;
                // The header for field 1 is followed by the helper, which writes the maximum speed
                // and then the header for field 2. The minimum speed written on the next line
                // therefore lands under field 2, so the pairing of ids and values must match the
                // reader.
                protocol.writeFieldBegin(1, (byte) 6);
                MiscUtils.writeShortField((byte) 6, 2, protocol, crash.maxSpeedAfterCrash);
                protocol.writeI16(crash.minSpeedBeforeCrash);
                
                if (crash.crashEntries != null) {
                    // The map header uses key code 6 and value code 12, the pairing the reader
                    // expects for id 3.
                    protocol.writeFieldBegin(3, (byte) 13);
                    Iterator it = StringUtils.iterateMap(crash.crashEntries, protocol, (byte) 6, (byte) 12);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Short key = (Short) entry.getKey();
                        PeakConfig config = (PeakConfig) entry.getValue();
                        // Each entry is the key followed by an inline PeakConfig struct. By the
                        // chaining described above, this call writes the key and then the header
                        // of inner field 1. The next call writes peakDuration and the header of
                        // inner field 2, writeI16 writes peakSpeed, and the 0 byte closes the
                        // struct. The reader consumes this as readI16 for the key and PeakConfig's
                        // adapter for the value.
                        MiscUtils.writeShortField((byte) 6, 1, protocol, key);
                        MiscUtils.writeShortField((byte) 6, 2, protocol, config.peakDuration);
                        protocol.writeI16(config.peakSpeed);
                        protocol.writeByte((byte) 0);
                    }
                }
                // The batch is written inline with the same chain: intervalSecs under inner id 1,
                // durationSecs under inner id 2, then the inner stop byte. The reader parses it
                // with BatchMessage's adapter.
                if (crash.batch != null) {
                    protocol.writeFieldBegin(4, (byte) 12);
                    protocol.writeFieldBegin(1, (byte) 6);
                    MiscUtils.writeShortField((byte) 6, 2, protocol, crash.batch.intervalSecs);
                    protocol.writeI16(crash.batch.durationSecs);
                    protocol.writeByte((byte) 0);
                }
                if (crash.enabled != null) {
                    protocol.writeFieldBegin(5, (byte) 2);
                    // The bool goes out as one byte, 1 for true and 0 for false, and is read back
                    // with readBool.
                    protocol.writeByte(crash.enabled ? (byte) 1 : (byte) 0);
                }
                if (crash.label != null) {
                    protocol.writeFieldBegin(6, (byte) 11);
                    protocol.writeString(crash.label);
                }
                protocol.writeByte((byte) 0);
                break;

            case 9:
                TripProfilingConfig sensor = (TripProfilingConfig) value;
                // Every field of this config is optional and written only when non-null, in
                // ascending id order. Field 1 gets an explicit header and writeI16, while ids 2 to
                // 7 go through StringUtils.writeShortField with type code 6.
                if (sensor.field1 != null) { protocol.writeFieldBegin(1, (byte) 6); protocol.writeI16(sensor.field1); }
                if (sensor.field2 != null) { StringUtils.writeShortField((byte) 6, 2, protocol, sensor.field2); }
                if (sensor.field3 != null) { StringUtils.writeShortField((byte) 6, 3, protocol, sensor.field3); }
                if (sensor.field4 != null) { StringUtils.writeShortField((byte) 6, 4, protocol, sensor.field4); }
                if (sensor.field5 != null) { StringUtils.writeShortField((byte) 6, 5, protocol, sensor.field5); }
                if (sensor.field6 != null) { StringUtils.writeShortField((byte) 6, 6, protocol, sensor.field6); }
                if (sensor.field7 != null) { StringUtils.writeShortField((byte) 6, 7, protocol, sensor.field7); }
                // Ids 8 to 10 go through MiscUtils.writeIntegerField with type code 8, the code
                // under which the reader calls readI32.
                if (sensor.field8 != null) { MiscUtils.writeIntegerField((byte) 8, 8, protocol, sensor.field8); }
                if (sensor.field9 != null) { MiscUtils.writeIntegerField((byte) 8, 9, protocol, sensor.field9); }
                if (sensor.field10 != null) { MiscUtils.writeIntegerField((byte) 8, 10, protocol, sensor.field10); }
                
                // Byte lists use the header helper with element code 3, then one writeByte per
                // element; the reader takes each element back with readByte.
                if (sensor.field11 != null) {
                    Iterator it = MiscUtils.writeHeaderAndIterate(protocol, 11, (byte) 15, sensor.field11, (byte) 3);
                    while (it.hasNext()) {
                        protocol.writeByte((Byte) it.next());
                    }
                }
                if (sensor.field12 != null) {
                    Iterator it = MiscUtils.writeHeaderAndIterate(protocol, 12, (byte) 15, sensor.field12, (byte) 3);
                    while (it.hasNext()) {
                        protocol.writeByte((Byte) it.next());
                    }
                }
                // Field 13 is a map whose header is given key code 3 and value code 15. Each entry
                // is its byte key, a list header, then the list's bytes.
                if (sensor.field13 != null) {
                    protocol.writeFieldBegin(13, (byte) 13);
                    Iterator it = StringUtils.iterateMap(sensor.field13, protocol, (byte) 3, (byte) 15);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Byte key = (Byte) entry.getKey();
                        List list = (List) entry.getValue();
                        protocol.writeByte(key);
                        // Each value list carries its own header with its size, since the reader
                        // sizes the inner loop from it. An empty list writes a header of size 0
                        // and no bytes.
                        protocol.writeListBegin((byte) 3, list.size());
                        Iterator lit = list.iterator();
                        while (lit.hasNext()) {
                            protocol.writeByte((Byte) lit.next());
                        }
                    }
                }
                protocol.writeByte((byte) 0);
                break;

            // Writes every non-null variant under its own id, in id order. The one-variant rule is
            // enforced by the reader, so the caller must set exactly one variant for the bytes to
            // read back.
            default:
                TransportState transport = (TransportState) value;
                // Variant 1 is written inline: its outer header, then inner field 1 holding the
                // location through the GeoPoint adapter, an optional inline SSID struct under
                // inner id 2, an optional timestamp under inner id 3 written with writeI64, and
                // the inner stop byte. The reader parses it with TransportStateLocation's adapter
                // instead.
                if (transport.variantA != null) {
                    protocol.writeFieldBegin(1, (byte) 12);
                    protocol.writeFieldBegin(1, (byte) 12);
                    GeoPoint.ADAPTER.writeTo(protocol, transport.variantA.location);
                    if (transport.variantA.ssid != null) {
                        protocol.writeFieldBegin(2, (byte) 12);
                        protocol.writeFieldBegin(1, (byte) 11);
                        protocol.writeString(transport.variantA.ssid.ssid);
                        protocol.writeByte((byte) 0);
                    }
                    if (transport.variantA.timestamp != null) {
                        protocol.writeFieldBegin(3, (byte) 10);
                        protocol.writeI64(transport.variantA.timestamp);
                    }
                    protocol.writeByte((byte) 0);
                }
                // Variant 2 holds an optional timestamp under inner id 1 with type code 10, the
                // only inner field the reader keeps.
                if (transport.variantB != null) {
                    protocol.writeFieldBegin(2, (byte) 12);
                    if (transport.variantB.timestamp != null) {
                        protocol.writeFieldBegin(1, (byte) 10);
                        protocol.writeI64(transport.variantB.timestamp);
                    }
                    protocol.writeByte((byte) 0);
                }
                // Ids 3 to 15 and 17 are empty structs, each written as a header followed at once
                // by its stop byte; the reader skips any fields up to that byte. Id 16 is never
                // written.
                if (transport.variantC != null) { protocol.writeFieldBegin(3, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantD != null) { protocol.writeFieldBegin(4, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantE != null) { protocol.writeFieldBegin(5, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantF != null) { protocol.writeFieldBegin(6, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantI != null) { protocol.writeFieldBegin(7, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantQ != null) { protocol.writeFieldBegin(8, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantV != null) { protocol.writeFieldBegin(9, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantW != null) { protocol.writeFieldBegin(10, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantX != null) { protocol.writeFieldBegin(11, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantY != null) { protocol.writeFieldBegin(12, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantZ != null) { protocol.writeFieldBegin(13, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantG != null) { protocol.writeFieldBegin(14, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantH != null) { protocol.writeFieldBegin(15, (byte) 12); protocol.writeByte((byte) 0); }
                if (transport.variantI2 != null) { protocol.writeFieldBegin(17, (byte) 12); protocol.writeByte((byte) 0); }
                // Closes the union struct itself, after the variant's own stop byte.
                protocol.writeByte((byte) 0);
                break;
        }
    }
}

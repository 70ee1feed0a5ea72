/*
 * Reads and writes many binary message types through one codec class, choosing the message type by
 * the integer `kind` given at construction. `decode` pulls field headers from a `ThriftProtocol`
 * until a header of type 0 (the stop marker) and routes each field by id and expected wire type
 * into a builder; unknown ids and mismatched types go to `UnknownFieldSkipper.skipField` so the
 * stream stays aligned. `encode` does the reverse, writing fields in ascending id order, leaving
 * out null optional fields and closing every struct with a zero byte. Nested structs are either
 * written and read inline here or handed to the static codec of another message type, whose output
 * carries its own stop byte. `createDefault` is separate from both and returns values from
 * imported flag accessors for a few kinds.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznr;
import com.google.android.gms.internal.measurement.flags.zzpc;
import com.google.android.gms.internal.measurement.flags.zzpu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance handles exactly one message type, fixed by `kind`: kinds 0 to 10 have their own
 * `decode` and `encode` branches and any other kind falls to the metric branch in both, while
 * `createDefault` switches on 13, 14 and 16 to 20 and sends every other kind to its default
 * branch. An instance built for defaults therefore reads and writes metric messages if its codec
 * methods are called.
 */
public final class ProtoCodec2 implements Codec, DefaultsProvider {
    // Selects which message type this instance reads, writes or supplies.
    public final int kind;
    /**
     * Any int is accepted and stored as is; nothing is validated here, so an out-of-range kind
     * only shows up later as the default branch of each switch.
     */
    public ProtoCodec2(final int kind) {
        this.kind = kind;
    }

    /**
     * Decodes the crash element that `encode` writes for kind 10: fields 1, 2, 3 and 5 are strings
     * (`category`, `ended`, `start`, `type`) and field 4 is a double (`magnitude`). No field is
     * required, so a struct that holds only the stop byte yields a `CrashElement` with every value
     * left unset in the builder. It is reached only through `decode` with kind 10.
     */
    private final Object readNestedMessage(final ThriftProtocol reader) throws IOException {
        CrashElementBuilder builder = new CrashElementBuilder();

        // The loop ends only when a stop header arrives; any IOException raised by the reader
        // leaves it at once and propagates to the caller with the partial builder dropped.
        while(true) {
            FieldHeader header = reader.nextHeader();
            byte type = header.type;
            // A type of 0 is the end of the struct, so the header's id is not looked at; returning
            // here is the only normal exit.
            if (type == (byte)0) {
                return new CrashElement(builder);
            }

            switch (header.id) {
                case (short)1:
                    // The value is read only when the header's type is 11, the string type that
                    // `readString` consumes. For example field 1 sent as type 8 fails this test
                    // and is skipped whole, leaving `category` unset rather than misreading four
                    // bytes as a string.
                    if (type == (byte)11) {
                        String category = reader.readString();
                        builder.category = category;
                        // `continue` and the `break` below both go back to the top of the loop;
                        // the only difference is that the skip call runs on the mismatched-type
                        // path.
                        continue;
                    }

                    UnknownFieldSkipper.skipField(reader, type);
                    break;
                case (short)2:
                    if (type == (byte)11) {
                        String ended = reader.readString();
                        builder.ended = ended;
                        continue;
                    }

                    UnknownFieldSkipper.skipField(reader, type);
                    break;
                case (short)3:
                    if (type == (byte)11) {
                        String start = reader.readString();
                        builder.start = start;
                        continue;
                    }

                    UnknownFieldSkipper.skipField(reader, type);
                    break;
                case (short)4:
                    // Field 4 must carry type 4, the double type that `readDouble` consumes; a
                    // double sent under any other type code is skipped.
                    if (type == (byte)4) {
                        builder.magnitude = reader.readDouble();
                        continue;
                    }

                    UnknownFieldSkipper.skipField(reader, type);
                    break;
                case (short)5:
                    if (type == (byte)11) {
                        String elementType = reader.readString();
                        builder.type = elementType;
                        continue;
                    }

                    UnknownFieldSkipper.skipField(reader, type);
                    break;
                // Ids other than 1 to 5 are consumed by the skipper with their declared type, so
                // an element written with extra fields still decodes and the extra data is
                // dropped.
                default:
                    UnknownFieldSkipper.skipField(reader, type);
            }
        }
    }

    @Override
    public Object decode(ThriftProtocol protoReader) throws IOException {
        switch (kind) {
            case 0: {
                // Kind 0 reads up to six optional strings, ids 1 to 6, into `first` to `sixth` of
                // a `CrashMessageBuilder` and finishes with `build()`; no check is made here, so
                // any required-field rule lives inside `build()`. The kind 0 `encode` branch
                // writes fields 1 and 2 every time.
                CrashMessageBuilder builder = new CrashMessageBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    // Stop marker of the crash message; whatever fields arrived, in any order, are
                    // in the builder at this point.
                    if (type == 0) {
                        return builder.build();
                    }
                    switch (header.id) {
                        case 1:
                            // The `break` leaves only the inner `switch`, so control goes back to
                            // the `while (true)` for the next header; the same holds in every case
                            // below.
                            if (type == 11) {
                                builder.first = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 2:
                            if (type == 11) {
                                builder.second = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 3:
                            if (type == 11) {
                                builder.third = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 4:
                            if (type == 11) {
                                builder.fourth = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 5:
                            if (type == 11) {
                                builder.fifth = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 6:
                            if (type == 11) {
                                builder.sixth = protoReader.readString();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        // Any id above 6, or id 0 with a non-stop type, is skipped so that later
                        // fields are still read.
                        default:
                            UnknownFieldSkipper.skipField(protoReader, type);
                            break;
                    }
                }
            }
            // Kind 1 reuses `CrashMessageBuilder`, but its six slots now hold numbers: fields 1
            // and 2 are 32-bit ints, 3 to 5 are 16-bit shorts and 6 is a byte. The result is a
            // `MegaLocation`, the same type that kind 1 `encode` writes and that kind 6 nests as
            // its field 1.
            case 1: {
                CrashMessageBuilder builder = new CrashMessageBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        // Latitude is checked before longitude, so a struct missing both reports
                        // `mega_latitude`; both must be present because `encode` writes them with
                        // no null check.
                        if (builder.first == null) {
                            throw new IllegalStateException("Required field 'mega_latitude' is missing");
                        }
                        if (builder.second == null) {
                            throw new IllegalStateException("Required field 'mega_longitude' is missing");
                        }
                        return new MegaLocation(builder);
                    }
                    switch (header.id) {
                        case 1:
                            // Type 8 is the 32-bit integer type read by `readInt`; the boxed
                            // result goes into a slot that kind 0 uses for strings.
                            if (type == 8) {
                                builder.first = protoReader.readInt();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 2:
                            if (type == 8) {
                                builder.second = protoReader.readInt();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 3:
                            // Type 6 is the 16-bit type read by `readShort`, used for fields 3, 4
                            // and 5.
                            if (type == 6) {
                                builder.third = protoReader.readShort();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 4:
                            if (type == 6) {
                                builder.fourth = protoReader.readShort();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 5:
                            if (type == 6) {
                                builder.fifth = protoReader.readShort();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 6:
                            // Field 6 is a single byte (type 3), matching the `source` byte that
                            // `encode` writes with `writeByteField`.
                            if (type == 3) {
                                builder.sixth = protoReader.readByte();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        default:
                            UnknownFieldSkipper.skipField(protoReader, type);
                            break;
                    }
                }
            }
            // Kind 2 is a message whose only known field, id 1, is a map of type 13; every other
            // id or type is skipped, and `StringMapMessage` is built from whatever map was last
            // read.
            case 2: {
                StringMapBuilder builder = new StringMapBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        return new StringMapMessage(builder);
                    }
                    if (header.id != 1) {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    } else if (type == 13) {
                        // The map header supplies the entry count, which is also used to size the
                        // `HashMap` up front.
                        MapHeader mapHeader = protoReader.readMapHeader();
                        HashMap map = new HashMap(mapHeader.size);
                        int size = mapHeader.size;
                        // The loop body is empty: on each pass the update expression first reads a
                        // key with `readString` and then hands reader, map, key, index and 1 to
                        // `StringUtils.readMapEntry`, whose return value becomes the new index.
                        // That helper therefore decides how many entries are read and what value
                        // goes with each key. With a size of 0 the condition fails at once and no
                        // key is read.
                        for (int i = 0; i < size; i = StringUtils.readMapEntry(protoReader, map, protoReader.readString(), i, 1)) {
                        }
                        // Assigning replaces any map read earlier, so if field 1 appears twice in
                        // one struct only the later map is kept.
                        builder.entries = map;
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 3 reads a byte as field 1 and a boolean (type 2) as field 2 into a
            // `FlagsBuilder`; neither is checked for presence here.
            case 3: {
                FlagsBuilder builder = new FlagsBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        // `buildFlagsAlt()` is the finisher for this kind, while the off-the-grid
                        // event inside kind 9 uses `buildFlags()` on the same builder class, so
                        // the two yield whatever different results those methods define.
                        return builder.buildFlagsAlt();
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        } else if (type == 2) {
                            builder.second = protoReader.readBoolean();
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 3) {
                        builder.first = protoReader.readByte();
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 4 collects four fields into a `RequestDispatcher` holder: field 1 and field 2
            // as 64-bit longs (type 10), field 3 as a 32-bit int and field 4 as a boolean, then
            // `buildTimeRange()` makes the result. These ids and types line up with the kind 4
            // `encode` branch, which writes `startTime`, `endTime`, `steps` and `active` in that
            // order.
            case 4: {
                // The holder is built with the arguments 11 and false and then filled field by
                // field; none of its slots is checked when the stop arrives.
                RequestDispatcher binding = new RequestDispatcher(11, false);
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        // No required-field check is made before building, so a struct holding
                        // only a stop byte still reaches `buildTimeRange()` with every slot unset.
                        return binding.buildTimeRange();
                    }
                    short id = header.id;
                    // The nested `if` chain tests ids 1, 2, 3 and 4 in turn and ends in a skip for
                    // anything else; each id also has its own type test with a skip when it fails.
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                } else if (type == 2) {
                                    binding.inFlight = protoReader.readBoolean();
                                } else {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                            } else if (type == 8) {
                                binding.queue = protoReader.readInt();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                        } else if (type == 10) {
                            binding.readyQueue = protoReader.readLong();
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 10) {
                        binding.pending = protoReader.readLong();
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 5 builds a `TileConfig` from a `StatusBuilder`: field 1 is a required byte
            // stored as `zoomLevel`, and field 2 is an optional nested struct decoded by
            // `SharedSettings.ADAPTER` into `credentials`.
            case 5: {
                StatusBuilder builder = new StatusBuilder(28, false);
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        // `encode` always writes `zoomLevel`, so its absence here means the input
                        // was not written by that branch.
                        if (builder.zoomLevel == null) {
                            throw new IllegalStateException("Required field 'zoom_level' is missing");
                        }
                        return new TileConfig(builder);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        } else if (type == 12) {
                            // For a struct field (type 12) the nested codec reads the inner fields
                            // and its own stop marker, so on return the outer loop is positioned
                            // at the next outer header.
                            builder.credentials = (SharedSettings) SharedSettings.ADAPTER.decode(protoReader);
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 3) {
                        builder.zoomLevel = protoReader.readByte();
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 6 holds two optional nested structs: field 1 decoded by the `MegaLocation`
            // codec and field 2 by the `SourceInfo` codec. With neither present the result is a
            // `SourceMetadata` whose slots in `MetadataSource` stay unset.
            case 6: {
                MetadataSource source = new MetadataSource(21);
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        return new SourceMetadata(source);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        } else if (type == 12) {
                            source.info = (SourceInfo) SourceInfo.ADAPTER.decode(protoReader);
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 12) {
                        // A `MegaLocation` codec that finds either coordinate missing throws, and
                        // that exception passes straight out of this decode as well.
                        source.location = (MegaLocation) MegaLocation.ADAPTER.decode(protoReader);
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 7 builds a `TimeRangeMessage`: fields 1 and 2 are required 64-bit times, 3 to 5
            // are optional ints, 6 and 8 are optional bytes, and 7 is a list of `TimeSegment`
            // structs. Field 8 is handled after the list only because of case order; the loop
            // accepts fields in any order.
            case 7: {
                TimeRangeBuilder builder = new TimeRangeBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        // `start_time` is checked before `end_time`, so with both missing the
                        // error names `start_time`.
                        if (builder.startTime == null) {
                            throw new IllegalStateException("Required field 'start_time' is missing");
                        }
                        if (builder.endTime == null) {
                            throw new IllegalStateException("Required field 'end_time' is missing");
                        }
                        return new TimeRangeMessage(builder);
                    }
                    switch (header.id) {
                        case 1:
                            if (type == 10) {
                                builder.startTime = protoReader.readLong();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 2:
                            if (type == 10) {
                                builder.endTime = protoReader.readLong();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 3:
                            if (type == 8) {
                                builder.fourth = protoReader.readInt();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 4:
                            if (type == 8) {
                                builder.fifth = protoReader.readInt();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 5:
                            if (type == 8) {
                                builder.sixth = protoReader.readInt();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 6:
                            if (type == 3) {
                                builder.seventh = protoReader.readByte();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 7:
                            if (type == 15) {
                                // Only the list header's size is used; the element type it carries
                                // is not compared with 12, and each of the `size` elements is
                                // decoded with `TimeSegment.ADAPTER`.
                                ListHeader listHeader = protoReader.readListHeader();
                                // The list is sized from the header, and a size of 0 still stores
                                // an empty list, so `segments` is non-null whenever field 7 was
                                // present, even with no elements.
                                ArrayList list = new ArrayList(listHeader.size);
                                int size = listHeader.size;
                                // For example a list header of size 3 decodes three consecutive
                                // segment structs, each ending with its own stop byte, before the
                                // outer loop reads the next header.
                                for (int i = 0; i < size; i++) {
                                    list.add((TimeSegment) TimeSegment.ADAPTER.decode(protoReader));
                                }
                                builder.segments = list;
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        case 8:
                            if (type == 3) {
                                builder.eighth = protoReader.readByte();
                                break;
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                                break;
                            }
                        default:
                            UnknownFieldSkipper.skipField(protoReader, type);
                            break;
                    }
                }
            }
            // Kind 8 reads four optional doubles, ids 1 to 4 each with type 4, into `first` to
            // `fourth` of a `BoundsBuilder`; with none present the `BoundsMessage` gets four unset
            // values.
            case 8: {
                BoundsBuilder binding = new BoundsBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        return new BoundsMessage(binding);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                } else if (type == 4) {
                                    binding.fourth = protoReader.readDouble();
                                } else {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                            } else if (type == 4) {
                                binding.third = protoReader.readDouble();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                        } else if (type == 4) {
                            binding.second = protoReader.readDouble();
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 4) {
                        binding.first = protoReader.readDouble();
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
            // Kind 9 decodes an `EventProperty`, where each id from 1 to 61 carries one kind of
            // event as a nested struct of type 12. Each event is handled in one of three ways:
            // delegated to that event's static codec, decoded inline here with a small builder and
            // sometimes a required-field check, or consumed as an empty event whose contents are
            // skipped. Every event that appears sets its own slot, so several can be set at once,
            // and `buildEvent()` decides what to make of them.
            case 9: {
                EventPropertyBuilder builder = new EventPropertyBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        return builder.buildEvent();
                    }
                    short id = header.id;
                    // `GeoPoint.ADAPTER` is fetched once per header and kept in a local; it
                    // decodes the location inside the events with ids 2, 27, 30, 35 and 47.
                    Codec locationAdapter = GeoPoint.ADAPTER;
                    switch (id) {
                        case 1:
                            if (type == 12) {
                                // The location event is read inline: `FieldBuilder(12)` collects
                                // one nested struct, field 1, decoded by `LocationRecord.ADAPTER`,
                                // and that field is required.
                                FieldBuilder listener = new FieldBuilder(12);
                                // This inner loop reads the event struct's own headers until its
                                // stop byte; it uses `nh` and `nt` so the outer `header` and
                                // `type` stay intact for the outer loop.
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (listener.location == null) {
                                            throw new IllegalStateException("Required field 'location' is missing");
                                        }
                                        builder.locationEvent = new LocationEvent(listener);
                                        // This `break` leaves only the inner loop; the `break`
                                        // after the `if` then leaves the outer `switch`, and the
                                        // outer loop goes on to the next event field.
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        listener.location = (LocationRecord) LocationRecord.ADAPTER.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 2:
                            if (type == 12) {
                                // The SLC event is read the same way but with a
                                // `MeTripListener(26)` holder, whose `target` must receive a
                                // `GeoPoint` from field 1 before the stop.
                                MeTripListener me = new MeTripListener(26);
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        // The cast only fixes the static type for the null test; a
                                        // missing field 1 throws with the message `location`, as
                                        // the other location-bearing events do.
                                        if ((GeoPoint) me.target == null) {
                                            throw new IllegalStateException("Required field 'location' is missing");
                                        }
                                        builder.slcEvent = new SlcEvent(me);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        me.target = (GeoPoint) locationAdapter.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 3:
                            if (type == 12) {
                                // Empty-bodied events ignore whatever they contain: every field
                                // is skipped whole until the stop.
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.stoppedStateEvent = new StoppedStateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 4:
                            if (type == 12) {
                                // Same empty-event handling as field 3: any inner fields are
                                // skipped and an `UnknownStateEvent` with no data is stored.
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.unknownStateEvent = new UnknownStateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 5:
                            if (type == 12) {
                                // The stationary state event is decoded by
                                // `StationaryStateEvent.CODER`; `encode` writes the same struct
                                // inline with location as field 1, an optional wifi struct as
                                // field 2 and an optional causing location as field 3.
                                builder.stationaryStateEvent = (StationaryStateEvent) StationaryStateEvent.CODER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 6:
                            if (type == 12) {
                                // Empty event again: the inner stop is the only thing needed, and
                                // any fields present are discarded without being stored.
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.unconfirmedMovingStateEvent = new UnconfirmedMovingStateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 7:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.movingStateEvent = new MovingStateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 8:
                            if (type == 12) {
                                builder.forcedMovingStateEvent = (ForcedMovingStateEvent) ForcedMovingStateEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 9:
                            if (type == 12) {
                                // `GeofenceEvent.BUILDER` is both the decoder used here and the
                                // encoder used for field 9 in `encode`, so the event's layout is
                                // defined entirely by that codec.
                                builder.geofenceEvent = (GeofenceEvent) GeofenceEvent.BUILDER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 10:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                // Field 10 stores an `EmptyAdapterValue` rather than an event type
                                // of its own name; the slot is set only to mark that the field was
                                // present.
                                builder.foregroundEvent = new EmptyAdapterValue();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 11:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.backgroundEvent = new BackgroundEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 12:
                            if (type == 12) {
                                // The visit event is decoded by `VisitEvent.factory`, while
                                // `encode` writes its fields inline: a byte as field 1 and 32-bit
                                // ints as fields 2 and 3.
                                builder.visitEvent = (VisitEvent) VisitEvent.factory.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 13:
                            if (type == 12) {
                                builder.exceptionEvent = (ExceptionEvent) ExceptionEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 14:
                            if (type == 12) {
                                builder.timezoneChangeEvent = (TimezoneChangeEvent) TimezoneChangeEvent.CREATOR.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 15:
                            if (type == 12) {
                                builder.sensorDataEvent = (SensorDataEvent) SensorDataEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 16:
                            if (type == 12) {
                                // The battery event is decoded by `BatteryEvent.hasher`; `encode`
                                // writes it inline as a required `level` byte and two optional
                                // bytes, fields 2 and 3.
                                builder.batteryEvent = (BatteryEvent) BatteryEvent.hasher.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 17:
                            if (type == 12) {
                                builder.callEvent = (CallEvent) CallEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 18:
                            if (type == 12) {
                                // The screen event reuses `FlagsBuilder`, but here field 2 is a
                                // 64-bit long (type 10) placed in `second`, where kind 3 and the
                                // off-the-grid event store a boolean in that slot.
                                FlagsBuilder flags = new FlagsBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        // The screen event: its type byte (field 1) and its
                                        // timestamp (field 2, i64), as ScreenEvent2 holds them.
                                        builder.screenEvent = new ScreenEvent2(flags);
                                        break;
                                    }
                                    short nid = nh.id;
                                    if (nid != 1) {
                                        if (nid != 2) {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        } else if (nt == 10) {
                                            flags.second = protoReader.readLong();
                                        } else {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        }
                                    } else if (nt == 3) {
                                        flags.first = protoReader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 19:
                            if (type == 12) {
                                // `ArrayBuilder(25)` holds one optional 64-bit value from field 1;
                                // there is no required check, so a missing time reaches
                                // `SdkStartedEvent` as null, and `encode` likewise writes field 1
                                // only when `time` is non-null.
                                ArrayBuilder arrayBuilder = new ArrayBuilder(25);
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        // The cast to `Long` passes null through, which is how an
                                        // absent time is represented.
                                        builder.sdkStartedEvent = new SdkStartedEvent((Long) arrayBuilder.value);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 10) {
                                        arrayBuilder.value = protoReader.readLong();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 20:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.sdkStoppedEvent = new SdkStoppedEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 21:
                            if (type == 12) {
                                // `ArrayBuilder(9)` holds the permission status byte from field 1,
                                // and that field is required; `encode` writes `status` with no
                                // null check, in step with this rule.
                                ArrayBuilder arrayBuilder = new ArrayBuilder(9);
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (arrayBuilder.value == null) {
                                            throw new IllegalStateException("Required field 'status' is missing");
                                        }
                                        builder.locationPermissionEvent = new LocationPermissionEvent(arrayBuilder);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 3) {
                                        // Only type 3 is read here, so a status sent as any other
                                        // type is skipped and then fails the required check at the
                                        // stop.
                                        arrayBuilder.value = protoReader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 22:
                            if (type == 12) {
                                builder.motionActivityEvent = (MotionActivityEvent) MotionActivityEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 23:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.bootCompleteEvent = new BootCompleteEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 24:
                            if (type == 12) {
                                builder.crashEvent = (CrashEvent) CrashEvent.CREATOR.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 25:
                            if (type == 12) {
                                // The off-the-grid event reads a byte as field 1 and a boolean as
                                // field 2 into `FlagsBuilder` and finishes with `buildFlags()`;
                                // `encode` writes the boolean with no null check, so events made
                                // by this decoder without field 2 cannot be written back
                                // unchanged.
                                FlagsBuilder flags = new FlagsBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        builder.offTheGridEvent = flags.buildFlags();
                                        break;
                                    }
                                    short nid = nh.id;
                                    if (nid != 1) {
                                        if (nid != 2) {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        } else if (nt == 2) {
                                            flags.second = protoReader.readBoolean();
                                        } else {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        }
                                    } else if (nt == 3) {
                                        flags.first = protoReader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 26:
                            if (type == 12) {
                                // `StatusBuilder(27, false)` is the kind 5 builder class reused
                                // with different contents: `zoomLevel` receives a `StatusValue`
                                // struct from field 1 and `credentials` a boolean from field 2.
                                // Nothing is required, and the result is stored as
                                // `sdkInitializedEvent` while `encode` writes that slot through
                                // `ActivityEvent.ADAPTER`.
                                StatusBuilder statusBuilder = new StatusBuilder(27, false);
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        builder.sdkInitializedEvent = new ActivityEvent(statusBuilder);
                                        break;
                                    }
                                    short nid = nh.id;
                                    if (nid != 1) {
                                        if (nid != 2) {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        } else if (nt == 2) {
                                            statusBuilder.credentials = protoReader.readBoolean();
                                        } else {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        }
                                    } else if (nt == 12) {
                                        statusBuilder.zoomLevel = (StatusValue) StatusValue.ADAPTER.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 27:
                            if (type == 12) {
                                // The raw location event keeps its required `GeoPoint` from field
                                // 1 in an `OverlayWrapper`; `encode` writes `location` inside
                                // field 1 with no null check.
                                OverlayWrapper hb = new OverlayWrapper();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (hb.location == null) {
                                            throw new IllegalStateException("Required field 'location' is missing");
                                        }
                                        builder.rawLocationEvent = new RawLocationEvent(hb);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        hb.location = (GeoPoint) locationAdapter.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 28:
                            if (type == 12) {
                                builder.deviceInfoChangeEvent = (DeviceInfoChangeEvent) DeviceInfoChangeEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 29:
                            if (type == 12) {
                                builder.metadataEvent = (MetadataEvent) MetadataEvent.HASHER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 30:
                            if (type == 12) {
                                // `CompositeCallback` is used only as a holder for one `GeoPoint`
                                // in `target`, which is then passed directly to
                                // `UnconfirmedStationaryStateEvent`.
                                CompositeCallback composite = new CompositeCallback();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if ((GeoPoint) composite.target == null) {
                                            throw new IllegalStateException("Required field 'location' is missing");
                                        }
                                        builder.unconfirmedStationaryStateEvent = new UnconfirmedStationaryStateEvent((GeoPoint) composite.target);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        composite.target = (GeoPoint) locationAdapter.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 31:
                            if (type == 12) {
                                // The geofenceless stationary event is decoded by its `CODEC`, and
                                // `encode` writes it inline with the same three-field layout as
                                // the stationary state event.
                                builder.geofencelessStationaryStateEvent = (GeofencelessStationaryStateEvent) GeofencelessStationaryStateEvent.CODEC.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 32:
                            if (type == 12) {
                                // `ActivityBuilder` keeps the activity byte from field 1, which is
                                // required; `encode` writes it unconditionally as `activity`.
                                ActivityBuilder activity = new ActivityBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (activity.type == null) {
                                            throw new IllegalStateException("Required field 'activity' is missing");
                                        }
                                        builder.activityTransitionEvent = new ActivityTransitionEvent2(activity);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 3) {
                                        activity.type = protoReader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 33:
                            if (type == 12) {
                                builder.powerInfoChangeEvent = (PowerInfoChangeEvent) PowerInfoChangeEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 34:
                            if (type == 12) {
                                // The same builder class serves the location mode event, with only
                                // the error text differing; the byte ends up as `locationMode` on
                                // the encode side.
                                ActivityBuilder activity = new ActivityBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (activity.type == null) {
                                            throw new IllegalStateException("Required field 'location_mode' is missing");
                                        }
                                        builder.locationModeChangeEvent = new LocationModeChangeEvent(activity);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 3) {
                                        activity.type = protoReader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 35:
                            if (type == 12) {
                                // The heartbeat event has two optional fields, a `GeoPoint` as
                                // field 1 and a level byte as field 2, so an empty struct still
                                // produces a `HeartbeatEvent`; `encode` also writes each only when
                                // non-null.
                                HeartbeatEventBuilder cheer = new HeartbeatEventBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        builder.heartbeatEvent = new HeartbeatEvent(cheer);
                                        break;
                                    }
                                    short nid = nh.id;
                                    if (nid != 1) {
                                        if (nid != 2) {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        } else if (nt == 3) {
                                            cheer.level = protoReader.readByte();
                                        } else {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        }
                                    } else if (nt == 12) {
                                        cheer.location = (GeoPoint) locationAdapter.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 36:
                            if (type == 12) {
                                builder.tripMetadataEvent = (TripMetadataEvent) TripMetadataEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 37:
                            if (type == 12) {
                                // `granted` is a required boolean from field 1, and a value sent
                                // under a type other than 2 is skipped and then fails this check.
                                PermissionBuilder granted = new PermissionBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (granted.granted == null) {
                                            throw new IllegalStateException("Required field 'granted' is missing");
                                        }
                                        builder.activityRecognitionPermissionEvent = new ActivityRecognitionPermissionEvent(granted);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 2) {
                                        granted.granted = protoReader.readBoolean();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 38:
                            if (type == 12) {
                                builder.appConfigChangeEvent = (AppConfigChangeEvent) AppConfigChangeEvent.FACTORY.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 39:
                            if (type == 12) {
                                builder.hardEvent = (HardEvent) HardEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 40:
                            if (type == 12) {
                                builder.tripProfileEvent = (TripProfileEvent) TripProfileEvent.DEFAULT_SEED.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 41:
                            if (type == 12) {
                                builder.tripProfileCompleteEvent = (TripProfileCompleteEvent) TripProfileCompleteEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 42:
                            if (type == 12) {
                                builder.hardEvents = (HardEvents) HardEvents.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 43:
                            if (type == 12) {
                                builder.transportClassificationEvent = (TransportClassificationEvent) TransportClassificationEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 44:
                            if (type == 12) {
                                builder.logEvent = (LogEvent) LogEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 45:
                            if (type == 12) {
                                // `LocationBuilder2.value` holds a `TransportState` here; the cast
                                // in the null test only fixes the static type for the check.
                                LocationBuilder2 locationBuilder = new LocationBuilder2();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if ((TransportState) locationBuilder.value == null) {
                                            throw new IllegalStateException("Required field 'transport_state' is missing");
                                        }
                                        builder.transportChangeEvent = new TransportChangeEvent(locationBuilder);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        locationBuilder.value = (TransportState) TransportState.ADAPTER.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 46:
                            if (type == 12) {
                                builder.timelineUpdateEvent = (TimelineUpdateEvent) TimelineUpdateEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 47:
                            if (type == 12) {
                                // The same holder class stores a `GeoPoint` for the quantized
                                // location event, decoded with the shared `locationAdapter`.
                                LocationBuilder2 locationBuilder = new LocationBuilder2();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if ((GeoPoint) locationBuilder.value == null) {
                                            throw new IllegalStateException("Required field 'location' is missing");
                                        }
                                        builder.quantizedLocationEvent = new QuantizedLocationEvent(locationBuilder);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 12) {
                                        locationBuilder.value = (GeoPoint) locationAdapter.decode(protoReader);
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 48:
                            if (type == 12) {
                                builder.locationAuthorizationChangeEvent = (LocationAuthorizationChangeEvent) LocationAuthorizationChangeEvent.BYTE_HASHER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 49:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.disabledMovingStateEvent = new DisabledMovingStateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 50:
                            if (type == 12) {
                                builder.stationaryVenueUpdateEvent = (StationaryVenueUpdateEvent) StationaryVenueUpdateEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 51:
                            if (type == 12) {
                                // `SessionEventBuilder(22, false)` collects the session id string
                                // as field 1 and a flag byte as field 2, and `build()` makes the
                                // stored event; no presence check is made here, while `encode`
                                // writes both fields every time.
                                SessionEventBuilder list = new SessionEventBuilder(22, false);
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        builder.appForegroundSessionEvent = list.build();
                                        break;
                                    }
                                    short nid = nh.id;
                                    if (nid != 1) {
                                        if (nid != 2) {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        } else if (nt == 3) {
                                            list.flag = protoReader.readByte();
                                        } else {
                                            UnknownFieldSkipper.skipField(protoReader, nt);
                                        }
                                    } else if (nt == 11) {
                                        list.sessionId = protoReader.readString();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 52:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.segmentsUpdateEvent = new SegmentsUpdateEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 53:
                            if (type == 12) {
                                // The ANR event's thread dump string from field 1 is required;
                                // `encode` writes it every time inside field 53.
                                StringUnionBuilder textBuilder = new StringUnionBuilder();
                                while (true) {
                                    FieldHeader nh = protoReader.nextHeader();
                                    byte nt = nh.type;
                                    if (nt == 0) {
                                        if (textBuilder.threadDump == null) {
                                            throw new IllegalStateException("Required field 'thread_dump' is missing");
                                        }
                                        builder.anrEvent = new AnrEvent(textBuilder);
                                        break;
                                    } else if (nh.id != 1) {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    } else if (nt == 11) {
                                        textBuilder.threadDump = protoReader.readString();
                                    } else {
                                        UnknownFieldSkipper.skipField(protoReader, nt);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 54:
                            if (type == 12) {
                                builder.alarmEvent = (AlarmEvent) AlarmEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 55:
                            if (type == 12) {
                                // The step count event is decoded and encoded as a
                                // `CompositeMessage` through its `CREATOR`, so that type sets its
                                // layout.
                                builder.stepCountEvent = (CompositeMessage) CompositeMessage.CREATOR.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 56:
                            if (type == 12) {
                                while ((type = protoReader.nextHeader().type) != 0) {
                                    UnknownFieldSkipper.skipField(protoReader, type);
                                }
                                builder.keyguardUnlockedEvent = new KeyguardUnlockedEvent();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 57:
                            if (type == 12) {
                                builder.statusUpdateEvent = (StatusUpdateEvent) StatusUpdateEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 58:
                            if (type == 12) {
                                builder.harshDrivingEvaluationEvent = (HarshDrivingEvaluationEvent) HarshDrivingEvaluationEvent.FACTORY.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 59:
                            if (type == 12) {
                                // Phone usage is decoded by `PhoneUsage.ADAPTER`; `encode` writes
                                // it inline as two 32-bit ints, the first taken from
                                // `isPhoneUsage.value`.
                                builder.phoneUsageEvaluationEvent = (PhoneUsage) PhoneUsage.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 60:
                            if (type == 12) {
                                builder.resampledSensorDataEvent = (ResampledSensorDataEvent) ResampledSensorDataEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        case 61:
                            if (type == 12) {
                                builder.smartGeofenceEvent = (SmartGeofenceEvent) SmartGeofenceEvent.ADAPTER.decode(protoReader);
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                            break;
                        // Ids outside 1 to 61 are skipped whole, so an event property carrying
                        // later event types still decodes and those fields are dropped.
                        default:
                            UnknownFieldSkipper.skipField(protoReader, type);
                            break;
                    }
                }
            }
            case 10: {
                // Kind 10 uses the crash element reader defined above, which returns when it
                // reaches the element's stop marker.
                return readNestedMessage(protoReader);
            }
            default: {
                // Any kind not listed above, such as 11 or the kinds that `createDefault` handles,
                // decodes a metric: two optional doubles as fields 1 and 2 and an optional string
                // as field 3.
                MetricBuilder builder = new MetricBuilder();
                while (true) {
                    FieldHeader header = protoReader.nextHeader();
                    byte type = header.type;
                    if (type == 0) {
                        return new MetricMessage(builder);
                    }
                    short id = header.id;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            } else if (type == 11) {
                                builder.name = protoReader.readString();
                            } else {
                                UnknownFieldSkipper.skipField(protoReader, type);
                            }
                        } else if (type == 4) {
                            builder.secondary = protoReader.readDouble();
                        } else {
                            UnknownFieldSkipper.skipField(protoReader, type);
                        }
                    } else if (type == 4) {
                        builder.primary = protoReader.readDouble();
                    } else {
                        UnknownFieldSkipper.skipField(protoReader, type);
                    }
                }
            }
        }
    }

    @Override
    public void encode(ThriftProtocol protoReader, Object obj) throws IOException {
        switch (kind) {
            case 0: {
                // Fields 1 and 2, `message` and `threadName`, are written without a null check;
                // fields 3 to 6 appear only when their strings are non-null, and `decode` accepts
                // any of them being absent.
                CrashMessage message = (CrashMessage) obj;
                protoReader.writeFieldHeader((short) 1, (byte) 11);
                protoReader.writeString(message.message);
                protoReader.writeFieldHeader((short) 2, (byte) 11);
                protoReader.writeString(message.threadName);
                String str = message.className;
                if (str != null) {
                    protoReader.writeFieldHeader((short) 3, (byte) 11);
                    protoReader.writeString(str);
                }
                String str2 = message.fileName;
                if (str2 != null) {
                    protoReader.writeFieldHeader((short) 4, (byte) 11);
                    protoReader.writeString(str2);
                }
                String str3 = message.methodName;
                if (str3 != null) {
                    protoReader.writeFieldHeader((short) 5, (byte) 11);
                    protoReader.writeString(str3);
                }
                String str4 = message.stackTrace;
                if (str4 != null) {
                    protoReader.writeFieldHeader((short) 6, (byte) 11);
                    protoReader.writeString(str4);
                }
                // Closing stop byte; without it `decode` would read the next struct's headers as
                // part of this one.
                protoReader.writeByte((byte) 0);
                return;
            }
            case 1: {
                // Kind 1 always writes both coordinates: after field 1's header, `writeIntField`
                // writes `latitude` as that field's value and then field 2's header with type 8,
                // and `writeInt` writes `longitude` as field 2's value. This matches the two
                // required-field checks in `decode`.
                MegaLocation location = (MegaLocation) obj;
                protoReader.writeFieldHeader((short) 1, (byte) 8);
                StringUtils.writeIntField((byte) 8, 2, protoReader, location.latitude);
                protoReader.writeInt(location.longitude);
                Short sh = location.heading;
                if (sh != null) {
                    // Inside the null test the helper writes a complete field, header and 16-bit
                    // value, so an absent heading leaves no bytes at all for field 3.
                    StringUtils.writeShortField((byte) 6, 3, protoReader, sh);
                }
                Short sh2 = location.speed;
                if (sh2 != null) {
                    StringUtils.writeShortField((byte) 6, 4, protoReader, sh2);
                }
                Short sh3 = location.accuracy;
                if (sh3 != null) {
                    StringUtils.writeShortField((byte) 6, 5, protoReader, sh3);
                }
                Byte b = location.source;
                if (b != null) {
                    // The source byte is field 6 with type 3, the same id and type that `decode`
                    // checks before calling `readByte`.
                    StringUtils.writeByteField((byte) 3, 6, protoReader, b);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 2: {
                // Kind 2 writes field 1 only when `entries` is non-null; `beginMapWrite` is given
                // the map and the string key and value types 11 and 11, and its iterator yields
                // the entries whose key and value strings are then written in pairs.
                StringMapMessage mapMessage = (StringMapMessage) obj;
                if (mapMessage.entries != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 13);
                    Iterator begin = StringUtils.beginMapWrite(mapMessage.entries, protoReader, (byte) 11, (byte) 11);
                    while (begin.hasNext()) {
                        Map.Entry entry = (Map.Entry) begin.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        protoReader.writeString(key);
                        protoReader.writeString(value);
                    }
                }
                // A message with no map encodes as the stop byte alone, and decoding that leaves
                // `entries` unset.
                protoReader.writeByte((byte) 0);
                return;
            }
            case 3: {
                // Field 1 is written every time from `first`, while the boolean field 2 appears
                // only when non-null.
                FlagsMessage flags = (FlagsMessage) obj;
                protoReader.writeFieldHeader((short) 1, (byte) 3);
                protoReader.writeByte(flags.first);
                Boolean bool = flags.second;
                if (bool != null) {
                    protoReader.writeFieldHeader((short) 2, (byte) 2);
                    // On the wire a boolean is the single byte 1 or 0, which `readBoolean` turns
                    // back into true or false.
                    protoReader.writeByte(bool ? (byte) 1 : (byte) 0);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 4: {
                StepTimeRange dispatcher = (StepTimeRange) obj;
                // Same interleaving as kind 1. The helper covers `startTime` and field 2's header,
                // the next helper covers field 2's value and field 3's header, and `writeInt`
                // writes field 3's value. The values come from `startTime`, `endTime` and
                // `steps` in that order.
                protoReader.writeFieldHeader((short) 1, (byte) 10);
                StringUtils2.writeFieldValue(dispatcher.startTime, protoReader, (short) 2, (byte) 10);
                StringUtils2.writeFieldValue(dispatcher.endTime, protoReader, (short) 3, (byte) 8);
                protoReader.writeInt(dispatcher.steps);
                // `active` is optional: for null no header and no byte for field 4 are written,
                // and `decode` then leaves `inFlight` unset.
                Boolean bool = dispatcher.active;
                if (bool != null) {
                    protoReader.writeFieldHeader((short) 4, (byte) 2);
                    protoReader.writeByte(bool ? (byte) 1 : (byte) 0);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 5: {
                // Kind 5 writes `zoomLevel` without a null check, matching the field that `decode`
                // requires; `credentials` is optional and written by `SharedSettings.ADAPTER`
                // after a struct header for field 2.
                TileConfig config = (TileConfig) obj;
                protoReader.writeFieldHeader((short) 1, (byte) 3);
                protoReader.writeByte(config.zoomLevel);
                SharedSettings crashMessage = config.credentials;
                if (crashMessage != null) {
                    protoReader.writeFieldHeader((short) 2, (byte) 12);
                    // The nested codec writes its own stop byte, so the following `writeByte(0)`
                    // closes the outer `TileConfig` struct, not the settings.
                    SharedSettings.ADAPTER.encode(protoReader, crashMessage);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 6: {
                // Both nested structs are optional; each is written by the codec that the kind 6
                // `decode` branch uses for the same id.
                SourceMetadata metadata = (SourceMetadata) obj;
                if (metadata.location != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    MegaLocation.ADAPTER.encode(protoReader, metadata.location);
                }
                SourceInfo sourceInfo = metadata.info;
                if (sourceInfo != null) {
                    protoReader.writeFieldHeader((short) 2, (byte) 12);
                    SourceInfo.ADAPTER.encode(protoReader, sourceInfo);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 7: {
                // Kind 7 starts with the same interleaving as kind 1: field 1's header, then
                // `writeFieldValue` writes `startTime` as its value and field 2's header with type
                // 10, and `writeLong` writes `endTime`. Both times are always written, matching
                // the two required checks in `decode`.
                TimeRangeMessage timeRange = (TimeRangeMessage) obj;
                protoReader.writeFieldHeader((short) 1, (byte) 10);
                StringUtils2.writeFieldValue(timeRange.startTime, protoReader, (short) 2, (byte) 10);
                protoReader.writeLong(timeRange.endTime);
                Integer num = timeRange.fourth;
                if (num != null) {
                    // Each of fields 3 to 5 is written whole, header and 32-bit value, only when
                    // its `Integer` is non-null.
                    MiscUtils.writeIntegerField((byte) 8, 3, protoReader, num);
                }
                Integer num2 = timeRange.fifth;
                if (num2 != null) {
                    MiscUtils.writeIntegerField((byte) 8, 4, protoReader, num2);
                }
                Integer num3 = timeRange.sixth;
                if (num3 != null) {
                    MiscUtils.writeIntegerField((byte) 8, 5, protoReader, num3);
                }
                Byte b = timeRange.seventh;
                if (b != null) {
                    StringUtils.writeByteField((byte) 3, 6, protoReader, b);
                }
                List<TimeSegment> list = timeRange.segments;
                if (list != null) {
                    // `writeHeaderAndIterate` is given id 7, list type 15, the list and element
                    // type 12, and returns an iterator over the segments. Each segment is written
                    // inline: field 1 as a 64-bit `startTime`, `writeFieldValue` writing that
                    // value and field 2's 32-bit header, then `endTime`, then the segment's own
                    // stop byte.
                    Iterator writeHeaderAndIterate = MiscUtils.writeHeaderAndIterate(protoReader, (short) 7, (byte) 15, list, (byte) 12);
                    while (writeHeaderAndIterate.hasNext()) {
                        TimeSegment segment = (TimeSegment) writeHeaderAndIterate.next();
                        protoReader.writeFieldHeader((short) 1, (byte) 10);
                        StringUtils2.writeFieldValue(segment.startTime, protoReader, (short) 2, (byte) 8);
                        protoReader.writeInt(segment.endTime);
                        // This stop closes one segment struct; `TimeSegment.ADAPTER` on the decode
                        // side reads up to it for each of the list's elements.
                        protoReader.writeByte((byte) 0);
                    }
                }
                // Field 8 comes after the list to keep ids ascending; `decode` routes by id, so it
                // would read the fields in any order.
                Byte b2 = timeRange.eighth;
                if (b2 != null) {
                    StringUtils.writeByteField((byte) 3, 8, protoReader, b2);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 8: {
                // Each of the four doubles is optional and written as a full field only when
                // non-null, so an all-null `BoundsMessage` encodes as just the stop byte.
                BoundsMessage bounds = (BoundsMessage) obj;
                if (bounds.first != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 4);
                    protoReader.writeDouble(bounds.first);
                }
                Double d = bounds.second;
                if (d != null) {
                    StringUtils.writeDoubleField(protoReader, 2, (byte) 4, d);
                }
                Double d2 = bounds.third;
                if (d2 != null) {
                    StringUtils.writeDoubleField(protoReader, 3, (byte) 4, d2);
                }
                Double d3 = bounds.fourth;
                if (d3 != null) {
                    StringUtils.writeDoubleField(protoReader, 4, (byte) 4, d3);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            case 9: {
                // Kind 9 writes every non-null event slot as a struct field with its own id, so
                // several events can appear in one message. Small events are written inline here
                // and larger ones through their static codecs; each inline struct is closed with
                // its own stop byte, and the last line of the branch closes the `EventProperty`
                // itself.
                EventProperty eventProperty = (EventProperty) obj;
                LocationEvent rawLocationEvent = eventProperty.locationEvent;
                Codec locationAdapter = GeoPoint.ADAPTER;
                // The location event is two nested structs: field 1 of the event property, then
                // field 1 of the event holding the `LocationRecord`. The record codec writes its
                // own stop, and the following zero byte closes the event struct.
                if (rawLocationEvent != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    LocationRecord.ADAPTER.encode(protoReader, eventProperty.locationEvent.location);
                    protoReader.writeByte((byte) 0);
                }
                SlcEvent timelineListMessage = eventProperty.slcEvent;
                if (timelineListMessage != null) {
                    protoReader.writeFieldHeader((short) 2, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    // The SLC event's `location` is passed to the `GeoPoint` codec with no null
                    // check here, and `decode` treats that field as required.
                    locationAdapter.encode(protoReader, timelineListMessage.location);
                    protoReader.writeByte((byte) 0);
                }
                // Empty events are a header followed at once by a stop byte; `decode` skips
                // whatever such a struct contains, so an empty body is all that is needed.
                if (eventProperty.stoppedStateEvent != null) {
                    protoReader.writeFieldHeader((short) 3, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.unknownStateEvent != null) {
                    protoReader.writeFieldHeader((short) 4, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                StationaryStateEvent stationaryStateEvent = eventProperty.stationaryStateEvent;
                // The stationary state event is written inline: `location` is always written as
                // field 1, the wifi info becomes nested field 2 holding one string `ssid`, and the
                // causing location is field 3 when present. The closing zero ends the event struct
                // after any of these.
                if (stationaryStateEvent != null) {
                    protoReader.writeFieldHeader((short) 5, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    locationAdapter.encode(protoReader, stationaryStateEvent.location);
                    Ssid ssidWrapper = stationaryStateEvent.wifiInfo;
                    if (ssidWrapper != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 12);
                        protoReader.writeFieldHeader((short) 1, (byte) 11);
                        protoReader.writeString(ssidWrapper.ssid);
                        // This stop closes the small wifi struct only; the stationary event's own
                        // stop follows after field 3.
                        protoReader.writeByte((byte) 0);
                    }
                    GeoPoint geoPoint = stationaryStateEvent.stationaryCausingLocation;
                    if (geoPoint != null) {
                        protoReader.writeFieldHeader((short) 3, (byte) 12);
                        locationAdapter.encode(protoReader, geoPoint);
                    }
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.unconfirmedMovingStateEvent != null) {
                    protoReader.writeFieldHeader((short) 6, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.movingStateEvent != null) {
                    protoReader.writeFieldHeader((short) 7, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                ForcedMovingStateEvent forcedMovingStateEvent = eventProperty.forcedMovingStateEvent;
                if (forcedMovingStateEvent != null) {
                    protoReader.writeFieldHeader((short) 8, (byte) 12);
                    // Events written through a static codec get only their outer header here,
                    // because the codec writes the struct body and its stop itself.
                    ForcedMovingStateEvent.ADAPTER.encode(protoReader, forcedMovingStateEvent);
                }
                GeofenceEvent geofenceEvent = eventProperty.geofenceEvent;
                if (geofenceEvent != null) {
                    protoReader.writeFieldHeader((short) 9, (byte) 12);
                    GeofenceEvent.BUILDER.encode(protoReader, geofenceEvent);
                }
                if (eventProperty.foregroundEvent != null) {
                    protoReader.writeFieldHeader((short) 10, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.backgroundEvent != null) {
                    protoReader.writeFieldHeader((short) 11, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                VisitEvent visitEvent = eventProperty.visitEvent;
                // Visit event fields use the interleaved helpers: after field 1's byte header,
                // `MiscUtils.writeByteField` writes `type` and then field 2's 32-bit header,
                // `writeIntField` writes `latitude` and then field 3's header, and `writeInt`
                // writes `longitude`.
                if (visitEvent != null) {
                    protoReader.writeFieldHeader((short) 12, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    MiscUtils.writeByteField((byte) 8, 2, protoReader, visitEvent.type);
                    StringUtils.writeIntField((byte) 8, 3, protoReader, visitEvent.latitude);
                    protoReader.writeInt(visitEvent.longitude);
                    protoReader.writeByte((byte) 0);
                }
                ExceptionEvent metadataRecord = eventProperty.exceptionEvent;
                // The stack trace string is always written as field 1; the two booleans become
                // fields 2 and 3 only when non-null.
                if (metadataRecord != null) {
                    protoReader.writeFieldHeader((short) 13, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 11);
                    protoReader.writeString(metadataRecord.stacktrace);
                    Boolean bool = metadataRecord.exceptionType;
                    if (bool != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 2);
                        protoReader.writeByte(bool ? (byte) 1 : (byte) 0);
                    }
                    Boolean bool2 = metadataRecord.exceptionMessage;
                    if (bool2 != null) {
                        protoReader.writeFieldHeader((short) 3, (byte) 2);
                        protoReader.writeByte(bool2 ? (byte) 1 : (byte) 0);
                    }
                    protoReader.writeByte((byte) 0);
                }
                TimezoneChangeEvent timezoneChangeEvent = eventProperty.timezoneChangeEvent;
                // The timezone event always carries `offsetMinutes` as a 16-bit field 1; `zoneId`
                // is added as field 2 only when non-null.
                if (timezoneChangeEvent != null) {
                    protoReader.writeFieldHeader((short) 14, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 6);
                    protoReader.writeShort(timezoneChangeEvent.offsetMinutes);
                    String str = timezoneChangeEvent.zoneId;
                    if (str != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 11);
                        protoReader.writeString(str);
                    }
                    protoReader.writeByte((byte) 0);
                }
                SensorDataEvent sensorDataEvent = eventProperty.sensorDataEvent;
                if (sensorDataEvent != null) {
                    protoReader.writeFieldHeader((short) 15, (byte) 12);
                    SensorDataEvent.ADAPTER.encode(protoReader, sensorDataEvent);
                }
                BatteryEvent levelMessage = eventProperty.batteryEvent;
                // `level` is always written as field 1; the charging state and charging method
                // bytes are complete optional fields 2 and 3.
                if (levelMessage != null) {
                    protoReader.writeFieldHeader((short) 16, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(levelMessage.level);
                    Byte b3 = levelMessage.chargingState;
                    if (b3 != null) {
                        StringUtils.writeByteField((byte) 3, 2, protoReader, b3);
                    }
                    Byte b4 = levelMessage.chargingMethod;
                    if (b4 != null) {
                        StringUtils.writeByteField((byte) 3, 3, protoReader, b4);
                    }
                    protoReader.writeByte((byte) 0);
                }
                CallEvent typeMessage = eventProperty.callEvent;
                // `min` is always written as field 1 and `max` only when non-null, as field 2.
                if (typeMessage != null) {
                    protoReader.writeFieldHeader((short) 17, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(typeMessage.min);
                    Byte b5 = typeMessage.max;
                    if (b5 != null) {
                        StringUtils.writeByteField((byte) 3, 2, protoReader, b5);
                    }
                    protoReader.writeByte((byte) 0);
                }
                ScreenEvent2 flagsMessage = eventProperty.screenEvent;
                // The screen event type byte is always written; the timestamp becomes field 2 with
                // type 10, the same id and type the screen event decoder reads into
                // `FlagsBuilder.second`.
                if (flagsMessage != null) {
                    protoReader.writeFieldHeader((short) 18, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(flagsMessage.screenEventType);
                    Long bool3 = flagsMessage.timestamp;
                    if (bool3 != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 10);
                        protoReader.writeLong(bool3);
                    }
                    protoReader.writeByte((byte) 0);
                }
                SdkStartedEvent valueMessage2 = eventProperty.sdkStartedEvent;
                // With `time` null the SDK-started event is an empty struct, which decodes back to
                // an event with a null time.
                if (valueMessage2 != null) {
                    protoReader.writeFieldHeader((short) 19, (byte) 12);
                    Long l = valueMessage2.time;
                    if (l != null) {
                        protoReader.writeFieldHeader((short) 1, (byte) 10);
                        protoReader.writeLong(l);
                    }
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.sdkStoppedEvent != null) {
                    protoReader.writeFieldHeader((short) 20, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                LocationPermissionEvent sdkStartedEvent = eventProperty.locationPermissionEvent;
                // `status` is written without a null check, as field 1 of type 3, matching the
                // required field the decoder checks.
                if (sdkStartedEvent != null) {
                    protoReader.writeFieldHeader((short) 21, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(sdkStartedEvent.status);
                    protoReader.writeByte((byte) 0);
                }
                MotionActivityEvent motionActivityEvent = eventProperty.motionActivityEvent;
                // The motion activity event nests a second struct: after field 1's byte header,
                // `writeByteField` with type 12 writes `activity` and opens field 2 as a struct.
                // The `details` fields, `primary` and `secondary`, are both optional inside it.
                // `details` itself is dereferenced with no null check, so it must be set.
                if (motionActivityEvent != null) {
                    protoReader.writeFieldHeader((short) 22, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    MiscUtils.writeByteField((byte) 12, 2, protoReader, motionActivityEvent.activity);
                    LocationMessage2 locationMessage2 = motionActivityEvent.details;
                    if (locationMessage2.primary != null) {
                        protoReader.writeFieldHeader((short) 1, (byte) 3);
                        protoReader.writeByte(locationMessage2.primary);
                    }
                    Byte b6 = locationMessage2.secondary;
                    if (b6 != null) {
                        StringUtils.writeByteField((byte) 3, 2, protoReader, b6);
                    }
                    // Two stops in a row: the first closes the `details` struct and the second
                    // closes the motion activity event.
                    protoReader.writeByte((byte) 0);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.bootCompleteEvent != null) {
                    protoReader.writeFieldHeader((short) 23, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                CrashEvent crashEvent = eventProperty.crashEvent;
                if (crashEvent != null) {
                    protoReader.writeFieldHeader((short) 24, (byte) 12);
                    CrashEvent.CREATOR.encode(protoReader, crashEvent);
                }
                LocationStatus locationStatus = eventProperty.offTheGridEvent;
                if (locationStatus != null) {
                    protoReader.writeFieldHeader((short) 25, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    // The helper writes `first` as field 1's byte and then a boolean header for
                    // field 2. `blocked` is unboxed with no null check, so it must be set.
                    MiscUtils.writeByteField((byte) 2, 2, protoReader, locationStatus.first);
                    protoReader.writeByte(locationStatus.blocked.booleanValue() ? (byte) 1 : (byte) 0);
                    // The zero byte closes the off-the-grid event struct after its boolean value.
                    protoReader.writeByte((byte) 0);
                }
                ActivityEvent statusMessage = eventProperty.sdkInitializedEvent;
                if (statusMessage != null) {
                    protoReader.writeFieldHeader((short) 26, (byte) 12);
                    // The SDK-initialized event is written by `ActivityEvent.ADAPTER`, while the
                    // decoder builds it inline from a byte-less layout of a `StatusValue` struct
                    // and a boolean, so the two sides agree only as far as that codec matches ids
                    // 1 and 2.
                    ActivityEvent.ADAPTER.encode(protoReader, statusMessage);
                }
                RawLocationEvent rawLocationEvent2 = eventProperty.rawLocationEvent;
                // Raw location is field 1 of a struct inside field 27, and the location is passed
                // to the codec without a null check, matching the decoder's required `location`.
                if (rawLocationEvent2 != null) {
                    protoReader.writeFieldHeader((short) 27, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    locationAdapter.encode(protoReader, rawLocationEvent2.location);
                    protoReader.writeByte((byte) 0);
                }
                DeviceInfoChangeEvent reportMessage = eventProperty.deviceInfoChangeEvent;
                if (reportMessage != null) {
                    protoReader.writeFieldHeader((short) 28, (byte) 12);
                    DeviceInfoChangeEvent.ADAPTER.encode(protoReader, reportMessage);
                }
                MetadataEvent metadataEvent = eventProperty.metadataEvent;
                if (metadataEvent != null) {
                    protoReader.writeFieldHeader((short) 29, (byte) 12);
                    MetadataEvent.HASHER.encode(protoReader, metadataEvent);
                }
                UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent = eventProperty.unconfirmedStationaryStateEvent;
                if (unconfirmedStationaryStateEvent != null) {
                    protoReader.writeFieldHeader((short) 30, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    locationAdapter.encode(protoReader, unconfirmedStationaryStateEvent.location);
                    protoReader.writeByte((byte) 0);
                }
                GeofencelessStationaryStateEvent venueStateEvent = eventProperty.geofencelessStationaryStateEvent;
                // The geofenceless stationary event has the same three-field shape as the
                // stationary state event: a location always written, an optional wifi struct and
                // an optional causing location.
                if (venueStateEvent != null) {
                    protoReader.writeFieldHeader((short) 31, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    locationAdapter.encode(protoReader, venueStateEvent.location);
                    Ssid ssidWrapper3 = venueStateEvent.wifiInfo;
                    if (ssidWrapper3 != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 12);
                        protoReader.writeFieldHeader((short) 1, (byte) 11);
                        protoReader.writeString(ssidWrapper3.ssid);
                        protoReader.writeByte((byte) 0);
                    }
                    GeoPoint geoPoint2 = venueStateEvent.stationaryCausingLocation;
                    if (geoPoint2 != null) {
                        protoReader.writeFieldHeader((short) 3, (byte) 12);
                        locationAdapter.encode(protoReader, geoPoint2);
                    }
                    protoReader.writeByte((byte) 0);
                }

                ActivityTransitionEvent2 activityTransitionEvent2 = eventProperty.activityTransitionEvent;
                // The activity byte is always written as field 1 of type 3, which is the required
                // field the decoder checks.
                if (activityTransitionEvent2 != null) {
                    protoReader.writeFieldHeader((short) 32, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(activityTransitionEvent2.activity);
                    protoReader.writeByte((byte) 0);
                }
                PowerInfoChangeEvent powerInfoChangeEvent = eventProperty.powerInfoChangeEvent;
                if (powerInfoChangeEvent != null) {
                    protoReader.writeFieldHeader((short) 33, (byte) 12);
                    PowerInfoChangeEvent.ADAPTER.encode(protoReader, powerInfoChangeEvent);
                }
                LocationModeChangeEvent locationModeChangeEvent = eventProperty.locationModeChangeEvent;
                if (locationModeChangeEvent != null) {
                    protoReader.writeFieldHeader((short) 34, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(locationModeChangeEvent.locationMode);
                    protoReader.writeByte((byte) 0);
                }
                HeartbeatEvent overlayWrapper = eventProperty.heartbeatEvent;
                // Both heartbeat fields are optional, so a heartbeat with neither set is written
                // as a header and an immediate stop.
                if (overlayWrapper != null) {
                    protoReader.writeFieldHeader((short) 35, (byte) 12);
                    GeoPoint geoPoint3 = overlayWrapper.location;
                    if (geoPoint3 != null) {
                        protoReader.writeFieldHeader((short) 1, (byte) 12);
                        locationAdapter.encode(protoReader, geoPoint3);
                    }
                    Byte b7 = overlayWrapper.level;
                    if (b7 != null) {
                        StringUtils.writeByteField((byte) 3, 2, protoReader, b7);
                    }
                    protoReader.writeByte((byte) 0);
                }
                TripMetadataEvent tripMetadataEvent = eventProperty.tripMetadataEvent;
                // Trip metadata is a string map written as field 1 of type 13 with no null check
                // on `metadata`; `beginMapWrite` gets the string key and value types and its
                // iterator feeds the key and value pairs.
                if (tripMetadataEvent != null) {
                    protoReader.writeFieldHeader((short) 36, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 13);
                    Iterator begin2 = StringUtils.beginMapWrite(tripMetadataEvent.metadata, protoReader, (byte) 11, (byte) 11);
                    while (begin2.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) begin2.next();
                        String str2 = (String) entry2.getKey();
                        String str3 = (String) entry2.getValue();
                        protoReader.writeString(str2);
                        protoReader.writeString(str3);
                    }
                    // Zero byte ending the trip metadata struct, written after the last map pair.
                    protoReader.writeByte((byte) 0);
                }
                ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent = eventProperty.activityRecognitionPermissionEvent;
                if (activityRecognitionPermissionEvent != null) {
                    protoReader.writeFieldHeader((short) 37, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 2);
                    protoReader.writeByte(activityRecognitionPermissionEvent.granted ? (byte) 1 : (byte) 0);
                    protoReader.writeByte((byte) 0);
                }
                AppConfigChangeEvent appConfigChangeEvent = eventProperty.appConfigChangeEvent;
                // All three app configuration booleans are optional fields 1 to 3; with all null
                // the event is an empty struct.
                if (appConfigChangeEvent != null) {
                    protoReader.writeFieldHeader((short) 38, (byte) 12);
                    Boolean bool4 = appConfigChangeEvent.notificationsAllowed;
                    if (bool4 != null) {
                        protoReader.writeFieldHeader((short) 1, (byte) 2);
                        protoReader.writeByte(bool4 ? (byte) 1 : (byte) 0);
                    }
                    Boolean bool5 = appConfigChangeEvent.schedulingExactAlarmsAllowed;
                    if (bool5 != null) {
                        protoReader.writeFieldHeader((short) 2, (byte) 2);
                        protoReader.writeByte(bool5 ? (byte) 1 : (byte) 0);
                    }
                    Boolean bool6 = appConfigChangeEvent.autoResetPermissionsEnabled;
                    if (bool6 != null) {
                        protoReader.writeFieldHeader((short) 3, (byte) 2);
                        protoReader.writeByte(bool6 ? (byte) 1 : (byte) 0);
                    }
                    protoReader.writeByte((byte) 0);
                }
                HardEvent hardEvent2 = eventProperty.hardEvent;
                // The hard event starts with field 1 as a 64-bit time: `writeFieldValue` writes
                // `time` and then field 2's 32-bit header, `writeInt` writes `type`, and `message`
                // follows as optional string field 3.
                if (hardEvent2 != null) {
                    protoReader.writeFieldHeader((short) 39, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 10);
                    StringUtils2.writeFieldValue(hardEvent2.time, protoReader, (short) 2, (byte) 8);
                    protoReader.writeInt(hardEvent2.type);
                    String str4 = hardEvent2.message;
                    if (str4 != null) {
                        protoReader.writeFieldHeader((short) 3, (byte) 11);
                        protoReader.writeString(str4);
                    }
                    protoReader.writeByte((byte) 0);
                }
                TripProfileEvent tripProfileEvent = eventProperty.tripProfileEvent;
                if (tripProfileEvent != null) {
                    protoReader.writeFieldHeader((short) 40, (byte) 12);
                    TripProfileEvent.DEFAULT_SEED.encode(protoReader, tripProfileEvent);
                }
                TripProfileCompleteEvent tripProfileCompleteEvent = eventProperty.tripProfileCompleteEvent;
                // Here field 1 is the string `name`, then field 2's 64-bit header;
                // `writeFieldValue` writes `startTime` and then field 3's 64-bit header, and
                // `writeLong` writes `endTime`. All three are written unconditionally.
                if (tripProfileCompleteEvent != null) {
                    protoReader.writeFieldHeader((short) 41, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 11);
                    protoReader.writeString(tripProfileCompleteEvent.name);
                    protoReader.writeFieldHeader((short) 2, (byte) 10);
                    StringUtils2.writeFieldValue(tripProfileCompleteEvent.startTime, protoReader, (short) 3, (byte) 10);
                    protoReader.writeLong(tripProfileCompleteEvent.endTime);
                    protoReader.writeByte((byte) 0);
                }
                HardEvents hardEvents = eventProperty.hardEvents;
                if (hardEvents != null) {
                    protoReader.writeFieldHeader((short) 42, (byte) 12);
                    HardEvents.ADAPTER.encode(protoReader, hardEvents);
                }
                TransportClassificationEvent transportClassificationEvent = eventProperty.transportClassificationEvent;
                if (transportClassificationEvent != null) {
                    protoReader.writeFieldHeader((short) 43, (byte) 12);
                    TransportClassificationEvent.ADAPTER.encode(protoReader, transportClassificationEvent);
                }
                LogEvent logEvent = eventProperty.logEvent;
                if (logEvent != null) {
                    protoReader.writeFieldHeader((short) 44, (byte) 12);
                    LogEvent.ADAPTER.encode(protoReader, logEvent);
                }
                TransportChangeEvent transportStateMessage = eventProperty.transportChangeEvent;
                // The transport state sits in field 1 of the event struct and is written by
                // `TransportState.ADAPTER`, the same codec the decoder uses for the required
                // `transport_state`.
                if (transportStateMessage != null) {
                    protoReader.writeFieldHeader((short) 45, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    TransportState.ADAPTER.encode(protoReader, transportStateMessage.transportState);
                    protoReader.writeByte((byte) 0);
                }
                TimelineUpdateEvent timelineUpdateEvent = eventProperty.timelineUpdateEvent;
                if (timelineUpdateEvent != null) {
                    // The timeline update is a list of bytes in field 1: the list header carries
                    // element type 3 and the list size, and then each byte is written. `values` is
                    // not null-checked; an empty list writes a header of size 0 and no elements.
                    protoReader.writeFieldHeader((short) 46, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 15);
                    protoReader.writeListHeader((byte) 3, timelineUpdateEvent.values.size());
                    for (Byte value : (List<Byte>) timelineUpdateEvent.values) {
                        protoReader.writeByte(value);
                    }
                    protoReader.writeByte((byte) 0);
                }
                QuantizedLocationEvent quantizedLocationEvent = eventProperty.quantizedLocationEvent;
                // Same shape as raw location: one required `GeoPoint` in field 1, which the
                // decoder puts into `LocationBuilder2.value`.
                if (quantizedLocationEvent != null) {
                    protoReader.writeFieldHeader((short) 47, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 12);
                    locationAdapter.encode(protoReader, quantizedLocationEvent.location);
                    protoReader.writeByte((byte) 0);
                }
                LocationAuthorizationChangeEvent locationAuthorizationChangeEvent = eventProperty.locationAuthorizationChangeEvent;
                // `authorizationStatus` is always written as field 1; the accuracy byte is
                // optional field 2.
                if (locationAuthorizationChangeEvent != null) {
                    protoReader.writeFieldHeader((short) 48, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    protoReader.writeByte(locationAuthorizationChangeEvent.authorizationStatus);
                    Byte b8 = locationAuthorizationChangeEvent.accuracyAuthorization;
                    if (b8 != null) {
                        StringUtils.writeByteField((byte) 3, 2, protoReader, b8);
                    }
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.disabledMovingStateEvent != null) {
                    protoReader.writeFieldHeader((short) 49, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.stationaryVenueUpdateEvent != null) {
                    protoReader.writeFieldHeader((short) 50, (byte) 12);
                    StationaryVenueUpdateEvent.ADAPTER.encode(protoReader, eventProperty.stationaryVenueUpdateEvent);
                }
                if (eventProperty.appForegroundSessionEvent != null) {
                    // Both session fields are written every time, so `sessionId` and `flag` must
                    // be set; on decode they return to `SessionEventBuilder.sessionId` and
                    // `.flag`.
                    protoReader.writeFieldHeader((short) 51, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 11);
                    AppForegroundSessionEvent session = eventProperty.appForegroundSessionEvent;
                    protoReader.writeString(session.sessionId);
                    protoReader.writeFieldHeader((short) 2, (byte) 3);
                    protoReader.writeByte(session.flag);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.segmentsUpdateEvent != null) {
                    protoReader.writeFieldHeader((short) 52, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.anrEvent != null) {
                    // The thread dump string is written without a null check as field 1, matching
                    // the decoder's required `thread_dump`.
                    protoReader.writeFieldHeader((short) 53, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 11);
                    protoReader.writeString(eventProperty.anrEvent.threadDump);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.alarmEvent != null) {
                    // The alarm event writes a list of strings as field 1, header with element
                    // type 11 and the size, then each string, followed by `priority` as byte field
                    // 2; neither `items` nor `priority` is null-checked.
                    protoReader.writeFieldHeader((short) 54, (byte) 12);
                    List<String> list3 = eventProperty.alarmEvent.items;
                    protoReader.writeFieldHeader((short) 1, (byte) 15);
                    protoReader.writeListHeader((byte) 11, list3.size());
                    for (String str6 : list3) {
                        protoReader.writeString(str6);
                    }
                    protoReader.writeFieldHeader((short) 2, (byte) 3);
                    protoReader.writeByte(eventProperty.alarmEvent.priority);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.stepCountEvent != null) {
                    protoReader.writeFieldHeader((short) 55, (byte) 12);
                    CompositeMessage.CREATOR.encode(protoReader, eventProperty.stepCountEvent);
                }
                if (eventProperty.keyguardUnlockedEvent != null) {
                    protoReader.writeFieldHeader((short) 56, (byte) 12);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.statusUpdateEvent != null) {
                    // Status update: after field 1's byte header, `writeByteField` with type 12
                    // writes `level` and then field 2's struct header.
                    protoReader.writeFieldHeader((short) 57, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 3);
                    StatusUpdateEvent statusUpdateEvent = eventProperty.statusUpdateEvent;
                    MiscUtils.writeByteField((byte) 12, 2, protoReader, statusUpdateEvent.level);
                    // Field 2's header is written by the helper and carries type 12, and
                    // `Status2`'s adapter writes the struct body. Fields 3 and 4 are nested
                    // structs written the same way. None of the three is null-checked.
                    Status2.ADAPTER.encode(protoReader, statusUpdateEvent.status);
                    protoReader.writeFieldHeader((short) 3, (byte) 12);
                    Header.ADAPTER.encode(protoReader, statusUpdateEvent.header);
                    protoReader.writeFieldHeader((short) 4, (byte) 12);
                    DeviceStatus.ADAPTER.encode(protoReader, statusUpdateEvent.deviceStatus);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.harshDrivingEvaluationEvent != null) {
                    protoReader.writeFieldHeader((short) 58, (byte) 12);
                    HarshDrivingEvaluationEvent.FACTORY.encode(protoReader, eventProperty.harshDrivingEvaluationEvent);
                }
                if (eventProperty.phoneUsageEvaluationEvent != null) {
                    // Phone usage is two 32-bit ints, field 1 from `isPhoneUsage.value` and field
                    // 2 from `durationMillis`, written unconditionally.
                    protoReader.writeFieldHeader((short) 59, (byte) 12);
                    protoReader.writeFieldHeader((short) 1, (byte) 8);
                    PhoneUsage phoneUsage = eventProperty.phoneUsageEvaluationEvent;
                    protoReader.writeInt(phoneUsage.isPhoneUsage.value);
                    protoReader.writeFieldHeader((short) 2, (byte) 8);
                    protoReader.writeInt(phoneUsage.durationMillis);
                    protoReader.writeByte((byte) 0);
                }
                if (eventProperty.resampledSensorDataEvent != null) {
                    protoReader.writeFieldHeader((short) 60, (byte) 12);
                    ResampledSensorDataEvent.ADAPTER.encode(protoReader, eventProperty.resampledSensorDataEvent);
                }
                if (eventProperty.smartGeofenceEvent != null) {
                    protoReader.writeFieldHeader((short) 61, (byte) 12);
                    SmartGeofenceEvent.ADAPTER.encode(protoReader, eventProperty.smartGeofenceEvent);
                }
                // The final zero closes the whole `EventProperty`; every event written above has
                // already closed its own struct.
                protoReader.writeByte((byte) 0);
                return;

            }
            case 10: {
                // Kind 10 writes a crash element with every field optional, in the order
                // `readNestedMessage` routes them: strings for ids 1, 2, 3 and 5 and a double for
                // id 4.
                CrashElement crashElement = (CrashElement) obj;
                String str7 = crashElement.category;
                if (str7 != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 11);
                    protoReader.writeString(str7);
                }
                String str8 = crashElement.ended;
                if (str8 != null) {
                    protoReader.writeFieldHeader((short) 2, (byte) 11);
                    protoReader.writeString(str8);
                }
                String str9 = crashElement.start;
                if (str9 != null) {
                    protoReader.writeFieldHeader((short) 3, (byte) 11);
                    protoReader.writeString(str9);
                }
                Double d4 = crashElement.magnitude;
                if (d4 != null) {
                    // `writeDoubleField` writes the complete field 4, header and value, only when
                    // `magnitude` is non-null.
                    StringUtils.writeDoubleField(protoReader, 4, (byte) 4, d4);
                }
                String str10 = crashElement.type;
                if (str10 != null) {
                    protoReader.writeFieldHeader((short) 5, (byte) 11);
                    protoReader.writeString(str10);
                }
                protoReader.writeByte((byte) 0);
                return;
            }
            default: {
                // Every kind other than 0 to 10 writes a metric, the counterpart of the default
                // `decode` branch: optional doubles as fields 1 and 2 and an optional name string
                // as field 3.
                MetricMessage metricMessage = (MetricMessage) obj;
                if (metricMessage.primary != null) {
                    protoReader.writeFieldHeader((short) 1, (byte) 4);
                    protoReader.writeDouble(metricMessage.primary);
                }
                Double d5 = metricMessage.secondary;
                if (d5 != null) {
                    StringUtils.writeDoubleField(protoReader, 2, (byte) 4, d5);
                }
                String str11 = metricMessage.name;
                if (str11 != null) {
                    protoReader.writeFieldHeader((short) 3, (byte) 11);
                    protoReader.writeString(str11);
                }
                protoReader.writeByte((byte) 0);
            }
        }
    }

    @Override
    public Object createDefault() {
        switch(this.kind) {
            case 13:
                return zznr.zzd();
            case 14:
                return zznr.zzc();
            case 16:
                return zzng.zzx();
            case 17:
                return zzng.zzw();
            case 18:
                // The `(int)` cast makes the returned object a boxed `Integer` whatever primitive
                // numeric type `zzng.zzc()` returns, narrowing it first if that type is wider.
                return (int) zzng.zzc();
            case 19:
                return zzng.zzaz();
            case 20:
                return zzpc.zza();
            default:
                // Kind 15, and any kind not named above, gets the same value from `zzpu.zzd()`.
                return zzpu.zzd();
        }
    }
}

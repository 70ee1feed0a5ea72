/*
 * Reads and writes a family of field-tagged binary structs over a ThriftProtocol, with the `kind`
 * chosen at construction picking the struct layout that both `read` and `write` use. Reading loops
 * over field headers until one has type 0, checks each known field id against its expected type
 * code before reading the value, and hands anything else to UnknownFieldSkipper, so unknown or
 * mistyped fields are dropped rather than rejected. Values gather in a per-kind builder, which is
 * checked for required fields or the union rule at the stop marker and then turned into the
 * result. Writing casts the object for the same kind, emits each present field as a header and a
 * value in ascending id order, and ends every struct, inline nested ones included, with a 0 byte.
 * The only field is the final `kind`, so one instance can serve any number of calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A single codec type whose behaviour depends on `kind`. `read` and `write` handle kinds 0 to 10
 * plus a default (the flag defaults of kinds 12 to 20 are MeasurementFlagInstanceSupplier), so one
 * instance serves one schema.
 */
public final class ProtoMessageCodec implements Codec {
    /**
     * Selects the branch in both `read` and `write`; a value must be paired with the same value on
     * the other side for a round trip to work. Any value without its own case, negative ones
     * included, lands in the `default` branches, which read and write a struct with no fields.
     */
    public final int kind;

    /**
     * No range check is made here; an out-of-range kind is not an error and simply uses the
     * `default` branches of `read` and `write`.
     */
    public ProtoMessageCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch consumes exactly one struct, stop marker included, and leaves the reader just
     * past it. Every `while (true)` loop ends only by returning, throwing, or a `break` that is
     * followed directly by a return, so no case falls through into the next one. An IOException
     * from the protocol, or an IllegalStateException from a failed required-field or union check,
     * ends the read with nothing returned.
     */
    @Override
    public Object read(ThriftProtocol reader) throws IOException {
        switch (this.kind) {
            case 0:
                // Every field is optional here; any field that never arrives keeps whatever the
                // builder's constructor gave it.
                CrashMessageBuilder crashMessageBuilder = new CrashMessageBuilder();
                while (true) {
                    // The header supplies both the field id used for dispatch and the type code
                    // that must match before the value is read; a header of type 0 carries no
                    // value and closes the struct.
                    FieldHeader fieldHeaderEnsureHeader = reader.readFieldHeader();
                    final byte typeCode = fieldHeaderEnsureHeader.type;
                    // No required-field check happens for this kind, so an input that holds only
                    // the stop marker still returns a UnionVariantE built from an empty builder.
                    if (typeCode == 0) {
                        return new UnionVariantE(crashMessageBuilder);
                    }
                    switch (fieldHeaderEnsureHeader.id) {
                        case 1:
                            // Type 12 is the code this method pairs with nested struct reads; here
                            // the nested CrashLocation codec consumes the whole sub-struct, its
                            // own stop marker included.
                            if (typeCode == 12) {
                                crashMessageBuilder.location = (CrashLocation) CrashLocation.CODEC.read(reader);
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        case 2:
                            if (typeCode == 15) {
                                // The list header gives the element count, which both pre-sizes
                                // the ArrayList and bounds the loop. A zero count produces an
                                // empty list instead of leaving `models` null, so the writer can
                                // tell an empty list from an absent one. If field 2 shows up
                                // twice, the second list replaces the first.
                                ListHeader listHeaderReadListHeader = reader.readListHeader();
                                ArrayList arrayList = new ArrayList(listHeaderReadListHeader.size);
                                for (int i = 0; i < listHeaderReadListHeader.size; i++) {
                                    // Elements are decoded by KeyValue.HASHER, while `write`
                                    // encodes KeyValue elements inline, field by field; the two
                                    // layouts have to stay in step.
                                    arrayList.add((KeyValue) KeyValue.HASHER.read(reader));
                                }
                                crashMessageBuilder.models = arrayList;
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        case 3:
                            // Type 6 is paired with readShort throughout this method; fields 3, 5
                            // and 6 all take that form.
                            if (typeCode == 6) {
                                crashMessageBuilder.maxMagnitude = reader.readShort();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        case 4:
                            // Type 3 is paired with readByte, so only this exact type code fills
                            // `confidence`.
                            if (typeCode == 3) {
                                crashMessageBuilder.confidence = reader.readByte();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        case 5:
                            if (typeCode == 6) {
                                crashMessageBuilder.speedAtImpact = reader.readShort();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        case 6:
                            if (typeCode == 6) {
                                crashMessageBuilder.deltaV = reader.readShort();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode);
                            }
                            break;
                        default:
                            // Unknown ids are consumed by type so that the next header read starts
                            // at the right byte; without the skip, the bytes of the unknown value
                            // would be taken as a header.
                            UnknownFieldSkipper.skip(reader, typeCode);
                            break;
                    }
                }
            case 1:
                // Collects the three int fields and the optional map; nothing is returned until
                // all three ints have been set.
                SegmentBuilder addContactDialog = new SegmentBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader2 = reader.readFieldHeader();
                    final byte typeCode2 = fieldHeaderEnsureHeader2.type;
                    if (typeCode2 == 0) {
                        // The checks run in a fixed order and the first missing field is the one
                        // reported. An input with only fields 2 and 3, for example, fails on
                        // 'segment_category' even though field 4 is optional and absent too.
                        if (addContactDialog.category == null) {
                            throw new IllegalStateException("Required field 'segment_category' is missing");
                        }
                        if (addContactDialog.subcategory == null) {
                            throw new IllegalStateException("Required field 'segment_subcategory' is missing");
                        }
                        if (addContactDialog.type == null) {
                            throw new IllegalStateException("Required field 'segment_type' is missing");
                        }
                        return new Segment(addContactDialog);
                    }
                    // This if/else chain dispatches the same way a switch would: id 1 is category,
                    // 2 subcategory, 3 type (all type 8, paired with readInt), and 4 the attribute
                    // map (type 13). Each branch checks the type code before reading.
                    short id = fieldHeaderEnsureHeader2.id;
                    if (id != 1) {
                        if (id == 2) {
                            if (typeCode2 == 8) {
                                addContactDialog.subcategory = reader.readInt();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode2);
                            }
                        } else if (id != 3) {
                            if (id != 4) {
                                UnknownFieldSkipper.skip(reader, typeCode2);
                            } else if (typeCode2 == 13) {
                                // Each entry reads its key string and then its double value, in
                                // that order, because the protocol lays them out key first. A key
                                // that repeats overwrites the earlier value, so the map can end up
                                // with fewer entries than the header's size.
                                MapHeader mapHeaderReadMapHeader = reader.readMapHeader();
                                HashMap map = new HashMap(mapHeaderReadMapHeader.size);
                                for (int i = 0; i < mapHeaderReadMapHeader.size; i++) {
                                    map.put(reader.readString(), Double.valueOf(reader.readDouble()));
                                }
                                addContactDialog.attributes = map;
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode2);
                            }
                        } else if (typeCode2 == 8) {
                            addContactDialog.type = reader.readInt();
                        } else {
                            UnknownFieldSkipper.skip(reader, typeCode2);
                        }
                    } else if (typeCode2 == 8) {
                        addContactDialog.category = reader.readInt();
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode2);
                    }
                }
            case 2:
                RecordBuilder recordBuilder = new RecordBuilder(25);
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader3 = reader.readFieldHeader();
                    final byte typeCode3 = fieldHeaderEnsureHeader3.type;
                    // Only `start` is enforced; field 2 may be absent, and then `location` keeps
                    // its builder default.
                    if (typeCode3 == 0) {
                        if (recordBuilder.start == null) {
                            throw new IllegalStateException("Required field 'start' is missing");
                        }
                        return new StartRecord(recordBuilder);
                    }
                    short id2 = fieldHeaderEnsureHeader3.id;
                    if (id2 != 1) {
                        if (id2 != 2) {
                            UnknownFieldSkipper.skip(reader, typeCode3);
                        } else if (typeCode3 == 12) {
                            SsidBuilder ssidBuilder = new SsidBuilder();
                            while (true) {
                                FieldHeader fieldHeaderEnsureHeader4 = reader.readFieldHeader();
                                final byte typeCode4 = fieldHeaderEnsureHeader4.type;
                                if (typeCode4 == 0) {
                                    // This `break` leaves only the inner loop; the outer loop
                                    // keeps reading record fields.
                                    break;
                                }
                                // In the nested struct only id 1 with type 11 (paired with
                                // readString) is kept; everything else is skipped by type.
                                if (fieldHeaderEnsureHeader4.id != 1) {
                                    UnknownFieldSkipper.skip(reader, typeCode4);
                                } else if (typeCode4 == 11) {
                                    ssidBuilder.ssid = reader.readString();
                                } else {
                                    UnknownFieldSkipper.skip(reader, typeCode4);
                                }
                            }
                            // `build` runs even when the nested struct held no field 1, so an
                            // empty sub-struct still sets `location`.
                            recordBuilder.location = ssidBuilder.build();
                        } else {
                            UnknownFieldSkipper.skip(reader, typeCode3);
                        }
                    } else if (typeCode3 == 10) {
                        // Type 10 is paired with readLong; a field 1 of any other type is skipped,
                        // and then the required check at the stop marker fails.
                        recordBuilder.start = reader.readLong();
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode3);
                    }
                }
            case 3:
                // The loop skips every field until a header has type 0. The returned `PayloadC`
                // carries no data.
                byte typeCode0;
                do {
                    typeCode0 = reader.readFieldHeader().type;
                    if (typeCode0 != 0) {
                        UnknownFieldSkipper.skip(reader, typeCode0);
                    }
                } while (typeCode0 != 0);
                return new PayloadC();
            case 4:
                // Holds one slot per union member id 1 to 14; each slot is filled only when its
                // nested struct has been read completely.
                StreakTripViewHolder streakTripViewHolder = new StreakTripViewHolder(0);
                unionLoop:
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader5 = reader.readFieldHeader();
                    // Reset on every header, but read only in the stop-marker branch, where it is
                    // rebuilt from scratch by counting the non-null slots.
                    int setCount = 0;
                    final byte typeCode5 = fieldHeaderEnsureHeader5.type;
                    if (typeCode5 == 0) {
                        // A union must have exactly one member set
                        if (streakTripViewHolder.rootLayout != null) {
                            // Assignment and increment give the same result here because the count
                            // starts at 0 on this pass.
                            setCount = 1;
                        }
                        if (streakTripViewHolder.driveScoreProgress != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.fmDriver != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.imgLockDriveScore != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.cardLayout != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.lnrSpeedingCountAndPhoneUsageCount != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtEndDate != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtEndLocation != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtPhoneUsageCount != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtRider != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtSpeedingCount != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtStartDate != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtStartLocation != null) {
                            setCount++;
                        }
                        if (streakTripViewHolder.txtTripScoreWeekPoint != null) {
                            setCount++;
                        }
                        // Exactly one filled slot is accepted. Ids 1 and 5 in the same input give
                        // a count of 2 and throw, and an input with only the stop marker gives 0
                        // and throws; the same id sent twice overwrites its slot and still counts
                        // as 1.
                        if (setCount == 1) {
                            return new Detail(streakTripViewHolder);
                        }
                        // The message is assembled by StringUtils.formatCount from the count and
                        // two text pieces.
                        throw new IllegalStateException(StringUtils.formatCount(setCount, "Invalid union; ", " field(s) were set"));
                    }
                    // All 14 member ids expect type 12 and decode their nested struct inline; a
                    // member with a wrong type is skipped and leaves its slot null, which can
                    // later push the count to 0.
                    switch (fieldHeaderEnsureHeader5.id) {
                        case 1:
                            if (typeCode5 == 12) {
                                // Reads the nested struct of member 1, whose only known field is
                                // id 1 of type 3 (paired with readByte).
                                ScheduleBuilder scheduleBuilder = new ScheduleBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader6 = reader.readFieldHeader();
                                    final byte typeCode6 = fieldHeaderEnsureHeader6.type;
                                    if (typeCode6 == 0) {
                                        // The variant is stored only at the nested stop marker, so
                                        // a member whose input ends before that marker never
                                        // reaches its slot.
                                        streakTripViewHolder.rootLayout = new ScheduleVariant(scheduleBuilder);
                                        // The labelled continue is the only way out of this inner
                                        // `while (true)`; it jumps straight to reading the next
                                        // header of the union.
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader6.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode6);
                                    } else if (typeCode6 == 3) {
                                        scheduleBuilder.value = reader.readByte();
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode6);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 2:
                            if (typeCode5 == 12) {
                                // Member 2's nested struct holds a header (id 1) and a body (id
                                // 2), each of type 12 and each decoded by its own codec; both may
                                // be absent.
                                MetadataSource metadataSource = new MetadataSource(21);
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader7 = reader.readFieldHeader();
                                    final byte typeCode7 = fieldHeaderEnsureHeader7.type;
                                    if (typeCode7 == 0) {
                                        streakTripViewHolder.driveScoreProgress = new HeaderAndBody(metadataSource);
                                        continue unionLoop;
                                    } else {
                                        short id3 = fieldHeaderEnsureHeader7.id;
                                        if (id3 == 1) {
                                            if (typeCode7 == 12) {
                                                metadataSource.header = (MessageHeader) MessageHeader.CODEC.read(reader);
                                            } else {
                                                UnknownFieldSkipper.skip(reader, typeCode7);
                                            }
                                        } else if (id3 != 2) {
                                            UnknownFieldSkipper.skip(reader, typeCode7);
                                        } else if (typeCode7 == 12) {
                                            metadataSource.body = (BodyPayload) BodyPayload.CODEC.read(reader);
                                        } else {
                                            UnknownFieldSkipper.skip(reader, typeCode7);
                                        }
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 3:
                            if (typeCode5 == 12) {
                                CompositeCallback compositeCallback = new CompositeCallback();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader8 = reader.readFieldHeader();
                                    final byte typeCode8 = fieldHeaderEnsureHeader8.type;
                                    if (typeCode8 == 0) {
                                        streakTripViewHolder.fmDriver = new MapMessage3(compositeCallback);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader8.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode8);
                                    } else if (typeCode8 == 13) {
                                        // Loop over a string-keyed map in which the body is empty
                                        // and all the work sits in the update step. Java evaluates
                                        // `reader.readString()` before calling
                                        // StringUtils.readMapEntry, so the key is consumed first,
                                        // and the helper's return value becomes the new counter
                                        // that is tested against the header size.
                                        MapHeader mapHeaderReadMapHeader2 = reader.readMapHeader();
                                        HashMap map2 = new HashMap(mapHeaderReadMapHeader2.size);
                                        for (int i2 = 0; i2 < mapHeaderReadMapHeader2.size; i2 = StringUtils.readMapEntry(reader, map2, reader.readString(), i2, 1)) {
                                        }
                                        // This assignment is the last step for field 1 of this
                                        // sub-struct; a repeated field 1 replaces the map that was
                                        // read earlier.
                                        compositeCallback.target = map2;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode8);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 4:
                            if (typeCode5 == 12) {
                                // MapBuilderB is also used for member 10; the two differ only in
                                // the variant each is wrapped in (MapVariantB here, MapVariantD
                                // there).
                                MapBuilderB mapBuilderB = new MapBuilderB();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader9 = reader.readFieldHeader();
                                    final byte typeCode9 = fieldHeaderEnsureHeader9.type;
                                    if (typeCode9 == 0) {
                                        streakTripViewHolder.imgLockDriveScore = new MapVariantB(mapBuilderB);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader9.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode9);
                                    } else if (typeCode9 == 13) {
                                        // Same key-first map loop as member 3, now filling the
                                        // `entries` of a MapBuilderB.
                                        MapHeader mapHeaderReadMapHeader3 = reader.readMapHeader();
                                        HashMap map3 = new HashMap(mapHeaderReadMapHeader3.size);
                                        for (int i3 = 0; i3 < mapHeaderReadMapHeader3.size; i3 = StringUtils.readMapEntry(reader, map3, reader.readString(), i3, 1)) {
                                        }
                                        mapBuilderB.entries = map3;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode9);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 5:
                            if (typeCode5 == 12) {
                                // StringMapBuilder serves members 5 and 6, which are wrapped as
                                // BikingProperties and StringMapVariant respectively.
                                StringMapBuilder stringMapBuilder = new StringMapBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader10 = reader.readFieldHeader();
                                    final byte typeCode10 = fieldHeaderEnsureHeader10.type;
                                    if (typeCode10 == 0) {
                                        streakTripViewHolder.cardLayout = new BikingProperties(stringMapBuilder);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader10.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode10);
                                    } else if (typeCode10 == 13) {
                                        MapHeader mapHeaderReadMapHeader4 = reader.readMapHeader();
                                        HashMap map4 = new HashMap(mapHeaderReadMapHeader4.size);
                                        for (int i4 = 0; i4 < mapHeaderReadMapHeader4.size; i4 = StringUtils.readMapEntry(reader, map4, reader.readString(), i4, 1)) {
                                        }
                                        stringMapBuilder.values = map4;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode10);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 6:
                            if (typeCode5 == 12) {
                                // A second, fresh StringMapBuilder, so member 6 never shares a map
                                // with member 5.
                                StringMapBuilder stringMapBuilder2 = new StringMapBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader11 = reader.readFieldHeader();
                                    final byte typeCode11 = fieldHeaderEnsureHeader11.type;
                                    if (typeCode11 == 0) {
                                        streakTripViewHolder.lnrSpeedingCountAndPhoneUsageCount = new StringMapVariant(stringMapBuilder2);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader11.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode11);
                                    } else if (typeCode11 == 13) {
                                        MapHeader mapHeaderReadMapHeader5 = reader.readMapHeader();
                                        HashMap map5 = new HashMap(mapHeaderReadMapHeader5.size);
                                        for (int i5 = 0; i5 < mapHeaderReadMapHeader5.size; i5 = StringUtils.readMapEntry(reader, map5, reader.readString(), i5, 1)) {
                                        }
                                        stringMapBuilder2.values = map5;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode11);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 7:
                            if (typeCode5 == 12) {
                                // Member 7 uses the same builder type and constructor argument as
                                // kind 6, so its nested struct has the same single-map layout that
                                // kind 6 reads at top level.
                                ReportMapBuilder reportCallbackTwo = new ReportMapBuilder(29);
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader12 = reader.readFieldHeader();
                                    final byte typeCode12 = fieldHeaderEnsureHeader12.type;
                                    if (typeCode12 == 0) {
                                        streakTripViewHolder.txtEndDate = new ReportMap(reportCallbackTwo);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader12.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode12);
                                    } else if (typeCode12 == 13) {
                                        MapHeader mapHeaderReadMapHeader6 = reader.readMapHeader();
                                        HashMap map6 = new HashMap(mapHeaderReadMapHeader6.size);
                                        for (int i6 = 0; i6 < mapHeaderReadMapHeader6.size; i6 = StringUtils.readMapEntry(reader, map6, reader.readString(), i6, 1)) {
                                        }
                                        reportCallbackTwo.entries = map6;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode12);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 8:
                            if (typeCode5 == 12) {
                                // Member 8 fills a TagMapBuilder through the same key-first map
                                // loop.
                                TagMapBuilder tagMapBuilder = new TagMapBuilder(0);
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader13 = reader.readFieldHeader();
                                    final byte typeCode13 = fieldHeaderEnsureHeader13.type;
                                    if (typeCode13 == 0) {
                                        streakTripViewHolder.txtEndLocation = new TagMapVariant(tagMapBuilder);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader13.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode13);
                                    } else if (typeCode13 == 13) {
                                        MapHeader mapHeaderReadMapHeader7 = reader.readMapHeader();
                                        HashMap map7 = new HashMap(mapHeaderReadMapHeader7.size);
                                        for (int i7 = 0; i7 < mapHeaderReadMapHeader7.size; i7 = StringUtils.readMapEntry(reader, map7, reader.readString(), i7, 1)) {
                                        }
                                        tagMapBuilder.entries = map7;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode13);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 9:
                            if (typeCode5 == 12) {
                                // MapBuilder serves members 9 and 13, wrapped as IndexedMapVariant
                                // and MapVariantE.
                                MapBuilder mapBuilder = new MapBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader14 = reader.readFieldHeader();
                                    final byte typeCode14 = fieldHeaderEnsureHeader14.type;
                                    if (typeCode14 == 0) {
                                        streakTripViewHolder.txtPhoneUsageCount = new IndexedMapVariant(mapBuilder);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader14.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode14);
                                    } else if (typeCode14 == 13) {
                                        MapHeader mapHeaderReadMapHeader8 = reader.readMapHeader();
                                        HashMap map8 = new HashMap(mapHeaderReadMapHeader8.size);
                                        for (int i8 = 0; i8 < mapHeaderReadMapHeader8.size; i8 = StringUtils.readMapEntry(reader, map8, reader.readString(), i8, 1)) {
                                        }
                                        mapBuilder.map = map8;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode14);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 10:
                            if (typeCode5 == 12) {
                                // A fresh MapBuilderB for member 10, separate from the one used
                                // for member 4.
                                MapBuilderB mapBuilderB2 = new MapBuilderB();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader15 = reader.readFieldHeader();
                                    final byte typeCode15 = fieldHeaderEnsureHeader15.type;
                                    if (typeCode15 == 0) {
                                        streakTripViewHolder.txtRider = new MapVariantD(mapBuilderB2);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader15.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode15);
                                    } else if (typeCode15 == 13) {
                                        MapHeader mapHeaderReadMapHeader9 = reader.readMapHeader();
                                        HashMap map9 = new HashMap(mapHeaderReadMapHeader9.size);
                                        for (int i9 = 0; i9 < mapHeaderReadMapHeader9.size; i9 = StringUtils.readMapEntry(reader, map9, reader.readString(), i9, 1)) {
                                        }
                                        mapBuilderB2.entries = map9;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode15);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 11:
                            if (typeCode5 == 12) {
                                // MapHolderBuilder serves members 11 and 14, wrapped as MapMessage
                                // and MapVariantF.
                                MapHolderBuilder mapBuilder2 = new MapHolderBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader16 = reader.readFieldHeader();
                                    final byte typeCode16 = fieldHeaderEnsureHeader16.type;
                                    if (typeCode16 == 0) {
                                        streakTripViewHolder.txtSpeedingCount = new MapMessage(mapBuilder2);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader16.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode16);
                                    } else if (typeCode16 == 13) {
                                        MapHeader mapHeaderReadMapHeader10 = reader.readMapHeader();
                                        HashMap map10 = new HashMap(mapHeaderReadMapHeader10.size);
                                        for (int i10 = 0; i10 < mapHeaderReadMapHeader10.size; i10 = StringUtils.readMapEntry(reader, map10, reader.readString(), i10, 1)) {
                                        }
                                        mapBuilder2.map = map10;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode16);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 12:
                            if (typeCode5 == 12) {
                                // Member 12 has its own builder type, MapMessage2Builder, and uses
                                // the same map loop.
                                MapMessage2Builder mapBuilder3 = new MapMessage2Builder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader17 = reader.readFieldHeader();
                                    final byte typeCode17 = fieldHeaderEnsureHeader17.type;
                                    if (typeCode17 == 0) {
                                        streakTripViewHolder.txtStartDate = new MapMessage2(mapBuilder3);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader17.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode17);
                                    } else if (typeCode17 == 13) {
                                        MapHeader mapHeaderReadMapHeader11 = reader.readMapHeader();
                                        HashMap map11 = new HashMap(mapHeaderReadMapHeader11.size);
                                        for (int i11 = 0; i11 < mapHeaderReadMapHeader11.size; i11 = StringUtils.readMapEntry(reader, map11, reader.readString(), i11, 1)) {
                                        }
                                        mapBuilder3.entries = map11;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode17);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 13:
                            if (typeCode5 == 12) {
                                // A fresh MapBuilder for member 13, so its map is never shared
                                // with member 9.
                                MapBuilder mapBuilder4 = new MapBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader18 = reader.readFieldHeader();
                                    final byte typeCode18 = fieldHeaderEnsureHeader18.type;
                                    if (typeCode18 == 0) {
                                        streakTripViewHolder.txtStartLocation = new MapVariantE(mapBuilder4);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader18.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode18);
                                    } else if (typeCode18 == 13) {
                                        MapHeader mapHeaderReadMapHeader12 = reader.readMapHeader();
                                        HashMap map12 = new HashMap(mapHeaderReadMapHeader12.size);
                                        for (int i12 = 0; i12 < mapHeaderReadMapHeader12.size; i12 = StringUtils.readMapEntry(reader, map12, reader.readString(), i12, 1)) {
                                        }
                                        mapBuilder4.map = map12;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode18);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        case 14:
                            if (typeCode5 == 12) {
                                // The last member, id 14, is read the same way as id 11 into a new
                                // MapHolderBuilder.
                                MapHolderBuilder mapBuilder5 = new MapHolderBuilder();
                                while (true) {
                                    FieldHeader fieldHeaderEnsureHeader19 = reader.readFieldHeader();
                                    final byte typeCode19 = fieldHeaderEnsureHeader19.type;
                                    if (typeCode19 == 0) {
                                        streakTripViewHolder.txtTripScoreWeekPoint = new MapVariantF(mapBuilder5);
                                        continue unionLoop;
                                    } else if (fieldHeaderEnsureHeader19.id != 1) {
                                        UnknownFieldSkipper.skip(reader, typeCode19);
                                    } else if (typeCode19 == 13) {
                                        MapHeader mapHeaderReadMapHeader13 = reader.readMapHeader();
                                        HashMap map13 = new HashMap(mapHeaderReadMapHeader13.size);
                                        for (int i13 = 0; i13 < mapHeaderReadMapHeader13.size; i13 = StringUtils.readMapEntry(reader, map13, reader.readString(), i13, 1)) {
                                        }
                                        mapBuilder5.map = map13;
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode19);
                                    }
                                }
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode5);
                            }
                            break;
                        default:
                            // An unknown id is skipped without touching any slot, so it neither
                            // counts toward nor breaks the one-member rule.
                            UnknownFieldSkipper.skip(reader, typeCode5);
                            break;
                    }
                }
            case 5:
                // All eight fields are optional; the stop marker returns a MetricsMessage with
                // whichever of them arrived.
                MetricsMessageBuilder insightsViewHolder = new MetricsMessageBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader20 = reader.readFieldHeader();
                    final byte typeCode20 = fieldHeaderEnsureHeader20.type;
                    if (typeCode20 == 0) {
                        return new MetricsMessage(insightsViewHolder);
                    }
                    switch (fieldHeaderEnsureHeader20.id) {
                        case 1:
                            // Type 4 is paired with readDouble. Ids 1 to 5 and 7 are doubles,
                            // while 6 and 8 are strings of type 11.
                            if (typeCode20 == 4) {
                                insightsViewHolder.sum = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 2:
                            if (typeCode20 == 4) {
                                insightsViewHolder.min = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 3:
                            if (typeCode20 == 4) {
                                insightsViewHolder.max = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 4:
                            if (typeCode20 == 4) {
                                insightsViewHolder.mean = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 5:
                            if (typeCode20 == 4) {
                                insightsViewHolder.median = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 6:
                            // Type 11 is paired with readString here and in every other branch of
                            // this method.
                            if (typeCode20 == 11) {
                                insightsViewHolder.unit = reader.readString();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 7:
                            if (typeCode20 == 4) {
                                insightsViewHolder.scale = reader.readDouble();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        case 8:
                            if (typeCode20 == 11) {
                                insightsViewHolder.label = reader.readString();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode20);
                            }
                            break;
                        default:
                            UnknownFieldSkipper.skip(reader, typeCode20);
                            break;
                    }
                }
            case 6:
                // Single optional field 1, a string-to-string map (type 13), read with the same
                // key-first loop used inside the union members.
                ReportMapBuilder reportCallbackTwo2 = new ReportMapBuilder(29);
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader21 = reader.readFieldHeader();
                    final byte typeCode21 = fieldHeaderEnsureHeader21.type;
                    // No required check; an input holding only the stop marker returns a ReportMap
                    // whose `entries` is left at the builder default.
                    if (typeCode21 == 0) {
                        return new ReportMap(reportCallbackTwo2);
                    }
                    if (fieldHeaderEnsureHeader21.id != 1) {
                        UnknownFieldSkipper.skip(reader, typeCode21);
                    } else if (typeCode21 == 13) {
                        MapHeader mapHeaderReadMapHeader14 = reader.readMapHeader();
                        HashMap map14 = new HashMap(mapHeaderReadMapHeader14.size);
                        for (int i14 = 0; i14 < mapHeaderReadMapHeader14.size; i14 = StringUtils.readMapEntry(reader, map14, reader.readString(), i14, 1)) {
                        }
                        reportCallbackTwo2.entries = map14;
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode21);
                    }
                }
            case 7:
                TimestampBuilder timestampBuilder = new TimestampBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader22 = reader.readFieldHeader();
                    final byte typeCode22 = fieldHeaderEnsureHeader22.type;
                    if (typeCode22 == 0) {
                        // Three fields are required and are checked in this order; `priority` (id
                        // 4) and `landmarks` (id 5) may be absent.
                        if (timestampBuilder.stationaryUniqueId == null) {
                            throw new IllegalStateException("Required field 'stationary_unique_id' is missing");
                        }
                        if (timestampBuilder.venueSignificance == null) {
                            throw new IllegalStateException("Required field 'venue_significance' is missing");
                        }
                        if (timestampBuilder.venues == null) {
                            throw new IllegalStateException("Required field 'venues' is missing");
                        }
                        return new StationaryVenueUpdateEvent(timestampBuilder);
                    }
                    // Id mapping: 1 is a string, 2 a byte (type 3), 3 a list of VenueInfo, 4 a
                    // short (type 6), 5 a list of Landmark; each is read only when its type code
                    // matches.
                    short id4 = fieldHeaderEnsureHeader22.id;
                    if (id4 != 1) {
                        if (id4 == 2) {
                            if (typeCode22 == 3) {
                                timestampBuilder.venueSignificance = reader.readByte();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode22);
                            }
                        } else if (id4 != 3) {
                            if (id4 != 4) {
                                if (id4 != 5) {
                                    UnknownFieldSkipper.skip(reader, typeCode22);
                                } else if (typeCode22 == 15) {
                                    // Each of the header's `size` elements is decoded by
                                    // Landmark.CODEC, which consumes the element's own stop
                                    // marker.
                                    ListHeader listHeaderReadListHeader2 = reader.readListHeader();
                                    ArrayList arrayList2 = new ArrayList(listHeaderReadListHeader2.size);
                                    for (int i = 0; i < listHeaderReadListHeader2.size; i++) {
                                        arrayList2.add((Landmark) Landmark.CODEC.read(reader));
                                    }
                                    timestampBuilder.landmarks = arrayList2;
                                } else {
                                    UnknownFieldSkipper.skip(reader, typeCode22);
                                }
                            } else if (typeCode22 == 6) {
                                timestampBuilder.priority = reader.readShort();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode22);
                            }
                        } else if (typeCode22 == 15) {
                            // A zero-length venue list still sets `venues` to an empty, non-null
                            // list, so the required check passes for it.
                            ListHeader listHeaderReadListHeader3 = reader.readListHeader();
                            ArrayList arrayList3 = new ArrayList(listHeaderReadListHeader3.size);
                            for (int i = 0; i < listHeaderReadListHeader3.size; i++) {
                                arrayList3.add((VenueInfo) VenueInfo.CODEC.read(reader));
                            }
                            timestampBuilder.venues = arrayList3;
                        } else {
                            UnknownFieldSkipper.skip(reader, typeCode22);
                        }
                    } else if (typeCode22 == 11) {
                        timestampBuilder.stationaryUniqueId = reader.readString();
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode22);
                    }
                }
            case 8:
                // Collects the optional list in field 1, whose elements are decoded inline in the
                // loop below.
                PlaceListBuilder locationEnableCallback = new PlaceListBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader23 = reader.readFieldHeader();
                    final byte typeCode23 = fieldHeaderEnsureHeader23.type;
                    if (typeCode23 == 0) {
                        return new PlaceList(locationEnableCallback);
                    }
                    if (fieldHeaderEnsureHeader23.id != 1) {
                        UnknownFieldSkipper.skip(reader, typeCode23);
                    } else if (typeCode23 == 15) {
                        // List elements are structs read field by field right here; the header's
                        // size is the number of element structs to consume.
                        ListHeader listHeaderReadListHeader4 = reader.readListHeader();
                        ArrayList arrayList4 = new ArrayList(listHeaderReadListHeader4.size);
                        int i15 = 0;
                        while (i15 < listHeaderReadListHeader4.size) {
                            // A new builder for each element keeps one element's point or address
                            // from carrying over into the next.
                            PlaceItemBuilder mapFragment = new PlaceItemBuilder();
                            while (true) {
                                FieldHeader fieldHeaderEnsureHeader24 = reader.readFieldHeader();
                                final byte typeCode24 = fieldHeaderEnsureHeader24.type;
                                // Leaves only the element loop; the element is then built and the
                                // next one begins.
                                if (typeCode24 == 0) {
                                    break;
                                }
                                short id5 = fieldHeaderEnsureHeader24.id;
                                if (id5 == 1) {
                                    // Id 1 holds a GeoPoint and id 2 an AddressInfo, both of type
                                    // 12 and both decoded by their own codecs.
                                    if (typeCode24 == 12) {
                                        mapFragment.point = (GeoPoint) GeoPoint.CODEC.read(reader);
                                    } else {
                                        UnknownFieldSkipper.skip(reader, typeCode24);
                                    }
                                } else if (id5 != 2) {
                                    UnknownFieldSkipper.skip(reader, typeCode24);
                                } else if (typeCode24 == 12) {
                                    mapFragment.address = (AddressInfo) AddressInfo.CODEC.read(reader);
                                } else {
                                    UnknownFieldSkipper.skip(reader, typeCode24);
                                }
                            }
                            // `build` is called even when the element held neither field, so an
                            // empty element struct still adds an item.
                            arrayList4.add(mapFragment.build());
                            i15++;
                        }
                        locationEnableCallback.items = arrayList4;
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode23);
                    }
                }
            case 9:
                // Reads an optional string in field 1; the loop breaks at the stop marker rather
                // than returning from inside it.
                StringUnionBuilder stringUnionBuilder = new StringUnionBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader25 = reader.readFieldHeader();
                    final byte typeCode25 = fieldHeaderEnsureHeader25.type;
                    if (typeCode25 == 0) {
                        break;
                    }
                    if (fieldHeaderEnsureHeader25.id != 1) {
                        UnknownFieldSkipper.skip(reader, typeCode25);
                    } else if (typeCode25 == 11) {
                        stringUnionBuilder.value = reader.readString();
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode25);
                    }
                }
                // Any check on the collected value takes place inside `build`, not here.
                return stringUnionBuilder.build();
            case 10:
                // Ids 1 to 3 are ints (type 8, paired with readInt) and id 4 is a string; all are
                // optional at this level.
                MetaBuilder cellCancelReasonBinding = new MetaBuilder();
                while (true) {
                    FieldHeader fieldHeaderEnsureHeader26 = reader.readFieldHeader();
                    final byte typeCode26 = fieldHeaderEnsureHeader26.type;
                    if (typeCode26 == 0) {
                        // The builder's `build` makes the result; nothing here checks which fields
                        // arrived.
                        return cellCancelReasonBinding.build();
                    }
                    short id6 = fieldHeaderEnsureHeader26.id;
                    if (id6 == 1) {
                        if (typeCode26 == 8) {
                            cellCancelReasonBinding.reasonCode = reader.readInt();
                        } else {
                            UnknownFieldSkipper.skip(reader, typeCode26);
                        }
                    } else if (id6 != 2) {
                        if (id6 == 3) {
                            if (typeCode26 == 8) {
                                cellCancelReasonBinding.extraCode = reader.readInt();
                            } else {
                                UnknownFieldSkipper.skip(reader, typeCode26);
                            }
                        } else if (id6 != 4) {
                            UnknownFieldSkipper.skip(reader, typeCode26);
                        } else if (typeCode26 == 11) {
                            cellCancelReasonBinding.message = reader.readString();
                        } else {
                            UnknownFieldSkipper.skip(reader, typeCode26);
                        }
                    } else if (typeCode26 == 8) {
                        cellCancelReasonBinding.typeCode = reader.readInt();
                    } else {
                        UnknownFieldSkipper.skip(reader, typeCode26);
                    }
                }
            default:
                // Any unlisted `kind` skips every field until the stop marker and returns an empty
                // `UnionVariantD`.
                byte typeCodeD;
                do {
                    typeCodeD = reader.readFieldHeader().type;
                    if (typeCodeD != 0) {
                        UnknownFieldSkipper.skip(reader, typeCodeD);
                    }
                } while (typeCodeD != 0);
                return new UnionVariantD();
        }
    }

    /**
     * Each branch first casts `obj` to the type that `read` returns for the same kind, so a
     * mismatched object raises ClassCastException before anything is written. Fields go out as a
     * header (id, type code) followed by the value, and each struct ends with a 0 byte, the marker
     * that `read` stops on. Optional fields are left out when null instead of being written empty.
     */
    @Override
    public void write(ThriftProtocol writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                UnionVariantE messageA = (UnionVariantE) obj;
                if (messageA.location != null) {
                    // Header id 1 with type 12, then the nested codec writes the whole sub-struct,
                    // its own end byte included.
                    writer.writeFieldHeader(1, (byte) 12);
                    CrashLocation.CODEC.write(writer, messageA.location);
                }
                List listSubList = messageA.models;
                if (listSubList != null) {
                    // StringUtils.writeHeaderAndIterate is given field id 2, the list type code
                    // 15, the list and the element type code 12, and hands back the iterator that
                    // drives the element loop.
                    Iterator itWriteHeaderAndIterate = StringUtils.writeHeaderAndIterate(writer, 2, (byte) 15, listSubList, (byte) 12);
                    while (itWriteHeaderAndIterate.hasNext()) {
                        KeyValue itemEntry = (KeyValue) itWriteHeaderAndIterate.next();
                        // Each KeyValue is written inline: name as field 1 and version as field 2
                        // with no null check, flavor as field 3 only when it is non-null. This
                        // layout must match what KeyValue.HASHER reads back.
                        writer.writeFieldHeader(1, (byte) 11);
                        writer.writeString(itemEntry.name);
                        writer.writeFieldHeader(2, (byte) 11);
                        writer.writeString(itemEntry.version);
                        String str = itemEntry.flavor;
                        if (str != null) {
                            writer.writeFieldHeader(3, (byte) 11);
                            writer.writeString(str);
                        }
                        // Ends the current element struct; leaving it out would make the reader
                        // take the next element's bytes as more fields of this one.
                        writer.writeByte((byte) 0);
                    }
                }
                Short code = messageA.maxMagnitude;
                if (code != null) {
                    // StringUtils.writeOptionalShort takes the type code, then the field id, the
                    // writer and the value; the same order is used for fields 5 and 6.
                    StringUtils.writeOptionalShort((byte) 6, 3, writer, code);
                }
                Byte bValueOf = messageA.confidence;
                if (bValueOf != null) {
                    // Field 4 is written through the byte helper with type code 3, the code `read`
                    // pairs with readByte.
                    StringUtils.writeOptionalByte((byte) 3, 4, writer, bValueOf);
                }
                Short level = messageA.speedAtImpact;
                if (level != null) {
                    StringUtils.writeOptionalShort((byte) 6, 5, writer, level);
                }
                Short count = messageA.deltaV;
                if (count != null) {
                    StringUtils.writeOptionalShort((byte) 6, 6, writer, count);
                }
                // Ends the outer struct after the last optional field.
                writer.writeByte((byte) 0);
                return;
            case 1:
                // Fields 1 to 3 are written without null checks, which matches `read`, where a
                // Segment missing any of them is rejected.
                Segment segment = (Segment) obj;
                writer.writeFieldHeader(1, (byte) 8);
                StringUtils.writeOptionalInt((byte) 8, 2, writer, segment.category);
                StringUtils.writeOptionalInt((byte) 8, 3, writer, segment.subcategory);
                writer.writeInt(segment.type);
                Map map = segment.attributes;
                if (map != null) {
                    // The map header is followed by entries written key then value, with key type
                    // 11 and value type 4 passed to StringUtils.writeMapEntries, the same order
                    // `read` uses to consume them.
                    writer.writeFieldHeader(4, (byte) 13);
                    Iterator itWriteMapEntries = StringUtils.writeMapEntries(map, writer, (byte) 11, (byte) 4);
                    while (itWriteMapEntries.hasNext()) {
                        Map.Entry entry = (Map.Entry) itWriteMapEntries.next();
                        String str2 = (String) entry.getKey();
                        Double d = (Double) entry.getValue();
                        writer.writeString(str2);
                        writer.writeDouble(d);
                    }
                }
                // The only struct end needed here, since the map has no stop marker of its own.
                writer.writeByte((byte) 0);
                return;
            case 2:
                // `start` is written unconditionally, matching the required check in `read`.
                StartRecord startRecord = (StartRecord) obj;
                writer.writeFieldHeader(1, (byte) 10);
                writer.writeLong(startRecord.start);
                LocationInfo locationInfo = startRecord.location;
                if (locationInfo != null) {
                    // The location sub-struct is written inline: header id 2 of type 12, then its
                    // single field 1 string, then its own end byte, which is the layout `read`
                    // decodes with SsidBuilder.
                    writer.writeFieldHeader(2, (byte) 12);
                    writer.writeFieldHeader(1, (byte) 11);
                    writer.writeString(locationInfo.name);
                    writer.writeByte((byte) 0);
                }
                writer.writeByte((byte) 0);
                return;
            case 3:
                // PayloadC has no fields to write; the cast still rejects any object of another
                // type, while null passes it.
                PayloadC payloadC = (PayloadC) obj;
                writer.writeByte((byte) 0);
                return;
            case 4:
                // Members are written in id order 1 to 14, each only when non-null, and the count
                // is not checked here; an object with no member set, or with more than one, is
                // written as it is but fails the one-member check when read back.
                Detail detail = (Detail) obj;
                if (detail.schedule != null) {
                    writer.writeFieldHeader(1, (byte) 12);
                    ScheduleVariant scheduleVariant = detail.schedule;
                    // The schedule sub-struct has a single optional byte in field 1, so it can be
                    // written as an empty struct holding only the end byte.
                    if (scheduleVariant.value != null) {
                        writer.writeFieldHeader(1, (byte) 3);
                        writer.writeByte(scheduleVariant.value);
                    }
                    writer.writeByte((byte) 0);
                }
                HeaderAndBody headerAndBody = detail.headerAndBody;
                if (headerAndBody != null) {
                    writer.writeFieldHeader(2, (byte) 12);
                    // Header and body are each optional inside the sub-struct and are written
                    // through their own codecs under ids 1 and 2.
                    MessageHeader messageCodec = headerAndBody.header;
                    if (messageCodec != null) {
                        writer.writeFieldHeader(1, (byte) 12);
                        MessageHeader.CODEC.write(writer, messageCodec);
                    }
                    BodyPayload m = headerAndBody.body;
                    if (m != null) {
                        writer.writeFieldHeader(2, (byte) 12);
                        BodyPayload.CODEC.write(writer, m);
                    }
                    writer.writeByte((byte) 0);
                }
                MapMessage3 map3Message = detail.mapMessage3;
                if (map3Message != null) {
                    writer.writeFieldHeader(3, (byte) 12);
                    Map map2 = map3Message.entries;
                    if (map2 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        // Keys and values both use type code 11 and go out as two strings per
                        // entry; members 4 to 14 repeat this block with different wrappers.
                        Iterator itWriteMapEntries2 = StringUtils.writeMapEntries(map2, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries2.hasNext()) {
                            Map.Entry entry2 = (Map.Entry) itWriteMapEntries2.next();
                            String str3 = (String) entry2.getKey();
                            String str4 = (String) entry2.getValue();
                            writer.writeString(str3);
                            writer.writeString(str4);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapVariantB mapVariantB = detail.mapVariantB;
                if (mapVariantB != null) {
                    writer.writeFieldHeader(4, (byte) 12);
                    Map map3 = mapVariantB.entries;
                    if (map3 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries3 = StringUtils.writeMapEntries(map3, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries3.hasNext()) {
                            Map.Entry entry3 = (Map.Entry) itWriteMapEntries3.next();
                            String str5 = (String) entry3.getKey();
                            String str6 = (String) entry3.getValue();
                            writer.writeString(str5);
                            writer.writeString(str6);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                BikingProperties bikingProperties = detail.bikingProperties;
                if (bikingProperties != null) {
                    writer.writeFieldHeader(5, (byte) 12);
                    Map map4 = bikingProperties.metadata;
                    if (map4 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries4 = StringUtils.writeMapEntries(map4, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries4.hasNext()) {
                            Map.Entry entry4 = (Map.Entry) itWriteMapEntries4.next();
                            String str7 = (String) entry4.getKey();
                            String str8 = (String) entry4.getValue();
                            writer.writeString(str7);
                            writer.writeString(str8);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                StringMapVariant stringMapVariant = detail.stringMapVariant;
                if (stringMapVariant != null) {
                    writer.writeFieldHeader(6, (byte) 12);
                    Map map5 = stringMapVariant.entries;
                    if (map5 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries5 = StringUtils.writeMapEntries(map5, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries5.hasNext()) {
                            Map.Entry entry5 = (Map.Entry) itWriteMapEntries5.next();
                            String str9 = (String) entry5.getKey();
                            String str10 = (String) entry5.getValue();
                            writer.writeString(str9);
                            writer.writeString(str10);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                ReportMap reportMap = detail.reportMap;
                if (reportMap != null) {
                    writer.writeFieldHeader(7, (byte) 12);
                    Map map6 = reportMap.entries;
                    if (map6 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries6 = StringUtils.writeMapEntries(map6, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries6.hasNext()) {
                            Map.Entry entry6 = (Map.Entry) itWriteMapEntries6.next();
                            String str11 = (String) entry6.getKey();
                            String str12 = (String) entry6.getValue();
                            writer.writeString(str11);
                            writer.writeString(str12);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                TagMapVariant tagMapVariant = detail.tagMapVariant;
                if (tagMapVariant != null) {
                    writer.writeFieldHeader(8, (byte) 12);
                    Map map7 = tagMapVariant.entries;
                    if (map7 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries7 = StringUtils.writeMapEntries(map7, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries7.hasNext()) {
                            Map.Entry entry7 = (Map.Entry) itWriteMapEntries7.next();
                            String str13 = (String) entry7.getKey();
                            String str14 = (String) entry7.getValue();
                            writer.writeString(str13);
                            writer.writeString(str14);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                IndexedMapVariant indexedMapVariant = detail.indexedMapVariant;
                if (indexedMapVariant != null) {
                    writer.writeFieldHeader(9, (byte) 12);
                    Map map8 = indexedMapVariant.entries;
                    if (map8 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries8 = StringUtils.writeMapEntries(map8, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries8.hasNext()) {
                            Map.Entry entry8 = (Map.Entry) itWriteMapEntries8.next();
                            String str15 = (String) entry8.getKey();
                            String str16 = (String) entry8.getValue();
                            writer.writeString(str15);
                            writer.writeString(str16);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapVariantD mapVariantD = detail.mapVariantD;
                if (mapVariantD != null) {
                    writer.writeFieldHeader(10, (byte) 12);
                    Map map9 = mapVariantD.entries;
                    if (map9 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries9 = StringUtils.writeMapEntries(map9, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries9.hasNext()) {
                            Map.Entry entry9 = (Map.Entry) itWriteMapEntries9.next();
                            String str17 = (String) entry9.getKey();
                            String str18 = (String) entry9.getValue();
                            writer.writeString(str17);
                            writer.writeString(str18);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapMessage mapMessage = detail.mapMessage;
                if (mapMessage != null) {
                    writer.writeFieldHeader(11, (byte) 12);
                    Map map10 = mapMessage.map;
                    if (map10 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries10 = StringUtils.writeMapEntries(map10, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries10.hasNext()) {
                            Map.Entry entry10 = (Map.Entry) itWriteMapEntries10.next();
                            String str19 = (String) entry10.getKey();
                            String str20 = (String) entry10.getValue();
                            writer.writeString(str19);
                            writer.writeString(str20);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapMessage2 map2Message = detail.mapMessage2;
                if (map2Message != null) {
                    writer.writeFieldHeader(12, (byte) 12);
                    Map map11 = map2Message.entries;
                    if (map11 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries11 = StringUtils.writeMapEntries(map11, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries11.hasNext()) {
                            Map.Entry entry11 = (Map.Entry) itWriteMapEntries11.next();
                            String str21 = (String) entry11.getKey();
                            String str22 = (String) entry11.getValue();
                            writer.writeString(str21);
                            writer.writeString(str22);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapVariantE mapVariantE = detail.mapVariantE;
                if (mapVariantE != null) {
                    writer.writeFieldHeader(13, (byte) 12);
                    Map map12 = mapVariantE.entries;
                    if (map12 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries12 = StringUtils.writeMapEntries(map12, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries12.hasNext()) {
                            Map.Entry entry12 = (Map.Entry) itWriteMapEntries12.next();
                            String str23 = (String) entry12.getKey();
                            String str24 = (String) entry12.getValue();
                            writer.writeString(str23);
                            writer.writeString(str24);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                MapVariantF mapVariantF = detail.mapVariantF;
                if (mapVariantF != null) {
                    writer.writeFieldHeader(14, (byte) 12);
                    Map map13 = mapVariantF.entries;
                    if (map13 != null) {
                        writer.writeFieldHeader(1, (byte) 13);
                        Iterator itWriteMapEntries13 = StringUtils.writeMapEntries(map13, writer, (byte) 11, (byte) 11);
                        while (itWriteMapEntries13.hasNext()) {
                            Map.Entry entry13 = (Map.Entry) itWriteMapEntries13.next();
                            String str25 = (String) entry13.getKey();
                            String str26 = (String) entry13.getValue();
                            writer.writeString(str25);
                            writer.writeString(str26);
                        }
                    }
                    writer.writeByte((byte) 0);
                }
                // Ends the union struct after every member's own end byte.
                writer.writeByte((byte) 0);
                return;
            case 5:
                MetricsMessage metricsMessage = (MetricsMessage) obj;
                // `sum` is written with an explicit header and value, while ids 2 to 5 and 7 go
                // through StringUtils.writeOptionalDouble, whose argument order (writer, id, type,
                // value) differs from that of the short and int helpers.
                Double d2 = metricsMessage.sum;
                if (d2 != null) {
                    writer.writeFieldHeader(1, (byte) 4);
                    writer.writeDouble(d2);
                }
                Double d3 = metricsMessage.min;
                if (d3 != null) {
                    StringUtils.writeOptionalDouble(writer, 2, (byte) 4, d3);
                }
                Double d4 = metricsMessage.max;
                if (d4 != null) {
                    StringUtils.writeOptionalDouble(writer, 3, (byte) 4, d4);
                }
                Double d5 = metricsMessage.mean;
                if (d5 != null) {
                    StringUtils.writeOptionalDouble(writer, 4, (byte) 4, d5);
                }
                Double d6 = metricsMessage.median;
                if (d6 != null) {
                    StringUtils.writeOptionalDouble(writer, 5, (byte) 4, d6);
                }
                String str27 = metricsMessage.unit;
                if (str27 != null) {
                    // Strings use type code 11 under ids 6 and 8, matching the readString branches
                    // in `read`.
                    writer.writeFieldHeader(6, (byte) 11);
                    writer.writeString(str27);
                }
                Double d7 = metricsMessage.scale;
                if (d7 != null) {
                    StringUtils.writeOptionalDouble(writer, 7, (byte) 4, d7);
                }
                String str28 = metricsMessage.label;
                if (str28 != null) {
                    writer.writeFieldHeader(8, (byte) 11);
                    writer.writeString(str28);
                }
                writer.writeByte((byte) 0);
                return;
            case 6:
                ReportMap reportMap2 = (ReportMap) obj;
                // The map header goes under id 1 and the entries are string pairs; when `entries`
                // is null only the end byte is written.
                if (reportMap2.entries != null) {
                    writer.writeFieldHeader(1, (byte) 13);
                    Iterator itWriteMapEntries14 = StringUtils.writeMapEntries(reportMap2.entries, writer, (byte) 11, (byte) 11);
                    while (itWriteMapEntries14.hasNext()) {
                        Map.Entry entry14 = (Map.Entry) itWriteMapEntries14.next();
                        String str29 = (String) entry14.getKey();
                        String str30 = (String) entry14.getValue();
                        writer.writeString(str29);
                        writer.writeString(str30);
                    }
                }
                writer.writeByte((byte) 0);
                return;
            case 7:
                StationaryVenueUpdateEvent stationaryVenueUpdateEvent = (StationaryVenueUpdateEvent) obj;
                // The id string is written without a null check, in line with its required status
                // on the read side.
                writer.writeFieldHeader(1, (byte) 11);
                writer.writeString(stationaryVenueUpdateEvent.stationaryUniqueId);
                writer.writeFieldHeader(2, (byte) 3);
                // StringUtils.writeByteField receives the list type code 15 and field id 3
                // together with the byte value, and the venue list's size and elements follow at
                // once, so these two calls must stay adjacent and in this order.
                StringUtils.writeByteField((byte) 15, 3, writer, stationaryVenueUpdateEvent.venueSignificance);
                Iterator itWriteSizeAndIterate = StringUtils.writeSizeAndIterate(stationaryVenueUpdateEvent.venues, writer, (byte) 12);
                while (itWriteSizeAndIterate.hasNext()) {
                    VenueInfo venueInfo = (VenueInfo) itWriteSizeAndIterate.next();
                    // Each VenueInfo is written inline: id under field 1 (type 10), a helper call
                    // carrying the id and field 2 with type 4, then the score as a double and the
                    // element's end byte. `read` decodes these elements with VenueInfo.CODEC, so
                    // both layouts must agree.
                    writer.writeFieldHeader(1, (byte) 10);
                    StringUtils.writeLongAndBeginField(venueInfo.id, writer, 2, (byte) 4);
                    writer.writeDouble(venueInfo.score);
                    writer.writeByte((byte) 0);
                }
                Short priority = stationaryVenueUpdateEvent.priority;
                if (priority != null) {
                    // `priority` is written only when present, under id 4 with type 6.
                    StringUtils.writeOptionalShort((byte) 6, 4, writer, priority);
                }
                List listSubList2 = stationaryVenueUpdateEvent.landmarks;
                if (listSubList2 != null) {
                    // Landmarks go under field 5 as a list of structs; a null list is left out
                    // entirely.
                    Iterator itWriteHeaderAndIterate2 = StringUtils.writeHeaderAndIterate(writer, 5, (byte) 15, listSubList2, (byte) 12);
                    while (itWriteHeaderAndIterate2.hasNext()) {
                        Landmark landmark = (Landmark) itWriteHeaderAndIterate2.next();
                        // Each Landmark is written inline with a field 1 header of type 6, a
                        // helper call carrying the weight and field 2 with type 4, the score as a
                        // double, and an end byte, all of which Landmark.CODEC has to read back
                        // the same way.
                        writer.writeFieldHeader(1, (byte) 6);
                        StringUtils.writeShortField((byte) 4, 2, writer, landmark.weight);
                        writer.writeDouble(landmark.score);
                        writer.writeByte((byte) 0);
                    }
                }
                writer.writeByte((byte) 0);
                return;
            case 8:
                PlaceList placeList = (PlaceList) obj;
                if (placeList.items != null) {
                    // Items are written through PlaceItem.CODEC, but `read` decodes them inline
                    // with PlaceItemBuilder, so the codec's layout must keep the point under id 1
                    // and the address under id 2, both of type 12.
                    writer.writeFieldHeader(1, (byte) 15);
                    Iterator itWriteSizeAndIterate2 = StringUtils.writeSizeAndIterate(placeList.items, writer, (byte) 12);
                    while (itWriteSizeAndIterate2.hasNext()) {
                        PlaceItem placeItem = (PlaceItem) itWriteSizeAndIterate2.next();
                        PlaceItem.CODEC.write(writer, placeItem);
                    }
                }
                writer.writeByte((byte) 0);
                return;
            case 9:
                PersonId personId = (PersonId) obj;
                // A null value produces a struct with only the end byte, which `read` turns back
                // into an unset value.
                if (personId.value != null) {
                    writer.writeFieldHeader(1, (byte) 11);
                    writer.writeString(personId.value);
                }
                writer.writeByte((byte) 0);
                return;
            case 10:
                Meta meta = (Meta) obj;
                // Ids 1 to 3 are written as ints without null checks, and the `tag` string under
                // id 4 only when it is non-null.
                writer.writeFieldHeader(1, (byte) 8);
                StringUtils.writeOptionalInt((byte) 8, 2, writer, meta.major);
                StringUtils.writeOptionalInt((byte) 8, 3, writer, meta.minor);
                writer.writeInt(meta.flags);
                String str31 = meta.tag;
                if (str31 != null) {
                    writer.writeFieldHeader(4, (byte) 11);
                    writer.writeString(str31);
                }
                writer.writeByte((byte) 0);
                return;
            default:
                // Matches the `default` branch of `read`: an empty struct consisting of the end
                // byte alone.
                UnionVariantD unionVariantD = (UnionVariantD) obj;
                writer.writeByte((byte) 0);
                return;
        }
    }
}

/*
 * Reads and writes a set of structs on a field-tagged binary protocol, and the `kind` fixed at
 * construction picks which struct. `read` loops over field headers until one has type 0. It
 * dispatches on field id and wire type, stores matching values in a builder, and skips anything
 * unknown or mistyped. It then checks required fields or union counts before building the result.
 * `write` emits field headers and values from the struct's members and ends each struct with a 0
 * byte, as `read` expects. `provide` uses the same `kind`, but with its own numbering, to return a
 * value from imported static accessors.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznr;
import com.google.android.gms.internal.measurement.flags.zzoe;
import com.google.android.gms.internal.measurement.flags.zzoj;
import com.google.android.gms.internal.measurement.flags.zzph;
import com.google.android.gms.internal.measurement.flags.zzpn;
import com.google.android.gms.internal.measurement.flags.zzpt;
import com.google.android.gms.internal.measurement.flags.zzpu;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageAdapter implements ThriftStructAdapter, DefaultsProvider {
    /**
     * Picks the struct that `read` and `write` handle (0–9, with any other value meaning the empty
     * `DriveMode` struct) and the accessor that `provide` calls (12–20, with any other value
     * meaning the fallback). Because it is final, one instance serves one kind for its whole life.
     */
    public final int kind;

    public MessageAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Starts at the first field header of a struct body, not at a struct-begin marker. Nested
     * calls such as `UnionVariantA.ADAPTER.read` are made right after the enclosing field header
     * has been consumed. Wire type codes follow the Thrift numbering: 0 stop, 2 bool, 3 byte, 6
     * i16, 8 i32, 10 i64, 11 string, 12 struct, 15 list.
     */
    @Override
    public final Object read(ThriftProtocol $proto) throws IOException {
        switch (kind) {
            case 0: {
                // Builds a union with twelve possible members: five struct variants at ids 1–5, a
                // short at id 100, and six structs at ids 101–106. The count check after the loop
                // needs exactly one of them to end up non-null.
                UnionBuilder $builder = new UnionBuilder(0);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    // A header with type 0 is the stop marker, and its id is never looked at.
                    // Every loop in this method ends the struct this way, so input without a stop
                    // header keeps reading until the protocol itself fails.
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            // A field whose id matches but whose wire type differs is skipped
                            // instead of being read as the wrong type. The slot then stays null
                            // and counts as unset in the union check.
                            if ($field.type == (byte) 12) {
                                $builder.variantA = (UnionVariantA) UnionVariantA.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 12) {
                                $builder.variantB = (UnionVariantB) UnionVariantB.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 3: {
                            if ($field.type == (byte) 12) {
                                $builder.variantC = (UnionVariantC) UnionVariantC.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 4: {
                            if ($field.type == (byte) 12) {
                                $builder.variantD = (UnionVariantD) UnionVariantD.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 5: {
                            if ($field.type == (byte) 12) {
                                // Variant E is read through `FACTORY` instead of `ADAPTER`, but it
                                // is called the same way, with the protocol positioned just after
                                // the field header.
                                $builder.variantE = (UnionVariantE) UnionVariantE.FACTORY.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 100: {
                            if ($field.type == (byte) 6) {
                                $builder.shortValue = $proto.readShort();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 101: {
                            if ($field.type == (byte) 12) {
                                $builder.movingEvent = (MovingEvent) MovingEvent.KEY_SERIALIZER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 102: {
                            if ($field.type == (byte) 12) {
                                // Decodes the nested struct inline instead of going through an
                                // adapter, using the same steps as case 2: only field 1 with type
                                // 3 is kept, and a repeated field 1 overwrites the earlier byte. A
                                // change to that struct's layout has to be made in both places.
                                LocationPermissionsBuilder $nested = new LocationPermissionsBuilder(28);
                                while (true) {
                                    FieldHeader $inner = $proto.readFieldHeader();
                                    if ($inner.type == (byte) 0) {
                                        break;
                                    }
                                    if ($inner.id == 1 && $inner.type == (byte) 3) {
                                        $nested.value = $proto.readByte();
                                    } else {
                                        FieldSkipper.skipField($proto, $inner.type);
                                    }
                                }
                                // A missing nested value throws out of the whole outer `read`,
                                // even if the union would otherwise hold exactly one member.
                                if ($nested.value == null) {
                                    throw new IllegalStateException("Required field 'value' is missing");
                                }
                                $builder.permissions = new LocationPermissions($nested);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 103: {
                            if ($field.type == (byte) 12) {
                                // The same inline pattern as id 102. Ids 103, 104 and 105 differ
                                // only in the builder and result types.
                                ByteValueMessageBuilder $nested = new ByteValueMessageBuilder();
                                while (true) {
                                    FieldHeader $inner = $proto.readFieldHeader();
                                    if ($inner.type == (byte) 0) {
                                        break;
                                    }
                                    if ($inner.id == 1 && $inner.type == (byte) 3) {
                                        $nested.value = $proto.readByte();
                                    } else {
                                        FieldSkipper.skipField($proto, $inner.type);
                                    }
                                }
                                if ($nested.value == null) {
                                    throw new IllegalStateException("Required field 'value' is missing");
                                }
                                $builder.byteValue = new ByteValueMessage($nested);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 104: {
                            if ($field.type == (byte) 12) {
                                UnionVariantIBuilder $nested = new UnionVariantIBuilder();
                                while (true) {
                                    FieldHeader $inner = $proto.readFieldHeader();
                                    if ($inner.type == (byte) 0) {
                                        break;
                                    }
                                    if ($inner.id == 1 && $inner.type == (byte) 3) {
                                        $nested.value = $proto.readByte();
                                    } else {
                                        FieldSkipper.skipField($proto, $inner.type);
                                    }
                                }
                                if ($nested.value == null) {
                                    throw new IllegalStateException("Required field 'value' is missing");
                                }
                                $builder.variantI = new UnionVariantI($nested);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 105: {
                            if ($field.type == (byte) 12) {
                                PowerModeBuilder $nested = new PowerModeBuilder(27);
                                while (true) {
                                    FieldHeader $inner = $proto.readFieldHeader();
                                    if ($inner.type == (byte) 0) {
                                        break;
                                    }
                                    if ($inner.id == 1 && $inner.type == (byte) 3) {
                                        $nested.value = $proto.readByte();
                                    } else {
                                        FieldSkipper.skipField($proto, $inner.type);
                                    }
                                }
                                if ($nested.value == null) {
                                    throw new IllegalStateException("Required field 'value' is missing");
                                }
                                $builder.powerMode = new PowerMode($nested);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 106: {
                            if ($field.type == (byte) 12) {
                                $builder.variantK = (UnionVariantK) UnionVariantK.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        // Unknown ids are skipped whatever their type, so a sender that adds
                        // members does not break this reader. Those members just do not count
                        // toward the union.
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                // Counts the non-null members. For example, a message with ids 1 and 100 gives 2
                // and throws, and an empty struct gives 0 and throws. Id 1 sent twice gives 1,
                // because the second value overwrites the first.
                int $state = 0;
                if ($builder.variantA != null) {
                    $state++;
                }
                if ($builder.variantB != null) {
                    $state++;
                }
                if ($builder.variantC != null) {
                    $state++;
                }
                if ($builder.variantD != null) {
                    $state++;
                }
                if ($builder.variantE != null) {
                    $state++;
                }
                if ($builder.shortValue != null) {
                    $state++;
                }
                if ($builder.movingEvent != null) {
                    $state++;
                }
                if ($builder.permissions != null) {
                    $state++;
                }
                if ($builder.byteValue != null) {
                    $state++;
                }
                if ($builder.variantI != null) {
                    $state++;
                }
                if ($builder.powerMode != null) {
                    $state++;
                }
                if ($builder.variantK != null) {
                    $state++;
                }
                if ($state != 1) {
                    // The exception message is built from the count and the two text fragments
                    // around it.
                    throw new IllegalStateException(StringUtils.formatFieldCount($state, "Invalid union; ", " field(s) were set"));
                }
                return new MessageUnion($builder);
            }
            case 1: {
                // A two-member union whose members are empty structs, so only which member is
                // present carries meaning.
                UnionWrapperBuilderB $builder = new UnionWrapperBuilderB(24);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 12) {
                                // the payload struct has no fields; skip any up to its stop marker
                                byte $type;
                                while (($type = $proto.readFieldHeader().type) != 0) {
                                    FieldSkipper.skipField($proto, $type);
                                }
                                // The member is created even if the sender put fields inside it,
                                // because all of them were skipped above.
                                $builder.payloadB = new PayloadB();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 12) {
                                byte $type;
                                while (($type = $proto.readFieldHeader().type) != 0) {
                                    FieldSkipper.skipField($proto, $type);
                                }
                                $builder.payloadC = new PayloadC();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                int $state = 0;
                if ($builder.payloadB != null) {
                    $state++;
                }
                if ($builder.payloadC != null) {
                    $state++;
                }
                if ($state != 1) {
                    throw new IllegalStateException(StringUtils.formatFieldCount($state, "Invalid union; ", " field(s) were set"));
                }
                return new UnionWrapperB($builder);
            }
            case 2: {
                // The standalone form of the struct also decoded inline at id 102 in case 0. The
                // two copies have to stay in step.
                LocationPermissionsBuilder $builder = new LocationPermissionsBuilder(28);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 3) {
                                $builder.value = $proto.readByte();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                // The field is required. A struct with no field 1, or with field 1 sent under a
                // type other than 3, throws instead of returning.
                if ($builder.value == null) {
                    throw new IllegalStateException("Required field 'value' is missing");
                }
                return new LocationPermissions($builder);
            }
            case 3: {
                // None of the four fields is checked here. Any checks are left to
                // `$builder.build()`.
                ValueBuilder $builder = new ValueBuilder(11);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 3) {
                                $builder.flag = $proto.readByte();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 12) {
                                $builder.recordB = (RecordFieldB) RecordFieldB.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 3: {
                            if ($field.type == (byte) 12) {
                                $builder.status = (AppStatus) AppStatus.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 4: {
                            if ($field.type == (byte) 12) {
                                $builder.recordD = (RecordFieldD) RecordFieldD.ADAPTER.read($proto);
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                return $builder.build();
            }
            case 4: {
                // A single-member union, so `appId` is effectively required. An empty struct, or
                // field 1 sent with a type other than 11, leaves the count at 0 and throws.
                StringUnionBuilder $builder = new StringUnionBuilder();
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 11) {
                                $builder.appId = $proto.readString();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                int $state = 0;
                if ($builder.appId != null) {
                    $state++;
                }
                if ($state != 1) {
                    throw new IllegalStateException(StringUtils.formatFieldCount($state, "Invalid union; ", " field(s) were set"));
                }
                return new AppId($builder);
            }
            case 5: {
                // the struct has no fields; skip any up to its stop marker
                byte $type;
                // Same empty-struct skip as the nested payloads in case 1.
                while (($type = $proto.readFieldHeader().type) != 0) {
                    FieldSkipper.skipField($proto, $type);
                }
                return new BackgroundEvent();
            }
            case 6: {
                // Reads a long and a byte with no presence checks here. `build()` decides what a
                // missing value means.
                ColorTagBuilder $builder = new ColorTagBuilder(23, false);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 10) {
                                $builder.first = $proto.readLong();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 3) {
                                $builder.second = $proto.readByte();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                return $builder.build();
            }
            case 7: {
                // The category string is required and the byte list is optional. A repeated field
                // 2 replaces the earlier list instead of extending it.
                ListBuilder $builder = new ListBuilder(24, false);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 11) {
                                $builder.category = $proto.readString();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 15) {
                                // The element type in the list header is not checked, so every
                                // element is read as a byte and `size` alone drives the loop. A
                                // size of 0 gives an empty list, and a negative size makes the
                                // `ArrayList` constructor throw `IllegalArgumentException`.
                                ListHeader $list = $proto.readListHeader();
                                int $size = $list.size;
                                ArrayList<Byte> $items = new ArrayList<>($size);
                                for (int $idx = 0; $idx < $size; $idx++) {
                                    $items.add(Byte.valueOf($proto.readByte()));
                                }
                                $builder.severityLevels = $items;
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                if ($builder.category == null) {
                    throw new IllegalStateException("Required field 'category' is missing");
                }
                return new CategorizedMessage($builder);
            }
            case 8: {
                // Five fields, each kept only when its wire type matches. Nothing here checks
                // which ones arrived before the message is built.
                TimestampBuilder $builder = new TimestampBuilder();
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 10) {
                                $builder.startTime = $proto.readLong();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 10) {
                                $builder.endTime = $proto.readLong();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 3: {
                            if ($field.type == (byte) 8) {
                                $builder.steps = $proto.readInt();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 4: {
                            if ($field.type == (byte) 8) {
                                $builder.stepsSinceBoot = $proto.readInt();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 5: {
                            if ($field.type == (byte) 2) {
                                $builder.didDeviceReboot = $proto.readBool();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                return new CompositeMessage($builder);
            }
            case 9: {
                // Field 1 (i16) is required and field 2 (string) is optional. A missing or
                // mistyped field 1 throws.
                TimezoneBuilder $builder = new TimezoneBuilder(0);
                while (true) {
                    FieldHeader $field = $proto.readFieldHeader();
                    if ($field.type == (byte) 0) {
                        break;
                    }
                    switch ($field.id) {
                        case (short) 1: {
                            if ($field.type == (byte) 6) {
                                $builder.offsetMinutes = $proto.readShort();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        case (short) 2: {
                            if ($field.type == (byte) 11) {
                                $builder.zoneId = $proto.readString();
                            } else {
                                FieldSkipper.skipField($proto, $field.type);
                            }
                            break;
                        }
                        default: {
                            FieldSkipper.skipField($proto, $field.type);
                        }
                    }
                }
                if ($builder.offsetMinutes == null) {
                    throw new IllegalStateException("Required field 'timezone' is missing");
                }
                return new TimezoneChangeEvent($builder);
            }
            default: {
                // the struct has no fields; skip any up to its stop marker
                byte $type;
                while (($type = $proto.readFieldHeader().type) != 0) {
                    FieldSkipper.skipField($proto, $type);
                }
                return new DriveMode();
            }
        }
    }

    /**
     * Writes only the struct's fields and its final 0 stop byte, never a struct-begin marker. This
     * matches `read`, which starts at the first field header. Each case casts `$struct` to its
     * kind's class, so passing an object of another class throws `ClassCastException`.
     */
    @Override
    public final void write(ThriftProtocol $proto, Object $struct) throws IOException {
        switch (kind) {
            case 0: {
                MessageUnion it = (MessageUnion) $struct;
                // Writes every non-null member and never checks how many there are. If zero or
                // several are set, the output is rejected by the count check in read case 0.
                if (it.accelerometer != null) {
                    // The sensor triple is written inline. First come the struct header for id 1
                    // and the nested field-1 header with type 6. Then two
                    // `MiscUtils.writeShortThenField` calls carry `first` and `second` with ids 2
                    // and 3. Last come the raw `third` short and the nested stop byte. Ids 2–4
                    // repeat the same sequence.
                    $proto.writeFieldBegin(1, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 6);
                    UnionVariantA variantA = it.accelerometer;
                    MiscUtils.writeShortThenField((byte) 6, 2, $proto, variantA.first);
                    MiscUtils.writeShortThenField((byte) 6, 3, $proto, variantA.second);
                    $proto.writeShort(variantA.third);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantB variantB = it.gyroscope;
                if (variantB != null) {
                    $proto.writeFieldBegin(2, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 6);
                    MiscUtils.writeShortThenField((byte) 6, 2, $proto, variantB.first);
                    MiscUtils.writeShortThenField((byte) 6, 3, $proto, variantB.second);
                    $proto.writeShort(variantB.third);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantC variantC = it.magnetometer;
                if (variantC != null) {
                    $proto.writeFieldBegin(3, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 6);
                    MiscUtils.writeShortThenField((byte) 6, 2, $proto, variantC.first);
                    MiscUtils.writeShortThenField((byte) 6, 3, $proto, variantC.second);
                    $proto.writeShort(variantC.third);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantD variantD = it.accelerometerAndroidG;
                if (variantD != null) {
                    $proto.writeFieldBegin(4, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 6);
                    MiscUtils.writeShortThenField((byte) 6, 2, $proto, variantD.first);
                    MiscUtils.writeShortThenField((byte) 6, 3, $proto, variantD.second);
                    $proto.writeShort(variantD.third);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantE variantE = it.crashEvent;
                if (variantE != null) {
                    $proto.writeFieldBegin(5, (byte) 12);
                    // Unlike the inline variants, no stop byte follows this call, so
                    // `FACTORY.write` is relied on to close the nested struct.
                    UnionVariantE.FACTORY.write($proto, variantE);
                }
                Short $field = it.timezoneOffsetDstMinutes;
                if ($field != null) {
                    StringUtils.writeShortField((byte) 6, 100, $proto, $field);
                }
                MovingEvent movingEvent = it.moving;
                if (movingEvent != null) {
                    // Field 1 is written without a check, while fields 2 and 3 are written only
                    // when non-null. The nested stop byte closes the moving struct before the next
                    // union member.
                    $proto.writeFieldBegin(101, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(movingEvent.value);
                    Detail properties = movingEvent.properties;
                    if (properties != null) {
                        $proto.writeFieldBegin(2, (byte) 12);
                        Detail.ADAPTER.write($proto, properties);
                    }
                    String correlationId = movingEvent.correlationId;
                    if (correlationId != null) {
                        $proto.writeFieldBegin(3, (byte) 11);
                        $proto.writeString(correlationId);
                    }
                    $proto.writeByte((byte) 0);
                }
                LocationPermissions permissions = it.locationPermissions;
                if (permissions != null) {
                    // Ids 102 to 106 share a one-byte layout: field 1 with type 3, then the
                    // struct's stop. This mirrors the inline decoding in read case 0.
                    $proto.writeFieldBegin(102, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(permissions.value);
                    $proto.writeByte((byte) 0);
                }
                ByteValueMessage byteValue = it.flightMode;
                if (byteValue != null) {
                    $proto.writeFieldBegin(103, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(byteValue.value);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantI variantI = it.screen;
                if (variantI != null) {
                    $proto.writeFieldBegin(104, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(variantI.value);
                    $proto.writeByte((byte) 0);
                }
                PowerMode powerMode = it.powerMode;
                if (powerMode != null) {
                    $proto.writeFieldBegin(105, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(powerMode.value);
                    $proto.writeByte((byte) 0);
                }
                UnionVariantK variantK = it.calling;
                if (variantK != null) {
                    $proto.writeFieldBegin(106, (byte) 12);
                    $proto.writeFieldBegin(1, (byte) 3);
                    $proto.writeByte(variantK.value);
                    // The wrapper is written inline as in case 1, so a fully set call ends with
                    // four 0 bytes in a row. They close the payload, the wrapper, the calling
                    // struct and, further down, the union itself.
                    UnionWrapperB wrapper = variantK.wrapper;
                    if (wrapper != null) {
                        $proto.writeFieldBegin(2, (byte) 12);
                        if (wrapper.payloadB != null) {
                            $proto.writeFieldBegin(1, (byte) 12);
                            $proto.writeByte((byte) 0);
                        }
                        if (wrapper.payloadC != null) {
                            $proto.writeFieldBegin(2, (byte) 12);
                            $proto.writeByte((byte) 0);
                        }
                        $proto.writeByte((byte) 0);
                    }
                    $proto.writeByte((byte) 0);
                }
                // Closes the union struct after all present members.
                $proto.writeByte((byte) 0);
                return;
            }
            case 1: {
                UnionWrapperB it = (UnionWrapperB) $struct;
                // Each present payload is an empty struct, written as its header followed at once
                // by its stop byte.
                if (it.payloadB != null) {
                    $proto.writeFieldBegin(1, (byte) 12);
                    $proto.writeByte((byte) 0);
                }
                if (it.payloadC != null) {
                    $proto.writeFieldBegin(2, (byte) 12);
                    $proto.writeByte((byte) 0);
                }
                $proto.writeByte((byte) 0);
                return;
            }
            case 2: {
                LocationPermissions it = (LocationPermissions) $struct;
                $proto.writeFieldBegin(1, (byte) 3);
                $proto.writeByte(it.value);
                $proto.writeByte((byte) 0);
                return;
            }
            case 3: {
                Value it = (Value) $struct;
                // All four fields are written without null checks, unlike the optional members
                // elsewhere. `RecordFieldB`, `AppStatus` and `RecordFieldD` are each written
                // through their own adapter right after their field header.
                $proto.writeFieldBegin(1, (byte) 3);
                MiscUtils.writeByteThenField((byte) 12, 2, $proto, it.flag);
                RecordFieldB.ADAPTER.write($proto, it.recordB);
                $proto.writeFieldBegin(3, (byte) 12);
                AppStatus.ADAPTER.write($proto, it.status);
                $proto.writeFieldBegin(4, (byte) 12);
                RecordFieldD.ADAPTER.write($proto, it.recordD);
                $proto.writeByte((byte) 0);
                return;
            }
            case 4: {
                AppId it = (AppId) $struct;
                // When `appId` is null, only the stop byte is written, and read case 4 rejects
                // that empty union.
                if (it.appId != null) {
                    $proto.writeFieldBegin(1, (byte) 11);
                    $proto.writeString(it.appId);
                }
                $proto.writeByte((byte) 0);
                return;
            }
            case 5: {
                // The struct has no fields, so only its stop byte goes out. The cast still throws
                // for an object of another class.
                BackgroundEvent it = (BackgroundEvent) $struct;
                $proto.writeByte((byte) 0);
                return;
            }
            case 6: {
                ColorTagValue it = (ColorTagValue) $struct;
                // The field-1 header is for a long. `StringUtils2.writeFieldValue` is then given
                // `index` together with id 2 and type 3, and the raw `alpha` byte written next
                // follows whatever that call emits.
                $proto.writeFieldBegin(1, (byte) 10);
                StringUtils2.writeFieldValue(it.index, $proto, 2, (byte) 3);
                $proto.writeByte(it.alpha);
                $proto.writeByte((byte) 0);
                return;
            }
            case 7: {
                CategorizedMessage it = (CategorizedMessage) $struct;
                $proto.writeFieldBegin(1, (byte) 11);
                $proto.writeString(it.category);
                List $list = it.severityLevels;
                if ($list != null) {
                    // The helper is given id 2, list type 15, the list and element type 3, and the
                    // iterator it returns supplies the elements. The cast to `Byte` followed by
                    // `writeByte` unboxes each element, so a null element throws
                    // `NullPointerException`.
                    Iterator $i = MiscUtils.writeHeaderAndIterate($proto, 2, (byte) 15, $list, (byte) 3);
                    while ($i.hasNext()) {
                        $proto.writeByte((Byte) $i.next());
                    }
                }
                $proto.writeByte((byte) 0);
                return;
            }
            case 8: {
                CompositeMessage it = (CompositeMessage) $struct;
                // `startTime`, `endTime` and `steps` are always written. `stepsSinceBoot` and
                // `didDeviceReboot` are written only when non-null, and the boolean goes out as a
                // byte, 1 or 0.
                $proto.writeFieldBegin(1, (byte) 10);
                StringUtils2.writeFieldValue(it.startTime, $proto, 2, (byte) 10);
                StringUtils2.writeFieldValue(it.endTime, $proto, 3, (byte) 8);
                $proto.writeInt(it.steps);
                Integer $field = it.stepsSinceBoot;
                if ($field != null) {
                    MiscUtils.writeIntegerField((byte) 8, 4, $proto, $field);
                }
                Boolean $field2 = it.didDeviceReboot;
                if ($field2 != null) {
                    $proto.writeFieldBegin(5, (byte) 2);
                    $proto.writeByte($field2.booleanValue() ? (byte) 1 : (byte) 0);
                }
                $proto.writeByte((byte) 0);
                return;
            }
            case 9: {
                TimezoneChangeEvent it = (TimezoneChangeEvent) $struct;
                // The offset is always written, matching `read`, which requires it. The zone
                // string is optional.
                $proto.writeFieldBegin(1, (byte) 6);
                $proto.writeShort(it.offsetMinutes);
                String $field = it.zoneId;
                if ($field != null) {
                    $proto.writeFieldBegin(2, (byte) 11);
                    $proto.writeString($field);
                }
                $proto.writeByte((byte) 0);
                return;
            }
            default: {
                DriveMode it = (DriveMode) $struct;
                $proto.writeByte((byte) 0);
                return;
            }
        }
    }

    /**
     * Returns a boxed value from an imported static accessor chosen by `kind`. Kinds 12–20 each
     * map to one call, and all other kinds, including 0–9, get the fallback. Kind 15 casts its
     * result to `int` first, so the boxed value is an `Integer`.
     */
    @Override
    public final Object provide() {
        switch (kind) {
            case 12: return zzng.zza();
            case 13: return zzpt.zza();
            case 14: return zznr.zzb();
            case 15: return (int) zzng.zzk();
            case 16: return zzng.zzr();
            case 17: return zzph.zzd();
            case 18: return zzoj.zza();
            case 19: return zzpn.zzd();
            case 20: return zzoe.zzd();
            default: return zzpu.zzb();
        }
    }
}

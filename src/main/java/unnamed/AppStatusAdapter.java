/*
 * Reads and writes an app-status record as a Thrift struct with nine numbered fields. Fields 1 and
 * 7 are single bytes (wire type 3), and the other seven are ThriftBool enums carried as i32 (wire
 * type 8). read takes field headers one at a time into an AppStatusBuilder until it meets the stop
 * type 0, then builds the result. write emits the same ids and wire types, so read can parse its
 * output.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.ThriftBool;

import java.io.IOException;

public final class AppStatusAdapter implements ThriftStructAdapter {
    @Override
    public final Object read(ThriftProtocol protocol)
            throws IOException {
        AppStatusBuilder builder = new AppStatusBuilder(6);
        while (true) {
            // Each header carries the wire type in first and the field id in second.
            FieldTag field = protocol.readFieldBegin();
            byte type = field.first;
            // Thrift's stop marker is type 0, and it is the only normal way out of the loop, so
            // build runs only after the whole struct has been consumed.
            if (type == 0) {
                return builder.build();
            }
            switch (field.second) {
                case 1:
                    // A field whose wire type differs from the expected one is skipped rather than
                    // rejected, so the builder keeps whatever value it already had for that id;
                    // for example, field 7 arriving as type 8 leaves appStandbyBucket unset.
                    if (type == 3) {
                        builder.locationAuthorizationStatus = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 2:
                    if (type == 8) {
                        int value = protocol.readI32();
                        // findByValue returns null for any integer that is not a ThriftBool
                        // constant. That aborts the whole read with a PROTOCOL_ERROR instead of
                        // leaving just this field unset.
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isPreciseLocationGranted = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 3:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isActivityRecognitionGranted = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 4:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isBatteryOptimizationEnabled = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 5:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isBackgroundProcessingRestricted = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 6:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isAlarmSchedulingEnabled = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 7:
                    if (type == 3) {
                        builder.appStandbyBucket = protocol.readByte();
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 8:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isDiskQuotaLow = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                case 9:
                    if (type == 8) {
                        int value = protocol.readI32();
                        ThriftBool thriftBool = ThriftBool.findByValue(value);
                        if (thriftBool == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }
                        builder.isBackgroundRefreshEnabled = thriftBool;
                    } else {
                        Preconditions.skip(protocol, type);
                    }
                    break;
                // Unknown ids are skipped with their payload, so a record carrying extra fields,
                // say id 12, still parses into the nine known ones.
                default:
                    Preconditions.skip(protocol, type);
                    break;
            }
        }
    }

    @Override
    public final void write(ThriftProtocol protocol, Object obj)
            throws IOException {
        AppStatus appStatus = (AppStatus) obj;
        // The helper on the next line writes field 1's byte value and begins field 2 as an i32,
        // which is why the following line writes the value without its own header.
        protocol.writeFieldBegin(1, (byte) 3);
        MiscUtils.writeByteAndBeginField((byte) 8, 2, protocol, appStatus.locationAuthorizationStatus);
        // Fields 1 to 3 are always written. locationAuthorizationStatus, isPreciseLocationGranted and
        // isActivityRecognitionGranted must be non-null, or this throws NullPointerException.
        protocol.writeI32(appStatus.isPreciseLocationGranted.value);
        protocol.writeFieldBegin(3, (byte) 8);
        protocol.writeI32(appStatus.isActivityRecognitionGranted.value);
        // Fields 4 to 9 are optional: a null value writes no header at all, and on reading, the
        // builder's value for that id is left untouched.
        ThriftBool thriftBool = appStatus.isBatteryOptimizationEnabled;
        if (thriftBool != null) {
            protocol.writeFieldBegin(4, (byte) 8);
            protocol.writeI32(thriftBool.value);
        }
        ThriftBool thriftBool2 = appStatus.isBackgroundProcessingRestricted;
        if (thriftBool2 != null) {
            protocol.writeFieldBegin(5, (byte) 8);
            protocol.writeI32(thriftBool2.value);
        }
        ThriftBool thriftBool3 = appStatus.isAlarmSchedulingEnabled;
        if (thriftBool3 != null) {
            protocol.writeFieldBegin(6, (byte) 8);
            protocol.writeI32(thriftBool3.value);
        }
        // appStandbyBucket is a boxed Byte so that null can mean "absent"; when present, the
        // helper writes it as a type-3 byte field with id 7.
        Byte b = appStatus.appStandbyBucket;
        if (b != null) {
            StringUtils.writeByteField((byte) 3, 7, protocol, b);
        }
        ThriftBool thriftBool4 = appStatus.isDiskQuotaLow;
        if (thriftBool4 != null) {
            protocol.writeFieldBegin(8, (byte) 8);
            protocol.writeI32(thriftBool4.value);
        }
        ThriftBool thriftBool5 = appStatus.isBackgroundRefreshEnabled;
        if (thriftBool5 != null) {
            protocol.writeFieldBegin(9, (byte) 8);
            protocol.writeI32(thriftBool5.value);
        }
        // The single 0 byte is the stop marker that ends read's loop; without it, a reader would
        // run on into whatever follows.
        protocol.writeByte((byte) 0);
    }
}

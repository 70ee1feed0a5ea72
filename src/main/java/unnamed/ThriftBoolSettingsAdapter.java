/*
 * Reads and writes a RecordFieldD record as Thrift fields. read loops over field headers until a
 * stop, fills a builder for ids 1 to 10 when the wire type matches, sends any other field to
 * Preconditions.skip, and builds the record at the end. write emits ids 1 to 5 every time, with
 * the two nested records spelled out field by field, then ids 6 to 10 only when their values are
 * non-null, and ends with a zero stop byte.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.ThriftBool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Thrift codec for {@link RecordFieldD}. */
public final class ThriftBoolSettingsAdapter implements Codec {
  @Override
  public final Object read(ThriftProtocol protocol) throws IOException {
    // Field ids 1 to 10 are known.
    RecordFieldDBuilder deviceStatusBuilder = new RecordFieldDBuilder();
    // Runs one iteration per field header; the loop ends only on a stop header.
    while (true) {
      FieldHeader fieldMetadata = protocol.readFieldBegin();
      byte b = fieldMetadata.type;
      // Thrift type 0 is the field stop that closes the record.
      if (b == 0) {
        break;
      }
      // Ids outside 1 to 10 fall to default and are skipped, so extra fields in the input are
      // consumed and ignored.
      switch (fieldMetadata.id) {
        case 1:
          // Type 8 is a 32-bit integer; an enum field sent with any other type is skipped rather
          // than failing.
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            // A null lookup means the integer matches no ThriftBool constant; this throws a
            // PROTOCOL_ERROR whose message ends with the raw integer.
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagOne = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        case 2:
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagTwo = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        case 3:
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagThree = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        case 4:
          // Type 12 is a nested struct, decoded by that struct's own ADAPTER.
          if (b != 12) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            deviceStatusBuilder.subStruct = (BatteryLevelState) BatteryLevelState.ADAPTER.read(protocol);
            break;
          }
        case 5:
          if (b != 12) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            deviceStatusBuilder.subStructTwo = (ThriftSubStructTwo) ThriftSubStructTwo.ADAPTER.read(protocol);
            break;
          }
        case 6:
          // Type 3 is a single signed byte.
          if (b != 3) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            deviceStatusBuilder.byteValue = protocol.readByte();
            break;
          }
        case 7:
          // Type 15 is a list; the element type in its header is not checked, and every element is
          // read as one byte.
          if (b != 15) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            ListHeader listMetadata = protocol.readListBegin();
            int i = listMetadata.size;
            // The capacity comes from the size on the wire; a size of 0 gives an empty, non-null
            // list.
            ArrayList arrayList = new ArrayList<>(i);
            for (int i2 = 0; i2 < i; i2++) {
              arrayList.add(Byte.valueOf(protocol.readByte()));
            }
            deviceStatusBuilder.byteList = arrayList;
            break;
          }
        case 8:
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagEight = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        case 9:
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagNine = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        case 10:
          if (b != 8) {
            Preconditions.skip(protocol, b);
            break;
          } else {
            int rawValue = protocol.readI32();
            ThriftBool flag = ThriftBool.findByValue(rawValue);
            if (flag != null) {
              deviceStatusBuilder.flagTen = flag;
              break;
            } else {
              throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", rawValue));
            }
          }
        default:
          Preconditions.skip(protocol, b);
          break;
      }
    }
    // Fields absent from the input keep whatever value the builder starts with.
    return deviceStatusBuilder.build();
  }

  @Override
  public final void write(ThriftProtocol protocol, Object o) throws IOException {
    // Ids 1 to 5 are written without null checks, so the three flags and both nested records must
    // be non-null or a NullPointerException is thrown here.
    RecordFieldD struct = (RecordFieldD) o;
    protocol.writeFieldBegin(1, (byte) 8);
    protocol.writeI32(struct.flagOne.value);
    protocol.writeFieldBegin(2, (byte) 8);
    protocol.writeI32(struct.flagTwo.value);
    protocol.writeFieldBegin(3, (byte) 8);
    protocol.writeI32(struct.flagThree.value);
    // The nested structs are written inline, each closed by a field stop.
    protocol.writeFieldBegin(4, (byte) 12);
    // Inside id 4, field 1 is the isLow flag as an I32 and field 2 is the threshold as a byte.
    protocol.writeFieldBegin(1, (byte) 8);
    BatteryLevelState subStruct = struct.subStruct;
    protocol.writeI32(subStruct.isLow.value);
    protocol.writeFieldBegin(2, (byte) 3);
    protocol.writeByte(subStruct.percentThreshold);
    protocol.writeByte((byte) 0);
    // Id 5 repeats the same two-field layout, taking its values from subStructTwo.
    protocol.writeFieldBegin(5, (byte) 12);
    protocol.writeFieldBegin(1, (byte) 8);
    ThriftSubStructTwo subStructTwo = struct.subStructTwo;
    protocol.writeI32(subStructTwo.isLow.value);
    protocol.writeFieldBegin(2, (byte) 3);
    protocol.writeByte(subStructTwo.percentThreshold);
    protocol.writeByte((byte) 0);
    Byte byteValue = struct.byteValue;
    // Fields 6 to 10 are left out entirely when null, and read then leaves them unset.
    if (byteValue != null) {
      StringUtils.writeByteField((byte) 3, 6, protocol, byteValue);
    }
    List list = struct.byteList;
    if (list != null) {
      // The helper receives id 7, list type 15, the list and element type 3; the iterator it
      // returns supplies each Byte written below.
      Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 7, (byte) 15, list, (byte) 3);
      while (iterator.hasNext()) {
        protocol.writeByte((Byte) iterator.next());
      }
    }
    ThriftBool thriftBool = struct.flagEight;
    if (thriftBool != null) {
      protocol.writeFieldBegin(8, (byte) 8);
      protocol.writeI32(thriftBool.value);
    }
    ThriftBool thriftBool2 = struct.flagNine;
    if (thriftBool2 != null) {
      protocol.writeFieldBegin(9, (byte) 8);
      protocol.writeI32(thriftBool2.value);
    }
    ThriftBool thriftBool3 = struct.flagTen;
    if (thriftBool3 != null) {
      protocol.writeFieldBegin(10, (byte) 8);
      protocol.writeI32(thriftBool3.value);
    }
    // This final zero byte is the stop that ends read's loop.
    protocol.writeByte((byte) 0);
  }
}

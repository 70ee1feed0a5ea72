/*
 * Serializes DeviceStatus to a Thrift protocol and reads it back, using the standard Thrift type
 * ids 8 (i32), 3 (byte), 12 (struct), 15 (list) and 0 (stop). write emits fields 1 to 5
 * unconditionally and fields 6 to 10 only when set, in id order, then a stop byte. read loops over
 * field headers until the stop type, switches on the field id and checks the wire type; a
 * mismatched type or unknown id is skipped, so extra or differently typed fields do not break
 * decoding. A ThriftBool int with no matching constant aborts with a PROTOCOL_ERROR, and build()
 * is called only after the stop marker.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeviceStatusAdapter implements ThriftStructAdapter {

  @Override
  public final void write(ThriftProtocol protocol, Object obj) throws IOException {
    DeviceStatus deviceStatus = (DeviceStatus) obj;

    // Fields 1 to 3 are written without a null check, so these ThriftBool values must be set.
    protocol.writeFieldBegin(1, (byte) 8);
    protocol.writeI32(deviceStatus.accelerometerAvailable.value);
    protocol.writeFieldBegin(2, (byte) 8);
    protocol.writeI32(deviceStatus.gyroscopeAvailable.value);
    protocol.writeFieldBegin(3, (byte) 8);
    protocol.writeI32(deviceStatus.powerSavingModeEnabled.value);

    // Field 4's struct is written inline rather than through its adapter: isLow as field 1 (i32),
    // percentThreshold as field 2 (byte), then a stop byte that closes the nested struct.
    protocol.writeFieldBegin(4, (byte) 12);

    protocol.writeFieldBegin(1, (byte) 8);
    BatteryLevelState batteryLevelState = deviceStatus.lowBatteryLevelState;
    protocol.writeI32(batteryLevelState.isLow.value);

    protocol.writeFieldBegin(2, (byte) 3);
    protocol.writeByte(batteryLevelState.percentThreshold);

    protocol.writeByte((byte) 0); // Battery

    // Field 5 uses the same inline layout for the disk-space struct.
    protocol.writeFieldBegin(5, (byte) 12);

    protocol.writeFieldBegin(1, (byte) 8);
    ThriftSubStructTwo diskSpaceState = deviceStatus.lowDiskSpaceState;
    protocol.writeI32(diskSpaceState.isLow.value);

    protocol.writeFieldBegin(2, (byte) 3);
    protocol.writeByte(diskSpaceState.percentThreshold);

    protocol.writeByte((byte) 0); // Disk space

    // Optional fields 6, 8, 9 and 10 are left out entirely when null, and a reader then leaves
    // them unset in its builder.
    ThriftBool thriftBool = deviceStatus.deviceOverheated;
    if (thriftBool != null) {
      protocol.writeFieldBegin(6, (byte) 8);
      protocol.writeI32(thriftBool.value);
    }

    List modes = deviceStatus.enabledLocationProviders;
    if (modes != null) {

      // Called with field id 7, list type 15, the list and element type 3; each element the
      // returned iterator yields is written as one byte.
      Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 7, (byte) 15, modes, (byte) 3);
      while (iterator.hasNext()) {
        protocol.writeByte((Byte) iterator.next());
      }
    }

    thriftBool = deviceStatus.airplaneModeEnabled;
    if (thriftBool != null) {
      protocol.writeFieldBegin(8, (byte) 8);
      protocol.writeI32(thriftBool.value);
    }

    thriftBool = deviceStatus.googlePlayServicesAvailable;
    if (thriftBool != null) {
      protocol.writeFieldBegin(9, (byte) 8);
      protocol.writeI32(thriftBool.value);
    }

    thriftBool = deviceStatus.cellularServiceAvailable;
    if (thriftBool != null) {
      protocol.writeFieldBegin(10, (byte) 8);
      protocol.writeI32(thriftBool.value);
    }
    // The stop byte closes the outer struct; without it a reader would keep reading field headers
    // past this object.
    protocol.writeByte((byte) 0);
  }

  @Override
  public final Object read(ThriftProtocol protocol) throws IOException {
    DeviceStatusBuilder builder = new DeviceStatusBuilder(8);
    while (true) {
      FieldTag tag = protocol.readFieldBegin();
      byte type = tag.first;
      // A type of 0 is the stop marker, and the struct ends there.
      if (type == 0) {
        return builder.build();
      }
      short second = tag.second;
      switch (second) {
        case 7:
          if (type == 15) {
            ListHeader header = protocol.readListBegin();
            int size = header.size;
            // The size from the list header sets the capacity, and that many bytes are read as
            // elements.
            ArrayList modes = new ArrayList(size);

            for (int i = 0; i < size; i++) {
              Byte enumValue = protocol.readByte();
              modes.add(enumValue);
            }

            builder.enabledLocationProviders = modes;
            break;
          }
          // A known id with the wrong wire type has its value skipped, and the field stays unset
          // in the builder.
          Preconditions.skip(protocol, type);
          break;
        case 8:
          if (type == 8) {
            int value = protocol.readI32();
            // An int with no matching constant fails the whole read, with that int appended to the
            // error message.
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool != null) {
              builder.airplaneModeEnabled = thriftBool;
              break;
            } else {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
          }
          Preconditions.skip(protocol, type);
          break;
        case 9:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool != null) {
              builder.googlePlayServicesAvailable = thriftBool;
              break;
            } else {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
          }
          Preconditions.skip(protocol, type);
          break;
        case 10:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool != null) {
              builder.cellularServiceAvailable = thriftBool;
              break;
            } else {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
          }
          Preconditions.skip(protocol, type);
          break;
        // Fields 1 to 3 follow the same rule as 6 and 8 to 10, with the null check written first.
        case 1:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool == null) {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
            builder.accelerometerAvailable = thriftBool;
            break;
          }
          Preconditions.skip(protocol, type);
          break;
        case 2:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool == null) {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
            builder.gyroscopeAvailable = thriftBool;
            break;
          }
          Preconditions.skip(protocol, type);
          break;
        case 3:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool == null) {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
            builder.powerSavingModeEnabled = thriftBool;
            break;
          }
          Preconditions.skip(protocol, type);
          break;
        case 4:
          if (type == 12) {
            // The nested adapter reads the struct from the same protocol, up to its own stop
            // marker.
            builder.lowBatteryLevelState = (BatteryLevelState) BatteryLevelState.ADAPTER.read(protocol);
            break;
          }
          Preconditions.skip(protocol, type);
          break;
        case 5:
          if (type == 12) {
            builder.lowDiskSpaceState = (ThriftSubStructTwo) ThriftSubStructTwo.ADAPTER.read(protocol);
            break;
          }
          Preconditions.skip(protocol, type);
          break;
        case 6:
          if (type == 8) {
            int value = protocol.readI32();
            ThriftBool thriftBool = ThriftBool.findByValue(value);
            if (thriftBool != null) {
              builder.deviceOverheated = thriftBool;
              break;
            } else {
              throw new ThriftException(
                ThriftException.Kind.PROTOCOL_ERROR,
                MiscUtils.concatStringAndInt(
                  "Unexpected value for enum-type ThriftBool: ", value));
            }
          }
          Preconditions.skip(protocol, type);
          break;
        // Ids not handled above are skipped whatever their type, so decoding continues with the
        // next field.
        default:
          Preconditions.skip(protocol, type);
          break;
      }
    }
  }
}

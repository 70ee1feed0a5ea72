/*
 * Reads and writes a DeviceInfo struct in Thrift field encoding through a ThriftProtocol. read
 * loops over field headers until the stop field (type 0). It stores each of field ids 1 to 29 into
 * a DeviceInfoBuilder when the wire type matches, skips it otherwise, and then builds the
 * DeviceInfo. write emits each non-null field in ascending id order with its header, writes nested
 * structs and list elements either inline or through their own adapters, and ends with a zero stop
 * byte. Type codes follow Thrift's numbering: 2 bool, 6 i16, 8 i32, 11 string, 12 struct, 15 list.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.OS;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeviceInfoAdapter implements ThriftStructAdapter {
   @Override
   public final Object read(ThriftProtocol protocol) throws IOException {
      // Fields that never arrive are left as the builder holds them, so the built DeviceInfo may
      // lack any of them.
      DeviceInfoBuilder builder = new DeviceInfoBuilder();

      while (true) {
         FieldTag field = protocol.readFieldBegin();
         // field.first is the wire type and field.second the field id; a type of 0 is the stop
         // marker that ends this struct.
         byte type = field.first;
         if (type != 0) {
            int id = field.second;
            switch (id) {
               case 1:
                  // Each case reads only when the wire type is the one defined for its field; a
                  // mismatch is consumed by skipField so the stream stays aligned on the next
                  // header.
                  if (type == 11) {
                     builder.deviceArchitecture = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 2:
                  if (type == 11) {
                     builder.deviceId = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 3:
                  if (type == 11) {
                     builder.deviceManufacturer = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 4:
                  if (type == 11) {
                     builder.deviceMemory = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 5:
                  if (type == 11) {
                     builder.deviceModel = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 6:
                  // OS arrives as an i32 enum value and is looked up with OS.findByValue.
                  if (type == 8) {
                     int value = protocol.readI32();
                     OS os = OS.findByValue(value);
                     if (os == null) {
                        // An unknown enum value fails the whole read with a protocol error instead
                        // of being skipped, unlike a type mismatch; the message is 'Unexpected
                        // value for enum-type OS: ' followed by the number.
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type OS: ", value));
                     }

                     builder.os = os;
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 7:
                  if (type == 11) {
                     builder.osVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 8:
                  if (type == 11) {
                     builder.sdkFlavor = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 9:
                  if (type == 11) {
                     builder.sdkVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 10:
                  if (type == 11) {
                     builder.appIdentifier = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 11:
                  if (type == 2) {
                     // Bools are read with readBool into the builder's flag fields for ids 11 to
                     // 14.
                     builder.gpsPresent = protocol.readBool();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 12:
                  if (type == 2) {
                     builder.accelerometerPresent = protocol.readBool();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 13:
                  if (type == 2) {
                     builder.gyroscopePresent = protocol.readBool();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 14:
                  if (type == 2) {
                     builder.motionSensorPresent = protocol.readBool();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 15:
                  if (type == 6) {
                     // Ids 15, 16, 19 and 25 are 16-bit integers.
                     builder.targetSdkVersion = protocol.readI16();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 16:
                  if (type == 6) {
                     builder.osVersionCode = protocol.readI16();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 17:
                  if (type == 12) {
                     // Nested structs 17 and 21 are read by the adapter objects held on those
                     // types.
                     builder.configuration = (SdkConfiguration) SdkConfiguration.DEFAULT.read(protocol);
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 18:
                  if (type == 11) {
                     builder.buildName = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 19:
                  if (type == 6) {
                     builder.screenSize = protocol.readI16();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 20:
                  if (type == 11) {
                     builder.appVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 21:
                  if (type == 12) {
                     builder.deviceConfig = (DeviceConfig) DeviceConfig.POOL.read(protocol);
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 22:
                  if (type == 11) {
                     builder.appBuildNumber = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 23:
                  if (type == 11) {
                     builder.playServicesVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 24:
                  if (type == 15) {
                     // The list header gives the element count; the ArrayList is presized to it
                     // and filled by reading that many structs with OnDeviceMlModel's adapter.
                     ListHeader header = protocol.readListBegin();
                     int size = header.size;
                     ArrayList models = new ArrayList(size);

                     for (int i = 0; i < size; ++i) {
                        models.add((OnDeviceMlModel) OnDeviceMlModel.HASHER.read(protocol));
                     }

                     builder.activeModels = models;
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 25:
                  if (type == 6) {
                     builder.smallestScreenWidthDp = protocol.readI16();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 26:
                  if (type == 12) {
                     // Field 26 is decoded inline instead of through an adapter: its own field
                     // loop fills a ShortPair with i16 fields 1 and 2 and skips anything else.
                     ShortPair propertyBuilder = new ShortPair();

                     // nested struct: read until its stop field
                     while (true) {
                        FieldTag innerField = protocol.readFieldBegin();
                        // type and id are reused for the inner fields; this does no harm because
                        // the outer loop reads a fresh header on its next pass.
                        type = innerField.first;
                        if (type == 0) {
                           // The inner stop field builds the AccelerometerInfo and leaves the
                           // inner loop; the outer switch then breaks and moves on to the next
                           // outer field.
                           builder.accelerometerInfo = new AccelerometerInfo(propertyBuilder);
                           break;
                        }

                        id = innerField.second;
                        if (id != 1) {
                           if (id != 2) {
                              Preconditions.skipField(protocol, type);
                           } else if (type == 6) {
                              propertyBuilder.second = protocol.readI16();
                           } else {
                              Preconditions.skipField(protocol, type);
                           }
                        } else if (type == 6) {
                           propertyBuilder.first = protocol.readI16();
                        } else {
                           Preconditions.skipField(protocol, type);
                        }
                     }
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 27:
                  if (type == 11) {
                     builder.kotlinRuntimeVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 28:
                  if (type == 11) {
                     builder.tensorflowliteVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               case 29:
                  if (type == 11) {
                     builder.reactNativeVersion = protocol.readString();
                  } else {
                     Preconditions.skipField(protocol, type);
                  }
                  break;
               // Unknown ids are skipped according to their declared type.
               default:
                  Preconditions.skipField(protocol, type);
            }
         } else {
            // The stop field has been reached, so the accumulated builder becomes the result.
            return new DeviceInfo(builder);
         }
      }
   }

   @Override
   public final void write(ThriftProtocol protocol, Object value) throws IOException {
      // value must be a DeviceInfo; any other type fails the cast with a ClassCastException.
      DeviceInfo info = (DeviceInfo) value;
      String text = info.deviceArchitecture;
      // Every field follows the same pattern: nothing when null, otherwise a field header with the
      // id and type code, then the value.
      if (text != null) {
         protocol.writeFieldBegin(1, (byte) 11);
         protocol.writeString(text);
      }

      text = info.deviceId;
      if (text != null) {
         protocol.writeFieldBegin(2, (byte) 11);
         protocol.writeString(text);
      }

      text = info.deviceManufacturer;
      if (text != null) {
         protocol.writeFieldBegin(3, (byte) 11);
         protocol.writeString(text);
      }

      text = info.deviceMemory;
      if (text != null) {
         protocol.writeFieldBegin(4, (byte) 11);
         protocol.writeString(text);
      }

      text = info.deviceModel;
      if (text != null) {
         protocol.writeFieldBegin(5, (byte) 11);
         protocol.writeString(text);
      }

      OS os = info.os;
      if (os != null) {
         protocol.writeFieldBegin(6, (byte) 8);
         // The enum is written as its numeric value, which read maps back through OS.findByValue.
         protocol.writeI32(os.value);
      }

      text = info.osVersion;
      if (text != null) {
         protocol.writeFieldBegin(7, (byte) 11);
         protocol.writeString(text);
      }

      text = info.sdkFlavor;
      if (text != null) {
         protocol.writeFieldBegin(8, (byte) 11);
         protocol.writeString(text);
      }

      text = info.sdkVersion;
      if (text != null) {
         protocol.writeFieldBegin(9, (byte) 11);
         protocol.writeString(text);
      }

      text = info.appIdentifier;
      if (text != null) {
         protocol.writeFieldBegin(10, (byte) 11);
         protocol.writeString(text);
      }

      Boolean flag = info.gpsPresent;
      if (flag != null) {
         protocol.writeFieldBegin(11, (byte) 2);
         // Booleans go out as one raw byte after the header, 1 for true and 0 for false.
         protocol.writeByte(flag.booleanValue() ? (byte) 1 : (byte) 0);
      }

      flag = info.accelerometerPresent;
      if (flag != null) {
         protocol.writeFieldBegin(12, (byte) 2);
         protocol.writeByte(flag.booleanValue() ? (byte) 1 : (byte) 0);
      }

      flag = info.gyroscopePresent;
      if (flag != null) {
         protocol.writeFieldBegin(13, (byte) 2);
         protocol.writeByte(flag.booleanValue() ? (byte) 1 : (byte) 0);
      }

      flag = info.motionSensorPresent;
      if (flag != null) {
         protocol.writeFieldBegin(14, (byte) 2);
         protocol.writeByte(flag.booleanValue() ? (byte) 1 : (byte) 0);
      }

      Short number = info.targetSdkVersion;
      if (number != null) {
         // Short fields are written through ShortFieldWriter with type code 6 and their id.
         ShortFieldWriter.writeShortField((byte) 6, 15, protocol, number);
      }

      number = info.osVersionCode;
      if (number != null) {
         ShortFieldWriter.writeShortField((byte) 6, 16, protocol, number);
      }

      SdkConfiguration sdkConfiguration = info.configuration;
      if (sdkConfiguration != null) {
         protocol.writeFieldBegin(17, (byte) 12);
         // Nested structs are written by the same adapter objects that read uses.
         SdkConfiguration.DEFAULT.write(protocol, sdkConfiguration);
      }

      text = info.buildName;
      if (text != null) {
         protocol.writeFieldBegin(18, (byte) 11);
         protocol.writeString(text);
      }

      number = info.screenSize;
      if (number != null) {
         ShortFieldWriter.writeShortField((byte) 6, 19, protocol, number);
      }

      text = info.appVersion;
      if (text != null) {
         protocol.writeFieldBegin(20, (byte) 11);
         protocol.writeString(text);
      }

      DeviceConfig deviceConfig = info.deviceConfig;
      if (deviceConfig != null) {
         protocol.writeFieldBegin(21, (byte) 12);
         DeviceConfig.POOL.write(protocol, deviceConfig);
      }

      text = info.appBuildNumber;
      if (text != null) {
         protocol.writeFieldBegin(22, (byte) 11);
         protocol.writeString(text);
      }

      text = info.playServicesVersion;
      if (text != null) {
         protocol.writeFieldBegin(23, (byte) 11);
         protocol.writeString(text);
      }

      List models = info.activeModels;
      OnDeviceMlModel model;
      if (models != null) {
         // Called with field id 24, list type 15 and element type 12; the returned iterator walks
         // the models, and each is written inline below.
         Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 24, (byte) 15, models, (byte) 12);

         while (iterator.hasNext()) {
            model = (OnDeviceMlModel) iterator.next();
            // Each model is written inline rather than through its adapter: name (1) and version
            // (2) are always written, and flavor (3) only when non-null.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(model.name);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(model.version);
            String flavor = model.flavor;
            if (flavor != null) {
               protocol.writeFieldBegin(3, (byte) 11);
               protocol.writeString(flavor);
            }

            // A zero byte closes each element struct.
            protocol.writeByte((byte) 0);
         }
      }

      number = info.smallestScreenWidthDp;
      if (number != null) {
         ShortFieldWriter.writeShortField((byte) 6, 25, protocol, number);
      }

      AccelerometerInfo config = info.accelerometerInfo;
      if (config != null) {
         protocol.writeFieldBegin(26, (byte) 12);
         // The accelerometer pair mirrors the inline read: i16 fields 1 and 2 when non-null, then
         // its own stop byte.
         Short configValue = config.first;
         if (configValue != null) {
            ShortFieldWriter.writeShortField((byte) 6, 1, protocol, configValue);
         }

         number = config.second;
         if (number != null) {
            ShortFieldWriter.writeShortField((byte) 6, 2, protocol, number);
         }

         protocol.writeByte((byte) 0);
      }

      text = info.kotlinRuntimeVersion;
      if (text != null) {
         protocol.writeFieldBegin(27, (byte) 11);
         protocol.writeString(text);
      }

      text = info.tensorflowliteVersion;
      if (text != null) {
         protocol.writeFieldBegin(28, (byte) 11);
         protocol.writeString(text);
      }

      text = info.reactNativeVersion;
      if (text != null) {
         protocol.writeFieldBegin(29, (byte) 11);
         protocol.writeString(text);
      }

      // This final zero byte is the stop field that read's loop waits for.
      protocol.writeByte((byte) 0);
   }
}

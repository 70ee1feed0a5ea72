/*
 * Converts a settings struct between its in-memory form and a Thrift protocol stream, one numbered
 * field at a time. decode reads field headers until the stop marker, checks each field ID's wire
 * type against the expected type code, and fills an SdkConfigurationBuilder, then calls build.
 * Unknown or mistyped fields are skipped. encode casts its argument to SdkConfiguration and writes
 * fields 1 to 51 in ascending order. It always writes fields 1 through 11, writes the rest only
 * when they are non-null, and ends with a stop byte. Nested structs are either handed to their own
 * ADAPTER, FACTORY or CREATOR or, for small ones, read and written inline, so both directions must
 * agree on IDs and type codes for a value to survive a round trip.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields of its own: everything decode builds lives in a local builder, and everything
 * encode needs comes from its two arguments.
 */
public final class ConfigAdapter implements ThriftStructAdapter {
    @Override
    public final Object decode(ThriftProtocol protocol) throws IOException {
        // Declared outside the loop and reused by the inline struct parsers of fields 44 and 50
        // for the type of each inner field header.
        byte innerType;
        // Fields that never arrive, or that arrive with the wrong type, keep whatever value the
        // builder starts with.
        SdkConfigurationBuilder builder = new SdkConfigurationBuilder();
        // Reads struct fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while(true) {
            FieldTag fieldTag = protocol.readFieldBegin();
            byte fieldType = fieldTag.type;
            // Type 0 is the stop marker, so returning here is the only way out of the loop that
            // does not throw.
            if(fieldType == 0) {
                return builder.build();
            }

            short fieldId = fieldTag.fieldId;
            // This counter is shared by the single-level list, set and map cases. Because it is
            // declared inside the loop, it restarts at 0 for every field header. Field 25 uses its
            // own counters because it nests two loops.
            int i = 0;
            switch(fieldId) {
                case 1: {
                    // A bool field sent with another type code, for example 8, is skipped rather
                    // than rejected, so logging keeps its builder default and decoding goes on
                    // with the next field.
                    if(fieldType == 2) {
                        builder.logging = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 2: {
                    // The killswitch value is accepted only as a string (type 11); any other
                    // encoding of field 2 is skipped whole.
                    if(fieldType == 11) {
                        builder.killswitch = protocol.readString();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 3: {
                    if(fieldType == 2) {
                        // Fields 3 to 6 all follow the same pattern: a bool of type 2 is read,
                        // anything else is skipped.
                        builder.sensorData = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 4: {
                    if(fieldType == 2) {
                        builder.screenEvents = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 5: {
                    if(fieldType == 2) {
                        builder.callEvents = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 6: {
                    if(fieldType == 2) {
                        builder.bluetoothEvents = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 7: {
                    if(fieldType == 15) {
                        // Only the header's size is used here; each element is read with readByte.
                        // The size is also the initial capacity, so a negative size makes the
                        // ArrayList constructor throw IllegalArgumentException. A size of 0 yields
                        // an empty list rather than null.
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            // Each byte is autoboxed to Byte before it goes into the raw list,
                            // which is the form encode later unboxes.
                            arrayList.add(protocol.readByte());
                            ++i;
                        }

                        builder.wifiEligiblePayloads = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 8: {
                    if(fieldType == 15) {
                        // Handled the same way as field 7, but the list is stored as the mobile
                        // payload list.
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            arrayList.add(protocol.readByte());
                            ++i;
                        }

                        builder.mobileEligiblePayloads = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 9: {
                    if(fieldType == 6) {
                        // Fields 9 to 11 are i16 values (type 6). encode always writes all three,
                        // so a stream from encode carries them every time.
                        builder.wifiQuotaMb = protocol.readI16();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 10: {
                    if(fieldType == 6) {
                        builder.mobileQuotaMb = protocol.readI16();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 11: {
                    if(fieldType == 6) {
                        builder.diskQuotaMb = protocol.readI16();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 12: {
                    if(fieldType == 13) {
                        // Each entry is a byte key followed by a nested struct decoded by
                        // ConfigHolder.ADAPTER. If a key is repeated, HashMap.put keeps only the
                        // last struct, so the map can end up smaller than the header's count.
                        MapHeader mapHeader = protocol.readMapBegin();
                        HashMap hashMap = new HashMap(mapHeader.size);
                        while(i < mapHeader.size) {
                            byte key = protocol.readByte();
                            ConfigHolder value = (ConfigHolder)ConfigHolder.ADAPTER.decode(protocol);
                            hashMap.put(key, value);
                            ++i;
                        }

                        builder.tripConfigurations = hashMap;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 13: {
                    if(fieldType == 3) {
                        // Fields 13 and 14 are single bytes (type 3).
                        builder.keepAwakeSleepFrequency = protocol.readByte();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 14: {
                    if(fieldType == 3) {
                        builder.keepAwakeSleepOffsetHour = protocol.readByte();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 15: {
                    if(fieldType == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            // The list elements are i16 values, boxed to Short, matching the
                            // element type 6 that encode declares for field 15.
                            arrayList.add(protocol.readI16());
                            ++i;
                        }

                        builder.eventsToUpload = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 16: {
                    if(fieldType == 2) {
                        builder.runInForeground = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 17: {
                    if(fieldType == 2) {
                        // Another optional bool. encode omits field 17 when its value is null, so
                        // the builder default then stands.
                        builder.metaUserEnabled = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 18: {
                    if(fieldType == 2) {
                        builder.allowInaccurateStationaries = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 19: {
                    if(fieldType == 6) {
                        // The trip timeout is an i16 and is optional in encode, which writes it
                        // only when non-null.
                        builder.tripTimeout = protocol.readI16();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 20: {
                    if(fieldType == 2) {
                        builder.crashDetectionSpeedCheck = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 21: {
                    if(fieldType == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            int value = protocol.readI32();
                            // The wire integer is mapped to an enum constant. When no constant
                            // matches, the null result aborts the whole decode with a
                            // PROTOCOL_ERROR instead of dropping that one element, so a single
                            // unrecognized provider fails the entire configuration read.
                            LocationProvider provider = LocationProvider.findByValue(value);
                            if(provider == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                        MiscUtils.concat("Unexpected value for enum-type LocationProvider: ", value));
                            }

                            arrayList.add(provider);
                            ++i;
                        }

                        builder.requiredLocationProviders = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 22: {
                    if(fieldType == 12) {
                        // Nested structs are handed to the type's own adapter, which consumes the
                        // body up to and including its stop marker.
                        builder.crashDetectionConfig = (CrashMessage)CrashMessage.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 23: {
                    if(fieldType == 12) {
                        builder.sdkLogsAwsCredentials = (SharedSettings)SharedSettings.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 24: {
                    if(fieldType == 12) {
                        // GeoLocation exposes its codec as CREATOR rather than ADAPTER, but it is
                        // used with the same decode contract.
                        builder.fakeLocation = (GeoLocation)GeoLocation.CREATOR.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 25: {
                    if(fieldType == 13) {
                        // This is a map from a byte to a list of bytes. A header size of 2, for
                        // example, means two key and list pairs follow, and each list carries its
                        // own header and element count.
                        MapHeader mapHeader = protocol.readMapBegin();
                        HashMap hashMap = new HashMap(mapHeader.size);
                        // The outer and inner loops need separate counters; sharing the
                        // method-level i between them would make the inner loop's count leak into
                        // the outer one.
                        for(int entryIndex = 0; entryIndex < mapHeader.size; ++entryIndex) {
                            byte key = protocol.readByte();
                            ListHeader listHeader = protocol.readListBegin();
                            ArrayList arrayList = new ArrayList(listHeader.size);
                            for(int itemIndex = 0; itemIndex < listHeader.size; ++itemIndex) {
                                arrayList.add(protocol.readByte());
                            }

                            hashMap.put(key, arrayList);
                        }

                        builder.payloadSubmissionCategory = hashMap;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 26: {
                    if(fieldType == 2) {
                        builder.enableGeofencesDuringTrips = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 27: {
                    if(fieldType == 2) {
                        builder.uploadLogsOverMobileData = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 28: {
                    if(fieldType == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            arrayList.add(protocol.readI16());
                            ++i;
                        }

                        builder.mobileEligibleEvents = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 29: {
                    if(fieldType == 12) {
                        // The stationary configuration struct is decoded by SdkSettings.ADAPTER.
                        builder.stationaryConfiguration = (SdkSettings)SdkSettings.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 30: {
                    if(fieldType == 3) {
                        // The disk quota percentage is a single byte (type 3), read as a signed
                        // Java byte.
                        builder.diskQuotaPercent = protocol.readByte();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 31: {
                    if(fieldType == 2) {
                        builder.isTriggeredTripsOnly = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 32: {
                    if(fieldType == 2) {
                        builder.tripProfiling = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 33: {
                    if(fieldType == 12) {
                        // This type exposes its codec as FACTORY; the call is used the same way as
                        // the ADAPTER calls.
                        builder.hardEventDetectionConfig = (HardEventDetectionConfig)HardEventDetectionConfig.FACTORY.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 34: {
                    if(fieldType == 12) {
                        builder.tripProfilingConfiguration = (TripProfilingConfig)TripProfilingConfig.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 35: {
                    if(fieldType == 2) {
                        builder.fetchPointsOfInterest = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 36: {
                    if(fieldType == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        ArrayList arrayList = new ArrayList(listHeader.size);
                        while(i < listHeader.size) {
                            // Each list element is a full struct decoded by
                            // CategorizedMessage.FACTORY. encode writes these elements inline, so
                            // the two layouts have to stay aligned.
                            arrayList.add((CategorizedMessage)CategorizedMessage.FACTORY.decode(protocol));
                            ++i;
                        }

                        builder.blockedLogEvents = arrayList;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 37: {
                    if(fieldType == 6) {
                        builder.timelineRetentionDays = protocol.readI16();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 38: {
                    if(fieldType == 14) {
                        // A set header is read through readSetBegin but lands in the same
                        // ListHeader shape. Duplicate bytes in the stream collapse in the HashSet,
                        // so the set can hold fewer items than the header says.
                        ListHeader listHeader = protocol.readSetBegin();
                        HashSet byteSet = new HashSet(listHeader.size);
                        while(i < listHeader.size) {
                            byteSet.add(protocol.readByte());
                            ++i;
                        }

                        builder.tfliteInferenceLoggingEnabled = byteSet;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 39: {
                    if(fieldType == 12) {
                        builder.tileConfig = (TileConfig)TileConfig.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 40: {
                    if(fieldType == 2) {
                        builder.allowForegroundOnlyDetections = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 41: {
                    if(fieldType == 14) {
                        // Read the same way as field 38: a set of bytes in which repeated values
                        // collapse.
                        ListHeader listHeader = protocol.readSetBegin();
                        HashSet byteSet = new HashSet(listHeader.size);
                        while(i < listHeader.size) {
                            byteSet.add(protocol.readByte());
                            ++i;
                        }

                        builder.allowedOnDeviceFeatures = byteSet;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 42: {
                    if(fieldType == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // Maps a byte key to a session configuration struct. As with field 12, a
                        // repeated key keeps only the last value.
                        HashMap hashMap = new HashMap(mapHeader.size);
                        while(i < mapHeader.size) {
                            byte key = protocol.readByte();
                            AppForegroundSessionConfiguration sessionConfiguration = (AppForegroundSessionConfiguration)AppForegroundSessionConfiguration.ADAPTER.decode(protocol);
                            hashMap.put(key, sessionConfiguration);
                            ++i;
                        }

                        builder.appForegroundSessionConfigurations = hashMap;
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 43: {
                    if(fieldType == 2) {
                        builder.convertRawLocationsToLocationEvents = protocol.readBool();
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 44: {
                    if(fieldType == 12) {
                        // Field 44's struct is parsed inline rather than through an adapter. Only
                        // inner ID 1 (bool enabled) is recognised, and every other inner field is
                        // skipped until the inner stop marker.
                        LocationBuilder2 locationBuilder = new LocationBuilder2();
                        while(true) {
                            FieldTag innerTag = protocol.readFieldBegin();
                            innerType = innerTag.type;
                            if(innerType == 0) {
                                break;
                            }

                            if((((int)innerTag.fieldId)) == 1) {
                                if(innerType == 2) {
                                    locationBuilder.enabled = protocol.readBool();
                                }
                                else {
                                    ProtocolSkipper.skip(protocol, innerType);
                                }
                            }
                            else {
                                ProtocolSkipper.skip(protocol, innerType);
                            }
                        }

                        // enabled is required. An empty inner struct, or one whose field 1 had the
                        // wrong type, throws IllegalStateException and aborts the whole outer
                        // decode.
                        if(((Boolean)locationBuilder.enabled) == null) {
                            throw new IllegalStateException("Required field \'enabled\' is missing");
                        }

                        // The toggle is built only after the inner stop marker has been consumed,
                        // so the outer loop resumes at the next outer field header.
                        builder.stepCountTrackingConfig = new LocationToggle(locationBuilder);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 45: {
                    if(fieldType == 12) {
                        builder.statusUpdateConfig = (StatusUpdateConfig)StatusUpdateConfig.FACTORY.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 46: {
                    if(fieldType == 12) {
                        builder.onDeviceFunctionalityToggles = (FeatureToggles)FeatureToggles.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 47: {
                    if(fieldType == 12) {
                        builder.onDeviceDataSyncConfig = (DetectionSettings)DetectionSettings.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 48: {
                    if(fieldType == 12) {
                        builder.transportClassificationConfig = (BooleanMapMessage)BooleanMapMessage.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 49: {
                    if(fieldType == 12) {
                        builder.loggingConfig = (IntervalSettings)IntervalSettings.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 50: {
                    if(fieldType == 12) {
                        // Field 50 is parsed the same way as field 44, except that flag is
                        // optional: no check follows the inner loop.
                        AfkResponseBuilder afkResponseBuilder = new AfkResponseBuilder();
                        while(true) {
                            FieldTag innerTag = protocol.readFieldBegin();
                            innerType = innerTag.type;
                            if(innerType == 0) {
                                break;
                            }

                            if((((int)innerTag.fieldId)) == 1) {
                                if(innerType == 2) {
                                    afkResponseBuilder.flag = protocol.readBool();
                                }
                                else {
                                    ProtocolSkipper.skip(protocol, innerType);
                                }
                            }
                            else {
                                ProtocolSkipper.skip(protocol, innerType);
                            }
                        }

                        // An empty inner struct still produces an AfkResponse, just with no flag
                        // read from the stream.
                        builder.smartGeofencesConfig = new AfkResponse(afkResponseBuilder);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                case 51: {
                    if(fieldType == 12) {
                        builder.drivingInsightsConfig = (ExtensionSettings)ExtensionSettings.ADAPTER.decode(protocol);
                    }
                    else {
                        ProtocolSkipper.skip(protocol, fieldType);
                    }
                    continue;
                }
                default: {
                    // Unknown IDs, for example 52, are skipped according to their type, so the
                    // stream stays aligned on the next field header.
                    ProtocolSkipper.skip(protocol, fieldType);
                    continue;
                }
            }
        }
    }

    @Override
    public final void encode(ThriftProtocol protocol, Object value) throws IOException {
        // If value is not an SdkConfiguration, the cast throws ClassCastException before anything
        // is written.
        SdkConfiguration configValue = (SdkConfiguration)value;
        protocol.writeFieldBegin(1, (byte)2);
        // Bools are written as a single byte, 1 for true and 0 for false, through writeByte;
        // decode reads them back with readBool.
        protocol.writeByte(configValue.logging.booleanValue() ? (byte)1 : (byte)0);
        protocol.writeFieldBegin(2, (byte)11);
        protocol.writeString(configValue.killswitch);
        protocol.writeFieldBegin(3, (byte)2);
        protocol.writeByte(configValue.sensorData.booleanValue() ? (byte)1 : (byte)0);
        protocol.writeFieldBegin(4, (byte)2);
        protocol.writeByte(configValue.screenEvents.booleanValue() ? (byte)1 : (byte)0);
        protocol.writeFieldBegin(5, (byte)2);
        protocol.writeByte(configValue.callEvents.booleanValue() ? (byte)1 : (byte)0);
        protocol.writeFieldBegin(6, (byte)2);
        protocol.writeByte(configValue.bluetoothEvents.booleanValue() ? (byte)1 : (byte)0);
        protocol.writeFieldBegin(7, (byte)15);
        // The helper is given the list and element type 3 (byte). The iterator it returns drives
        // the element writes, and each Byte is unboxed as it is written.
        Iterator iterator = MiscUtils.writeListBegin(configValue.wifiEligiblePayloads, protocol, ((byte)3));
        while(iterator.hasNext()) {
            Object element = iterator.next();
            protocol.writeByte(((byte)(((Byte)element))));
        }

        protocol.writeFieldBegin(8, (byte)15);
        // Same pattern as field 7 for the mobile payload list.
        Iterator iterator2 = MiscUtils.writeListBegin(configValue.mobileEligiblePayloads, protocol, ((byte)3));
        while(iterator2.hasNext()) {
            Object element = iterator2.next();
            protocol.writeByte(((byte)(((Byte)element))));
        }

        // Fields 9 to 11: each helper writes the current value and opens the next field.
        protocol.writeFieldBegin(9, (byte)6);
        // Field 9 is opened just above and gets its value here. Moving or dropping either line
        // would shift every quota into the wrong field.
        MiscUtils.writeI16AndBeginField(((byte)6), 10, protocol, configValue.wifiQuotaMb);
        MiscUtils.writeI16AndBeginField(((byte)6), 11, protocol, configValue.mobileQuotaMb);
        // This finishes field 11 without opening another field, so the next header comes from the
        // optional blocks below.
        protocol.writeI16(configValue.diskQuotaMb);
        Map map = configValue.tripConfigurations;
        // From field 12 on, a null value leaves the field out entirely, and decode then keeps the
        // builder default.
        if(map != null) {
            protocol.writeFieldBegin(12, (byte)13);
            // The map header declares byte keys (3) and struct values (12). Each entry is written
            // as the key byte, followed by the struct body from ConfigHolder.ADAPTER.
            Iterator iterator3 = StringUtils.writeMapHeader(map, protocol, ((byte)3), ((byte)12));
            while(iterator3.hasNext()) {
                Object entry = iterator3.next();
                Byte key = (Byte)(((Map.Entry)entry).getKey());
                ConfigHolder configHolder = (ConfigHolder)(((Map.Entry)entry).getValue());
                protocol.writeByte(((byte)(key)));
                ConfigHolder.ADAPTER.encode(protocol, configHolder);
            }
        }

        Byte firstByte = configValue.keepAwakeSleepFrequency;
        if(firstByte != null) {
            // Type code 3 and field ID 13 are passed to the helper together with the Byte value.
            StringUtils.writeByteField(((byte)3), 13, protocol, firstByte);
        }

        Byte secondByte = configValue.keepAwakeSleepOffsetHour;
        if(secondByte != null) {
            StringUtils.writeByteField(((byte)3), 14, protocol, secondByte);
        }

        List list = configValue.eventsToUpload;
        if(list != null) {
            // One call receives field ID 15, field type 15 (list) and element type 6 (i16), and
            // the returned iterator yields the Shorts to write.
            Iterator iterator4 = MiscUtils.writeListField(protocol, 15, ((byte)15), list, ((byte)6));
            while(iterator4.hasNext()) {
                Object element = iterator4.next();
                protocol.writeI16(((short)(((Short)element))));
            }
        }

        Boolean sixthFlag = configValue.runInForeground;
        if(sixthFlag != null) {
            // This is the optional-bool pattern used for every flag from field 16 on: a header,
            // then a 1 or 0 byte, only when the value is set.
            protocol.writeFieldBegin(16, (byte)2);
            protocol.writeByte(sixthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Boolean seventhFlag = configValue.metaUserEnabled;
        if(seventhFlag != null) {
            protocol.writeFieldBegin(17, (byte)2);
            protocol.writeByte(seventhFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Boolean eighthFlag = configValue.allowInaccurateStationaries;
        if(eighthFlag != null) {
            protocol.writeFieldBegin(18, (byte)2);
            protocol.writeByte(eighthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Short fourthShort = configValue.tripTimeout;
        if(fourthShort != null) {
            // Field 19 is written as an i16 through a helper that takes type 6 and the field ID.
            StringUtils.writeI16Field(((byte)6), 19, protocol, fourthShort);
        }

        Boolean ninthFlag = configValue.crashDetectionSpeedCheck;
        if(ninthFlag != null) {
            protocol.writeFieldBegin(20, (byte)2);
            protocol.writeByte(ninthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        List list2 = configValue.requiredLocationProviders;
        if(list2 != null) {
            // The element type is 8 (i32): each LocationProvider is written as its integer value,
            // which decode maps back with findByValue.
            Iterator iterator5 = MiscUtils.writeListField(protocol, 21, ((byte)15), list2, ((byte)8));
            while(iterator5.hasNext()) {
                Object element = iterator5.next();
                protocol.writeI32(((LocationProvider)element).value);
            }
        }

        CrashMessage crashMessage = configValue.crashDetectionConfig;
        if(crashMessage != null) {
            protocol.writeFieldBegin(22, (byte)12);
            // The field header is written here; the adapter writes the body and its stop byte.
            CrashMessage.ADAPTER.encode(protocol, crashMessage);
        }

        SharedSettings sharedSettings = configValue.sdkLogsAwsCredentials;
        if(sharedSettings != null) {
            protocol.writeFieldBegin(23, (byte)12);
            SharedSettings.ADAPTER.encode(protocol, sharedSettings);
        }

        GeoLocation trackingSettings = configValue.fakeLocation;
        if(trackingSettings != null) {
            protocol.writeFieldBegin(24, (byte)12);
            // GeoLocation uses CREATOR on this side too, matching case 24 of decode.
            GeoLocation.CREATOR.encode(protocol, trackingSettings);
        }

        Map map2 = configValue.payloadSubmissionCategory;
        if(map2 != null) {
            protocol.writeFieldBegin(25, (byte)13);
            // The map declares byte keys and list values (15). Each value list gets its own
            // header, written just below.
            Iterator iterator6 = StringUtils.writeMapHeader(map2, protocol, ((byte)3), ((byte)15));
            while(iterator6.hasNext()) {
                Object entry = iterator6.next();
                Byte key = (Byte)(((Map.Entry)entry).getKey());
                List list3 = (List)(((Map.Entry)entry).getValue());
                protocol.writeByte(((byte)(key)));
                // The inner list header is written by hand with element type 3 and the list's
                // size. A null list stored in the map would throw NullPointerException at size().
                protocol.writeListBegin(((byte)3), list3.size());
                Iterator iterator7 = list3.iterator();
                while(iterator7.hasNext()) {
                    Object element = iterator7.next();
                    protocol.writeByte(((byte)(((Byte)element))));
                }
            }
        }

        Boolean tenthFlag = configValue.enableGeofencesDuringTrips;
        if(tenthFlag != null) {
            protocol.writeFieldBegin(26, (byte)2);
            protocol.writeByte(tenthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Boolean eleventhFlag = configValue.uploadLogsOverMobileData;
        if(eleventhFlag != null) {
            protocol.writeFieldBegin(27, (byte)2);
            protocol.writeByte(eleventhFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        List list4 = configValue.mobileEligibleEvents;
        if(list4 != null) {
            Iterator iterator8 = MiscUtils.writeListField(protocol, 28, ((byte)15), list4, ((byte)6));
            while(iterator8.hasNext()) {
                Object element = iterator8.next();
                protocol.writeI16(((short)(((Short)element))));
            }
        }

        SdkSettings sdkSettings = configValue.stationaryConfiguration;
        if(sdkSettings != null) {
            protocol.writeFieldBegin(29, (byte)12);
            SdkSettings.ADAPTER.encode(protocol, sdkSettings);
        }

        Byte thirdByte = configValue.diskQuotaPercent;
        if(thirdByte != null) {
            // Field 30 is written as a single byte with type code 3.
            StringUtils.writeByteField(((byte)3), 30, protocol, thirdByte);
        }

        Boolean twelfthFlag = configValue.isTriggeredTripsOnly;
        if(twelfthFlag != null) {
            protocol.writeFieldBegin(31, (byte)2);
            protocol.writeByte(twelfthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Boolean thirteenthFlag = configValue.tripProfiling;
        if(thirteenthFlag != null) {
            protocol.writeFieldBegin(32, (byte)2);
            protocol.writeByte(thirteenthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        HardEventDetectionConfig uploadSettings = configValue.hardEventDetectionConfig;
        if(uploadSettings != null) {
            protocol.writeFieldBegin(33, (byte)12);
            // The hard-event config is written through FACTORY, mirroring case 33 of decode.
            HardEventDetectionConfig.FACTORY.encode(protocol, uploadSettings);
        }

        TripProfilingConfig sensorMessage = configValue.tripProfilingConfiguration;
        if(sensorMessage != null) {
            protocol.writeFieldBegin(34, (byte)12);
            TripProfilingConfig.ADAPTER.encode(protocol, sensorMessage);
        }

        Boolean fourteenthFlag = configValue.fetchPointsOfInterest;
        if(fourteenthFlag != null) {
            protocol.writeFieldBegin(35, (byte)2);
            protocol.writeByte(fourteenthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        List list5 = configValue.blockedLogEvents;
        if(list5 != null) {
            // This is a list of structs (element type 12), and each CategorizedMessage is written
            // inline rather than through its FACTORY. The layout must match what
            // CategorizedMessage.FACTORY.decode reads: a string category as field 1, an optional
            // byte list as field 2, then a stop byte.
            Iterator iterator9 = MiscUtils.writeListField(protocol, 36, ((byte)15), list5, ((byte)12));
            while(iterator9.hasNext()) {
                Object element = iterator9.next();
                CategorizedMessage vm = (CategorizedMessage)element;
                // The category is written even when it is null; only the severity list is
                // optional.
                protocol.writeFieldBegin(1, (byte)11);
                protocol.writeString(vm.category);
                List list6 = vm.severityLevels;
                if(list6 != null) {
                    // A nested list field with ID 2 and byte elements (3) sits inside the element
                    // struct.
                    Iterator iterator10 = MiscUtils.writeListField(protocol, 2, ((byte)15), list6, ((byte)3));
                    while(iterator10.hasNext()) {
                        Object code = iterator10.next();
                        protocol.writeByte(((byte)(((Byte)code))));
                    }
                }

                // This stop byte ends the current element's struct; without it the reader would
                // treat the next element's fields as part of this one.
                protocol.writeByte(((byte)0));
            }
        }

        Short fifthShort = configValue.timelineRetentionDays;
        if(fifthShort != null) {
            // Field 37 is an i16, written only when it is non-null.
            StringUtils.writeI16Field(((byte)6), 37, protocol, fifthShort);
        }

        Set set = configValue.tfliteInferenceLoggingEnabled;
        if(set != null) {
            // The set header is written by hand: element type 3 as one byte, then the size as an
            // i32, then each byte. decode reads it back with readSetBegin.
            protocol.writeFieldBegin(38, (byte)14);
            int size = set.size();
            protocol.writeByte(((byte)3));
            protocol.writeI32(size);
            Iterator iterator11 = set.iterator();
            while(iterator11.hasNext()) {
                Object element = iterator11.next();
                protocol.writeByte(((byte)(((Byte)element))));
            }
        }

        TileConfig tileConfig = configValue.tileConfig;
        if(tileConfig != null) {
            protocol.writeFieldBegin(39, (byte)12);
            // TileConfig is written inline even though decode uses TileConfig.ADAPTER. Field 1 is
            // zoomLevel as a byte, field 2 is optional credentials as a SharedSettings struct, and
            // a stop byte follows.
            protocol.writeFieldBegin(1, (byte)3);
            protocol.writeByte(((byte)tileConfig.zoomLevel));
            SharedSettings tileSettings = tileConfig.credentials;
            if(tileSettings != null) {
                protocol.writeFieldBegin(2, (byte)12);
                SharedSettings.ADAPTER.encode(protocol, tileSettings);
            }

            // This closes the TileConfig struct opened at field 39.
            protocol.writeByte(((byte)0));
        }

        Boolean fifteenthFlag = configValue.allowForegroundOnlyDetections;
        if(fifteenthFlag != null) {
            protocol.writeFieldBegin(40, (byte)2);
            protocol.writeByte(fifteenthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        Set set2 = configValue.allowedOnDeviceFeatures;
        if(set2 != null) {
            // Same hand-written set layout as field 38.
            protocol.writeFieldBegin(41, (byte)14);
            int size = set2.size();
            protocol.writeByte(((byte)3));
            protocol.writeI32(size);
            Iterator iterator12 = set2.iterator();
            while(iterator12.hasNext()) {
                Object element = iterator12.next();
                protocol.writeByte(((byte)(((Byte)element))));
            }
        }

        Map map3 = configValue.appForegroundSessionConfigurations;
        if(map3 != null) {
            protocol.writeFieldBegin(42, (byte)13);
            // The map has byte keys and struct values; each session configuration body comes from
            // its ADAPTER, mirroring case 42 of decode.
            Iterator iterator13 = StringUtils.writeMapHeader(map3, protocol, ((byte)3), ((byte)12));
            while(iterator13.hasNext()) {
                Object entry = iterator13.next();
                Byte key = (Byte)(((Map.Entry)entry).getKey());
                AppForegroundSessionConfiguration sessionConfiguration =
                        (AppForegroundSessionConfiguration)(((Map.Entry)entry).getValue());
                protocol.writeByte(((byte)(key)));
                AppForegroundSessionConfiguration.ADAPTER.encode(protocol, sessionConfiguration);
            }
        }

        Boolean sixteenthFlag = configValue.convertRawLocationsToLocationEvents;
        if(sixteenthFlag != null) {
            protocol.writeFieldBegin(43, (byte)2);
            protocol.writeByte(sixteenthFlag.booleanValue() ? (byte)1 : (byte)0);
        }

        LocationToggle locationToggle = configValue.stepCountTrackingConfig;
        if(locationToggle != null) {
            // This inline struct mirrors decode's case 44: field 1 is the bool enabled, then the
            // stop byte. enabled is unboxed unconditionally, and decode requires it as well.
            protocol.writeFieldBegin(44, (byte)12);
            protocol.writeFieldBegin(1, (byte)2);
            protocol.writeByte(locationToggle.enabled.booleanValue() ? (byte)1 : (byte)0);
            protocol.writeByte(((byte)0));
        }

        StatusUpdateConfig statusUpdateConfig = configValue.statusUpdateConfig;
        if(statusUpdateConfig != null) {
            protocol.writeFieldBegin(45, (byte)12);
            // StatusUpdateConfig is written inline. Field 1 is an i16. Each of the two helper
            // calls writes the previous field's value and opens the next field as a byte, so the
            // final writeByte fills field 3 before the stop byte.
            protocol.writeFieldBegin(1, (byte)6);
            MiscUtils.writeI16AndBeginField(((byte)3), 2, protocol, statusUpdateConfig.minForegroundInterval);
            MiscUtils.writeByteAndBeginField(((byte)3), 3, protocol, statusUpdateConfig.lowBatteryThreshold);
            protocol.writeByte(((byte)statusUpdateConfig.lowDiskSpaceThreshold));
            protocol.writeByte(((byte)0));
        }

        FeatureToggles featureToggles = configValue.onDeviceFunctionalityToggles;
        if(featureToggles != null) {
            protocol.writeFieldBegin(46, (byte)12);
            // Each ThriftBool is written as an i32 (type 8) holding its value, and null toggles
            // are left out. decode goes through FeatureToggles.ADAPTER, so IDs 1 to 4 here must
            // match it.
            ThriftBool thriftBool = featureToggles.firstFlag;
            if(thriftBool != null) {
                protocol.writeFieldBegin(1, (byte)8);
                protocol.writeI32(thriftBool.value);
            }

            ThriftBool thriftBool1 = featureToggles.secondFlag;
            if(thriftBool1 != null) {
                protocol.writeFieldBegin(2, (byte)8);
                protocol.writeI32(thriftBool1.value);
            }

            ThriftBool thriftBool2 = featureToggles.thirdFlag;
            if(thriftBool2 != null) {
                protocol.writeFieldBegin(3, (byte)8);
                protocol.writeI32(thriftBool2.value);
            }

            ThriftBool thriftBool3 = featureToggles.fourthFlag;
            if(thriftBool3 != null) {
                protocol.writeFieldBegin(4, (byte)8);
                protocol.writeI32(thriftBool3.value);
            }

            // This stop byte closes the toggles struct, and it is written even when all four
            // toggles were null.
            protocol.writeByte(((byte)0));
        }

        DetectionSettings detectionSettings = configValue.onDeviceDataSyncConfig;
        if(detectionSettings != null) {
            protocol.writeFieldBegin(47, (byte)12);
            // This struct is delegated to its own adapter, as decode does for field 47.
            DetectionSettings.ADAPTER.encode(protocol, detectionSettings);
        }

        BooleanMapMessage booleanMapMessage = configValue.transportClassificationConfig;
        if(booleanMapMessage != null) {
            protocol.writeFieldBegin(48, (byte)12);
            // The transport classification struct goes through BooleanMapMessage.ADAPTER, the same
            // codec decode uses for field 48.
            BooleanMapMessage.ADAPTER.encode(protocol, booleanMapMessage);
        }

        IntervalSettings intervalSettings = configValue.loggingConfig;
        if(intervalSettings != null) {
            protocol.writeFieldBegin(49, (byte)12);
            // IntervalSettings is written inline: an optional i16 list as field 1, an optional
            // byte level as field 2, then a stop byte. An instance with both fields null still
            // writes field 49 holding an empty struct.
            List list7 = intervalSettings.values;
            if(list7 != null) {
                protocol.writeFieldBegin(1, (byte)15);
                Iterator iterator14 = MiscUtils.writeListBegin(list7, protocol, ((byte)6));
                while(iterator14.hasNext()) {
                    Object element = iterator14.next();
                    protocol.writeI16(((short)(((Short)element))));
                }
            }

            Byte level = intervalSettings.level;
            if(level != null) {
                StringUtils.writeByteField(((byte)3), 2, protocol, level);
            }

            protocol.writeByte(((byte)0));
        }

        AfkResponse afkResponse = configValue.smartGeofencesConfig;
        if(afkResponse != null) {
            protocol.writeFieldBegin(50, (byte)12);
            // The flag is optional here, which matches decode's case 50, where no required-field
            // check is made.
            Boolean afkFlag = afkResponse.flag;
            if(afkFlag != null) {
                protocol.writeFieldBegin(1, (byte)2);
                protocol.writeByte(afkFlag.booleanValue() ? (byte)1 : (byte)0);
            }

            protocol.writeByte(((byte)0));
        }

        ExtensionSettings extensionSettings = configValue.drivingInsightsConfig;
        if(extensionSettings != null) {
            protocol.writeFieldBegin(51, (byte)12);
            // The driving insights struct goes through ExtensionSettings.ADAPTER.
            ExtensionSettings.ADAPTER.encode(protocol, extensionSettings);
        }

        // The final stop byte ends the outer struct; decode's loop returns when it reads this type
        // 0.
        protocol.writeByte(((byte)0));
    }
}

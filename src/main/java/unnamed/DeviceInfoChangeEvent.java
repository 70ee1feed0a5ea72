/*
 * Immutable value object holding one snapshot of device, OS, SDK and app details, filled once from
 * a DeviceInfoChangeEventBuilder. Each field is a nullable reference, and null means the builder
 * never set it. equals, hashCode and toString all visit the same 27 fields in the same order, so
 * two events built from equal builder values compare equal and hash alike. The only copy taken is
 * of the active-models list; the other fields keep the builder's references, which are immutable
 * boxed values or strings, except accelerometerInfo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceInfoChangeEvent implements ValueObject {
  /**
   * One static adapter shared by every event instance.
   */
  public static final SchemaAdapter ADAPTER = new SchemaAdapter(7);

    /**
     * Read-only copy of the builder's list, or null. The list is copied, so later changes to the
     * builder's list do not show through.
     */
    public final List activeModels;

    /**
     * Compared and hashed through its own equals and hashCode, so its equality rules decide
     * whether two events match on this field.
     */
    public final AccelerometerInfo accelerometerInfo;

    /**
     * The sensor flags are boxed Booleans, so there are three states: true, false and null for not
     * reported. Null equals only null.
     */
    public final Boolean accelerometerPresent;

    public final String appBuildNumber;

    public final String appIdentifier;

    public final String appVersion;

    public final String buildName;

    public final String deviceArchitecture;

    public final String deviceId;

    public final String deviceManufacturer;

    public final String deviceMemory;

    public final String deviceModel;

    public final Boolean gpsPresent;

    public final Boolean gyroscopePresent;

    public final String kotlinRuntimeVersion;

    public final Boolean motionSensorPresent;

    /**
     * Boxed Byte and Short fields keep null for an unset value. Two non-null values are compared
     * by numeric value, not by reference.
     */
    public final Byte os;

    public final String osVersion;

    public final Short osVersionCode;

    public final String playServicesVersion;

    public final String reactNativeVersion;

    public final Short screenSize;

    public final Short smallestScreenWidthDp;

    public final String sdkFlavor;

    public final String sdkVersion;

    public final Short targetSdkVersion;

    public final String tensorflowliteVersion;

    /**
     * Copies each builder field as it stands. Only activeModels is copied into a new list, so
     * later builder changes to the list do not reach this event, while the builder's other values
     * are kept by reference.
     */
    public DeviceInfoChangeEvent(DeviceInfoChangeEventBuilder builder) {
        this.deviceArchitecture = builder.deviceArchitecture;
        this.deviceId = builder.deviceId;
        this.deviceManufacturer = builder.deviceManufacturer;
        this.deviceMemory = builder.deviceMemory;
        this.deviceModel = builder.deviceModel;
        this.os = builder.os;
        this.osVersion = builder.osVersion;
        this.sdkFlavor = builder.sdkFlavor;
        this.sdkVersion = builder.sdkVersion;
        this.appIdentifier = builder.appIdentifier;
        this.gpsPresent = builder.gpsPresent;
        this.accelerometerPresent = builder.accelerometerPresent;
        this.gyroscopePresent = builder.gyroscopePresent;
        this.motionSensorPresent = builder.motionSensorPresent;
        this.targetSdkVersion = builder.targetSdkVersion;
        this.osVersionCode = builder.osVersionCode;
        this.buildName = builder.buildName;
        this.screenSize = builder.screenSize;
        this.appVersion = builder.appVersion;
        this.appBuildNumber = builder.appBuildNumber;
        this.playServicesVersion = builder.playServicesVersion;
        ArrayList arrayList = builder.activeModels;
        // A null builder list stays null instead of becoming an empty list, so an event with no
        // list and one with an empty list are not equal.
        this.activeModels = arrayList == null ? null : Collections.unmodifiableList(new ArrayList(arrayList));
        this.smallestScreenWidthDp = builder.smallestScreenWidthDp;
        this.accelerometerInfo = builder.accelerometerInfo;
        this.kotlinRuntimeVersion = builder.kotlinRuntimeVersion;
        this.tensorflowliteVersion = builder.tensorflowliteVersion;
        this.reactNativeVersion = builder.reactNativeVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and objects of another class are unequal.
        if (o == null) {
            return false;
        }
        if (!(o instanceof DeviceInfoChangeEvent)) {
            return false;
        }
        DeviceInfoChangeEvent deviceInfoChangeEvent = (DeviceInfoChangeEvent) o;
        String str = this.deviceArchitecture;
        String str2 = deviceInfoChangeEvent.deviceArchitecture;
        // Each field follows the same rule. The same reference, including both null, counts as a
        // match; otherwise this side must be non-null and its equals must accept the other. For
        // example, a null deviceArchitecture here against "arm64" there fails, because str is
        // null.
        if (str != str2 && (str == null || !str.equals(str2))) {
            return false;
        }
        String str3 = this.deviceId;
        String str4 = deviceInfoChangeEvent.deviceId;
        if (str3 != str4 && (str3 == null || !str3.equals(str4))) {
            return false;
        }
        String str5 = this.deviceManufacturer;
        String str6 = deviceInfoChangeEvent.deviceManufacturer;
        if (str5 != str6 && (str5 == null || !str5.equals(str6))) {
            return false;
        }
        String str7 = this.deviceMemory;
        String str8 = deviceInfoChangeEvent.deviceMemory;
        if (str7 != str8 && (str7 == null || !str7.equals(str8))) {
            return false;
        }
        String str9 = this.deviceModel;
        String str10 = deviceInfoChangeEvent.deviceModel;
        if (str9 != str10 && (str9 == null || !str9.equals(str10))) {
            return false;
        }
        Byte b2 = this.os;
        Byte b3 = deviceInfoChangeEvent.os;
        if (b2 != b3 && (b2 == null || !b2.equals(b3))) {
            return false;
        }
        String str11 = this.osVersion;
        String str12 = deviceInfoChangeEvent.osVersion;
        if (str11 != str12 && (str11 == null || !str11.equals(str12))) {
            return false;
        }
        String str13 = this.sdkFlavor;
        String str14 = deviceInfoChangeEvent.sdkFlavor;
        if (str13 != str14 && (str13 == null || !str13.equals(str14))) {
            return false;
        }
        String str15 = this.sdkVersion;
        String str16 = deviceInfoChangeEvent.sdkVersion;
        if (str15 != str16 && (str15 == null || !str15.equals(str16))) {
            return false;
        }
        String str17 = this.appIdentifier;
        String str18 = deviceInfoChangeEvent.appIdentifier;
        if (str17 != str18 && (str17 == null || !str17.equals(str18))) {
            return false;
        }
        Boolean bool = this.gpsPresent;
        Boolean bool2 = deviceInfoChangeEvent.gpsPresent;
        if (bool != bool2 && (bool == null || !bool.equals(bool2))) {
            return false;
        }
        Boolean bool3 = this.accelerometerPresent;
        Boolean bool4 = deviceInfoChangeEvent.accelerometerPresent;
        if (bool3 != bool4 && (bool3 == null || !bool3.equals(bool4))) {
            return false;
        }
        Boolean bool5 = this.gyroscopePresent;
        Boolean bool6 = deviceInfoChangeEvent.gyroscopePresent;
        if (bool5 != bool6 && (bool5 == null || !bool5.equals(bool6))) {
            return false;
        }
        Boolean bool7 = this.motionSensorPresent;
        Boolean bool8 = deviceInfoChangeEvent.motionSensorPresent;
        if (bool7 != bool8 && (bool7 == null || !bool7.equals(bool8))) {
            return false;
        }
        Short sh = this.targetSdkVersion;
        Short sh2 = deviceInfoChangeEvent.targetSdkVersion;
        if (sh != sh2 && (sh == null || !sh.equals(sh2))) {
            return false;
        }
        Short sh3 = this.osVersionCode;
        Short sh4 = deviceInfoChangeEvent.osVersionCode;
        if (sh3 != sh4 && (sh3 == null || !sh3.equals(sh4))) {
            return false;
        }
        String str19 = this.buildName;
        String str20 = deviceInfoChangeEvent.buildName;
        if (str19 != str20 && (str19 == null || !str19.equals(str20))) {
            return false;
        }
        Short sh5 = this.screenSize;
        Short sh6 = deviceInfoChangeEvent.screenSize;
        if (sh5 != sh6 && (sh5 == null || !sh5.equals(sh6))) {
            return false;
        }
        String str21 = this.appVersion;
        String str22 = deviceInfoChangeEvent.appVersion;
        if (str21 != str22 && (str21 == null || !str21.equals(str22))) {
            return false;
        }
        String str23 = this.appBuildNumber;
        String str24 = deviceInfoChangeEvent.appBuildNumber;
        if (str23 != str24 && (str23 == null || !str23.equals(str24))) {
            return false;
        }
        String str25 = this.playServicesVersion;
        String str26 = deviceInfoChangeEvent.playServicesVersion;
        if (str25 != str26 && (str25 == null || !str25.equals(str26))) {
            return false;
        }
        List list = this.activeModels;
        List list2 = deviceInfoChangeEvent.activeModels;
        // The lists are compared element by element in order, so [a, b] and [b, a] are unequal
        // even when they hold the same models.
        if (list != list2 && (list == null || !list.equals(list2))) {
            return false;
        }
        Short sh7 = this.smallestScreenWidthDp;
        Short sh8 = deviceInfoChangeEvent.smallestScreenWidthDp;
        if (sh7 != sh8 && (sh7 == null || !sh7.equals(sh8))) {
            return false;
        }
        AccelerometerInfo accelerometerInfo = this.accelerometerInfo;
        AccelerometerInfo accelerometerInfo2 = deviceInfoChangeEvent.accelerometerInfo;
        if (accelerometerInfo != accelerometerInfo2 && (accelerometerInfo == null || !accelerometerInfo.equals(accelerometerInfo2))) {
            return false;
        }
        String str27 = this.kotlinRuntimeVersion;
        String str28 = deviceInfoChangeEvent.kotlinRuntimeVersion;
        if (str27 != str28 && (str27 == null || !str27.equals(str28))) {
            return false;
        }
        String str29 = this.tensorflowliteVersion;
        String str30 = deviceInfoChangeEvent.tensorflowliteVersion;
        if (str29 != str30 && (str29 == null || !str29.equals(str30))) {
            return false;
        }
        String str31 = this.reactNativeVersion;
        String str32 = deviceInfoChangeEvent.reactNativeVersion;
        // The last field's result is returned directly rather than through another early return.
        // Matching here, after every earlier field matched, makes the events equal.
        if (str31 != str32) {
            return str31 != null && str31.equals(str32);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 0 so that a null reactNativeVersion adds 0 in the final step.
        int i = 0;
        String str = this.deviceArchitecture;
        // Each step xors in one field's hash and multiplies the running value by -2128831035, with
        // int overflow wrapping. The first field is xored with 16777619 before its multiply. A
        // null field adds 0 but still triggers its multiply, so where a field sits in the order
        // matters: swapping values between two fields usually changes the result.
        int hashCode = (((((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035) ^ (this.deviceId == null ? 0 : this.deviceId.hashCode())) * -2128831035) ^ (this.deviceManufacturer == null ? 0 : this.deviceManufacturer.hashCode());
        int i2 = (hashCode * -2128831035) ^ (this.deviceMemory == null ? 0 : this.deviceMemory.hashCode());
        int i3 = (i2 * -2128831035) ^ (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        int i4 = (i3 * -2128831035) ^ (this.os == null ? 0 : this.os.hashCode());
        int i5 = (i4 * -2128831035) ^ (this.osVersion == null ? 0 : this.osVersion.hashCode());
        int i6 = (i5 * -2128831035) ^ (this.sdkFlavor == null ? 0 : this.sdkFlavor.hashCode());
        int i7 = (i6 * -2128831035) ^ (this.sdkVersion == null ? 0 : this.sdkVersion.hashCode());
        // The same xor-then-multiply chain carries on. It is only split across temporary
        // variables, and the order of fields matches equals.
        int i8 = i7 * -2128831035;
        String str2 = this.appIdentifier;
        int hashCode2 = (i8 ^ (str2 == null ? 0 : str2.hashCode())) * -2128831035;
        Boolean bool = this.gpsPresent;
        int hashCode3 = hashCode2 ^ (bool == null ? 0 : bool.hashCode());
        int i9 = hashCode3 * -2128831035;
        Boolean bool2 = this.accelerometerPresent;
        int hashCode4 = (i9 ^ (bool2 == null ? 0 : bool2.hashCode())) * -2128831035;
        Boolean bool3 = this.gyroscopePresent;
        int hashCode5 = hashCode4 ^ (bool3 == null ? 0 : bool3.hashCode());
        int i10 = hashCode5 * -2128831035;
        Boolean bool4 = this.motionSensorPresent;
        int hashCode6 = (i10 ^ (bool4 == null ? 0 : bool4.hashCode())) * -2128831035;
        Short sh = this.targetSdkVersion;
        int hashCode7 = hashCode6 ^ (sh == null ? 0 : sh.hashCode());
        int i11 = hashCode7 * -2128831035;
        Short sh2 = this.osVersionCode;
        int hashCode8 = (i11 ^ (sh2 == null ? 0 : sh2.hashCode())) * -2128831035;
        String str3 = this.buildName;
        int hashCode9 = hashCode8 ^ (str3 == null ? 0 : str3.hashCode());
        int i12 = hashCode9 * -2128831035;
        Short sh3 = this.screenSize;
        int hashCode10 = (i12 ^ (sh3 == null ? 0 : sh3.hashCode())) * -2128831035;
        String str4 = this.appVersion;
        int hashCode11 = hashCode10 ^ (str4 == null ? 0 : str4.hashCode());
        int i13 = hashCode11 * -2128831035;
        String str5 = this.appBuildNumber;
        int hashCode12 = (i13 ^ (str5 == null ? 0 : str5.hashCode())) * -2128831035;
        String str6 = this.playServicesVersion;
        int hashCode13 = hashCode12 ^ (str6 == null ? 0 : str6.hashCode());
        int i14 = hashCode13 * -2128831035;
        List list = this.activeModels;
        // The list's hash comes from List.hashCode, so it depends on the order of the elements, as
        // equals does.
        int hashCode14 = (i14 ^ (list == null ? 0 : list.hashCode())) * -2128831035;
        Short sh4 = this.smallestScreenWidthDp;
        int hashCode15 = hashCode14 ^ (sh4 == null ? 0 : sh4.hashCode());
        int i15 = hashCode15 * -2128831035;
        AccelerometerInfo accelerometerInfo = this.accelerometerInfo;
        int hashCode16 = (i15 ^ (accelerometerInfo == null ? 0 : accelerometerInfo.hashCode())) * -2128831035;
        String str7 = this.kotlinRuntimeVersion;
        int hashCode17 = hashCode16 ^ (str7 == null ? 0 : str7.hashCode());
        int i16 = hashCode17 * -2128831035;
        String str8 = this.tensorflowliteVersion;
        int hashCode18 = (i16 ^ (str8 == null ? 0 : str8.hashCode())) * -2128831035;
        String str9 = this.reactNativeVersion;
        if (str9 != null) {
            i = str9.hashCode();
        }
        // The last field gets the same multiply as every other, so every field goes through one
        // xor and one multiply.
        return (hashCode18 ^ i) * -2128831035;
    }

    @Override
    public final String toString() {
        // The labels use snake_case names that differ from the Java field names. Null fields print
        // as null, the list prints in List.toString form such as [a, b], and accelerometerInfo
        // prints with its own toString.
        StringBuilder stringBuilder = new StringBuilder("DeviceInfoChangeEvent{device_architecture=");
        stringBuilder.append(this.deviceArchitecture);
        stringBuilder.append(", device_id=");
        stringBuilder.append(this.deviceId);
        stringBuilder.append(", device_manufacturer=");
        stringBuilder.append(this.deviceManufacturer);
        stringBuilder.append(", device_memory=");
        stringBuilder.append(this.deviceMemory);
        stringBuilder.append(", device_model=");
        stringBuilder.append(this.deviceModel);
        stringBuilder.append(", os=");
        stringBuilder.append(this.os);
        stringBuilder.append(", os_version=");
        stringBuilder.append(this.osVersion);
        stringBuilder.append(", sdk_flavor=");
        stringBuilder.append(this.sdkFlavor);
        stringBuilder.append(", sdk_version=");
        stringBuilder.append(this.sdkVersion);
        stringBuilder.append(", app_identifier=");
        stringBuilder.append(this.appIdentifier);
        stringBuilder.append(", gps_present=");
        stringBuilder.append(this.gpsPresent);
        stringBuilder.append(", accelerometer_present=");
        stringBuilder.append(this.accelerometerPresent);
        stringBuilder.append(", gyroscope_present=");
        stringBuilder.append(this.gyroscopePresent);
        stringBuilder.append(", motion_sensor_present=");
        stringBuilder.append(this.motionSensorPresent);
        stringBuilder.append(", target_sdk_version=");
        stringBuilder.append(this.targetSdkVersion);
        stringBuilder.append(", os_version_code=");
        stringBuilder.append(this.osVersionCode);
        stringBuilder.append(", build_name=");
        stringBuilder.append(this.buildName);
        stringBuilder.append(", screen_size=");
        stringBuilder.append(this.screenSize);
        stringBuilder.append(", app_version=");
        stringBuilder.append(this.appVersion);
        stringBuilder.append(", app_build_number=");
        stringBuilder.append(this.appBuildNumber);
        stringBuilder.append(", play_services_version=");
        stringBuilder.append(this.playServicesVersion);
        stringBuilder.append(", active_models=");
        stringBuilder.append(this.activeModels);
        stringBuilder.append(", smallest_screen_width_dp=");
        stringBuilder.append(this.smallestScreenWidthDp);
        stringBuilder.append(", accelerometer_info=");
        stringBuilder.append(this.accelerometerInfo);
        stringBuilder.append(", kotlin_runtime_version=");
        stringBuilder.append(this.kotlinRuntimeVersion);
        stringBuilder.append(", tensorflowlite_version=");
        stringBuilder.append(this.tensorflowliteVersion);
        stringBuilder.append(", react_native_version=");
        stringBuilder.append(this.reactNativeVersion);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}

/*
 * Immutable snapshot of device, operating system, SDK and app details, built once from a
 * DeviceInfoBuilder and read through public final fields. The constructor copies every builder
 * field as-is, and turns only the model list into its own read-only copy. equals, hashCode and
 * toString each cover the same 29 fields in the same order and accept null for any of them, so two
 * instances built from equal builder values compare equal and hash alike. A single adapter
 * instance is shared through ADAPTER.
 */
package unnamed;

import com.dortelor.core.model.thrift.OS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceInfo implements ValueObject {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final DeviceInfoAdapter ADAPTER = new DeviceInfoAdapter();
    /**
     * None of the 29 fields has a default or a check: a field left null in the builder is null
     * here, and the boxed Boolean and Short types let null stand apart from false or 0.
     */
    public final String appBuildNumber;
    public final String appIdentifier;
    public final String appVersion;
    /**
     * Raw List, so its element type is unchecked; when non-null it is read-only, and any add or
     * remove throws UnsupportedOperationException.
     */
    public final List activeModels;
    public final Boolean gpsPresent;
    public final Boolean accelerometerPresent;
    public final Boolean gyroscopePresent;
    public final Boolean motionSensorPresent;
    public final Short targetSdkVersion;
    public final Short osVersionCode;
    public final SdkConfiguration configuration;
    public final Short smallestScreenWidthDp;
    public final String buildName;
    public final String deviceArchitecture;
    public final String deviceId;
    public final Short screenSize;
    public final String deviceManufacturer;
    public final String deviceMemory;
    public final String deviceModel;
    public final OS os;
    public final String osVersion;
    public final String sdkFlavor;
    public final String sdkVersion;
    public final AccelerometerInfo accelerometerInfo;
    public final String kotlinRuntimeVersion;
    public final String tensorflowliteVersion;
    public final String reactNativeVersion;
    public final DeviceConfig deviceConfig;

    public final String playServicesVersion;

    /**
     * Fields are assigned straight from the builder with no validation; configuration,
     * deviceConfig, accelerometerInfo and os are shared by reference, not copied, so this object
     * stays fixed only as far as those objects do.
     */
    public DeviceInfo(DeviceInfoBuilder builder) {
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
        this.configuration = builder.configuration;
        this.buildName = builder.buildName;
        this.screenSize = builder.screenSize;
        this.appVersion = builder.appVersion;
        this.deviceConfig = builder.deviceConfig;
        this.appBuildNumber = builder.appBuildNumber;
        this.playServicesVersion = builder.playServicesVersion;
        ArrayList activeModels = builder.activeModels;
        // Copied and wrapped read-only, so later changes to the builder's list are not seen; a null
        // list stays null rather than becoming empty.
        this.activeModels = activeModels == null ? null : Collections.unmodifiableList(new ArrayList(activeModels));
        this.smallestScreenWidthDp = builder.smallestScreenWidthDp;
        this.accelerometerInfo = builder.accelerometerInfo;
        this.kotlinRuntimeVersion = builder.kotlinRuntimeVersion;
        this.tensorflowliteVersion = builder.tensorflowliteVersion;
        this.reactNativeVersion = builder.reactNativeVersion;
    }

    /**
     * Compares field by field and returns false at the first difference; two nulls match, and a
     * null never matches a non-null value. The reference test at the start skips every field check
     * when an object is compared with itself.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test below already rejects null, so this test only returns the same
        // answer sooner.
        if (o == null) {
            return false;
        }
        // DeviceInfo is final, so instanceof admits exactly this class here and keeps equals
        // symmetric.
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        String deviceArchitecture = this.deviceArchitecture;
        String deviceArchitecture2 = other.deviceArchitecture;
        // The rule used for every field: identical references, both null included, pass at once;
        // otherwise this side must be non-null and equal to the other, so a null here against a
        // value there fails without calling equals.
        if ((deviceArchitecture != deviceArchitecture2 && (deviceArchitecture == null || !deviceArchitecture.equals(deviceArchitecture2)))) {
            return false;
        }
        String deviceId = this.deviceId;
        String deviceId2 = other.deviceId;
        // The nested form is the same test as the single condition above, split in two.
        if (deviceId != deviceId2) {
            if (deviceId == null || !deviceId.equals(deviceId2))
                return false;
        }
        String deviceManufacturer = this.deviceManufacturer;
        String deviceManufacturer2 = other.deviceManufacturer;
        if ((deviceManufacturer != deviceManufacturer2) && (deviceManufacturer == null || !deviceManufacturer.equals(deviceManufacturer2))) {
            return false;
        }
        String deviceMemory = this.deviceMemory;
        String deviceMemory2 = other.deviceMemory;
        if ((deviceMemory != deviceMemory2) && (deviceMemory == null || !deviceMemory.equals(deviceMemory2))) {
            return false;
        }
        String deviceModel = this.deviceModel;
        String deviceModel2 = other.deviceModel;
        if ((deviceModel != deviceModel2 )&& (deviceModel == null || !deviceModel.equals(deviceModel2))) {
            return false;
        }
        OS os = this.os;
        OS os2 = other.os;
        // Two distinct OS objects still match when OS's own equals says they are equal.
        if ((os != os2) && (os== null || !os.equals(os2))) {
            return false;
        }
        String osVersion = this.osVersion;
        String osVersion2 = other.osVersion;
        if (osVersion != osVersion2) {
            if (osVersion == null || !osVersion.equals(osVersion2))
                return false;
        }

        String sdkFlavor = this.sdkFlavor;
        String sdkFlavor2 = other.sdkFlavor;
        if (sdkFlavor != sdkFlavor2) {
            if (sdkFlavor == null || !sdkFlavor.equals(sdkFlavor2))
                return false;
        }

        String sdkVersion = this.sdkVersion;
        String sdkVersion2 = other.sdkVersion;

        if (sdkVersion != sdkVersion2) {
            if (sdkVersion == null || !sdkVersion.equals(sdkVersion2))
                return false;
        }

        String appIdentifier = this.appIdentifier;
        String appIdentifier2 = other.appIdentifier;
        if (appIdentifier != appIdentifier2){
            if (appIdentifier == null || !appIdentifier.equals(appIdentifier2))
                return false;
        }

        Boolean gpsPresent = this.gpsPresent;
        Boolean gpsPresent2 = other.gpsPresent;
        // Boxed Booleans and Shorts with the same value may be different objects, so a true !=
        // test proves nothing alone and equals makes the decision.
        if (gpsPresent != gpsPresent2) {
            if (gpsPresent == null || !gpsPresent.equals(gpsPresent2))
                return false;
        }

        Boolean accelerometerPresent = this.accelerometerPresent;
        Boolean accelerometerPresent2 = other.accelerometerPresent;
        if (accelerometerPresent !=accelerometerPresent2){
            if (accelerometerPresent == null || !accelerometerPresent.equals(accelerometerPresent2))
                return false;
        }

        Boolean gyroscopePresent = this.gyroscopePresent;
        Boolean gyroscopePresent2 = other.gyroscopePresent;
        if (gyroscopePresent != gyroscopePresent2) {
            if (gyroscopePresent == null || !gyroscopePresent.equals(gyroscopePresent2))
                return false;
        }

        Boolean motionSensorPresent = this.motionSensorPresent;
        Boolean motionSensorPresent2 = other.motionSensorPresent;
        if (motionSensorPresent != motionSensorPresent2 ) {
            if (motionSensorPresent == null || !motionSensorPresent.equals(motionSensorPresent2))
                return false;
        }

        Short targetSdkVersion = this.targetSdkVersion;
        Short targetSdkVersion2 = other.targetSdkVersion;
        // Short.valueOf caches -128 to 127, so two boxed 30s are the same object when boxed that
        // way, while two boxed 1000s may not be; equals then compares 1000 with 1000 and passes.
        if (targetSdkVersion !=targetSdkVersion2 ){
            if (targetSdkVersion == null || !targetSdkVersion.equals(targetSdkVersion2))
                return false;
        }
        Short osVersionCode = this.osVersionCode;
        Short osVersionCode2 = other.osVersionCode;
        if (osVersionCode != osVersionCode2 ){
            if (osVersionCode == null || !osVersionCode.equals(osVersionCode2))
                return false;
        }
        // SdkConfiguration, DeviceConfig and AccelerometerInfo are compared through their own
        // equals, so this result depends on how those types define equality.
        SdkConfiguration configuration = this.configuration;
        SdkConfiguration configuration2 = other.configuration;
        if (configuration != configuration2) {
            if (configuration == null || !configuration.equals(configuration2))
                return false;
        }
        String buildName = this.buildName;
        String buildName2 = other.buildName;
        if (buildName !=buildName2) {
            if (buildName == null || !buildName.equals(buildName2))
                return false;
        }
        Short screenSize = this.screenSize;
        Short screenSize2 = other.screenSize;
        if (screenSize !=screenSize2) {
            if (screenSize == null || !screenSize.equals(screenSize2))
                return false;
        }
        String appVersion = this.appVersion;
        String appVersion2 = other.appVersion;
        if (appVersion !=appVersion2) {
            if (appVersion == null || !appVersion.equals(appVersion2))
                return false;
        }
        DeviceConfig deviceConfig = this.deviceConfig;
        DeviceConfig deviceConfig2 = other.deviceConfig;
        if (deviceConfig != deviceConfig2) {
            if (deviceConfig == null || !deviceConfig.equals(deviceConfig2))
                return false;
        }
        String appBuildNumber = this.appBuildNumber;
        String appBuildNumber2 = other.appBuildNumber;
        if (appBuildNumber !=appBuildNumber2) {
            if (appBuildNumber == null || !appBuildNumber.equals(appBuildNumber2))
                return false;
        }
        String playServicesVersion = this.playServicesVersion;
        String playServicesVersion2 = other.playServicesVersion;
        if (playServicesVersion != playServicesVersion2) {
            if (playServicesVersion == null || !playServicesVersion.equals(playServicesVersion2))
                return false;
        }
        // List equality checks the size and then the elements in order, so two separate read-only
        // copies holding the same models in the same order match, and the same models in a
        // different order do not.
        List activeModelList = this.activeModels;
        List activeModelList2 = other.activeModels;
        if (activeModelList != activeModelList2) {
            if (activeModelList == null || !activeModelList.equals(activeModelList2))
                return false;
        }
        Short smallestScreenWidthDpShort = this.smallestScreenWidthDp;
        Short smallestScreenWidthDpShort2 = other.smallestScreenWidthDp;
        if (smallestScreenWidthDpShort != smallestScreenWidthDpShort2) {
            if (smallestScreenWidthDpShort == null || !smallestScreenWidthDpShort.equals(smallestScreenWidthDpShort2))
                return false;
        }
        AccelerometerInfo accelerometerInfoObj = this.accelerometerInfo;
        AccelerometerInfo accelerometerInfoObj2 = other.accelerometerInfo;
        if (accelerometerInfoObj != accelerometerInfoObj2) {
            if (accelerometerInfoObj == null || !accelerometerInfoObj.equals(accelerometerInfoObj2))
                return false;
        }
        String kotlinRuntimeVersionStr = this.kotlinRuntimeVersion;
        String kotlinRuntimeVersionStr2 = other.kotlinRuntimeVersion;
        if (kotlinRuntimeVersionStr != kotlinRuntimeVersionStr2) {
            if (kotlinRuntimeVersionStr == null || !kotlinRuntimeVersionStr.equals(kotlinRuntimeVersionStr2))
                return false;
        }
        String tensorflowliteVersionStr = this.tensorflowliteVersion;
        String tensorflowliteVersionStr2 = other.tensorflowliteVersion;
        if (tensorflowliteVersionStr != tensorflowliteVersionStr2) {
            if (tensorflowliteVersionStr == null || !tensorflowliteVersionStr.equals(tensorflowliteVersionStr2))
                return false;
        }
        String reactNativeVersionStr = this.reactNativeVersion;
        String reactNativeVersionStr2 = other.reactNativeVersion;
        if (reactNativeVersionStr != reactNativeVersionStr2) {
            if (reactNativeVersionStr == null || !reactNativeVersionStr.equals(reactNativeVersionStr2))
                return false;
        }


        // Reached only when all 29 fields matched.
        return true;
    }

    /**
     * Folds the 29 field hashes in the same order as equals: each step XORs the next field's hash
     * into the running int and multiplies by -2128831035, and overflow wraps silently as int
     * arithmetic does. A null field contributes 0, so its XOR leaves the value unchanged and only
     * the multiply applies. Because the steps are ordered, swapping the values of two String
     * fields usually changes the result. Equal objects get equal hashes as long as each field
     * type's hashCode agrees with its equals.
     */
    @Override
    public final int hashCode() {
        // Holds the last field's hash and stays 0 when reactNativeVersion is null, which matches
        // the null-as-0 rule inside the expression.
        int hashCode = 0;
        // The first field seeds the chain: its hash is XORed with 16777619 before the first
        // multiply. Every constant involved is odd, so an instance with all fields null hashes to
        // a fixed odd number, never 0.
        int i = ((((((((((((((((((((((((((((
          (deviceArchitecture == null ? 0 : deviceArchitecture.hashCode()) ^ 16777619) * -2128831035
          ^ (deviceId == null ? 0 : deviceId.hashCode())) * -2128831035
          ^ (deviceManufacturer == null ? 0 : deviceManufacturer.hashCode())) * -2128831035
          ^ (deviceMemory == null ? 0 : deviceMemory.hashCode())) * -2128831035
          ^ (deviceModel == null ? 0 : deviceModel.hashCode())) * -2128831035
          ^ (os == null ? 0 : os.hashCode())) * -2128831035
          ^ (osVersion == null ? 0 : osVersion.hashCode())) * -2128831035
          ^ (sdkFlavor == null ? 0 : sdkFlavor.hashCode())) * -2128831035
          ^ (sdkVersion == null ? 0 : sdkVersion.hashCode())) * -2128831035
          ^ (appIdentifier == null ? 0 : appIdentifier.hashCode())) * -2128831035
          ^ (gpsPresent == null ? 0 : gpsPresent.hashCode())) * -2128831035
          ^ (accelerometerPresent == null ? 0 : accelerometerPresent.hashCode())) * -2128831035
          ^ (gyroscopePresent == null ? 0 : gyroscopePresent.hashCode())) * -2128831035
          ^ (motionSensorPresent == null ? 0 : motionSensorPresent.hashCode())) * -2128831035
          ^ (targetSdkVersion == null ? 0 : targetSdkVersion.hashCode())) * -2128831035
          ^ (osVersionCode == null ? 0 : osVersionCode.hashCode())) * -2128831035
          ^ (configuration == null ? 0 : configuration.hashCode())) * -2128831035
          ^ (buildName == null ? 0 : buildName.hashCode())) * -2128831035
          ^ (screenSize == null ? 0 : screenSize.hashCode())) * -2128831035
          ^ (appVersion == null ? 0 : appVersion.hashCode())) * -2128831035
          ^ (deviceConfig == null ? 0 : deviceConfig.hashCode())) * -2128831035
          ^ (appBuildNumber == null ? 0 : appBuildNumber.hashCode())) * -2128831035
          ^ (playServicesVersion == null ? 0 : playServicesVersion.hashCode())) * -2128831035
          ^ (activeModels == null ? 0 : activeModels.hashCode())) * -2128831035
          ^ (smallestScreenWidthDp == null ? 0 : smallestScreenWidthDp.hashCode())) * -2128831035
          ^ (accelerometerInfo == null ? 0 : accelerometerInfo.hashCode())) * -2128831035
          ^ (kotlinRuntimeVersion == null ? 0 : kotlinRuntimeVersion.hashCode())) * -2128831035
          ^ (tensorflowliteVersion == null ? 0 : tensorflowliteVersion.hashCode())) * -2128831035;
        if (reactNativeVersion != null) {
            hashCode = reactNativeVersion.hashCode();
        }
        // The last field is folded in like the others, with one XOR and one final multiply.
        return (i ^ hashCode) * -2128831035;
    }

    /**
     * Lists all 29 fields under snake_case labels in a fixed order; nulls print as "null" through
     * string concatenation, and activeModels prints through the list's own toString, for example
     * [a, b].
     */
    @Override
    public final String toString() {
        return "DeviceInfo{device_architecture=" + this.deviceArchitecture + ", device_id=" + this
          .deviceId + ", device_manufacturer=" + this.deviceManufacturer + ", device_memory=" +
          this.deviceMemory + ", device_model=" + this.deviceModel + ", os=" + this.os + ", " +
          "os_version=" + this.osVersion + ", sdk_flavor=" + this.sdkFlavor + ", sdk_version=" +
          this.sdkVersion  + ", app_identifier=" + this.appIdentifier + ", " +
          "gps_present=" + this.gpsPresent  + ", " + "accelerometer_present=" + this
          .accelerometerPresent + ", gyroscope_present=" + this.gyroscopePresent + ", " +
          "motion_sensor_present=" + this.motionSensorPresent + ", target_sdk_version=" + this
          .targetSdkVersion + ", os_version_code=" + this.osVersionCode + ", configuration=" + this
          .configuration + ", build_name=" + this.buildName + ", screen_size=" + this.screenSize
          + ", app_version=" + this.appVersion + ", device_config=" + this.deviceConfig + ", " +
          "app_build_number=" + this.appBuildNumber + ", play_services_version=" + this
          .playServicesVersion + ", active_models=" + this.activeModels + ", " +
          "smallest_screen_width_dp=" + this.smallestScreenWidthDp + ", accelerometer_info=" + this
          .accelerometerInfo + ", kotlin_runtime_version=" + this.kotlinRuntimeVersion + ", " +
          "tensorflowlite_version=" + this.tensorflowliteVersion + ", react_native_version=" + this
          .reactNativeVersion + "}";
    }
}

// Stand-in for the driving-detection SDK builder of the Thrift struct DeviceInfo (read by DeviceInfoAdapter).
package unnamed;

import com.dortelor.core.model.thrift.OS;

import java.util.ArrayList;

public final class DeviceInfoBuilder {
    public String deviceArchitecture;
    public String deviceId;
    public String deviceManufacturer;
    public String deviceMemory;
    public String deviceModel;
    public OS os;
    public String osVersion;
    public String sdkFlavor;
    public String sdkVersion;
    public String appIdentifier;
    public Boolean gpsPresent;
    public Boolean accelerometerPresent;
    public Boolean gyroscopePresent;
    public Boolean motionSensorPresent;
    public Short targetSdkVersion;
    public Short osVersionCode;
    public SdkConfiguration configuration;
    public String buildName;
    public Short screenSize;
    public String appVersion;
    public DeviceConfig deviceConfig;
    public String appBuildNumber;
    public String playServicesVersion;
    public ArrayList activeModels;
    public Short smallestScreenWidthDp;
    public AccelerometerInfo accelerometerInfo;
    public String kotlinRuntimeVersion;
    public String tensorflowliteVersion;
    public String reactNativeVersion;
}

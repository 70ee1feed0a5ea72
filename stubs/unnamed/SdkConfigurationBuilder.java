// Stand-in for the driving-detection SDK's SdkConfiguration builder: holds each field ConfigAdapter reads until build() makes the SdkConfiguration.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkConfigurationBuilder {
    public Boolean logging;
    public String killswitch;
    public Boolean sensorData;
    public Boolean screenEvents;
    public Boolean callEvents;
    public Boolean bluetoothEvents;
    public List wifiEligiblePayloads;
    public List mobileEligiblePayloads;
    public Short wifiQuotaMb;
    public Short mobileQuotaMb;
    public Short diskQuotaMb;
    public Map tripConfigurations;
    public Byte keepAwakeSleepFrequency;
    public Byte keepAwakeSleepOffsetHour;
    public List eventsToUpload;
    public Boolean runInForeground;
    public Boolean metaUserEnabled;
    public Boolean allowInaccurateStationaries;
    public Short tripTimeout;
    public Boolean crashDetectionSpeedCheck;
    public List requiredLocationProviders;
    public CrashMessage crashDetectionConfig;
    public SharedSettings sdkLogsAwsCredentials;
    public GeoLocation fakeLocation;
    public Map payloadSubmissionCategory;
    public Boolean enableGeofencesDuringTrips;
    public Boolean uploadLogsOverMobileData;
    public List mobileEligibleEvents;
    public SdkSettings stationaryConfiguration;
    public Byte diskQuotaPercent;
    public Boolean isTriggeredTripsOnly;
    public Boolean tripProfiling;
    public HardEventDetectionConfig hardEventDetectionConfig;
    public TripProfilingConfig tripProfilingConfiguration;
    public Boolean fetchPointsOfInterest;
    public List blockedLogEvents;
    public Short timelineRetentionDays;
    public Set tfliteInferenceLoggingEnabled;
    public TileConfig tileConfig;
    public Boolean allowForegroundOnlyDetections;
    public Set allowedOnDeviceFeatures;
    public Map appForegroundSessionConfigurations;
    public Boolean convertRawLocationsToLocationEvents;
    public LocationToggle stepCountTrackingConfig;
    public StatusUpdateConfig statusUpdateConfig;
    public FeatureToggles onDeviceFunctionalityToggles;
    public DetectionSettings onDeviceDataSyncConfig;
    public BooleanMapMessage transportClassificationConfig;
    public IntervalSettings loggingConfig;
    public AfkResponse smartGeofencesConfig;
    public ExtensionSettings drivingInsightsConfig;

    public SdkConfiguration build() {
        return new SdkConfiguration(this);
    }
}

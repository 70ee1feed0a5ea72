/*
 * Holds one immutable set of SDK settings taken from a SdkConfigurationBuilder, with equality,
 * hashing and a text form based on field values. The constructor copies each collection into a
 * fresh unmodifiable copy and keeps scalars and nested config objects by reference. equals,
 * hashCode and toString each walk all 51 fields in declaration order, and they share one split.
 * The first eleven fields, logging through diskQuotaMb, are dereferenced without a null check.
 * Every later field may be null, and then it equals only null and hashes as 0. A field added or
 * removed must be changed in the constructor and in all three methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkConfiguration implements ValueObject {

    /**
     * Created once when the class is initialised and shared by every user of this constant.
     */
    public static final ConfigAdapter DEFAULT = new ConfigAdapter();

    /**
     * Wrapper types let every scalar be null. Even so, this field and the ten after it up to
     * diskQuotaMb must be non-null whenever equals or hashCode runs, because both call methods on
     * them directly and a null throws NullPointerException. The constructor does not check them.
     */
    public final Boolean logging;
    public final String killswitch;
    public final Boolean sensorData;
    public final Boolean screenEvents;
    public final Boolean callEvents;
    public final Boolean bluetoothEvents;
    /**
     * Never null once built: the constructor copies the builder's list unconditionally. The copy
     * is unmodifiable and keeps the builder's element order.
     */
    public final List wifiEligiblePayloads;
    public final List mobileEligiblePayloads;
    /**
     * The three quotas are boxed Shorts, so two equal quotas may be distinct objects. Equality
     * between configurations then rests on Short.equals, since == matches only when both sides are
     * the same object.
     */
    public final Short wifiQuotaMb;
    public final Short mobileQuotaMb;
    public final Short diskQuotaMb;
    /**
     * Null when the builder had none. Otherwise it is an unmodifiable LinkedHashMap copy that
     * keeps the builder map's iteration order, so toString prints the entries in that order.
     */
    public final Map tripConfigurations;
    /**
     * Boxed Byte, so null means the value was not set; a set value lies between -128 and 127.
     */
    public final Byte keepAwakeSleepFrequency;
    public final Byte keepAwakeSleepOffsetHour;
    /**
     * Null stays null rather than becoming an empty list, so an absent list and an empty one stay
     * distinct: in equals, null matches only null.
     */
    public final List eventsToUpload;
    public final Boolean runInForeground;
    public final Boolean metaUserEnabled;
    public final Boolean allowInaccurateStationaries;
    public final Short tripTimeout;
    public final Boolean crashDetectionSpeedCheck;
    public final List requiredLocationProviders;
    /**
     * Nested config objects are held by the same reference the builder had. If such an object is
     * changed later, the change is seen here. Equality and hashing of this field depend on that
     * type's own equals and hashCode.
     */
    public final CrashMessage crashDetectionConfig;
    public final SharedSettings sdkLogsAwsCredentials;
    public final GeoLocation fakeLocation;
    /**
     * Equality for maps compares entries regardless of order. So two configurations whose maps
     * hold the same entries in different insertion order are equal, even though toString prints
     * them differently.
     */
    public final Map payloadSubmissionCategory;
    public final Boolean enableGeofencesDuringTrips;
    public final Boolean uploadLogsOverMobileData;
    /**
     * List equality is order-sensitive: [a, b] and [b, a] make two configurations unequal.
     */
    public final List mobileEligibleEvents;
    public final SdkSettings stationaryConfiguration;
    public final Byte diskQuotaPercent;
    public final Boolean isTriggeredTripsOnly;
    public final Boolean tripProfiling;
    public final HardEventDetectionConfig hardEventDetectionConfig;
    public final TripProfilingConfig tripProfilingConfiguration;
    public final Boolean fetchPointsOfInterest;
    public final List blockedLogEvents;
    public final Short timelineRetentionDays;
    /**
     * Null, or an unmodifiable LinkedHashSet copy in which equal elements of the source collapse
     * to one and the rest keep their order.
     */
    public final Set tfliteInferenceLoggingEnabled;
    public final TileConfig tileConfig;
    public final Boolean allowForegroundOnlyDetections;
    /**
     * Set equality ignores order, so {a, b} and {b, a} compare equal here.
     */
    public final Set allowedOnDeviceFeatures;
    public final Map appForegroundSessionConfigurations;
    public final Boolean convertRawLocationsToLocationEvents;
    public final LocationToggle stepCountTrackingConfig;
    public final StatusUpdateConfig statusUpdateConfig;
    public final FeatureToggles onDeviceFunctionalityToggles;
    public final DetectionSettings onDeviceDataSyncConfig;
    public final BooleanMapMessage transportClassificationConfig;
    public final IntervalSettings loggingConfig;
    public final AfkResponse smartGeofencesConfig;
    /**
     * Last field; the constructor, equals, hashCode and toString all handle the fields in this
     * same order.
     */
    public final ExtensionSettings drivingInsightsConfig;

    /**
     * Takes each builder value by reference. Config objects such as crashDetectionConfig are
     * shared, not cloned. Collections are copied into unmodifiable views, so later changes
     * made through the builder do not show here.
     */
    public SdkConfiguration(SdkConfigurationBuilder builder) {
        // Scalars are copied straight from the builder. A null passes through unchecked, even for
        // the fields that equals and hashCode treat as required.
        logging = builder.logging;
        killswitch = builder.killswitch;
        sensorData = builder.sensorData;
        screenEvents = builder.screenEvents;
        callEvents = builder.callEvents;
        bluetoothEvents = builder.bluetoothEvents;
        // No null guard on these two lists. Copying a null list throws
        // NullPointerException, so a builder that leaves either list unset fails
        // construction.
        wifiEligiblePayloads = Collections.unmodifiableList(new ArrayList(builder.wifiEligiblePayloads));
        mobileEligiblePayloads = Collections.unmodifiableList(new ArrayList(builder.mobileEligiblePayloads));
        wifiQuotaMb = builder.wifiQuotaMb;
        mobileQuotaMb = builder.mobileQuotaMb;
        diskQuotaMb = builder.diskQuotaMb;
        // Optional collections follow one pattern: null stays null, and anything else becomes a
        // fresh LinkedHashMap wrapped unmodifiable. A builder map iterating as {a=1, b=2} keeps
        // that order in the copy and in toString.
        tripConfigurations = builder.tripConfigurations == null ? null : Collections.unmodifiableMap(new LinkedHashMap(builder.tripConfigurations));
        keepAwakeSleepFrequency = builder.keepAwakeSleepFrequency;
        keepAwakeSleepOffsetHour = builder.keepAwakeSleepOffsetHour;
        // Same null-preserving copy for lists. The copy is shallow, so the elements themselves are
        // the builder's objects.
        eventsToUpload = builder.eventsToUpload == null ? null : Collections.unmodifiableList(new ArrayList(builder.eventsToUpload));
        runInForeground = builder.runInForeground;
        metaUserEnabled = builder.metaUserEnabled;
        allowInaccurateStationaries = builder.allowInaccurateStationaries;
        tripTimeout = builder.tripTimeout;
        crashDetectionSpeedCheck = builder.crashDetectionSpeedCheck;
        // List copies keep duplicates and order, unlike the set copies below.
        requiredLocationProviders = builder.requiredLocationProviders == null ? null : Collections.unmodifiableList(new ArrayList(builder.requiredLocationProviders));
        crashDetectionConfig = builder.crashDetectionConfig;
        sdkLogsAwsCredentials = builder.sdkLogsAwsCredentials;
        fakeLocation = builder.fakeLocation;
        payloadSubmissionCategory = builder.payloadSubmissionCategory == null ? null : Collections.unmodifiableMap(new LinkedHashMap(builder.payloadSubmissionCategory));
        enableGeofencesDuringTrips = builder.enableGeofencesDuringTrips;
        uploadLogsOverMobileData = builder.uploadLogsOverMobileData;
        mobileEligibleEvents = builder.mobileEligibleEvents == null ? null : Collections.unmodifiableList(new ArrayList(builder.mobileEligibleEvents));
        stationaryConfiguration = builder.stationaryConfiguration;
        diskQuotaPercent = builder.diskQuotaPercent;
        isTriggeredTripsOnly = builder.isTriggeredTripsOnly;
        tripProfiling = builder.tripProfiling;
        hardEventDetectionConfig = builder.hardEventDetectionConfig;
        tripProfilingConfiguration = builder.tripProfilingConfiguration;
        fetchPointsOfInterest = builder.fetchPointsOfInterest;
        blockedLogEvents = builder.blockedLogEvents == null ? null : Collections.unmodifiableList(new ArrayList(builder.blockedLogEvents));
        timelineRetentionDays = builder.timelineRetentionDays;
        tfliteInferenceLoggingEnabled = builder.tfliteInferenceLoggingEnabled == null ? null : Collections.unmodifiableSet(new LinkedHashSet(builder.tfliteInferenceLoggingEnabled));
        tileConfig = builder.tileConfig;
        allowForegroundOnlyDetections = builder.allowForegroundOnlyDetections;
        allowedOnDeviceFeatures = builder.allowedOnDeviceFeatures == null ? null : Collections.unmodifiableSet(new LinkedHashSet(builder.allowedOnDeviceFeatures));
        appForegroundSessionConfigurations = builder.appForegroundSessionConfigurations == null ? null : Collections.unmodifiableMap(new LinkedHashMap(builder.appForegroundSessionConfigurations));
        convertRawLocationsToLocationEvents = builder.convertRawLocationsToLocationEvents;
        stepCountTrackingConfig = builder.stepCountTrackingConfig;
        statusUpdateConfig = builder.statusUpdateConfig;
        onDeviceFunctionalityToggles = builder.onDeviceFunctionalityToggles;
        onDeviceDataSyncConfig = builder.onDeviceDataSyncConfig;
        transportClassificationConfig = builder.transportClassificationConfig;
        loggingConfig = builder.loggingConfig;
        smartGeofencesConfig = builder.smartGeofencesConfig;
        drivingInsightsConfig = builder.drivingInsightsConfig;
    }

    /**
     * Compares every field by value, stopping at the first mismatch in declaration order. It
     * agrees with hashCode: equal objects have equal field values, and hashCode combines exactly
     * those values.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference needs no field walk.
        if (this == o) return true;
        // The class is final, so instanceof admits only SdkConfiguration itself and the relation
        // stays symmetric; instanceof is already false for null.
        if (o == null || !(o instanceof SdkConfiguration)) return false;
        SdkConfiguration other = (SdkConfiguration) o;
        // Each required field uses a == b || a.equals(b). The == catches the same object, such as
        // a shared Boolean.TRUE. The equals catches equal values held in separate objects, for
        // example two Short boxes of 200, which lie outside the Short cache of -128 to 127 and may
        // fail ==. Optional fields add a null check. Both null gives true at ==, this null with
        // the other set gives false, and this set with the other null gives false via
        // equals(null).
        return (this.logging == other.logging || this.logging.equals(other.logging)) &&
                (this.killswitch == other.killswitch || this.killswitch.equals(other.killswitch)) &&
                (this.sensorData == other.sensorData || this.sensorData.equals(other.sensorData)) &&
                (this.screenEvents == other.screenEvents || this.screenEvents.equals(other.screenEvents)) &&
                (this.callEvents == other.callEvents || this.callEvents.equals(other.callEvents)) &&
                (this.bluetoothEvents == other.bluetoothEvents || this.bluetoothEvents.equals(other.bluetoothEvents)) &&
                (this.wifiEligiblePayloads == other.wifiEligiblePayloads || this.wifiEligiblePayloads.equals(other.wifiEligiblePayloads)) &&
                (this.mobileEligiblePayloads == other.mobileEligiblePayloads || this.mobileEligiblePayloads.equals(other.mobileEligiblePayloads)) &&
                (this.wifiQuotaMb == other.wifiQuotaMb || this.wifiQuotaMb.equals(other.wifiQuotaMb)) &&
                (this.mobileQuotaMb == other.mobileQuotaMb || this.mobileQuotaMb.equals(other.mobileQuotaMb)) &&
                (this.diskQuotaMb == other.diskQuotaMb || this.diskQuotaMb.equals(other.diskQuotaMb)) &&
                (this.tripConfigurations == other.tripConfigurations || (this.tripConfigurations != null && this.tripConfigurations.equals(other.tripConfigurations))) &&
                (this.keepAwakeSleepFrequency == other.keepAwakeSleepFrequency || (this.keepAwakeSleepFrequency != null && this.keepAwakeSleepFrequency.equals(other.keepAwakeSleepFrequency))) &&
                (this.keepAwakeSleepOffsetHour == other.keepAwakeSleepOffsetHour || (this.keepAwakeSleepOffsetHour != null && this.keepAwakeSleepOffsetHour.equals(other.keepAwakeSleepOffsetHour))) &&
                (this.eventsToUpload == other.eventsToUpload || (this.eventsToUpload != null && this.eventsToUpload.equals(other.eventsToUpload))) &&
                (this.runInForeground == other.runInForeground || (this.runInForeground != null && this.runInForeground.equals(other.runInForeground))) &&
                (this.metaUserEnabled == other.metaUserEnabled || (this.metaUserEnabled != null && this.metaUserEnabled.equals(other.metaUserEnabled))) &&
                (this.allowInaccurateStationaries == other.allowInaccurateStationaries || (this.allowInaccurateStationaries != null && this.allowInaccurateStationaries.equals(other.allowInaccurateStationaries))) &&
                (this.tripTimeout == other.tripTimeout || (this.tripTimeout != null && this.tripTimeout.equals(other.tripTimeout))) &&
                (this.crashDetectionSpeedCheck == other.crashDetectionSpeedCheck || (this.crashDetectionSpeedCheck != null && this.crashDetectionSpeedCheck.equals(other.crashDetectionSpeedCheck))) &&
                (this.requiredLocationProviders == other.requiredLocationProviders || (this.requiredLocationProviders != null && this.requiredLocationProviders.equals(other.requiredLocationProviders))) &&
                (this.crashDetectionConfig == other.crashDetectionConfig || (this.crashDetectionConfig != null && this.crashDetectionConfig.equals(other.crashDetectionConfig))) &&
                (this.sdkLogsAwsCredentials == other.sdkLogsAwsCredentials || (this.sdkLogsAwsCredentials != null && this.sdkLogsAwsCredentials.equals(other.sdkLogsAwsCredentials))) &&
                (this.fakeLocation == other.fakeLocation || (this.fakeLocation != null && this.fakeLocation.equals(other.fakeLocation))) &&
                (this.payloadSubmissionCategory == other.payloadSubmissionCategory || (this.payloadSubmissionCategory != null && this.payloadSubmissionCategory.equals(other.payloadSubmissionCategory))) &&
                (this.enableGeofencesDuringTrips == other.enableGeofencesDuringTrips || (this.enableGeofencesDuringTrips != null && this.enableGeofencesDuringTrips.equals(other.enableGeofencesDuringTrips))) &&
                (this.uploadLogsOverMobileData == other.uploadLogsOverMobileData || (this.uploadLogsOverMobileData != null && this.uploadLogsOverMobileData.equals(other.uploadLogsOverMobileData))) &&
                (this.mobileEligibleEvents == other.mobileEligibleEvents || (this.mobileEligibleEvents != null && this.mobileEligibleEvents.equals(other.mobileEligibleEvents))) &&
                (this.stationaryConfiguration == other.stationaryConfiguration || (this.stationaryConfiguration != null && this.stationaryConfiguration.equals(other.stationaryConfiguration))) &&
                (this.diskQuotaPercent == other.diskQuotaPercent || (this.diskQuotaPercent != null && this.diskQuotaPercent.equals(other.diskQuotaPercent))) &&
                (this.isTriggeredTripsOnly == other.isTriggeredTripsOnly || (this.isTriggeredTripsOnly != null && this.isTriggeredTripsOnly.equals(other.isTriggeredTripsOnly))) &&
                (this.tripProfiling == other.tripProfiling || (this.tripProfiling != null && this.tripProfiling.equals(other.tripProfiling))) &&
                (this.hardEventDetectionConfig == other.hardEventDetectionConfig || (this.hardEventDetectionConfig != null && this.hardEventDetectionConfig.equals(other.hardEventDetectionConfig))) &&
                (this.tripProfilingConfiguration == other.tripProfilingConfiguration || (this.tripProfilingConfiguration != null && this.tripProfilingConfiguration.equals(other.tripProfilingConfiguration))) &&
                (this.fetchPointsOfInterest == other.fetchPointsOfInterest || (this.fetchPointsOfInterest != null && this.fetchPointsOfInterest.equals(other.fetchPointsOfInterest))) &&
                (this.blockedLogEvents == other.blockedLogEvents || (this.blockedLogEvents != null && this.blockedLogEvents.equals(other.blockedLogEvents))) &&
                (this.timelineRetentionDays == other.timelineRetentionDays || (this.timelineRetentionDays != null && this.timelineRetentionDays.equals(other.timelineRetentionDays))) &&
                (this.tfliteInferenceLoggingEnabled == other.tfliteInferenceLoggingEnabled || (this.tfliteInferenceLoggingEnabled != null && this.tfliteInferenceLoggingEnabled.equals(other.tfliteInferenceLoggingEnabled))) &&
                (this.tileConfig == other.tileConfig || (this.tileConfig != null && this.tileConfig.equals(other.tileConfig))) &&
                (this.allowForegroundOnlyDetections == other.allowForegroundOnlyDetections || (this.allowForegroundOnlyDetections != null && this.allowForegroundOnlyDetections.equals(other.allowForegroundOnlyDetections))) &&
                (this.allowedOnDeviceFeatures == other.allowedOnDeviceFeatures || (this.allowedOnDeviceFeatures != null && this.allowedOnDeviceFeatures.equals(other.allowedOnDeviceFeatures))) &&
                (this.appForegroundSessionConfigurations == other.appForegroundSessionConfigurations || (this.appForegroundSessionConfigurations != null && this.appForegroundSessionConfigurations.equals(other.appForegroundSessionConfigurations))) &&
                (this.convertRawLocationsToLocationEvents == other.convertRawLocationsToLocationEvents || (this.convertRawLocationsToLocationEvents != null && this.convertRawLocationsToLocationEvents.equals(other.convertRawLocationsToLocationEvents))) &&
                (this.stepCountTrackingConfig == other.stepCountTrackingConfig || (this.stepCountTrackingConfig != null && this.stepCountTrackingConfig.equals(other.stepCountTrackingConfig))) &&
                (this.statusUpdateConfig == other.statusUpdateConfig || (this.statusUpdateConfig != null && this.statusUpdateConfig.equals(other.statusUpdateConfig))) &&
                (this.onDeviceFunctionalityToggles == other.onDeviceFunctionalityToggles || (this.onDeviceFunctionalityToggles != null && this.onDeviceFunctionalityToggles.equals(other.onDeviceFunctionalityToggles))) &&
                (this.onDeviceDataSyncConfig == other.onDeviceDataSyncConfig || (this.onDeviceDataSyncConfig != null && this.onDeviceDataSyncConfig.equals(other.onDeviceDataSyncConfig))) &&
                (this.transportClassificationConfig == other.transportClassificationConfig || (this.transportClassificationConfig != null && this.transportClassificationConfig.equals(other.transportClassificationConfig))) &&
                (this.loggingConfig == other.loggingConfig || (this.loggingConfig != null && this.loggingConfig.equals(other.loggingConfig))) &&
                (this.smartGeofencesConfig == other.smartGeofencesConfig || (this.smartGeofencesConfig != null && this.smartGeofencesConfig.equals(other.smartGeofencesConfig))) &&
                (this.drivingInsightsConfig == other.drivingInsightsConfig || (this.drivingInsightsConfig != null && this.drivingInsightsConfig.equals(other.drivingInsightsConfig)));
    }

    // FNV-style hash over every field; absent optional fields contribute 0
    @Override
    public final int hashCode() {
        // Seed for the fold. Each field then xors its hash in and multiplies, so the result
        // depends on field order as well as on values.
        int hash = 16777619;
        // With logging true, Boolean.TRUE.hashCode() is 1231, and 16777619 ^ 1231 is 16778588
        // before the multiply. A null here throws instead of contributing.
        hash ^= this.logging.hashCode();
        // Int multiplication wraps silently modulo 2^32, so large products simply turn negative or
        // wrap around.
        hash *= -2128831035;

        // String hashes depend only on the characters, so equal killswitch strings from different
        // sources hash alike.
        hash ^= this.killswitch.hashCode();
        hash *= -2128831035;

        hash ^= this.sensorData.hashCode();
        hash *= -2128831035;

        hash ^= this.screenEvents.hashCode();
        hash *= -2128831035;

        hash ^= this.callEvents.hashCode();
        hash *= -2128831035;

        hash ^= this.bluetoothEvents.hashCode();
        hash *= -2128831035;

        // List hashes are computed from the elements. Equal lists held in different objects
        // therefore give the same value, matching equals.
        hash ^= this.wifiEligiblePayloads.hashCode();
        hash *= -2128831035;

        hash ^= this.mobileEligiblePayloads.hashCode();
        hash *= -2128831035;

        // Short.hashCode is the numeric value itself, so a wifi quota of 100 xors in exactly 100.
        hash ^= this.wifiQuotaMb.hashCode();
        hash *= -2128831035;

        hash ^= this.mobileQuotaMb.hashCode();
        hash *= -2128831035;

        hash ^= this.diskQuotaMb.hashCode();
        hash *= -2128831035;

        // A null map and an empty map both contribute 0, because an empty map's hash is 0, so they
        // collide here. equals still tells them apart, which the hash contract allows.
        hash ^= this.tripConfigurations == null ? 0 : this.tripConfigurations.hashCode();
        hash *= -2128831035;

        // Byte.hashCode is the value, so a stored 0 contributes the same 0 as null. equals still
        // separates them, since 0 does not equal null.
        hash ^= this.keepAwakeSleepFrequency == null ? 0 : this.keepAwakeSleepFrequency.hashCode();
        hash *= -2128831035;

        hash ^= this.keepAwakeSleepOffsetHour == null ? 0 : this.keepAwakeSleepOffsetHour.hashCode();
        hash *= -2128831035;

        hash ^= this.eventsToUpload == null ? 0 : this.eventsToUpload.hashCode();
        hash *= -2128831035;

        hash ^= this.runInForeground == null ? 0 : this.runInForeground.hashCode();
        hash *= -2128831035;

        hash ^= this.metaUserEnabled == null ? 0 : this.metaUserEnabled.hashCode();
        hash *= -2128831035;

        hash ^= this.allowInaccurateStationaries == null ? 0 : this.allowInaccurateStationaries.hashCode();
        hash *= -2128831035;

        hash ^= this.tripTimeout == null ? 0 : this.tripTimeout.hashCode();
        hash *= -2128831035;

        hash ^= this.crashDetectionSpeedCheck == null ? 0 : this.crashDetectionSpeedCheck.hashCode();
        hash *= -2128831035;

        hash ^= this.requiredLocationProviders == null ? 0 : this.requiredLocationProviders.hashCode();
        hash *= -2128831035;

        // Relies on the nested type's hashCode agreeing with its equals; if it does not, equal
        // configurations could hash differently.
        hash ^= this.crashDetectionConfig == null ? 0 : this.crashDetectionConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.sdkLogsAwsCredentials == null ? 0 : this.sdkLogsAwsCredentials.hashCode();
        hash *= -2128831035;

        hash ^= this.fakeLocation == null ? 0 : this.fakeLocation.hashCode();
        hash *= -2128831035;

        hash ^= this.payloadSubmissionCategory == null ? 0 : this.payloadSubmissionCategory.hashCode();
        hash *= -2128831035;

        // Boolean hashes are fixed at 1231 for true and 1237 for false, so a flag flipped between
        // two configurations changes the result.
        hash ^= this.enableGeofencesDuringTrips == null ? 0 : this.enableGeofencesDuringTrips.hashCode();
        hash *= -2128831035;

        hash ^= this.uploadLogsOverMobileData == null ? 0 : this.uploadLogsOverMobileData.hashCode();
        hash *= -2128831035;

        hash ^= this.mobileEligibleEvents == null ? 0 : this.mobileEligibleEvents.hashCode();
        hash *= -2128831035;

        hash ^= this.stationaryConfiguration == null ? 0 : this.stationaryConfiguration.hashCode();
        hash *= -2128831035;

        hash ^= this.diskQuotaPercent == null ? 0 : this.diskQuotaPercent.hashCode();
        hash *= -2128831035;

        hash ^= this.isTriggeredTripsOnly == null ? 0 : this.isTriggeredTripsOnly.hashCode();
        hash *= -2128831035;

        hash ^= this.tripProfiling == null ? 0 : this.tripProfiling.hashCode();
        hash *= -2128831035;

        hash ^= this.hardEventDetectionConfig == null ? 0 : this.hardEventDetectionConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.tripProfilingConfiguration == null ? 0 : this.tripProfilingConfiguration.hashCode();
        hash *= -2128831035;

        hash ^= this.fetchPointsOfInterest == null ? 0 : this.fetchPointsOfInterest.hashCode();
        hash *= -2128831035;

        hash ^= this.blockedLogEvents == null ? 0 : this.blockedLogEvents.hashCode();
        hash *= -2128831035;

        // A negative Short such as -1 contributes -1, which flips every bit of the running hash
        // before the multiply.
        hash ^= this.timelineRetentionDays == null ? 0 : this.timelineRetentionDays.hashCode();
        hash *= -2128831035;

        hash ^= this.tfliteInferenceLoggingEnabled == null ? 0 : this.tfliteInferenceLoggingEnabled.hashCode();
        hash *= -2128831035;

        hash ^= this.tileConfig == null ? 0 : this.tileConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.allowForegroundOnlyDetections == null ? 0 : this.allowForegroundOnlyDetections.hashCode();
        hash *= -2128831035;

        // A set's hash is the sum of its element hashes, so it ignores the iteration order that
        // the LinkedHashSet copy keeps.
        hash ^= this.allowedOnDeviceFeatures == null ? 0 : this.allowedOnDeviceFeatures.hashCode();
        hash *= -2128831035;

        hash ^= this.appForegroundSessionConfigurations == null ? 0 : this.appForegroundSessionConfigurations.hashCode();
        hash *= -2128831035;

        hash ^= this.convertRawLocationsToLocationEvents == null ? 0 : this.convertRawLocationsToLocationEvents.hashCode();
        hash *= -2128831035;

        hash ^= this.stepCountTrackingConfig == null ? 0 : this.stepCountTrackingConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.statusUpdateConfig == null ? 0 : this.statusUpdateConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.onDeviceFunctionalityToggles == null ? 0 : this.onDeviceFunctionalityToggles.hashCode();
        hash *= -2128831035;

        hash ^= this.onDeviceDataSyncConfig == null ? 0 : this.onDeviceDataSyncConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.transportClassificationConfig == null ? 0 : this.transportClassificationConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.loggingConfig == null ? 0 : this.loggingConfig.hashCode();
        hash *= -2128831035;

        hash ^= this.smartGeofencesConfig == null ? 0 : this.smartGeofencesConfig.hashCode();
        hash *= -2128831035;

        // Last step of the fold. A field hashed here must also be compared in equals, or two equal
        // objects could get different hashes.
        hash ^= this.drivingInsightsConfig == null ? 0 : this.drivingInsightsConfig.hashCode();
        hash *= -2128831035;

        // The value may be negative; hash-based collections accept any int.
        return hash;
    }

    /**
     * Labels use snake_case names, not the Java field names, and appear in declaration order.
     * StringBuilder.append prints a null field as "null", and it prints collections and nested
     * configs through their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The class name is followed directly by "{", so output starts like
        // "SdkConfiguration{logging=true, killswitch=...", with ", " between entries.
        sb.append("SdkConfiguration");
        sb.append("{logging=").append(logging);
        sb.append(", killswitch=").append(killswitch);
        sb.append(", sensor_data=").append(sensorData);
        sb.append(", screen_events=").append(screenEvents);
        sb.append(", call_events=").append(callEvents);
        sb.append(", bluetooth_events=").append(bluetoothEvents);
        sb.append(", wifi_eligible_payloads=").append(wifiEligiblePayloads);
        sb.append(", mobile_eligible_payloads=").append(mobileEligiblePayloads);
        sb.append(", wifi_quota_mb=").append(wifiQuotaMb);
        sb.append(", mobile_quota_mb=").append(mobileQuotaMb);
        sb.append(", disk_quota_mb=").append(diskQuotaMb);
        sb.append(", trip_configurations=").append(tripConfigurations);
        sb.append(", keep_awake_sleep_frequency=").append(keepAwakeSleepFrequency);
        sb.append(", keep_awake_sleep_offset_hour=").append(keepAwakeSleepOffsetHour);
        sb.append(", events_to_upload=").append(eventsToUpload);
        sb.append(", run_in_foreground=").append(runInForeground);
        sb.append(", meta_user_enabled=").append(metaUserEnabled);
        sb.append(", allow_inaccurate_stationaries=").append(allowInaccurateStationaries);
        sb.append(", trip_timeout=").append(tripTimeout);
        sb.append(", crash_detection_speed_check=").append(crashDetectionSpeedCheck);
        sb.append(", required_location_providers=").append(requiredLocationProviders);
        sb.append(", crash_detection_config=").append(crashDetectionConfig);
        sb.append(", sdk_logs_aws_credentials=").append(sdkLogsAwsCredentials);
        sb.append(", fake_location=").append(fakeLocation);
        sb.append(", payload_submission_category=").append(payloadSubmissionCategory);
        sb.append(", enable_geofences_during_trips=").append(enableGeofencesDuringTrips);
        sb.append(", upload_logs_over_mobile_data=").append(uploadLogsOverMobileData);
        sb.append(", mobile_eligible_events=").append(mobileEligibleEvents);
        sb.append(", stationary_configuration=").append(stationaryConfiguration);
        sb.append(", disk_quota_percent=").append(diskQuotaPercent);
        sb.append(", is_triggered_trips_only=").append(isTriggeredTripsOnly);
        sb.append(", trip_profiling=").append(tripProfiling);
        sb.append(", hard_event_detection_config=").append(hardEventDetectionConfig);
        sb.append(", trip_profiling_configuration=").append(tripProfilingConfiguration);
        sb.append(", fetch_points_of_interest=").append(fetchPointsOfInterest);
        sb.append(", blocked_log_events=").append(blockedLogEvents);
        sb.append(", timeline_retention_days=").append(timelineRetentionDays);
        sb.append(", tflite_inference_logging_enabled=").append(tfliteInferenceLoggingEnabled);
        sb.append(", tile_config=").append(tileConfig);
        sb.append(", allow_foreground_only_detections=").append(allowForegroundOnlyDetections);
        sb.append(", allowed_on_device_features=").append(allowedOnDeviceFeatures);
        sb.append(", app_foreground_session_configurations=").append(appForegroundSessionConfigurations);
        sb.append(", convert_raw_locations_to_location_events=").append(convertRawLocationsToLocationEvents);
        sb.append(", step_count_tracking_config=").append(stepCountTrackingConfig);
        sb.append(", status_update_config=").append(statusUpdateConfig);
        sb.append(", on_device_functionality_toggles=").append(onDeviceFunctionalityToggles);
        sb.append(", on_device_data_sync_config=").append(onDeviceDataSyncConfig);
        sb.append(", transport_classification_config=").append(transportClassificationConfig);
        sb.append(", logging_config=").append(loggingConfig);
        sb.append(", smart_geofences_config=").append(smartGeofencesConfig);
        sb.append(", driving_insights_config=").append(drivingInsightsConfig);
        // Each entry after the first brings its own leading ", ", so no trailing separator appears
        // before the closing brace.
        sb.append('}');
        return sb.toString();
    }
}

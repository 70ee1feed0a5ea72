/*
 * An immutable record with 61 event slots, one field each, copied from an EventPropertyBuilder at
 * construction. Every field is final, so no slot changes afterwards. Any slot may be null, and
 * nothing here stops several slots from being set at once. equals compares every slot null-safely
 * in declaration order. hashCode folds every slot in that same order, and toString prints every
 * slot under a snake_case label. Adding, removing or retyping a slot means changing the
 * constructor, equals, hashCode and toString together, or equal values could hash differently or
 * print incompletely.
 */
package unnamed;

/**
 * The class is final, so no subclass can exist to break the instanceof test in equals. Only real
 * EventProperty instances can pass it, which keeps equality symmetric.
 */
public final class EventProperty implements ValueObject {
    /**
     * One ProtoCodec2 is built once when the class loads and shared by every caller without
     * needing an instance. No member of this class reads it, so equals, hashCode and toString
     * never depend on it.
     */
    public static final ProtoCodec2 defaultConfig = new ProtoCodec2(9);

    /**
     * This is the first slot in declaration order. hashCode seeds its running value from this
     * field's hash XORed with 16777619, so this is the only slot whose contribution is combined
     * with a constant before the first multiply.
     */
    public final LocationEvent locationEvent;
    public final SlcEvent slcEvent;
    /**
     * In hashCode only its presence counts: a non-null value always contributes 16777619, whatever
     * its contents. equals still compares its contents through StoppedStateEvent.equals.
     */
    public final StoppedStateEvent stoppedStateEvent;
    /**
     * Like stoppedStateEvent, hashCode counts only whether this slot is set, while equals compares
     * it by value.
     */
    public final UnknownStateEvent unknownStateEvent;
    public final StationaryStateEvent stationaryStateEvent;
    /**
     * hashCode treats this slot as presence-only, contributing the fixed 16777619 when non-null;
     * equals compares it by value.
     */
    public final UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
    /**
     * This is another presence-only slot for hashCode, compared by value in equals.
     */
    public final MovingStateEvent movingStateEvent;
    public final ForcedMovingStateEvent forcedMovingStateEvent;
    public final GeofenceEvent geofenceEvent;
    /**
     * The field is typed EmptyAdapterValue and printed as foreground_event. hashCode records only
     * whether it is set, and equals defers to EmptyAdapterValue.equals.
     */
    public final EmptyAdapterValue foregroundEvent;
    /**
     * This is a presence-only slot for hashCode, like foregroundEvent just above; equals compares
     * it by value.
     */
    public final BackgroundEvent backgroundEvent;
    public final VisitEvent visitEvent;
    public final ExceptionEvent exceptionEvent;
    public final TimezoneChangeEvent timezoneChangeEvent;
    public final SensorDataEvent sensorDataEvent;
    public final BatteryEvent batteryEvent;
    public final CallEvent callEvent;
    public final ScreenEvent2 screenEvent;
    public final SdkStartedEvent sdkStartedEvent;
    /**
     * sdkStoppedEvent adds only the fixed 16777619 to the hash when present, unlike
     * sdkStartedEvent above it, whose own hashCode is mixed in.
     */
    public final SdkStoppedEvent sdkStoppedEvent;
    public final LocationPermissionEvent locationPermissionEvent;
    public final MotionActivityEvent motionActivityEvent;
    /**
     * This is a presence-only slot for hashCode; equals compares it through
     * BootCompleteEvent.equals.
     */
    public final BootCompleteEvent bootCompleteEvent;
    public final CrashEvent crashEvent;
    /**
     * The field is typed LocationStatus and printed under the off_the_grid_event label. Its full
     * hashCode is mixed in at its position, and equals uses LocationStatus.equals.
     */
    public final LocationStatus offTheGridEvent;
    /**
     * The field is typed ActivityEvent and printed as sdk_initialized_event. It is compared with
     * ActivityEvent.equals and hashed with its own hashCode.
     */
    public final ActivityEvent sdkInitializedEvent;
    public final RawLocationEvent rawLocationEvent;
    public final DeviceInfoChangeEvent deviceInfoChangeEvent;
    public final MetadataEvent metadataEvent;
    public final UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
    public final ActivityTransitionEvent2 activityTransitionEvent;
    public final PowerInfoChangeEvent powerInfoChangeEvent;
    public final LocationModeChangeEvent locationModeChangeEvent;
    public final HeartbeatEvent heartbeatEvent;
    public final TripMetadataEvent tripMetadataEvent;
    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
    public final AppConfigChangeEvent appConfigChangeEvent;
    /**
     * hardEvent is a slot separate from hardEvents further down. Each is compared, hashed and
     * printed on its own, so setting one never affects the other.
     */
    public final HardEvent hardEvent;
    public final TripProfileEvent tripProfileEvent;
    public final TripProfileCompleteEvent tripProfileCompleteEvent;
    public final HardEvents hardEvents;
    public final TransportClassificationEvent transportClassificationEvent;
    public final LogEvent logEvent;
    public final TransportChangeEvent transportChangeEvent;
    public final TimelineUpdateEvent timelineUpdateEvent;
    public final QuantizedLocationEvent quantizedLocationEvent;
    public final LocationAuthorizationChangeEvent locationAuthorizationChangeEvent;
    /**
     * This is a presence-only slot for hashCode; equals compares it by value.
     */
    public final DisabledMovingStateEvent disabledMovingStateEvent;
    public final StationaryVenueUpdateEvent stationaryVenueUpdateEvent;
    public final AppForegroundSessionEvent appForegroundSessionEvent;
    /**
     * This is a presence-only slot for hashCode; equals compares it by value.
     */
    public final SegmentsUpdateEvent segmentsUpdateEvent;
    public final AnrEvent anrEvent;
    public final AlarmEvent alarmEvent;
    /**
     * The field is typed CompositeMessage and printed under the step_count_event label. It is
     * compared and hashed through CompositeMessage's own equals and hashCode.
     */
    public final CompositeMessage stepCountEvent;
    /**
     * This is a presence-only slot for hashCode; equals compares it by value.
     */
    public final KeyguardUnlockedEvent keyguardUnlockedEvent;
    public final StatusUpdateEvent statusUpdateEvent;
    public final HarshDrivingEvaluationEvent harshDrivingEvaluationEvent;
    /**
     * The field is typed PhoneUsage and printed as phone_usage_evaluation_event. It is compared
     * and hashed through PhoneUsage's equals and hashCode.
     */
    public final PhoneUsage phoneUsageEvaluationEvent;
    public final ResampledSensorDataEvent resampledSensorDataEvent;
    /**
     * This is the last slot. equals handles it with its own early return, and hashCode mixes it in
     * with the final multiply before returning.
     */
    public final SmartGeofenceEvent smartGeofenceEvent;

    /**
     * The constructor copies every builder field reference once, at construction time, so
     * reassigning a builder field afterwards does not change this instance. A null builder throws
     * NullPointerException on the first read. No slot is validated, so any mix of null and
     * non-null slots is accepted, including all null.
     */
    public EventProperty(EventPropertyBuilder builder) {
        // Assignments follow the field declarations one for one. The order has no effect on
        // behaviour, but keeping it aligned lets a reader check the constructor against equals,
        // hashCode and toString field by field.
        this.locationEvent = builder.locationEvent;
        this.slcEvent = builder.slcEvent;
        this.stoppedStateEvent = builder.stoppedStateEvent;
        this.unknownStateEvent = builder.unknownStateEvent;
        this.stationaryStateEvent = builder.stationaryStateEvent;
        this.unconfirmedMovingStateEvent = builder.unconfirmedMovingStateEvent;
        this.movingStateEvent = builder.movingStateEvent;
        this.forcedMovingStateEvent = builder.forcedMovingStateEvent;
        this.geofenceEvent = builder.geofenceEvent;
        this.foregroundEvent = builder.foregroundEvent;
        this.backgroundEvent = builder.backgroundEvent;
        this.visitEvent = builder.visitEvent;
        this.exceptionEvent = builder.exceptionEvent;
        this.timezoneChangeEvent = builder.timezoneChangeEvent;
        this.sensorDataEvent = builder.sensorDataEvent;
        this.batteryEvent = builder.batteryEvent;
        this.callEvent = builder.callEvent;
        this.screenEvent = builder.screenEvent;
        this.sdkStartedEvent = builder.sdkStartedEvent;
        this.sdkStoppedEvent = builder.sdkStoppedEvent;
        this.locationPermissionEvent = builder.locationPermissionEvent;
        this.motionActivityEvent = builder.motionActivityEvent;
        this.bootCompleteEvent = builder.bootCompleteEvent;
        this.crashEvent = builder.crashEvent;
        this.offTheGridEvent = builder.offTheGridEvent;
        this.sdkInitializedEvent = builder.sdkInitializedEvent;
        this.rawLocationEvent = builder.rawLocationEvent;
        this.deviceInfoChangeEvent = builder.deviceInfoChangeEvent;
        this.metadataEvent = builder.metadataEvent;
        this.unconfirmedStationaryStateEvent = builder.unconfirmedStationaryStateEvent;
        this.geofencelessStationaryStateEvent = builder.geofencelessStationaryStateEvent;
        this.activityTransitionEvent = builder.activityTransitionEvent;
        this.powerInfoChangeEvent = builder.powerInfoChangeEvent;
        this.locationModeChangeEvent = builder.locationModeChangeEvent;
        this.heartbeatEvent = builder.heartbeatEvent;
        this.tripMetadataEvent = builder.tripMetadataEvent;
        this.activityRecognitionPermissionEvent = builder.activityRecognitionPermissionEvent;
        this.appConfigChangeEvent = builder.appConfigChangeEvent;
        this.hardEvent = builder.hardEvent;
        this.tripProfileEvent = builder.tripProfileEvent;
        this.tripProfileCompleteEvent = builder.tripProfileCompleteEvent;
        this.hardEvents = builder.hardEvents;
        this.transportClassificationEvent = builder.transportClassificationEvent;
        this.logEvent = builder.logEvent;
        this.transportChangeEvent = builder.transportChangeEvent;
        this.timelineUpdateEvent = builder.timelineUpdateEvent;
        this.quantizedLocationEvent = builder.quantizedLocationEvent;
        this.locationAuthorizationChangeEvent = builder.locationAuthorizationChangeEvent;
        this.disabledMovingStateEvent = builder.disabledMovingStateEvent;
        this.stationaryVenueUpdateEvent = builder.stationaryVenueUpdateEvent;
        this.appForegroundSessionEvent = builder.appForegroundSessionEvent;
        this.segmentsUpdateEvent = builder.segmentsUpdateEvent;
        this.anrEvent = builder.anrEvent;
        this.alarmEvent = builder.alarmEvent;
        this.stepCountEvent = builder.stepCountEvent;
        this.keyguardUnlockedEvent = builder.keyguardUnlockedEvent;
        this.statusUpdateEvent = builder.statusUpdateEvent;
        this.harshDrivingEvaluationEvent = builder.harshDrivingEvaluationEvent;
        this.phoneUsageEvaluationEvent = builder.phoneUsageEvaluationEvent;
        this.resampledSensorDataEvent = builder.resampledSensorDataEvent;
        this.smartGeofenceEvent = builder.smartGeofenceEvent;
    }

    /**
     * Returns true only when all 61 slots match. Two slots match if they are the same reference,
     * both null, or the left slot's equals accepts the right one. The first mismatching slot
     * returns false at once, so later slots are never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance matches itself without walking the 61 slots.
        if (this == obj) {
            return true;
        }
        // A null argument is never equal, as Object.equals requires.
        if (obj == null) {
            return false;
        }
        // Any other type is rejected. Because the class is final, only real EventProperty
        // instances get past this test.
        if (!(obj instanceof EventProperty)) {
            return false;
        }
        // The cast cannot fail here because the instanceof test succeeded.
        EventProperty other = (EventProperty) obj;
        // Each block below copies one field from this and one from other into locals, then applies
        // the same rule; the blocks follow the field declarations.
        LocationEvent locationEvent = this.locationEvent;
        LocationEvent otherLocationEvent = other.locationEvent;
        // Worked cases for this rule. Both null: the references are equal, so the block is
        // skipped. This slot null and the other set: the references differ and the null test is
        // true, so it returns false without calling equals. Both set and equal: equals returns
        // true, so the block is skipped. Both set and unequal: it returns false.
        if (locationEvent != otherLocationEvent && (locationEvent == null || !locationEvent.equals(otherLocationEvent))) {
            return false;
        }
        SlcEvent slcEvent = this.slcEvent;
        SlcEvent otherSlcEvent = other.slcEvent;
        if (slcEvent != otherSlcEvent && (slcEvent == null || !slcEvent.equals(otherSlcEvent))) {
            return false;
        }
        StoppedStateEvent stoppedStateEvent = this.stoppedStateEvent;
        StoppedStateEvent otherStoppedStateEvent = other.stoppedStateEvent;
        // stoppedStateEvent is compared by value here, though hashCode only tracks its presence.
        // This still keeps equal instances hashing alike, because equal slots are either both null
        // or both non-null whenever StoppedStateEvent.equals rejects null, as the Object contract
        // requires.
        if (stoppedStateEvent != otherStoppedStateEvent && (stoppedStateEvent == null || !stoppedStateEvent.equals(otherStoppedStateEvent))) {
            return false;
        }
        UnknownStateEvent unknownStateEvent = this.unknownStateEvent;
        UnknownStateEvent otherUnknownStateEvent = other.unknownStateEvent;
        if (unknownStateEvent != otherUnknownStateEvent && (unknownStateEvent == null || !unknownStateEvent.equals(otherUnknownStateEvent))) {
            return false;
        }
        StationaryStateEvent stationaryStateEvent = this.stationaryStateEvent;
        StationaryStateEvent otherStationaryStateEvent = other.stationaryStateEvent;
        if (stationaryStateEvent != otherStationaryStateEvent && (stationaryStateEvent == null || !stationaryStateEvent.equals(otherStationaryStateEvent))) {
            return false;
        }
        UnconfirmedMovingStateEvent unconfirmedMovingStateEvent = this.unconfirmedMovingStateEvent;
        UnconfirmedMovingStateEvent otherUnconfirmedMovingStateEvent = other.unconfirmedMovingStateEvent;
        if (unconfirmedMovingStateEvent != otherUnconfirmedMovingStateEvent && (unconfirmedMovingStateEvent == null || !unconfirmedMovingStateEvent.equals(otherUnconfirmedMovingStateEvent))) {
            return false;
        }
        MovingStateEvent movingStateEvent = this.movingStateEvent;
        MovingStateEvent otherMovingStateEvent = other.movingStateEvent;
        // movingStateEvent is also presence-only in hashCode. Two instances whose moving states
        // differ only in content hash alike here but compare unequal.
        if (movingStateEvent != otherMovingStateEvent && (movingStateEvent == null || !movingStateEvent.equals(otherMovingStateEvent))) {
            return false;
        }
        ForcedMovingStateEvent forcedMovingStateEvent = this.forcedMovingStateEvent;
        ForcedMovingStateEvent otherForcedMovingStateEvent = other.forcedMovingStateEvent;
        if (forcedMovingStateEvent != otherForcedMovingStateEvent && (forcedMovingStateEvent == null || !forcedMovingStateEvent.equals(otherForcedMovingStateEvent))) {
            return false;
        }
        GeofenceEvent geofenceEvent = this.geofenceEvent;
        GeofenceEvent otherGeofenceEvent = other.geofenceEvent;
        if (geofenceEvent != otherGeofenceEvent && (geofenceEvent == null || !geofenceEvent.equals(otherGeofenceEvent))) {
            return false;
        }
        EmptyAdapterValue foregroundEvent = this.foregroundEvent;
        EmptyAdapterValue otherForegroundEvent = other.foregroundEvent;
        if (foregroundEvent != otherForegroundEvent && (foregroundEvent == null || !foregroundEvent.equals(otherForegroundEvent))) {
            return false;
        }
        BackgroundEvent backgroundEvent = this.backgroundEvent;
        BackgroundEvent otherBackgroundEvent = other.backgroundEvent;
        if (backgroundEvent != otherBackgroundEvent && (backgroundEvent == null || !backgroundEvent.equals(otherBackgroundEvent))) {
            return false;
        }
        VisitEvent visitEvent = this.visitEvent;
        VisitEvent otherVisitEvent = other.visitEvent;
        if (visitEvent != otherVisitEvent && (visitEvent == null || !visitEvent.equals(otherVisitEvent))) {
            return false;
        }
        ExceptionEvent exceptionEvent = this.exceptionEvent;
        ExceptionEvent otherExceptionEvent = other.exceptionEvent;
        if (exceptionEvent != otherExceptionEvent && (exceptionEvent == null || !exceptionEvent.equals(otherExceptionEvent))) {
            return false;
        }
        TimezoneChangeEvent timezoneChangeEvent = this.timezoneChangeEvent;
        TimezoneChangeEvent otherTimezoneChangeEvent = other.timezoneChangeEvent;
        if (timezoneChangeEvent != otherTimezoneChangeEvent && (timezoneChangeEvent == null || !timezoneChangeEvent.equals(otherTimezoneChangeEvent))) {
            return false;
        }
        SensorDataEvent sensorDataEvent = this.sensorDataEvent;
        SensorDataEvent otherSensorDataEvent = other.sensorDataEvent;
        if (sensorDataEvent != otherSensorDataEvent && (sensorDataEvent == null || !sensorDataEvent.equals(otherSensorDataEvent))) {
            return false;
        }
        BatteryEvent batteryEvent = this.batteryEvent;
        BatteryEvent otherBatteryEvent = other.batteryEvent;
        if (batteryEvent != otherBatteryEvent && (batteryEvent == null || !batteryEvent.equals(otherBatteryEvent))) {
            return false;
        }
        CallEvent callEvent = this.callEvent;
        CallEvent otherCallEvent = other.callEvent;
        if (callEvent != otherCallEvent && (callEvent == null || !callEvent.equals(otherCallEvent))) {
            return false;
        }
        ScreenEvent2 screenEvent = this.screenEvent;
        ScreenEvent2 otherScreenEvent = other.screenEvent;
        if (screenEvent != otherScreenEvent && (screenEvent == null || !screenEvent.equals(otherScreenEvent))) {
            return false;
        }
        SdkStartedEvent sdkStartedEvent = this.sdkStartedEvent;
        SdkStartedEvent otherSdkStartedEvent = other.sdkStartedEvent;
        if (sdkStartedEvent != otherSdkStartedEvent && (sdkStartedEvent == null || !sdkStartedEvent.equals(otherSdkStartedEvent))) {
            return false;
        }
        SdkStoppedEvent sdkStoppedEvent = this.sdkStoppedEvent;
        SdkStoppedEvent otherSdkStoppedEvent = other.sdkStoppedEvent;
        if (sdkStoppedEvent != otherSdkStoppedEvent && (sdkStoppedEvent == null || !sdkStoppedEvent.equals(otherSdkStoppedEvent))) {
            return false;
        }
        LocationPermissionEvent locationPermissionEvent = this.locationPermissionEvent;
        LocationPermissionEvent otherLocationPermissionEvent = other.locationPermissionEvent;
        if (locationPermissionEvent != otherLocationPermissionEvent && (locationPermissionEvent == null || !locationPermissionEvent.equals(otherLocationPermissionEvent))) {
            return false;
        }
        MotionActivityEvent motionActivityEvent = this.motionActivityEvent;
        MotionActivityEvent otherMotionActivityEvent = other.motionActivityEvent;
        if (motionActivityEvent != otherMotionActivityEvent && (motionActivityEvent == null || !motionActivityEvent.equals(otherMotionActivityEvent))) {
            return false;
        }
        BootCompleteEvent bootCompleteEvent = this.bootCompleteEvent;
        BootCompleteEvent otherBootCompleteEvent = other.bootCompleteEvent;
        if (bootCompleteEvent != otherBootCompleteEvent && (bootCompleteEvent == null || !bootCompleteEvent.equals(otherBootCompleteEvent))) {
            return false;
        }
        CrashEvent crashEvent = this.crashEvent;
        CrashEvent otherCrashEvent = other.crashEvent;
        if (crashEvent != otherCrashEvent && (crashEvent == null || !crashEvent.equals(otherCrashEvent))) {
            return false;
        }
        // The off-the-grid slot is compared through LocationStatus.equals, its declared type.
        LocationStatus offTheGridEvent = this.offTheGridEvent;
        LocationStatus otherOffTheGridEvent = other.offTheGridEvent;
        if (offTheGridEvent != otherOffTheGridEvent && (offTheGridEvent == null || !offTheGridEvent.equals(otherOffTheGridEvent))) {
            return false;
        }
        ActivityEvent sdkInitializedEvent = this.sdkInitializedEvent;
        ActivityEvent otherSdkInitializedEvent = other.sdkInitializedEvent;
        if (sdkInitializedEvent != otherSdkInitializedEvent && (sdkInitializedEvent == null || !sdkInitializedEvent.equals(otherSdkInitializedEvent))) {
            return false;
        }
        RawLocationEvent rawLocationEvent = this.rawLocationEvent;
        RawLocationEvent otherRawLocationEvent = other.rawLocationEvent;
        if (rawLocationEvent != otherRawLocationEvent && (rawLocationEvent == null || !rawLocationEvent.equals(otherRawLocationEvent))) {
            return false;
        }
        DeviceInfoChangeEvent deviceInfoChangeEvent = this.deviceInfoChangeEvent;
        DeviceInfoChangeEvent otherDeviceInfoChangeEvent = other.deviceInfoChangeEvent;
        if (deviceInfoChangeEvent != otherDeviceInfoChangeEvent && (deviceInfoChangeEvent == null || !deviceInfoChangeEvent.equals(otherDeviceInfoChangeEvent))) {
            return false;
        }
        MetadataEvent metadataEvent = this.metadataEvent;
        MetadataEvent otherMetadataEvent = other.metadataEvent;
        if (metadataEvent != otherMetadataEvent && (metadataEvent == null || !metadataEvent.equals(otherMetadataEvent))) {
            return false;
        }
        UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent = this.unconfirmedStationaryStateEvent;
        UnconfirmedStationaryStateEvent otherUnconfirmedStationaryStateEvent = other.unconfirmedStationaryStateEvent;
        if (unconfirmedStationaryStateEvent != otherUnconfirmedStationaryStateEvent && (unconfirmedStationaryStateEvent == null || !unconfirmedStationaryStateEvent.equals(otherUnconfirmedStationaryStateEvent))) {
            return false;
        }
        GeofencelessStationaryStateEvent geofencelessStationaryStateEvent = this.geofencelessStationaryStateEvent;
        GeofencelessStationaryStateEvent otherGeofencelessStationaryStateEvent = other.geofencelessStationaryStateEvent;
        if (geofencelessStationaryStateEvent != otherGeofencelessStationaryStateEvent && (geofencelessStationaryStateEvent == null || !geofencelessStationaryStateEvent.equals(otherGeofencelessStationaryStateEvent))) {
            return false;
        }
        ActivityTransitionEvent2 activityTransitionEvent = this.activityTransitionEvent;
        ActivityTransitionEvent2 otherActivityTransitionEvent = other.activityTransitionEvent;
        if (activityTransitionEvent != otherActivityTransitionEvent && (activityTransitionEvent == null || !activityTransitionEvent.equals(otherActivityTransitionEvent))) {
            return false;
        }
        PowerInfoChangeEvent powerInfoChangeEvent = this.powerInfoChangeEvent;
        PowerInfoChangeEvent otherPowerInfoChangeEvent = other.powerInfoChangeEvent;
        if (powerInfoChangeEvent != otherPowerInfoChangeEvent && (powerInfoChangeEvent == null || !powerInfoChangeEvent.equals(otherPowerInfoChangeEvent))) {
            return false;
        }
        LocationModeChangeEvent locationModeChangeEvent = this.locationModeChangeEvent;
        LocationModeChangeEvent otherLocationModeChangeEvent = other.locationModeChangeEvent;
        if (locationModeChangeEvent != otherLocationModeChangeEvent && (locationModeChangeEvent == null || !locationModeChangeEvent.equals(otherLocationModeChangeEvent))) {
            return false;
        }
        HeartbeatEvent heartbeatEvent = this.heartbeatEvent;
        HeartbeatEvent otherHeartbeatEvent = other.heartbeatEvent;
        if (heartbeatEvent != otherHeartbeatEvent && (heartbeatEvent == null || !heartbeatEvent.equals(otherHeartbeatEvent))) {
            return false;
        }
        TripMetadataEvent tripMetadataEvent = this.tripMetadataEvent;
        TripMetadataEvent otherTripMetadataEvent = other.tripMetadataEvent;
        if (tripMetadataEvent != otherTripMetadataEvent && (tripMetadataEvent == null || !tripMetadataEvent.equals(otherTripMetadataEvent))) {
            return false;
        }
        ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent = this.activityRecognitionPermissionEvent;
        ActivityRecognitionPermissionEvent otherActivityRecognitionPermissionEvent = other.activityRecognitionPermissionEvent;
        if (activityRecognitionPermissionEvent != otherActivityRecognitionPermissionEvent && (activityRecognitionPermissionEvent == null || !activityRecognitionPermissionEvent.equals(otherActivityRecognitionPermissionEvent))) {
            return false;
        }
        AppConfigChangeEvent appConfigChangeEvent = this.appConfigChangeEvent;
        AppConfigChangeEvent otherAppConfigChangeEvent = other.appConfigChangeEvent;
        if (appConfigChangeEvent != otherAppConfigChangeEvent && (appConfigChangeEvent == null || !appConfigChangeEvent.equals(otherAppConfigChangeEvent))) {
            return false;
        }
        HardEvent hardEvent = this.hardEvent;
        HardEvent otherHardEvent = other.hardEvent;
        if (hardEvent != otherHardEvent && (hardEvent == null || !hardEvent.equals(otherHardEvent))) {
            return false;
        }
        TripProfileEvent tripProfileEvent = this.tripProfileEvent;
        TripProfileEvent otherTripProfileEvent = other.tripProfileEvent;
        if (tripProfileEvent != otherTripProfileEvent && (tripProfileEvent == null || !tripProfileEvent.equals(otherTripProfileEvent))) {
            return false;
        }
        TripProfileCompleteEvent tripProfileCompleteEvent = this.tripProfileCompleteEvent;
        TripProfileCompleteEvent otherTripProfileCompleteEvent = other.tripProfileCompleteEvent;
        if (tripProfileCompleteEvent != otherTripProfileCompleteEvent && (tripProfileCompleteEvent == null || !tripProfileCompleteEvent.equals(otherTripProfileCompleteEvent))) {
            return false;
        }
        HardEvents hardEvents = this.hardEvents;
        HardEvents otherHardEvents = other.hardEvents;
        if (hardEvents != otherHardEvents && (hardEvents == null || !hardEvents.equals(otherHardEvents))) {
            return false;
        }
        TransportClassificationEvent transportClassificationEvent = this.transportClassificationEvent;
        TransportClassificationEvent otherTransportClassificationEvent = other.transportClassificationEvent;
        if (transportClassificationEvent != otherTransportClassificationEvent && (transportClassificationEvent == null || !transportClassificationEvent.equals(otherTransportClassificationEvent))) {
            return false;
        }
        LogEvent logEvent = this.logEvent;
        LogEvent otherLogEvent = other.logEvent;
        if (logEvent != otherLogEvent && (logEvent == null || !logEvent.equals(otherLogEvent))) {
            return false;
        }
        TransportChangeEvent transportChangeEvent = this.transportChangeEvent;
        TransportChangeEvent otherTransportChangeEvent = other.transportChangeEvent;
        if (transportChangeEvent != otherTransportChangeEvent && (transportChangeEvent == null || !transportChangeEvent.equals(otherTransportChangeEvent))) {
            return false;
        }
        TimelineUpdateEvent timelineUpdateEvent = this.timelineUpdateEvent;
        TimelineUpdateEvent otherTimelineUpdateEvent = other.timelineUpdateEvent;
        if (timelineUpdateEvent != otherTimelineUpdateEvent && (timelineUpdateEvent == null || !timelineUpdateEvent.equals(otherTimelineUpdateEvent))) {
            return false;
        }
        QuantizedLocationEvent quantizedLocationEvent = this.quantizedLocationEvent;
        QuantizedLocationEvent otherQuantizedLocationEvent = other.quantizedLocationEvent;
        if (quantizedLocationEvent != otherQuantizedLocationEvent && (quantizedLocationEvent == null || !quantizedLocationEvent.equals(otherQuantizedLocationEvent))) {
            return false;
        }
        LocationAuthorizationChangeEvent locationAuthorizationChangeEvent = this.locationAuthorizationChangeEvent;
        LocationAuthorizationChangeEvent otherLocationAuthorizationChangeEvent = other.locationAuthorizationChangeEvent;
        if (locationAuthorizationChangeEvent != otherLocationAuthorizationChangeEvent && (locationAuthorizationChangeEvent == null || !locationAuthorizationChangeEvent.equals(otherLocationAuthorizationChangeEvent))) {
            return false;
        }
        DisabledMovingStateEvent disabledMovingStateEvent = this.disabledMovingStateEvent;
        DisabledMovingStateEvent otherDisabledMovingStateEvent = other.disabledMovingStateEvent;
        if (disabledMovingStateEvent != otherDisabledMovingStateEvent && (disabledMovingStateEvent == null || !disabledMovingStateEvent.equals(otherDisabledMovingStateEvent))) {
            return false;
        }
        StationaryVenueUpdateEvent stationaryVenueUpdateEvent = this.stationaryVenueUpdateEvent;
        StationaryVenueUpdateEvent otherStationaryVenueUpdateEvent = other.stationaryVenueUpdateEvent;
        if (stationaryVenueUpdateEvent != otherStationaryVenueUpdateEvent && (stationaryVenueUpdateEvent == null || !stationaryVenueUpdateEvent.equals(otherStationaryVenueUpdateEvent))) {
            return false;
        }
        AppForegroundSessionEvent appForegroundSessionEvent = this.appForegroundSessionEvent;
        AppForegroundSessionEvent otherAppForegroundSessionEvent = other.appForegroundSessionEvent;
        if (appForegroundSessionEvent != otherAppForegroundSessionEvent && (appForegroundSessionEvent == null || !appForegroundSessionEvent.equals(otherAppForegroundSessionEvent))) {
            return false;
        }
        SegmentsUpdateEvent segmentsUpdateEvent = this.segmentsUpdateEvent;
        SegmentsUpdateEvent otherSegmentsUpdateEvent = other.segmentsUpdateEvent;
        if (segmentsUpdateEvent != otherSegmentsUpdateEvent && (segmentsUpdateEvent == null || !segmentsUpdateEvent.equals(otherSegmentsUpdateEvent))) {
            return false;
        }
        AnrEvent anrEvent = this.anrEvent;
        AnrEvent otherAnrEvent = other.anrEvent;
        if (anrEvent != otherAnrEvent && (anrEvent == null || !anrEvent.equals(otherAnrEvent))) {
            return false;
        }
        AlarmEvent alarmEvent = this.alarmEvent;
        AlarmEvent otherAlarmEvent = other.alarmEvent;
        if (alarmEvent != otherAlarmEvent && (alarmEvent == null || !alarmEvent.equals(otherAlarmEvent))) {
            return false;
        }
        // The step-count slot is compared through CompositeMessage.equals.
        CompositeMessage stepCountEvent = this.stepCountEvent;
        CompositeMessage otherStepCountEvent = other.stepCountEvent;
        if (stepCountEvent != otherStepCountEvent && (stepCountEvent == null || !stepCountEvent.equals(otherStepCountEvent))) {
            return false;
        }
        KeyguardUnlockedEvent keyguardUnlockedEvent = this.keyguardUnlockedEvent;
        KeyguardUnlockedEvent otherKeyguardUnlockedEvent = other.keyguardUnlockedEvent;
        if (keyguardUnlockedEvent != otherKeyguardUnlockedEvent && (keyguardUnlockedEvent == null || !keyguardUnlockedEvent.equals(otherKeyguardUnlockedEvent))) {
            return false;
        }
        StatusUpdateEvent statusUpdateEvent = this.statusUpdateEvent;
        StatusUpdateEvent otherStatusUpdateEvent = other.statusUpdateEvent;
        if (statusUpdateEvent != otherStatusUpdateEvent && (statusUpdateEvent == null || !statusUpdateEvent.equals(otherStatusUpdateEvent))) {
            return false;
        }
        HarshDrivingEvaluationEvent harshDrivingEvaluationEvent = this.harshDrivingEvaluationEvent;
        HarshDrivingEvaluationEvent otherHarshDrivingEvaluationEvent = other.harshDrivingEvaluationEvent;
        if (harshDrivingEvaluationEvent != otherHarshDrivingEvaluationEvent && (harshDrivingEvaluationEvent == null || !harshDrivingEvaluationEvent.equals(otherHarshDrivingEvaluationEvent))) {
            return false;
        }
        PhoneUsage phoneUsageEvaluationEvent = this.phoneUsageEvaluationEvent;
        PhoneUsage otherPhoneUsageEvaluationEvent = other.phoneUsageEvaluationEvent;
        if (phoneUsageEvaluationEvent != otherPhoneUsageEvaluationEvent && (phoneUsageEvaluationEvent == null || !phoneUsageEvaluationEvent.equals(otherPhoneUsageEvaluationEvent))) {
            return false;
        }
        ResampledSensorDataEvent resampledSensorDataEvent = this.resampledSensorDataEvent;
        ResampledSensorDataEvent otherResampledSensorDataEvent = other.resampledSensorDataEvent;
        if (resampledSensorDataEvent != otherResampledSensorDataEvent && (resampledSensorDataEvent == null || !resampledSensorDataEvent.equals(otherResampledSensorDataEvent))) {
            return false;
        }
        // The final slot ends the method directly instead of falling through to a separate return.
        SmartGeofenceEvent smartGeofenceEvent = this.smartGeofenceEvent;
        SmartGeofenceEvent otherSmartGeofenceEvent = other.smartGeofenceEvent;
        // The same reference, or both null, means every slot has now matched, so the method
        // returns true here.
        if (smartGeofenceEvent == otherSmartGeofenceEvent) {
            return true;
        }
        // This is reached only when the references differ. A null left slot, or an equals that
        // rejects the right one, makes the instances unequal.
        if (smartGeofenceEvent == null || !smartGeofenceEvent.equals(otherSmartGeofenceEvent)) {
            return false;
        }
        // All 61 slots matched.
        return true;
    }

    // FNV-style mixing; some fields contribute only a constant when present.
    @Override
    public final int hashCode() {
        // Seed step: the location slot's hash, or 0 when it is absent, is XORed with 16777619 and
        // multiplied by -2128831035. Java int multiplication wraps modulo 2^32, so overflow is
        // expected and never throws. With locationEvent null this step reduces to 16777619 times
        // -2128831035, wrapped to 32 bits.
        int result = ((this.locationEvent == null ? 0 : this.locationEvent.hashCode()) ^ 16777619) * -2128831035;
        // Every later step XORs one slot's contribution into the running value, then multiplies by
        // the same constant. Because a multiply follows each XOR, position matters: the same hash
        // placed in a different slot generally changes the result. A null slot contributes 0,
        // which leaves the XOR unchanged, but it still advances the value by one multiply.
        result = (result ^ (this.slcEvent == null ? 0 : this.slcEvent.hashCode())) * -2128831035;
        // Presence-only step: a non-null stoppedStateEvent contributes 16777619 whatever its
        // contents. Two instances that differ only inside this slot get the same hash yet compare
        // unequal, which the equals/hashCode contract allows. The reverse, equal instances with
        // different hashes, does not arise from this step.
        result = (result ^ (this.stoppedStateEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.unknownStateEvent == null ? 0 : 16777619)) * -2128831035;
        // Full-hash step: stationaryStateEvent's own hashCode is mixed in. This slot keeps the
        // contract only if StationaryStateEvent's hashCode stays consistent with its equals.
        result = (result ^ (this.stationaryStateEvent == null ? 0 : this.stationaryStateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.unconfirmedMovingStateEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.movingStateEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.forcedMovingStateEvent == null ? 0 : this.forcedMovingStateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.geofenceEvent == null ? 0 : this.geofenceEvent.hashCode())) * -2128831035;
        // foregroundEvent and backgroundEvent are both presence-only. Setting either one alone
        // changes the hash, but changing the contents of either never does.
        result = (result ^ (this.foregroundEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.backgroundEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.visitEvent == null ? 0 : this.visitEvent.hashCode())) * -2128831035;
        result = (result ^ (this.exceptionEvent == null ? 0 : this.exceptionEvent.hashCode())) * -2128831035;
        result = (result ^ (this.timezoneChangeEvent == null ? 0 : this.timezoneChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.sensorDataEvent == null ? 0 : this.sensorDataEvent.hashCode())) * -2128831035;
        result = (result ^ (this.batteryEvent == null ? 0 : this.batteryEvent.hashCode())) * -2128831035;
        result = (result ^ (this.callEvent == null ? 0 : this.callEvent.hashCode())) * -2128831035;
        result = (result ^ (this.screenEvent == null ? 0 : this.screenEvent.hashCode())) * -2128831035;
        result = (result ^ (this.sdkStartedEvent == null ? 0 : this.sdkStartedEvent.hashCode())) * -2128831035;
        // sdkStoppedEvent is presence-only, while the neighbouring sdkStartedEvent step mixes in a
        // full hash.
        result = (result ^ (this.sdkStoppedEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.locationPermissionEvent == null ? 0 : this.locationPermissionEvent.hashCode())) * -2128831035;
        result = (result ^ (this.motionActivityEvent == null ? 0 : this.motionActivityEvent.hashCode())) * -2128831035;
        result = (result ^ (this.bootCompleteEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.crashEvent == null ? 0 : this.crashEvent.hashCode())) * -2128831035;
        // offTheGridEvent is mixed in through LocationStatus.hashCode, at the same position where
        // equals checks it.
        result = (result ^ (this.offTheGridEvent == null ? 0 : this.offTheGridEvent.hashCode())) * -2128831035;
        result = (result ^ (this.sdkInitializedEvent == null ? 0 : this.sdkInitializedEvent.hashCode())) * -2128831035;
        result = (result ^ (this.rawLocationEvent == null ? 0 : this.rawLocationEvent.hashCode())) * -2128831035;
        result = (result ^ (this.deviceInfoChangeEvent == null ? 0 : this.deviceInfoChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.metadataEvent == null ? 0 : this.metadataEvent.hashCode())) * -2128831035;
        result = (result ^ (this.unconfirmedStationaryStateEvent == null ? 0 : this.unconfirmedStationaryStateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.geofencelessStationaryStateEvent == null ? 0 : this.geofencelessStationaryStateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.activityTransitionEvent == null ? 0 : this.activityTransitionEvent.hashCode())) * -2128831035;
        result = (result ^ (this.powerInfoChangeEvent == null ? 0 : this.powerInfoChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.locationModeChangeEvent == null ? 0 : this.locationModeChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.heartbeatEvent == null ? 0 : this.heartbeatEvent.hashCode())) * -2128831035;
        result = (result ^ (this.tripMetadataEvent == null ? 0 : this.tripMetadataEvent.hashCode())) * -2128831035;
        result = (result ^ (this.activityRecognitionPermissionEvent == null ? 0 : this.activityRecognitionPermissionEvent.hashCode())) * -2128831035;
        result = (result ^ (this.appConfigChangeEvent == null ? 0 : this.appConfigChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.hardEvent == null ? 0 : this.hardEvent.hashCode())) * -2128831035;
        result = (result ^ (this.tripProfileEvent == null ? 0 : this.tripProfileEvent.hashCode())) * -2128831035;
        result = (result ^ (this.tripProfileCompleteEvent == null ? 0 : this.tripProfileCompleteEvent.hashCode())) * -2128831035;
        result = (result ^ (this.hardEvents == null ? 0 : this.hardEvents.hashCode())) * -2128831035;
        result = (result ^ (this.transportClassificationEvent == null ? 0 : this.transportClassificationEvent.hashCode())) * -2128831035;
        result = (result ^ (this.logEvent == null ? 0 : this.logEvent.hashCode())) * -2128831035;
        result = (result ^ (this.transportChangeEvent == null ? 0 : this.transportChangeEvent.hashCode())) * -2128831035;
        result = (result ^ (this.timelineUpdateEvent == null ? 0 : this.timelineUpdateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.quantizedLocationEvent == null ? 0 : this.quantizedLocationEvent.hashCode())) * -2128831035;
        result = (result ^ (this.locationAuthorizationChangeEvent == null ? 0 : this.locationAuthorizationChangeEvent.hashCode())) * -2128831035;
        // disabledMovingStateEvent is presence-only, like the other moving-state slots above.
        result = (result ^ (this.disabledMovingStateEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.stationaryVenueUpdateEvent == null ? 0 : this.stationaryVenueUpdateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.appForegroundSessionEvent == null ? 0 : this.appForegroundSessionEvent.hashCode())) * -2128831035;
        // segmentsUpdateEvent is presence-only: its contents never affect the hash.
        result = (result ^ (this.segmentsUpdateEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.anrEvent == null ? 0 : this.anrEvent.hashCode())) * -2128831035;
        result = (result ^ (this.alarmEvent == null ? 0 : this.alarmEvent.hashCode())) * -2128831035;
        // stepCountEvent is mixed in through CompositeMessage.hashCode.
        result = (result ^ (this.stepCountEvent == null ? 0 : this.stepCountEvent.hashCode())) * -2128831035;
        // keyguardUnlockedEvent is the last presence-only slot; every step after it uses a full
        // hash.
        result = (result ^ (this.keyguardUnlockedEvent == null ? 0 : 16777619)) * -2128831035;
        result = (result ^ (this.statusUpdateEvent == null ? 0 : this.statusUpdateEvent.hashCode())) * -2128831035;
        result = (result ^ (this.harshDrivingEvaluationEvent == null ? 0 : this.harshDrivingEvaluationEvent.hashCode())) * -2128831035;
        result = (result ^ (this.phoneUsageEvaluationEvent == null ? 0 : this.phoneUsageEvaluationEvent.hashCode())) * -2128831035;
        result = (result ^ (this.resampledSensorDataEvent == null ? 0 : this.resampledSensorDataEvent.hashCode())) * -2128831035;
        // The final multiply is applied even when smartGeofenceEvent is null, as it is for every
        // other slot.
        result = (result ^ (this.smartGeofenceEvent == null ? 0 : this.smartGeofenceEvent.hashCode())) * -2128831035;
        // The hash is recomputed on every call and nothing is cached, so each call pays the
        // hashCode cost of every present full-hash slot.
        return result;
    }

    @Override
    public final String toString() {
        // Builds one string listing all 61 slots in declaration order as label=value pairs with
        // snake_case labels. String concatenation renders a null slot as the word null and a
        // present slot through its own toString, so the output size depends on those nested
        // results. For example, a value with only slcEvent set starts location_event=null,
        // slc_event= followed by slcEvent's text, and then shows null for every later slot.
        return "EventProperty{location_event=" + this.locationEvent + ", slc_event=" + this.slcEvent + ", stopped_state_event=" + this.stoppedStateEvent + ", unknown_state_event=" + this.unknownStateEvent + ", stationary_state_event=" + this.stationaryStateEvent + ", unconfirmed_moving_state_event=" + this.unconfirmedMovingStateEvent + ", moving_state_event=" + this.movingStateEvent + ", forced_moving_state_event=" + this.forcedMovingStateEvent + ", geofence_event=" + this.geofenceEvent + ", foreground_event=" + this.foregroundEvent + ", background_event=" + this.backgroundEvent + ", visit_event=" + this.visitEvent + ", exception_event=" + this.exceptionEvent + ", timezone_change_event=" + this.timezoneChangeEvent + ", sensor_data_event=" + this.sensorDataEvent + ", battery_event=" + this.batteryEvent + ", call_event=" + this.callEvent + ", screen_event=" + this.screenEvent + ", sdk_started_event=" + this.sdkStartedEvent + ", sdk_stopped_event=" + this.sdkStoppedEvent + ", location_permission_event=" + this.locationPermissionEvent + ", motion_activity_event=" + this.motionActivityEvent + ", boot_complete_event=" + this.bootCompleteEvent + ", crash_event=" + this.crashEvent + ", off_the_grid_event=" + this.offTheGridEvent + ", sdk_initialized_event=" + this.sdkInitializedEvent + ", raw_location_event=" + this.rawLocationEvent + ", device_info_change_event=" + this.deviceInfoChangeEvent + ", metadata_event=" + this.metadataEvent + ", unconfirmed_stationary_state_event=" + this.unconfirmedStationaryStateEvent + ", geofenceless_stationary_state_event=" + this.geofencelessStationaryStateEvent + ", activity_transition_event=" + this.activityTransitionEvent + ", power_info_change_event=" + this.powerInfoChangeEvent + ", location_mode_change_event=" + this.locationModeChangeEvent + ", heartbeat_event=" + this.heartbeatEvent + ", trip_metadata_event=" + this.tripMetadataEvent + ", activity_recognition_permission_event=" + this.activityRecognitionPermissionEvent + ", app_config_change_event=" + this.appConfigChangeEvent + ", hard_event=" + this.hardEvent + ", trip_profile_event=" + this.tripProfileEvent + ", trip_profile_complete_event=" + this.tripProfileCompleteEvent + ", hard_events=" + this.hardEvents + ", transport_classification_event=" + this.transportClassificationEvent + ", log_event=" + this.logEvent + ", transport_change_event=" + this.transportChangeEvent + ", timeline_update_event=" + this.timelineUpdateEvent + ", quantized_location_event=" + this.quantizedLocationEvent + ", location_authorization_change_event=" + this.locationAuthorizationChangeEvent + ", disabled_moving_state_event=" + this.disabledMovingStateEvent + ", stationary_venue_update_event=" + this.stationaryVenueUpdateEvent + ", app_foreground_session_event=" + this.appForegroundSessionEvent + ", segments_update_event=" + this.segmentsUpdateEvent + ", anr_event=" + this.anrEvent + ", alarm_event=" + this.alarmEvent + ", step_count_event=" + this.stepCountEvent + ", keyguard_unlocked_event=" + this.keyguardUnlockedEvent + ", status_update_event=" + this.statusUpdateEvent + ", harsh_driving_evaluation_event=" + this.harshDrivingEvaluationEvent + ", phone_usage_evaluation_event=" + this.phoneUsageEvaluationEvent + ", resampled_sensor_data_event=" + this.resampledSensorDataEvent + ", smart_geofence_event=" + this.smartGeofenceEvent + '}';
    }
}

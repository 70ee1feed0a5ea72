// Stand-in for the driving-detection SDK's builder of the Thrift union EventProperty (ProtoCodec2 kind 9): one slot per union member, named as EventProperty names them.
package unnamed;

public final class EventPropertyBuilder {
    public VisitEvent visitEvent;
    public UnknownStateEvent unknownStateEvent;
    public UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
    public UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
    public TripProfileEvent tripProfileEvent;
    public TripProfileCompleteEvent tripProfileCompleteEvent;
    public TripMetadataEvent tripMetadataEvent;
    public TransportClassificationEvent transportClassificationEvent;
    public TransportChangeEvent transportChangeEvent;
    public TimezoneChangeEvent timezoneChangeEvent;
    public TimelineUpdateEvent timelineUpdateEvent;
    public StoppedStateEvent stoppedStateEvent;
    public CompositeMessage stepCountEvent;
    public StatusUpdateEvent statusUpdateEvent;
    public StationaryVenueUpdateEvent stationaryVenueUpdateEvent;
    public StationaryStateEvent stationaryStateEvent;
    public SmartGeofenceEvent smartGeofenceEvent;
    public SlcEvent slcEvent;
    public SensorDataEvent sensorDataEvent;
    public SegmentsUpdateEvent segmentsUpdateEvent;
    public SdkStoppedEvent sdkStoppedEvent;
    public SdkStartedEvent sdkStartedEvent;
    public ActivityEvent sdkInitializedEvent;
    public ScreenEvent2 screenEvent;
    public ResampledSensorDataEvent resampledSensorDataEvent;
    public RawLocationEvent rawLocationEvent;
    public QuantizedLocationEvent quantizedLocationEvent;
    public PowerInfoChangeEvent powerInfoChangeEvent;
    public PhoneUsage phoneUsageEvaluationEvent;
    public LocationStatus offTheGridEvent;
    public MovingStateEvent movingStateEvent;
    public MotionActivityEvent motionActivityEvent;
    public MetadataEvent metadataEvent;
    public LogEvent logEvent;
    public LocationPermissionEvent locationPermissionEvent;
    public LocationModeChangeEvent locationModeChangeEvent;
    public LocationEvent locationEvent;
    public LocationAuthorizationChangeEvent locationAuthorizationChangeEvent;
    public KeyguardUnlockedEvent keyguardUnlockedEvent;
    public HeartbeatEvent heartbeatEvent;
    public HarshDrivingEvaluationEvent harshDrivingEvaluationEvent;
    public HardEvents hardEvents;
    public HardEvent hardEvent;
    public GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
    public GeofenceEvent geofenceEvent;
    public EmptyAdapterValue foregroundEvent;
    public ForcedMovingStateEvent forcedMovingStateEvent;
    public ExceptionEvent exceptionEvent;
    public DisabledMovingStateEvent disabledMovingStateEvent;
    public Object deviceStatus;
    public DeviceInfoChangeEvent deviceInfoChangeEvent;
    public CrashEvent crashEvent;
    public CallEvent callEvent;
    public BootCompleteEvent bootCompleteEvent;
    public BatteryEvent batteryEvent;
    public BackgroundEvent backgroundEvent;
    public AppForegroundSessionEvent appForegroundSessionEvent;
    public AppConfigChangeEvent appConfigChangeEvent;
    public AnrEvent anrEvent;
    public AlarmEvent alarmEvent;
    public ActivityTransitionEvent2 activityTransitionEvent;
    public ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;

    public EventProperty build() {
        return new EventProperty(this);
    }

    public EventProperty buildEvent() {
        return build();
    }
}

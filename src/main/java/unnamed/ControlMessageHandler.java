/*
 * Delivers control messages and their payloads to twenty-two SDK components. Each case in
 * onMessage casts target to its component and compares the message against ControlMessage
 * constants with ==. A message a case does not name is dropped without effect. Payload handling
 * differs by case: some cases test with instanceof and skip a mismatch, while others cast directly
 * and throw ClassCastException on a wrong type. Cases 1 and 2 unregister this handler from their
 * component's bus before doing anything else.
 */
package unnamed;

import android.location.Location;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;
import com.dortelor.sdk.events.controlmessageextras.LogUploadResult;
import com.dortelor.sdk.geofence.states.Type;

import java.util.Objects;

/**
 * One class serves many components. The constructor fixes `type` and `target` together, and
 * `onMessage` switches on `type` to decide which cast and calls apply. The string passed to super
 * names the component, and the first argument is the TaskScheduler.
 */
final class ControlMessageHandler extends ControlMessageTask {
    // Selects which component in target the incoming control messages are routed to.
    public final int type;
    /**
     * Declared as Object, so onMessage has to cast it; every cast there is correct only because
     * type and target are final and set as a matching pair.
     */
    final Object target;

    /**
     * Type numbers do not follow constructor order, with this one getting 5. Each number must
     * match the case label in onMessage that casts target to this constructor's parameter class.
     */
    public ControlMessageHandler(AlarmScheduler alarmScheduler, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "AlarmManager");
        this.type = 5;
        this.target = alarmScheduler;
    }

    public ControlMessageHandler(ForegroundSessionManager foregroundSessionManager, TaskScheduler taskScheduler) {
        super(taskScheduler, "AppForegroundSessionManager");
        this.type = 6;
        this.target = foregroundSessionManager;
    }

    public ControlMessageHandler(GeofenceLostState locationTracker2, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "LostState");
        this.type = 1;
        this.target = locationTracker2;
    }

    public ControlMessageHandler(ValueOwner valueOwner, TaskScheduler taskScheduler) {
        super(taskScheduler, "HeartbeatTask");
        this.type = 2;
        this.target = valueOwner;
    }

    public ControlMessageHandler(KillswitchInterceptor killswitchInterceptor, TaskScheduler taskScheduler) {
        super(taskScheduler, "KillswitchInterceptor");
        this.type = 0;
        this.target = killswitchInterceptor;
    }

    public ControlMessageHandler(LocationFixRequester locationFixRequester, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "LocationFixRequestTask");
        this.type = 3;
        this.target = locationFixRequester;
    }

    public ControlMessageHandler(KeyguardStateDetector keyguardStateDetector, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "KeyguardStateDetector");
        this.type = 4;
        this.target = keyguardStateDetector;
    }

    public ControlMessageHandler(ActivityTransitionDetector activityTransitionDetector, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "ActivityTransitionDetectorService");
        this.type = 7;
        this.target = activityTransitionDetector;
    }

    public ControlMessageHandler(ConfigurationUpdater configurationUpdater, TaskScheduler taskScheduler) {
        super(taskScheduler, "ConfigurationUpdater");
        this.type = 8;
        this.target = configurationUpdater;
    }

    public ControlMessageHandler(OnDemandLogFulfillmentService onDemandLogFulfillmentService, TaskScheduler taskScheduler) {
        super(taskScheduler, "OnDemandLogFulfillmentService");
        this.type = 9;
        this.target = onDemandLogFulfillmentService;
    }

    public ControlMessageHandler(StepCountTracker stepCountTracker, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "StepCountTracker");
        this.type = 10;
        this.target = stepCountTracker;
    }

    public ControlMessageHandler(ValueCache valueCache, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "DeviceInfoProvider");
        this.type = 11;
        this.target = valueCache;
    }

    public ControlMessageHandler(VenueMapUpdater venueMapUpdator, TaskScheduler taskScheduler) {
        super(taskScheduler, "VenueMapUpdater");
        this.type = 12;
        this.target = venueMapUpdator;
    }

    public ControlMessageHandler(Authenticator authenticator, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "Authenticator");
        this.type = 16;
        this.target = authenticator;
    }

    public ControlMessageHandler(LocationProviderManager locationProviderManager, TaskScheduler taskScheduler) {
        super(taskScheduler, "LocationProviderChangeManager");
        this.type = 14;
        this.target = locationProviderManager;
    }

    public ControlMessageHandler(MotionActivityDetector motionActivityDetector, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "MotionActivityDetector");
        this.type = 15;
        this.target = motionActivityDetector;
    }

    public ControlMessageHandler(CallStateDetector callStateDetector, TaskScheduler taskScheduler) {
        super(taskScheduler, "CallStateDetector");
        this.type = 13;
        this.target = callStateDetector;
    }

    public ControlMessageHandler(SdkManager sdkManager, TaskScheduler taskScheduler) {
        super(taskScheduler, "SdkStatusManager");
        this.type = 17;
        this.target = sdkManager;
    }

    public ControlMessageHandler(SensorStreamComponent sensorStreamComponent, TaskScheduler taskScheduler) {
        super(taskScheduler, "SensorStreamLauncher");
        this.type = 18;
        this.target = sensorStreamComponent;
    }

    public ControlMessageHandler(GeofenceStateManager geofenceStateManager, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "GeofenceStateManager");
        this.type = 19;
        this.target = geofenceStateManager;
    }

    public ControlMessageHandler(MovingStateDetector movingStateDetector, TaskScheduler taskScheduler) {
        super(taskScheduler, "MovingStateDetector");
        this.type = 20;
        this.target = movingStateDetector;
    }

    /**
     * The only constructor without a TaskScheduler parameter; it passes the uploader's own context
     * from EventUploader.getContext to super. Its type 21 has no case label and is handled by the
     * default branch.
     */
    public ControlMessageHandler(EventUploader eventUploader) {
        super(EventUploader.getContext(eventUploader), "EventUploader");
        this.type = 21;
        this.target = eventUploader;
    }



    /**
     * Runs at most one component action per call and then returns. obj is the message payload, and
     * its expected class depends on both type and controlMessage; a null payload passes the
     * unchecked casts and fails every instanceof test.
     */
    @Override 
    public final void onMessage(ControlMessage controlMessage, Object obj) {
        switch (this.type) {
            case 0:
                // The message itself is never inspected: any message stops the KillswitchService
                // if the interceptor's state reports enabled.
                if (KillswitchInterceptor.getState((KillswitchInterceptor) this.target).isEnabled()) {
                    ServiceLocator.get(KillswitchService.class).stop();
                    return;
                }
                return;
            case 1:
                GeofenceLostState locationTracker2 = (GeofenceLostState) this.target;
                // Unregisters regardless of outcome. If no fix has arrived, it transitions into
                // the current state with a timeout reason, then falls back to the last known
                // location, or reports failure on the state when there is none.
                GeofenceLostState.getBus(locationTracker2).unregister(this);
                if (!GeofenceLostState.isFixReceived(locationTracker2)) {
                    locationTracker2.transition(locationTracker2.getState(), "Location fix timed out");
                    Location location = GeofenceLostState.getLastLocation(locationTracker2);
                    if (location != null) {
                        GeofenceLostState.onLocation(locationTracker2, location);
                        return;
                    } else {
                        locationTracker2.getState().onFailure();
                        return;
                    }
                }
                return;
            case 2:
                ValueOwner valueOwner = (ValueOwner) this.target;
                // The order matters: the load task is stamped with the current time, a mode event
                // is posted, and only then is the running flag cleared.
                ValueOwner.getBus(valueOwner).unregister(this);
                LoadTask loadTask = ValueOwner.getLoadTask(valueOwner);
                // getClass() on the clock only null-checks it; the time actually comes from
                // System.currentTimeMillis, so this reading and the one below can differ slightly.
                ValueOwner.getClock(valueOwner).getClass();
                loadTask.setValue(Long.valueOf(System.currentTimeMillis()));
                EventBus eventBus2 = ValueOwner.getBus(valueOwner);
                ModeStore modeStore = ValueOwner.getModeStore(valueOwner);
                // Cast without a check, so a non-Location payload throws ClassCastException and a
                // null payload reaches createEvent as null.
                Location location2 = (Location) obj;
                byte tag = ValueOwner.getTagByte(valueOwner);
                ValueOwner.getClock(valueOwner).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                eventBus2.post(modeStore.createEvent(location2, tag, currentTimeMillis), true);
                valueOwner.setRunning(false);
                return;
            case 3:
                LocationFixRequester locationFixRequester = (LocationFixRequester) this.target;
                // Ignores both message and payload: it issues the request, then marks the
                // requester inactive.
                LocationFixRequester.request(locationFixRequester);
                locationFixRequester.setActive(false);
                return;
            case 4:
                // Only the start and stop constants act; any other message is ignored.
                ControlMessage keyguardStateDetectorStart = ControlMessage.KEYGUARD_STATE_DETECTOR_START;
                KeyguardStateDetector keyguardStateDetector = (KeyguardStateDetector) this.target;
                if (controlMessage == keyguardStateDetectorStart) {
                    keyguardStateDetector.start();
                    return;
                } else if (controlMessage == ControlMessage.KEYGUARD_STATE_DETECTOR_STOP) {
                    keyguardStateDetector.stop();
                    return;
                } else {
                    return;
                }
            case 5:
                // A payload that is not an AlarmRequest, including null, is dropped before the
                // message is even examined.
                if (obj instanceof AlarmRequest) {
                    AlarmRequest alarmRequest = (AlarmRequest) obj;
                    ControlMessage alarmSchedule = ControlMessage.ALARM_SCHEDULE;
                    AlarmScheduler alarmScheduler = (AlarmScheduler) this.target;
                    if (controlMessage == alarmSchedule) {
                        AlarmScheduler.schedule(alarmScheduler, alarmRequest);
                        return;
                    } else if (controlMessage == ControlMessage.ALARM_CANCEL) {
                        AlarmScheduler.cancel(alarmScheduler, alarmRequest);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                // Only CONFIGURATION_UPDATED triggers a refresh of the session manager.
                if (controlMessage == ControlMessage.CONFIGURATION_UPDATED) {
                    ForegroundSessionManager.refresh((ForegroundSessionManager) this.target);
                    return;
                }
                return;
            case 7:
                ActivityTransitionDetector activityTransitionDetector = (ActivityTransitionDetector) this.target;
                // Support is checked before anything else, so an unsupported device logs this
                // warning for every message, including ones the branches below would ignore.
                if (!ActivityTransitionDetector.getSupportChecker(activityTransitionDetector).isSupported()) {
                    ActivityTransitionDetector.getLogger(activityTransitionDetector).warn("Activity transitions requested but not supported");
                    return;
                } else if (obj instanceof String) {
                    String str = (String) obj;
                    if (controlMessage == ControlMessage.ACTIVITY_TRANSITION_START) {
                        ActivityTransitionDetector.startTransitions(activityTransitionDetector, str);
                        return;
                    } else if (controlMessage == ControlMessage.ACTIVITY_TRANSITION_STOP) {
                        ActivityTransitionDetector.stopTransitions(activityTransitionDetector, str);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                if (controlMessage == ControlMessage.CONFIG_UPDATE_REQUEST) {
                    ((ConfigurationUpdater) this.target).update();
                    return;
                }
                return;
            case 9:
                ControlMessage logUploadRequestFulfilled = ControlMessage.LOG_UPLOAD_REQUEST_FULFILLED;
                OnDemandLogFulfillmentService onDemandLogFulfillmentService = (OnDemandLogFulfillmentService) this.target;
                // The cast runs before requireNonNull. A payload of the wrong type therefore
                // throws ClassCastException, while a null payload throws NullPointerException
                // carrying the given message.
                if (controlMessage == logUploadRequestFulfilled) {
                    LogUploadResult logUploadResult = (LogUploadResult) obj;
                    Objects.requireNonNull(logUploadResult, "Fulfilled log upload requests must have a non null result.");
                    OnDemandLogFulfillmentService.handleLogUploaded(onDemandLogFulfillmentService, logUploadResult);
                    return;
                } else if (controlMessage == ControlMessage.EVENT_UPLOAD_REQUEST_FULFILLED) {
                    EventUploadResult eventUploadResult = (EventUploadResult) obj;
                    Objects.requireNonNull(eventUploadResult, "Fulfilled event upload requests must have a non null result.");
                    OnDemandLogFulfillmentService.handleEventUploaded(onDemandLogFulfillmentService, eventUploadResult);
                    return;
                } else {
                    return;
                }
            case 10:
                StepCountTracker stepCountTracker = (StepCountTracker) this.target;
                // Any message re-evaluates availability: an available tracker is started,
                // otherwise it is paused and then reset, in that order.
                if (stepCountTracker.isAvailable()) {
                    StepCountTracker.start(stepCountTracker);
                    return;
                }
                StepCountTracker.pause(stepCountTracker);
                StepCountTracker.reset(stepCountTracker);
                return;
            case 11:
                // Any message refreshes the cache.
                ValueCache.refresh((ValueCache) this.target);
                return;
            case 12:
                // Only VENUEMAP_UPDATE_REQUEST acts; it forwards null and true to requestUpdate.
                if (controlMessage == ControlMessage.VENUEMAP_UPDATE_REQUEST) {
                    ((VenueMapUpdater) this.target).requestUpdate(null, true);
                    return;
                }
                return;
            case 13:
                ControlMessage startDetection = ControlMessage.CALL_DETECTOR_START;
                CallStateDetector callStateDetector = (CallStateDetector) this.target;
                if (controlMessage == startDetection) {
                    // A missing or non-Boolean payload is read as false.
                    CallStateDetector.start(callStateDetector, obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false);
                    return;
                } else if (controlMessage == ControlMessage.CALL_DETECTOR_STOP) {
                    CallStateDetector.stop(callStateDetector);
                    return;
                } else {
                    return;
                }
            case 14:
                // Every message, whatever its kind, is treated as a provider change.
                LocationProviderManager.onProviderChanged((LocationProviderManager) this.target);
                return;
            case 15:
                ControlMessage motionActivityStartSingle = ControlMessage.MOTION_ACTIVITY_START_SINGLE;
                MotionActivityDetector motionActivityDetector = (MotionActivityDetector) this.target;
                // Single and continuous detection are started and stopped by separate messages, so
                // stopping one leaves the other untouched.
                if (controlMessage == motionActivityStartSingle) {
                    MotionActivityDetector.startSingle(motionActivityDetector);
                    return;
                } else if (controlMessage == ControlMessage.MOTION_ACTIVITY_STOP_SINGLE) {
                    MotionActivityDetector.stopSingle(motionActivityDetector);
                    return;
                } else if (controlMessage == ControlMessage.MOTION_ACTIVITY_START_CONTINUOUS) {
                    MotionActivityDetector.startContinuous(motionActivityDetector);
                    return;
                } else if (controlMessage == ControlMessage.MOTION_ACTIVITY_STOP_CONTINUOUS) {
                    MotionActivityDetector.stopContinuous(motionActivityDetector);
                    return;
                } else {
                    return;
                }
            case 16:
                // Any message triggers authentication.
                Authenticator.authenticate((Authenticator) this.target);
                return;
            case 17:
                SdkManager sdkManager = (SdkManager) this.target;
                // Any message first refreshes the manager, then calls update with both flags
                // false.
                SdkManager.refresh(sdkManager);
                sdkManager.update(false, false);
                return;
            case 18:
                ControlMessage sensorsStart = ControlMessage.SENSORS_START;
                SensorStreamComponent sensorStreamComponent = (SensorStreamComponent) this.target;
                // The message and the payload type must both match. For example, SENSORS_START
                // with a NamedHolder payload is ignored.
                if (controlMessage == sensorsStart && (obj instanceof KeyedParams)) {
                    SensorStreamComponent.start(sensorStreamComponent, (KeyedParams) obj);
                    return;
                } else if (controlMessage == ControlMessage.SENSORS_STOP && (obj instanceof NamedHolder)) {
                    SensorStreamComponent.stop(sensorStreamComponent, (NamedHolder) obj);
                    return;
                } else {
                    return;
                }
            case 19:
                if (controlMessage == ControlMessage.GEOFENCE_TRANSITION_TIMEOUT) {
                    // Locks this handler, not the manager. After logging, it transitions into the
                    // state source's current state and skips the transition when that state is
                    // null.
                    synchronized (this) {
                        GeofenceStateManager.log((GeofenceStateManager) this.target, "Timeout", new Object[0]);
                        GeofenceState geofenceState = GeofenceStateManager.getStateSource((GeofenceStateManager) this.target).getCurrentState();
                        if (geofenceState != null) {
                            GeofenceStateManager.transition((GeofenceStateManager) this.target, geofenceState);
                        }
                    }
                    return;
                } else if (controlMessage == ControlMessage.GEOFENCE_STATE_RESET) {
                    // With a Location argument it restarts in WaitingEnterState at that location.
                    // Otherwise it transitions to a new GeofenceLostState state.
                    if (obj instanceof Location) {
                        GeofenceStateManager.getLogger((GeofenceStateManager) this.target).warn("Received a reset request with a location");
                        GeofenceStateManager.transition((GeofenceStateManager) this.target, new WaitingEnterState(GeofenceStateManager.getContext((GeofenceStateManager) this.target), GeofenceStateManager.getStateSource((GeofenceStateManager) this.target).getConfig(), (Location) obj, null, false));
                        return;
                    }
                    GeofenceStateManager.transition((GeofenceStateManager) this.target, new GeofenceLostState(GeofenceStateManager.getContext((GeofenceStateManager) this.target), GeofenceStateManager.getStateSource((GeofenceStateManager) this.target).getConfig(), 4));
                    return;
                } else if (controlMessage == ControlMessage.GEOFENCE_STATE_STOP) {
                    // Repeating stop has no effect: a manager already in Type.STOPPED keeps its
                    // state, so a new stopped state is not built again.
                    if (!GeofenceStateManager.isInState((GeofenceStateManager) this.target, Type.STOPPED)) {
                        GeofenceStateManager.transition((GeofenceStateManager) this.target, new GeofenceStoppedState(GeofenceStateManager.getContext((GeofenceStateManager) this.target), GeofenceStateManager.getStateSource((GeofenceStateManager) this.target).getConfig()));
                        return;
                    }
                    return;
                } else if (controlMessage == ControlMessage.ENSURE_STATIONARY_GEOFENCE && !GeofenceStateManager.getGeofenceStore((GeofenceStateManager) this.target).find("geofence").exists() && (obj instanceof Location)) {
                    GeofenceStateManager.getLogger((GeofenceStateManager) this.target).warn("Stationary, but the main geofence is absent.");
                    GeofenceStateManager.transition((GeofenceStateManager) this.target, new WaitingEnterState(GeofenceStateManager.getContext((GeofenceStateManager) this.target), GeofenceStateManager.getStateSource((GeofenceStateManager) this.target).getConfig(), (Location) obj, null, false));
                    return;
                } else {
                    return;
                }
            case 20:
                // The payload is cast to TagEntry without a check, so a null payload reaches
                // startForced as null.
                if (controlMessage == ControlMessage.FORCED_MOVING_START) {
                    MovingStateDetector.startForced((MovingStateDetector) this.target, (TagEntry) obj);
                    return;
                } else if (controlMessage == ControlMessage.FORCED_MOVING_STOP) {
                    MovingStateDetector.setForced((MovingStateDetector) this.target, false);
                    return;
                } else if (controlMessage == ControlMessage.MOVING_STATE_TIMEOUT) {
                    if (obj instanceof MovingStateTimeout) {
                        MovingStateDetector.onTimeout((MovingStateDetector) this.target, (MovingStateTimeout) obj);
                        return;
                    }
                    return;
                } else if (controlMessage == ControlMessage.FORCED_MOVING_TIMEOUT) {
                    MovingStateDetector.setForced((MovingStateDetector) this.target, true);
                    return;
                } else if (controlMessage == ControlMessage.LIKELY_STATIONARY) {
                    // Ignored while the detector is disabled; a null TripEvent is logged as an
                    // error instead of being applied.
                    if (MovingStateDetector.isEnabled((MovingStateDetector) this.target)) {
                        TripEvent tripEvent = (TripEvent) obj;
                        if (tripEvent == null) {
                            MovingStateDetector.getLogger((MovingStateDetector) this.target).error("Likely stationary without an event");
                            return;
                        }
                        // Locks the detector itself, so reading the trip state, deriving its
                        // successor and applying it form one step against other code locking the
                        // same detector. A null current state, or a null result from onTripEvent,
                        // leaves the state unchanged.
                        synchronized (this.target) {
                            TripState tripState = MovingStateDetector.getStateHolder((MovingStateDetector) this.target).get();
                            TripState transform = tripState != null ? tripState.onTripEvent(tripEvent) : null;
                            if (transform != null) {
                                MovingStateDetector.applyTripState((MovingStateDetector) this.target, transform);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                } else {
                    return;
                }
            // Reached only with type 21 from the EventUploader constructor. Both payloads are cast
            // unchecked: a String for cancel and an EventUploadRequest for upload.
            default:
                ControlMessage cancelEventUploadRequest = ControlMessage.CANCEL_EVENT_UPLOAD_REQUEST;
                EventUploader eventUploader = (EventUploader) this.target;
                if (controlMessage == cancelEventUploadRequest) {
                    eventUploader.cancel((String) obj);
                    return;
                } else if (controlMessage == ControlMessage.EVENT_UPLOAD_REQUEST) {
                    EventUploader.upload(eventUploader, (EventUploadRequest) obj);
                    return;
                } else {
                    return;
                }
        }
    }
}

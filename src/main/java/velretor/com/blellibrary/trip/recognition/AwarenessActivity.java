/*
 * Converts Google activity broadcasts into shared state in TripState2 and, when a vehicle is
 * detected with no trip running, into a type-0 launch request for CallbackAdapter3. Transition
 * results are handled one event at a time: ENTER and EXIT are logged, and ENTER sets the current
 * activity type and the motion-started flag. Otherwise, a sampled recognition result is used
 * unless IS_ONLY_TRANSITION_EVENT is set. Its most probable activity is logged, gates a launch on
 * a confidence threshold, and sets the current and motion activity types. Both paths need location
 * enabled and location permissions.
 */
package velretor.com.blellibrary.trip.recognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.ble.services.BelleZoService;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog;
import velretor.com.blellibrary.proxy.AppLaunchModel;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.DeleteAccountBinding;
import unnamed.CallbackAdapter3;
import unnamed.TripTtsManager;
import unnamed.TripController;
import unnamed.MiscUtils;
import unnamed.PrefsHelper;
import unnamed.AppLogger2;
import unnamed.TripState2;

public class AwarenessActivity extends BroadcastReceiver {

    /**
     * Simple class name, used as the prefix of every stored log entry.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Persists one entry through DeleteAccountBinding; the current IS_ONLY_TRANSITION_EVENT
     * setting is appended so each entry records which mode was active.
     */
    public static void logActivity(String data) {
        boolean isTransition = PrefsHelper.getBoolean("IS_ONLY_TRANSITION_EVENT", false);
        GoogleActivityLog activityLog = new GoogleActivityLog();
        activityLog.setData(data + ", isTransitionEnable: " + isTransition);
        DeleteAccountBinding.getInstance().saveLog(activityLog);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Read once per broadcast. Transition results take precedence, so an intent carrying both
        // kinds is handled only as transitions, whatever this flag says.
        boolean isTransition = PrefsHelper.getBoolean("IS_ONLY_TRANSITION_EVENT", false);
        // When IS_ONLY_TRANSITION_EVENT is true, this receiver ignores recognition results.
        if (ActivityTransitionResult.hasResult(intent) && TripState2.isLocationEnabled(context) && TripState2.hasLocationPermissions(context, true)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            // A null extraction ends the broadcast without touching state.
            if (result == null) {
                return;
            }
            // Events run in list order, so a later event can overwrite flags set by an earlier
            // one: a STILL ENTER after an IN_VEHICLE ENTER clears vehicleDetected.
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Type -> ");
                stringBuilder.append(event.getActivityType());
                stringBuilder.append(", Transition -> ");
                stringBuilder.append(event.getTransitionType());
                AppLogger2.log();
                // In every branch below, transitions other than ENTER and EXIT are not
                // logged.
                switch (event.getActivityType()) {
                    // STILL, WALKING, RUNNING and ON_FOOT share one pattern: clear vehicleDetected
                    // on any transition, and on ENTER set the activity type and motionStarted.
                    // STILL and RUNNING use "0", WALKING and ON_FOOT use "1".
                    case com.google.android.gms.location.DetectedActivity.STILL:
                        int transitionType = event.getTransitionType();
                        // Cleared before the transition type is checked, so an EXIT from STILL
                        // clears it too.
                        TripState2.vehicleDetected = false;
                        if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            } else {
                                logActivity(tag + ": Still Stop");
                            }
                        } else {
                            TripState2.setCurrentActivityType("0");
                            TripState2.motionStarted = true;
                            logActivity(tag + ": Still Start");
                        }
                        break;
                    case com.google.android.gms.location.DetectedActivity.WALKING:
                        transitionType = event.getTransitionType();
                        TripState2.vehicleDetected = false;
                        if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            } else {
                                logActivity(tag + ": Walking Stop");
                            }
                        } else {
                            logActivity(tag + ": Walking Start");
                            TripState2.setCurrentActivityType("1");
                            TripState2.motionStarted = true;
                        }
                        break;
                    case com.google.android.gms.location.DetectedActivity.RUNNING:

                        transitionType = event.getTransitionType();
                        TripState2.vehicleDetected = false;
                        if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            } else {
                                logActivity(tag + ": Running Stop");
                            }
                        } else {
                            TripState2.setCurrentActivityType("0");
                            TripState2.motionStarted = true;
                            logActivity(tag + ": Running Start");
                        }
                        break;
                    // Only ENTER changes state here; EXIT is just logged and vehicleDetected stays
                    // as it was.
                    case com.google.android.gms.location.DetectedActivity.IN_VEHICLE:
                        switch (event.getTransitionType()) {
                            case com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                                logActivity(tag + ": IN_VEHICLE");
                                // Launch type, vehicleDetected and motionStarted are set before
                                // the running-trip check, so they change even when the launch is
                                // skipped.
                                TripState2.setAppLaunchType(Protocol.AppLaunchEnum.IN_VEHICLE_TRANSITION);
                                TripState2.vehicleDetected = true;
                                TripState2.motionStarted = false;
                                // Skip the launch while a trip is already running
                                if (TripState2.isServiceRunning(context) && !TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
                                    // continue moves straight to the next transition event,
                                    // skipping the confidence reset and the launch for this one.
                                    continue;
                                }
                                // Set to -1 here, whereas the recognition path stores the measured
                                // confidence.
                                TripState2.activityConfidence = -1;
                                AppLaunchModel appLaunchModel = new AppLaunchModel();
                                appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE");
                                // Type 0 is also used by the confidence-based launch in the
                                // recognition path.
                                int transitionObject = 0;
                                appLaunchModel.setType(transitionObject);
                                CallbackAdapter3.getInstance().handleLaunchModel(context, appLaunchModel);
                                break;
                            case com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT:

                                logActivity(tag + ": OUT_VEHICLE");
                                break;
                            default:
                                break;
                        }
                        break;
                    case com.google.android.gms.location.DetectedActivity.ON_FOOT:

                        transitionType = event.getTransitionType();
                        TripState2.vehicleDetected = false;
                        if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            } else {
                                logActivity(tag + ": Foot Stop");
                            }
                        } else {
                            TripState2.setCurrentActivityType("1");
                            TripState2.motionStarted = true;
                            logActivity(tag + ": Foot Start");
                        }
                        break;
                    // Bicycle - 1
                    case com.google.android.gms.location.DetectedActivity.ON_BICYCLE:
                        // Unlike the foot and still cases, vehicleDetected is left untouched, and
                        // ENTER clears motionStarted instead of setting it.
                        transitionType = event.getTransitionType();
                        if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                            if (transitionType != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                            } else {
                                logActivity(tag + ": Bicycle Stop");
                            }
                        } else {
                            TripState2.motionStarted = false;
                            TripState2.setCurrentActivityType("2");
                            logActivity(tag + ": Bicycle Start");
                        }
                        break;
                    // Other activity types, such as TILTING or UNKNOWN, change nothing and are not
                    // logged.
                    default:
                        break;
                }
            }
        } else if (ActivityRecognitionResult.hasResult(intent) && TripState2.isLocationEnabled(context) && TripState2.hasLocationPermissions(context, true) && !isTransition) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result == null) {
                return;
            }
            DetectedActivity myDetectedActivity = result.getMostProbableActivity();
            // Only the most probable activity is examined; the other candidates in the result are
            // ignored.
            DetectedActivity detectedActivity = result.getMostProbableActivity();
            int confidence = detectedActivity.getConfidence();
            int type = detectedActivity.getType();
            String data = detectedActivity.toString();
            // Speed is appended only when a service instance exists and its GPS model is set;
            // otherwise the log holds the activity text alone.
            BelleZoService focusService = TripController.getInstance().getService();
            GPSModel gpsModel = null;
            if (focusService != null) {
                gpsModel = TripTtsManager.getInstance(focusService).gpsModel;
            }
            if (gpsModel != null) {
                data = MiscUtils.newBuilderWithTwo(data, ", withSpeedMiles: ").append(gpsModel.getSpeedInMiles()).toString();
            }
            AppLogger2.log();
            logActivity(tag + ": " + data);
            // TILTING and UNKNOWN are logged above but change no state.
            if (type != com.google.android.gms.location.DetectedActivity.TILTING && type != com.google.android.gms.location.DetectedActivity.UNKNOWN) {
                if (type == com.google.android.gms.location.DetectedActivity.IN_VEHICLE) {
                    TripState2.vehicleDetected = true;
                }
                if (type == com.google.android.gms.location.DetectedActivity.IN_VEHICLE) {
                    TripController.getInstance();
                    // A stored 0 counts as unset, so with nothing stored confidence 84 is rejected
                    // and 85 accepted; a stored 70 accepts 70.
                    int threshold = PrefsHelper.getInt("IN_VEHICLE_THRESHOLD", 0);
                    // 85 is used when no threshold is stored
                    if (confidence >= (threshold == 0 ? 85 : threshold)) {

                        // Launch type and confidence are recorded whenever the threshold passes,
                        // even if the launch is then skipped.
                        TripState2.setAppLaunchType(Protocol.AppLaunchEnum.IN_VEHICLE_CONFIDENCE);
                        TripState2.activityConfidence = confidence;

                        // Skip the launch while a trip is already running
                        if (!TripState2.isServiceRunning(context) || TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
                            // Reached when no service is running or the trip type is NOTHING, the
                            // opposite of the transition branch's skip test.
                            AppLaunchModel appLaunchModel = new AppLaunchModel();
                            appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE");
                            int transitionObject = 0;
                            appLaunchModel.setType(transitionObject);
                            CallbackAdapter3.getInstance().handleLaunchModel(context, appLaunchModel);
                        }
                    }
                }

                // Walking, on foot and bicycle count only at confidence 75 or more and while no
                // TRIP is in progress; every other case, IN_VEHICLE and STILL included, resets the
                // type to "0". For example, WALKING at 74 gives "0" and at 75 gives "1".
                if (!TripState2.tripType.equals(BleProxy.TripType.TRIP)
                        && confidence >= 75
                        && (type == com.google.android.gms.location.DetectedActivity.ON_FOOT || type == com.google.android.gms.location.DetectedActivity.WALKING || type == com.google.android.gms.location.DetectedActivity.ON_BICYCLE)) {
                    if (type == com.google.android.gms.location.DetectedActivity.ON_FOOT || type == com.google.android.gms.location.DetectedActivity.WALKING) {
                        TripState2.setCurrentActivityType("1");
                    } else {
                        TripState2.setCurrentActivityType("2");
                    }
                } else {
                    TripState2.setCurrentActivityType("0");
                }

                // IN_VEHICLE and ON_BICYCLE return early after clearing motionStarted, so the TRIP
                // check at the end never runs for them.
                if (type == com.google.android.gms.location.DetectedActivity.IN_VEHICLE) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_IN_VEHICLE.motionActivityEvent);
                    TripState2.motionStarted = false;
                    return;
                } else if (type == com.google.android.gms.location.DetectedActivity.ON_BICYCLE) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_ON_BICYCLE.motionActivityEvent);
                    TripState2.motionStarted = false;
                    return;
                } else if (type == com.google.android.gms.location.DetectedActivity.ON_FOOT) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_ON_FOOT.motionActivityEvent);
                } else if (type == com.google.android.gms.location.DetectedActivity.STILL) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_STILL.motionActivityEvent);
                } else if (type == com.google.android.gms.location.DetectedActivity.WALKING) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_WALKING.motionActivityEvent);
                } else if (type == com.google.android.gms.location.DetectedActivity.RUNNING) {
                    TripState2.setMotionActivityType(Protocol.MOTION_ACTIVITY_ENUM.ANDROID_RUNNING.motionActivityEvent);
                }
                // Only ON_FOOT, STILL, WALKING, RUNNING and types with no motion mapping reach
                // here; with a TRIP active and confidence 75 or more they set motionStarted.
                if (TripState2.tripType.equals(BleProxy.TripType.TRIP) && confidence >= 75) {
                    TripState2.motionStarted = true;
                }
            }
        }
    }
}

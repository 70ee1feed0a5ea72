/*
 * A singleton sensor listener that turns accelerometer and magnetometer readings into an absolute
 * pitch angle in degrees and acts on it at most once per second. startListening sets a mode and
 * registers both sensors. The first processed sample with nonzero pitch then either records a
 * reference pitch or, in phone-usage mode, compares against that reference. On a change of 30
 * degrees or more it triggers speech, an alert and trip-event side effects through the session.
 * Each mode is consumed by one such sample and then becomes NOTHING.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.proxy.TripSosEventManager;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import java.util.ArrayList;
import java.util.Calendar;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.proxy.BleProxy;

public final class PitchMonitor implements SensorEventListener {
    
    public static PitchMonitor instance;
    public static SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magneticField;
    
    /**
     * Serves only as a first-sample marker. It holds at most the first event after a start and is
     * cleared on stop, which tells onSensorChanged to begin the one-second schedule.
     */
    public final ArrayList<SensorEvent> events = new ArrayList<>();
    public Constant.SensorEnum mode;
    public final float[] rotationMatrix = new float[16];
    public final float[] inclinationMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    /**
     * These start as zero arrays, so the null check passes at once. Until both sensors report,
     * getRotationMatrix returns false and pitch keeps its old value.
     */
    public float[] gravity = new float[3];
    public float[] geomagneticValues = new float[3];
    /**
     * Marks the time after which the next sample may be processed. It advances by exactly 1000 ms
     * per processed sample and is not reset to now.
     */
    public Calendar nextSampleTime;
    public double pitch = 0;
    public double referencePitch = 0;
    /**
     * Assigned from outside. While it is null, a threshold crossing only moves the reference
     * pitch.
     */
    public TripSession session;
    
    /**
     * Creating the instance also fetches the sensor manager from App.instance, which must already
     * be set.
     */
    public static PitchMonitor getInstance() {
        if (instance == null) {
            instance = new PitchMonitor();
            sensorManager = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);
        }
        return instance;
    }
    
    /**
     * Resetting the clock and clearing the marker makes the next event after a start count as a
     * first sample.
     */
    public void stopListening() {
        if (sensorManager != null) {
            nextSampleTime = Calendar.getInstance();
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, magneticField);
            events.clear();
        }
    }

    /**
     * Zeroing both pitches makes the nonzero gate wait for a fresh orientation. Any earlier
     * registration is removed before registering again.
     */
    public void startListening(Constant.SensorEnum mode) {
        pitch = 0;
        referencePitch = 0;
        this.mode = mode;
        stopListening();
        if (sensorManager != null) {
            nextSampleTime = Calendar.getInstance();
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagneticValues = event.values.clone();
                break;
        }
        
        if (gravity != null && geomagneticValues != null) {
            // Returns false when the gravity or magnetic vector is too weak, for example in free
            // fall; pitch then keeps its previous value.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagneticValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                double azimuth = Math.abs(Math.toDegrees(orientationAngles[0])); // orientation contains: azimuth, pitch and roll
                pitch = Math.abs(Math.toDegrees(orientationAngles[1])); // orientation contains: azimuth, pitch and roll
                double roll = Math.abs(Math.toDegrees(orientationAngles[2]));
            }
        }
        
        // process at most one sample per second
        if (events.isEmpty()) {
            // Example: a start at T sets the clock to T. The first event moves it to T+1000 and is
            // processed; an event at T+600 returns early; one at T+1100 is processed and moves it
            // to T+2000. After a long gap the clock lags, so several events in a row pass until it
            // catches up.
            nextSampleTime.add(Calendar.MILLISECOND, 1000);
        } else {
            if (System.currentTimeMillis() <= nextSampleTime.getTimeInMillis()) {
                return;
            }
            nextSampleTime.add(Calendar.MILLISECOND, 1000);
        }
        
        if (events.isEmpty()) {
            events.add(event);
        }
        
        // Zero means no orientation has been computed since startListening reset it, so no mode is
        // acted on yet.
        if (pitch != 0) {
            if (mode == Constant.SensorEnum.TRIP_START_REFERENCE_VALUE) {
                referencePitch = pitch;
                mode = Constant.SensorEnum.NOTHING;
            } else if (mode == Constant.SensorEnum.PHONE_USAGE_CHECK) {
                double diff = Math.abs(referencePitch - pitch);
                // Example: reference 10 and current 45 give 35, which triggers; reference 10 and
                // current 35 give 25, which does not.
                if (diff >= 30) {
                    if (session != null) {
                        double reference = referencePitch;
                        double current = pitch;
                        TripSosEventManager manager = session.manager;
                        boolean isPhoneLocked = session.isPhoneLocked;
                        TripModel tripModel = session.tripModel;
                        Pair speed = session.speed;
                        float total = session.total;
                        int count = session.count;
                        BleProxy.EventType eventType = session.eventType;
                        MyTripLocationTriggerResponse locationTrigger = session.locationTrigger;
                        if (!isPhoneLocked) {
                            manager.phoneStateChanged = true;
                        }
                        if (tripModel.getPhoneUsage() != null) {
                            if (App.isTripRunning()) {
                                if (!App.isTripPaused()) {
                                    TripTtsManager handler = (TripTtsManager) tripModel.getPhoneUsage();
                                    if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                                        PrefsHelper.getPrefs();
                                        if (PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)) {
                                            Pair pair = handler.getCurrentTtsState();
                                            // The spoken prompt needs all four conditions; if any
                                            // one fails, the alert tone plays instead.
                                            if (!PrefsHelper.getBoolean("IS_PHONE_USAGE_PREFIX_TTS_PLAYED", false) && !TripState2.isPhoneBusy(handler.context)
                                                    && !(Boolean) pair.first && !isPhoneLocked) {
                                                handler.dispatchTts(703, null, handler.context.getString(R.string.orientation_detected),
                                                        "onMotionThresholdExist");
                                            } else {
                                                TripUtils.playAlertTone(handler.context);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (manager.phoneStateChanged) {
                            AppLogger.logEvent("PHONE_USAGE",
                                    "Phone pitchValue Change ->  Speed: " + speed.first + " Phone State Lock: " + isPhoneLocked
                                    + " Ref Value: " + reference + " Current Value: " + current + " Pitch Difference: " + diff);
                            if (!manager.phoneUsageAlerts.isEmpty() && AppUtils.canSendAlert()) {
                                if (!App.isAppInBackground()) {
                                    if (App.isTripRunning() && manager.isTripActive) {
                                        if (!App.isTripPaused()) {
                                            PitchTripEvent usageEvent = new PitchTripEvent();
                                            usageEvent.tripUuid = tripModel.getTripUUID();
                                            usageEvent.isPhoneUsage = true;
                                            // Rounds the float total divided by the int count,
                                            // e.g. 180 over 4 gives 45. With count 0 the division
                                            // gives NaN or Infinity, which Math.round turns into 0
                                            // or Integer.MAX_VALUE.
                                            usageEvent.averageSpeed = Math.round(total / count);
                                            manager.sendAlert(usageEvent);
                                        }
                                    }
                                }
                            }
                        }
                        // Only drive-score trigger events consume the flag. The flag is cleared,
                        // the trigger is marked as phone usage, and a task built from it starts on
                        // the provider's scheduler without being awaited.
                        if (manager.phoneStateChanged && eventType == BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT) {
                            manager.phoneStateChanged = false;
                            locationTrigger.isPhoneUsage = true;
                            IndexedTask task = new IndexedTask(locationTrigger, 21);
                            new ActionCompletable(task, 0).subscribeOn(SchedulerProvider.getInstance().scheduler).subscribe();
                        }
                    }
                    // A later check then measures change from this orientation, not from the trip
                    // start.
                    referencePitch = pitch;
                }
                // Runs whether or not the threshold was reached, so each phone-usage request is
                // answered by one nonzero-pitch sample.
                mode = Constant.SensorEnum.NOTHING;
            }
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        //Does nothing on changes
    }
}

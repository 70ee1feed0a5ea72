/*
 * Links trip detection to spoken alerts. TTS messages are queued in the inherited pendingLocations
 * list. playTts gets audio focus and, with a headset, a Bluetooth SCO link before posting a
 * SpeechSession to the handler; when speech ends, onTtsPlayed either dispatches the next new
 * message or releases audio and schedules cleanup. sendEvent turns trip events into TripModel
 * objects through buildTripModel, which attaches JSON location samples, and forwards them through
 * TripEventDispatcher; cloud success and failure callbacks then clear stored data and may end the
 * trip. Phone state changes stop speech during calls and restart a location reminder afterwards,
 * with TripState2 and AppUtils static fields as shared state and separate Locks monitors guarding
 * each area.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import velretor.com.blellibrary.ble.core.location.LocationEnum;
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.DriveScoreParameter;
import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.ble.model.OtoTellModel;
import velretor.com.blellibrary.ble.model.SosModel;
import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.proxy.AppLaunchModel;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * Implements both listener interfaces, so trip events and proxy callbacks reach the same object
 * that owns the TTS queue and the SCO state; one shared copy is meant to be obtained through
 * getInstance.
 */
public final class TripTtsManager extends TripLocationManager implements TripEventListener, ProxyEventListener
{
    /**
     * Created lazily by getInstance under the class lock and never reset in this class.
     */
    public static TripTtsManager instance;
    /**
     * Set back to null by clearPendingEvents, even when the event queue is already empty.
     */
    public BleGroupMeetingModel currentMeeting;
    /**
     * Starts null and is filled on first use, so read it through getAudioManager rather than
     * directly.
     */
    public AudioManager audioManager;
    /**
     * While this is null, notifyHeadsetDevices reports nothing; updateBluetoothState sets it back
     * to null when Bluetooth turns off.
     */
    public BluetoothHeadset headsetProfile;
    /**
     * Copied from CallbackHolder.instance when driving starts or restarts; its target is
     * serialized as a DriveScoreParameter for trip events. On DRIVER_STOPPED the shared instance
     * is dropped but this field keeps the old holder.
     */
    public CallbackHolder driveScoreTracker;

    public final String className2;

    /**
     * Cleared together with eventQueue in clearPendingEvents.
     */
    public final ArrayList cachedEvents;

    /**
     * FIFO of MeetingReminderScheduler items: runNextEvent works on the head without removing it,
     * and dequeueEvent removes the finished head before starting the next.
     */
    public final LinkedList eventQueue;
    public final String tag;

    /**
     * Passed to every AudioFocusRequest that playTts builds, with callbacks delivered on handler.
     */
    public final AudioFocusListener audioFocusListener;

    /**
     * True from the moment playTts starts Bluetooth SCO until cancelPendingSco runs;
     * onScoStateChanged ignores SCO callbacks while it is false.
     */
    public boolean pendingSco;

    /**
     * The last SpeechSession posted to handler. Its argument is the TTSModel being spoken, and
     * getCurrentTtsState reads it. Each new session first removes the previous one from handler,
     * so at most one is pending.
     */
    public SpeechSession ttsTask;
    /**
     * stopTtsPlayback stops its engine only when both this field and its tts are non-null.
     */
    public TtsManager ttsPlayer;
    /**
     * Posted 5000 ms after playTts starts SCO, as a limit on waiting for the link;
     * cancelPendingSco removes it.
     */
    public final TripTaskRunnable scoTimeoutAction;

    /**
     * Shared ScoAudioManager.instance. It also carries pendingTts, the model playTts stores before
     * SCO starts and retryPendingTts later speaks.
     */
    public final ScoAudioManager scoManager;

    public final String logTagName;

    public final TripTaskRunnable tripEndAction;

    /**
     * Text for the notification that notifyTripEndCall posts. An empty value means there is
     * nothing to show, and it is reset to empty after every run.
     */
    public String pendingMessage;

    /**
     * Posted 5000 ms after a trip starts when READ_PHONE_STATE is not granted; cancelled before
     * each re-post and when a trip stops.
     */
    public final TripTaskRunnable phoneStateRetryAction;

    /**
     * Re-armed 5000 ms ahead on every start or restart and cancelled when a trip of type TRIP
     * stops.
     */
    public final TripTaskRunnable driveScoreRetryAction;

    public TripTtsManager(Context c) {
        super(c);

        className2 = this.getClass().getSimpleName();

        cachedEvents = new ArrayList();

        eventQueue = new LinkedList();

        tag = TripTtsManager.class.getSimpleName();

        audioFocusListener = new AudioFocusListener(this);

        // Kept only as a local; the Bluetooth stack holds it through getProfileProxy and reports
        // the headset proxy to it.
        BluetoothProfileListener profileListener = new BluetoothProfileListener(this);

        pendingSco = false;

        ttsTask = null;
        ttsPlayer = null;

        scoTimeoutAction = new TripTaskRunnable(this, 12);

        Context appContext = this.context;
        // Reuses an existing ScoAudioManager so SCO state is shared; one is created with this
        // context only if none exists yet.
        if (ScoAudioManager.instance == null) {
            ScoAudioManager.instance = new ScoAudioManager(appContext, 0);
        }
        scoManager = ScoAudioManager.instance;

        // Resets the global speaking flag, so a new manager starts with no speech treated as
        // running.
        AppUtils.ttsRunning = false;

        // getAdapter returns null on devices without Bluetooth. The headset proxy is only
        // requested while the adapter is on; otherwise headsetProfile stays null and headset
        // reporting is skipped.
        BluetoothAdapter mba = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mba != null && mba.isEnabled())
            mba.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);

        logTagName = TripTtsManager.class.getSimpleName();

        tripEndAction = new TripTaskRunnable(this, 6);

        pendingMessage = "";

        phoneStateRetryAction = new TripTaskRunnable(this, 7);

        driveScoreRetryAction = new TripTaskRunnable(this, 8);
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one manager; on later calls
     * mContext is ignored.
     */
    public static TripTtsManager getInstance(Context mContext) {
        synchronized (TripTtsManager.class) {
            if (instance == null)
                instance = new TripTtsManager(mContext);
            return instance;
        }
    }

    /**
     * Speaks an SOS-related message only for SOS types 0, 1 or 3, and only while the SOS button is
     * enabled.
     */
    @Override
    public final void showMessage(int ttsType, String strTts) {
        AppLogger2.debug();
        SosModel sosModel = TripState2.getSosModel();

        if (sosModel.getSosType() == 0 || sosModel.getSosType() == 1 || sosModel.getSosType() == 3) {
            if (TripController.isSosButtonEnabled()) {
                AppLogger2.debug();

                // Under ttsLock, current speech and the AlertQueue are cleared first, so the SOS
                // message takes over from whatever was speaking. A null model makes createTtsModel
                // build a fresh one.
                synchronized (Locks.ttsLock) {
                    stopTtsPlayback();
                    dispatchTts(ttsType, null, strTts, "playSOSAPIRelatedTTS");
                }
            }
        }
    }

    /**
     * Either reuses a TTSModel passed as the third argument, keeping its UUID and time, or builds
     * one with the message, the purpose, a random UUID and an add time. For a group meeting model
     * the time is now; for an OtoTell model it is the message's own time; for anything else it is
     * now. The model is returned whether or not it was queued.
     */
    public final TTSModel createTtsModel(String ttsMessage, int purpose, Object TTSModel) {
        TTSModel data = new TTSModel();

        if (TTSModel instanceof TTSModel) {
            data = (TTSModel) TTSModel;
        } else {
            data.setMsg(ttsMessage);
            data.setPurpose(purpose);
            boolean headsetConnected = TripState2.headsetConnected;
            data.setTtsUUID(UUID.randomUUID().toString());

            if (TTSModel instanceof BleGroupMeetingModel) {
                data.setTtsAddTime(System.currentTimeMillis());
                data.setBleGroupMeetingModel((BleGroupMeetingModel) TTSModel);
            } else if (TTSModel instanceof OtoTellModel) {
                OtoTellModel otoTellModel = (OtoTellModel) TTSModel;
                long otoTtsAddTime = otoTellModel.getMessageTime();

                data.setTtsAddTime(otoTtsAddTime);
                data.setOtoTellModel(otoTellModel);
            } else
                data.setTtsAddTime(System.currentTimeMillis());
        }

        new JsonConverter().toJson(data);
        AppLogger2.debug();

        // tempModel and ttsModelClone are probes with flags set for contains and indexOf; which
        // queued entries they match is decided by TTSModel.equals.
        TTSModel tempModel = new TTSModel();
        tempModel.isDuplicateMessageInHold = true;
        tempModel.setTtsUUID(data.getTtsUUID());

        int type = data.getPurpose();
        boolean headsetConnected = TripState2.headsetConnected;

        // hold messages are never queued
        boolean isHoldMessage = type == 701
                || type == 402
                || type == 401
                || type == 403
                || type == 702
                || type == 703;

        // Only non-hold messages still in TTS_NEW state are appended, and only when neither probe
        // already matches a queued entry, so the same message is not queued twice.
        if (!isHoldMessage) {
            if (data.getTtsEnum().equals(Protocol.TTS_ENUM.TTS_NEW)) {
                TTSModel ttsModelClone = new TTSModel();
                ttsModelClone.isDuplicateMessage = true;
                ttsModelClone.setOtoTellModel(data.getOtoTellModel());

                if (!(pendingLocations.contains(ttsModelClone) || pendingLocations.contains(tempModel))) {
                    pendingLocations.add(data);
                }
            }
        }

        return data;
    }

    /**
     * Reports each connected headset's device class and major class to
     * TripState2.updateUiModeState. playTts calls this just before it reads
     * TripState2.headsetConnected, so the headset state is current when routing is decided.
     */
    public final void notifyHeadsetDevices() {
        // getConnectedDevices needs Bluetooth permission on recent Android versions, so the whole
        // report is skipped without it.
        if (headsetProfile != null && AppUtils.hasBluetoothPermission(context)) {
            List<BluetoothDevice> headsets = headsetProfile.getConnectedDevices();
            if (headsets == null) return;

            for (BluetoothDevice device : headsets) {
                BluetoothClass bc = device.getBluetoothClass();
                int devType = bc.getDeviceClass();
                int major = bc.getMajorDeviceClass();

                AppLogger2.debug();
                TripState2.updateUiModeState(devType, major, true, context);
            }
        }
    }

    /**
     * Speaks the model that playTts left in scoManager.pendingTts once the SCO attempt has
     * finished. It only acts when no call is active and SCO was started for TTS.
     */
    public final void retryPendingTts() {
        AppLogger2.debug();

        if (scoManager != null && !AppUtils.isCallActive(context) && TripState2.scoReason == Protocol.SCO_REASON.TTS) {
            AppLogger2.debug();

            TTSModel pendingTts = (TTSModel) scoManager.pendingTts;
            if (pendingTts != null) {
                // The previous session is removed before a new one is posted with a 1500 ms delay,
                // so only one retry is ever pending.
                if (ttsTask != null)
                    handler.removeCallbacks(ttsTask);
                ttsTask = new SpeechSession(21, this, pendingTts);
                handler.postDelayed(ttsTask, 1500);
            }
        }
    }

    /**
     * Empties the shared message queue and always clears the speaking flag, even when the queue
     * was already empty.
     */
    public final void clearTtsQueue() {
        if (pendingLocations.size() > 0) {
            AppLogger2.debug();
            pendingLocations.clear();
        }

        AppUtils.ttsRunning = false;
    }

    /**
     * Runs after a live 24/7 upload. The geofence variant also drops GEOFENCE_TRIGGER_EVENT.
     */
    public final void onLive247Update(BleProxy.EventType type) {
        if (type == BleProxy.EventType.LIVE_24_7_UPDATES_GEOFENCE) {
            removeLocationEnum(LocationEnum.GEOFENCE_TRIGGER_EVENT);
        }

        // A STATIONARY trip keeps live location running. Any other type stops it, and with no trip
        // (NOTHING) and no location enums left the trip is ended.
        if (!TripState2.tripType.equals(BleProxy.TripType.STATIONARY)) {
            AppLogger2.debug();

            stopLiveLocation(false);

            if (TripState2.tripType.equals(BleProxy.TripType.NOTHING) && getLocationEnumCount() == 0) {
                endTrip("24X7 Location Send");
            }
        }
    }

    /**
     * forceStop stops SCO unconditionally and leaves scoReason unchanged. Otherwise SCO stops only
     * when it is connected, a headset is connected and no call is active, and scoReason is reset
     * to NOTHING.
     */
    public final void releaseSco(boolean forceStop) {

        synchronized (Locks.scoLock) {
            if (scoManager != null) {
                AppLogger2.debug();

                if (forceStop)
                    scoManager.stopSco();
                else if (scoManager.isScoConnected()) {
                    ScoAudioManager sco = scoManager;
                    if (TripState2.headsetConnected && sco.isScoConnected() && !AppUtils.isCallActive(sco.context)) {
                        TripState2.scoReason = Protocol.SCO_REASON.NOTHING;
                        sco.stopSco();
                    }
                }
            }
        }
    }

    /**
     * Each pass marks one held entry as played and sets the notification text. The recursion stops
     * only when the probe no longer matches any entry, so TTSModel.equals must stop matching an
     * entry once it is TTS_PLAYED.
     */
    public final void notifyTripEndCall() {
        TTSModel tempModel = new TTSModel();
        tempModel.isAnyTTSOnTripEndIfCallGoingOn = true;

        int index = pendingLocations.indexOf(tempModel);
        if (index != -1) {
            TTSModel ttsModel = pendingLocations.get(index);
            ttsModel.setTtsEnum(Protocol.TTS_ENUM.TTS_PLAYED);
            pendingMessage = context.getString(com.bellezo.app.R.string.msg_at_trip_end_call_going_on);
            // runs again now that the held message is marked as played
            notifyTripEndCall();
            return;
        }

        ServiceNotificationHelper notificationHelper = ServiceNotificationHelper.getInstance(context);
        if (pendingMessage != null && !pendingMessage.isEmpty()) {
            String message = pendingMessage;
            boolean headsetConnected = TripState2.headsetConnected;
            // Picks a random value from 0 to 999998, pads it to six digits and parses it back, so
            // the id equals the random int; for example 42 becomes "000042" and then 42. Random
            // ids keep successive notifications from usually replacing each other.
            int notificationId = Integer.parseInt(String.format("%06d", Integer.valueOf(new Random().nextInt(999999))));
            // Posts on a fixed channel id; on Android 8 and later that channel must already exist
            // for the notification to appear.
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext(),
                    "com.velretor.bellezo");
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setTicker(message);
            builder.setContentTitle(message);
            builder.setContentText(null);
            builder.setWhen(Calendar.getInstance().getTimeInMillis());
            builder.setShowWhen(true);
            builder.setStyle(new Notification.BigTextStyle().bigText(null));
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            builder.setSound(soundUri);
            builder.setColor(Color.parseColor("#5F74FF"));
            builder.setSmallIcon(2131231307);
            // Fills in the helper's NotificationManager lazily if it has none.
            if (notificationHelper.notificationManager == null) {
                notificationHelper.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationHelper.notificationManager.notify(notificationId, builder.build());
        }

        // Clears the message, the speaking flag and the whole queue after any post, so held
        // messages are not announced again.
        pendingMessage = "";

        AppUtils.ttsRunning = false;
        clearTtsQueue();
    }

    /**
     * Looks up the system AudioManager on first call and caches it.
     */
    public final AudioManager getAudioManager() {
        if (audioManager == null)
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager;
    }

    /**
     * Returns (TRUE, purpose) only while a session exists, has a model and the speaking flag is
     * set; otherwise it returns (FALSE, -1). For example, a session speaking purpose 701 gives
     * (true, 701); after stopTtsPlayback clears the flag it gives (false, -1), even though ttsTask
     * still refers to that session.
     */
    public final Pair getCurrentTtsState() {
        SpeechSession session = ttsTask;
        if (session != null && (TTSModel) session.argument != null && AppUtils.ttsRunning) {
            return new Pair<>(Boolean.TRUE, ((TTSModel) ttsTask.argument).getPurpose());
        }
        return new Pair<>(Boolean.FALSE, -1);
    }

    /**
     * A trip counts as active when SOS is launched, the trip type is not NOTHING, any location
     * enum is held or speech is running. The stationary timer flag is only logged and does not
     * count.
     */
    public final boolean isTripActive(boolean collectLog) {
        boolean isInStationaryMode = hasLocationEnum(LocationEnum.SENTIENCE_TIMER_RUNNING);
        boolean isAnyLocationEnum = getLocationEnumCount() > 0;
        boolean isAnyTTS = (boolean) getCurrentTtsState().first;
        TripState2.isSosLaunched();
        Objects.toString(TripState2.tripType);
        boolean headsetConnected = TripState2.headsetConnected;
        AppLogger2.debug();

        if (collectLog) {
            AppLogger2.log(logTagName, "isInStationaryMode: ", "isSOSLaunched: " + TripState2.isSosLaunched() + " getTripType: " + TripState2.tripType +
                            " isIsOtoZenLocationRunning: " + AppUtils.otoZenLocationRunning + " isAnyLocationEnum: " + isAnyLocationEnum +
                            " isAnyTTS: " + isAnyTTS + " isDortelorTripEndTimerRunning: " + isInStationaryMode,
                    "");
        }

        return (TripState2.isSosLaunched() ||
                !TripState2.tripType.equals(BleProxy.TripType.NOTHING)
                || isAnyLocationEnum || isAnyTTS);
    }

    /**
     * Purpose 201 finishes through onTtsReady so the message status is updated. Purpose 701 is the
     * speed alert prefix. Any other purpose is ignored here.
     */
    public final void onSpeedAlertTtsFinished(TTSModel ttsModel) {
        switch (ttsModel.getPurpose()) {
            case 201:
                AppLogger2.debug();

                onTtsReady(ttsModel);
                break;
            case 701:
                boolean headsetConnected = TripState2.headsetConnected;

                // When the IS_SPEED_ALERT_PREFIX_TTS_PLAYED preference is true, the alert
                // finishes. Otherwise the speaking flag is cleared first, so playTts is not
                // blocked by getCurrentTtsState, and purpose 702 with the speed exceeded text is
                // dispatched next.
                if (PrefsHelper.getBoolean("IS_SPEED_ALERT_PREFIX_TTS_PLAYED", false)) {
                    TripController.sendAlertAudioEvent(ttsModel, CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH);

                    if (TripController.getInstance().getService() != null) {
                        TripController.getInstance().getService().getClass();
                    }

                    onTtsPlayed(ttsModel);
                } else {
                    AppUtils.ttsRunning = false;
                    dispatchTts(702, null, context.getString(com.bellezo.app.R.string.speed_exceeded), "onPlayDingSoundForSpeedAlertTTS");
                }
                break;
        }
    }

    /**
     * The first argument releases SCO and the second stops playback, both under ttsLock. For
     * example, a ringing call passes (false, true), which stops speech and keeps the link.
     */
    public final void resetAudioStates(boolean stopTtsService, boolean removePendingTts) {
        AppLogger2.debug();

        synchronized (Locks.ttsLock) {
            if (removePendingTts) {
                stopTtsPlayback();
            }
            if (stopTtsService) {
                releaseSco(false);
            }
        }
    }

    /**
     * Handles failures the same way onCloudSuccess handles successes; a null type is ignored
     * without dispatching anything.
     */
    public final void onCloudFailure(BleProxy.EventType type) {
        if (type == null) {
            return;
        }

        type.toString();
        AppLogger2.debug();
        AppLogger2.log(logTagName, "onCloudFailure: ", type.toString(), "isAnyTTSRunning: " + getCurrentTtsState().first);

        // DRIVER_STARTED clears the stored trip start and end data. DRIVER_STOPPED drops the
        // trip-stop and call-reminder enums, then tries to stop the location service, which only
        // happens once nothing else is running.
        switch (type) {
            case DRIVER_STARTED:
                PrefsHelper.putString("TRIP_END_DATA", "");
                PrefsHelper.putString("TRIP_START_DATA", "");
                break;
            case LIVE_24_7_UPDATES:
            case LIVE_24_7_UPDATES_GEOFENCE:
                onLive247Update(type);
                break;
            case DRIVER_STOPPED:
                removeLocationEnum(LocationEnum.TRIP_STOP);
                removeLocationEnum(LocationEnum.CALL_LOCATION_REMINDER_CAL);
                onLocationServiceStopped();
                break;
            default:
                break;
        }

        // Every non-null type is forwarded by name to TripEventDispatcher after the local
        // handling.
        TripEventDispatcher mTripEventDispatcher = TripEventDispatcher.getInstance(context);
        String eventName = TripEventDispatcher.eventName(type);
        mTripEventDispatcher.dispatchEvent(eventName);
    }

    /**
     * Same handling as onCloudFailure, reached when the upload succeeded.
     */
    public final void onCloudSuccess(BleProxy.EventType type) {
        if (type == null) {
            return;
        }

        type.toString();
        AppLogger2.debug();
        AppLogger2.log(logTagName, "onCloudSuccess: ", type.toString(), "isAnyTTSRunning: " + getCurrentTtsState().first);

        switch (type) {
            case DRIVER_STARTED:
                PrefsHelper.putString("TRIP_END_DATA", "");
                PrefsHelper.putString("TRIP_START_DATA", "");
                break;
            case LIVE_24_7_UPDATES:
            case LIVE_24_7_UPDATES_GEOFENCE:
                onLive247Update(type);
                break;
            case DRIVER_STOPPED:
                removeLocationEnum(LocationEnum.TRIP_STOP);
                removeLocationEnum(LocationEnum.CALL_LOCATION_REMINDER_CAL);
                onLocationServiceStopped();
                break;
            default:
                break;
        }

        TripEventDispatcher mTripEventDispatcher = TripEventDispatcher.getInstance(context);
        String eventName = TripEventDispatcher.eventName(type);
        mTripEventDispatcher.dispatchEvent(eventName);
    }

    /**
     * Marks the finished model as played under queueLock.
     */
    public final void onTtsPlayed(TTSModel ttsModel) {

        synchronized (Locks.queueLock) {
            ttsModel.setTtsEnum(Protocol.TTS_ENUM.TTS_PLAYED);

            // With no call active, the next new queued message is dispatched if one exists.
            // Otherwise speech, SCO and the location service are wound down and cleanup is
            // scheduled.
            if (!AppUtils.isCallActive(context)) {
                int pendingSize = pendingLocations.size();

                AppLogger2.debug();
                TTSModel tempModel = new TTSModel();
                tempModel.isAnyNewTTSFound = true;
                boolean anyNewTTS = pendingLocations.indexOf(tempModel) != -1;

                if (anyNewTTS) {
                    processNextTts();
                } else {
                    AppLogger2.debug();

                    stopTtsPlayback();
                    releaseSco(false);
                    scheduleCleanup();
                    onLocationServiceStopped();
                }
            } else {
                AppLogger2.debug();

                stopTtsPlayback();
                releaseSco(false);
                scheduleCleanup();
            }
        }
    }

    /**
     * Removes the finished head and starts the next event if one remains; on an empty queue it
     * only logs.
     */
    public final void dequeueEvent() {
        if (!eventQueue.isEmpty()) {
            eventQueue.remove();

            if (eventQueue.size() > 0) {
                AppLogger2.debug();
                runNextEvent();
                return;
            }
        }
        AppLogger2.debug();
    }

    /**
     * Acts only while playTts is waiting for SCO. cancelPendingSco runs first so the timeout
     * cannot fire as well.
     */
    public final void onScoStateChanged() {
        if (!pendingSco) return;

        cancelPendingSco();
        // CONNECTING means the link never came up, so SCO is force-stopped before the retry.
        // releaseSco(true) leaves scoReason at TTS, so retryPendingTts still proceeds. The other
        // listed states retry directly.
        switch (TripState2.scoState) {
            case CONNECTING:
                releaseSco(true);
                retryPendingTts();
                break;
            case CONNECTED:
            case ERROR:
            case DISCONNECTED:
                retryPendingTts();
                break;
            default:
                break;
        }
    }

    /**
     * For a model still in TTS_NEW with a listener present, the finish is reported and the OtoTell
     * model is converted to an OtoMessageResponse through a JSON round trip.
     */
    public final void onTtsReady(TTSModel ttsModel) {

        if (TripController.getInstance().getListener() != null && ttsModel.getTtsEnum().equals(Protocol.TTS_ENUM.TTS_NEW)) {
            TripController.sendAlertAudioEvent(ttsModel, CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH);
            OtoMessageHandler messageHandler = TripController.getInstance().getListener();
            String messageJson = new JsonConverter().toJson(ttsModel.getOtoTellModel());
            OtoMessageResponse response = App.jsonConverter.fromJson(OtoMessageResponse.class, messageJson);
            // Message types "0" and "1" get status "2" before the message is finished; any other
            // type is only finished. onTtsPlayed runs afterwards in every case.
            if (response.messageType.equalsIgnoreCase("0")) {
                OtoMessageHandler.updateMessageStatus(response, "2", true);
                OtoMessageHandler.finishMessage();
            } else if (response.messageType.equalsIgnoreCase("1")) {
                new File(messageHandler.currentMessage.audioLocalPath).exists();
                OtoMessageHandler.updateMessageStatus(response, "2", true);
                OtoMessageHandler.finishMessage();
            } else {
                OtoMessageHandler.finishMessage();
            }
        }

        onTtsPlayed(ttsModel);
    }

    /**
     * Synchronized on this, the same monitor runNextEvent uses, so the queue cannot be cleared
     * while its head is being started.
     */
    public final void clearPendingEvents() {
        synchronized (this) {
            AppLogger2.debug();

            Collection pendingEvents = eventQueue;
            if (pendingEvents != null && !pendingEvents.isEmpty()) {
                if (MeetingQueueTrigger.instance == null) {
                    MeetingQueueTrigger.instance = new MeetingQueueTrigger();
                }
                MeetingQueueTrigger meetingTimer = MeetingQueueTrigger.instance;
                // The meeting timer's timeout is removed before the queues are emptied, so it does
                // not fire for a meeting that is gone.
                meetingTimer.handler.removeCallbacks(meetingTimer.timeoutTask);
                eventQueue.clear();
                cachedEvents.clear();
            }

            currentMeeting = null;
        }
    }

    /**
     * Ringing and off-hook both mark a call and stop speech while keeping the SCO link.
     */
    public final void onPhoneStateChanged(String state) {
        AppLogger2.debug();

        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            TripState2.callInProgress = true;
            resetAudioStates(false, true);
        }

        if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            TripState2.callInProgress = true;
            resetAudioStates(false, true);
        }

        // Idle only counts when a call was seen before, so repeated idle broadcasts are ignored.
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE) && TripState2.callInProgress) {
            TripState2.callInProgress = false;

            // A running trip that is not stopping gets a call location reminder.
            if (TripState2.tripType.equals(BleProxy.TripType.TRIP) && !hasLocationEnum(LocationEnum.TRIP_STOP)) {
                startLocationUpdates(LocationEnum.CALL_LOCATION_REMINDER_CAL);
            }

            // SCO is then force-stopped, cleanup is scheduled, and a call event is posted to the
            // main looper 1000 ms later.
            releaseSco(true);

            scheduleCleanup();

            new Handler(Looper.getMainLooper()).postDelayed(new ChildrenDisplayRunnable(12, this, "passCallEventToParsing"), 1000);
        }
    }

    /**
     * Hands the message, purpose, optional model and a tag to MeetingActionTask, which is run
     * through CompletableFromTask on SemaphoreConstants.TAKEN_SCHEDULER.
     */
    public final void dispatchTts(int purpose, Object TtsModel, String ttsMessage, String tag) {
        MeetingActionTask
                ttsHandler = new MeetingActionTask(this, ttsMessage, purpose, TtsModel, tag, 3);
        new CompletableFromTask(ttsHandler, 0).setScheduler(SemaphoreConstants.TAKEN_SCHEDULER).execute();
    }

    /**
     * Starts the head event without removing it; dequeueEvent removes it once it is done.
     */
    public final synchronized void runNextEvent() {
        if (eventQueue == null || eventQueue.isEmpty()) return;

        AppLogger2.debug();
        ((MeetingReminderScheduler) eventQueue.peek()).processGroupMeeting();
    }

    /**
     * indexOf returns the lowest matching index, so the earliest queued new message is picked. The
     * speaking flag is cleared first so playTts will accept it.
     */
    public final synchronized void processNextTts() {
        AppLogger2.debug();

        TTSModel pendingTts = new TTSModel();
        pendingTts.isAnyNewTTSFound = true;

        int itemIndex = pendingLocations.indexOf(pendingTts);
        if (itemIndex != -1 && itemIndex < pendingLocations.size()) {

            TTSModel ttsModel = pendingLocations.get(itemIndex);

            AppUtils.ttsRunning = false;

            String msg = ttsModel.getMsg();
            int purpose = ttsModel.getPurpose();

            dispatchTts(purpose, ttsModel, msg, "processNextTTS");
        }
    }

    /**
     * Builds the event under tripLock and logs the listed hardware and live-update types.
     */
    public final void sendTripEvent(BleProxy.EventType en, String dataOnIntent) {
        synchronized (Locks.tripLock) {
            TripModel tripEvent = buildTripModel(en, dataOnIntent);

            en.toString();
            AppLogger2.debug();

            if (en.equals(BleProxy.EventType.STATIONARY_STARTED)
                    || en.equals(BleProxy.EventType.STATIONARY_STOPPED)
                    || en.equals(BleProxy.EventType.DRIVER_STARTED)
                    || en.equals(BleProxy.EventType.DRIVER_STOPPED)
                    || en.equals(BleProxy.EventType.TRIP_RESTART)
                    || en.equals(BleProxy.EventType.LOCATION_PATH_TRIGGER)
                    || en.equals(BleProxy.EventType.LOCATION_PATH_TRIGGER_400M)
                    || en.equals(BleProxy.EventType.SPEED_LIMIT_RETRY_TRIGGER_EVENT)
                    || en.equals(BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT)
                    || en.equals(BleProxy.EventType.LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT)) {
                AppLogger2.log(logTagName, "sendHardwareEventsToUL: ", tripEvent.getEventType().toString() + " UUID: " + tripEvent.getTripUUID(), "");
            }

            if (en.equals(BleProxy.EventType.LIVE_24_7_UPDATES)
                    || en.equals(BleProxy.EventType.LIVE_24_7_UPDATES_GEOFENCE)
                    || en.equals(BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY)) {
                AppLogger2.log(logTagName, "sendHardwareEventsToUL LIVE_24_7_UPDATES: ", tripEvent.getEventType().toString(), new JsonConverter().toJson(tripEvent.getLocationSamples()));
            }

            // Only events that carry location samples are forwarded. DRIVER_STARTED always adds a
            // start fix and is sent, while an ordinal with no case gets no samples and is dropped.
            if (tripEvent.getLocationSamples() != null && !tripEvent.getLocationSamples().equals("")) {
                TripEventDispatcher.getInstance(context)
                        .dispatchTrip(tripEvent);
            }
        }
    }

    /**
     * Takes two steps: audio focus, then speech.
     */
    public final void playTts(TTSModel ttsModel) {
        getAudioManager().isMusicActive();
        AppLogger2.debug();

        // Focus is requested only while the stored state is AUDIOFOCUS_NONE. During a call the
        // result stays NONE, so the next call asks again.
        if (TripState2.audioFocusState == AudioManager.AUDIOFOCUS_NONE) {
            AppLogger2.debug();

            boolean callActive = AppUtils.isCallActive(this.context);
            int result = AudioManager.AUDIOFOCUS_NONE;
            if (!callActive) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build();
                AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(attributes)
                        .setAcceptsDelayedFocusGain(false)
                        .setOnAudioFocusChangeListener(audioFocusListener, handler)
                        .build();
                result = getAudioManager().requestAudioFocus(request);
            }

            TripState2.audioFocusState = result;

            boolean headsetConnected = TripState2.headsetConnected;
            AppLogger2.debug();
        }

        // Nothing starts while another message is speaking. Otherwise the flag is set, the model
        // is stored for SCO retries and headset state is refreshed.
        if (!(boolean) getCurrentTtsState().first) {
            new JsonConverter().toJson(ttsModel);
            AppLogger2.debug();

            AppUtils.ttsRunning = true;
            scoManager.pendingTts = ttsModel;
            notifyHeadsetDevices();

            // With a headset but no SCO link, SCO is started for TTS in communication mode and a
            // 5000 ms timeout is armed. Speech then happens later through retryPendingTts, from
            // onScoStateChanged or the timeout action.
            if (TripState2.headsetConnected && !scoManager.isScoConnected()) {
                AppLogger2.debug();
                ScoAudioManager sco = scoManager;
                Protocol.SCO_REASON reason = Protocol.SCO_REASON.TTS;
                Object stateLock = sco.stateLock;
                Objects.toString(reason);
                AppLogger2.debug();
                TripState2.scoReason = reason;
                sco.getAudioManager().setMode(AudioManager.MODE_IN_COMMUNICATION);
                sco.getAudioManager().startBluetoothSco();
                sco.getAudioManager().setBluetoothScoOn(true);

                // Clears any older timeout before arming the new one, so only one is ever pending.
                cancelPendingSco();

                pendingSco = true;
                AppLogger2.debug();

                handler.postDelayed(scoTimeoutAction, 5000);
            } else {
                AppLogger2.debug();
                if (ttsTask != null)
                    handler.removeCallbacks(ttsTask);
                ttsTask = new SpeechSession(21, this, ttsModel);
                handler.postDelayed(ttsTask, 10);
            }
        }
    }

    /**
     * Posts cleanup to the main looper 1000 ms later; each call posts its own runnable, so
     * repeated calls run cleanup more than once.
     */
    public final void scheduleCleanup() {
        synchronized (Locks.cleanupLock) {
            new Handler(Looper.getMainLooper()).postDelayed(new TripTaskRunnable(this, 11), 1000);
        }
    }

    /**
     * Fills a TripModel with the trip UUID, type, drive score data and timing, then adds location
     * samples chosen by event type.
     */
    public final TripModel buildTripModel(BleProxy.EventType en, String dataOnIntent) {
        TripModel tripEvent = new TripModel();

        // A driving start makes a new trip UUID and moves the stored VALID_TRIP_END flag into the
        // model, resetting it for the next trip.
        if (en.equals(BleProxy.EventType.DRIVER_STARTED)) {
            boolean headsetConnected = TripState2.headsetConnected;
            PrefsHelper.putString("TRIP_UUID", UUID.randomUUID().toString());

            new Handler(Looper.getMainLooper()).postDelayed(new ChildrenDisplayRunnable(12, this, "setTripModelAsPerEventType"), 1000);

            tripEvent.setValidTripEnd(PrefsHelper.getBoolean("VALID_TRIP_END", false));
            PrefsHelper.putBoolean("VALID_TRIP_END", false);
        }

        boolean headsetConnected = TripState2.headsetConnected;

        // Any event without a stored UUID creates one, so every TripModel carries an id.
        String tripUUID = PrefsHelper.getString("TRIP_UUID", "");
        if (tripUUID.isEmpty()) {
            PrefsHelper.putString("TRIP_UUID", UUID.randomUUID().toString());

            tripUUID = PrefsHelper.getString("TRIP_UUID", "");
        }

        tripEvent.setTripUUID(tripUUID);

        tripEvent.setEventType(en);
        tripEvent.setCallback(this);
        tripEvent.setTripType(BleProxy.TripType.TRIP);
        tripEvent.setDriveScoreData(dataOnIntent);
        tripEvent.setPhoneUsage(this);

        if (en.equals(BleProxy.EventType.DRIVER_STOPPED)) {
            boolean sentienceTimerNeedToStart = hasLocationEnum(LocationEnum.SENTIENCE_TIMER_NEED_START);
            tripEvent.setNeedToStartSentienceTimer(sentienceTimerNeedToStart);
        }

        long currTime = AppUtils.now();
        GPSModel currentLocation = gpsModel;

        tripEvent.setMockTrip(currentLocation.isMockTrip());
        // The pause time is the end time recorded by onSpeedLow when set, otherwise now. The
        // difference is given in rounded seconds: an end 90,400 ms ago gives 90.
        tripEvent.setTripPauseTime(currentLocation.getTripEndTime() != 0 ? currentLocation.getTripEndTime() : currTime);

        long differenceInMilli = Math.abs(currTime - tripEvent.getTripPauseTime());
        tripEvent.setTripEndDetectTimeDiff(Math.round((float) differenceInMilli / 1000));

        GPSModel firstLocation = new GPSModel();
        ArrayList locationSamples = new ArrayList();
        Context appContext = this.context;
        // cases are the ordinals of BleProxy.EventType
        switch (en.ordinal()) {
            // Ordinal 5 works out the trip start position. It checks the first fix against the
            // high-speed fix and against the last stored trip end.
            case 5: {
                long startTime = AppUtils.now();
                Location location = new Location("firstLocation");
                location.setLatitude(currentLocation.getFirstLat());
                location.setLongitude(currentLocation.getFirstLong());
                if (currentLocation.getTripStartHighSpeedLat() != 0.0 && currentLocation.getTripStartHighSpeedLong() != 0.0) {
                    Location highSpeedLocation = new Location("tripStartHighSpeedLocation");
                    highSpeedLocation.setLatitude(currentLocation.getTripStartHighSpeedLat());
                    highSpeedLocation.setLongitude(currentLocation.getTripStartHighSpeedLong());
                    long distance = Math.round(location.distanceTo(highSpeedLocation));
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    // Metres are divided by 1609.34 when isMetricUnit() is true and by 1000
                    // otherwise, then formatted to one decimal with US symbols so parseFloat
                    // always sees a dot.
                    float convertedDistance = TripController.isMetricUnit() ? distance / 1609.34F : distance / 1000.0F;
                    float dummyDistanceMiles = Float.parseFloat(new DecimalFormat("#.#", symbols).format(convertedDistance));
                    long durationSec = Math.abs(currentLocation.getTripStartHighSpeedTime() - currentLocation.getTripStartTime()) / 1000L;
                    long durationInMin;
                    // Under 30 s the duration counts as zero minutes. Exactly 30 s gives 0 + 1 = 1
                    // through the round-up. 45 s is lifted to 60, giving 1. 150 s gives 2 minutes
                    // with 30 s left over, so 3. 3725 s gives 1 h and 2 min with 5 s left over, so
                    // 62.
                    if (durationSec < 30L) {
                        durationInMin = 0L;
                    } else {
                        if (durationSec > 30L && durationSec <= 60L) {
                            durationSec = 60L;
                        }
                        long minutes = durationSec / 60L % 60L;
                        long hours = durationSec / 3600L;
                        long countedSec;
                        if (hours > 0L) {
                            countedSec = 3600L * hours;
                            if (minutes > 0L) {
                                countedSec = minutes * 60L + countedSec;
                            }
                        } else if (minutes > 0L) {
                            countedSec = minutes * 60L;
                        } else {
                            countedSec = 0L;
                        }
                        // remaining seconds of 30 or more round up to the next minute
                        durationInMin = hours * 60L + (durationSec - countedSec >= 30L ? minutes + 1L : minutes);
                    }
                    // A floor of one minute keeps the speed division below from dividing by zero.
                    // For example, 6.0 units over 2 minutes gives 180, which is above 150.
                    if (durationInMin == 0L) {
                        durationInMin = 1L;
                    }
                    // an implausible average speed means the first fix is stale, so start from the high speed fix
                    if (Math.round(dummyDistanceMiles / (durationInMin / 60.0F)) > 150) {
                        PrefsHelper.putString("TRIP_END_DATA", "");
                        currentLocation.setFirstLat(currentLocation.getTripStartHighSpeedLat());
                        currentLocation.setFirstLong(currentLocation.getTripStartHighSpeedLong());
                        currentLocation.setTripStartTime(currentLocation.getTripStartHighSpeedTime());
                        AppLogger2.log(logTagName, "Trip Start Location: ", "Avg Distance is High: ",
                                "dummyDistanceMiles: " + dummyDistanceMiles + " durationInMin: " + durationInMin);
                    }
                }
                // A last trip end within 4000 m of the first fix becomes the start position. Path
                // estimation is flagged when that end is at least 250 m away, or when the current
                // position is 100 to 3800 m away. For example, an end 120 m away with the current
                // position 50 m away starts at the end without estimation.
                GPSModel lastTripEnd = new JsonConverter().fromJson(GPSModel.class, PrefsHelper.getString("TRIP_END_DATA", null));
                int lastTripEndDistance;
                int currentDistance;
                if (lastTripEnd != null) {
                    Location lastTripEndLocation = new Location("lastTripEndLocation");
                    lastTripEndLocation.setLatitude(lastTripEnd.getLatitude());
                    lastTripEndLocation.setLongitude(lastTripEnd.getLongitude());
                    Location nowLocation = new Location("currentLocation");
                    nowLocation.setLatitude(currentLocation.getTripStartHighSpeedLat() != 0.0 ? currentLocation.getTripStartHighSpeedLat() : currentLocation.getLatitude());
                    nowLocation.setLongitude(currentLocation.getTripStartHighSpeedLong() != 0.0 ? currentLocation.getTripStartHighSpeedLong() : currentLocation.getLongitude());
                    lastTripEndDistance = Math.round(location.distanceTo(lastTripEndLocation));
                    currentDistance = Math.round(location.distanceTo(nowLocation));
                    if (lastTripEndDistance <= 4000) {
                        if (lastTripEndDistance >= 250 || currentDistance >= 100 && currentDistance <= 3800) {
                            tripEvent.setNeedToPathEstimate(true);
                        }
                        firstLocation.setLatitude(lastTripEnd.getLatitude());
                        firstLocation.setLongitude(lastTripEnd.getLongitude());
                        AppLogger2.log(logTagName, "Trip Start Location: ", "Go For Estimation: ",
                                "Latitude: " + lastTripEnd.getLatitude() + " Longitude: " + lastTripEnd.getLongitude() + " Path Estimate: "
                                + tripEvent.isNeedToPathEstimate());
                    } else {
                        firstLocation.setLatitude(currentLocation.getFirstLat());
                        firstLocation.setLongitude(currentLocation.getFirstLong());
                        AppLogger2.log(logTagName, "Trip Start Location: ", "No Path Estimation Needed: ",
                                "Latitude: " + currentLocation.getFirstLat() + " Longitude: " + currentLocation.getFirstLong());
                    }
                } else {
                    firstLocation.setLatitude(currentLocation.getFirstLat());
                    firstLocation.setLongitude(currentLocation.getFirstLong());
                    AppLogger2.log(logTagName, "Trip Start Location: ", "Last Trip End Not Available: ",
                            "Latitude: " + currentLocation.getFirstLat() + " Longitude: " + currentLocation.getFirstLong());
                    // With no stored trip end, both distances are reported as -1.
                    lastTripEndDistance = -1;
                    currentDistance = -1;
                }
                firstLocation.setSpeed(currentLocation.getSpeed());
                firstLocation.setAccuracy(currentLocation.getAccuracy());
                firstLocation.setCourse(currentLocation.getCourse());
                firstLocation.setAltitude(currentLocation.getAltitude());
                firstLocation.setLocationTimeStamp(currentLocation.getLocationTimeStamp());
                currentLocation.setWakeUpDistance(lastTripEndDistance);
                currentLocation.setTripStartDistance(currentDistance);
                firstLocation.setWakeUpDistance(currentLocation.getWakeUpDistance());
                firstLocation.setTripStartDistance(currentLocation.getTripStartDistance());
                // Falls back to the time taken when this case began if no trip start time was
                // recorded.
                tripEvent.setTripStartTime(currentLocation.getTripStartTime() != 0L ? currentLocation.getTripStartTime() : startTime);
                tripEvent.setWakeUpDistance(lastTripEndDistance);
                tripEvent.setTripStartDistance(currentDistance);
                tripEvent.setCurrentLatitude(currentLocation.getLatitude());
                tripEvent.setCurrentLongitude(currentLocation.getLongitude());
                locationSamples.add(firstLocation);
                break;
            }
            // These ordinals send one clone of the current fix.
            case 15:
            case 9:
            case 14:
            case 11:
                locationSamples.add(currentLocation.clone());
                break;
            // The continuous and socket events send recentLocations as they are. The others copy
            // locationHistory; the drive score event then clears it so each sample goes out once,
            // and path triggers with no history fall back to the current fix.
            case 13:
            case 7:
            case 8:
            case 10:
            case 12: {
                BleProxy.EventType continuousType = BleProxy.EventType.CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT;
                ArrayList gpsSamples;
                if (!en.equals(continuousType) && !en.equals(BleProxy.EventType.LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT)) {
                    ArrayList history = this.locationHistory;
                    gpsSamples = new ArrayList(history);
                    if (en.equals(BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT)) {
                        history.clear();
                    } else if ((en.equals(BleProxy.EventType.LOCATION_PATH_TRIGGER)
                            || en.equals(BleProxy.EventType.LOCATION_PATH_TRIGGER_400M)) && gpsSamples.isEmpty()) {
                        gpsSamples.add(currentLocation);
                    }
                } else {
                    gpsSamples = recentLocations;
                }

                if (!gpsSamples.isEmpty()) {
                    locationSamples.addAll(gpsSamples);
                }

                // Only the continuous and drive score events go on to attach grouped samples.
                if (!en.equals(continuousType)
                        && !en.equals(BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT)) {
                    break;
                }

                ArrayList groupSamples = new ArrayList(groupedLocations);
                List subGroupSamples = groupSamples;

                // Only the newest 20 grouped samples are kept; for 35 samples, subList takes
                // indexes 15 to 34.
                if (!groupSamples.isEmpty() && groupSamples.size() > 20) {
                    subGroupSamples = groupSamples.subList(groupSamples.size() - 20, groupSamples.size());
                }

                if (!subGroupSamples.isEmpty()) {
                    String strGroupedLocationData = new JsonConverter().toJson(subGroupSamples);
                    tripEvent.setLocationGroupingSamples(strGroupedLocationData);
                }
                break;
            }
            // These ordinals send the current fix plus the stored activity type, or "0" when
            // activity recognition is not granted.
            case 1:
            case 0:
            case 2:
                if (TripState2.hasPermission(appContext, "android.permission.ACTIVITY_RECOGNITION")) {
                    String currentState = PrefsHelper.getString("CURRENT_ACTIVITY_TYPE", "0");
                    tripEvent.setCurrentState(currentState);
                } else {
                    tripEvent.setCurrentState("0");
                }
                locationSamples.add(currentLocation.clone());
                break;
            case 6: {
                GPSModel lastLocation = currentLocation.clone();
                lastLocation.setLatitude(currentLocation.getLatitude() != 0.0 ? currentLocation.getLatitude() : currentLocation.getLatitude());
                lastLocation.setLongitude(currentLocation.getLongitude() != 0.0 ? currentLocation.getLongitude() : currentLocation.getLongitude());
                new JsonConverter().toJson(lastLocation);
                AppLogger2.debug();
                locationSamples.add(lastLocation);
                break;
            }
            default:
                break;
        }

        // Samples are serialized only when there are some; otherwise locationSamples stays unset
        // and sendTripEvent drops the event.
        if (!locationSamples.isEmpty()) {
            String strLocationSamplesData = new JsonConverter().toJson(locationSamples);
            tripEvent.setLocationSamples(strLocationSamplesData);
        }

        return tripEvent;
    }

    /**
     * Removes the SCO timeout and ends the wait, so later SCO callbacks are ignored.
     */
    public final void cancelPendingSco() {
        handler.removeCallbacks(scoTimeoutAction);
        pendingSco = false;
        AppLogger2.debug();
    }

    /**
     * Stops the speech engine if there is one, ignoring IllegalArgumentException from stop.
     */
    public final void stopTtsPlayback() {
        if (ttsPlayer != null) {
            AppLogger2.debug();
            TtsManager player = ttsPlayer;
            if (player.tts != null) {
                AppLogger2.debug();

                try {
                    player.tts.stop();
                } catch (IllegalArgumentException mediaStop) {
                    mediaStop.printStackTrace();
                }
            }
        }

        // The AlertQueue and the speaking flag are always cleared; pendingLocations and ttsTask
        // are left as they are.
        AlertQueue.getInstance().clear();

        AppUtils.ttsRunning = false;
    }

    /**
     * Removes any pending permission retry; safe to call when none is posted.
     */
    public final void cancelPhoneStateRetry() {
        AppLogger2.debug();

        handler.removeCallbacks(phoneStateRetryAction);
    }

    public final void cancelDriveScoreRetry() {
        AppLogger2.debug();

        handler.removeCallbacks(driveScoreRetryAction);
    }

    @Override
    public final void onLocationServiceStopped() {
        if (TripState2.tripType.equals(BleProxy.TripType.NOTHING) && getLocationEnumCount() == 0 && !(boolean) getCurrentTtsState().first) {
            if (AppUtils.isCallActive(context)) {
                notifyTripEndCall();
            }

            // Unless SOS is running, the queue is emptied, the location service is destroyed and
            // an out-of-range launch model of type 0 is sent.
            if (!TripState2.isSosLaunched()) {
                clearTtsQueue();

                destroyLocationService("onServiceStopTime");
                AppLaunchModel appKill = new AppLaunchModel();
                appKill.setAction("velretor.com.blellibrary_OUT_RANGE");
                appKill.setType(0);
                CallbackAdapter3.getInstance().handleLaunchModel(context, appKill);
            }
        }
    }

    @Override
    public final void onSpeedLow(boolean speedLow) {
        if (TripState2.tripType.equals(BleProxy.TripType.NOTHING)) return;

        if (speedLow) {
            long tripEndTime = AppUtils.now();
            gpsModel.setTripEndTime(tripEndTime);
            gpsModel.setTripEndLat(gpsModel.getLatitude());
            gpsModel.setTripEndLong(gpsModel.getLongitude());
        } else {
            gpsModel.setTripEndTime(0L);
            gpsModel.setTripEndLat(0.0);
            gpsModel.setTripEndLong(0.0);
        }
    }

    @Override
    public final void sendEvent(BleProxy.EventType type) {
        String driveScore = null;

        switch (type) {
            // Start and restart post kind 10 to the main thread and arm the retries. The existing
            // CallbackHolder is reused, so isTripRestart only matters when a new one is created.
            case DRIVER_STARTED:
            case TRIP_RESTART: {
                StreakTripViewHolder.getInstance();
                TripTaskRunnable startDrivingAction = new TripTaskRunnable(this, 10);

                StreakTripViewHolder.postToMainThread(startDrivingAction);

                if (!TripState2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    cancelPhoneStateRetry();
                    AppLogger2.debug();
                    handler.postDelayed(phoneStateRetryAction, 5000);
                }

                boolean isTripRestart = type.equals(BleProxy.EventType.TRIP_RESTART);

                cancelDriveScoreRetry();
                AppLogger2.debug();
                handler.postDelayed(driveScoreRetryAction, 5000);

                if (CallbackHolder.instance == null) {
                    CallbackHolder.instance = new CallbackHolder(isTripRestart);
                }
                driveScoreTracker = CallbackHolder.instance;

                // Clears the ended flag, the message queue and the trip-end timer before the start
                // event is sent.
                AppUtils.tripEnded = false;
                clearTtsQueue();
                stopTripEndTimer();

                // A fresh start clears TRIP_START_DATA. A restart instead reports a trip break
                // analytics event; both send the drive score JSON.
                if (!isTripRestart) {
                    PrefsHelper.putString("TRIP_START_DATA", "");
                    CallbackHolder tracker = driveScoreTracker;
                    sendTripEvent(type, new JsonConverter().toJson((DriveScoreParameter) tracker.target));
                    return;
                }

                TripController.sendCleverTapEvent(
                        CleverTapConstant.CleverTapModule.TRIPS,
                        new HashMap(), CleverTapConstant.TripModule.TripEvents.TRIP_BREAK);

                CallbackHolder tracker = driveScoreTracker;
                sendTripEvent(type, new JsonConverter().toJson((DriveScoreParameter) tracker.target));
                return;
            }
            // Location-only events are sent without drive score data.
            case CALL_LOCATION_REMINDER_CAL:
            case STATIONARY_STARTED:
            case CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT:
            case SPEED_UPDATE_EVENT:
            case LOCATION_PATH_TRIGGER:
            case SPEED_LIMIT_RETRY_TRIGGER_EVENT:
            case LOCATION_PATH_TRIGGER_400M:
            case LIVE_24_7_UPDATES:
            case LIVE_24_7_UPDATES_GEOFENCE:
            case LIVE_24_7_UPDATES_DURING_STATIONARY:
                sendTripEvent(type, null);
                return;
            case LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT:
            // These send the drive score JSON when a tracker exists, and null otherwise.
            case DRIVE_SCORE_CALCULATION_TRIGGER_EVENT: {
                CallbackHolder tracker = driveScoreTracker;
                sendTripEvent(type, tracker != null ? new JsonConverter().toJson((DriveScoreParameter) tracker.target) : driveScore);
                return;
            }
            // Calls resetAudioStates with both flags false, so it only logs under the lock.
            case DRIVER_STOPPED:
                resetAudioStates(false, false);

                // For a real trip, the end is marked valid and the retries are cancelled. An empty
                // DriveScoreParameter is stored under DRIVE_SCORE, and the shared holder is
                // dropped so the next trip gets a new one. The stop is then sent with the score.
                if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                    PrefsHelper.putBoolean("VALID_TRIP_END", true);

                    cancelPhoneStateRetry();
                    cancelDriveScoreRetry();

                    CallbackHolder tracker = driveScoreTracker;
                    if (tracker != null) {
                        DriveScoreParameter driveScoreParameter = new DriveScoreParameter();

                        PrefsHelper.putString("DRIVE_SCORE", new JsonConverter().toJson(driveScoreParameter));

                        CallbackHolder.instance = null;
                        driveScore = new JsonConverter().toJson((DriveScoreParameter) tracker.target);
                    }

                    AppLogger2.debug();

                    sendTripEvent(BleProxy.EventType.DRIVER_STOPPED, driveScore);

                    if (TripState2.isSosLaunched()) {
                        startLocationUpdates(LocationEnum.SOS_LOCATION_TRIGGER);
                    }

                    // After the stop event, kind 9 is posted to the main looper; SOS location
                    // starts first if SOS is running.
                    TripTaskRunnable checkProxy = new TripTaskRunnable(this, 9);

                    new Handler(Looper.getMainLooper()).post(checkProxy);
                    return;
                }

                // Any other trip type is reset to NOTHING and reported as STATIONARY_STOPPED, then
                // the location service is asked to stop.
                TripState2.tripType = BleProxy.TripType.NOTHING;
                sendTripEvent(BleProxy.EventType.STATIONARY_STOPPED, null);

                if (TripState2.isSosLaunched()) {
                    startLocationUpdates(LocationEnum.SOS_LOCATION_TRIGGER);
                }

                onLocationServiceStopped();
                return;
            default:
                return;
        }
    }

    /**
     * Built with this during field initialization, which runs after super(c) and before the
     * constructor body assigns the other fields.
     */
    public final ProviderChangeTask providerChangeTask = new ProviderChangeTask(this);

    /**
     * Runs when the Dortelor trip-end timer (TripTaskRunnable kind 3) expires: the trip ends the
     * way the slow-speed check ends it, with SENTIENCE_TIMER_RUNNING already set by the caller.
     */
    public final void handleDortelorTripEnd() {
        endTrip("Dortelor trip end timer expired");
    }

    /** Bluetooth turned off: the headset proxy is gone (written from its caller, ActionCallable). */
    public final void updateBluetoothState(boolean enabled) {
        // Only the off case is handled; enabling leaves headsetProfile as it is.
        if (!enabled) {
            headsetProfile = null;
        }
    }
}

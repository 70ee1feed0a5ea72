/*
 * Handles the single result of one of two requests, chosen by type: 0 is a user-preferences
 * update, and any other value is an alarm-status check. onResult, onError and onSuccess each
 * switch on type and forward to a private handler. For type 0, only a success has an effect: it
 * stores the request's userPreferences string. For the alarm check, an error is logged, while a
 * success may record a status change, send an analytics event and cancel an active SOS. The
 * CommonRequest supplies both the preferences and the alarm id.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.checkalarmstatus.CheckIsAlarmActiveResponse;
import com.bellezo.app.framework.commonclass.CommonClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.proxy.TripSosEventManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class UpdateCallback implements SingleCallback {
    public final int type;

    public final CommonRequest request;

    public UpdateCallback(CommonRequest commonRequest, int type) {
        this.type = type;
        this.request = commonRequest;
    }

    @Override // unnamed.SingleCallback
    public final void onResult(Disposable disposable) {

        switch (type) {
            case 0:
                handleResult(disposable);
                break;
            default:
                handleAlarmRetry(disposable);
                break;
        }
    }

    private final void handleAlarmRetry(Disposable disposable) {
    }

    private final void handleResult(Disposable disposable) {
    }

    @Override // unnamed.SingleCallback
    public final void onError(Throwable th) {
        switch (type) {
            case 0:
                handleError(th);
                break;
            default:
                handleAlarmResponse(th);
                break;
        }
    }

    private final void handleError(Throwable th) {
    }

    private final void handleAlarmResponse(Throwable th) {
        AppLogger.log("getAlarmStatus: onError--> " + th.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (type) {
            case 0:
                onComplete((CommonClass) obj);
                break;
            default:
                // The cast selects the public overload that takes CheckIsAlarmActiveResponse;
                // without it the call would resolve back to onSuccess(Object) and recurse. A
                // result of another type throws ClassCastException here, outside the try block of
                // that overload.
                onSuccess((CheckIsAlarmActiveResponse) obj);
                break;
        }
    }

    private final void onComplete(CommonClass commonClass) {
        PrefsHelper.putString("user_preferences", this.request.userPreferences);

    }

    public final void onSuccess(CheckIsAlarmActiveResponse checkIsAlarmActiveResponse) {
        try {
            AppLogger.log("getAlarmStatus: onSuccess--> " + App.gson.toJson(checkIsAlarmActiveResponse));
            App.gson.toJson(checkIsAlarmActiveResponse);
            AppLogger2.log();
            // The last reported status is kept under NOONLIGHT_CT_STATUS, so an event is sent only
            // when the server's value differs from it. A null server value never equals the stored
            // string, so it always counts as a change.
            String string = PrefsHelper.getString("NOONLIGHT_CT_STATUS", Constant.EmergencyType.NOTHING.type);
            AppLogger.logWithTag("TAG", "checkIsAlarmActive status: " + string + ", response: " + App.gson.toJson(checkIsAlarmActiveResponse));
            AppLogger2.log();
            if (string.isEmpty() || !string.equals(checkIsAlarmActiveResponse.data.isAlarmActive)) {
                PrefsHelper.putString("NOONLIGHT_CT_STATUS", checkIsAlarmActiveResponse.data.isAlarmActive);
                HashMap hashMap = new HashMap();
                hashMap.put("alarm_id", this.request.alarmId);
                // The status decides the event type: NOT_ACTIVE gives CLOSED, ACTIVE_BUT_CANCEL
                // gives CANCELLED, ACTIVE gives CONTACTED and also has the TTS manager show the
                // sos_alarm_connected text with code 403, and any other value gives CREATED.
                if (Objects.equals(checkIsAlarmActiveResponse.data.isAlarmActive, Constant.EmergencyType.NOT_ACTIVE.type)) {
                    hashMap.put("type", CleverTapConstant.SOSCardModule.NoonLightStatus.CLOSED.getMessage());
                } else if (Objects.equals(checkIsAlarmActiveResponse.data.isAlarmActive, Constant.EmergencyType.ACTIVE_BUT_CANCEL.type)) {
                    hashMap.put("type", CleverTapConstant.SOSCardModule.NoonLightStatus.CANCELLED.getMessage());
                } else if (Objects.equals(checkIsAlarmActiveResponse.data.isAlarmActive, Constant.EmergencyType.ACTIVE.type)) {
                    hashMap.put("type", CleverTapConstant.SOSCardModule.NoonLightStatus.CONTACTED.getMessage());
                    TripController tripController = TripController.getInstance();
                    Context applicationContext = App.instance.getApplicationContext();
                    String string2 = App.instance.getApplicationContext().getString(R.string.sos_alarm_connected);
                    // getClass only forces a NullPointerException if getInstance returned null;
                    // the catch below logs it.
                    tripController.getClass();
                    AppLogger2.log();
                    TripTtsManager.getInstance(applicationContext).showMessage(403, string2);
                } else {
                    hashMap.put("type", CleverTapConstant.SOSCardModule.NoonLightStatus.CREATED.getMessage());
                }
                // Records when this status was reported; the current time in milliseconds is
                // passed first and the key second.
                PrefsHelper.putLong(Calendar.getInstance().getTimeInMillis(), "NOONLIGHT_CT_STATUS_TIME");
                CleverTapTracker cleverTapTracker;
                // lazily created shared tracker
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    cleverTapTracker = CleverTapTracker.instance;
                }
                Objects.requireNonNull(cleverTapTracker);

                cleverTapTracker.sendEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, hashMap, CleverTapConstant.SOSCardModule.SOSCardEvents.NOONLIGHT_ALAM_STATUS);
            }
            // Runs on every success, not only on a change. A closed or cancelled alarm always
            // clears the stored alarm id and cancels the SOS as ended by the agent, so each such
            // response repeats this cleanup.
            if (Objects.equals(checkIsAlarmActiveResponse.data.isAlarmActive, Constant.EmergencyType.NOT_ACTIVE.type) || Objects.equals(checkIsAlarmActiveResponse.data.isAlarmActive, Constant.EmergencyType.ACTIVE_BUT_CANCEL.type)) {
                PrefsHelper.remove("NOONLIGHT_ALARM_ID");
                TripSosEventManager.getInstance().cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.NOONLIGHT_AGENT, "", null);
            }
        } catch (Exception e) {
            AppLogger.log("getAlarmStatus: Exception --> " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}

/*
 * One class implementing several listener and callback interfaces, with the kind value passed to
 * the constructor choosing the behavior per call. Kind 2 sends a CleverTap report-issue status
 * event from onResult, and kind 10 makes run wake threads waiting on Analytics.instance. Any other
 * kind makes run wait for TtsManager to be ready and then invoke its listener. Crash diagnostics
 * and user activity changes are logged, and every dialog action dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.bellezo.app.activities.application.App;
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnostic;
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener;
import com.dortelor.sdk.detectionupdates.UserActivity;
import com.dortelor.sdk.detectionupdates.UserActivityListener;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class SwitchableCallback implements UserActivityListener, VehicleCrashDiagnosticListener, ReportTaskBase, DialogButtonHandler, Runnable, DialogButtonCallback, ErrorCallback {
    /**
     * Fixed at construction. onResult and run compare it against specific values, and values they
     * don't handle fall through to default behavior.
     */
    public final int kind;

    @Override
    public final void onResult(boolean z) {
        // Only kind 2 reports. Source and reason both get the PROFILE message, and is_success
        // carries the result.
        if (this.kind == 2) {
            HashMap hashMap = new HashMap();
            hashMap.put("is_success", z);
            CleverTapConstant.TripModule.ReportIssueTypeSource cleverTapConstant$TripModule$ReportIssueTypeSource = CleverTapConstant.TripModule.ReportIssueTypeSource.PROFILE;
            hashMap.put("source", cleverTapConstant$TripModule$ReportIssueTypeSource.getMessage());
            hashMap.put("reason", cleverTapConstant$TripModule$ReportIssueTypeSource.getMessage());
            CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.TRIPS, hashMap, CleverTapConstant.TripModule.TripEvents.REPORT_TRIP_ISSUE_STATUS);
        }
    }

    private final void resetState(boolean z) {
    }


    public SwitchableCallback(int i) {
        this.kind = i;
    }

    @Override // com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener
    public final void onNewDiagnostic(VehicleCrashDiagnostic vehicleCrashDiagnostic) {
        String str;
        HashMap hashMap = new HashMap();
        if (vehicleCrashDiagnostic.getCrashDetectionState() != null) {
            str = vehicleCrashDiagnostic.getCrashDetectionState().toString();
        } else {
            // The placeholder "Null From SDK" still gives the crash_state event a value when the
            // diagnostic has no state.
            str = "Null From SDK";
        }
        hashMap.put("crash_state", str);
        CleverTapTracker.getInstance().trackEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, hashMap, CleverTapConstant.SOSCardModule.SOSCardEvents.CRASH_DIAGNOSTIC);
        // The whole diagnostic is serialized with the app's Gson instance for the log line.
        AppLogger.log("CrashEvent CrashDiagnostic Data : " + App.gson.h(vehicleCrashDiagnostic));
    }

    @Override // com.dortelor.sdk.detectionupdates.UserActivityListener
    public final void onUserActivityChange(UserActivity userActivity) {
        AppLogger.log("onUserActivityChange User Activity : " + userActivity.getActivityType());
        // Trip info is logged only when present; the activity type is always logged.
        if (userActivity.getTripInfo() != null) {
            AppLogger.log("onUserActivityChange getTripInfo : " + App.gson.h(userActivity.getTripInfo()));
        }
    }


    @Override
    public final void onDialogAction(com.afollestad.materialdialogs.MaterialDialog dVar, DialogAction dialogAction) {
        // Every kind, including default, only dismisses the dialog, so the dialog action is
        // ignored.
        switch (this.kind) {
            case 3:
                dVar.dismiss();
                return;
            case 4:
                dVar.dismiss();
                return;
            case 5:
                dVar.dismiss();
                return;
            case 6:
                dVar.dismiss();
                return;
            default:
                dVar.dismiss();
                return;
        }
    }

    @Override
    public final void onError(Exception exc) {
        // Errors are ignored for every kind.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 10 wakes all threads blocked in wait on the Analytics instance; notifyAll needs
            // that instance's monitor, hence the synchronized block.
            case 10:
                Analytics analytics = Analytics.instance;
                synchronized (analytics) {
                    analytics.notifyAll();
                }
                return;
            default:
                TtsManager ttsManager = TtsManager.instance;
                synchronized (ttsManager) {
                    try {
                        // Waits on the TtsManager monitor until ready is true; the loop rechecks
                        // after each wake-up. This blocks the calling thread, so it should not run
                        // on a thread that must stay responsive.
                        while (!ttsManager.ready) {
                            ttsManager.wait();
                        }
                        // The listener is static and may be null, in which case nothing is spoken.
                        CallbackHolder3 listener = TtsManager.listener;
                        if (listener != null) {
                            listener.speakMessage(ttsManager);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while waiting ends the wait, prints the stack trace, and
                        // skips speaking.
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}

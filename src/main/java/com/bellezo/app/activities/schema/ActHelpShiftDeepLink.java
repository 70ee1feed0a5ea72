/*
 * Records that sending a log file was tapped, then shows a progress dialog that cannot be
 * dismissed by the user. The dialog stays until a task run on a scheduler dismisses it. The
 * activity itself is not finished here.
 */
package com.bellezo.app.activities.schema;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellezo.app.activities.baseclass.ActBase;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.AlertDialogBuilder;
import unnamed.CompletableFromTask;
import unnamed.CleverTapTracker;
import unnamed.SemaphoreConstants;

public class ActHelpShiftDeepLink extends ActBase {

    public static final int NO_FLAGS = 0;
    /**
     * Kept as a field so that the background task can reach the dialog after onCreate returns.
     */
    public MaterialDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getData();
        // Any exception from the event or the dialog setup is printed. In that case the screen
        // stays open with no dialog.
        try {
            HashMap<String, Object> attr = new HashMap<>();
            attr.put("source", CleverTapConstant.TripModule.ReportIssueTypeSource.HELPSHIFT.getMessage());
            CleverTapTracker.getInstance()
                    .sendEvent(CleverTapConstant.CleverTapModule.PROFILE, attr,
                            CleverTapConstant.ProfileModule.ProfileEvents.GS_SEND_LOG_FILE_TAPPED);
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage("Sending your logfile");
            builder.setIndeterminateProgress();
            // Neither Back nor an outside tap can close the dialog, so only the task below removes
            // it.
            builder.cancelable = false;
            builder.cancelableOnTouchOutside = false;
            dialog = builder.build();
            dialog.show();

            // The task runs on the scheduler thread, so the dismiss is posted back to the UI
            // thread, where view work must happen.
            Runnable sendLogTask = () -> runOnUiThread(() -> dialog.dismiss());
            new CompletableFromTask(sendLogTask, 1).executeOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

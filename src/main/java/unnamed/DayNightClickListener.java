/*
 * Handles clicks in a dialog shown over the drive-score screen, and action selects the response.
 * Action 0 marks the trip as daytime and 1 as nighttime. Action 2 closes the screen and asks for
 * the buddy screen. Any other value opens a cheer-message sheet. Each branch dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.eventbus.messages.OpenBuddyScreenForSRSD;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

public final class DayNightClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ActMyDriveScore activity;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public DayNightClickListener(ActMyDriveScore activity, com.afollestad.materialdialogs.MaterialDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.afollestad.materialdialogs.MaterialDialog dialog = this.dialog;
        ActMyDriveScore activity = this.activity;
        switch (this.action) {
            default: {
                int defaultValue = ActMyDriveScore.DEFAULT_VALUE;
                dialog.dismiss();
                // The sheet receives "2", 100L and a ClickHandler that holds this activity.
                new CheerMessageSheet("2", 100L, new ClickHandler(activity, 15)).show(activity.getSupportFragmentManager(), CheerMessageSheet.class.getName());
                break;
            }
            case 2: {
                int defaultValue = ActMyDriveScore.DEFAULT_VALUE;
                activity.getClass();
                dialog.dismiss();
                activity.finish();
                // The event is posted only when something subscribes to it, so with no subscriber
                // the activity just finishes.
                if (EventBusHelper.hasSubscriberForEvent(OpenBuddyScreenForSRSD.class)) {
                    EventBusHelper.post(new OpenBuddyScreenForSRSD());
                }
                break;
            }
            case 1: {
                // With no trip response loaded, the flag is skipped, but the label change, refresh
                // and reload still run.
                MyTripOtozenResponse response = activity.tripResponse;
                if (response != null) {
                    response.isDayTime = false;
                }
                activity.dayNightText.setText("Night");


                // Refreshing follows the flag change, and loadTeenDriver runs only after the
                // dialog is dismissed.
                activity.refreshTripObject();
                dialog.dismiss();

                activity.loadTeenDriver();

                break;
            }
            case 0: {
                MyTripOtozenResponse response = activity.tripResponse;
                if (response != null) {
                    response.isDayTime = true;
                }
                // Mirrors action 1, with the flag set to true and the label "Day".
                activity.dayNightText.setText("Day");


                activity.refreshTripObject();
                dialog.dismiss();

                activity.loadTeenDriver();

            }
            break;
        }
    }
}

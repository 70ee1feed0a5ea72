package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * The button that declines the share options of ActShareETA (0: "No" to giving access, 1 and 2:
 * "Cancel"): the contact is tracked with no action and the dialog closes.
 */
public final class DialogCancelHandler implements MaterialDialog.SingleButtonCallback {
    public final int actionType;
    public final ActShareETA activity;
    public final GetBuddyData buddyData;

    public DialogCancelHandler(ActShareETA activity, GetBuddyData buddyData, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.buddyData = buddyData;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.NOTHING.getMessage());
        dialog.dismiss();
    }
}

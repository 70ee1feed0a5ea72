/*
 * Reacts to a button in an ETA-sharing dialog according to actionType, and also listens for a
 * relationship choice. Each button branch first reports the choice through
 * ActShareETA.trackContactSelected with its own CheckInAction message, then opens the trip detail
 * screen, shows a relationship bottom sheet, selects the contact or shares an app link. The sheet
 * gets a second handler of this class as its listener, so a relationship picked there comes back
 * through onRelationshipSelected, which opens trip detail with both the relationship and the buddy
 * data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.fragments.onboarding.RelationShipBottom;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class EtaShareDialogHandler implements DialogButtonHandler, RelationshipSelectionListener {
    /**
     * Chooses the branch in onClick: 0 opens trip detail, 1 shows the relationship sheet, 3 shares
     * the install link, and 2 or any other value selects the contact.
     */
    public final int actionType;
    public final ActShareETA activity;
    public final GetBuddyData buddyData;

    public EtaShareDialogHandler(ActShareETA activity, GetBuddyData buddyData, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.buddyData = buddyData;
    }

    @Override
    public void onRelationshipSelected(RelationshipModel data) {
        int defaultState = ActShareETA.DEFAULT_STATE;
        Context context = activity;
        // The intent is built on the application context but started from the activity, and it
        // carries tab index 3 with the chosen relationship and the buddy.
        Intent share = new Intent(App.appContext, ActTripDetail.class);
        share.putExtra(IntentExtras2.EXTRA_FLAG, false);
        share.putExtra("tabIndex", 3);
        // An existing trip detail screen is reused instead of stacked.
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        share.putExtra("relationShipData", data);
        share.putExtra("data", buddyData);
        context.startActivity(share);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        GetBuddyData buddyData = this.buddyData;
        ActShareETA activity = this.activity;
        switch (actionType) {
            case 0: {
                int defaultState = ActShareETA.DEFAULT_STATE;
                ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.ALREADY_IN_CONNECTION_WITH_OUT_PERMISSION.getMessage());
                Intent intent = new Intent(App.appContext, ActTripDetail.class);
                intent.putExtra(IntentExtras2.EXTRA_FLAG, false);
                intent.putExtra("tabIndex", 3);
                // Uses the same flags as onRelationshipSelected, but without a relationShipData
                // extra, because no relationship has been chosen on this path.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("data", buddyData);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int defaultState = ActShareETA.DEFAULT_STATE;
                ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.ADD_CONNECTION.getMessage());
                // The nested handler with actionType 5 serves only as the sheet's listener; its
                // onRelationshipSelected opens trip detail, and 5 would reach the default branch
                // if it were ever clicked.
                RelationShipBottom relationshipSheet = new RelationShipBottom(RelationShipBottom.RelationDataType.NO_NEED_TO_SHOW_PERSONA, buddyData, new RelationshipModel(), new EtaShareDialogHandler(activity, buddyData, 5));
                // Looking up the sheet by its class-name tag keeps a repeated tap from stacking a
                // second copy.
                if (activity.getSupportFragmentManager().findFragmentByTag(RelationShipBottom.class.getName()) == null) {
                    relationshipSheet.show(activity.getSupportFragmentManager(), RelationShipBottom.class.getName());
                }
                return;
            }
            case 2: {
                int defaultState = ActShareETA.DEFAULT_STATE;
                ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.ETA_SENT_VIA_SMS.getMessage());
                activity.setSelectedContact(buddyData);
                return;
            }
            case 3: {
                int defaultState = ActShareETA.DEFAULT_STATE;
                ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.APP_LINK_SENT.getMessage());
                // The share_app_message string gets the install link as its format argument, and
                // the share is attributed to the SHARE_ETA source.
                AppUtils.shareText(activity, String.format(activity.getString(R.string.share_app_message), "https://app.example/install"), CleverTapConstant.ProfileModule.ReferFriendSourceEnum.SHARE_ETA);
                return;
            }
            // Matches case 2: any unlisted actionType, including 5, is treated as sending the ETA
            // by SMS.
            default: {
                int defaultState = ActShareETA.DEFAULT_STATE;
                ActShareETA.trackContactSelected(buddyData, false, CleverTapConstant.CheckInModule.CheckInAction.ETA_SENT_VIA_SMS.getMessage());
                activity.setSelectedContact(buddyData);
                return;
            }
        }
    }
}

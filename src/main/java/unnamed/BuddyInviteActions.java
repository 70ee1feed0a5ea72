/*
 * One callback class handles three steps of inviting a connection, and mode picks the step. Mode
 * 0, on finish, opens a location-access and notification setup wizard and hands it a new instance
 * in mode 1. When that wizard finishes, mode 1 either asks a purchaser to confirm sharing the paid
 * plan or, for a free member whose buddy is flagged as a non-user, sends an install invitation. A
 * mode 2 instance, registered as the dialog's positive callback, sends the add-plan-member
 * request.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.AddPlanMember;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BuddyInviteActions implements SetupWizardListener, DialogButtonHandler {
    // 0 opens the setup wizard, 1 offers plan sharing, 2 is the share dialog's button
    public final int mode;
    public final LocationPermissionFragment owner;
    public final GetBuddyData buddyData;

    public BuddyInviteActions(LocationPermissionFragment fragment, GetBuddyData buddyData2, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.buddyData = buddyData2;
    }

    @Override
    public void onFinished() {
        // Every mode other than 0 runs the default branch.
        switch (this.mode) {
            case 0:
                LocationPermissionFragment locationPermissionFragment = this.owner;
                // getClass() only dereferences the owner here, so a null owner throws
                // NullPointerException at this point.
                locationPermissionFragment.getClass();
                SetupWizardFragment dialog = new SetupWizardFragment();
                dialog.setWizardData(false, Constant.SetupWizardType.LOCATION_ACCESS_AND_NOTIFICATION, new BuddyInviteActions(locationPermissionFragment, this.buddyData, 1));
                dialog.connectionName = locationPermissionFragment.buddyData.name;
                dialog.show(locationPermissionFragment.getBaseActivity().getSupportFragmentManager(), dialog.getTag());
                return;
            default:
                LocationPermissionFragment fragment = this.owner;
                fragment.getClass();
                GetBuddyData buddyData = this.buddyData;
                // isShowAddOn must be non-null because equals is called on it; the later
                // isNonOtozenUser check goes through Objects.equals and tolerates null.
                if (buddyData.isShowAddOn.equals("1")) {
                    App.Companion.getClass();
                    // Only a purchaser with the add-on flag "1" sees the share confirmation.
                    // Everyone else falls through to the free-member check below.
                    if (App.getMembershipType() == Constant.MemberShipType.PURCHASER) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                        builder.title = "Share plan with these connections?";
                        // The person's name comes from the owner fragment's buddy, while the plan
                        // name comes from this instance's buddyData.
                        builder.content("Just making sure you want to include " + AppUtils.getFirstWord(fragment.buddyData.name) + " into your current " + buddyData.planName + " paid plan.");
                        builder.positiveText = "Share";
                        builder.negativeText = "Not Now";
                        // Pressing Share runs the mode 2 instance's onPositiveClick, which sends
                        // the request.
                        builder.positiveCallback = new BuddyInviteActions(fragment, buddyData, 2);
                        builder.show();
                        return;
                    }
                }
                App.Companion.getClass();
                // Any case that reaches here without being a free member with the non-user flag
                // "1" ends without action.
                if (App.getMembershipType() == Constant.MemberShipType.FREE && Objects.equals(buddyData.isNonOtozenUser, "1")) {
                    fragment.shareInviteMessage("Hey " + AppUtils.getFirstWord(buddyData.name) + ",  remember to download the Calmly app! You can install the app by clicking here: https://app.calmly.example/install");
                    return;
                }
                return;
        }
    }

    @Override
    public void onPositiveClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction act) {
        LocationPermissionFragment locationPermissionFragment = this.owner;
        // Nothing is sent when the owner has no buddy. Otherwise the request carries exactly one
        // member built from that buddy's name and contact.
        if (locationPermissionFragment.buddyData != null) {
            CommonRequest commonRequest = new CommonRequest();
            ArrayList<AddPlanMember> arrayList = new ArrayList<>();
            AddPlanMember addPlanMember = new AddPlanMember();
            addPlanMember.name = locationPermissionFragment.buddyData.name;
            addPlanMember.contact = locationPermissionFragment.buddyData.contact;
            arrayList.add(addPlanMember);
            commonRequest.addMemberList = new ArrayList();
            commonRequest.addMemberList.addAll(arrayList);
            commonRequest.userId = App.getUserId();
            // The loader is shown before subscribing. The request runs on
            // SemaphoreConstants.TAKEN_SCHEDULER, and its result is observed on the Android main
            // thread by a handler built with code 24, the fragment and this instance's buddyData.
            locationPermissionFragment.showLoader();
            ApiClient.getInstance().api().addPlanMembers(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new CrashlyticsTaskHolder(24, locationPermissionFragment, this.buddyData));
        }
    }
}

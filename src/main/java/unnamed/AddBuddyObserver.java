/*
 * Handles the reply to a check on whether a contact can join the user's plan on the
 * share-subscription screen. onResult stores the subscription in the activity, and onError clears
 * the loading state and shows a toast. onSuccess reads the response flags: it either stops at a
 * dialog, or adds a free member, posts an event, records tracking and starts a background task. A
 * response whose success flag is false only shows its message.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.membership.ActShareSubscription;
import com.bellezo.app.eventbus.messages.PurchaseCompleted;
import com.bellezo.app.framework.CheckAlreadyInPlanResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getuser.GetUserData;
import com.bellezo.app.helper.Constant;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class AddBuddyObserver implements SingleCallback {

    public final ActShareSubscription activity;
    public final String buddyName;
    public final String buddyNumber;
    /**
     * Supplies the relationship and driving-mode values for the tracking event, and is passed on
     * to the follow-up task.
     */
    public final CommonRequest request;
    /**
     * Selects the buddy_added_from value: MANUALLY when true, CONTACTS otherwise.
     */
    public final boolean addedManually;

    public AddBuddyObserver(ActShareSubscription activity, String buddyName, String buddyNumber, CommonRequest request, boolean addedManually) {
        this.activity = activity;
        this.buddyName = buddyName;
        this.buddyNumber = buddyNumber;
        this.request = request;
        this.addedManually = addedManually;
    }

    @Override
    public final void onResult(final Disposable disposable) {
        // Adds the subscription to the activity's disposables collection; this observer keeps no
        // reference to it.
        activity.disposables.add(disposable);
    }

    @Override
    public final void onError(final Throwable e) {
        // Any failure clears the loading indicator and shows a short message; no member is added.
        activity.hideLoading();
        AppUtils.showToastOnMain(App.instance, "Could not add buddy. Please try again.");
    }

    @Override
    public final void onSuccess(final Object obj) {
        // The cast expects a CheckAlreadyInPlanResponse; any other emitted type throws
        // ClassCastException here.
        final CheckAlreadyInPlanResponse response = (CheckAlreadyInPlanResponse) obj;
        // Runs before any branching, so every path, including the early return below, clears the
        // loading indicator.
        activity.hideLoading();
        if (response.success) {
            // A "1" in any letter case means the contact is on another paid plan: the dialog is
            // shown and the method returns, so nothing is added, posted or tracked.
            if (response.checkAlreadyInPlanClass.isAlreadySubscribed.equalsIgnoreCase("1")) {
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                final StringBuilder sb = new StringBuilder();
                alertDialogBuilder.title = StringUtils2.combine(sb, buddyName, " can't be added");
                alertDialogBuilder.setMessage(AppUtils.getFirstWord(buddyName) + " is already in a different paid plan and can't be added to yours unless removed from the other.");
                alertDialogBuilder.positiveText = "Got it!";
                alertDialogBuilder.show();
                return;
            }
            // This dialog does not return: the contact is still added below, and the dialog cannot
            // be dismissed by back press or a touch outside it.
            if (response.checkAlreadyInPlanClass.isNonOtozenUser.equals("1")) {
                final AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(activity);
                alertDialogBuilder2.title = "Inform " + AppUtils.getFirstWord(buddyName);
                alertDialogBuilder2.setMessage(AppUtils.getFirstWord(buddyName) + " need to download the app from the app store by searching for OtoZen.");
                alertDialogBuilder2.positiveText = "Got it!";
                alertDialogBuilder2.cancelable = false;
                alertDialogBuilder2.cancelableOnTouchOutside = false;
                alertDialogBuilder2.positiveAction = new ButtonRef(1);
                alertDialogBuilder2.show();
            }
            final String drivingModeType = response.checkAlreadyInPlanClass.drivingModeType;
            // A null mode skips saving.
            if (drivingModeType != null) {
                App.instance.getClass();
                App.saveDrivingMode(drivingModeType);
            }
            // Posted only when a subscriber is registered, with isNeedToOpenMemberShipScreen set
            // to false on the event.
            if (EventBusHelper.hasSubscriber(PurchaseCompleted.class)) {
                final PurchaseCompleted purchaseCompleted = new PurchaseCompleted();
                purchaseCompleted.isNeedToOpenMemberShipScreen = false;
                EventBusHelper.post(purchaseCompleted);
            }
            // The new member joins as FREE with isAnyChanges set and is appended without checking
            // members for the same number, then the lists are redrawn.
            final GetUserData getUserData = new GetUserData();
            getUserData.contact = buddyNumber;
            final String str = buddyName;
            getUserData.setName(str);
            getUserData.profilePic = response.checkAlreadyInPlanClass.profile_pic;
            getUserData.membershipType = Constant.MemberShipType.FREE.id;
            getUserData.isAnyChanges = true;
            activity.members.add(getUserData);
            activity.refreshMemberLists();
            // Buddy identity and persona come from the response, relationships and driving modes
            // from the original request, and buddy_type reuses the isNonOtozenUser flag.
            final HashMap hashMap = new HashMap<String, Object>();
            hashMap.put("buddy_identity", response.checkAlreadyInPlanClass.userBuddyId);
            hashMap.put("user_to_buddy_relationship", request.userToBuddyRelation);
            hashMap.put("buddy_to_user_relationship", request.buddyToUserRelation);
            hashMap.put("user_to_buddy_driving_mode_type", request.userToBuddyDrivingModeType);
            hashMap.put("buddy_to_user_driving_mode_type", request.buddyToUserDrivingModeType);
            hashMap.put("buddy_persona", response.checkAlreadyInPlanClass.buddyPersonaId);
            hashMap.put("buddy_number", buddyNumber);
            hashMap.put("buddy_name", str);
            hashMap.put("buddy_type", response.checkAlreadyInPlanClass.isNonOtozenUser);
            hashMap.put("source", CleverTapConstant.CommonModule.BuddyAddSource.MEMBERSHIP.getValue());
            hashMap.put("buddy_added_from", (this.addedManually ? CleverTapConstant.CommonModule.BuddyAddFromUI.MANUALLY : CleverTapConstant.CommonModule.BuddyAddFromUI.CONTACTS).getMessage());
            // lazily creates the shared tracker
            CleverTapTracker tracker;
            // Checking and assigning inside the class lock makes the creation atomic, so
            // concurrent callers share one instance.
            synchronized (CleverTapTracker.class) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = new CleverTapTracker();
                }
                tracker = CleverTapTracker.instance;
            }
            tracker.trackEvent(CleverTapConstant.CleverTapModule.MEMBERSHIP, hashMap, CleverTapConstant.MembershipModule.MembershipEvents.BUDDY_ADDED);
            final CommonRequest c = this.request;
            final MultiActionCallback multiActionCallback = new MultiActionCallback(16, c, response);
            // Started last, after the member list and tracking are updated, with the original
            // request and this response.
            new CompletableFromTask(multiActionCallback, 0).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
        } else {
            // The server's msg is shown as is, and the member list stays unchanged.
            AppUtils.showToastOnMain(App.instance, response.msg);
        }
    }
}

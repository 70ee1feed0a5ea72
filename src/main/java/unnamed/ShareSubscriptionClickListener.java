/*
 * Handles clicks on the share-subscription screen, with `action` choosing the behaviour. Action 0
 * finishes the activity, and 1 shows a subscription dialog that only its continue button can
 * close. Any other action checks the selected member total against the current plan, then submits
 * changed members, shows a limit dialog or offers an upgrade. The dialogs are built with
 * AlertDialogBuilder, and the member update runs through ApiClient with its result passed to
 * CrashlyticsTaskHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.membership.ActShareSubscription;
import com.bellezo.app.framework.AddPlanMember;
import com.bellezo.app.framework.DialogMemberShipClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getuser.GetUserData;
import com.bellezo.app.helper.Constant;

import java.util.ArrayList;
import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ShareSubscriptionClickListener implements View.OnClickListener {

    public final ActShareSubscription activity;
    public final int action;

    public ShareSubscriptionClickListener(ActShareSubscription activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int DEFAULT_VALUE = ActShareSubscription.DEFAULT_VALUE;
                activity.finish();
                break;
            case 1:
                int DEFAULT_VALUE2 = ActShareSubscription.DEFAULT_VALUE;
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.subscription_dialog, null, false);
                TextView txtContinue = dialogView.findViewById(R.id.txtContinue);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.customView(dialogView);
                // Back presses and outside taps cannot close this dialog; txtContinue is the only
                // way out.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                final com.afollestad.materialdialogs.MaterialDialog dialogSub = builder.show();
                txtContinue.setOnClickListener(new DialogDismissListener(dialogSub, 5));


                break;
            default:
                // Nothing happens unless sharing is selected and memberCountView carries a tag;
                // the tag must be an Integer or the cast throws.
                if (activity.shareMembershipView.isSelected() && activity.memberCountView.getTag() != null) {
                    int memberTotal = (int) activity.memberCountView.getTag();
                    // The plan type is refreshed from App before any comparison, so the limits
                    // below use the current plan.
                    activity.planType = App.getPlanType();

                    // A plan allows addOnCount plus one for the user; with addOnCount 3 a total of
                    // 4 is accepted.
                    if (memberTotal <= activity.planType.addOnCount + 1) {
                        CommonRequest mainRequest = new CommonRequest();
                        mainRequest.userId = App.getUserId();
                        ArrayList<AddPlanMember> addMemberList = new ArrayList<>();

                        // Only non-null members flagged with isAnyChanges are sent.
                        for (int i = 0; i < activity.members.size(); i++) {
                            GetUserData mem = (GetUserData) activity.members.get(i);
                            if (mem != null && mem.isAnyChanges) {
                                AddPlanMember member = new AddPlanMember();
                                member.name = mem.getName();
                                member.contact = mem.getContact();
                                member.customUser = mem.getCustomUser();
                                // A FREE membership type is sent as "0" and any other type as "1".
                                member.isForRemove = mem.membershipType.equalsIgnoreCase(Constant.MemberShipType.FREE.id) ? "0" : "1";
                                addMemberList.add(member);
                            }
                        }
                        // Starts from a fresh list so only the members collected above are sent.
                        mainRequest.addMemberList = new ArrayList<>();
                        mainRequest.addMemberList.addAll(addMemberList);
                        App.gson.toJson(mainRequest);
                        // The loading indicator is shown before the request starts. The call runs
                        // on SemaphoreConstants.TAKEN_SCHEDULER, and its result is delivered on
                        // the main thread to CrashlyticsTaskHolder with code 7 and the request.
                        activity.showLoading();
                        ApiClient.getInstance().api().updatePlanMembers(mainRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new CrashlyticsTaskHolder(7, activity, mainRequest));
                    } else if (memberTotal > Constant.PlanType.PREMIUM_8.addOnCount + 1) {
                        HashMap<String, Object> eventProperties = new HashMap<>();
                        eventProperties.put("is_from_onboarding", false);
                        CleverTapTracker.getInstance().pushEvent(CleverTapConstant.CleverTapModule.MEMBERSHIP, eventProperties, CleverTapConstant.MembershipModule.MembershipEvents.MEMBER_LIMIT_REACHED);
                        AlertDialogBuilder limitBuilder = new AlertDialogBuilder(activity);
                        limitBuilder.title = "You've hit the limit!";
                        limitBuilder.content("Our plans only allow protection and access for a total of 8. Additional connections must choose their own plan.");
                        limitBuilder.positiveText = "Got it!";
                        limitBuilder.show();
                    } else {
                        // This local shadows the field of the same name; it holds the purchase
                        // source passed to the upgrade handler.
                        String action;
                        String message;
                        // The count quoted in the message is the PREMIUM_2 capacity, or the
                        // PREMIUM_4 capacity for either 4-member plan.
                        int customCount = Constant.PlanType.PREMIUM_2.addOnCount + 1;
                        if (AppUtils.isPremium4Plan(activity.planType) || AppUtils.isPremium4YearPlan(activity.planType))
                            customCount = Constant.PlanType.PREMIUM_4.addOnCount + 1;
                        // Totals above the PREMIUM_4 capacity target a family-plus screen, yearly
                        // for the 4-year or yearly plans. Totals above the PREMIUM_2 capacity
                        // target a family screen, yearly for the yearly plan. Any other total
                        // keeps the default.
                        DialogMemberShipClass.ScreenName screenName = DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_YEARLY;
                        if (memberTotal > Constant.PlanType.PREMIUM_4.addOnCount + 1) {
                            screenName = DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_PLUS_MONTHLY;

                            if (AppUtils.isPremium4YearPlan(activity.planType) || AppUtils.isPremiumYearlyPlan(activity.planType))
                                screenName = DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_PLUS_YEARLY;
                        } else if (memberTotal > Constant.PlanType.PREMIUM_2.addOnCount + 1) {
                            screenName = DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_MONTHLY;
                            if (AppUtils.isPremiumYearlyPlan(activity.planType))
                                screenName = DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_YEARLY;
                        }
                        action = App.getPurchaseSource();
                        message = "Your current plan supports up to " + customCount + " connections. To share with more, you can upgrade your plan or manage access for others. Click Upgrade to visit " + AppUtils.getStoreName() + ", where your subscription was purchased.";

                        AlertDialogBuilder upgradeBuilder = new AlertDialogBuilder(activity);
                        upgradeBuilder.title = "Upgrade Subscription?";
                        upgradeBuilder.content(message);
                        upgradeBuilder.positiveText = "Upgrade";
                        // The Upgrade button runs UpgradeClickListener with code 6, the purchase
                        // source and the chosen screen.
                        upgradeBuilder.onPositive = new UpgradeClickListener(activity, action, screenName, 6);
                        upgradeBuilder.negativeText = "OK";
                        upgradeBuilder.show();
                    }
                }
                break;
        }
    }
}

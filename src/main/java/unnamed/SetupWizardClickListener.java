/*
 * Handles taps on the setup wizard screen, with step choosing the button's role. Step 0 runs the
 * setup action for the wizard's feature type, 1 completes the wizard, 2 closes it, and any other
 * value plays the feature's help video where one exists. Most setup actions open the matching
 * settings, alert, dashboard or backup screen and then finish the wizard. Favourite-place setup
 * during onboarding, location reminders without full access and calendar alerts instead start a
 * dialog or permission flow and leave the wizard open. Speed and crash alert flags are written
 * before navigation only when the current plan is not FREE.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.backup.ActBackupData;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone;
import com.bellezo.app.activities.setting.ActAlertScreen;
import com.bellezo.app.activities.setting.ActOtoSetting;
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails;
import com.bellezo.app.framework.DialogMemberShipClass;
import com.bellezo.app.framework.SetupWizardData;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;

import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class SetupWizardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the onClick branch: 0, 1, 2 or any other value.
     */
    public final int step;
    /**
     * Activity whose setupData and launch intent drive every branch, and which most branches
     * finish.
     */
    public final ActSetupWizardDetails wizard;

    public SetupWizardClickListener(ActSetupWizardDetails wizard, int step) {
        this.step = step;
        this.wizard = wizard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.step) {
            case 0: {
                ActSetupWizardDetails wizard = this.wizard;
                SetupWizardData setupData = wizard.setupData;
                // A null setupData makes a step 0 tap do nothing.
                if (setupData != null) {
                    Constant.SetupWizardType setupWizardType = setupData.setupWizardType;
                    if (setupWizardType == Constant.SetupWizardType.FAVORITE_PLACE) {
                        // Onboarding stays on this screen and asks for the home address instead
                        // of opening settings.
                        if (wizard.getIntent().getBooleanExtra("isFromOnboarding", false)) {
                            LocationClassResponse classResponse = new LocationClassResponse();
                            classResponse.location_type = "1";
                            AddressRequest request = new AddressRequest();
                            request.activity = wizard;
                            request.locationType = classResponse.location_type;
                            request.enabled = false;
                            request.required = true;
                            // CallbackAdapter3 with kind 11 receives the address dialog's outcome.
                            request.callback = new CallbackAdapter3(wizard, 11);
                            // The dialog is shown before the analytics event is sent, and the
                            // wizard is not finished on this path.
                            request.show();
                            HashMap hashMap = new HashMap();
                            hashMap.put("is_from_onboarding", Boolean.TRUE);
                            CleverTapTracker analytics;
                            // The tracker singleton is created under the class lock, so concurrent
                            // first uses share one instance.
                            synchronized (CleverTapTracker.class) {
                                if (CleverTapTracker.instance == null) {
                                    CleverTapTracker.instance = new CleverTapTracker();
                                }
                                analytics = CleverTapTracker.instance;
                            }
                            analytics.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, hashMap, CleverTapConstant.OnBoardingModule.OnBoardingEvents.FAVORITE_PLACE_SETUP_STARTED);
                            return;
                        }
                        Intent intent = new Intent(wizard, ActOtoSetting.class);
                        intent.putExtra("type", "FAVOURITE_PLACE");
                        wizard.startActivity(intent);
                        // Finishing after startActivity drops the wizard from the back stack, so
                        // Back does not return to it; the other navigating branches below do the
                        // same.
                        wizard.finish();
                    } else if (setupWizardType == Constant.SetupWizardType.ADD_BUDDY) {
                        Intent intent = new Intent(wizard, ActDashboard.class);
                        // An open dashboard is brought back instead of stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The dashboard receives IntentExtras2.STRING_EXTRA as both key and value,
                        // plus the boolean extra set to false.
                        intent.putExtra(IntentExtras2.BOOLEAN_EXTRA, false);
                        String str = IntentExtras2.STRING_EXTRA;
                        intent.putExtra(str, str);
                        wizard.startActivity(intent);
                        wizard.finish();
                    } else if (setupWizardType == Constant.SetupWizardType.LOCATION_REMINDER) {
                        // Only full-access users go straight to the reminders page. Others get the
                        // membership dialog, tagged with the location-reminder source and the
                        // lock-icon action, and the wizard stays open.
                        if (AppUtils.hasFullAccess()) {
                            Intent intent = new Intent(wizard, ActOtoSetting.class);
                            intent.putExtra("type", "OTO_ADD_REMINDERS");
                            intent.putExtra(IntentExtras2.BOOLEAN_EXTRA, true);
                            wizard.startActivity(intent);
                            wizard.finish();
                            return;
                        }
                        DialogMemberShipClass dialogMemberShipClass = new DialogMemberShipClass();
                        dialogMemberShipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.LOCATION_REMINDER;
                        dialogMemberShipClass.actionSource = CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.getMessage();
                        wizard.navigateWithMembership(new PushNavigationClass(), dialogMemberShipClass);
                    } else if (setupWizardType == Constant.SetupWizardType.CALENDAR_EVENT_ALERTS) {
                        // Calendar alerts first request the calendar permissions.
                        // PermissionAndNavigationAction with kind 1 receives the result, and this
                        // branch neither navigates nor finishes the wizard.
                        PermissionRequest request = new PermissionRequest(1);
                        request.activity = wizard;
                        request.permissions = Constant.PermissionEnum.CALENDAR.permissionList;
                        request.callback = new PermissionAndNavigationAction(wizard, 1);
                        request.request();
                    } else if (setupWizardType == Constant.SetupWizardType.HIGH_SPEED_ALERTS) {
                        // On the FREE plan the speed-alert flag is left as it was, but the alert
                        // screen still opens.
                        if (App.getCurrentPlan() != Constant.PlanType.FREE) {
                            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true);
                        }
                        Intent intent = new Intent(wizard, ActAlertScreen.class);
                        intent.putExtra(IntentExtras2.BOOLEAN_EXTRA, false);
                        intent.putExtra("type", "SPEEDING_ALERT");
                        wizard.startActivity(intent);
                        wizard.finish();
                    } else if (setupWizardType == Constant.SetupWizardType.EMERGENCY_CRASH_RESPONSE) {
                        // Plans other than FREE call App.enableSafetyFeatures and set both flags
                        // before the emergency screen opens. That screen also receives setupData
                        // under "data".
                        if (App.getCurrentPlan() != Constant.PlanType.FREE) {
                            App.enableSafetyFeatures();
                            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true);
                            PrefsHelper.putBoolean("IS_PHONE_USAGE_ENABLE", true);
                        }
                        Intent intent = new Intent(wizard, ActAlertScreen.class);
                        intent.putExtra("type", "EMERGENCY_DISPATCH_SERVICE");
                        intent.putExtra(IntentExtras2.BOOLEAN_EXTRA, false);
                        intent.putExtra("data", wizard.setupData);
                        wizard.startActivity(intent);
                        wizard.finish();
                    } else if (setupWizardType == Constant.SetupWizardType.BACKUP_DATA) {
                        // Backup opens with no extras; a wizard type matching none of these
                        // branches leaves the tap without effect.
                        wizard.startActivity(new Intent(wizard, ActBackupData.class));
                        wizard.finish();
                    }
                }
                return;
            }
            case 1: {
                ActSetupWizardDetails wizard = this.wizard;
                // Onboarding launches also open the completion screen, and in every case the
                // wizard then finishes.
                if (wizard.getIntent().getBooleanExtra("isFromOnboarding", false)) {
                    wizard.startActivity(new Intent(wizard, ActOnBoardingSetupDone.class));
                }
                // Tells the caller the wizard completed.
                wizard.setResult(Activity.RESULT_OK);
                wizard.finish();
                return;
            }
            case 2: {
                // Finishing without setResult leaves the caller with RESULT_CANCELED unless a
                // result was set earlier.
                this.wizard.finish();
                return;
            }
            default: {
                ActSetupWizardDetails wizard = this.wizard;
                Constant.SetupWizardType setupWizardType = wizard.setupData.setupWizardType;
                // Only four wizard types have a help video; any other type returns without showing
                // anything.
                if (setupWizardType == Constant.SetupWizardType.LOCATION_REMINDER) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.LOCATION_REMINDER.videoLink, wizard, CleverTapConstant.UserModule.WatchVideoSourceEnum.LOCATION_REMINDER_ONBOARDING);
                    return;
                } else if (setupWizardType == Constant.SetupWizardType.CALENDAR_EVENT_ALERTS) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.CALENDAR_EVENT_ALERTS.videoLink, wizard, CleverTapConstant.UserModule.WatchVideoSourceEnum.CALENDAR_EVENT_ALERTS_ONBOARDING);
                    return;
                } else if (setupWizardType == Constant.SetupWizardType.EMERGENCY_CRASH_RESPONSE) {
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.EMERGENCY_CRASH_RESPONSE.videoLink, wizard, CleverTapConstant.UserModule.WatchVideoSourceEnum.EMERGENCY_CRASH_ONBOARDING);
                    return;
                } else if (setupWizardType == Constant.SetupWizardType.HIGH_SPEED_ALERTS) {
                    // The high-speed type plays the SPEEDING_ALERTS_FEATURE video, whose name
                    // differs from the type.
                    AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.SPEEDING_ALERTS_FEATURE.videoLink, wizard, CleverTapConstant.UserModule.WatchVideoSourceEnum.SPEEDING_ALERTS_ONBOARDING);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

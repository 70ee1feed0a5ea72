/*
 * Handles a successful user-data response. It copies profile, settings, plan and paywall data into
 * preferences and the App instance, and turns safety features on when membership moves from free
 * to paid. It then pushes a profile map through CleverTapTracker, may open the persona onboarding
 * screen, posts four events, resets feature flags, wakes a thread waiting on IntentExtras.lock and
 * finally calls the optional callback. An unsuccessful response or one without data does nothing,
 * and errors and subscription results are ignored.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import android.content.Intent;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona;
import com.bellezo.app.framework.getuser.GetUserData;
import com.bellezo.app.framework.getuser.GetUserResponse;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant.MemberShipType;
import com.bellezo.app.helper.Constant.PlanType;

import java.util.HashMap;
import java.util.Objects;

public final class UserDataSuccessHandler implements SingleCallback {

    public final App app;
    public final ActBase activity;
    public final SuccessCallback callback;

    public UserDataSuccessHandler(App app, ActBase activity, SuccessCallback completionListener) {
        this.app = app;
        this.activity = activity;
        this.callback = completionListener;
    }

    @Override
    public final void onSuccess(final Object response) {
        final GetUserResponse userResponse = (GetUserResponse) response;
        // A failed or empty response returns before anything is stored, so no events are posted
        // and the callback is not called.
        if (!userResponse.success || userResponse.getData() == null) {
            return;
        }

        final GetUserData getUser = userResponse.getData();
        PrefsHelper.putString("NAME", getUser.getName());
        PrefsHelper.putString("EMAIL", getUser.email);
        PrefsHelper.putString("PHONE", getUser.getContact());
        PrefsHelper.putString("USER_ID", getUser.getUserId());
        PrefsHelper.putString("DND_MESSAGE", getUser.getMessage());
        PrefsHelper.putString("COUNTRY_CODE", getUser.countryCode);
        PrefsHelper.putString("PROFILE_PIC", getUser.profilePic);
        PrefsHelper.putString("LOGIN_SESSION_TOKEN", getUser.loginSessionId);
        // NOTIFICATION_STATUS is stored inverted: it is true unless the server sends "1" (any
        // case). The three flags below are true only for "1".
        PrefsHelper.putBoolean("NOTIFICATION_STATUS", !getUser.notificationStatus.equalsIgnoreCase("1"));
        PrefsHelper.putBoolean("MUTE_MY_TRIP_NOTIFICATION", getUser.muteMyTripNotification.equalsIgnoreCase("1"));
        PrefsHelper.putBoolean("GO_INVISIBLE_STATUS", getUser.goInvisible.equalsIgnoreCase("1"));
        PrefsHelper.putBoolean("RECEIVE_TRIP_REQUEST_TO_SHARE", getUser.receiveRequestShareTrip.equalsIgnoreCase("1"));
        PrefsHelper.putString("PERSONA_ID", getUser.personaId);

        App.instance.saveProtectionIds(getUser.protectId);
        PrefsHelper.putString("IS_TRIAL_EXPIRED", getUser.isTrialExpired);
        App.instance.saveDrivingMode(getUser.drivingModeType);
        // A null or empty value leaves the previously stored preference in place instead of
        // clearing it. The same holds for the other guarded keys below.
        if (getUser.crashDetectionConfidence != null && !getUser.crashDetectionConfidence.isEmpty()) {
            PrefsHelper.putString("CRASH_DETECTION_CONFIDENCE", getUser.crashDetectionConfidence);
        }

        if (getUser.speedAlertThresholdDuration != null && !getUser.speedAlertThresholdDuration.isEmpty()) {
            PrefsHelper.putString("SPEED_ALERT_THRESHOLD_DURATION", getUser.speedAlertThresholdDuration);
        }

        // This is read before MEMBERSHIP_TYPE and the plan are written below, and is kept for the
        // free-to-paid comparison.
        MemberShipType currentMemberShipType = app.getMembershipType();
        PrefsHelper.putString("MEMBERSHIP_TYPE", getUser.membershipType);
        PrefsHelper.putString("PLAN_CODE", getUser.planCode);

        // A non-empty plan code other than "free" in any case is saved as PREMIUM_2 together with
        // the mapped plan name. null, "" and "Free" all fall through to the FREE branch.
        if (getUser.planCode != null && !getUser.planCode.isEmpty() && !getUser.planCode.equalsIgnoreCase("free")) {
            App.instance.saveCurrentPlan(PlanType.PREMIUM_2.name(), PlanType.getEnumByOriginalPlanName(getUser.planCode).name());
        } else {
            app.saveCurrentPlan(PlanType.FREE.name(), PlanType.FREE.name());
        }

        //Check if membership changed from free to paid then enable speed alert and phone usage by default
        MemberShipType userMemberShipType = MemberShipType.getEnumById(getUser.membershipType);
        // Only a change from FREE to something else turns these features on. Paid-to-paid or
        // paid-to-free changes leave them as they are.
        if (currentMemberShipType == MemberShipType.FREE && userMemberShipType != MemberShipType.FREE) {
            App.enableSafetyFeatures();
            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true);
            PrefsHelper.putBoolean("IS_PHONE_USAGE_ENABLE", true);
        }

        if (getUser.saveTripExpireTime != null && !getUser.saveTripExpireTime.isEmpty())
            PrefsHelper.putString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", getUser.saveTripExpireTime);

        App.instance.saveUserData(getUser);

        if ((getUser.noonLightInfo != null) && (!getUser.noonLightInfo.isEmpty()))
            app.setNoonLightInfo(getUser.noonLightInfo);

        if (getUser.getOnboardingPaywallInfo() != null)
            PrefsHelper.putString("onboarding_paywall_info", getUser.getOnboardingPaywallInfo());

        if (getUser.getAppPaywallInfo() != null)
            PrefsHelper.putString("app_paywall_info", getUser.getAppPaywallInfo());

        if (getUser.getCarouselInfoList() != null) {
            // The list is stored as Gson JSON, then read back and copied to
            // App.instance.carouselInfo only if the stored string is non-empty.
            final String skipExamJson = App.gson.toJson(getUser.getCarouselInfoList());
            PrefsHelper.putString("CAROUSEL_INFO", skipExamJson);
            if (!PrefsHelper.getString("CAROUSEL_INFO", "").isEmpty()) {
                App.instance.carouselInfo = PrefsHelper.getString("CAROUSEL_INFO", "");
            }
        }

        if(getUser.nextRenewalDate != null && !getUser.nextRenewalDate.isEmpty())
            PrefsHelper.putString("ACEABLE_NEXT_RENEWABLE_DATE", getUser.nextRenewalDate);

        // Values are read back from the preferences just written, with "" as the default.
        final HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", PrefsHelper.getString("NAME", ""));
        profileUpdate.put("Identity", PrefsHelper.getString("USER_ID", ""));
        profileUpdate.put("Email", PrefsHelper.getString("EMAIL", ""));
        // Both phone keys get the country code and number joined with no separator, so "+1" and
        // "5550100" give "+15550100".
        profileUpdate.put("phone_number", PrefsHelper.getString("COUNTRY_CODE", "") + PrefsHelper.getString("PHONE", ""));
        profileUpdate.put("Phone", PrefsHelper.getString("COUNTRY_CODE", "") + PrefsHelper.getString("PHONE", ""));
        CleverTapTracker.getInstance().pushProfile(false, profileUpdate);

        // The persona screen opens in a new task only when the persona is still undefined and an
        // activity was supplied. With a null activity this step is skipped.
        if(App.instance.getPersonaId() == Constant.PersonaID.UNKNOWN_NOT_DEFINED) {
            if(activity != null) {
                Intent intentPersona = new Intent(activity, ActOnBoardingPersona.class);
                intentPersona.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentPersona.putExtra("screenName", ActOnBoardingPersona.NavigateScreenName.DASHBOARD.name());
                activity.startActivity(intentPersona);
            }
        }

        // Four events are posted in the order 15, 10, 9, 12. Each requireNonNull throws if the
        // default bus is null.
        Objects.requireNonNull(org.greenrobot.eventbus.EventBus.getDefault());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(15));
        Objects.requireNonNull(org.greenrobot.eventbus.EventBus.getDefault());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(10));
        Objects.requireNonNull(org.greenrobot.eventbus.EventBus.getDefault());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(9));
        Objects.requireNonNull(org.greenrobot.eventbus.EventBus.getDefault());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(12));

        AppUtils.resetFeatureFlags();

        // Wake the thread waiting on the lock
        synchronized (IntentExtras.lock) {
            // notify must run while holding the lock's monitor, or Java throws
            // IllegalMonitorStateException. It wakes a single waiting thread, not all of them.
            IntentExtras.lock.notify();
        }

        // The callback runs last, after every store, event and notify above.
        if(callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onResult(Disposable disposable) {
    }
}

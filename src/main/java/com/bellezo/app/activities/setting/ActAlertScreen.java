/*
 * Hosts one alert-settings fragment, chosen by the "type" extra, inside fragContainer. onCreate
 * picks and adds the fragment once, passing it either the setup-wizard flag or the push navigation
 * data. dispatch then looks the speed-alert fragment up by its class-name tag. In wizard mode it
 * shows the setup-wizard dialog instead of closing. Outside wizard mode it may sync the
 * speed-alert setting and then finishes. When any other fragment is showing, dispatch simply
 * finishes.
 */
package com.bellezo.app.activities.setting;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert;
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert;
import com.bellezo.app.fragments.beforetrip.locationreminder.FragLocationReminderList;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.helper.Constant;

import unnamed.AlertSettingsSync;
import unnamed.AppEventHelper;
import unnamed.AudioMessageFragment;
import unnamed.CalendarReminderFragment;
import unnamed.EmergencyDispatchFragment;
import unnamed.IntentExtras2;
import unnamed.PrefsHelper;
import unnamed.SetupWizardFragment;
import unnamed.StreakTripViewHolder;

public class ActAlertScreen extends ActBase {

    /**
     * Read from EXTRA_FLAG in onCreate, and stays false whenever onCreate returns early. dispatch
     * uses it to choose between the wizard dialog and closing the screen.
     */
    public boolean isFromSetupWizard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oto_list_setting);
        // A missing extra gives "", and getStringExtra may give null. Either one stops here and
        // leaves the container empty.
        String type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "";
        PushNavigationClass pushNavigationClass =
                getIntent().hasExtra("pushNavigationClass")
                        ? (PushNavigationClass) getIntent().getSerializableExtra("pushNavigationClass") : null;
        if (type == null || type.isEmpty()) {
            return;
        }
        // If a fragment is already in the container, for example after the activity is recreated,
        // the screen keeps it instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragContainer) != null) {
            return;
        }
        isFromSetupWizard =
                getIntent().hasExtra(IntentExtras2.EXTRA_FLAG) && getIntent().getBooleanExtra(IntentExtras2.EXTRA_FLAG, false);
        // Types are matched case-insensitively, so "speeding_alert" also works. An unknown type
        // adds nothing.
        if (type.equalsIgnoreCase("REMINDER_LIST")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new FragLocationReminderList(),
                    FragLocationReminderList.class.getName());
            // commitAllowingStateLoss does not throw if state was already saved. The transaction
            // may then be lost when the activity is restored.
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("CALENDAR_LIST")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new CalendarReminderFragment(),
                    CalendarReminderFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("SPEEDING_ALERT")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            FragSpeedAlert fragment = new FragSpeedAlert();
            // The fragment's toggle is seeded with the wizard flag. dispatch later reads the
            // toggle and clears it.
            fragment.setSpeedAlertToggled(isFromSetupWizard);
            fragTransaction.replace(
                    R.id.fragContainer,
                    fragment,
                    FragSpeedAlert.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("PHONE_USE_ALERT")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            FragPhoneUseAlert fragment = new FragPhoneUseAlert();
            // The navigation object here is whatever came with the intent, and it can be null.
            fragment.setPushNavigation(pushNavigationClass);
            fragTransaction.replace(
                    R.id.fragContainer,
                    fragment,
                    FragPhoneUseAlert.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("AUDIO_MESSAGE")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new AudioMessageFragment(),
                    AudioMessageFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("EMERGENCY_DISPATCH_SERVICE")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            EmergencyDispatchFragment fragment = new EmergencyDispatchFragment();
            // Opened without a push, the screen still navigates (back, upgrade, video) from here.
            if (pushNavigationClass == null) {
                pushNavigationClass = new PushNavigationClass();
                pushNavigationClass.activity = this;
            }
            fragment.setPushNavigation(pushNavigationClass);
            fragTransaction.replace(
                    R.id.fragContainer,
                    fragment,
                    EmergencyDispatchFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void dispatch() {
        Fragment speedFragment = getSupportFragmentManager().findFragmentByTag(FragSpeedAlert.class.getName());
        if (speedFragment instanceof FragSpeedAlert) {
            FragSpeedAlert fragment = (FragSpeedAlert) speedFragment;
            if (isFromSetupWizard) {
                if (fragment.getSpeedAlertToggled()) {
                    fragment.setSpeedAlertToggled(false);
                    if (fragment.getBinding() != null) {
                        // The icon's selected state is passed to the wizard as the current choice
                        // for high-speed alerts.
                        ImageView v = (ImageView) fragment.getBinding().icon1;
                        boolean selected = v.isSelected();
                        SetupWizardFragment dialog = new SetupWizardFragment();
                        dialog.setWizardData(selected,
                                Constant.SetupWizardType.HIGH_SPEED_ALERTS,
                                this::openNextSetUpWizard);
                        dialog.show(fragment.requireActivity().getSupportFragmentManager(), dialog.getTag());
                    }
                }
            } else {
                // When the toggle is false, the stored SPEED_ALERT_ENABLE preference (false if
                // never set) is posted to the worker. This happens only when an AppEventHelper
                // instance exists. The screen finishes either way.
                if (!fragment.getSpeedAlertToggled()) {
                    AppEventHelper helper = AppEventHelper.getInstance();
                    if (helper != null) {
                        boolean speedAlertEnable = PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false);
                        StreakTripViewHolder.getInstance().postToWorker(new AlertSettingsSync(3, speedAlertEnable));
                    }
                }
                finish();
            }
        } else {
            finish();
        }
    }
}

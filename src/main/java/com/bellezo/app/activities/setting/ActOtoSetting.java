/*
 * Hosts one settings fragment, chosen by the "type" extra, inside fragContainer. onCreate adds the
 * fragment once and passes it the extras it needs. For the add-reminder type this is a reminder
 * and the EXTRA_FLAG value; for the favourite-places type it is the isFromSetupWizard flag.
 * dispatch decides how the screen closes. It checks, in order, a "position" extra, then the
 * add-reminder type, then the favourite-places type, then everything else. Each path sets a
 * different result for the caller, or for favourite places shows the setup-wizard dialog.
 */
package com.bellezo.app.activities.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.RefreshOtoReminder;
import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.helper.Constant;

import unnamed.AddLocationReminderFragment;
import unnamed.DeleteAccountFragment;
import unnamed.DriveModeFragment;
import unnamed.DrivingLogFragment;
import unnamed.IntentExtras2;
import unnamed.FavouritePlacesFragment;
import unnamed.PermissionStatusFragment;
import unnamed.RemindersMapFragment;
import unnamed.ChangeNumberFragment;
import unnamed.AccountSetupFragment;
import unnamed.SetupWizardFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TestDebugFragment;

public class ActOtoSetting extends ActBase {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oto_list_setting);
        String type = getIntent().hasExtra("type")
                ? getIntent().getStringExtra("type")
                : "";
        // A missing or null type stops here and leaves the container empty.
        if (type == null || type.isEmpty()) {
            return;
        }
        // If the container already holds a fragment, for example after recreation, the screen
        // keeps it rather than adding another.
        if (getSupportFragmentManager().findFragmentById(R.id.fragContainer) != null) {
            return;
        }
        // EXTRA_FLAG is read once here, but only the add-reminder fragment receives it, as
        // pendingFlag.
        boolean fromDriveMode =
                getIntent().hasExtra(IntentExtras2.EXTRA_FLAG)
                        && getIntent().getBooleanExtra(IntentExtras2.EXTRA_FLAG, false);
        // Types are compared case-insensitively. An unmatched type adds no fragment.
        if (type.equalsIgnoreCase("DELETE_ACCOUNT")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new DeleteAccountFragment(),
                    DeleteAccountFragment.class.getName());
            // commitAllowingStateLoss avoids an exception when state is already saved, but the
            // transaction can then be lost on restore.
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("FAVOURITE_PLACE")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            FavouritePlacesFragment fragment = new FavouritePlacesFragment();
            // Favourite places read their own "isFromSetupWizard" extra rather than EXTRA_FLAG.
            // dispatch checks the same extra later.
            fragment.fromSetupWizard = getIntent().getBooleanExtra("isFromSetupWizard", false);
            fragTransaction.replace(
                    R.id.fragContainer,
                    fragment,
                    "PROFILE FRAGMENT");
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("UPDATE_NUMBER")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new ChangeNumberFragment(),
                    ChangeNumberFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("OTO_ADD_REMINDERS")) {
            AddLocationReminderFragment fragment;
            // When "data" holds a non-null LocationReminderClass, it is handed to the fragment.
            // Otherwise the fragment starts with no reminder.
            if (getIntent().hasExtra("data")) {
                fragment = new AddLocationReminderFragment();
                LocationReminderClass reminder = (LocationReminderClass) getIntent().getSerializableExtra("data");
                if (reminder != null) {
                    fragment.reminder = reminder;
                }
            } else {
                fragment = new AddLocationReminderFragment();
            }
            fragment.pendingFlag = fromDriveMode;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    fragment,
                    AddLocationReminderFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("OTO_REMINDERS_MAP")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new RemindersMapFragment(),
                    RemindersMapFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("TEST_DEBUG_SCREEN")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new TestDebugFragment(),
                    TestDebugFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("PERMISSION_STATUS")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new PermissionStatusFragment(),
                    PermissionStatusFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("ACCOUNT_SETUP")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new AccountSetupFragment(),
                    AccountSetupFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("DRIVER_MODE_SELECTION")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new DriveModeFragment(),
                    DriveModeFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        } else if (type.equalsIgnoreCase("DRIVING_LOG")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
            fragTransaction.replace(
                    R.id.fragContainer,
                    new DrivingLogFragment(),
                    DrivingLogFragment.class.getName());
            fragTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void dispatch() {
        String type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("position")) {
            Intent intent = new Intent();
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // For an add-reminder screen opened with EXTRA_FLAG true, the result carries
        // isSuccess=false and the flag set back to true. Without the flag, the screen finishes
        // with no result set, so the caller gets Android's default RESULT_CANCELED.
        if (type != null && type.equalsIgnoreCase("OTO_ADD_REMINDERS")) {
            if (getIntent().hasExtra(IntentExtras2.EXTRA_FLAG)
                    && getIntent().getBooleanExtra(IntentExtras2.EXTRA_FLAG, false)) {
                Intent intent = new Intent();
                intent.putExtra("isSuccess", false);
                intent.putExtra(IntentExtras2.EXTRA_FLAG, true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (type != null && type.equalsIgnoreCase("FAVOURITE_PLACE")) {
            // In wizard mode, the favourite-places screen stays open and shows the setup-wizard
            // dialog with false as the current choice. The next step is left to
            // openNextSetUpWizard.
            if (getIntent().getBooleanExtra("isFromSetupWizard", false)) {
                SetupWizardFragment dialog = new SetupWizardFragment();
                dialog.setWizardData(false,
                        Constant.SetupWizardType.FAVORITE_PLACE,
                        this::openNextSetUpWizard);
                dialog.show(getSupportFragmentManager(), SetupWizardFragment.class.getName());
            } else {
                finish();
            }
        } else {
            // All other types return RESULT_OK with no data only when EXTRA_FLAG is true.
            // Otherwise they close with the default canceled result.
            if (getIntent().getBooleanExtra(IntentExtras2.EXTRA_FLAG, false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }
    @Subscribe
    public void checkData(RefreshOtoReminder refreshOtoReminder) {
    }
}

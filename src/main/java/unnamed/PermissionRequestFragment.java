/*
 * Runs a runtime permission request for the permissions array as soon as the fragment is created,
 * so the caller must set permissions, callback and the flags before onCreate runs. onCreate first
 * checks each missing permission against its rationale state and a stored preference; on a match
 * it shows a dialog pointing to app settings or opens settings directly, then reports denial
 * through callback. Otherwise it launches the system request for the whole array when any entry is
 * missing, or reports success at once. Results from the request, the settings screen and the
 * dialog's cancel button go to PermissionRequestResult instances bound to this fragment.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.Constant;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import velretor.com.blellibrary.clever.CleverTapConstant;

public class PermissionRequestFragment extends Fragment {
    /**
     * Weak reference to this fragment, set in onCreate; showPermissionRationale dereferences it,
     * so it must not run before onCreate.
     */
    public WeakReference<Fragment> fragmentRef;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final androidx.activity.result.ActivityResultLauncher settingsLauncher;

    public PermissionRequestFragment() {
        super();
        // Both launchers are registered in the constructor because AndroidX allows registration
        // only before the fragment is created; PermissionRequestResult case 0 receives the
        // settings screen's result.
        settingsLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                (androidx.activity.result.ActivityResultCallback) new PermissionRequestResult(this, 0));
        // With the default empty array, onCreate launches nothing and goes straight to
        // onPermissionsGranted when a callback is set.
        permissions = new String[0];
        rationaleAllowed = Boolean.TRUE;
        backgroundLocation = false;
        fromOnboarding = false;
        // PermissionRequestResult case 1 receives the per-permission grant results of the system
        // request.
        permissionLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                (androidx.activity.result.ActivityResultCallback) new PermissionRequestResult(this, 1));
    }
    /**
     * May be null; every use in this class checks for null first.
     */
    public PermissionListener callback;
    public boolean fromOnboarding;
    public String[] permissions;
    /**
     * Unboxed in onCreate, so it must stay non-null.
     */
    public Boolean rationaleAllowed;
    public boolean backgroundLocation;
    /**
     * Only consulted when rationaleAllowed is false; it then opens app settings instead of showing
     * a dialog.
     */
    public boolean settingsPending;

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentRef = new WeakReference<>(this);
        var permission = this.permissions;
        // The whole decision runs under the fragment's own lock.
        synchronized (this) {
            // The per-permission scan runs only when at least one permission is missing.
            if (!AppUtils.hasAllPermissions(permission)) {
                for (String str : permission) {
                    // Because && binds tighter than ||, the first part means (background location
                    // with a rationale shown) or no rationale shown; the preference for that
                    // permission name, read with default true, must then be false and the
                    // permission must be missing. Example: camera missing, no rationale, stored
                    // false matches; with a rationale it would match only for background location.
                    if ((Objects.equals(str, "android.permission.ACCESS_BACKGROUND_LOCATION")
                            && shouldShowRequestPermissionRationale(str)
                            || !shouldShowRequestPermissionRationale(str))
                            && !PrefsHelper.getBoolean(
                            str, true) && !AppUtils.hasAllPermissions(new String[] {str})) {
                        // If neither flag applies, nothing is shown, but denial is still reported
                        // and the request below is skipped.
                        if (this.rationaleAllowed.booleanValue()) {
                            showPermissionRationale(str);
                        } else if (this.settingsPending) {
                            openAppSettings();
                        }
                        var callback = this.callback;
                        if (callback != null) {
                            callback.onPermissionDenied();
                        }
                        return;
                    }
                }
            }

            // Reached when every permission is granted or no missing one matched the case above.
            for (String str : permission) {

                // The first missing permission launches a request for the
                // whole array.
                if (ColorUtils.checkSelfPermission(App.instance, str) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(permission);
                    return;
                }
            }
            // Everything is granted here (or the array is empty), so success is reported without
            // launching a request.
            var dialogClickListener = this.callback;
            if (dialogClickListener != null) {
                dialogClickListener.onPermissionsGranted();
                return;
            }
        }
    }

    public final void openAppSettings() {
        var localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        var context = App.instance;
        // The package URI targets this app's details screen; the class name is only the URI
        // fragment part.
        var fromParts = Uri.fromParts("package", context.getPackageName(), PermissionRequestFragment.class.getName());
        localIntent.setData(fromParts);
        // The outcome returns through settingsLauncher, handled by PermissionRequestResult case 0.
        settingsLauncher.launch(localIntent);
    }

    /**
     * Sends one event under PERMISSIONS_SETUP carrying is_allowed and is_from_onboarding, then
     * pushes a profile property keyed by the permission string with the same granted value.
     */
    public final void trackPermissionResult(boolean granted, String str, CleverTapConstant.PermissionModule.PermissionEvents permissionEvents) {
        var hashMap = new HashMap();
        hashMap.put("is_allowed", granted);
        hashMap.put("is_from_onboarding", this.fromOnboarding);
        CleverTapTracker analyticsService;
        // Lazily creates the shared tracker under the class lock so concurrent callers get one
        // instance; the second block repeats this with the same effect.
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            analyticsService = CleverTapTracker.instance;
        }
        analyticsService.trackEvent(CleverTapConstant.CleverTapModule.PERMISSIONS_SETUP, hashMap, permissionEvents);
        var hashMap2 = new HashMap();
        hashMap2.put(str, granted);

        CleverTapTracker analyticsService2;
        synchronized (CleverTapTracker.class) {
            if (CleverTapTracker.instance == null) {
                CleverTapTracker.instance = new CleverTapTracker();
            }
            analyticsService2 = CleverTapTracker.instance;
        }
        analyticsService2.pushProfile(hashMap2, false);
    }

    public final void showPermissionRationale(String str) {
        // The reference holds the permission list of the group being tested; each block below
        // replaces it and checks membership.
        AtomicReference atomicResult = new AtomicReference(Arrays.asList(Constant.PermissionEnum.ACTIVITY_RECOGNITION.permissionList));
        // Title and message stay empty when the permission belongs to no listed group.
        String str2 = "";
        String str3 = str2;
        // Groups are tested in a fixed order and a later match overwrites an earlier one, so a
        // permission in several lists gets the last group's text.
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.turn_physical_access);
            str3 = getString(R.string.turn_physical_access_desc);
        }
        atomicResult.set(Arrays.asList(Constant.PermissionEnum.BLUETOOTH_PERMISSION.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.str_bluetooth_on_bluetooth_access);
            str3 = getString(R.string.str_bluetooth_off_desc_dialog_permission);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.STORAGE.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.turn_access_to_photos);
            str3 = getString(R.string.str_plese_go_to_setting_enable_storage_permission);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.CAMERA.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.turn_access_to_camera);
            str3 = getString(R.string.str_plese_go_to_setting_enable_camera_permission);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.LOCATION_OS_10.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.turn_on_location_access);
            // Background requests get the "all the time" message instead of the plain location
            // message.
            if (this.backgroundLocation) {
                str3 = getString(R.string.str_enable_location_permission_all_the_time);
            } else {
                str3 = getString(R.string.str_enable_loction_permission_);
            }
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.CALENDAR.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.access_calendar_permssion);
            str3 = getString(R.string.str_enable_calendar_permission);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.RECORD_AUDIO.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.access_to_microphone);
            // True on API 30 and above, so API 29 and below get the other message.
            if (Build.VERSION.SDK_INT > 29) {
                str3 = getString(R.string.access_to_microphone_desc_later_OS_10);
            } else {
                str3 = getString(R.string.access_to_microphone_desc_before_and_equal_OS_10);
            }
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.CONTACTS.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.access_contact);
            str3 = getString(R.string.access_contact_desc);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.CALL_PHONE.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.phone_access_permission);
            str3 = getString(R.string.str_enable_phone_permission);
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.CALL_PHONE_OREO.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.phone_access_permission);
            str3 = getString(R.string.str_enable_phone_permission);
        }

        Constant.PermissionEnum permissionEnum = Constant.PermissionEnum.GET_ACCOUNTS;
        atomicResult.set(Arrays.asList(permissionEnum.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            // Only the title is set, from the enum's name, so unless an earlier group set a
            // message, the generic denied text below is used.
            str2 = permissionEnum.permissionName;
        }

        atomicResult.set(Arrays.asList(Constant.PermissionEnum.POST_NOTIFICATIONS.permissionList));
        if (((List) atomicResult.get()).contains(str)) {
            str2 = getString(R.string.access_notification);
            str3 = getString(R.string.str_notification_permission);
        }

        var fragment = fragmentRef.get();
        // The dialog appears only while the fragment is still attached to an activity; otherwise
        // nothing is shown, though onCreate still reports denial.
        if ((fragment != null ? fragment.getActivity() : null) != null) {
            var activityFragment = fragmentRef.get();
            var alertDialogBuilder = new AlertDialogBuilder((activityFragment != null ? activityFragment.getActivity() : null));
            alertDialogBuilder.title = str2;

            // An empty message is replaced by permission_msg_denied formatted with the title,
            // which is also empty when no group matched.
            if (str3.isEmpty()) {
                alertDialogBuilder.setMessage(App.instance.getString(R.string.permission_msg_denied, str2));
            }
            else {
                alertDialogBuilder.setMessage(str3);
            }
            alertDialogBuilder.positiveText = getResources().getString(R.string.str_goto_setting_caps);
            alertDialogBuilder.negativeText = getResources().getString(R.string.cancel);
            // Both flags are off, so the user must press one of the two buttons.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.cancelOnTouchOutside = false;
            // The positive button's listener receives this fragment, the reference and the
            // permission; the negative button is handled by PermissionRequestResult case 2.
            alertDialogBuilder.positiveListener = new UpgradeClickListener(this, atomicResult, str, 19);
            alertDialogBuilder.negativeListener = new PermissionRequestResult(this, 2);
            alertDialogBuilder.show();
        }
    }
}

package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.helper.getcontactlist.ContactListLoader;

/**
 * The connection picker's contacts permission flow: once the permission is held the phone contacts
 * are loaded and checked (ContactCheckCallback, through the MeTripListener that holds the picker),
 * and a return to the picker from contactPermissionLauncher asks for the permission again.
 */
public final class FilterContactsCallback implements PermissionListener, ActivityResultCallback<ActivityResult> {

    public final ConnectionPickerDialog fragment;

    public FilterContactsCallback(ConnectionPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsGranted() {
        this.fragment.contactListHelper = new ContactListLoader(new ContactCheckCallback(new MeTripListener(this.fragment, 0)));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        this.fragment.requestContactsPermission();
    }
}

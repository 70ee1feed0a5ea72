package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.helper.getcontactlist.ContactListLoader;

import java.util.ArrayList;

/**
 * The connection picker's contacts permission flow: once the permission is held the phone contacts
 * are loaded into contactItems, and a return to the picker from contactPermissionLauncher asks for
 * the permission again.
 */
public final class FilterContactsCallback implements EmptyStateView, ContactSource, ActivityResultCallback<ActivityResult> {

    public final FilterScreen fragment;

    public FilterContactsCallback(FilterScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsGranted() {
        this.fragment.contactListHelper = new ContactListLoader(this);
    }

    @Override
    public void onContactsLoaded(ArrayList contacts) {
        this.fragment.contactItems.clear();
        this.fragment.contactItems.addAll(contacts);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        this.fragment.requestContactsPermission();
    }
}

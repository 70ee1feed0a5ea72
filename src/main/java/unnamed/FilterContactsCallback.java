package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.getcontactlist.ContactListLoader;
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse;

import java.util.ArrayList;

/**
 * The connection picker's contacts permission flow: once the permission is held the phone contacts
 * are loaded into contactItems and listed under other contacts, and a return to the picker from
 * contactPermissionLauncher asks for the permission again.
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
        // Each contact becomes the person a tap on its row hands on (name, number, duplicate flag).
        this.fragment.otherBuddyItems.clear();
        for (Object item : contacts) {
            GetBuddyContactListResponse contact = (GetBuddyContactListResponse) item;
            GetBuddyData buddy = new GetBuddyData();
            buddy.name = contact.contactName;
            buddy.contact = contact.contactNumber;
            buddy.isDuplicate = contact.isDuplicate;
            this.fragment.otherBuddyItems.add(buddy);
        }
        FilterList adapter = this.fragment.otherBuddyAdapter;
        adapter.primary = new ArrayList(this.fragment.otherBuddyItems);
        adapter.secondary = new ArrayList(this.fragment.otherBuddyItems);
        adapter.notifyDataSetChanged();
        this.fragment.otherContactContainer.setVisibility(adapter.primary.isEmpty() ? View.GONE : View.VISIBLE);
        this.fragment.updateEmptyState();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        this.fragment.requestContactsPermission();
    }
}

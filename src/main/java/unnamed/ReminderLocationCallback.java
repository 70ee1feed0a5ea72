package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * The location of AddLocationReminderFragment's reminder: the place picked on the location screen
 * goes into the reminder and the form is refreshed; an address found by reverse geocoding becomes
 * the reminder's title and location text.
 */
public final class ReminderLocationCallback implements ActivityResultCallback<ActivityResult>, AddressCallback {
    public final AddLocationReminderFragment fragment;

    public ReminderLocationCallback(AddLocationReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        LocationClassResponse location = (LocationClassResponse) data.getSerializableExtra("locationData");
        if (location == null) {
            return;
        }
        LocationReminderClass reminder = fragment.reminder;
        reminder.locationType = location.location_type;
        reminder.locationId = location.locationId;
        reminder.title = location.title;
        // A drive's start or end (type "8") is the trigger too: the form shows the one picked.
        if ("8".equals(location.location_type)) {
            reminder.reminderType = "Starting on a Drive".equals(location.title) ? 2 : 1;
        }
        if (!location.latitude.isEmpty()) {
            reminder.latitude = Double.parseDouble(location.latitude);
        }
        if (!location.longitude.isEmpty()) {
            reminder.longitude = Double.parseDouble(location.longitude);
        }
        fragment.updateLocationUi();
    }

    @Override
    public void onResult(String address) {
        fragment.reminder.title = address;
        fragment.txtLocation.setText(address);
        fragment.updateSaveButton(fragment.edtReminderMessage.getText().toString(), address);
    }
}

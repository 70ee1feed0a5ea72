package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.beforetrip.locationreminder.FragLocationReminderList;
import com.bellezo.app.framework.LocationReminderPrefsClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.sosresponse.BuddySOSModel;
import com.bellezo.app.helper.getLocationReminder.GetOtoReminderData;

/**
 * Dialog answers. Kind 9: "View Alert Location" opens the SOS location in the maps app. Kind 17:
 * "This event" (1) or "All events" (2) saves the picked location for the meeting. Kind 24: the
 * confirmed delete removes the reminder of the tapped row and reloads the list.
 */
public final class LocationSelectedCallback implements MaterialDialog.SingleButtonCallback, MaterialDialog.ListCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LocationSelectedCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        switch (this.kind) {
            case 9: {
                BuddySOSModel model = (BuddySOSModel) this.payload;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + model.latitude + "," + model.longitude));
                ((BuddySosAlertCallback) this.target).fragment.startActivity(intent);
                break;
            }
            case 24: {
                FragLocationReminderList fragment = (FragLocationReminderList) this.payload;
                // The row's tag is its position, which is the reminder's place in the stored list.
                int position = (Integer) ((View) this.target).getTag();
                String stored = PrefsHelper.getString("LOCATION_BASED_REMINDER", "");
                if (!stored.isEmpty()) {
                    LocationReminderPrefsClass reminders = App.gson.fromJson(LocationReminderPrefsClass.class, stored);
                    if (position < reminders.locationReminderClassArrayList.size()) {
                        reminders.locationReminderClassArrayList.remove(position);
                        PrefsHelper.putString("LOCATION_BASED_REMINDER", App.gson.toJson(reminders));
                    }
                }
                fragment.setReminderFetcher(new GetOtoReminderData(new FragLocationReminderList.GetReminderListener(fragment)));
                break;
            }
        }
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        CalendarReminderFragment fragment = (CalendarReminderFragment) this.target;
        fragment.refreshLocation((LocationClassResponse) this.payload, position + 1);
        dialog.dismiss();
    }
}

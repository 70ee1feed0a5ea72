package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.framework.LocationReminderPrefsClass;

import velretor.com.blellibrary.clever.CleverTapConstant;

// Click handler for the delete (0) and save (1) buttons of the location reminder form
public final class ReminderButtonClickListener implements View.OnClickListener {
    public final int mode;   // 0 = delete the reminder, 1 = save it
    public final AddLocationReminderFragment fragment;
    public final View backButton;

    public ReminderButtonClickListener(AddLocationReminderFragment fragment, View backButton, int mode) {
        this.fragment = fragment;
        this.backButton = backButton;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        LocationReminderClass reminder = fragment.reminder;
        if (mode == 0) {
            MediaHelper.removeLocationReminder(reminder.id);
            AppEventHelper.sendLocationReminderEvent(CleverTapConstant.AlertModule.LocationReminderCrud.DELETED, reminder);
        } else {
            // The form's message, time and days go into the reminder; trigger, repeat type and
            // location are already set on it by their controls.
            reminder.reminderMessage = fragment.edtReminderMessage.getText().toString().trim();
            reminder.arrivingReminderTime = (int) fragment.sliderTime.getValue();
            fragment.saveSelectedDays();
            if (reminder.id.isEmpty()) {
                reminder.id = String.valueOf(System.currentTimeMillis());
            }
            // Saved reminders are one JSON list; an edited reminder replaces its entry (equal ids).
            LocationReminderPrefsClass saved = new LocationReminderPrefsClass();
            String json = PrefsHelper.getString("LOCATION_BASED_REMINDER", "");
            if (!json.isEmpty()) {
                saved = App.gson.fromJson(LocationReminderPrefsClass.class, json);
            }
            int index = saved.locationReminderClassArrayList.indexOf(reminder);
            if (index != -1) {
                saved.locationReminderClassArrayList.set(index, reminder);
            } else {
                saved.locationReminderClassArrayList.add(reminder);
            }
            PrefsHelper.putString("LOCATION_BASED_REMINDER", App.gson.toJson(saved));
            AppEventHelper.sendLocationReminderEvent(CleverTapConstant.AlertModule.LocationReminderCrud.ADDED, reminder);
        }
        // Back to the reminder list, which loads the saved reminders again.
        backButton.performClick();
    }
}

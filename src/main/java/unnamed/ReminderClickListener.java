package unnamed;

import android.view.View;

// Click handler for the arriving (0) and departure (1) triggers of the location reminder form
public final class ReminderClickListener implements View.OnClickListener {
    public final int mode;   // 0 = arriving (reminderType 1), 1 = departure (reminderType 2)
    public final AddLocationReminderFragment fragment;

    public ReminderClickListener(AddLocationReminderFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // The chosen trigger is stored in the reminder, and the form is refreshed from it.
        fragment.reminder.reminderType = mode == 0 ? 1 : 2;
        fragment.updateLocationUi();
    }
}

package unnamed;

import android.view.View;

/**
 * Opens the time picker for one end of a schedule range: kind 0 first from, 1 first to, 2 second
 * from, 3 second to. The picker starts at the time already picked (the view's tag, "H:mm").
 */
public final class ScheduleTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionSettings settings;

    public ScheduleTimeClickListener(PermissionSettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        TimePickerFragment picker = new TimePickerFragment();
        picker.binding = this;
        picker.isFirstGroup = kind < 2;
        picker.isStartPicker = kind % 2 == 0;
        if (v.getTag() != null) {
            String[] time = ((String) v.getTag()).split(":");
            picker.hourText = time[0];
            picker.minuteText = time[1];
        }
        picker.show(settings.getChildFragmentManager(), TimePickerFragment.class.getName());
    }
}

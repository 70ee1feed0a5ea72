/*
 * Handles taps on a permission settings screen. One listener class serves every control, and the
 * action number given at construction picks which branch runs. The branches toggle the two time
 * ranges, the day chips and the four mutually exclusive modes on the PermissionSettings holder, or
 * open a date or time picker seeded from a view's tag. Most state changes end with
 * holder.savePermission(), and day toggles end with holder.collectSelectedDays(). Pickers report
 * their results through holder.modeListener or holder.stateListener, not through this class.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellezo.app.activities.baseclass.ActBase;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    /**
     * Chosen per view when the listener is created. Any value outside 0 to 23 falls to the default
     * branch.
     */
    public final int action;
    /**
     * Shared screen state. Every branch reads or changes views owned by the holder.
     */
    public final PermissionSettings holder;

    public PermissionSettingsClickListener(PermissionSettings holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // 0: First time range toggle
                if (!holder.firstTimeIcon.isSelected()) {
                    holder.firstTimeIcon.setSelected(true);
                    // The range is reset and saved after the icon change, whether it was turned on
                    // or off.
                    holder.resetFirstTimeRange();
                    holder.savePermission();
                } else if (holder.secondTimeIcon.isSelected()) {
                    holder.firstTimeIcon.setSelected(false);
                    holder.resetFirstTimeRange();
                    holder.savePermission();
                }
                break;
            case 1:
                // 1: EndDate
                if (holder.timePeriodIcon.isSelected()) {
                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.configure(holder.modeListener, false, holder.endDateText.getTag());
                    // holder.activity must be an ActBase, or this cast throws ClassCastException.
                    datePicker.z(((ActBase) holder.activity).getSupportFragmentManager(), "datePicker");
                }
                break;
            case 2:
                // 2: TimePeriodMode -> Time Period Mode
                holder.timePeriodIcon.performClick();
                break;
            case 3:
                // 3: TimePeriodMode -> Always Mode
                holder.alwaysIcon.performClick();
                break;
            case 4:
                // 4: TimePeriodMode -> Next Few Hours Mode
                holder.nextFewHourIcon.performClick();
                break;
            case 5:
                // 5: TimePeriodMode -> None Mode
                holder.noneIcon.performClick();
                break;
            case 6:
                // 6: Sat
                if (holder.selectedDays.size() > 1 ||
                        !holder.satText.isSelected()) {
                    holder.satText.setSelected(!holder.satText.isSelected());
                    // The next tap's size check reads selectedDays, and collectSelectedDays runs
                    // after every toggle.
                    holder.collectSelectedDays();
                }
                break;
            case 7:
                // 7: Sun
                if (holder.selectedDays.size() > 1 ||
                        !holder.sunText.isSelected()) {
                    holder.sunText.setSelected(!holder.sunText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 8:
                // 8: First Group - FromTime
                if (holder.firstTimeIcon.isSelected()) {
                    String hour = "0";
                    String min = "0";
                    // Default used when the view has no tag. Example: with no tag,
                    // "0:00".split(":") gives ["0", "00"], so min becomes "00" rather than the "0"
                    // set above. A tag of "7:30" gives hour "7" and min "30".
                    String timeTag = "0:00";
                    if (holder.firstFromTimeText.getTag() != null) {
                        // The tag must be a String that contains ':', or the cast or
                        // timeStrArray[1] throws.
                        timeTag = (String) holder.firstFromTimeText.getTag();
                    }
                    if (timeTag != null) {
                        String[] timeStrArray = timeTag.split(":");
                        hour = timeStrArray[0];
                        min = timeStrArray[1];
                    }

                    TimePickerFragment fragment = new TimePickerFragment();
                    // startPickerMode true marks a from-time, and firstGroupMode true marks the
                    // first range. The four time branches differ only in these two flags, in the
                    // icon that gates them and in the view whose tag they read.
                    fragment.startPickerMode = true;
                    fragment.firstGroupMode = true;
                    fragment.hourText = hour;
                    fragment.minText = min;
                    // The chosen time comes back through holder.stateListener, so this listener
                    // never sees it.
                    fragment.timePickerListener = holder.stateListener;
                    fragment.z(((ActBase) holder.activity).getSupportFragmentManager(), "timePicker");
                }
                break;
            case 9:
                // 9: None
                if (!holder.noneIcon.isSelected()) {
                    holder.noneIcon.setSelected(true);
                    holder.alwaysIcon.setSelected(false);
                    holder.nextFewHourIcon.setSelected(false);
                    holder.timePeriodIcon.setSelected(false);
                    // In none mode, both option panels and the progress text are hidden.
                    holder.timePeriodOptions.setVisibility(View.GONE);
                    holder.nextFewHourOptions.setVisibility(View.GONE);
                    holder.progressTimeText.setVisibility(View.GONE);
                    holder.savePermission();
                }
                break;
            case 10:
                // 10: First Group - ToTime
                if (holder.firstTimeIcon.isSelected()) {
                    String hour = "0";
                    String min = "0";
                    String timeTag = "0:00";
                    if (holder.firstToTimeText.getTag() != null) {
                        timeTag = (String) holder.firstToTimeText.getTag();
                    }
                    if (timeTag != null) {
                        String[] timeStrArray = timeTag.split(":");
                        hour = timeStrArray[0];
                        min = timeStrArray[1];
                    }

                    TimePickerFragment fragment = new TimePickerFragment();
                    // false here marks the to-time of the first range.
                    fragment.startPickerMode = false;
                    fragment.firstGroupMode = true;
                    fragment.hourText = hour;
                    fragment.minText = min;
                    fragment.timePickerListener = holder.stateListener;
                    fragment.z(((ActBase) holder.activity).getSupportFragmentManager(), "timePicker");
                }
                break;
            case 11:
                // 11: Second Group - FromTime
                if (holder.secondTimeIcon.isSelected()) {
                    String hour = "0";
                    String min = "0";
                    String timeTag = "0:00";
                    if (holder.secondFromTimeText.getTag() != null) {
                        timeTag = (String) holder.secondFromTimeText.getTag();
                    }
                    if (timeTag != null) {
                        String[] timeStrArray = timeTag.split(":");
                        hour = timeStrArray[0];
                        min = timeStrArray[1];
                    }

                    TimePickerFragment fragment = new TimePickerFragment();
                    fragment.startPickerMode = true;
                    // firstGroupMode false directs the result to the second range.
                    fragment.firstGroupMode = false;
                    fragment.hourText = hour;
                    fragment.minText = min;
                    fragment.timePickerListener = holder.stateListener;
                    fragment.z(((ActBase) holder.activity).getSupportFragmentManager(), "timePicker");
                }
                break;
            case 12:
                // 12: Second Group - ToTime
                if (holder.secondTimeIcon.isSelected()) {
                    String hour = "0";
                    String min = "0";
                    String timeTag = "0:00";
                    if (holder.secondToTimeText.getTag() != null) {
                        timeTag = (String) holder.secondToTimeText.getTag();
                    }
                    if (timeTag != null) {
                        String[] timeStrArray = timeTag.split(":");
                        hour = timeStrArray[0];
                        min = timeStrArray[1];
                    }

                    TimePickerFragment fragment = new TimePickerFragment();
                    // Both flags are false: the to-time of the second range.
                    fragment.startPickerMode = false;
                    fragment.firstGroupMode = false;
                    fragment.hourText = hour;
                    fragment.minText = min;
                    fragment.timePickerListener = holder.stateListener;
                    fragment.z(((ActBase) holder.activity).getSupportFragmentManager(), "timePicker");
                }
                break;
            case 13:
                // 13: Mon
                if (holder.selectedDays.size() > 1 ||
                        !holder.monText.isSelected()) {
                    holder.monText.setSelected(!holder.monText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 14:
                // 14: Tue
                if (holder.selectedDays.size() > 1 ||
                        !holder.tueText.isSelected()) {
                    holder.tueText.setSelected(!holder.tueText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 15:
                // 15: Wed
                if (holder.selectedDays.size() > 1 ||
                        !holder.wedText.isSelected()) {
                    holder.wedText.setSelected(!holder.wedText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 16:
                // 16: Thur
                if (holder.selectedDays.size() > 1 ||
                        !holder.thurText.isSelected()) {
                    holder.thurText.setSelected(!holder.thurText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 17:
                // 17: Fri
                if (holder.selectedDays.size() > 1 ||
                        !holder.friText.isSelected()) {
                    holder.friText.setSelected(!holder.friText.isSelected());
                    holder.collectSelectedDays();
                }
                break;
            case 18:
                // 18: TimePeriodMode -> Always Mode
                if (!holder.alwaysIcon.isSelected()) {
                    holder.noneIcon.setSelected(false);
                    holder.alwaysIcon.setSelected(true);
                    holder.nextFewHourIcon.setSelected(false);
                    holder.timePeriodIcon.setSelected(false);
                    // Always mode hides both option panels and the progress text, as none mode
                    // does.
                    holder.timePeriodOptions.setVisibility(View.GONE);
                    holder.nextFewHourOptions.setVisibility(View.GONE);
                    holder.progressTimeText.setVisibility(View.GONE);
                    holder.savePermission();
                }
                break;
            case 19:
                // 19: TimePeriodMode -> Next Few Hours Mode
                if (!holder.nextFewHourIcon.isSelected()) {
                    holder.noneIcon.setSelected(false);
                    holder.alwaysIcon.setSelected(false);
                    holder.nextFewHourIcon.setSelected(true);
                    holder.timePeriodIcon.setSelected(false);
                    // Next-few-hours is the only mode that shows the progress text, alongside its
                    // own options panel.
                    holder.nextFewHourOptions.setVisibility(View.VISIBLE);
                    holder.timePeriodOptions.setVisibility(View.GONE);
                    holder.progressTimeText.setVisibility(View.VISIBLE);
                    holder.savePermission();
                }
                break;
            case 20:
                // 20: TimePeriodMode -> Time Period Mode
                if (!holder.timePeriodIcon.isSelected()) {
                    holder.noneIcon.setSelected(false);
                    holder.alwaysIcon.setSelected(false);
                    holder.nextFewHourIcon.setSelected(false);
                    holder.timePeriodIcon.setSelected(true);
                    holder.nextFewHourOptions.setVisibility(View.GONE);
                    // Time-period mode shows its options panel. The date branches act only while
                    // timePeriodIcon is selected.
                    holder.timePeriodOptions.setVisibility(View.VISIBLE);
                    holder.progressTimeText.setVisibility(View.GONE);
                    holder.savePermission();
                }
                break;
            case 21:
                // 21: Second time range toggle
                if (!holder.secondTimeIcon.isSelected()) {
                    holder.secondTimeIcon.setSelected(true);
                    holder.resetSecondTimeRange();
                    holder.savePermission();
                } else if (holder.firstTimeIcon.isSelected()) {
                    holder.secondTimeIcon.setSelected(false);
                    holder.resetSecondTimeRange();
                    holder.savePermission();
                }
                break;
            case 22:
                // 22: StartDate
                if (holder.timePeriodIcon.isSelected()) {
                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.configure(holder.modeListener, true, holder.startDateText.getTag());
                    datePicker.z(((ActBase) holder.activity).getSupportFragmentManager(), "datePicker");
                }
                break;
            case 23:
                // 23: StartDateText
                if (holder.timePeriodIcon.isSelected()) {
                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.configure(holder.modeListener, true, holder.startDateText.getTag());
                    datePicker.z(((ActBase) holder.activity).getSupportFragmentManager(), "datePicker");
                }
                break;
            default:
                // Other actions: EndDateText
                if (holder.timePeriodIcon.isSelected()) {
                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.configure(holder.modeListener, false, holder.endDateText.getTag());
                    datePicker.z(((ActBase) holder.activity).getSupportFragmentManager(), "datePicker");
                }
                break;
        }
    }
}

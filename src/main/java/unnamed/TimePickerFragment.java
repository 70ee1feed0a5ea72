/*
 * Dialog fragment that shows a themed time picker preset to hourText:minuteText. It writes the
 * chosen time into one of four time fields on the form held by binding. Callers set the two texts,
 * the two flags and binding before the dialog is shown. onCreateDialog reads the texts, and
 * onTimeSet reads the flags and binding when the user confirms.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import com.bellezo.app.R;

public class TimePickerFragment extends androidx.fragment.app.DialogFragment implements TimePickerDialog.OnTimeSetListener {

  /**
   * Both must hold decimal integers, because onCreateDialog parses them with Integer.parseInt,
   * which throws NumberFormatException otherwise.
   */
  public String hourText = "0", minuteText = "0";
  public boolean isStartPicker, isFirstGroup;
  public ScheduleTimeClickListener binding;

  @Override
  public final void onTimeSet(TimePicker timePicker, int hour, int minute) {

    PermissionSettings reg_form = binding.settings;
    boolean startPicker = isStartPicker;
    boolean firstTimingGroup = isFirstGroup;

    // The hour is not zero-padded but the minute is: 9 and 5 give "9:05", and 14 and 30 give
    // "14:30". This text goes to reformatDate with the HH:mm pattern.
    String time = hour + ":" + String.format("%02d", minute);
    // The two flags choose one of four field and label pairs: first or second group, start or end
    // time.
    if (firstTimingGroup) {
      if (startPicker) {
        // The shown text uses h:mm a under a 12-hour setting and H:mm otherwise, while the tag
        // keeps the unformatted 24-hour time.
        reg_form.firstFromTimeText.setText(
            AppUtils.reformatDate(
                time, "HH:mm", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm"));
        reg_form.firstFromTimeText.setTag(time);
        reg_form.firstFromTimeText.setSelected(true);
        reg_form.firstFromLabel.setSelected(true);
      } else {
        reg_form.firstToTimeText.setText(
            AppUtils.reformatDate(
                time, "HH:mm", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm"));
        reg_form.firstToTimeText.setTag(time);
        reg_form.firstToTimeText.setSelected(true);
        reg_form.firstToLabel.setSelected(true);
      }
    } else {
      if (startPicker) {
        reg_form.secondFromTimeText.setText(
            AppUtils.reformatDate(
                time, "HH:mm", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm"));
        reg_form.secondFromTimeText.setTag(time);
        reg_form.secondFromTimeText.setSelected(true);
        reg_form.secondFromLabel.setSelected(true);
      } else {
        reg_form.secondToTimeText.setText(
            AppUtils.reformatDate(
                time, "HH:mm", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm"));
        reg_form.secondToTimeText.setTag(time);
        reg_form.secondToTimeText.setSelected(true);
        reg_form.secondToLabel.setSelected(true);
      }
    }

    // Saves after every pick, so each single field change is stored immediately.
    reg_form.savePermission();
  }

  @Override
  public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    // The last argument is the 24-hour flag, so it is true exactly when the 12-hour check is
    // false.
    Dialog dialog =
        new TimePickerDialog(

            new ContextThemeWrapper(getActivity(), R.style.CustomPickerTheme),
            this,
            Integer.parseInt(hourText),
            Integer.parseInt(minuteText),
            AppUtils.isUsing12HourClock() ? false : true);

    return dialog;
  }
}

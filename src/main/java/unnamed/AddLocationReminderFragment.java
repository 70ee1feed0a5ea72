/*
 * Screen for creating or editing a location reminder. onCreateView binds the views, wires click,
 * text and slider listeners that call back into this fragment, restores the repeat tab through
 * performClick, then calls updateLocationUi to fill the form from the shared reminder object.
 * updateLocationUi turns reminder.locationType into a label, or starts a reverse geocode whose
 * result comes back later through ReminderLocationCallback. The day helpers keep the seven day
 * toggles in step with reminder.selectedDayOfWeekArray and weeklyDay. The view fields are assigned
 * in onCreateView, so the UI methods need it to have run first.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.bellezo.app.R;
import com.bellezo.app.framework.LocationReminderClass;
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest;

import java.util.ArrayList;
import java.util.Calendar;

public class AddLocationReminderFragment extends BaseFragment {

    public DismissCallback helper;
    /**
     * Shared form state: onCreateView reads reminder.id to pick the title and show Delete, so a
     * reminder being edited must be assigned before the view is created.
     */
    public LocationReminderClass reminder = new LocationReminderClass();

    public EditText edtReminderMessage;

    public TextView txtLocation;
    public TextView saveButton, txtArriving, txtDeparture, txtArrivingTime;

    //arriving time stuff
    public Slider sliderTime;

    //Repeat stuff
    public LinearLayout lnrDays, lnrTime;
    public View viewNone, viewDaily;
    public TextView txtRepeatOn, txtNone, txtDaily, txtCustom;

    //days
    public TextView txtMon, txtTue, txtWed, txtThur, txtFri, txtSat, txtSun;


    public final ReminderClickListener arrivingClick = new ReminderClickListener(this, 0);
    public final ReminderClickListener departureClick = new ReminderClickListener(this, 1);

    public boolean pendingFlag;
    /**
     * registerForActivityResult must be called before the fragment is created, so it runs as a
     * field initializer. The picked result goes to ReminderLocationCallback.
     */
    public final androidx.activity.result.ActivityResultLauncher locationPicker =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new ReminderLocationCallback(this));
    /**
     * Code 6 belongs to the location row, which is why the day toggles in onCreateView skip from 5
     * (Friday) to 7 (Saturday) and 8 (Sunday).
     */
    public final AddLocationReminderClickListener selectLocationClick = new AddLocationReminderClickListener(this, 6);
    /**
     * Save is enabled and highlighted only when both strings are non-empty after trimming, so a
     * message of only spaces keeps it disabled; both arguments must be non-null because trim() is
     * called on each.
     */
    public final void updateSaveButton(String _reminder, String _location) {

        boolean v = !(_reminder.trim().isEmpty()) && !(_location.trim().isEmpty());
        saveButton.setSelected(v);
        saveButton.setEnabled(v);
    }

    /**
     * The stored message is copied in only while the field is blank, so text the user has typed is
     * not overwritten on later calls.
     */
    public final void updateLocationUi() {
        String street = "";

        if (MiscUtils.isTextBlank(edtReminderMessage)) {
            edtReminderMessage.setText(reminder.reminderMessage);
        }

        // reminderType 1 selects Arriving and any other value selects Departure; the branches
        // below read txtArriving.isSelected(), so this must run first.
        if (reminder.reminderType == 1) {
            txtArriving.setSelected(true);
            txtDeparture.setSelected(false);
        } else {
            txtArriving.setSelected(false);
            txtDeparture.setSelected(true);
        }

        Location loc = new Location("");
        loc.setLatitude(reminder.latitude);
        loc.setLongitude(reminder.longitude);

        // An empty locationType leaves the location label as it is.
        if (!reminder.locationType.equals("")) {
            String title = "";
            // Codes "1" to "4" give "My " plus a string resource, "5" asks AppUtils, "7" reuses
            // the stored title and "8" gives drive wording with street set to the any_location
            // string; "6" and any unlisted code leave title empty and fall through to the reverse
            // geocode.
            if (!(reminder.locationType.equalsIgnoreCase("6"))) {
                if (reminder.locationType.equalsIgnoreCase("1")) {
                    title = "My " + getString(R.string.Home);
                } else if (reminder.locationType.equalsIgnoreCase("2")) {
                    title = "My " + getString(R.string.str_work_caps);
                } else if (reminder.locationType.equalsIgnoreCase("3")) {
                    title = "My " + getString(R.string.School);
                } else if (reminder.locationType.equalsIgnoreCase("4")) {
                    title = "My " + getString(R.string.Activity);
                } else if (reminder.locationType.equalsIgnoreCase("5")) {
                    title = AppUtils.getLocationLabel(reminder.locationType, reminder.locationId);
                } else if (!(reminder.locationType.equalsIgnoreCase("7"))) {
                    if (reminder.locationType.equalsIgnoreCase("8")) {
                        if (txtArriving.isSelected()) {
                            title= "Ending a Drive";
                            street = getString(R.string.any_location);
                        } else {
                            title ="Starting on a Drive";
                            street = getString(R.string.any_location);
                        }



                    }
                } else {
                    title = reminder.title;
                }
            }

            // The address arrives asynchronously through ReminderLocationCallback, so txtLocation is
            // not set during this call.
            if (title.isEmpty()) {
                /*
                 * Called to convert a location to String address
                 */
                AddressFormatter.getInstance();
                new ReverseGeocodeRequest(false, loc, new ReminderLocationCallback(AddLocationReminderFragment.this));

            } else {
                // Except for code "8", street is still empty here, so reminder.title takes the
                // label itself; for code "8" the label shows the drive wording while
                // reminder.title stores the any_location string.
                if (street.isEmpty())
                    street = title;
                reminder.title = street;
                txtLocation.setText(title);

            }
        }
        // The time row needs Arriving, a non-empty label and a non-drive type; while a geocode is
        // pending the label may still be empty, so the row stays hidden on this pass.
        if (txtArriving.isSelected() && !txtLocation.getText().toString().isEmpty()) {
            if (!reminder.locationType.equals("8"))
                lnrTime.setVisibility(View.VISIBLE);
            else
                lnrTime.setVisibility(View.GONE);
        } else {
            lnrTime.setVisibility(View.GONE);
        }

        // Save follows the label text at this moment, so an empty label with a geocode still
        // pending keeps Save disabled for now.
        updateSaveButton(edtReminderMessage.getText().toString(), txtLocation.getText().toString());
        if (txtArriving.isSelected() && !reminder.locationType.isEmpty() && !reminder.locationType.equalsIgnoreCase("8")) {
            txtArrivingTime.setVisibility(View.VISIBLE);
            // Gives "1 min away" for 1 and "5 mins away" for 5; %.0f rounds, so 2.6 reads "3 mins
            // away".
            String ending = " min ";
            if (sliderTime.getValue() != 1)
                ending = " mins ";
            txtArrivingTime.setText(String.format("%.0f", sliderTime.getValue()) + ending + "away");

        } else {
            txtArrivingTime.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_add_location_reminder, container, false);
        this.viewNone = v.findViewById(R.id.viewNone);
        this.viewDaily = v.findViewById(R.id.viewDaily);
        this.txtRepeatOn = v.findViewById(R.id.txtRepeatOn);

        final ImageView b = v.findViewById(R.id.imgBack);
        // Listener codes: 0 back, 9 clear text, 10, 11 and 12 the None, Daily and Custom repeat
        // tabs, 1 to 5 and 7 to 8 the days Monday to Sunday.
        b.setOnClickListener(new AddLocationReminderClickListener(this, 0));

        final ImageView imgClear = v.findViewById(R.id.imgClearText);
        imgClear.setVisibility(View.GONE);

        final TextView txtTitle = v.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.str_new_reminder));
        txtArrivingTime = v.findViewById(R.id.txtArrivingTime);
        txtLocation = v.findViewById(R.id.txtLocation);

        final LinearLayout lnrSelectLocation = v.findViewById(R.id.lnrSelectLocation);
        lnrSelectLocation.setOnClickListener(selectLocationClick);
        edtReminderMessage = v.findViewById(R.id.edtReminderMessage);
        edtReminderMessage.addTextChangedListener(new FieldTextWatcher(1, this, imgClear));

        imgClear.setOnClickListener(new AddLocationReminderClickListener(this, 9));
        txtArriving = v.findViewById(R.id.txtArriving);

        txtArriving.setSelected(true);
        txtArriving.setOnClickListener(arrivingClick);

        lnrDays = v.findViewById(R.id.lnrDays);
        lnrDays.setVisibility(View.GONE);
        lnrTime = v.findViewById(R.id.lnrTime);
        txtNone = v.findViewById(R.id.txtNone);
        // None is the default repeat tab; the performClick calls below switch to the stored type.
        txtNone.setSelected(true);

        viewNone.setVisibility(View.GONE);
        viewDaily.setVisibility(View.VISIBLE);

        txtNone.setOnClickListener(new AddLocationReminderClickListener(this, 10));

        txtDaily = v.findViewById(R.id.txtDaily);
        txtDaily.setOnClickListener(new AddLocationReminderClickListener(this, 11));

        txtCustom = v.findViewById(R.id.txtCustom);
        txtCustom.setOnClickListener(new AddLocationReminderClickListener(this, 12));

        txtDeparture = v.findViewById(R.id.txtDeparture);
        // The starting Arriving and Departure states are overwritten by updateLocationUi from
        // reminder.reminderType.
        txtArriving.setSelected(false);
        txtDeparture.setOnClickListener(departureClick);

        txtMon = v.findViewById(R.id.txtMon);
        txtTue = v.findViewById(R.id.txtTue);
        txtWed = v.findViewById(R.id.txtWed);
        txtThur = v.findViewById(R.id.txtThur);
        txtFri = v.findViewById(R.id.txtFri);
        txtSat = v.findViewById(R.id.txtSat);
        txtSun = v.findViewById(R.id.txtSun);

        txtMon.setOnClickListener(new AddLocationReminderClickListener(this, 1));
        txtTue.setOnClickListener(new AddLocationReminderClickListener(this, 2));
        txtWed.setOnClickListener(new AddLocationReminderClickListener(this, 3));
        txtThur.setOnClickListener(new AddLocationReminderClickListener(this, 4));
        txtFri.setOnClickListener(new AddLocationReminderClickListener(this, 5));
        txtSat.setOnClickListener(new AddLocationReminderClickListener(this, 7));
        txtSun.setOnClickListener(new AddLocationReminderClickListener(this, 8));


        final TextView txtDelete = v.findViewById(R.id.txtDelete);
        txtDelete.setVisibility(View.GONE);
        // Delete appears only for a reminder that already has an id; id must be non-null because
        // isEmpty() is called on it.
        if (!reminder.id.isEmpty())
            txtDelete.setVisibility(View.VISIBLE);
        // Delete (code 0) and Save (code 1) share one listener class and both receive the back
        // button.
        txtDelete.setOnClickListener(new ReminderButtonClickListener(this, b, 0));


        saveButton = v.findViewById(R.id.txtSave);
        saveButton.setOnClickListener(new ReminderButtonClickListener(this, b, 1));
        if (reminder != null && !reminder.id.isEmpty())
            txtTitle.setText(getString(R.string.str_edit_reminder));
        else
            txtTitle.setText(getString(R.string.str_new_reminder));

        saveButton.setText(getString(R.string.str_save_changes));

        sliderTime = v.findViewById(R.id.sliderTime);

        // The listener is attached before setValue, so a restored value that differs from the
        // slider's current one is delivered to it as well.
        sliderTime.addOnChangeListener(new SliderListener(this, 1));

        sliderTime.setValue(reminder.arrivingReminderTime);

        edtReminderMessage.requestFocus();
        // The cursor goes to the trimmed length, which is the end unless the text has surrounding
        // spaces: " hi" puts it at index 2.
        edtReminderMessage.setSelection(edtReminderMessage.getText().toString().trim().length());

        // performClick runs the tab listeners set above, restoring the repeat UI through the same
        // path as a tap; any other timeReminderType keeps None.
        if (reminder.timeReminderType == 1) {
            txtNone.performClick();
        } else if (reminder.timeReminderType == 2) {
            txtDaily.performClick();
        } else if (reminder.timeReminderType == 4) {
            txtCustom.performClick();
        }


        updateLocationUi();

        return v;
    }




    /**
     * Writes the toggles into reminder.selectedDayOfWeekArray in Monday-to-Sunday order as
     * Calendar constants, replacing its contents in place. weeklyDay ends as the last selected day
     * in that order: Monday and Wednesday give [2, 4] and weeklyDay WEDNESDAY. With nothing
     * selected the list is emptied and weeklyDay keeps its old value.
     */
    public final void saveSelectedDays() {
        ArrayList<Integer> selectedDays = new ArrayList<>();
        if (txtMon.isSelected()) {
            selectedDays.add(Calendar.MONDAY);
            reminder.weeklyDay = Calendar.MONDAY;
        }

        if (txtTue.isSelected()) {
            selectedDays.add(Calendar.TUESDAY);
            reminder.weeklyDay = Calendar.TUESDAY;
        }

        if (txtWed.isSelected()) {
            selectedDays.add(Calendar.WEDNESDAY);
            reminder.weeklyDay = Calendar.WEDNESDAY;
        }

        if (txtThur.isSelected()) {
            selectedDays.add(Calendar.THURSDAY);
            reminder.weeklyDay = Calendar.THURSDAY;
        }

        if (txtFri.isSelected()) {
            selectedDays.add(Calendar.FRIDAY);
            reminder.weeklyDay = Calendar.FRIDAY;
        }

        if (txtSat.isSelected()) {
            selectedDays.add(Calendar.SATURDAY);
            reminder.weeklyDay = Calendar.SATURDAY;
        }


        if (txtSun.isSelected()) {
            selectedDays.add(Calendar.SUNDAY);
            reminder.weeklyDay = Calendar.SUNDAY;
        }

        reminder.selectedDayOfWeekArray.clear();
        reminder.selectedDayOfWeekArray.addAll(selectedDays);
    }

    public final int countSelectedDays() {
        int count = 0;
        if (txtMon.isSelected())
            count++;
        if (txtTue.isSelected())
            count++;
        if (txtWed.isSelected())
            count++;
        if (txtThur.isSelected())
            count++;
        if (txtFri.isSelected())
            count++;
        if (txtSat.isSelected())
            count++;
        if (txtSun.isSelected())
            count++;

        return count;
    }

    /**
     * Only selects, never clears, so callers reset the toggles first; a value outside
     * Calendar.SUNDAY to Calendar.SATURDAY changes nothing.
     */
    public final void selectDay(int weekDay) {
        switch (weekDay) {
            case Calendar.MONDAY:
                txtMon.setSelected(true);
                break;
            case Calendar.TUESDAY:
                txtTue.setSelected(true);
                break;
            case Calendar.WEDNESDAY:
                txtWed.setSelected(true);
                break;
            case Calendar.THURSDAY:
                txtThur.setSelected(true);
                break;
            case Calendar.FRIDAY:
                txtFri.setSelected(true);
                break;
            case Calendar.SATURDAY:
                txtSat.setSelected(true);
                break;
            case Calendar.SUNDAY:
                txtSun.setSelected(true);
                break;
        }
    }

    /**
     * Stores the repeat tab as timeReminderType (Daily 2, Custom 4, otherwise 1, with Daily
     * winning if both are selected), then for type 3 or 4 rebuilds the day toggles and writes them
     * back.
     */
    public final void updateRepeatType(int type) {

        int reminderType;
        if (txtDaily.isSelected())
            reminderType = 2;
        else if (txtCustom.isSelected())
            reminderType = 4;
        else
            reminderType = 1;

        reminder.timeReminderType = reminderType;
        //get week no and set the current week day
        if (!(type == 4 || type == 3)) {
            return;
        }
        txtMon.setSelected(false);

        txtTue.setSelected(false);
        txtWed.setSelected(false);
        txtThur.setSelected(false);
        txtFri.setSelected(false);
        txtSat.setSelected(false);
        txtSun.setSelected(false);

        if (!(type == 4 || type == 3))
            return;

        int reminderDayOfWeek;
        // Type 3, or no stored days, selects one day: weeklyDay if set, otherwise today. For type
        // 3 with weeklyDay -1 on a Tuesday, Tuesday is selected and saveSelectedDays stores [3]
        // and weeklyDay 3.
        if (reminder.selectedDayOfWeekArray.isEmpty() || type == 3) {


            if (reminder.weeklyDay != -1) {
                reminderDayOfWeek = reminder.weeklyDay;
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(AppUtils.parseDate(AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime());
                reminderDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            }
            selectDay(reminderDayOfWeek);

        } else {
            // Every stored day is reselected, so saveSelectedDays writes the same list back and
            // sets weeklyDay to its last Monday-to-Sunday entry.
            for (int i = 0; i < reminder.selectedDayOfWeekArray.size(); i++) {
                selectDay(reminder.selectedDayOfWeekArray.get(i));
            }
        }
        saveSelectedDays();
    }
}

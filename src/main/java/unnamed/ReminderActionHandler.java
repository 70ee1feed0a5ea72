/*
 * Handles user actions, activity results, pull-to-refresh and a reload task for one calendar
 * reminder fragment, working directly on that fragment's public state. handleAction records the
 * tapped position in fragment.counter and, depending on the action code, dials, flips the
 * meeting's TTS flag, refreshes the ETA, or opens an options or call dialog. accept2 later reads
 * that counter to find the meeting that a returned location belongs to, so the position must be
 * stored before the result arrives. onRefresh schedules a fragment task half a second later. run
 * clears fragment.meetings and asks a shared CalendarReader for events from now until midnight
 * fourteen days ahead.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.helper.Constant.EventsMoreClick;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One object bound to one fragment serves as result consumer, refresh listener and reactive
 * Action, and every entry point reads and writes the fragment's fields.
 */
public final class ReminderActionHandler implements ActivityResultConsumer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, io.reactivex.functions.Action {

    public final CalendarReminderFragment fragment;

    public ReminderActionHandler(CalendarReminderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * i is the meeting's position in fragment.meetings, and actionCode selects the branch. Codes
     * outside 1 to 7 only update counter.
     */
    public void handleAction(int i, MeetingModel meeting, int actionCode) {
        CalendarReminderFragment fragment = this.fragment;
        // Stored before any branch so that accept2, which runs when a later activity result
        // arrives, can find the same meeting by this position.
        fragment.counter = i;
        if (actionCode == 1) {
            // Codes 1 and 4 both open the dial confirmation and differ only in the tag passed, DN
            // here and WL below.
            fragment.showDialConfirmation(meeting, "DN");
            return;
        }

        if (actionCode == 2) {
            // A recurring meeting whose rule AppUtils reports as too frequent gets a choice dialog
            // instead. Otherwise the flag is flipped in place, so false becomes true, and the
            // change is saved with the meeting's stored edit type.
            if (meeting.isRecurring() && AppUtils.isRecurrenceTooFrequent(meeting.getStrRule())) {
                fragment.showRecurringDialog(fragment.meetings, i, meeting, "2");
                return;
            }
            meeting.setTTS(!meeting.isTTS);
            fragment.updateRecurringMeetings(fragment.meetings, i, meeting, meeting.recurringTTSEditType, "2");
            return;
        }

        if (actionCode == 3) {
            try {
                // confirmDialog is overwritten below, so a dialog that is still showing is
                // dismissed first; otherwise it would stay on screen with no field referring to
                // it.
                if (fragment.confirmDialog != null && fragment.confirmDialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                View dialogView = LayoutInflater.from(App.instance).inflate(R.layout.dialog_schedule_reminder, null, false);
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                builder.setCustomView(dialogView);
                fragment.confirmDialog = builder.build();

                TextView editConfNumber = dialogView.findViewById(R.id.txt_edit_conf_number);
                View conferenceNumberLayout = dialogView.findViewById(R.id.ll_conference_number);
                View conferenceAppLinkLayout = dialogView.findViewById(R.id.ll_conference_app_link);
                LinearLayout locationLayout = dialogView.findViewById(R.id.ll_location);
                TextView editAppLink = dialogView.findViewById(R.id.txt_edit_app_link);
                TextView locationText = dialogView.findViewById(R.id.txt_location);
                TextView viewInCalendar = dialogView.findViewById(R.id.txt_view_in_calendar);
                // Each row gets its own listener carrying the position, the row view, the meeting
                // and a distinct index from 0 to 3.
                editConfNumber.setOnClickListener(new MeetingItemClickListener(fragment, i, editConfNumber, meeting, 0));
                editAppLink.setOnClickListener(new MeetingItemClickListener(fragment, i, editAppLink, meeting, 1));
                locationText.setOnClickListener(new MeetingItemClickListener(fragment, i, locationText, meeting, 2));
                viewInCalendar.setOnClickListener(new MeetingItemClickListener(fragment, i, viewInCalendar, meeting, 3));
                // A null value and an empty value are treated the same and give the add label and
                // tag, while any other value gives the edit pair. The next two blocks repeat this
                // rule for the app link and the place name.
                if (meeting.getStrDialNumber() == null || meeting.getStrDialNumber().isEmpty()) {
                    editConfNumber.setText(fragment.getString(R.string.str_add_conference_numbers));
                    editConfNumber.setTag(EventsMoreClick.ADD_CONFERENCE_NUMBERS);
                }
                else {
                    editConfNumber.setText(fragment.getString(R.string.str_edit_conference_numbers));
                    editConfNumber.setTag(EventsMoreClick.EDIT_CONFERENCE_NUMBERS);
                }

                if (meeting.getStrVirtualLocation() == null || meeting.getStrVirtualLocation().isEmpty()) {
                    editAppLink.setText(fragment.getString(R.string.str_add_conference_app_link));
                    editAppLink.setTag(EventsMoreClick.ADD_CONFERENCE_APP_LINK);
                }
                else {
                    editAppLink.setText(fragment.getString(R.string.str_edit_conference_app_link));
                    editAppLink.setTag(EventsMoreClick.EDIT_CONFERENCE_APP_LINK);
                }

                if (meeting.meetingPlaceName == null || meeting.meetingPlaceName.isEmpty()) {
                    locationText.setText(fragment.getString(R.string.str_add_location));
                    locationText.setTag(EventsMoreClick.ADD_LOCATION);
                }
                else {
                    locationText.setText(fragment.getString(R.string.str_edit_location));
                    locationText.setTag(EventsMoreClick.EDIT_LOCATION);
                }

                viewInCalendar.setTag(EventsMoreClick.VIEW_IN_CALENDAR);
                // The conference number row is hidden for every meeting, while the app link row is
                // shown only when the meeting is not all-day.
                conferenceNumberLayout.setVisibility(View.GONE);
                if (meeting.isAllDay()) {
                    conferenceAppLinkLayout.setVisibility(View.GONE);
                }
                else {
                    conferenceAppLinkLayout.setVisibility(View.VISIBLE);
                }

                fragment.confirmDialog.show();
            } catch (Exception e) {
                // Any failure is printed and the dialog is not shown, for example requireActivity
                // throwing because the fragment is detached.
                e.printStackTrace();
            }
            return;
        }

        if (actionCode == 4) {
            fragment.showDialConfirmation(meeting, "WL");
            return;
        }

        if (actionCode == 5) {
            fragment.refreshEta(true, meeting);
            return;
        }

        if (actionCode == 6) {
            return;
        }

        if (actionCode == 7) {
            try {
                if (fragment.confirmDialog != null && fragment.confirmDialog.isShowing()) {
                    fragment.confirmDialog.dismiss();
                }
                // Uses the same dismiss-then-replace steps as code 3, with a two-choice dialog
                // whose listeners get index 0 for the link row and 1 for the phone row.
                View dialogView = LayoutInflater.from(App.instance).inflate(R.layout.dialog_call_option, null, false);
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                builder.setCustomView(dialogView);
                fragment.confirmDialog = builder.build();
                TextView joinPhone = dialogView.findViewById(R.id.txt_join_link);
                TextView joinDial = dialogView.findViewById(R.id.txt_join_by_phone);
                joinPhone.setOnClickListener(new CallOptionClickListener(fragment, meeting, 0));
                joinDial.setOnClickListener(new CallOptionClickListener(fragment, meeting, 1));
                fragment.confirmDialog.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void accept2(Object value) {
        ActivityResult result = (ActivityResult) value;
        CalendarReminderFragment fragment = this.fragment;
        // A cancelled result or one without "locationData" is ignored.
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().hasExtra("locationData")) {
            LocationClassResponse location = (LocationClassResponse) result.getData().getSerializableExtra("locationData");
            // getSerializableExtra can still return null, so this check keeps a null location away
            // from refreshLocation.
            if(location != null) {
                try {
                    if(fragment.confirmDialog != null && fragment.confirmDialog.isShowing()) {
                        fragment.confirmDialog.dismiss();
                    }

                    // Applies the same frequency test as action code 2 to the meeting at counter.
                    // A one-off or infrequent recurring meeting gets the location at once, and a
                    // too-frequent one first gets a list dialog titled from str_save_for.
                    if(!fragment.meetings.get(fragment.counter).isRecurring() || !AppUtils.isRecurrenceTooFrequent(fragment.meetings.get(fragment.counter).getStrRule())) {
                        fragment.refreshLocation(location, fragment.meetings.get(fragment.counter).recurringTTSEditType);
                    }
                    else if(fragment.getActivity() != null) {
                        String[] options = fragment.getResources().getStringArray(R.array.confirm_recurring);
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
                        builder.title = fragment.getResources().getString(R.string.str_save_for);
                        Typeface boldTypeface = Typeface.createFromAsset(App.instance.getAssets(), "fonts/Manrope-Bold.ttf");
                        Typeface semiBoldTypeface = Typeface.createFromAsset(App.instance.getAssets(), "fonts/Manrope-SemiBold.ttf");
                        builder.boldTypeface = boldTypeface;
                        builder.semiBoldTypeface = semiBoldTypeface;
                        builder.setItems(options);
                        // The location goes along with the callback object, because nothing else
                        // keeps it after this method returns.
                        builder.setItemsCallback(new LocationSelectedCallback(17, fragment, location));
                        builder.show();
                    }
                }
                catch (Exception e) {
                    // An out-of-range counter, such as one left after run has cleared meetings,
                    // ends here along with font or dialog errors, and the result is dropped.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        CalendarReminderFragment fragment = this.fragment;
        // The task runs 500 ms later on the looper of the calling thread.
        new Handler().postDelayed(new DelayedFragmentTask(fragment, 1), 500);
    }

    @Override
    public void run() {
        CalendarReminderFragment fragment = this.fragment;
        // The window starts at the current instant but ends at a midnight. At 15:30, for example,
        // the start is 15:30 today and the end is 00:00 fourteen days later.
        long startMillis = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        // Formatting to yyyy-MM-dd and parsing back gives today's midnight in the default time
        // zone. If parsing fails, the calendar keeps the current time and the end falls exactly
        // fourteen days from now.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // drop the time of day
            calendar.setTime(dateFormat.parse(dateFormat.format(calendar.getTime())));
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        // 14 days ahead
        calendar.add(Calendar.DATE, 14);
        long endMillis = calendar.getTimeInMillis();
        List pendingMeetings = new ArrayList();
        // meetings is emptied before the fetch, so until the callback fills it the fragment holds
        // no meetings and lookups by counter fail.
        fragment.meetings.clear();
        // CalendarReader.instance is created lazily on first use and reused afterwards.
        if(CalendarReader.instance == null) {
            CalendarReader.instance = new CalendarReader(9);
        }

        // getActivity returns null while the fragment is detached, and that null is passed to
        // fetchEvents as it is.
        CalendarReader.instance.fetchEvents(fragment.getActivity(), startMillis, endMillis, new MultiActionCallback(0, fragment, pendingMeetings));
    }
}

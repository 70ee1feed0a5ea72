/*
 * Bundles several deferred actions and UI callbacks into one object whose four fields are fixed at
 * construction. run() dispatches on mode: 0 launches a background meeting task, 1 and 2 read trip
 * totals and post them to the main thread, 3 and 4 rewrite the conference dial-in numbers of
 * meeting occurrences in the conference-call table, 10 sends a message, and any other mode deletes
 * a trip. The location and option callbacks ignore mode and act on target directly. Because target
 * and payload are plain Objects, the caller must pair each mode or callback with the object types
 * it casts to.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.FilterModel;
import com.bellezo.app.framework.TeenDriverModel;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commute.CommuteLocationClass;
import com.bellezo.app.framework.commute.CommuteTotalCountClass;
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass;
import com.bellezo.app.framework.schedulereminder.DialInModel;
import com.bellezo.app.framework.schedulereminder.DialNumberModel;
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import velretor.com.blellibrary.clever.CleverTapConstant;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Each entry point reads target and payload through casts fixed by that method or by mode, so an
 * instance built for one path fails with ClassCastException if it reaches another.
 */
public final class ActionTask implements DialogButtonCallback, MaterialDialog.SingleButtonCallback, io.reactivex.functions.Action, LocationSelectListener, ChoiceCallback {
    /**
     * The object an entry point acts on: a fragment, an activity or a TeenDriverModel depending on
     * the path; it is cast anew at every use.
     */
    public final Object target;
    /**
     * Secondary argument, read per path as a location response, a buddy location state, a
     * listener, a dial number, a list of dial-in entries or a trip.
     */
    public final Object payload;
    /**
     * Its meaning shifts with the path: a user-type id in modes 1 and 2, an edit type compared
     * with 2 in modes 3 and 4, a list position in the default branch, and the value handed to
     * selectOption in onOptionSelected.
     */
    public final int userType;
    /**
     * Selects the run() branch; modes 0 to 4 and 10 have their own cases and every other value
     * falls through to trip deletion.
     */
    public final int mode;

    /**
     * Stores the int before the two objects; the last parameter is always the mode.
     */
    public ActionTask(int i, Object obj, Object obj2, int mode) {
        this.mode = mode;
        userType = i;
        target = obj;
        payload = obj2;
    }


    /**
     * Same fields as the general constructor with the fragment as target; nothing is checked here,
     * so the fragment's concrete type must match what the chosen mode or callback casts it to.
     */
    public ActionTask(Fragment deletedTripListFragment, int i, Object obj, int mode) {
        this.mode = mode;
        this.target = deletedTripListFragment;
        userType = i;
        this.payload = obj;
    }



    /**
     * Fixes mode at 0, the run() branch that casts target to TeenDriverModel and payload to
     * ClickHandler, so the parameter types here match that case; owner is accepted but not stored.
     */
    public ActionTask(StreakTripViewHolder owner, int i, TeenDriverModel keyValueDao, ClickHandler commuteAlertFragment) {
        this.mode = 0;
        userType = i;
        target = keyValueDao;
        payload = commuteAlertFragment;
    }


    /**
     * Like the first constructor with the int moved after the two objects; Java picks between them
     * by argument types, so where the int sits in the call decides which overload fills the
     * fields.
     */
    public ActionTask(Object obj, Object obj2, int i, int mode) {
        this.mode = mode;
        target = obj;
        payload = obj2;
        userType = i;

    }

    /**
     * Takes the chosen location and starts the background job that attaches it to a meeting;
     * target must be a CalendarReminderFragment and payload a second LocationClassResponse.
     */
    @Override
    public void onLocationSelected(LocationClassResponse locationClassResponse, String str) {

        // Returns early when the fragment is detached or has no activity, so no loader or adapter
        // calls reach it.
        if (((CalendarReminderFragment) target).getActivity() == null || !((CalendarReminderFragment) target).isAdded())
            return;

        ((CalendarReminderFragment) target).hideLoader();
        // The flag is set on the incoming response before it is handed to the background task, so
        // the task receives it already marked.
        locationClassResponse.isScheduleReminder = true;
        LocationClassResponse locationClassResponse1 = (LocationClassResponse) payload;
        // The payload response is converted once here and passed to the task together with both
        // responses.
        CommuteLocationClass commuteLocation = AppUtils.toCommuteLocation(locationClassResponse1);
        try {

            // The work runs on the background scheduler; the adapter refresh below is called on
            // this thread right after start(), and an exception from either is printed and then
            // ignored.
            new CompletableFromTask(
                    new MeetingActionTask((CalendarReminderFragment) target, userType, locationClassResponse, locationClassResponse1, commuteLocation), 0)
                    .runOn(BackgroundSchedulers.background).start();

            ((CalendarReminderFragment) target).meetingAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a list choice on a buddy's detail screen; target must be a BuddyDetailFragment and,
     * for option 1, payload a BuddyLocationState.
     */
    @Override
    public void onOptionSelected(com.afollestad.materialdialogs.MaterialDialog dialog, int actionResolved) {
        BuddyDetailFragment clickLogsFragment = (BuddyDetailFragment) target;
        // Option 0 forwards userType to selectOption.
        if (actionResolved == 0) {
            clickLogsFragment.selectOption(userType);
        } else if (actionResolved == 1) {
            // Option 1 reuses the location in payload only when a stored location exists for this
            // buddy and payload carries one; either way the stored entry is cleared first.
            // Example: a stored entry is present but payload's location is null, so clearLocation
            // runs and then requestBuddyLocation asks for a fresh one.
            if (BuddyRepository.exitsLocation(clickLogsFragment.buddyData.buddyId) && ((BuddyLocationState) payload).location != null) {
                BuddyRepository.clearLocation(clickLogsFragment.buddyData.buddyId);
                clickLogsFragment.showBuddyLocation((BuddyLocationState) payload);
                return;
            }
            BuddyRepository.clearLocation(clickLogsFragment.buddyData.buddyId);
            clickLogsFragment.requestBuddyLocation();
        } else {
            clickLogsFragment.getClass();
        }
    }

    // mode selects which deferred action this task performs
    @Override
    public void run() {
        // Modes 1, 2 and the default post their UI work through a Handler on the main looper, so
        // run() may execute off the main thread for those paths while it does its database reads
        // and writes.
        switch (mode) {
            case 0:
                // Two one-element arrays, each starting as one empty string, go to the meeting
                // task together with the model and the click handler.
                String[] disclosesMessageTypeMessage = {""};
                DecimalFormat distanceFormat = AppUtils.distanceFormat;
                String[] secondText = {""};
                // Wrapped in DialogCallback with code 27 and scheduled on the background
                // scheduler.
                new CompletableFromTask(new DialogCallback(
                        new MeetingActionTask(disclosesMessageTypeMessage, secondText, userType, (TeenDriverModel) target, (ClickHandler) payload, 0),
                        27), 0).runOn(BackgroundSchedulers.background).start();
                break;
            case 1:

                // Stays null for any user type other than SD or SR, and null is then what the
                // listener receives.
                CommuteTotalHoursNightHoursClass totalHoursClass = null;
                // SD reads totals for the signed-in user id; SR reads them for that user together
                // with the teen in target, which must then be a TeenDriverModel.
                if (userType == FilterModel.UserType.SD.id) {
                    totalHoursClass = App.instance.tripDatabase.getMyTripOtoZenDao().getTotalHours(App.getUserId());
                } else if (userType == FilterModel.UserType.SR.id) {
                    totalHoursClass = App.instance.tripDatabase.getMyTripOtoZenDao().getTeenTotalHours(App.getUserId(),
                            ((TeenDriverModel) target).userId);
                }
                // Posted with code 9 and payload cast to DialogConfirmListener; only the hand-off
                // to the main thread happens here.
                new Handler(Looper.getMainLooper()).post(new ContextMessageRunnable(9, (DialogConfirmListener) payload, totalHoursClass));
                break;
            case 2:
                // Four-way choice of count query: SD uses queryTotalCountById, ALL_DRIVER
                // queryTotalCount, SR the query keyed by target's teen userId; any other id is
                // passed as text to the per-type query, so userType 7 becomes
                // getTotalCountForType(userId, "7").
                CommuteTotalCountClass commuteTotalCountClass = null;
                if (userType == FilterModel.UserType.SD.id) {
                    commuteTotalCountClass = App.instance.tripDatabase.getMyTripOtoZenDao().queryTotalCountById(App.getUserId());
                } else if (userType == FilterModel.UserType.ALL_DRIVER.id) {
                    commuteTotalCountClass = App.instance.tripDatabase.getMyTripOtoZenDao().queryTotalCount(App.getUserId());
                } else if (userType == FilterModel.UserType.SR.id) {
                    commuteTotalCountClass = App.instance.tripDatabase.getMyTripOtoZenDao().getCommuteTotalCount(App.getUserId(),
                            ((TeenDriverModel) target).userId);
                } else {
                    commuteTotalCountClass = App.instance.tripDatabase.getMyTripOtoZenDao().getTotalCountForType(App.getUserId(),
                            userType + "");
                }
                // The result goes back through code 5 to payload, which must be a
                // LicensingLogsActionHandler.
                new Handler(Looper.getMainLooper()).post(new ContextMessageRunnable(5, (LicensingLogsActionHandler) payload, commuteTotalCountClass));
                break;
            // Target is the DialInDialogFragment. With userType 2, every occurrence of the current
            // event from meetingIndex onward is written, stored lists being rebuilt without the
            // number in payload, a DialNumberModel; any other value saves the fragment's current
            // selection for the current meeting only.
            case 3:
                DialInDialogFragment scheduledReminderMeetingFragment = (DialInDialogFragment) target;
                scheduledReminderMeetingFragment.getClass();
                // All stored rows are loaded up front; the rebuild below looks up each
                // occurrence's row by meeting ID in this list.
                ArrayList<ScheduleReminderData> dialNumbersList = App.instance.tripDatabase.getConferenceCallDao().getAll();

                if (userType == 2) {
                    // An empty numberList clears dialNumber before any occurrence is written, so
                    // the cleared value is what the direct-update branch saves.
                    if (scheduledReminderMeetingFragment.numberList.isEmpty()) scheduledReminderMeetingFragment.dialNumber = "";
                    // Scanning starts at meetingIndex, so earlier occurrences are left as they
                    // are; the first pass always matches the current meeting itself.
                    for (int i1 = scheduledReminderMeetingFragment.meetingIndex; i1 < scheduledReminderMeetingFragment.meetings.size(); i1++) {
                        if (scheduledReminderMeetingFragment.meetings.get(i1).getStrEventId().equals(scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).getStrEventId())) {
                            // Occurrences sharing the current meeting's ID, when the fragment
                            // already holds reminder dial-ins, take the fragment's selection and
                            // dialNumber directly; all others are rebuilt from their stored row
                            // below.
                            if (scheduledReminderMeetingFragment.reminderData != null && !scheduledReminderMeetingFragment.reminderData.dialInModels.isEmpty() && scheduledReminderMeetingFragment.meetings.get(i1).getStrID().equals(scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).getStrID())) {
                                scheduledReminderMeetingFragment.meetings.get(i1).setStrDialNumber(scheduledReminderMeetingFragment.dialNumber);
                                scheduledReminderMeetingFragment.meetings.get(i1).localNumberList = scheduledReminderMeetingFragment.selectedDialInModels;
                                // getStrID and getStrEventId must hold integer text;
                                // Integer.parseInt throws NumberFormatException otherwise, which
                                // ends run() mid-loop with earlier occurrences already saved.
                                App.instance.tripDatabase.getConferenceCallDao().updateItems(Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrID()), scheduledReminderMeetingFragment.selectedDialInModels);
                                App.instance.tripDatabase.getConferenceCallDao().updateStatus(Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrID()), Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrEventId()), scheduledReminderMeetingFragment.dialNumber);

                            } else {
                                ArrayList<DialInModel> dialInModels = new ArrayList<>();
                                for (int j = 0; j < dialNumbersList.size(); j++) {
                                    // Finds the stored row for this occurrence by ID; if none
                                    // matches, dialInModels stays empty and the occurrence is
                                    // saved with no numbers and an empty dial number.
                                    if (Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrID()) == (dialNumbersList.get(j).ID)) {

                                        for (DialInModel dialInModel : dialNumbersList.get(j).dialInModels) {
                                            if (dialInModel.dialNumber.equals(((DialNumberModel) payload).getDialNumber())) {
                                                // Only the first entry equal to payload's number is
                                                // removed; the loop breaks straight after, so the
                                                // for-each iterator is not advanced over the list it
                                                // just changed.
                                                dialNumbersList.get(j).dialInModels.remove(dialInModel);
                                                // Removing the last entry also blanks this
                                                // occurrence's dial number in memory.
                                                if (dialNumbersList.get(j).dialInModels.isEmpty())
                                                    scheduledReminderMeetingFragment.meetings.get(i1).setStrDialNumber("");
                                                break;

                                            }


                                        }
                                        // Copies references to the remaining entries, so the new
                                        // list shares its DialInModel objects with the loaded row.
                                        dialInModels.addAll(dialNumbersList.get(j).dialInModels);
                                        break;
                                    }
                                }
                                scheduledReminderMeetingFragment.meetings.get(i1).localNumberList = dialInModels;
                                String dialNumber = "";
                                // The last selected entry wins: for entries A (selected), B, C
                                // (selected), dialNumber ends as C; with none selected it stays
                                // empty.
                                for (DialInModel item : dialInModels) {
                                    if (item.isSelected) {

                                        dialNumber = item.dialNumber;
                                    }
                                }

                                App.instance.tripDatabase.getConferenceCallDao().updateItems(Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrID()), dialInModels);
                                App.instance.tripDatabase.getConferenceCallDao().updateStatus(Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrID()), Integer.parseInt(scheduledReminderMeetingFragment.meetings.get(i1).getStrEventId()), dialNumber);

                            }
                        }
                    }
                } else {

                    // With no numbers picked, the first mobile number of the current meeting
                    // becomes the default dial number, provided the meeting has any.
                    if (scheduledReminderMeetingFragment.numberList.isEmpty() && !scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).getListMobileNo().isEmpty()) {
                        scheduledReminderMeetingFragment.dialNumber = scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).getListMobileNo().get(0).getStrMobileNo();
                    }
                    scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).localNumberList = scheduledReminderMeetingFragment.selectedDialInModels;
                    scheduledReminderMeetingFragment.meetings.get(scheduledReminderMeetingFragment.meetingIndex).setStrDialNumber(scheduledReminderMeetingFragment.dialNumber);
                    // The row is keyed by the fragment's meeting field while the in-memory writes
                    // above go to meetings at meetingIndex, so both must name the same meeting for
                    // memory and database to agree.
                    App.instance.tripDatabase.getConferenceCallDao().updateItems(Integer.parseInt(scheduledReminderMeetingFragment.meeting.getStrID()), scheduledReminderMeetingFragment.selectedDialInModels);
                    App.instance.tripDatabase.getConferenceCallDao().updateStatus(Integer.parseInt(scheduledReminderMeetingFragment.meeting.getStrID()), Integer.parseInt(scheduledReminderMeetingFragment.meeting.getStrEventId()), scheduledReminderMeetingFragment.dialNumber);

                }
                break;
            // Saves the dial-in list in payload for the DialInDialogFragment in target. With
            // userType 2 it first updates every matching occurrence in memory, then inserts one
            // row per occurrence; other values handle only the current meeting. postRefresh runs
            // after either path.
            case 4:
                ArrayList<DialInModel> phoneNumberList = (ArrayList<DialInModel>) payload;
                DialInDialogFragment scheduledReminderMeetingFragment1 = (DialInDialogFragment) target;
                ArrayList<ScheduleReminderData> dialNumbersList1 = null;
                if (userType == 2) {
                    scheduledReminderMeetingFragment1.getClass();
                    // An empty result means no stored rows, and every matching occurrence simply
                    // takes payload; otherwise occurrences keep their stored numbers merged with
                    // the new one.
                    dialNumbersList1 = App.instance.tripDatabase.getConferenceCallDao().getAll();
                    if (!dialNumbersList1.isEmpty()) {
                        for (int i = scheduledReminderMeetingFragment1.meetingIndex; i < scheduledReminderMeetingFragment1.meetings.size(); i++) {
                            if (scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrEventId())) {

                                // The edit type is stamped on every matched occurrence before its
                                // list is chosen.
                                scheduledReminderMeetingFragment1.meetings.get(i).recurringDNEditType = userType;
                                // The current occurrence takes payload as is when the fragment has
                                // no reminder dial-ins; its dial number is set only when payload
                                // is non-empty.
                                if (i == scheduledReminderMeetingFragment1.meetingIndex && (scheduledReminderMeetingFragment1.reminderData == null || scheduledReminderMeetingFragment1.reminderData.dialInModels.isEmpty())) {
                                    scheduledReminderMeetingFragment1.meetings.get(i).localNumberList = (ArrayList<DialInModel>) payload;
                                    if (!phoneNumberList.isEmpty()) {
                                        scheduledReminderMeetingFragment1.meetings.get(i).setStrDialNumber(scheduledReminderMeetingFragment1.dialNumber);
                                    }

                                } else {
                                    // Occurrences with a different ID, or any occurrence when no
                                    // reminder dial-ins exist, are rebuilt from their stored row
                                    // so they keep their own numbers; an occurrence with the
                                    // current ID while reminder dial-ins exist takes payload.
                                    if (scheduledReminderMeetingFragment1.reminderData == null || scheduledReminderMeetingFragment1.reminderData.dialInModels.isEmpty() || !scheduledReminderMeetingFragment1.meetings.get(i).getStrID().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrID())) {
                                        ArrayList<DialInModel> dialInModels = new ArrayList<>();

                                        for (int j = 0; j < dialNumbersList1.size(); j++) {
                                            if (Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrID()) == (dialNumbersList1.get(j).ID)) {
                                                dialInModels.addAll(dialNumbersList1.get(j).dialInModels);
                                                break;
                                            }
                                        }
                                        for (int j = 0; j < dialInModels.size(); j++) {
                                            DialInModel dialInModel = dialInModels.get(j);
                                            // This pass matches entries against
                                            // pendingNumber, so the edited entry is renamed
                                            // to the new number. Entries are only selected while
                                            // the input field is not empty.
                                            if (dialInModel.dialNumber.equals(scheduledReminderMeetingFragment1.pendingNumber) && !scheduledReminderMeetingFragment1.dialInField.getText().toString().isEmpty()) {
                                                dialInModel.isSelected = true;
                                                dialInModel.recurringEditType = userType;
                                                dialInModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                                if (!dialInModel.dialNumber.isEmpty()) {
                                                    dialInModels.set(j, dialInModel);
                                                }
                                            } else {
                                                dialInModel.isSelected = false;
                                            }
                                        }
                                        // indexOf relies on DialInModel's equals, probing with
                                        // only the new number and checkNumberAlreadyExists set;
                                        // when isNewNumber is set or no entry matches, a fresh
                                        // selected entry is appended, but never one with an empty
                                        // number.
                                        DialInModel dialInModel = new DialInModel();
                                        dialInModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                        dialInModel.checkNumberAlreadyExists = true;
                                        int pos = dialInModels.indexOf(dialInModel);
                                        if (scheduledReminderMeetingFragment1.isNewNumber || pos == -1) {

                                            DialInModel dialInModel1 = new DialInModel();
                                            dialInModel1.isSelected = true;
                                            dialInModel1.recurringEditType = userType;
                                            dialInModel1.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                            if (!dialInModel1.dialNumber.isEmpty()) {
                                                dialInModels.add(dialInModel1);
                                            }
                                        }


                                        scheduledReminderMeetingFragment1.meetings.get(i).localNumberList = dialInModels;
                                    } else {
                                        scheduledReminderMeetingFragment1.meetings.get(i).localNumberList = (ArrayList<DialInModel>) payload;
                                    }

                                    // Every occurrence reaching this line gets the fragment's
                                    // dialNumber, whichever list it took.
                                    scheduledReminderMeetingFragment1.meetings.get(i).setStrDialNumber(scheduledReminderMeetingFragment1.dialNumber);
                                }

                            }
                        }
                    } else {

                        for (int i = scheduledReminderMeetingFragment1.meetingIndex; i < scheduledReminderMeetingFragment1.meetings.size(); i++) {
                            if (scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrEventId())) {
                                scheduledReminderMeetingFragment1.meetings.get(i).localNumberList = (ArrayList<DialInModel>) payload;
                                scheduledReminderMeetingFragment1.meetings.get(i).setStrDialNumber(scheduledReminderMeetingFragment1.dialNumber);
                            }

                        }
                    }


                    // Second pass: one ScheduleReminderData per matching occurrence is built and
                    // inserted, with location, TTS and recurrence fields copied from that
                    // occurrence and dialNumber taken from the fragment.
                    if ((!dialNumbersList1.isEmpty())) {
                        for (int i = scheduledReminderMeetingFragment1.meetingIndex; i < scheduledReminderMeetingFragment1.meetings.size(); i++) {
                            if (scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrEventId())) {
                                ScheduleReminderData meetingNumberDialModel = new ScheduleReminderData();
                                meetingNumberDialModel.ID = Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrID());
                                meetingNumberDialModel.primaryID = scheduledReminderMeetingFragment1.meetings.get(i).getPrimaryID();
                                meetingNumberDialModel.eventID = Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId());
                                meetingNumberDialModel.eventDate = scheduledReminderMeetingFragment1.meetings.get(i).getStrBeginDate();
                                // A null last date or rule is stored as an empty string.
                                meetingNumberDialModel.lastDate = scheduledReminderMeetingFragment1.meetings.get(i).getStrLastDate() != null ? scheduledReminderMeetingFragment1.meetings.get(i).getStrLastDate() : "";
                                meetingNumberDialModel.isTTSEnable = scheduledReminderMeetingFragment1.meetings.get(i).isTTS();
                                meetingNumberDialModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                meetingNumberDialModel.virtualLocation = scheduledReminderMeetingFragment1.meetings.get(i).getStrVirtualLocation();
                                meetingNumberDialModel.latitude = scheduledReminderMeetingFragment1.meetings.get(i).latitude;
                                meetingNumberDialModel.longitude = scheduledReminderMeetingFragment1.meetings.get(i).longitude;
                                meetingNumberDialModel.locationType = scheduledReminderMeetingFragment1.meetings.get(i).locationType;
                                meetingNumberDialModel.locationId = scheduledReminderMeetingFragment1.meetings.get(i).locationId;
                                meetingNumberDialModel.userBuddyId = scheduledReminderMeetingFragment1.meetings.get(i).userBuddyId;
                                meetingNumberDialModel.physicalLocation = scheduledReminderMeetingFragment1.meetings.get(i).title;

                                // The list choice follows the first pass: payload for the current
                                // occurrence without reminder dial-ins and for occurrences sharing
                                // the current ID when they exist, a rebuilt list for the rest.
                                if (i == scheduledReminderMeetingFragment1.meetingIndex && scheduledReminderMeetingFragment1.reminderData == null)
                                    meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;
                                else if (i == scheduledReminderMeetingFragment1.meetingIndex && scheduledReminderMeetingFragment1.reminderData.dialInModels.isEmpty())
                                    meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;
                                else if ((scheduledReminderMeetingFragment1.reminderData != null && !scheduledReminderMeetingFragment1.reminderData.dialInModels.isEmpty()) && scheduledReminderMeetingFragment1.meetings.get(i).getStrID().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrID())) {
                                    meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;

                                }

                                else if ((scheduledReminderMeetingFragment1.reminderData == null || scheduledReminderMeetingFragment1.reminderData.dialInModels.isEmpty()) || !scheduledReminderMeetingFragment1.meetings.get(i).getStrID().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrID())) {
                                    ArrayList<DialInModel> dialInModels = new ArrayList<>();
                                    for (int j = 0; j < dialNumbersList1.size(); j++) {
                                        if (Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrID()) == (dialNumbersList1.get(j).ID)) {
                                            dialInModels.addAll(dialNumbersList1.get(j).dialInModels);
                                            break;
                                        }
                                    }
                                    for (int j = 0; j < dialInModels.size(); j++) {
                                        DialInModel dialInModel = dialInModels.get(j);
                                        // Entries are matched against dialNumber here; addAll
                                        // copied references, so an entry renamed in the first pass
                                        // already carries dialNumber and is selected again.
                                        if (dialInModel.dialNumber.equals(scheduledReminderMeetingFragment1.dialNumber) && !scheduledReminderMeetingFragment1.dialInField.getText().toString().isEmpty()) {
                                            dialInModel.isSelected = true;
                                            dialInModel.recurringEditType = userType;
                                            dialInModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                            if (!dialInModel.dialNumber.isEmpty()) {
                                                dialInModels.set(j, dialInModel);
                                            }
                                        } else {
                                            dialInModel.isSelected = false;
                                        }
                                    }
                                    DialInModel dialInModel = new DialInModel();
                                    dialInModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                    dialInModel.checkNumberAlreadyExists = true;
                                    int pos = dialInModels.indexOf(dialInModel);
                                    if (scheduledReminderMeetingFragment1.isNewNumber || pos == -1) {

                                        DialInModel dialInModel1 = new DialInModel();
                                        dialInModel1.isSelected = true;

                                        dialInModel1.recurringEditType = userType;
                                        dialInModel1.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                        if (!dialInModel1.dialNumber.isEmpty()) {
                                            dialInModels.add(dialInModel1);
                                        }
                                    }

                                    meetingNumberDialModel.dialInModels = dialInModels;
                                } else {
                                    meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;
                                }


                                // The other three recurring edit types are carried over from the
                                // occurrence unchanged; only the dial-number edit type takes
                                // userType.
                                meetingNumberDialModel.recurringTTSEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringTTSEditType;
                                meetingNumberDialModel.recurringWLEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringWLEditType;
                                meetingNumberDialModel.recurringPLEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringPLEditType;
                                meetingNumberDialModel.recurringDNEditType = userType;


                                meetingNumberDialModel.recurringRule = scheduledReminderMeetingFragment1.meetings.get(i).getStrRule() != null ? scheduledReminderMeetingFragment1.meetings.get(i).getStrRule() : "";
                                // The id returned by insert becomes the occurrence's primary ID,
                                // so the next save of this occurrence carries it.
                                long id = App.instance.tripDatabase.getConferenceCallDao().insert(meetingNumberDialModel);
                                scheduledReminderMeetingFragment1.meetings.get(i).setPrimaryID(id);

                            }
                        }
                    } else {
                        // No stored rows: every matching occurrence is inserted with payload as
                        // its list.
                        for (int i = scheduledReminderMeetingFragment1.meetingIndex; i < scheduledReminderMeetingFragment1.meetings.size(); i++) {
                            if (scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId().equals(scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).getStrEventId())) {
                                ScheduleReminderData meetingNumberDialModel = new ScheduleReminderData();
                                meetingNumberDialModel.ID = Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrID());
                                meetingNumberDialModel.primaryID = scheduledReminderMeetingFragment1.meetings.get(i).getPrimaryID();
                                meetingNumberDialModel.eventID = Integer.parseInt(scheduledReminderMeetingFragment1.meetings.get(i).getStrEventId());
                                meetingNumberDialModel.eventDate = scheduledReminderMeetingFragment1.meetings.get(i).getStrBeginDate();
                                // Like the other fields, lastDate comes from the matching
                                // occurrence, so every occurrence keeps its own last date.
                                meetingNumberDialModel.lastDate = scheduledReminderMeetingFragment1.meetings.get(i).getStrLastDate() != null ? scheduledReminderMeetingFragment1.meetings.get(i).getStrLastDate() : "";
                                meetingNumberDialModel.isTTSEnable = scheduledReminderMeetingFragment1.meetings.get(i).isTTS();
                                meetingNumberDialModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                                meetingNumberDialModel.virtualLocation = scheduledReminderMeetingFragment1.meetings.get(i).getStrVirtualLocation();
                                meetingNumberDialModel.latitude = scheduledReminderMeetingFragment1.meetings.get(i).latitude;
                                meetingNumberDialModel.longitude = scheduledReminderMeetingFragment1.meetings.get(i).longitude;
                                meetingNumberDialModel.locationType = scheduledReminderMeetingFragment1.meetings.get(i).locationType;
                                meetingNumberDialModel.locationId = scheduledReminderMeetingFragment1.meetings.get(i).locationId;
                                meetingNumberDialModel.userBuddyId = scheduledReminderMeetingFragment1.meetings.get(i).userBuddyId;
                                meetingNumberDialModel.physicalLocation = scheduledReminderMeetingFragment1.meetings.get(i).title;
                                meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;
                                meetingNumberDialModel.recurringTTSEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringTTSEditType;
                                meetingNumberDialModel.recurringWLEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringWLEditType;
                                meetingNumberDialModel.recurringPLEditType = scheduledReminderMeetingFragment1.meetings.get(i).recurringPLEditType;
                                meetingNumberDialModel.recurringDNEditType = userType;

                                meetingNumberDialModel.recurringRule = scheduledReminderMeetingFragment1.meetings.get(i).getStrRule() != null ? scheduledReminderMeetingFragment1.meetings.get(i).getStrRule() : "";
                                long id = App.instance.tripDatabase.getConferenceCallDao().insert(meetingNumberDialModel);
                                scheduledReminderMeetingFragment1.meetings.get(i).setPrimaryID(id);
                            }
                        }
                    }
                } else {
                    // The non-recurring path updates only the current meeting in memory, then
                    // inserts a row built from the fragment's meeting field.
                    scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).localNumberList = (ArrayList<DialInModel>) payload;
                    scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).setStrDialNumber(scheduledReminderMeetingFragment1.dialNumber);

                    scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).recurringDNEditType = userType;

                    ScheduleReminderData meetingNumberDialModel = new ScheduleReminderData();
                    meetingNumberDialModel.ID = Integer.parseInt(scheduledReminderMeetingFragment1.meeting.getStrID());
                    meetingNumberDialModel.primaryID = scheduledReminderMeetingFragment1.meeting.getPrimaryID();
                    meetingNumberDialModel.eventID = Integer.parseInt(scheduledReminderMeetingFragment1.meeting.getStrEventId());
                    meetingNumberDialModel.isTTSEnable = scheduledReminderMeetingFragment1.meeting.isTTS();
                    meetingNumberDialModel.virtualLocation = scheduledReminderMeetingFragment1.meeting.getStrVirtualLocation();
                    meetingNumberDialModel.eventDate = scheduledReminderMeetingFragment1.meeting.getStrBeginDate();
                    meetingNumberDialModel.lastDate = scheduledReminderMeetingFragment1.meeting.getStrLastDate() != null ? scheduledReminderMeetingFragment1.meeting.getStrLastDate() : "";
                    meetingNumberDialModel.dialNumber = scheduledReminderMeetingFragment1.dialNumber;
                    meetingNumberDialModel.latitude = scheduledReminderMeetingFragment1.meeting.latitude;
                    meetingNumberDialModel.longitude = scheduledReminderMeetingFragment1.meeting.longitude;
                    meetingNumberDialModel.locationId = scheduledReminderMeetingFragment1.meeting.locationId;
                    meetingNumberDialModel.locationType = scheduledReminderMeetingFragment1.meeting.locationType;
                    meetingNumberDialModel.userBuddyId = scheduledReminderMeetingFragment1.meeting.userBuddyId;
                    // The recurring path stores the occurrence title as the physical location;
                    // this path uses getStrPhysicalLocation instead.
                    meetingNumberDialModel.physicalLocation = scheduledReminderMeetingFragment1.meeting.getStrPhysicalLocation();
                    meetingNumberDialModel.dialInModels = (ArrayList<DialInModel>) payload;
                    meetingNumberDialModel.recurringDNEditType = userType;
                    meetingNumberDialModel.recurringTTSEditType = scheduledReminderMeetingFragment1.meeting.recurringTTSEditType;
                    meetingNumberDialModel.recurringWLEditType = scheduledReminderMeetingFragment1.meeting.recurringWLEditType;
                    meetingNumberDialModel.recurringPLEditType = scheduledReminderMeetingFragment1.meeting.recurringPLEditType;
                    meetingNumberDialModel.recurringRule = scheduledReminderMeetingFragment1.meeting.getStrRule() != null ? scheduledReminderMeetingFragment1.meeting.getStrRule() : "";

                    long id = App.instance.tripDatabase.getConferenceCallDao().insert(meetingNumberDialModel);
                    scheduledReminderMeetingFragment1.meetings.get(scheduledReminderMeetingFragment1.meetingIndex).setPrimaryID(id);

                }
                // Runs for both userType paths, after all inserts.
                scheduledReminderMeetingFragment1.postRefresh();
                break;
            // Mode 10 casts target to the message activity and sends its message.
            case 10:
                ((com.bellezo.app.activities.otomesssage.ActOtoMessage) target).sendMessage();
                break;
            // Every mode not listed, such as 5 or 7, deletes a trip: target must be a
            // TripListFragment, payload the trip and userType its position in the fragment's trip
            // list.
            default:
                TripListFragment tripListFragment = (TripListFragment) target;
                MyTripOtozenResponse otozenResponse = (MyTripOtozenResponse) payload;
                int pos = userType;
                HashMap<String, Object> props = new HashMap<>();
                props.put("trip_id", otozenResponse.uuId);
                CleverTapTracker tracker;
                // The tracker is created on first use inside a lock on the CleverTapTracker class,
                // so concurrent runs reaching this block build at most one instance between them.
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                tracker.trackEvent(CleverTapConstant.CleverTapModule.TRIPS, props, CleverTapConstant.TripModule.TripEvents.TRIP_DELETED);
                // Database rows are deleted first, then the in-memory list entry; the position
                // must still point at this trip when run() executes.
                App.instance.tripDatabase.getMyTripOtoZenDao().deleteTripsByDate(otozenResponse.uuId);
                App.instance.tripDatabase.getMyTripLocationTriggerDao().deleteByUser(otozenResponse.uuId);
                tripListFragment.getTrips().remove(pos);
                Handler handler = new Handler(Looper.getMainLooper());
                // The list refresh is posted to the main thread through DelayedActionRunnable with
                // code 1.
                handler.post(new DelayedActionRunnable(tripListFragment, 1));
                break;
        }

    }
}

/*
 * run() reads the stored conference-call record for the meeting and builds DialNumberModel rows
 * from it in a fresh local list. It then posts to the main thread, which replaces the fragment's
 * numberList, dialNumber and adapter.selectedPosition together before one notifyDataSetChanged.
 * The row callbacks keep those three in step afterwards. All three entry points act only on the
 * fragment passed in; this class keeps no state of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.schedulereminder.DialInModel;
import com.bellezo.app.framework.schedulereminder.DialNumberModel;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.framework.schedulereminder.MobileNumberModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

/**
 * The dial-in dialog's numbers (written from its caller, DialInDialogFragment): run() loads them
 * in the background from the stored reminder, else the meeting's own list, then adds the
 * meeting's numbers as defaults; the row callbacks select or delete a number.
 */
public final class DialNumberCallback implements Action {
    public final DialInDialogFragment fragment;

    public DialNumberCallback(DialInDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DialInDialogFragment fragment = this.fragment;
        MeetingModel meeting = fragment.meeting;
        // Both ids go through Integer.parseInt, so a null or non-numeric meeting id throws
        // NumberFormatException here, before anything reaches the UI. The record found, possibly
        // null, is kept on the fragment.
        fragment.reminderData = App.instance.tripDatabase.getConferenceCallDao()
                .getByIdAndUser(Integer.parseInt(meeting.getStrID()), Integer.parseInt(meeting.getStrEventId()));
        // Stored dial-ins are used only when a record exists and holds at least one; a record with
        // 0 dial-ins falls back to meeting.localNumberList.
        List<DialInModel> saved = fragment.reminderData != null && !fragment.reminderData.dialInModels.isEmpty()
                ? fragment.reminderData.dialInModels : meeting.localNumberList;
        ArrayList<DialNumberModel> numbers = new ArrayList<>();
        // Tracks the text of every number added so far, so a mobile number already listed is
        // skipped. For example, saved [A, B] and mobiles [B, C, C] give A, B, C, with only C
        // marked default. Duplicates inside the saved list itself are kept.
        ArrayList<String> dialNumbers = new ArrayList<>();
        for (DialInModel dialInModel : saved) {
            DialNumberModel model = new DialNumberModel();
            model.setDialNumber(dialInModel.dialNumber);
            model.setSelected(dialInModel.isSelected);
            model.setRecurringEditType(dialInModel.recurringEditType);
            numbers.add(model);
            dialNumbers.add(dialInModel.dialNumber);
        }
        if (meeting.getListMobileNo() != null) {
            for (MobileNumberModel mobile : meeting.getListMobileNo()) {
                if (!dialNumbers.contains(mobile.getStrMobileNo())) {
                    DialNumberModel model = new DialNumberModel();
                    model.setDialNumber(mobile.getStrMobileNo());
                    model.setIsDefaultNumber(true);
                    numbers.add(model);
                    dialNumbers.add(mobile.getStrMobileNo());
                }
            }
        }
        // numbers is a local list, so nothing the adapter reads changes until this post runs on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.numberList.clear();
            fragment.numberList.addAll(numbers);
            // Picks the first model flagged selected, else index 0; for example, flags [false,
            // true, false] pick 1.
            int selected = 0;
            for (int i = 0; i < numbers.size(); i++) {
                if (numbers.get(i).isSelected()) {
                    selected = i;
                    break;
                }
            }
            // An empty list leaves dialNumber as it was and sets the adapter index to 0, which
            // matches no row.
            if (!numbers.isEmpty()) {
                numbers.get(selected).setSelected(true);
                fragment.dialNumber = numbers.get(selected).getDialNumber();
            }
            fragment.adapter.selectedPosition = selected;
            fragment.adapter.notifyDataSetChanged();
        });
    }

    /** A tap on a row makes it the number dialled. */
    public final void onNumberSelected(int position) {
        DialInDialogFragment fragment = this.fragment;
        // Drops RecyclerView.NO_POSITION (-1) and any index left over from a row removed after the
        // tap.
        if (position < 0 || position >= fragment.numberList.size()) {
            return;
        }
        // Rewrites every model's flag, so exactly one stays selected. This keeps the model flags,
        // selectedPosition and dialNumber in agreement.
        for (int i = 0; i < fragment.numberList.size(); i++) {
            ((DialNumberModel) fragment.numberList.get(i)).setSelected(i == position);
        }
        fragment.adapter.selectedPosition = position;
        fragment.dialNumber = ((DialNumberModel) fragment.numberList.get(position)).getDialNumber();
        fragment.adapter.notifyDataSetChanged();
    }

    /** The delete icon: a recurring meeting asks which occurrences first (SendTask "delete"). */
    public final void onNumberDeleted(int position) {
        DialInDialogFragment fragment = this.fragment;
        if (position < 0 || position >= fragment.numberList.size()) {
            return;
        }
        DialNumberModel model = (DialNumberModel) fragment.numberList.get(position);
        if (fragment.meeting.isRecurring()) {
            fragment.showSaveForDialog("delete", model);
        } else {
            // The 0 passed here for a non-recurring meeting is the same value the dial pad's save
            // key passes to saveDialNumbers in that case.
            fragment.removeNumber(0, model);
        }
    }
}

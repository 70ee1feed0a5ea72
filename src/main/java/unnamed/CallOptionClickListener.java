package unnamed;

import android.view.View;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

// Click handler for the call option dialog of a meeting
public final class CallOptionClickListener implements View.OnClickListener {
    public final int mode;   // 0 = join by the meeting link ("WL"), 1 = join by phone, the dial-in number ("DN")
    public final CalendarReminderFragment fragment;
    public final MeetingModel meeting;

    public CallOptionClickListener(CalendarReminderFragment fragment, MeetingModel meeting, int mode) {
        this.fragment = fragment;
        this.meeting = meeting;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // The confirmation dialog replaces the call option dialog and shows the link or number.
        fragment.showDialConfirmation(meeting, mode == 0 ? "WL" : "DN");
    }
}

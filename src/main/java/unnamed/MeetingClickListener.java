/*
 * Click handler for a meeting row that reports an action code to the adapter's listener, with the
 * code chosen by this listener's type.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

public final class MeetingClickListener implements View.OnClickListener {
    public final int type;
    public final MeetingScheduleAdapter owner;
    public final MeetingModel meeting;
    public final int position;

    /**
     * This constructor always builds a type-2 listener.
     */
    public MeetingClickListener(int position, ItemViewHolder itemViewHolder, MeetingScheduleAdapter meetingScheduleAdapter, MeetingModel meetingModel) {
        this.type = 2;
        this.owner = meetingScheduleAdapter;
        this.meeting = meetingModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends code 2, type 1 sends code 3, type 2 may send code 5, and any other type
        // sends code 6, each with this row's position and meeting.
        switch (this.type) {
            case 0:
                ReminderActionHandler reminderActionHandler = this.owner.listener;
                reminderActionHandler.handleAction(this.position, this.meeting, 2);
                break;
            case 1:
                reminderActionHandler = this.owner.listener;
                reminderActionHandler.handleAction(this.position, this.meeting, 3);
                break;
            case 2:
                MeetingScheduleAdapter meetingScheduleAdapter = this.owner;
                MeetingModel meeting = this.meeting;
                // Code 5 is sent only when the begin date, parsed with the pattern shown, is
                // earlier than getTimeTwoHoursAhead() and the meeting is not all-day; otherwise
                // the click does nothing.
                if (AppUtils.parseDate(meeting.getStrBeginDate(), "dd/MM/yyyy hh:mm a").getTime() < AppUtils.getTimeTwoHoursAhead() && !meeting.isAllDay()) {
                    meetingScheduleAdapter.listener.handleAction(this.position, meeting, 5);
                }
                break;
            default:
                reminderActionHandler = this.owner.listener;
                reminderActionHandler.handleAction(this.position, this.meeting, 6);
                break;
        }
    }

    public MeetingClickListener(final MeetingScheduleAdapter owner, final int position, final MeetingModel meeting, final ItemViewHolder itemViewHolder, final int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.meeting = meeting;
    }
}

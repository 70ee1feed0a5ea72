package unnamed;

import android.view.View;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

/**
 * Click listener for the controls of a meeting row; kind picks the ReminderActionHandler code:
 * 0 the TTS toggle (code 2), 1 the option menu (code 3), 2 the refresh-ETA button and 3 the ETA
 * row (both code 5, refresh the ETA).
 */
public final class MeetingActionListener implements View.OnClickListener {
    public final int kind;
    public final MeetingScheduleAdapter adapter;
    public final int position;
    public final MeetingModel meeting;
    public final ItemViewHolder holder;

    public MeetingActionListener(MeetingScheduleAdapter adapter, int position, MeetingModel meeting, ItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.meeting = meeting;
        this.holder = holder;
        this.kind = kind;
    }

    public MeetingActionListener(int position, ItemViewHolder holder, MeetingScheduleAdapter adapter, MeetingModel meeting) {
        this(adapter, position, meeting, holder, 2);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.listener.handleAction(position, meeting, 2);
                return;
            case 1:
                adapter.listener.handleAction(position, meeting, 3);
                return;
            default:
                adapter.listener.handleAction(position, meeting, 5);
        }
    }
}

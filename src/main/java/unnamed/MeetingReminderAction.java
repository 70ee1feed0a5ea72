package unnamed;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

import java.util.function.Consumer;

/**
 * Run by the calendar reminders screen on each meeting once its place is found: refreshes that
 * meeting's ETA.
 */
public final class MeetingReminderAction implements Consumer<Object> {
    public final CalendarReminderFragment fragment;
    public final int kind;

    public MeetingReminderAction(CalendarReminderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object meeting) {
        fragment.refreshEta(false, (MeetingModel) meeting);
    }
}

package unnamed;

/**
 * A step of the calendar reminders screen posted for later; kind 1 (a swipe refresh) reloads the
 * events.
 */
public final class DelayedFragmentTask implements Runnable {
    public final CalendarReminderFragment fragment;
    public final int kind;

    public DelayedFragmentTask(CalendarReminderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.loadEvents();
    }
}

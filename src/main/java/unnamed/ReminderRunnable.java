/*
 * Runnable that performs one of five refresh steps on a CalendarReminderFragment, chosen by the
 * action code fixed at construction.
 */
package unnamed;

public final class ReminderRunnable implements Runnable {
    public final int action;
    public final CalendarReminderFragment fragment;

    public ReminderRunnable(CalendarReminderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        switch (action) {
            // Loads only while attached to an activity; any exception from loading is printed and
            // swallowed.
            case 0:
                CalendarReminderFragment frag = fragment;
                if (frag.getActivity() != null) {
                    try {
                        frag.loadEventsIfNeeded();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Clears the list and refreshes the adapter before reloading, with no activity check
            // or catch, so an exception propagates to the caller.
            case 1:
                CalendarReminderFragment frag2 = fragment;
                frag2.meetings.clear();
                frag2.meetingAdapter.notifyDataSetChanged();
                frag2.loadEventsIfNeeded();
                break;
            case 2:
                fragment.updateEmptyState();
                break;
            // After refreshing, loads only if the IS_CALENDAR_REMINDER_ALERTS preference (true
            // when unset) is on and AppUtils.hasFullAccess() holds; otherwise shows the no-events
            // state.
            case 3:
                CalendarReminderFragment frag3 = fragment;
                frag3.refreshEvents();
                if (PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true) && AppUtils.hasFullAccess()) {
                    try {
                        frag3.loadEventsIfNeeded();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    frag3.showNoEvents();
                }
                break;
            // Any other code acts like 0 but clears meetings first, without notifying the adapter.
            default:
                CalendarReminderFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    fragment.meetings.clear();
                    try {
                        fragment.loadEventsIfNeeded();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}

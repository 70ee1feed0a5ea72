package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared holder of the pending meeting trigger: MeetingReminderScheduler posts timeoutTask on the
 * main-thread handler for the meeting's start, and when it runs CancelableTask sends the queued
 * meeting event to ttsManager.
 */
public final class MeetingQueueTrigger {
    public static MeetingQueueTrigger instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    // kind 29 is not listed in CancelableTask's switch, so it runs the meeting trigger branch
    public final CancelableTask timeoutTask = new CancelableTask(this, 29);
    public TripTtsManager ttsManager;
}

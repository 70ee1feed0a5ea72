/*
 * Runnable that flushes queued events on the helper for a given context. Mode 0 flushes the
 * regular group first and then the push-notification-viewed group. Any other mode writes a debug
 * line and flushes only the push-notification-viewed group.
 */
package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

public final class PushViewedFlushTask implements Runnable {

    public final int mode;
    public final CleverTapHelper eventHandler;
    public final Context context;

    public PushViewedFlushTask(CleverTapHelper eh, Context ctx, int i) {
        this.mode = i;
        this.eventHandler = eh;
        this.context = ctx;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The regular queue is flushed before the viewed queue, and both calls use the
                // same context.
                EventGroup group = EventGroup.REGULAR;
                CleverTapHelper eventHandler = this.eventHandler;
                eventHandler.flushQueue(context, group);
                eventHandler.flushQueue(context, EventGroup.PUSH_NOTIFICATION_VIEWED);
                break;
            default:
                CleverTapHelper eh = this.eventHandler;
                eh.owner.getLogger().getClass();
                AppSupportUtils.logDebugChunked("Pushing Notification Viewed event onto queue flush async");
                eh.flushQueue(this.context, EventGroup.PUSH_NOTIFICATION_VIEWED);
                break;
        }
    }
}

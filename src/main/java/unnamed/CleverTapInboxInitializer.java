package unnamed;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

/**
 * CleverTap inbox set-up moved out of StreakTripViewHolder (initInbox, which nothing calls there).
 */
public final class CleverTapInboxInitializer {
    public Object txtPhoneUsageCount;

    /**
     * Initializes the notification inbox unless the instance is analytics only.
     */
    public void initInbox() {
        // Expects txtPhoneUsageCount to hold a CleverTapInstanceConfig at call time. Any other
        // content makes this cast throw ClassCastException.
        final CleverTapInstanceConfig mConfig = (CleverTapInstanceConfig) this.txtPhoneUsageCount;
        if (mConfig.q) {
            SdkLog.log("Instance is analytics only, not initializing Notification Inbox");
        } else {
            // The inbox is set up on the config's background executor under the task name
            // "initializeInbox", so this call returns before the setup finishes.
            TaskExecutors.forConfig(mConfig).backgroundTask().execute("initializeInbox", new InboxTask(this, 0));
        }
    }
}

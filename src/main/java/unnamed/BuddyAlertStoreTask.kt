package unnamed

import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData

/**
 * Stores a buddy's fetched drive notifications as buddy drive alerts, then has the insights screen
 * rebuilt from them (kind 21: ByteValueBuilderC for FragInsightsBuddy). Written from its caller.
 */
class BuddyAlertStoreTask(
    @JvmField val kind: Int,
    @JvmField val fragment: FragInsightsBuddy,
    @JvmField val data: PerBuddyNotificationHistoryData
) : Runnable {
    override fun run() {
        RecordFactory.updateDriveAlerts(data.notificationTripHistoryData, null)
        fragment.requestBuddyData()
    }
}

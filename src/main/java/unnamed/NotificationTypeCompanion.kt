/*
 * Finds the first NotificationType whose message equals id by a linear scan. Unknown or empty ids
 * give NONE.
 */
package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType

object NotificationTypeCompanion {
    @JvmStatic
    fun fromMessage(id: String): NotificationType {
        for (type in NotificationType.entries) {
            if (type.message == id) {
                return type
            }
        }
        return NotificationType.NONE
    }
}

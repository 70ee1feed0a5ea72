package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager

/**
 * Access to the notification service and to the vibrate permission for support notifications.
 */
object NotificationUtils {

    @JvmStatic
    fun canVibrate(context: Context): Boolean =
        context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
}

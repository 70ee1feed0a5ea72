/*
 * Shows Helpshift support messages as system notifications and stores identity tokens handed over
 * by the help centre. An instance keeps the platform, bridge, executor and dispatcher in generic
 * fields, and showInAppNotification decides whether a message is shown before posting the work to
 * the executor. The static showSupportNotification builds and posts the notification from a
 * binding's config and context. It picks icons, sound and vibration, and a channel for apps
 * targeting Android 8 or later. storeTokens writes tokens into the current user only when that
 * user is an identity user.
 */
package unnamed

import com.google.android.exoplayer2.util.Util
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.GravityEnum
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.material.slider.Slider
import com.google.android.datatransport.runtime.EncodedPayload
import com.bellezo.app.R
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.core.model.thrift.TimeSeriesType
import kotlin.jvm.internal.ClassReference
import org.json.JSONException
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCancelType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

// Helpshift SDK support notifications and identity tokens: moved verbatim from ActCheckInBinding (a library kind; the library's own copy does this work at run time).
class HelpshiftSupportNotifier {

    /**
     * variant is 18 for every instance built by the shown constructor.
     */
    @JvmField
    var variant: Int = 0

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var items: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * The arguments land in generic fields; showInAppNotification casts tertiary back to reach the
     * executor and the config store.
     */
    constructor(platform: SupportPlatform, bridge: HelpcenterBridge, executor: SupportExecutor, dispatcher: HelpcenterDispatcher) {
        this.variant = 18
        this.secondary = bridge
        this.tertiary = executor
        this.items = dispatcher
        this.extra = platform
    }

    /**
     * An active session gets a refresh task instead of a notification; otherwise the message is
     * considered only when the session is not muted.
     */
    fun showInAppNotification(message: String?, force: Boolean) {
        val state = SupportSessionState.current
        val active = state.active
        val executor = tertiary as SupportExecutor
        if (active) {
            executor.post(RefreshTask(this, 0))
            return
        }
        // force skips the preference check but not the muted check. With muted false and force
        // true, the message is shown even though the preference, default false, is unset.
        if (!state.muted && (force || (((tertiary as SupportConfig).store as ByteValueBuilderC).preferences as SharedPreferences).getBoolean("enable_inapp_notificaiton", false))) {
            executor.post(ShowNotificationTask(19, this, message))
        }
    }

    companion object {
        @JvmStatic
        fun showSupportNotification(binding: ActCheckInBinding, message: String?, activityClass: Class<*>) {
            val config = binding.tertiary as SupportConfig
            // An icon id of 0 means no icon is configured, as the checks below treat it.
            var icon = config.getInt("notificationIcon")
            val iconLarge = config.getInt("notificationLargeIcon")
            val soundId = config.getInt("notificationSoundId")
            val notificationTitle = (binding.secondary as SupportConfig).getTitle()
            var notificationBody = message
            // A null or empty body becomes an empty string before it is set as the content text.
            if (!SupportUtils.isNotEmpty(notificationBody)) {
                notificationBody = ""
            }
            AppLogger.debug(null, "SDKXNotif", "Creating Support notification :\n Title : $notificationTitle")
            val context = binding.primary as Context
            // Fallback small icon: the application logo, or the launcher icon when no logo is set.
            var defaultIcon = context.applicationInfo.logo
            if (defaultIcon == 0) {
                defaultIcon = context.applicationInfo.icon
            }
            // A configured icon is kept only if its resource name resolves; a missing resource or
            // a null name falls back to the default.
            if (icon != 0) {
                try {
                    if (context.resources.getResourceName(icon) == null) {
                        icon = defaultIcon
                    }
                } catch (e2: Resources.NotFoundException) {
                    icon = defaultIcon
                }
            } else {
                icon = defaultIcon
            }
            var largeIcon: Bitmap? = null
            // The large icon is decoded only when it is configured and its resource resolves;
            // otherwise the notification has no large icon.
            if (iconLarge != 0) {
                var largeIconAvailable = false
                largeIconAvailable = try {
                    context.resources.getResourceName(iconLarge) != null
                } catch (ignored: Resources.NotFoundException) {
                    false
                }
                if (largeIconAvailable) {
                    largeIcon = BitmapFactory.decodeResource(context.resources, iconLarge)
                }
            }
            // The intent opens activityClass in a new task, with extras that mark the launch as
            // coming from a notification.
            val intent: Intent = Intent(context, activityClass)
            intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG")
            intent.putExtra("source", "notification")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_UPDATE_CURRENT makes a later notification refresh the extras of the pending
            // intent with request code 50; FLAG_IMMUTABLE stops senders from filling in the
            // intent.
            val notifIntent = PendingIntent.getActivity(context, 50, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(context)
            builder.setSmallIcon(icon)
            builder.setContentTitle(notificationTitle)
            builder.setContentText(notificationBody)
            builder.setContentIntent(notifIntent)
            builder.setAutoCancel(true)
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon)
            }
            // With no custom sound, the defaults value alone supplies sound and vibration. With a
            // custom sound, setSound sets it and a different defaults value is used. In both cases
            // the value depends on whether the device can vibrate.
            val soundUri = SupportUtils.getSoundUri(soundId, context)
            if (soundUri == null) {
                if (NotificationUtils.canVibrate(context)) {
                    builder.setDefaults(-1)
                } else {
                    builder.setDefaults(5)
                }
            } else {
                builder.setSound(soundUri)
                if (NotificationUtils.canVibrate(context)) {
                    builder.setDefaults(6)
                } else {
                    builder.setDefaults(4)
                }
            }
            var notification: Notification? = builder.build()
            // If the target SDK cannot be read it becomes 0, which skips the channel step below.
            val appTargetSDK: Int = try {
                context.applicationInfo.targetSdkVersion
            } catch (e1: java.lang.Exception) {
                AppLogger.debug(e1, "AppUtil", "Target SDK version not found")
                0
            }
            // From Android 8 on, a notification needs a channel, so the built notification is
            // reopened as a framework builder to set one.
            if (appTargetSDK >= Build.VERSION_CODES.O) {
                val notificationBuilder: Notification.Builder = Notification.Builder.recoverBuilder(context, notification)
                var channelId = (config.store as ByteValueBuilderC).getString("notificationChannelId")
                // With no configured channel id, the shared In-app Support channel is created the
                // first time, with the configured sound if there is one, and then used.
                if (SupportUtils.isEmpty(channelId)) {
                    val NOTIFICATION_CHANNEL_ID = "In-app Support"
                    val manager = NotificationUtils.getNotificationManager(context)
                    if (manager != null) {
                        if (manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
                            channel.description = ""
                            val notificationSound = config.getInt("notificationSoundId")
                            val soundUri2 = SupportUtils.getSoundUri(notificationSound, context)
                            if (soundUri2 != null) {
                                channel.setSound(soundUri2, AudioAttributes.Builder().build())
                            }
                            manager.createNotificationChannel(channel)
                        }
                    }
                    channelId = NOTIFICATION_CHANNEL_ID
                } else {
                    val manager = NotificationUtils.getNotificationManager(context)
                    if (manager != null) {
                        if (manager.getNotificationChannel("In-app Support") != null) {
                            manager.deleteNotificationChannel("In-app Support")
                        }
                    }
                }
                // The rebuilt notification replaces the compat one, so the channel is part of what
                // gets posted.
                notificationBuilder.setChannelId(channelId)
                notification = notificationBuilder.build()
            }
            AppLogger.debug(null, "notifMngr", "Notification built, trying to post now.")
            // A null notification or a missing notification manager ends the call with a debug log
            // and nothing shown.
            if (notification == null) {
                AppLogger.debug(null, "AppUtil", "notification is null, not showing.")
                return
            }
            val manager = NotificationUtils.getNotificationManager(context)
            if (manager == null) {
                AppLogger.debug(null, "AppUtil", "NotificationManager is null, not showing.")
                return
            }
            // The notification is posted only when the user allows notifications for the app; any
            // failure while posting is logged, not thrown.
            try {
                val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                AppLogger.debug(null, "AppUtil", "areNotificationAllowed : $areNotificationsEnabled")
                if (areNotificationsEnabled) {
                    // The tag carries the activity class name, so together with the fixed id 121 a
                    // new message replaces the previous one for the same activity class but leaves
                    // the others alone.
                    val tag = "hsft_notification_tag_" + activityClass.name
                    AppLogger.debug(null, "AppUtil", "Showing notification : Tag : $tag")
                    manager.notify(tag, 121, notification)
                }
            } catch (e: java.lang.Exception) {
                AppLogger.error("AppUtil", "Error showing notification", e)
            }
        }

        /**
         * Missing tokens are stored as empty strings; the expiry is optional.
         */
        @JvmStatic
        fun storeTokens(binding: ActCheckInBinding, entry: FailureLogEntry) {
            val user = (binding.extra as SupportPlatform).currentUser
            if (user is IdentityUser) {
                val identityManager = user
                val accessToken = entry.getString("accessToken", "")
                val refreshToken = entry.getString("refreshToken", "")
                // The expiry stays 0 if reading it throws, and an expiry of 0 is not written.
                var refreshTokenExpiryMs: Long = 0
                try {
                    refreshTokenExpiryMs = entry.getLong("refreshTokenExpiry")
                } catch (ignored: java.lang.Exception) {
                    //do nothing
                }

                identityManager.put(accessToken, "access_token")
                identityManager.put(refreshToken, "refresh_token")
                if (refreshTokenExpiryMs != 0L) {
                    identityManager.put(refreshTokenExpiryMs, "refresh_token_expiry")
                }
                // Only whether each token is empty is logged, never the token text.
                AppLogger.debug(null, "HSHelpcenterEventsHandler", "Stored new tokens for user from HC: " + SupportUtils.isEmpty(accessToken) + SupportUtils.isEmpty(refreshToken))
                return
            }
            // Tokens that arrive for anonymous or other non-identity users are dropped with an
            // error log.
            AppLogger.error("HSHelpcenterEventsHandler", "Received tokens for non-identity user", null)
        }

    }

}

/*
 * Builds the ongoing notification shown while the trip service runs. getContext makes sure the
 * low-importance channel exists on API 26 and later before anything is built. create and
 * getInstance hand out one shared helper. build assembles a notification whose tap opens the app's
 * launch activity when the package has one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.bellezo.app.R;

/**
 * The ongoing notification of the trip service, on the app's "com.velretor.bellezo" channel; a tap
 * opens the app.
 */
public final class ServiceNotificationHelper {
    public static final String CHANNEL_ID = "com.velretor.bellezo";
    public static ServiceNotificationHelper instance;
    public Notification.Builder builder;
    public NotificationManager notificationManager;

    public ServiceNotificationHelper(Context context) {
        notificationManager = (NotificationManager) getContext(context).getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * synchronized makes the null check and the assignment one step, so two threads calling create
     * together cannot both construct a helper. Later calls ignore their context.
     */
    public static synchronized ServiceNotificationHelper create(Context context) {
        if (instance == null) {
            instance = new ServiceNotificationHelper(context);
        }
        return instance;
    }

    public static ServiceNotificationHelper getInstance(Context context) {
        return create(context);
    }

    /**
     * Makes sure the channel exists and returns the context to build notifications with.
     */
    public static Context getContext(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel creation is skipped below API 26, where channels don't exist, and when the
        // channel is already registered. The channel id doubles as its visible name.
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        return context;
    }

    public final Notification build(Context context, String text) {
        Context appContext = getContext(context).getApplicationContext();
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        // The builder is kept in a field, so each call to build replaces the one built before.
        builder = new Notification.Builder(appContext, CHANNEL_ID)
                .setContentTitle(appContext.getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(Color.parseColor("#5F74FF"))
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true);
        // A package without a launchable activity gets a notification with no tap action instead
        // of a failure.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    public final Notification buildNotification(Context context, String text) {
        return build(context, text);
    }
}

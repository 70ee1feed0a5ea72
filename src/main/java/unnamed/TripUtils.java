package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;

/**
 * Written from callers: trip helpers. playAlertTone plays the ding once where the spoken phone
 * usage alert is not played (PitchMonitor).
 */
public final class TripUtils {
    public static void playAlertTone(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.ding);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /** A trip's distance in km, from the metres stored with the trip. */
    public static float parseDistance(long distance) {
        return distance / 1000f;
    }

    /** A trip's duration in minutes, from the seconds stored with the trip. */
    public static long parseDuration(long duration) {
        return duration / 60;
    }

    /** A trip the server has confirmed (isSuccessTrip "1") is kept even when it looks implausible. */
    public static boolean isProtectedTrip(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse trip) {
        return "1".equals(trip.isSuccessTrip);
    }

    /**
     * A stored buddy drive alert as a past-trip notification (InsightTripsLoadTask): its trip id,
     * buddy and time, its start and end info read as trip data (AppUtils.toBuddyAlertItem), then
     * the notifications of its nearby and check-in infos, which are stored as lists.
     */
    public static PastTripNotificationClass toPastTripNotification(BuddyDriveAlertData alert) {
        PastTripNotificationClass notification = AppUtils.toBuddyAlertItem(alert);
        for (String info : new String[]{alert.nearbyInfo, alert.checkInInfo}) {
            NotificationTripData[] list = App.gson.fromJson(NotificationTripData[].class, info);
            if (list != null) {
                notification.tripNotificationDataList.addAll(java.util.Arrays.asList(list));
            }
        }
        return notification;
    }
}

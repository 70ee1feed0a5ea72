package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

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
     * buddy and time, and each non-empty info (start, end, nearby, check-in) read as trip data; the
     * nearby and check-in infos are kept as lists (RecordFactory.updateDriveAlerts).
     */
    public static PastTripNotificationClass toPastTripNotification(BuddyDriveAlertData alert) {
        PastTripNotificationClass notification = new PastTripNotificationClass();
        notification.UUID = alert.uuid;
        notification.userBuddyId = alert.userBuddyId;
        notification.createdAt = alert.createdAt;
        for (String info : new String[]{alert.startInfo, alert.endInfo, alert.nearbyInfo, alert.checkInInfo}) {
            if (info != null && info.startsWith("[")) {
                List<NotificationTripData> list = App.gson.fromJson(info, TypeToken.getParameterized(ArrayList.class, NotificationTripData.class).getType());
                notification.tripNotificationDataList.addAll(list);
            } else if (info != null && !info.isEmpty()) {
                NotificationTripData data = (NotificationTripData) App.gson.fromJson(NotificationTripData.class, info);
                if (data != null) {
                    notification.tripNotificationDataList.add(data);
                }
            }
        }
        return notification;
    }
}

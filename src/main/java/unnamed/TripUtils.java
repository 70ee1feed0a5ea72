package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.bellezo.app.R;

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
}

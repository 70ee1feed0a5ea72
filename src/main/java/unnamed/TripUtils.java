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
}

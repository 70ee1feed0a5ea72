package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import velretor.com.blellibrary.ble.model.TTSModel;

/**
 * Plays a recorded voice message (payload, the audio file's path) during a trip; when it ends or
 * fails, the trip's speech manager is told the message was played.
 */
public final class AlertQueue {
    private static AlertQueue instance;

    public TripTtsManager manager;
    public TTSModel currentModel;
    public String payload;
    private MediaPlayer player;

    public static synchronized AlertQueue getInstance() {
        if (instance == null) {
            instance = new AlertQueue();
        }
        return instance;
    }

    /** Starts the payload; notifyWhenDone hands the model back to the manager at the end. */
    public synchronized void start(Context context, boolean notifyWhenDone) {
        clear();
        TTSModel model = currentModel;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnCompletionListener(mp -> finish(mp, model, notifyWhenDone));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            finish(mp, model, notifyWhenDone);
            return true;
        });
        try {
            mediaPlayer.setDataSource(payload);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finish(mediaPlayer, model, notifyWhenDone);
        }
    }

    private void finish(MediaPlayer mediaPlayer, TTSModel model, boolean notifyWhenDone) {
        synchronized (this) {
            if (player != mediaPlayer) {
                return;
            }
            clear();
        }
        if (notifyWhenDone && manager != null && model != null) {
            manager.onTtsReady(model);
        }
    }

    /** Stops and drops the message playing now, if any. */
    public synchronized void clear() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.bellezo.app.R;

import velretor.com.blellibrary.ble.model.TTSModel;

/**
 * Plays the speed alert ding (TTS purpose 701) from its sound file and tells the trip manager when
 * it has finished, as a spoken alert does.
 */
public final class AudioFilePlayer implements MediaPlayer.OnCompletionListener {
    public static AudioFilePlayer instance;
    public TripTtsManager listener;
    public TTSModel model;
    public MediaPlayer player;

    public static synchronized AudioFilePlayer getInstance() {
        if (instance == null) {
            instance = new AudioFilePlayer();
        }
        return instance;
    }

    public final synchronized void play(Context context, boolean loop) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, R.raw.ding);
        player.setLooping(loop);
        player.setOnCompletionListener(this);
        player.start();
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TTSModel finished;
        synchronized (this) {
            mediaPlayer.release();
            player = null;
            finished = model;
        }
        listener.onSpeedAlertTtsFinished(finished);
    }
}

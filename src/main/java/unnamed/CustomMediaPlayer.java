/*
 * Plays audio from the Uri, resource id or path set in the public fields. play releases any
 * earlier player first. stop, play and isPlaying share the object's lock, so stop can run mid-play
 * only through play's own calls.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import com.bellezo.app.activities.application.App;

import java.io.IOException;

/**
 * Plays one voice message at a time from a content Uri, a raw resource or a file path (checked in
 * that order); the player is released when playback ends or is stopped.
 */
public final class CustomMediaPlayer {

    public Object listener;
    public Uri sourceUri;
    /**
     * -1 marks no resource, so play falls through to sourceUrl.
     */
    public int resourceId = -1;
    public String sourceUrl;
    private MediaPlayer player;

    public synchronized void play() {
        // Releases any previous player so two never play at once.
        stop();
        try {
            MediaPlayer mediaPlayer;
            if (sourceUri != null) {
                mediaPlayer = player = new MediaPlayer();
                mediaPlayer.setDataSource(App.getInstance(), sourceUri);
                mediaPlayer.prepare();
            } else if (resourceId != -1) {
                // create returns an already prepared player, or null on failure; player stays null
                // from stop in that case.
                mediaPlayer = MediaPlayer.create(App.getInstance(), resourceId);
            } else {
                mediaPlayer = player = new MediaPlayer();
                mediaPlayer.setDataSource(sourceUrl);
                mediaPlayer.prepare();
            }
            if (mediaPlayer == null) {
                return;
            }
            // On completion stop releases the player, so isPlaying turns false afterwards.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            player = mediaPlayer;
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases a player that was stored but failed in setDataSource or prepare.
            stop();
        }
    }

    public void play(String path) {
        // The Uri and resource take precedence in play, so both are cleared for the path to be
        // used.
        sourceUri = null;
        resourceId = -1;
        sourceUrl = path;
        play();
    }

    public synchronized void stop() {
        MediaPlayer mediaPlayer = player;
        player = null;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Not synchronized, and null whenever nothing is playing.
     */
    public MediaPlayer getPlayer() {
        return player;
    }
}

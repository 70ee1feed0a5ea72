package unnamed;

import android.net.Uri;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.io.File;

/**
 * Starts one audio message off the main thread: the playing message is stopped, the new one
 * becomes the manager's current message, and it plays from its downloaded file when there is one,
 * else from its URL. Its duration seeds the manager's one-second countdown.
 */
public final class PlaybackThread extends Thread {
    public final AudioFocusManager manager;
    public final OtoMessageResponse response;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public PlaybackThread(AudioFocusManager manager, OtoMessageResponse response, androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.manager = manager;
        this.response = response;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AudioPlayer player;
        synchronized (AudioFocusManager.lock) {
            if (manager.player != null) {
                manager.player.stop();
            }
            manager.response = response;
            manager.adapter = adapter;
            manager.lastUpdate = response.audioDuration;
            player = new AudioPlayer();
            player.setListener(manager);
            File local = new File(response.audioLocalPath);
            if (!response.audioLocalPath.isEmpty() && local.exists()) {
                player.setSourceUri(Uri.fromFile(local));
            } else {
                player.setSourceUrl(response.message);
            }
            manager.player = player;
        }
        if (!isInterrupted()) {
            player.play();
        }
    }
}

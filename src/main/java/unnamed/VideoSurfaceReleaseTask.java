/*
 * run acts only when taskType is 7; any other value makes it do nothing. For 7 it casts the
 * payload to a VideoSurfaceHolder, detaches the video output of each listener's player, releases
 * the holder's SurfaceTexture and Surface, and clears both fields.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** The surface release of ExoPlayer's spherical video view (kind 7 of MultiTaskRunnable). */
public final class VideoSurfaceReleaseTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public VideoSurfaceReleaseTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 7:
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) this.payload;
                Surface surface = surfaceHolder.surface;
                if (surface != null) {
                    // Players drop their video output before the surface beneath them is released
                    // below. This step is skipped when the holder has no surface.
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) surfaceHolder.listeners;
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (it2.hasNext()) {
                        ((SurfaceListener) it2.next()).player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run on the same holder skip both releases.
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
        }
    }
}

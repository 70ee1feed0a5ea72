/*
 * Delivers one DRM key event for a media period to a playback event collector as a posted
 * `Runnable`. The owner's `value` is cast to `MediaSourceTracker`, and its listener is cast to
 * `PlaybackEventCollector`. The pair supplies the Integer first argument and the `MediaPeriodId`.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import android.util.Pair;

public final class DispatchRunnable5 implements Runnable {
    public final int type;
    public final PersonPropertyBuilder owner;
    public final Pair pair;

    public DispatchRunnable5(PersonPropertyBuilder client, Pair pair, int i) {
        this.type = i;
        this.owner = client;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 reports keys loaded, type 1 keys restored, and every other type keys removed.
        switch (this.type) {
            case 0:
                ((PlaybackEventCollector) (PlaybackListener) ((MediaSourceTracker) this.owner.value).listener).onDrmKeysLoaded(((Integer) this.pair.first).intValue(), (MediaPeriodId) this.pair.second);
                return;
            case 1:
                ((PlaybackEventCollector) (PlaybackListener) ((MediaSourceTracker) this.owner.value).listener).onDrmKeysRestored(((Integer) this.pair.first).intValue(), (MediaPeriodId) this.pair.second);
                return;
            default:
                ((PlaybackEventCollector) (PlaybackListener) ((MediaSourceTracker) this.owner.value).listener).onDrmKeysRemoved(((Integer) this.pair.first).intValue(), (MediaPeriodId) this.pair.second);
                return;
        }
    }
}

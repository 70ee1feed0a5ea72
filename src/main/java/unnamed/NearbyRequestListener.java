package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The answer to a nearby alert's cancel request: the screen is told on the main looper, mode 1 when
 * the server answered and mode 0 when the request could not be sent.
 */
public final class NearbyRequestListener implements AckListener {
    public final NearbyScreen screen;

    public NearbyRequestListener(NearbyScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void call(Object... objArr) {
        new Handler(Looper.getMainLooper()).post(new NearbyCancelTask(this, 1));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new NearbyCancelTask(this, 0));
    }
}

package unnamed;

import android.os.Handler;

/**
 * Runs posted work on the thread of the Handler it wraps.
 */
public final class PostingHandler {
    public final Handler handler;

    public PostingHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}

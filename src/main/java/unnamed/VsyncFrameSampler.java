/*
 * Samples display vsync times on its own HandlerThread while clients have asked for them. Message
 * 0, sent by the constructor, obtains the Choreographer on that thread. Message 1 adds a client
 * and posts the frame callback for the first one; message 2 removes a client and, at zero, cancels
 * sampling and resets the stored time. doFrame records each frame time in a volatile field that
 * other threads can read, then posts itself again after 500 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

public final class VsyncFrameSampler implements Choreographer.FrameCallback, Handler.Callback

{


    public static final VsyncFrameSampler INSTANCE = new VsyncFrameSampler();
    public final Handler handler;

    public volatile long mIfLongerThanThis;
    public Choreographer choreographer;
    public int pendingCount;

    public VsyncFrameSampler() {
        // This value marks that no frame time is currently sampled; it is restored when sampling
        // stops.
        this.mIfLongerThanThis = -9223372036854775807L;
        HandlerThread thread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        thread.start();

        Looper looper = thread.getLooper();
        int sdkInt = DeviceSdkInfo.SDK_INT;
        Handler handler = new Handler(looper, this);
        this.handler = handler;
        // Choreographer.getInstance binds to the calling thread's Looper, so it is fetched by a
        // message handled on the new thread rather than here.
        handler.sendEmptyMessage(0);
    }


    @Override
    public final void doFrame(long frameTimeNanos) {
        this.mIfLongerThanThis = frameTimeNanos;
        Choreographer choreographer = this.choreographer;
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        boolean unhandled = false;
        boolean handled;
        // Unknown message codes return false, leaving them to the Handler's own handling.
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    return unhandled;
                }

                Choreographer choreographer = this.choreographer;
                if (choreographer != null) {
                    --this.pendingCount;
                    if (this.pendingCount == 0) {
                        choreographer.removeFrameCallback(this);
                        this.mIfLongerThanThis = -9223372036854775807L;
                    }
                }

                handled = true;
                return handled;
            }

            // When getInstance failed, the choreographer stays null and messages 1 and 2 change
            // nothing.
            if (this.choreographer != null) {
                handled = true;
                ++this.pendingCount;
                if (this.pendingCount == 1) {
                    this.choreographer.postFrameCallback(this);
                    return handled;
                }

                return handled;
            }
        } else {
            try {
                this.choreographer = Choreographer.getInstance();
                handled = true;
                return handled;
            } catch (RuntimeException e) {
                CommonUtils.logExceptionSafely("Vsync sampling disabled due to platform error", e);
            }
        }

        handled = true;
        return handled;
    }
}

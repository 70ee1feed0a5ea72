/*
 * Runnable that passes the wrapped LottieDrawable to LottieDrawable.p when mode is 0 and to
 * LottieDrawable.l for any other mode.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieRunnable implements Runnable {
    public final int mode;
    public final LottieDrawable drawable;

    public LottieRunnable(LottieDrawable lottieDrawable, int i) {
        this.mode = i;
        this.drawable = lottieDrawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LottieDrawable.p(this.drawable);
                return;
            default:
                LottieDrawable.l(this.drawable);
                return;
        }
    }
}

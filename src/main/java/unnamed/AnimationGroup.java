/*
 * Starts and cancels a list of ViewAnimation objects as one unit, giving each the group's shared
 * start delay, interpolator and listener before starting its view's animator. The running flag
 * turns repeated start or cancel calls into no-ops until the opposite call flips it.
 */
package unnamed;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

public final class AnimationGroup {
    public AnalyticsProvider animatorListener;
    public BaseInterpolator interpolator;
    /**
     * -1 means no shared delay; start applies only values of zero or more.
     */
    public long startDelay = -1;
    /**
     * Built with this group; start installs it on each animation only when animatorListener is
     * set.
     */
    public final GroupAnimatorListener frameCallback = new GroupAnimatorListener(this);
    public final ArrayList animators = new ArrayList();
    public boolean running = false;

    public final void cancel() {
        if (!this.running) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((ViewAnimation) arrayList.get(i)).cancel();
        }
        this.running = false;
    }

    public final void start() {
        View view;
        if (this.running) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ViewAnimation animation = (ViewAnimation) arrayList.get(i);
            long j = this.startDelay;
            if (j >= 0) {
                animation.setStartDelay(j);
            }
            BaseInterpolator baseInterpolator = this.interpolator;
            // An animation whose viewRef yields null gets no interpolator here and is not started
            // below.
            if (baseInterpolator != null && (view = (View) animation.viewRef.get()) != null) {
                view.animate().setInterpolator(baseInterpolator);
            }
            if (this.animatorListener != null) {
                animation.setListener(this.frameCallback);
            }
            View view2 = (View) animation.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        // Set even when the list is empty or every view is gone.
        this.running = true;
    }
}

/*
 * Animation listener for a SwipeRefreshLayout whose work happens only in onAnimationEnd, chosen by
 * mode. Start and repeat do nothing, and the four private handlers have empty bodies. Mode 0
 * either starts R and may notify the refresh listener, or calls the layout's f(), depending on the
 * layout's c flag. Any other mode builds a 150 ms SwipeRefreshAnimation and starts it on the
 * layout's L view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    // 0 finishes the refresh animation, any other value starts the scale-down animation
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeAnimationListener(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The switch has no cases, so every mode ignores the start event.
        switch (this.mode) {
        }
    }

    private final void onResetAnimation(Animation animation) {
    }

    private final void onHideAnimation(Animation animation) {
    }

    private final void onShowAnimation(Animation animation) {
    }

    private final void onProgressAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                // When c is true, R gets alpha 255 and is started. The OnRefreshListener in b is
                // called only if W is also true and b is non-null.
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.R.setAlpha(255);
                    swipeRefreshLayout.R.start();
                    if (swipeRefreshLayout.W) {
                        SwipeRefreshLayout.OnRefreshListener resetListener = swipeRefreshLayout.b;
                        if (resetListener != null) {
                            resetListener.onRefresh();
                        }
                    }
                    final SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                    // z records L's current top after the start.
                    swipeRefreshLayout2.z = swipeRefreshLayout2.L.getTop();
                } else {
                    this.layout.f();
                }
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
                swipeRefreshLayout3.getClass();
                // The new animation, created with argument 1, is stored in T before it is started
                // on L.
                SwipeRefreshAnimation swipeRefreshAnimation = new SwipeRefreshAnimation(swipeRefreshLayout3, 1);
                swipeRefreshLayout3.T = swipeRefreshAnimation;
                // Animation.setDuration takes milliseconds, so this animation runs for 150 ms.
                swipeRefreshAnimation.setDuration(150L);
                final SwipeRefreshLayout swipeRefreshLayout4 = this.layout;
                AnimatedImageView animatedImageView = swipeRefreshLayout4.L;
                // L's animationListener is set to null and its current animation cleared before T
                // is started on it.
                animatedImageView.animationListener = null;
                animatedImageView.clearAnimation();
                final SwipeRefreshLayout swipeRefreshLayout5 = this.layout;
                swipeRefreshLayout5.L.startAnimation(swipeRefreshLayout5.T);
                return;
        }
    }
}

/*
 * Animation that drives a SwipeRefreshLayout from applyTransformation, with the type fixed at
 * construction choosing one of four effects: growing progress, shrinking progress, a
 * move-and-shrink step, or passing the time to the layout's e method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int type;

    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int animationType = this.type;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch(animationType) {
            // Progress follows time from 0 to 1; case 1 runs it back from 1 to 0.
            case 0: {
                swipeRefreshLayout.setAnimationProgress(interpolatedTime);
                break;
            }
            case 1: {
                swipeRefreshLayout.setAnimationProgress(1.0f - interpolatedTime);
                break;
            }
            case 2: {
                // The position moves linearly from N toward P minus |O|, and the offset passed is
                // that position minus L's top. With N 0, P 100 and O -20, the target is 80 and at
                // time 0.5 the position is 40.
                int offsetTop = Math.abs(swipeRefreshLayout.O);
                int from = swipeRefreshLayout.N;
                int target = swipeRefreshLayout.P - offsetTop;
                swipeRefreshLayout.setTargetOffsetTopAndBottom(((int)(((float)(target - from)) * interpolatedTime)) + from - swipeRefreshLayout.L.getTop());
                ProgressDrawable progress = swipeRefreshLayout.R;
                // The ring scale falls from 1 to 0, and the drawable is invalidated each frame.
                float scale = 1f - interpolatedTime;
                ProgressRing ring = progress.ring;
                if (scale != ring.scale) {
                    ring.scale = scale;
                }
                progress.invalidateSelf();
                return;
            }
            default: {
                swipeRefreshLayout.e(interpolatedTime);
            }
        }
    }
}

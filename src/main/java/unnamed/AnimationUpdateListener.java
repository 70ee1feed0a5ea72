package unnamed;

import android.animation.ValueAnimator;

import com.bellezo.app.framework.AnimationMarkerClass;
import com.google.android.gms.maps.model.LatLng;

/**
 * One step of a buddy map marker's move: places the marker between the step's start and end by the
 * animated fraction, and at the end drops the step from the queue and starts the next.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchHolder holder;
    public final AnimationMarkerClass step;
    public final double beginLat;
    public final double beginLng;

    public AnimationUpdateListener(SwitchHolder holder, AnimationMarkerClass step, double beginLat, double beginLng) {
        this.holder = holder;
        this.step = step;
        this.beginLat = beginLat;
        this.beginLng = beginLng;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        LatLng end = step.currentPosition;
        if (end != null) {
            holder.anchorPosition = new LatLng(beginLat + (end.latitude - beginLat) * fraction,
                    beginLng + (end.longitude - beginLng) * fraction);
            holder.updatePositions();
        }
        if (fraction >= 1.0f) {
            holder.animationQueue.remove(step);
            holder.startMoveAnimation();
        }
    }
}

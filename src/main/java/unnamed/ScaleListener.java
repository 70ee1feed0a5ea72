/*
 * Forwards pinch gestures to the host's zoom engine, scaling by each step's factor around the
 * gesture's focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomGestureHandler host;

    public ScaleListener(ZoomGestureHandler host) {
        this.host = host;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        final float factor = detector.getScaleFactor();
        // A NaN or infinite factor returns false, so ScaleGestureDetector does not count the step
        // as consumed. A negative factor returns true without scaling.
        if (!Float.isNaN(factor)) {
            if (!Float.isInfinite(factor)) {
                if (factor >= 0.0f) {
                    final ZoomEngine zoomPanEngine = this.host.zoomEngine;
                    final float focusX = detector.getFocusX();
                    final float focusY = detector.getFocusY();
                    zoomPanEngine.scaleBy(factor, focusX, focusY);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to report onScale for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}

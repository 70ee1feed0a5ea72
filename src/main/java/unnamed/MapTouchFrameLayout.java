/*
 * Frame layout that watches touches on their way to its children. It empties the shared
 * marker-listener list on quick repeat taps or multi-finger touches, then schedules a follow-up
 * task after each finger lifts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.List;

public final class MapTouchFrameLayout extends FrameLayout {
    public List markerListeners;
    public BuddiesMapFragment mapViewContext;

    public Calendar lastTouchTime;
    public boolean touchInProgress;

    public MapTouchFrameLayout(Context context) {
        super(context);
    }

    // A second touch within 500 ms or an extra finger clears the pending marker listeners.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Calendar currentTime = Calendar.getInstance();

                // abs keeps the gap positive even if the clock moved backwards. Taps 300 ms apart
                // give 300, which clears the list.
                long timeDifference = Math.abs(lastTouchTime.getTimeInMillis() - currentTime.getTimeInMillis());
                lastTouchTime = Calendar.getInstance();

                if (timeDifference <= 500) {
                    markerListeners.clear();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                markerListeners.clear();
                break;
            case MotionEvent.ACTION_UP:
                // Records whether any listeners survived this gesture, before the delayed task
                // runs.
                touchInProgress = !markerListeners.isEmpty();
                // The follow-up runs on the main thread 500 ms after each finger-up.
                new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this, 12), 500);
                break;
            default:
                break;
        }

        // Every event is still passed on, so children see touches unchanged.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setMapViewContext(BuddiesMapFragment buddiesMapFragment) {
        this.mapViewContext = buddiesMapFragment;
    }

    public void setMarkerClickListener(List list) {
        this.markerListeners = list;
    }
}

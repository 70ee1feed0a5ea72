/*
 * Turns an ACTION_DOWN on a marker view into a MarkerClick added to the markerListeners list of
 * the nearest enclosing MapTouchFrameLayout. The touch is never consumed, so the view and its
 * parents still receive the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.bellezo.app.helper.OtoZenMarker$MarkerClass$MARKER_MODE;

/**
 * A touch on a buddy map marker's view queues a MarkerClick on the map's touch overlay, which
 * handles it when the finger lifts; part is the view: 0 car pin, 1 photo pin, 2 info window,
 * 3 car group, 4 group.
 */
public final class MarkerTouchListener implements View.OnTouchListener {
    public final SwitchHolder holder;
    public final int part;

    public MarkerTouchListener(SwitchHolder holder, int part) {
        this.holder = holder;
        this.part = part;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-down queues a click, and moves and lifts return at once.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        ViewParent parent = holder.markerContainer;
        // Walks up from the marker's container until it finds a MapTouchFrameLayout or the view
        // tree ends.
        while (parent != null && !(parent instanceof MapTouchFrameLayout)) {
            parent = parent.getParent();
        }
        // With no overlay, or an overlay without a queue, nothing is recorded.
        if (parent == null || ((MapTouchFrameLayout) parent).markerListeners == null) return false;
        MarkerClick click = new MarkerClick();
        click.buddyId = String.valueOf(holder.buddyId);
        click.location = holder.currentPosition;
        // For example, part 3 sends the car group's members and the anchor position in place of
        // the current position. Parts 0, 1 and any other value fall to PIN_CLICK.
        switch (part) {
            case 2:
                click.mode = OtoZenMarker$MarkerClass$MARKER_MODE.INFO_WINDOW_CLICK;
                break;
            case 3:
                click.mode = OtoZenMarker$MarkerClass$MARKER_MODE.CAR_GROUP_CLICK;
                click.markers = holder.carGroupMembers;
                click.location = holder.anchorPosition;
                break;
            case 4:
                click.mode = OtoZenMarker$MarkerClass$MARKER_MODE.GROUP_CLICK;
                click.markers = holder.groupMembers;
                break;
            default:
                click.mode = OtoZenMarker$MarkerClass$MARKER_MODE.PIN_CLICK;
                break;
        }
        ((MapTouchFrameLayout) parent).markerListeners.add(click);
        return false;
    }
}

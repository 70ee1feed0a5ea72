/*
 * Holds a view together with a point and a strategy, starting from shared static defaults for the
 * point, the strategy and the tracker. Only the tracker is final; view starts as null and can be
 * set later, like point and strategy.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class ViewPositionState {

    /**
     * One PointF is shared by every new instance. PointF is mutable, so changing it through any
     * instance's point changes the default for all of them.
     */
    public static final PointF ZERO_POINT;
    public static final DefaultStrategy2 DEFAULT_STRATEGY;
    public static final DefaultTracker DEFAULT_TRACKER;
    public final DefaultTracker tracker;
    public View view;
    public PointF point;
    public PointStrategy strategy;

    static {
        ZERO_POINT = new PointF(0.0f, 0.0f);
        DEFAULT_STRATEGY = new DefaultStrategy2();
        DEFAULT_TRACKER = new DefaultTracker();
    }

    public ViewPositionState() {
        super();
        this.point = ViewPositionState.ZERO_POINT;
        this.strategy = ViewPositionState.DEFAULT_STRATEGY;
        this.tracker = ViewPositionState.DEFAULT_TRACKER;
    }
}

package unnamed;

import com.bellezo.app.framework.TeenDriverModel;

/**
 * A drive-history request waiting for its date range (written from its caller:
 * DriveHistoryDispatchTask hands these to CommuteTotalsTask once the range is loaded): the
 * one-slot date arrays it fills, the user type, the driver and the callback told the totals.
 */
public final class DriveHistoryTask {
    public String[] dateLabels;
    public String[] valueLabels;
    public TeenDriverModel driver;
    public ClickHandler callback;
    public int position;
}

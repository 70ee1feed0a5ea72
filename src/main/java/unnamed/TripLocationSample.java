/*
 * Immutable holder for a popup-window value, a menu-builder value and a count, all fixed at
 * construction without any checks.
 */
package unnamed;

public final class TripLocationSample {
    public final androidx.appcompat.widget.MenuPopupWindow tripInfo;
    public final androidx.appcompat.view.menu.MenuBuilder location;
    public final int sampleCount;

    public TripLocationSample(androidx.appcompat.widget.MenuPopupWindow hoverPopupMenuView, androidx.appcompat.view.menu.MenuBuilder locationInfo, int sampleCount) {
        this.tripInfo = hoverPopupMenuView;
        this.location = locationInfo;
        this.sampleCount = sampleCount;
    }
}

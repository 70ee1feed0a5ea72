package unnamed;

/**
 * Holds one location sample with its trip info and a sample count.
 */
public final class TripLocationSample {
    public final HoverPopupMenuView tripInfo;
    public final LocationInfo location;
    public final int sampleCount;

    public TripLocationSample(HoverPopupMenuView hoverPopupMenuView, LocationInfo locationInfo, int sampleCount) {
        this.tripInfo = hoverPopupMenuView;
        this.location = locationInfo;
        this.sampleCount = sampleCount;
    }
}

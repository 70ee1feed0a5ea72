// Stand-in for the driving-detection SDK's Thrift struct PoiLocation (IndexedAdapter's other kinds): significance, place and place_candidates, fields 1 to 3, all required.
package unnamed;

import java.util.List;

public final class PoiLocation {
    public final String significance;
    public final Place place;
    public final List placeCandidates;

    public PoiLocation(PoiLocationBuilder builder) {
        this.significance = builder.significance;
        this.place = builder.place;
        this.placeCandidates = builder.placeCandidates;
    }
}

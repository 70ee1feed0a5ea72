// Stand-in for the driving-detection SDK's builder of the Thrift struct PoiLocation (IndexedAdapter's other kinds).
package unnamed;

import java.util.ArrayList;

public final class PoiLocationBuilder {
    public String significance;
    public Place place;
    public ArrayList placeCandidates;
}
